/*
 * Holds one row of the FPOU_D3 table in ESKA.db: two string fields, ID and CUSTNO, both flagged
 * primaryKey so that the pair is the key, each with a getter and setter.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FPOU_D3")
public class FPouD3Model {
    @Column(type = FieldTypeEnum.NVARCHAR, length = 25, primaryKey = true)
    private String ID = "";
    /**
     * CUSTNO here is declared with length 20, while FPiutangModel declares its CUSTNO with length
     * 18.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 20, primaryKey = true)
    private String CUSTNO = "";

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }
}
