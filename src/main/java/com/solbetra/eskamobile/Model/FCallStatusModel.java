/*
 * Holds one row of FCALL_STATUS in ESKA.db: a KODE and KET pair plus four one-character flag
 * columns, each with a getter and setter that only copy the field. No column is marked primaryKey.
 * Nothing here reads one flag to decide another, so each can be set on its own and in any order.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FCALL_STATUS")
public class FCallStatusModel {
    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String KODE = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String KET = "";
    /**
     * FLAG_CAP, FLAG_DATE, FLAG_SIG and FLAG_FT each declare length 1 and start as "". Their
     * setters store any string, of any length, without checking it.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_CAP = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_DATE = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_SIG = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_FT = "";

    public FCallStatusModel() {
        super();
    }

    public String getFLAG_CAP() {
        return FLAG_CAP;
    }

    public String getFLAG_DATE() {
        return FLAG_DATE;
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

    public void setFLAG_CAP(String flag_cap) {
        FLAG_CAP = flag_cap;
    }

    public void setFLAG_DATE(String flag_date) {
        FLAG_DATE = flag_date;
    }

    public void setFLAG_FT(String flag_ft) {
        FLAG_FT = flag_ft;
    }

    public void setFLAG_SIG(String flag_sig) {
        FLAG_SIG = flag_sig;
    }

    public void setKET(String ket) {
        KET = ket;
    }

    public void setKODE(String kode) {
        KODE = kode;
    }
}
