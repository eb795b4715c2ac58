/*
 * Represents one row of the FDISC_FREIGHT table in ESKA.db as a mutable bean. Its annotations give
 * the table name and each column's type, length and key flag. The constructor fills all twelve
 * fields with "" or 0.0, and the getters and setters pass values through unchanged.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

/**
 * Model untuk table FDISC_FREIGHT
 */

@Database(name="ESKA.db")
@Table(name = "FDISC_FREIGHT")
public class FDiscFreightModel {
    /**
     * ID_ACCOUNT is not part of the key. The key is ID plus CUSTNO, the only two fields marked
     * primaryKey = true.
     */
    @Column(length = 25, type = FieldTypeEnum.NVARCHAR)
    private String ID_ACCOUNT;

    @Column(length = 25, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String ID;

    /**
     * VALIDFROM and VALIDTO are stored as text of up to 10 characters rather than as a date type.
     * Nothing here parses them or checks that one precedes the other.
     */
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String VALIDFROM;

    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String VALIDTO;

    @Column(length = 20, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String CUSTNO;

    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNAME;

    /**
     * FLAG_POTONG and INC_PPN are one-character text columns whose default is the empty string. No
     * setter limits which character, or how many characters, get stored.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_POTONG;

    /**
     * LIMITATION and PPN are declared FLOAT, while AMOUNT and SISA_AMOUNT are declared MONEY, yet
     * all four are held as Java doubles.
     */
    @Column(type = FieldTypeEnum.FLOAT)
    private double LIMITATION;

    @Column(type = FieldTypeEnum.MONEY)
    private double AMOUNT;

    /**
     * SISA_AMOUNT is set independently of AMOUNT, and nothing in this class keeps the two in step.
     */
    @Column(type = FieldTypeEnum.MONEY)
    private double SISA_AMOUNT;

    @Column(type = FieldTypeEnum.FLOAT)
    private double PPN;

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String INC_PPN;

    /**
     * Every String starts as "" and every double as 0.0, so the getters return non-null values
     * until a setter stores null.
     */
    public FDiscFreightModel() {
        this.ID_ACCOUNT = "";
        this.ID = "";
        this.VALIDFROM = "";
        this.VALIDTO = "";
        this.CUSTNO = "";
        this.CUSTNAME = "";
        this.FLAG_POTONG = "";
        this.LIMITATION = 0.0;
        this.AMOUNT = 0.0;
        this.SISA_AMOUNT = 0.0;
        this.PPN = 0.0;
        this.INC_PPN = "";
    }

    public double getAMOUNT() {
        return AMOUNT;
    }

    public String getCUSTNAME() {
        return CUSTNAME;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getFLAG_POTONG() {
        return FLAG_POTONG;
    }

    public String getID() {
        return ID;
    }

    public String getID_ACCOUNT() {
        return ID_ACCOUNT;
    }

    public String getINC_PPN() {
        return INC_PPN;
    }

    public double getLIMITATION() {
        return LIMITATION;
    }

    public double getPPN() {
        return PPN;
    }

    public double getSISA_AMOUNT() {
        return SISA_AMOUNT;
    }

    public String getVALIDFROM() {
        return VALIDFROM;
    }

    public String getVALIDTO() {
        return VALIDTO;
    }

    public void setAMOUNT(double AMOUNT) {
        this.AMOUNT = AMOUNT;
    }

    public void setCUSTNAME(String CUSTNAME) {
        this.CUSTNAME = CUSTNAME;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setFLAG_POTONG(String FLAG_POTONG) {
        this.FLAG_POTONG = FLAG_POTONG;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setID_ACCOUNT(String ID_ACCOUNT) {
        this.ID_ACCOUNT = ID_ACCOUNT;
    }

    public void setINC_PPN(String INC_PPN) {
        this.INC_PPN = INC_PPN;
    }

    public void setLIMITATION(double LIMITATION) {
        this.LIMITATION = LIMITATION;
    }

    public void setPPN(double PPN) {
        this.PPN = PPN;
    }

    public void setSISA_AMOUNT(double SISA_AMOUNT) {
        this.SISA_AMOUNT = SISA_AMOUNT;
    }

    public void setVALIDFROM(String VALIDFROM) {
        this.VALIDFROM = VALIDFROM;
    }

    public void setVALIDTO(String VALIDTO) {
        this.VALIDTO = VALIDTO;
    }
}
