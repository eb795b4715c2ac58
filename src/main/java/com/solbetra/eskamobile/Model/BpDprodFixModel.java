/*
 * Holds one BP_DPROD_FIX row of ESKA.db: a row id, BPP_ID and five numbered DISC pairs, DISC1 to
 * DISC5, each split into a _P and a _D double. Every field has its own getter and setter that read
 * or write it directly, so the pairs are independent and nothing combines, totals or orders them.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "BP_DPROD_FIX")
public class BpDprodFixModel {
    @Column(type = FieldTypeEnum.LONG) private long BPF_ID = 0;
    @Column(type = FieldTypeEnum.LONG) private long BPP_ID = 0;
    /**
     * All ten DISC fields start at 0, so a row with only DISC1_P and DISC1_D set still reports 0
     * for the other eight.
     */
    @Column(type = FieldTypeEnum.DOUBLE) private double DISC1_P = 0;
    @Column(type = FieldTypeEnum.DOUBLE) private double DISC1_D = 0;
    @Column(type = FieldTypeEnum.DOUBLE) private double DISC2_P = 0;
    @Column(type = FieldTypeEnum.DOUBLE) private double DISC2_D = 0;
    @Column(type = FieldTypeEnum.DOUBLE) private double DISC3_P = 0;
    @Column(type = FieldTypeEnum.DOUBLE) private double DISC3_D = 0;
    @Column(type = FieldTypeEnum.DOUBLE) private double DISC4_P = 0;
    @Column(type = FieldTypeEnum.DOUBLE) private double DISC4_D = 0;
    @Column(type = FieldTypeEnum.DOUBLE) private double DISC5_P = 0;
    @Column(type = FieldTypeEnum.DOUBLE) private double DISC5_D = 0;

    /**
     * Getters return each field exactly as stored, with no rounding, so doubles keep their binary
     * form: 0.1 + 0.2 passed to a setter reads back as 0.30000000000000004.
     */
    public long getBPF_ID() {
        return BPF_ID;
    }

    public long getBPP_ID() {
        return BPP_ID;
    }

    public double getDISC1_D() {
        return DISC1_D;
    }

    public double getDISC1_P() {
        return DISC1_P;
    }

    public double getDISC2_D() {
        return DISC2_D;
    }

    public double getDISC2_P() {
        return DISC2_P;
    }

    public double getDISC3_D() {
        return DISC3_D;
    }

    public double getDISC3_P() {
        return DISC3_P;
    }

    public double getDISC4_D() {
        return DISC4_D;
    }

    public double getDISC4_P() {
        return DISC4_P;
    }

    public double getDISC5_D() {
        return DISC5_D;
    }

    public double getDISC5_P() {
        return DISC5_P;
    }

    /**
     * Setters overwrite the field unconditionally; negative or NaN values are accepted, and
     * calling a setter twice keeps only the later value.
     */
    public void setBPF_ID(long BPF_ID) {
        this.BPF_ID = BPF_ID;
    }

    public void setBPP_ID(long BPP_ID) {
        this.BPP_ID = BPP_ID;
    }

    public void setDISC1_D(double DISC1_D) {
        this.DISC1_D = DISC1_D;
    }

    public void setDISC1_P(double DISC1_P) {
        this.DISC1_P = DISC1_P;
    }

    public void setDISC2_D(double DISC2_D) {
        this.DISC2_D = DISC2_D;
    }

    public void setDISC2_P(double DISC2_P) {
        this.DISC2_P = DISC2_P;
    }

    public void setDISC3_D(double DISC3_D) {
        this.DISC3_D = DISC3_D;
    }

    public void setDISC3_P(double DISC3_P) {
        this.DISC3_P = DISC3_P;
    }

    public void setDISC4_D(double DISC4_D) {
        this.DISC4_D = DISC4_D;
    }

    public void setDISC4_P(double DISC4_P) {
        this.DISC4_P = DISC4_P;
    }

    public void setDISC5_D(double DISC5_D) {
        this.DISC5_D = DISC5_D;
    }

    public void setDISC5_P(double DISC5_P) {
        this.DISC5_P = DISC5_P;
    }
}
