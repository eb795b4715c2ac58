/*
 * Holds one BP_DPROD_QTY row of ESKA.db: two long ids, a QTY_FROM/QTY_TO pair, four DISC doubles
 * and a UOM text column. Its numeric fields mirror BpDprodAmountModel with QTY_ in place of AMT_,
 * plus the UOM; each field has a plain getter and setter with no shared state or call order.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "BP_DPROD_QTY")
public class BpDprodQtyModel {
    @Column(type = FieldTypeEnum.LONG) private long BPQ_ID = 0;
    @Column(type = FieldTypeEnum.LONG) private long BPP_ID = 0;
    /**
     * QTY_FROM and QTY_TO are stored independently and default to 0; giving QTY_FROM 10 and QTY_TO
     * 5 keeps both exactly as given.
     */
    @Column(type = FieldTypeEnum.DOUBLE) private double QTY_FROM = 0;
    @Column(type = FieldTypeEnum.DOUBLE) private double QTY_TO = 0;
    @Column(type = FieldTypeEnum.DOUBLE) private double DISC_P = 0;
    @Column(type = FieldTypeEnum.DOUBLE) private double DISC_D = 0;
    @Column(type = FieldTypeEnum.DOUBLE) private double DISC_AMT_P = 0;
    @Column(type = FieldTypeEnum.DOUBLE) private double DISC_AMT_D = 0;
    /**
     * UOM is declared with length 10, not the 15 used by UOM in the bonus models; setUOM enforces
     * neither, so the limit exists only in the annotation.
     */
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR) private String UOM = "";

    public long getBPP_ID() {
        return BPP_ID;
    }

    public long getBPQ_ID() {
        return BPQ_ID;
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

    public double getQTY_FROM() {
        return QTY_FROM;
    }

    public double getQTY_TO() {
        return QTY_TO;
    }

    public String getUOM() {
        return UOM;
    }

    public void setBPP_ID(long BPP_ID) {
        this.BPP_ID = BPP_ID;
    }

    public void setBPQ_ID(long BPQ_ID) {
        this.BPQ_ID = BPQ_ID;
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

    public void setQTY_FROM(double QTY_FROM) {
        this.QTY_FROM = QTY_FROM;
    }

    public void setQTY_TO(double QTY_TO) {
        this.QTY_TO = QTY_TO;
    }

    public void setUOM(String UOM) {
        this.UOM = UOM;
    }
}
