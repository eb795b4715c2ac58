/*
 * Holds one row of the FKPL table in ESKA.db, with annotations declaring each column's length,
 * type and key role. Text fields start as "" and numeric fields start at 0. The accessors just
 * read and write them without checks or conversions, so callers can set values in any order.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

/**
 * Class ini berfungsi untuk mengakses tabel FKPL
 */
@Database(name = "ESKA.db")
@Table(name = "FKPL")
public class FKplModel {

    /**
     * Every field except FLAG_PARETO is marked primaryKey, so the key combines SLSNO, CUSTNO,
     * PCODE, LASTSLS1, BELI, LAST_STOCK and KURANG_BELI. A setter call on any of these changes
     * which row the object matches.
     */
    @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String SLSNO = "";

    @Column(length = 15, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO = "";

    @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String PCODE = "";

    /**
     * LASTSLS1 is a long, so it can hold values past the int range of BELI, LAST_STOCK and
     * KURANG_BELI, such as 3000000000.
     */
    @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private long LASTSLS1 = 0;

    @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private int BELI = 0;

    @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private int LAST_STOCK = 0;

    /**
     * Text of up to 10 characters. Which values it may take is not checked here.
     */
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_PARETO = "";

    @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private int KURANG_BELI = 0;

    public int getBELI() {
        return BELI;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getFLAG_PARETO() {
        return FLAG_PARETO;
    }

    public int getKURANG_BELI() {
        return KURANG_BELI;
    }

    public long getLASTSLS1() {
        return LASTSLS1;
    }

    public int getLAST_STOCK() {
        return LAST_STOCK;
    }

    public String getPCODE() {
        return PCODE;
    }

    public String getSLSNO() {
        return SLSNO;
    }

    public void setBELI(int BELI) {
        this.BELI = BELI;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setFLAG_PARETO(String FLAG_PARETO) {
        this.FLAG_PARETO = FLAG_PARETO;
    }

    public void setKURANG_BELI(int KURANG_BELI) {
        this.KURANG_BELI = KURANG_BELI;
    }

    public void setLASTSLS1(long LASTSLS1) {
        this.LASTSLS1 = LASTSLS1;
    }

    public void setLAST_STOCK(int LAST_STOCK) {
        this.LAST_STOCK = LAST_STOCK;
    }

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }
}
