/*
 * Plain holder for one detail line, carrying TYPE, DOCNO and BANK strings and an AMOUNT, with no
 * annotations and no logic beyond getters and setters.
 */
package com.solbetra.eskamobile.Object;

public class ARDetailListObject {
    private String TYPE = "";
    private String DOCNO = "";
    /**
     * AMOUNT starts at 0 and is the only numeric field here.
     */
    private double AMOUNT = 0;
    private String BANK = "";

    public double getAMOUNT() {
        return AMOUNT;
    }

    public String getBANK() {
        return BANK;
    }

    public String getDOCNO() {
        return DOCNO;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setAMOUNT(double amount) {
        AMOUNT = amount;
    }

    public void setBANK(String bank) {
        BANK = bank;
    }

    public void setDOCNO(String docno) {
        DOCNO = docno;
    }

    public void setTYPE(String type) {
        TYPE = type;
    }
}
