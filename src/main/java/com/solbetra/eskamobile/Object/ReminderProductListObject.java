/*
 * Holds eight string values for one row: a PCODE, its PCODENAME and six flag strings. All start
 * empty and the setters store them exactly as given, so the flags are free text rather than
 * booleans. Any test on their content happens in the caller.
 */
package com.solbetra.eskamobile.Object;

public class ReminderProductListObject {
    private String PCODE = "";
    private String PCODENAME = "";
    /**
     * FLAG is kept apart from the five named flags below it, and nothing in this class ties its
     * value to theirs.
     */
    private String FLAG = "";
    private String FLAGPROMO = "";
    private String FLAGDISC = "";
    private String FLAGNEW = "";
    private String FLAGMSS = "";
    private String FLAGFOCUS = "";

    public String getFLAG() {
        return FLAG;
    }

    public String getFLAGDISC() {
        return FLAGDISC;
    }

    public String getFLAGFOCUS() {
        return FLAGFOCUS;
    }

    public String getFLAGMSS() {
        return FLAGMSS;
    }

    public String getFLAGNEW() {
        return FLAGNEW;
    }

    public String getFLAGPROMO() {
        return FLAGPROMO;
    }

    public String getPCODE() {
        return PCODE;
    }

    public String getPCODENAME() {
        return PCODENAME;
    }

    public void setFLAG(String FLAG) {
        this.FLAG = FLAG;
    }

    public void setFLAGDISC(String FLAGDISC) {
        this.FLAGDISC = FLAGDISC;
    }

    public void setFLAGFOCUS(String FLAGFOCUS) {
        this.FLAGFOCUS = FLAGFOCUS;
    }

    public void setFLAGMSS(String FLAGMSS) {
        this.FLAGMSS = FLAGMSS;
    }

    public void setFLAGNEW(String FLAGNEW) {
        this.FLAGNEW = FLAGNEW;
    }

    public void setFLAGPROMO(String FLAGPROMO) {
        this.FLAGPROMO = FLAGPROMO;
    }

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    public void setPCODENAME(String PCODENAME) {
        this.PCODENAME = PCODENAME;
    }
}
