/*
 * Holds one row of GM_CUST_LOCATION in ESKA.db: a key code and its description, each an annotated
 * string field reached through plain getters and setters.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "GM_CUST_LOCATION")
public class GMCustLocationModel {
    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String CL_CUST_LOCATION = "";

    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String CL_CUST_LOCATION_DESC = "";

    public String getCL_CUST_LOCATION() {
        return CL_CUST_LOCATION;
    }

    public String getCL_CUST_LOCATION_DESC() {
        return CL_CUST_LOCATION_DESC;
    }

    /**
     * Stores the value as given, with no check against the declared 20-character length or for
     * null.
     */
    public void setCL_CUST_LOCATION(String CL_CUST_LOCATION) {
        this.CL_CUST_LOCATION = CL_CUST_LOCATION;
    }

    public void setCL_CUST_LOCATION_DESC(String CL_CUST_LOCATION_DESC) {
        this.CL_CUST_LOCATION_DESC = CL_CUST_LOCATION_DESC;
    }
}
