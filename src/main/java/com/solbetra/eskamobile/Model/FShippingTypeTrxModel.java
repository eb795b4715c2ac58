/*
 * Records a SHIP_VALUE amount for one combination of CUSTNO, SLSNO, BID, ORDERNO and
 * ID_SHIPPING_TYPE, as a row of the FSHIPPING_TYPE_TRX table in ESKA.db. All five of those columns
 * are flagged primaryKey and each declares 20 characters. One ORDERNO can therefore carry several
 * rows, one per ID_SHIPPING_TYPE. DISTID_MA and SHIP_VALUE are the only non-key columns.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FSHIPPING_TYPE_TRX")
public class FShippingTypeTrxModel
{
    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO = "";

    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String SLSNO = "";

    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String BID = "";

    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String ORDERNO = "";

    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String DISTID_MA = "";

    /**
     * ID_SHIPPING_TYPE has the same 20-character length as the ID key of FShippingTypeModel.
     */
    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String ID_SHIPPING_TYPE = "";

    /**
     * SHIP_VALUE is a MONEY column held as a double, so decimal amounts such as 0.1 are only
     * approximated in binary. The setter keeps whatever double it receives, negatives included.
     */
    @Column(type = FieldTypeEnum.MONEY)
    private double SHIP_VALUE = 0.0D;

    public String getBID() {
        return this.BID;
    }

    public String getCUSTNO() {
        return this.CUSTNO;
    }

    public String getDISTID_MA() {
        return this.DISTID_MA;
    }

    public String getID_SHIPPING_TYPE() {
        return this.ID_SHIPPING_TYPE;
    }

    public String getORDERNO() {
        return this.ORDERNO;
    }

    public double getSHIP_VALUE() {
        return this.SHIP_VALUE;
    }

    public String getSLSNO() {
        return this.SLSNO;
    }

    public void setBID(String bid) {
        this.BID = bid;
    }

    public void setCUSTNO(String custNo) {
        this.CUSTNO = custNo;
    }

    public void setDISTID_MA(String distIdMa) {
        this.DISTID_MA = distIdMa;
    }

    public void setID_SHIPPING_TYPE(String idShippingType) {
        this.ID_SHIPPING_TYPE = idShippingType;
    }

    public void setORDERNO(String orderNo) {
        this.ORDERNO = orderNo;
    }

    public void setSHIP_VALUE(double shipValue) {
        this.SHIP_VALUE = shipValue;
    }

    public void setSLSNO(String slsNo) {
        this.SLSNO = slsNo;
    }
}
