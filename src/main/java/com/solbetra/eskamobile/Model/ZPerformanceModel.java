/*
 * Row object for table Z_PERFORMANCE in ESKA.db: five NVARCHAR(20) key fields identify a row and
 * one MONEY column carries its amount. Each field is exposed through a plain getter and setter.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "Z_PERFORMANCE")
public class ZPerformanceModel {
    /**
     * RID, EID, BID, PERIODE and SLSNO together make the composite key. Each defaults to an empty
     * string, so a row built without setting them still has non-null key values.
     */
    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String RID = "";

    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String EID = "";

    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String BID = "";

    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String PERIODE = "";

    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String SLSNO = "";

    /**
     * Declared as MONEY in the column annotation but held as a Java double starting at 0, so an
     * amount that was never set cannot be told apart from a real zero.
     */
    @Column(type = FieldTypeEnum.MONEY)
    private double INV_RETURN_AMOUNT = 0;

    public String getBID() {
        return BID;
    }

    public String getEID() {
        return EID;
    }

    public double getINV_RETURN_AMOUNT() {
        return INV_RETURN_AMOUNT;
    }

    public String getPERIODE() {
        return PERIODE;
    }

    public String getRID() {
        return RID;
    }

    public String getSLSNO() {
        return SLSNO;
    }

    public void setBID(String bid) {
        BID = bid;
    }

    public void setEID(String eid) {
        EID = eid;
    }

    public void setINV_RETURN_AMOUNT(double inv_return_amount) {
        INV_RETURN_AMOUNT = inv_return_amount;
    }

    public void setPERIODE(String periode) {
        PERIODE = periode;
    }

    public void setRID(String rid) {
        RID = rid;
    }

    public void setSLSNO(String slsno) {
        SLSNO = slsno;
    }
}
