/*
 * Records the user's home or back attendance: a photo, a position and a server call. On creation
 * the photo name is built from the daily parameters and any old file with that name is deleted.
 * When the map is ready, onGetCoordinate gets a location fix. It draws a line from the fix to each
 * stored store location and keeps the shortest distance in tolerance. A tap on send runs onAbsent,
 * which checks the photo and the range. onSendAbsent then checks the fix accuracy, posts an
 * AbsentJson and, on success or failure, saves a local row through onSetData before closing with
 * RESULT_OK. The fields tolerance, accuracy, latLng, la, lg, outOfRange and takePic carry state
 * between these steps.
 */
package com.solbetra.eskamobile.Activity.Absent;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.Camera.CameraActivity;
import com.solbetra.eskamobile.Activity.PhotoViewerActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FAbsentDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FAgendaDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FLocSlsDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Helper.ApplicationHelper;
import com.solbetra.eskamobile.Helper.DatabaseHelper;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Helper.ServiceHelper;
import com.solbetra.eskamobile.Helper.WarningSystemHelper;
import com.solbetra.eskamobile.Json.AbsentJson;
import com.solbetra.eskamobile.Json.ResponseJson;
import com.solbetra.eskamobile.Model.FAbsentModel;
import com.solbetra.eskamobile.Model.FLocSlsModel;
import com.solbetra.eskamobile.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.pete.ocarinalibrary.dialog.OcarinaDialog;
import me.pete.ocarinalibrary.enumerator.BodyPostTypeEnum;
import me.pete.ocarinalibrary.enumerator.DialogTypeEnum;
import me.pete.ocarinalibrary.helper.CoordinateHelper;
import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.ocarinalibrary.helper.FileHelper;
import me.pete.ocarinalibrary.helper.HttpHelper;
import me.pete.ocarinalibrary.helper.PhoneHelper;
import me.pete.ocarinalibrary.listener.OnCallbackListener;
import me.pete.ocarinalibrary.listener.OnClickListener;
import me.pete.ocarinalibrary.listener.OnGetCoordinateListener;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyButton;
import me.pete.skywardlibrary.palette.SkyFloatingActionButton;
import me.pete.skywardlibrary.palette.SkyTextView;

/**
 * As OnMapReadyCallback, it receives the GoogleMap in onMapReady once getMapAsync in
 * onComponentController completes.
 */
public class AbsentActivity extends BaseActivity implements OnMapReadyCallback {

    /** Component **/
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * Created in onInstance, so it belongs to the thread that runs onCreate; the HTTP callbacks
     * post their UI work through it.
     */
    private Handler handler;

    /** UI **/
    private LinearLayout linearWarning;
    private SkyAppBar skyAppBar;
    private SkyButton btnSend;
    private SkyFloatingActionButton fab;
    private SkyTextView txtTakePhoto, txtFormAbsent, txtTakeYourPicture;
    private ImageView imgCamera, imgPhoto;
    private View bottomSheet;
    private SupportMapFragment mapFragment;
    private GoogleMap googleMap;

    /** Data **/
    private String path, photoName, la, lg;
    /**
     * latLng stays null until the first fix arrives. latLngPhoto holds the position returned by
     * the camera screen.
     */
    private LatLng latLng, latLngPhoto;
    /**
     * tolerance is the shortest distance from the latest fix to a stored store location; accuracy
     * is the accuracy reported with that fix.
     */
    private double tolerance, accuracy;
    /**
     * takePic blocks a second tap while the camera or viewer is open. outOfRange is sent as
     * STATUS. isAbsentHome picks home or back attendance.
     */
    private boolean isMapReady, takePic, outOfRange, isAbsentHome;
    /**
     * Holds the lines drawn on the map, so the next fix can take them off.
     */
    private ArrayList<Polyline> polylines;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_absent);

        /* Call function */
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        // Both start at 999999999. Before any fix, the range check in onAbsent fails unless
        // ACCURACY is at least that large, and the accuracy check in onSendAbsent fails unless
        // ACCURACY is 0.
        tolerance = 999999999;
        accuracy = 999999999;
        isMapReady = false;
        outOfRange = false;
        takePic = true;
        // The fallback is the field's current value, false, so a missing extra means back
        // attendance.
        isAbsentHome = getIntent().getBooleanExtra("isAbsentHome", isAbsentHome);
        polylines = new ArrayList<>();

        /** Handler **/
        handler = new Handler();

        // The name is ABSENT_, DISTID, a dash, SLSNO, a dash, TRANSDATE without dashes, then .jpg
        // for home or _B.jpg for back. Home and back photos of the same day therefore never share
        // a file.
        if (isAbsentHome)
            photoName = "ABSENT_"+App.getfParamModel().getDISTID()+"-"+App.getfParamModel().getSLSNO()+"-"+App.getfParamModel().getTRANSDATE().replace("-", "")+".jpg";
        else
            photoName = "ABSENT_" +App.getfParamModel().getDISTID()+"-"+App.getfParamModel().getSLSNO()+"-"+App.getfParamModel().getTRANSDATE().replace("-", "")+"_B.jpg";
        path = App.getImageFolder()+photoName;
        // Removing any earlier photo means each visit needs a fresh picture, because onAbsent
        // refuses to send until this file exists again.
        FileHelper.delete(App.getImageFolder(), photoName);
        // Sent as the position when absentCoordinate is 1 and the camera screen returned no
        // coordinate.
        latLngPhoto = new LatLng(0,0);
    }

    @Override
    public void onComponent() {
        bottomSheet = findViewById(R.id.bottomSheet);
        fab = findViewById(R.id.fab);
        imgCamera = findViewById(R.id.imgCamera);
        imgPhoto = findViewById(R.id.imgPhoto);
        linearWarning = findViewById(R.id.linearWarning);
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        skyAppBar = findViewById(R.id.skyAppBar);
        txtTakePhoto = findViewById(R.id.txtTakePhoto);
        btnSend = findViewById(R.id.btnSend);
        txtFormAbsent = findViewById(R.id.txtFormAbsent);
        txtTakeYourPicture = findViewById(R.id.txtTakeYourPicture);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.absent));
        txtTakePhoto.setText(getTranslation(R.string.take_photo));
        btnSend.setText(getTranslation(R.string.send));
        txtFormAbsent.setText(getTranslation(R.string.absent_formabsent));
        txtTakeYourPicture.setText(getTranslation(R.string.absent_takeyourpicture));

        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClose();
            }
        });
        
        // Taps are ignored until onMapReady has set googleMap, because onGetCoordinate draws on
        // it.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isMapReady) {
                    onGetCoordinate();
                }
            }
        });

        // The form sheet is kept open: it cannot be hidden and starts expanded.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.setHideable(false);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        /** Animation for textview warning **/
        Animation alphaAnimation = AnimationUtils.loadAnimation(this.getContext(), R.anim.blink);
        alphaAnimation.setDuration(1000);
        linearWarning.startAnimation(alphaAnimation);

        // The first location request is made from onMapReady, not here, so the map exists before
        // anything is drawn.
        mapFragment.getMapAsync(this);
    }

    /**
     * Runs after onComponentController, so this title replaces the generic absent title set there.
     */
    @Override
    public void onFillLayout() {
        if (isAbsentHome)
            skyAppBar.setTitle(getTranslation(R.string.absent_home_title));
        else
            skyAppBar.setTitle(getTranslation(R.string.absent_back_title));
    }

    /**
     * takePic is cleared on entry and set again in every callback path, including cancel and
     * denial, so taps made while a screen is pending do nothing.
     */
    public void onTakePhoto(View view) {
        if (takePic) {
            takePic = false;

            /* Setup Path file and file output */
            path = App.getImageFolder() + photoName;
            final File file = new File(path);

            /* Get uri for photo */
            FileProvider.getUriForFile(this,
                    "com.solbetra.eskamobile.provider",
                    file);

            /* Show photo viewer */
            if (file.exists()) {
                // An existing photo opens in the viewer with deletion allowed. Both results reload
                // the preview, so it shows whether the file still exists.
                Intent intent = new Intent();
                intent.putExtra("path", App.getImageFolder());
                intent.putExtra("fileName", photoName);
                intent.putExtra("canDelete", true);
                intent.setClass(getContext(), PhotoViewerActivity.class);
                startActivityForResult(intent, new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        onLoadImage(imgPhoto, imgCamera, photoName);
                        takePic = true;
                    }

                    @Override
                    public void onResultCancel(Intent data) {
                        onLoadImage(imgPhoto, imgCamera, photoName);
                        takePic = true;
                    }
                });
            } else {
                // With no photo yet, the camera screen gets the target file and isAccurateLoc
                // after camera permission is granted.
                requestPermissionCamera(new OnRequestPermissionsResult() {
                    @Override
                    public void onGranted() {
                        Intent intent = new Intent(getContext(), CameraActivity.class);
                        intent.putExtra("file", file);
                        intent.putExtra("isAccurateLoc", true);
                        startActivityForResult(intent, new OnActivityResult() {
                            @Override
                            public void onResultOk(Intent data) {
                                takePic = true;
                                // Any exception here, such as null data, leaves latLngPhoto at its
                                // previous value.
                                try {
                                    Bundle extras = data.getExtras();
                                    latLngPhoto = (LatLng) extras.getParcelable("coordinate");
                                } catch (Exception e) {
                                }
                                // Refreshes the preview from the file the camera was asked to
                                // write.
                                onSetPhoto();
                            }

                            @Override
                            public void onResultCancel(Intent data) {
                                takePic = true;
                            }
                        });
                    }

                    @Override
                    public void onDenied(boolean permanentlyDenied) {
                        // Resetting the flag lets the user tap again and retry the permission
                        // request.
                        takePic = true;
                    }
                });
            }

        }

    }

    /**
     * Decodes the photo from path when it exists and hides the camera prompt; otherwise it clears
     * the preview and shows the prompt again.
     */
    private void onSetPhoto() {
        if (FileHelper.exists(App.getImageFolder(), photoName)) {
            imgPhoto.setImageBitmap(BitmapFactory.decodeFile(path));
            imgCamera.setVisibility(View.GONE);
            txtTakePhoto.setVisibility(View.GONE);
        } else {
            imgPhoto.setImageBitmap(null);
            imgCamera.setVisibility(View.VISIBLE);
            txtTakePhoto.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Marks the map ready, keeps the map reference, clears it and hides the my-location button
     * before it asks for the first fix.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        isMapReady = true;
        this.googleMap = googleMap;
        this.googleMap.clear();
        this.googleMap.getUiSettings().setZoomControlsEnabled(true);
        this.googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        onGetCoordinate();
    }

    /**
     * Takes the old lines off the map, then asks App for a coordinate. All state changes happen in
     * the callback.
     */
    private void onGetCoordinate() {
        onClearPolylines();

        App.getCoordinate(new OnGetCoordinateListener() {
            @Override
            public void onLocation(CoordinateHelper.Coordinate coordinate) {
                // The lines and the sent position start at the fix itself, matching la and lg.
                latLng = new LatLng(coordinate.getLatitude(), coordinate.getLongitude());
                // onSendAbsent compares this value against ACCURACY.
                accuracy = coordinate.getAccuracy();
                tolerance = 999999999;

                /* Set current location with ICON */
                googleMap.setMyLocationEnabled(true);

                /* Move camera to current location */
                // The camera alone is centred 0.00025 degrees of latitude south of the fix, so the
                // fix shows above the middle of the map.
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latLng.latitude - 0.00025, latLng.longitude), 20));

                /* Set Garis lokasi toko */
                la = Double.toString(coordinate.getLatitude());
                // la and lg are set before the store loop, so they hold the fix even when no store
                // rows exist or none can be parsed.
                lg = Double.toString(coordinate.getLongitude());
                List<Double> result = new ArrayList<>();
                // Each stored store location gets a line and a distance check against the fix.
                List<FLocSlsModel> fLocSlsModels = new FLocSlsDAOImpl(AbsentActivity.this).readAll();
                for (FLocSlsModel m : fLocSlsModels) {
                    // A store whose LA or LG does not parse throws inside this block. It is
                    // skipped with no line drawn and has no effect on tolerance.
                    try {
                        /** GET DISTANCE **/
                        double dist = CoordinateHelper.distance(coordinate.getLatitude(), coordinate.getLongitude(), Double.parseDouble(m.getLA()), Double.parseDouble(m.getLG()), 0, 0);
                        // Draws a straight line in the primary colour from the fix to the store.
                        PolylineOptions polylineOptions = new PolylineOptions()
                                .clickable(false)
                                .color(ContextCompat.getColor(getContext(), R.color.colorPrimary))
                                .add(latLng, new LatLng(Double.parseDouble(m.getLA()), Double.parseDouble(m.getLG())));
                        polylines.add(googleMap.addPolyline(polylineOptions));
                        // tolerance is reset for each fix and keeps the smallest store distance of
                        // that fix.
                        if (dist < tolerance) {
                            tolerance = dist;

                            la = Double.toString(coordinate.getLatitude());
                            lg = Double.toString(coordinate.getLongitude());
                        }
                    } catch (Exception e) {

                    }
                }

                // For example, with ACCURACY 50, a nearest store at 80 shows the warning and one
                // at 30 hides it. With no usable stores, tolerance stays 999999999 and the warning
                // shows.
                if (tolerance > App.getfParamModel().getACCURACY()) {
                    linearWarning.setVisibility(View.VISIBLE);
                } else {
                    linearWarning.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Removes each line in the list from the map.
     */
    private void onClearPolylines() {
        for (Polyline polyline : polylines) {
            polyline.remove();
        } }

    /**
     * There are two checks: the photo file must exist, and then the nearest-store distance is
     * compared against ACCURACY.
     */
    public void onAbsent(View view) {
        if (!FileHelper.exists(App.getImageFolder(), photoName)) {
            new MaterialDialog.Builder(AbsentActivity.this)
                    .title(getTranslation(R.string.warning))
                    .content(getTranslation(R.string.absent_takeyourpicture_warning))
                    .cancelable(false)
                    .positiveText(getTranslation(R.string.ok))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        }
                    })
                    .show();
            return;
        }

        // Out of range: the mobile config decides. An absentRadiusTrx of 0 allows sending after a
        // yes, with outOfRange true. Any other value only shows the out-of-area message, and
        // nothing is sent.
        if (tolerance > App.getfParamModel().getACCURACY()) {
            int absentRadiusTrx = new MobileConfigDAOImpl(getContext()).getAbsentRadiusTrx();
            if (absentRadiusTrx == 0) {
                new MaterialDialog.Builder(AbsentActivity.this)
                        .title(getTranslation(R.string.confirmation))
                        .content(getTranslation(R.string.absent_warningrange_confirmation))
                        .cancelable(false)
                        .positiveText(getTranslation(R.string.yes))
                        .negativeText(getTranslation(R.string.no))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                outOfRange = true;
                                onSendAbsent();
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                            }
                        })
                        .show();
            } else {
                new MaterialDialog.Builder(getContext())
                        .title(getTranslation(R.string.confirmation))
                        .content(getTranslation(R.string.message_outofarea))
                        .cancelable(false)
                        .positiveText(getTranslation(R.string.ok))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                            }
                        })
                        .show();
            }

        } else {
            // In range, so the attendance is sent with STATUS false.
            outOfRange = false;
            onSendAbsent();
        }

    }

    /**
     * Sending needs both parts of the check. First, the fix accuracy must be within ACCURACY, or
     * ACCURACY must be 0. Second, a map fix must exist, or the camera coordinate must be the one
     * sent. For example, with ACCURACY 20 and a fix accuracy of 35, only the inaccurate-location
     * warning appears.
     */
    private void onSendAbsent() {
        if ((accuracy <= App.getfParamModel().getACCURACY() || App.getfParamModel().getACCURACY() == 0)
                && (latLng != null || new MobileConfigDAOImpl(getContext()).getAbsentCoordinate() == 1)) {
            /* ProgressDialogBar */
            final ProgressDialog dialog = ProgressDialog.show(this,
                    getTranslation(R.string.please_wait),
                    getTranslation(R.string.absent_sendingdata));
            dialog.show();

            /* Build absent request */
            final AbsentJson absentJson = new AbsentJson();
            absentJson.setIMEI(PhoneHelper.getIMEI(AbsentActivity.this));
            absentJson.setVERSION(ApplicationHelper.getVersion(AbsentActivity.this));
            absentJson.setSLSNO(App.getfParamModel().getSLSNO());
            absentJson.setDISTID(App.getfParamModel().getDISTID());
            absentJson.setTRANSDATE(App.getfParamModel().getTRANSDATE());
            // The photo file at path goes into the request body as Base64.
            absentJson.setPHOTO(ImageHelper.onChangeToBase64(new File(path)));
            absentJson.setPHOTONAME(photoName);

            MobileConfigDAOImpl mobileConfigDAO = new MobileConfigDAOImpl(getContext());
            int absentCoordinate = mobileConfigDAO.getAbsentCoordinate();
            // absentCoordinate 1 sends the position reported by the camera. Otherwise the map fix
            // is sent.
            if (absentCoordinate == 1) {
                absentJson.setLA(Double.toString(latLngPhoto.latitude));
                absentJson.setLG(Double.toString(latLngPhoto.longitude));
            } else {
                absentJson.setLA(Double.toString(latLng.latitude));
                absentJson.setLG(Double.toString(latLng.longitude));
            }
            absentJson.setTIME(DateTimeHelper.getDateTimeNow());
            absentJson.setSTATUS(outOfRange);
            // FLAG_BACK is N for home and Y for back, the same as the local row written by
            // onSetData.
            if (isAbsentHome) {
                absentJson.setFLAG_BACK("N");
            } else {
                absentJson.setFLAG_BACK("Y");

                /** Get Agenda not finished **/
                if (new FAgendaDAOImpl(AbsentActivity.this.getContext()).existNotFinished()) {
                    dialog.dismiss();
                    new OcarinaDialog(getAppCompatActivity())
                            .setViewType(DialogTypeEnum.BASIC)
                            .cancelable(false)
                            .setTitle(getTranslation(R.string.confirmation))
                            .setMessage(getTranslation(R.string.message_agendanotfinished))
                            .setDelayPositive(App.getDelayShort())
                            .setPositiveText(getTranslation(R.string.yes))
                            .setOnPositiveClicked(new OnClickListener() {
                                @Override
                                public void onClick() {

                                }
                            })
                            .show();
                    return;
                }
            }

            /* Convert to JSON */
            Gson gson = new Gson();
            final String jsonObject = gson.toJson(absentJson);
            Log.i("AbsentJson", jsonObject);
            // Posts to the absent endpoint under the WEBADD base address from the daily
            // parameters.
            String url = App.getfParamModel().getWEBADD() + "/api/v1/absent";
            HttpHelper httpHelper = new HttpHelper(url);
            // The JSON text is sent as the raw request body.
            httpHelper.setBodyPostTypeEnum(BodyPostTypeEnum.RAW);
            httpHelper.setHttpRawBody(jsonObject);
            // Only an answer with CODE 1 takes the success path; any other answer, error statuses
            // included, takes the failure path. Both paths store the row locally and close with
            // RESULT_OK.
            httpHelper.connect(new OnCallbackListener() {
                @Override
                public void onFailure(String errorMessage) {
                    // The progress dialog closes first. The local save and the dialogs then run
                    // through handler on the thread that created it.
                    dialog.dismiss();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The local row uses the same TIME that was sent to the server.
                            onSetData(absentJson.getTIME());

                            /* Warning system */
                            MobileConfigDAOImpl mobileConfigDAO = new MobileConfigDAOImpl(AbsentActivity.this);
                            // The working-hour warning runs only when the mobile config turns the
                            // warning system on.
                            if (mobileConfigDAO.isWarningSystem()) {
                                WarningSystemHelper.warningWorkingHour(AbsentActivity.this);
                            }

                            new MaterialDialog.Builder(AbsentActivity.this)
                                    .title(getTranslation(R.string.information))
                                    .content(getTranslation(R.string.absent_failed))
                                    .cancelable(false)
                                    .positiveText(getTranslation(R.string.ok))
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            AbsentActivity.this.setResult(RESULT_OK);
                                            onClose();
                                        }
                                    })
                                    .show();
                        }
                    });
                }

                @Override
                public void onResponse(int responseCode, String responseMessage) {
                    // A response that cannot be parsed gives null, and this is treated as a
                    // failure.
                    ResponseJson responseJson = ApplicationHelper.fromJsonOrNull(responseMessage, ResponseJson.class, "Absent-error");
                    if (responseJson == null || responseJson.getCODE() != 1) {
                        // Calling the listener's own onFailure reuses its dismiss, local save and
                        // dialog.
                        onFailure(responseMessage);
                        return;
                    }
                    dialog.dismiss();
                    final String str = responseMessage;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Log.i("Absent-response", str);
                            onSetData(absentJson.getTIME());

                            /* Warning system */
                            MobileConfigDAOImpl mobileConfigDAO = new MobileConfigDAOImpl(AbsentActivity.this);
                            if (mobileConfigDAO.isWarningSystem()) {
                                WarningSystemHelper.warningWorkingHour(AbsentActivity.this);
                            }
                            new MaterialDialog.Builder(AbsentActivity.this)
                                    .title(getTranslation(R.string.information))
                                    .content(getTranslation(R.string.absent_success))
                                    .cancelable(false)
                                    .positiveText(getTranslation(R.string.ok))
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            // Backups are made only when the server has accepted the attendance.
                                            DatabaseHelper.backup();
                                            // Runs after DatabaseHelper.backup and before the
                                            // result is set and the screen closes.
                                            new ServiceHelper().onCreateBackup();
                                            AbsentActivity.this.setResult(RESULT_OK);
                                            onClose();
                                        }
                                    }).show();

                        }
                    });
                }
            });
        } else {
            // The fix is not accurate enough, or no position is available, so only a warning is
            // shown and no request is made.
            new OcarinaDialog(getAppCompatActivity())
                    .setViewType(DialogTypeEnum.BASIC)
                    .cancelable(false)
                    .setTitle(getTranslation(R.string.warning))
                    .setMessage(getTranslation(R.string.message_locationisnotaccurate))
                    .setDelayPositive(App.getDelayShort())
                    .setPositiveText(getTranslation(R.string.ok))
                    .setOnPositiveClicked(new OnClickListener() {
                        @Override
                        public void onClick() {
                        }
                    })
                    .show();
        }

    }

    /**
     * Works like onSetPhoto but reads the file through ImageHelper. It always toggles the
     * txtTakePhoto field, whichever views are passed in.
     */
    private void onLoadImage(ImageView imageView, ImageView imgCamera, String photoName) {
        if (FileHelper.exists(App.getImageFolder(), photoName)) {
            Bitmap photo = ImageHelper.readFromFile(App.getImageFolder() + photoName);
            imageView.setImageBitmap(photo);
            imgCamera.setVisibility(View.GONE);
            txtTakePhoto.setVisibility(View.GONE);
        } else {
            imageView.setImageBitmap(null);
            imgCamera.setVisibility(View.VISIBLE);
            txtTakePhoto.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stores la and lg, the map-fix text, even when the request carried the camera coordinate. If
     * no fix has arrived they are still null.
     */
    private void onSetData(String time) {
        /* set absent */
        FAbsentModel allModel = new FAbsentModel();
        allModel.setTIME(time);
        allModel.setLA(la);
        allModel.setLG(lg);
        allModel.setTRANSDATE(App.getfParamModel().getTRANSDATE());
        if (isAbsentHome)
            allModel.setFLAG_BACK("N");
        else
            allModel.setFLAG_BACK("Y");
        FAbsentDAOImpl fAbsentDAO = new FAbsentDAOImpl(AbsentActivity.this);
        fAbsentDAO.insert(allModel);
    }

    @Override
    public void onClose() {
        // Slides the screen out to the right after finish.
        this.finish();
        this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * The camera, call, back and home keys are consumed, so the screen is left only through
     * onClose: the app bar icon or the dialogs after sending.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        }
        if (keyCode ==   KeyEvent.KEYCODE_BACK) {
            return true;
        }
        if (keyCode ==  KeyEvent.KEYCODE_HOME) {
            return true;
        }
        // Any other key is reported as not handled.
        return false;
    }

}
