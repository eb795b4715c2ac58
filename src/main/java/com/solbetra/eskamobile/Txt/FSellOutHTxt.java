/*
 * Turns FSellOutHModel objects into records tagged 104FSELLOUTH. Each record begins with \r\n and
 * holds 25 fields separated by | after the tag. No running number is kept here, so the list
 * overload just appends each model's record in order and returns "" for an empty list.
 * App.isUsingFlagOrigin decides whether the ORIGIN or the plain SLSNO and CUSTNO values come first
 * in the record.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;
import android.util.Log;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Model.FSellOutHModel;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.DoubleHelper;

public class FSellOutHTxt implements BaseTxt<FSellOutHModel> {
    @Override
    public String convertToBlock(Context context, ArrayList<FSellOutHModel> models) {
        String data = "";
        for (FSellOutHModel eachModel : models) {
            data += convertToBlock(context, eachModel);
        }
        return data;
    }

    @Override
    public String convertToBlock(Context context, FSellOutHModel model) {
        String data ="";
        // With the flag on, SLSNO_ORIGIN and CUSTNO_ORIGIN fill the second and third fields, and
        // CUSTNO and SLSNO fill the 17th and 18th, right after SUBTOTALR. With the flag off, both
        // pairs trade places, so field 17 always holds a CUSTNO value and field 18 an SLSNO value.
        // CASTDISC and SUBTOTALR go through DoubleHelper.bigValue; every other field uses default
        // string conversion, so a null object value is printed as null.
        if(App.isUsingFlagOrigin())
            data = "\r\n104FSELLOUTH"
                    +"|"+model.getORDERNO()
                    +"|"+model.getSLSNO_ORIGIN()
                    +"|"+model.getCUSTNO_ORIGIN()
                    +"|"+model.getPAYTYPE()
                    +"|"+DoubleHelper.bigValue(model.getCASTDISC())
                    +"|"+model.getKS()
                    +"|"+model.getPONO()
                    +"|"+model.getCTERM()
                    +"|"+model.getCTO()
                    +"|"+model.getFLAGCL()
                    +"|"+model.getCUSTNOTO()
                    +"|"+model.getSLSDIV()
                    +"|"+model.getCUSTNOBILL()
                    +"|"+model.getSLSNO_F()
                    +"|"+model.getTGL_KIRIM()
                    +"|"+DoubleHelper.bigValue(model.getSUBTOTALR())
                    +"|"+model.getCUSTNO()
                    +"|"+model.getSLSNO()
                    +"|"+model.getBID_ORIGIN()
                    +"|"+model.getLA()
                    +"|"+model.getLG()
                    +"|"+model.getTIMEIN()
                    +"|"+model.getTIMEOUT()
                    +"|"+model.getFLAG_AUTOGENERATE()
                    +"|"+model.getFLAG_KIRIM();
        else
            data = "\r\n104FSELLOUTH"
                    +"|"+model.getORDERNO()
                    +"|"+model.getSLSNO()
                    +"|"+model.getCUSTNO()
                    +"|"+model.getPAYTYPE()
                    +"|"+DoubleHelper.bigValue(model.getCASTDISC())
                    +"|"+model.getKS()
                    +"|"+model.getPONO()
                    +"|"+model.getCTERM()
                    +"|"+model.getCTO()
                    +"|"+model.getFLAGCL()
                    +"|"+model.getCUSTNOTO()
                    +"|"+model.getSLSDIV()
                    +"|"+model.getCUSTNOBILL()
                    +"|"+model.getSLSNO_F()
                    +"|"+model.getTGL_KIRIM()
                    +"|"+DoubleHelper.bigValue(model.getSUBTOTALR())
                    +"|"+model.getCUSTNO_ORIGIN()
                    +"|"+model.getSLSNO_ORIGIN()
                    +"|"+model.getBID_ORIGIN()
                    +"|"+model.getLA()
                    +"|"+model.getLG()
                    +"|"+model.getTIMEIN()
                    +"|"+model.getTIMEOUT()
                    +"|"+model.getFLAG_AUTOGENERATE()
                    +"|"+model.getFLAG_KIRIM();
        // Logs the finished record, leading CRLF included, at info level before returning it.
        Log.i("convertToBlock",data);
        return data;
    }
}
