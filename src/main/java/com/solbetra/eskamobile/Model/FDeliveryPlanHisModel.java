/*
 * Holds one row of the FDELIVERY_PLAN_HIS table in ESKA.db as a plain bean. Its fields, types,
 * lengths and defaults match the FDELIVERY_PLAN model field for field, and only the table name
 * differs. No field is declared as a key column. The getters and setters read or write one field
 * each with no checks.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FDELIVERY_PLAN_HIS")
public class FDeliveryPlanHisModel {
    /**
     * Every string column in this class is declared with length 15, CUSTNO included. The FDELIVER
     * models declare CUSTNO with length 20.
     */
    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String PROJECT_ID = "";
    /**
     * QTY is the only numeric field in this class. It is a FLOAT column held as a double that
     * starts at 0.
     */
    @Column(type = FieldTypeEnum.FLOAT)
    private double QTY = 0;
    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String TGL = "";
    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String AXLE = "";
    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String TYPE = "";
    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String ATTACHMENT = "";
    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String TGL_DELIVERY = "";
    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO = "";

    public String getATTACHMENT() {
        return ATTACHMENT;
    }

    public String getAXLE() {
        return AXLE;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getPROJECT_ID() {
        return PROJECT_ID;
    }

    public double getQTY() {
        return QTY;
    }

    public String getTGL() {
        return TGL;
    }

    public String getTGL_DELIVERY() {
        return TGL_DELIVERY;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setATTACHMENT(String ATTACHMENT) {
        this.ATTACHMENT = ATTACHMENT;
    }

    public void setAXLE(String AXLE) {
        this.AXLE = AXLE;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setPROJECT_ID(String PROJECT_ID) {
        this.PROJECT_ID = PROJECT_ID;
    }

    /**
     * setQTY accepts any double, including negative numbers, NaN and infinity, because nothing
     * here checks the value.
     */
    public void setQTY(double QTY) {
        this.QTY = QTY;
    }

    public void setTGL(String TGL) {
        this.TGL = TGL;
    }

    public void setTGL_DELIVERY(String TGL_DELIVERY) {
        this.TGL_DELIVERY = TGL_DELIVERY;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

}
