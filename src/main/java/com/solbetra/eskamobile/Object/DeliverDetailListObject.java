/*
 * Bundles a large set of values for one DOCNO, as Strings plus three doubles, each exposed through
 * an unchecked getter and setter. The class holds no logic. Flags, dates, reasons and the text
 * fields FOTO and SIG are stored exactly as passed, so their formats and allowed values are fixed
 * by whoever fills and reads the object. Getters and setters can be called in any order, and an
 * object read before any setter runs yields "" for every String and 0 for every number.
 */
package com.solbetra.eskamobile.Object;

public class DeliverDetailListObject {
    /**
     * NOSEQ is a String and SEQ a double, and nothing keeps them in step: setting NOSEQ to "2"
     * leaves SEQ at 0.
     */
    private String NOSEQ="",DOCNO="",SONO="",CUSTNO="",NOREF="",KET="",NOPOL="",REASON="",FOTO="",SIG="",LA="";
    /**
     * CREATEDATE is plain text with no parsing. Comparing two values therefore orders them by
     * characters, which matches time order only if every caller writes the same zero-padded
     * format.
     */
    private String LG="",CUSTADD1="",TYPE_PAYMENT="",FLAG_DISC="",TYPE_DOC="",CREATEDATE="",INVNO="",FLAG_APPR="";
    /**
     * The flag fields are Strings. A test such as CONST.equals(getFLAG_VERIFIKASI()) is false both
     * on the default "" and on null, while getFLAG_VERIFIKASI().equals(CONST) throws
     * NullPointerException if a setter stored null.
     */
    private String FREETEXT="",FLAG_VERIFIKASI="",FLAG_DROP_POINT="",TYPE_SP="",OWNER_INV="",DEPARTMENT="";
    /**
     * REASON, FOTO and SIG, together with FT_AW and FT_BCK, recur as separate groups marked by the
     * suffixes _AW and _BCK. Each setter touches only its own field, so filling one group leaves
     * the others at "".
     */
    private String FLAG_VERIFIKASI_KA="",USER_APPROVE_KA="",APPRDT_KA="",REASON_AW="",FT_AW="",FOTO_AW="",SIG_AW="";
    /**
     * The _KA and _BACK_KA sets each hold a FLAG_VERIFIKASI, a USER_APPROVE and an APPRDT value.
     * They are independent, so setting one set neither clears nor copies the other.
     */
    private String FLAG_VERIFIKASI_BACK_KA="",USER_APPROVE_BACK_KA="",APPRDT_BACK_KA="",REASON_BCK="",FT_BCK="",FOTO_BCK="";
    /**
     * OWNER_DOC, OWNER_INV and REAL_OWNER are three separate Strings. No code here picks one over
     * another, so the caller decides which one applies.
     */
    private String SIG_BCK="",DROP_POINT="",OWNER_DOC="",REAL_OWNER="",TYPE_PENGIRIMAN="",TYPE_DOC_DEL="",WAREHOUSE="";
    private String FLAG_VERIFIKASI_KG="";
    /**
     * KUBIKASI, SEQ and AMOUNT start at 0 and are never derived from other fields, so AMOUNT is
     * not recomputed when any other value changes.
     */
    private double KUBIKASI = 0,SEQ = 0 , AMOUNT = 0;

    public double getAMOUNT() {
        return AMOUNT;
    }

    public String getAPPRDT_BACK_KA() {
        return APPRDT_BACK_KA;
    }

    public String getAPPRDT_KA() {
        return APPRDT_KA;
    }

    public String getCREATEDATE() {
        return CREATEDATE;
    }

    public String getCUSTADD1() {
        return CUSTADD1;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getDEPARTMENT() {
        return DEPARTMENT;
    }

    public String getDOCNO() {
        return DOCNO;
    }

    public String getDROP_POINT() {
        return DROP_POINT;
    }

    public String getFLAG_APPR() {
        return FLAG_APPR;
    }

    public String getFLAG_DISC() {
        return FLAG_DISC;
    }

    public String getFLAG_DROP_POINT() {
        return FLAG_DROP_POINT;
    }

    public String getFLAG_VERIFIKASI() {
        return FLAG_VERIFIKASI;
    }

    public String getFLAG_VERIFIKASI_BACK_KA() {
        return FLAG_VERIFIKASI_BACK_KA;
    }

    public String getFLAG_VERIFIKASI_KA() {
        return FLAG_VERIFIKASI_KA;
    }

    public String getFLAG_VERIFIKASI_KG() {
        return FLAG_VERIFIKASI_KG;
    }

    public String getFOTO() {
        return FOTO;
    }

    public String getFOTO_AW() {
        return FOTO_AW;
    }

    public String getFOTO_BCK() {
        return FOTO_BCK;
    }

    public String getFREETEXT() {
        return FREETEXT;
    }

    public String getFT_AW() {
        return FT_AW;
    }

    public String getFT_BCK() {
        return FT_BCK;
    }

    public String getINVNO() {
        return INVNO;
    }

    public String getKET() {
        return KET;
    }

    public double getKUBIKASI() {
        return KUBIKASI;
    }

    public String getLA() {
        return LA;
    }

    public String getLG() {
        return LG;
    }

    public String getNOPOL() {
        return NOPOL;
    }

    public String getNOREF() {
        return NOREF;
    }

    public String getNOSEQ() {
        return NOSEQ;
    }

    public String getOWNER_DOC() {
        return OWNER_DOC;
    }

    public String getOWNER_INV() {
        return OWNER_INV;
    }

    public String getREAL_OWNER() {
        return REAL_OWNER;
    }

    public String getREASON() {
        return REASON;
    }

    public String getREASON_AW() {
        return REASON_AW;
    }

    public String getREASON_BCK() {
        return REASON_BCK;
    }

    public double getSEQ() {
        return SEQ;
    }

    public String getSIG() {
        return SIG;
    }

    public String getSIG_AW() {
        return SIG_AW;
    }

    public String getSIG_BCK() {
        return SIG_BCK;
    }

    public String getSONO() {
        return SONO;
    }

    public String getTYPE_DOC() {
        return TYPE_DOC;
    }

    public String getTYPE_DOC_DEL() {
        return TYPE_DOC_DEL;
    }

    public String getTYPE_PAYMENT() {
        return TYPE_PAYMENT;
    }

    public String getTYPE_PENGIRIMAN() {
        return TYPE_PENGIRIMAN;
    }

    public String getTYPE_SP() {
        return TYPE_SP;
    }

    public String getUSER_APPROVE_BACK_KA() {
        return USER_APPROVE_BACK_KA;
    }

    public String getUSER_APPROVE_KA() {
        return USER_APPROVE_KA;
    }

    public String getWAREHOUSE() {
        return WAREHOUSE;
    }

    /**
     * Accepts any double, including negatives, NaN and infinity. If NaN is stored, every later <,
     * > or == comparison on AMOUNT is false.
     */
    public void setAMOUNT(double AMOUNT) {
        this.AMOUNT = AMOUNT;
    }

    public void setAPPRDT_BACK_KA(String APPRDT_BACK_KA) {
        this.APPRDT_BACK_KA = APPRDT_BACK_KA;
    }

    public void setAPPRDT_KA(String APPRDT_KA) {
        this.APPRDT_KA = APPRDT_KA;
    }

    public void setCREATEDATE(String CREATEDATE) {
        this.CREATEDATE = CREATEDATE;
    }

    public void setCUSTADD1(String CUSTADD1) {
        this.CUSTADD1 = CUSTADD1;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setDEPARTMENT(String DEPARTMENT) {
        this.DEPARTMENT = DEPARTMENT;
    }

    public void setDOCNO(String DOCNO) {
        this.DOCNO = DOCNO;
    }

    public void setDROP_POINT(String DROP_POINT) {
        this.DROP_POINT = DROP_POINT;
    }

    public void setFLAG_APPR(String FLAG_APPR) {
        this.FLAG_APPR = FLAG_APPR;
    }

    public void setFLAG_DISC(String FLAG_DISC) {
        this.FLAG_DISC = FLAG_DISC;
    }

    public void setFLAG_DROP_POINT(String FLAG_DROP_POINT) {
        this.FLAG_DROP_POINT = FLAG_DROP_POINT;
    }

    public void setFLAG_VERIFIKASI(String FLAG_VERIFIKASI) {
        this.FLAG_VERIFIKASI = FLAG_VERIFIKASI;
    }

    public void setFLAG_VERIFIKASI_BACK_KA(String FLAG_VERIFIKASI_BACK_KA) {
        this.FLAG_VERIFIKASI_BACK_KA = FLAG_VERIFIKASI_BACK_KA;
    }

    public void setFLAG_VERIFIKASI_KA(String FLAG_VERIFIKASI_KA) {
        this.FLAG_VERIFIKASI_KA = FLAG_VERIFIKASI_KA;
    }

    public void setFLAG_VERIFIKASI_KG(String FLAG_VERIFIKASI_KG) {
        this.FLAG_VERIFIKASI_KG = FLAG_VERIFIKASI_KG;
    }

    public void setFOTO(String FOTO) {
        this.FOTO = FOTO;
    }

    public void setFOTO_AW(String FOTO_AW) {
        this.FOTO_AW = FOTO_AW;
    }

    public void setFOTO_BCK(String FOTO_BCK) {
        this.FOTO_BCK = FOTO_BCK;
    }

    public void setFREETEXT(String FREETEXT) {
        this.FREETEXT = FREETEXT;
    }

    public void setFT_AW(String FT_AW) {
        this.FT_AW = FT_AW;
    }

    public void setFT_BCK(String FT_BCK) {
        this.FT_BCK = FT_BCK;
    }

    public void setINVNO(String INVNO) {
        this.INVNO = INVNO;
    }

    public void setKET(String KET) {
        this.KET = KET;
    }

    public void setKUBIKASI(double KUBIKASI) {
        this.KUBIKASI = KUBIKASI;
    }

    public void setLA(String LA) {
        this.LA = LA;
    }

    public void setLG(String LG) {
        this.LG = LG;
    }

    public void setNOPOL(String NOPOL) {
        this.NOPOL = NOPOL;
    }

    public void setNOREF(String NOREF) {
        this.NOREF = NOREF;
    }

    /**
     * Stores the text as given, with leading zeros kept, so "02" and "2" count as different
     * values.
     */
    public void setNOSEQ(String NOSEQ) {
        this.NOSEQ = NOSEQ;
    }

    public void setOWNER_DOC(String OWNER_DOC) {
        this.OWNER_DOC = OWNER_DOC;
    }

    public void setOWNER_INV(String OWNER_INV) {
        this.OWNER_INV = OWNER_INV;
    }

    public void setREAL_OWNER(String REAL_OWNER) {
        this.REAL_OWNER = REAL_OWNER;
    }

    public void setREASON(String REASON) {
        this.REASON = REASON;
    }

    public void setREASON_AW(String REASON_AW) {
        this.REASON_AW = REASON_AW;
    }

    public void setREASON_BCK(String REASON_BCK) {
        this.REASON_BCK = REASON_BCK;
    }

    /**
     * As a double, SEQ holds whole numbers exactly only up to 2^53. Beyond that, neighbouring
     * integers collapse to the same value.
     */
    public void setSEQ(double SEQ) {
        this.SEQ = SEQ;
    }

    public void setSIG(String SIG) {
        this.SIG = SIG;
    }

    public void setSIG_AW(String SIG_AW) {
        this.SIG_AW = SIG_AW;
    }

    public void setSIG_BCK(String SIG_BCK) {
        this.SIG_BCK = SIG_BCK;
    }

    public void setSONO(String SONO) {
        this.SONO = SONO;
    }

    public void setTYPE_DOC(String TYPE_DOC) {
        this.TYPE_DOC = TYPE_DOC;
    }

    public void setTYPE_DOC_DEL(String TYPE_DOC_DEL) {
        this.TYPE_DOC_DEL = TYPE_DOC_DEL;
    }

    public void setTYPE_PAYMENT(String TYPE_PAYMENT) {
        this.TYPE_PAYMENT = TYPE_PAYMENT;
    }

    public void setTYPE_PENGIRIMAN(String TYPE_PENGIRIMAN) {
        this.TYPE_PENGIRIMAN = TYPE_PENGIRIMAN;
    }

    public void setTYPE_SP(String TYPE_SP) {
        this.TYPE_SP = TYPE_SP;
    }

    public void setUSER_APPROVE_BACK_KA(String USER_APPROVE_BACK_KA) {
        this.USER_APPROVE_BACK_KA = USER_APPROVE_BACK_KA;
    }

    public void setUSER_APPROVE_KA(String USER_APPROVE_KA) {
        this.USER_APPROVE_KA = USER_APPROVE_KA;
    }

    /**
     * The value is stored untrimmed, so "A " and "A" differ when matched against another object's
     * WAREHOUSE.
     */
    public void setWAREHOUSE(String WAREHOUSE) {
        this.WAREHOUSE = WAREHOUSE;
    }
}
