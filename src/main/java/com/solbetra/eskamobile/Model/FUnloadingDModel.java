/*
 * Holds one FUNLOADING_D row for ESKA.db as a flat set of text, int and double fields, each tagged
 * with @Column metadata. Identifier and name pairs (RID/RNAME, EID/ENAME, BID/BNAME,
 * SLSNO/SLSNAME, PCODE/PCODENAME, PCODEPRC/PCODENAMEPRC) sit beside stock and quantity columns.
 * Each field has one getter and one setter that read or overwrite it directly, with no validation,
 * conversion or link between fields. Text starts empty and numbers start at 0, so a fresh instance
 * returns no nulls and all quantities read as zero.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FUNLOADING_D")
public class FUnloadingDModel {

    /**
     * RID is the first of nine columns marked primaryKey (RID, EID, BID, SLSNO, TGL_STOCK, DOCNO,
     * PCODE, PCODEPRC, TGL_KIRIM), so a row is identified only by all nine together; the name
     * columns between them are not part of the key.
     */
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String RID ="";
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String RNAME ="";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String EID ="";
    @Column(length = 60, type = FieldTypeEnum.NVARCHAR)
    private String ENAME ="";
    /**
     * BID is a key column allowing 100 characters, while its paired BNAME allows only 20, the
     * reverse of the other id/name pairs where the name is wider.
     */
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String BID ="";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String BNAME ="";
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String SLSNO ="";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String SLSNAME ="";
    /**
     * TGL_STOCK is held as a 10-character string rather than a numeric type, so any ordering or
     * comparison of it is textual.
     */
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String TGL_STOCK ="";
    @Column(length = 18, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String DOCNO ="";
    /**
     * PCODE and PCODEPRC are separate 18-character key columns, each with its own 50-character
     * name column, so a row can carry two different codes.
     */
    @Column(length = 18, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String PCODE ="";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String PCODENAME ="";
    @Column(length = 18, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String PCODEPRC ="";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String PCODENAMEPRC ="";
    /**
     * STOCK is an int column with no length, while XSTOCK beside it is a 15-character string; the
     * two are set independently and nothing keeps them consistent.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int STOCK = 0;
    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String XSTOCK ="";
    /**
     * TGL_KIRIM is also part of the key, so two rows that differ only in this 10-character value
     * are distinct rows.
     */
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String TGL_KIRIM ="";
    /**
     * QTY_BAIK and QTY_BS are whole-number columns, while their _MAIN counterparts further down
     * are MONEY columns held as doubles.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int QTY_BAIK = 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int QTY_BS = 0;
    /**
     * UNITMAIN is a plain int starting at 0, declared without a length like every INTEGER column
     * in this class.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int UNITMAIN = 0;
    /**
     * QTY_MAIN and its suffixes _1 to _5 form a group of six MONEY columns held as double, so
     * fractional quantities such as 2.5 can be stored.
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
     * The QTY_BS_MAIN group repeats the same six-column pattern (base plus _1 to _5) of MONEY
     * values held as double.
     */
    @Column(type = FieldTypeEnum.MONEY)
    private double QTY_BS_MAIN = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double QTY_BS_MAIN_1 = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double QTY_BS_MAIN_2 = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double QTY_BS_MAIN_3 = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double QTY_BS_MAIN_4 = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double QTY_BS_MAIN_5 = 0;
    /**
     * The QTY_BAIK_MAIN group is the third six-column MONEY group, giving eighteen double quantity
     * columns in all across the three groups.
     */
    @Column(type = FieldTypeEnum.MONEY)
    private double QTY_BAIK_MAIN = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double QTY_BAIK_MAIN_1 = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double QTY_BAIK_MAIN_2 = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double QTY_BAIK_MAIN_3 = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double QTY_BAIK_MAIN_4 = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double QTY_BAIK_MAIN_5 = 0;
    /**
     * QTY_JUAL through QTY_PICK are seven int columns, each starting at 0 and set independently;
     * the class computes no totals between them.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int QTY_JUAL = 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int QTY_RETUR = 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int QTY_SWAP = 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int QTY_SAMPLE = 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int QTY_GIFT = 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int QTY_FILL = 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int QTY_PICK = 0;

    public String getBID() {
        return BID;
    }

    public String getBNAME() {
        return BNAME;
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

    public String getPCODENAMEPRC() {
        return PCODENAMEPRC;
    }

    public String getPCODEPRC() {
        return PCODEPRC;
    }

    /**
     * Returns the int count, whereas getQTY_BAIK_MAIN below returns a double, so callers mixing
     * the two get double arithmetic.
     */
    public int getQTY_BAIK() {
        return QTY_BAIK;
    }

    /**
     * Returns the stored double unchanged; no rounding is applied on the way out.
     */
    public double getQTY_BAIK_MAIN() {
        return QTY_BAIK_MAIN;
    }

    public double getQTY_BAIK_MAIN_1() {
        return QTY_BAIK_MAIN_1;
    }

    public double getQTY_BAIK_MAIN_2() {
        return QTY_BAIK_MAIN_2;
    }

    public double getQTY_BAIK_MAIN_3() {
        return QTY_BAIK_MAIN_3;
    }

    public double getQTY_BAIK_MAIN_4() {
        return QTY_BAIK_MAIN_4;
    }

    public double getQTY_BAIK_MAIN_5() {
        return QTY_BAIK_MAIN_5;
    }

    /**
     * Returns the int QTY_BS value, 0 until a setter stores another.
     */
    public int getQTY_BS() {
        return QTY_BS;
    }

    public double getQTY_BS_MAIN() {
        return QTY_BS_MAIN;
    }

    public double getQTY_BS_MAIN_1() {
        return QTY_BS_MAIN_1;
    }

    public double getQTY_BS_MAIN_2() {
        return QTY_BS_MAIN_2;
    }

    public double getQTY_BS_MAIN_3() {
        return QTY_BS_MAIN_3;
    }

    public double getQTY_BS_MAIN_4() {
        return QTY_BS_MAIN_4;
    }

    public double getQTY_BS_MAIN_5() {
        return QTY_BS_MAIN_5;
    }

    public int getQTY_FILL() {
        return QTY_FILL;
    }

    public int getQTY_GIFT() {
        return QTY_GIFT;
    }

    public int getQTY_JUAL() {
        return QTY_JUAL;
    }

    /**
     * Returns the double QTY_MAIN value; the _1 to _5 variants are separate fields, not derived
     * from this one.
     */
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

    public int getQTY_PICK() {
        return QTY_PICK;
    }

    public int getQTY_RETUR() {
        return QTY_RETUR;
    }

    public int getQTY_SAMPLE() {
        return QTY_SAMPLE;
    }

    public int getQTY_SWAP() {
        return QTY_SWAP;
    }

    public String getRID() {
        return RID;
    }

    public String getRNAME() {
        return RNAME;
    }

    public String getSLSNAME() {
        return SLSNAME;
    }

    public String getSLSNO() {
        return SLSNO;
    }

    /**
     * Returns the int STOCK, which is independent of the text held in XSTOCK.
     */
    public int getSTOCK() {
        return STOCK;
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

    public String getXSTOCK() {
        return XSTOCK;
    }

    /**
     * Stores the key part as given; nothing checks it against the 100-character column length or
     * rejects null.
     */
    public void setBID(String BID) {
        this.BID = BID;
    }

    public void setBNAME(String BNAME) {
        this.BNAME = BNAME;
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

    public void setPCODENAMEPRC(String PCODENAMEPRC) {
        this.PCODENAMEPRC = PCODENAMEPRC;
    }

    public void setPCODEPRC(String PCODEPRC) {
        this.PCODEPRC = PCODEPRC;
    }

    /**
     * Stores the int as given; nothing updates QTY_BAIK_MAIN or its variants to match.
     */
    public void setQTY_BAIK(int QTY_BAIK) {
        this.QTY_BAIK = QTY_BAIK;
    }

    public void setQTY_BAIK_MAIN(double QTY_BAIK_MAIN) {
        this.QTY_BAIK_MAIN = QTY_BAIK_MAIN;
    }

    public void setQTY_BAIK_MAIN_1(double QTY_BAIK_MAIN_1) {
        this.QTY_BAIK_MAIN_1 = QTY_BAIK_MAIN_1;
    }

    public void setQTY_BAIK_MAIN_2(double QTY_BAIK_MAIN_2) {
        this.QTY_BAIK_MAIN_2 = QTY_BAIK_MAIN_2;
    }

    public void setQTY_BAIK_MAIN_3(double QTY_BAIK_MAIN_3) {
        this.QTY_BAIK_MAIN_3 = QTY_BAIK_MAIN_3;
    }

    public void setQTY_BAIK_MAIN_4(double QTY_BAIK_MAIN_4) {
        this.QTY_BAIK_MAIN_4 = QTY_BAIK_MAIN_4;
    }

    public void setQTY_BAIK_MAIN_5(double QTY_BAIK_MAIN_5) {
        this.QTY_BAIK_MAIN_5 = QTY_BAIK_MAIN_5;
    }

    public void setQTY_BS(int QTY_BS) {
        this.QTY_BS = QTY_BS;
    }

    public void setQTY_BS_MAIN(double QTY_BS_MAIN) {
        this.QTY_BS_MAIN = QTY_BS_MAIN;
    }

    public void setQTY_BS_MAIN_1(double QTY_BS_MAIN_1) {
        this.QTY_BS_MAIN_1 = QTY_BS_MAIN_1;
    }

    public void setQTY_BS_MAIN_2(double QTY_BS_MAIN_2) {
        this.QTY_BS_MAIN_2 = QTY_BS_MAIN_2;
    }

    public void setQTY_BS_MAIN_3(double QTY_BS_MAIN_3) {
        this.QTY_BS_MAIN_3 = QTY_BS_MAIN_3;
    }

    public void setQTY_BS_MAIN_4(double QTY_BS_MAIN_4) {
        this.QTY_BS_MAIN_4 = QTY_BS_MAIN_4;
    }

    public void setQTY_BS_MAIN_5(double QTY_BS_MAIN_5) {
        this.QTY_BS_MAIN_5 = QTY_BS_MAIN_5;
    }

    public void setQTY_FILL(int QTY_FILL) {
        this.QTY_FILL = QTY_FILL;
    }

    public void setQTY_GIFT(int QTY_GIFT) {
        this.QTY_GIFT = QTY_GIFT;
    }

    public void setQTY_JUAL(int QTY_JUAL) {
        this.QTY_JUAL = QTY_JUAL;
    }

    /**
     * Accepts any double, including negative values or NaN, since no range check is made here.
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

    public void setQTY_PICK(int QTY_PICK) {
        this.QTY_PICK = QTY_PICK;
    }

    public void setQTY_RETUR(int QTY_RETUR) {
        this.QTY_RETUR = QTY_RETUR;
    }

    public void setQTY_SAMPLE(int QTY_SAMPLE) {
        this.QTY_SAMPLE = QTY_SAMPLE;
    }

    public void setQTY_SWAP(int QTY_SWAP) {
        this.QTY_SWAP = QTY_SWAP;
    }

    public void setRID(String RID) {
        this.RID = RID;
    }

    public void setRNAME(String RNAME) {
        this.RNAME = RNAME;
    }

    public void setSLSNAME(String SLSNAME) {
        this.SLSNAME = SLSNAME;
    }

    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }

    /**
     * Setting STOCK leaves XSTOCK unchanged, so callers that need both must set both.
     */
    public void setSTOCK(int STOCK) {
        this.STOCK = STOCK;
    }

    /**
     * Stores the key text as given; a value longer than 10 characters is kept in full in the
     * field.
     */
    public void setTGL_KIRIM(String TGL_KIRIM) {
        this.TGL_KIRIM = TGL_KIRIM;
    }

    public void setTGL_STOCK(String TGL_STOCK) {
        this.TGL_STOCK = TGL_STOCK;
    }

    /**
     * Any int is stored, including 0 or negatives.
     */
    public void setUNITMAIN(int UNITMAIN) {
        this.UNITMAIN = UNITMAIN;
    }

    /**
     * Stores the text as given, with no parsing to or from the int STOCK.
     */
    public void setXSTOCK(String XSTOCK) {
        this.XSTOCK = XSTOCK;
    }
}
