/*
 * Checks whether the current order meets the minimum-buy rule of the selected special deal, and
 * publishes what is missing through App's shared state. The single method reads the deal detail,
 * the order header and the taking-order product from App. It reads order lines through the FJual
 * or FOrder DAOs, depending on the transaction type. It writes per-product shortfall entries to
 * App's validate list and one summary entry to App's single validate object. Callers must set the
 * deal detail and the matching order header in App before calling, and read App's list and object
 * afterwards to see the gap.
 */
package com.solbetra.eskamobile.Helper;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FJualD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.MSDealHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MSDealRpProductDAOImpl;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.MSDealHModel;
import com.solbetra.eskamobile.Model.MSDealRpProductModel;
import com.solbetra.eskamobile.Object.SDealDetailObject;
import com.solbetra.eskamobile.Object.ValidateSDealObject;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.DoubleHelper;

/**
 * Holds no fields; every result besides the boolean is written to App, so a second validation
 * overwrites the output of the first.
 */
public class ValidateSuggestSDealHelper {

    /**
     * Returns true only when the deal's minimum buy is met. trxType "C" selects the FJual header
     * and detail tables; any other value, including null, selects the FOrder ones. DRULE "Q"
     * compares quantities and any other rule compares amounts. totalQty and totalAmt are read only
     * by the ALL-product branch and by the final plain-total branch; the other branches read line
     * values from the database.
     */
    public boolean validateDetail(Context context,String trxType,String applyTo,double totalQty,double totalAmt){

        boolean success = false;

        // Cleared before the try, so an early false never leaves the previous deal's shortfalls in
        // App. The size check after the per-product loop relies on this list being empty when
        // nothing was added.
        App.setValidateSDealObjects(new ArrayList<ValidateSDealObject>());

        try {

            ArrayList<ValidateSDealObject> validateSDealObjects = new ArrayList<>();

            SDealDetailObject sDealDetailObject = App.getsDealDetailObject();
            String orderno;

            // The order number comes from the header that matches trxType; a missing header
            // throws, and the outer catch returns false.
            if(trxType != null && trxType.contentEquals("C")) {
                orderno = App.getfJualHModel().getORDERNO();
            }else {
                orderno = App.getfOrderHModel().getORDERNO();
            }

            MSDealHModel msDealHModel = new MSDealHModel();
            MSDealHDAOImpl msDealHDAOImpl = new MSDealHDAOImpl(context);
            // The header row is consulted only when DETAIL is empty, to choose between the
            // linked-product branch and the plain-total branch.
            msDealHModel = msDealHDAOImpl.read(sDealDetailObject.getSD_ID());

            // DETAIL is a ';' separated list of product entries; the split array is used only in
            // the non-empty branch below.
            String[] detailRp = sDealDetailObject.getDETAIL().split(";");

            if(!sDealDetailObject.getDETAIL().contentEquals("")) {

                // ALL_PRD_PCODE "Y" means the whole order counts: one entry with ALL true carries
                // the caller's total against MIN_BUY, and no per-product check runs.
                if(sDealDetailObject.getALL_PRD_PCODE().contentEquals("Y")){

                    try {
                        ValidateSDealObject validateSDealObject = new ValidateSDealObject();

                        validateSDealObject.setTRX_TYPE(trxType);
                        validateSDealObject.setREL_ID(App.getRelIdList());
                        validateSDealObject.setORDERNO(orderno);
                        validateSDealObject.setSD_ID(sDealDetailObject.getSD_ID());
                        validateSDealObject.setPCODE(App.getTakingOrderProdListObject().getPCODE());
                        validateSDealObject.setALL(true);

                        // The per-product minimum and total fields are zero here; only MIN_TOTAL
                        // holds the deal's MIN_BUY.
                        if (sDealDetailObject.getDRULE().contentEquals("Q")) {
                            validateSDealObject.setISQTY(true);
                            validateSDealObject.setQTY(totalQty);
                            validateSDealObject.setMIN_QTY(0.0);
                            validateSDealObject.setTOTAL_QTY(0.0);
                            validateSDealObject.setMIN_TOTAL_QTY(sDealDetailObject.getMIN_BUY());
                        } else {
                            validateSDealObject.setISQTY(false);
                            validateSDealObject.setAMOUNT(totalAmt);
                            validateSDealObject.setMIN_AMOUNT(0.0);
                            validateSDealObject.setTOTAL_AMT(0.0);
                            validateSDealObject.setMIN_TOTAL_AMT(sDealDetailObject.getMIN_BUY());
                        }

                        validateSDealObjects.add(validateSDealObject);
                        App.setValidateSDealObjects(validateSDealObjects);
                        // success is not set in this branch, so the method returns false after
                        // publishing this entry as both the list and the single object.
                        App.setValidateSDealObject(validateSDealObject);

                    }catch (Exception e){
                        return false;
                    }
                }else {

                    // ttlBuy sums the ordered quantity or amount of every listed product that is
                    // in the order, whether or not it met its own minimum; it is compared with the
                    // deal's MIN_BUY after the loop.
                    double ttlBuy = 0.0;

                    // each detail entry is '|' separated: [0] product code, [2] minimum buy, [4] must buy flag
                    for (int i = 0; i < detailRp.length; i++) {

                        String[] pcodeRp = detailRp[i].split("\\|");
                        // An entry with fewer than three fields throws here, and one with fewer
                        // than five throws when a shortfall entry reads its flag; either way the
                        // outer catch returns false.
                        double minBuyRef = DoubleHelper.parseDouble(pcodeRp[2]);

                        boolean excided = false;

                        if(trxType != null && trxType.contentEquals("C")){
                            // existNotPromo decides whether the product is in this order. When it
                            // is false, the product gets a zero-valued entry below and adds
                            // nothing to ttlBuy.
                            excided = new FJualD1DAOImpl(context).existNotPromo(App.getfJualHModel().getORDERNO(), pcodeRp[0]);
                        }else{
                            excided = new FOrderD1DAOImpl(context).existNotPromo(App.getfOrderHModel().getORDERNO(), pcodeRp[0]);
                        }

                        if (excided) {

                            if (sDealDetailObject.getDRULE().contentEquals("Q")) {
                                double qty;

                                if (trxType != null && trxType.contentEquals("C")) {
                                    qty = new FJualD1DAOImpl(context).read(App.getfJualHModel().getORDERNO(), pcodeRp[0]).getQTY();
                                } else {
                                    qty = new FOrderD1DAOImpl(context).read(App.getfOrderHModel().getORDERNO(), pcodeRp[0]).getQTY();
                                }

                                ttlBuy += qty;

                                // Example: minimum 5 and ordered 3 give an entry with QTY 3 and
                                // MIN_QTY 5, while the 3 still counts toward ttlBuy.
                                if (!(qty >= minBuyRef)) {
                                    ValidateSDealObject validateSDealObject = new ValidateSDealObject();
                                    validateSDealObject.setTRX_TYPE(trxType);
                                    validateSDealObject.setREL_ID(App.getRelIdList());
                                    validateSDealObject.setORDERNO(orderno);
                                    validateSDealObject.setSD_ID(sDealDetailObject.getSD_ID());
                                    validateSDealObject.setPCODE(App.getTakingOrderProdListObject().getPCODE());
                                    validateSDealObject.setMUSTBUY(pcodeRp[4].contentEquals("Y"));
                                    validateSDealObject.setALL(false);
                                    validateSDealObject.setISQTY(true);
                                    validateSDealObject.setQTY(qty);
                                    validateSDealObject.setMIN_QTY(minBuyRef);
                                    validateSDealObject.setTOTAL_QTY(0.0);
                                    validateSDealObject.setMIN_TOTAL_QTY(sDealDetailObject.getMIN_BUY());

                                    validateSDealObjects.add(validateSDealObject);
                                    // The local list is republished after each add, so App's list
                                    // becomes this list object as soon as the first shortfall
                                    // exists.
                                    App.setValidateSDealObjects(validateSDealObjects);
                                }

                            } else {
                                double amt;

                                if (trxType != null && trxType.contentEquals("C")) {
                                    amt = new FJualD1DAOImpl(context).read(App.getfJualHModel().getORDERNO(), pcodeRp[0]).getAMOUNT();
                                } else {
                                    amt = new FOrderD1DAOImpl(context).read(App.getfOrderHModel().getORDERNO(), pcodeRp[0]).getAMOUNT();
                                }

                                ttlBuy += amt;

                                if (!(amt >= minBuyRef)) {
                                    ValidateSDealObject validateSDealObject = new ValidateSDealObject();
                                    validateSDealObject.setTRX_TYPE(trxType);
                                    validateSDealObject.setREL_ID(App.getRelIdList());
                                    validateSDealObject.setORDERNO(orderno);
                                    validateSDealObject.setSD_ID(sDealDetailObject.getSD_ID());
                                    validateSDealObject.setPCODE(App.getTakingOrderProdListObject().getPCODE());
                                    validateSDealObject.setMUSTBUY(pcodeRp[4].contentEquals("Y"));
                                    validateSDealObject.setALL(false);
                                    validateSDealObject.setISQTY(false);
                                    validateSDealObject.setAMOUNT(amt);
                                    validateSDealObject.setMIN_AMOUNT(minBuyRef);
                                    validateSDealObject.setTOTAL_AMT(0.0);
                                    validateSDealObject.setMIN_TOTAL_AMT(sDealDetailObject.getMIN_BUY());

                                    validateSDealObjects.add(validateSDealObject);
                                    App.setValidateSDealObjects(validateSDealObjects);
                                }
                            }

                        } else {
                            // Product absent from the order: it is recorded with zero bought
                            // against its own minimum, carrying its must-buy flag from field 4.
                            ValidateSDealObject validateSDealObject = new ValidateSDealObject();
                            validateSDealObject.setTRX_TYPE(trxType);
                            validateSDealObject.setREL_ID(App.getRelIdList());
                            validateSDealObject.setORDERNO(orderno);
                            validateSDealObject.setSD_ID(sDealDetailObject.getSD_ID());
                            validateSDealObject.setPCODE(App.getTakingOrderProdListObject().getPCODE());
                            validateSDealObject.setMUSTBUY(pcodeRp[4].contentEquals("Y"));
                            validateSDealObject.setALL(false);

                            if (sDealDetailObject.getDRULE().contentEquals("Q")) {
                                validateSDealObject.setISQTY(true);
                                validateSDealObject.setQTY(0.0);
                                validateSDealObject.setMIN_QTY(minBuyRef);
                                validateSDealObject.setTOTAL_QTY(0.0);
                                validateSDealObject.setMIN_TOTAL_QTY(sDealDetailObject.getMIN_BUY());
                            } else {
                                validateSDealObject.setISQTY(false);
                                validateSDealObject.setAMOUNT(0.0);
                                validateSDealObject.setMIN_AMOUNT(minBuyRef);
                                validateSDealObject.setTOTAL_AMT(0.0);
                                validateSDealObject.setMIN_TOTAL_AMT(sDealDetailObject.getMIN_BUY());
                            }

                            validateSDealObjects.add(validateSDealObject);
                            App.setValidateSDealObjects(validateSDealObjects);
                        }
                    }

                    // App's list is still the empty one set at the start unless some entry was
                    // added, so size zero means every listed product is in the order and met its
                    // own minimum.
                    if (App.getValidateSDealObjects().size() == 0) {

                        // Deal-level shortfall: the entry carries the remainder in TOTAL, for
                        // example MIN_BUY 10 and ttlBuy 7 give TOTAL_QTY 3. It goes only to the
                        // single App object, the list stays empty, and success stays false.
                        if (sDealDetailObject.getMIN_BUY() > ttlBuy) {

                            ValidateSDealObject validateSDealObject = new ValidateSDealObject();

                            validateSDealObject.setTRX_TYPE(trxType);
                            validateSDealObject.setREL_ID(App.getRelIdList());
                            validateSDealObject.setORDERNO(orderno);
                            validateSDealObject.setSD_ID(sDealDetailObject.getSD_ID());
                            validateSDealObject.setPCODE(App.getTakingOrderProdListObject().getPCODE());
                            validateSDealObject.setALL(false);

                            if (sDealDetailObject.getDRULE().contentEquals("Q")) {
                                validateSDealObject.setISQTY(true);
                                validateSDealObject.setQTY(0.0);
                                validateSDealObject.setMIN_QTY(0.0);
                                validateSDealObject.setTOTAL_QTY((sDealDetailObject.getMIN_BUY() - ttlBuy));
                                validateSDealObject.setMIN_TOTAL_QTY(sDealDetailObject.getMIN_BUY());
                            } else {
                                validateSDealObject.setISQTY(false);
                                validateSDealObject.setAMOUNT(0.0);
                                validateSDealObject.setMIN_AMOUNT(0.0);
                                validateSDealObject.setTOTAL_AMT((sDealDetailObject.getMIN_BUY() - ttlBuy));
                                validateSDealObject.setMIN_TOTAL_AMT(sDealDetailObject.getMIN_BUY());
                            }

                            App.setValidateSDealObject(validateSDealObject);

                        } else {
                            success = true;
                        }

                    } else {

                        // Some products fell short or are absent, so one summary entry is built
                        // alongside the per-product list.
                        ValidateSDealObject validateSDealObject;

                        try {
                            validateSDealObject = new ValidateSDealObject();

                            validateSDealObject.setTRX_TYPE(trxType);
                            validateSDealObject.setREL_ID(App.getRelIdList());
                            validateSDealObject.setORDERNO(orderno);
                            validateSDealObject.setSD_ID(sDealDetailObject.getSD_ID());
                            validateSDealObject.setPCODE(App.getTakingOrderProdListObject().getPCODE());
                            validateSDealObject.setALL(false);

                            if (sDealDetailObject.getDRULE().contentEquals("Q")) {
                                double qty = 0;

                                // When the deal total is already met, the summary shows the sum of
                                // the per-product minimums of the short entries; otherwise it
                                // shows the deal-level remainder MIN_BUY minus ttlBuy.
                                if(ttlBuy >= sDealDetailObject.getMIN_BUY()){
                                    for (ValidateSDealObject dt : App.getValidateSDealObjects()) {
                                        qty += dt.getMIN_QTY();
                                    }

                                }else{
                                    qty = sDealDetailObject.getMIN_BUY() - ttlBuy;
                                }

                                validateSDealObject.setISQTY(true);
                                validateSDealObject.setQTY(0.0);
                                validateSDealObject.setMIN_QTY(0.0);
                                validateSDealObject.setTOTAL_QTY(qty);
                                validateSDealObject.setMIN_TOTAL_QTY(sDealDetailObject.getMIN_BUY());
                            } else {
                                double amt = 0;

                                if(ttlBuy >= sDealDetailObject.getMIN_BUY()){
                                    for (ValidateSDealObject dt : App.getValidateSDealObjects()) {
                                        amt += dt.getMIN_AMOUNT();
                                    }

                                }else{
                                    amt = sDealDetailObject.getMIN_BUY() - ttlBuy;
                                }

                                validateSDealObject.setISQTY(false);
                                validateSDealObject.setAMOUNT(0.0);
                                validateSDealObject.setMIN_AMOUNT(0.0);
                                validateSDealObject.setTOTAL_AMT(amt);
                                validateSDealObject.setMIN_TOTAL_AMT(sDealDetailObject.getMIN_BUY());
                            }

                            // Passes only when the total is met and every short entry is optional.
                            // Example: MIN_BUY 10, product A bought 12 (min 5), product B absent
                            // (min 3, flag N). This gives ttlBuy 12 and one entry for B with
                            // MUSTBUY false, so success is true.
                            if(ttlBuy >= sDealDetailObject.getMIN_BUY()){
                                // Counts the entries whose MUSTBUY flag is false.
                                int totalMustBuy = 0;
                                for(int i=0; i < App.getValidateSDealObjects().size(); i++){
                                    if(App.getValidateSDealObjects().get(i).isMUSTBUY() == false){
                                        totalMustBuy++;
                                    }
                                }

                                if(totalMustBuy == App.getValidateSDealObjects().size()){
                                    success = true;
                                }
                            }
                        } catch (Exception e) {
                            // A failure while building the summary returns false, with App's list
                            // already holding the per-product entries.
                            return false;
                        }

                        App.setValidateSDealObject(validateSDealObject);
                    }
                }
            }else{
                // No DETAIL: header flags FL_HD "H" with FL_SPI "N" sum the order over the
                // products linked to the deal's REL_ID; any other combination falls back to the
                // caller's totals.
                if(msDealHModel.getFL_HD().contentEquals("H") && msDealHModel.getFL_SPI().contentEquals("N")){

                    ArrayList<MSDealRpProductModel> msDealRpProductModels = new ArrayList<>();
                    msDealRpProductModels = new MSDealRpProductDAOImpl(context).readAll(sDealDetailObject.getREL_ID());

                    double ttlBuy = 0.0;

                    if (trxType != null && trxType.contentEquals("C")) {
                        int qty = 0;
                        double amt = 0.0;

                        for (MSDealRpProductModel msDealRpProductModel : msDealRpProductModels){
                            // The product master is read for every linked product, including under
                            // an amount rule, where it is not used.
                            FMasterModel fMasterModel = new FMasterDAOImpl(context).read(msDealRpProductModel.getPCODE());
                            double tempQty = 0.0;
                            if (sDealDetailObject.getDRULE().contentEquals("Q")) {
                                // readQtyExist gives the count in the product's smallest UOM
                                // level; it is converted to the deal's UOM_BASE before adding, so
                                // products with different units sum in one unit.
                                qty = new FJualD1DAOImpl(context).readQtyExist(orderno, msDealRpProductModel.getPCODE());

                                if (App.isUsingQtyMainConverter()) {
                                    tempQty = QtyHelper.convertTo(
                                            fMasterModel,
                                            QtyHelper.getSmallestUOMLevel(context, fMasterModel.getPCODE()),
                                            sDealDetailObject.getUOM_BASE(),
                                            Double.valueOf(qty));
                                } else {
                                    tempQty = QtyHelper.convertTo(
                                            fMasterModel,
                                            QtyHelper.getSmallestUOMLevel(context, fMasterModel.getPCODE()),
                                            sDealDetailObject.getUOM_BASE(),
                                            Double.valueOf(qty));
                                }

                                ttlBuy = ttlBuy + tempQty;
                            }else{
                                // Under an amount rule, ttlBuy adds readAmountRegular for each
                                // linked product.
                                amt = new FJualD1DAOImpl(context).readAmountRegular(orderno, msDealRpProductModel.getPCODE());
                                ttlBuy = ttlBuy + amt;
                            }
                        }
                    } else {
                        // Same summation, read from the FOrder detail table.
                        int qty = 0;
                        double amt = 0.0;

                        for (MSDealRpProductModel msDealRpProductModel : msDealRpProductModels) {
                            FMasterModel fMasterModel = new FMasterDAOImpl(context).read(msDealRpProductModel.getPCODE());
                            double tempQty = 0.0;
                            if (sDealDetailObject.getDRULE().contentEquals("Q")) {
                                qty = new FOrderD1DAOImpl(context).readQtyExist(orderno, msDealRpProductModel.getPCODE());

                                if (App.isUsingQtyMainConverter()) {
                                    tempQty = QtyHelper.convertTo(
                                            fMasterModel,
                                            QtyHelper.getSmallestUOMLevel(context, fMasterModel.getPCODE()),
                                            sDealDetailObject.getUOM_BASE(),
                                            Double.valueOf(qty));
                                } else {
                                    tempQty = QtyHelper.convertTo(
                                            fMasterModel,
                                            QtyHelper.getSmallestUOMLevel(context, fMasterModel.getPCODE()),
                                            sDealDetailObject.getUOM_BASE(),
                                            Double.valueOf(qty));
                                }

                                ttlBuy = ttlBuy + tempQty;
                            } else {
                                amt = new FOrderD1DAOImpl(context).readAmountRegular(orderno, msDealRpProductModel.getPCODE());
                                ttlBuy = ttlBuy + amt;
                            }
                        }
                    }

                    // Short of MIN_BUY: one entry is built per linked product, each with the same
                    // remainder and with PCODE set to that product. For example, MIN_BUY 20 and
                    // ttlBuy 12 give TOTAL 8 on every entry.
                    if (sDealDetailObject.getMIN_BUY() > ttlBuy) {

                        try {
                            double minBuyDt = sDealDetailObject.getMIN_BUY();
                            double qtyTemp = sDealDetailObject.getMIN_BUY() - ttlBuy;

                            for (MSDealRpProductModel msDealRpProductModel : msDealRpProductModels) {
                                ValidateSDealObject validateSDealObject = new ValidateSDealObject();

                                validateSDealObject.setTRX_TYPE(trxType);
                                validateSDealObject.setREL_ID(App.getRelIdList());
                                validateSDealObject.setORDERNO(orderno);
                                validateSDealObject.setSD_ID(sDealDetailObject.getSD_ID());
                                validateSDealObject.setPCODE(msDealRpProductModel.getPCODE());
                                validateSDealObject.setALL(false);

                                if (sDealDetailObject.getDRULE().contentEquals("Q")) {
                                    validateSDealObject.setISQTY(true);
                                    validateSDealObject.setQTY(0.0);
                                    validateSDealObject.setMIN_QTY(0.0);
                                    validateSDealObject.setTOTAL_QTY(qtyTemp);
                                    validateSDealObject.setMIN_TOTAL_QTY(minBuyDt);
                                } else {
                                    validateSDealObject.setISQTY(false);
                                    validateSDealObject.setAMOUNT(0.0);
                                    validateSDealObject.setMIN_AMOUNT(0.0);
                                    validateSDealObject.setTOTAL_AMT(qtyTemp);
                                    validateSDealObject.setMIN_TOTAL_AMT(minBuyDt);
                                }

                                validateSDealObjects.add(validateSDealObject);
                                // The single App object ends as the entry of the last linked
                                // product. With no linked products, the list stays empty, the
                                // single object is not touched, and the method returns false.
                                App.setValidateSDealObject(validateSDealObject);
                            }

                            App.setValidateSDealObjects(validateSDealObjects);
                        } catch (Exception e) {
                            return false;
                        }
                    } else {
                        success = true;
                    }

                }else{
                    // Plain check against the caller's totals; the entry is published as the
                    // single App object in every case.
                    ValidateSDealObject validateSDealObject = new ValidateSDealObject();

                    validateSDealObject.setTRX_TYPE(trxType);
                    validateSDealObject.setREL_ID(App.getRelIdList());
                    validateSDealObject.setORDERNO(orderno);
                    validateSDealObject.setSD_ID(sDealDetailObject.getSD_ID());
                    validateSDealObject.setPCODE(App.getTakingOrderProdListObject().getPCODE());
                    validateSDealObject.setALL(false);

                    if (sDealDetailObject.getDRULE().contentEquals("Q")) {
                        // A quantity shortfall fills the entry, for example MIN_BUY 10 and
                        // totalQty 6 give TOTAL_QTY 4. When the minimum is met, the entry keeps
                        // only its identifying fields.
                        if(sDealDetailObject.getMIN_BUY() > totalQty){
                            success = false;

                            validateSDealObject.setISQTY(true);
                            validateSDealObject.setQTY(0.0);
                            validateSDealObject.setMIN_QTY(0.0);
                            validateSDealObject.setTOTAL_QTY((sDealDetailObject.getMIN_BUY() - totalQty));
                            validateSDealObject.setMIN_TOTAL_QTY(sDealDetailObject.getMIN_BUY());
                        }else{
                            success = true;
                        }
                    } else {
                        // The amount rule fills the entry even when the minimum is met, so
                        // TOTAL_AMT goes negative on a surplus. For example, MIN_BUY 100 and
                        // totalAmt 120 give -20 with success true.
                        success = !(sDealDetailObject.getMIN_BUY() > totalAmt);

                        validateSDealObject.setISQTY(false);
                        validateSDealObject.setAMOUNT(0.0);
                        validateSDealObject.setMIN_AMOUNT(0.0);
                        validateSDealObject.setTOTAL_AMT(sDealDetailObject.getMIN_BUY() - totalAmt);
                        validateSDealObject.setMIN_TOTAL_AMT(sDealDetailObject.getMIN_BUY());
                    }

                    App.setValidateSDealObject(validateSDealObject);
                }
            }
        }catch (Exception e){
            // Any failure, such as a missing App object or a short DETAIL entry, returns false,
            // with App holding whatever was published before the failure.
            return false;
        }

        return success;
    }


}
