package com.solbetra.eskamobile.Object;

/**
 * An order a customer may refer to, read by readReferenceOrder from FORDER_H, FJUAL_H,
 * FDISPLAY_PRLIN or FDISTRIBUSI_PRLIN (ORDERNO, CUSTNO, STATUS_APPR).
 */
public class OrderObject {
    private String ORDERNO = "", CUSTNO = "", STATUS_APPR = "";

    public String getORDERNO() {
        return ORDERNO;
    }
}
