/*
 * Carries one row of shelf data in fields that the accessors read and write directly, without
 * checks or conversion. Text fields default to an empty string and numbers to zero, so no field is
 * null on a fresh instance. Numeric columns are held as int, except the two MONEY prices, which
 * are double. Key fields are flagged on their @Column annotations, and the text key parts declare
 * lengths 18, 18 and 10.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

/**
 * Maps one row of FSHELFING_D in ESKA.db. The key is GROUPOUT together with RAKID, PCODE and
 * SHELFINGID.
 */
@Database(name = "ESKA.db")
@Table(name = "FSHELFING_D")
public class FShelfingDModel {
    /**
     * The constructor body is empty; the defaults come from the field initializers.
     */
    public FShelfingDModel() {
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public int getFACING() {
        return FACING;
    }

    public void setFACING(int FACING) {
        this.FACING = FACING;
    }

    public String getGROUPNAME() {
        return GROUPNAME;
    }

    public void setGROUPNAME(String GROUPNAME) {
        this.GROUPNAME = GROUPNAME;
    }

    public String getGROUPOUT() {
        return GROUPOUT;
    }

    public void setGROUPOUT(String GROUPOUT) {
        this.GROUPOUT = GROUPOUT;
    }

    public int getHEIGHT() {
        return HEIGHT;
    }

    public void setHEIGHT(int HEIGHT) {
        this.HEIGHT = HEIGHT;
    }

    public String getNOTE() {
        return NOTE;
    }

    public void setNOTE(String NOTE) {
        this.NOTE = NOTE;
    }

    public String getPCODE() {
        return PCODE;
    }

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    /**
     * PRICE_NORMAL and PRICE_PROMO are doubles, so a price such as 12.5 keeps its fraction.
     * Nothing here ties the promo price to the normal one.
     */
    public double getPRICE_NORMAL() {
        return PRICE_NORMAL;
    }

    public void setPRICE_NORMAL(double PRICE_NORMAL) {
        this.PRICE_NORMAL = PRICE_NORMAL;
    }

    public double getPRICE_PROMO() {
        return PRICE_PROMO;
    }

    public void setPRICE_PROMO(double PRICE_PROMO) {
        this.PRICE_PROMO = PRICE_PROMO;
    }

    public int getQTY() {
        return QTY;
    }

    public void setQTY(int QTY) {
        this.QTY = QTY;
    }

    public String getRAKID() {
        return RAKID;
    }

    public void setRAKID(String RAKID) {
        this.RAKID = RAKID;
    }

    public String getRAKNAME() {
        return RAKNAME;
    }

    public void setRAKNAME(String RAKNAME) {
        this.RAKNAME = RAKNAME;
    }

    /**
     * SHELFINGID is the only numeric key part. It starts at 0, so instances that never set it
     * share that part of the key.
     */
    public int getSHELFINGID() {
        return SHELFINGID;
    }

    public void setSHELFINGID(int SHELFINGID) {
        this.SHELFINGID = SHELFINGID;
    }

    public String getSHELFINGNAME() {
        return SHELFINGNAME;
    }

    public void setSHELFINGNAME(String SHELFINGNAME) {
        this.SHELFINGNAME = SHELFINGNAME;
    }

    public String getTGL_SHELF() {
        return TGL_SHELF;
    }

    public void setTGL_SHELF(String TGL_SHELF) {
        this.TGL_SHELF = TGL_SHELF;
    }

    public int getTIER() {
        return TIER;
    }

    public void setTIER(int TIER) {
        this.TIER = TIER;
    }

    /**
     * RAKID and PCODE share the declared length 18 with CUSTNO, but CUSTNO is not in the key. Rows
     * that differ only in CUSTNO therefore share a key.
     */
    @Column(length=18, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String RAKID = "";
    @Column(primaryKey = true, type = FieldTypeEnum.INTEGER)
    private int SHELFINGID = 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int FACING = 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int TIER = 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int HEIGHT = 0;
    @Column(length=18, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String PCODE = "";
    @Column(type = FieldTypeEnum.INTEGER)
    private int QTY = 0;
    @Column(type= FieldTypeEnum.MONEY)
    private double PRICE_NORMAL = 0;
    @Column(type= FieldTypeEnum.MONEY)
    private double PRICE_PROMO = 0;
    @Column(length=25, type = FieldTypeEnum.NVARCHAR)
    private String SHELFINGNAME = "";
    @Column(length=10, type = FieldTypeEnum.NVARCHAR)
    private String NOTE = "";
    @Column(length=25, type = FieldTypeEnum.NVARCHAR)
    private String RAKNAME = "";
    @Column(length=18, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO = "";
    /**
     * Like NOTE, TGL_SHELF is declared with length 10 and is outside the key, so setting it never
     * changes the row's key.
     */
    @Column(length=10, type = FieldTypeEnum.NVARCHAR)
    private String TGL_SHELF = "";
    /**
     * GROUPOUT is part of the key with RAKID, PCODE and SHELFINGID, so entries that share it but
     * differ in one of those have different keys. It starts as an empty string, so every instance
     * that never sets it shares this part of the key.
     */
    @Column(length=10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String GROUPOUT = "";
    /**
     * GROUPNAME is outside the key, so unlike GROUPOUT it can change without giving the row a
     * different key.
     */
    @Column(length=25, type = FieldTypeEnum.NVARCHAR)
    private String GROUPNAME = "";
}
