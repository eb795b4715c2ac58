/*
 * Carries five string values, each defaulting to an empty string and set or read through its own
 * accessor, with no validation, matching logic or required call order. CUSTNO also appears as a
 * field name in other classes, but nothing here connects them.
 */
package com.solbetra.eskamobile.Object;

public class PromoRuleObject {
    private String TYPEOUT = "";
    private String GROUPOUT = "";
    private String CUSTNO = "";
    private String CHANNEL = "";
    private String CLASSIFICATION = "";

    public String getCHANNEL() {
        return CHANNEL;
    }

    public String getCLASSIFICATION() {
        return CLASSIFICATION;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getGROUPOUT() {
        return GROUPOUT;
    }

    public String getTYPEOUT() {
        return TYPEOUT;
    }

    public void setCHANNEL(String CHANNEL) {
        this.CHANNEL = CHANNEL;
    }

    public void setCLASSIFICATION(String CLASSIFICATION) {
        this.CLASSIFICATION = CLASSIFICATION;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setGROUPOUT(String GROUPOUT) {
        this.GROUPOUT = GROUPOUT;
    }

    public void setTYPEOUT(String TYPEOUT) {
        this.TYPEOUT = TYPEOUT;
    }
}
