/*
 * Holds one row of MST_CUST_RETURN in ESKA.db: a CUSTNO key of up to 20 characters and a
 * one-character FLAG_EDIT_PRICE, each with a direct getter and setter.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "MST_CUST_RETURN")
public class MstCustReturnModel {
    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO = "";
    /**
     * FLAG_EDIT_PRICE is the only non-key column. It starts empty, and its setter stores any
     * string regardless of the declared length.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_EDIT_PRICE = "";

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getFLAG_EDIT_PRICE() {
        return FLAG_EDIT_PRICE;
    }

    public void setCUSTNO(String value) { this.CUSTNO = value;
    }

    public void setFLAG_EDIT_PRICE(String value) { this.FLAG_EDIT_PRICE = value;
    }
}
