/*
 * Declares one row of the FPROJECT table in ESKA.db as a plain object. The class annotations name
 * the database and the table, and each field's @Column gives its length, its NVARCHAR type and
 * whether it is a key column. Four fields, PROJECT_ID, SLSNO, TGL and CUSTNO, are flagged
 * primaryKey, so together they form a composite key; every other column is ordinary data. Every
 * field is a String that starts as the empty string, and the accessors only read or assign a
 * field, so a new object reads back as all empty strings until its setters fill it. The class
 * never reads its own annotations; they are metadata carried on the type.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

/**
 * Both annotations sit on the class, so the database name and the table name are fixed for the
 * type, not for each instance; each of the model classes here names the same ESKA.db.
 */
@Database(name = "ESKA.db")
@Table(name="FPROJECT")
public class FProjectModel {
    /**
     * First of four primaryKey columns: a row is identified only by the combination of PROJECT_ID,
     * SLSNO, TGL and CUSTNO, so two objects that agree on all four carry the same key even if
     * every other field differs.
     */
    @Column(primaryKey = true, length = 20,type = FieldTypeEnum.NVARCHAR)
    private String PROJECT_ID = "";
    @Column(primaryKey = true, length = 20,type = FieldTypeEnum.NVARCHAR)
    private String SLSNO = "";
    @Column(primaryKey = true, length = 20,type = FieldTypeEnum.NVARCHAR)
    private String TGL = "";
    /**
     * Last of the key columns; all four key columns share length 20.
     */
    @Column(primaryKey = true, length = 20,type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO = "";
    /**
     * POSITION allows 25 characters, and every field after it through COMPT is declared with
     * length 10.
     */
    @Column(length = 25,type = FieldTypeEnum.NVARCHAR)
    private String POSITION = "";
    @Column(length = 10,type = FieldTypeEnum.NVARCHAR)
    private String PLACE_VISIT = "";
    @Column(length = 10,type = FieldTypeEnum.NVARCHAR)
    private String CUSTOMER_STS = "";
    @Column(length = 10,type = FieldTypeEnum.NVARCHAR)
    private String CALL_STS = "";
    @Column(length = 10,type = FieldTypeEnum.NVARCHAR)
    private String SEGMENT = "";
    @Column(length = 10,type = FieldTypeEnum.NVARCHAR)
    private String AXLE = "";
    @Column(length = 10,type = FieldTypeEnum.NVARCHAR)
    private String TYPE = "";
    @Column(length = 10,type = FieldTypeEnum.NVARCHAR)
    private String ATTACHMENT = "";
    /**
     * JAN through DEC are twelve separate columns of the same shape, each NVARCHAR of length 10;
     * no array or loop ties them together, so each one has its own getter and setter.
     */
    @Column(length = 10,type = FieldTypeEnum.NVARCHAR)
    private String JAN = "";
    @Column(length = 10,type = FieldTypeEnum.NVARCHAR)
    private String FEB = "";
    @Column(length = 10,type = FieldTypeEnum.NVARCHAR)
    private String MAR = "";
    @Column(length = 10,type = FieldTypeEnum.NVARCHAR)
    private String APR = "";
    @Column(length = 10 ,type = FieldTypeEnum.NVARCHAR)
    private String MAY = "";
    @Column(length = 10 ,type = FieldTypeEnum.NVARCHAR)
    private String JUN = "";
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String JUL = "";
    @Column(length = 10,type = FieldTypeEnum.NVARCHAR)
    private String AUG = "";
    @Column(length = 10,type = FieldTypeEnum.NVARCHAR)
    private String SEP = "";
    @Column(length = 10,type = FieldTypeEnum.NVARCHAR)
    private String OCT = "";
    @Column(length = 10,type = FieldTypeEnum.NVARCHAR)
    private String NOV = "";
    @Column(length = 10,type = FieldTypeEnum.NVARCHAR)
    private String DEC = "";
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String DP_STS = "";
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String BLC_STS = "";
    @Column(length = 10,type = FieldTypeEnum.NVARCHAR)
    private String PROD_AV = "";
    @Column(length = 10,type = FieldTypeEnum.NVARCHAR)
    private String REASON_LOST = "";
    @Column(length = 10,type = FieldTypeEnum.NVARCHAR)
    private String LOST_TO = "";
    @Column(length = 10,type = FieldTypeEnum.NVARCHAR)
    private String COMPT = "";
    /**
     * REMARK allows 30 characters, three times the length-10 columns around it.
     */
    @Column(length =30,type = FieldTypeEnum.NVARCHAR)
    private String REMARK = "";
    /**
     * FLAG_DEAL is declared with length 1, so the column holds a single character; until it is
     * set, it holds the empty string rather than any flag character.
     */
    @Column(length = 1,type = FieldTypeEnum.NVARCHAR)
    private String FLAG_DEAL = "";
    /**
     * From here to the end, columns are declared with length 100, except FOTO_PM and FT_PV, which
     * allow 255.
     */
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String STATUS_LAHAN = "";
    @Column(length = 255, type = FieldTypeEnum.NVARCHAR)
    private String FOTO_PM = "";
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String FOTO_LS = "";
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String FREETEKS = "";
    /**
     * TGL_CALLSTS is a plain String like TGL; no date type or format is enforced in this class,
     * and its setter accepts any text.
     */
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String TGL_CALLSTS = "";
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String CCONTACT = "";
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String CPHONE = "";
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNAME = "";
    @Column(length = 255, type = FieldTypeEnum.NVARCHAR)
    private String FT_PV = "";
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String FT_CS = "";
    /**
     * ESTIMASI_DATE and ESTIMASI_NILAI are stored as text like every other column, so any date or
     * arithmetic handling must parse them first.
     */
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String ESTIMASI_DATE = "";
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String ESTIMASI_NILAI = "";
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String PROJECT_NAME = "";
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String PROJECT_LOC = "";
    /**
     * CALL_VIDIO, CALL_AUDIO, CALL_FOTO, CALL_TEXT and CALL_SIG are five independent length-100
     * text columns; nothing here links one to another.
     */
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String CALL_VIDIO = "";
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String CALL_AUDIO = "";
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String CALL_FOTO = "";
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String CALL_TEXT = "";
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String CALL_SIG = "";

    /**
     * The constructor does no work itself; the field initialisers have already set every column to
     * "", so a new FProjectModel has no null fields and, for example, getREMARK() returns ""
     * rather than null.
     */
    public FProjectModel(){

    }
    /**
     * Getters are listed alphabetically by field name, not in declaration order. Each returns the
     * stored reference unchanged, so a null passed to a setter comes back as null.
     */
    public String getAPR() {
        return APR;
    }
    public String getATTACHMENT() {
        return ATTACHMENT;
    }
    public String getAUG() {
        return AUG;
    }
    public String getAXLE() {
        return AXLE;
    }
    public String getBLC_STS() {
        return BLC_STS;
    }
    public String getCALL_AUDIO() {
        return CALL_AUDIO;
    }
    public String getCALL_FOTO() {
        return CALL_FOTO;
    }
    public String getCALL_SIG() {
        return CALL_SIG;
    }
    public String getCALL_STS() {
        return CALL_STS;
    }
    public String getCALL_TEXT() {
        return CALL_TEXT;
    }
    public String getCALL_VIDIO() {
        return CALL_VIDIO;
    }
    public String getCCONTACT() {
        return CCONTACT;
    }
    public String getCOMPT() {
        return COMPT;
    }
    public String getCPHONE() {
        return CPHONE;
    }
    public String getCUSTNAME() {
        return CUSTNAME;
    }
    public String getCUSTNO() {
        return CUSTNO;
    }
    public String getCUSTOMER_STS() {
        return CUSTOMER_STS;
    }
    public String getDEC() {
        return DEC;
    }
    public String getDP_STS() {
        return DP_STS;
    }
    public String getESTIMASI_DATE() {
        return ESTIMASI_DATE;
    }
    public String getESTIMASI_NILAI() {
        return ESTIMASI_NILAI;
    }
    public String getFEB() {
        return FEB;
    }
    public String getFLAG_DEAL() {
        return FLAG_DEAL;
    }
    public String getFOTO_LS() {
        return FOTO_LS;
    }
    public String getFOTO_PM() {
        return FOTO_PM;
    }
    public String getFREETEKS() {
        return FREETEKS;
    }
    public String getFT_CS() {
        return FT_CS;
    }
    public String getFT_PV() {
        return FT_PV;
    }
    public String getJAN() {
        return JAN;
    }
    public String getJUL() {
        return JUL;
    }
    public String getJUN() {
        return JUN;
    }
    public String getLOST_TO() {
        return LOST_TO;
    }
    public String getMAR() {
        return MAR;
    }
    public String getMAY() {
        return MAY;
    }
    public String getNOV() {
        return NOV;
    }
    public String getOCT() {
        return OCT;
    }
    public String getPLACE_VISIT() {
        return PLACE_VISIT;
    }
    public String getPOSITION() {
        return POSITION;
    }
    public String getPROD_AV() {
        return PROD_AV;
    }
    public String getPROJECT_ID() {
        return PROJECT_ID;
    }
    public String getPROJECT_LOC() {
        return PROJECT_LOC;
    }
    public String getPROJECT_NAME() {
        return PROJECT_NAME;
    }
    public String getREASON_LOST() {
        return REASON_LOST;
    }
    public String getREMARK() {
        return REMARK;
    }
    public String getSEGMENT() {
        return SEGMENT;
    }
    public String getSEP() {
        return SEP;
    }
    public String getSLSNO() {
        return SLSNO;
    }
    public String getSTATUS_LAHAN() {
        return STATUS_LAHAN;
    }
    public String getTGL() {
        return TGL;
    }
    public String getTGL_CALLSTS() {
        return TGL_CALLSTS;
    }
    public String getTYPE() {
        return TYPE;
    }
    public void setAPR(String APR) {
        this.APR = APR;
    }
    public void setATTACHMENT(String ATTACHMENT) {
        this.ATTACHMENT = ATTACHMENT;
    }
    public void setAUG(String AUG) {
        this.AUG = AUG;
    }
    public void setAXLE(String AXLE) {
        this.AXLE = AXLE;
    }
    public void setBLC_STS(String BLC_STS) {
        this.BLC_STS = BLC_STS;
    }
    public void setCALL_AUDIO(String CALL_AUDIO) {
        this.CALL_AUDIO = CALL_AUDIO;
    }
    public void setCALL_FOTO(String CALL_FOTO) {
        this.CALL_FOTO = CALL_FOTO;
    }
    public void setCALL_SIG(String CALL_SIG) {
        this.CALL_SIG = CALL_SIG;
    }
    public void setCALL_STS(String CALL_STS) {
        this.CALL_STS = CALL_STS;
    }
    public void setCALL_TEXT(String CALL_TEXT) {
        this.CALL_TEXT = CALL_TEXT;
    }
    public void setCALL_VIDIO(String CALL_VIDIO) {
        this.CALL_VIDIO = CALL_VIDIO;
    }
    public void setCCONTACT(String CCONTACT) {
        this.CCONTACT = CCONTACT;
    }
    public void setCOMPT(String COMPT) {
        this.COMPT = COMPT;
    }
    public void setCPHONE(String CPHONE) {
        this.CPHONE = CPHONE;
    }
    public void setCUSTNAME(String CUSTNAME) {
        this.CUSTNAME = CUSTNAME;
    }
    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }
    public void setCUSTOMER_STS(String CUSTOMER_STS) {
        this.CUSTOMER_STS = CUSTOMER_STS;
    }
    public void setDEC(String DEC) {
        this.DEC = DEC;
    }
    public void setDP_STS(String DP_STS) {
        this.DP_STS = DP_STS;
    }
    public void setESTIMASI_DATE(String ESTIMASI_DATE) {
        this.ESTIMASI_DATE = ESTIMASI_DATE;
    }
    public void setESTIMASI_NILAI(String ESTIMASI_NILAI) {
        this.ESTIMASI_NILAI = ESTIMASI_NILAI;
    }
    public void setFEB(String FEB) {
        this.FEB = FEB;
    }
    public void setFLAG_DEAL(String FLAG_DEAL) {
        this.FLAG_DEAL = FLAG_DEAL;
    }
    public void setFOTO_LS(String FOTO_LS) {
        this.FOTO_LS = FOTO_LS;
    }
    public void setFOTO_PM(String FOTO_PM) {
        this.FOTO_PM = FOTO_PM;
    }
    public void setFREETEKS(String FREETEKS) {
        this.FREETEKS = FREETEKS;
    }
    public void setFT_CS(String FT_CS) {
        this.FT_CS = FT_CS;
    }
    public void setFT_PV(String FT_PV) {
        this.FT_PV = FT_PV;
    }
    public void setJAN(String JAN) {
        this.JAN = JAN;
    }
    public void setJUL(String JUL) {
        this.JUL = JUL;
    }
    public void setJUN(String JUN) {
        this.JUN = JUN;
    }
    public void setLOST_TO(String LOST_TO) {
        this.LOST_TO = LOST_TO;
    }
    public void setMAR(String MAR) {
        this.MAR = MAR;
    }
    public void setMAY(String MAY) {
        this.MAY = MAY;
    }
    public void setNOV(String NOV) {
        this.NOV = NOV;
    }
    public void setOCT(String OCT) {
        this.OCT = OCT;
    }
    public void setPLACE_VISIT(String PLACE_VISIT) {
        this.PLACE_VISIT = PLACE_VISIT;
    }
    public void setPOSITION(String POSITION) {
        this.POSITION = POSITION;
    }
    public void setPROD_AV(String PROD_AV) {
        this.PROD_AV = PROD_AV;
    }
    /**
     * setPROJECT_ID, setSLSNO, setTGL and setCUSTNO are the only setters that change the composite
     * key value, so calling one of them makes the object carry a different key.
     */
    public void setPROJECT_ID(String PROJECT_ID) {
        this.PROJECT_ID = PROJECT_ID;
    }
    public void setPROJECT_LOC(String PROJECT_LOC) {
        this.PROJECT_LOC = PROJECT_LOC;
    }
    public void setPROJECT_NAME(String PROJECT_NAME) {
        this.PROJECT_NAME = PROJECT_NAME;
    }
    public void setREASON_LOST(String REASON_LOST) {
        this.REASON_LOST = REASON_LOST;
    }
    public void setREMARK(String REMARK) {
        this.REMARK = REMARK;
    }
    public void setSEGMENT(String SEGMENT) {
        this.SEGMENT = SEGMENT;
    }
    public void setSEP(String SEP) {
        this.SEP = SEP;
    }
    /**
     * SLSNO is a key column of length 20 here, while FPromoDispModel declares its SLSNO key with
     * length 50 and FQROthersTrxModel with 30.
     */
    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }
    public void setSTATUS_LAHAN(String STATUS_LAHAN) {
        this.STATUS_LAHAN = STATUS_LAHAN;
    }
    /**
     * Because nothing trims or normalises TGL, key values must match exactly; "x" and "x " would
     * be two different keys.
     */
    public void setTGL(String TGL) {
        this.TGL = TGL;
    }
    public void setTGL_CALLSTS(String TGL_CALLSTS) {
        this.TGL_CALLSTS = TGL_CALLSTS;
    }
    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }
}
