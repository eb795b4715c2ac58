/*
 * Turns FDeliverD2Model objects into text records that start with CRLF and separate fields with
 * pipes. The list overload concatenates one record per element, keeping list order.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Model.FDeliverD2Model;

import java.util.ArrayList;

public class FDeliverD2Txt implements BaseTxt<FDeliverD2Model> {

    @Override
    public String convertToBlock(Context context, ArrayList<FDeliverD2Model> arrData) {
        // An empty list returns the empty string, and a null list throws NullPointerException at
        // the loop.
        String block = "";
        for (FDeliverD2Model data : arrData) {
            block += convertToBlock(context, data);
        }
        return block;
    }

    @Override
    public String convertToBlock(Context context, FDeliverD2Model data) {
        // Sixteen fields follow the tag, starting with NOSEQ and ending with TGL. Meaning is
        // positional, so inserting a field in the middle changes the index of every later column.
        String block = "\r\n146FDELIVERD2|" +
                data.getNOSEQ() + "|" +
                data.getDOCNO() + "|" +
                data.getSONO() + "|" +
                data.getCUSTNO() + "|" +
                data.getNOREF() + "|" +
                data.getNOPOL() + "|" +
                data.getREASON() + "|" +
                data.getFOTO() + "|" +
                data.getSIG() + "|" +
                data.getSLSSIG() + "|" +
                data.getINVNO() + "|" +
                data.getCREATEDATE() + "|" +
                data.getWAREHOUSE() + "|" +
                data.getSTATUS() + "|" +
                data.getFREETEXT() + "|" +
                data.getTGL();
        return block;
    }
}
