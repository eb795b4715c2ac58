/*
 * Holds one row of IM_PRD_MASTER_BUNDLING in ESKA.db, keyed by the bundling code together with the
 * product code. One bundling code can therefore list many products, each only once. Unlike the
 * models that default their strings to "", the string fields here have no initializer and are null
 * on a new instance, while the two int columns start at 0.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "IM_PRD_MASTER_BUNDLING")
public class ImPrdMasterBundlingModel {

    @Column(length = 30, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String PRMB_PRD_BUNDLING_CODE;

    @Column(length = 30, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String PRMB_PRODUCT_CODE;

    /**
     * Sequence and quantity are plain ints outside the key, so two lines under one bundling code
     * may share a sequence number. Nothing here enforces an ordering or a positive quantity.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int PRMB_SEQ;

    @Column(type = FieldTypeEnum.INTEGER)
    private int PRMB_PRD_BUNDLING_QTY;

    public String getPRMB_PRD_BUNDLING_CODE() {
        return PRMB_PRD_BUNDLING_CODE;
    }

    public int getPRMB_PRD_BUNDLING_QTY() {
        return PRMB_PRD_BUNDLING_QTY;
    }

    public String getPRMB_PRODUCT_CODE() {
        return PRMB_PRODUCT_CODE;
    }

    public int getPRMB_SEQ() {
        return PRMB_SEQ;
    }

    public void setPRMB_PRD_BUNDLING_CODE(String PRMB_PRD_BUNDLING_CODE) {
        this.PRMB_PRD_BUNDLING_CODE = PRMB_PRD_BUNDLING_CODE;
    }

    public void setPRMB_PRD_BUNDLING_QTY(int PRMB_PRD_BUNDLING_QTY) {
        this.PRMB_PRD_BUNDLING_QTY = PRMB_PRD_BUNDLING_QTY;
    }

    public void setPRMB_PRODUCT_CODE(String PRMB_PRODUCT_CODE) {
        this.PRMB_PRODUCT_CODE = PRMB_PRODUCT_CODE;
    }

    public void setPRMB_SEQ(int PRMB_SEQ) {
        this.PRMB_SEQ = PRMB_SEQ;
    }
}
