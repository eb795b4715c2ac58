/*
 * Row holder for the FREASON_NOT_SCAN_QR table in ESKA.db, keyed on a KODE of up to 2 characters
 * with a KET of up to 40. Besides the FLAG_CAP, FLAG_BAR, FLAG_SIG and FLAG_FT columns it shares
 * with the other reason tables, it has a fifth one-character column named just FLAG.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FREASON_NOT_SCAN_QR")
public class FReasonNotScanQRModel {

    @Column(length = 2, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String KODE = "";

    @Column(length = 40, type = FieldTypeEnum.NVARCHAR)
    private String KET = "";

    /**
     * Each flag is a one-character string that starts empty; the setters store any string given,
     * with no check on its length or value.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_CAP = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_BAR = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_SIG = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_FT = "";

    /**
     * FLAG is a column of its own, apart from the four suffixed flags; setting it changes none of
     * them, and all five start as empty strings.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG = "";

    public String getFLAG() {
        return FLAG;
    }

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

    public void setFLAG(String FLAG) {
        this.FLAG = FLAG;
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
