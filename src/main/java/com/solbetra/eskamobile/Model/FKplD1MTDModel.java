/*
 * Holds one row of the FKPL_D1_MTD table in ESKA.db, with annotations giving each column's type,
 * length and key role. For each order line it keeps a product's unit names, single-character
 * flags, paired TARGET and ACTUAL figures, a quantity and an amount. Fields default to "" or 0,
 * and every accessor is a plain read or write with no validation, so this object does not enforce
 * the lengths declared in the annotations.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FKPL_D1_MTD")
public class FKplD1MTDModel {

    /**
     * CUSTNO, SLSNO, ORDERNO, TGLORDER and PCODE have the same names, key role and lengths as in
     * FLastOrderDModel. Rows of the two tables can therefore be matched on these five values.
     */
    @Column(length = 18, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String CUSTNO = "";

    @Column(length = 10, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String SLSNO = "";

    @Column(length = 18, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String ORDERNO = "";

    @Column(length = 10, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String TGLORDER = "";

    @Column(length = 25, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String PCODE = "";

    /**
     * UNIT1 to UNIT5 are five separate slots of up to 5 characters each. A slot that is never set
     * keeps its default "".
     */
    @Column(length = 5, type = FieldTypeEnum.NVARCHAR)
    private String UNIT1 = "";

    @Column(length = 5, type = FieldTypeEnum.NVARCHAR)
    private String UNIT2 = "";

    @Column(length = 5, type = FieldTypeEnum.NVARCHAR)
    private String UNIT3 = "";

    @Column(length = 5, type = FieldTypeEnum.NVARCHAR)
    private String UNIT4 = "";

    @Column(length = 5, type = FieldTypeEnum.NVARCHAR)
    private String UNIT5 = "";

    /**
     * PCODEUCI is a key part separate from PCODE and is declared shorter, at 18 characters against
     * 25. The full key has seven fields: CUSTNO, SLSNO, ORDERNO, TGLORDER, PCODE, PCODEUCI and
     * TRX_TYPE.
     */
    @Column(length = 18, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String PCODEUCI = "";

    /**
     * Each FLAG field holds at most one character. The class does not restrict which characters
     * are allowed.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_MSL = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_NPD = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_MSS = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_MSS_OUTLET = "";

    /**
     * TARGET and ACTUAL values come in pairs for MSL, MSS and NPD. Nothing here derives one from
     * the other or compares them, so the caller must compute any gap between a target and its
     * actual, for example TARGET_MSL 10 against ACTUAL_MSL 7.
     */
    @Column(type = FieldTypeEnum.MONEY)
    private double TARGET_MSL = 0;

    @Column(type = FieldTypeEnum.MONEY)
    private double TARGET_MSS = 0;

    @Column(type = FieldTypeEnum.MONEY)
    private double TARGET_NPD = 0;

    @Column(type = FieldTypeEnum.MONEY)
    private double ACTUAL_MSL = 0;

    @Column(type = FieldTypeEnum.MONEY)
    private double ACTUAL_MSS = 0;

    @Column(type = FieldTypeEnum.MONEY)
    private double ACTUAL_NPD = 0;

    /**
     * TRX_TYPE is a one-character key part. The same order line can therefore appear once for each
     * distinct TRX_TYPE value.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String TRX_TYPE = "";

    /**
     * QTY is a whole number while AMOUNT is a double. The class does not compute AMOUNT from QTY
     * or from any price.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int QTY = 0;

    @Column(type = FieldTypeEnum.MONEY)
    private double AMOUNT = 0;

    public double getACTUAL_MSL() {
        return ACTUAL_MSL;
    }

    public double getACTUAL_MSS() {
        return ACTUAL_MSS;
    }

    public double getACTUAL_NPD() {
        return ACTUAL_NPD;
    }

    public double getAMOUNT() {
        return AMOUNT;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getFLAG_MSL() {
        return FLAG_MSL;
    }

    public String getFLAG_MSS() {
        return FLAG_MSS;
    }

    public String getFLAG_MSS_OUTLET() {
        return FLAG_MSS_OUTLET;
    }

    public String getFLAG_NPD() {
        return FLAG_NPD;
    }

    public String getORDERNO() {
        return ORDERNO;
    }

    public String getPCODE() {
        return PCODE;
    }

    public String getPCODEUCI() {
        return PCODEUCI;
    }

    public int getQTY() {
        return QTY;
    }

    public String getSLSNO() {
        return SLSNO;
    }

    public double getTARGET_MSL() {
        return TARGET_MSL;
    }

    public double getTARGET_MSS() {
        return TARGET_MSS;
    }

    public double getTARGET_NPD() {
        return TARGET_NPD;
    }

    public String getTGLORDER() {
        return TGLORDER;
    }

    public String getTRX_TYPE() {
        return TRX_TYPE;
    }

    public String getUNIT1() {
        return UNIT1;
    }

    public String getUNIT2() {
        return UNIT2;
    }

    public String getUNIT3() {
        return UNIT3;
    }

    public String getUNIT4() {
        return UNIT4;
    }

    public String getUNIT5() {
        return UNIT5;
    }

    public void setACTUAL_MSL(double ACTUAL_MSL) {
        this.ACTUAL_MSL = ACTUAL_MSL;
    }

    public void setACTUAL_MSS(double ACTUAL_MSS) {
        this.ACTUAL_MSS = ACTUAL_MSS;
    }

    public void setACTUAL_NPD(double ACTUAL_NPD) {
        this.ACTUAL_NPD = ACTUAL_NPD;
    }

    public void setAMOUNT(double AMOUNT) {
        this.AMOUNT = AMOUNT;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setFLAG_MSL(String FLAG_MSL) {
        this.FLAG_MSL = FLAG_MSL;
    }

    public void setFLAG_MSS(String FLAG_MSS) {
        this.FLAG_MSS = FLAG_MSS;
    }

    public void setFLAG_MSS_OUTLET(String FLAG_MSS_OUTLET) {
        this.FLAG_MSS_OUTLET = FLAG_MSS_OUTLET;
    }

    public void setFLAG_NPD(String FLAG_NPD) {
        this.FLAG_NPD = FLAG_NPD;
    }

    public void setORDERNO(String ORDERNO) {
        this.ORDERNO = ORDERNO;
    }

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    /**
     * Changing PCODEUCI, like changing any key field, changes which row this object stands for.
     */
    public void setPCODEUCI(String PCODEUCI) {
        this.PCODEUCI = PCODEUCI;
    }

    public void setQTY(int QTY) {
        this.QTY = QTY;
    }

    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }

    public void setTARGET_MSL(double TARGET_MSL) {
        this.TARGET_MSL = TARGET_MSL;
    }

    public void setTARGET_MSS(double TARGET_MSS) {
        this.TARGET_MSS = TARGET_MSS;
    }

    public void setTARGET_NPD(double TARGET_NPD) {
        this.TARGET_NPD = TARGET_NPD;
    }

    public void setTGLORDER(String TGLORDER) {
        this.TGLORDER = TGLORDER;
    }

    public void setTRX_TYPE(String TRX_TYPE) {
        this.TRX_TYPE = TRX_TYPE;
    }

    public void setUNIT1(String UNIT1) {
        this.UNIT1 = UNIT1;
    }

    public void setUNIT2(String UNIT2) {
        this.UNIT2 = UNIT2;
    }

    public void setUNIT3(String UNIT3) {
        this.UNIT3 = UNIT3;
    }

    public void setUNIT4(String UNIT4) {
        this.UNIT4 = UNIT4;
    }

    public void setUNIT5(String UNIT5) {
        this.UNIT5 = UNIT5;
    }
}
