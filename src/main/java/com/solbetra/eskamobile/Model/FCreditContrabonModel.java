/*
 * Holds one FCREDITCONTRABON row of ESKA.db: a CUSTNO and a one-character FLAG_CONTRABON, each
 * read and written through a plain accessor.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FCREDITCONTRABON")
public class FCreditContrabonModel {

    public String getCUSTNO() {
        return CUSTNO;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public String getFLAG_CONTRABON() {
        return FLAG_CONTRABON;
    }

    public void setFLAG_CONTRABON(String FLAG_CONTRABON) {
        this.FLAG_CONTRABON = FLAG_CONTRABON;
    }

    /**
     * Only CUSTNO carries primaryKey, so by annotation there is at most one flag per CUSTNO.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 20, primaryKey = true)
	private String CUSTNO="";
    /**
     * The flag starts as "", and its setter accepts any string.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 1)
	private String FLAG_CONTRABON="";
}
