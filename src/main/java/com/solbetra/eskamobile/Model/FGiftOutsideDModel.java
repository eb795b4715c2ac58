/*
 * A row of table FGIFT_OUTSIDE_D in ESKA.db, with a plain getter and setter for each column and an
 * annotation giving its type and length. Seven fields together form the primary key: RID, EID,
 * BID, SLSNO, DOCNO, CUSTNO and PCODE. So one product appears once per document, customer and
 * salesman under each RID, EID and BID code. Each code sits beside a text name column (RNAME,
 * ENAME, BNAME, CUSTNAME, PCODENAME) that is not part of the key. Implementing Serializable lets a
 * whole row be written with Java serialization, such as into an Intent extra.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

import java.io.Serializable;

/**
 * One product of an outside gift (FGIFT_OUTSIDE_H): quantity as QTY, as "a/b/c/d/e" per unit in
 * XQTY and in the main unit (QTY_MAIN, QTY_MAIN_1..5).
 */
@Database(name = "ESKA.db")
@Table(name = "FGIFT_OUTSIDE_D")
public class FGiftOutsideDModel implements Serializable {

    /**
     * One of seven key columns; two rows differing only in a non-key field such as QTY share one
     * key.
     */
    @Column(primaryKey = true, length = 10, type = FieldTypeEnum.NVARCHAR)
    private String RID = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String RNAME = "";
    @Column(primaryKey = true, length = 10, type = FieldTypeEnum.NVARCHAR)
    private String EID = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String ENAME = "";
    @Column(primaryKey = true, length = 6, type = FieldTypeEnum.NVARCHAR)
    private String BID = "";
    @Column(length = 30, type = FieldTypeEnum.NVARCHAR)
    private String BNAME = "";
    @Column(primaryKey = true, length = 10, type = FieldTypeEnum.NVARCHAR)
    private String SLSNO = "";
    /**
     * DOCNO allows 18 characters, the same as PCODE, while CUSTNO allows 20.
     */
    @Column(primaryKey = true, length = 18, type = FieldTypeEnum.NVARCHAR)
    private String DOCNO = "";
    @Column(primaryKey = true, length = 20, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNAME = "";
    @Column(primaryKey = true, length = 18, type = FieldTypeEnum.NVARCHAR)
    private String PCODE = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String PCODENAME = "";
    /**
     * QTY is a whole number, while the QTY_MAIN columns below are doubles and can hold fractions
     * of the main unit.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int QTY = 0;
    /**
     * Text of at most 30 characters in the "a/b/c/d/e" form; for example "1/0/2/0/0" already takes
     * 9 of them.
     */
    @Column(length = 30, type = FieldTypeEnum.NVARCHAR)
    private String XQTY = "";
    /**
     * An INTEGER column that starts at 0 until set.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int UNITMAIN = 0;
    /**
     * QTY_MAIN and QTY_MAIN_1 to QTY_MAIN_5 are six separate DOUBLE columns; each one is stored on
     * its own and none is computed from the others.
     */
    @Column(type = FieldTypeEnum.DOUBLE)
    private double QTY_MAIN = 0;
    @Column(type = FieldTypeEnum.DOUBLE)
    private double QTY_MAIN_1 = 0;
    @Column(type = FieldTypeEnum.DOUBLE)
    private double QTY_MAIN_2 = 0;
    @Column(type = FieldTypeEnum.DOUBLE)
    private double QTY_MAIN_3 = 0;
    @Column(type = FieldTypeEnum.DOUBLE)
    private double QTY_MAIN_4 = 0;
    @Column(type = FieldTypeEnum.DOUBLE)
    private double QTY_MAIN_5 = 0;
    /**
     * UOM1 to UOM5 are five text columns of at most five characters each, and any one that is not
     * set stays empty.
     */
    @Column(length = 5, type = FieldTypeEnum.NVARCHAR)
    private String UOM1 = "";
    @Column(length = 5, type = FieldTypeEnum.NVARCHAR)
    private String UOM2 = "";
    @Column(length = 5, type = FieldTypeEnum.NVARCHAR)
    private String UOM3 = "";
    @Column(length = 5, type = FieldTypeEnum.NVARCHAR)
    private String UOM4 = "";
    @Column(length = 5, type = FieldTypeEnum.NVARCHAR)
    private String UOM5 = "";
    /**
     * PRLIN allows 20 characters and BRAND 7.
     */
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String PRLIN = "";
    @Column(length = 7, type = FieldTypeEnum.NVARCHAR)
    private String BRAND = "";
    /**
     * FLAG_MINMAX and FLAG_OVERSTOCK each hold one character and start empty.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_MINMAX = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_OVERSTOCK = "";

    public String getRID() {
        return RID;
    }

    public String getRNAME() {
        return RNAME;
    }

    public String getEID() {
        return EID;
    }

    public String getENAME() {
        return ENAME;
    }

    public String getBID() {
        return BID;
    }

    public String getBNAME() {
        return BNAME;
    }

    public String getSLSNO() {
        return SLSNO;
    }

    public String getDOCNO() {
        return DOCNO;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getCUSTNAME() {
        return CUSTNAME;
    }

    public String getPCODE() {
        return PCODE;
    }

    public String getPCODENAME() {
        return PCODENAME;
    }

    public int getQTY() {
        return QTY;
    }

    public String getXQTY() {
        return XQTY;
    }

    public int getUNITMAIN() {
        return UNITMAIN;
    }

    public double getQTY_MAIN() {
        return QTY_MAIN;
    }

    public double getQTY_MAIN_1() {
        return QTY_MAIN_1;
    }

    public double getQTY_MAIN_2() {
        return QTY_MAIN_2;
    }

    public double getQTY_MAIN_3() {
        return QTY_MAIN_3;
    }

    public double getQTY_MAIN_4() {
        return QTY_MAIN_4;
    }

    public double getQTY_MAIN_5() {
        return QTY_MAIN_5;
    }

    public String getUOM1() {
        return UOM1;
    }

    public String getUOM2() {
        return UOM2;
    }

    public String getUOM3() {
        return UOM3;
    }

    public String getUOM4() {
        return UOM4;
    }

    public String getUOM5() {
        return UOM5;
    }

    public String getPRLIN() {
        return PRLIN;
    }

    public String getBRAND() {
        return BRAND;
    }

    public String getFLAG_MINMAX() {
        return FLAG_MINMAX;
    }

    public String getFLAG_OVERSTOCK() {
        return FLAG_OVERSTOCK;
    }

    public void setRID(String RID) {
        this.RID = RID;
    }

    public void setRNAME(String RNAME) {
        this.RNAME = RNAME;
    }

    public void setEID(String EID) {
        this.EID = EID;
    }

    public void setENAME(String ENAME) {
        this.ENAME = ENAME;
    }

    public void setBID(String BID) {
        this.BID = BID;
    }

    public void setBNAME(String BNAME) {
        this.BNAME = BNAME;
    }

    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }

    public void setDOCNO(String DOCNO) {
        this.DOCNO = DOCNO;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setCUSTNAME(String CUSTNAME) {
        this.CUSTNAME = CUSTNAME;
    }

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    public void setPCODENAME(String PCODENAME) {
        this.PCODENAME = PCODENAME;
    }

    /**
     * Each quantity setter writes only its own field. Nothing keeps QTY, XQTY and the QTY_MAIN
     * columns in step, so a caller that changes one must set the others.
     */
    public void setQTY(int QTY) {
        this.QTY = QTY;
    }

    /**
     * Stored as given; the "a/b/c/d/e" form and the 30-character limit are not checked here.
     */
    public void setXQTY(String XQTY) {
        this.XQTY = XQTY;
    }

    public void setUNITMAIN(int UNITMAIN) {
        this.UNITMAIN = UNITMAIN;
    }

    /**
     * Takes a double, so a fraction such as 0.5 of the main unit is kept as it is, unlike QTY.
     */
    public void setQTY_MAIN(double QTY_MAIN) {
        this.QTY_MAIN = QTY_MAIN;
    }

    public void setQTY_MAIN_1(double QTY_MAIN_1) {
        this.QTY_MAIN_1 = QTY_MAIN_1;
    }

    public void setQTY_MAIN_2(double QTY_MAIN_2) {
        this.QTY_MAIN_2 = QTY_MAIN_2;
    }

    public void setQTY_MAIN_3(double QTY_MAIN_3) {
        this.QTY_MAIN_3 = QTY_MAIN_3;
    }

    public void setQTY_MAIN_4(double QTY_MAIN_4) {
        this.QTY_MAIN_4 = QTY_MAIN_4;
    }

    public void setQTY_MAIN_5(double QTY_MAIN_5) {
        this.QTY_MAIN_5 = QTY_MAIN_5;
    }

    public void setUOM1(String UOM1) {
        this.UOM1 = UOM1;
    }

    public void setUOM2(String UOM2) {
        this.UOM2 = UOM2;
    }

    public void setUOM3(String UOM3) {
        this.UOM3 = UOM3;
    }

    public void setUOM4(String UOM4) {
        this.UOM4 = UOM4;
    }

    public void setUOM5(String UOM5) {
        this.UOM5 = UOM5;
    }

    public void setPRLIN(String PRLIN) {
        this.PRLIN = PRLIN;
    }

    public void setBRAND(String BRAND) {
        this.BRAND = BRAND;
    }

    public void setFLAG_MINMAX(String FLAG_MINMAX) {
        this.FLAG_MINMAX = FLAG_MINMAX;
    }

    public void setFLAG_OVERSTOCK(String FLAG_OVERSTOCK) {
        this.FLAG_OVERSTOCK = FLAG_OVERSTOCK;
    }
}
