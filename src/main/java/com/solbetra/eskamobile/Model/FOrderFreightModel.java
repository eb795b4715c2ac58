/*
 * Holds one row of the FORDER_FREIGHT table in ESKA.db, with one field per column as declared by
 * the @Column annotations, and only plain getters and setters to fill and read it. Strings default
 * to empty and DISCOUNT to 0D, so an unset instance holds no nulls.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FORDER_FREIGHT")
public class FOrderFreightModel {
    /**
     * ORDERNO and ID are both flagged primaryKey, so the key is the pair. One ORDERNO can appear
     * in several rows as long as each row has a different ID.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, primaryKey = true, length = 18)
    private String ORDERNO = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String SLSNO = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String TRANSDATE = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 18)
    private String CUSTNO = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 20)
    private String REGION = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 20)
    private String ENTITY = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 20)
    private String BRANCH = "";
    @Column(type = FieldTypeEnum.NVARCHAR, primaryKey = true, length = 25)
    private String ID = "";
    /**
     * DISCOUNT is the only numeric column. Its MONEY type is held as a Java double, which starts
     * at 0.0.
     */
    @Column(type = FieldTypeEnum.MONEY)
    private double DISCOUNT = 0D;
    @Column(type = FieldTypeEnum.NVARCHAR, length = 25)
    private String ID_ACCOUNT = "";
    /**
     * The _ORIGIN columns are fields separate from SLSNO and CUSTNO, with their own declared
     * lengths (10, 6, 20). For example, CUSTNO_ORIGIN allows 20 characters while CUSTNO allows 18.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String SLSNO_ORIGIN = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 6)
    private String BID_ORIGIN = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 20)
    private String CUSTNO_ORIGIN = "";

    /**
     * Getters hand back the stored value unchanged, including null if a setter was given null.
     */
    public String getBID_ORIGIN() {
        return BID_ORIGIN;
    }

    public String getBRANCH() {
        return BRANCH;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getCUSTNO_ORIGIN() {
        return CUSTNO_ORIGIN;
    }

    public double getDISCOUNT() {
        return DISCOUNT;
    }

    public String getENTITY() {
        return ENTITY;
    }

    public String getID() {
        return ID;
    }

    public String getID_ACCOUNT() {
        return ID_ACCOUNT;
    }

    public String getORDERNO() {
        return ORDERNO;
    }

    public String getREGION() {
        return REGION;
    }

    public String getSLSNO() {
        return SLSNO;
    }

    public String getSLSNO_ORIGIN() {
        return SLSNO_ORIGIN;
    }

    public String getTRANSDATE() {
        return TRANSDATE;
    }

    /**
     * Setters store their argument without trimming or length checks, so a value longer than its
     * column's declared length is kept as is.
     */
    public void setBID_ORIGIN(String BID_ORIGIN) {
        this.BID_ORIGIN = BID_ORIGIN;
    }

    public void setBRANCH(String BRANCH) {
        this.BRANCH = BRANCH;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setCUSTNO_ORIGIN(String CUSTNO_ORIGIN) {
        this.CUSTNO_ORIGIN = CUSTNO_ORIGIN;
    }

    public void setDISCOUNT(double DISCOUNT) {
        this.DISCOUNT = DISCOUNT;
    }

    public void setENTITY(String ENTITY) {
        this.ENTITY = ENTITY;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setID_ACCOUNT(String ID_ACCOUNT) {
        this.ID_ACCOUNT = ID_ACCOUNT;
    }

    public void setORDERNO(String ORDERNO) {
        this.ORDERNO = ORDERNO;
    }

    public void setREGION(String REGION) {
        this.REGION = REGION;
    }

    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }

    public void setSLSNO_ORIGIN(String SLSNO_ORIGIN) {
        this.SLSNO_ORIGIN = SLSNO_ORIGIN;
    }

    public void setTRANSDATE(String TRANSDATE) {
        this.TRANSDATE = TRANSDATE;
    }
}
