package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

/**
 * Header of a minimum/maximum quantity rule. Per dimension a FLAG of "Y" takes in every customer
 * and "N" only the customers listed in the
 * FMST_MAXMINQTY_D1/FMST_MAXMINQTY_D2/FMST_MAXMINQTY_D3/FMST_MAXMINQTY_D8/FMST_MAXMINQTY_D9 rows
 * of this ID. FLAG_TYPE "N" limits the rule to the transaction types in FMST_MAXMINQTY_TYPETRX.
 */
@Database(name = "ESKA.db")
@Table(name = "FMST_MAXMINQTY_H")
public class FMstMaxMinQtyHModel {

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
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_TYPE = "";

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

    public String getFLAG_TYPE() {
        return FLAG_TYPE;
    }
}
