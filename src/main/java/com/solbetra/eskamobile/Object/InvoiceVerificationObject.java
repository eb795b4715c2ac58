/*
 * Extends FPiutangModel with its own private copies of invoice fields and overrides the matching
 * accessors so they read and write these copies. The fields cover customer, invoice and DINO
 * numbers and dates, a salesman number, several flags, an invoice type and three amounts. Code
 * holding the object as an FPiutangModel therefore reaches these values through the overridden
 * methods, not through the parent's implementations. The CUSTNAME getter and setter carry no
 * @Override annotation.
 */
package com.solbetra.eskamobile.Object;

import com.solbetra.eskamobile.Model.FPiutangModel;

public class InvoiceVerificationObject extends FPiutangModel {
    /**
     * Every string starts as an empty string, so each overridden getter returns "" for a fresh
     * object, whatever the parent's version would have returned.
     */
    private String CUSTNO = "", CUSTNAME = "", INVNO = "", INVDATE = "", DUEDATE = "", FLAG = "", SLSNO = "", FLAG_INPUT = "", FLAG_VERIFIKASI = "", FLAG_TF = "", INV_TYPE = "", DINO = "", FLAG_VERIFIKASI_BACK = "", DIDATE = "";
    /**
     * The three amounts are independent doubles defaulting to 0; no setter relates one to another.
     */
    private double INVAMOUNT = 0, AMOUNTPAID = 0, REALINV = 0;

    @Override
    public double getAMOUNTPAID() {
        return AMOUNTPAID;
    }

    public String getCUSTNAME() {
        return CUSTNAME;
    }

    @Override
    public String getCUSTNO() {
        return CUSTNO;
    }

    @Override
    public String getDIDATE() {
        return DIDATE;
    }

    @Override
    public String getDINO() {
        return DINO;
    }

    @Override
    public String getDUEDATE() {
        return DUEDATE;
    }

    @Override
    public String getFLAG() {
        return FLAG;
    }

    @Override
    public String getFLAG_INPUT() {
        return FLAG_INPUT;
    }

    @Override
    public String getFLAG_TF() {
        return FLAG_TF;
    }

    @Override
    public String getFLAG_VERIFIKASI() {
        return FLAG_VERIFIKASI;
    }

    @Override
    public String getFLAG_VERIFIKASI_BACK() {
        return FLAG_VERIFIKASI_BACK;
    }

    @Override
    public double getINVAMOUNT() {
        return INVAMOUNT;
    }

    @Override
    public String getINVDATE() {
        return INVDATE;
    }

    @Override
    public String getINVNO() {
        return INVNO;
    }

    @Override
    public String getINV_TYPE() {
        return INV_TYPE;
    }

    @Override
    public double getREALINV() {
        return REALINV;
    }

    @Override
    public String getSLSNO() {
        return SLSNO;
    }

    /**
     * Setters, like getters, write only this class's fields and never call super, so any state the
     * parent keeps for these values is left untouched.
     */
    @Override
    public void setAMOUNTPAID(double AMOUNTPAID) {
        this.AMOUNTPAID = AMOUNTPAID;
    }

    public void setCUSTNAME(String CUSTNAME) {
        this.CUSTNAME = CUSTNAME;
    }

    @Override
    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    @Override
    public void setDIDATE(String DIDATE) {
        this.DIDATE = DIDATE;
    }

    @Override
    public void setDINO(String DINO) {
        this.DINO = DINO;
    }

    @Override
    public void setDUEDATE(String DUEDATE) {
        this.DUEDATE = DUEDATE;
    }

    @Override
    public void setFLAG(String FLAG) {
        this.FLAG = FLAG;
    }

    @Override
    public void setFLAG_INPUT(String FLAG_INPUT) {
        this.FLAG_INPUT = FLAG_INPUT;
    }

    @Override
    public void setFLAG_TF(String FLAG_TF) {
        this.FLAG_TF = FLAG_TF;
    }

    @Override
    public void setFLAG_VERIFIKASI(String FLAG_VERIFIKASI) {
        this.FLAG_VERIFIKASI = FLAG_VERIFIKASI;
    }

    @Override
    public void setFLAG_VERIFIKASI_BACK(String FLAG_VERIFIKASI_BACK) {
        this.FLAG_VERIFIKASI_BACK = FLAG_VERIFIKASI_BACK;
    }

    @Override
    public void setINVAMOUNT(double INVAMOUNT) {
        this.INVAMOUNT = INVAMOUNT;
    }

    @Override
    public void setINVDATE(String INVDATE) {
        this.INVDATE = INVDATE;
    }

    @Override
    public void setINVNO(String INVNO) {
        this.INVNO = INVNO;
    }

    @Override
    public void setINV_TYPE(String INV_TYPE) {
        this.INV_TYPE = INV_TYPE;
    }

    @Override
    public void setREALINV(double REALINV) {
        this.REALINV = REALINV;
    }

    @Override
    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }

}
