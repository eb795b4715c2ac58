/*
 * Groups three lists, fparam, header and detail, of the GetDnKg row types; all start empty and
 * nothing here links a detail entry to a header.
 */
package com.solbetra.eskamobile.Json;

import java.util.ArrayList;

public class GetDnKgResponseJson {
    /**
     * Getters return the live lists, so adding to a returned list changes this object, while a
     * setter replaces the list reference itself.
     */
    private ArrayList<GetDnKgFParamResponseJson> fparam = new ArrayList<>();
    private ArrayList<GetDnKgHeaderResponseJson> header = new ArrayList<>();
    private ArrayList<GetDnKgDetailResponseJson> detail = new ArrayList<>();

    public ArrayList<GetDnKgDetailResponseJson> getDetail() {
        return detail;
    }

    public ArrayList<GetDnKgFParamResponseJson> getFparam() {
        return fparam;
    }

    public ArrayList<GetDnKgHeaderResponseJson> getHeader() {
        return header;
    }

    public void setDetail(ArrayList<GetDnKgDetailResponseJson> detail) {
        this.detail = detail;
    }

    public void setFparam(ArrayList<GetDnKgFParamResponseJson> fparam) {
        this.fparam = fparam;
    }

    public void setHeader(ArrayList<GetDnKgHeaderResponseJson> header) {
        this.header = header;
    }
}
