/*
 * Holder of four independent string fields with plain getters and setters, each starting as an
 * empty string.
 */
package com.solbetra.eskamobile.Json;

public class UploadDataDataResponseJson {
    private String TXT = "";
    private String GPS = "";
    private String ZIP = "";
    private String EDB = "";

    public String getEDB() {
        return EDB;
    }

    public String getGPS() {
        return GPS;
    }

    public String getTXT() {
        return TXT;
    }

    public String getZIP() {
        return ZIP;
    }

    /**
     * Each setter replaces the stored value outright; no field is checked against or derived from
     * another.
     */
    public void setEDB(String EDB) {
        this.EDB = EDB;
    }

    public void setGPS(String GPS) {
        this.GPS = GPS;
    }

    public void setTXT(String TXT) {
        this.TXT = TXT;
    }

    public void setZIP(String ZIP) {
        this.ZIP = ZIP;
    }
}
