/*
 * Holds one GM_CUST_CAT row from ESKA.db, with CTG_CUST_TYPE as the sole primary key and four
 * further text fields alongside it. Values start empty and pass through accessors that perform no
 * checks.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "GM_CUST_CAT")
public class GMCustCatModel {
    /**
     * At 10 characters, CTG_CUST_TYPE is the only key column, so each instance stands for one
     * distinct value of it.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10, primaryKey = true)
    private String CTG_CUST_TYPE = "";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 100)
    private String CTG_CUST_DESC = "";

    /**
     * CTG_CUST_SHORT allows 30 characters, against 100 for CTG_CUST_DESC.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 30)
    private String CTG_CUST_SHORT = "";

    /**
     * CTG_DEF_PRICE_CODE and CTG_DEF_DISC_CODE are both 10 characters, the same width as
     * CTG_CUST_TYPE.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String CTG_DEF_PRICE_CODE = "";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String CTG_DEF_DISC_CODE = "";

    public String getCTG_CUST_DESC() {
        return CTG_CUST_DESC;
    }

    public void setCTG_CUST_DESC(String CTG_CUST_DESC) {
        this.CTG_CUST_DESC = CTG_CUST_DESC;
    }

    public String getCTG_CUST_SHORT() {
        return CTG_CUST_SHORT;
    }

    public void setCTG_CUST_SHORT(String CTG_CUST_SHORT) {
        this.CTG_CUST_SHORT = CTG_CUST_SHORT;
    }

    public String getCTG_CUST_TYPE() {
        return CTG_CUST_TYPE;
    }

    public void setCTG_CUST_TYPE(String CTG_CUST_TYPE) {
        this.CTG_CUST_TYPE = CTG_CUST_TYPE;
    }

    public String getCTG_DEF_DISC_CODE() {
        return CTG_DEF_DISC_CODE;
    }

    public void setCTG_DEF_DISC_CODE(String CTG_DEF_DISC_CODE) {
        this.CTG_DEF_DISC_CODE = CTG_DEF_DISC_CODE;
    }

    public String getCTG_DEF_PRICE_CODE() {
        return CTG_DEF_PRICE_CODE;
    }

    public void setCTG_DEF_PRICE_CODE(String CTG_DEF_PRICE_CODE) {
        this.CTG_DEF_PRICE_CODE = CTG_DEF_PRICE_CODE;
    }
}
