package com.solbetra.eskamobile.Object;

/**
 * One customer of the sales progress report (FCustmstDAOImpl.readReportCustomerAchievement):
 * FCUSTMST's last sale and average order, the FRUTE flag ("R" = on route) with its weeks M1..M4
 * and days H1..H7 ("Y" = visited that week/day), and the next visit date the adapter works out.
 */
public class SalesProgressObject {
    private String CUSTNO = "", CUSTNAME = "", LASTDATETRS = "", PHOTO = "", FLAG = "", NEXTVISITDATE = "";
    private double LSALES = 0, RPP = 0;
    private String M1 = "", M2 = "", M3 = "", M4 = "";
    private String H1 = "", H2 = "", H3 = "", H4 = "", H5 = "", H6 = "", H7 = "";

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getCUSTNAME() {
        return CUSTNAME;
    }

    public String getLASTDATETRS() {
        return LASTDATETRS;
    }

    public double getLSALES() {
        return LSALES;
    }

    public double getRPP() {
        return RPP;
    }

    public String getPHOTO() {
        return PHOTO;
    }

    public String getFLAG() {
        return FLAG;
    }

    public String getNEXTVISITDATE() {
        return NEXTVISITDATE;
    }

    public void setNEXTVISITDATE(String NEXTVISITDATE) {
        this.NEXTVISITDATE = NEXTVISITDATE;
    }

    public String getM1() {
        return M1;
    }

    public String getM2() {
        return M2;
    }

    public String getM3() {
        return M3;
    }

    public String getM4() {
        return M4;
    }

    public String getH1() {
        return H1;
    }

    public String getH2() {
        return H2;
    }

    public String getH3() {
        return H3;
    }

    public String getH4() {
        return H4;
    }

    public String getH5() {
        return H5;
    }

    public String getH6() {
        return H6;
    }

    public String getH7() {
        return H7;
    }
}
