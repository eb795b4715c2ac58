/*
 * Holds one row of the FPOSTALCODE_TRX table in ESKA.db: SLSNO, POSTALCODE and TGL, all strings
 * defaulting to "". SLSNO and TGL are both flagged primaryKey, so each SLSNO can have one row per
 * distinct TGL value.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FPOSTALCODE_TRX")
public class FPostalCodeTrxModel {
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10, primaryKey = true)
    private String SLSNO = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String POSTALCODE = "";
    /**
     * TGL is declared with length 25, wider than the length-10 text columns used for TGLAWAL and
     * the others in FPeriodeModel.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 25, primaryKey = true)
    private String TGL = "";

    public String getSLSNO() {
        return SLSNO;
    }

    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }

    public String getPOSTALCODE() {
        return POSTALCODE;
    }

    public void setPOSTALCODE(String POSTALCODE) {
        this.POSTALCODE = POSTALCODE;
    }

    public String getTGL() {
        return TGL;
    }

    public void setTGL(String TGL) {
        this.TGL = TGL;
    }
}
