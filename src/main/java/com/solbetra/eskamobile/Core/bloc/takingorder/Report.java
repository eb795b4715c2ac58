/*
 * Rebuilds the stored order-suggestion report for one customer. It reads the suggested products
 * matching the code, brand, type and group filters and clears the customer's existing suggestion
 * rows. It then writes one detail row per product with unit names, five sell prices and a computed
 * amount. Last, it writes a header whose subtotal is summed from those details.
 */
package com.solbetra.eskamobile.Core.bloc.takingorder;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderD1SuggestDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderHSuggestDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPriceDAOImpl;
import com.solbetra.eskamobile.Helper.PriceHelper;
import com.solbetra.eskamobile.Helper.QtyHelper;
import com.solbetra.eskamobile.Model.FCustmstModel;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.FOrderD1SuggestModel;
import com.solbetra.eskamobile.Model.FOrderHSuggestModel;
import com.solbetra.eskamobile.Model.FPriceModel;
import com.solbetra.eskamobile.Object.SuggestionProdListObject;

import java.util.ArrayList;

class Report {
    public static void suggestionReport(Context context, FCustmstModel fCustmstModel, String PCODE, String PBRAND, String PTYPE, String PGROUP) {
        ArrayList<SuggestionProdListObject> suggestionProdListObject = new FMasterDAOImpl(context).readOrderSuggestionProductList(fCustmstModel, PCODE, PBRAND, PTYPE, PGROUP);

        FOrderHSuggestDAOImpl fOrderHSuggestDAO = new FOrderHSuggestDAOImpl(context);
        FOrderD1SuggestDAOImpl fOrderD1SuggestDAO = new FOrderD1SuggestDAOImpl(context);

        // Both tables are cleared first so that a rerun replaces the previous report. If the new
        // list is empty, the customer is left with no suggestion rows at all.
        fOrderHSuggestDAO.delete(fCustmstModel.getCUSTNO());
        fOrderD1SuggestDAO.delete(fCustmstModel.getCUSTNO());

        for(SuggestionProdListObject prodList : suggestionProdListObject) {
            // Master and price records are read separately for each product. The price lookup uses
            // the parameter price group, the customer's price group and the product code.
            FMasterModel fMasterModel = new FMasterDAOImpl(context).read(prodList.getPCODE());
            FPriceModel fPriceModel = new FPriceDAOImpl(context).read(App.getfParamModel().getGHARGA(), fCustmstModel.getGHARGA(), prodList.getPCODE());

            FOrderD1SuggestModel fOrderD1SuggestModel = new FOrderD1SuggestModel();
            fOrderD1SuggestModel.setORDERDATE(App.getfParamModel().getTRANSDATE());
            fOrderD1SuggestModel.setSLSNO(App.getfParamModel().getSLSNO());
            fOrderD1SuggestModel.setCUSTNO(fCustmstModel.getCUSTNO());
            fOrderD1SuggestModel.setPCODE(prodList.getPCODE());

            fOrderD1SuggestModel.setUNIT1(fMasterModel.getUNIT1());
            fOrderD1SuggestModel.setUNIT2(fMasterModel.getUNIT2());
            fOrderD1SuggestModel.setUNIT3(fMasterModel.getUNIT3());
            fOrderD1SuggestModel.setUNIT4(fMasterModel.getUNIT4());
            fOrderD1SuggestModel.setUNIT5(fMasterModel.getUNIT5());

            fOrderD1SuggestModel.setSELLPRICE1(fPriceModel.getSELPRICE1());
            fOrderD1SuggestModel.setSELLPRICE2(fPriceModel.getSELPRICE2());
            fOrderD1SuggestModel.setSELLPRICE3(fPriceModel.getSELPRICE3());
            fOrderD1SuggestModel.setSELLPRICE4(fPriceModel.getSELPRICE4());
            fOrderD1SuggestModel.setSELLPRICE5(fPriceModel.getSELPRICE5());

            // The suggested quantity is first converted through the product master
            // (convertQtyToXQty5). PriceHelper.countPrice then prices it against the five sell
            // prices for this customer.
            double AMOUNT = PriceHelper.countPrice(QtyHelper.convertQtyToXQty5(prodList.getQTY_SUGGEST(), fMasterModel),
                    fOrderD1SuggestModel.getSELLPRICE1(),
                    fOrderD1SuggestModel.getSELLPRICE2(),
                    fOrderD1SuggestModel.getSELLPRICE3(),
                    fOrderD1SuggestModel.getSELLPRICE4(),
                    fOrderD1SuggestModel.getSELLPRICE5(),
                    fCustmstModel,
                    fMasterModel);
            // Raises the amount by PPN/10000 of itself; a base of 100000 with PPN 1000 becomes
            // 100000 + 0.1 × 100000 = 110000.
            AMOUNT += (fMasterModel.getPPN() / 10000.0) * AMOUNT;
            fOrderD1SuggestModel.setAMOUNT(AMOUNT);
            fOrderD1SuggestModel.setPCODEUCI(fMasterModel.getPCODEUCI());
            fOrderD1SuggestModel.setFLAG_MSL(prodList.getFLAGMSL());
            fOrderD1SuggestModel.setFLAG_MSS(prodList.getFLAGMSS());
            fOrderD1SuggestModel.setFLAG_NPD(prodList.getFLAGNEW());
            fOrderD1SuggestModel.setQTY_STOCK(prodList.getQTY_STOCK());
            fOrderD1SuggestModel.setQTY_BUY(prodList.getQTY_BUY());
            fOrderD1SuggestModel.setQTY_SUGGEST(prodList.getQTY_SUGGEST());

            fOrderD1SuggestModel.setTARGET_NPD(prodList.getTARGETNPD());
            fOrderD1SuggestModel.setTARGET_MSL(prodList.getTARGETMSL());
            fOrderD1SuggestModel.setTARGET_MSS(prodList.getTARGETMSS());
            fOrderD1SuggestModel.setFLAG_MSS_OUTLET(prodList.getFLAG_MSS_OUTLET());

            fOrderD1SuggestDAO.insert(fOrderD1SuggestModel);
        }

        // The header is written only when at least one product was suggested. It comes after the
        // detail loop because SUBTOTALR is read back as the total of the detail rows just inserted
        // for this customer.
        if(!suggestionProdListObject.isEmpty()) {
            FOrderHSuggestModel fOrderHSuggestModel = new FOrderHSuggestModel();
            fOrderHSuggestModel.setSLSNO(App.getfParamModel().getSLSNO());
            fOrderHSuggestModel.setORDERDATE(App.getfParamModel().getTRANSDATE());
            fOrderHSuggestModel.setCUSTNO(fCustmstModel.getCUSTNO());
            fOrderHSuggestModel.setSUBTOTALR(fOrderD1SuggestDAO.readTotalAmount(fCustmstModel.getCUSTNO()));

            // Same rule as order creation: FLAGCUST "1", "4" or "7" sets FLAG_NOO to "Y", anything
            // else to "N".
            if (fCustmstModel.getFLAGCUST().contentEquals("1") ||
                fCustmstModel.getFLAGCUST().contentEquals("4") ||
                fCustmstModel.getFLAGCUST().contentEquals("7")) {
                fOrderHSuggestModel.setFLAG_NOO("Y");
            } else {
                fOrderHSuggestModel.setFLAG_NOO("N");
            }
            fOrderHSuggestModel.setKIRIM("A");

            fOrderHSuggestDAO.insert(fOrderHSuggestModel);
        }
    }
}
