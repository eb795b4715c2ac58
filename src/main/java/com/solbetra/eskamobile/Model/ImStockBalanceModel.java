/*
 * Holds one stock-balance row of IM_STOCK_BALANCE in ESKA.db as a bean whose annotations give each
 * column's type, length and key role. Six columns make up the primary key: WH_BRANCH, WH_ENTITY,
 * WH_REGION, WLB_LOC_ID1, WLB_LOC_ID2 and WLB_PRD_MASTER_CODE. A product therefore has a separate
 * balance row for each combination of branch, entity, region and both location IDs. String fields
 * have no initializer and are null on a new instance, while numeric fields start at 0 or 0.0. The
 * class only stores values: it computes no totals and checks no relation between its quantities.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "IM_STOCK_BALANCE")
public class ImStockBalanceModel {

    /**
     * Branch, entity and region are the warehouse part of the key. All three must be set, together
     * with the location IDs and product code, before the instance identifies a single row.
     */
    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String WH_BRANCH;

    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String WH_ENTITY;

    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String WH_REGION;

    /**
     * In the audit columns, the user fields allow 225 characters while the paired date fields
     * allow only 10. All are NVARCHAR text, so dates are kept as strings and never parsed here.
     */
    @Column(length = 225, type = FieldTypeEnum.NVARCHAR)
    private String WLB_CREATION_BY;

    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String WLB_CREATION_DATE;

    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String WLB_FIRST_RECEIPT_DATE;

    /**
     * This flag is one character of text; the class does not restrict which characters it may
     * hold.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String WLB_FLAG_OPNAME;

    @Column(length = 5, type = FieldTypeEnum.NVARCHAR)
    private String WLB_GRADE;

    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String WLB_LAST_AVG_CHANGE_DATE;

    /**
     * The only non-integer numeric column, held as a double and declared FLOAT. A new instance has
     * 0.0 here, which cannot be told apart from a real zero cost.
     */
    @Column(type = FieldTypeEnum.FLOAT)
    private double WLB_LAST_AVG_UCOST;

    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String WLB_LAST_PHY_DATE;

    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String WLB_LAST_PHY_NO;

    /**
     * Both location IDs are key parts. Stock of one product held under WLB_LOC_ID2 "A" and under
     * "B" therefore occupies two rows, each with its own WLB_QTY_ON_HAND.
     */
    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String WLB_LOC_ID1;

    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String WLB_LOC_ID2;

    /**
     * Min and max are independent ints that both default to 0, and nothing stops WLB_MIN_QTY from
     * exceeding WLB_MAX_QTY.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int WLB_MAX_QTY;

    @Column(type = FieldTypeEnum.INTEGER)
    private int WLB_MIN_QTY;

    /**
     * The conversion columns are ints that default to 0, so a caller that uses an unset factor as
     * a divisor hits integer division by zero.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int WLB_PRD_CONV2;

    @Column(type = FieldTypeEnum.INTEGER)
    private int WLB_PRD_CONV3;

    @Column(type = FieldTypeEnum.INTEGER)
    private int WLB_PRD_CONV4;

    @Column(type = FieldTypeEnum.INTEGER)
    private int WLB_PRD_CONV5;

    /**
     * The product code is the sixth key part and, at 25 characters, the widest key column.
     */
    @Column(length = 25, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String WLB_PRD_MASTER_CODE;

    @Column(length = 5, type = FieldTypeEnum.NVARCHAR)
    private String WLB_PRD_SIZE;

    /**
     * Each quantity bucket is a separate int column, and the class keeps no combined figure. For
     * example, with WLB_QTY_ON_HAND 100 and WLB_QTY_ON_RESERVE_SO 30, nothing here yields 70; a
     * caller has to do the subtraction. Values are bounded by the int range.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int WLB_QTY_IN_TRANSIT;

    @Column(type = FieldTypeEnum.INTEGER)
    private int WLB_QTY_ON_HAND;

    @Column(type = FieldTypeEnum.INTEGER)
    private int WLB_QTY_ON_PICKING;

    @Column(type = FieldTypeEnum.INTEGER)
    private int WLB_QTY_ON_PO;

    @Column(type = FieldTypeEnum.INTEGER)
    private int WLB_QTY_ON_POD;

    @Column(type = FieldTypeEnum.INTEGER)
    private int WLB_QTY_ON_QC;

    @Column(type = FieldTypeEnum.INTEGER)
    private int WLB_QTY_ON_RESERVE_CVS;

    @Column(type = FieldTypeEnum.INTEGER)
    private int WLB_QTY_ON_RESERVE_SO;

    @Column(type = FieldTypeEnum.INTEGER)
    private int WLB_QTY_ON_SHIPMENT;

    @Column(length = 225, type = FieldTypeEnum.NVARCHAR)
    private String WLB_UPDATE_BY;

    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String WLB_UPDATE_DATE;

    /**
     * Getters return the raw field. For the string columns that is null on an instance never
     * populated, so callers comparing key values must allow for null.
     */
    public String getWH_BRANCH() {
        return WH_BRANCH;
    }

    public String getWH_ENTITY() {
        return WH_ENTITY;
    }

    public String getWH_REGION() {
        return WH_REGION;
    }

    public String getWLB_CREATION_BY() {
        return WLB_CREATION_BY;
    }

    public String getWLB_CREATION_DATE() {
        return WLB_CREATION_DATE;
    }

    public String getWLB_FIRST_RECEIPT_DATE() {
        return WLB_FIRST_RECEIPT_DATE;
    }

    public String getWLB_FLAG_OPNAME() {
        return WLB_FLAG_OPNAME;
    }

    public String getWLB_GRADE() {
        return WLB_GRADE;
    }

    public String getWLB_LAST_AVG_CHANGE_DATE() {
        return WLB_LAST_AVG_CHANGE_DATE;
    }

    public double getWLB_LAST_AVG_UCOST() {
        return WLB_LAST_AVG_UCOST;
    }

    public String getWLB_LAST_PHY_DATE() {
        return WLB_LAST_PHY_DATE;
    }

    public String getWLB_LAST_PHY_NO() {
        return WLB_LAST_PHY_NO;
    }

    public String getWLB_LOC_ID1() {
        return WLB_LOC_ID1;
    }

    public String getWLB_LOC_ID2() {
        return WLB_LOC_ID2;
    }

    public int getWLB_MAX_QTY() {
        return WLB_MAX_QTY;
    }

    public int getWLB_MIN_QTY() {
        return WLB_MIN_QTY;
    }

    public int getWLB_PRD_CONV2() {
        return WLB_PRD_CONV2;
    }

    public int getWLB_PRD_CONV3() {
        return WLB_PRD_CONV3;
    }

    public int getWLB_PRD_CONV4() {
        return WLB_PRD_CONV4;
    }

    public int getWLB_PRD_CONV5() {
        return WLB_PRD_CONV5;
    }

    public String getWLB_PRD_MASTER_CODE() {
        return WLB_PRD_MASTER_CODE;
    }

    public String getWLB_PRD_SIZE() {
        return WLB_PRD_SIZE;
    }

    public int getWLB_QTY_IN_TRANSIT() {
        return WLB_QTY_IN_TRANSIT;
    }

    public int getWLB_QTY_ON_HAND() {
        return WLB_QTY_ON_HAND;
    }

    public int getWLB_QTY_ON_PICKING() {
        return WLB_QTY_ON_PICKING;
    }

    public int getWLB_QTY_ON_PO() {
        return WLB_QTY_ON_PO;
    }

    public int getWLB_QTY_ON_POD() {
        return WLB_QTY_ON_POD;
    }

    public int getWLB_QTY_ON_QC() {
        return WLB_QTY_ON_QC;
    }

    public int getWLB_QTY_ON_RESERVE_CVS() {
        return WLB_QTY_ON_RESERVE_CVS;
    }

    public int getWLB_QTY_ON_RESERVE_SO() {
        return WLB_QTY_ON_RESERVE_SO;
    }

    public int getWLB_QTY_ON_SHIPMENT() {
        return WLB_QTY_ON_SHIPMENT;
    }

    public String getWLB_UPDATE_BY() {
        return WLB_UPDATE_BY;
    }

    public String getWLB_UPDATE_DATE() {
        return WLB_UPDATE_DATE;
    }

    /**
     * Setters assign without checks, so null, negative or over-length values pass straight
     * through.
     */
    public void setWH_BRANCH(String WH_BRANCH) {
        this.WH_BRANCH = WH_BRANCH;
    }

    public void setWH_ENTITY(String WH_ENTITY) {
        this.WH_ENTITY = WH_ENTITY;
    }

    public void setWH_REGION(String WH_REGION) {
        this.WH_REGION = WH_REGION;
    }

    public void setWLB_CREATION_BY(String WLB_CREATION_BY) {
        this.WLB_CREATION_BY = WLB_CREATION_BY;
    }

    public void setWLB_CREATION_DATE(String WLB_CREATION_DATE) {
        this.WLB_CREATION_DATE = WLB_CREATION_DATE;
    }

    public void setWLB_FIRST_RECEIPT_DATE(String WLB_FIRST_RECEIPT_DATE) {
        this.WLB_FIRST_RECEIPT_DATE = WLB_FIRST_RECEIPT_DATE;
    }

    public void setWLB_FLAG_OPNAME(String WLB_FLAG_OPNAME) {
        this.WLB_FLAG_OPNAME = WLB_FLAG_OPNAME;
    }

    public void setWLB_GRADE(String WLB_GRADE) {
        this.WLB_GRADE = WLB_GRADE;
    }

    public void setWLB_LAST_AVG_CHANGE_DATE(String WLB_LAST_AVG_CHANGE_DATE) {
        this.WLB_LAST_AVG_CHANGE_DATE = WLB_LAST_AVG_CHANGE_DATE;
    }

    public void setWLB_LAST_AVG_UCOST(double WLB_LAST_AVG_UCOST) {
        this.WLB_LAST_AVG_UCOST = WLB_LAST_AVG_UCOST;
    }

    public void setWLB_LAST_PHY_DATE(String WLB_LAST_PHY_DATE) {
        this.WLB_LAST_PHY_DATE = WLB_LAST_PHY_DATE;
    }

    public void setWLB_LAST_PHY_NO(String WLB_LAST_PHY_NO) {
        this.WLB_LAST_PHY_NO = WLB_LAST_PHY_NO;
    }

    /**
     * Because the location IDs are key columns, setting one changes which row the instance
     * identifies, not just one attribute of that row.
     */
    public void setWLB_LOC_ID1(String WLB_LOC_ID1) {
        this.WLB_LOC_ID1 = WLB_LOC_ID1;
    }

    public void setWLB_LOC_ID2(String WLB_LOC_ID2) {
        this.WLB_LOC_ID2 = WLB_LOC_ID2;
    }

    public void setWLB_MAX_QTY(int WLB_MAX_QTY) {
        this.WLB_MAX_QTY = WLB_MAX_QTY;
    }

    public void setWLB_MIN_QTY(int WLB_MIN_QTY) {
        this.WLB_MIN_QTY = WLB_MIN_QTY;
    }

    public void setWLB_PRD_CONV2(int WLB_PRD_CONV2) {
        this.WLB_PRD_CONV2 = WLB_PRD_CONV2;
    }

    public void setWLB_PRD_CONV3(int WLB_PRD_CONV3) {
        this.WLB_PRD_CONV3 = WLB_PRD_CONV3;
    }

    public void setWLB_PRD_CONV4(int WLB_PRD_CONV4) {
        this.WLB_PRD_CONV4 = WLB_PRD_CONV4;
    }

    public void setWLB_PRD_CONV5(int WLB_PRD_CONV5) {
        this.WLB_PRD_CONV5 = WLB_PRD_CONV5;
    }

    public void setWLB_PRD_MASTER_CODE(String WLB_PRD_MASTER_CODE) {
        this.WLB_PRD_MASTER_CODE = WLB_PRD_MASTER_CODE;
    }

    public void setWLB_PRD_SIZE(String WLB_PRD_SIZE) {
        this.WLB_PRD_SIZE = WLB_PRD_SIZE;
    }

    public void setWLB_QTY_IN_TRANSIT(int WLB_QTY_IN_TRANSIT) {
        this.WLB_QTY_IN_TRANSIT = WLB_QTY_IN_TRANSIT;
    }

    public void setWLB_QTY_ON_HAND(int WLB_QTY_ON_HAND) {
        this.WLB_QTY_ON_HAND = WLB_QTY_ON_HAND;
    }

    public void setWLB_QTY_ON_PICKING(int WLB_QTY_ON_PICKING) {
        this.WLB_QTY_ON_PICKING = WLB_QTY_ON_PICKING;
    }

    public void setWLB_QTY_ON_PO(int WLB_QTY_ON_PO) {
        this.WLB_QTY_ON_PO = WLB_QTY_ON_PO;
    }

    public void setWLB_QTY_ON_POD(int WLB_QTY_ON_POD) {
        this.WLB_QTY_ON_POD = WLB_QTY_ON_POD;
    }

    public void setWLB_QTY_ON_QC(int WLB_QTY_ON_QC) {
        this.WLB_QTY_ON_QC = WLB_QTY_ON_QC;
    }

    public void setWLB_QTY_ON_RESERVE_CVS(int WLB_QTY_ON_RESERVE_CVS) {
        this.WLB_QTY_ON_RESERVE_CVS = WLB_QTY_ON_RESERVE_CVS;
    }

    public void setWLB_QTY_ON_RESERVE_SO(int WLB_QTY_ON_RESERVE_SO) {
        this.WLB_QTY_ON_RESERVE_SO = WLB_QTY_ON_RESERVE_SO;
    }

    public void setWLB_QTY_ON_SHIPMENT(int WLB_QTY_ON_SHIPMENT) {
        this.WLB_QTY_ON_SHIPMENT = WLB_QTY_ON_SHIPMENT;
    }

    public void setWLB_UPDATE_BY(String WLB_UPDATE_BY) {
        this.WLB_UPDATE_BY = WLB_UPDATE_BY;
    }

    public void setWLB_UPDATE_DATE(String WLB_UPDATE_DATE) {
        this.WLB_UPDATE_DATE = WLB_UPDATE_DATE;
    }
}
