/*
 * Holds one row of the RPT_VISIT_AN_D table in ESKA.db, exposing each annotated field through a
 * plain getter and setter. The row has an integer key, several 20-character codes, two time
 * strings, a product code with quantity and amount, and four one-character flags. ID, ID_HEADER,
 * QTY and AMOUNT are the only non-text columns. As in the other models, nothing here checks,
 * converts or derives any value.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "RPT_VISIT_AN_D")

public class RptVisitAnDModel {

    /**
     * ID is the single key field and defaults to 0, so instances not given an ID all share key
     * value 0.
     */
    @Column(primaryKey = true, type = FieldTypeEnum.INTEGER)
    private int ID = 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int ID_HEADER = 0;
    /**
     * RID, EID, BID, MUID and CUSTNO are all declared at 20 characters. This table stores none of
     * their name columns, unlike RPT_VISIT_AN_A.
     */
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String RID = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String EID = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String BID = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String MUID = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO = "";
    /**
     * TANGGAL is held as a 20-character string, not a date type.
     */
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String TANGGAL = "";
    /**
     * TIME_GO and TIME_IN are 30-character strings. Nothing here compares them or enforces any
     * order between them.
     */
    @Column(length = 30, type = FieldTypeEnum.NVARCHAR)
    private String TIME_GO = "";
    @Column(length = 30, type = FieldTypeEnum.NVARCHAR)
    private String TIME_IN = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String DOCNO = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String PCODE = "";
    @Column(length = 150, type = FieldTypeEnum.NVARCHAR)
    private String PCODENAME = "";
    /**
     * QTY and AMOUNT are set independently, and the class never computes one from the other. For
     * example, setQTY(3) leaves AMOUNT unchanged.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int QTY = 0;
    /**
     * The column is declared MONEY but the value is held as a Java double, so decimals are stored
     * as the nearest binary fraction. For example, 0.1 + 0.2 evaluates to 0.30000000000000004.
     */
    @Column(type = FieldTypeEnum.MONEY)
    private double AMOUNT = 0.0d;
    /**
     * F_BONUS, FLAG_KIRIM, FLAG_GIFT and FLAG_SAMPLE are each declared one character long and
     * default to "".
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String F_BONUS = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String TRX_TYPE = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_KIRIM = "";
    /**
     * CBY and MBY are 40-character strings that only callers fill in. No setter here updates them
     * as a side effect.
     */
    @Column(length = 40, type = FieldTypeEnum.NVARCHAR)
    private String CBY = "";
    @Column(length = 40, type = FieldTypeEnum.NVARCHAR)
    private String MBY = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_GIFT = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_SAMPLE = "";

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getID_HEADER() {
        return ID_HEADER;
    }

    public void setID_HEADER(int ID_HEADER) {
        this.ID_HEADER = ID_HEADER;
    }

    public String getRID() {
        return RID;
    }

    public void setRID(String RID) {
        this.RID = RID;
    }

    public String getEID() {
        return EID;
    }

    public void setEID(String EID) {
        this.EID = EID;
    }

    public String getBID() {
        return BID;
    }

    public void setBID(String BID) {
        this.BID = BID;
    }

    public String getMUID() {
        return MUID;
    }

    public void setMUID(String MUID) {
        this.MUID = MUID;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public String getTANGGAL() {
        return TANGGAL;
    }

    public void setTANGGAL(String TANGGAL) {
        this.TANGGAL = TANGGAL;
    }

    public String getTIME_GO() {
        return TIME_GO;
    }

    public void setTIME_GO(String TIME_GO) {
        this.TIME_GO = TIME_GO;
    }

    public String getTIME_IN() {
        return TIME_IN;
    }

    public void setTIME_IN(String TIME_IN) {
        this.TIME_IN = TIME_IN;
    }

    public String getDOCNO() {
        return DOCNO;
    }

    public void setDOCNO(String DOCNO) {
        this.DOCNO = DOCNO;
    }

    public String getPCODE() {
        return PCODE;
    }

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    public String getPCODENAME() {
        return PCODENAME;
    }

    public void setPCODENAME(String PCODENAME) {
        this.PCODENAME = PCODENAME;
    }

    public int getQTY() {
        return QTY;
    }

    public void setQTY(int QTY) {
        this.QTY = QTY;
    }

    public double getAMOUNT() {
        return AMOUNT;
    }

    /**
     * Any double is accepted, including negative values and NaN.
     */
    public void setAMOUNT(double AMOUNT) {
        this.AMOUNT = AMOUNT;
    }

    public String getF_BONUS() {
        return F_BONUS;
    }

    /**
     * The parameter name differs from the field only in case. The assignment therefore reaches the
     * field with or without this.
     */
    public void setF_BONUS(String f_bonus) {
        this.F_BONUS = f_bonus;
    }

    public String getTRX_TYPE() {
        return TRX_TYPE;
    }

    public void setTRX_TYPE(String trx_type) {
        this.TRX_TYPE = trx_type;
    }

    public String getFLAG_KIRIM() {
        return FLAG_KIRIM;
    }

    public void setFLAG_KIRIM(String FLAG_KIRIM) {
        this.FLAG_KIRIM = FLAG_KIRIM;
    }

    public String getCBY() {
        return CBY;
    }

    public void setCBY(String CBY) {
        this.CBY = CBY;
    }

    public String getMBY() {
        return MBY;
    }

    public void setMBY(String MBY) {
        this.MBY = MBY;
    }

    public String getFLAG_GIFT() {
        return FLAG_GIFT;
    }

    public void setFLAG_GIFT(String FLAG_GIFT) {
        this.FLAG_GIFT = FLAG_GIFT;
    }

    public String getFLAG_SAMPLE() {
        return FLAG_SAMPLE;
    }

    public void setFLAG_SAMPLE(String FLAG_SAMPLE) {
        this.FLAG_SAMPLE = FLAG_SAMPLE;
    }
}
