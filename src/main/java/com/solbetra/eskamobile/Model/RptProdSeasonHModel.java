/*
 * Describes one row of the RPT_PROD_SEASON_H table as a plain bean that holds five text key
 * fields, a text date, eight integer target and actual counters and a one-character product type.
 * Each field carries a custom Column annotation that gives its declared type, length and key flag.
 * Fields start as "" or 0. Every getter and setter reads or writes one field, with no checks and
 * no side effects, so a new instance holds only these defaults until its setters are called.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

// Model dari RPT_PROD_SEASON_H
@Database(name = "ESKA.db")
@Table(name = "RPT_PROD_SEASON_H")
public class RptProdSeasonHModel {
    /**
     * RID, EID, BID and SLSNO are flagged primaryKey. So are TRANSDATE, the eight counters and
     * PROD_TYPE, which makes 14 of the 16 fields part of the key.
     */
    @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private  String RID = "";
    @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private  String EID = "";
    @Column(length = 6, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private  String BID = "";
    @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private  String SLSNO = "";
    /**
     * SLSNAME and TEAM are the only two fields without the primaryKey flag. Changing them
     * therefore does not change the key values a row carries.
     */
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private  String SLSNAME = "";
    @Column(length = 25, type = FieldTypeEnum.NVARCHAR)
    private  String TEAM = "";
    /**
     * The date is held as NVARCHAR text of length 10 rather than as a date type. Nothing in this
     * class parses it or checks its format.
     */
    @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private  String TRANSDATE = "";
    /**
     * Each counter is a primitive int that starts at 0. A counter that is never set reads back as
     * 0, never as null.
     */
    @Column(primaryKey = true, type = FieldTypeEnum.INTEGER)
    private  int CUST_TARGET = 0;
    @Column(primaryKey = true, type = FieldTypeEnum.INTEGER)
    private  int CUST_ACTUAL = 0;
    @Column(primaryKey = true, type = FieldTypeEnum.INTEGER)
    private  int PC_TARGET = 0;
    @Column(primaryKey = true, type = FieldTypeEnum.INTEGER)
    private  int PC_ACTUAL = 0;
    @Column(primaryKey = true, type = FieldTypeEnum.INTEGER)
    private  int PR_TARGET = 0;
    @Column(primaryKey = true, type = FieldTypeEnum.INTEGER)
    private  int PR_ACTUAL = 0;
    @Column(primaryKey = true, type = FieldTypeEnum.INTEGER)
    private  int QTY_TARGET = 0;
    @Column(primaryKey = true, type = FieldTypeEnum.INTEGER)
    private  int QTY_ACTUAL = 0;
    /**
     * PROD_TYPE is declared with length 1. Its setter does not enforce that length, so a longer
     * string is stored as given.
     */
    @Column(length = 1, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private  String PROD_TYPE = "";

    /**
     * Each getter returns its field directly. It returns "" or 0 until the matching setter runs,
     * and it returns null only if null was passed to a String setter.
     */
    public String getBID() {
        return BID;
    }

    public int getCUST_ACTUAL() {
        return CUST_ACTUAL;
    }

    public int getCUST_TARGET() {
        return CUST_TARGET;
    }

    public String getEID() {
        return EID;
    }

    public int getPC_ACTUAL() {
        return PC_ACTUAL;
    }

    public int getPC_TARGET() {
        return PC_TARGET;
    }

    public String getPROD_TYPE() {
        return PROD_TYPE;
    }

    public int getPR_ACTUAL() {
        return PR_ACTUAL;
    }

    public int getPR_TARGET() {
        return PR_TARGET;
    }

    public int getQTY_ACTUAL() {
        return QTY_ACTUAL;
    }

    public int getQTY_TARGET() {
        return QTY_TARGET;
    }

    public String getRID() {
        return RID;
    }

    public String getSLSNAME() {
        return SLSNAME;
    }

    public String getSLSNO() {
        return SLSNO;
    }

    public String getTEAM() {
        return TEAM;
    }

    public String getTRANSDATE() {
        return TRANSDATE;
    }

    /**
     * Each setter overwrites one field as given, with no check against the annotated length, so
     * setBID("ABCDEFGH") keeps all 8 characters despite length = 6.
     */
    public void setBID(String BID) {
        this.BID = BID;
    }

    public void setCUST_ACTUAL(int CUST_ACTUAL) {
        this.CUST_ACTUAL = CUST_ACTUAL;
    }

    public void setCUST_TARGET(int CUST_TARGET) {
        this.CUST_TARGET = CUST_TARGET;
    }

    public void setEID(String EID) {
        this.EID = EID;
    }

    public void setPC_ACTUAL(int PC_ACTUAL) {
        this.PC_ACTUAL = PC_ACTUAL;
    }

    public void setPC_TARGET(int PC_TARGET) {
        this.PC_TARGET = PC_TARGET;
    }

    public void setPROD_TYPE(String PROD_TYPE) {
        this.PROD_TYPE = PROD_TYPE;
    }

    public void setPR_ACTUAL(int PR_ACTUAL) {
        this.PR_ACTUAL = PR_ACTUAL;
    }

    public void setPR_TARGET(int PR_TARGET) {
        this.PR_TARGET = PR_TARGET;
    }

    public void setQTY_ACTUAL(int QTY_ACTUAL) {
        this.QTY_ACTUAL = QTY_ACTUAL;
    }

    public void setQTY_TARGET(int QTY_TARGET) {
        this.QTY_TARGET = QTY_TARGET;
    }

    public void setRID(String RID) {
        this.RID = RID;
    }

    public void setSLSNAME(String SLSNAME) {
        this.SLSNAME = SLSNAME;
    }

    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }

    public void setTEAM(String TEAM) {
        this.TEAM = TEAM;
    }

    public void setTRANSDATE(String TRANSDATE) {
        this.TRANSDATE = TRANSDATE;
    }
}
