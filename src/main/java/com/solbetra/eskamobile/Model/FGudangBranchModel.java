/*
 * Maps table FGUDANG_BRANCH in ESKA.db as four text columns that start empty and are exposed only
 * through getters.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

/**
 * A warehouse (WHID) of a branch (DISTID) and of its main distributor (DISTID_MA).
 */
@Database(name = "ESKA.db")
@Table(name = "FGUDANG_BRANCH")
public class FGudangBranchModel {

    /**
     * WHID alone is the primary key, so each warehouse row names one DISTID and one DISTID_MA.
     */
    @Column(primaryKey = true, length = 20, type = FieldTypeEnum.NVARCHAR)
    private String WHID = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String WHNAME = "";
    /**
     * DISTID and DISTID_MA are not key columns, so several warehouses may share the same branch or
     * main distributor.
     */
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String DISTID = "";
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String DISTID_MA = "";

    public String getWHID() {
        return WHID;
    }

    public String getWHNAME() {
        return WHNAME;
    }

    public String getDISTID() {
        return DISTID;
    }

    public String getDISTID_MA() {
        return DISTID_MA;
    }
}
