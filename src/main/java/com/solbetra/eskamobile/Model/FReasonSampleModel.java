/*
 * Holds the six string fields of one row of the table named FREASON_SWAP in ESKA.db, as the class
 * annotations declare. KODE is the only field marked primaryKey, declared 20 characters long, and
 * KET is declared 50. The four FLAG_ fields are each declared one character long. Values go in and
 * out only through plain getters and setters, which do no checking.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FREASON_SWAP")
public class FReasonSampleModel {
    @Column(type = FieldTypeEnum.NVARCHAR, length = 20, primaryKey = true)
    private String KODE = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 50)
    private String KET = "";
    /**
     * FLAG_CAP, FLAG_BAR, FLAG_SIG and FLAG_FT all share the length-1 NVARCHAR declaration.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 1)
    private String FLAG_CAP = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 1)
    private String FLAG_BAR = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 1)
    private String FLAG_SIG = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 1)
    private String FLAG_FT = "";

    public String getFLAG_BAR() {
        return FLAG_BAR;
    }

    public String getFLAG_CAP() {
        return FLAG_CAP;
    }

    public String getFLAG_FT() {
        return FLAG_FT;
    }

    public String getFLAG_SIG() {
        return FLAG_SIG;
    }

    public String getKET() {
        return KET;
    }

    public String getKODE() {
        return KODE;
    }

    /**
     * Setters store the argument as given, with no length or null check. A null passed here
     * replaces the empty-string default.
     */
    public void setFLAG_BAR(String FLAG_BAR) {
        this.FLAG_BAR = FLAG_BAR;
    }

    public void setFLAG_CAP(String FLAG_CAP) {
        this.FLAG_CAP = FLAG_CAP;
    }

    public void setFLAG_FT(String FLAG_FT) {
        this.FLAG_FT = FLAG_FT;
    }

    public void setFLAG_SIG(String FLAG_SIG) {
        this.FLAG_SIG = FLAG_SIG;
    }

    public void setKET(String KET) {
        this.KET = KET;
    }

    public void setKODE(String KODE) {
        this.KODE = KODE;
    }
}
