/*
 * Holds one row of the PRICE2_RC_CUST table in ESKA.db. The row pairs a PRICE_ID with a CUSTCODE1
 * value through plain getters and setters.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "PRICE2_RC_CUST")
public class Price2RcCustModel {

    /**
     * The key is the pair, because both fields have primaryKey = true. Unlike the other
     * PRICE2_RC_* models, the second column is named CUSTCODE1 rather than an _ID name.
     */
    @Column(primaryKey = true, type = FieldTypeEnum.NVARCHAR, length = 30)
    private String PRICE_ID = "";

    @Column(primaryKey = true, type = FieldTypeEnum.NVARCHAR, length = 30)
    private String CUSTCODE1 = "";

    public String getCUSTCODE1() {
        return CUSTCODE1;
    }

    public String getPRICE_ID() {
        return PRICE_ID;
    }

    public void setCUSTCODE1(String CUSTCODE1) {
        this.CUSTCODE1 = CUSTCODE1;
    }

    public void setPRICE_ID(String PRICE_ID) {
        this.PRICE_ID = PRICE_ID;
    }
}
