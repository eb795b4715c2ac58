/*
 * Holds one row of FBANK in ESKA.db: five NVARCHAR columns, each read and written by a getter and
 * setter that only copy the field. KODE is the only column marked primaryKey, so it alone keys the
 * row.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FBANK")
public class FBankModel {
    /**
     * KODE and KODE_REKENING share declared length 30, but only KODE is part of the key.
     */
    @Column(length = 30,primaryKey = true,type = FieldTypeEnum.NVARCHAR)
    private String KODE = "";
    @Column(length = 100,type = FieldTypeEnum.NVARCHAR)
    private String KET = "";
    @Column(length = 30,type = FieldTypeEnum.NVARCHAR)
    private String KODE_REKENING = "";
    /**
     * FLAG_BANK_ASAL has declared length 1 and ICON allows up to 200 characters; the setters check
     * neither length.
     */
    @Column(length = 1,type = FieldTypeEnum.NVARCHAR)
    private String FLAG_BANK_ASAL = "";
    @Column(length = 200,type = FieldTypeEnum.NVARCHAR)
    private String ICON = "";


    public FBankModel() {
        super();
    }

    public String getFLAG_BANK_ASAL() {
        return FLAG_BANK_ASAL;
    }

    public String getICON() {
        return ICON;
    }

    public String getKET() {
        return KET;
    }

    public String getKODE() {
        return KODE;
    }

    public String getKODE_REKENING() {
        return KODE_REKENING;
    }

    public void setFLAG_BANK_ASAL(String flag_bank_asal) {
        FLAG_BANK_ASAL = flag_bank_asal;
    }

    public void setICON(String icon) {
        ICON = icon;
    }

    public void setKET(String ket) {
        KET = ket;
    }

    public void setKODE(String kode) {
        KODE = kode;
    }

    public void setKODE_REKENING(String kode_rekening) {
        KODE_REKENING = kode_rekening;
    }
}
