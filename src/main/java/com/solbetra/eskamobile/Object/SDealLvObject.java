/*
 * Holds nine independent values for one row, using the same LV_ID, SD_ID and REL_ID names as
 * SDealDetailObject. Nothing here links the two classes or looks anything up. Fields default to 0
 * or empty and are stored unchanged by the setters.
 */
package com.solbetra.eskamobile.Object;

public class SDealLvObject {
    private int LV_ID = 0;
    private String REL_ID = "";
    private String SD_ID = "";
    private String MUSTGET_FLAG = "";
    private String DBASE = "";
    private String DISC_PRIORITY = "";
    /**
     * ROW_ID is an int distinct from LV_ID. Both default to 0, so an unset value cannot be told
     * apart from one set to 0.
     */
    private int ROW_ID = 0;
    /**
     * REMAINING_AMOUNT and NET_AMOUNT are separate doubles. Neither is computed from the other,
     * and neither changes when the other is set.
     */
    private double REMAINING_AMOUNT = 0;
    private double NET_AMOUNT = 0;

    public String getDBASE() {
        return DBASE;
    }

    public String getDISC_PRIORITY() {
        return DISC_PRIORITY;
    }

    public int getLV_ID() {
        return LV_ID;
    }

    public String getMUSTGET_FLAG() {
        return MUSTGET_FLAG;
    }

    public double getNET_AMOUNT() {
        return NET_AMOUNT;
    }

    public String getREL_ID() {
        return REL_ID;
    }

    public double getREMAINING_AMOUNT() {
        return REMAINING_AMOUNT;
    }

    public int getROW_ID() {
        return ROW_ID;
    }

    public String getSD_ID() {
        return SD_ID;
    }

    public void setDBASE(String DBASE) {
        this.DBASE = DBASE;
    }

    public void setDISC_PRIORITY(String DISC_PRIORITY) {
        this.DISC_PRIORITY = DISC_PRIORITY;
    }

    public void setLV_ID(int LV_ID) {
        this.LV_ID = LV_ID;
    }

    public void setMUSTGET_FLAG(String MUSTGET_FLAG) {
        this.MUSTGET_FLAG = MUSTGET_FLAG;
    }

    public void setNET_AMOUNT(double NET_AMOUNT) {
        this.NET_AMOUNT = NET_AMOUNT;
    }

    public void setREL_ID(String REL_ID) {
        this.REL_ID = REL_ID;
    }

    public void setREMAINING_AMOUNT(double REMAINING_AMOUNT) {
        this.REMAINING_AMOUNT = REMAINING_AMOUNT;
    }

    public void setROW_ID(int ROW_ID) {
        this.ROW_ID = ROW_ID;
    }

    public void setSD_ID(String SD_ID) {
        this.SD_ID = SD_ID;
    }
}
