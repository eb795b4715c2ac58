/*
 * Holds one BP_DPROD row of ESKA.db: two long ids, BPH_ID and BPP_ID, and five text codes each
 * declared with length 15. Both ids reappear by name in other models, BPH_ID in BpHModel and
 * BPP_ID in the amount, bonus, fix and qty models, and this is the only model here that declares
 * both. Getters and setters copy values without checks.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "BP_DPROD")
public class BpDprodModel {
    /**
     * Both ids default to 0 and the five strings to an empty string, so unset codes compare equal
     * to "" and are null only if a setter was given null.
     */
    @Column(type = FieldTypeEnum.LONG) private long BPH_ID = 0;
    @Column(type = FieldTypeEnum.LONG) private long BPP_ID = 0;
    @Column(length = 15, type = FieldTypeEnum.NVARCHAR) private String PRDGROUP_CODE = "";
    @Column(length = 15, type = FieldTypeEnum.NVARCHAR) private String PRDSUBGRP_CODE = "";
    @Column(length = 15, type = FieldTypeEnum.NVARCHAR) private String PRODUCT = "";
    @Column(length = 15, type = FieldTypeEnum.NVARCHAR) private String DISC_TYPE = "";
    @Column(length = 15, type = FieldTypeEnum.NVARCHAR) private String BP_PRODTYPE = "";

    public long getBPH_ID() {
        return BPH_ID;
    }

    public long getBPP_ID() {
        return BPP_ID;
    }

    public String getBP_PRODTYPE() {
        return BP_PRODTYPE;
    }

    public String getDISC_TYPE() {
        return DISC_TYPE;
    }

    public String getPRDGROUP_CODE() {
        return PRDGROUP_CODE;
    }

    public String getPRDSUBGRP_CODE() {
        return PRDSUBGRP_CODE;
    }

    public String getPRODUCT() {
        return PRODUCT;
    }

    public void setBPH_ID(long BPH_ID) {
        this.BPH_ID = BPH_ID;
    }

    public void setBPP_ID(long BPP_ID) {
        this.BPP_ID = BPP_ID;
    }

    public void setBP_PRODTYPE(String BP_PRODTYPE) {
        this.BP_PRODTYPE = BP_PRODTYPE;
    }

    public void setDISC_TYPE(String DISC_TYPE) {
        this.DISC_TYPE = DISC_TYPE;
    }

    public void setPRDGROUP_CODE(String PRDGROUP_CODE) {
        this.PRDGROUP_CODE = PRDGROUP_CODE;
    }

    public void setPRDSUBGRP_CODE(String PRDSUBGRP_CODE) {
        this.PRDSUBGRP_CODE = PRDSUBGRP_CODE;
    }

    public void setPRODUCT(String PRODUCT) {
        this.PRODUCT = PRODUCT;
    }
}
