/*
 * Holds one BP_DCUST row of ESKA.db as a bean of eleven fields: five long ids, five text codes and
 * one amount. No field carries primaryKey = true, so this class declares no key, unlike the alert
 * models. Getters and setters pass values through unchanged.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name ="ESKA.db")
@Table(name ="BP_DCUST")
public class BpDcustModel {

    // Long
    @Column(type = FieldTypeEnum.LONG)
    private long BPH_ID = 0L;
    /**
     * The long id fields default to 0L, so a value of 0 may mean the field was never set; the
     * class does not tell these two cases apart.
     */
    @Column(type = FieldTypeEnum.LONG)
    private long BPC_ID = 0L;
    @Column(type = FieldTypeEnum.LONG)
    private long CATEGORY_ID = 0L;

    //String
    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String TYPE_ID = "";
    /**
     * Every text field in this class is declared with length 15, including TYPE_ID, CUSTGROUP_CODE
     * and CUST_CODE, and the setters do not enforce that length.
     */
    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String CUSTGROUP_CODE = "";
    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String CUST_CODE = "";

    //Double
    @Column(type = FieldTypeEnum.DOUBLE)
    private double LIMIT_AMOUNT = 0.0;

    //String
    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String BP_CUSTTYPE = "";
    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String LOC_CODE = "";

    //Long
    @Column(type = FieldTypeEnum.LONG)
    private long GRADE_ID = 0L;
    @Column(type = FieldTypeEnum.LONG)
    private long BPEXTH_ID = 0L;

    public long getBPC_ID() {
        return BPC_ID;
    }

    public long getBPEXTH_ID() {
        return BPEXTH_ID;
    }

    public long getBPH_ID() {
        return BPH_ID;
    }

    public String getBP_CUSTTYPE() {
        return BP_CUSTTYPE;
    }

    public long getCATEGORY_ID() {
        return CATEGORY_ID;
    }

    public String getCUSTGROUP_CODE() {
        return CUSTGROUP_CODE;
    }

    public String getCUST_CODE() {
        return CUST_CODE;
    }

    public long getGRADE_ID() {
        return GRADE_ID;
    }

    public double getLIMIT_AMOUNT() {
        return LIMIT_AMOUNT;
    }

    public String getLOC_CODE() {
        return LOC_CODE;
    }

    public String getTYPE_ID() {
        return TYPE_ID;
    }

    /**
     * The setters store the given value as it is, and the ids are not checked for sign or range,
     * so negative ids are kept.
     */
    public void setBPC_ID(long value) {
        this.BPC_ID = value;
    }

    public void setBPEXTH_ID(long value) {
        this.BPEXTH_ID = value;
    }

    public void setBPH_ID(long value) {
        this.BPH_ID = value;
    }

    public void setBP_CUSTTYPE(String value) {
        this.BP_CUSTTYPE = value;
    }

    public void setCATEGORY_ID(long value) {
        this.CATEGORY_ID = value;
    }

    public void setCUSTGROUP_CODE(String value) {
        this.CUSTGROUP_CODE = value;
    }

    public void setCUST_CODE(String value) {
        this.CUST_CODE = value;
    }

    public void setGRADE_ID(long value) {
        this.GRADE_ID = value;
    }

    public void setLIMIT_AMOUNT(double value) {
        this.LIMIT_AMOUNT = value;
    }

    public void setLOC_CODE(String value) {
        this.LOC_CODE = value;
    }

    public void setTYPE_ID(String value) {
        this.TYPE_ID = value;
    }
}
