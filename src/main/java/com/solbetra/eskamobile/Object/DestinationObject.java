/*
 * Carries one customer destination entry as a mutable bean whose getters and setters pass values
 * in and out with no checks or conversions.
 */
package com.solbetra.eskamobile.Object;

public class DestinationObject {
    private String CUSTNO = "";
    private String CUSTNAME = "";
    private String CUSTADD1 = "";
    /**
     * LA and LG are held as text while JARAK is a double, and nothing links them. The class never
     * derives JARAK from LA and LG, and setting any one of them leaves the others unchanged.
     */
    private String LA = "";
    private String LG = "";
    private double JARAK = 0;
    /**
     * ST_VISIT is free text; any string, including an empty one, is stored as given.
     */
    private String ST_VISIT = "";

    public String getCUSTADD1() {
        return CUSTADD1;
    }

    public String getCUSTNAME() {
        return CUSTNAME;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public double getJARAK() {
        return JARAK;
    }

    public String getLA() {
        return LA;
    }

    public String getLG() {
        return LG;
    }

    public String getST_VISIT() {
        return ST_VISIT;
    }

    public void setCUSTADD1(String CUSTADD1) {
        this.CUSTADD1 = CUSTADD1;
    }

    public void setCUSTNAME(String CUSTNAME) {
        this.CUSTNAME = CUSTNAME;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setJARAK(double JARAK) {
        this.JARAK = JARAK;
    }

    public void setLA(String LA) {
        this.LA = LA;
    }

    public void setLG(String LG) {
        this.LG = LG;
    }

    public void setST_VISIT(String ST_VISIT) {
        this.ST_VISIT = ST_VISIT;
    }
}
