/*
 * Holds one customer entry for a joint visit list: a customer number, a customer name, a photo
 * string and a flag, all strings starting empty and only stored and returned by the accessors.
 */
package com.solbetra.eskamobile.Object;

public class JointVisitAddListObject {
    private String CUSTNO = "",CUSTNAME = "",PHOTO = "",FLAG = "";

    public String getCUSTNAME() {
        return CUSTNAME;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getFLAG() {
        return FLAG;
    }

    public String getPHOTO() {
        return PHOTO;
    }

    public void setCUSTNAME(String CUSTNAME) {
        this.CUSTNAME = CUSTNAME;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setFLAG(String FLAG) {
        this.FLAG = FLAG;
    }

    public void setPHOTO(String PHOTO) {
        this.PHOTO = PHOTO;
    }
}
