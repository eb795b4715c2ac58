/*
 * Plain holder for an alert entry tied to an SLSNO and a DATETIME string. It repeats the ALERT_ID,
 * REGION, ENTITY, BRANCH, PARAM_1, PARAM_2, OPERATOR, DESC and REMARK fields of AlertMasterObject
 * and adds PARAMDESC1 and PARAMDESC2. Every field is a String that starts empty and is read and
 * written only through plain getters and setters.
 */
package com.solbetra.eskamobile.Object;

public class AlertTransactionObject {
    /**
     * Unlike AlertMasterObject, this class has no HOUR, PRCNT, QTY or VALUE fields. Copying from
     * one to the other carries over only the nine shared strings, each through its own getter and
     * setter.
     */
    private String SLSNO = "";
    private String ALERT_ID = "";
    private String DATETIME = "";
    private String REGION = "";
    private String ENTITY = "";
    private String BRANCH = "";
    private String PARAM_1 = "";
    private String PARAM_2 = "";
    private String OPERATOR = "";
    private String DESC = "";
    private String REMARK = "";
    /**
     * PARAMDESC1 and PARAMDESC2 sit beside PARAM_1 and PARAM_2 by number, but nothing in the class
     * ties them together; each is set on its own.
     */
    private String PARAMDESC1 = "";
    private String PARAMDESC2 = "";

    public String getALERT_ID() {
        return ALERT_ID;
    }

    public String getBRANCH() {
        return BRANCH;
    }

    public String getDATETIME() {
        return DATETIME;
    }

    public String getDESC() {
        return DESC;
    }

    public String getENTITY() {
        return ENTITY;
    }

    public String getOPERATOR() {
        return OPERATOR;
    }

    public String getPARAMDESC1() {
        return PARAMDESC1;
    }

    public String getPARAMDESC2() {
        return PARAMDESC2;
    }

    public String getPARAM_1() {
        return PARAM_1;
    }

    public String getPARAM_2() {
        return PARAM_2;
    }

    public String getREGION() {
        return REGION;
    }

    public String getREMARK() {
        return REMARK;
    }

    public String getSLSNO() {
        return SLSNO;
    }

    public void setALERT_ID(String alert_id) {
        ALERT_ID = alert_id;
    }

    public void setBRANCH(String branch) {
        BRANCH = branch;
    }

    public void setDATETIME(String datetime) {
        DATETIME = datetime;
    }

    public void setDESC(String desc) {
        DESC = desc;
    }

    public void setENTITY(String entity) {
        ENTITY = entity;
    }

    public void setOPERATOR(String operator) {
        OPERATOR = operator;
    }

    public void setPARAMDESC1(String paramdesc1) {
        PARAMDESC1 = paramdesc1;
    }

    public void setPARAMDESC2(String paramdesc2) {
        PARAMDESC2 = paramdesc2;
    }

    public void setPARAM_1(String param_1) {
        PARAM_1 = param_1;
    }

    public void setPARAM_2(String param_2) {
        PARAM_2 = param_2;
    }

    public void setREGION(String region) {
        REGION = region;
    }

    public void setREMARK(String remark) {
        REMARK = remark;
    }

    public void setSLSNO(String slsno) {
        SLSNO = slsno;
    }
}
