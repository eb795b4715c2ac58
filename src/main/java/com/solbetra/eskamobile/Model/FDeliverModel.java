/*
 * Holds one row of the FDELIVER table in the ESKA.db database as a plain bean. The class-level
 * @Database and @Table annotations name the store and the table, and each field's @Column gives
 * its column type, its declared length and whether it is a key column. Six fields are marked
 * primaryKey = true: NOSEQ, DOCNO, SONO, CUSTNO, WAREHOUSE and TGL. Every field starts as an empty
 * string or zero, and each getter and setter reads or writes a single field with no checks,
 * conversion or shared state, so the calls may come in any order.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

/**
 * The database file name and the table name are plain string values, separate from the class name,
 * so renaming the class or its package leaves them as they are.
 */
@Database(name = "ESKA.db")
@Table(name = "FDELIVER")
public class FDeliverModel {
    /**
     * NOSEQ is the first of the six key columns. Four of them are declared here at the top, and
     * WAREHOUSE and TGL are declared near the end of the list.
     */
    @Column(primaryKey = true, length = 20, type = FieldTypeEnum.NVARCHAR)
    private String NOSEQ = "";
    @Column(primaryKey = true, length = 10, type = FieldTypeEnum.NVARCHAR)
    private String DOCNO = "";
    /**
     * SONO is declared with length 10 here. The FDELIVER_SP model declares its SONO with length
     * 20, so a value taken from that table can be longer than this column allows.
     */
    @Column(primaryKey = true, length = 10, type = FieldTypeEnum.NVARCHAR)
    private String SONO = "";
    /**
     * CUSTNO is declared with length 20, the same length it has in the FDELIVER_SP and
     * FDELIVER_NOTE_SFA models.
     */
    @Column(primaryKey = true, length = 20, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO = "";
    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String NOREF = "";
    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String NOPOL = "";
    /**
     * REASON is a short text column of length 4. REASON_AW and REASON_BCK further down are
     * declared with the same length.
     */
    @Column(length = 4, type = FieldTypeEnum.NVARCHAR)
    private String REASON = "";
    /**
     * FOTO and SIG are text columns of length 100, so they hold only whatever string a caller
     * sets. Nothing in this class reads or writes files.
     */
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String FOTO = "";
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String SIG = "";
    /**
     * LA and LG are stored as text of declared length 20, not as numbers. Any parsing of their
     * values is left to the code that uses them.
     */
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String LA = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String LG = "";
    @Column(length = 250, type = FieldTypeEnum.NVARCHAR)
    private String CUSTADD1 = "";
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String TYPE_PAYMENT = "";
    /**
     * FLAG_DISC is a one-character column, like FLAG_VERIFIKASI, FLAG_APPR and FLAG_DROP_POINT.
     * FLAG_VERIFIKASI_KA and FLAG_VERIFIKASI_BACK_KA further down are declared with length 10
     * instead.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_DISC = "";
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String TYPE_DOC = "";
    /**
     * KUBIKASI is the only field in this class declared as a FLOAT column. It is held as a Java
     * double that starts at 0.
     */
    @Column(length = 53, type = FieldTypeEnum.FLOAT)
    private double KUBIKASI = 0;
    /**
     * CREATEDATE is a plain string of declared length 50. Its format is whatever the caller sets,
     * because nothing here parses or checks it.
     */
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String CREATEDATE = "";
    @Column(type = FieldTypeEnum.INTEGER)
    private double SEQ = 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private double AMOUNT = 0;
    @Column(length = 30, type = FieldTypeEnum.NVARCHAR)
    private String INVNO = "";
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String FREETEXT = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_VERIFIKASI = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_APPR = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_DROP_POINT = "";
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String TYPE_SP = "";
    @Column(length = 30, type = FieldTypeEnum.NVARCHAR)
    private String OWNER_INV = "";
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String DEPARTMENT = "";
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_VERIFIKASI_KA = "";
    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String USER_APPROVE_KA = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String APPRDT_KA = "";
    /**
     * REASON_AW, FT_AW, FOTO_AW and SIG_AW have lengths 4, 100, 100 and 100. REASON_BCK, FT_BCK,
     * FOTO_BCK and SIG_BCK below use the same lengths in the same order.
     */
    @Column(length = 4, type = FieldTypeEnum.NVARCHAR)
    private String REASON_AW = "";
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String FT_AW = "";
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String FOTO_AW = "";
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String SIG_AW = "";
    /**
     * FLAG_VERIFIKASI_BACK_KA, USER_APPROVE_BACK_KA and APPRDT_BACK_KA have lengths 10, 15 and 20.
     * These match FLAG_VERIFIKASI_KA, USER_APPROVE_KA and APPRDT_KA above.
     */
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_VERIFIKASI_BACK_KA = "";
    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String USER_APPROVE_BACK_KA = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String APPRDT_BACK_KA = "";
    @Column(length = 4, type = FieldTypeEnum.NVARCHAR)
    private String REASON_BCK = "";
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String FT_BCK = "";
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String FOTO_BCK = "";
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String SIG_BCK = "";
    /**
     * DROP_POINT is a text column of length 100. It is separate from the one-character
     * FLAG_DROP_POINT, and setting one does not change the other.
     */
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String DROP_POINT = "";
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String OWNER_DOC = "";
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String REAL_OWNER = "";
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String TYPE_PENGIRIMAN = "";
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String TYPE_DOC_DEL = "";
    /**
     * WAREHOUSE is a key column of declared length 50, even though it comes after the non-key
     * fields. The primaryKey flag marks it as a key, not its place in the list. FDELIVER_SP
     * declares its WAREHOUSE with length 100.
     */
    @Column(primaryKey = true, length = 50, type = FieldTypeEnum.NVARCHAR)
    private String WAREHOUSE = "";
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String TGL_DUEDATE = "";
    /**
     * TGL is the sixth key column, with length 10. TGL_DUEDATE just above has the same length but
     * is not part of the key.
     */
    @Column(primaryKey = true, length = 10, type = FieldTypeEnum.NVARCHAR)
    private String TGL = "";
    /**
     * CONDITION is the last declared column. It is a text column of length 10 and starts as an
     * empty string, like the other text fields.
     */
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String CONDITION = "";


    /**
     * The getters are listed in alphabetical order of field name, not in declaration order. Each
     * returns its field as stored, so a fresh instance gives "" for every text field and 0 for
     * KUBIKASI, SEQ and AMOUNT.
     */
    public double getAMOUNT() {
        return AMOUNT;
    }

    public String getAPPRDT_BACK_KA() {
        return APPRDT_BACK_KA;
    }

    public String getAPPRDT_KA() {
        return APPRDT_KA;
    }

    public String getCONDITION() {
        return CONDITION;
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

    /**
     * NOSEQ is a key field, as are DOCNO, SONO, CUSTNO, WAREHOUSE and TGL. Their getters work the
     * same way as the others.
     */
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

    public String getTGL() {
        return TGL;
    }

    public String getTGL_DUEDATE() {
        return TGL_DUEDATE;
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
     * The setters are also alphabetical. Each assigns its argument with no trimming, no length
     * check and no null check, so a string longer than the declared length, or a null, is kept
     * exactly as given.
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

    public void setCONDITION(String CONDITION) {
        this.CONDITION = CONDITION;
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
     * Changing NOSEQ, or any other key field, on an existing object changes the key values that
     * object carries. This class does not keep the previous values anywhere.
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

    public void setTGL(String TGL) {
        this.TGL = TGL;
    }

    public void setTGL_DUEDATE(String TGL_DUEDATE) {
        this.TGL_DUEDATE = TGL_DUEDATE;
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
     * setWAREHOUSE replaces one of the key values. As with the other setters, an empty string
     * stays a valid value and no default is restored.
     */
    public void setWAREHOUSE(String WAREHOUSE) {
        this.WAREHOUSE = WAREHOUSE;
    }

}
