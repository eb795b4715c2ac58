/*
 * Holds one row of the FLABOUR_COST table in ESKA.db, with annotations naming each column's type
 * and marking COMPONEN_STS as the sole key. Besides that text key it carries seventeen int fields:
 * MINUTES, PRICE, PM1 to PM7, EP1 and seven LH fields. Each field has one getter and one setter
 * that read or write it directly. Nothing is computed, checked or converted, and every numeric
 * field reads 0 until it is set.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

/**
 * Class ini berfungsi untuk mengakses tabel FLABOUR_COST
 */
@Database(name = "ESKA.db")
@Table(name = "FLABOUR_COST")
public class FLabourCostModel {

    /**
     * COMPONEN_STS is the only primaryKey field, so it alone identifies a row, and the table holds
     * at most one row per value of up to 20 characters. Changing it through setCOMPONEN_STS makes
     * the object stand for a different row.
     */
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String COMPONEN_STS = "";

    /**
     * MINUTES and PRICE are stored separately. The class never multiplies or otherwise combines
     * them.
     */
    @Column(type = FieldTypeEnum.FLOAT)
    private int MINUTES = 0;

    @Column(type = FieldTypeEnum.MONEY)
    private int PRICE = 0;

    /**
     * PM1 to PM7 are seven parallel slots. No method selects or sums them, so to pick a slot by
     * number the caller must call the matching getter.
     */
    @Column(type = FieldTypeEnum.FLOAT)
    private int PM1 = 0;

    @Column(type = FieldTypeEnum.FLOAT)
    private int PM2 = 0;

    @Column(type = FieldTypeEnum.FLOAT)
    private int PM3 = 0;

    @Column(type = FieldTypeEnum.FLOAT)
    private int PM4 = 0;

    @Column(type = FieldTypeEnum.FLOAT)
    private int PM5 = 0;

    @Column(type = FieldTypeEnum.FLOAT)
    private int PM6 = 0;

    @Column(type = FieldTypeEnum.FLOAT)
    private int PM7 = 0;

    @Column(type = FieldTypeEnum.FLOAT)
    private int EP1 = 0;

    /**
     * The seven LH fields differ only by the number in their names. Each is read and written on
     * its own, and no method iterates over them.
     */
    @Column(type = FieldTypeEnum.FLOAT)
    private int LH2000 = 0;

    @Column(type = FieldTypeEnum.FLOAT)
    private int LH4000 = 0;

    @Column(type = FieldTypeEnum.FLOAT)
    private int LH6000 = 0;

    @Column(type = FieldTypeEnum.FLOAT)
    private int LH8000 = 0;

    @Column(type = FieldTypeEnum.FLOAT)
    private int LH12000 = 0;

    @Column(type = FieldTypeEnum.FLOAT)
    private int LH16000 = 0;

    @Column(type = FieldTypeEnum.FLOAT)
    private int LH24000 = 0;


    public String getCOMPONEN_STS() {
        return COMPONEN_STS;
    }

    public int getEP1() {
        return EP1;
    }

    public int getLH12000() {
        return LH12000;
    }

    public int getLH16000() {
        return LH16000;
    }

    public int getLH2000() {
        return LH2000;
    }

    public int getLH24000() {
        return LH24000;
    }

    public int getLH4000() {
        return LH4000;
    }

    public int getLH6000() {
        return LH6000;
    }

    public int getLH8000() {
        return LH8000;
    }

    public int getMINUTES() {
        return MINUTES;
    }

    public int getPM1() {
        return PM1;
    }

    public int getPM2() {
        return PM2;
    }

    public int getPM3() {
        return PM3;
    }

    public int getPM4() {
        return PM4;
    }

    public int getPM5() {
        return PM5;
    }

    public int getPM6() {
        return PM6;
    }

    public int getPM7() {
        return PM7;
    }

    public int getPRICE() {
        return PRICE;
    }

    /**
     * setCOMPONEN_STS accepts any string, including null or one longer than 20 characters.
     */
    public void setCOMPONEN_STS(String COMPONEN_STS) {
        this.COMPONEN_STS = COMPONEN_STS;
    }

    public void setEP1(int EP1) {
        this.EP1 = EP1;
    }

    public void setLH12000(int LH12000) {
        this.LH12000 = LH12000;
    }

    public void setLH16000(int LH16000) {
        this.LH16000 = LH16000;
    }

    public void setLH2000(int LH2000) {
        this.LH2000 = LH2000;
    }

    public void setLH24000(int LH24000) {
        this.LH24000 = LH24000;
    }

    public void setLH4000(int LH4000) {
        this.LH4000 = LH4000;
    }

    public void setLH6000(int LH6000) {
        this.LH6000 = LH6000;
    }

    public void setLH8000(int LH8000) {
        this.LH8000 = LH8000;
    }

    public void setMINUTES(int MINUTES) {
        this.MINUTES = MINUTES;
    }

    public void setPM1(int PM1) {
        this.PM1 = PM1;
    }

    public void setPM2(int PM2) {
        this.PM2 = PM2;
    }

    public void setPM3(int PM3) {
        this.PM3 = PM3;
    }

    public void setPM4(int PM4) {
        this.PM4 = PM4;
    }

    public void setPM5(int PM5) {
        this.PM5 = PM5;
    }

    public void setPM6(int PM6) {
        this.PM6 = PM6;
    }

    public void setPM7(int PM7) {
        this.PM7 = PM7;
    }

    public void setPRICE(int PRICE) {
        this.PRICE = PRICE;
    }
}
