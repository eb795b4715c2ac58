/*
 * Holds one row of the RPT_VISIT_AN_S table in ESKA.db as a plain mutable bean: each private field
 * has a getter and a setter, and the Column annotations on the fields declare the stored type,
 * length and key. No method checks or converts anything, so values pass through unchanged in both
 * directions. Each string field starts as an empty string and ID starts at 0.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name="ESKA.db")
@Table(name="RPT_VISIT_AN_S")
public class RptVisitAnSModel {
    /**
     * ID is the only field marked as primary key, so one integer identifies a row; it stays 0
     * until setID is called.
     */
    @Column(primaryKey = true, type = FieldTypeEnum.INTEGER)
    private int ID = 0;
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String RID = "";
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String RNAME = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String EID = "";
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String ENAME = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String BID = "";
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String BNAME = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String MUID = "";
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String MUNAME = "";
    /**
     * Declared with length 1, but setINFO stores whatever it is given, so a value such as "AB" is
     * kept whole in this object; the length is only declared here and no method in this class
     * checks it.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String INFO = "";
    @Column(length = 5, type = FieldTypeEnum.NVARCHAR)
    private String KODE = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String DESCRIPTION = "";
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String FOTO = "";
    /**
     * Also declared with length 1 and, like every field here, not checked by its setter.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String KIRIM = "";

    public String getBID() {
        return BID;
    }

    public String getBNAME() {
        return BNAME;
    }

    public String getDESCRIPTION() {
        return DESCRIPTION;
    }

    public String getEID() {
        return EID;
    }

    public String getENAME() {
        return ENAME;
    }

    public String getFOTO() {
        return FOTO;
    }

    public int getID() {
        return ID;
    }

    public String getINFO() {
        return INFO;
    }

    public String getKIRIM() {
        return KIRIM;
    }

    public String getKODE() {
        return KODE;
    }

    public String getMUID() {
        return MUID;
    }

    public String getMUNAME() {
        return MUNAME;
    }

    public String getRID() {
        return RID;
    }

    public String getRNAME() {
        return RNAME;
    }

    /**
     * Setters assign the argument as given, including null, so a field that started as an empty
     * string can later hold null, and the matching getter then returns that null.
     */
    public void setBID(String BID) {
        this.BID = BID;
    }

    public void setBNAME(String BNAME) {
        this.BNAME = BNAME;
    }

    public void setDESCRIPTION(String DESCRIPTION) {
        this.DESCRIPTION = DESCRIPTION;
    }

    public void setEID(String EID) {
        this.EID = EID;
    }

    public void setENAME(String ENAME) {
        this.ENAME = ENAME;
    }

    public void setFOTO(String FOTO) {
        this.FOTO = FOTO;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setINFO(String INFO) {
        this.INFO = INFO;
    }

    public void setKIRIM(String KIRIM) {
        this.KIRIM = KIRIM;
    }

    public void setKODE(String KODE) {
        this.KODE = KODE;
    }

    public void setMUID(String MUID) {
        this.MUID = MUID;
    }

    public void setMUNAME(String MUNAME) {
        this.MUNAME = MUNAME;
    }

    public void setRID(String RID) {
        this.RID = RID;
    }

    public void setRNAME(String RNAME) {
        this.RNAME = RNAME;
    }
}
