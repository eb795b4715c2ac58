/*
 * Lets the user pick a salesman, optionally a customer, and a survey on a map screen, then starts
 * the survey detail screen. Each selection screen returns its choice as JSON in a "result" extra.
 * Gson turns it into the model fields and the matching string keys (slsno_t, custno, surveyId).
 * The map is requested asynchronously; once ready, it centres on the current fix and draws lines
 * to each stored salesman location whose coordinates parse, while choosing a salesman that has
 * coordinates pins it through pinTask. onSurvey checks the selections, loads the survey into App's
 * shared state and hands off to SidakDetailActivity before finishing.
 */
package com.solbetra.eskamobile.Activity.Sidak;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.Briefing.BriefingListSurveyActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FCustmstDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FLocSlsDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptSfaSurveyHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaSurveyD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaSurveyHDAOImpl;
import com.solbetra.eskamobile.Helper.ParameterHelper;
import com.solbetra.eskamobile.Model.FCustmstModel;
import com.solbetra.eskamobile.Model.FLocSlsModel;
import com.solbetra.eskamobile.Model.FSalesmanModel;
import com.solbetra.eskamobile.Model.SfaSurveyHModel;
import com.solbetra.eskamobile.Object.LocationObject;
import com.solbetra.eskamobile.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;

import java.util.ArrayList;

import me.pete.ocarinalibrary.dialog.OcarinaDialog;
import me.pete.ocarinalibrary.enumerator.DialogTypeEnum;
import me.pete.ocarinalibrary.helper.CoordinateHelper;
import me.pete.ocarinalibrary.listener.OnClickListener;
import me.pete.ocarinalibrary.listener.OnGetCoordinateListener;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyFloatingActionButton;
import me.pete.skywardlibrary.palette.SkyTextView;

/**
 * Implements OnMapReadyCallback so the map fragment can hand back the GoogleMap; googleMap stays
 * null and isMapReady false until that callback runs, and the map calls below depend on it.
 */
public class SidakChooseActivity extends BaseActivity implements OnMapReadyCallback{
    private ImageView imgCamera, imgPhoto, imgSig, imgIconSig;
    private SkyFloatingActionButton fab;
    private SkyAppBar skyAppBar;
    private View bottomSheet;
    private BottomSheetBehavior bottomSheetBehavior;
    private LinearLayoutCompat linearCompatSales, linearCompatCust, linearCompatSurvey;
    private SkyTextView txtSls, txtCust, txtSurvey, txtTitleSurvey, txtTitleSidak;
    private SupportMapFragment mapFragment;
    private ProgressDialog dialog;
    private Handler handler;
    private CheckBox chkInOut;
    private GoogleMap googleMap;
    private LatLng latLng, latLngPhoto;
    /**
     * Smallest salesman distance seen so far in onGetCoordinate(). The large start value lets the
     * first computed distance replace it, and it is kept across later fixes rather than reset.
     */
    private double tolerance = 999999999;
    /**
     * Overwritten with the accuracy of each location fix; the large start value stands until the
     * first fix arrives.
     */
    private double accuracy = 999999999;
    /**
     * la and lg hold the point that onDirection uses as its destination, written as decimal
     * strings by the salesman result, onGetCoordinate(la, lg) and each location fix. slsno_t,
     * custno and surveyId start empty, and an empty value means nothing is selected.
     */
    private String la, lg, laSls, lgSls, slsno_t, laCust, lgCust, custno, surveyId;
    private boolean isMapReady, outOfRange;
    /**
     * 1 while chkInOut is unchecked and 0 while it is checked; onSurvey requires a customer only
     * for 0 and forwards the value to the detail screen.
     */
    private Integer insideCst;
    private FSalesmanModel fSalesmanModel;
    private FCustmstModel fCustmstModel;
    private SfaSurveyHModel sfaSurveyHModel;
    /**
     * Lines drawn from the current fix to stored salesman locations, kept so onClearPolylines()
     * can take them off the map before the next fix draws new ones.
     */
    private ArrayList<Polyline> polylines;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sidakchoose);
        // Order matters: onInstance sets the defaults the listeners read, and onComponent binds
        // the views that onComponentController then configures.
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

        latLngPhoto = new LatLng(0.00, 0.00);
        // The default matches the unchecked checkbox, so no customer is required until the box is
        // ticked.
        insideCst = 1;
        slsno_t = "";
        custno = "";
        surveyId = "";
    }

    @Override
    public void onComponent() {
        bottomSheet = findViewById(R.id.bottomSheet);
        fab = findViewById(R.id.fab);
        imgCamera = findViewById(R.id.imgCamera);
        imgPhoto = findViewById(R.id.imgPhoto);
        // The map fragment comes from the fragment manager, not findViewById; getMapAsync is
        // called on it at the end of onComponentController.
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        skyAppBar = findViewById(R.id.skyAppBar);
        txtSls = findViewById(R.id.txtSls);
        txtCust = findViewById(R.id.txtCust);
        imgSig = findViewById(R.id.imgSig);
        imgIconSig = findViewById(R.id.imgIconSig);
        linearCompatSales = findViewById(R.id.linearCompatSales);
        linearCompatCust = findViewById(R.id.linearCompatCust);
        chkInOut = findViewById(R.id.chkInOut);
        linearCompatSurvey = findViewById(R.id.linearCompatSurvey);
        txtTitleSurvey = findViewById(R.id.txtTitleSurvey);
        txtSurvey = findViewById(R.id.txtSurvey);
        txtTitleSidak = findViewById(R.id.txtTitleSidak);
    }

    @Override
    public void onComponentController() {
        // The customer row starts hidden and is shown only while chkInOut is checked.
        linearCompatCust.setVisibility(View.GONE);
        // The title comes from the menu record for App's current menu code; the same record is
        // read again for the section title below.
        skyAppBar.setTitle(new FMenuDAOImpl(getContext()).read(App.getMenuCode()).getKET());
        txtTitleSidak.setText(new FMenuDAOImpl(getContext()).read(App.getMenuCode()).getKET() + "Salesman / SPG");

        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });

        linearCompatSales.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityWithTransitionForResult(new Intent(getContext(), SidakListSalesmanActivity.class),
                        new OnActivityResult() {
                            @Override
                            public void onResultOk(Intent intent) {
                                // The list screen returns the chosen salesman as JSON in the
                                // "result" extra.
                                fSalesmanModel = new Gson().fromJson(intent.getStringExtra("result"), FSalesmanModel.class);
                                txtSls.setText(fSalesmanModel.getSLSNAME());
                                slsno_t = fSalesmanModel.getSLSNO();

                                // A salesman without both LA and LG only updates the shown name
                                // and number; the map, la and lg keep their previous values.
                                if(fSalesmanModel.getLA().contentEquals("") ||
                                        fSalesmanModel.getLG().contentEquals("")){

                                }else{
                                    la = fSalesmanModel.getLA();
                                    lg = fSalesmanModel.getLG();
                                    laSls = fSalesmanModel.getLA();
                                    lgSls = fSalesmanModel.getLG();

                                    // Centres the map on the salesman's coordinates and pins it,
                                    // together with the customer if one has been chosen.
                                    onGetCoordinate(Double.parseDouble(fSalesmanModel.getLA()), Double.parseDouble(fSalesmanModel.getLG()));
                                }
                            }

                            @Override
                            public void onResultCancel(Intent intent) {

                            }
                        });
            }
        });

        linearCompatCust.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The customer list is filtered by salesman, so a salesman must be chosen first.
                if(slsno_t.contentEquals("")){
                    new OcarinaDialog(getAppCompatActivity())
                            .setViewType(DialogTypeEnum.BASIC)
                            .cancelable(false)
                            .setTitle("Warning")
                            .setMessage("Please select salesman")
                            .setDelayPositive(10)
                            .setPositiveText("Yes")
                            .setOnPositiveClicked(new OnClickListener() {
                                @Override
                                public void onClick() {

                                }
                            })
                            .show();
                }else{
                    Intent intent = new Intent();
                    // The customer list screen receives the salesman number under the "slsno" key.
                    intent.putExtra("slsno", slsno_t);
                    intent.setClass(getContext(), SidakListCustomerActivity.class);
                    startActivityWithTransitionForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent intent) {
                            fCustmstModel = new Gson().fromJson(intent.getStringExtra("result"), FCustmstModel.class);
                            txtCust.setText(fCustmstModel.getCUSTNAME());
                            custno = fCustmstModel.getCUSTNO();

                            if(fSalesmanModel.getLA().contentEquals("") ||
                                    fSalesmanModel.getLG().contentEquals("")){

                            }else{
                                la = fSalesmanModel.getLA();
                                lg = fSalesmanModel.getLG();
                                laCust = fSalesmanModel.getLA();
                                lgCust = fSalesmanModel.getLG();

                                onGetCoordinate(Double.parseDouble(fSalesmanModel.getLA()), Double.parseDouble(fSalesmanModel.getLG()));
                            }
                        }

                        @Override
                        public void onResultCancel(Intent intent) {

                        }
                    });
                }
            }
        });

        linearCompatSurvey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityWithTransitionForResult(new Intent(getContext(), BriefingListSurveyActivity.class),
                        new OnActivityResult() {
                            @Override
                            public void onResultOk(Intent intent) {
                                // Only the survey ID is used later; onSurvey reloads the full
                                // header and its detail rows by that ID.
                                sfaSurveyHModel = new Gson().fromJson(intent.getStringExtra("result"), SfaSurveyHModel.class);
                                txtSurvey.setText(sfaSurveyHModel.getNAME());
                                surveyId = sfaSurveyHModel.getID();
                            }

                            @Override
                            public void onResultCancel(Intent intent) {

                            }
                        });
            }
        });

        chkInOut.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checked means insideCst 0 and the customer row shown. Unchecking hides the row
                // but leaves any customer already chosen in custno.
                if(b){
                    insideCst = 0;
                    linearCompatCust.setVisibility(View.VISIBLE);
                }else{
                    insideCst = 1;
                    linearCompatCust.setVisibility(View.GONE);
                }
            }
        });

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the map callback do nothing, since onGetCoordinate() works on
                // googleMap.
                if (isMapReady) {
                    onGetCoordinate();
                }
            }
        });

        // The bottom sheet is locked open: it cannot be hidden and starts expanded.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.setHideable(false);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        // Requests the map last; onMapReady runs later and triggers the first location fetch.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onFillLayout() {

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Marks the map as usable for the floating button before the first fetch starts.
        isMapReady = true;
        this.googleMap = googleMap;
        this.googleMap.clear();
        this.googleMap.getUiSettings().setZoomControlsEnabled(true);
        this.googleMap.getUiSettings().setMyLocationButtonEnabled(false);

        onGetCoordinate();
    }

    /**
     * Removes the old lines first, then asks App for a location fix; all map work happens inside
     * the callback once the fix arrives.
     */
    private void onGetCoordinate(){
        onClearPolylines();

        App.getCoordinate(new OnGetCoordinateListener() {
            @Override
            public void onLocation(CoordinateHelper.Coordinate coordinate) {
                // The camera target is 0.00025 degrees south of the fix: for example, a latitude
                // of -6.20000 is centred at -6.20025, while la and lg keep the unshifted values.
                latLng = new LatLng(coordinate.getLatitude() - 0.00025, coordinate.getLongitude());
                accuracy = coordinate.getAccuracy();
                // Turns on the map's own location layer; its button stays disabled, as set in
                // onMapReady.
                googleMap.setMyLocationEnabled(true);
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 20));
                la = Double.toString(coordinate.getLatitude());
                lg = Double.toString(coordinate.getLongitude());

                ArrayList<FLocSlsModel> fLocSlsModels = new ArrayList<>();

                // Draw a line from the current position to every stored salesman location
                for(FLocSlsModel m : new FLocSlsDAOImpl(SidakChooseActivity.this).readAll()){
                    try{
                        // LA and LG are parsed here first. A stored location with an empty or
                        // non-numeric coordinate throws before any line is built, and the empty
                        // catch skips it.
                        double distance = CoordinateHelper.distance(coordinate.getLatitude(), coordinate.getLongitude(), Double.parseDouble(m.getLA()), Double.parseDouble(m.getLG()), 0.00, 0.00);
                        PolylineOptions options = new PolylineOptions();
                        options.clickable(false);
                        options.color(ContextCompat.getColor(SidakChooseActivity.this, R.color.colorPrimary));
                        options.add(latLng);
                        options.add(new LatLng(Double.parseDouble(m.getLA()), Double.parseDouble(m.getLG())));

                        // Each added line is tracked so the next fetch can remove it.
                        Polyline polyline = googleMap.addPolyline(options);
                        polylines.add(polyline);

                        // Keeps the smallest distance; la and lg are set to the same fix already
                        // written above.
                        if(distance < tolerance) {
                            tolerance = distance;
                            la = Double.toString(coordinate.getLatitude());
                            lg = Double.toString(coordinate.getLongitude());
                        }
                    }catch (Exception ex){

                    }
                }
            }
        });
    }

    /**
     * Centres on a given coordinate at zoom 15, wider than the 20 used for the live fix, with the
     * same southward offset. It also makes that coordinate the onDirection destination.
     */
    private void onGetCoordinate(Double la, Double lg){
        latLng = new LatLng(la - 0.00025, lg);
        googleMap.setMyLocationEnabled(true);
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
        this.la = Double.toString(la);
        this.lg = Double.toString(lg);

        try
        {
            // The salesman pin uses the unshifted coordinate and the name shown in txtSls; flag
            // "R" selects the blue marker.
            LatLng latLngSls = new LatLng(la, lg);
            new pinTask(googleMap, latLngSls, txtSls.getText().toString(), "R").execute();

            // Reloads the customer from the local table by custno, replacing the model set by the
            // customer list.
            fCustmstModel = new FCustmstDAOImpl(getContext()).read(custno);

            // A customer pin is added only when a customer name is shown and the record has both
            // LA and LG; otherwise only the salesman is pinned.
            if(txtCust.getText().toString().contentEquals("")){

            }else{
                if(fCustmstModel.getLA().contentEquals("")){

                }else{
                    if(fCustmstModel.getLG().contentEquals("")){

                    }else{
                        // laCust and lgCust are replaced here by the customer record's own
                        // coordinates.
                        laCust = fCustmstModel.getLA();
                        lgCust = fCustmstModel.getLG();
                        LatLng latLngCust = new LatLng(Double.valueOf(fCustmstModel.getLA()), Double.valueOf(fCustmstModel.getLG()));
                        new pinTask(googleMap, latLngCust, txtCust.getText().toString(), "C").execute();
                    }
                }
            }
        }catch (Exception ex)
        {
            // A failure while pinning is only logged, under the tag "onMapReady"; the camera move
            // above has already happened.
            Log.e("onMapReady", ex.toString());
        }
    }

    /**
     * The checks run in a fixed order, and each failure shows a warning and returns. They are: a
     * customer (only when insideCst is 0), a salesman, no existing report for the same salesman,
     * menu code and survey, and a chosen survey.
     */
    public void onSurvey(View view){
        if(insideCst == 0){
            if(custno.contentEquals("")){
                new OcarinaDialog(getAppCompatActivity())
                        .setViewType(DialogTypeEnum.BASIC)
                        .cancelable(false)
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

                return;
            }
        }

        if (slsno_t.contentEquals("")) {
            new OcarinaDialog(getAppCompatActivity())
                    .setViewType(DialogTypeEnum.BASIC)
                    .cancelable(false)
                    .setTitle("Warning")
                    .setMessage("Please select salesman")
                    .setDelayPositive(10)
                    .setPositiveText("Yes")
                    .setOnPositiveClicked(new OnClickListener() {
                        @Override
                        public void onClick() {

                        }
                    })
                    .show();

            return;
        }

        // An existing report for this salesman, menu and survey blocks a second one.
        if(new RptSfaSurveyHDAOImpl(getContext()).existBySlsnotoSurveyID(slsno_t, App.getMenuCode(), surveyId)){
            new OcarinaDialog(getAppCompatActivity())
                    .setViewType(DialogTypeEnum.BASIC)
                    .cancelable(false)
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

            return;
        }

        if(surveyId.contentEquals("")){
            new OcarinaDialog(getAppCompatActivity())
                    .setViewType(DialogTypeEnum.BASIC)
                    .cancelable(false)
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

            return;
        }

        // The survey header and all its detail rows go into App's shared state, with the survey
        // index reset to 0 for the detail screen.
        App.setSfaSurveyHModel(new SfaSurveyHDAOImpl(getContext()).read(surveyId));
        App.setSfaSurveyD1Models(new SfaSurveyD1DAOImpl(getContext()).readAll(surveyId));
        App.setIndexSurvey(0);

        // A new document number is created for each survey start and passed on with the
        // selections.
        String docno = ParameterHelper.createSurveyDocno(getContext());
        Intent intent = new Intent();
        intent.putExtra("insideCst", insideCst);
        intent.putExtra("custno", custno);
        intent.putExtra("slsno_t", slsno_t);
        intent.putExtra("docno", docno);
        intent.setClass(getContext(), SidakDetailActivity.class);
        startActivityWithTransition(intent);

        // This screen finishes right after, so returning from the detail screen does not come back
        // here.
        onClose();
    }

    /**
     * Builds a Google Maps directions request from the current fix to the point held in la and lg.
     * A fix that cannot be read becomes 0,0, and a start of exactly 0 in either coordinate is
     * treated as no start location.
     */
    public void onDirection(View view){
        FCustmstModel fCustmstModel = new FCustmstModel();
        final LocationObject locationFrom = new LocationObject();
        final LocationObject locationTo = new LocationObject();

        String custno = txtCust.getText().toString();
        App.getCoordinate(new OnGetCoordinateListener() {
            @Override
            public void onLocation(CoordinateHelper.Coordinate coordinate) {
                try{
                    locationFrom.setLatitude(coordinate.getLatitude());
                    locationFrom.setLongitude(coordinate.getLongitude());
                }catch (Exception ex){
                    locationFrom.setLatitude(0.00);
                    locationFrom.setLongitude(0.00);
                }
            }
        });

        if((locationFrom.getLatitude() != 0.00) && (locationFrom.getLongitude() != 0.00)) {
            App.getCoordinate(new OnGetCoordinateListener() {
                @Override
                public void onLocation(CoordinateHelper.Coordinate coordinate) {
                    try{
                        // The destination ignores this callback's fix and parses la and lg
                        // instead; a value that fails to parse gives 0,0.
                        locationTo.setLatitude(Double.parseDouble(la));
                        locationTo.setLongitude(Double.parseDouble(lg));
                    }catch (Exception ex){
                        locationTo.setLatitude(0.00);
                        locationTo.setLongitude(0.00);
                    }
                }
            });

            // An empty la or lg means no destination has been set, so only a warning is shown.
            if((la.contentEquals("")) || (lg.contentEquals(""))){
                new MaterialDialog.Builder(SidakChooseActivity.this)
                        .title("Warning")
                        .content("You haven't not chosen destination.")
                        .cancelable(false)
                        .positiveText("Yes")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {

                            }
                        }).show();
            }else{
                new MaterialDialog.Builder(SidakChooseActivity.this)
                        .title("Confirmation")
                        .content("Find direction MY LOCATION to " + txtSls.getText().toString() + "?")
                        .positiveText("Yes")
                        .negativeText("No")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // saddr is the start and daddr the destination, for example
                                // saddr=-6.2,106.8&daddr=-6.3,106.9.
                                final String uri = "http://maps.google.com/maps?f=d&hl=en&saddr=" + locationFrom.getLatitude() + "," + locationFrom.getLongitude() + "&daddr=" + locationTo.getLatitude() + "," + locationTo.getLongitude();
                                Log.i("Uri-GoogleMaps", uri);
                                Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
                                // Restricting the intent to the Google Maps app and checking
                                // resolveActivity means nothing happens when that app is not
                                // installed.
                                intent.setPackage("com.google.android.apps.maps");
                                if (intent.resolveActivity(getPackageManager()) != null){
                                    startActivity(intent);
                                }
                            }
                        }).onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {

                    }
                }).show();
            }
        }else{
            new MaterialDialog.Builder(SidakChooseActivity.this)
                    .title("Warning")
                    .content("You haven't not chosen begin location.")
                    .cancelable(false)
                    .positiveText("Yes")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {

                        }
                    }).show();
        }}

    /**
     * Builds a marker off the UI thread and adds it in onPostExecute, which AsyncTask runs on the
     * main thread, where the map must be changed. Flag "R" gives the royal-blue icon; any other
     * flag, such as "C" for customers, gives the red one.
     */
    private class pinTask extends AsyncTask<String, Void, MarkerOptions>
    {
        private GoogleMap googleMap;
        private LatLng latLng;
        private String custname, flag;

        public pinTask(GoogleMap googleMap, LatLng latLng, String custname, String flag)
        {
            this.googleMap = googleMap;
            this.latLng = latLng;
            this.custname = custname;
            this.flag = flag;
        }

        @Override
        protected MarkerOptions doInBackground(String... strings) {
            if(flag.contentEquals("R")) {
                return new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_marker_royalblue_48px)).title(custname);
            }else{
                return new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_marker_red_48px)).title(custname);
            }
        }

        @Override
        protected void onPostExecute(MarkerOptions markerOptions)
        {
            googleMap.addMarker(markerOptions);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return false;
    }

    /**
     * Removes every line drawn by earlier fixes from the map.
     */
    private void onClearPolylines(){
        for(Polyline polyline : polylines){
            polyline.remove();
        }
    }

    @Override
    public void onClose() {
        // Finishes with a slide-right exit animation; used by the app bar icon and after a survey
        // is started.
        SidakChooseActivity.this.finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

}
