/*
 * Collects settings through chained setters, each returning this builder, and reads them only when
 * show runs on the UI thread. showNow builds an AlertDialog from the stored fields, wraps a map
 * view in a 250 dp frame when the type is MAP and a pin is set, and then shows it. The map's
 * lifecycle is driven by hand: onCreate when it is made, onResume after the dialog shows, and
 * onPause and onDestroy when the dialog is dismissed. After showing, the positive button may be
 * held disabled for delayPositive milliseconds.
 */
package me.pete.ocarinalibrary.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import me.pete.ocarinalibrary.enumerator.DialogTypeEnum;
import me.pete.ocarinalibrary.listener.OnClickListener;
import me.pete.ocarinalibrary.object.PinLocationObject;

/**
 * Builder for an alert dialog with a title, a message and up to three buttons. The MAP type adds
 * a map with the pin location under the message. A button closes the dialog and then calls its
 * listener; a button without text is not shown.
 */
public class OcarinaDialog {

    /**
     * Supplies the context for the dialog and the map, and the UI thread to run on; nothing is
     * shown once it is finishing.
     */
    private final AppCompatActivity activity;
    private DialogTypeEnum viewType = DialogTypeEnum.BASIC;
    /**
     * True by default, so the back key can close the dialog without any button listener being
     * called.
     */
    private boolean cancelable = true;
    /**
     * Zero by default; only a value above zero holds the positive button back.
     */
    private long delayPositive;
    private String title, message, positiveText, negativeText, neutralText;
    /**
     * Any of these may stay null, in which case its button only closes the dialog.
     */
    private OnClickListener onPositiveClicked, onNegativeClicked, onNeutralClicked;
    private PinLocationObject pinLocation;
    private boolean usePolygonForMapDialog;

    public OcarinaDialog(AppCompatActivity activity) {
        this.activity = activity;
    }

    public OcarinaDialog setViewType(DialogTypeEnum viewType) {
        this.viewType = viewType;
        return this;
    }

    public OcarinaDialog cancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /**
     * The positive button stays disabled for this many milliseconds after the dialog shows.
     */
    public OcarinaDialog setDelayPositive(long delayPositive) {
        this.delayPositive = delayPositive;
        return this;
    }

    public OcarinaDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public OcarinaDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public OcarinaDialog setPositiveText(String positiveText) {
        this.positiveText = positiveText;
        return this;
    }

    public OcarinaDialog setNegativeText(String negativeText) {
        this.negativeText = negativeText;
        return this;
    }

    public OcarinaDialog setNeutralText(String neutralText) {
        this.neutralText = neutralText;
        return this;
    }

    public OcarinaDialog setOnPositiveClicked(OnClickListener onPositiveClicked) {
        this.onPositiveClicked = onPositiveClicked;
        return this;
    }

    public OcarinaDialog setOnNegativeClicked(OnClickListener onNegativeClicked) {
        this.onNegativeClicked = onNegativeClicked;
        return this;
    }

    public OcarinaDialog setOnNeutralClicked(OnClickListener onNeutralClicked) {
        this.onNeutralClicked = onNeutralClicked;
        return this;
    }

    public OcarinaDialog setPinLocation(PinLocationObject pinLocation) {
        this.pinLocation = pinLocation;
        return this;
    }

    /**
     * For the MAP type: also draws the line from the device's last known position to the pin.
     */
    public OcarinaDialog setUsePolygonForMapDialog(boolean usePolygonForMapDialog) {
        this.usePolygonForMapDialog = usePolygonForMapDialog;
        return this;
    }

    /**
     * May be called from any thread; the dialog is built and shown on the UI thread.
     */
    public void show() {
        // runOnUiThread runs showNow at once when already on the UI thread and queues it
        // otherwise.
        activity.runOnUiThread(this::showNow);
    }

    private void showNow() {
        // A finishing activity can no longer host a new window, so the dialog is dropped without
        // notice.
        if (activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable);
        if (positiveText != null) {
            builder.setPositiveButton(positiveText, (dialog, which) -> click(onPositiveClicked));
        }
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, (dialog, which) -> click(onNegativeClicked));
        }
        if (neutralText != null) {
            builder.setNeutralButton(neutralText, (dialog, which) -> click(onNeutralClicked));
        }

        MapView mapView = null;
        if (viewType == DialogTypeEnum.MAP && pinLocation != null) {
            try {
                mapView = createMapView();
            } catch (RuntimeException e) {
                // Without Google Play services there is no map; the message and buttons still show.
                Log.e("OcarinaDialog", e.toString());
            }
        }
        if (mapView != null) {
            FrameLayout frame = new FrameLayout(activity);
            // Converts 250 dp to pixels for this screen: at a density of 2.0 that is 500 px.
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 250, activity.getResources().getDisplayMetrics());
            frame.addView(mapView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            builder.setView(frame);
        }

        AlertDialog dialog = builder.create();
        // Copied to a final local because the lambda cannot capture mapView, which is assigned
        // twice above.
        if (mapView != null) {
            final MapView map = mapView;
            // Releases the map whenever the dialog goes away, whether by a button, the back key or
            // a dismiss from code.
            dialog.setOnDismissListener((DialogInterface d) -> {
                map.onPause();
                map.onDestroy();
            });
        }
        dialog.show();
        // The map only starts drawing once resumed, and resuming waits until the dialog is on
        // screen.
        if (mapView != null) {
            mapView.onResume();
        }

        // Read after show, since the dialog's buttons are only created when it first shows.
        Button positive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        if (positive != null && delayPositive > 0) {
            positive.setEnabled(false);
            // The button re-enables itself through its own message queue; for example, 3000 keeps
            // it off for three seconds.
            positive.postDelayed(() -> positive.setEnabled(true), delayPositive);
        }
    }

    private void click(OnClickListener listener) {
        if (listener != null) {
            listener.onClick();
        }
    }

    /**
     * onCreate must come before getMapAsync; markers are placed later, when the map is ready, from
     * the pin and device positions captured here.
     */
    private MapView createMapView() {
        MapView mapView = new MapView(activity);
        mapView.onCreate(null);
        final LatLng pin = pinLocation.getLatLng();
        // The device position is looked up once, at creation, and only when the line is wanted.
        final LatLng device = usePolygonForMapDialog ? lastKnownPosition() : null;
        mapView.getMapAsync(googleMap -> {
            googleMap.addMarker(new MarkerOptions().position(pin).title(pinLocation.getTitle()));
            if (device != null) {
                googleMap.addMarker(new MarkerOptions().position(device));
                googleMap.addPolyline(new PolylineOptions().add(device, pin).color(Color.RED));
            }
            // Centers on the pin at zoom 17, so a distant device position may fall outside the
            // view.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(pin, 17));
        });
        return mapView;
    }

    /**
     * Gives the newest last known fix among the enabled providers, or null when none is known.
     */
    private LatLng lastKnownPosition() {
        try {
            LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
            Location best = null;
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                // Keeps the most recent fix: a GPS fix at time 1000 loses to a network fix at time
                // 2000.
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
            return best == null ? null : new LatLng(best.getLatitude(), best.getLongitude());
        } catch (SecurityException e) {
            // Without location permission the map shows the pin only.
            return null;
        }
    }
}
