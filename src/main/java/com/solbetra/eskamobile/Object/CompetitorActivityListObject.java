/*
 * Mutable holder of fifteen fields: thirteen Strings plus the doubles NETWEIGHT and PRICE, each
 * with a getter and setter that pass values through. No method derives, validates or links fields,
 * so an instance is only as consistent as the setter calls made on it.
 */
package com.solbetra.eskamobile.Object;

public class CompetitorActivityListObject {
    private String KOMPCODE = "";
    private String DOCNO = "";
    /**
     * The field is spelled CUSNO, not CUSTNO as in sibling classes, and its accessors are getCUSNO
     * and setCUSNO. Code that copies values between these classes must map the names by hand.
     */
    private String CUSNO = "";
    private String PRLINAME = "";
    private String AKTIVITAS = "";
    private String PCODE = "";
    private String PCODENAME = "";
    /**
     * NETWEIGHT and PRICE start at 0, so an unset value cannot be told apart from a real zero.
     */
    private double NETWEIGHT = 0;
    /**
     * KET, REMARK and NOTE are separate text fields. Nothing here merges them or limits their
     * length.
     */
    private String KET = "";
    private String REMARK = "";
    private double PRICE = 0;
    private String NOTE = "";
    /**
     * FOTO1 to FOTO3 are three separate String slots rather than a list, and an unused slot reads
     * as "".
     */
    private String FOTO1 = "";
    private String FOTO2 = "";
    private String FOTO3 = "";

    public String getAKTIVITAS() {
        return AKTIVITAS;
    }

    public String getCUSNO() {
        return CUSNO;
    }

    public String getDOCNO() {
        return DOCNO;
    }

    public String getFOTO1() {
        return FOTO1;
    }

    public String getFOTO2() {
        return FOTO2;
    }

    public String getFOTO3() {
        return FOTO3;
    }

    public String getKET() {
        return KET;
    }

    public String getKOMPCODE() {
        return KOMPCODE;
    }

    public double getNETWEIGHT() {
        return NETWEIGHT;
    }

    public String getNOTE() {
        return NOTE;
    }

    public String getPCODE() {
        return PCODE;
    }

    public String getPCODENAME() {
        return PCODENAME;
    }

    public double getPRICE() {
        return PRICE;
    }

    public String getPRLINAME() {
        return PRLINAME;
    }

    public String getREMARK() {
        return REMARK;
    }

    public void setAKTIVITAS(String AKTIVITAS) {
        this.AKTIVITAS = AKTIVITAS;
    }

    public void setCUSNO(String CUSNO) {
        this.CUSNO = CUSNO;
    }

    public void setDOCNO(String DOCNO) {
        this.DOCNO = DOCNO;
    }

    public void setFOTO1(String FOTO1) {
        this.FOTO1 = FOTO1;
    }

    public void setFOTO2(String FOTO2) {
        this.FOTO2 = FOTO2;
    }

    public void setFOTO3(String FOTO3) {
        this.FOTO3 = FOTO3;
    }

    public void setKET(String KET) {
        this.KET = KET;
    }

    public void setKOMPCODE(String KOMPCODE) {
        this.KOMPCODE = KOMPCODE;
    }

    public void setNETWEIGHT(double NETWEIGHT) {
        this.NETWEIGHT = NETWEIGHT;
    }

    public void setNOTE(String NOTE) {
        this.NOTE = NOTE;
    }

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    public void setPCODENAME(String PCODENAME) {
        this.PCODENAME = PCODENAME;
    }

    public void setPRICE(double PRICE) {
        this.PRICE = PRICE;
    }

    public void setPRLINAME(String PRLINAME) {
        this.PRLINAME = PRLINAME;
    }

    public void setREMARK(String REMARK) {
        this.REMARK = REMARK;
    }
}
