/*
 * Models an FMST_QR_OTHERS row in ESKA.db as three text fields keyed on KODE alone. Each field
 * defaults to the empty string and is exposed through plain getters and setters.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Table(name="FMST_QR_OTHERS")
@Database(name="ESKA.db")
public class FmstQrOthersModel {
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10, primaryKey = true)
    private String KODE = "";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 50)
    private String KET = "";

    /**
     * FLAG_CAP is declared one character long, while KET allows 50.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 1)
    private String FLAG_CAP= "";

    public String getFLAG_CAP() {
        return FLAG_CAP;
    }

    public void setFLAG_CAP(String FLAG_CAP) {
        this.FLAG_CAP = FLAG_CAP;
    }

    public String getKET() {
        return KET;
    }

    public void setKET(String KET) {
        this.KET = KET;
    }

    public String getKODE() {
        return KODE;
    }

    public void setKODE(String KODE) {
        this.KODE = KODE;
    }
}
