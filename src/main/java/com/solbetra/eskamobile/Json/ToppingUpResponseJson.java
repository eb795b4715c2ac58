/*
 * Holder pairing one FOrderHModel with a separate ORDERDATE string, both set and read through
 * plain accessors.
 */
package com.solbetra.eskamobile.Json;

import com.solbetra.eskamobile.Model.FOrderHModel;

public class ToppingUpResponseJson {
    private FOrderHModel FORDERH = new FOrderHModel();
    private String ORDERDATE = "";

    /**
     * Returns the live model object, not a copy.
     */
    public FOrderHModel getFORDERH() {
        return FORDERH;
    }

    public String getORDERDATE() {
        return ORDERDATE;
    }

    public void setFORDERH(FOrderHModel FORDERH) {
        this.FORDERH = FORDERH;
    }

    public void setORDERDATE(String ORDERDATE) {
        this.ORDERDATE = ORDERDATE;
    }
}
