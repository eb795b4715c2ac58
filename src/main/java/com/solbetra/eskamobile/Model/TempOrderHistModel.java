/*
 * Row holder for TEMP_ORDER_HIST in ESKA.db. ORDERNO, KODECABANGTO and DISTID together form the
 * primary key, so the same order number may appear once for each combination of the other two.
 * CREATEDATE is the only non-key column, and every field starts as an empty string.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "TEMP_ORDER_HIST")
public class TempOrderHistModel {
    /**
     * ORDERNO allows 18 characters, while both other key parts allow 6.
     */
    @Column(primaryKey = true, type = FieldTypeEnum.NVARCHAR, length = 18)
    private String ORDERNO = "";
    @Column(primaryKey = true, type = FieldTypeEnum.NVARCHAR, length = 6)
    private String KODECABANGTO = "";
    @Column(primaryKey = true, type = FieldTypeEnum.NVARCHAR, length = 6)
    private String DISTID = "";
    /**
     * CREATEDATE is capped at 6 characters, so any date text written here must fit that length.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 6)
    private String CREATEDATE = "";

    public String getCREATEDATE() {
        return CREATEDATE;
    }

    public String getDISTID() {
        return DISTID;
    }

    public String getKODECABANGTO() {
        return KODECABANGTO;
    }

    public String getORDERNO() {
        return ORDERNO;
    }

    public void setCREATEDATE(String CREATEDATE) {
        this.CREATEDATE = CREATEDATE;
    }

    public void setDISTID(String DISTID) {
        this.DISTID = DISTID;
    }

    public void setKODECABANGTO(String KODECABANGTO) {
        this.KODECABANGTO = KODECABANGTO;
    }

    public void setORDERNO(String ORDERNO) {
        this.ORDERNO = ORDERNO;
    }
}
