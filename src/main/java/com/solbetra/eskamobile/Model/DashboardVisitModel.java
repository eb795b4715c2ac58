/*
 * Maps one row of the DASHBOARD_VISIT table in ESKA.db. It mixes text, MONEY-typed doubles and an
 * int, each behind a getter and setter that only read or write the field. Four fields carry
 * primaryKey = true: RID, EID, BID and SLSNO. Visit dates, times and the LA and LG values are kept
 * as text rather than parsed types. No accessor checks their format or the declared lengths.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "DASHBOARD_VISIT")
public class DashboardVisitModel {

    /**
     * The four key fields start as empty strings rather than null, so two fresh objects hold equal
     * key values until setters change them.
     */
    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String RID = "";
    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String EID = "";
    @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String BID = "";
    @Column(length = 50, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String SLSNO = "";
    /**
     * TARGET, GROSS and AMOUNT use the MONEY column type but are Java doubles, so 1.10 * 3 gives
     * 3.3000000000000003 in memory; totals shown to users need rounding.
     */
    @Column(type = FieldTypeEnum.MONEY)
    private double TARGET = 0.0;
    /**
     * TGLVISIT, TIMEGO, TIMEBACK and TIMEDISTRI are plain strings of declared length 20; nothing
     * here parses them, so a malformed value is stored exactly as given.
     */
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String TGLVISIT = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String TIMEGO = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String TIMEBACK = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String TIMEDISTRI = "";
    @Column(type = FieldTypeEnum.MONEY)
    private double GROSS = 0.0;
    @Column(type = FieldTypeEnum.MONEY)
    private double AMOUNT = 0.0;
    /**
     * STS_GPS, FLAG and ONLINE are declared with length 1, room for a single character, yet their
     * setters accept longer strings.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String STS_GPS = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG = "";
    /**
     * LA and LG are text of length 50, declared the same way in FAbsentModel; they are never
     * converted to numbers here.
     */
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String LA = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String LG = "";
    /**
     * BATTERY is the only INTEGER column and starts at 0, so an unset value cannot be told apart
     * from a stored 0.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int BATTERY = 0;
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String ONLINE = "";


    public DashboardVisitModel() {
    }

    public double getAMOUNT() {
        return AMOUNT;
    }

    public int getBATTERY() {
        return BATTERY;
    }

    public String getBID() {
        return BID;
    }

    public String getEID() {
        return EID;
    }

    public String getFLAG() {
        return FLAG;
    }

    public double getGROSS() {
        return GROSS;
    }

    public String getLA() {
        return LA;
    }

    public String getLG() {
        return LG;
    }

    public String getONLINE() {
        return ONLINE;
    }

    public String getRID() {
        return RID;
    }

    public String getSLSNO() {
        return SLSNO;
    }

    public String getSTS_GPS() {
        return STS_GPS;
    }

    public double getTARGET() {
        return TARGET;
    }

    public String getTGLVISIT() {
        return TGLVISIT;
    }

    public String getTIMEBACK() {
        return TIMEBACK;
    }

    public String getTIMEDISTRI() {
        return TIMEDISTRI;
    }

    public String getTIMEGO() {
        return TIMEGO;
    }

    public void setAMOUNT(double AMOUNT) {
        this.AMOUNT = AMOUNT;
    }

    public void setBATTERY(int BATTERY) {
        this.BATTERY = BATTERY;
    }

    public void setBID(String BID) {
        this.BID = BID;
    }

    public void setEID(String EID) {
        this.EID = EID;
    }

    public void setFLAG(String FLAG) {
        this.FLAG = FLAG;
    }

    public void setGROSS(double GROSS) {
        this.GROSS = GROSS;
    }

    public void setLA(String LA) {
        this.LA = LA;
    }

    public void setLG(String LG) {
        this.LG = LG;
    }

    public void setONLINE(String ONLINE) {
        this.ONLINE = ONLINE;
    }

    public void setRID(String RID) {
        this.RID = RID;
    }

    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }

    public void setSTS_GPS(String STS_GPS) {
        this.STS_GPS = STS_GPS;
    }

    public void setTARGET(double TARGET) {
        this.TARGET = TARGET;
    }

    public void setTGLVISIT(String TGLVISIT) {
        this.TGLVISIT = TGLVISIT;
    }

    public void setTIMEBACK(String TIMEBACK) {
        this.TIMEBACK = TIMEBACK;
    }

    public void setTIMEDISTRI(String TIMEDISTRI) {
        this.TIMEDISTRI = TIMEDISTRI;
    }

    public void setTIMEGO(String TIMEGO) {
        this.TIMEGO = TIMEGO;
    }
}
