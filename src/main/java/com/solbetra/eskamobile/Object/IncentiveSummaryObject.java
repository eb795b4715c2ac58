/*
 * Pairs an incentive amount, a double starting at 0, with a period id and a period label, both
 * strings starting empty; the accessors only store and return them.
 */
package com.solbetra.eskamobile.Object;

public class IncentiveSummaryObject {
    private double INSENTIVE = 0;
    private String ID_PERIOD = "";
    private String PERIOD = "";

    public String getID_PERIOD() {
        return ID_PERIOD;
    }

    public double getINSENTIVE() {
        return INSENTIVE;
    }

    public String getPERIOD() {
        return PERIOD;
    }

    public void setID_PERIOD(String ID_PERIOD) {
        this.ID_PERIOD = ID_PERIOD;
    }

    public void setINSENTIVE(double INSENTIVE) {
        this.INSENTIVE = INSENTIVE;
    }

    public void setPERIOD(String PERIOD) {
        this.PERIOD = PERIOD;
    }

}
