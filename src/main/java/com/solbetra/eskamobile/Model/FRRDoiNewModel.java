/*
 * Row holder for the FRRDOI_NEW table in ESKA.db, keyed on SLSNO, CUSTNO, PCODE and KODECABANG
 * together, with PCODEPRC, QTY_AVG, START_DATE and END_DATE as non-key data. Every field starts as
 * an empty string or zero, and the getters and setters store and return values unchanged.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FRRDOI_NEW")
public class FRRDoiNewModel
{
    /**
     * Field declarations are spread between accessor methods, so the key is every field whose
     * Column sets primaryKey, wherever it sits in the class.
     */
    @Column(length = 25, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String SLSNO = "";

    public String getSLSNO() {
        return SLSNO;
    }

    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }

    @Column(length = 25, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO = "";

    @Column(length = 25, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String PCODE = "";

    /**
     * PCODEPRC is not part of the key here, unlike in FRRDOI, so two rows may share it when their
     * four key fields differ.
     */
    @Column(length = 25, type = FieldTypeEnum.NVARCHAR)
    private String PCODEPRC = "";

    @Column(length = 25, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String KODECABANG = "";

    @Column(type = FieldTypeEnum.INTEGER)
    private int QTY_AVG = 0;

    /**
     * START_DATE and END_DATE are text of up to 25 characters; this class does no parsing or
     * format check, so comparing them as dates relies on every writer using one format.
     */
    @Column(length = 25, type = FieldTypeEnum.NVARCHAR)
    private String START_DATE = "";

    @Column(length = 25, type = FieldTypeEnum.NVARCHAR)
    private String END_DATE = "";

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getEND_DATE() {
        return END_DATE;
    }

    public String getKODECABANG() {
        return KODECABANG;
    }

    public String getPCODE() {
        return PCODE;
    }

    public String getPCODEPRC() {
        return PCODEPRC;
    }

    public int getQTY_AVG() {
        return QTY_AVG;
    }

    public String getSTART_DATE() {
        return START_DATE;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setEND_DATE(String END_DATE) {
        this.END_DATE = END_DATE;
    }

    public void setKODECABANG(String KODECABANG) {
        this.KODECABANG = KODECABANG;
    }

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    public void setPCODEPRC(String PCODEPRC) {
        this.PCODEPRC = PCODEPRC;
    }

    public void setQTY_AVG(int QTY_AVG) {
        this.QTY_AVG = QTY_AVG;
    }

    public void setSTART_DATE(String START_DATE) {
        this.START_DATE = START_DATE;
    }
}
