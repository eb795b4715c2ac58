/*
 * Holds two strings, SLSNO and NOSEQDN, each defaulting to empty; GetDnKgResponseJson keeps these
 * in its fparam list.
 */
package com.solbetra.eskamobile.Json;

public class GetDnKgFParamResponseJson {
    private String SLSNO = "";
    private String NOSEQDN = "";

    public String getNOSEQDN() {
        return NOSEQDN;
    }

    public String getSLSNO() {
        return SLSNO;
    }

    public void setNOSEQDN(String NOSEQDN) {
        this.NOSEQDN = NOSEQDN;
    }

    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }
}
