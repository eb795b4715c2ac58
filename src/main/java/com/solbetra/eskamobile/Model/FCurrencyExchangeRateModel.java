/*
 * Holds one FCURRENCY_EXCHANGE_RATE row of ESKA.db: a rate for a COUNTRY_ID, CUR_ID and
 * CUR_PERIODE, with START_DATE and END_DATE as text, all behind plain accessors.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FCURRENCY_EXCHANGE_RATE")
public class FCurrencyExchangeRateModel {

    public String getCOUNTRY_ID() {
        return COUNTRY_ID;
    }

    public String getCUR_ID() {
        return CUR_ID;
    }

    public String getCUR_PERIODE() {
        return CUR_PERIODE;
    }

    public double getCUR_RATE() {
        return CUR_RATE;
    }

    public String getEND_DATE() {
        return END_DATE;
    }

    public String getSTART_DATE() {
        return START_DATE;
    }

    public void setCOUNTRY_ID(String COUNTRY_ID) {
        this.COUNTRY_ID = COUNTRY_ID;
    }

    public void setCUR_ID(String CUR_ID) {
        this.CUR_ID = CUR_ID;
    }

    public void setCUR_PERIODE(String CUR_PERIODE) {
        this.CUR_PERIODE = CUR_PERIODE;
    }

    public void setCUR_RATE(double CUR_RATE) {
        this.CUR_RATE = CUR_RATE;
    }

    public void setEND_DATE(String END_DATE) {
        this.END_DATE = END_DATE;
    }

    public void setSTART_DATE(String START_DATE) {
        this.START_DATE = START_DATE;
    }

    /**
     * COUNTRY_ID, CUR_ID and CUR_PERIODE together form the key, so one CUR_ID under one COUNTRY_ID
     * can hold a separate rate for each CUR_PERIODE value.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 20, primaryKey = true)
	private String COUNTRY_ID="";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 6, primaryKey = true)
	private String CUR_ID="";
    /**
     * CUR_RATE is a double marked MONEY that starts at 0, so a fresh object reports a rate of 0
     * until setCUR_RATE is called.
     */
    @Column(type = FieldTypeEnum.MONEY)
	private double CUR_RATE=0;
    @Column(type = FieldTypeEnum.NVARCHAR, length = 7, primaryKey = true)
	private String CUR_PERIODE="";
    /**
     * START_DATE and END_DATE are text of up to 10 characters. The class parses neither one and
     * keeps no order between them.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
	private String START_DATE="";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
	private String END_DATE="";
    
}
