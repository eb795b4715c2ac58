/*
 * Holds one row of the FCUSTOMER_DIVISION table as a plain data object, with @Column metadata and
 * a getter and setter on each field. No field is marked primaryKey. The four text fields are each
 * declared 15 characters and default to the empty string, while the numeric fields default to 0.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FCUSTOMER_DIVISION")
public class FCustomerDivisionModel {
    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO = "";
    public String getCUSTNO() {return CUSTNO;}
    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String LOC_CODE = "";
    public String getLOC_CODE() {return LOC_CODE;}
    public void setLOC_CODE(String LOC_CODE) {
        this.LOC_CODE = LOC_CODE;
    }

    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String DIV_CODE = "";
    public String getDIV_CODE() {return DIV_CODE;}
    public void setDIV_CODE(String DIV_CODE) {
        this.DIV_CODE = DIV_CODE;
    }

    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String DIV_NAME = "";
    public String getDIV_NAME() {return DIV_NAME;}
    public void setDIV_NAME(String DIV_NAME) {
        this.DIV_NAME = DIV_NAME;
    }

    /**
     * TOP1 and TOP_ADD are separate int columns, and this class never combines them.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int TOP1 = 0;
    public int getTOP1() {return TOP1;}
    public void setTOP1(int TOP1) {
        this.TOP1 = TOP1;
    }

    @Column(type = FieldTypeEnum.INTEGER)
    private int TOP_ADD = 0;
    public int getTOP_ADD() {return TOP_ADD;}
    public void setTOP_ADD(int TOP_ADD) {
        this.TOP_ADD = TOP_ADD;
    }

    /**
     * CREDIT_LIMIT is the only DOUBLE column here and reads 0 until set.
     */
    @Column(type = FieldTypeEnum.DOUBLE)
    private double CREDIT_LIMIT = 0;
    public double getCREDIT_LIMIT() {return CREDIT_LIMIT;}
    public void setCREDIT_LIMIT(double CREDIT_LIMIT) {
        this.CREDIT_LIMIT = CREDIT_LIMIT;
    }
}
