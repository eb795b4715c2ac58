/*
 * Deletes a product return: the photo files on the header and its detail rows, then the detail,
 * header and customer-card records stored under the same return number.
 */
package com.solbetra.eskamobile.Helper;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FCustcardDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FReturDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FReturHDAOImpl;
import com.solbetra.eskamobile.Model.FReturDModel;
import com.solbetra.eskamobile.Model.FReturHModel;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.FileHelper;

public class ReturnProductHelper {
    /**
     * Header deletion is also keyed by the customer number held in App.getfCustmstModel(), so that
     * model must be set.
     */
    public static void deleteReturnProduct(Context context, FReturHModel pForder){

        // Any file-cleanup error is swallowed so the record deletions below still run; a failure
        // on the header photo skips the detail photos.
        try{
            if(!pForder.getPHOTO().contentEquals("")){
                FileHelper.delete(App.getImageFolder(), pForder.getPHOTO());
            }

            // delete file
            ArrayList<FReturDModel> pForderD = new ArrayList<>();
            // Detail rows are read before they are deleted, because their photo names are needed
            // first.
            pForderD = new FReturDDAOImpl(context).readAll(pForder.getRETURNO());
            for (FReturDModel i : pForderD){
                if (!i.getPHOTO().contentEquals("")){
                    FileHelper.delete(App.getImageFolder(), i.getPHOTO());
                }
            }
        }
        catch (Exception e){

        }

        new FReturDDAOImpl(context).delete(pForder.getRETURNO());
        new FReturHDAOImpl(context).delete(pForder.getRETURNO(), App.getfCustmstModel().getCUSTNO());
        new FCustcardDAOImpl(context).delete(pForder.getRETURNO());
    }
}
