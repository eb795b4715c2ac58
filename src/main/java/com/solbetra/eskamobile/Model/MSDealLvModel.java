package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

/**
 * Row of table M_SDEAL_LV in ESKA.db. The fields default to "" or 0, so no field is null until a
 * setter puts a null there.
 */
@Database(name = "ESKA.db")
@Table(name = "M_SDEAL_LV")
public class MSDealLvModel {

    /**
     * LV_ID is the only primary key. It defaults to 0, so an instance whose id was never set
     * carries key 0.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 30, primaryKey = true)
    private int LV_ID = 0;

    @Column(type = FieldTypeEnum.NVARCHAR, length = 50)
    private String LV_DESC = "";

    /**
     * DBASE is declared one character wide, and nothing here checks what it holds.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 1)
    private String DBASE = "";

    /**
     * CDATE and MDATE are text of at most 10 characters. CBY and MBY are both 30 wide here,
     * whereas M_SDEAL_H allows 40 for MBY.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String CDATE = "";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 30)
    private String CBY = "";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String MDATE = "";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 30)
    private String MBY = "";

    /**
     * @return The LV_ID
     */
    public int getLV_ID() {
        return LV_ID;
    }

    /**
     * @param LV_ID The LV_ID
     */
    public void setLV_ID(int LV_ID) {
        this.LV_ID = LV_ID;
    }

    /**
     * @return The LV_DESC
     */
    public String getLV_DESC() {
        return LV_DESC;
    }

    /**
     * @param LV_DESC The LV_DESC
     */
    public void setLV_DESC(String LV_DESC) {
        // Stored as given: a description longer than 50 characters, or a null, is not rejected
        // here.
        this.LV_DESC = LV_DESC;
    }

    /**
     * @return The DBASE
     */
    public String getDBASE() {
        return DBASE;
    }

    /**
     * @param DBASE The DBASE
     */
    public void setDBASE(String DBASE) {
        this.DBASE = DBASE;
    }

    /**
     * @return The CDATE
     */
    public String getCDATE() {
        return CDATE;
    }

    /**
     * @param CDATE The CDATE
     */
    public void setCDATE(String CDATE) {
        this.CDATE = CDATE;
    }

    /**
     * @return The CBY
     */
    public String getCBY() {
        return CBY;
    }

    /**
     * @param CBY The CBY
     */
    public void setCBY(String CBY) {
        this.CBY = CBY;
    }

    /**
     * @return The MDATE
     */
    public String getMDATE() {
        return MDATE;
    }

    /**
     * @param MDATE The MDATE
     */
    public void setMDATE(String MDATE) {
        this.MDATE = MDATE;
    }

    /**
     * @return The MBY
     */
    public String getMBY() {
        return MBY;
    }

    /**
     * @param MBY The MBY
     */
    public void setMBY(String MBY) {
        this.MBY = MBY;
    }
}
