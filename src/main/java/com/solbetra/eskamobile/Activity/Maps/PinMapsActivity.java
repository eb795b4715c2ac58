/*
 * Lets the user pick a spot under a fixed pin on a map and returns its latitude, longitude and an
 * address line. The camera-move listener stores each new camera target in newLatLng and resets
 * count. A background thread posts a check to the main-thread handler every second: the check
 * moves newLatLng into latLng, counts ticks without change and, once count reaches 1,
 * reverse-geocodes latLng and shows btnSet. Because the posted checks and the map callbacks all
 * run on the main thread, latLng, newLatLng and count change only there. onDestroy sets destroyed,
 * interrupts the thread and drops queued posts, which ends the loop.
 */
package com.solbetra.eskamobile.Activity.Maps;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;
import java.util.Locale;

import me.pete.ocarinalibrary.helper.CoordinateHelper;
import me.pete.ocarinalibrary.listener.OnGetCoordinateListener;
import me.pete.skywardlibrary.Utils;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyButton;
import me.pete.skywardlibrary.palette.SkyTextView;

public class PinMapsActivity extends BaseActivity implements OnMapReadyCallback {
    private SupportMapFragment mapFragment;
    private GoogleMap googleMap;

    private Handler handler;
    /**
     * Read by the worker thread and by the posted checks; volatile so the worker sees the value
     * written in onDestroy.
     */
    private volatile boolean destroyed;
    private Thread mThread;
    /**
     * Last position accepted by the tick and the one btnSet returns; first set from
     * App.getCoordinate.
     */
    private LatLng latLng;
    /**
     * Consecutive ticks in which newLatLng stayed the same object; a value of 1 triggers the
     * address lookup.
     */
    private int count = 0;

    private SkyButton btnSet;
    private SkyAppBar skyAppBar;

    private ImageView imgPin;
    private SkyTextView txtDescription;
    /**
     * Latest camera target; set to null after a lookup succeeds, so ticks do nothing until the
     * camera moves again.
     */
    private LatLng newLatLng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pinmaps);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        handler = new Handler();
    }

    @Override
    public void onComponent() {
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);
        imgPin = (ImageView) findViewById(R.id.imgPin);
        btnSet = (SkyButton) findViewById(R.id.btnSet);
        txtDescription = (SkyTextView) findViewById(R.id.txtDescription);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });

        // onMapReady runs later; until then no camera events arrive and the ticks leave everything
        // unchanged.
        mapFragment.getMapAsync(this);

        // Once a second: look up the address after the camera has stayed at the same spot for one tick
        mThread = new Thread() {

            @Override
            public void run() {
                while (!destroyed) {
                    try {

                        handler.post(new Runnable() {

                            @Override
                            public void run() {
                                if (destroyed) {
                                    return;
                                }
                                // Example: the camera stops at target A, so newLatLng is A and
                                // count is 0. Tick 1 finds latLng is not A, copies it and keeps
                                // count at 0. Tick 2 finds them equal and raises count to 1. Tick
                                // 3 does the lookup, about two to three seconds after the last
                                // move.
                                if (count == 1){
                                    try {
                                        Log.i("PinMaps", "show detail");
                                        Geocoder geocoder;
                                        List<Address> addresses;
                                        geocoder = new Geocoder(getContext(), Locale.getDefault());
                                        addresses = geocoder.getFromLocation(latLng.latitude,latLng.longitude, 1); // at most one result

                                        // An empty result makes get(0) throw. The catch leaves
                                        // count at 1 and newLatLng set, so the lookup is retried
                                        // on the next tick while "Loading..." stays on screen.
                                        String address = addresses.get(0).getAddressLine(0);
                                        txtDescription.setText(address);
                                        newLatLng = null;
                                        count = 0;
                                        btnSet.setVisibility(View.VISIBLE);
                                    } catch (Exception e){

                                    }
                                } else if(newLatLng != null){
                                    // This compares references. onCameraMove creates a new LatLng
                                    // on every call, so any move counts as a change, even back to
                                    // the same coordinates.
                                    if (latLng != newLatLng) {
                                        latLng = newLatLng;
                                        count = 0;
                                    } else {
                                        count++;
                                    }
                                }
                            }

                        });

                        Thread.sleep(1000L);
                    } catch (Exception e) {

                    }

                }
            }

        };

        mThread.start();

        btnSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent returnIntent = new Intent();
                // Returns latLng, the position the shown address was looked up for; newLatLng is
                // null once a lookup has succeeded.
                returnIntent.putExtra("latitude",latLng.latitude);
                returnIntent.putExtra("longitude",latLng.longitude);
                returnIntent.putExtra("address",txtDescription.getText().toString());
                setResult(Activity.RESULT_OK,returnIntent);
                onClose();
            }
        });
    }

    @Override
    public void onFillLayout() {

    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        // The interrupt wakes the worker from sleep, after which the loop sees destroyed and
        // exits. Removing queued callbacks keeps ticks that were already posted from touching the
        // views.
        if (mThread != null) mThread.interrupt();
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onClose() {
        finish();
        // Sets the slide animations for this activity's exit.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right );
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        googleMap.clear();
        googleMap.getUiSettings().setZoomControlsEnabled(false);
        googleMap.setTrafficEnabled(true);
        googleMap.setPadding(0, 0, 0, Utils.toDIP(getContext(), 10));
        googleMap.setOnCameraMoveListener(new GoogleMap.OnCameraMoveListener() {
            @Override
            public void onCameraMove() {
                double latitude = googleMap.getCameraPosition().target.latitude;
                double longitude = googleMap.getCameraPosition().target.longitude;
                newLatLng = new LatLng(latitude, longitude);
                // Any movement restarts the count and hides btnSet, so a position can be returned
                // only after the camera has settled and its address is shown.
                count = 0;
                txtDescription.setText("Loading...");
                btnSet.setVisibility(View.GONE);
            }
        });
        App.getCoordinate(new OnGetCoordinateListener() {
            @Override
            public void onLocation(CoordinateHelper.Coordinate coordinate) {
                // Seeds latLng with the device position and animates the camera there. The
                // animation fires camera-move events, so the ticks pick up its final target the
                // usual way.
                latLng = new LatLng(coordinate.getLatitude(), coordinate.getLongitude());
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 20));
                txtDescription.setText("Loading...");
            }
        });


    }


    // Swallow hardware keys so the screen can only be left via the app bar or the set button
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_CAMERA){
            return true;
        }
        if(keyCode == KeyEvent.KEYCODE_CALL){
            return true;
        }
        if(keyCode == KeyEvent.KEYCODE_BACK){
            return true;
        }
        if(keyCode == KeyEvent.KEYCODE_HOME){
            return true;
        }
        return false;
    }
}
