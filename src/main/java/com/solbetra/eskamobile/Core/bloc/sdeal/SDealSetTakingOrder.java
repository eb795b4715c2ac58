/*
 * Applies one special-deal level's result to a taking-order sale. updateDiscount lowers the stored
 * amount of the product's regular order line and writes a discount-detail row with the distributor
 * and principal shares and the level's ROW_ID. insertProductBonus adds a free bonus line through
 * TakingOrderHelper, then a bonus record and a zero-valued discount row. Origin fields come from
 * App's customer model. Branch, salesman and date data come from App's parameter model.
 */
package com.solbetra.eskamobile.Core.bloc.sdeal;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaFOrderDiscBDAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaFOrderDiscDDAOImpl;
import com.solbetra.eskamobile.Enum.DiscountTypeEnum;
import com.solbetra.eskamobile.Helper.QtyHelper;
import com.solbetra.eskamobile.Helper.TakingOrderHelper;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.FOrderD1Model;
import com.solbetra.eskamobile.Model.MSDealHModel;
import com.solbetra.eskamobile.Model.SfaFOrderDiscBModel;
import com.solbetra.eskamobile.Model.SfaFOrderDiscDModel;
import com.solbetra.eskamobile.Object.ProductPromoObject;
import com.solbetra.eskamobile.Object.SDealLvObject;
import com.solbetra.eskamobile.Object.TakingOrderProdListObject;

class SDealSetTakingOrder {

    /**
     * Stores AMOUNT = originalAmount - discAmount on the regular order line found by order number
     * and product code, e.g. 80000 - 8000 stores 72000. The share amounts and percentages are
     * written as passed.
     */
    public void updateDiscount(Context context, SDealLvObject sDealObj, ProductPromoObject prodObj, String discTypeId, double originalAmount, double discAmount, double discAmtDist, double discPctDist, double discAmtPrincipal, double discPctPrincipal)
    {
        // Update discount
        FOrderD1Model jualRegular = new FOrderD1DAOImpl(context).readRegularProduct(prodObj.getORDERNO(), prodObj.getPCODE());
        jualRegular.setAMOUNT(originalAmount - discAmount);
        new FOrderD1DAOImpl(context).update(jualRegular);
        SfaFOrderDiscDModel odiscdModel = new SfaFOrderDiscDModel();
        odiscdModel.setSFA_DOC_NO(prodObj.getORDERNO());
        odiscdModel.setCUSTNO_ORIGIN(App.getfCustmstModel().getCUSTNO_ORIGIN());
        odiscdModel.setSLSNO_ORIGIN(App.getfCustmstModel().getSLSNO_ORIGIN());
        odiscdModel.setBID_ORIGIN(App.getfCustmstModel().getBID_ORIGIN());
        odiscdModel.setSFA_DISC_ID(sDealObj.getSD_ID());
        odiscdModel.setSFA_DISC_LEVEL(Integer.toString(sDealObj.getLV_ID()));
        odiscdModel.setSFA_DISC_PCODE(prodObj.getPCODE());
        odiscdModel.setSFA_DISC_DIST_PCT(discPctDist);
        odiscdModel.setSFA_DISC_DIST_AMT(discAmtDist);
        odiscdModel.setSFA_DISC_PRINCIPAL_PCT(discPctPrincipal);
        odiscdModel.setSFA_DISC_PRINCIPAL_AMT(discAmtPrincipal);
        odiscdModel.setDISCTYPE(discTypeId);
        // The level's ROW_ID is also copied here, which links the row to the exact deal level row.
        odiscdModel.setDISC_ROW_ID(sDealObj.getROW_ID());
        new SfaFOrderDiscDDAOImpl(context).insert(odiscdModel);
    }

    /**
     * Unlike the canvas variant, no stock check runs here, so every call inserts the bonus line
     * and both records and returns true.
     */
    public boolean insertProductBonus(Context context, SDealLvObject sDealObj, ProductPromoObject prodObj, FMasterModel fMasterBonus, MSDealHModel mSDealH, String bonusUomId, double bonusMultiplier, double discCnt, double disc) {
        // Loads the bonus product as an order list row built from the current customer, order,
        // GHARGA parameter and App's status and relation id lists.
        TakingOrderProdListObject forder2 = new FMasterDAOImpl(context).readTakingOrderProdListPromo(fMasterBonus.getPCODE(), App.getfCustmstModel(), prodObj.getORDERNO(), App.getfParamModel().getGHARGA(), App.getProductStatusHelper().getNpdIdListToBreakdown(), App.getProductStatusHelper().getMslIdListToBreakdown(), App.getProductStatusHelper().getMssIdListToBreakdown(), App.getProductStatusHelper().getCpIdListToBreakdown(), App.getProductStatusHelper().getPromoKodeListToBreakdown(), App.getRelIdList());
        int fromUomId;
        // Maps bonusUomId to a unit slot from UNIT5 down to UNIT2; no match, including UNIT1,
        // gives 1. Example: UNIT3 "CTN" and bonusUomId "CTN" gives 3.
        if (fMasterBonus.getUNIT5().contentEquals(bonusUomId)) {
            fromUomId = 5;
        } else if (fMasterBonus.getUNIT4().contentEquals(bonusUomId)) {
            fromUomId = 4;
        } else if (fMasterBonus.getUNIT3().contentEquals(bonusUomId)) {
            fromUomId = 3;
        } else if (fMasterBonus.getUNIT2().contentEquals(bonusUomId)) {
            fromUomId = 2;
        } else {
            fromUomId = 1;
        }
        int toUomId;
        // Converts into the highest-numbered non-empty unit, e.g. only UNIT2 set gives 2.
        if (!fMasterBonus.getUNIT5().contentEquals(""))
            toUomId = 5;
        else if (!fMasterBonus.getUNIT4().contentEquals(""))
            toUomId = 4;
        else if (!fMasterBonus.getUNIT3().contentEquals(""))
            toUomId = 3;
        else if (!fMasterBonus.getUNIT2().contentEquals(""))
            toUomId = 2;
        else
            toUomId = 1;
        // Caps in the bonusUomId unit before conversion: multiplier 1.5 and discCnt 4 give 6, so
        // with disc 10 the quantity stays 6.
        double discCntConv = bonusMultiplier * discCnt;
        if (discCntConv > disc)
            forder2.setQTY(disc);
        else
            forder2.setQTY(discCntConv);

        // QTY must be final before XQTY is derived from it.
        forder2.setQTY(QtyHelper.convertTo(fMasterBonus, fromUomId, toUomId, forder2.getQTY()));
        forder2.setXQTY(QtyHelper.convertQtyToXQty5(forder2.getQTY(), fMasterBonus));

        // Insert bonus product
        TakingOrderHelper.insertProduct(context, forder2, false, DiscountTypeEnum.NONE, 0.0, "", 0.0, 0.0, prodObj.getSEQPCODE(), true, false, false, false);

        // Insert record detail discount
        SfaFOrderDiscBModel jdiscbModel = new SfaFOrderDiscBModel();
        // The bonus line is already inserted at this point, with the triggering product's SEQPCODE
        // and no discount of its own.
        jdiscbModel.setSFA_ORDER_DOC_NO(prodObj.getORDERNO());
        jdiscbModel.setCUSTNO_ORIGIN(App.getfCustmstModel().getCUSTNO_ORIGIN());
        jdiscbModel.setSLSNO_ORIGIN(App.getfCustmstModel().getSLSNO_ORIGIN());
        jdiscbModel.setBID_ORIGIN(App.getfCustmstModel().getBID_ORIGIN());
        jdiscbModel.setSFA_ORDER_DISC_ID(sDealObj.getSD_ID());
        jdiscbModel.setSFA_ORDER_DISC_LEVEL(sDealObj.getLV_ID());
        // Header flag "H" blanks the discount product code; otherwise the triggering product's
        // code is used.
        if (mSDealH.getFL_HD().contentEquals("H"))
            jdiscbModel.setSFA_ORDER_DISC_PCODE("");
        else
            jdiscbModel.setSFA_ORDER_DISC_PCODE(prodObj.getPCODE());
        jdiscbModel.setSFA_ORDER_DISC_BONUS_PCODE(fMasterBonus.getPCODE());
        // The cast truncates, e.g. a converted 3.75 is recorded as 3.
        jdiscbModel.setSFA_ORDER_DISC_PCODE_QTY((int) forder2.getQTY());
        jdiscbModel.setSFA_DISC_BASE_UOM(mSDealH.getUOM_BASE());
        jdiscbModel.setSFA_DISC_REGION(App.getfParamModel().getREGION());
        jdiscbModel.setSFA_DISC_ENTITY(App.getfParamModel().getENTITY());
        jdiscbModel.setSFA_DISC_BRANCH(App.getfParamModel().getDISTID());
        jdiscbModel.setSFA_DISC_SLSNO(App.getfParamModel().getSLSNO());
        jdiscbModel.setSFA_DISC_TRANSDATE(App.getfParamModel().getTRANSDATE());
        new SfaFOrderDiscBDAOImpl(context).insert(jdiscbModel);

        // Insert record discount utk bonus
        SfaFOrderDiscDModel jdiscbModel1 = new SfaFOrderDiscDModel();
        // This second row ties the bonus to the deal with zero shares and the deal header's
        // DISCTYPE.
        jdiscbModel1.setSFA_DOC_NO(prodObj.getORDERNO());
        jdiscbModel1.setCUSTNO_ORIGIN(App.getfCustmstModel().getCUSTNO_ORIGIN());
        jdiscbModel1.setSLSNO_ORIGIN(App.getfCustmstModel().getSLSNO_ORIGIN());
        jdiscbModel1.setBID_ORIGIN(App.getfCustmstModel().getBID_ORIGIN());
        jdiscbModel1.setSFA_DISC_ID(sDealObj.getSD_ID());
        jdiscbModel1.setSFA_DISC_LEVEL(Integer.toString(sDealObj.getLV_ID()));
        jdiscbModel1.setSFA_DISC_PCODE(prodObj.getPCODE());
        jdiscbModel1.setSFA_DISC_DIST_PCT(0.0);
        jdiscbModel1.setSFA_DISC_DIST_AMT(0.0);
        jdiscbModel1.setSFA_DISC_PRINCIPAL_PCT(0.0);
        jdiscbModel1.setSFA_DISC_PRINCIPAL_AMT(0.0);
        jdiscbModel1.setDISCTYPE(mSDealH.getDISCTYPE());
        new SfaFOrderDiscDDAOImpl(context).insert(jdiscbModel1);
        return true;
    }
}
