package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

/**
 * Row of table M_SDEAL_M in ESKA.db. SD_ID is the only primary key, so this table holds one row
 * per SD_ID.
 */
@Database(name = "ESKA.db")
@Table(name = "M_SDEAL_M")
public class MSDealMModel {

    /**
     * SD_ID defaults to "", so an instance whose key was never set shares that key with every
     * other such instance.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 30, primaryKey = true)
    private String SD_ID = "";

    /**
     * MIN_BUY, MAX_BUY and MUL_BUY all default to 0. This class does not check that MIN_BUY is at
     * most MAX_BUY, or that MUL_BUY is above zero.
     */
    @Column(type = FieldTypeEnum.FLOAT)
    private double MIN_BUY = 0;

    @Column(type = FieldTypeEnum.FLOAT)
    private double MAX_BUY = 0;

    @Column(type = FieldTypeEnum.FLOAT)
    private double MUL_BUY = 0;

    /**
     * SD_TP is declared one character wide. Which values are valid is not settled here.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 1)
    private String SD_TP = "";

    /**
     * SD_PCT, MAX_SD_PCT, SD_PCT_DIST and SD_PCT_PRIN are stored independently. No sum, split or
     * cap between them is computed or checked in this class.
     */
    @Column(type = FieldTypeEnum.FLOAT)
    private double SD_PCT = 0;

    @Column(type = FieldTypeEnum.FLOAT)
    private double MAX_SD_PCT = 0;

    @Column(type = FieldTypeEnum.FLOAT)
    private double SD_PCT_DIST = 0;

    @Column(type = FieldTypeEnum.FLOAT)
    private double SD_PCT_PRIN = 0;

    /**
     * The SD_VAL group works like the percentage group: four independent doubles, with no relation
     * enforced here.
     */
    @Column(type = FieldTypeEnum.FLOAT)
    private double SD_VAL = 0;

    @Column(type = FieldTypeEnum.FLOAT)
    private double MAX_SD_VAL = 0;

    @Column(type = FieldTypeEnum.FLOAT)
    private double SD_VAL_DIST = 0;

    @Column(type = FieldTypeEnum.FLOAT)
    private double SD_VAL_PRIN = 0;

    /**
     * SD_BQTY and MAX_SD_BQTY are ints, unlike the FLOAT columns above, so they cannot hold a
     * fraction. A caller that has 2.5 must decide how to round it before calling the setter.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int SD_BQTY = 0;

    @Column(type = FieldTypeEnum.INTEGER)
    private int MAX_SD_BQTY = 0;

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
     * @return The MIN_BUY
     */
    public double getMIN_BUY() {
        return MIN_BUY;
    }

    /**
     * @param MIN_BUY The MIN_BUY
     */
    public void setMIN_BUY(double MIN_BUY) {
        // Setters store the argument as given, with no range or ordering check against the other
        // buy limits.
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
     * @return The SD_BQTY
     */
    public int getSD_BQTY() {
        return SD_BQTY;
    }

    /**
     * @param SD_BQTY The SD_BQTY
     */
    public void setSD_BQTY(int SD_BQTY) {
        this.SD_BQTY = SD_BQTY;
    }

    /**
     * @return The MAX_SD_BQTY
     */
    public int getMAX_SD_BQTY() {
        return MAX_SD_BQTY;
    }

    /**
     * @param MAX_SD_BQTY The MAX_SD_BQTY
     */
    public void setMAX_SD_BQTY(int MAX_SD_BQTY) {
        this.MAX_SD_BQTY = MAX_SD_BQTY;
    }

}
