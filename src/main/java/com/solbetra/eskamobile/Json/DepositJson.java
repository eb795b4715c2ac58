/*
 * Holds a deposit request as eight string fields plus one FArModel and one FTransBankModel, each
 * with a plain getter and setter and no logic between them. Every string starts as an empty string
 * and both nested objects are created eagerly, so a freshly built instance returns non-null values
 * from every getter until a setter stores null.
 */
package com.solbetra.eskamobile.Json;

import com.solbetra.eskamobile.Model.FArModel;
import com.solbetra.eskamobile.Model.FTransBankModel;

public class DepositJson {
    private String IMEI = "";
    private String VERSION = "";
    private String PHOTO = "";
    private String PHOTONAME = "";
    private String SLSNO = "";
    private String DISTID = "";
    private String TRANSDATE = "";
    private String CLIENT_ID = "";

    /**
     * getFAR returns this same instance, so callers can fill the nested model in place without
     * calling setFAR.
     */
    private FArModel FAR = new FArModel();

    private FTransBankModel FTRANSBANK = new FTransBankModel();

    public String getCLIENT_ID() {
        return CLIENT_ID;
    }

    public String getDISTID() {
        return DISTID;
    }

    public FArModel getFAR() {
        return FAR;
    }

    public FTransBankModel getFTRANSBANK() {
        return FTRANSBANK;
    }

    public String getIMEI() {
        return IMEI;
    }

    public String getPHOTO() {
        return PHOTO;
    }

    public String getPHOTONAME() {
        return PHOTONAME;
    }

    public String getSLSNO() {
        return SLSNO;
    }

    public String getTRANSDATE() {
        return TRANSDATE;
    }

    public String getVERSION() {
        return VERSION;
    }

    public void setCLIENT_ID(String CLIENT_ID) {
        this.CLIENT_ID = CLIENT_ID;
    }

    public void setDISTID(String DISTID) {
        this.DISTID = DISTID;
    }

    public void setFAR(FArModel FAR) {
        this.FAR = FAR;
    }

    /**
     * Stores the caller's reference as is, not a copy; a null argument is accepted and then
     * returned by the getter.
     */
    public void setFTRANSBANK(FTransBankModel FTRANSBANK) {
        this.FTRANSBANK = FTRANSBANK;
    }

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public void setPHOTO(String PHOTO) {
        this.PHOTO = PHOTO;
    }

    public void setPHOTONAME(String PHOTONAME) {
        this.PHOTONAME = PHOTONAME;
    }

    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }

    public void setTRANSDATE(String TRANSDATE) {
        this.TRANSDATE = TRANSDATE;
    }

    public void setVERSION(String VERSION) {
        this.VERSION = VERSION;
    }
}
