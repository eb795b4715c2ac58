/*
 * Holds one FCURRENCY_VS_COUNTRY row of ESKA.db that pairs a COUNTRY_ID with a CUR_ID and a
 * COUNTRY_NAME, each behind a plain getter and setter.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FCURRENCY_VS_COUNTRY")
public class FCurrencyVsCountryModel {

    public String getCOUNTRY_ID() {
        return COUNTRY_ID;
    }

    public String getCOUNTRY_NAME() {
        return COUNTRY_NAME;
    }

    public String getCUR_ID() {
        return CUR_ID;
    }

    public void setCOUNTRY_ID(String COUNTRY_ID) {
        this.COUNTRY_ID = COUNTRY_ID;
    }

    public void setCOUNTRY_NAME(String COUNTRY_NAME) {
        this.COUNTRY_NAME = COUNTRY_NAME;
    }

    public void setCUR_ID(String CUR_ID) {
        this.CUR_ID = CUR_ID;
    }

    /**
     * COUNTRY_ID and CUR_ID together form the key, so one COUNTRY_ID may be listed with several
     * CUR_ID values, one row each. CUR_ID uses the same 6-character width as in
     * FCurrencyExchangeRateModel.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 20, primaryKey = true)
	private String COUNTRY_ID="";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 100)
	private String COUNTRY_NAME="";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 6, primaryKey = true)
	private String CUR_ID="";
    
}
