/*
 * Holds one row of the FPRICE_PROD_KOMP_D table declared for the ESKA.db database as plain mutable
 * fields, each with its own getter and setter. All nine fields are annotated as part of the
 * primary key, so the row is identified by all nine values together, price included. No method
 * validates or converts anything: each getter returns the stored value and each setter overwrites
 * it.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FPRICE_PROD_KOMP_D")
public class FPriceProdKompDModel {

    /**
     * The first seven key columns have the same names and lengths as the key columns of
     * FPriceProdKompHModel, so every row here carries values for a complete header key.
     */
    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String RID ="";
    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String EID ="";
    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String BID ="";
    @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String SLSNO ="";
    @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String TGL ="";
    @Column(length = 18, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO ="";
    @Column(length = 18, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String PCODE_KOMP ="";
   //kodeprod utama
    @Column(length = 18, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String PCODE_PRIN ="";
    /**
     * Because the amount is part of the key, two rows that agree on the eight text columns but
     * hold different amounts here count as separate keys.
     */
    @Column(type = FieldTypeEnum.MONEY, primaryKey = true)
    private double HARGA_PRIN =0;

    public String getBID() {
        return BID;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getEID() {
        return EID;
    }

    public double getHARGA_PRIN() {
        return HARGA_PRIN;
    }

    public String getPCODE_KOMP() {
        return PCODE_KOMP;
    }

    public String getPCODE_PRIN() {
        return PCODE_PRIN;
    }

    public String getRID() {
        return RID;
    }

    public String getSLSNO() {
        return SLSNO;
    }

    public String getTGL() {
        return TGL;
    }

    public void setBID(String BID) {
        this.BID = BID;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setEID(String EID) {
        this.EID = EID;
    }

    public void setHARGA_PRIN(double HARGA_PRIN) {
        this.HARGA_PRIN = HARGA_PRIN;
    }

    public void setPCODE_KOMP(String PCODE_KOMP) {
        this.PCODE_KOMP = PCODE_KOMP;
    }

    public void setPCODE_PRIN(String PCODE_PRIN) {
        this.PCODE_PRIN = PCODE_PRIN;
    }

    public void setRID(String RID) {
        this.RID = RID;
    }

    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }

    public void setTGL(String TGL) {
        this.TGL = TGL;
    }
}
