/*
 * Serializes FCustcardModel objects into text records that start with CRLF and separate fields
 * with pipes. When App.isUsingFlagOrigin() is true, the record takes CUSTNO_ORIGIN from the
 * customer master row found by the card's CUSTNO. Otherwise only the card's own values are
 * written. Each record is logged, and the list overload joins records in list order.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;
import android.util.Log;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FCustmstDAOImpl;
import com.solbetra.eskamobile.Model.FCustcardModel;
import com.solbetra.eskamobile.Model.FCustmstModel;

import java.util.ArrayList;

public class FCustcardTxt implements BaseTxt<FCustcardModel> {
    @Override
    public String convertToBlock(Context context, ArrayList<FCustcardModel> arrData) {
        // An empty list yields the empty string, and records are appended back to back.
        String block = "";
        for (FCustcardModel data : arrData){
            block+= convertToBlock(context, data);
        }
        return block;
    }

    @Override
    public String convertToBlock(Context context, FCustcardModel data) {
        String block;
        // Only this branch reads the database, so the master lookup happens once per card when the
        // flag is on and never when it is off.
        if(App.isUsingFlagOrigin()){
            FCustmstModel fCustmst = new FCustmstModel();
            fCustmst = new FCustmstDAOImpl(context).read(data.getCUSTNO());

            block = "\r\n01FCUSTCARD|" +
                    data.getDOCNO() + "|" +
                    fCustmst.getCUSTNO_ORIGIN() + "|" +
                    data.getTIMEIN() + "|" +
                    data.getTIMEOUT() + "|" +
                    data.getNOTEC() + "|" +
                    data.getKIRIM() + "|" +
                    data.getFREETEKS() + "|" +
                    data.getFLAG_NOO() + "|" +
                    data.getFLAG_TRX();
        }else {
            // These are the same nine fields as the flag branch, with the card's own CUSTNO in the
            // second slot instead of CUSTNO_ORIGIN.
            block = "\r\n01FCUSTCARD|" +
                    data.getDOCNO() + "|" +
                    data.getCUSTNO() + "|" +
                    data.getTIMEIN() + "|" +
                    data.getTIMEOUT() + "|" +
                    data.getNOTEC() + "|" +
                    data.getKIRIM() + "|" +
                    data.getFREETEKS() + "|" +
                    data.getFLAG_NOO() + "|" +
                    data.getFLAG_TRX();
        }
        Log.i("convertToBlock",block);
        return block;
    }
}
