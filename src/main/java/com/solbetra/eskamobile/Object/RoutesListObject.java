/*
 * Holds twenty-six independent values for one entry, read and written through plain accessors:
 * string codes, names, flags and dates alongside int and double figures. Every field starts at an
 * empty string or 0, and setters store what they receive without checks. An object can therefore
 * be filled in any order, and a partly filled one simply keeps the defaults. No figure is derived
 * from another: TARGET, ACTUAL, TORDER and the other totals each hold exactly what a caller set.
 */
package com.solbetra.eskamobile.Object;

public class RoutesListObject {
    private String NORUTE = "";
    private String NORUTEGENERATE = "";
    private String CUSTNO = "";
    private String CUSTNAME = "";
    private String FLAG = "";
    private String ST_VISIT = "";
    /**
     * OVERDUE is an int, so a fractional value held by a caller must be rounded or cast before it
     * is passed to setOVERDUE.
     */
    private int OVERDUE = 0;
    /**
     * TODAY_TARGET is a double here but an int in ProfileCustomerObject. Moving a value from this
     * class to that one needs a cast that drops any fraction, so 12.7 becomes 12.
     */
    private double TODAY_TARGET = 0;
    private double RPP = 0;
    private double LSALES = 0;
    /**
     * LASTDATETRS is raw text in whatever format the caller stored; nothing here parses or checks
     * it.
     */
    private String LASTDATETRS = "";
    private String PHOTO = "";
    /**
     * TODAY_TARGET_QTY, RPP_QTY and LASTORDERQTY are ints while TODAY_TARGET and RPP are doubles.
     * Each pair is stored and set separately.
     */
    private int TODAY_TARGET_QTY = 0;
    private int RPP_QTY = 0;
    private int LASTORDERQTY = 0;
    private String TAG = "";
    /**
     * CUSTNONOTVISIT is a separate string from CUSTNO, and changing one leaves the other as it
     * was.
     */
    private String CUSTNONOTVISIT = "";
    private String TTL = "";
    private String NFC_CODE = "";
    private String JAM_BUKAINT = "";
    private String ONEID = "";
    /**
     * TARGET and ACTUAL are stored side by side, but nothing here compares them or computes a
     * ratio. A caller dividing ACTUAL by TARGET gets Infinity, or NaN when both are 0, while
     * TARGET still holds its 0 default.
     */
    private double TARGET = 0;
    private double ACTUAL = 0;
    private String LEGEND_CUST = "";
    /**
     * FLAG_BLACKLIST is plain text, so an unset entry reads as an empty string rather than as
     * false.
     */
    private String FLAG_BLACKLIST = "";
    private double TORDER = 0;

    public double getACTUAL() {
        return ACTUAL;
    }

    public String getCUSTNAME() {
        return CUSTNAME;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getCUSTNONOTVISIT() {
        return CUSTNONOTVISIT;
    }

    public String getFLAG() {
        return FLAG;
    }

    public String getFLAG_BLACKLIST() {
        return FLAG_BLACKLIST;
    }

    public String getJAM_BUKAINT() {
        return JAM_BUKAINT;
    }

    public String getLASTDATETRS() {
        return LASTDATETRS;
    }

    public int getLASTORDERQTY() {
        return LASTORDERQTY;
    }

    public String getLEGEND_CUST() {
        return LEGEND_CUST;
    }

    public double getLSALES() {
        return LSALES;
    }

    public String getNFC_CODE() {
        return NFC_CODE;
    }

    public String getNORUTE() {
        return NORUTE;
    }

    public String getNORUTEGENERATE() {
        return NORUTEGENERATE;
    }

    public String getONEID() {
        return ONEID;
    }

    public int getOVERDUE() {
        return OVERDUE;
    }

    public String getPHOTO() {
        return PHOTO;
    }

    public double getRPP() {
        return RPP;
    }

    public int getRPP_QTY() {
        return RPP_QTY;
    }

    public String getST_VISIT() {
        return ST_VISIT;
    }

    public String getTAG() {
        return TAG;
    }

    public double getTARGET() {
        return TARGET;
    }

    public double getTODAY_TARGET() {
        return TODAY_TARGET;
    }

    public int getTODAY_TARGET_QTY() {
        return TODAY_TARGET_QTY;
    }

    public double getTORDER() {
        return TORDER;
    }

    public String getTTL() {
        return TTL;
    }

    public void setACTUAL(double ACTUAL) {
        this.ACTUAL = ACTUAL;
    }

    public void setCUSTNAME(String CUSTNAME) {
        this.CUSTNAME = CUSTNAME;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setCUSTNONOTVISIT(String CUSTNONOTVISIT) {
        this.CUSTNONOTVISIT = CUSTNONOTVISIT;
    }

    public void setFLAG(String FLAG) {
        this.FLAG = FLAG;
    }

    public void setFLAG_BLACKLIST(String FLAG_BLACKLIST) {
        this.FLAG_BLACKLIST = FLAG_BLACKLIST;
    }

    public void setJAM_BUKAINT(String JAM_BUKAINT) {
        this.JAM_BUKAINT = JAM_BUKAINT;
    }

    public void setLASTDATETRS(String LASTDATETRS) {
        this.LASTDATETRS = LASTDATETRS;
    }

    public void setLASTORDERQTY(int LASTORDERQTY) {
        this.LASTORDERQTY = LASTORDERQTY;
    }

    public void setLEGEND_CUST(String LEGEND_CUST) {
        this.LEGEND_CUST = LEGEND_CUST;
    }

    public void setLSALES(double LSALES) {
        this.LSALES = LSALES;
    }

    public void setNFC_CODE(String NFC_CODE) {
        this.NFC_CODE = NFC_CODE;
    }

    public void setNORUTE(String NORUTE) {
        this.NORUTE = NORUTE;
    }

    public void setNORUTEGENERATE(String NORUTEGENERATE) {
        this.NORUTEGENERATE = NORUTEGENERATE;
    }

    public void setONEID(String ONEID) {
        this.ONEID = ONEID;
    }

    public void setOVERDUE(int OVERDUE) {
        this.OVERDUE = OVERDUE;
    }

    public void setPHOTO(String PHOTO) {
        this.PHOTO = PHOTO;
    }

    public void setRPP(double RPP) {
        this.RPP = RPP;
    }

    public void setRPP_QTY(int RPP_QTY) {
        this.RPP_QTY = RPP_QTY;
    }

    public void setST_VISIT(String ST_VISIT) {
        this.ST_VISIT = ST_VISIT;
    }

    public void setTAG(String TAG) {
        this.TAG = TAG;
    }

    public void setTARGET(double TARGET) {
        this.TARGET = TARGET;
    }

    public void setTODAY_TARGET(double TODAY_TARGET) {
        this.TODAY_TARGET = TODAY_TARGET;
    }

    public void setTODAY_TARGET_QTY(int TODAY_TARGET_QTY) {
        this.TODAY_TARGET_QTY = TODAY_TARGET_QTY;
    }

    public void setTORDER(double TORDER) {
        this.TORDER = TORDER;
    }

    public void setTTL(String TTL) {
        this.TTL = TTL;
    }
}
