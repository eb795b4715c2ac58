/*
 * Holds one row of the FDELIVER_NOTE_SFA table in ESKA.db as a plain bean with four string fields,
 * each starting as an empty string. SLSNO, CUSTNO and NOSO are declared as key columns, and CTO is
 * the only non-key column. The getters and setters read or write one field each with no checks.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FDELIVER_NOTE_SFA")
public class FDeliverNoteSfaModel {

    @Column(primaryKey = true, length = 25, type = FieldTypeEnum.NVARCHAR)
    private String SLSNO = "";
    @Column(primaryKey = true, length = 20, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO = "";
    /**
     * CTO has the largest declared length in this class, 200. The key columns are 25, 20 and 20
     * long.
     */
    @Column(length = 200, type = FieldTypeEnum.NVARCHAR)
    private String CTO = "";
    @Column(primaryKey = true, length = 20, type = FieldTypeEnum.NVARCHAR)
    private String NOSO = "";

    public String getCTO() {
        return CTO;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getNOSO() {
        return NOSO;
    }

    public String getSLSNO() {
        return SLSNO;
    }

    public void setCTO(String CTO) {
        this.CTO = CTO;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setNOSO(String NOSO) {
        this.NOSO = NOSO;
    }

    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }
}
