package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

/**
 * A reason code of one TYPE (BUY, VISIT, PAUSE, MSL, MSS, NPD, SWAP, DELIVERY, BUY_BRAND, CONS,
 * TAGGING). FLAG_FT asks for free text, FLAG_CAP a photo, FLAG_SIG a signature and FLAG_BAR a
 * barcode scan ("Y"); EX_FOTO names an example photo.
 */
@Database(name = "ESKA.db")
@Table(name = "FNOTEC")
public class FNotecModel {

    @Column(primaryKey = true, length = 10, type = FieldTypeEnum.NVARCHAR)
    private String KODE = "";
    @Column(primaryKey = true, length = 20, type = FieldTypeEnum.NVARCHAR)
    private String TYPE = "";
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String KET = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_FT = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_CAP = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_SIG = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_BAR = "";
    @Column(length = 150, type = FieldTypeEnum.NVARCHAR)
    private String EX_FOTO = "";

    public String getKODE() {
        return KODE;
    }

    public String getTYPE() {
        return TYPE;
    }

    public String getKET() {
        return KET;
    }

    public String getFLAG_FT() {
        return FLAG_FT;
    }

    public String getFLAG_CAP() {
        return FLAG_CAP;
    }

    public String getFLAG_SIG() {
        return FLAG_SIG;
    }

    public String getFLAG_BAR() {
        return FLAG_BAR;
    }

    public String getEX_FOTO() {
        return EX_FOTO;
    }
}
