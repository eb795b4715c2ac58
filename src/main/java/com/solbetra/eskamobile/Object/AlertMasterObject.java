/*
 * Plain holder for an alert record identified by an ALERT_ID string. It has PARAM_1, PARAM_2 and
 * OPERATOR strings, DESC and REMARK texts, REGION, ENTITY and BRANCH strings, an HOUR string, and
 * three doubles PRCNT, QTY and VALUE. Getters return the fields and setters overwrite them without
 * checks.
 */
package com.solbetra.eskamobile.Object;

public class AlertMasterObject {
    private String ALERT_ID = "";
    private String PARAM_1 = "";
    private String PARAM_2 = "";
    /**
     * OPERATOR is free text: the class does not restrict it to any set of values, and the getter
     * returns whatever string was set.
     */
    private String OPERATOR = "";
    private String DESC = "";
    private String REMARK = "";
    private String REGION = "";
    private String ENTITY = "";
    private String BRANCH = "";
    /**
     * HOUR is a String, not a number, while PRCNT, QTY and VALUE are doubles starting at 0. This
     * QTY is a double, unlike the int QTY of ActualSalesMTDCustObject, so copying a value from
     * here to there needs an explicit cast.
     */
    private String HOUR = "";
    private double PRCNT = 0;
    private double QTY = 0;
    private double VALUE = 0;

    public String getALERT_ID() {
        return ALERT_ID;
    }

    public String getBRANCH() {
        return BRANCH;
    }

    public String getDESC() {
        return DESC;
    }

    public String getENTITY() {
        return ENTITY;
    }

    public String getHOUR() {
        return HOUR;
    }

    public String getOPERATOR() {
        return OPERATOR;
    }

    public String getPARAM_1() {
        return PARAM_1;
    }

    public String getPARAM_2() {
        return PARAM_2;
    }

    public double getPRCNT() {
        return PRCNT;
    }

    public double getQTY() {
        return QTY;
    }

    public String getREGION() {
        return REGION;
    }

    public String getREMARK() {
        return REMARK;
    }

    public double getVALUE() {
        return VALUE;
    }

    public void setALERT_ID(String alert_id) {
        ALERT_ID = alert_id;
    }

    public void setBRANCH(String branch) {
        BRANCH = branch;
    }

    public void setDESC(String desc) {
        DESC = desc;
    }

    public void setENTITY(String entity) {
        ENTITY = entity;
    }

    public void setHOUR(String hour) {
        HOUR = hour;
    }

    public void setOPERATOR(String operator) {
        OPERATOR = operator;
    }

    public void setPARAM_1(String param_1) {
        PARAM_1 = param_1;
    }

    public void setPARAM_2(String param_2) {
        PARAM_2 = param_2;
    }

    public void setPRCNT(double prcnt) {
        PRCNT = prcnt;
    }

    public void setQTY(double qty) {
        QTY = qty;
    }

    public void setREGION(String region) {
        REGION = region;
    }

    public void setREMARK(String remark) {
        REMARK = remark;
    }

    public void setVALUE(double value) {
        VALUE = value;
    }
}
