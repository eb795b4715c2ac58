/*
 * Holds one BP_DPROD_BONUS row of ESKA.db: two long ids, QTY_ORD and QTY_BONUS as doubles, and six
 * text columns each declared with length 15. The private fields are reached only through matching
 * getters and setters that copy values in and out with no checks, so the object carries whatever
 * the caller last stored.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "BP_DPROD_BONUS")
public class BpDprodBonusModel {
    @Column(type = FieldTypeEnum.LONG) private long BPB_ID = 0;
    @Column(type = FieldTypeEnum.LONG) private long BPP_ID = 0;
    /**
     * QTY_ORD and QTY_BONUS are doubles, so fractional quantities such as 1.5 are kept as given;
     * both default to 0.
     */
    @Column(type = FieldTypeEnum.DOUBLE) private double QTY_ORD = 0;
    /**
     * The length of 15 is recorded only on the annotation; setUOM and the other string setters
     * store longer text, or null, unchanged, and an unset field holds an empty string.
     */
    @Column(length = 15, type = FieldTypeEnum.NVARCHAR) private String UOM = "";
    @Column(length = 15, type = FieldTypeEnum.NVARCHAR) private String PRODUCT_B = "";
    @Column(type = FieldTypeEnum.DOUBLE) private double QTY_BONUS = 0;
    @Column(length = 15, type = FieldTypeEnum.NVARCHAR) private String UOM_B = "";
    @Column(length = 15, type = FieldTypeEnum.NVARCHAR) private String UOM_TYPE = "";
    @Column(length = 15, type = FieldTypeEnum.NVARCHAR) private String UOM_TYPE_B = "";
    @Column(length = 15, type = FieldTypeEnum.NVARCHAR) private String FLG_PRINCIPAL = "";

    public long getBPB_ID() {
        return BPB_ID;
    }

    public long getBPP_ID() {
        return BPP_ID;
    }

    public String getFLG_PRINCIPAL() {
        return FLG_PRINCIPAL;
    }

    public String getPRODUCT_B() {
        return PRODUCT_B;
    }

    public double getQTY_BONUS() {
        return QTY_BONUS;
    }

    public double getQTY_ORD() {
        return QTY_ORD;
    }

    /**
     * String getters hand back the stored reference; because String is immutable, callers cannot
     * change the model's value through it and must use the setter instead.
     */
    public String getUOM() {
        return UOM;
    }

    public String getUOM_B() {
        return UOM_B;
    }

    public String getUOM_TYPE() {
        return UOM_TYPE;
    }

    public String getUOM_TYPE_B() {
        return UOM_TYPE_B;
    }

    public void setBPB_ID(long BPB_ID) {
        this.BPB_ID = BPB_ID;
    }

    public void setBPP_ID(long BPP_ID) {
        this.BPP_ID = BPP_ID;
    }

    public void setFLG_PRINCIPAL(String FLG_PRINCIPAL) {
        this.FLG_PRINCIPAL = FLG_PRINCIPAL;
    }

    public void setPRODUCT_B(String PRODUCT_B) {
        this.PRODUCT_B = PRODUCT_B;
    }

    public void setQTY_BONUS(double QTY_BONUS) {
        this.QTY_BONUS = QTY_BONUS;
    }

    public void setQTY_ORD(double QTY_ORD) {
        this.QTY_ORD = QTY_ORD;
    }

    public void setUOM(String UOM) {
        this.UOM = UOM;
    }

    public void setUOM_B(String UOM_B) {
        this.UOM_B = UOM_B;
    }

    public void setUOM_TYPE(String UOM_TYPE) {
        this.UOM_TYPE = UOM_TYPE;
    }

    public void setUOM_TYPE_B(String UOM_TYPE_B) {
        this.UOM_TYPE_B = UOM_TYPE_B;
    }
}
