/*
 * Holds one record sharing most fields with FCheqTxtObject and FGiroTxtObject, but with TRANSNO
 * and TRANSDATE in place of CEKNO, CEKDATE and CEKDUEDATE. That gives it one date string where
 * those have two, so copying from either type has to choose which date to carry over. Every getter
 * and setter is a direct read or write with no checks, and fields start as empty strings or zero.
 */
package com.solbetra.eskamobile.Object;

public class FTransTxtObject {
    private String TRANSNO= "";
    private String CUSTNO= "";
    private String BANKNM= "";
    /**
     * TRANSDATE is text, so any date ordering or comparison is up to the caller's chosen format.
     */
    private String TRANSDATE= "";
    /**
     * NOMINAL, USEDAMOUNT, AR_OUT and INV_OUT are stored doubles with no rounding, and none is
     * computed from the others.
     */
    private double NOMINAL= 0;
    private double USEDAMOUNT= 0;
    private String FLAG= "";
    private String STFROM= "";
    private String INVNO= "";
    private double AR_OUT= 0;
    private String BANK_ASAL= "";
    private String DINO= "";
    private String DIDATE= "";
    private String CUSTNO_ORIGIN= "";
    private String SLSNO_ORIGIN= "";
    private String BID_ORIGIN= "";
    private double INV_OUT= 0;
    /**
     * NOSEQ starts at 0 and is never assigned here, so distinct instances can share a value.
     */
    private int NOSEQ= 0;
    private String PHOTO= "";
    /**
     * PAYNO_TO and the _ORIGIN fields are stored as given, and an empty string is accepted like
     * any other value.
     */
    private String PAYNO_TO= "";

    public double getAR_OUT() {
        return AR_OUT;
    }

    public String getBANKNM() {
        return BANKNM;
    }

    public String getBANK_ASAL() {
        return BANK_ASAL;
    }

    public String getBID_ORIGIN() {
        return BID_ORIGIN;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getCUSTNO_ORIGIN() {
        return CUSTNO_ORIGIN;
    }

    public String getDIDATE() {
        return DIDATE;
    }

    public String getDINO() {
        return DINO;
    }

    public String getFLAG() {
        return FLAG;
    }

    public String getINVNO() {
        return INVNO;
    }

    public double getINV_OUT() {
        return INV_OUT;
    }

    public double getNOMINAL() {
        return NOMINAL;
    }

    public int getNOSEQ() {
        return NOSEQ;
    }

    public String getPAYNO_TO() {
        return PAYNO_TO;
    }

    public String getPHOTO() {
        return PHOTO;
    }

    public String getSLSNO_ORIGIN() {
        return SLSNO_ORIGIN;
    }

    public String getSTFROM() {
        return STFROM;
    }

    public String getTRANSDATE() {
        return TRANSDATE;
    }

    public String getTRANSNO() {
        return TRANSNO;
    }

    public double getUSEDAMOUNT() {
        return USEDAMOUNT;
    }

    public void setAR_OUT(double AR_OUT) {
        this.AR_OUT = AR_OUT;
    }

    public void setBANKNM(String BANKNM) {
        this.BANKNM = BANKNM;
    }

    public void setBANK_ASAL(String BANK_ASAL) {
        this.BANK_ASAL = BANK_ASAL;
    }

    public void setBID_ORIGIN(String BID_ORIGIN) {
        this.BID_ORIGIN = BID_ORIGIN;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setCUSTNO_ORIGIN(String CUSTNO_ORIGIN) {
        this.CUSTNO_ORIGIN = CUSTNO_ORIGIN;
    }

    public void setDIDATE(String DIDATE) {
        this.DIDATE = DIDATE;
    }

    public void setDINO(String DINO) {
        this.DINO = DINO;
    }

    public void setFLAG(String FLAG) {
        this.FLAG = FLAG;
    }

    public void setINVNO(String INVNO) {
        this.INVNO = INVNO;
    }

    public void setINV_OUT(double INV_OUT) {
        this.INV_OUT = INV_OUT;
    }

    public void setNOMINAL(double NOMINAL) {
        this.NOMINAL = NOMINAL;
    }

    public void setNOSEQ(int NOSEQ) {
        this.NOSEQ = NOSEQ;
    }

    public void setPAYNO_TO(String PAYNO_TO) {
        this.PAYNO_TO = PAYNO_TO;
    }

    public void setPHOTO(String PHOTO) {
        this.PHOTO = PHOTO;
    }

    public void setSLSNO_ORIGIN(String SLSNO_ORIGIN) {
        this.SLSNO_ORIGIN = SLSNO_ORIGIN;
    }

    public void setSTFROM(String STFROM) {
        this.STFROM = STFROM;
    }

    public void setTRANSDATE(String TRANSDATE) {
        this.TRANSDATE = TRANSDATE;
    }

    public void setTRANSNO(String TRANSNO) {
        this.TRANSNO = TRANSNO;
    }

    /**
     * setUSEDAMOUNT stores any double without comparing it to NOMINAL, so a used amount larger
     * than the nominal one is kept as is.
     */
    public void setUSEDAMOUNT(double USEDAMOUNT) {
        this.USEDAMOUNT = USEDAMOUNT;
    }
}
