/*
 * Holds one row of FASSET_TRX in ESKA.db, with CUSTNO, KODE and FLAG as NVARCHAR columns. Each has
 * a getter and setter that only copy the field, and the annotations mark no primary key.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FASSET_TRX")
public class FAssetTrxModel {
    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO = "";
    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String KODE = "";
    /**
     * FLAG is declared with length 1, but setFLAG does not enforce that, so a longer string is
     * stored as given.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG = "";

    public FAssetTrxModel() {
        super();
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getFLAG() {
        return FLAG;
    }

    public String getKODE() {
        return KODE;
    }

    public void setCUSTNO(String custno) {
        CUSTNO = custno;
    }

    public void setFLAG(String flag) {
        FLAG = flag;
    }

    public void setKODE(String kode) {
        KODE = kode;
    }
}
