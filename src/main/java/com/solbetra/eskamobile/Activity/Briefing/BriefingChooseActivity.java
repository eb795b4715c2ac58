/*
 * Lets the user pick a salesman, a customer and a survey, then either starts that survey or opens
 * map directions. Each pick opens a list activity and reads its choice back as JSON from the
 * "result" extra. The parsed model and its key (slsno_t, custno or surveyId) are stored in fields
 * that onSurvey later checks in a fixed order. onSurvey then loads the survey header and its D1
 * rows into App, creates a document number and passes the keys on to BriefingDetailActivity.
 * onDirection combines the device coordinate from App with the la/lg strings taken from the chosen
 * salesman and hands both to the Google Maps app.
 */
package com.solbetra.eskamobile.Activity.Briefing;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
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
import me.pete.skywardlibrary.palette.SkyTextView;

public class BriefingChooseActivity extends BaseActivity{
    private GoogleMap googleMap;
    private boolean isMapReady, outOfRange;
    private double tolerance, accuracy;
    private LatLng latLng, latLngPhoto;
    /**
     * Latitude and longitude strings copied from the selected salesman; they stay null until a
     * salesman with a non-empty coordinate is picked, which onDirection checks before building a
     * route.
     */
    private String lg, la;
    private ArrayList<Polyline> polylines;
    private Handler handler;
    private FSalesmanModel fSalesmanModel;
    private FCustmstModel fCustmstModel;
    private SfaSurveyHModel sfaSurveyHModel;
    /**
     * Set to 1 in onInstance and not changed elsewhere in this class; it is forwarded to
     * BriefingDetailActivity, and onSurvey requires a customer only when it is 0.
     */
    private Integer insideCst;
    private View bottomSheet;
    private BottomSheetBehavior bottomSheetBehavior;
    private ImageView imgCamera, imgSig, imgIconSig;
    private ImageView imgPhoto;
    private ProgressDialog dialog;
    private SkyAppBar skyAppBar;
    private SkyTextView txtSls, txtCust, txtSurvey;
    /**
     * Keys of the current selections; they start as empty strings so onSurvey can test them with
     * contentEquals("") without a null check.
     */
    private String slsno_t, custno, surveyId;
    private LinearLayoutCompat linearCompatSales, linearCompatCust, linearCompatSurvey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_briefingchoose);
        // The hooks run in this order because onComponentController attaches listeners to views
        // that onComponent looks up, and both rely on the fields that onInstance prepares.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        // Resets every selection to an empty key and a fresh model, so onSurvey treats nothing as
        // chosen until a picker returns OK.
        tolerance = 999999999;
        accuracy = 999999999;
        isMapReady = false;
        outOfRange = false;
        polylines = new ArrayList<>();
        handler = new Handler();
        fSalesmanModel = new FSalesmanModel();
        fCustmstModel = new FCustmstModel();
        sfaSurveyHModel = new SfaSurveyHModel();
        latLngPhoto = new LatLng(0, 0);
        insideCst = 1;
        slsno_t = "";
        custno = "";
        surveyId = "";
    }

    @Override
    public void onComponent() {
        // Every view used by the listeners and by onSurvey/onDirection is bound here; a missing id
        // in activity_briefingchoose would surface later as a null view.
        this.bottomSheet = findViewById(R.id.bottomSheet);
        this.imgCamera = findViewById(R.id.imgCamera);
        this.imgPhoto = findViewById(R.id.imgPhoto);
        this.skyAppBar = findViewById(R.id.skyAppBar);
        this.txtSls = findViewById(R.id.txtSls);
        this.txtCust = findViewById(R.id.txtCust);
        this.txtSurvey = findViewById(R.id.txtSurvey);
        this.imgSig = findViewById(R.id.imgSig);
        this.imgIconSig = findViewById(R.id.imgIconSig);
        this.linearCompatSales = findViewById(R.id.linearCompatSales);
        this.linearCompatCust = findViewById(R.id.linearCompatCust);
        this.linearCompatSurvey = findViewById(R.id.linearCompatSurvey);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClose();
            }
        });

        // Each picker row starts its list activity for a result. On OK the "result" extra is
        // parsed by Gson into the model and its key is stored; on cancel the previous selection is
        // left as it was.
        linearCompatSales.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityWithTransitionForResult(new Intent(getContext(), BriefingListSalesmanActivity.class), new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        fSalesmanModel = new Gson().fromJson(data.getStringExtra("result"), FSalesmanModel.class);
                        txtSls.setText(fSalesmanModel.getSLSNAME());
                        slsno_t = fSalesmanModel.getSLSNO();
                        // The coordinate is copied when either LA or LG is non-empty. If both are
                        // empty, la/lg keep their earlier values. For example, choosing salesman A
                        // with coordinates and then salesman B without any still leaves A's
                        // coordinates in la/lg.
                        if (!fSalesmanModel.getLA().contentEquals("") || !fSalesmanModel.getLG().contentEquals("")) {
                            la = fSalesmanModel.getLA();
                            lg = fSalesmanModel.getLG();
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
            public void onClick(View view) {
                startActivityWithTransitionForResult(new Intent(getContext(), BriefingListCustomerActivity.class), new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        fCustmstModel = new Gson().fromJson(data.getStringExtra("result"), FCustmstModel.class);
                        txtCust.setText(fCustmstModel.getCUSTNAME());
                        // Only the customer number feeds onSurvey; the model itself is kept as a
                        // field.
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
            public void onClick(View view) {
                startActivityWithTransitionForResult(new Intent(getContext(), BriefingListSurveyActivity.class), new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        // The survey key is the ID of the parsed header; onSurvey re-reads the
                        // full header from SfaSurveyHDAOImpl using this ID rather than using the
                        // parsed model.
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


        //BottomSheet
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // The sheet cannot be dragged away and opens fully expanded, so the selection rows are
        // visible from the start.
        bottomSheetBehavior.setHideable(false);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }


    /**
     * The View parameter is not read. The checks below run in order and stop at the first failure,
     * each showing a single-button warning and returning without starting anything.
     */
    public void onSurvey(View view) {
        // A customer is demanded only when insideCst is 0; with the value 1 set in onInstance, an
        // empty custno passes this check.
        if(insideCst == 0 && custno.contentEquals("")){
            new OcarinaDialog(getAppCompatActivity())
                    .setViewType(DialogTypeEnum.BASIC)
                    .cancelable(false).setTitle("Warning")
                    .setMessage("Please select customer")
                    .setDelayPositive(10)
                    .setPositiveText("Yes")
                    .setOnPositiveClicked(new OnClickListener() {
                        @Override
                        public void onClick() {

                        }
                    }).show();
            return;
        }

        if(slsno_t.contentEquals("")){
            new OcarinaDialog(getAppCompatActivity())
                    .setViewType(DialogTypeEnum.BASIC)
                    .cancelable(false).setTitle("Warning")
                    .setMessage("Please select salesman")
                    .setDelayPositive(10)
                    .setPositiveText("Yes")
                    .setOnPositiveClicked(new OnClickListener() {
                        @Override
                        public void onClick() {

                        }
                    }).show();
            return;
        }

        if(surveyId.contentEquals("")){
            new OcarinaDialog(getAppCompatActivity())
                    .setViewType(DialogTypeEnum.BASIC)
                    .cancelable(false).setTitle("Warning")
                    .setMessage("Please select survey")
                    .setDelayPositive(10)
                    .setPositiveText("Yes")
                    .setOnPositiveClicked(new OnClickListener() {
                        @Override
                        public void onClick() {

                        }
                    }).show();
            return;
        }

        // When the report DAO already has an entry for this salesman, the current App menu code
        // and this survey ID, the survey is refused.
        if(new RptSfaSurveyHDAOImpl(getContext()).existBySlsnotoSurveyID(slsno_t, App.getMenuCode(),surveyId)){
            new OcarinaDialog(getAppCompatActivity())
                    .setViewType(DialogTypeEnum.BASIC)
                    .cancelable(false).setTitle("Warning")
                    .setMessage("This salesman already exist")
                    .setDelayPositive(10)
                    .setPositiveText("Yes")
                    .setOnPositiveClicked(new OnClickListener() {
                        @Override
                        public void onClick() {

                        }
                    }).show();
            return;
        }

        // The header and its D1 rows are stored in App rather than in the intent, and the index is
        // reset to 0 on every start, so a new survey never carries over the position of an earlier
        // one.
        App.setSfaSurveyHModel(new SfaSurveyHDAOImpl(getContext()).read(surveyId));
        App.setSfaSurveyD1Models(new SfaSurveyD1DAOImpl(getContext()).readAll(surveyId));
        App.setIndexSurvey(0);
        Intent intent = new Intent();
        // A fresh document number is created each time a survey is started and travels in the
        // "docno" extra together with the three keys.
        String docNo = ParameterHelper.createSurveyDocno(getContext());
        intent.putExtra("insideCst", insideCst);
        intent.putExtra("custno", custno);
        intent.putExtra("slsno_t", slsno_t);
        intent.putExtra("docno", docNo);
        intent.setClass(getContext(), BriefingDetailActivity.class);
        startActivityWithTransition(intent);
        // The chooser finishes right after launching the detail screen, so leaving that screen
        // does not return here.
        onClose();
    }


    /**
     * Builds a route from the device position to the coordinate held in la/lg. Each missing end
     * shows a warning and returns before the confirmation dialog appears.
     */
    public void onDirection(View view) {
        new FCustmstModel();
        final LocationObject location = new LocationObject();
        final LocationObject locationTwo = new LocationObject();
        this.txtCust.getText().toString();

        // Any exception while reading the coordinate leaves the start at 0,0, which the check
        // below treats as no location.
        App.getCoordinate(new OnGetCoordinateListener() {
            @Override
            public void onLocation(CoordinateHelper.Coordinate coordinate) {
                try {
                    location.setLatitude(coordinate.getLatitude());
                    location.setLongitude(coordinate.getLongitude());
                } catch (Exception e) {
                    location.setLatitude(0);
                    location.setLongitude(0);
                }
            }
        });

        // A zero in either coordinate counts as unset. The test runs right after getCoordinate
        // returns, so it sees only values the listener has already written by then.
        if (location.getLatitude() == 0 || location.getLongitude() == 0) {
            new MaterialDialog.Builder(this)
                    .title("Warning")
                    .content("You haven't not chosen begin location.")
                    .cancelable(false)
                    .positiveText("Yes")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                        }
                    }).show();
            return;
        }

        // The coordinate passed to this listener is not used; the destination is parsed from
        // la/lg, and a null or unparsable string falls back to 0,0.
        App.getCoordinate(new OnGetCoordinateListener() {
            @Override
            public void onLocation(CoordinateHelper.Coordinate coordinate) {
                try {
                    locationTwo.setLatitude(Double.parseDouble(la));
                    locationTwo.setLongitude(Double.parseDouble(lg));
                } catch (Exception e) {
                    locationTwo.setLatitude(0);
                    locationTwo.setLongitude(0);
                }
            }
        });

        // This guards on the raw strings, so a destination that parsed to 0,0 because la/lg were
        // empty is reported here instead of being routed.
        if (la == null || lg == null || la.contentEquals("") || lg.contentEquals("")) {
            new MaterialDialog.Builder(this)
                    .title("Warning")
                    .content("You haven't not chosen destination.")
                    .cancelable(false)
                    .positiveText("Yes")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                        }
                    }).show();
            return;
        }

        new MaterialDialog.Builder(this)
                .title("Confirmation")
                .content("Find direction MY LOCATION to " + this.txtSls.getText().toString() + "?")
                .positiveText("Yes")
                .negativeText("No")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Start 1.5,2.5 and destination 3.0,4.0 give
                        // "...saddr=1.5,2.5&daddr=3.0,4.0", built from the doubles' default
                        // toString.
                        String uriString = "http://maps.google.com/maps?f=d&hl=en&saddr=" + location.getLatitude() + "," + location.getLongitude() + "&daddr=" + locationTwo.getLatitude() + "," + locationTwo.getLongitude();
                        Log.i("Uri-GoogleMaps", uriString);
                        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uriString));
                        // The intent is restricted to the Google Maps package; if it is not
                        // installed, resolveActivity returns null and the tap does nothing.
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
                }).show();
    }

    @Override
    public void onClose() {
        // The slide animation is applied after finish so that this screen exits to the right,
        // which is used both by the app bar icon and after a survey starts.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onFillLayout() {

    }

    // Swallow camera, call, back and home keys
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // These four keys are reported as handled by returning true, and any other key returns
        // false. As a result, the app bar's left icon or a started survey are the ways this screen
        // closes.
        if (keyCode == android.view.KeyEvent.KEYCODE_CAMERA) {
            return true;
        } else if (keyCode == android.view.KeyEvent.KEYCODE_CALL) {
            return true;
        } else if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
            return true;
        } else if (keyCode == android.view.KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return false;
    }
}
