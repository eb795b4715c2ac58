/*
 * Plain data holder mapped to table M_SDEAL_R_PRD in ESKA.db, with one private field per column
 * and a getter and a setter for each. Five columns (SD_ID, ROW_ID, PRD_HIER_LV, PRD_HIER_CD and
 * PRD_ROW_ID) are marked primaryKey and together form the row key. The rest are numeric values
 * declared as DOUBLE, plus two short strings.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "M_SDEAL_R_PRD")
public class MSDealRPrdModel {

    /**
     * SD_ID is declared with length 20 and defaults to an empty string, so an unset key is empty
     * rather than null.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 20, primaryKey = true)
    private String SD_ID = "";
    public String getSD_ID(){ return this.SD_ID; }
    public void setSD_ID(String s){ this.SD_ID = s; }

    @Column(type = FieldTypeEnum.INTEGER, primaryKey = true)
    private int ROW_ID = 0;
    public int getROW_ID(){ return this.ROW_ID; }
    public void setROW_ID(int s){ this.ROW_ID = s; }

    /**
     * PRD_HIER_LV is limited to 2 characters, while the PRD_HIER_CD key below allows up to 200.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 2, primaryKey = true)
    private String PRD_HIER_LV = "";
    public String getPRD_HIER_LV(){ return this.PRD_HIER_LV; }
    public void setPRD_HIER_LV(String s){ this.PRD_HIER_LV = s; }

    @Column(type = FieldTypeEnum.NVARCHAR, length = 200, primaryKey = true)
    private String PRD_HIER_CD = "";
    public String getPRD_HIER_CD(){ return this.PRD_HIER_CD; }
    public void setPRD_HIER_CD(String s){ this.PRD_HIER_CD = s; }

    /**
     * PRD_ROW_ID is the last key column and defaults to 0. A row whose key columns are left at
     * their defaults has a key of empty strings and zeros.
     */
    @Column(type = FieldTypeEnum.INTEGER, primaryKey = true)
    private int PRD_ROW_ID = 0;
    public int getPRD_ROW_ID(){ return this.PRD_ROW_ID; }
    public void setPRD_ROW_ID(int s){ this.PRD_ROW_ID = s; }

    /**
     * PRD_HIER_UOM is not part of the key and is declared with length 10.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String PRD_HIER_UOM = "";
    public String getPRD_HIER_UOM(){ return this.PRD_HIER_UOM; }
    public void setPRD_HIER_UOM(String s){ this.PRD_HIER_UOM = s; }

    /**
     * MIN_BUY and MAX_BUY are declared as DOUBLE columns here. The class does not check their
     * order relative to each other.
     */
    @Column(type = FieldTypeEnum.DOUBLE)
    private double MIN_BUY = 0;
    public double getMIN_BUY(){ return this.MIN_BUY;}
    public void setMIN_BUY(double s){ this.MIN_BUY = s;}

    @Column(type = FieldTypeEnum.DOUBLE)
    private double MAX_BUY = 0;
    public double getMAX_BUY(){ return this.MAX_BUY;}
    public void setMAX_BUY(double s){ this.MAX_BUY = s;}

    /**
     * SD_TP is declared with length 1, so it holds a single character.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 1)
    private String SD_TP = "";
    public String getSD_TP(){ return this.SD_TP;}
    public void setSD_TP(String s){ this.SD_TP = s;}

    @Column(type = FieldTypeEnum.DOUBLE)
    private double SD_PCT = 0;
    public double getSD_PCT(){ return this.SD_PCT;}
    public void setSD_PCT(double s){ this.SD_PCT = s;}

    @Column(type = FieldTypeEnum.DOUBLE)
    private double SD_PCT_DIST = 0;
    public double getSD_PCT_DIST(){ return this.SD_PCT_DIST;}
    public void setSD_PCT_DIST(double s){ this.SD_PCT_DIST = s;}

    @Column(type = FieldTypeEnum.DOUBLE)
    private double SD_PCT_PRIN = 0;
    public double getSD_PCT_PRIN(){ return this.SD_PCT_PRIN;}
    public void setSD_PCT_PRIN(double s){ this.SD_PCT_PRIN = s;}

    @Column(type = FieldTypeEnum.DOUBLE)
    private double SD_VAL = 0;
    public double getSD_VAL(){ return this.SD_VAL;}
    public void setSD_VAL(double s){ this.SD_VAL = s;}

    @Column(type = FieldTypeEnum.DOUBLE)
    private double SD_VAL_DIST = 0;
    public double getSD_VAL_DIST(){ return this.SD_VAL_DIST;}
    public void setSD_VAL_DIST(double s){ this.SD_VAL_DIST = s;}

    @Column(type = FieldTypeEnum.DOUBLE)
    private double SD_VAL_PRIN = 0;
    public double getSD_VAL_PRIN(){ return this.SD_VAL_PRIN;}
    public void setSD_VAL_PRIN(double s){ this.SD_VAL_PRIN = s;}

    /**
     * SD_ITEM_B is a DOUBLE column with no counterpart in M_SDEAL_R, and it defaults to 0 like the
     * other numeric fields.
     */
    @Column(type = FieldTypeEnum.DOUBLE)
    private double SD_ITEM_B = 0;
    public double getSD_ITEM_B(){ return this.SD_ITEM_B;}
    public void setSD_ITEM_B(double s){ this.SD_ITEM_B = s;}

}
