/*
 * Holds one row of the FPRODUCT_ADS table in ESKA.db, keyed only by ID, with a name and a video
 * file value stored as text; the getters and setters read and overwrite the fields as they are.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FPRODUCT_ADS")
public class FProductAdsModel {
    @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String ID ="";
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String NAME ="";
    /**
     * Only a 200-character text value is kept here, and nothing in this class opens or checks the
     * file.
     */
    @Column(length = 200, type = FieldTypeEnum.NVARCHAR)
    private String VIDEO_FILE ="";

    public String getID() {
        return ID;
    }

    public String getNAME() {
        return NAME;
    }

    public String getVIDEO_FILE() {
        return VIDEO_FILE;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public void setVIDEO_FILE(String VIDEO_FILE) {
        this.VIDEO_FILE = VIDEO_FILE;
    }
}
