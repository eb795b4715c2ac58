/*
 * Holds one row of FINSENTIF_KATEGORI in ESKA.db as eight String fields, each with a getter and
 * setter that just return or assign it. Three fields carry primaryKey = true, so identity rests on
 * ID, ID_PERIOD and TYPE together, while the other five are payload that can change without
 * changing which row an instance stands for.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FINSENTIF_KATEGORI")
public class FInsentifKategoriModel  {

    /**
     * Two rows may share this ID when their ID_PERIOD or TYPE differs; for example, ID "A1" in two
     * periods gives two rows.
     */
    @Column(length = 5, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String ID = ""; //  nvarchar(5)
    @Column(length = 5, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String ID_PERIOD = ""; // nvarchar(5)
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String TYPE = ""; // nvarchar(20)

    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String DESCRIPTION = ""; // nvarchar(50)
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String SUBTITLE = "";// nvarchar(20)
    /**
     * Kept as a String with an empty-string default, so no numeric conversion happens in this
     * class; reading it as a number is left to whoever uses getVALUE.
     */
    @Column(type = FieldTypeEnum.MONEY)
    private String VALUE = "";
    @Column(type = FieldTypeEnum.QUERY)
    private String QUERYVALUE = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String VALUETYPE = "";// nvarchar(20)

    public String getDESCRIPTION() {
        return DESCRIPTION;
    }

    public String getID() {
        return ID;
    }

    public String getID_PERIOD() {
        return ID_PERIOD;
    }

    public String getQUERYVALUE() {
        return QUERYVALUE;
    }

    public String getSUBTITLE() {
        return SUBTITLE;
    }

    public String getTYPE() {
        return TYPE;
    }

    public String getVALUE() {
        return VALUE;
    }

    public String getVALUETYPE() {
        return VALUETYPE;
    }

    public void setDESCRIPTION(String DESCRIPTION) {
        this.DESCRIPTION = DESCRIPTION;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setID_PERIOD(String ID_PERIOD) {
        this.ID_PERIOD = ID_PERIOD;
    }

    public void setQUERYVALUE(String QUERYVALUE) {
        this.QUERYVALUE = QUERYVALUE;
    }

    public void setSUBTITLE(String SUBTITLE) {
        this.SUBTITLE = SUBTITLE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    public void setVALUE(String VALUE) {
        this.VALUE = VALUE;
    }

    public void setVALUETYPE(String VALUETYPE) {
        this.VALUETYPE = VALUETYPE;
    }
}
