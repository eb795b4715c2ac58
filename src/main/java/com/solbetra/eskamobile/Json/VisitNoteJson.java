/*
 * A request body that pairs the sender's details with one FVISITNOTE row and up to three photos as
 * base64 strings. Callers fill it through setters; getFVISITNOTE is the only field that can be
 * read back.
 */
package com.solbetra.eskamobile.Json;

import com.solbetra.eskamobile.Model.FVisitNoteModel;

/**
 * Body of /api/v1/sendVisitNote: the FVISITNOTE row with its three photos in base64.
 */
public class VisitNoteJson {
    private String IMEI = "";
    private String VERSION = "";
    private String SLSNO = "";
    private String DISTID = "";
    private String TRANSDATE = "";
    private String CLIENT_ID = "";
    /**
     * Each photo defaults to an empty string, so a note with fewer than three photos leaves the
     * rest as "".
     */
    private String FOTO1 = "";
    private String FOTO2 = "";
    private String FOTO3 = "";
    /**
     * Null until setFVISITNOTE is called; the getter returns the same object, so changes made
     * through it change this body.
     */
    private FVisitNoteModel FVISITNOTE;

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public void setVERSION(String VERSION) {
        this.VERSION = VERSION;
    }

    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }

    public void setDISTID(String DISTID) {
        this.DISTID = DISTID;
    }

    public void setTRANSDATE(String TRANSDATE) {
        this.TRANSDATE = TRANSDATE;
    }

    public void setCLIENT_ID(String CLIENT_ID) {
        this.CLIENT_ID = CLIENT_ID;
    }

    public void setFOTO1(String FOTO1) {
        this.FOTO1 = FOTO1;
    }

    public void setFOTO2(String FOTO2) {
        this.FOTO2 = FOTO2;
    }

    public void setFOTO3(String FOTO3) {
        this.FOTO3 = FOTO3;
    }

    public FVisitNoteModel getFVISITNOTE() {
        return FVISITNOTE;
    }

    public void setFVISITNOTE(FVisitNoteModel FVISITNOTE) {
        this.FVISITNOTE = FVISITNOTE;
    }
}
