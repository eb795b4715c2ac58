/*
 * Extends FDeliverDModel and overrides most of its accessors with versions backed by private
 * fields declared here. It also carries PCODENAME, QTY, REASON_PARTIAL, STAGING and TYPE_DOC,
 * whose accessors have no @Override. Code holding an FDeliverDModel reference dispatches to these
 * overrides, so it reads and writes the fields of this class. No override calls super, so whatever
 * state the superclass keeps under the same names is neither set nor read through these methods.
 * Nothing is computed: amounts, prices and quantities are stored exactly as given.
 */
package com.solbetra.eskamobile.Object;

import com.solbetra.eskamobile.Model.FDeliverDModel;

public class DeliveryDetailObject extends FDeliverDModel{
    /**
     * These default to "", so unset text reads as empty rather than null. REASON and
     * REASON_PARTIAL are separate fields, and setting one leaves the other unchanged.
     */
    private String NOSEQ = "",DOCNO = "",CUSTNO = "",INVNO = "",SONO = "",PCODE = "",PCODENAME = "",BATCH = "",WAREHOUSE = "",STAGING = "",REASON = "",REASON_PARTIAL = "";
    /**
     * UOM1 to UOM5 are five independent slots, and nothing requires them to be filled in order:
     * UOM3 can be set while UOM2 stays "".
     */
    private String LINE_NO = "",FROM_LOCATION_NO = "",FT = "",FLAG_BONUS = "",UOM1 = "",UOM2 = "",UOM3 = "",UOM4 = "",UOM5 = "",TYPE_DOC = "",FLAG_VERIFIKASI="";
    /**
     * QTY, the numbered QTY_ and QTYR_ slots, QTY_R and QTY_BACK all start at 0 and are never
     * summed or checked against one another. For example, QTY need not equal QTY_1 + QTY_2 + QTY_3
     * + QTY_4 + QTY_5.
     */
    private double QTY = 0,AMOUNT = 0, BRUTAMOUNT = 0, QTY_R = 0, QTY_1 = 0, QTY_2 = 0, QTY_3 = 0, QTY_4 = 0, QTY_5 = 0 , QTY_BACK = 0, QTYR_1 = 0 , QTYR_2 = 0 , QTYR_3 = 0 ,QTYR_4 = 0 , QTYR_5 = 0;
    /**
     * SELLPRICE1 to SELLPRICE5 are stored apart from the UOM and QTY slots that share their
     * numbers. No price times quantity is worked out here, and AMOUNT and BRUTAMOUNT are kept only
     * as supplied.
     */
    private double SELLPRICE1 = 0, SELLPRICE2 = 0, SELLPRICE3 = 0 , SELLPRICE4 = 0 , SELLPRICE5 = 0;

    /**
     * Reads the field of this class. After setAMOUNT(150.0), a caller holding the object as
     * FDeliverDModel also gets 150.0 back.
     */
    @Override
    public double getAMOUNT() {
        return AMOUNT;
    }

    @Override
    public String getBATCH() {
        return BATCH;
    }

    @Override
    public double getBRUTAMOUNT() {
        return BRUTAMOUNT;
    }

    @Override
    public String getCUSTNO() {
        return CUSTNO;
    }

    @Override
    public String getDOCNO() {
        return DOCNO;
    }

    @Override
    public String getFLAG_BONUS() {
        return FLAG_BONUS;
    }

    @Override
    public String getFLAG_VERIFIKASI() {
        return FLAG_VERIFIKASI;
    }

    @Override
    public String getFROM_LOCATION_NO() {
        return FROM_LOCATION_NO;
    }

    @Override
    public String getFT() {
        return FT;
    }

    @Override
    public String getINVNO() {
        return INVNO;
    }

    @Override
    public String getLINE_NO() {
        return LINE_NO;
    }

    @Override
    public String getNOSEQ() {
        return NOSEQ;
    }

    @Override
    public String getPCODE() {
        return PCODE;
    }

    public String getPCODENAME() {
        return PCODENAME;
    }

    public double getQTY() {
        return QTY;
    }

    @Override
    public double getQTYR_1() {
        return QTYR_1;
    }

    @Override
    public double getQTYR_2() {
        return QTYR_2;
    }

    @Override
    public double getQTYR_3() {
        return QTYR_3;
    }

    @Override
    public double getQTYR_4() {
        return QTYR_4;
    }

    @Override
    public double getQTYR_5() {
        return QTYR_5;
    }

    @Override
    public double getQTY_1() {
        return QTY_1;
    }

    @Override
    public double getQTY_2() {
        return QTY_2;
    }

    @Override
    public double getQTY_3() {
        return QTY_3;
    }

    @Override
    public double getQTY_4() {
        return QTY_4;
    }

    @Override
    public double getQTY_5() {
        return QTY_5;
    }

    @Override
    public double getQTY_BACK() {
        return QTY_BACK;
    }

    @Override
    public double getQTY_R() {
        return QTY_R;
    }

    @Override
    public String getREASON() {
        return REASON;
    }

    public String getREASON_PARTIAL() {
        return REASON_PARTIAL;
    }

    @Override
    public double getSELLPRICE1() {
        return SELLPRICE1;
    }

    @Override
    public double getSELLPRICE2() {
        return SELLPRICE2;
    }

    @Override
    public double getSELLPRICE3() {
        return SELLPRICE3;
    }

    @Override
    public double getSELLPRICE4() {
        return SELLPRICE4;
    }

    @Override
    public double getSELLPRICE5() {
        return SELLPRICE5;
    }

    @Override
    public String getSONO() {
        return SONO;
    }

    public String getSTAGING() {
        return STAGING;
    }

    public String getTYPE_DOC() {
        return TYPE_DOC;
    }

    @Override
    public String getUOM1() {
        return UOM1;
    }

    @Override
    public String getUOM2() {
        return UOM2;
    }

    @Override
    public String getUOM3() {
        return UOM3;
    }

    @Override
    public String getUOM4() {
        return UOM4;
    }

    @Override
    public String getUOM5() {
        return UOM5;
    }

    @Override
    public String getWAREHOUSE() {
        return WAREHOUSE;
    }

    /**
     * Leaves BRUTAMOUNT untouched. The two are set separately, so a caller that changes one must
     * also set the other if they are meant to agree.
     */
    @Override
    public void setAMOUNT(double AMOUNT) {
        this.AMOUNT = AMOUNT;
    }

    @Override
    public void setBATCH(String BATCH) {
        this.BATCH = BATCH;
    }

    @Override
    public void setBRUTAMOUNT(double BRUTAMOUNT) {
        this.BRUTAMOUNT = BRUTAMOUNT;
    }

    @Override
    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    @Override
    public void setDOCNO(String DOCNO) {
        this.DOCNO = DOCNO;
    }

    @Override
    public void setFLAG_BONUS(String FLAG_BONUS) {
        this.FLAG_BONUS = FLAG_BONUS;
    }

    @Override
    public void setFLAG_VERIFIKASI(String FLAG_VERIFIKASI) {
        this.FLAG_VERIFIKASI = FLAG_VERIFIKASI;
    }

    @Override
    public void setFROM_LOCATION_NO(String FROM_LOCATION_NO) {
        this.FROM_LOCATION_NO = FROM_LOCATION_NO;
    }

    @Override
    public void setFT(String FT) {
        this.FT = FT;
    }

    @Override
    public void setINVNO(String INVNO) {
        this.INVNO = INVNO;
    }

    @Override
    public void setLINE_NO(String LINE_NO) {
        this.LINE_NO = LINE_NO;
    }

    @Override
    public void setNOSEQ(String NOSEQ) {
        this.NOSEQ = NOSEQ;
    }

    @Override
    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    public void setPCODENAME(String PCODENAME) {
        this.PCODENAME = PCODENAME;
    }

    public void setQTY(double QTY) {
        this.QTY = QTY;
    }

    @Override
    public void setQTYR_1(double QTYR_1) {
        this.QTYR_1 = QTYR_1;
    }

    @Override
    public void setQTYR_2(double QTYR_2) {
        this.QTYR_2 = QTYR_2;
    }

    @Override
    public void setQTYR_3(double QTYR_3) {
        this.QTYR_3 = QTYR_3;
    }

    @Override
    public void setQTYR_4(double QTYR_4) {
        this.QTYR_4 = QTYR_4;
    }

    @Override
    public void setQTYR_5(double QTYR_5) {
        this.QTYR_5 = QTYR_5;
    }

    @Override
    public void setQTY_1(double QTY_1) {
        this.QTY_1 = QTY_1;
    }

    @Override
    public void setQTY_2(double QTY_2) {
        this.QTY_2 = QTY_2;
    }

    @Override
    public void setQTY_3(double QTY_3) {
        this.QTY_3 = QTY_3;
    }

    @Override
    public void setQTY_4(double QTY_4) {
        this.QTY_4 = QTY_4;
    }

    @Override
    public void setQTY_5(double QTY_5) {
        this.QTY_5 = QTY_5;
    }

    /**
     * Any double is accepted, including negatives and values larger than QTY; no bound is
     * enforced.
     */
    @Override
    public void setQTY_BACK(double QTY_BACK) {
        this.QTY_BACK = QTY_BACK;
    }

    @Override
    public void setQTY_R(double QTY_R) {
        this.QTY_R = QTY_R;
    }

    @Override
    public void setREASON(String REASON) {
        this.REASON = REASON;
    }

    public void setREASON_PARTIAL(String REASON_PARTIAL) {
        this.REASON_PARTIAL = REASON_PARTIAL;
    }

    @Override
    public void setSELLPRICE1(double SELLPRICE1) {
        this.SELLPRICE1 = SELLPRICE1;
    }

    @Override
    public void setSELLPRICE2(double SELLPRICE2) {
        this.SELLPRICE2 = SELLPRICE2;
    }

    @Override
    public void setSELLPRICE3(double SELLPRICE3) {
        this.SELLPRICE3 = SELLPRICE3;
    }

    @Override
    public void setSELLPRICE4(double SELLPRICE4) {
        this.SELLPRICE4 = SELLPRICE4;
    }

    @Override
    public void setSELLPRICE5(double SELLPRICE5) {
        this.SELLPRICE5 = SELLPRICE5;
    }

    @Override
    public void setSONO(String SONO) {
        this.SONO = SONO;
    }

    public void setSTAGING(String STAGING) {
        this.STAGING = STAGING;
    }

    /**
     * TYPE_DOC is stored with no check against a known set, so any string, including "" or null,
     * is kept as given.
     */
    public void setTYPE_DOC(String TYPE_DOC) {
        this.TYPE_DOC = TYPE_DOC;
    }

    @Override
    public void setUOM1(String UOM1) {
        this.UOM1 = UOM1;
    }

    @Override
    public void setUOM2(String UOM2) {
        this.UOM2 = UOM2;
    }

    @Override
    public void setUOM3(String UOM3) {
        this.UOM3 = UOM3;
    }

    @Override
    public void setUOM4(String UOM4) {
        this.UOM4 = UOM4;
    }

    @Override
    public void setUOM5(String UOM5) {
        this.UOM5 = UOM5;
    }

    @Override
    public void setWAREHOUSE(String WAREHOUSE) {
        this.WAREHOUSE = WAREHOUSE;
    }
}
