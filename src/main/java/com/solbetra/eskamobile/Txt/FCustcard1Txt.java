/*
 * Builds one text record per FCustcard1Model, with fields separated by pipes. Two of its values
 * come from stored data rather than the card: the XNOTE from FNoteDAOImpl and FLAG_GET_PRICE_OLD
 * from the customer master read through FCustmstDAOImpl, both keyed by the card's CUSTNO.
 * App.isUsingFlagOrigin() decides which customer number opens the record. Each record is logged,
 * and the list overload joins records in list order.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;
import android.util.Log;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FCustmstDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FNoteDAOImpl;
import com.solbetra.eskamobile.Model.FCustcard1Model;
import com.solbetra.eskamobile.Model.FCustmstModel;
import com.solbetra.eskamobile.Model.FNoteModel;

import java.util.ArrayList;

public class FCustcard1Txt implements BaseTxt<FCustcard1Model> {
    @Override
    public String convertToBlock(Context context, ArrayList<FCustcard1Model> arrData) {
        String block = "";
        for (FCustcard1Model data : arrData){
            block+= convertToBlock(context, data);
        }
        return block;
    }

    @Override
    public String convertToBlock(Context context, FCustcard1Model data) {
        String block;

        // Both lookups run before the branch because both layouts use their results. New DAO
        // objects are built on every call, so converting n cards performs 2n reads.
        FCustmstModel fCustmst = new FCustmstDAOImpl(context).read(data.getCUSTNO());
        FNoteModel fNoteModel = new FNoteDAOImpl(context).read(data.getCUSTNO());

        // The two layouts differ only in the first field: the master's CUSTNO_ORIGIN when the flag
        // is on, otherwise the card's own CUSTNO. The other 11 fields are identical.
        if (App.isUsingFlagOrigin()){
            block ="\r\n98FCUSTCARD1|" +
                    fCustmst.getCUSTNO_ORIGIN() + "|" +
                    data.getTIMEIN() + "|" +
                    data.getTIMEOUT() + "|" +
                    data.getLA() + "|" +
                    data.getLG() + "|" +
                    data.getFLAG_PJP() + "|" +
                    data.getFLAG_EC() + "|" +
                    data.getFLAG_VISIT() + "|" +
                    data.getFLAG_PAUSE() + "|" +
                    fNoteModel.getXNOTE() + "|" + //XNOTE
                    fCustmst.getFLAG_GET_PRICE_OLD() + "|" +
                    data.getID(); //ID
        }else {
            block ="\r\n98FCUSTCARD1|" +
                    data.getCUSTNO() + "|" +
                    data.getTIMEIN() + "|" +
                    data.getTIMEOUT() + "|" +
                    data.getLA() + "|" +
                    data.getLG() + "|" +
                    data.getFLAG_PJP() + "|" +
                    data.getFLAG_EC() + "|" +
                    data.getFLAG_VISIT() + "|" +
                    data.getFLAG_PAUSE() + "|" +
                    fNoteModel.getXNOTE() + "|" + //XNOTE
                    fCustmst.getFLAG_GET_PRICE_OLD() + "|" +
                    data.getID(); //ID
        }

        // Writes the whole record at info level under the tag convertToBlock before returning it.
        Log.i("convertToBlock",block);
        return block;
    }
}
