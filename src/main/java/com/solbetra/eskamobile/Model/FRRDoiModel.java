/*
 * Row holder for the FRRDOI table in ESKA.db, whose key is PCODEPRC (up to 18 characters) and
 * CUSTNO (up to 25) together, plus one integer QTY_AVG column; every field is read and written
 * only through plain getters and setters.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FRRDOI")
public class FRRDoiModel {

    /**
     * Both key strings start empty, so a fresh instance never returns null from its getters unless
     * a setter is given null.
     */
    @Column(length = 18, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String PCODEPRC = "";

    @Column(length = 25, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO = "";

    @Column(type = FieldTypeEnum.INTEGER)
    private int QTY_AVG = 0;

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getPCODEPRC() {
        return PCODEPRC;
    }

    public int getQTY_AVG() {
        return QTY_AVG;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setPCODEPRC(String PCODEPRC) {
        this.PCODEPRC = PCODEPRC;
    }

    public void setQTY_AVG(int QTY_AVG) {
        this.QTY_AVG = QTY_AVG;
    }
}
