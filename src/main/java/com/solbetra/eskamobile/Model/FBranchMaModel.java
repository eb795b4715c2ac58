/*
 * Holds one row of FBRANCH_MA in ESKA.db: DISTID_MA, the only primaryKey column, with length 20,
 * and DISTNAME, with length 100. Each has a getter and setter that only copy the field. Both start
 * as "", and neither setter checks length or null.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FBRANCH_MA")
public class FBranchMaModel {
    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String DISTID_MA = "";
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String DISTNAME = "";

    public FBranchMaModel() {
        super();
    }

    public String getDISTID_MA() {
        return DISTID_MA;
    }

    public String getDISTNAME() {
        return DISTNAME;
    }

    public void setDISTID_MA(String distid_ma) {
        DISTID_MA = distid_ma;
    }

    public void setDISTNAME(String distname) {
        DISTNAME = distname;
    }
}
