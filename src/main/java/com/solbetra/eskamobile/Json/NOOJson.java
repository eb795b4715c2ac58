/*
 * Gathers many String values and two nested customer structures into one mutable object. It holds
 * nine PHOTO…/PHOTONAME… pairs, two signature pairs, seventeen FOTO_ fields, the six request
 * values shared across this package, one FCustmstModel and a list of FCustmstNewBranchMaModel.
 * Every member is set and read on its own through its getter and setter. Nothing in the class ties
 * one field of a pair to the other, derives one value from another or needs any order of calls.
 */
package com.solbetra.eskamobile.Json;

import com.solbetra.eskamobile.Model.FCustmstModel;
import com.solbetra.eskamobile.Model.FCustmstNewBranchMaModel;

import java.util.ArrayList;

public class NOOJson {
    /**
     * IMEI, VERSION, SLSNO, DISTID, TRANSDATE and CLIENT_ID are the same six fields the other
     * request classes in this package carry. Like every String field here, each starts as an empty
     * string.
     */
    private String IMEI = "";
    private String VERSION = "";
    /**
     * PHOTO and PHOTONAME form the first of nine pairs whose names differ only by the NAME part.
     * The class keeps them as separate fields, so setting one leaves its partner unchanged. For
     * example, setPHOTO("x") with no setPHOTONAME call leaves PHOTONAME as "".
     */
    private String PHOTO = "";
    private String PHOTONAME = "";
    private String PHOTOINSIDE = "";
    private String PHOTONAMEINSIDE = "";
    private String PHOTOP = "";
    private String PHOTONAMEP = "";
    private String PHOTOOWNERKTP = "";
    private String PHOTONAMEOWNERKTP = "";
    private String PHOTOSM = "";
    private String PHOTONAMESM = "";
    private String PHOTOSMKTP = "";
    private String PHOTONAMESMKTP = "";
    private String PHOTOSTAMP = "";
    private String PHOTONAMESTAMP = "";
    private String PHOTOTAX = "";
    private String PHOTONAMETAX = "";
    private String PHOTOPKP = "";
    private String PHOTONAMEPKP = "";
    /**
     * OWNERSIG/OWNERSIGNAME and SMSIG/SMSIGNAME follow the same pattern as the photo pairs, with
     * the same lack of coupling between the two halves of each pair.
     */
    private String OWNERSIG = "";
    private String OWNERSIGNAME = "";
    private String SMSIG = "";
    private String SMSIGNAME = "";
    private String SLSNO = "";
    private String DISTID = "";
    private String TRANSDATE = "";
    private String CLIENT_ID = "";

    /**
     * The FOTO_ accessors appear above the fields they use. Java resolves fields anywhere in the
     * class body, so this order has no effect, and each FOTO_ field holds "" as soon as the object
     * is built.
     */
    public String getFOTO_OUTLETFRONTRIGHT() {
        return FOTO_OUTLETFRONTRIGHT;
    }

    /**
     * Like every setter in this class, this one assigns the argument directly, so passing null
     * makes the matching getter return null afterwards.
     */
    public void setFOTO_OUTLETFRONTRIGHT(String FOTO_OUTLETFRONTRIGHT) {
        this.FOTO_OUTLETFRONTRIGHT = FOTO_OUTLETFRONTRIGHT;
    }

    public String getFOTO_OUTLETFRONTLEFT() {
        return FOTO_OUTLETFRONTLEFT;
    }

    public void setFOTO_OUTLETFRONTLEFT(String FOTO_OUTLETFRONTLEFT) {
        this.FOTO_OUTLETFRONTLEFT = FOTO_OUTLETFRONTLEFT;
    }

    public String getFOTO_DISPLAY_IN_LEFT() {
        return FOTO_DISPLAY_IN_LEFT;
    }

    public void setFOTO_DISPLAY_IN_LEFT(String FOTO_DISPLAY_IN_LEFT) {
        this.FOTO_DISPLAY_IN_LEFT = FOTO_DISPLAY_IN_LEFT;
    }

    public String getFOTO_DISPLAY_IN_RIGHT() {
        return FOTO_DISPLAY_IN_RIGHT;
    }

    public void setFOTO_DISPLAY_IN_RIGHT(String FOTO_DISPLAY_IN_RIGHT) {
        this.FOTO_DISPLAY_IN_RIGHT = FOTO_DISPLAY_IN_RIGHT;
    }

    public String getFOTO_BACK_DISPLAY() {
        return FOTO_BACK_DISPLAY;
    }

    public void setFOTO_BACK_DISPLAY(String FOTO_BACK_DISPLAY) {
        this.FOTO_BACK_DISPLAY = FOTO_BACK_DISPLAY;
    }

    /**
     * FOTO_PHOTO_OWNER_SIGNATURE_FILE is a field separate from OWNERSIG and OWNERSIGNAME. Setting
     * any one of them never updates the others, so they can hold unrelated values.
     */
    public String getFOTO_PHOTO_OWNER_SIGNATURE_FILE() {
        return FOTO_PHOTO_OWNER_SIGNATURE_FILE;
    }

    public void setFOTO_PHOTO_OWNER_SIGNATURE_FILE(String FOTO_PHOTO_OWNER_SIGNATURE_FILE) {
        this.FOTO_PHOTO_OWNER_SIGNATURE_FILE = FOTO_PHOTO_OWNER_SIGNATURE_FILE;
    }

    public String getFOTO_SALESPHOTO() {
        return FOTO_SALESPHOTO;
    }

    public void setFOTO_SALESPHOTO(String FOTO_SALESPHOTO) {
        this.FOTO_SALESPHOTO = FOTO_SALESPHOTO;
    }

    public String getFOTO_SPALETTERPHOTO() {
        return FOTO_SPALETTERPHOTO;
    }

    public void setFOTO_SPALETTERPHOTO(String FOTO_SPALETTERPHOTO) {
        this.FOTO_SPALETTERPHOTO = FOTO_SPALETTERPHOTO;
    }

    public String getFOTO_NOSTAMPPHOTO() {
        return FOTO_NOSTAMPPHOTO;
    }

    public void setFOTO_NOSTAMPPHOTO(String FOTO_NOSTAMPPHOTO) {
        this.FOTO_NOSTAMPPHOTO = FOTO_NOSTAMPPHOTO;
    }

    public String getFOTO_STAMPNOTESAMEPHOTO() {
        return FOTO_STAMPNOTESAMEPHOTO;
    }

    public void setFOTO_STAMPNOTESAMEPHOTO(String FOTO_STAMPNOTESAMEPHOTO) {
        this.FOTO_STAMPNOTESAMEPHOTO = FOTO_STAMPNOTESAMEPHOTO;
    }

    public String getFOTO_CHANGECUSTOMERDATAPHOTO() {
        return FOTO_CHANGECUSTOMERDATAPHOTO;
    }

    public void setFOTO_CHANGECUSTOMERDATAPHOTO(String FOTO_CHANGECUSTOMERDATAPHOTO) {
        this.FOTO_CHANGECUSTOMERDATAPHOTO = FOTO_CHANGECUSTOMERDATAPHOTO;
    }

    public String getFOTO_OWNERSTATEMENTPHOTO() {
        return FOTO_OWNERSTATEMENTPHOTO;
    }

    public void setFOTO_OWNERSTATEMENTPHOTO(String FOTO_OWNERSTATEMENTPHOTO) {
        this.FOTO_OWNERSTATEMENTPHOTO = FOTO_OWNERSTATEMENTPHOTO;
    }

    /**
     * FOTO_KK through FOTO_SURATIZINUSAHA, like all the FOTO_ fields, have no PHOTONAME-style
     * partner. Each is a single String with no companion name field.
     */
    public String getFOTO_KK() {
        return FOTO_KK;
    }

    public void setFOTO_KK(String FOTO_KK) {
        this.FOTO_KK = FOTO_KK;
    }

    public String getFOTO_KETDOMISILI() {
        return FOTO_KETDOMISILI;
    }

    public void setFOTO_KETDOMISILI(String FOTO_KETDOMISILI) {
        this.FOTO_KETDOMISILI = FOTO_KETDOMISILI;
    }

    public String getFOTO_REKLISTRIK() {
        return FOTO_REKLISTRIK;
    }

    public void setFOTO_REKLISTRIK(String FOTO_REKLISTRIK) {
        this.FOTO_REKLISTRIK = FOTO_REKLISTRIK;
    }

    public String getFOTO_PBB() {
        return FOTO_PBB;
    }

    public void setFOTO_PBB(String FOTO_PBB) {
        this.FOTO_PBB = FOTO_PBB;
    }

    public String getFOTO_SURATIZINUSAHA() {
        return FOTO_SURATIZINUSAHA;
    }

    public void setFOTO_SURATIZINUSAHA(String FOTO_SURATIZINUSAHA) {
        this.FOTO_SURATIZINUSAHA = FOTO_SURATIZINUSAHA;
    }

    /**
     * Declares the seventeen FOTO_ fields. Each starts as "", so its getter returns an empty
     * string until the matching setter runs.
     */
    private String FOTO_OUTLETFRONTRIGHT = "";
    private String FOTO_OUTLETFRONTLEFT = "";
    private String FOTO_DISPLAY_IN_LEFT = "";
    private String FOTO_DISPLAY_IN_RIGHT = "";
    private String FOTO_BACK_DISPLAY = "";
    private String FOTO_PHOTO_OWNER_SIGNATURE_FILE = "";
    private String FOTO_SALESPHOTO = "";
    private String FOTO_SPALETTERPHOTO = "";
    private String FOTO_NOSTAMPPHOTO = "";
    private String FOTO_STAMPNOTESAMEPHOTO = "";
    private String FOTO_CHANGECUSTOMERDATAPHOTO = "";
    private String FOTO_OWNERSTATEMENTPHOTO = "";
    private String FOTO_KK = "";
    private String FOTO_KETDOMISILI = "";
    private String FOTO_REKLISTRIK = "";
    private String FOTO_PBB = "";
    private String FOTO_SURATIZINUSAHA = "";

    /**
     * A new FCustmstModel is created for each NOOJson, so getFCUSTMST returns a ready object.
     * Edits through that reference change this object's nested data directly.
     */
    private FCustmstModel FCUSTMST = new FCustmstModel();
    /**
     * Starts as an empty ArrayList rather than null. A caller can therefore add
     * FCustmstNewBranchMaModel entries through getFCUSTMSTMA without first calling the setter.
     */
    private ArrayList<FCustmstNewBranchMaModel>FCUSTMSTMA = new ArrayList<>();

    public String getCLIENT_ID() {
        return CLIENT_ID;
    }

    public String getDISTID() {
        return DISTID;
    }

    public FCustmstModel getFCUSTMST() {
        return FCUSTMST;
    }

    /**
     * Returns the live list, not a copy. Adding or removing entries through it changes what this
     * object holds.
     */
    public ArrayList<FCustmstNewBranchMaModel> getFCUSTMSTMA() {
        return FCUSTMSTMA;
    }

    public String getIMEI() {
        return IMEI;
    }

    /**
     * Getters return the stored reference. For String fields that value is immutable, so callers
     * cannot change this object's state through what a getter returns.
     */
    public String getOWNERSIG() {
        return OWNERSIG;
    }

    public String getOWNERSIGNAME() {
        return OWNERSIGNAME;
    }

    public String getPHOTO() {
        return PHOTO;
    }

    public String getPHOTOINSIDE() {
        return PHOTOINSIDE;
    }

    public String getPHOTONAME() {
        return PHOTONAME;
    }

    public String getPHOTONAMEINSIDE() {
        return PHOTONAMEINSIDE;
    }

    public String getPHOTONAMEOWNERKTP() {
        return PHOTONAMEOWNERKTP;
    }

    public String getPHOTONAMEP() {
        return PHOTONAMEP;
    }

    public String getPHOTONAMEPKP() {
        return PHOTONAMEPKP;
    }

    public String getPHOTONAMESM() {
        return PHOTONAMESM;
    }

    public String getPHOTONAMESMKTP() {
        return PHOTONAMESMKTP;
    }

    public String getPHOTONAMESTAMP() {
        return PHOTONAMESTAMP;
    }

    public String getPHOTONAMETAX() {
        return PHOTONAMETAX;
    }

    public String getPHOTOOWNERKTP() {
        return PHOTOOWNERKTP;
    }

    public String getPHOTOP() {
        return PHOTOP;
    }

    public String getPHOTOPKP() {
        return PHOTOPKP;
    }

    public String getPHOTOSM() {
        return PHOTOSM;
    }

    public String getPHOTOSMKTP() {
        return PHOTOSMKTP;
    }

    public String getPHOTOSTAMP() {
        return PHOTOSTAMP;
    }

    public String getPHOTOTAX() {
        return PHOTOTAX;
    }

    public String getSLSNO() {
        return SLSNO;
    }

    public String getSMSIG() {
        return SMSIG;
    }

    public String getSMSIGNAME() {
        return SMSIGNAME;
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

    /**
     * Replaces the nested customer object by reference. Later changes the caller makes to that
     * same FCustmstModel show up through getFCUSTMST too.
     */
    public void setFCUSTMST(FCustmstModel FCUSTMST) {
        this.FCUSTMST = FCUSTMST;
    }

    /**
     * Stores the caller's list itself, not a copy, so the caller and this object then share one
     * list. Passing null leaves getFCUSTMSTMA returning null.
     */
    public void setFCUSTMSTMA(ArrayList<FCustmstNewBranchMaModel> FCUSTMSTMA) {
        this.FCUSTMSTMA = FCUSTMSTMA;
    }

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    /**
     * setOWNERSIG changes only OWNERSIG. OWNERSIGNAME and FOTO_PHOTO_OWNER_SIGNATURE_FILE keep
     * whatever they held before.
     */
    public void setOWNERSIG(String OWNERSIG) {
        this.OWNERSIG = OWNERSIG;
    }

    public void setOWNERSIGNAME(String OWNERSIGNAME) {
        this.OWNERSIGNAME = OWNERSIGNAME;
    }

    /**
     * setPHOTO changes only PHOTO, and PHOTONAME keeps its previous value. A caller that reuses
     * one NOOJson for another record must set both halves, or an old name carries over.
     */
    public void setPHOTO(String PHOTO) {
        this.PHOTO = PHOTO;
    }

    public void setPHOTOINSIDE(String PHOTOINSIDE) {
        this.PHOTOINSIDE = PHOTOINSIDE;
    }

    public void setPHOTONAME(String PHOTONAME) {
        this.PHOTONAME = PHOTONAME;
    }

    public void setPHOTONAMEINSIDE(String PHOTONAMEINSIDE) {
        this.PHOTONAMEINSIDE = PHOTONAMEINSIDE;
    }

    public void setPHOTONAMEOWNERKTP(String PHOTONAMEOWNERKTP) {
        this.PHOTONAMEOWNERKTP = PHOTONAMEOWNERKTP;
    }

    public void setPHOTONAMEP(String PHOTONAMEP) {
        this.PHOTONAMEP = PHOTONAMEP;
    }

    public void setPHOTONAMEPKP(String PHOTONAMEPKP) {
        this.PHOTONAMEPKP = PHOTONAMEPKP;
    }

    public void setPHOTONAMESM(String PHOTONAMESM) {
        this.PHOTONAMESM = PHOTONAMESM;
    }

    public void setPHOTONAMESMKTP(String PHOTONAMESMKTP) {
        this.PHOTONAMESMKTP = PHOTONAMESMKTP;
    }

    public void setPHOTONAMESTAMP(String PHOTONAMESTAMP) {
        this.PHOTONAMESTAMP = PHOTONAMESTAMP;
    }

    public void setPHOTONAMETAX(String PHOTONAMETAX) {
        this.PHOTONAMETAX = PHOTONAMETAX;
    }

    public void setPHOTOOWNERKTP(String PHOTOOWNERKTP) {
        this.PHOTOOWNERKTP = PHOTOOWNERKTP;
    }

    public void setPHOTOP(String PHOTOP) {
        this.PHOTOP = PHOTOP;
    }

    public void setPHOTOPKP(String PHOTOPKP) {
        this.PHOTOPKP = PHOTOPKP;
    }

    public void setPHOTOSM(String PHOTOSM) {
        this.PHOTOSM = PHOTOSM;
    }

    public void setPHOTOSMKTP(String PHOTOSMKTP) {
        this.PHOTOSMKTP = PHOTOSMKTP;
    }

    public void setPHOTOSTAMP(String PHOTOSTAMP) {
        this.PHOTOSTAMP = PHOTOSTAMP;
    }

    public void setPHOTOTAX(String PHOTOTAX) {
        this.PHOTOTAX = PHOTOTAX;
    }

    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }

    /**
     * setSMSIG, like setOWNERSIG, updates just one half of its pair. SMSIGNAME stays as it was
     * until setSMSIGNAME is called.
     */
    public void setSMSIG(String SMSIG) {
        this.SMSIG = SMSIG;
    }

    public void setSMSIGNAME(String SMSIGNAME) {
        this.SMSIGNAME = SMSIGNAME;
    }

    public void setTRANSDATE(String TRANSDATE) {
        this.TRANSDATE = TRANSDATE;
    }

    /**
     * VERSION, like the other shared request values, accepts any String, including empty or null,
     * without checks.
     */
    public void setVERSION(String VERSION) {
        this.VERSION = VERSION;
    }


}
