/*
 * Represents one row of the FSHOPPER_PHOTO table in ESKA.db with four text columns and plain
 * accessors. None of its fields is flagged primaryKey. Its TELP column has the same name and
 * 50-character length as the key of FShopperModel.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FSHOPPER_PHOTO")
public class FShopperPhotoModel
{
    /**
     * TGL is plain 10-character text, not a date type, so no date format is checked.
     */
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String TGL = "";

    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String TELP = "";

    /**
     * PHOTO allows 150 characters and DESCRIPTION 255. The setters assign values without cutting
     * them to those lengths.
     */
    @Column(length = 150, type = FieldTypeEnum.NVARCHAR)
    private String PHOTO = "";

    @Column(length = 255, type = FieldTypeEnum.NVARCHAR)
    private String DESCRIPTION = "";

    public String getDESCRIPTION() {
        return this.DESCRIPTION;
    }

    public String getPHOTO() {
        return this.PHOTO;
    }

    public String getTELP() {
        return this.TELP;
    }

    public String getTGL() {
        return this.TGL;
    }

    public void setDESCRIPTION(String description) {
        this.DESCRIPTION = description;
    }

    public void setPHOTO(String photo) {
        this.PHOTO = photo;
    }

    public void setTELP(String telp) {
        this.TELP = telp;
    }

    public void setTGL(String tgl) {
        this.TGL = tgl;
    }
}
