/*
 * Holds one row of the FSTOCKVAN_D table in ESKA.db as a plain mutable object. The class
 * annotations name the database file and the table, and each field's @Column annotation gives its
 * column type, its length and whether it is part of the key. TGL_STOCK, DOCNO and PCODE are
 * declared as the composite primary key. The other fields pair numeric quantities with string
 * counterparts and with three six-step QTY_*_MAIN series. Getters and setters only read and write
 * fields, so any consistency between values is left to callers.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

/**
 * Both annotations sit on the class, so every instance describes the same table in the same file.
 * FStockvanHModel declares TGL_STOCK and DOCNO as key columns with these same lengths.
 */
@Database(name = "ESKA.db")
@Table(name = "FSTOCKVAN_D")
public class FStockvanDModel {
    /**
     * First of three key columns. Each field here starts as an empty string or zero rather than
     * null, so a freshly built instance already holds a value in every column.
     */
    @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String TGL_STOCK = "";

    /**
     * DOCNO is declared with 18 characters. setDOCNO stores its argument as given, so a longer
     * value is neither truncated nor rejected by this class.
     */
    @Column(length = 18, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String DOCNO = "";

    /**
     * PCODE completes the key, so rows sharing TGL_STOCK and DOCNO are told apart by PCODE alone.
     */
    @Column(length = 18, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String PCODE = "";

    /**
     * Held as a double while its annotation declares the LONG column type. QTY_A and QTY_S below
     * follow the same pattern.
     */
    @Column(type = FieldTypeEnum.LONG)
    private double QTY = 0;

    @Column(type = FieldTypeEnum.LONG)
    private double QTY_A = 0;

    @Column(type = FieldTypeEnum.LONG)
    private double QTY_S = 0;

    /**
     * XQTY, XQTY_A and XQTY_S are 15-character strings beside the numeric QTY, QTY_A and QTY_S.
     * Nothing here derives one from the other, so both must be set separately when either changes.
     */
    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String XQTY = "";

    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String XQTY_A = "";

    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String XQTY_S = "";

    /**
     * Single-character flag columns. An unset flag reads as the empty string.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_INPUT = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_EDIT = "";

    /**
     * TGL_KIRIM is a 10-character string, the same length as TGL_STOCK, but it has no key role.
     */
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String TGL_KIRIM = "";

    /**
     * UNITMAIN is the only int field in this class and is declared as an INTEGER column.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int UNITMAIN = 0;

    /**
     * QTY_MAIN and QTY_MAIN_1 to QTY_MAIN_5 form a six-value series of separate MONEY columns. No
     * array or loop covers them, so adding a step means adding a field, a getter and a setter by
     * hand.
     */
    @Column(type = FieldTypeEnum.MONEY)
    private double QTY_MAIN = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double QTY_MAIN_1 = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double QTY_MAIN_2 = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double QTY_MAIN_3 = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double QTY_MAIN_4 = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double QTY_MAIN_5 = 0;

    /**
     * QTY_A_MAIN and its five numbered siblings repeat the same six-column layout for the QTY_A
     * group.
     */
    @Column(type = FieldTypeEnum.MONEY)
    private double QTY_A_MAIN = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double QTY_A_MAIN_1 = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double QTY_A_MAIN_2 = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double QTY_A_MAIN_3 = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double QTY_A_MAIN_4 = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double QTY_A_MAIN_5 = 0;

    /**
     * QTY_S_MAIN and its siblings repeat the layout for the QTY_S group, giving eighteen MONEY
     * columns in all.
     */
    @Column(type = FieldTypeEnum.MONEY)
    private double QTY_S_MAIN = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double QTY_S_MAIN_1 = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double QTY_S_MAIN_2 = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double QTY_S_MAIN_3 = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double QTY_S_MAIN_4 = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double QTY_S_MAIN_5 = 0;

    /**
     * Getters come first, then setters, each group sorted by field name. Each accessor is a single
     * read or assignment with no validation or conversion.
     */
    public String getDOCNO() {
        return DOCNO;
    }

    public String getFLAG_EDIT() {
        return FLAG_EDIT;
    }

    public String getFLAG_INPUT() {
        return FLAG_INPUT;
    }

    public String getPCODE() {
        return PCODE;
    }

    public double getQTY() {
        return QTY;
    }

    public double getQTY_A() {
        return QTY_A;
    }

    public double getQTY_A_MAIN() {
        return QTY_A_MAIN;
    }

    public double getQTY_A_MAIN_1() {
        return QTY_A_MAIN_1;
    }

    public double getQTY_A_MAIN_2() {
        return QTY_A_MAIN_2;
    }

    public double getQTY_A_MAIN_3() {
        return QTY_A_MAIN_3;
    }

    public double getQTY_A_MAIN_4() {
        return QTY_A_MAIN_4;
    }

    public double getQTY_A_MAIN_5() {
        return QTY_A_MAIN_5;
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

    public double getQTY_S() {
        return QTY_S;
    }

    public double getQTY_S_MAIN() {
        return QTY_S_MAIN;
    }

    public double getQTY_S_MAIN_1() {
        return QTY_S_MAIN_1;
    }

    public double getQTY_S_MAIN_2() {
        return QTY_S_MAIN_2;
    }

    public double getQTY_S_MAIN_3() {
        return QTY_S_MAIN_3;
    }

    public double getQTY_S_MAIN_4() {
        return QTY_S_MAIN_4;
    }

    public double getQTY_S_MAIN_5() {
        return QTY_S_MAIN_5;
    }

    public String getTGL_KIRIM() {
        return TGL_KIRIM;
    }

    public String getTGL_STOCK() {
        return TGL_STOCK;
    }

    public int getUNITMAIN() {
        return UNITMAIN;
    }

    public String getXQTY() {
        return XQTY;
    }

    public String getXQTY_A() {
        return XQTY_A;
    }

    public String getXQTY_S() {
        return XQTY_S;
    }

    /**
     * Setters store the argument as given, so passing null replaces the empty-string default and
     * later reads return null.
     */
    public void setDOCNO(String DOCNO) {
        this.DOCNO = DOCNO;
    }

    public void setFLAG_EDIT(String FLAG_EDIT) {
        this.FLAG_EDIT = FLAG_EDIT;
    }

    public void setFLAG_INPUT(String FLAG_INPUT) {
        this.FLAG_INPUT = FLAG_INPUT;
    }

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    /**
     * Accepts any double, including negative values or NaN, because no range is enforced here.
     */
    public void setQTY(double QTY) {
        this.QTY = QTY;
    }

    public void setQTY_A(double QTY_A) {
        this.QTY_A = QTY_A;
    }

    public void setQTY_A_MAIN(double QTY_A_MAIN) {
        this.QTY_A_MAIN = QTY_A_MAIN;
    }

    public void setQTY_A_MAIN_1(double QTY_A_MAIN_1) {
        this.QTY_A_MAIN_1 = QTY_A_MAIN_1;
    }

    public void setQTY_A_MAIN_2(double QTY_A_MAIN_2) {
        this.QTY_A_MAIN_2 = QTY_A_MAIN_2;
    }

    public void setQTY_A_MAIN_3(double QTY_A_MAIN_3) {
        this.QTY_A_MAIN_3 = QTY_A_MAIN_3;
    }

    public void setQTY_A_MAIN_4(double QTY_A_MAIN_4) {
        this.QTY_A_MAIN_4 = QTY_A_MAIN_4;
    }

    public void setQTY_A_MAIN_5(double QTY_A_MAIN_5) {
        this.QTY_A_MAIN_5 = QTY_A_MAIN_5;
    }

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

    public void setQTY_S(double QTY_S) {
        this.QTY_S = QTY_S;
    }

    public void setQTY_S_MAIN(double QTY_S_MAIN) {
        this.QTY_S_MAIN = QTY_S_MAIN;
    }

    public void setQTY_S_MAIN_1(double QTY_S_MAIN_1) {
        this.QTY_S_MAIN_1 = QTY_S_MAIN_1;
    }

    public void setQTY_S_MAIN_2(double QTY_S_MAIN_2) {
        this.QTY_S_MAIN_2 = QTY_S_MAIN_2;
    }

    public void setQTY_S_MAIN_3(double QTY_S_MAIN_3) {
        this.QTY_S_MAIN_3 = QTY_S_MAIN_3;
    }

    public void setQTY_S_MAIN_4(double QTY_S_MAIN_4) {
        this.QTY_S_MAIN_4 = QTY_S_MAIN_4;
    }

    public void setQTY_S_MAIN_5(double QTY_S_MAIN_5) {
        this.QTY_S_MAIN_5 = QTY_S_MAIN_5;
    }

    public void setTGL_KIRIM(String TGL_KIRIM) {
        this.TGL_KIRIM = TGL_KIRIM;
    }

    public void setTGL_STOCK(String TGL_STOCK) {
        this.TGL_STOCK = TGL_STOCK;
    }

    public void setUNITMAIN(int UNITMAIN) {
        this.UNITMAIN = UNITMAIN;
    }

    public void setXQTY(String XQTY) {
        this.XQTY = XQTY;
    }

    public void setXQTY_A(String XQTY_A) {
        this.XQTY_A = XQTY_A;
    }

    public void setXQTY_S(String XQTY_S) {
        this.XQTY_S = XQTY_S;
    }
}
