/*
 * Holds twenty-one values for one row and offers groupSeq, which numbers a row within a
 * consecutive run of rows sharing both SD_ID and LV_ID. The accessors store and return fields
 * unchanged, with numbers defaulting to 0 and strings to empty. groupSeq reads only getLV_ID and
 * getSD_ID. Because it compares only neighbouring rows, the numbering spans a whole group only if
 * the list already keeps that group's rows next to each other.
 */
package com.solbetra.eskamobile.Object;

import java.util.List;

public class SDealDetailObject {
    private int LV_ID = 0;
    private String SD_ID = "";
    private String SDESC = "";
    private String LDESC = "";
    private String FL_RM = "";
    /**
     * MIN_BUY, MAX_BUY and MUL_BUY are independent doubles; nothing here checks that MIN_BUY does
     * not exceed MAX_BUY.
     */
    private double MIN_BUY = 0;
    private double MAX_BUY = 0;
    private double MUL_BUY = 0;
    private String FL_UOM = "";
    private int UOM_BASE = 0;
    private double SD_PCT = 0;
    private String SD_TP = "";
    private double SD_VAL = 0;
    private double SD_BQTY = 0;
    private String PCODE_BONUS = "";
    private String PCODENAME_BONUS = "";
    private String UOM_BONUS = "";
    private String DETAIL = "";
    private String ALL_PRD_PCODE = "";
    private String DRULE = "";
    private String REL_ID = "";

    public String getALL_PRD_PCODE() {
        return ALL_PRD_PCODE;
    }

    public String getDETAIL() {
        return DETAIL;
    }

    public String getDRULE() {
        return DRULE;
    }

    public String getFL_RM() {
        return FL_RM;
    }

    public String getFL_UOM() {
        return FL_UOM;
    }

    public String getLDESC() {
        return LDESC;
    }

    public int getLV_ID() {
        return LV_ID;
    }

    public double getMAX_BUY() {
        return MAX_BUY;
    }

    public double getMIN_BUY() {
        return MIN_BUY;
    }

    public double getMUL_BUY() {
        return MUL_BUY;
    }

    public String getPCODENAME_BONUS() {
        return PCODENAME_BONUS;
    }

    public String getPCODE_BONUS() {
        return PCODE_BONUS;
    }

    public String getREL_ID() {
        return REL_ID;
    }

    public String getSDESC() {
        return SDESC;
    }

    public double getSD_BQTY() {
        return SD_BQTY;
    }

    public String getSD_ID() {
        return SD_ID;
    }

    public double getSD_PCT() {
        return SD_PCT;
    }

    public String getSD_TP() {
        return SD_TP;
    }

    public double getSD_VAL() {
        return SD_VAL;
    }

    public int getUOM_BASE() {
        return UOM_BASE;
    }

    public String getUOM_BONUS() {
        return UOM_BONUS;
    }

    public void setALL_PRD_PCODE(String ALL_PRD_PCODE) {
        this.ALL_PRD_PCODE = ALL_PRD_PCODE;
    }

    public void setDETAIL(String DETAIL) {
        this.DETAIL = DETAIL;
    }

    public void setDRULE(String DRULE) {
        this.DRULE = DRULE;
    }

    public void setFL_RM(String FL_RM) {
        this.FL_RM = FL_RM;
    }

    public void setFL_UOM(String FL_UOM) {
        this.FL_UOM = FL_UOM;
    }

    public void setLDESC(String LDESC) {
        this.LDESC = LDESC;
    }

    public void setLV_ID(int LV_ID) {
        this.LV_ID = LV_ID;
    }

    public void setMAX_BUY(double MAX_BUY) {
        this.MAX_BUY = MAX_BUY;
    }

    public void setMIN_BUY(double MIN_BUY) {
        this.MIN_BUY = MIN_BUY;
    }

    public void setMUL_BUY(double MUL_BUY) {
        this.MUL_BUY = MUL_BUY;
    }

    public void setPCODENAME_BONUS(String PCODENAME_BONUS) {
        this.PCODENAME_BONUS = PCODENAME_BONUS;
    }

    public void setPCODE_BONUS(String PCODE_BONUS) {
        this.PCODE_BONUS = PCODE_BONUS;
    }

    public void setREL_ID(String REL_ID) {
        this.REL_ID = REL_ID;
    }

    public void setSDESC(String SDESC) {
        this.SDESC = SDESC;
    }

    public void setSD_BQTY(double SD_BQTY) {
        this.SD_BQTY = SD_BQTY;
    }

    public void setSD_ID(String SD_ID) {
        this.SD_ID = SD_ID;
    }

    public void setSD_PCT(double SD_PCT) {
        this.SD_PCT = SD_PCT;
    }

    public void setSD_TP(String SD_TP) {
        this.SD_TP = SD_TP;
    }

    public void setSD_VAL(double SD_VAL) {
        this.SD_VAL = SD_VAL;
    }

    public void setUOM_BASE(int UOM_BASE) {
        this.UOM_BASE = UOM_BASE;
    }

    public void setUOM_BONUS(String UOM_BONUS) {
        this.UOM_BONUS = UOM_BONUS;
    }

    /**
     * The 1-based place of the row at position within its group, the run of rows with the same
     * SD_ID and LV_ID that it ends.
     */
    public static int groupSeq(List<SDealDetailObject> objects, int position) {
        // Starts at 1 because the row at position is itself the first member counted in its run.
        int count = 1;
        // Walks backwards while the previous row matches on both keys, stopping at index 0 or at
        // the first mismatch, so matching rows beyond a break are not counted. With keys
        // (1,A),(1,A),(2,A),(2,A),(2,A), position 4 gives 3 and position 2 gives 1. At position 0
        // the loop never reads the list, so it returns 1 even for an empty list; any other
        // position must be a valid index.
        while (position > 0 && objects.get(position - 1).getLV_ID() == objects.get(position).getLV_ID()
                && objects.get(position - 1).getSD_ID().contentEquals(objects.get(position).getSD_ID())) {
            count++;
            // Decrementing position changes only the method's own copy of the argument, so the
            // caller's index stays as it was.
            position--;
        }
        // The result always lies between 1 and position + 1.
        return count;
    }
}
