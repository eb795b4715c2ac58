/*
 * Holds four String values, DOCNO, CREATEDATE, APPROVEDATE and FLAG. It implements Serializable so
 * instances can pass through Java serialization.
 */
package com.solbetra.eskamobile.Json;

import java.io.Serializable;

public class GiftStatusResponseJson implements Serializable {
    /**
     * Every field is a String, which is itself Serializable, so the whole object serializes with
     * no other types involved. Each field defaults to an empty string.
     */
    private String DOCNO = "";
    private String CREATEDATE = "";
    private String APPROVEDATE = "";
    private String FLAG = "";

    public String getAPPROVEDATE() {
        return APPROVEDATE;
    }

    public String getCREATEDATE() {
        return CREATEDATE;
    }

    public String getDOCNO() {
        return DOCNO;
    }

    public String getFLAG() {
        return FLAG;
    }

    public void setAPPROVEDATE(String APPROVEDATE) {
        this.APPROVEDATE = APPROVEDATE;
    }

    public void setCREATEDATE(String CREATEDATE) {
        this.CREATEDATE = CREATEDATE;
    }

    public void setDOCNO(String DOCNO) {
        this.DOCNO = DOCNO;
    }

    public void setFLAG(String FLAG) {
        this.FLAG = FLAG;
    }
}
