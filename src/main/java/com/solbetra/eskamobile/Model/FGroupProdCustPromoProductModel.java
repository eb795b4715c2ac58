/*
 * Maps table FGROUP_PROD_CUST_PROMO_PRODUCT in ESKA.db as an ID and PCODE pair, both starting
 * empty and exposed only through getters.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

/**
 * A product of CP group ID.
 */
@Database(name = "ESKA.db")
@Table(name = "FGROUP_PROD_CUST_PROMO_PRODUCT")
public class FGroupProdCustPromoProductModel {

    /**
     * ID and PCODE together are the primary key, so a group lists each product code once; PCODE
     * allows 18 characters.
     */
    @Column(primaryKey = true, length = 25, type = FieldTypeEnum.NVARCHAR)
    private String ID = "";
    @Column(primaryKey = true, length = 18, type = FieldTypeEnum.NVARCHAR)
    private String PCODE = "";

    public String getID() {
        return ID;
    }

    public String getPCODE() {
        return PCODE;
    }
}
