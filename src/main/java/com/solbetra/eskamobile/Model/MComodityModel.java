/*
 * Holds one row of M_COMODITY in ESKA.db, identified by the 10-character ID alone. The five
 * CST_TYP fields, CST_GRP and PCODE are plain 20-character text columns outside the key. The same
 * combination of their values may therefore appear under several IDs, since nothing here marks
 * them unique. All fields default to empty strings, so getters return "" rather than null on a new
 * instance.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "M_COMODITY")
public class MComodityModel {

    @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String ID = "";

    /**
     * In GMCustTypeLevel5Model five type columns together form the key, but here these five are
     * ordinary columns. No annotation in this class ties them to that table.
     */
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String CST_TYP1 = "";

    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String CST_TYP2 = "";

    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String CST_TYP3 = "";

    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String CST_TYP4 = "";

    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String CST_TYP5 = "";

    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String CST_GRP = "";

    /**
     * PCODE is not a key column, so each row holds exactly one PCODE value for its ID.
     */
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String PCODE = "";

    public String getCST_GRP() {
        return CST_GRP;
    }

    public String getCST_TYP1() {
        return CST_TYP1;
    }

    public String getCST_TYP2() {
        return CST_TYP2;
    }

    public String getCST_TYP3() {
        return CST_TYP3;
    }

    public String getCST_TYP4() {
        return CST_TYP4;
    }

    public String getCST_TYP5() {
        return CST_TYP5;
    }

    public String getID() {
        return ID;
    }

    public String getPCODE() {
        return PCODE;
    }

    public void setCST_GRP(String CST_GRP) {
        this.CST_GRP = CST_GRP;
    }

    public void setCST_TYP1(String CST_TYP1) {
        this.CST_TYP1 = CST_TYP1;
    }

    public void setCST_TYP2(String CST_TYP2) {
        this.CST_TYP2 = CST_TYP2;
    }

    public void setCST_TYP3(String CST_TYP3) {
        this.CST_TYP3 = CST_TYP3;
    }

    public void setCST_TYP4(String CST_TYP4) {
        this.CST_TYP4 = CST_TYP4;
    }

    public void setCST_TYP5(String CST_TYP5) {
        this.CST_TYP5 = CST_TYP5;
    }

    /**
     * Setting ID changes which row the instance identifies rather than editing a value of that
     * row.
     */
    public void setID(String ID) {
        this.ID = ID;
    }

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }
}
