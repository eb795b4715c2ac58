/*
 * Maps one FSTOCKGUDANG row in ESKA.db. Three fields, PCODE, KG and TGLSTOCK, are flagged as key,
 * so a record is identified by all three together rather than by PCODE alone. Strings start empty
 * and STOCK starts at 0, and each accessor only reads or writes its own field.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FSTOCKGUDANG")
public class FStockGudangModel {

    @Column(type = FieldTypeEnum.NVARCHAR, length = 18, primaryKey = true)
    private String PCODE="";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 25, primaryKey = true)
    private String KG="";

    /**
     * XSTOCK_A is a text column that the class never derives from STOCK.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 15)
    private String XSTOCK_A="";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 10, primaryKey = true)
    private String TGLSTOCK="";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String EXP_DATE="";

    /**
     * STOCK is held in a double while its column type is INTEGER; setSTOCK(2.5) keeps the fraction
     * in the object, since the class does no rounding.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private double STOCK = 0;

    public String getEXP_DATE() {
        return EXP_DATE;
    }

    public String getKG() {
        return KG;
    }

    public String getPCODE() {
        return PCODE;
    }

    public double getSTOCK() {
        return STOCK;
    }

    public String getTGLSTOCK() {
        return TGLSTOCK;
    }

    public String getXSTOCK_A() {
        return XSTOCK_A;
    }

    public void setEXP_DATE(String EXP_DATE) {
        this.EXP_DATE = EXP_DATE;
    }

    public void setKG(String KG) {
        this.KG = KG;
    }

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    public void setSTOCK(double STOCK) {
        this.STOCK = STOCK;
    }

    public void setTGLSTOCK(String TGLSTOCK) {
        this.TGLSTOCK = TGLSTOCK;
    }

    public void setXSTOCK_A(String XSTOCK_A) {
        this.XSTOCK_A = XSTOCK_A;
    }
}
