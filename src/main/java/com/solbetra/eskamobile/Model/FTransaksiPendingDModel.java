/*
 * Holds one row of the FTRANSAKSI_PENDING_D table in ESKA.db as a plain object. Each private field
 * carries a @Column annotation giving its column type, its length and whether it is part of the
 * key. A matching getter and setter reads or replaces each field. The object has no behaviour of
 * its own: values go in through setters and come out unchanged through getters, so any conversion,
 * checking or saving is done by code that reads these annotations or calls these accessors. Fields
 * start as "", 0 or 0.00, so a new object returns no nulls until a setter stores one.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Table(name = "FTRANSAKSI_PENDING_D")
@Database(name = "ESKA.db")
public class FTransaksiPendingDModel {
    /**
     * Seven fields are flagged primaryKey: RID, EID, BID, SLSNO, DOCNO, CUSTNO and PCODENAME. The
     * key is their combination, and PCODE is not part of it. The setters do not check declared
     * lengths such as this 10, so a longer value stays in the object as given.
     */
    @Column(type = FieldTypeEnum.NVARCHAR,length = 10, primaryKey = true)
    private String RID = "";

    @Column(type = FieldTypeEnum.NVARCHAR,length = 50)
    private String RNAME = "";

    @Column(type = FieldTypeEnum.NVARCHAR,length = 10, primaryKey = true)
    private String EID = "";

    @Column(type = FieldTypeEnum.NVARCHAR,length = 50)
    private String ENAME = "";

    @Column(type = FieldTypeEnum.NVARCHAR,length = 6, primaryKey = true)
    private String BID = "";

    @Column(type = FieldTypeEnum.NVARCHAR,length = 30)
    private String BNAME = "";

    @Column(type = FieldTypeEnum.NVARCHAR,length = 10, primaryKey = true)
    private String SLSNO = "";

    @Column(type = FieldTypeEnum.NVARCHAR,length = 18, primaryKey = true)
    private String DOCNO = "";

    @Column(type = FieldTypeEnum.NVARCHAR,length = 20, primaryKey = true)
    private String CUSTNO = "";

    @Column(type = FieldTypeEnum.NVARCHAR,length = 50)
    private String CUSTNAME = "";

    @Column(type = FieldTypeEnum.NVARCHAR,length = 18)
    private String PCODE = "";

    @Column(type = FieldTypeEnum.NVARCHAR,length = 50, primaryKey = true)
    private String PCODENAME = "";

    @Column(type = FieldTypeEnum.INTEGER)
    private String UNITMAIN = "";

    @Column(type = FieldTypeEnum.INTEGER)
    private String QTY_APPROVE = "";

    /**
     * XQTY_APPROVE is a separate text column of at most 15 characters, not derived from
     * QTY_APPROVE, and nothing here keeps the two in step.
     */
    @Column(type = FieldTypeEnum.NVARCHAR,length = 15)
    private String XQTY_APPROVE = "";

    /**
     * QTY_APPR_MAIN and its five numbered variants have the DOUBLE column type but, like UNITMAIN,
     * are held as String and start as "". The class does not relate the numbered slots to each
     * other or to QTY_APPR_MAIN.
     */
    @Column(type = FieldTypeEnum.DOUBLE)
    private String QTY_APPR_MAIN = "";

    @Column(type = FieldTypeEnum.DOUBLE)
    private String QTY_APPR_MAIN_1 = "";

    @Column(type = FieldTypeEnum.DOUBLE)
    private String QTY_APPR_MAIN_2 = "";

    @Column(type = FieldTypeEnum.DOUBLE)
    private String QTY_APPR_MAIN_3 = "";

    @Column(type = FieldTypeEnum.DOUBLE)
    private String QTY_APPR_MAIN_4 = "";

    @Column(type = FieldTypeEnum.DOUBLE)
    private String QTY_APPR_MAIN_5 = "";

    /**
     * UOM1 to UOM5 are five text slots of up to 5 characters. They share the numbering 1 to 5 with
     * SELLPRICE1 to SELLPRICE5 and QTY_APPR_MAIN_1 to QTY_APPR_MAIN_5, but no code here ties the
     * sets together.
     */
    @Column(type = FieldTypeEnum.NVARCHAR,length = 5)
    private String UOM1 = "";

    @Column(type = FieldTypeEnum.NVARCHAR,length = 5)
    private String UOM2 = "";

    @Column(type = FieldTypeEnum.NVARCHAR,length = 5)
    private String UOM3 = "";

    @Column(type = FieldTypeEnum.NVARCHAR,length = 5)
    private String UOM4 = "";

    @Column(type = FieldTypeEnum.NVARCHAR,length = 5)
    private String UOM5 = "";

    /**
     * CONVUNIT2 to CONVUNIT5 are declared FLOAT but held as int, so a value such as 2.5 cannot be
     * kept in the field. There is no CONVUNIT1, so this set runs from 2 to 5, while the UOM and
     * SELLPRICE sets run from 1 to 5.
     */
    @Column(type = FieldTypeEnum.FLOAT)
    private int CONVUNIT2 = 0;

    @Column(type = FieldTypeEnum.FLOAT)
    private int CONVUNIT3 = 0;

    @Column(type = FieldTypeEnum.FLOAT)
    private int CONVUNIT4 = 0;

    @Column(type = FieldTypeEnum.FLOAT)
    private int CONVUNIT5 = 0;

    /**
     * SELLPRICE1 to SELLPRICE5 use the MONEY column type and are held as double; the 0.00 start
     * value equals 0.0.
     */
    @Column(type = FieldTypeEnum.MONEY)
    private double SELLPRICE1 = 0.00;

    @Column(type = FieldTypeEnum.MONEY)
    private double SELLPRICE2 = 0.00;

    @Column(type = FieldTypeEnum.MONEY)
    private double SELLPRICE3 = 0.00;

    @Column(type = FieldTypeEnum.MONEY)
    private double SELLPRICE4 = 0.00;

    @Column(type = FieldTypeEnum.MONEY)
    private double SELLPRICE5 = 0.00;

    //GETTER SECTION
    
    public String getBID() {
        // Every getter returns the field as stored, with no conversion, so a value read back is
        // exactly what the last setter put in, or the start value.
        return BID;
    }

    public String getBNAME() {
        return BNAME;
    }

    public int getCONVUNIT2() {
        return CONVUNIT2;
    }

    public int getCONVUNIT3() {
        return CONVUNIT3;
    }

    public int getCONVUNIT4() {
        return CONVUNIT4;
    }

    public int getCONVUNIT5() {
        return CONVUNIT5;
    }

    public String getCUSTNAME() {
        return CUSTNAME;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getDOCNO() {
        return DOCNO;
    }

    public String getEID() {
        return EID;
    }

    public String getENAME() {
        return ENAME;
    }

    public String getPCODE() {
        return PCODE;
    }

    public String getPCODENAME() {
        return PCODENAME;
    }

    public String getQTY_APPROVE() {
        return QTY_APPROVE;
    }

    public String getQTY_APPR_MAIN() {
        return QTY_APPR_MAIN;
    }

    public String getQTY_APPR_MAIN_1() {
        return QTY_APPR_MAIN_1;
    }

    public String getQTY_APPR_MAIN_2() {
        return QTY_APPR_MAIN_2;
    }

    public String getQTY_APPR_MAIN_3() {
        return QTY_APPR_MAIN_3;
    }

    public String getQTY_APPR_MAIN_4() {
        return QTY_APPR_MAIN_4;
    }

    public String getQTY_APPR_MAIN_5() {
        return QTY_APPR_MAIN_5;
    }

    public String getRID() {
        return RID;
    }

    public String getRNAME() {
        return RNAME;
    }

    public double getSELLPRICE1() {
        return SELLPRICE1;
    }

    public double getSELLPRICE2() {
        return SELLPRICE2;
    }

    public double getSELLPRICE3() {
        return SELLPRICE3;
    }

    public double getSELLPRICE4() {
        return SELLPRICE4;
    }

    public double getSELLPRICE5() {
        return SELLPRICE5;
    }

    public String getSLSNO() {
        return SLSNO;
    }

    public String getUNITMAIN() {
        // Returns text rather than the INTEGER the column declares. On an object where this field
        // was never set it returns "", which does not parse as a number.
        return UNITMAIN;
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

    public String getXQTY_APPROVE() {
        return XQTY_APPROVE;
    }

    //SETTER SECTION

    public void setBID(String BID) {
        // Setters assign the argument directly, with no check for null, length or format. Passing
        // null replaces the "" start value, so the matching getter returns null afterwards.
        this.BID = BID;
    }

    public void setBNAME(String BNAME) {
        this.BNAME = BNAME;
    }

    public void setCONVUNIT2(int CONVUNIT2) {
        this.CONVUNIT2 = CONVUNIT2;
    }

    public void setCONVUNIT3(int CONVUNIT3) {
        this.CONVUNIT3 = CONVUNIT3;
    }

    public void setCONVUNIT4(int CONVUNIT4) {
        this.CONVUNIT4 = CONVUNIT4;
    }

    public void setCONVUNIT5(int CONVUNIT5) {
        this.CONVUNIT5 = CONVUNIT5;
    }

    public void setCUSTNAME(String CUSTNAME) {
        this.CUSTNAME = CUSTNAME;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setDOCNO(String DOCNO) {
        this.DOCNO = DOCNO;
    }

    public void setEID(String EID) {
        this.EID = EID;
    }

    public void setENAME(String ENAME) {
        this.ENAME = ENAME;
    }

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    public void setPCODENAME(String PCODENAME) {
        this.PCODENAME = PCODENAME;
    }

    public void setQTY_APPROVE(String QTY_APPROVE) {
        this.QTY_APPROVE = QTY_APPROVE;
    }

    public void setQTY_APPR_MAIN(String QTY_APPR_MAIN) {
        this.QTY_APPR_MAIN = QTY_APPR_MAIN;
    }

    public void setQTY_APPR_MAIN_1(String QTY_APPR_MAIN_1) {
        this.QTY_APPR_MAIN_1 = QTY_APPR_MAIN_1;
    }

    public void setQTY_APPR_MAIN_2(String QTY_APPR_MAIN_2) {
        this.QTY_APPR_MAIN_2 = QTY_APPR_MAIN_2;
    }

    public void setQTY_APPR_MAIN_3(String QTY_APPR_MAIN_3) {
        this.QTY_APPR_MAIN_3 = QTY_APPR_MAIN_3;
    }

    public void setQTY_APPR_MAIN_4(String QTY_APPR_MAIN_4) {
        this.QTY_APPR_MAIN_4 = QTY_APPR_MAIN_4;
    }

    public void setQTY_APPR_MAIN_5(String QTY_APPR_MAIN_5) {
        this.QTY_APPR_MAIN_5 = QTY_APPR_MAIN_5;
    }

    public void setRID(String RID) {
        this.RID = RID;
    }

    public void setRNAME(String RNAME) {
        this.RNAME = RNAME;
    }

    /**
     * Accepts any double, including negatives, NaN or infinity, and does no rounding.
     */
    public void setSELLPRICE1(double SELLPRICE1) {
        this.SELLPRICE1 = SELLPRICE1;
    }

    public void setSELLPRICE2(double SELLPRICE2) {
        this.SELLPRICE2 = SELLPRICE2;
    }

    public void setSELLPRICE3(double SELLPRICE3) {
        this.SELLPRICE3 = SELLPRICE3;
    }

    public void setSELLPRICE4(double SELLPRICE4) {
        this.SELLPRICE4 = SELLPRICE4;
    }

    public void setSELLPRICE5(double SELLPRICE5) {
        this.SELLPRICE5 = SELLPRICE5;
    }

    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }

    public void setUNITMAIN(String UNITMAIN) {
        this.UNITMAIN = UNITMAIN;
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

    public void setXQTY_APPROVE(String XQTY_APPROVE) {
        this.XQTY_APPROVE = XQTY_APPROVE;
    }
}
