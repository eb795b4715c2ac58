/*
 * Holds one row of the FMAP_QR_TRX table in ESKA.db. This is the widest model here, with sixteen
 * text columns and one MONEY column. Four text columns are flagged as primary key parts:
 * KODECABANG, SLSNO, CUSTNO and QRCODE. The class is a bean, and its getters and setters pass
 * values through with no parsing, trimming or checks. Coordinate-like and photo-like fields are
 * all kept as strings here, so any conversion has to happen wherever the values are used.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FMAP_QR_TRX")
public class FMapQRTrxModel {

    /**
     * TRANSDATE is the first field but is not part of the key. It is a 10-character text column,
     * with no date type or parsing in this class.
     */
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String TRANSDATE;

    /**
     * KODECABANG, SLSNO, CUSTNO and QRCODE carry primaryKey = true, so the declared key is the
     * combination of all four.
     */
    @Column(length = 30, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String KODECABANG;

    @Column(length = 30, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String SLSNO;

    @Column(length = 30, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String CUSTNO;

    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNAME;

    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String CUSTADD;

    @Column(length = 50, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String QRCODE;

    /**
     * LA and LG, like MLA and MLG further down, are 25-character strings rather than numbers.
     * Whatever text a setter receives is kept exactly.
     */
    @Column(length = 25, type = FieldTypeEnum.NVARCHAR)
    private String LA;

    @Column(length = 25, type = FieldTypeEnum.NVARCHAR)
    private String LG;

    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String TIMESCAN;

    /**
     * FLAGNEW is declared with length 1, but setFLAGNEW does not enforce it. A longer string would
     * be kept whole in the object.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAGNEW;

    @Column(length = 255, type = FieldTypeEnum.NVARCHAR)
    private String GOOGLE_ADDRESS;

    @Column(length = 255, type = FieldTypeEnum.NVARCHAR)
    private String FOTO;

    @Column(length = 25, type = FieldTypeEnum.NVARCHAR)
    private String MLA;

    @Column(length = 25, type = FieldTypeEnum.NVARCHAR)
    private String MLG;

    /**
     * DEVIASI is the only numeric field. It is declared as a MONEY column but held as a primitive
     * double, so it defaults to 0 and can never be null.
     */
    @Column(type = FieldTypeEnum.MONEY)
    private double DEVIASI;

    @Column(length = 255, type = FieldTypeEnum.NVARCHAR)
    private String FOTO_VISIT;

    /**
     * Leaves every text field as "" and DEVIASI as 0, so an unfilled object returns no nulls from
     * its getters.
     */
    public FMapQRTrxModel() {
        this.CUSTNO = "";
        this.QRCODE  = "";
        this.TRANSDATE = "";
        this.KODECABANG = "";
        this.SLSNO = "";
        this.CUSTNO = "";
        this.CUSTNAME = "";
        this.CUSTADD = "";
        this.QRCODE = "";
        this.LA = "";
        this.LG = "";
        this.TIMESCAN = "";
        this.FLAGNEW = "";
        this.GOOGLE_ADDRESS = "";
        this.FOTO = "";
        this.MLA = "";
        this.MLG = "";
        this.DEVIASI = 0;
        this.FOTO_VISIT = "";
    }

    public String getCUSTADD() {
        return CUSTADD;
    }

    public void setCUSTADD(String CUSTADD) {
        this.CUSTADD = CUSTADD;
    }

    public String getCUSTNAME() {
        return CUSTNAME;
    }

    public void setCUSTNAME(String CUSTNAME) {
        this.CUSTNAME = CUSTNAME;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public double getDEVIASI() {
        return DEVIASI;
    }

    public void setDEVIASI(double DEVIASI) {
        this.DEVIASI = DEVIASI;
    }

    public String getFLAGNEW() {
        return FLAGNEW;
    }

    public void setFLAGNEW(String FLAGNEW) {
        this.FLAGNEW = FLAGNEW;
    }

    public String getFOTO() {
        return FOTO;
    }

    public void setFOTO(String FOTO) {
        this.FOTO = FOTO;
    }

    public String getFOTO_VISIT() {
        return FOTO_VISIT;
    }

    public void setFOTO_VISIT(String FOTO_VISIT) {
        this.FOTO_VISIT = FOTO_VISIT;
    }

    public String getGOOGLE_ADDRESS() {
        return GOOGLE_ADDRESS;
    }

    public void setGOOGLE_ADDRESS(String GOOGLE_ADDRESS) {
        this.GOOGLE_ADDRESS = GOOGLE_ADDRESS;
    }

    public String getKODECABANG() {
        return KODECABANG;
    }

    public void setKODECABANG(String KODECABANG) {
        this.KODECABANG = KODECABANG;
    }

    public String getLA() {
        return LA;
    }

    public void setLA(String LA) {
        this.LA = LA;
    }

    public String getLG() {
        return LG;
    }

    public void setLG(String LG) {
        this.LG = LG;
    }

    public String getMLA() {
        return MLA;
    }

    public void setMLA(String MLA) {
        this.MLA = MLA;
    }

    public String getMLG() {
        return MLG;
    }

    public void setMLG(String MLG) {
        this.MLG = MLG;
    }

    public String getQRCODE() {
        return QRCODE;
    }

    public void setQRCODE(String QRCODE) {
        this.QRCODE = QRCODE;
    }

    public String getSLSNO() {
        return SLSNO;
    }

    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }

    public String getTIMESCAN() {
        return TIMESCAN;
    }

    public void setTIMESCAN(String TIMESCAN) {
        this.TIMESCAN = TIMESCAN;
    }

    public String getTRANSDATE() {
        return TRANSDATE;
    }

    public void setTRANSDATE(String TRANSDATE) {
        this.TRANSDATE = TRANSDATE;
    }
}
