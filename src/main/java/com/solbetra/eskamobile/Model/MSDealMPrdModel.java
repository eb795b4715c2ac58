package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

/**
 * Row of table M_SDEAL_M_PRD in ESKA.db. Five fields together form the primary key.
 */
@Database(name = "ESKA.db")
@Table(name = "M_SDEAL_M_PRD")
public class MSDealMPrdModel {

    /**
     * The key is SD_ID, ROW_ID, PRD_HIER_LV, PRD_HIER_CD and PRD_ROW_ID together. Two rows may
     * share SD_ID and ROW_ID if any of the other three differ.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 20, primaryKey = true)
    private String SD_ID = "";

    @Column(type = FieldTypeEnum.INTEGER, primaryKey = true)
    private int ROW_ID = 0;

    /**
     * PRD_HIER_LV is at most 2 characters, while PRD_HIER_CD, also part of the key, may run to
     * 200.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 2, primaryKey = true)
    private String PRD_HIER_LV = "";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 200, primaryKey = true)
    private String PRD_HIER_CD = "";

    @Column(type = FieldTypeEnum.INTEGER, primaryKey = true)
    private int PRD_ROW_ID = 0;

    /**
     * PRD_HIER_UOM allows 10 characters, fewer than the 25 of UOM in M_SDEAL_M_PRD_B.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String PRD_HIER_UOM = "";

    /**
     * The buy limits and the SD_ fields repeat the names in MSDealMModel but are declared DOUBLE
     * here rather than FLOAT. The two classes share no code, so a change to one is not reflected
     * in the other.
     */
    @Column(type = FieldTypeEnum.DOUBLE)
    private double MIN_BUY = 0;

    @Column(type = FieldTypeEnum.DOUBLE)
    private double MAX_BUY = 0;

    @Column(type = FieldTypeEnum.DOUBLE)
    private double MUL_BUY = 0;

    /**
     * SD_TP is one character wide, and no check on its value is made here.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 1)
    private String SD_TP = "";

    /**
     * As in MSDealMModel, each percentage and each value field is stored on its own. No cap or
     * split between them is enforced in this class.
     */
    @Column(type = FieldTypeEnum.DOUBLE)
    private double SD_PCT = 0;

    @Column(type = FieldTypeEnum.DOUBLE)
    private double MAX_SD_PCT = 0;

    @Column(type = FieldTypeEnum.DOUBLE)
    private double SD_PCT_DIST = 0;

    @Column(type = FieldTypeEnum.DOUBLE)
    private double SD_PCT_PRIN = 0;

    @Column(type = FieldTypeEnum.DOUBLE)
    private double SD_VAL = 0;

    @Column(type = FieldTypeEnum.DOUBLE)
    private double MAX_SD_VAL = 0;

    @Column(type = FieldTypeEnum.DOUBLE)
    private double SD_VAL_DIST = 0;

    @Column(type = FieldTypeEnum.DOUBLE)
    private double SD_VAL_PRIN = 0;

    @Column(type = FieldTypeEnum.DOUBLE)
    private double SD_ITEM_B = 0;

    /**
     * @return The SD_ID
     */
    public String getSD_ID() {
        return SD_ID;
    }

    /**
     * @param SD_ID The SD_ID
     */
    public void setSD_ID(String SD_ID) {
        this.SD_ID = SD_ID;
    }

    /**
     * @return The ROW_ID
     */
    public int getROW_ID() {
        return ROW_ID;
    }

    /**
     * @param ROW_ID The ROW_ID
     */
    public void setROW_ID(int ROW_ID) {
        this.ROW_ID = ROW_ID;
    }

    /**
     * @return The PRD_HIER_LV
     */
    public String getPRD_HIER_LV() {
        return PRD_HIER_LV;
    }

    /**
     * @param PRD_HIER_LV The PRD_HIER_LV
     */
    public void setPRD_HIER_LV(String PRD_HIER_LV) {
        this.PRD_HIER_LV = PRD_HIER_LV;
    }

    /**
     * @return The PRD_HIER_CD
     */
    public String getPRD_HIER_CD() {
        return PRD_HIER_CD;
    }

    /**
     * @param PRD_HIER_CD The PRD_HIER_CD
     */
    public void setPRD_HIER_CD(String PRD_HIER_CD) {
        this.PRD_HIER_CD = PRD_HIER_CD;
    }

    /**
     * @return The PRD_ROW_ID
     */
    public int getPRD_ROW_ID() {
        return PRD_ROW_ID;
    }

    /**
     * @param PRD_ROW_ID The PRD_ROW_ID
     */
    public void setPRD_ROW_ID(int PRD_ROW_ID) {
        this.PRD_ROW_ID = PRD_ROW_ID;
    }

    /**
     * @return The PRD_HIER_UOM
     */
    public String getPRD_HIER_UOM() {
        return PRD_HIER_UOM;
    }

    /**
     * @param PRD_HIER_UOM The PRD_HIER_UOM
     */
    public void setPRD_HIER_UOM(String PRD_HIER_UOM) {
        this.PRD_HIER_UOM = PRD_HIER_UOM;
    }

    /**
     * @return The MIN_BUY
     */
    public double getMIN_BUY() {
        return MIN_BUY;
    }

    /**
     * @param MIN_BUY The MIN_BUY
     */
    public void setMIN_BUY(double MIN_BUY) {
        this.MIN_BUY = MIN_BUY;
    }

    /**
     * @return The MAX_BUY
     */
    public double getMAX_BUY() {
        return MAX_BUY;
    }

    /**
     * @param MAX_BUY The MAX_BUY
     */
    public void setMAX_BUY(double MAX_BUY) {
        this.MAX_BUY = MAX_BUY;
    }

    /**
     * @return The MUL_BUY
     */
    public double getMUL_BUY() {
        return MUL_BUY;
    }

    /**
     * @param MUL_BUY The MUL_BUY
     */
    public void setMUL_BUY(double MUL_BUY) {
        this.MUL_BUY = MUL_BUY;
    }

    /**
     * @return The SD_TP
     */
    public String getSD_TP() {
        return SD_TP;
    }

    /**
     * @param SD_TP The SD_TP
     */
    public void setSD_TP(String SD_TP) {
        this.SD_TP = SD_TP;
    }

    /**
     * @return The SD_PCT
     */
    public double getSD_PCT() {
        return SD_PCT;
    }

    /**
     * @param SD_PCT The SD_PCT
     */
    public void setSD_PCT(double SD_PCT) {
        this.SD_PCT = SD_PCT;
    }

    /**
     * @return The MAX_SD_PCT
     */
    public double getMAX_SD_PCT() {
        return MAX_SD_PCT;
    }

    /**
     * @param MAX_SD_PCT The MAX_SD_PCT
     */
    public void setMAX_SD_PCT(double MAX_SD_PCT) {
        this.MAX_SD_PCT = MAX_SD_PCT;
    }

    /**
     * @return The SD_PCT_DIST
     */
    public double getSD_PCT_DIST() {
        return SD_PCT_DIST;
    }

    /**
     * @param SD_PCT_DIST The SD_PCT_DIST
     */
    public void setSD_PCT_DIST(double SD_PCT_DIST) {
        this.SD_PCT_DIST = SD_PCT_DIST;
    }

    /**
     * @return The SD_PCT_PRIN
     */
    public double getSD_PCT_PRIN() {
        return SD_PCT_PRIN;
    }

    /**
     * @param SD_PCT_PRIN The SD_PCT_PRIN
     */
    public void setSD_PCT_PRIN(double SD_PCT_PRIN) {
        this.SD_PCT_PRIN = SD_PCT_PRIN;
    }

    /**
     * @return The SD_VAL
     */
    public double getSD_VAL() {
        return SD_VAL;
    }

    /**
     * @param SD_VAL The SD_VAL
     */
    public void setSD_VAL(double SD_VAL) {
        this.SD_VAL = SD_VAL;
    }

    /**
     * @return The MAX_SD_VAL
     */
    public double getMAX_SD_VAL() {
        return MAX_SD_VAL;
    }

    /**
     * @param MAX_SD_VAL The MAX_SD_VAL
     */
    public void setMAX_SD_VAL(double MAX_SD_VAL) {
        this.MAX_SD_VAL = MAX_SD_VAL;
    }

    /**
     * @return The SD_VAL_DIST
     */
    public double getSD_VAL_DIST() {
        return SD_VAL_DIST;
    }

    /**
     * @param SD_VAL_DIST The SD_VAL_DIST
     */
    public void setSD_VAL_DIST(double SD_VAL_DIST) {
        this.SD_VAL_DIST = SD_VAL_DIST;
    }

    /**
     * @return The SD_VAL_PRIN
     */
    public double getSD_VAL_PRIN() {
        return SD_VAL_PRIN;
    }

    /**
     * @param SD_VAL_PRIN The SD_VAL_PRIN
     */
    public void setSD_VAL_PRIN(double SD_VAL_PRIN) {
        this.SD_VAL_PRIN = SD_VAL_PRIN;
    }

    /**
     * @return The SD_ITEM_B
     */
    public double getSD_ITEM_B() {
        return SD_ITEM_B;
    }

    /**
     * @param SD_ITEM_B The SD_ITEM_B
     */
    public void setSD_ITEM_B(double SD_ITEM_B) {
        this.SD_ITEM_B = SD_ITEM_B;
    }
}
