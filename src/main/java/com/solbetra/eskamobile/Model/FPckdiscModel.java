/*
 * Mutable bean for one FPCKDISC row in ESKA.db that holds a GDISC code, a PCODE, a DISCPC value
 * and ten discount slots, DISC1 to DISC10. Unlike the other beans, none of its fields carries
 * primaryKey = true, so the column metadata marks no key for this table. Every accessor only reads
 * or replaces its field, and the getters and setters are ordered by name, which puts DISC10 right
 * after DISC1.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FPCKDISC")
public class FPckdiscModel {
    /**
     * The column metadata limits GDISC to 4 characters and PCODE to 18, but the setters do not
     * truncate or check the length.
     */
    @Column( length = 4, type = FieldTypeEnum.NVARCHAR)
    private String GDISC = "";
    @Column( length = 18, type = FieldTypeEnum.NVARCHAR)
    private String PCODE = "";
    /**
     * DISCPC and the DISC fields are NVARCHAR of length 20 rather than numeric columns, so any
     * arithmetic on them requires the caller to parse the string first. An unset slot reads back
     * as an empty string, and a parser must handle that before converting.
     */
    @Column( length = 20, type = FieldTypeEnum.NVARCHAR)
    private String DISCPC = "";
    @Column( length = 20, type = FieldTypeEnum.NVARCHAR)
    private String DISC1 = "";
    @Column( length = 20, type = FieldTypeEnum.NVARCHAR)
    private String DISC2 = "";
    @Column( length = 20, type = FieldTypeEnum.NVARCHAR)
    private String DISC3 = "";
    @Column( length = 20, type = FieldTypeEnum.NVARCHAR)
    private String DISC4 = "";
    @Column( length = 20,type = FieldTypeEnum.NVARCHAR)
    private String DISC5 = "";
    @Column( length = 20, type = FieldTypeEnum.NVARCHAR)
    private String DISC6 = "";
    @Column( length = 20, type = FieldTypeEnum.NVARCHAR)
    private String DISC7 = "";
    @Column( length = 20,type = FieldTypeEnum.NVARCHAR)
    private String DISC8 = "";
    @Column( length = 20,type = FieldTypeEnum.NVARCHAR)
    private String DISC9 = "";
    @Column( length = 20,type = FieldTypeEnum.NVARCHAR)
    private String DISC10 = "";

    /**
     * DISC1 to DISC10 are separate fields rather than an array, so each slot has its own getter
     * and setter.
     */
    public String getDISC1() {
        return DISC1;
    }

    public String getDISC10() {
        return DISC10;
    }

    public String getDISC2() {
        return DISC2;
    }

    public String getDISC3() {
        return DISC3;
    }

    public String getDISC4() {
        return DISC4;
    }

    public String getDISC5() {
        return DISC5;
    }

    public String getDISC6() {
        return DISC6;
    }

    public String getDISC7() {
        return DISC7;
    }

    public String getDISC8() {
        return DISC8;
    }

    public String getDISC9() {
        return DISC9;
    }

    public String getDISCPC() {
        return DISCPC;
    }

    public String getGDISC() {
        return GDISC;
    }

    public String getPCODE() {
        return PCODE;
    }

    public void setDISC1(String DISC1) {
        this.DISC1 = DISC1;
    }

    public void setDISC10(String DISC10) {
        this.DISC10 = DISC10;
    }

    public void setDISC2(String DISC2) {
        this.DISC2 = DISC2;
    }

    public void setDISC3(String DISC3) {
        this.DISC3 = DISC3;
    }

    public void setDISC4(String DISC4) {
        this.DISC4 = DISC4;
    }

    public void setDISC5(String DISC5) {
        this.DISC5 = DISC5;
    }

    public void setDISC6(String DISC6) {
        this.DISC6 = DISC6;
    }

    public void setDISC7(String DISC7) {
        this.DISC7 = DISC7;
    }

    public void setDISC8(String DISC8) {
        this.DISC8 = DISC8;
    }

    public void setDISC9(String DISC9) {
        this.DISC9 = DISC9;
    }

    public void setDISCPC(String DISCPC) {
        this.DISCPC = DISCPC;
    }

    public void setGDISC(String GDISC) {
        this.GDISC = GDISC;
    }

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }
}
