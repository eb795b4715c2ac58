/*
 * Represents one row of the BPEXT_DCUST table in ESKA.db. It mixes long ids, text codes and one
 * double LIMIT_AMOUNT, each behind a getter and setter. No field carries the primaryKey flag.
 * Numbers start at 0 or 0.0 and texts at an empty string. The setters store whatever they receive,
 * including null or negative values.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "BPEXT_DCUST")
public class BpextDcustModel {

    /**
     * BPH_ID matches the field of that name in BpexHModel and BpextHModel, and BPEXTH_ID is a
     * separate long; no code here fills one from the other.
     */
    @Column(type = FieldTypeEnum.LONG)
    private long BPH_ID = 0;
    @Column(type = FieldTypeEnum.LONG)
    private long BPC_ID = 0;
    @Column(type = FieldTypeEnum.LONG)
    private long CATEGORY_ID = 0;
    /**
     * TYPE_ID is text of length 15 even though its name ends in _ID, unlike CATEGORY_ID and
     * GRADE_ID, which are longs.
     */
    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String TYPE_ID = "";
    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String CUSTGROUP_CODE = "";
    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String CUST_CODE = "";
    /**
     * LIMIT_AMOUNT defaults to 0.0, so an unset limit reads the same as a limit stored as zero.
     */
    @Column(type = FieldTypeEnum.DOUBLE)
    private double LIMIT_AMOUNT = 0.0;
    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String BP_CUSTTYPE = "";
    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String LOC_CODE = "";
    @Column(type = FieldTypeEnum.LONG)
    private long GRADE_ID = 0;
    @Column(type = FieldTypeEnum.LONG)
    private long BPEXTH_ID = 0;


    public BpextDcustModel() {
    }

    /**
     * The eleven getters and eleven setters are ordered by name rather than by column order, so
     * adding a column means adding its pair by hand in both groups.
     */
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

    public void setBPC_ID(long BPC_ID) {
        this.BPC_ID = BPC_ID;
    }

    public void setBPEXTH_ID(long BPEXTH_ID) {
        this.BPEXTH_ID = BPEXTH_ID;
    }

    public void setBPH_ID(long BPH_ID) {
        this.BPH_ID = BPH_ID;
    }

    public void setBP_CUSTTYPE(String BP_CUSTTYPE) {
        this.BP_CUSTTYPE = BP_CUSTTYPE;
    }

    public void setCATEGORY_ID(long CATEGORY_ID) {
        this.CATEGORY_ID = CATEGORY_ID;
    }

    public void setCUSTGROUP_CODE(String CUSTGROUP_CODE) {
        this.CUSTGROUP_CODE = CUSTGROUP_CODE;
    }

    public void setCUST_CODE(String CUST_CODE) {
        this.CUST_CODE = CUST_CODE;
    }

    public void setGRADE_ID(long GRADE_ID) {
        this.GRADE_ID = GRADE_ID;
    }

    public void setLIMIT_AMOUNT(double LIMIT_AMOUNT) {
        this.LIMIT_AMOUNT = LIMIT_AMOUNT;
    }

    public void setLOC_CODE(String LOC_CODE) {
        this.LOC_CODE = LOC_CODE;
    }

    public void setTYPE_ID(String TYPE_ID) {
        this.TYPE_ID = TYPE_ID;
    }
}
