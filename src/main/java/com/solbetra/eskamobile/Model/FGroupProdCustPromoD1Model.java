/*
 * Maps table FGROUP_PROD_CUST_PROMO_D1 in ESKA.db as an ID and TYPEOUT pair, both starting as
 * empty strings and exposed only through getters.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

/**
 * Outlet type (FCUSTMST.TYPEOUT) listed by customer promo product group rule ID.
 */
@Database(name = "ESKA.db")
@Table(name = "FGROUP_PROD_CUST_PROMO_D1")
public class FGroupProdCustPromoD1Model {

    /**
     * ID and TYPEOUT together are the primary key, so one rule ID lists many outlet types but each
     * type at most once.
     */
    @Column(primaryKey = true, length = 25, type = FieldTypeEnum.NVARCHAR)
    private String ID = "";
    @Column(primaryKey = true, length = 10, type = FieldTypeEnum.NVARCHAR)
    private String TYPEOUT = "";

    public String getID() {
        return ID;
    }

    public String getTYPEOUT() {
        return TYPEOUT;
    }
}
