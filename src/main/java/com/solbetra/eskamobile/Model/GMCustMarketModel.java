/*
 * Holds one row of GM_CUST_MARKET in ESKA.db as a bean of three annotated string fields: a key
 * plus a short and a long description.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "GM_CUST_MARKET")
public class GMCustMarketModel {
    /**
     * Key column limited to 5 characters, the shortest here; the two description columns allow 20
     * and 50.
     */
    @Column(length = 5, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String PSR_PASAR_ID = "";

    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String PSR_SHORT_DESC = "";

    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String PSR_LONG_DESC = "";

    public String getPSR_LONG_DESC() {
        return PSR_LONG_DESC;
    }

    public String getPSR_PASAR_ID() {
        return PSR_PASAR_ID;
    }

    public String getPSR_SHORT_DESC() {
        return PSR_SHORT_DESC;
    }

    public void setPSR_LONG_DESC(String PSR_LONG_DESC) {
        this.PSR_LONG_DESC = PSR_LONG_DESC;
    }

    /**
     * Assigns directly, so a null value or one longer than 5 characters reaches the field
     * unchanged.
     */
    public void setPSR_PASAR_ID(String PSR_PASAR_ID) {
        this.PSR_PASAR_ID = PSR_PASAR_ID;
    }

    public void setPSR_SHORT_DESC(String PSR_SHORT_DESC) {
        this.PSR_SHORT_DESC = PSR_SHORT_DESC;
    }
}
