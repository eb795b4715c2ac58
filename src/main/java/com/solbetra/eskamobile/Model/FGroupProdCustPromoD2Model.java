/*
 * Maps table FGROUP_PROD_CUST_PROMO_D2 in ESKA.db as an ID and GROUPOUT pair, both starting as
 * empty strings and exposed only through getters.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

/**
 * Outlet group (FCUSTMST.GRUPOUT) listed by customer promo product group rule ID.
 */
@Database(name = "ESKA.db")
@Table(name = "FGROUP_PROD_CUST_PROMO_D2")
public class FGroupProdCustPromoD2Model {

    /**
     * ID and GROUPOUT together are the primary key, so one rule ID lists many outlet groups but
     * each group at most once.
     */
    @Column(primaryKey = true, length = 25, type = FieldTypeEnum.NVARCHAR)
    private String ID = "";
    @Column(primaryKey = true, length = 10, type = FieldTypeEnum.NVARCHAR)
    private String GROUPOUT = "";

    public String getID() {
        return ID;
    }

    public String getGROUPOUT() {
        return GROUPOUT;
    }
}
