package com.solbetra.mbslibraryv2.jsonobject;

/**
 * One order line that earned a header (whole-order) discount, as the server returns it in
 * DiscountHeaderDataResponseJsonObject.ORDER.
 */
public class DiscountHeaderDataOrderResponseJsonObject {

    private String PCODE = "";

    public String getPCODE() {
        return PCODE;
    }
}
