/*
 * Plain data holder mapped to table M_SDEAL_R_PRD_B in ESKA.db, with a getter and a setter for
 * each column and no other behaviour. Every one of its seven columns is marked primaryKey.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "M_SDEAL_R_PRD_B")
public class MSDealRPrdBModel {

    /**
     * SD_ID is declared with length 20 here and starts as an empty string.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 20, primaryKey = true)
    private String SD_ID = "";
    public String getSD_ID(){ return this.SD_ID;}
    public void setSD_ID(String s){ this.SD_ID = s;}

    /**
     * R_ROW_ID and R_PRD_ROW_ID are separate integer key columns held alongside this table's own
     * ROW_ID, and all of them default to 0.
     */
    @Column(type = FieldTypeEnum.INTEGER, primaryKey = true)
    private int R_ROW_ID = 0;
    public int getR_ROW_ID(){ return this.R_ROW_ID;}
    public void setR_ROW_ID(int s){ this.R_ROW_ID = s;}

    @Column(type = FieldTypeEnum.INTEGER, primaryKey = true)
    private int R_PRD_ROW_ID = 0;
    public int getR_PRD_ROW_ID(){ return this.R_PRD_ROW_ID;}
    public void setR_PRD_ROW_ID(int i){ this.R_PRD_ROW_ID = i;}

    @Column(type = FieldTypeEnum.INTEGER, primaryKey = true)
    private int ROW_ID = 0;
    public int getROW_ID(){ return this.ROW_ID;}
    public void setROW_ID(int s){ this.ROW_ID = s;}

    @Column(type = FieldTypeEnum.NVARCHAR, length = 25, primaryKey = true)
    private String PCODE = "";
    public String getPCODE(){ return this.PCODE;}
    public void setPCODE(String s){ this.PCODE = s;}

    @Column(type = FieldTypeEnum.NVARCHAR, length = 25, primaryKey = true)
    private String UOM = "";
    public String getUOM(){ return this.UOM;}
    public void setUOM(String s){ this.UOM = s;}

    /**
     * QTY is a DOUBLE that is also marked primaryKey. Two rows that match in every other column
     * but differ in QTY therefore have different keys.
     */
    @Column(type = FieldTypeEnum.DOUBLE, primaryKey = true)
    private double QTY = 0;
    public double getQTY(){ return this.QTY;}
    public void setQTY(double i){ this.QTY = i;}


}
