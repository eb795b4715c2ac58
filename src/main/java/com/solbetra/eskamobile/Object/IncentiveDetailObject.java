/*
 * Carries two parallel groups of incentive detail, suffixed 1 and 2, each with a category id,
 * detail text, a description and a numeric value; the class holds the values only and computes
 * nothing from them.
 */
package com.solbetra.eskamobile.Object;

public class IncentiveDetailObject {
    /**
     * The string fields start empty rather than null, so getters return "" until a setter stores
     * something else.
     */
    private String ID_KATEGORY1 = "";
    private String DETAIL1 = "";
    private String DESCRIPTION1 = "";
    /**
     * VALUE1 and VALUE2 are doubles starting at 0, so a row never filled in reads as zero, and
     * callers cannot tell it apart from a real zero.
     */
    private double VALUE1 = 0;
    private String ID_KATEGORY2 = "";
    private String DETAIL2 = "";
    private String DESCRIPTION2 = "";
    private double VALUE2 = 0;

    public String getDESCRIPTION1() {
        return DESCRIPTION1;
    }

    public String getDESCRIPTION2() {
        return DESCRIPTION2;
    }

    public String getDETAIL1() {
        return DETAIL1;
    }

    public String getDETAIL2() {
        return DETAIL2;
    }

    public String getID_KATEGORY1() {
        return ID_KATEGORY1;
    }

    public String getID_KATEGORY2() {
        return ID_KATEGORY2;
    }

    public double getVALUE1() {
        return VALUE1;
    }

    public double getVALUE2() {
        return VALUE2;
    }

    public void setDESCRIPTION1(String DESCRIPTION1) {
        this.DESCRIPTION1 = DESCRIPTION1;
    }

    public void setDESCRIPTION2(String DESCRIPTION2) {
        this.DESCRIPTION2 = DESCRIPTION2;
    }

    public void setDETAIL1(String DETAIL1) {
        this.DETAIL1 = DETAIL1;
    }

    public void setDETAIL2(String DETAIL2) {
        this.DETAIL2 = DETAIL2;
    }

    public void setID_KATEGORY1(String ID_KATEGORY1) {
        this.ID_KATEGORY1 = ID_KATEGORY1;
    }

    public void setID_KATEGORY2(String ID_KATEGORY2) {
        this.ID_KATEGORY2 = ID_KATEGORY2;
    }

    public void setVALUE1(double VALUE1) {
        this.VALUE1 = VALUE1;
    }

    public void setVALUE2(double VALUE2) {
        this.VALUE2 = VALUE2;
    }
}
