package com.solbetra.eskamobile.Object;

/**
 * One customer row of a pick list, filled by column name from FCUSTMST (CUSTNO, CUSTNAME, PHOTO)
 * or FSALESMAN_TRX_TMP, which adds the route weeks M1..M4 and days H1..H7.
 */
public class CustomerListObject {
    private String CUSTNO = "", CUSTNAME = "", PHOTO = "";
    private String M1 = "", M2 = "", M3 = "", M4 = "";
    private String H1 = "", H2 = "", H3 = "", H4 = "", H5 = "", H6 = "", H7 = "";

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getCUSTNAME() {
        return CUSTNAME;
    }

    public String getPHOTO() {
        return PHOTO;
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
