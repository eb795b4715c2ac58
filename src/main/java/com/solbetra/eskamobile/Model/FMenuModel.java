package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

/**
 * One menu of the app (FMENU): code Mn, caption, order, time allowed in minutes, whether it is
 * mandatory, its icon under the image folder's extra/, where it shows (INOUT_MENU) and whether a
 * photo is shown / required on it. All flags are "Y" or "N".
 */
@Database(name = "ESKA.db")
@Table(name = "FMENU")
public class FMenuModel {

    @Column(primaryKey = true, length = 10, type = FieldTypeEnum.NVARCHAR)
    private String KODE = "";
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String KET = "";
    @Column(type = FieldTypeEnum.INTEGER)
    private int SEQ = 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int DURATION = 0;
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String MANDATORY = "";
    @Column(length = 150, type = FieldTypeEnum.NVARCHAR)
    private String IMAGE = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String INOUT_MENU = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String PHOTO_VISIBLE = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String PHOTO_MANDATORY = "";

    public String getKODE() {
        return KODE;
    }

    public String getKET() {
        return KET;
    }

    public int getSEQ() {
        return SEQ;
    }

    public int getDURATION() {
        return DURATION;
    }

    public String getMANDATORY() {
        return MANDATORY;
    }

    public String getIMAGE() {
        return IMAGE;
    }

    public String getINOUT_MENU() {
        return INOUT_MENU;
    }

    public String getPHOTO_VISIBLE() {
        return PHOTO_VISIBLE;
    }

    public String getPHOTO_MANDATORY() {
        return PHOTO_MANDATORY;
    }

    public void setKODE(String KODE) {
        this.KODE = KODE;
    }

    public void setKET(String KET) {
        this.KET = KET;
    }

    public void setSEQ(int SEQ) {
        this.SEQ = SEQ;
    }

    public void setDURATION(int DURATION) {
        this.DURATION = DURATION;
    }

    public void setMANDATORY(String MANDATORY) {
        this.MANDATORY = MANDATORY;
    }
}
