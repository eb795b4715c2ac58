/*
 * Holds a salesman number, a salesman name and a TGL value, all as strings starting empty, so any
 * parsing of TGL is left to the caller.
 */
package com.solbetra.eskamobile.Object;

public class JointVisitObject {
    private String SLSNO = "", SLSNAME = "", TGL = "";

    public String getSLSNAME() {
        return SLSNAME;
    }

    public String getSLSNO() {
        return SLSNO;
    }

    public String getTGL() {
        return TGL;
    }

    public void setSLSNAME(String SLSNAME) {
        this.SLSNAME = SLSNAME;
    }

    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }

    public void setTGL(String TGL) {
        this.TGL = TGL;
    }
}
