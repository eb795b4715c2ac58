/*
 * Holds one row of the FDEALER table as a plain data object. It has three String fields, each
 * declared NVARCHAR of length 15 and defaulting to the empty string, which are read and replaced
 * through getters and setters with no checks. No field is marked primaryKey.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FDEALER")
public class FDealerModel {
    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String KODE = "";
    public String getKODE() {
        return KODE;
    }
    public void setKODE(String KODE) {
        this.KODE = KODE;
    }

    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String KET = "";
    public String getKET() {

        return KET;
    }
    public void setKET(String KET) {
        this.KET = KET;
    }

    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_FT = "";
    public String getFLAG_FT() {
        return FLAG_FT;
    }
    public void setFLAG_FT(String FLAG_FT) {
        this.FLAG_FT = FLAG_FT;
    }

}
