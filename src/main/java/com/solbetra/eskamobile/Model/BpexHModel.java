/*
 * Maps one row of the BPEX_H table in ESKA.db: a long BPH_ID and six text codes. Each field has a
 * getter and setter that only read or write it. No column carries the primaryKey flag. The same
 * BPH_ID field name appears in BpexDprodModel, BpextHModel and BpextDcustModel.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "BPEX_H")
public class BpexHModel {

    @Column(type = FieldTypeEnum.LONG)
    private long BPH_ID = 0;
    /**
     * Every text column here is declared with length 15, while BpexDprodModel declares its
     * PRDGROUP_CODE with length 50; the setters do not trim, so a longer value stays whole in
     * memory.
     */
    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String PRDGROUP_CODE = "";
    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String BP_REQUEST = "";
    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String CUST_TYPE = "";
    /**
     * CUST_CODE and CUSTGROUP_CODE also appear, with the same length 15, in BpextDcustModel.
     */
    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String CUST_CODE = "";
    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String CUSTGROUP_CODE = "";
    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String PRINCIPAL_CODE = "";


    public BpexHModel() {
    }

    public long getBPH_ID() {
        return BPH_ID;
    }

    public String getBP_REQUEST() {
        return BP_REQUEST;
    }

    public String getCUSTGROUP_CODE() {
        return CUSTGROUP_CODE;
    }

    public String getCUST_CODE() {
        return CUST_CODE;
    }

    public String getCUST_TYPE() {
        return CUST_TYPE;
    }

    public String getPRDGROUP_CODE() {
        return PRDGROUP_CODE;
    }

    public String getPRINCIPAL_CODE() {
        return PRINCIPAL_CODE;
    }

    public void setBPH_ID(long BPH_ID) {
        this.BPH_ID = BPH_ID;
    }

    public void setBP_REQUEST(String BP_REQUEST) {
        this.BP_REQUEST = BP_REQUEST;
    }

    public void setCUSTGROUP_CODE(String CUSTGROUP_CODE) {
        this.CUSTGROUP_CODE = CUSTGROUP_CODE;
    }

    public void setCUST_CODE(String CUST_CODE) {
        this.CUST_CODE = CUST_CODE;
    }

    public void setCUST_TYPE(String CUST_TYPE) {
        this.CUST_TYPE = CUST_TYPE;
    }

    public void setPRDGROUP_CODE(String PRDGROUP_CODE) {
        this.PRDGROUP_CODE = PRDGROUP_CODE;
    }

    public void setPRINCIPAL_CODE(String PRINCIPAL_CODE) {
        this.PRINCIPAL_CODE = PRINCIPAL_CODE;
    }


}
