/*
 * Carries one row of the FRUTE table in ESKA.db, with a field per column and a getter and setter
 * per field that copy values in and out unchanged. The @Column annotations record each column's
 * storage type and length. Three of them, NORUTE, CUSTNO and SEQ_ROUTE, are marked as key columns,
 * so a row is identified by the three together. Every String starts as an empty string and every
 * number as 0, so a new instance never yields null unless a setter was handed null.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FRUTE")
public class FRuteModel {

    /**
     * First part of the three-column key; on its own it does not identify a row, since one NORUTE
     * can pair with many CUSTNO and SEQ_ROUTE values under a composite key.
     */
    @Column(length = 4 , type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String NORUTE ="";

    /**
     * CUSTNO is declared 18 long here, while both salesman transaction tables declare their CUSTNO
     * 15 long, so a 16- to 18-character value fits this declaration but not theirs.
     */
    @Column(length = 18 , type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String CUSTNO ="";

    @Column(length = 1 , type = FieldTypeEnum.NVARCHAR)
    private String FLAG ="";

    @Column(length = 1 , type = FieldTypeEnum.NVARCHAR)
    private String ST_VISIT ="";

    /**
     * AMOUNT and JMLVISIT are declared FLOAT while the target and sales figures below are declared
     * MONEY; in Java all of them are doubles, so in this class the distinction exists only in the
     * annotation.
     */
    @Column(type = FieldTypeEnum.FLOAT)
    private double AMOUNT = 0;

    @Column(type = FieldTypeEnum.FLOAT)
    private double JMLVISIT = 0;


    @Column(length = 1 , type = FieldTypeEnum.NVARCHAR)
    private String TP ="";

    @Column(length = 1 , type = FieldTypeEnum.NVARCHAR)
    private String LAMS3 ="";

    @Column(length = 1 , type = FieldTypeEnum.NVARCHAR)
    private String LPROMOSI ="";

    @Column(length = 1 , type = FieldTypeEnum.NVARCHAR)
    private String LPIUTANG ="";

    /**
     * M1 to M4 and H1 to H7 are eleven one-character columns that this class treats identically:
     * each defaults to an empty string and is stored and returned exactly as given.
     */
    @Column(length = 1 , type = FieldTypeEnum.NVARCHAR)
    private String M1 ="";

    @Column(length = 1 , type = FieldTypeEnum.NVARCHAR)
    private String M2 ="";

    @Column(length = 1 , type = FieldTypeEnum.NVARCHAR)
    private String M3 ="";

    @Column(length = 1 , type = FieldTypeEnum.NVARCHAR)
    private String M4 ="";

    @Column(length = 1 , type = FieldTypeEnum.NVARCHAR)
    private String H1 ="";

    @Column(length = 1 , type = FieldTypeEnum.NVARCHAR)
    private String H2 ="";

    @Column(length = 1 , type = FieldTypeEnum.NVARCHAR)
    private String H3 ="";

    @Column(length = 1 , type = FieldTypeEnum.NVARCHAR)
    private String H4 ="";

    @Column(length = 1 , type = FieldTypeEnum.NVARCHAR)
    private String H5 ="";

    @Column(length = 1 , type = FieldTypeEnum.NVARCHAR)
    private String H6 ="";

    @Column(length = 1 , type = FieldTypeEnum.NVARCHAR)
    private String H7 ="";

    /**
     * TODAY_TARGET, TODAY_TARGETMD and HIGH_SALES are MONEY columns held as double, so an amount
     * such as 0.1 is kept only approximately on the Java side.
     */
    @Column(type = FieldTypeEnum.MONEY)
    private double TODAY_TARGET = 0;

    @Column(type = FieldTypeEnum.MONEY)
    private double TODAY_TARGETMD = 0;

    @Column(length = 10 , type = FieldTypeEnum.NVARCHAR)
    private String LAST_ROUTE ="";

    @Column(length = 10 , type = FieldTypeEnum.NVARCHAR)
    private String NEXT_ROUTE ="";

    @Column(type = FieldTypeEnum.MONEY)
    private double HIGH_SALES = 0;

    /**
     * Unlike the other targets, the quantity target is an int, so fractional quantities cannot be
     * held and the value is capped at 2,147,483,647.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int TODAY_TARGET_QTY = 0;

    /**
     * Third key column; it is a 4-character string, so when compared as text "10" sorts before "9"
     * unless values are zero-padded like "0009".
     */
    @Column(length = 4, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String SEQ_ROUTE ="";

    /**
     * NORUTEGENERATE has the same declared length as NORUTE but is not part of the key, so
     * changing it does not change which row the object stands for.
     */
    @Column(length =4 , type = FieldTypeEnum.NVARCHAR)
    private String NORUTEGENERATE = "";

    @Column(type = FieldTypeEnum.MONEY)
    private double TORDER=0;


    public double getAMOUNT() {
        return AMOUNT;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getFLAG() {
        return FLAG;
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

    public double getHIGH_SALES() {
        return HIGH_SALES;
    }

    public double getJMLVISIT() {
        return JMLVISIT;
    }

    public String getLAMS3() {
        return LAMS3;
    }

    public String getLAST_ROUTE() {
        return LAST_ROUTE;
    }

    public String getLPIUTANG() {
        return LPIUTANG;
    }

    public String getLPROMOSI() {
        return LPROMOSI;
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

    public String getNEXT_ROUTE() {
        return NEXT_ROUTE;
    }

    public String getNORUTE() {
        return NORUTE;
    }

    public String getNORUTEGENERATE() {
        return NORUTEGENERATE;
    }

    public String getSEQ_ROUTE() {
        return SEQ_ROUTE;
    }

    public String getST_VISIT() {
        return ST_VISIT;
    }

    public double getTODAY_TARGET() {
        return TODAY_TARGET;
    }

    public double getTODAY_TARGETMD() {
        return TODAY_TARGETMD;
    }

    public int getTODAY_TARGET_QTY() {
        return TODAY_TARGET_QTY;
    }

    public double getTORDER() {
        return TORDER;
    }

    public String getTP() {
        return TP;
    }

    /**
     * Setters assign the argument directly with no length, range or null check, so the declared
     * column lengths are not enforced anywhere in this class.
     */
    public void setAMOUNT(double AMOUNT) {
        this.AMOUNT = AMOUNT;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setFLAG(String FLAG) {
        this.FLAG = FLAG;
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

    public void setHIGH_SALES(double HIGH_SALES) {
        this.HIGH_SALES = HIGH_SALES;
    }

    public void setJMLVISIT(double JMLVISIT) {
        this.JMLVISIT = JMLVISIT;
    }

    public void setLAMS3(String LAMS3) {
        this.LAMS3 = LAMS3;
    }

    public void setLAST_ROUTE(String LAST_ROUTE) {
        this.LAST_ROUTE = LAST_ROUTE;
    }

    public void setLPIUTANG(String LPIUTANG) {
        this.LPIUTANG = LPIUTANG;
    }

    public void setLPROMOSI(String LPROMOSI) {
        this.LPROMOSI = LPROMOSI;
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

    public void setNEXT_ROUTE(String NEXT_ROUTE) {
        this.NEXT_ROUTE = NEXT_ROUTE;
    }

    public void setNORUTE(String NORUTE) {
        this.NORUTE = NORUTE;
    }

    public void setNORUTEGENERATE(String NORUTEGENERATE) {
        this.NORUTEGENERATE = NORUTEGENERATE;
    }

    public void setSEQ_ROUTE(String SEQ_ROUTE) {
        this.SEQ_ROUTE = SEQ_ROUTE;
    }

    public void setST_VISIT(String ST_VISIT) {
        this.ST_VISIT = ST_VISIT;
    }

    public void setTODAY_TARGET(double TODAY_TARGET) {
        this.TODAY_TARGET = TODAY_TARGET;
    }

    public void setTODAY_TARGETMD(double TODAY_TARGETMD) {
        this.TODAY_TARGETMD = TODAY_TARGETMD;
    }

    public void setTODAY_TARGET_QTY(int TODAY_TARGET_QTY) {
        this.TODAY_TARGET_QTY = TODAY_TARGET_QTY;
    }

    public void setTORDER(double TORDER) {
        this.TORDER = TORDER;
    }

    public void setTP(String TP) {
        this.TP = TP;
    }
}
