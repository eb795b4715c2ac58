package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

/**
 * Header of an MSL (must-stock list) program. Per dimension a FLAG of "Y" takes in every customer
 * and "N" only the customers listed in the FMSL_D1/FMSL_D2/FMSL_D3/FMSL_D6/FMSL_D8/FMSL_D9 rows of
 * this ID. REASONBY_PRODUCT "Y" asks a not-bought reason per product instead of per product line.
 */
@Database(name = "ESKA.db")
@Table(name = "FMSL_H")
public class FMslHModel {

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
    private String FLAG_KATEGORI = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String REASONBY_PRODUCT = "";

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

    public String getFLAG_KATEGORI() {
        return FLAG_KATEGORI;
    }

    public String getREASONBY_PRODUCT() {
        return REASONBY_PRODUCT;
    }
}
