/*
 * Turns FServiceTrxModel objects into records tagged 157FSERVICETRX. Each record begins with \r\n
 * and separates its fields with |, and three of its values come from an FMasterPopulasiDAOImpl
 * lookup. The list overload appends one record per model in order and returns "" for an empty
 * list. There is no numbering and no logging here.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.DAOImpl.FMasterPopulasiDAOImpl;
import com.solbetra.eskamobile.Model.FMasterPopulasiModel;
import com.solbetra.eskamobile.Model.FServiceTrxModel;

import java.util.ArrayList;

public class FServiceTrxTxt implements BaseTxt<FServiceTrxModel> {
    @Override
    public String convertToBlock(Context context, ArrayList<FServiceTrxModel> models) {
        String data ="";
        for(FServiceTrxModel eachModel: models){
            data += convertToBlock(context,eachModel);
        }
        return data;
    }

    @Override
    public String convertToBlock(Context context, FServiceTrxModel model) {
        // A new DAO is created and queried for every record, so exporting n models runs n reads.
        // Each read is keyed on that model's CUSTNO, MATERIAL_SN and TYPETRUCK.
        FMasterPopulasiDAOImpl populasiDAO = new FMasterPopulasiDAOImpl(context);
        FMasterPopulasiModel populasiModel = populasiDAO.read(model.getCUSTNO(),model.getMATERIAL_SN(),model.getTYPETRUCK());
        // Only PLANT, NO_LAMBUNG and VIN come from populasiModel; every other field is the model's
        // own value, written with default string conversion and no number formatting.
        // populasiModel is used with no null check, so the record can only be built when read
        // returns a model for that key.
        String data = "\r\n157FSERVICETRX|"
                +model.getTGLVISIT()+"|"
                +model.getCUSTNO()+"|"
                +model.getTYPETRUCK()+"|"
                +model.getPM()+"|"
                +model.getHOURS()+"|"
                +model.getCOMPONENT()+"|"
                +model.getTGLSERVICE()+"|"
                +model.getPCODE()+"|"
                +model.getQTY()+"|"
                +model.getAMOUNT()+"|"
                +model.getNOTE()+"|"
                +model.getLABOURPM()+"|"
                +model.getLABOURSC()+"|"
                +model.getPRICEPM()+"|"
                +model.getPRICESC()+"|"
                +model.getHOURSPM()+"|"
                +model.getHOURSSC()+"|"
                +model.getMATERIAL_SN()+"|"
                +populasiModel.getPLANT()+"|"
                +populasiModel.getNO_LAMBUNG()+"|"
                +populasiModel.getVIN()+"|"
                +model.getPMSERVICE()+"|"
                +model.getPMSC()+"|"
                +model.getPMRSERVICE()+"|"
                +model.getPMRSC()+"|"
                +model.getKM()+"|"
                +model.getKMSERVICE()+"|"
                +model.getKMRSERVICE()+"|"
                +model.getKMSC()+"|"
                +model.getKMRSC();
        return data;
    }
}
