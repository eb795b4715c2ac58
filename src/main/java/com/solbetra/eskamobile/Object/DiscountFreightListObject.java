/*
 * Holds one list entry with account, customer, validity and amount fields as a mutable bean. It
 * shares ID_ACCOUNT, ID, SISA_AMOUNT, PPN and INC_PPN with DiscountFreightObject, but neither
 * class copies values into the other. Each setter stores its argument unchanged, so any relation
 * among the amounts is left to callers.
 */
package com.solbetra.eskamobile.Object;

public class DiscountFreightListObject {
    private String ID_ACCOUNT = "";
    private String ID = "";
    /**
     * VALIDFROM and VALIDTO are plain strings; nothing parses them or checks that VALIDFROM comes
     * before VALIDTO.
     */
    private String VALIDFROM = "";
    private String VALIDTO = "";
    private String CUSTNO = "";
    private String CUSTNAME = "";
    private String FLAG_POTONG = "";
    /**
     * LIMITATION, AMOUNT, SISA_AMOUNT and LIMITSELECTED are independent doubles. For example,
     * setting AMOUNT to 100 and SISA_AMOUNT to 150 is accepted, because no setter compares them.
     */
    private double LIMITATION = 0;
    private double AMOUNT = 0;
    private double SISA_AMOUNT = 0;
    /**
     * PPN is numeric while INC_PPN is a string, and the class never applies PPN to any amount,
     * whatever INC_PPN holds.
     */
    private double PPN = 0;
    private String INC_PPN = "";
    private double LIMITSELECTED = 0;

    public double getAMOUNT() {
        return AMOUNT;
    }

    public String getCUSTNAME() {
        return CUSTNAME;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getFLAG_POTONG() {
        return FLAG_POTONG;
    }

    public String getID() {
        return ID;
    }

    public String getID_ACCOUNT() {
        return ID_ACCOUNT;
    }

    public String getINC_PPN() {
        return INC_PPN;
    }

    public double getLIMITATION() {
        return LIMITATION;
    }

    public double getLIMITSELECTED() {
        return LIMITSELECTED;
    }

    public double getPPN() {
        return PPN;
    }

    public double getSISA_AMOUNT() {
        return SISA_AMOUNT;
    }

    public String getVALIDFROM() {
        return VALIDFROM;
    }

    public String getVALIDTO() {
        return VALIDTO;
    }

    public void setAMOUNT(double AMOUNT) {
        this.AMOUNT = AMOUNT;
    }

    public void setCUSTNAME(String CUSTNAME) {
        this.CUSTNAME = CUSTNAME;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setFLAG_POTONG(String FLAG_POTONG) {
        this.FLAG_POTONG = FLAG_POTONG;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setID_ACCOUNT(String ID_ACCOUNT) {
        this.ID_ACCOUNT = ID_ACCOUNT;
    }

    public void setINC_PPN(String INC_PPN) {
        this.INC_PPN = INC_PPN;
    }

    public void setLIMITATION(double LIMITATION) {
        this.LIMITATION = LIMITATION;
    }

    public void setLIMITSELECTED(double LIMITSELECTED) {
        this.LIMITSELECTED = LIMITSELECTED;
    }

    public void setPPN(double PPN) {
        this.PPN = PPN;
    }

    public void setSISA_AMOUNT(double SISA_AMOUNT) {
        this.SISA_AMOUNT = SISA_AMOUNT;
    }

    public void setVALIDFROM(String VALIDFROM) {
        this.VALIDFROM = VALIDFROM;
    }

    public void setVALIDTO(String VALIDTO) {
        this.VALIDTO = VALIDTO;
    }
}
