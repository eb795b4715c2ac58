package com.solbetra.eskamobile.Object;

/**
 * A point in decimal degrees, e.g. the salesman's position and a customer's, to measure between.
 */
public class LocationObject {
    private double latitude = 0;
    private double longitude = 0;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
