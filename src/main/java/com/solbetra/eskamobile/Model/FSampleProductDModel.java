/*
 * Holds one row of the FSAMPLE_PRODUCT_D table as a plain mutable object. It has private fields,
 * each tagged with @Column metadata giving its storage type, declared length and whether it
 * belongs to the primary key, plus a public getter and setter for every field. The class never
 * reads its own annotations and holds no logic, so no call order is required and any setter may
 * run at any time. A record carries a seven-part key, ordered, approved and received quantities in
 * both numeric and text form, numbered unit, price and conversion slots, and several one-character
 * flags.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

/**
 * The table and database names exist here only as annotation values. With no explicit constructor,
 * Java supplies a public no-argument one, and the field initializers below make every String start
 * as an empty string and every number start at zero. A new instance therefore returns no null from
 * any getter until a setter stores one.
 */
@Table(name = "FSAMPLE_PRODUCT_D")
@Database(name = "ESKA.db")

public class FSampleProductDModel
{


    public String getBID(){
        return BID;
    }

    public void setBID(String BID) {
        this.BID = BID;
    }

    public String getBNAME(){
        return BNAME;
    }

    public void setBNAME(String BNAME) {
        this.BNAME = BNAME;
    }

    public String getBRAND(){
        return BRAND;
    }

    public void setBRAND(String BRAND) {
        this.BRAND = BRAND;
    }

    /**
     * Conversion values exist only for slots 2 to 5, while UNIT and UOM run from 1 to 5; there is
     * no CONVUNIT1 getter or setter. These accessors take and return int, so a caller holding a
     * fractional number must convert it before calling the setter.
     */
    public int getCONVUNIT2(){
        return CONVUNIT2;
    }

    public void setCONVUNIT2(int CONVUNIT2) {
        this.CONVUNIT2 = CONVUNIT2;
    }

    public int getCONVUNIT3(){
        return CONVUNIT3;
    }

    public void setCONVUNIT3(int CONVUNIT3) {
        this.CONVUNIT3 = CONVUNIT3;
    }

    public int getCONVUNIT4(){
        return CONVUNIT4;
    }

    public void setCONVUNIT4(int CONVUNIT4) {
        this.CONVUNIT4 = CONVUNIT4;
    }

    public int getCONVUNIT5(){
        return CONVUNIT5;
    }

    public void setCONVUNIT5(int CONVUNIT5) {
        this.CONVUNIT5 = CONVUNIT5;
    }

    public String getCUSTNAME(){
        return CUSTNAME;
    }

    public void setCUSTNAME(String CUSTNAME) {
        this.CUSTNAME = CUSTNAME;
    }

    public String getCUSTNO(){
        return CUSTNO;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public String getDOCNO(){
        return DOCNO;
    }

    public void setDOCNO(String DOCNO) {
        this.DOCNO = DOCNO;
    }

    public String getEID(){
        return EID;
    }

    public void setEID(String EID) {
        this.EID = EID;
    }

    public String getENAME(){
        return ENAME;
    }

    public void setENAME(String ENAME) {
        this.ENAME = ENAME;
    }

    public String getFLAG(){
        return FLAG;
    }

    public void setFLAG(String FLAG) {
        this.FLAG = FLAG;
    }

    public String getFLAGMSL(){
        return FLAGMSL;
    }

    public void setFLAGMSL(String FLAGMSL) {
        this.FLAGMSL = FLAGMSL;
    }

    public String getFLAGMSS(){
        return FLAGMSS;
    }

    public void setFLAGMSS(String FLAGMSS) {
        this.FLAGMSS = FLAGMSS;
    }

    public String getFLAGNPD(){
        return FLAGNPD;
    }

    public void setFLAGNPD(String FLAGNPD) {
        this.FLAGNPD = FLAGNPD;
    }

    public String getFLAG_MINMAX(){
        return FLAG_MINMAX;
    }

    public void setFLAG_MINMAX(String FLAG_MINMAX) {
        this.FLAG_MINMAX = FLAG_MINMAX;
    }

    public String getFLAG_MSS_OUTLET(){
        return FLAG_MSS_OUTLET;
    }

    public void setFLAG_MSS_OUTLET(String FLAG_MSS_OUTLET) {
        this.FLAG_MSS_OUTLET = FLAG_MSS_OUTLET;
    }

    public String getFLAG_NOO(){
        return FLAG_NOO;
    }

    public void setFLAG_NOO(String FLAG_NOO) {
        this.FLAG_NOO = FLAG_NOO;
    }

    public String getFLAG_OVERSTOCK(){
        return FLAG_OVERSTOCK;
    }

    public void setFLAG_OVERSTOCK(String FLAG_OVERSTOCK) {
        this.FLAG_OVERSTOCK = FLAG_OVERSTOCK;
    }

    public String getFOTO(){
        return FOTO;
    }

    public void setFOTO(String FOTO) {
        this.FOTO = FOTO;
    }

    public String getPCODE(){
        return PCODE;
    }

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    public String getPCODENAME(){
        return PCODENAME;
    }

    public void setPCODENAME(String PCODENAME) {
        this.PCODENAME = PCODENAME;
    }

    public String getPRLIN(){
        return PRLIN;
    }

    public void setPRLIN(String PRLIN) {
        this.PRLIN = PRLIN;
    }

    /**
     * QTY is an int, while the QTY_MAIN fields are doubles. Reading or writing QTY never touches
     * them or converts between them; each value is stored on its own.
     */
    public int getQTY(){
        return QTY;
    }

    public void setQTY(int QTY) {
        this.QTY = QTY;
    }

    public int getQTY_APPROVE(){
        return QTY_APPROVE;
    }

    public void setQTY_APPROVE(int QTY_APPROVE) {
        this.QTY_APPROVE = QTY_APPROVE;
    }

    /**
     * The approved series mirrors the ordered one: one int total, the text field XQTY_APPROVE, and
     * six double fields. None of these is computed from another, so a caller that changes one must
     * set the related ones itself to keep them consistent.
     */
    public double getQTY_APPR_MAIN(){
        return QTY_APPR_MAIN;
    }

    public void setQTY_APPR_MAIN(double QTY_APPR_MAIN) {
        this.QTY_APPR_MAIN = QTY_APPR_MAIN;
    }

    public double getQTY_APPR_MAIN_1(){
        return QTY_APPR_MAIN_1;
    }

    public void setQTY_APPR_MAIN_1(double QTY_APPR_MAIN_1) {
        this.QTY_APPR_MAIN_1 = QTY_APPR_MAIN_1;
    }

    public double getQTY_APPR_MAIN_2(){
        return QTY_APPR_MAIN_2;
    }

    public void setQTY_APPR_MAIN_2(double QTY_APPR_MAIN_2) {
        this.QTY_APPR_MAIN_2 = QTY_APPR_MAIN_2;
    }

    public double getQTY_APPR_MAIN_3(){
        return QTY_APPR_MAIN_3;
    }

    public void setQTY_APPR_MAIN_3(double QTY_APPR_MAIN_3) {
        this.QTY_APPR_MAIN_3 = QTY_APPR_MAIN_3;
    }

    public double getQTY_APPR_MAIN_4(){
        return QTY_APPR_MAIN_4;
    }

    public void setQTY_APPR_MAIN_4(double QTY_APPR_MAIN_4) {
        this.QTY_APPR_MAIN_4 = QTY_APPR_MAIN_4;
    }

    public double getQTY_APPR_MAIN_5(){
        return QTY_APPR_MAIN_5;
    }

    public void setQTY_APPR_MAIN_5(double QTY_APPR_MAIN_5) {
        this.QTY_APPR_MAIN_5 = QTY_APPR_MAIN_5;
    }

    public double getQTY_MAIN(){
        return QTY_MAIN;
    }

    public void setQTY_MAIN(double QTY_MAIN) {
        this.QTY_MAIN = QTY_MAIN;
    }

    public double getQTY_MAIN_1(){
        return QTY_MAIN_1;
    }

    public void setQTY_MAIN_1(double QTY_MAIN_1) {
        this.QTY_MAIN_1 = QTY_MAIN_1;
    }

    public double getQTY_MAIN_2(){
        return QTY_MAIN_2;
    }

    public void setQTY_MAIN_2(double QTY_MAIN_2) {
        this.QTY_MAIN_2 = QTY_MAIN_2;
    }

    public double getQTY_MAIN_3(){
        return QTY_MAIN_3;
    }

    public void setQTY_MAIN_3(double QTY_MAIN_3) {
        this.QTY_MAIN_3 = QTY_MAIN_3;
    }

    public double getQTY_MAIN_4(){
        return QTY_MAIN_4;
    }

    public void setQTY_MAIN_4(double QTY_MAIN_4) {
        this.QTY_MAIN_4 = QTY_MAIN_4;
    }

    public double getQTY_MAIN_5(){
        return QTY_MAIN_5;
    }

    public void setQTY_MAIN_5(double QTY_MAIN_5) {
        this.QTY_MAIN_5 = QTY_MAIN_5;
    }

    /**
     * The received series follows the same pattern as the ordered and approved ones: one int
     * total, a text form and six independent doubles, with no link between them kept by this
     * class.
     */
    public int getQTY_RECEIVE(){
        return QTY_RECEIVE;
    }

    public void setQTY_RECEIVE(int QTY_RECEIVE) {
        this.QTY_RECEIVE = QTY_RECEIVE;
    }

    public double getQTY_RECEIVE_MAIN(){
        return QTY_RECEIVE_MAIN;
    }

    public void setQTY_RECEIVE_MAIN(double QTY_RECEIVE_MAIN) {
        this.QTY_RECEIVE_MAIN = QTY_RECEIVE_MAIN;
    }

    public double getQTY_RECEIVE_MAIN_1(){
        return QTY_RECEIVE_MAIN_1;
    }

    public void setQTY_RECEIVE_MAIN_1(double QTY_RECEIVE_MAIN_1) {
        this.QTY_RECEIVE_MAIN_1 = QTY_RECEIVE_MAIN_1;
    }

    public double getQTY_RECEIVE_MAIN_2(){
        return QTY_RECEIVE_MAIN_2;
    }

    public void setQTY_RECEIVE_MAIN_2(double QTY_RECEIVE_MAIN_2) {
        this.QTY_RECEIVE_MAIN_2 = QTY_RECEIVE_MAIN_2;
    }

    public double getQTY_RECEIVE_MAIN_3(){
        return QTY_RECEIVE_MAIN_3;
    }

    public void setQTY_RECEIVE_MAIN_3(double QTY_RECEIVE_MAIN_3) {
        this.QTY_RECEIVE_MAIN_3 = QTY_RECEIVE_MAIN_3;
    }

    public double getQTY_RECEIVE_MAIN_4(){
        return QTY_RECEIVE_MAIN_4;
    }

    public void setQTY_RECEIVE_MAIN_4(double QTY_RECEIVE_MAIN_4) {
        this.QTY_RECEIVE_MAIN_4 = QTY_RECEIVE_MAIN_4;
    }

    public double getQTY_RECEIVE_MAIN_5(){
        return QTY_RECEIVE_MAIN_5;
    }

    public void setQTY_RECEIVE_MAIN_5(double QTY_RECEIVE_MAIN_5) {
        this.QTY_RECEIVE_MAIN_5 = QTY_RECEIVE_MAIN_5;
    }

    public String getRID(){
        return RID;
    }

    public void setRID(String RID) {
        this.RID = RID;
    }

    public String getRNAME(){
        return RNAME;
    }

    public void setRNAME(String RNAME) {
        this.RNAME = RNAME;
    }

    /**
     * Prices are returned as Java doubles, so a decimal amount such as 0.1 is held as the nearest
     * binary value, and this class does no rounding.
     */
    public double getSELLPRICE1(){
        return SELLPRICE1;
    }

    public void setSELLPRICE1(double SELLPRICE1) {
        this.SELLPRICE1 = SELLPRICE1;
    }

    public double getSELLPRICE2(){
        return SELLPRICE2;
    }

    public void setSELLPRICE2(double SELLPRICE2) {
        this.SELLPRICE2 = SELLPRICE2;
    }

    public double getSELLPRICE3(){
        return SELLPRICE3;
    }

    public void setSELLPRICE3(double SELLPRICE3) {
        this.SELLPRICE3 = SELLPRICE3;
    }

    public double getSELLPRICE4(){
        return SELLPRICE4;
    }

    public void setSELLPRICE4(double SELLPRICE4) {
        this.SELLPRICE4 = SELLPRICE4;
    }

    public double getSELLPRICE5(){
        return SELLPRICE5;
    }

    public void setSELLPRICE5(double SELLPRICE5) {
        this.SELLPRICE5 = SELLPRICE5;
    }

    public String getSLSNO(){
        return SLSNO;
    }

    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }

    public String getUNIT1(){
        return UNIT1;
    }

    public void setUNIT1(String UNIT1) {
        this.UNIT1 = UNIT1;
    }

    public String getUNIT2(){
        return UNIT2;
    }

    public void setUNIT2(String UNIT2) {
        this.UNIT2 = UNIT2;
    }

    public String getUNIT3(){
        return UNIT3;
    }

    public void setUNIT3(String UNIT3) {
        this.UNIT3 = UNIT3;
    }

    public String getUNIT4(){
        return UNIT4;
    }

    public void setUNIT4(String UNIT4) {
        this.UNIT4 = UNIT4;
    }

    public String getUNIT5(){
        return UNIT5;
    }

    public void setUNIT5(String UNIT5) {
        this.UNIT5 = UNIT5;
    }

    /**
     * UNITMAIN is a plain int with no bound here, and nothing in this class ties its value to the
     * numbered UNIT, UOM or quantity slots.
     */
    public int getUNITMAIN(){
        return UNITMAIN;
    }

    public void setUNITMAIN(int UNITMAIN) {
        this.UNITMAIN = UNITMAIN;
    }

    public String getUOM1(){
        return UOM1;
    }

    public void setUOM1(String UOM1) {
        this.UOM1 = UOM1;
    }

    public String getUOM2(){
        return UOM2;
    }

    public void setUOM2(String UOM2) {
        this.UOM2 = UOM2;
    }

    public String getUOM3(){
        return UOM3;
    }

    public void setUOM3(String UOM3) {
        this.UOM3 = UOM3;
    }

    public String getUOM4(){
        return UOM4;
    }

    public void setUOM4(String UOM4) {
        this.UOM4 = UOM4;
    }

    public String getUOM5(){
        return UOM5;
    }

    public void setUOM5(String UOM5) {
        this.UOM5 = UOM5;
    }

    /**
     * The X-prefixed quantities are strings kept apart from the numeric ones. Setting XQTY does
     * not parse a number into QTY, and setting QTY does not rewrite XQTY.
     */
    public String getXQTY(){
        return XQTY;
    }

    public void setXQTY(String XQTY) {
        this.XQTY = XQTY;
    }

    public String getXQTY_APPROVE(){
        return XQTY_APPROVE;
    }

    public void setXQTY_APPROVE(String XQTY_APPROVE) {
        this.XQTY_APPROVE = XQTY_APPROVE;
    }

    public String getXQTY_RECEIVE(){
        return XQTY_RECEIVE;
    }

    public void setXQTY_RECEIVE(String XQTY_RECEIVE) {
        this.XQTY_RECEIVE = XQTY_RECEIVE;
    }
    /**
     * The fields are declared after the accessors, which Java allows because a method may use a
     * field declared later in its class. Seven fields carry primaryKey = true: RID, EID, BID,
     * SLSNO, DOCNO, CUSTNO and PCODE, so the key is declared across all seven together. For
     * example, the same DOCNO with two different PCODE values gives two distinct key combinations.
     * Name fields such as RNAME are not part of the key, and a new instance starts with all seven
     * key fields empty.
     */
    @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String RID = "";

    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String RNAME = "";

    @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String EID = "";

    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String ENAME = "";

    @Column(length = 6, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String BID = "";

    @Column(length = 30, type = FieldTypeEnum.NVARCHAR)
    private String BNAME = "";

    @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String SLSNO = "";

    @Column(length = 18, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String DOCNO = "";

    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO = "";

    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNAME = "";

    @Column(length = 18, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String PCODE = "";

    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String PCODENAME = "";

    /**
     * QTY is declared as an INTEGER column, and next to it XQTY is a 15-character text column. The
     * same integer-plus-text pair repeats for the approved and received quantities further down.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int QTY = 0;

    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String XQTY = "";

    @Column(type = FieldTypeEnum.INTEGER)
    private int UNITMAIN = 0;

    /**
     * QTY_MAIN and QTY_MAIN_1 to QTY_MAIN_5 are six separate DOUBLE columns. The class keeps no
     * sum or relation among them; for example, setting QTY_MAIN_1 to 3 leaves QTY_MAIN at whatever
     * it held before.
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

    @Column(type = FieldTypeEnum.INTEGER)
    private int QTY_APPROVE = 0;

    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String XQTY_APPROVE = "";

    /**
     * The six approved DOUBLE columns are laid out just like the ordered ones above, each starting
     * at zero and each set on its own.
     */
    @Column(type = FieldTypeEnum.DOUBLE)
    private double QTY_APPR_MAIN = 0;

    @Column(type = FieldTypeEnum.DOUBLE)
    private double QTY_APPR_MAIN_1 = 0;

    @Column(type = FieldTypeEnum.DOUBLE)
    private double QTY_APPR_MAIN_2 = 0;

    @Column(type = FieldTypeEnum.DOUBLE)
    private double QTY_APPR_MAIN_3 = 0;

    @Column(type = FieldTypeEnum.DOUBLE)
    private double QTY_APPR_MAIN_4 = 0;

    @Column(type = FieldTypeEnum.DOUBLE)
    private double QTY_APPR_MAIN_5 = 0;

    @Column(type = FieldTypeEnum.INTEGER)
    private int QTY_RECEIVE = 0;

    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String XQTY_RECEIVE = "";

    /**
     * The six received DOUBLE columns complete the third parallel series, with the same
     * independence and zero defaults as the other two.
     */
    @Column(type = FieldTypeEnum.DOUBLE)
    private double QTY_RECEIVE_MAIN = 0;

    @Column(type = FieldTypeEnum.DOUBLE)
    private double QTY_RECEIVE_MAIN_1 = 0;

    @Column(type = FieldTypeEnum.DOUBLE)
    private double QTY_RECEIVE_MAIN_2 = 0;

    @Column(type = FieldTypeEnum.DOUBLE)
    private double QTY_RECEIVE_MAIN_3 = 0;

    @Column(type = FieldTypeEnum.DOUBLE)
    private double QTY_RECEIVE_MAIN_4 = 0;

    @Column(type = FieldTypeEnum.DOUBLE)
    private double QTY_RECEIVE_MAIN_5 = 0;

    /**
     * UOM1 to UOM5 and, further down, UNIT1 to UNIT5 are two parallel series of five-character
     * text columns. This class never compares or copies values between the two series.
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
     * PRLIN and BRAND are 20-character text columns outside the key, so records that differ only
     * in these values share the same key.
     */
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String PRLIN = "";

    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String BRAND = "";

    /**
     * The seven flag columns from FLAGMSL to FLAG_OVERSTOCK are each declared one character long,
     * but their setters accept a string of any length. All of them start empty.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAGMSL = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAGMSS = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAGNPD = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_MSS_OUTLET = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_NOO = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_MINMAX = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_OVERSTOCK = "";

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
     * Four conversion columns, numbered 2 to 5, are held in Java as int fields that start at zero,
     * and the class performs no arithmetic with them.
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
     * The five price columns are declared with the MONEY type and held as doubles that start at
     * zero. They sit beside the numbered unit slots, but this class keeps no link between them.
     */
    @Column(type = FieldTypeEnum.MONEY)
    private double SELLPRICE1 = 0;

    @Column(type = FieldTypeEnum.MONEY)
    private double SELLPRICE2 = 0;

    @Column(type = FieldTypeEnum.MONEY)
    private double SELLPRICE3 = 0;

    @Column(type = FieldTypeEnum.MONEY)
    private double SELLPRICE4 = 0;

    @Column(type = FieldTypeEnum.MONEY)
    private double SELLPRICE5 = 0;

    /**
     * FLAG is a one-character column kept apart from the seven named flags above.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG = "";

    /**
     * FOTO is declared with up to 100 characters of text; this class holds only that string.
     */
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String FOTO = "";

}
