/*
 * Holds one row of the FDELIVER_SP table in ESKA.db as a plain bean of twelve string fields, each
 * starting as an empty string. DOCNO, NOSEQ, SONO, CUSTNO and WAREHOUSE are declared as key
 * columns, and the other seven are data columns. The getters and setters each read or write one
 * field, with no validation, conversion or shared state.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FDELIVER_SP")
public class FDeliverSPModel {
    /**
     * DOCNO, NOSEQ and CUSTNO have the same lengths as in the FDELIVER model (10, 20 and 20). SONO
     * here is 20 long where FDELIVER declares 10, and WAREHOUSE is 100 long where FDELIVER
     * declares 50.
     */
    @Column(primaryKey = true, length = 10, type = FieldTypeEnum.NVARCHAR)
    private String DOCNO = "";
    @Column(primaryKey = true, length = 20, type = FieldTypeEnum.NVARCHAR)
    private String NOSEQ = "";
    @Column(primaryKey = true, length = 20, type = FieldTypeEnum.NVARCHAR)
    private String SONO = "";
    /**
     * INVNO is 20 long here, against 30 in the FDELIVER model. A value copied across from that
     * model can therefore be longer than this column's declared length.
     */
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String INVNO = "";
    @Column(primaryKey = true, length = 20, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO = "";
    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String NOPOL = "";
    /**
     * AMBIL_SP is a one-character column. Nothing in this class limits which character it may
     * hold.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String AMBIL_SP = "";
    /**
     * REASON, FOTO and SIG have the same lengths as the FDELIVER columns of the same names (4, 100
     * and 100). FT is also declared with length 100.
     */
    @Column(length = 4, type = FieldTypeEnum.NVARCHAR)
    private String REASON = "";
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String FT = "";
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String FOTO = "";
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String SIG = "";
    @Column(primaryKey = true, length = 100, type = FieldTypeEnum.NVARCHAR)
    private String WAREHOUSE = "";

    public String getAMBIL_SP() {
        return AMBIL_SP;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getDOCNO() {
        return DOCNO;
    }

    public String getFOTO() {
        return FOTO;
    }

    public String getFT() {
        return FT;
    }

    public String getINVNO() {
        return INVNO;
    }

    public String getNOPOL() {
        return NOPOL;
    }

    public String getNOSEQ() {
        return NOSEQ;
    }

    public String getREASON() {
        return REASON;
    }

    public String getSIG() {
        return SIG;
    }

    public String getSONO() {
        return SONO;
    }

    public String getWAREHOUSE() {
        return WAREHOUSE;
    }

    /**
     * Each setter stores the value it is given, null included, and that value replaces the
     * empty-string default.
     */
    public void setAMBIL_SP(String AMBIL_SP) {
        this.AMBIL_SP = AMBIL_SP;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setDOCNO(String DOCNO) {
        this.DOCNO = DOCNO;
    }

    public void setFOTO(String FOTO) {
        this.FOTO = FOTO;
    }

    public void setFT(String FT) {
        this.FT = FT;
    }

    public void setINVNO(String INVNO) {
        this.INVNO = INVNO;
    }

    public void setNOPOL(String NOPOL) {
        this.NOPOL = NOPOL;
    }

    public void setNOSEQ(String NOSEQ) {
        this.NOSEQ = NOSEQ;
    }

    public void setREASON(String REASON) {
        this.REASON = REASON;
    }

    public void setSIG(String SIG) {
        this.SIG = SIG;
    }

    public void setSONO(String SONO) {
        this.SONO = SONO;
    }

    public void setWAREHOUSE(String WAREHOUSE) {
        this.WAREHOUSE = WAREHOUSE;
    }
}
