package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

/**
 * Header of a customer promo product group (CP). Per dimension a FLAG of "Y" takes in every
 * customer and "N" only the customers listed in the FGROUP_PROD_CUST_PROMO_D1/FGROUP_PROD_CUST_PRO
 * MO_D2/FGROUP_PROD_CUST_PROMO_D3/FGROUP_PROD_CUST_PROMO_D8/FGROUP_PROD_CUST_PROMO_D9 rows of this
 * ID.
 */
@Database(name = "ESKA.db")
@Table(name = "FGROUP_PROD_CUST_PROMO_H")
public class FGroupProdCustPromoHModel {

    @Column(primaryKey = true, length = 25, type = FieldTypeEnum.NVARCHAR)
    private String ID = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_TYPEOUT = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_GROUPOUT = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_CUST = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_CHAN = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_CLASS = "";

    public String getID() {
        return ID;
    }

    public String getFLAG_TYPEOUT() {
        return FLAG_TYPEOUT;
    }

    public String getFLAG_GROUPOUT() {
        return FLAG_GROUPOUT;
    }

    public String getFLAG_CUST() {
        return FLAG_CUST;
    }

    public String getFLAG_CHAN() {
        return FLAG_CHAN;
    }

    public String getFLAG_CLASS() {
        return FLAG_CLASS;
    }
}
