/*
 * Holds one row of the FSHELVING_QTY_D table in ESKA.db as a bean with @Column metadata and
 * getter/setter pairs. Six columns are flagged primaryKey. Four of them are the key of
 * FShelvingQtyHModel: RAKID, CUSTNO, RAKNAME and GROUPOUT, with the same lengths 18, 18, 25 and
 * 10. The other two are TGL_SHELF and PCODE. Rows sharing those four values are therefore told
 * apart by product code and TGL_SHELF.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FSHELVING_QTY_D")
public class FShelvingQtyDModel
{
    @Column(length = 18, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String RAKID = "";

    @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String TGL_SHELF = "";

    /**
     * Not flagged primaryKey, so SHELFINGID plays no part in identifying the row.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int SHELFINGID = 0;

    @Column(length = 18, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String PCODE = "";

    /**
     * QTY holds a whole count, while XQTY is a separate text column of length 20. The setters keep
     * them independent, so writing one never updates the other.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int QTY = 0;

    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String XQTY = "";

    /**
     * Both prices are doubles declared as MONEY. Binary floating point cannot hold most decimal
     * fractions exactly; for example, 0.1 + 0.2 yields 0.30000000000000004. Round sums before
     * display or comparison.
     */
    @Column(type = FieldTypeEnum.MONEY)
    private double PRICE_NORMAL = 0.0D;

    @Column(type = FieldTypeEnum.MONEY)
    private double PRICE_PROMO = 0.0D;

    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String NOTE = "";

    @Column(length = 25, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String RAKNAME = "";

    @Column(length = 18, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO = "";

    @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String GROUPOUT = "";

    @Column(length = 25, type = FieldTypeEnum.NVARCHAR)
    private String GROUPNAME = "";

    public String getCUSTNO() {
        return this.CUSTNO;
    }

    public String getGROUPNAME() {
        return this.GROUPNAME;
    }

    public String getGROUPOUT() {
        return this.GROUPOUT;
    }

    public String getNOTE() {
        return this.NOTE;
    }

    public String getPCODE() {
        return this.PCODE;
    }

    public double getPRICE_NORMAL() {
        return this.PRICE_NORMAL;
    }

    public double getPRICE_PROMO() {
        return this.PRICE_PROMO;
    }

    public int getQTY() {
        return this.QTY;
    }

    public String getRAKID() {
        return this.RAKID;
    }

    public String getRAKNAME() {
        return this.RAKNAME;
    }

    public int getSHELFINGID() {
        return this.SHELFINGID;
    }

    public String getTGL_SHELF() {
        return this.TGL_SHELF;
    }

    public String getXQTY() {
        return this.XQTY;
    }

    public void setCUSTNO(String custNo) {
        this.CUSTNO = custNo;
    }

    public void setGROUPNAME(String groupName) {
        this.GROUPNAME = groupName;
    }

    public void setGROUPOUT(String groupOut) {
        this.GROUPOUT = groupOut;
    }

    public void setNOTE(String note) {
        this.NOTE = note;
    }

    public void setPCODE(String pcode) {
        this.PCODE = pcode;
    }

    /**
     * Accepts any double, including negatives and NaN, and does no rounding to a currency scale.
     */
    public void setPRICE_NORMAL(double priceNormal) {
        this.PRICE_NORMAL = priceNormal;
    }

    public void setPRICE_PROMO(double pricePromo) {
        this.PRICE_PROMO = pricePromo;
    }

    public void setQTY(int qty) {
        this.QTY = qty;
    }

    public void setRAKID(String rakId) {
        this.RAKID = rakId;
    }

    public void setRAKNAME(String rakName) {
        this.RAKNAME = rakName;
    }

    public void setSHELFINGID(int shelfingId) {
        this.SHELFINGID = shelfingId;
    }

    public void setTGL_SHELF(String tglShelf) {
        this.TGL_SHELF = tglShelf;
    }

    public void setXQTY(String xqty) {
        this.XQTY = xqty;
    }
}
