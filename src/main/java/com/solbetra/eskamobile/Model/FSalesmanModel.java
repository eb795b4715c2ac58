/*
 * Holds one row of the FSALESMAN table as a plain bean, keyed by SLSNO. Its eleven String fields
 * are NVARCHAR columns that start as empty strings. Their @Column annotations give each column's
 * length and type and flag SLSNO as the key.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FSALESMAN")
public class FSalesmanModel {
    /**
     * SLSNO is the primary key. Its declared length is 18, two less than the 20 declared for SLSNO
     * in FSalesmanDistModel and FSalesmanTokenModel.
     */
    @Column(length = 18, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String SLSNO = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String SLSNAME = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String RID = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String EID = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String DISTID = "";
    @Column(length = 25, type = FieldTypeEnum.NVARCHAR)
    private String TEAM = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String TEAMNAME = "";
    /**
     * LA and LG are declared as 50-character NVARCHAR strings rather than numeric columns. Any
     * arithmetic on them needs the text parsed first.
     */
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String LA = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String LG = "";
    /**
     * With a declared length of 1, STATUS_ONLINE holds a single character.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String STATUS_ONLINE = "";
    /**
     * TIME_LAST is kept as text of up to 20 characters rather than as a date type.
     */
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String TIME_LAST = "";

    /**
     * The getters return fields unchanged. A value is "" until it is set, or null if a setter was
     * given null.
     */
    public String getDISTID() {
        return DISTID;
    }

    public String getEID() {
        return EID;
    }

    public String getLA() {
        return LA;
    }

    public String getLG() {
        return LG;
    }

    public String getRID() {
        return RID;
    }

    public String getSLSNAME() {
        return SLSNAME;
    }

    public String getSLSNO() {
        return SLSNO;
    }

    public String getSTATUS_ONLINE() {
        return STATUS_ONLINE;
    }

    public String getTEAM() {
        return TEAM;
    }

    public String getTEAMNAME() {
        return TEAMNAME;
    }

    public String getTIME_LAST() {
        return TIME_LAST;
    }

    /**
     * The setters accept any string, including null or text longer than the declared length, and
     * store it without checks.
     */
    public void setDISTID(String DISTID) {
        this.DISTID = DISTID;
    }

    public void setEID(String EID) {
        this.EID = EID;
    }

    public void setLA(String LA) {
        this.LA = LA;
    }

    public void setLG(String LG) {
        this.LG = LG;
    }

    public void setRID(String RID) {
        this.RID = RID;
    }

    public void setSLSNAME(String SLSNAME) {
        this.SLSNAME = SLSNAME;
    }

    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }

    public void setSTATUS_ONLINE(String STATUS_ONLINE) {
        this.STATUS_ONLINE = STATUS_ONLINE;
    }

    public void setTEAM(String TEAM) {
        this.TEAM = TEAM;
    }

    public void setTEAMNAME(String TEAMNAME) {
        this.TEAMNAME = TEAMNAME;
    }

    public void setTIME_LAST(String TIME_LAST) {
        this.TIME_LAST = TIME_LAST;
    }
}
