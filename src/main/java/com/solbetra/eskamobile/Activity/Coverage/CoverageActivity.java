/*
 * Shows customer coverage records as pins on a Google map, then moves the camera to the device's
 * current position. onCreate loads the coverage list, binds views, sets translated labels and asks
 * for the map asynchronously. When the map is ready, onMapReady turns each record's text latitude
 * and longitude into a LatLng. It starts one AsyncTask per record, which builds a colored marker
 * in the background and adds it to the map on the UI thread. The back, camera, call and home keys
 * are reported as handled, so the app bar's left icon is the way out.
 */
package com.solbetra.eskamobile.Activity.Coverage;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FCustmstDAOImpl;
import com.solbetra.eskamobile.Object.CoverageObject;
import com.solbetra.eskamobile.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.CoordinateHelper;
import me.pete.ocarinalibrary.listener.OnGetCoordinateListener;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;

public class CoverageActivity extends BaseActivity implements OnMapReadyCallback {


    private ArrayList<CoverageObject> coverageObjects;
    private FCustmstDAOImpl fCustmstDAOImpl;
    private SkyAppBar skyAppBar;

    private SkyTextView txtRoute;
    private SkyTextView txtNonRoute;

    private GoogleMap googleMap;

    private LatLng latLng;
    private SupportMapFragment mapFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_coverage);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        coverageObjects = new ArrayList<>();
        fCustmstDAOImpl = new FCustmstDAOImpl(this);
        // The list must be filled here, because onMapReady later iterates it when the asynchronous
        // map callback fires.
        coverageObjects = fCustmstDAOImpl.readCustomerCoverageList();
    }

    @Override
    public void onComponent() {
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        skyAppBar = findViewById(R.id.skyAppBar);
        txtRoute = findViewById(R.id.txtRoute);
        txtNonRoute = findViewById(R.id.txtNonRoute);
    }

    @Override
    public void onComponentController() {

        skyAppBar.setTitle(getTranslation(R.string.coverage));
        txtRoute.setText(getTranslation(R.string.route));
        txtNonRoute.setText(getTranslation(R.string.nonroute));

        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });

        // The callback lands in onMapReady below; by then onInstance has already loaded
        // coverageObjects.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onFillLayout() {

    }

    @Override
    public void onClose() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // Removes any markers already on the map before the records are pinned again.
        this.googleMap.clear();

        this.googleMap.getUiSettings().setZoomControlsEnabled(true);
        this.googleMap.setTrafficEnabled(true);

        for (CoverageObject item : coverageObjects) {
            // A null or non-numeric LA or LG makes parseDouble throw. The record is logged and
            // skipped, and the loop goes on to the next one. For example, LA "abc" gives no pin.
            try {
                LatLng coordinate = new LatLng(
                        Double.parseDouble(item.getLA()),
                        Double.parseDouble(item.getLG()));
                new pinTask(this.googleMap, coordinate, item.getCUSTNAME(), item.getFLAG()
                ).execute();
            } catch (Exception ex) {
                Log.e("onMapReady", ex.toString());
            }
        }

        // The callback stores the position in the latLng field, shows the my-location layer and
        // animates to zoom level 15.
        App.getCoordinate(new OnGetCoordinateListener() {
            @Override
            public void onLocation(CoordinateHelper.Coordinate coordinate) {

                latLng = new LatLng(coordinate.getLatitude(), coordinate.getLongitude());

                googleMap.setMyLocationEnabled(true);

// Zoom to the current location
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
            }
        });
    }

    /**
     * Runs once per record. doInBackground only builds the MarkerOptions, while onPostExecute runs
     * on the UI thread, where the GoogleMap is touched. The fields hold the constructor arguments
     * for both steps.
     */
    private class pinTask extends AsyncTask<String, Void, MarkerOptions> {

        private GoogleMap googleMap;
        private LatLng latLng;
        private String custname;
        private String flag;

        public pinTask(GoogleMap googleMap, LatLng latLng, String custname, String flag) {
            this.googleMap = googleMap;
            this.latLng = latLng;
            this.custname = custname;
            this.flag = flag;
        }

        @Override
        protected MarkerOptions doInBackground(String... strings) {
            // Only the exact, case-sensitive flag "R" gets the royal blue icon. Any other value,
            // such as "r" or "N", falls to the red icon. Both markers are titled with the customer
            // name.
            if (flag.contentEquals("R"))
                return new MarkerOptions()
                        .position(latLng)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_marker_royalblue_48px))
                        .title(custname);
            else
                return new MarkerOptions()
                        .position(latLng)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_marker_red_48px))
                        .title(custname);
        }

        @Override
        protected void onPostExecute(MarkerOptions markerOptions) {
            googleMap.addMarker(markerOptions);
        }
    }

    /**
     * Returns true for camera, call, back and home, so those keys do nothing here. Every other key
     * returns false without calling the superclass handler.
     */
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
}
