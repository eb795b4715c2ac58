/*
 * Holds one row of GM_CUST_WILAYAH in ESKA.db, keyed by the pair of district and wilayah IDs, each
 * declared at most 10 characters. A 50-character description is the only non-key column. Fields
 * default to empty strings, so getters return "" until set, and setters do no validation.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "GM_CUST_WILAYAH")
public class GMCustWilayahModel {

    @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String WC_DISTRICT_ID = "";

    /**
     * This ID is part of a composite key with WC_DISTRICT_ID, so the same wilayah ID may repeat
     * under different districts.
     */
    @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String WC_WILAYAH_ID = "";

    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String WC_WILAYAH_DESC = "";

    public String getWC_DISTRICT_ID() {
        return WC_DISTRICT_ID;
    }

    public String getWC_WILAYAH_DESC() {
        return WC_WILAYAH_DESC;
    }

    public String getWC_WILAYAH_ID() {
        return WC_WILAYAH_ID;
    }

    public void setWC_DISTRICT_ID(String WC_DISTRICT_ID) {
        this.WC_DISTRICT_ID = WC_DISTRICT_ID;
    }

    public void setWC_WILAYAH_DESC(String WC_WILAYAH_DESC) {
        this.WC_WILAYAH_DESC = WC_WILAYAH_DESC;
    }

    public void setWC_WILAYAH_ID(String WC_WILAYAH_ID) {
        this.WC_WILAYAH_ID = WC_WILAYAH_ID;
    }
}
