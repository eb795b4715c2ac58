/*
 * Holds one row of the FARRETUR table in ESKA.db as a mutable bean with annotated private fields
 * and direct getters and setters. RETURNO, INVNO, SLSNO and CUSTNO are flagged primaryKey, forming
 * a four-part key. RETAMT and USEDAMOUNT are independent doubles that the setters change
 * separately. Strings default to "" and amounts to 0.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FARRETUR")
public class FArReturModel {

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getINVDATE() {
        return INVDATE;
    }

    public String getINVNO() {
        return INVNO;
    }

    public String getPAYNO_TO() {
        return PAYNO_TO;
    }

    public double getRETAMT() {
        return RETAMT;
    }

    public String getRETURNO() {
        return RETURNO;
    }

    public String getSLSNO() {
        return SLSNO;
    }


    /**
     * USEDAMOUNT has no link to RETAMT in this class, so reading it does not involve the other
     * amount.
     */
    public double getUSEDAMOUNT() {
        return USEDAMOUNT;
    }

    public void setCUSTNO(String value) {
        CUSTNO = value;
    }

    public void setINVDATE(String value) {
        INVDATE = value;
    }

    public void setINVNO(String value) {
        INVNO = value;
    }

    public void setPAYNO_TO(String value) {
        PAYNO_TO = value;
    }

    public void setRETAMT(double value) {
        RETAMT = value;
    }

    public void setRETURNO(String value) {
        RETURNO = value;
    }

    public void setSLSNO(String value) {
        SLSNO = value;
    }

    public void setUSEDAMOUNT(double value) {
        USEDAMOUNT = value;
    }

    /**
     * RETURNO and INVNO are both length 30, matching INVNO in FAR_OTHERS and FAR_REASON.
     */
    @Column(length = 30, primaryKey = true,type = FieldTypeEnum.NVARCHAR)
    private String RETURNO = "";

    @Column(length = 30, primaryKey = true,type = FieldTypeEnum.NVARCHAR)
    private String INVNO = "";

    /**
     * SLSNO is a key part here with length 15, while in FAR it is a non-key field with length 10.
     */
    @Column(length = 15, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String SLSNO = "";

    @Column(length = 15, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO = "";

    /**
     * INVDATE is kept as a length 15 string, while FAR_REASON declares it with length 10.
     */
    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String INVDATE = "";

    /**
     * RETAMT and USEDAMOUNT are FLOAT columns held as doubles with no length.
     */
    @Column(type = FieldTypeEnum.FLOAT)
    private double RETAMT = 0;

    @Column(type = FieldTypeEnum.FLOAT)
    private double USEDAMOUNT = 0;

    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String PAYNO_TO = "";
}
