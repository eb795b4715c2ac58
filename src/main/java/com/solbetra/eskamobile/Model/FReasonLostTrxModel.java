/*
 * Row holder for the FREASON_LOST_TRX table in ESKA.db, keyed on PROJECT_ID, TGL and CUSTNO
 * together, with non-key columns DEALER, BRAND, MODEL, ATTACHMENT, PRODUCT_SOURCE, the term, date
 * and payment fields, AWARD_TO, PRICE, QTY, TRANSACTION_SIGN and FREETEKS. Every string starts
 * empty and both numbers start at zero, so an unfilled instance holds no nulls. Getters and
 * setters only copy values in and out, with no check on length, format or range.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FREASON_LOST_TRX")
public class FReasonLostTrxModel
{
    /**
     * Field declarations are interleaved with their accessors across the class; the key is still
     * PROJECT_ID, TGL and CUSTNO, wherever each one appears.
     */
    @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String PROJECT_ID = "";

    public String getPROJECT_ID() {
        return PROJECT_ID;
    }

    public void setPROJECT_ID(String PROJECT_ID) {
        this.PROJECT_ID = PROJECT_ID;
    }

    /**
     * TGL holds up to 10 characters as text and is separate from TRANSACTION_DATE and
     * DELIVERY_DATE, which are free text of up to 50.
     */
    @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String TGL = "";

    public String getTGL() {
        return TGL;
    }

    public void setTGL(String TGL) {
        this.TGL = TGL;
    }

    /**
     * CUSTNO allows 25 characters here against 20 in FREASON_LOST, so a value that fits this table
     * may exceed that table's declared length.
     */
    @Column(length = 25, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String  CUSTNO = "";

    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String  DEALER = "";

    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String BRAND = "";

    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String  MODEL = "";

    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String  ATTACHMENT = "";

    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String PRODUCT_SOURCE= "";

    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String TERM_OF_DELIVERY = "";

    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String ULTIMATE_DESTINATION = "";

    /**
     * These dates are strings, so comparing or sorting them as text follows time order only when
     * every writer uses one zero-padded format with the largest unit first.
     */
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String TRANSACTION_DATE = "";

    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String DELIVERY_DATE = "";

    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String TERM_OF_PAYMENT = "";

    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String FINANCED_BY = "";

    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String AWARD_TO = "";

    /**
     * PRICE is a Java float declared with the MONEY type; a float keeps about seven significant
     * digits, so 12345678.9 is held as 12345679.0 before it goes anywhere.
     */
    @Column(length = 50, type = FieldTypeEnum.MONEY)
    private float PRICE = 0F;

    /**
     * QTY is an int, so it cannot hold more than 2,147,483,647 whatever the length attribute says.
     */
    @Column(length = 50, type = FieldTypeEnum.INTEGER)
    private int QTY = 0;

    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String TRANSACTION_SIGN = "";

    public String getCUSTNO() {
        return CUSTNO;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public String getAWARD_TO() {
        return AWARD_TO;
    }

    public void setAWARD_TO(String AWARD_TO) {
        this.AWARD_TO = AWARD_TO;
    }

    public String getFINANCED_BY() {
        return FINANCED_BY;
    }

    public void setFINANCED_BY(String FINANCED_BY) {
        this.FINANCED_BY = FINANCED_BY;
    }

    public String getTERM_OF_PAYMENT() {
        return TERM_OF_PAYMENT;
    }

    public void setTERM_OF_PAYMENT(String TERM_OF_PAYMENT) {
        this.TERM_OF_PAYMENT = TERM_OF_PAYMENT;
    }

    public float getPRICE() {
        return PRICE;
    }

    public void setPRICE(float PRICE) {
        this.PRICE = PRICE;
    }

    public int getQTY() {
        return QTY;
    }

    public void setQTY(int QTY) {
        this.QTY = QTY;
    }

    public String getTRANSACTION_SIGN() {
        return TRANSACTION_SIGN;
    }

    public void setTRANSACTION_SIGN(String TRANSACTION_SIGN) {
        this.TRANSACTION_SIGN = TRANSACTION_SIGN;
    }

    public String getTRANSACTION_DATE() {
        return TRANSACTION_DATE;
    }

    public void setTRANSACTION_DATE(String TRANSACTION_DATE) {
        this.TRANSACTION_DATE = TRANSACTION_DATE;
    }

    public String getDELIVERY_DATE() {
        return DELIVERY_DATE;
    }

    public void setDELIVERY_DATE(String DELIVERY_DATE) {
        this.DELIVERY_DATE = DELIVERY_DATE;
    }

    public String getDEALER() {
        return DEALER;
    }

    public void setDEALER(String DEALER) {
        this.DEALER = DEALER;
    }

    public String getBRAND() {
        return BRAND;
    }

    public void setBRAND(String BRAND) {
        this.BRAND = BRAND;
    }

    public String getMODEL() {
        return MODEL;
    }

    public void setMODEL(String MODEL) {
        this.MODEL = MODEL;
    }

    public String getATTACHMENT() {
        return ATTACHMENT;
    }

    public void setATTACHMENT(String ATTACHMENT) {
        this.ATTACHMENT = ATTACHMENT;
    }

    public String getPRODUCT_SOURCE() {
        return PRODUCT_SOURCE;
    }

    public void setPRODUCT_SOURCE(String PRODUCT_SOURCE) {
        this.PRODUCT_SOURCE = PRODUCT_SOURCE;
    }

    public String getTERM_OF_DELIVERY() {
        return TERM_OF_DELIVERY;
    }

    public void setTERM_OF_DELIVERY(String TERM_OF_DELIVERY) {
        this.TERM_OF_DELIVERY = TERM_OF_DELIVERY;
    }

    public String getULTIMATE_DESTINATION() {
        return ULTIMATE_DESTINATION;
    }

    public void setULTIMATE_DESTINATION(String ULTIMATE_DESTINATION) {
        this.ULTIMATE_DESTINATION = ULTIMATE_DESTINATION;
    }

    /**
     * FREETEKS is declared last and allows 100 characters, twice the 50 of the same-named field in
     * FREASON_LOST.
     */
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String FREETEKS = "";

    public String getFREETEKS() {
        return FREETEKS;
    }

    public void setFREETEKS(String FREETEKS) {
        this.FREETEKS = FREETEKS;
    }
}
