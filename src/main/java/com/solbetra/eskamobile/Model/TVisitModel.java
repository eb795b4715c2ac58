/*
 * Row holder for T_VISIT in ESKA.db carrying one set of visit figures. It holds identifier and
 * name pairs (RID/RNAME, EID/ENAME, BID/BNAME, MUID/MUNAME, TEAM/TEAMNAME), VST_DATE, targets,
 * counters, order and sales totals, KM and time readings, and FLAG_KIRIM. No column is marked
 * primaryKey, so the annotations leave this table without a declared key. The counters are
 * independent fields, and nothing here keeps T_CALL equal to T_CALL_PLAN plus T_CALL_NPLAN; a
 * caller that needs such sums must set every field itself. Each field is exposed through a plain
 * getter and setter.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "T_VISIT")
public class TVisitModel {
    /**
     * The identifier columns RID, EID, BID and MUID all allow 20 characters, the same width as
     * VST_DATE.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 20)
    private String RID = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 100)
    private String RNAME = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 20)
    private String EID = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 100)
    private String ENAME = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 20)
    private String BID = "";
    /**
     * BNAME allows 225 characters, more than the 100 of RNAME, ENAME and MUNAME.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 225)
    private String BNAME = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 20)
    private String MUID = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 100)
    private String MUNAME = "";
    /**
     * TEAM and TEAMNAME share the same 25-character limit.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 25)
    private String TEAM = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 25)
    private String TEAMNAME = "";
    /**
     * VST_DATE is a 20-character string, so its format is whatever callers write. Text comparison
     * orders dates correctly only if that format sorts lexically, for example year first.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 20)
    private String VST_DATE = "";
    /**
     * TARGET is a double, while TARGET_ITEM beside it is an int.
     */
    @Column(type = FieldTypeEnum.DOUBLE)
    private double TARGET = 0.00;
    @Column(type = FieldTypeEnum.INTEGER)
    private int TARGET_ITEM = 0;
    /**
     * T_PLAN through T_EC_NPLAN are plain ints starting at 0. The PLAN and NPLAN fields are
     * separate, so a split of 3 planned and 2 unplanned calls agrees with a T_CALL of 5 only if
     * the caller sets all three values.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int T_PLAN = 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int T_CALL = 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int T_CALL_PLAN = 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int T_CALL_NPLAN = 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int T_EC = 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int T_EC_PLAN = 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int T_EC_NPLAN = 0;
    /**
     * T_ORD_QTY and T_ORD_ITEM are ints, while T_ORD_VAL after them is a double.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int T_ORD_QTY = 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int T_ORD_ITEM = 0;
    /**
     * T_ORD_VAL is declared MONEY but held in a Java double, the same Java type as TARGET, and
     * starts at 0.00.
     */
    @Column(type = FieldTypeEnum.MONEY)
    private double T_ORD_VAL = 0.00;
    /**
     * The T_SAL_ fields follow the same quantity, item and value pattern as the T_ORD_ fields
     * above, as separate values.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int T_SAL_QTY = 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int T_SAL_ITEM = 0;
    /**
     * T_SAL_VAL, like T_ORD_VAL, is declared MONEY and held in a double.
     */
    @Column(type = FieldTypeEnum.MONEY)
    private double T_SAL_VAL = 0.00;
    /**
     * FLAG_KIRIM is a single-character string, empty until a setter stores a value.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 1)
    private String FLAG_KIRIM = "";
    /**
     * KM_START and KM_END are 50-character strings, not numbers, so a caller must parse them
     * before computing any difference between them.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 50)
    private String KM_START = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 50)
    private String KM_END = "";
    /**
     * TIMEGO, TIMEDISTRI and TIMEBACK are 20-character strings, the same width as VST_DATE.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 20)
    private String TIMEGO = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 20)
    private String TIMEDISTRI = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 20)
    private String TIMEBACK = "";
    /**
     * IDLE_COUNT, T_NOO and T_IRADIUS are further int counters starting at 0.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int IDLE_COUNT = 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int T_NOO = 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int T_IRADIUS = 0;

    public String getBID() {
        return BID;
    }

    public String getBNAME() {
        return BNAME;
    }

    public String getEID() {
        return EID;
    }

    public String getENAME() {
        return ENAME;
    }

    public String getFLAG_KIRIM() {
        return FLAG_KIRIM;
    }

    public int getIDLE_COUNT() {
        return IDLE_COUNT;
    }

    public String getKM_END() {
        return KM_END;
    }

    public String getKM_START() {
        return KM_START;
    }

    public String getMUID() {
        return MUID;
    }

    public String getMUNAME() {
        return MUNAME;
    }

    public String getRID() {
        return RID;
    }

    public String getRNAME() {
        return RNAME;
    }

    public double getTARGET() {
        return TARGET;
    }

    public int getTARGET_ITEM() {
        return TARGET_ITEM;
    }

    public String getTEAM() {
        return TEAM;
    }

    public String getTEAMNAME() {
        return TEAMNAME;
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

    public int getT_CALL() {
        return T_CALL;
    }

    public int getT_CALL_NPLAN() {
        return T_CALL_NPLAN;
    }

    public int getT_CALL_PLAN() {
        return T_CALL_PLAN;
    }

    public int getT_EC() {
        return T_EC;
    }

    public int getT_EC_NPLAN() {
        return T_EC_NPLAN;
    }

    public int getT_EC_PLAN() {
        return T_EC_PLAN;
    }

    public int getT_IRADIUS() {
        return T_IRADIUS;
    }

    public int getT_NOO() {
        return T_NOO;
    }

    public int getT_ORD_ITEM() {
        return T_ORD_ITEM;
    }

    public int getT_ORD_QTY() {
        return T_ORD_QTY;
    }

    public double getT_ORD_VAL() {
        return T_ORD_VAL;
    }

    public int getT_PLAN() {
        return T_PLAN;
    }

    public int getT_SAL_ITEM() {
        return T_SAL_ITEM;
    }

    public int getT_SAL_QTY() {
        return T_SAL_QTY;
    }

    public double getT_SAL_VAL() {
        return T_SAL_VAL;
    }

    public String getVST_DATE() {
        return VST_DATE;
    }

    public void setBID(String BID) {
        this.BID = BID;
    }

    public void setBNAME(String BNAME) {
        this.BNAME = BNAME;
    }

    public void setEID(String EID) {
        this.EID = EID;
    }

    public void setENAME(String ENAME) {
        this.ENAME = ENAME;
    }

    public void setFLAG_KIRIM(String FLAG_KIRIM) {
        this.FLAG_KIRIM = FLAG_KIRIM;
    }

    public void setIDLE_COUNT(int IDLE_COUNT) {
        this.IDLE_COUNT = IDLE_COUNT;
    }

    public void setKM_END(String KM_END) {
        this.KM_END = KM_END;
    }

    public void setKM_START(String KM_START) {
        this.KM_START = KM_START;
    }

    public void setMUID(String MUID) {
        this.MUID = MUID;
    }

    public void setMUNAME(String MUNAME) {
        this.MUNAME = MUNAME;
    }

    public void setRID(String RID) {
        this.RID = RID;
    }

    public void setRNAME(String RNAME) {
        this.RNAME = RNAME;
    }

    public void setTARGET(double TARGET) {
        this.TARGET = TARGET;
    }

    public void setTARGET_ITEM(int TARGET_ITEM) {
        this.TARGET_ITEM = TARGET_ITEM;
    }

    public void setTEAM(String TEAM) {
        this.TEAM = TEAM;
    }

    public void setTEAMNAME(String TEAMNAME) {
        this.TEAMNAME = TEAMNAME;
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

    /**
     * The T_ setters take lower-case-prefixed parameters such as t_CALL, so the bare assignment
     * needs no this. qualifier. The T_IRADIUS and T_NOO setters use this. and behave the same.
     */
    public void setT_CALL(int t_CALL) {
        T_CALL = t_CALL;
    }

    public void setT_CALL_NPLAN(int t_CALL_NPLAN) {
        T_CALL_NPLAN = t_CALL_NPLAN;
    }

    public void setT_CALL_PLAN(int t_CALL_PLAN) {
        T_CALL_PLAN = t_CALL_PLAN;
    }

    public void setT_EC(int t_EC) {
        T_EC = t_EC;
    }

    public void setT_EC_NPLAN(int t_EC_NPLAN) {
        T_EC_NPLAN = t_EC_NPLAN;
    }

    public void setT_EC_PLAN(int t_EC_PLAN) {
        T_EC_PLAN = t_EC_PLAN;
    }

    public void setT_IRADIUS(int t_IRADIUS) {
        this.T_IRADIUS = t_IRADIUS;
    }

    public void setT_NOO(int t_NOO) {
        this.T_NOO = t_NOO;
    }

    public void setT_ORD_ITEM(int t_ORD_ITEM) {
        T_ORD_ITEM = t_ORD_ITEM;
    }

    public void setT_ORD_QTY(int t_ORD_QTY) {
        T_ORD_QTY = t_ORD_QTY;
    }

    public void setT_ORD_VAL(double t_ORD_VAL) {
        T_ORD_VAL = t_ORD_VAL;
    }

    public void setT_PLAN(int t_PLAN) {
        T_PLAN = t_PLAN;
    }

    public void setT_SAL_ITEM(int t_SAL_ITEM) {
        T_SAL_ITEM = t_SAL_ITEM;
    }

    public void setT_SAL_QTY(int t_SAL_QTY) {
        T_SAL_QTY = t_SAL_QTY;
    }

    public void setT_SAL_VAL(double t_SAL_VAL) {
        T_SAL_VAL = t_SAL_VAL;
    }

    public void setVST_DATE(String VST_DATE) {
        this.VST_DATE = VST_DATE;
    }
}
