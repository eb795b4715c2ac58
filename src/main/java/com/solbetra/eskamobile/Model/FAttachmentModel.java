/*
 * Holds one row of FATTACHMENT in ESKA.db: KODE, KET and FLAG_FT, all NVARCHAR. Each has a getter
 * and setter that only read or assign the field, and no column is marked primaryKey.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FATTACHMENT")
public class FAttachmentModel {
    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String KODE = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String KET = "";
    /**
     * FLAG_FT has declared length 1 and, like the other fields, starts as "" rather than null.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_FT = "";

    public FAttachmentModel() {
        super();
    }

    public String getFLAG_FT() {
        return FLAG_FT;
    }

    public String getKET() {
        return KET;
    }

    public String getKODE() {
        return KODE;
    }

    public void setFLAG_FT(String flag_ft) {
        FLAG_FT = flag_ft;
    }

    public void setKET(String ket) {
        KET = ket;
    }

    public void setKODE(String kode) {
        KODE = kode;
    }
}
