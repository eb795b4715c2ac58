/*
 * Holds one row of FTPR3_D8 in ESKA.db as KODE with 30 characters and CHANNEL with 20. Both are
 * flagged as primary-key columns, so only the pair identifies a row. Both fields start empty, and
 * the getters and setters pass values straight through.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FTPR3_D8")
public class FTpr3D8Model {

    @Column(primaryKey = true, length = 30, type = FieldTypeEnum.NVARCHAR)
    private String KODE = "";
    @Column(primaryKey = true, length = 20, type = FieldTypeEnum.NVARCHAR)
    private String CHANNEL = "";

    public String getCHANNEL() {
        return CHANNEL;
    }

    public String getKODE() {
        return KODE;
    }

    public void setCHANNEL(String CHANNEL) {
        this.CHANNEL = CHANNEL;
    }

    public void setKODE(String KODE) {
        this.KODE = KODE;
    }
}
