/*
 * Maps one FMST_GIFTOUT row of ESKA.db to a mutable object that callers fill through its setters.
 * Because it implements Serializable, an instance can be passed on whole through Java
 * serialization. The table key is TELP alone, not CUSTNO, so two stored rows must differ in TELP.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

import java.io.Serializable;

/**
 * An outlet outside the route that receives gift products. A new one gets CUSTNO "G" + date +
 * number and FLAG_NEW "Y" until sent; TELP identifies it.
 */
@Database(name = "ESKA.db")
@Table(name = "FMST_GIFTOUT")
public class FMstGiftOutModel implements Serializable {

    /**
     * CUSTNO is not a key column, so it can stay empty on an outlet that TELP already identifies.
     */
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNAME = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String PIC = "";
    /**
     * TELP is the sole primary key of the table, up to 20 characters, and rows are told apart by
     * this value only.
     */
    @Column(primaryKey = true, length = 20, type = FieldTypeEnum.NVARCHAR)
    private String TELP = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String CITY = "";
    /**
     * FLAG_NEW is one character wide, so only a single-letter marker fits.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_NEW = "";
    /**
     * LA and LG are kept as text of up to 25 characters each, not as numbers.
     */
    @Column(length = 25, type = FieldTypeEnum.NVARCHAR)
    private String LA = "";
    @Column(length = 25, type = FieldTypeEnum.NVARCHAR)
    private String LG = "";

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getCUSTNAME() {
        return CUSTNAME;
    }

    public String getPIC() {
        return PIC;
    }

    public String getTELP() {
        return TELP;
    }

    public String getCITY() {
        return CITY;
    }

    public String getFLAG_NEW() {
        return FLAG_NEW;
    }

    public String getLA() {
        return LA;
    }

    public String getLG() {
        return LG;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setCUSTNAME(String CUSTNAME) {
        this.CUSTNAME = CUSTNAME;
    }

    public void setPIC(String PIC) {
        this.PIC = PIC;
    }

    public void setTELP(String TELP) {
        this.TELP = TELP;
    }

    public void setCITY(String CITY) {
        this.CITY = CITY;
    }

    public void setFLAG_NEW(String FLAG_NEW) {
        this.FLAG_NEW = FLAG_NEW;
    }

    public void setLA(String LA) {
        this.LA = LA;
    }

    public void setLG(String LG) {
        this.LG = LG;
    }
}
