/*
 * Pairs CUSTNO with CUSTNOTO in one FSHIPPTO row of ESKA.db, both 18-character key columns, plus
 * the 40-character CUSTNAMETO. Because both codes form the key, one CUSTNO can appear in several
 * rows, one per distinct CUSTNOTO, as in "C1"/"T1" and "C1"/"T2".
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FSHIPPTO")
public class FShipToModel
{
    @Column(length = 18, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO = "";

    @Column(length = 18, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNOTO = "";

    /**
     * The only non-key column. Its setter does not check the 40-character length.
     */
    @Column(length = 40, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNAMETO = "";

    public String getCUSTNAMETO() {
        return this.CUSTNAMETO;
    }

    public String getCUSTNO() {
        return this.CUSTNO;
    }

    public String getCUSTNOTO() {
        return this.CUSTNOTO;
    }

    public void setCUSTNAMETO(String custNameTo) {
        this.CUSTNAMETO = custNameTo;
    }

    public void setCUSTNO(String custNo) {
        this.CUSTNO = custNo;
    }

    public void setCUSTNOTO(String custNoTo) {
        this.CUSTNOTO = custNoTo;
    }
}
