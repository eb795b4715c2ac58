/*
 * Holds one row of FTPR3_D3 in ESKA.db as the key pair KODE with 30 characters and CUSTNO with 10.
 * The CUSTNO column in FToppingUpHModel declares 18 characters instead. Both fields start empty,
 * and the setters store values without checking them.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FTPR3_D3")
public class FTpr3D3Model {

    @Column(primaryKey = true, length = 30, type = FieldTypeEnum.NVARCHAR)
    private String KODE = "";
    @Column(primaryKey = true, length = 10, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO = "";

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getKODE() {
        return KODE;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setKODE(String KODE) {
        this.KODE = KODE;
    }
}
