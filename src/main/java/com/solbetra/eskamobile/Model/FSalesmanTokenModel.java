/*
 * Holds one row of the FSALESMAN_TOKEN table, a TOKEN string keyed by SLSNO. Both fields start as
 * empty strings.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FSALESMAN_TOKEN")
public class FSalesmanTokenModel {
    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String SLSNO = "";
    /**
     * TOKEN is declared as TEXT with no length, unlike the bounded NVARCHAR columns in the other
     * tables.
     */
    @Column(type = FieldTypeEnum.TEXT)
    private String TOKEN = "";

    public String getSLSNO() {
        return SLSNO;
    }

    public String getTOKEN() {
        return TOKEN;
    }

    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }

    public void setTOKEN(String TOKEN) {
        this.TOKEN = TOKEN;
    }
}
