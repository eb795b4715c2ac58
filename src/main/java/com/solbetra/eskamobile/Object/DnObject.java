/*
 * Pairs a DEPARTMENT string with a list of GetDnKgHeaderResponseJson headers. The list starts
 * empty and getHeader returns the live list, so callers' additions change this object. setHeader
 * swaps the reference, and a null passed in comes back from getHeader.
 */
package com.solbetra.eskamobile.Object;

import com.solbetra.eskamobile.Json.GetDnKgHeaderResponseJson;

import java.util.ArrayList;

public class DnObject {
    private String DEPARTMENT = "";
    private ArrayList<GetDnKgHeaderResponseJson> header = new ArrayList<>();

    public String getDEPARTMENT() {
        return DEPARTMENT;
    }

    public ArrayList<GetDnKgHeaderResponseJson> getHeader() {
        return header;
    }

    public void setDEPARTMENT(String DEPARTMENT) {
        this.DEPARTMENT = DEPARTMENT;
    }

    public void setHeader(ArrayList<GetDnKgHeaderResponseJson> header) {
        this.header = header;
    }
}
