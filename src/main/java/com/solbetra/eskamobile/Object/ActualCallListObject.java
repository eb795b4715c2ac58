/*
 * Plain holder for one entry of a call list: CUSTNO, CUSTNAME, STATUS, TIMEIN, TIMEOUT and IMAGE.
 * All six are strings that start empty.
 */
package com.solbetra.eskamobile.Object;

public class ActualCallListObject {
    private String CUSTNO = "";
    private String CUSTNAME = "";
    private String STATUS = "";
    /**
     * TIMEIN and TIMEOUT are stored as text, so no order between them is checked. An unset time
     * reads as an empty string, not null.
     */
    private String TIMEIN = "";
    private String TIMEOUT = "";
    private String IMAGE = "";

    public String getCUSTNAME() {
        return CUSTNAME;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getIMAGE() {
        return IMAGE;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public String getTIMEIN() {
        return TIMEIN;
    }

    public String getTIMEOUT() {
        return TIMEOUT;
    }

    public void setCUSTNAME(String custname) {
        CUSTNAME = custname;
    }

    public void setCUSTNO(String custno) {
        CUSTNO = custno;
    }

    public void setIMAGE(String image) {
        IMAGE = image;
    }

    public void setSTATUS(String status) {
        STATUS = status;
    }

    public void setTIMEIN(String timein) {
        TIMEIN = timein;
    }

    public void setTIMEOUT(String timeout) {
        TIMEOUT = timeout;
    }
}
