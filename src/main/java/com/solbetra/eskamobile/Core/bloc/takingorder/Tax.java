/*
 * Recomputes the tax (PPN) of each detail line of one order and saves every line back through its
 * own DAO update. The rate is SPPN divided by 10000, so SPPN 1000 means 10%. Lines flagged "M"
 * treat the gross amount as tax-inclusive and store only the tax. All other lines add the tax onto
 * AMOUNT.
 */
package com.solbetra.eskamobile.Core.bloc.takingorder;

import android.content.Context;

import com.solbetra.eskamobile.DAOImpl.FOrderD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaFOrderDiscDDAOImpl;
import com.solbetra.eskamobile.Model.FOrderD1Model;
import com.solbetra.eskamobile.Model.FOrderHModel;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.DoubleHelper;

class Tax {

    public static void update(Context context, FOrderHModel fOrderHModel) {
        ArrayList<FOrderD1Model> fOrderD1Model = new FOrderD1DAOImpl(context).readRegularList(fOrderHModel.getORDERNO());
        for (FOrderD1Model d1Model: fOrderD1Model) {
            if (d1Model.getFLAG_PPN().contentEquals("M")) {

                double AMOUNT_GROSS = d1Model.getBRUTAMOUNT();
                double AMOUNT_DISC = DoubleHelper.parseDouble(DoubleHelper.bigValue(new SfaFOrderDiscDDAOImpl(context).getTotalDiscount(fOrderHModel.getORDERNO(), d1Model.getPCODE())));
                // The tax is first taken out of the inclusive gross, then the line's total
                // discount is subtracted: gross 11000, SPPN 1000 and discount 500 give 10000 - 500
                // = 9500 and PPN 950.
                double DPP = AMOUNT_GROSS / (1.0 + (d1Model.getSPPN() / 10000.0)) - AMOUNT_DISC;
                double PPN = DPP * (d1Model.getSPPN() / 10000.0);

                d1Model.setPPN(DoubleHelper.parseDouble(DoubleHelper.bigValue(PPN)));
                new FOrderD1DAOImpl(context).update(d1Model);
            } else {

                double AMOUNT = d1Model.getAMOUNT();
                double PPN = AMOUNT * (d1Model.getSPPN() / 10000.0);

                d1Model.setPPN(DoubleHelper.parseDouble(DoubleHelper.bigValue(PPN)));
                // AMOUNT is overwritten with the taxed total, so 10000 at SPPN 1000 becomes 11000
                // and no longer holds the pre-tax base after this call.
                d1Model.setAMOUNT(AMOUNT + d1Model.getPPN());
                new FOrderD1DAOImpl(context).update(d1Model);
            }
        }
    }
}
