/*
 * Serializes QR-other transaction models into text blocks. Each block starts with CRLF and a fixed
 * tag, then holds pipe-separated fields in a fixed order. The list overload joins the single-model
 * blocks in list order. The single-model overload also reads the customer card by CUSTNO through
 * FCustcardDAOImpl, built from the passed Context, and appends its FLAG_NOO as the last field.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.DAOImpl.FCustcardDAOImpl;
import com.solbetra.eskamobile.Model.FCustcardModel;
import com.solbetra.eskamobile.Model.FQROthersTrxModel;

import java.util.ArrayList;

public class FQROthersTrxTxt implements BaseTxt<FQROthersTrxModel>{

    @Override
    public String convertToBlock(Context c, ArrayList<FQROthersTrxModel> models) {
        String result = "";
        for (FQROthersTrxModel model : models){
            result += convertToBlock(c,model);
        }
        return result;
    }

    @Override
    public String convertToBlock(Context c, FQROthersTrxModel model) {
        FCustcardModel cust = new FCustcardModel();
        FCustcardDAOImpl custdao = new FCustcardDAOImpl(c);
        // This is one DAO read per model, so a list of five models costs five reads.
        cust = custdao.readByCustno(model.getCUSTNO());
        String result = "";
        result += "\r\n122FQROTHERSTRX|";
        result += model.getCUSTNO()+"|";
        result += model.getTRANSDATE()+"|";
        result += model.getKODECABANG()+"|";
        result += model.getSLSNO()+"|";
        result += model.getQR_OTHER()+"|";
        result += model.getKODE()+"|";
        result += model.getKET()+"|";
        result += model.getPHOTO()+"|";
        result += cust.getFLAG_NOO();
        return result;
    }
}
