/*
 * Maps one FMST_MAXMINQTY_TYPETRX row of ESKA.db to a read-only link between a rule ID and a
 * transaction type code of up to 5 characters. The pair is the key, so a type is listed at most
 * once per rule.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

/**
 * Transaction type (TO, SO, SW, SS, SG, SR) a rule ID applies to.
 */
@Database(name = "ESKA.db")
@Table(name = "FMST_MAXMINQTY_TYPETRX")
public class FMstMaxMinQtyTypeTrxModel {

    @Column(primaryKey = true, length = 25, type = FieldTypeEnum.NVARCHAR)
    private String ID = "";
    @Column(primaryKey = true, length = 5, type = FieldTypeEnum.NVARCHAR)
    private String TYPE_TRANSAKSI = "";

    public String getID() {
        return ID;
    }

    public String getTYPE_TRANSAKSI() {
        return TYPE_TRANSAKSI;
    }
}
