/*
 * Holds one row of the FPIUTANG table in ESKA.db. It has twenty fields: text columns with declared
 * lengths, and three double columns typed MONEY. CUSTNO and INVNO are both flagged primaryKey, so
 * a row is keyed by that pair. Every field starts as "" or 0, and each has a getter and setter
 * that store values unchecked. The class implements Serializable, so whole instances can be
 * written and read back through Java object serialization.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

import java.io.Serializable;

@Database(name = "ESKA.db")
@Table(name = "FPIUTANG")
public class FPiutangModel implements Serializable {
    /**
     * CUSTNO and INVNO together form the key: one customer may have many INVNO values, and the
     * same INVNO may appear under different customers.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 18, primaryKey = true)
    private String CUSTNO = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 30, primaryKey = true)
    private String INVNO = "";
    /**
     * INVDATE, DUEDATE and DIDATE are stored as strings of length 10; no date parsing or
     * comparison happens in this class.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String INVDATE = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String DUEDATE = "";
    /**
     * INVAMOUNT, AMOUNTPAID and REALINV are doubles under the MONEY type. This class does not
     * relate them to one another, so any difference or balance has to be computed by the caller.
     */
    @Column(type = FieldTypeEnum.MONEY)
    private double INVAMOUNT = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double AMOUNTPAID = 0;
    /**
     * FLAG and the other FLAG_ fields below are declared with length 1, except
     * FLAG_VERIFIKASI_BACK, which is declared with length 20.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 1)
    private String FLAG = "";
    /**
     * SLSNO is declared with length 15, while SLSNO_ORIGIN here and SLSNO in FPostalCodeTrxModel
     * use 10.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 15)
    private String SLSNO = "";
    @Column(type = FieldTypeEnum.MONEY)
    private double REALINV = 0;
    @Column(type = FieldTypeEnum.NVARCHAR, length = 1)
    private String FLAG_INPUT = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 1)
    private String FLAG_VERIFIKASI = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 1)
    private String FLAG_TF = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 1)
    private String INV_TYPE = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String DINO = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 20)
    private String FLAG_VERIFIKASI_BACK = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String DIDATE = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String SLSNO_ORIGIN = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 6)
    private String BID_ORIGIN = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 18)
    private String CUSTNO_ORIGIN = "";
    /**
     * PAYNO_TO is a length-20 string with default "", so an unset value cannot be told apart from
     * an empty one.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 20)
    private String PAYNO_TO = "";

    public String getCUSTNO() {
        return CUSTNO;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public String getINVNO() {
        return INVNO;
    }

    public void setINVNO(String INVNO) {
        this.INVNO = INVNO;
    }

    public String getINVDATE() {
        return INVDATE;
    }

    public void setINVDATE(String INVDATE) {
        this.INVDATE = INVDATE;
    }

    public String getDUEDATE() {
        return DUEDATE;
    }

    public void setDUEDATE(String DUEDATE) {
        this.DUEDATE = DUEDATE;
    }

    public double getINVAMOUNT() {
        return INVAMOUNT;
    }

    public void setINVAMOUNT(double INVAMOUNT) {
        this.INVAMOUNT = INVAMOUNT;
    }

    public double getAMOUNTPAID() {
        return AMOUNTPAID;
    }

    public void setAMOUNTPAID(double AMOUNTPAID) {
        this.AMOUNTPAID = AMOUNTPAID;
    }

    public String getFLAG() {
        return FLAG;
    }

    public void setFLAG(String FLAG) {
        this.FLAG = FLAG;
    }

    public String getSLSNO() {
        return SLSNO;
    }

    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }

    public double getREALINV() {
        return REALINV;
    }

    public void setREALINV(double REALINV) {
        this.REALINV = REALINV;
    }

    public String getFLAG_INPUT() {
        return FLAG_INPUT;
    }

    public void setFLAG_INPUT(String FLAG_INPUT) {
        this.FLAG_INPUT = FLAG_INPUT;
    }

    public String getFLAG_VERIFIKASI() {
        return FLAG_VERIFIKASI;
    }

    public void setFLAG_VERIFIKASI(String FLAG_VERIFIKASI) {
        this.FLAG_VERIFIKASI = FLAG_VERIFIKASI;
    }

    public String getFLAG_TF() {
        return FLAG_TF;
    }

    public void setFLAG_TF(String FLAG_TF) {
        this.FLAG_TF = FLAG_TF;
    }

    public String getINV_TYPE() {
        return INV_TYPE;
    }

    public void setINV_TYPE(String INV_TYPE) {
        this.INV_TYPE = INV_TYPE;
    }

    public String getDINO() {
        return DINO;
    }

    public void setDINO(String DINO) {
        this.DINO = DINO;
    }

    public String getFLAG_VERIFIKASI_BACK() {
        return FLAG_VERIFIKASI_BACK;
    }

    public void setFLAG_VERIFIKASI_BACK(String FLAG_VERIFIKASI_BACK) {
        this.FLAG_VERIFIKASI_BACK = FLAG_VERIFIKASI_BACK;
    }

    public String getDIDATE() {
        return DIDATE;
    }

    public void setDIDATE(String DIDATE) {
        this.DIDATE = DIDATE;
    }

    public String getSLSNO_ORIGIN() {
        return SLSNO_ORIGIN;
    }

    public void setSLSNO_ORIGIN(String SLSNO_ORIGIN) {
        this.SLSNO_ORIGIN = SLSNO_ORIGIN;
    }

    public String getBID_ORIGIN() {
        return BID_ORIGIN;
    }

    public void setBID_ORIGIN(String BID_ORIGIN) {
        this.BID_ORIGIN = BID_ORIGIN;
    }

    public String getCUSTNO_ORIGIN() {
        return CUSTNO_ORIGIN;
    }

    public void setCUSTNO_ORIGIN(String CUSTNO_ORIGIN) {
        this.CUSTNO_ORIGIN = CUSTNO_ORIGIN;
    }

    public String getPAYNO_TO() {
        return PAYNO_TO;
    }

    public void setPAYNO_TO(String PAYNO_TO) {
        this.PAYNO_TO = PAYNO_TO;
    }
}
