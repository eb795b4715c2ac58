/*
 * Holds one row of the FCUSTTV table as a plain data object, with @Column metadata and a getter
 * and setter on each field. Five of its six fields, DOCNO, CUSTNO, TIMEIN, TIMEOUT and KODEREASON,
 * are marked primaryKey, so the declared key spans all of them and only FREETEKS lies outside it.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FCUSTTV")
public class FCusttvModel {
    @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String DOCNO = "";
    public String getDOCNO() {return DOCNO;}
    public void setDOCNO(String DOCNO) {
        this.DOCNO = DOCNO;
    }

    @Column(length = 15, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO = "";
    public String getCUSTNO() {return CUSTNO;}
    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String TIMEIN = "";
    public String getTIMEIN() {return TIMEIN;}
    public void setTIMEIN(String TIMEIN) {
        this.TIMEIN = TIMEIN;
    }

    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String TIMEOUT = "";
    public String getTIMEOUT() {return TIMEOUT;}
    public void setTIMEOUT(String TIMEOUT) {
        this.TIMEOUT = TIMEOUT;
    }

    /**
     * Because KODEREASON is part of the key, two rows sharing DOCNO, CUSTNO, TIMEIN and TIMEOUT
     * still have distinct keys if their KODEREASON values differ.
     */
    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String KODEREASON = "";
    public String getKODEREASON() {return KODEREASON;}
    public void setKODEREASON(String KODEREASON) {
        this.KODEREASON = KODEREASON;
    }

    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String FREETEKS = "";
    public String getFREETEKS() {return FREETEKS;}
    public void setFREETEKS(String FREETEKS) {
        this.FREETEKS = FREETEKS;
    }
}
