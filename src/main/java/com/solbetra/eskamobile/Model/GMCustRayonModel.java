/*
 * Holds one row of GM_CUST_RAYON in ESKA.db; three of its four annotated string fields are marked
 * as key columns, and the fourth holds the description, all reached through plain getters and
 * setters.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "GM_CUST_RAYON")
public class GMCustRayonModel {

    /**
     * First of three fields declared as key, each up to 10 characters; all three start empty, so
     * an instance built without setting them carries three empty key parts.
     */
    @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String RC_DISTRICT_ID = "";

    @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String RC_WILAYAH_ID = "";

    @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String RC_RAYON_ID = "";

    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String RC_RAYON_DESC = "";

    public String getRC_DISTRICT_ID() {
        return RC_DISTRICT_ID;
    }

    public String getRC_RAYON_DESC() {
        return RC_RAYON_DESC;
    }

    public String getRC_RAYON_ID() {
        return RC_RAYON_ID;
    }

    public String getRC_WILAYAH_ID() {
        return RC_WILAYAH_ID;
    }

    public void setRC_DISTRICT_ID(String RC_DISTRICT_ID) {
        this.RC_DISTRICT_ID = RC_DISTRICT_ID;
    }

    public void setRC_RAYON_DESC(String RC_RAYON_DESC) {
        this.RC_RAYON_DESC = RC_RAYON_DESC;
    }

    /**
     * Stores the value as given; changing any one key part alone gives the object a different key
     * combination.
     */
    public void setRC_RAYON_ID(String RC_RAYON_ID) {
        this.RC_RAYON_ID = RC_RAYON_ID;
    }

    public void setRC_WILAYAH_ID(String RC_WILAYAH_ID) {
        this.RC_WILAYAH_ID = RC_WILAYAH_ID;
    }
}
