/*
 * Lets the user pick a salesman, a customer and a survey through three list screens, then starts a
 * training survey for that choice. Each list screen returns its pick as JSON under the "result"
 * extra, which Gson turns into a model whose keys are kept in slsno_t, custno and surveyId, with
 * the salesman's coordinates in la and lg. onSurvey checks those fields, refuses a salesman who
 * already has a matching report, loads the survey into the shared App state and hands the keys to
 * TrainingDetailActivity. onDirection opens Google Maps directions from the device's position to
 * the chosen salesman's coordinates.
 */
package com.solbetra.eskamobile.Activity.Training;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.Briefing.BriefingListSurveyActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.RptSfaSurveyHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaSurveyD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaSurveyHDAOImpl;
import com.solbetra.eskamobile.Helper.ParameterHelper;
import com.solbetra.eskamobile.Model.FCustmstModel;
import com.solbetra.eskamobile.Model.FSalesmanModel;
import com.solbetra.eskamobile.Model.SfaSurveyHModel;
import com.solbetra.eskamobile.Object.LocationObject;
import com.solbetra.eskamobile.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;

import java.util.ArrayList;

import me.pete.ocarinalibrary.dialog.OcarinaDialog;
import me.pete.ocarinalibrary.enumerator.DialogTypeEnum;
import me.pete.ocarinalibrary.helper.CoordinateHelper;
import me.pete.ocarinalibrary.listener.OnClickListener;
import me.pete.ocarinalibrary.listener.OnGetCoordinateListener;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyButton;
import me.pete.skywardlibrary.palette.SkyFloatingActionButton;
import me.pete.skywardlibrary.palette.SkyTextView;

/**
 * Leaving without starting a survey goes through the app bar's left icon, since onKeyDown consumes
 * the hardware back key.
 */
public class TrainingChooseActivity extends BaseActivity {

    private View bottomSheet;
    private BottomSheetBehavior bottomSheetBehavior;
    private CheckBox chkInOut;
    private GoogleMap googleMap;
    private ImageView imgCamera, imgPhoto, imgSig, imgIconSig;
    private LatLng latLng, latLngPhoto;
    private LinearLayoutCompat linearCompatCust, linearCompatSales, linearCompatSurvey;
    private Handler handler;
    private SkyAppBar skyAppBar;
    private SkyButton btnGetLastLoc;
    private SkyFloatingActionButton fab;
    private SkyTextView txtCust, txtSls, txtSurvey;
    private ArrayList<Polyline> polylines;

    private boolean isMapReady, outOfRange;
    private double tolerance = 999999999, accuracy = 999999999;
    /**
     * Set to 2 in onInstance; onSurvey asks for a customer only when this is 0, and the value is
     * passed on to the detail screen as the insideCst extra.
     */
    private Integer insideCst;
    private FCustmstModel fCustmstModel;
    private FSalesmanModel fSalesmanModel;
    private SfaSurveyHModel sfaSurveyHModel;
    /**
     * Empty strings mean nothing picked yet for salesman and survey; custno instead starts from
     * the one-time customer number in the app parameters, so it is filled even before a customer
     * is picked.
     */
    private String custno, slsno_t, surveyId;
    /**
     * Kept as text exactly as the salesman model holds them and parsed with Double.parseDouble
     * only when onDirection builds the destination.
     */
    private String la, lg;
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trainingchoose);

        // Order matters: onInstance sets the defaults the handlers read, onComponent binds the
        // views after setContentView has inflated them, and only then can onComponentController
        // attach listeners without hitting null views.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        isMapReady = false;
        outOfRange = false;
        polylines = new ArrayList<>();
        handler = new Handler();
        fSalesmanModel = new FSalesmanModel();
        fCustmstModel = new FCustmstModel();
        sfaSurveyHModel = new SfaSurveyHModel();
        latLngPhoto = new LatLng(0, 0);
        insideCst = 2;
        slsno_t = "";
        // Default customer when none is picked: onSurvey sends this value as the custno extra
        // unless the customer screen replaces it.
        custno = App.getfParamModel().getCUSTNO_ONE_TIME();
        surveyId = "";
    }

    @Override
    public void onComponent() {
        bottomSheet = findViewById(R.id.bottomSheet);
        fab = findViewById(R.id.fab);
        imgCamera = findViewById(R.id.imgCamera);
        imgPhoto = findViewById(R.id.imgPhoto);
        skyAppBar = findViewById(R.id.skyAppBar);
        txtSls = findViewById(R.id.txtSls);
        txtCust = findViewById(R.id.txtCust);
        txtSurvey = findViewById(R.id.txtSurvey);
        imgSig = findViewById(R.id.imgSig);
        imgIconSig = findViewById(R.id.imgIconSig);
        linearCompatSales = findViewById(R.id.linearCompatSales);
        linearCompatCust = findViewById(R.id.linearCompatCust);
        linearCompatSurvey = findViewById(R.id.linearCompatSurvey);
    }

    @Override
    public void onComponentController() {
        // The left icon is the screen's own back action, because onKeyDown swallows the hardware
        // back key.
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClose();
            }
        });

        linearCompatSales.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The salesman list returns its choice as JSON under "result"; a cancelled pick
                // leaves the earlier salesman, name and coordinates in place.
                startActivityWithTransitionForResult(new Intent(getContext(), TrainingListSalesmanActivity.class), new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        fSalesmanModel = new Gson().fromJson(data.getStringExtra("result"), FSalesmanModel.class);
                        txtSls.setText(fSalesmanModel.getSLSNAME());
                        slsno_t = fSalesmanModel.getSLSNO();

                        // la and lg are replaced only when the picked salesman has at least one
                        // coordinate. Otherwise they are cleared to null.
                        if (!fSalesmanModel.getLA().contentEquals("") || !fSalesmanModel.getLG().contentEquals("")) {
                            // Because the test uses OR, a salesman with only one coordinate still
                            // lands here and the empty one is stored as an empty string;
                            // onDirection then reports that no destination was chosen.
                            la = fSalesmanModel.getLA();
                            lg = fSalesmanModel.getLG();
                        } else {
                            la = null;
                            lg = null;
                        }
                    }

                    @Override
                    public void onResultCancel(Intent data) {

                    }
                });
            }
        });

        linearCompatCust.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityWithTransitionForResult(new Intent(getContext(), TrainingListCustomerActivity.class), new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        // Replaces custno, overriding the one-time default set in onInstance.
                        fCustmstModel = new Gson().fromJson(data.getStringExtra("result"), FCustmstModel.class);
                        txtCust.setText(fCustmstModel.getCUSTNAME());
                        custno = fCustmstModel.getCUSTNO();
                    }

                    @Override
                    public void onResultCancel(Intent data) {

                    }
                });
            }
        });

        linearCompatSurvey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityWithTransitionForResult(new Intent(getContext(), BriefingListSurveyActivity.class), new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        // surveyId is the key onSurvey later checks, looks up reports by, and
                        // loads the survey header and detail rows with.
                        sfaSurveyHModel = new Gson().fromJson(data.getStringExtra("result"), SfaSurveyHModel.class);
                        txtSurvey.setText(sfaSurveyHModel.getNAME());
                        surveyId = sfaSurveyHModel.getID();
                    }

                    @Override
                    public void onResultCancel(Intent data) {

                    }
                });
            }
        });

        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // The sheet cannot be swiped down to hidden and starts fully expanded.
        bottomSheetBehavior.setHideable(false);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Checks the picks in a fixed order and shows one warning for the first problem found, so a
     * tap gives at most one dialog. Example: with insideCst at its default of 2 the customer check
     * is skipped, so a tap with no salesman picked shows "Please select salesman".
     */
    public void onSurvey(View v) {
        if (insideCst == 0 && custno.contentEquals("")) {
            new OcarinaDialog(getAppCompatActivity()).setViewType(DialogTypeEnum.BASIC).cancelable(false)
                    .setTitle("Warning")
                    .setMessage("Please select customer")
                    .setDelayPositive(10)
                    .setPositiveText("Yes")
                    .setOnPositiveClicked(new OnClickListener() {
                        @Override
                        public void onClick() {

                        }
                    })
                    .show();
        }
        else if (slsno_t.contentEquals("")) {
            new OcarinaDialog(getAppCompatActivity()).setViewType(DialogTypeEnum.BASIC).cancelable(false)
                    .setTitle("Warning")
                    .setMessage("Please select salesman")
                    .setDelayPositive(10)
                    .setDelayPositive(10)
                    .setPositiveText("Yes")
                    .setOnPositiveClicked(new OnClickListener() {
                        @Override
                        public void onClick() {

                        }
                    })
                    .show();
        }
        else if (surveyId.contentEquals("")) {
            new OcarinaDialog(getAppCompatActivity()).setViewType(DialogTypeEnum.BASIC).cancelable(false)
                    .setTitle("Warning")
                    .setMessage("Please select survey")
                    .setDelayPositive(10)
                    .setPositiveText("Yes")
                    .setOnPositiveClicked(new OnClickListener() {
                        @Override
                        public void onClick() {

                        }
                    })
                    .show();
        }
        else {
            // Looked up by salesman number, the current App menu code and survey ID; a true result
            // stops here with a warning, so a salesman with a matching report row cannot start
            // this survey again under the same menu.
            boolean exists = new RptSfaSurveyHDAOImpl(getContext()).existBySlsnotoSurveyID(slsno_t, App.getMenuCode(), surveyId);
            if (exists) {
                new OcarinaDialog(getAppCompatActivity()).setViewType(DialogTypeEnum.BASIC).cancelable(false)
                        .setTitle("Warning")
                        .setMessage("This salesman already exist")
                        .setDelayPositive(10)
                        .setPositiveText("Yes")
                        .setOnPositiveClicked(new OnClickListener() {
                            @Override
                            public void onClick() {

                            }
                        })
                        .show();
            }
            else {
                // The survey header and its detail rows go into the shared App state, and the
                // survey index is reset to 0, before the detail screen starts, replacing whatever
                // an earlier survey left there.
                App.setSfaSurveyHModel(new SfaSurveyHDAOImpl(getContext()).read(surveyId));
                App.setSfaSurveyD1Models(new SfaSurveyD1DAOImpl(getContext()).readAll(surveyId));
                App.setIndexSurvey(0);
                // A new document number is made for each started survey and travels with the
                // selected keys as extras.
                String docno = ParameterHelper.createSurveyDocno(getContext());
                Intent intent = new Intent();
                intent.putExtra("insideCst", insideCst);
                intent.putExtra("custno", custno);
                intent.putExtra("slsno_t", slsno_t);
                intent.putExtra("docno", docno);
                intent.setClass(getContext(), TrainingDetailActivity.class);
                startActivityWithTransition(intent);
                // This screen finishes right after starting the detail screen, so it is not left
                // beneath it.
                onClose();
            }
        }
    }

    /**
     * Builds a start point from the device position and an end point from the picked salesman's la
     * and lg, then asks for confirmation before opening directions.
     */
    public void onDirection(View v) {
        FCustmstModel fCustmstModel = new FCustmstModel();
        final LocationObject locationFromObject = new LocationObject();
        final LocationObject locationToObject = new LocationObject();
        txtCust.getText().toString();

        App.getCoordinate(new OnGetCoordinateListener() {
            @Override
            public void onLocation(CoordinateHelper.Coordinate coordinate) {
                // Any failure reading the coordinate leaves 0,0, which the check below treats as
                // no start location.
                try {
                    locationFromObject.setLatitude(coordinate.getLatitude());
                    locationFromObject.setLongitude(coordinate.getLongitude());
                } catch (Exception e) {
                    locationFromObject.setLatitude((double) 0);
                    locationFromObject.setLongitude((double) 0);
                }
            }
        });

        // Reads the values written in the first callback; a latitude or longitude of exactly 0
        // counts as missing.
        if (locationFromObject.getLatitude() != 0 && locationFromObject.getLongitude() != 0) {
            App.getCoordinate(new OnGetCoordinateListener() {
                @Override
                public void onLocation(CoordinateHelper.Coordinate coordinate) {
                    // The coordinate passed in is not used here; the destination comes from la and
                    // lg. A null la makes parseDouble throw NullPointerException and bad text
                    // throws NumberFormatException, both caught to give 0,0.
                    try {
                        locationToObject.setLatitude(Double.parseDouble(la));
                        locationToObject.setLongitude(Double.parseDouble(lg));
                    } catch (Exception e) {
                        locationToObject.setLatitude((double) 0);
                        locationToObject.setLongitude((double) 0);
                    }
                }
            });

            // la/lg stay null until a salesman with a location is picked
            if (la != null && lg != null && !la.contentEquals("") && !lg.contentEquals("")) {
                new MaterialDialog.Builder(this)
                        .title("Confirmation")
                        .content("Find direction MY LOCATION to " + txtSls.getText().toString() + "?")
                        .positiveText("Yes")
                        .negativeText("No")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // Example: start 1.5,103.2 and salesman 1.6,103.3 give
                                // ...saddr=1.5,103.2&daddr=1.6,103.3, with the doubles joined in
                                // Java's default string form.
                                final String mapsUrl = "http://maps.google.com/maps?f=d&hl=en&saddr="
                                        + locationFromObject.getLatitude() + "," + locationFromObject.getLongitude()
                                        + "&daddr="
                                        + locationToObject.getLatitude() + "," + locationToObject.getLongitude();
                                Log.i("Uri-GoogleMaps", mapsUrl);
                                Intent intent = new Intent(Intent.ACTION_VIEW,
                                        Uri.parse(mapsUrl));
                                // Limits the intent to the Google Maps app; if no activity can
                                // handle it, resolveActivity returns null and the tap does
                                // nothing, with no message.
                                intent.setPackage("com.google.android.apps.maps");

                                if (intent.resolveActivity(getPackageManager()) != null) {
                                    startActivity(intent);
                                }
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                            }
                        })
                        .show();
            }
            else {
                // Reached when la or lg is null or empty, for example when no salesman is picked
                // yet or the picked one lacks a coordinate.
                new MaterialDialog.Builder(this)
                        .title("Warning")
                        .content("You haven't not chosen destination.")
                        .cancelable(false)
                        .positiveText("Yes")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                            }
                        })
                        .show();
            }
        }
        else {
            // Reached when the device position came back as 0 in latitude or longitude, including
            // the fallback set on an exception.
            new MaterialDialog.Builder(this)
                    .title("Warning")
                    .content("You haven't not chosen begin location.")
                    .cancelable(false)
                    .positiveText("Yes")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                        }
                    })
                    .show();
        }
    }

    @Override
    public void onClose() {
        // finish comes first so the slide animation set next applies to this screen's exit.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onFillLayout() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the call, home, back and camera keys by returning true, so back does not close
        // the screen; every other key returns false without passing through super.onKeyDown.
        switch (keyCode) {
            case KeyEvent.KEYCODE_CALL:
                return true;
            case KeyEvent.KEYCODE_HOME:
                return true;
            case KeyEvent.KEYCODE_BACK:
                return true;
            case KeyEvent.KEYCODE_CAMERA:
                return true;
        }
        return false;
    }
}
