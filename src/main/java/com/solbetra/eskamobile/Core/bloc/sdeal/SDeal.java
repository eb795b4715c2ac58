/*
 * Computes scheme-deal discounts for a set of order lines and stores them as discount detail rows
 * and header rows. onCalculateDisc handles taking orders and canvas sales. It first clears the
 * order's earlier discount rows and promo lines, and on canvas it also returns promo stock. It
 * then walks each discount level, keeps the lines in that level's relation that pass the header,
 * active-flag and SPI checks, and hands each one to one of four calculators chosen by FL_RM. Each
 * calculator's returned line replaces the matching line in the caller's own list, so later lines
 * and levels work from it. onCalculateDiscDelivery runs the same level-by-line walk over delivery
 * lines against the order discount tables and ignores the calculators' results; both methods end
 * by inserting header rows summarized from the detail rows.
 */
package com.solbetra.eskamobile.Core.bloc.sdeal;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FDeliverD2DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FDeliverDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FJualD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.MSDealHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MSDealRlsDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MSDealRpProductDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MSDealSPIDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MSDealSlDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaFJualDiscBDAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaFJualDiscDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaFJualDiscHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaFOrderDiscBDAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaFOrderDiscDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaFOrderDiscHDAOImpl;
import com.solbetra.eskamobile.Enum.TransactionTypeEnum;
import com.solbetra.eskamobile.Helper.QtyHelper;
import com.solbetra.eskamobile.Model.FCustmstModel;
import com.solbetra.eskamobile.Model.FDeliverDModel;
import com.solbetra.eskamobile.Model.FJualD1Model;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.MSDealHModel;
import com.solbetra.eskamobile.Model.MSDealRpProductModel;
import com.solbetra.eskamobile.Model.MSDealSPIModel;
import com.solbetra.eskamobile.Model.SfaFJualDiscDModel;
import com.solbetra.eskamobile.Model.SfaFJualDiscHModel;
import com.solbetra.eskamobile.Model.SfaFOrderDiscDModel;
import com.solbetra.eskamobile.Model.SfaFOrderDiscHModel;
import com.solbetra.eskamobile.Object.ProductPromoObject;
import com.solbetra.eskamobile.Object.SDealLvObject;
import com.solbetra.eskamobile.Object.SDealResultObject;

import java.util.ArrayList;

/**
 * The only state is the two fields below, which each calculation overwrites on entry. Every
 * database step builds its own DAO instance from the context it was given.
 */
public class SDeal {

    /**
     * Each public calculation writes these fields on entry and does not clear them, so they keep
     * the values of the last call. onCalculateDiscDelivery sets only the context.
     */
    private Context context;
    private TransactionTypeEnum transactionTypeEnum;

    /**
     * Uses the context passed in rather than the field, so it works before any calculation has
     * run. The app-wide parameter model from App scopes the relation lookup.
     */
    public ArrayList<String> findRelId(Context context, FCustmstModel custmstModel) {
        return new MSDealRlsDAOImpl(context).readRelIdList(App.getfParamModel(), custmstModel);
    }


    //    transaksi TAKING ORDER dan CANVAS
    public void onCalculateDisc(Context context, ArrayList<ProductPromoObject> productPromoObjects, String custNo, TransactionTypeEnum transType, String orderNo) {
        this.transactionTypeEnum = transType;
        this.context = context;
        // This is the caller's list itself, not a copy. refreshValidate and updateProduct write
        // into it, so after the call the caller sees reset remaining values and the lines the
        // calculators returned.
        ArrayList<ProductPromoObject> productPromoObjectsTemp = productPromoObjects;

        // Resets every line before the cleanup and the level loop. If the first level is -1, these
        // are the values it starts from, since the loop skips its reset for that level.
        refreshValidate(productPromoObjectsTemp);

        if (transType== TransactionTypeEnum.TAKINGORDER){
            // Taking orders are cleared in the order tables: line amounts are rebuilt via
            // updateAmountFromBrutamount, and the detail, header and B discount rows are deleted
            // before the order's promo lines. Running the calculation twice therefore rebuilds the
            // rows rather than stacking them. Any transaction type other than these two clears
            // nothing.
            new FOrderD1DAOImpl(context).updateAmountFromBrutamount(orderNo);
            new SfaFOrderDiscDDAOImpl(context).delete(orderNo);
            new SfaFOrderDiscHDAOImpl(context).delete(orderNo);
            new SfaFOrderDiscBDAOImpl(context).delete(orderNo);
            new FOrderD1DAOImpl(context).deletePromo(orderNo);
        } else if (transType == TransactionTypeEnum.CANVAS){
            // Canvas sales get the same cleanup on the sales (Jual) tables, plus a stock step
            // before the promo lines go.
            new FJualD1DAOImpl(context).updateAmountFromBrutamount(orderNo);
            new SfaFJualDiscDDAOImpl(context).delete(orderNo);
            new SfaFJualDiscHDAOImpl(context).delete(orderNo);
            new SfaFJualDiscBDAOImpl(context).delete(orderNo);
//            return stock
            ArrayList<FJualD1Model> models = new FJualD1DAOImpl(context).readProductPromo(orderNo);
            // Adds each promo line's QTY back to its product through updateAddStock. This has to
            // run before deletePromo, because that call removes the very lines this loop reads.
            for (FJualD1Model model: models){
                new FMasterDAOImpl(context).updateAddStock(model.getPCODE(), model.getQTY());
            }
            new FJualD1DAOImpl(context).deletePromo(orderNo);
        }

        // The cleanup above runs even for an empty list, so an order with no lines still loses its
        // old discount rows and promo lines. Without lines there is nothing to calculate, and the
        // header summary at the end would have no order number to read.
        if (productPromoObjects.isEmpty()) return; // just to be sure

        // Levels are processed in the order this read returns them. That order matters, because
        // the SPI cleanup inside the loop compares each level with the one just before it by list
        // index.
        ArrayList<SDealLvObject> sDealListObjects = new MSDealSlDAOImpl(context).readDiscountList(custNo, transType, orderNo);

//                Looping each level
        int iteration = 0;
        for (SDealLvObject sDealLvObject : sDealListObjects) {
            // For LV_ID -1 the lines keep whatever REMAINING_AMOUNT and QTY_TOTAL the previous
            // level, or the reset before the loop, left them with. Its calculators therefore start
            // from those values instead of the full amounts.
            if (-1!=sDealLvObject.getLV_ID()) { // reset remaining values for each level, except level -1
                refreshValidate(productPromoObjectsTemp);
            }

            // Holds the last non-empty result of this level and drives the header adjustment after
            // the line loop. Building it fresh for each level means a result from an earlier level
            // never carries over.
            SDealResultObject sDealResultObjectTbb = new SDealResultObject();
            // Receives the result of the calculator picked by FL_RM for the current line.
            SDealResultObject sDealResultObject = new SDealResultObject();

//            Looping each line
            for (ProductPromoObject productPromoObject : findProducts(context, sDealLvObject, productPromoObjectsTemp)) {

                // Priorities are compared as strings. An existing detail row for this order, level
                // and product is dropped, together with its level header, when the level before
                // this one in sDealListObjects (index iteration-1) has priority 99 and this one has
                // 1 or 2. It is also dropped when that level has 2 and this one has 1.
                if (new MobileConfigDAOImpl(context).isSDealSPI()){
                    // Taking orders look in the order discount tables; every other transaction
                    // type uses the sales discount tables in the else branch.
                    if (transType== TransactionTypeEnum.TAKINGORDER){
                        if (new SfaFOrderDiscDDAOImpl(context).exist(productPromoObject.getORDERNO(), sDealLvObject.getLV_ID(), productPromoObject.getPCODE())){
                            if (sDealListObjects.get(iteration-1).getDISC_PRIORITY().equals("99")){
                                if (sDealLvObject.getDISC_PRIORITY().equals("1") || sDealLvObject.getDISC_PRIORITY().equals("2")){
                                    new SfaFOrderDiscDDAOImpl(context).delete(productPromoObject.getORDERNO(), sDealLvObject.getLV_ID(), productPromoObject.getPCODE());
                                    new SfaFOrderDiscHDAOImpl(context).delete(productPromoObject.getORDERNO(), sDealLvObject.getLV_ID());
                                }
                            } else if (sDealListObjects.get(iteration-1).getDISC_PRIORITY().equals("2")){
                                if (sDealLvObject.getDISC_PRIORITY().equals("1")){
                                    new SfaFOrderDiscDDAOImpl(context).delete(productPromoObject.getORDERNO(), sDealLvObject.getLV_ID(), productPromoObject.getPCODE());
                                    new SfaFOrderDiscHDAOImpl(context).delete(productPromoObject.getORDERNO(), sDealLvObject.getLV_ID());
                                }
                            }
                        }
                    } else {
                        // Same priority rule, applied to the sales discount detail and header
                        // rows.
                        if (new SfaFJualDiscDDAOImpl(context).exist(productPromoObject.getORDERNO(), sDealLvObject.getLV_ID(), productPromoObject.getPCODE())){
                            if (sDealListObjects.get(iteration-1).getDISC_PRIORITY().equals("99")){
                                if (sDealLvObject.getDISC_PRIORITY().equals("1") || sDealLvObject.getDISC_PRIORITY().equals("2")){
                                    new SfaFJualDiscDDAOImpl(context).delete(productPromoObject.getORDERNO(), sDealLvObject.getLV_ID(), productPromoObject.getPCODE());
                                    new SfaFJualDiscHDAOImpl(context).delete(productPromoObject.getORDERNO(), sDealLvObject.getLV_ID());
                                }
                            } else if (sDealListObjects.get(iteration-1).getDISC_PRIORITY().equals("2")){
                                if (sDealLvObject.getDISC_PRIORITY().equals("1")){
                                    new SfaFJualDiscDDAOImpl(context).delete(productPromoObject.getORDERNO(), sDealLvObject.getLV_ID(), productPromoObject.getPCODE());
                                    new SfaFJualDiscHDAOImpl(context).delete(productPromoObject.getORDERNO(), sDealLvObject.getLV_ID());
                                }
                            }
                        }
                    }
                }

                // Reads the level that applies to this single product for the customer at the same
                // LV_ID, so the level found for the whole order can be compared with the product's
                // own.
                SDealLvObject productDealLvObject = new MSDealSlDAOImpl(context).readDiscountList(custNo, productPromoObject.getPCODE(), sDealLvObject.getLV_ID());
                // The line goes on when the product's level belongs to the same deal, when
                // compareSpecificByCustomer returns true, or when App.isUsingSDealTop1 is off.
                // With that setting off, the first two tests no longer matter.
                if (sDealLvObject.getSD_ID().equals(productDealLvObject.getSD_ID())
                        || SDealValidation.compareSpecificByCustomer(context, sDealLvObject, productDealLvObject)
                        || !App.isUsingSDealTop1()
                        ) {
//                    check is product in any relationid

                    if (new MSDealRpProductDAOImpl(context).exist(productPromoObject.getPCODE(), sDealLvObject.getREL_ID()) ||
                            new MSDealRlsDAOImpl(context).isAllProduct(sDealLvObject.getREL_ID())
                    ) { // if exist in relation list and validation on

//                                    get discount in header
                        MSDealHModel sDealHObject = new MSDealHDAOImpl(context).read(sDealLvObject.getSD_ID());

//                                    check if product can only get spesific level only
                        if (!new MSDealSlDAOImpl(context).isGetDiscountLowerLevel(custNo, productPromoObject.getPCODE(), sDealLvObject.getLV_ID(), orderNo, transType) &&
                                !new MSDealSlDAOImpl(context).isGetDiscountByLevel(custNo, productPromoObject.getPCODE(), sDealLvObject.getLV_ID(), orderNo, transType) ||
                                sDealHObject.getCAL_REMAINING().contentEquals("Y")
                        ) {
//                                        check active
                            if (sDealHObject.getFL_ACT().contentEquals("N")) {
                                // This moves on to the next product line.
                                continue;
                            } else {
//                                            check if SDeal using SPI
                                if (sDealHObject.getFL_SPI().contentEquals("Y")) {
                                    // SPI gate: the deal applies only when the order's total SPI
                                    // buy reaches MIN_SPI_BUY and every SPI row found among the
                                    // lines meets its own minimums. A row whose product lookup
                                    // comes back with an empty PCODE is skipped rather than
                                    // failed.
                                    ArrayList<MSDealSPIModel> sDealSPIModels;
                                    int totalSpiBuy = 0;
                                    // Taking orders read the SPI rows and total buy for the order;
                                    // every other type uses the canvas variants of both queries.
                                    if (transType== TransactionTypeEnum.TAKINGORDER){
                                        sDealSPIModels = new MSDealSPIDAOImpl(context).readList(sDealLvObject.getSD_ID(), productPromoObject.getORDERNO());
                                        totalSpiBuy = new MSDealSPIDAOImpl(context).readTotalSPIBuy(sDealHObject.getID(), productPromoObject.getORDERNO());
                                    } else {
                                        sDealSPIModels = new MSDealSPIDAOImpl(context).readListCanvas(sDealLvObject.getSD_ID(), productPromoObject.getORDERNO());
                                        totalSpiBuy = new MSDealSPIDAOImpl(context).readTotalSPIBuyCanvas(sDealHObject.getID(), productPromoObject.getORDERNO());
                                    }
//                                                validation if pass required minimum spi buy
                                    if (sDealHObject.getMIN_SPI_BUY() > totalSpiBuy) {
                                        // Skips this line for this level when the total falls
                                        // short. For example, MIN_SPI_BUY 3 and a total of 2 gives
                                        // 3 > 2, so the line gets no discount from this deal.
                                        continue;
                                    } else {
                                        // Starts true and is only ever cleared, so a single
                                        // failing SPI row is enough to skip the line.
                                        boolean validateSPIBuy = true;

                                        for (MSDealSPIModel sDealSPIObject : sDealSPIModels) {
                                            // Searches the working list for the SPI product rather
                                            // than using the current line, so MIN_QTY is tested
                                            // against that product's own QTY.
                                            ProductPromoObject productPromoProduct = SDealValidation.findProduct(productPromoObjectsTemp, sDealSPIObject.getPCODE());
                                            if (!productPromoProduct.getPCODE().contentEquals("")) {
                                                FMasterModel fMasterModel = new FMasterDAOImpl(context).read(productPromoProduct.getPCODE());
                                                // The highest unit level whose name is set in the
                                                // product master, tried from UNIT5 down to UNIT1,
                                                // and 0 when none is set. For example, empty UNIT5
                                                // and UNIT4 with UNIT3 set gives 3.
                                                int existedUOM = 0;
                                                if (!fMasterModel.getUNIT5().contentEquals("")) {
                                                    existedUOM = 5;
                                                } else if (!fMasterModel.getUNIT4().contentEquals("")) {
                                                    existedUOM = 4;
                                                } else if (!fMasterModel.getUNIT3().contentEquals("")) {
                                                    existedUOM = 3;
                                                } else if (!fMasterModel.getUNIT2().contentEquals("")) {
                                                    existedUOM = 2;
                                                } else if (!fMasterModel.getUNIT1().contentEquals("")) {
                                                    existedUOM = 1;
                                                }
                                                // The level whose unit name equals the header's
                                                // FL_UOM, tried from UNIT5 down to UNIT2. A name
                                                // that matches none of those falls to 1, and an
                                                // empty FL_UOM takes the header UOM_BASE instead.
                                                // For example, FL_UOM equal to UNIT2's name gives 2.
                                                int flag_uom = 0;
                                                if (!sDealHObject.getFL_UOM().contentEquals("")){
                                                    if (sDealHObject.getFL_UOM().contentEquals(fMasterModel.getUNIT5())){
                                                        flag_uom = 5;
                                                    } else if (sDealHObject.getFL_UOM().contentEquals(fMasterModel.getUNIT4())){
                                                        flag_uom = 4;
                                                    } else if (sDealHObject.getFL_UOM().contentEquals(fMasterModel.getUNIT3())){
                                                        flag_uom = 3;
                                                    } else if (sDealHObject.getFL_UOM().contentEquals(fMasterModel.getUNIT2())){
                                                        flag_uom = 2;
                                                    } else {
                                                        flag_uom = 1;
                                                    }
                                                } else {
                                                    flag_uom = sDealHObject.getUOM_BASE();
                                                }

                                                // QtyHelper.convertTo gets the product master, both
                                                // unit levels and the SPI product's QTY, and its
                                                // result is the quantity MIN_QTY is held against.
                                                double sumQtyBuy = QtyHelper.convertTo(fMasterModel, existedUOM, flag_uom, productPromoProduct.getQTY());
                                                // Both minimums must hold. MIN_QTY is checked
                                                // against the SPI product's converted quantity,
                                                // while MIN_VAL is checked against the current
                                                // line's AMOUNT. For example, MIN_QTY 10 with 12
                                                // converted passes, but MIN_VAL 50000 against an
                                                // AMOUNT of 40000 clears validateSPIBuy.
                                                if (!(sDealSPIObject.getMIN_QTY() <= sumQtyBuy &&
                                                        sDealSPIObject.getMIN_VAL() <= productPromoObject.getAMOUNT()
                                                )) {
                                                    validateSPIBuy = false;
                                                }
                                            }
                                        }

                                        if (!validateSPIBuy) {
                                            continue;
                                        }
                                    }
                                }

                                // Exactly one calculator runs per line, chosen by FL_RM, and each
                                // receives the level, the line and the header. With any other
                                // FL_RM value, no calculator runs and sDealResultObject keeps its
                                // previous value.
                                if (sDealHObject.getFL_RM().contentEquals("M")) { // M -> Multiple
                                    sDealResultObject = new SDealMultiple(context, transType).onCalculate(sDealLvObject, productPromoObject, sDealHObject);
                                } else if (sDealHObject.getFL_RM().contentEquals("R")) { // R -> Range
                                    sDealResultObject = new SDealRange(context, transType).onCalculate(sDealLvObject, productPromoObject, sDealHObject);
                                } else if (sDealHObject.getFL_RM().contentEquals("E")) { // E -> Multiple by Product
                                    sDealResultObject = new SDealMultipleByProduct(context, transType).onCalculate(sDealLvObject, productPromoObject, sDealHObject);
                                } else if (sDealHObject.getFL_RM().contentEquals("A")) { // A -> Range by Product
                                    sDealResultObject = new SDealRangeByProduct(context, transType).onCalculate(sDealLvObject, productPromoObject, sDealHObject);
                                }

                                // A result with an SD_ID replaces every line with the same PCODE
                                // in the working list, so later lines and the next level see the
                                // calculator's line. It also becomes this level's latest result
                                // for the header check below.
                                if (!sDealResultObject.getSD_ID().contentEquals("")) {
                                    productPromoObjectsTemp = updateProduct(productPromoObjectsTemp, sDealResultObject.getProductPromoObject());
                                    sDealResultObjectTbb = sDealResultObject;
                                }
                            }
                        }
                    }
                }
            }

//                    check if discount filetr by header or detail
            if (sDealResultObjectTbb.getFL_HD().contentEquals("H")) {
//                        sum all discount to header
                if (transType== TransactionTypeEnum.TAKINGORDER){
                    // For header-level deals, the header summary is read back from this level's
                    // detail rows. When there is more than one detail row and an amount differs
                    // from the latest result, the gap is added to the last detail row. For
                    // example, a summary of 9999 against a result of 10000 adds 1 to that row.
                    SfaFOrderDiscHModel sfaFOrderDiscHObject = new SfaFOrderDiscHDAOImpl(context).readSummaryFromDetail(
                            sDealResultObjectTbb.getSFA_DOC_NO(),
                            sDealResultObjectTbb.getSD_ID(),
                            sDealResultObjectTbb.getSFA_DISC_LEVEL()
                    );
                    ArrayList<SfaFOrderDiscDModel> sfaFOrderDiscDObjects = new SfaFOrderDiscDDAOImpl(context).readAll(
                            sDealResultObjectTbb.getSFA_DOC_NO(),
                            sDealResultObjectTbb.getSD_ID(),
                            sDealResultObjectTbb.getSFA_DISC_LEVEL()
                    );

                    // With a single detail row nothing is adjusted, even when the summary and the
                    // result differ.
                    if (sfaFOrderDiscDObjects.size() > 1) {
                        if (sfaFOrderDiscHObject.getSFA_DISC_PRINCIPAL_AMT() != sDealResultObjectTbb.getSFA_DISC_PRINCIPAL_AMT()) {
                            int i = sfaFOrderDiscDObjects.size() - 1; // always update latest line
                            sfaFOrderDiscDObjects.get(i).setSFA_DISC_PRINCIPAL_AMT(sfaFOrderDiscDObjects.get(i).getSFA_DISC_PRINCIPAL_AMT() + (sDealResultObjectTbb.getSFA_DISC_PRINCIPAL_AMT() - sfaFOrderDiscHObject.getSFA_DISC_PRINCIPAL_AMT()));

                            // The principal and distributor amounts are written back separately.
                            // When both differ, the last row is updated twice, and the second
                            // write carries both changes because it is the same object.
                            new SfaFOrderDiscDDAOImpl(context).update(sfaFOrderDiscDObjects.get(i));
                        }
                        if (sfaFOrderDiscHObject.getSFA_DISC_DIST_AMT() != sDealResultObjectTbb.getSFA_DISC_DIST_AMT()) {
                            int i = sfaFOrderDiscDObjects.size() - 1; // always update latest line
                            sfaFOrderDiscDObjects.get(i).setSFA_DISC_DIST_AMT(sfaFOrderDiscDObjects.get(i).getSFA_DISC_DIST_AMT() + (sDealResultObjectTbb.getSFA_DISC_DIST_AMT() - sfaFOrderDiscHObject.getSFA_DISC_DIST_AMT()));

                            new SfaFOrderDiscDDAOImpl(context).update(sfaFOrderDiscDObjects.get(i));
                        }
                    }
                } else {
                    // Same last-row adjustment for every type other than taking order, on the
                    // sales discount tables.
                    SfaFJualDiscHModel sfaFJualDiscHObject = new SfaFJualDiscHDAOImpl(context).readSummaryFromDetail(
                            sDealResultObjectTbb.getSFA_DOC_NO(),
                            sDealResultObjectTbb.getSD_ID(),
                            sDealResultObjectTbb.getSFA_DISC_LEVEL()
                    );
                    ArrayList<SfaFJualDiscDModel> sfaFJualDiscDObjects = new SfaFJualDiscDDAOImpl(context).readAll(
                            sDealResultObjectTbb.getSFA_DOC_NO(),
                            sDealResultObjectTbb.getSD_ID(),
                            sDealResultObjectTbb.getSFA_DISC_LEVEL()
                    );

                    if (sfaFJualDiscDObjects.size() > 1) {
                        if (sfaFJualDiscHObject.getSFA_DISC_PRINCIPAL_AMT() != sDealResultObjectTbb.getSFA_DISC_PRINCIPAL_AMT()) {
                            int i = sfaFJualDiscDObjects.size() - 1; // always update latest line
                            sfaFJualDiscDObjects.get(i).setSFA_DISC_PRINCIPAL_AMT(sfaFJualDiscDObjects.get(i).getSFA_DISC_PRINCIPAL_AMT() + (sDealResultObjectTbb.getSFA_DISC_PRINCIPAL_AMT() - sfaFJualDiscHObject.getSFA_DISC_PRINCIPAL_AMT()));

                            new SfaFJualDiscDDAOImpl(context).update(sfaFJualDiscDObjects.get(i));
                        }
                        if (sfaFJualDiscHObject.getSFA_DISC_DIST_AMT() != sDealResultObjectTbb.getSFA_DISC_DIST_AMT()) {
                            int i = sfaFJualDiscDObjects.size() - 1; // always update latest line
                            sfaFJualDiscDObjects.get(i).setSFA_DISC_DIST_AMT(sfaFJualDiscDObjects.get(i).getSFA_DISC_DIST_AMT() + (sDealResultObjectTbb.getSFA_DISC_DIST_AMT() - sfaFJualDiscHObject.getSFA_DISC_DIST_AMT()));

                            new SfaFJualDiscDDAOImpl(context).update(sfaFJualDiscDObjects.get(i));
                        }
                    }
                }
            }

            // The index of the next level in sDealListObjects.
            iteration++;
        }


//        insert header summary from detail
        if (!productPromoObjectsTemp.isEmpty()){
            // Header rows are built only once all levels are done, from the detail rows the
            // calculators wrote, with the first line's ORDERNO standing for the whole list. Types
            // other than taking order and canvas insert no headers.
            if (transType== TransactionTypeEnum.TAKINGORDER){
                ArrayList<SfaFOrderDiscHModel> models = new SfaFOrderDiscHDAOImpl(context).readSummaryFromDetail(productPromoObjectsTemp.get(0).getORDERNO());
                for(SfaFOrderDiscHModel model: models){
                    new SfaFOrderDiscHDAOImpl(context).insert(model);
                }
            } else if (transType== TransactionTypeEnum.CANVAS){
                ArrayList<SfaFJualDiscHModel> models = new SfaFJualDiscHDAOImpl(context).readSummaryFromDetail(productPromoObjectsTemp.get(0).getORDERNO());
                for(SfaFJualDiscHModel model: models){
                    new SfaFJualDiscHDAOImpl(context).insert(model);
                }
            }
        }
    }


    //     TRANSACTION TYPE DELIVERY
    public void onCalculateDiscDelivery(Context context, ArrayList<FDeliverDModel> fDeliverDObjects, String custNo) {
        // Only the context field is set, because the delivery calculators below are built without
        // a transaction type.
        this.context = context;
        // Same list object as the caller's. Here it is only read, because the calculators' results
        // are never written back into it.
        ArrayList<FDeliverDModel> productPromoObjectsTemp = fDeliverDObjects;

        // Unlike the order path, an empty list returns before any cleanup, because the sales order
        // number for the cleanup comes from the first line.
        if (productPromoObjectsTemp.isEmpty()) {
            return;
        }


//                    Delete existing disc
        new SfaFOrderDiscDDAOImpl(context).delete(productPromoObjectsTemp.get(0).getSONO());
        // Discount rows for the first line's SONO are deleted from the same order discount tables
        // that taking orders use, before anything is recalculated.
        new SfaFOrderDiscHDAOImpl(context).delete(productPromoObjectsTemp.get(0).getSONO());
        new SfaFOrderDiscBDAOImpl(context).delete(productPromoObjectsTemp.get(0).getSONO());

//        hapus promo di delivery
        if (
                new FDeliverD2DAOImpl(context).exist(
                        productPromoObjectsTemp.get(0).getNOSEQ(),
                        productPromoObjectsTemp.get(0).getDOCNO(),
                        productPromoObjectsTemp.get(0).getSONO(),
                        productPromoObjectsTemp.get(0).getCUSTNO())
                        &&
                        productPromoObjectsTemp.get(0).getQTY_R() == 0
        ) {
            // Runs only for the first line, and only when a D2 row exists for its NOSEQ, DOCNO,
            // SONO and CUSTNO and its QTY_R is 0.
            new FDeliverDDAOImpl(context).updateDeleteFromSdeal(productPromoObjectsTemp.get(0));
        }

//                    ===== Start process discount =====
//                Looping each level
        for (SDealLvObject sDealLvObject : new MSDealSlDAOImpl(context).readDiscountList(custNo, productPromoObjectsTemp.get(0).getSONO())) {

//            Looping each line
            for (FDeliverDModel deliverDModel : productPromoObjectsTemp) {
                // This path has no findProducts filter and no per-level reset, so every line is
                // checked against each level. As on the order path, the level gate that follows
                // passes only when neither isGetDiscountLowerLevel nor isGetDiscountByLevel is true.
                if (new MSDealRpProductDAOImpl(context).exist(deliverDModel.getPCODE(), sDealLvObject.getREL_ID()) ||
                        new MSDealRlsDAOImpl(context).isAllProduct(sDealLvObject.getREL_ID())
                ) { // if exist in relation list and validation on
//                          check if can only get spesific level discount only
                    if (!new MSDealSlDAOImpl(context).isGetDiscountLowerLevel(custNo, deliverDModel.getPCODE(), sDealLvObject.getLV_ID(), deliverDModel.getSONO()) &&
                            !new MSDealSlDAOImpl(context).isGetDiscountByLevel(custNo, deliverDModel.getPCODE(), sDealLvObject.getLV_ID(), deliverDModel.getSONO())
                    ) {
//                                    get discount in header
                        MSDealHModel sDealHObject = new MSDealHDAOImpl(context).read(sDealLvObject.getSD_ID());
//                                        check active
                        if (sDealHObject.getFL_ACT().contentEquals("N")) {
                            // An inactive header skips only this delivery line; the inner loop
                            // moves on to the next line, not the next level.
                            continue;
                        } else {
//                                            check if SDeal using SPI
                            if (sDealHObject.getFL_SPI().contentEquals("Y")) {
                                // An SPI header that misses MIN_SPI_BUY or an SPI minimum skips
                                // this line; every other header goes on to the calculators below.
                                ArrayList<MSDealSPIModel> sDealSPIObjects = new MSDealSPIDAOImpl(context).readList(sDealLvObject.getSD_ID(), deliverDModel);
//                                                validation if pass required minimum spi buy
                                if (sDealHObject.getMIN_SPI_BUY() > new MSDealSPIDAOImpl(context).readTotalSPIBuy(sDealHObject.getID(), deliverDModel)) {
                                    // Same total gate as on the order path, except that the SPI
                                    // rows and the total are read for this delivery line.
                                    continue;
                                } else {
                                    boolean validateSPIBuy = true;

                                    for (MSDealSPIModel sDealSPIObject : sDealSPIObjects) {
                                        // Looks the SPI product up among the delivery lines by
                                        // PCODE; when none matches, findProduct returns a freshly
                                        // built model.
                                        FDeliverDModel productPromoProduct = findProduct(productPromoObjectsTemp, sDealSPIObject.getPCODE());
                                        if (!productPromoProduct.getPCODE().contentEquals("")) {


                                            // Joins the five per-unit quantities with "/" and
                                            // splits them again, so spliter[0] holds QTYR_1 and
                                            // spliter[4] holds QTYR_5.
                                            String[] spliter = (productPromoProduct.getQTYR_1() + "/" + productPromoProduct.getQTYR_2() + "/" + productPromoProduct.getQTYR_3() + "/" + productPromoProduct.getQTYR_4() + "/" + productPromoProduct.getQTYR_5()).split("/");

                                            // The default quantity is QTY_B cast to int, which
                                            // drops any fraction, so 7.9 becomes 7.
                                            int sumQtyBuy = (int) productPromoProduct.getQTY_B();
                                            if (sDealSPIObject.getUOM_BASE() > 0) {
                                                // A parse failure or an out-of-range index is caught
                                                // and ignored, so QTY_B stays the quantity used.
                                                try {
                                                    // UOM_BASE is 1-based, QTYR_1 sits at index 0
                                                    sumQtyBuy = Integer.parseInt(spliter[sDealSPIObject.getUOM_BASE() - 1]);
                                                } catch (Exception ignored) {
                                                }
                                            }
                                            // As on the order path, a line fails when it misses
                                            // either minimum, MIN_QTY or MIN_VAL.
                                            if (sDealSPIObject.getMIN_QTY() > sumQtyBuy ||
                                                    sDealSPIObject.getMIN_VAL() > deliverDModel.getAMOUNT()
                                            ) {
                                                validateSPIBuy = false;
                                            }
                                        }
                                    }

                                    if (!validateSPIBuy) {
                                        continue;
                                    }
                                }
                            }


                            // Calculators are built with the context only, and any value they
                            // return is ignored. Unlike the order path, nothing here feeds changed
                            // lines back between levels.
                            if (sDealHObject.getFL_RM().contentEquals("M")) { // M -> Multiple
                                new SDealMultiple(context).onCalculate(sDealLvObject, deliverDModel, sDealHObject);
                            } else if (sDealHObject.getFL_RM().contentEquals("R")) { // R -> Range
                                new SDealRange(context).onCalculate(sDealLvObject, deliverDModel, sDealHObject);
                            } else if (sDealHObject.getFL_RM().contentEquals("E")) { // E -> Multiple by Product
                                new SDealMultipleByProduct(context).onCalculate(sDealLvObject, deliverDModel, sDealHObject);
                            } else if (sDealHObject.getFL_RM().contentEquals("A")) { // A -> Range by Product
                                new SDealRangeByProduct(context).onCalculate(sDealLvObject, deliverDModel, sDealHObject);
                            }


                        }
                    }
                }

            }
        }


//                    check on SF discount H. Then update parent to header
        if (!productPromoObjectsTemp.isEmpty()) {
            // Inserts one header row for each summary that readSummaryFromDetail builds from the
            // detail rows for the first line's SONO.
            ArrayList<SfaFOrderDiscHModel> sfaFOrderDiscHObjects = new SfaFOrderDiscHDAOImpl(context).readSummaryFromDetail(productPromoObjectsTemp.get(0).getSONO());
            for (SfaFOrderDiscHModel sfaDiscHObject : sfaFOrderDiscHObjects) {
                new SfaFOrderDiscHDAOImpl(context).insert(sfaDiscHObject);
            }
        }
    }

    /**
     * Builds the level's lines in the relation's product order, taking the first working line
     * whose PCODE matches each relation product. Lines outside the relation are left out, a PCODE
     * listed twice in the relation adds the same line twice, and a second line with the same PCODE
     * is never picked.
     */
    private ArrayList<ProductPromoObject> findProducts(Context context, SDealLvObject lv_id, ArrayList<ProductPromoObject> productPromoObjects) {
        ArrayList<ProductPromoObject> productPromoObjects1 = new ArrayList<>();
        for (MSDealRpProductModel sDealRpProductObject : new MSDealRpProductDAOImpl(context).readAll(lv_id.getREL_ID())) {
            for (ProductPromoObject productPromoObject : productPromoObjects) {
                if (productPromoObject.getPCODE().contentEquals(sDealRpProductObject.getPCODE())) {
                    productPromoObjects1.add(productPromoObject);
                    break;
                }
            }
        }
        return productPromoObjects1;
    }

    /**
     * Replaces every line whose PCODE matches with the given object, changing the passed list in
     * place and returning that same list.
     */
    private ArrayList<ProductPromoObject> setProducts(ArrayList<ProductPromoObject> productPromoObjects, ProductPromoObject productPromoObjects1) {
        for (int i = 0; i < productPromoObjects.size(); i++) {
            if (productPromoObjects1.getPCODE().contentEquals(productPromoObjects.get(i).getPCODE())) {
                productPromoObjects.set(i, productPromoObjects1);
            }
        }
        return productPromoObjects;
    }

    /**
     * Linear search by PCODE that returns the first match, or a newly built FDeliverDModel when
     * nothing matches.
     */
    private FDeliverDModel findProduct(ArrayList<FDeliverDModel> fDeliverDObject, String pcode) {
        FDeliverDModel object = new FDeliverDModel();
        for (FDeliverDModel fDeliverDObject1 : fDeliverDObject) {
            if (fDeliverDObject1.getPCODE().contentEquals(pcode)) {
                object = fDeliverDObject1;
                break;
            }
        }
        return object;
    }

    /**
     * Every line with an equal PCODE is replaced, so duplicate lines of one product all become the
     * same updated object. The list changes in place, and a null PCODE on the updated line throws
     * in equals.
     */
    private ArrayList<ProductPromoObject> updateProduct(ArrayList<ProductPromoObject> productPromoObjects, ProductPromoObject productPromoObjectUpdated) {
        for (int i = 0; i < productPromoObjects.size(); i++) {
            if (productPromoObjectUpdated.getPCODE().equals(productPromoObjects.get(i).getPCODE())) {
                productPromoObjects.set(i, productPromoObjectUpdated);
            }
        }
        return productPromoObjects;
    }

    /**
     * Gives every line its full AMOUNT as REMAINING_AMOUNT again, so a level starts from
     * undiscounted values, and its QTY as QTY_TOTAL, which a remaining calculation shares out.
     */
    private void refreshValidate(ArrayList<ProductPromoObject> productPromoObjects) {
        // Works on the objects in place, so lines that the calculators swapped into the list are
        // reset as well.
        for (int i = 0; i < productPromoObjects.size(); i++) {
            productPromoObjects.get(i).setREMAINING_AMOUNT(productPromoObjects.get(i).getAMOUNT());
            productPromoObjects.get(i).setQTY_TOTAL(productPromoObjects.get(i).getQTY());
        }
    }
}
