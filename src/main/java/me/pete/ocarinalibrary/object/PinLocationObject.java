package me.pete.ocarinalibrary.object;

import com.google.android.gms.maps.model.LatLng;

/**
 * A place to pin on a map dialog: its position and the title shown on its marker.
 */
public class PinLocationObject {
    private final LatLng latLng;
    private final String title;

    public PinLocationObject(LatLng latLng, String title) {
        this.latLng = latLng;
        this.title = title;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public String getTitle() {
        return title;
    }
}
