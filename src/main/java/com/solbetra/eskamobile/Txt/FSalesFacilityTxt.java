/*
 * Serializes sales facility models into CRLF-led text blocks of 29 pipe-separated fields after a
 * fixed tag. The list overload concatenates one block per model in list order. The Context
 * parameter is not read.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Model.FSalesFacilityModel;

import java.util.ArrayList;

public class FSalesFacilityTxt implements BaseTxt<FSalesFacilityModel> {
    @Override
    public String convertToBlock(Context c, ArrayList<FSalesFacilityModel> models) {
        String result = "";
        for(FSalesFacilityModel model: models){
            result += convertToBlock(c, model);
        }
        return result;
    }

    @Override
    public String convertToBlock(Context c, FSalesFacilityModel model) {
        String result = "";
        result += "\r\n147FSALESFACILITY|";
        // The first ten columns come in pairs, each getter followed by its NAME counterpart:
        // RID/RNAME, EID/ENAME, BID/BNAME, SLSNO/SLSNAME and CUSTNO/CUSTNAME.
        result += model.getRID()+"|";
        result += model.getRNAME()+"|";
        result += model.getEID()+"|";
        result += model.getENAME()+"|";
        result += model.getBID()+"|";
        result += model.getBNAME()+"|";
        result += model.getSLSNO()+"|";
        result += model.getSLSNAME()+"|";
        result += model.getCUSTNO()+"|";
        result += model.getCUSTNAME()+"|";
        result += model.getID_SF()+"|";
        result += model.getREGISTEREDDATE()+"|";
        result += model.getUNREGISTEREDDATE()+"|";
        result += model.getSERIALNUMBER()+"|";
        result += model.getTYPE_SF()+"|";
        result += model.getMERK_SF()+"|";
        result += model.getASSET_ID()+"|";
        result += model.getNAME_SF()+"|";
        result += model.getSIZE_SF()+"|";
        // PHOTO, SIG and SIG_SALES fill columns 20 to 22, and LA and LG follow FLAG_STATUS as
        // columns 24 and 25.
        result += model.getPHOTO()+"|";
        result += model.getSIG()+"|";
        result += model.getSIG_SALES()+"|";
        result += model.getFLAG_STATUS()+"|";
        result += model.getLA()+"|";
        result += model.getLG()+"|";
        result += model.getTAGGING_COLOR()+"|";
        result += model.getCLASS()+"|";
        result += model.getMODEL()+"|";
        // PROPERTIES is column 29 and the only field without a trailing pipe.
        result += model.getPROPERTIES();
        return result;
    }
}
