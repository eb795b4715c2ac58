/*
 * Holds one row of the FPRICE_PROD_KOMP_H table declared for ESKA.db. It has seven text key
 * columns, followed by price, discount and descriptive columns that sit outside the key. The key
 * columns match the first seven key columns of FPriceProdKompDModel in name, type and length, so
 * every D row carries values for the full key of an H row. Each field starts as an empty string or
 * zero, so a new instance returns no nulls until a setter is handed one, and the accessors do no
 * checking or conversion.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FPRICE_PROD_KOMP_H")
public class FPriceProdKompHModel {

    /**
     * Only the seven fields annotated primaryKey form the key, so two objects with the same seven
     * values name the same key whatever the amounts below hold.
     */
    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String RID ="";

    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String EID ="";

    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String BID ="";

    @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String SLSNO ="";

    @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String TGL ="";

    @Column(length = 18, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO ="";

    @Column(length = 18, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String PCODE_KOMP ="";

    /**
     * Normal and promo amounts are separate columns with no rule tying them together here, so
     * nothing stops the promo value from exceeding the normal one or staying at its default 0.
     */
    @Column(type = FieldTypeEnum.MONEY)
    private double HARGA_KOMP_NORMAL =0;

    @Column(type = FieldTypeEnum.MONEY)
    private double HARGA_KOMP_PROMO =0;

    @Column(type = FieldTypeEnum.MONEY)
    private String BRAND ="";

    @Column(length = 20, type= FieldTypeEnum.NVARCHAR)
    private String MG2 ="";

    /**
     * This is stored as a bare number with the same column type as the prices, and the code gives
     * it no unit or range.
     */
    @Column(type = FieldTypeEnum.MONEY)
    private double KOMP_DISC =0;

    /**
     * At 150 characters, this is the widest column declared in this table.
     */
    @Column(length = 150, type = FieldTypeEnum.NVARCHAR)
    private String NOTE ="";

    public String getBID() {
        return BID;
    }

    public String getBRAND() {
        return BRAND;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getEID() {
        return EID;
    }

    public double getHARGA_KOMP_NORMAL() {
        return HARGA_KOMP_NORMAL;
    }

    public double getHARGA_KOMP_PROMO() {
        return HARGA_KOMP_PROMO;
    }

    public double getKOMP_DISC() {
        return KOMP_DISC;
    }

    public String getMG2() {
        return MG2;
    }

    public String getNOTE() {
        return NOTE;
    }

    public String getPCODE_KOMP() {
        return PCODE_KOMP;
    }

    public String getRID() {
        return RID;
    }

    public String getSLSNO() {
        return SLSNO;
    }

    public String getTGL() {
        return TGL;
    }

    public void setBID(String BID) {
        this.BID = BID;
    }

    public void setBRAND(String BRAND) {
        this.BRAND = BRAND;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setEID(String EID) {
        this.EID = EID;
    }

    public void setHARGA_KOMP_NORMAL(double HARGA_KOMP_NORMAL) {
        this.HARGA_KOMP_NORMAL = HARGA_KOMP_NORMAL;
    }

    public void setHARGA_KOMP_PROMO(double HARGA_KOMP_PROMO) {
        this.HARGA_KOMP_PROMO = HARGA_KOMP_PROMO;
    }

    public void setKOMP_DISC(double KOMP_DISC) {
        this.KOMP_DISC = KOMP_DISC;
    }

    public void setMG2(String MG2) {
        this.MG2 = MG2;
    }

    public void setNOTE(String NOTE) {
        this.NOTE = NOTE;
    }

    public void setPCODE_KOMP(String PCODE_KOMP) {
        this.PCODE_KOMP = PCODE_KOMP;
    }

    public void setRID(String RID) {
        this.RID = RID;
    }

    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }

    public void setTGL(String TGL) {
        this.TGL = TGL;
    }
}
