/*
 * Applies one special-deal level's result to a delivery line. updateDiscount lowers the line's
 * amount and writes an order discount-detail row. insertProductBonus adjusts an already present
 * bonus line: it resolves the bonus product from the deal, caps the converted quantity, rewrites
 * the received and counted quantity breakdowns, then adds a bonus record and a zero-valued
 * discount row. Rows are keyed by the line's SONO, and all three origin fields are written as
 * empty strings.
 */
package com.solbetra.eskamobile.Core.bloc.sdeal;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FDeliverDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MSDealSPIFDAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaFOrderDiscBDAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaFOrderDiscDDAOImpl;
import com.solbetra.eskamobile.Helper.QtyHelper;
import com.solbetra.eskamobile.Model.FDeliverDModel;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.MSDealHModel;
import com.solbetra.eskamobile.Model.MSDealSPIFModel;
import com.solbetra.eskamobile.Model.SfaFOrderDiscBModel;
import com.solbetra.eskamobile.Model.SfaFOrderDiscDModel;
import com.solbetra.eskamobile.Object.SDealLvObject;

import me.pete.ocarinalibrary.helper.DoubleHelper;

class SDealSetDeliver {

    /**
     * Changes productObj itself, because delivered is the same reference, so the caller also sees
     * the new AMOUNT. Example: originalAmount 50000 and discAmount 5000 stores 45000.
     */
    public void updateDiscount(Context context, SDealLvObject sDealObj, FDeliverDModel productObj, double originalAmount, double discAmount, double discAmtDist, double discPctDist, double discAmtPrincipal, double discPctPrincipal)
    {
        FDeliverDModel delivered = productObj;
        delivered.setAMOUNT(originalAmount - discAmount);
        new FDeliverDDAOImpl(context).update(delivered);
        SfaFOrderDiscDModel odiscdModel = new SfaFOrderDiscDModel();
        // The discount row takes the order number SONO, not the delivery DOCNO.
        odiscdModel.setSFA_DOC_NO(productObj.getSONO());
        odiscdModel.setCUSTNO_ORIGIN("");
        odiscdModel.setSLSNO_ORIGIN("");
        odiscdModel.setBID_ORIGIN("");
        odiscdModel.setSFA_DISC_ID(sDealObj.getSD_ID());
        odiscdModel.setSFA_DISC_LEVEL(Integer.toString(sDealObj.getLV_ID()));
        odiscdModel.setSFA_DISC_PCODE(productObj.getPCODE());
        odiscdModel.setSFA_DISC_DIST_PCT(discPctDist);
        odiscdModel.setSFA_DISC_DIST_AMT(discAmtDist);
        odiscdModel.setSFA_DISC_PRINCIPAL_PCT(discPctPrincipal);
        odiscdModel.setSFA_DISC_PRINCIPAL_AMT(discAmtPrincipal);
        new SfaFOrderDiscDDAOImpl(context).insert(odiscdModel);
    }

    /**
     * The bonus product comes from the deal's SPIF record, not from the caller. Only an existing
     * bonus line for that product is changed; when none exists, nothing is written.
     */
    public void insertProductBonus(Context context, SDealLvObject sDealObj, FDeliverDModel productObj, MSDealHModel mSDealH, String bonusUomId, double bonusMultiplier, double qty)
    {
        // The SPIF record is read by deal id, and its PCODE selects the bonus product master.
        MSDealSPIFModel mSPIC = new MSDealSPIFDAOImpl(context).read(sDealObj.getSD_ID());
        FMasterModel pBonus = new FMasterDAOImpl(context).read(mSPIC.getPCODE());
        // Update existing bonus line of the delivery
        if (new FDeliverDDAOImpl(context).existBonus(productObj, pBonus.getPCODE())) {
            // The bonus line is found by the triggering line's NOSEQ, DOCNO, CUSTNO, SONO,
            // WAREHOUSE and FROM_LOCATION_NO, plus the bonus PCODE.
            FDeliverDModel jualbonus = new FDeliverDDAOImpl(context).readBonus(productObj.getNOSEQ(), productObj.getDOCNO(), productObj.getCUSTNO(), productObj.getSONO(), productObj.getWAREHOUSE(), productObj.getFROM_LOCATION_NO(), pBonus.getPCODE());
            int fromUomId;
            // Checks UNIT5 down to UNIT2 for bonusUomId; no match, including UNIT1, gives slot 1.
            if (pBonus.getUNIT5().contentEquals(bonusUomId)) {
                fromUomId = 5;
            } else if (pBonus.getUNIT4().contentEquals(bonusUomId)) {
                fromUomId = 4;
            } else if (pBonus.getUNIT3().contentEquals(bonusUomId)) {
                fromUomId = 3;
            } else if (pBonus.getUNIT2().contentEquals(bonusUomId)) {
                fromUomId = 2;
            } else {
                fromUomId = 1;
            }
            int toUomId;
            // The final else pairs with the outer if, so a non-empty UNIT5 gives 5. Otherwise the
            // highest non-empty of UNIT4 to UNIT2 wins, defaulting to 1.
            if (pBonus.getUNIT5().contentEquals(""))
                if (!pBonus.getUNIT4().contentEquals(""))
                    toUomId = 4;
                else if (!pBonus.getUNIT3().contentEquals(""))
                    toUomId = 3;
                else if (!pBonus.getUNIT2().contentEquals(""))
                    toUomId = 2;
                else
                    toUomId = 1;
            else
                toUomId = 5;
            // Multiplying comes before conversion: qty 4 and multiplier 3 convert 12 bonusUomId
            // units into the toUomId unit.
            double convQty = QtyHelper.convertTo(pBonus, fromUomId, toUomId, qty * bonusMultiplier);
            // QTY_A is the ceiling. QTY_B and QTY_R both get the smaller of QTY_A and convQty,
            // e.g. QTY_A 10 and convQty 12 gives 10.
            if (jualbonus.getQTY_A() < convQty) {
                jualbonus.setQTY_B(jualbonus.getQTY_A());
                jualbonus.setQTY_R(jualbonus.getQTY_A());
            } else {
                jualbonus.setQTY_B(convQty);
                jualbonus.setQTY_R(convQty);
            }
            // The XQty5 string must split on "/" into at least five parts, which fill QTYR_1 to
            // QTYR_5 in order; fewer parts throw ArrayIndexOutOfBoundsException.
            String sQtyX5 = QtyHelper.convertQtyToXQty5(jualbonus.getQTY_R(), pBonus);
            String[] sQtyX = sQtyX5.split("/");
            jualbonus.setQTYR_1(DoubleHelper.parseDouble(sQtyX[0]));
            jualbonus.setQTYR_2(DoubleHelper.parseDouble(sQtyX[1]));
            jualbonus.setQTYR_3(DoubleHelper.parseDouble(sQtyX[2]));
            jualbonus.setQTYR_4(DoubleHelper.parseDouble(sQtyX[3]));
            jualbonus.setQTYR_5(DoubleHelper.parseDouble(sQtyX[4]));

            // The bonus line carries no charge, so AMOUNT is reset to 0 every time this runs.
            jualbonus.setAMOUNT(0.0);

            // QTYC is rebuilt from the same breakdown of QTY_R, then expanded back through
            // convertToXQtyMain into QTYC_1 to QTYC_5.
            jualbonus.setQTYC(QtyHelper.convertToQtyMain(pBonus, sQtyX5));
            double[] doubleQtyX5 = QtyHelper.convertToXQtyMain(pBonus, QtyHelper.convertQtyToXQty5(jualbonus.getQTYC(), pBonus));
            jualbonus.setQTYC_1(doubleQtyX5[0]);
            jualbonus.setQTYC_2(doubleQtyX5[1]);
            jualbonus.setQTYC_3(doubleQtyX5[2]);
            jualbonus.setQTYC_4(doubleQtyX5[3]);
            jualbonus.setQTYC_5(doubleQtyX5[4]);

            new FDeliverDDAOImpl(context).update(jualbonus);
            // Insert record detail discount
            SfaFOrderDiscBModel jdiscbModel = new SfaFOrderDiscBModel();
            jdiscbModel.setSFA_ORDER_DOC_NO(productObj.getSONO());
            jdiscbModel.setCUSTNO_ORIGIN("");
            jdiscbModel.setSLSNO_ORIGIN("");
            jdiscbModel.setBID_ORIGIN("");
            jdiscbModel.setSFA_ORDER_DISC_ID(sDealObj.getSD_ID());
            jdiscbModel.setSFA_ORDER_DISC_LEVEL(sDealObj.getLV_ID());
            // Header flag "H" leaves the discount product code blank; otherwise the delivery
            // line's code is used.
            if (mSDealH.getFL_HD().contentEquals("H"))
                jdiscbModel.setSFA_ORDER_DISC_PCODE("");
            else
                jdiscbModel.setSFA_ORDER_DISC_PCODE(productObj.getPCODE());
            jdiscbModel.setSFA_ORDER_DISC_BONUS_PCODE(jualbonus.getPCODE());
            // Records the capped QTY_B truncated to int, not the uncapped convQty.
            jdiscbModel.setSFA_ORDER_DISC_PCODE_QTY((int) jualbonus.getQTY_B());
            jdiscbModel.setSFA_DISC_BASE_UOM(mSDealH.getUOM_BASE());
            jdiscbModel.setSFA_DISC_REGION(App.getfParamModel().getREGION());
            jdiscbModel.setSFA_DISC_ENTITY(App.getfParamModel().getENTITY());
            jdiscbModel.setSFA_DISC_BRANCH(App.getfParamModel().getDISTID());
            jdiscbModel.setSFA_DISC_SLSNO(App.getfParamModel().getSLSNO());
            jdiscbModel.setSFA_DISC_TRANSDATE(App.getfParamModel().getTRANSDATE());
            new SfaFOrderDiscBDAOImpl(context).insert(jdiscbModel);
            // Insert record discount utk bonus
            SfaFOrderDiscDModel jdiscbModel1 = new SfaFOrderDiscDModel();
            // This second row links the bonus to the deal with every distributor and principal
            // share at 0.
            jdiscbModel1.setSFA_DOC_NO(productObj.getSONO());
            jdiscbModel1.setCUSTNO_ORIGIN("");
            jdiscbModel1.setSLSNO_ORIGIN("");
            jdiscbModel1.setBID_ORIGIN("");
            jdiscbModel1.setSFA_DISC_ID(sDealObj.getSD_ID());
            jdiscbModel1.setSFA_DISC_LEVEL(Integer.toString(sDealObj.getLV_ID()));
            jdiscbModel1.setSFA_DISC_PCODE(productObj.getPCODE());
            jdiscbModel1.setSFA_DISC_DIST_PCT(0.0);
            jdiscbModel1.setSFA_DISC_DIST_AMT(0.0);
            jdiscbModel1.setSFA_DISC_PRINCIPAL_PCT(0.0);
            jdiscbModel1.setSFA_DISC_PRINCIPAL_AMT(0.0);
            new SfaFOrderDiscDDAOImpl(context).insert(jdiscbModel1);
        }
    }
}
