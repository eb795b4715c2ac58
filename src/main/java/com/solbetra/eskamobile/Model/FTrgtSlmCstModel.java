/*
 * Holds one row of FTRGT_SLM_CST in ESKA.db as a plain object. Its key is PERIODE, CUSTNO and
 * PCODE, and it has two quantity-and-value pairs, one prefixed TRGT and one prefixed ACT. Fields
 * start at "" or 0 and the accessors store and return them unchanged, so the class computes
 * nothing from the two pairs.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Table(name = "FTRGT_SLM_CST")
@Database(name = "ESKA.db")
public class FTrgtSlmCstModel {
    @Column(type = FieldTypeEnum.NVARCHAR,length = 25, primaryKey = true)
    private String PERIODE ="";

    /**
     * CUSTNO here has length 18, whereas the pending transaction tables declare it with length 20.
     */
    @Column(type = FieldTypeEnum.NVARCHAR,length = 18, primaryKey = true)
    private String CUSTNO ="";

    @Column(type = FieldTypeEnum.NVARCHAR,length = 18, primaryKey = true)
    private String PCODE ="";

    /**
     * Quantities are int, so only whole numbers fit. The setters accept zero and negative values
     * without checks.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int TRGT_QTY = 0;

    /**
     * The target and actual values are doubles, so they keep the fractions of their FLOAT columns.
     */
    @Column(type = FieldTypeEnum.FLOAT)
    private double TRGT_VALUE = 0;

    @Column(type = FieldTypeEnum.INTEGER)
    private int ACT_QTY = 0;

    @Column(type = FieldTypeEnum.FLOAT)
    private double ACT_VALUE = 0;

    //GETTER SECTION

    public int getACT_QTY() {
        return ACT_QTY;
    }

    public double getACT_VALUE() {
        return ACT_VALUE;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getPCODE() {
        return PCODE;
    }

    public String getPERIODE() {
        return PERIODE;
    }

    public int getTRGT_QTY() {
        return TRGT_QTY;
    }

    public double getTRGT_VALUE() {
        return TRGT_VALUE;
    }

    //SETTER SECTION

    public void setACT_QTY(int ACT_QTY) {
        this.ACT_QTY = ACT_QTY;
    }

    public void setACT_VALUE(double ACT_VALUE) {
        this.ACT_VALUE = ACT_VALUE;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    public void setPERIODE(String PERIODE) {
        this.PERIODE = PERIODE;
    }

    public void setTRGT_QTY(int TRGT_QTY) {
        this.TRGT_QTY = TRGT_QTY;
    }

    public void setTRGT_VALUE(double TRGT_VALUE) {
        this.TRGT_VALUE = TRGT_VALUE;
    }
}
