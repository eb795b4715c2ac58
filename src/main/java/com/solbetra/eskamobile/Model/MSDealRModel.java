/*
 * Plain data holder that the Database, Table and Column annotations map to table M_SDEAL_R in
 * ESKA.db. It has one private field per column, each with a getter and a setter, and contains no
 * logic of its own. Any reading, writing or checking of these values happens in whatever code
 * processes the annotations.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "M_SDEAL_R")
public class MSDealRModel {

    /**
     * SD_ID and ROW_ID are both marked primaryKey, so the pair forms the row key. SD_ID is
     * declared as NVARCHAR of length 30 and starts as an empty string rather than null until a
     * setter replaces it.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 30, primaryKey = true)
    private String SD_ID = "";
    public String getSD_ID(){ return this.SD_ID; }
    public void setSD_ID(String s){ this.SD_ID = s; }

    @Column(type = FieldTypeEnum.INTEGER, primaryKey = true)
    private int ROW_ID = 0;
    public int getROW_ID(){ return this.ROW_ID; }
    public void setROW_ID(int s){ this.ROW_ID = s; }

    /**
     * MIN_BUY and MAX_BUY are declared as FLOAT columns but held as Java doubles. Nothing in this
     * class keeps MIN_BUY at or below MAX_BUY.
     */
    @Column(type = FieldTypeEnum.FLOAT)
    private double MIN_BUY = 0;
    public double getMIN_BUY(){ return this.MIN_BUY; }
    public void setMIN_BUY(double s){ this.MIN_BUY = s; }

    @Column(type = FieldTypeEnum.FLOAT)
    private double MAX_BUY = 0;
    public double getMAX_BUY(){ return this.MAX_BUY; }
    public void setMAX_BUY(double s){ this.MAX_BUY = s; }

    /**
     * SD_TP is declared with length 1, so the column holds a single character.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 1)
    private String SD_TP = "";
    public String getSD_TP(){ return this.SD_TP; }
    public void setSD_TP(String s){ this.SD_TP = s; }

    /**
     * The PCT, PCT_DIST, PCT_PRIN, VAL, VAL_DIST and VAL_PRIN fields are set independently, and
     * none is derived from another here.
     */
    @Column(type = FieldTypeEnum.FLOAT)
    private double SD_PCT = 0;
    public double getSD_PCT(){ return this.SD_PCT; }
    public void setSD_PCT(double s){ this.SD_PCT = s; }

    @Column(type = FieldTypeEnum.FLOAT)
    private double SD_PCT_DIST = 0;
    public double getSD_PCT_DIST(){ return this.SD_PCT_DIST; }
    public void setSD_PCT_DIST(double s){ this.SD_PCT_DIST = s; }

    @Column(type = FieldTypeEnum.FLOAT)
    private double SD_PCT_PRIN = 0;
    public double getSD_PCT_PRIN(){ return this.SD_PCT_PRIN; }
    public void setSD_PCT_PRIN(double s){ this.SD_PCT_PRIN = s; }

    @Column(type = FieldTypeEnum.FLOAT)
    private double SD_VAL = 0;
    public double getSD_VAL(){ return this.SD_VAL; }
    public void setSD_VAL(double s){ this.SD_VAL = s; }

    @Column(type = FieldTypeEnum.FLOAT)
    private double SD_VAL_DIST = 0;
    public double getSD_VAL_DIST(){ return this.SD_VAL_DIST; }
    public void setSD_VAL_DIST(double s){ this.SD_VAL_DIST = s; }

    @Column(type = FieldTypeEnum.FLOAT)
    private double SD_VAL_PRIN = 0;
    public double getSD_VAL_PRIN(){ return this.SD_VAL_PRIN; }
    public void setSD_VAL_PRIN(double s){ this.SD_VAL_PRIN = s; }

    /**
     * SD_BQTY is the only non-key INTEGER column, and like every numeric field here it stays 0
     * until it is set.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int SD_BQTY = 0;
    public int getSD_BQTY(){ return this.SD_BQTY; }
    public void setSD_BQTY(int s){ this.SD_BQTY = s; }



}
