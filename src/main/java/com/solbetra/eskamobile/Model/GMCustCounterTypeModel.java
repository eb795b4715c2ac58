/*
 * Holds one row of the GM_CUST_COUNTER_TYPE table in ESKA.db as a plain bean: annotations on each
 * field declare the column's length, type and key role, and each value is read or written only
 * through its getter and setter.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "GM_CUST_COUNTER_TYPE")
public class GMCustCounterTypeModel {
    /**
     * Declared key column, up to 20 characters; it starts as an empty string, so a new instance
     * holds no null until a setter is given one.
     */
    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String CCT_CUST_COUNTER_TYPE = "";

    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String CCT_CUST_COUNTER_TYPE_DESC = "";

    @Column(length = 30, type = FieldTypeEnum.NVARCHAR)
    private String CCT_CUST_COUNTER_TYPE_SHORT = "";

    public String getCCT_CUST_COUNTER_TYPE() {
        return CCT_CUST_COUNTER_TYPE;
    }

    public String getCCT_CUST_COUNTER_TYPE_DESC() {
        return CCT_CUST_COUNTER_TYPE_DESC;
    }

    public String getCCT_CUST_COUNTER_TYPE_SHORT() {
        return CCT_CUST_COUNTER_TYPE_SHORT;
    }

    public void setCCT_CUST_COUNTER_TYPE(String CCT_CUST_COUNTER_TYPE) {
        this.CCT_CUST_COUNTER_TYPE = CCT_CUST_COUNTER_TYPE;
    }

    public void setCCT_CUST_COUNTER_TYPE_DESC(String CCT_CUST_COUNTER_TYPE_DESC) {
        this.CCT_CUST_COUNTER_TYPE_DESC = CCT_CUST_COUNTER_TYPE_DESC;
    }

    public void setCCT_CUST_COUNTER_TYPE_SHORT(String CCT_CUST_COUNTER_TYPE_SHORT) {
        this.CCT_CUST_COUNTER_TYPE_SHORT = CCT_CUST_COUNTER_TYPE_SHORT;
    }
}
