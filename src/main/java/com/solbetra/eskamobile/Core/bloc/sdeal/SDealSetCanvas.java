/*
 * Applies one special-deal level's result to a canvas sale. updateDiscount lowers the stored
 * amount of the product's regular sale line and writes a discount-detail row holding the
 * distributor and principal shares. insertProductBonus adds a free bonus product line, then a
 * bonus record and a zero-valued discount-detail row. Both methods key their rows by the order
 * number, deal id and level. Origin fields come from App's customer model, and region, entity,
 * branch, salesman and transaction date come from App's parameter model.
 */
package com.solbetra.eskamobile.Core.bloc.sdeal;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FJualD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaFJualDiscBDAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaFJualDiscDDAOImpl;
import com.solbetra.eskamobile.Enum.DiscountTypeEnum;
import com.solbetra.eskamobile.Helper.CanvasHelper;
import com.solbetra.eskamobile.Helper.QtyHelper;
import com.solbetra.eskamobile.Model.FJualD1Model;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.MSDealHModel;
import com.solbetra.eskamobile.Model.SfaFJualDiscBModel;
import com.solbetra.eskamobile.Model.SfaFJualDiscDModel;
import com.solbetra.eskamobile.Object.CanvasProdListObject;
import com.solbetra.eskamobile.Object.ProductPromoObject;
import com.solbetra.eskamobile.Object.SDealLvObject;

class SDealSetCanvas {

    /**
     * Stores AMOUNT = originalAmount - discAmount on the regular line found by order number and
     * product code, e.g. 100000 - 15000 stores 85000. The distributor and principal amounts and
     * percentages are written exactly as passed, with discTypeId from the caller.
     */
    public void updateDiscount(Context context, SDealLvObject sDealObj, ProductPromoObject prodObj, String discTypeId, double originalAmount, double discAmount, double discAmtDist, double discPctDist, double discAmtPrincipal, double discPctPrincipal)
    {
        // Update discount
        FJualD1Model juald = new FJualD1DAOImpl(context).readRegularProduct(prodObj.getORDERNO(), prodObj.getPCODE());
        juald.setAMOUNT(originalAmount - discAmount);
        new FJualD1DAOImpl(context).update(juald);
        SfaFJualDiscDModel jdiscdModel = new SfaFJualDiscDModel();
        jdiscdModel.setSFA_DOC_NO(prodObj.getORDERNO());
        jdiscdModel.setCUSTNO_ORIGIN(App.getfCustmstModel().getCUSTNO_ORIGIN());
        jdiscdModel.setSLSNO_ORIGIN(App.getfCustmstModel().getSLSNO_ORIGIN());
        jdiscdModel.setBID_ORIGIN(App.getfCustmstModel().getBID_ORIGIN());
        jdiscdModel.setSFA_DISC_ID(sDealObj.getSD_ID());
        // The level is written as text here but as an int in the bonus record.
        jdiscdModel.setSFA_DISC_LEVEL(Integer.toString(sDealObj.getLV_ID()));
        jdiscdModel.setSFA_DISC_PCODE(prodObj.getPCODE());
        jdiscdModel.setSFA_DISC_DIST_PCT(discPctDist);
        jdiscdModel.setSFA_DISC_DIST_AMT(discAmtDist);
        jdiscdModel.setSFA_DISC_PRINCIPAL_PCT(discPctPrincipal);
        jdiscdModel.setSFA_DISC_PRINCIPAL_AMT(discAmtPrincipal);
        jdiscdModel.setDISCTYPE(discTypeId);
        new SfaFJualDiscDDAOImpl(context).insert(jdiscdModel);
    }

    /**
     * Returns false before writing anything when the converted bonus quantity exceeds fMasterBonus
     * STOCK, and true otherwise. The bonus line is inserted through CanvasHelper with no discount
     * and the triggering product's SEQPCODE, ahead of the two records built below.
     */
    public boolean insertProductBonus(Context context, SDealLvObject sDealObj, ProductPromoObject prodObj, FMasterModel fMasterBonus, MSDealHModel mSDealH, String bonusUomId, double bonusMultiplier, double discCnt, double disc) {
        // Loads the bonus product as a canvas list row built from the current customer, order,
        // GHARGA parameter and App's status and relation id lists, so it can be inserted like a
        // picked product.
        CanvasProdListObject fmaster2 = new FMasterDAOImpl(context).readCanvasProdList(fMasterBonus.getPCODE(), App.getfCustmstModel(), prodObj.getORDERNO(), App.getfParamModel().getGHARGA(), App.getProductStatusHelper().getNpdIdListToBreakdown(), App.getProductStatusHelper().getMslIdListToBreakdown(), App.getProductStatusHelper().getMssIdListToBreakdown(), App.getProductStatusHelper().getCpIdListToBreakdown(), App.getProductStatusHelper().getPromoKodeListToBreakdown(), App.getRelIdList());
        int fromUomId;
        // Maps bonusUomId to a unit slot by checking UNIT5 down to UNIT2; anything unmatched,
        // including UNIT1, gives 1. Example: UNIT4 "BOX", UNIT2 "PCS" and bonusUomId "PCS" gives
        // 2.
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
        // The target slot is the highest-numbered non-empty unit, e.g. UNIT5 and UNIT4 empty with
        // UNIT3 set gives 3.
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

        // The cap applies before conversion, so it works in the bonusUomId unit: multiplier 2 and
        // discCnt 3 give 6, and with disc 5 the quantity becomes 5.
        double discCntConv = bonusMultiplier * discCnt;
        if (discCntConv > disc)
            fmaster2.setQTY(disc);
        else
            fmaster2.setQTY(discCntConv);

        // QTY must be final before XQTY is derived from it on the next line.
        fmaster2.setQTY(QtyHelper.convertTo(fMasterBonus, fromUomId, toUomId, fmaster2.getQTY()));
        fmaster2.setXQTY(QtyHelper.convertQtyToXQty5(fmaster2.getQTY(), fMasterBonus));

        // Cek stock bonus
        if (fmaster2.getQTY() > fMasterBonus.getSTOCK())
            return false;

        // Insert bonus jualD1
        CanvasHelper.insertProduct(context, fmaster2, false, DiscountTypeEnum.NONE, 0.0, "", 0.0, 0.0, prodObj.getSEQPCODE(), true, false, false, false);

        // Insert record detail discount
        SfaFJualDiscBModel jdiscbModel = new SfaFJualDiscBModel();
        jdiscbModel.setSFA_ORDER_DOC_NO(prodObj.getORDERNO());
        jdiscbModel.setCUSTNO_ORIGIN(App.getfCustmstModel().getCUSTNO_ORIGIN());
        jdiscbModel.setSLSNO_ORIGIN(App.getfCustmstModel().getSLSNO_ORIGIN());
        jdiscbModel.setBID_ORIGIN(App.getfCustmstModel().getBID_ORIGIN());
        jdiscbModel.setSFA_ORDER_DISC_ID(sDealObj.getSD_ID());
        jdiscbModel.setSFA_ORDER_DISC_LEVEL(sDealObj.getLV_ID());
        // With header flag "H" the discount product code is blank; otherwise it is the triggering
        // product's code.
        if (mSDealH.getFL_HD().contentEquals("H"))
            jdiscbModel.setSFA_ORDER_DISC_PCODE("");
        else
            jdiscbModel.setSFA_ORDER_DISC_PCODE(prodObj.getPCODE());
        jdiscbModel.setSFA_ORDER_DISC_BONUS_PCODE(fMasterBonus.getPCODE());
        // The cast drops any fraction, so a converted 2.5 is recorded as 2 while fmaster2 keeps
        // 2.5.
        jdiscbModel.setSFA_ORDER_DISC_PCODE_QTY((int) fmaster2.getQTY());
        jdiscbModel.setSFA_DISC_BASE_UOM(mSDealH.getUOM_BASE());
        jdiscbModel.setSFA_DISC_REGION(App.getfParamModel().getREGION());
        jdiscbModel.setSFA_DISC_ENTITY(App.getfParamModel().getENTITY());
        jdiscbModel.setSFA_DISC_BRANCH(App.getfParamModel().getDISTID());
        jdiscbModel.setSFA_DISC_SLSNO(App.getfParamModel().getSLSNO());
        jdiscbModel.setSFA_DISC_TRANSDATE(App.getfParamModel().getTRANSDATE());
        new SfaFJualDiscBDAOImpl(context).insert(jdiscbModel);

        // Insert record discount utk bonus
        SfaFJualDiscDModel jdiscbModel1 = new SfaFJualDiscDModel();
        // This second row ties the bonus to the deal with all shares at 0 and the deal header's
        // DISCTYPE, not a caller-supplied type.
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
        new SfaFJualDiscDDAOImpl(context).insert(jdiscbModel1);

        return true;
    }
}
