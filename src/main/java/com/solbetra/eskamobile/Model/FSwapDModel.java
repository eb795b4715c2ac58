/*
 * Holds one detail row of the FSWAP_D table, pairing a product code PCODE with a second code
 * PCODE_SWAP under the RID, EID, BID, SLSNO, CUSTNO and DOCNO identifiers. Quantities come in
 * three parallel groups: the base group (QTY...), the approved group (QTY_APPROVE, QTY_APPR...)
 * and the swap group (QTY_SWAP...). Each group has an int total, a text form and six doubles. Five
 * unit slots carry a name and a sell price, and slots two to five also carry a conversion value.
 * The class has no logic beyond field access, and every field starts at an empty string or zero
 * rather than null.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FSWAP_D")
public class FSwapDModel {
    /**
     * Eleven columns are marked primaryKey: RID, EID, BID, SLSNO, CUSTNO, DOCNO, PCODE, PCODENAME,
     * PCODE_SWAP, PCODENAME_SWAP and STATUS. Two rows are distinct if any one of these differs, so
     * the same product pair on one document can be stored once for each STATUS value.
     */
    @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR) private String RID = "";
    /**
     * RNAME, ENAME, BNAME and CUSTNAME are not key columns, so changing a name alone leaves the
     * row key unchanged, and nothing here keeps a name in step with its code.
     */
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR) private String RNAME = "";
    @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR) private String EID = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR) private String ENAME = "";
    /**
     * BID is declared at 6 characters, shorter than the other id columns at 10 to 20, and its
     * setter passes longer values through untruncated.
     */
    @Column(length = 6, primaryKey = true, type = FieldTypeEnum.NVARCHAR) private String BID = ""; //BRANCH ID
    @Column(length = 30, type = FieldTypeEnum.NVARCHAR) private String BNAME = ""; //BRANCH NAME
    @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR) private String SLSNO = "";
    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR) private String CUSTNO = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR) private String CUSTNAME = "";
    @Column(length = 18, primaryKey = true, type = FieldTypeEnum.NVARCHAR) private String DOCNO = "";
    @Column(length = 18, primaryKey = true, type = FieldTypeEnum.NVARCHAR) private String PCODE = ""; //PRODUCT TAKE
    /**
     * PCODENAME and PCODENAME_SWAP are keys as well, so a changed product name gives a different
     * key even when both codes stay the same.
     */
    @Column(length = 50, primaryKey = true, type = FieldTypeEnum.NVARCHAR) private String PCODENAME = "";
    @Column(length = 18, primaryKey = true, type = FieldTypeEnum.NVARCHAR) private String PCODE_SWAP = ""; //SWAP TO PRODUCT
    @Column(length = 50, primaryKey = true, type = FieldTypeEnum.NVARCHAR) private String PCODENAME_SWAP = "";
    /**
     * Base group: QTY is the int total, XQTY a text form, UNITMAIN an int, and QTY_MAIN plus
     * QTY_MAIN_1 to QTY_MAIN_5 are doubles numbered like UNIT1 to UNIT5. No method derives one of
     * these from another, so callers must set each one consistently.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int QTY = 0; //TOTAL QTY
    /**
     * XQTY allows 15 characters, while XQTY_APPROVE and XQTY_SWAP allow only 10, so a 12-character
     * text quantity fits here but exceeds the declared length of the other two.
     */
    @Column(length = 15, type = FieldTypeEnum.NVARCHAR) private String XQTY = "";
    @Column(type = FieldTypeEnum.INTEGER)
    private int UNITMAIN = 0;
    /**
     * The three decimals in 0.000 set no precision, because a double holds a binary value; for
     * example, 0.1 + 0.2 gives 0.30000000000000004, not 0.3.
     */
    @Column(type = FieldTypeEnum.DOUBLE)
    private double QTY_MAIN = 0.000;
    @Column(type = FieldTypeEnum.DOUBLE)
    private double QTY_MAIN_1 = 0.000;
    @Column(type = FieldTypeEnum.DOUBLE)
    private double QTY_MAIN_2 = 0.000;
    @Column(type = FieldTypeEnum.DOUBLE)
    private double QTY_MAIN_3 = 0.000;
    @Column(type = FieldTypeEnum.DOUBLE)
    private double QTY_MAIN_4 = 0.000;
    @Column(type = FieldTypeEnum.DOUBLE)
    private double QTY_MAIN_5 = 0.000;
    //QTY APPROVE
    @Column(type = FieldTypeEnum.INTEGER)
    private int QTY_APPROVE = 0; //TOTAL QTY
    /**
     * The approved group mirrors the base layout, with QTY_APPROVE as the total and QTY_APPR_MAIN
     * plus suffixes 1 to 5, but it has no counterpart to UNITMAIN.
     */
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR) private String XQTY_APPROVE = "";
    @Column(type = FieldTypeEnum.DOUBLE)
    private double QTY_APPR_MAIN = 0.000;
    @Column(type = FieldTypeEnum.DOUBLE)
    private double QTY_APPR_MAIN_1 = 0.000;
    @Column(type = FieldTypeEnum.DOUBLE)
    private double QTY_APPR_MAIN_2 = 0.000;
    @Column(type = FieldTypeEnum.DOUBLE)
    private double QTY_APPR_MAIN_3 = 0.000;
    @Column(type = FieldTypeEnum.DOUBLE)
    private double QTY_APPR_MAIN_4 = 0.000;
    @Column(type = FieldTypeEnum.DOUBLE)
    private double QTY_APPR_MAIN_5 = 0.000;
    //QTY SWAP
    @Column(type = FieldTypeEnum.INTEGER)
    private int QTY_SWAP = 0; //TOTAL QTY
    /**
     * The swap group follows the same layout, with QTY_SWAP as the total and QTY_SWAP_MAIN plus
     * suffixes 1 to 5, and none of its values is checked against QTY or QTY_APPROVE.
     */
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR) private String XQTY_SWAP = "";
    @Column(type = FieldTypeEnum.DOUBLE)
    private double QTY_SWAP_MAIN = 0.000;
    @Column(type = FieldTypeEnum.DOUBLE)
    private double QTY_SWAP_MAIN_1 = 0.000;
    @Column(type = FieldTypeEnum.DOUBLE)
    private double QTY_SWAP_MAIN_2 = 0.000;
    @Column(type = FieldTypeEnum.DOUBLE)
    private double QTY_SWAP_MAIN_3 = 0.000;
    @Column(type = FieldTypeEnum.DOUBLE)
    private double QTY_SWAP_MAIN_4 = 0.000;
    @Column(type = FieldTypeEnum.DOUBLE)
    private double QTY_SWAP_MAIN_5 = 0.000;

    /**
     * FLAG_MINMAX, FLAG_LASTBUY, FLAG_OVERSTOCK and the later FLAG each hold one character, and an
     * unset flag stays an empty string, which is distinct from any one-character value.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR) private String FLAG_MINMAX = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR) private String FLAG_LASTBUY = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR) private String FLAG_OVERSTOCK = "";
    /**
     * REASON is limited to 5 characters, while NOTE, PHOTO and SIGN each allow 100.
     */
    @Column(length = 5, type = FieldTypeEnum.NVARCHAR) private String REASON = "";
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR) private String NOTE = "";
    /**
     * PHOTO and SIGN are stored only as strings, and the class holds no image data.
     */
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR) private String PHOTO = "";
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR) private String SIGN = "";
    /**
     * Five unit names of up to 5 characters each. CONVUNIT2 to CONVUNIT5 pair with UNIT2 to UNIT5
     * by number, UNIT1 has no conversion field, and SELLPRICE1 to SELLPRICE5 cover all five slots.
     */
    @Column(length = 5, type = FieldTypeEnum.NVARCHAR) private String UNIT1 = "";
    @Column(length = 5, type = FieldTypeEnum.NVARCHAR) private String UNIT2 = "";
    @Column(length = 5, type = FieldTypeEnum.NVARCHAR) private String UNIT3 = "";
    @Column(length = 5, type = FieldTypeEnum.NVARCHAR) private String UNIT4 = "";
    @Column(length = 5, type = FieldTypeEnum.NVARCHAR) private String UNIT5 = "";
    /**
     * Each conversion value starts at 0, so any caller that divides by one must first confirm it
     * has been set.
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
     * Sell prices are MONEY columns held as doubles, starting at 0.00, one for each unit slot.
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
    /**
     * SLOC allows 10 characters and is not part of the key.
     */
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR) private String SLOC = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR) private String FLAG = "";
    /**
     * STATUS is the last key column and holds one character, which lets otherwise identical detail
     * rows coexist under different statuses.
     */
    @Column(length = 1, primaryKey = true, type = FieldTypeEnum.NVARCHAR) private String STATUS = "";

    /**
     * The accessors below are plain reads and writes with no validation: a setter stores null or
     * an over-length value as given, and a getter returns an empty string or zero for a field
     * never set.
     */
    public String getBID() {
        return BID;
    }

    public void setBID(String BID) {
        this.BID = BID;
    }

    public String getBNAME() {
        return BNAME;
    }

    public void setBNAME(String BNAME) {
        this.BNAME = BNAME;
    }

    public int getCONVUNIT2() {
        return CONVUNIT2;
    }

    public void setCONVUNIT2(int CONVUNIT2) {
        this.CONVUNIT2 = CONVUNIT2;
    }

    public int getCONVUNIT3() {
        return CONVUNIT3;
    }

    public void setCONVUNIT3(int CONVUNIT3) {
        this.CONVUNIT3 = CONVUNIT3;
    }

    public int getCONVUNIT4() {
        return CONVUNIT4;
    }

    public void setCONVUNIT4(int CONVUNIT4) {
        this.CONVUNIT4 = CONVUNIT4;
    }

    public int getCONVUNIT5() {
        return CONVUNIT5;
    }

    public void setCONVUNIT5(int CONVUNIT5) {
        this.CONVUNIT5 = CONVUNIT5;
    }

    public String getCUSTNAME() {
        return CUSTNAME;
    }

    public void setCUSTNAME(String CUSTNAME) {
        this.CUSTNAME = CUSTNAME;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public String getDOCNO() {
        return DOCNO;
    }

    /**
     * DOCNO has the same 18-character key definition as in FSWAP_H, so a value set here can match
     * a header row's DOCNO.
     */
    public void setDOCNO(String DOCNO) {
        this.DOCNO = DOCNO;
    }

    public String getEID() {
        return EID;
    }

    public void setEID(String EID) {
        this.EID = EID;
    }

    public String getENAME() {
        return ENAME;
    }

    public void setENAME(String ENAME) {
        this.ENAME = ENAME;
    }

    public String getFLAG() {
        return FLAG;
    }

    public void setFLAG(String FLAG) {
        this.FLAG = FLAG;
    }

    public String getFLAG_LASTBUY() {
        return FLAG_LASTBUY;
    }

    public void setFLAG_LASTBUY(String FLAG_LASTBUY) {
        this.FLAG_LASTBUY = FLAG_LASTBUY;
    }

    public String getFLAG_MINMAX() {
        return FLAG_MINMAX;
    }

    public void setFLAG_MINMAX(String FLAG_MINMAX) {
        this.FLAG_MINMAX = FLAG_MINMAX;
    }

    public String getFLAG_OVERSTOCK() {
        return FLAG_OVERSTOCK;
    }

    public void setFLAG_OVERSTOCK(String FLAG_OVERSTOCK) {
        this.FLAG_OVERSTOCK = FLAG_OVERSTOCK;
    }

    public String getNOTE() {
        return NOTE;
    }

    public void setNOTE(String NOTE) {
        this.NOTE = NOTE;
    }

    public String getPCODE() {
        return PCODE;
    }

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    public String getPCODENAME() {
        return PCODENAME;
    }

    public void setPCODENAME(String PCODENAME) {
        this.PCODENAME = PCODENAME;
    }

    public String getPCODENAME_SWAP() {
        return PCODENAME_SWAP;
    }

    public void setPCODENAME_SWAP(String PCODENAME_SWAP) {
        this.PCODENAME_SWAP = PCODENAME_SWAP;
    }

    public String getPCODE_SWAP() {
        return PCODE_SWAP;
    }

    public void setPCODE_SWAP(String PCODE_SWAP) {
        this.PCODE_SWAP = PCODE_SWAP;
    }

    public String getPHOTO() {
        return PHOTO;
    }

    public void setPHOTO(String PHOTO) {
        this.PHOTO = PHOTO;
    }

    public int getQTY() {
        return QTY;
    }

    /**
     * Stores only the total and does not update XQTY or the QTY_MAIN doubles, and their setters do
     * not update QTY either.
     */
    public void setQTY(int QTY) {
        this.QTY = QTY;
    }

    public int getQTY_APPROVE() {
        return QTY_APPROVE;
    }

    public void setQTY_APPROVE(int QTY_APPROVE) {
        this.QTY_APPROVE = QTY_APPROVE;
    }

    public double getQTY_APPR_MAIN() {
        return QTY_APPR_MAIN;
    }

    public void setQTY_APPR_MAIN(double QTY_APPR_MAIN) {
        this.QTY_APPR_MAIN = QTY_APPR_MAIN;
    }

    public double getQTY_APPR_MAIN_1() {
        return QTY_APPR_MAIN_1;
    }

    public void setQTY_APPR_MAIN_1(double QTY_APPR_MAIN_1) {
        this.QTY_APPR_MAIN_1 = QTY_APPR_MAIN_1;
    }

    public double getQTY_APPR_MAIN_2() {
        return QTY_APPR_MAIN_2;
    }

    public void setQTY_APPR_MAIN_2(double QTY_APPR_MAIN_2) {
        this.QTY_APPR_MAIN_2 = QTY_APPR_MAIN_2;
    }

    public double getQTY_APPR_MAIN_3() {
        return QTY_APPR_MAIN_3;
    }

    public void setQTY_APPR_MAIN_3(double QTY_APPR_MAIN_3) {
        this.QTY_APPR_MAIN_3 = QTY_APPR_MAIN_3;
    }

    public double getQTY_APPR_MAIN_4() {
        return QTY_APPR_MAIN_4;
    }

    public void setQTY_APPR_MAIN_4(double QTY_APPR_MAIN_4) {
        this.QTY_APPR_MAIN_4 = QTY_APPR_MAIN_4;
    }

    public double getQTY_APPR_MAIN_5() {
        return QTY_APPR_MAIN_5;
    }

    public void setQTY_APPR_MAIN_5(double QTY_APPR_MAIN_5) {
        this.QTY_APPR_MAIN_5 = QTY_APPR_MAIN_5;
    }

    public double getQTY_MAIN() {
        return QTY_MAIN;
    }

    public void setQTY_MAIN(double QTY_MAIN) {
        this.QTY_MAIN = QTY_MAIN;
    }

    public double getQTY_MAIN_1() {
        return QTY_MAIN_1;
    }

    public void setQTY_MAIN_1(double QTY_MAIN_1) {
        this.QTY_MAIN_1 = QTY_MAIN_1;
    }

    public double getQTY_MAIN_2() {
        return QTY_MAIN_2;
    }

    public void setQTY_MAIN_2(double QTY_MAIN_2) {
        this.QTY_MAIN_2 = QTY_MAIN_2;
    }

    public double getQTY_MAIN_3() {
        return QTY_MAIN_3;
    }

    public void setQTY_MAIN_3(double QTY_MAIN_3) {
        this.QTY_MAIN_3 = QTY_MAIN_3;
    }

    public double getQTY_MAIN_4() {
        return QTY_MAIN_4;
    }

    public void setQTY_MAIN_4(double QTY_MAIN_4) {
        this.QTY_MAIN_4 = QTY_MAIN_4;
    }

    public double getQTY_MAIN_5() {
        return QTY_MAIN_5;
    }

    public void setQTY_MAIN_5(double QTY_MAIN_5) {
        this.QTY_MAIN_5 = QTY_MAIN_5;
    }

    public int getQTY_SWAP() {
        return QTY_SWAP;
    }

    public void setQTY_SWAP(int QTY_SWAP) {
        this.QTY_SWAP = QTY_SWAP;
    }

    public double getQTY_SWAP_MAIN() {
        return QTY_SWAP_MAIN;
    }

    public void setQTY_SWAP_MAIN(double QTY_SWAP_MAIN) {
        this.QTY_SWAP_MAIN = QTY_SWAP_MAIN;
    }

    public double getQTY_SWAP_MAIN_1() {
        return QTY_SWAP_MAIN_1;
    }

    public void setQTY_SWAP_MAIN_1(double QTY_SWAP_MAIN_1) {
        this.QTY_SWAP_MAIN_1 = QTY_SWAP_MAIN_1;
    }

    public double getQTY_SWAP_MAIN_2() {
        return QTY_SWAP_MAIN_2;
    }

    public void setQTY_SWAP_MAIN_2(double QTY_SWAP_MAIN_2) {
        this.QTY_SWAP_MAIN_2 = QTY_SWAP_MAIN_2;
    }

    public double getQTY_SWAP_MAIN_3() {
        return QTY_SWAP_MAIN_3;
    }

    public void setQTY_SWAP_MAIN_3(double QTY_SWAP_MAIN_3) {
        this.QTY_SWAP_MAIN_3 = QTY_SWAP_MAIN_3;
    }

    public double getQTY_SWAP_MAIN_4() {
        return QTY_SWAP_MAIN_4;
    }

    public void setQTY_SWAP_MAIN_4(double QTY_SWAP_MAIN_4) {
        this.QTY_SWAP_MAIN_4 = QTY_SWAP_MAIN_4;
    }

    public double getQTY_SWAP_MAIN_5() {
        return QTY_SWAP_MAIN_5;
    }

    public void setQTY_SWAP_MAIN_5(double QTY_SWAP_MAIN_5) {
        this.QTY_SWAP_MAIN_5 = QTY_SWAP_MAIN_5;
    }

    public String getREASON() {
        return REASON;
    }

    public void setREASON(String REASON) {
        this.REASON = REASON;
    }

    public String getRID() {
        return RID;
    }

    public void setRID(String RID) {
        this.RID = RID;
    }

    public String getRNAME() {
        return RNAME;
    }

    public void setRNAME(String RNAME) {
        this.RNAME = RNAME;
    }

    public double getSELLPRICE1() {
        return SELLPRICE1;
    }

    public void setSELLPRICE1(double SELLPRICE1) {
        this.SELLPRICE1 = SELLPRICE1;
    }

    public double getSELLPRICE2() {
        return SELLPRICE2;
    }

    public void setSELLPRICE2(double SELLPRICE2) {
        this.SELLPRICE2 = SELLPRICE2;
    }

    public double getSELLPRICE3() {
        return SELLPRICE3;
    }

    public void setSELLPRICE3(double SELLPRICE3) {
        this.SELLPRICE3 = SELLPRICE3;
    }

    public double getSELLPRICE4() {
        return SELLPRICE4;
    }

    public void setSELLPRICE4(double SELLPRICE4) {
        this.SELLPRICE4 = SELLPRICE4;
    }

    public double getSELLPRICE5() {
        return SELLPRICE5;
    }

    public void setSELLPRICE5(double SELLPRICE5) {
        this.SELLPRICE5 = SELLPRICE5;
    }

    public String getSIGN() {
        return SIGN;
    }

    public void setSIGN(String SIGN) {
        this.SIGN = SIGN;
    }

    public String getSLOC() {
        return SLOC;
    }

    public void setSLOC(String SLOC) {
        this.SLOC = SLOC;
    }

    public String getSLSNO() {
        return SLSNO;
    }

    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }

    public String getSTATUS() {
        return STATUS;
    }

    /**
     * A new STATUS value gives this object a different key, and the one-character length is not
     * checked here.
     */
    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getUNIT1() {
        return UNIT1;
    }

    public void setUNIT1(String UNIT1) {
        this.UNIT1 = UNIT1;
    }

    public String getUNIT2() {
        return UNIT2;
    }

    public void setUNIT2(String UNIT2) {
        this.UNIT2 = UNIT2;
    }

    public String getUNIT3() {
        return UNIT3;
    }

    public void setUNIT3(String UNIT3) {
        this.UNIT3 = UNIT3;
    }

    public String getUNIT4() {
        return UNIT4;
    }

    public void setUNIT4(String UNIT4) {
        this.UNIT4 = UNIT4;
    }

    public String getUNIT5() {
        return UNIT5;
    }

    public void setUNIT5(String UNIT5) {
        this.UNIT5 = UNIT5;
    }

    public int getUNITMAIN() {
        return UNITMAIN;
    }

    /**
     * UNITMAIN takes any int with no range check, and nothing here ties it to one of the UNIT1 to
     * UNIT5 slots.
     */
    public void setUNITMAIN(int UNITMAIN) {
        this.UNITMAIN = UNITMAIN;
    }

    public String getXQTY() {
        return XQTY;
    }

    public void setXQTY(String XQTY) {
        this.XQTY = XQTY;
    }

    public String getXQTY_APPROVE() {
        return XQTY_APPROVE;
    }

    public void setXQTY_APPROVE(String XQTY_APPROVE) {
        this.XQTY_APPROVE = XQTY_APPROVE;
    }

    public String getXQTY_SWAP() {
        return XQTY_SWAP;
    }

    /**
     * Accepts a string of any length even though the column is declared at 10 characters.
     */
    public void setXQTY_SWAP(String XQTY_SWAP) {
        this.XQTY_SWAP = XQTY_SWAP;
    }
}
