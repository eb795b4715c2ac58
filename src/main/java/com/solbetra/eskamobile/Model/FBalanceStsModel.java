/*
 * Holds one row of FBALANCE_STS in ESKA.db as a KODE and KET pair of NVARCHAR columns, lengths 15
 * and 50, each with a getter and setter that only copy the value. No primary key is declared, and
 * both fields start as "".
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FBALANCE_STS")
public class FBalanceStsModel {
    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String KODE = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String KET = "";

    public FBalanceStsModel() {
        super();
    }

    public String getKET() {
        return KET;
    }

    public String getKODE() {
        return KODE;
    }

    public void setKET(String ket) {
        KET = ket;
    }

    public void setKODE(String kode) {
        KODE = kode;
    }
}
