package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

/**
 * A photo file the app has sent (FLAG "K"), with its size in kilobytes, so it can be cleaned up.
 */
@Database(name = "ESKA.db")
@Table(name = "FFOTO")
public class FFotoModel {

    @Column(primaryKey = true, length = 150, type = FieldTypeEnum.NVARCHAR)
    private String NAME = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String SIZE = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG = "";

    public String getNAME() {
        return NAME;
    }

    public String getSIZE() {
        return SIZE;
    }

    public String getFLAG() {
        return FLAG;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public void setSIZE(String SIZE) {
        this.SIZE = SIZE;
    }

    public void setFLAG(String FLAG) {
        this.FLAG = FLAG;
    }
}
