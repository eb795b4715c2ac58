/*
 * Row holder whose Table annotation names FREASON_SWAP in ESKA.db, not a table matching the class
 * name. KODE is the sole key at up to 20 characters and KET holds up to 50, wider than the 2 and
 * 40 in FREASON_GSTOCK, next to the same four one-character flags.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FREASON_SWAP")
public class FReasonGiftModel
{
    /**
     * With KODE up to 20 characters, a code that fits here can be too long for the 2-character
     * KODE of the GSTOCK or FOCUS tables.
     */
    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String KODE = "";

    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String KET = "";

    /**
     * The flags are independent one-character strings that start empty; setting one leaves the
     * others unchanged.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_CAP = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_BAR = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_SIG = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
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
