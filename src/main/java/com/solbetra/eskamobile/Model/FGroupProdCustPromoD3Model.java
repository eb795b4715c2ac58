/*
 * Maps table FGROUP_PROD_CUST_PROMO_D3 in ESKA.db as an ID and CUSTNO pair, both starting as empty
 * strings and exposed only through getters.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

/**
 * Customer listed by customer promo product group rule ID.
 */
@Database(name = "ESKA.db")
@Table(name = "FGROUP_PROD_CUST_PROMO_D3")
public class FGroupProdCustPromoD3Model {

    /**
     * ID and CUSTNO together are the primary key, so one rule ID lists many customers but each
     * customer at most once.
     */
    @Column(primaryKey = true, length = 25, type = FieldTypeEnum.NVARCHAR)
    private String ID = "";
    @Column(primaryKey = true, length = 20, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO = "";

    public String getID() {
        return ID;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }
}
