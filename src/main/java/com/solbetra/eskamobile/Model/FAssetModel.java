/*
 * Holds one row of FASSET in ESKA.db: three NVARCHAR columns, CUSTNO, KODE and KET, each read and
 * written by a plain getter and setter. No column sets primaryKey, so the annotations declare no
 * key for this table.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FASSET")
public class FAssetModel {
    /**
     * The declared lengths are 15, 15 and 50, and the setters store whatever string they get
     * without checking it.
     */
    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO = "";
    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String KODE = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String KET = "";

    public FAssetModel() {
        super();
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getKET() {
        return KET;
    }

    public String getKODE() {
        return KODE;
    }

    public void setCUSTNO(String custno) {
        CUSTNO = custno;
    }

    public void setKET(String ket) {
        KET = ket;
    }

    public void setKODE(String kode) {
        KODE = kode;
    }
}
