/*
 * Holds one BPEX_DPROD_AMOUNT row of ESKA.db with the same fields, types and defaults as
 * BpDprodAmountModel, tagged with a different @Table name. Each field is read and written through
 * its own getter and setter, with no checks and no call order.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "BPEX_DPROD_AMOUNT")
public class BpexDprodAmountModel {
    /**
     * This class shares no code with BpDprodAmountModel, so a column added or retyped in one has
     * to be repeated in the other by hand to keep the two alike.
     */
    @Column(type = FieldTypeEnum.LONG) private long BPA_ID = 0;
    @Column(type = FieldTypeEnum.LONG) private long BPP_ID = 0;
    /**
     * AMT_FROM and AMT_TO are independent doubles starting at 0; a value such as 1250.75 is kept
     * as given, with no ordering enforced between the two.
     */
    @Column(type = FieldTypeEnum.DOUBLE) private double AMT_FROM = 0;
    @Column(type = FieldTypeEnum.DOUBLE) private double AMT_TO = 0;
    @Column(type = FieldTypeEnum.DOUBLE) private double DISC_P = 0;
    @Column(type = FieldTypeEnum.DOUBLE) private double DISC_D = 0;
    @Column(type = FieldTypeEnum.DOUBLE) private double DISC_AMT_P = 0;
    @Column(type = FieldTypeEnum.DOUBLE) private double DISC_AMT_D = 0;

    public double getAMT_FROM() {
        return AMT_FROM;
    }

    public double getAMT_TO() {
        return AMT_TO;
    }

    public long getBPA_ID() {
        return BPA_ID;
    }

    public long getBPP_ID() {
        return BPP_ID;
    }

    public double getDISC_AMT_D() {
        return DISC_AMT_D;
    }

    public double getDISC_AMT_P() {
        return DISC_AMT_P;
    }

    public double getDISC_D() {
        return DISC_D;
    }

    public double getDISC_P() {
        return DISC_P;
    }

    public void setAMT_FROM(double AMT_FROM) {
        this.AMT_FROM = AMT_FROM;
    }

    public void setAMT_TO(double AMT_TO) {
        this.AMT_TO = AMT_TO;
    }

    public void setBPA_ID(long BPA_ID) {
        this.BPA_ID = BPA_ID;
    }

    public void setBPP_ID(long BPP_ID) {
        this.BPP_ID = BPP_ID;
    }

    public void setDISC_AMT_D(double DISC_AMT_D) {
        this.DISC_AMT_D = DISC_AMT_D;
    }

    public void setDISC_AMT_P(double DISC_AMT_P) {
        this.DISC_AMT_P = DISC_AMT_P;
    }

    public void setDISC_D(double DISC_D) {
        this.DISC_D = DISC_D;
    }

    public void setDISC_P(double DISC_P) {
        this.DISC_P = DISC_P;
    }
}
