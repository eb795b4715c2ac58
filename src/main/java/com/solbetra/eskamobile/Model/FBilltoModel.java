/*
 * Holds one row of FBILLTO in ESKA.db, pairing a CUSTNO with a CUSTNOBILL and CUSTNAMEBILL, all
 * NVARCHAR. Each is read and written by a plain getter and setter. No column is marked primaryKey,
 * so the annotations declare no key.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FBILLTO")
public class FBilltoModel {
    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO = "";
    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNOBILL = "";
    /**
     * CUSTNAMEBILL is declared with length 30, twice the 15 of the two number columns.
     */
    @Column(length = 30, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNAMEBILL = "";

    public FBilltoModel() {
        super();
    }

    public String getCUSTNAMEBILL() {
        return CUSTNAMEBILL;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getCUSTNOBILL() {
        return CUSTNOBILL;
    }

    public void setCUSTNAMEBILL(String custnamebill) {
        CUSTNAMEBILL = custnamebill;
    }

    public void setCUSTNO(String custno) {
        CUSTNO = custno;
    }

    public void setCUSTNOBILL(String custnobill) {
        CUSTNOBILL = custnobill;
    }
}
