/*
 * Formats FMapQRTrxModel records as CR LF-prefixed lines tagged 125FMAPQRTRX with eighteen values
 * after the tag. Seventeen come from the model, and FLAG_NOO comes from the customer-card record
 * read by the model's CUSTNO through an FCustcardDAOImpl built from the Context. The list form
 * concatenates one such record per model, doing one card lookup each.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.DAOImpl.FCustcardDAOImpl;
import com.solbetra.eskamobile.Model.FCustcardModel;
import com.solbetra.eskamobile.Model.FMapQRTrxModel;

import java.util.ArrayList;

public class FMapQRTrxTxt implements BaseTxt<FMapQRTrxModel> {
    @Override
    public String convertToBlock(Context context, ArrayList<FMapQRTrxModel> ls) {
        String head = "";
        for(FMapQRTrxModel model : ls) {
            head += convertToBlock(context, model);
        }
        return head;
    }

    @Override
    public String convertToBlock(Context context, FMapQRTrxModel model) {
        FCustcardModel m = new FCustcardModel();

        FCustcardDAOImpl fmd = new FCustcardDAOImpl(context);
        // Whatever readByCustno returns replaces the model created above, and its FLAG_NOO is used
        // at field 17.
        m = fmd.readByCustno(model.getCUSTNO());

        // Field order: customer number, name and address, then date, KODECABANG, SLSNO and QRCODE.
        // After that come LA and LG, TIMESCAN, FLAGNEW, the address text, FOTO, MLA and MLG,
        // DEVIASI, the card's FLAG_NOO and finally FOTO_VISIT.
        return "\r\n" +
                "125FMAPQRTRX|" +
                model.getCUSTNO() + "|" +
                model.getCUSTNAME() + "|" +
                model.getCUSTADD() + "|" +
                model.getTRANSDATE() + "|" +
                model.getKODECABANG() + "|" +
                model.getSLSNO() + "|" +
                model.getQRCODE() + "|" +
                model.getLA() + "|" +
                model.getLG() + "|" +
                model.getTIMESCAN() + "|" +
                model.getFLAGNEW() + "|" +
                model.getGOOGLE_ADDRESS() + "|" +
                model.getFOTO() + "|" +
                model.getMLA() + "|" +
                model.getMLG() + "|" +
                model.getDEVIASI() + "|" +
                m.getFLAG_NOO() + "|" +
                model.getFOTO_VISIT();
    }
}
