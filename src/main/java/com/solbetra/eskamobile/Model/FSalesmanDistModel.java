/*
 * Holds one row of the FSALESMAN_DIST table as a plain bean, keyed by SLSNO. Each of its
 * twenty-one String fields is an NVARCHAR column, and its @Column annotation gives that column's
 * length and type. The @Database name is the same one used by FSalesmanModel and
 * FSalesmanTokenModel. Every field starts as an empty string, so a new instance returns "" from
 * each getter until a setter runs. The accessors only read and write fields and check nothing, so
 * nothing in this class enforces the declared lengths.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FSALESMAN_DIST")
public class FSalesmanDistModel {
    /**
     * SLSNO is the only field flagged primaryKey, so it alone identifies a row. Its declared
     * length is 20, while SLSNO in FSalesmanModel is declared with 18.
     */
    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String SLSNO = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String SLSNAME = "";
    @Column(length = 3, type = FieldTypeEnum.NVARCHAR)
    private String SLSTP = "";
    @Column(length = 25, type = FieldTypeEnum.NVARCHAR)
    private String CARAOPR = "";
    @Column(length = 25, type = FieldTypeEnum.NVARCHAR)
    private String TEAM = "";
    /**
     * TEAMNAME is declared with length 25 here, while the TEAMNAME column in FSalesmanModel is
     * declared with 50.
     */
    @Column(length = 25, type = FieldTypeEnum.NVARCHAR)
    private String TEAMNAME = "";
    @Column(length = 25, type = FieldTypeEnum.NVARCHAR)
    private String KG = "";
    /**
     * NAMAGUDANG has the widest declared length in this table, at 255, ten times the 25 of the
     * columns just above it.
     */
    @Column(length = 255, type = FieldTypeEnum.NVARCHAR)
    private String NAMAGUDANG = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String KODECABANG = "";
    /**
     * SLTP1 is a separate column from SLSTP above, and is declared with length 20 rather than 3.
     */
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String SLTP1 = "";
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String ATASAN_ID = "";
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String LVL = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String EMPLOYEE_ID = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String KODEREGION = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String KODEENTITY = "";
    /**
     * With a declared length of 1, FLAG_ACTIVE holds a single character.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_ACTIVE = "";
    /**
     * RAYON_ID and the four columns after it (ROUTE_TYPE, ROUTE_SUB_TYPE, DRIVER and VEHICLE_ID)
     * all share a declared length of 30.
     */
    @Column(length = 30, type = FieldTypeEnum.NVARCHAR)
    private String RAYON_ID = "";
    @Column(length = 30, type = FieldTypeEnum.NVARCHAR)
    private String ROUTE_TYPE = "";
    @Column(length = 30, type = FieldTypeEnum.NVARCHAR)
    private String ROUTE_SUB_TYPE = "";
    @Column(length = 30, type = FieldTypeEnum.NVARCHAR)
    private String DRIVER = "";
    @Column(length = 30, type = FieldTypeEnum.NVARCHAR)
    private String VEHICLE_ID = "";

    /**
     * Each getter returns the stored reference as it is. That value is "" unless a setter has
     * replaced it, or null if a setter was passed null.
     */
    public String getATASAN_ID() {
        return ATASAN_ID;
    }

    public String getCARAOPR() {
        return CARAOPR;
    }

    public String getDRIVER() {
        return DRIVER;
    }

    public String getEMPLOYEE_ID() {
        return EMPLOYEE_ID;
    }

    public String getFLAG_ACTIVE() {
        return FLAG_ACTIVE;
    }

    public String getKG() {
        return KG;
    }

    public String getKODECABANG() {
        return KODECABANG;
    }

    public String getKODEENTITY() {
        return KODEENTITY;
    }

    public String getKODEREGION() {
        return KODEREGION;
    }

    public String getLVL() {
        return LVL;
    }

    public String getNAMAGUDANG() {
        return NAMAGUDANG;
    }

    public String getRAYON_ID() {
        return RAYON_ID;
    }

    public String getROUTE_SUB_TYPE() {
        return ROUTE_SUB_TYPE;
    }

    public String getROUTE_TYPE() {
        return ROUTE_TYPE;
    }

    public String getSLSNAME() {
        return SLSNAME;
    }

    public String getSLSNO() {
        return SLSNO;
    }

    public String getSLSTP() {
        return SLSTP;
    }

    public String getSLTP1() {
        return SLTP1;
    }

    public String getTEAM() {
        return TEAM;
    }

    public String getTEAMNAME() {
        return TEAMNAME;
    }

    public String getVEHICLE_ID() {
        return VEHICLE_ID;
    }

    /**
     * Each setter stores its argument without trimming, length checking or null checking. Passing
     * null replaces the "" default, so the matching getter then returns null. A value longer than
     * the column's declared length is still kept in the field.
     */
    public void setATASAN_ID(String ATASAN_ID) {
        this.ATASAN_ID = ATASAN_ID;
    }

    public void setCARAOPR(String CARAOPR) {
        this.CARAOPR = CARAOPR;
    }

    public void setDRIVER(String DRIVER) {
        this.DRIVER = DRIVER;
    }

    public void setEMPLOYEE_ID(String EMPLOYEE_ID) {
        this.EMPLOYEE_ID = EMPLOYEE_ID;
    }

    public void setFLAG_ACTIVE(String FLAG_ACTIVE) {
        this.FLAG_ACTIVE = FLAG_ACTIVE;
    }

    public void setKG(String KG) {
        this.KG = KG;
    }

    public void setKODECABANG(String KODECABANG) {
        this.KODECABANG = KODECABANG;
    }

    public void setKODEENTITY(String KODEENTITY) {
        this.KODEENTITY = KODEENTITY;
    }

    public void setKODEREGION(String KODEREGION) {
        this.KODEREGION = KODEREGION;
    }

    public void setLVL(String LVL) {
        this.LVL = LVL;
    }

    public void setNAMAGUDANG(String NAMAGUDANG) {
        this.NAMAGUDANG = NAMAGUDANG;
    }

    public void setRAYON_ID(String RAYON_ID) {
        this.RAYON_ID = RAYON_ID;
    }

    public void setROUTE_SUB_TYPE(String ROUTE_SUB_TYPE) {
        this.ROUTE_SUB_TYPE = ROUTE_SUB_TYPE;
    }

    public void setROUTE_TYPE(String ROUTE_TYPE) {
        this.ROUTE_TYPE = ROUTE_TYPE;
    }

    public void setSLSNAME(String SLSNAME) {
        this.SLSNAME = SLSNAME;
    }

    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }

    public void setSLSTP(String SLSTP) {
        this.SLSTP = SLSTP;
    }

    public void setSLTP1(String SLTP1) {
        this.SLTP1 = SLTP1;
    }

    public void setTEAM(String TEAM) {
        this.TEAM = TEAM;
    }

    public void setTEAMNAME(String TEAMNAME) {
        this.TEAMNAME = TEAMNAME;
    }

    public void setVEHICLE_ID(String VEHICLE_ID) {
        this.VEHICLE_ID = VEHICLE_ID;
    }
}
