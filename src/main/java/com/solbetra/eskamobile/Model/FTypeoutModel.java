/*
 * Holds one FTYPEOUT row as five string fields, each tagged with @Column metadata giving an
 * NVARCHAR type and a maximum length; the class-level @Database and @Table name ESKA.db and
 * FTYPEOUT. The getters and setters read and overwrite the fields directly, with no checks, so the
 * object holds whatever a caller last stored. Every field starts as an empty string, so a fresh
 * instance returns no nulls until a setter stores one.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FTYPEOUT")
public class FTypeoutModel {

    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String TYPE ="";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String TYPENAME ="";
    /**
     * The three flag columns are each declared with length 1, but the setters store longer strings
     * unchanged because none of them check length.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_STAMP ="";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_SIKA ="";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String ONEBILL_FLAG ="";

    public String getFLAG_SIKA() {
        return FLAG_SIKA;
    }

    public String getFLAG_STAMP() {
        return FLAG_STAMP;
    }

    public String getONEBILL_FLAG() {
        return ONEBILL_FLAG;
    }

    public String getTYPE() {
        return TYPE;
    }

    public String getTYPENAME() {
        return TYPENAME;
    }

    public void setFLAG_SIKA(String FLAG_SIKA) {
        this.FLAG_SIKA = FLAG_SIKA;
    }

    public void setFLAG_STAMP(String FLAG_STAMP) {
        this.FLAG_STAMP = FLAG_STAMP;
    }

    public void setONEBILL_FLAG(String ONEBILL_FLAG) {
        this.ONEBILL_FLAG = ONEBILL_FLAG;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    public void setTYPENAME(String TYPENAME) {
        this.TYPENAME = TYPENAME;
    }
}
