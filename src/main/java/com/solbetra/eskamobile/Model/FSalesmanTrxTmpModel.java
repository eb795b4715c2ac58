/*
 * Mirrors the salesman transaction row for the FSALESMAN_TRX_TMP table in ESKA.db, with plain
 * getters and setters over String fields that all start empty. Its annotations mark TGL, SLSNO and
 * CUSTNO as key columns, so a row is identified by those three together. It has no TGL_RUTE field.
 * The accessors do no conversion or validation.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FSALESMAN_TRX_TMP")
public class FSalesmanTrxTmpModel {

    /**
     * First key column. Two records that differ only in KET or FLAG share one key: with TGL, SLSNO
     * and CUSTNO all equal but KET "a" versus "b", both map to the same key.
     */
    @Column(length = 15, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String TGL = "";

    /**
     * SLSNO and DISTID are both declared 10 long, but only SLSNO belongs to the key, so DISTID can
     * change without changing which row the object stands for.
     */
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String SLSNO = "";

    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String DISTID = "";

    /**
     * Third key column, declared 15 long, matching CUSTNO in FSalesmanTrxModel.
     */
    @Column(length = 15, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String CUSTNO = "";

    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNAME = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_TRAINING = "";

    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String KET = "";

    /**
     * ACTIVITY is declared 100 long here against 5 in FSALESMAN_TRX, so this field accepts the
     * longer values by declaration.
     */
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String ACTIVITY = "";

    /**
     * M1 to M4 and H1 to H7 are one-character columns with the same declarations as in
     * FSalesmanTrxModel; they are stored and returned unchanged.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String M1 = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String M2 = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String M3 = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String M4 = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String H1 = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String H2 = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String H3 = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String H4 = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String H5 = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String H6 = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String H7 = "";


    public String getACTIVITY() {
        return ACTIVITY;
    }

    public String getCUSTNAME() {
        return CUSTNAME;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getDISTID() {
        return DISTID;
    }

    public String getFLAG() {
        return FLAG;
    }

    public String getFLAG_TRAINING() {
        return FLAG_TRAINING;
    }

    public String getH1() {
        return H1;
    }

    public String getH2() {
        return H2;
    }

    public String getH3() {
        return H3;
    }

    public String getH4() {
        return H4;
    }

    public String getH5() {
        return H5;
    }

    public String getH6() {
        return H6;
    }

    public String getH7() {
        return H7;
    }

    public String getKET() {
        return KET;
    }

    public String getM1() {
        return M1;
    }

    public String getM2() {
        return M2;
    }

    public String getM3() {
        return M3;
    }

    public String getM4() {
        return M4;
    }

    public String getSLSNO() {
        return SLSNO;
    }

    public String getTGL() {
        return TGL;
    }

    /**
     * Setters assign directly with no null, trim or length check; setting a key field to null
     * leaves the object holding null in a key column.
     */
    public void setACTIVITY(String ACTIVITY) {
        this.ACTIVITY = ACTIVITY;
    }

    public void setCUSTNAME(String CUSTNAME) {
        this.CUSTNAME = CUSTNAME;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setDISTID(String DISTID) {
        this.DISTID = DISTID;
    }

    public void setFLAG(String FLAG) {
        this.FLAG = FLAG;
    }

    public void setFLAG_TRAINING(String FLAG_TRAINING) {
        this.FLAG_TRAINING = FLAG_TRAINING;
    }

    public void setH1(String H1) {
        this.H1 = H1;
    }

    public void setH2(String H2) {
        this.H2 = H2;
    }

    public void setH3(String H3) {
        this.H3 = H3;
    }

    public void setH4(String H4) {
        this.H4 = H4;
    }

    public void setH5(String H5) {
        this.H5 = H5;
    }

    public void setH6(String H6) {
        this.H6 = H6;
    }

    public void setH7(String H7) {
        this.H7 = H7;
    }

    public void setKET(String KET) {
        this.KET = KET;
    }

    public void setM1(String M1) {
        this.M1 = M1;
    }

    public void setM2(String M2) {
        this.M2 = M2;
    }

    public void setM3(String M3) {
        this.M3 = M3;
    }

    public void setM4(String M4) {
        this.M4 = M4;
    }

    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }

    public void setTGL(String TGL) {
        this.TGL = TGL;
    }

}
