/*
 * Mutable holder for a header discount response made of two lists and an int total.
 */
package com.solbetra.mbslibraryv2.jsonobject;

import java.util.ArrayList;

public class DiscountHeaderDataResponseJsonObject {
    /**
     * Both lists start empty, not null; getters return the live lists and setters keep the given
     * list itself, so changes through either reference show here.
     */
    private ArrayList<DiscountHeaderDataOrderResponseJsonObject> ORDER = new ArrayList<>();
    /**
     * Set on its own, so nothing keeps it equal to DISKON_LIST's size.
     */
    private int TOTAL_DISKON = 0;
    private ArrayList<DiscountHeaderDataDiskonListResponseJsonObject> DISKON_LIST = new ArrayList<>();

    public ArrayList<DiscountHeaderDataDiskonListResponseJsonObject> getDISKON_LIST() {
        return DISKON_LIST;
    }

    public ArrayList<DiscountHeaderDataOrderResponseJsonObject> getORDER() {
        return ORDER;
    }

    public int getTOTAL_DISKON() {
        return TOTAL_DISKON;
    }

    public void setDISKON_LIST(ArrayList<DiscountHeaderDataDiskonListResponseJsonObject> DISKON_LIST) {
        this.DISKON_LIST = DISKON_LIST;
    }

    public void setORDER(ArrayList<DiscountHeaderDataOrderResponseJsonObject> ORDER) {
        this.ORDER = ORDER;
    }

    public void setTOTAL_DISKON(int TOTAL_DISKON) {
        this.TOTAL_DISKON = TOTAL_DISKON;
    }
}
