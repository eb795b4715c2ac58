/*
 * Holds a flat set of String and double values, including PCODE, DOCNO, LINE_NO, three UOM slots
 * and matching QTY and QTYR slots, behind one getter and one setter each. Nothing here relates the
 * fields to one another: setting QTY_1 changes no other quantity, and no total or conversion
 * between the UOM slots is computed, so any such arithmetic happens in the caller. An object read
 * before any setter runs yields "" for text and 0 for numbers.
 */
package com.solbetra.eskamobile.Object;

public class DeliverDDetailListObject {
    /**
     * LINE_NO is text, so sorting by it is by characters: "10" comes before "9". FROM_LOCATION_N
     * does not share a name with FROM_LOCATION_NO in DeliveryDetailObject, so copying between the
     * two classes has to map it by hand.
     */
    private String PCODE="",KET="",KODE="",UOM1="",UOM2="",UOM3="",DOCNO="",WAREHOUSE="",PCODENAME="" ,LINE_NO="",FROM_LOCATION_N = "";
    /**
     * Every quantity defaults to 0 and may hold fractions. The numbered slots 1 to 3 line up with
     * UOM1 to UOM3 only by name, since no code here links them.
     */
    private double QTY_A = 0,QTY_B = 0,  QTY_R = 0,QTY_1 = 0,QTY_2 = 0,QTY_3 = 0,QTY_BACK = 0,QTYR_1 = 0,QTYR_2 = 0,QTYR_3 = 0;

    public String getDOCNO() {
        return DOCNO;
    }

    public String getFROM_LOCATION_N() {
        return FROM_LOCATION_N;
    }

    public String getKET() {
        return KET;
    }

    public String getKODE() {
        return KODE;
    }

    public String getLINE_NO() {
        return LINE_NO;
    }

    public String getPCODE() {
        return PCODE;
    }

    public String getPCODENAME() {
        return PCODENAME;
    }

    public double getQTYR_1() {
        return QTYR_1;
    }

    public double getQTYR_2() {
        return QTYR_2;
    }

    public double getQTYR_3() {
        return QTYR_3;
    }

    public double getQTY_1() {
        return QTY_1;
    }

    public double getQTY_2() {
        return QTY_2;
    }

    public double getQTY_3() {
        return QTY_3;
    }

    public double getQTY_A() {
        return QTY_A;
    }

    public double getQTY_B() {
        return QTY_B;
    }

    public double getQTY_BACK() {
        return QTY_BACK;
    }

    public double getQTY_R() {
        return QTY_R;
    }

    public String getUOM1() {
        return UOM1;
    }

    public String getUOM2() {
        return UOM2;
    }

    public String getUOM3() {
        return UOM3;
    }

    public String getWAREHOUSE() {
        return WAREHOUSE;
    }

    public void setDOCNO(String DOCNO) {
        this.DOCNO = DOCNO;
    }

    public void setFROM_LOCATION_N(String FROM_LOCATION_N) {
        this.FROM_LOCATION_N = FROM_LOCATION_N;
    }

    public void setKET(String KET) {
        this.KET = KET;
    }

    public void setKODE(String KODE) {
        this.KODE = KODE;
    }

    public void setLINE_NO(String LINE_NO) {
        this.LINE_NO = LINE_NO;
    }

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    public void setPCODENAME(String PCODENAME) {
        this.PCODENAME = PCODENAME;
    }

    public void setQTYR_1(double QTYR_1) {
        this.QTYR_1 = QTYR_1;
    }

    public void setQTYR_2(double QTYR_2) {
        this.QTYR_2 = QTYR_2;
    }

    public void setQTYR_3(double QTYR_3) {
        this.QTYR_3 = QTYR_3;
    }

    public void setQTY_1(double QTY_1) {
        this.QTY_1 = QTY_1;
    }

    public void setQTY_2(double QTY_2) {
        this.QTY_2 = QTY_2;
    }

    public void setQTY_3(double QTY_3) {
        this.QTY_3 = QTY_3;
    }

    public void setQTY_A(double QTY_A) {
        this.QTY_A = QTY_A;
    }

    public void setQTY_B(double QTY_B) {
        this.QTY_B = QTY_B;
    }

    public void setQTY_BACK(double QTY_BACK) {
        this.QTY_BACK = QTY_BACK;
    }

    public void setQTY_R(double QTY_R) {
        this.QTY_R = QTY_R;
    }

    public void setUOM1(String UOM1) {
        this.UOM1 = UOM1;
    }

    public void setUOM2(String UOM2) {
        this.UOM2 = UOM2;
    }

    public void setUOM3(String UOM3) {
        this.UOM3 = UOM3;
    }

    public void setWAREHOUSE(String WAREHOUSE) {
        this.WAREHOUSE = WAREHOUSE;
    }
}
