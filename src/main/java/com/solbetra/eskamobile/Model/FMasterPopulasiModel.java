/*
 * Holds one row of the FMASTER_POPULASI table in ESKA.db as a mutable object whose private fields
 * carry Column annotations and are exposed through plain getter and setter pairs. Four fields,
 * CUSTNO, PCODE, TRUCKTYPE and MATERIAL_SN, are marked as primary key, so a row is identified by
 * their combination rather than by any one of them. Text fields default to an empty string and QTY
 * to zero, and setters store values without checks.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FMASTER_POPULASI")
public class FMasterPopulasiModel {
    @Column(length = 25, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String CUSTNO = "";
    /**
     * PCODE is declared here with length 25, while FMasterModel declares its PCODE with length 18.
     */
    @Column(length = 25, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String PCODE = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String TRUCKTYPE = "";
    /**
     * VIN and NO_LAMBUNG have the same 50-character length as MATERIAL_SN but are not in the key,
     * so they play no part in identifying a row.
     */
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String VIN = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String MATERIAL_SN = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String NO_LAMBUNG = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String INACTIVE = "";
    @Column(type = FieldTypeEnum.FLOAT)
    private int QTY = 0;
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String PLANT = "";

    public String getCUSTNO() {
        return CUSTNO;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public String getPCODE() {
        return PCODE;
    }

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    public String getTRUCKTYPE() {
        return TRUCKTYPE;
    }

    public void setTRUCKTYPE(String TRUCKTYPE) {
        this.TRUCKTYPE = TRUCKTYPE;
    }

    public String getVIN() {
        return VIN;
    }

    public void setVIN(String VIN) {
        this.VIN = VIN;
    }

    public String getMATERIAL_SN() {
        return MATERIAL_SN;
    }

    public void setMATERIAL_SN(String MATERIAL_SN) {
        this.MATERIAL_SN = MATERIAL_SN;
    }

    public String getNO_LAMBUNG() {
        return NO_LAMBUNG;
    }

    public void setNO_LAMBUNG(String NO_LAMBUNG) {
        this.NO_LAMBUNG = NO_LAMBUNG;
    }

    public String getINACTIVE() {
        return INACTIVE;
    }

    public void setINACTIVE(String INACTIVE) {
        this.INACTIVE = INACTIVE;
    }

    public int getQTY() {
        return QTY;
    }

    /**
     * Takes an int, so QTY holds whole numbers only in this object.
     */
    public void setQTY(int QTY) {
        this.QTY = QTY;
    }

    public String getPLANT() {
        return PLANT;
    }

    public void setPLANT(String PLANT) {
        this.PLANT = PLANT;
    }
}
