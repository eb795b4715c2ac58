/*
 * Works out a range-based deal for one product line by finding the range row that the line's
 * quantity or value falls into and applying that row's discount or bonus. Two public onCalculate
 * overloads share the same flow: one works on order or sale items and returns an
 * SDealResultObject, and the other works on delivery items and writes its effects only through
 * SDealSetDeliver. Each overload first fixes a base amount, then selects a range by the header's
 * rule code (Q or V) and level flag (H or not). It then branches on the range's SD_TP code to a
 * percent, value or bonus helper. Reads go through DAO objects created on each call, using the
 * context and transaction type stored by the constructor.
 */
package com.solbetra.eskamobile.Core.bloc.sdeal;

import android.content.Context;

import com.solbetra.eskamobile.DAOImpl.FDeliverDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FJualD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.MSDealRPrdBDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MSDealRPrdDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MSDealSPIFDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Enum.TransactionTypeEnum;
import com.solbetra.eskamobile.Helper.QtyHelper;
import com.solbetra.eskamobile.Model.FDeliverDModel;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.MSDealHModel;
import com.solbetra.eskamobile.Model.MSDealRPrdBModel;
import com.solbetra.eskamobile.Model.MSDealRPrdModel;
import com.solbetra.eskamobile.Model.MSDealSPIFModel;
import com.solbetra.eskamobile.Object.ProductOrderObject;
import com.solbetra.eskamobile.Object.ProductPromoObject;
import com.solbetra.eskamobile.Object.SDealLvObject;
import com.solbetra.eskamobile.Object.SDealResultObject;

import java.util.List;

class SDealRangeByProduct {

    private Context context;
    private TransactionTypeEnum transactionTypeEnum;

    /**
     * Leaves the transaction type null, so only the delivery overload of onCalculate, which never
     * reads that field, is fully served by this constructor.
     */
    public SDealRangeByProduct(Context context){
        this.context = context;
    }

    /**
     * The transaction type picks which detail tables are read (order versus sale) and which setter
     * class receives the discount or bonus.
     */
    public SDealRangeByProduct(Context context, TransactionTypeEnum transactionTypeEnum){
        this.context = context;
        this.transactionTypeEnum = transactionTypeEnum;
    }

    /**
     * Returns an empty SDealResultObject when no range matches, when a header-level bonus already
     * exists, or when the bonus insert fails. Otherwise the result carries the document number,
     * deal id, level flag, product and the split amounts.
     */
    public SDealResultObject onCalculate(SDealLvObject sDeal, ProductPromoObject product, MSDealHModel header){

        MSDealRPrdModel modelRange = new MSDealRPrdModel();
        double amount = 0d;
        double ratio = 1d;

        // With DBASE G the line's BRUTAMOUNT is the base. Otherwise the regular amount is read
        // from order details for taking orders and from sale details for any other type, including
        // a null type.
        if(sDeal.getDBASE().contentEquals("G")){
            amount = product.getBRUTAMOUNT();
        }
        else{
            if(transactionTypeEnum == TransactionTypeEnum.TAKINGORDER){
                amount = new FOrderD1DAOImpl(context).readAmountRegular(product.getORDERNO(), product.getPCODE());
            }
            else{
                amount = new FJualD1DAOImpl(context).readAmountRegular(product.getORDERNO(), product.getPCODE());
            }
        }

        // The Q rule matches ranges against quantities converted to each range row's unit, and the
        // V rule matches them against money amounts.
        if(header.getDRULE().contentEquals("Q")){
            if(header.getFL_HD().contentEquals("H")) {
                FMasterModel master;

                // Sum the converted quantities of the deal's items that fall within a range
                double totalAmt = 0d;
                double realAmt = 0d;
                List<ProductOrderObject> al;

                // A config switch picks how the deal's lines are fetched: by the deal's SD_ID in
                // SPI mode, or by its REL_ID otherwise.
                if(new MobileConfigDAOImpl(context).isSDealSPI()){
                    if(transactionTypeEnum == TransactionTypeEnum.TAKINGORDER){
                        al = new FOrderD1DAOImpl(context).readSDealSPIById(product.getORDERNO(), sDeal.getSD_ID());
                    }
                    else{
                        al = new FJualD1DAOImpl(context).readSDealSPIById(product.getORDERNO(), sDeal.getSD_ID());
                    }
                }
                else{
                    if(transactionTypeEnum == TransactionTypeEnum.TAKINGORDER){
                        al = new FOrderD1DAOImpl(context).readSDealById(product.getORDERNO(), sDeal.getREL_ID());
                    }
                    else{
                        al = new FJualD1DAOImpl(context).readSDealById(product.getORDERNO(), sDeal.getREL_ID());
                    }
                }

                // Each line's quantity is converted from the product's highest defined unit into
                // the unit of every range row. Each converted value that lands inside some range
                // adds to totalAmt. For the product being priced, it also becomes realAmt, and a
                // later hit overwrites the earlier one.
                for(ProductOrderObject obj : al) {
                    master = new FMasterDAOImpl(context).read(obj.getPCODE());

                    // transaction uom level
                    int uomTransaction = !master.getUNIT5().contentEquals("") ? 5 : !master.getUNIT4().contentEquals("") ? 4 : !master.getUNIT3().contentEquals("") ? 3 : !master.getUNIT2().contentEquals("") ? 2 : 1;

                    // The ranges are always read for the priced product's code, not the code of
                    // the line being summed.
                    for(MSDealRPrdModel rangeObj : new MSDealRPrdDAOImpl(context).readAll(sDeal.getSD_ID(),product.getPCODE())) {
                        int uomLevel = 1;
                        // Matches the range's unit name against the master's unit names from level
                        // 5 down; with no match the level stays 1.
                        if(rangeObj.getPRD_HIER_UOM().contentEquals(master.getUNIT5())) {
                            uomLevel = 5;
                        }
                        else if(rangeObj.getPRD_HIER_UOM().contentEquals(master.getUNIT4())) {
                            uomLevel = 4;
                        }
                        else if(rangeObj.getPRD_HIER_UOM().contentEquals(master.getUNIT3())) {
                            uomLevel = 3;
                        }
                        else if(rangeObj.getPRD_HIER_UOM().contentEquals(master.getUNIT2())) {
                            uomLevel = 2;
                        }
                        double amtConvert = QtyHelper.convertTo(master, uomTransaction, uomLevel, obj.getQTY());

                        // The code treats a range model with an empty SD_ID as no match, so only
                        // quantities that hit some range are counted.
                        if(!new MSDealRPrdDAOImpl(context).readBetween(sDeal.getSD_ID(), product.getPCODE(), amtConvert).getSD_ID().contentEquals("")) {
                            if(master.getPCODE().contentEquals(product.getPCODE())) {
                                totalAmt = totalAmt + amtConvert;
                                realAmt = amtConvert;
                            }
                            else {
                                totalAmt = totalAmt + amtConvert;
                            }
                        }
                    }
                }

                // The range is chosen from the summed quantity, and the ratio gives this product's
                // share of it. For example, 4 of this product and 6 of another give a total of 10
                // and a ratio of 0.4. A value-type discount is then scaled by that ratio.
                modelRange = new MSDealRPrdDAOImpl(context).readBetween(sDeal.getSD_ID(), product.getPCODE(), totalAmt);
                ratio = realAmt / totalAmt;
            }
            else {
                // At detail level only the product's own quantity is tested, and the ratio stays
                // 1.
                FMasterModel master = new FMasterDAOImpl(context).read(product.getPCODE());

                // transaction uom level
                int uomTransaction = !master.getUNIT5().contentEquals("") ? 5 : !master.getUNIT4().contentEquals("") ? 4 : !master.getUNIT3().contentEquals("") ? 3 : !master.getUNIT2().contentEquals("") ? 2 : 1;

                double totalAmt = 0d;
                for(MSDealRPrdModel rangeObj : new MSDealRPrdDAOImpl(context).readAll(sDeal.getSD_ID(), product.getPCODE())) {
                    int uomLevel = rangeObj.getPRD_HIER_UOM().contentEquals(master.getUNIT5()) ? 5 : rangeObj.getPRD_HIER_UOM().contentEquals(master.getUNIT4()) ? 4 : rangeObj.getPRD_HIER_UOM().contentEquals(master.getUNIT3()) ? 3 : rangeObj.getPRD_HIER_UOM().contentEquals(master.getUNIT2()) ? 2 : 1;
                    double amtConvert = QtyHelper.convertTo(master, uomTransaction, uomLevel, product.getQTY());

                    if(!new MSDealRPrdDAOImpl(context).readBetween(sDeal.getSD_ID(), product.getPCODE(), amtConvert).getSD_ID().contentEquals("")) {
                        // The total is overwritten rather than summed, so the last range row whose
                        // converted quantity hits a range decides the value used below.
                        totalAmt = amtConvert;
                    }
                }
                modelRange = new MSDealRPrdDAOImpl(context).readBetween(sDeal.getSD_ID(), product.getPCODE(), totalAmt);
            }
        }
        else if(header.getDRULE().contentEquals("V")){
            // The V rule at header level sums the amounts of the lines linked by REL_ID, always by
            // REL_ID here whatever the SPI setting. It uses BRUTAMOUNT or AMOUNT following the
            // same DBASE code as the base amount.
            if(header.getFL_HD().contentEquals("H")){
                double totalAmt = 0;
                List<ProductOrderObject> al;
                if(transactionTypeEnum == TransactionTypeEnum.TAKINGORDER){
                    al = new FOrderD1DAOImpl(context).readSDealById(product.getORDERNO(), sDeal.getREL_ID());
                }
                else{
                    al = new FJualD1DAOImpl(context).readSDealById(product.getORDERNO(), sDeal.getREL_ID());
                }

                for(ProductOrderObject obj : al){
                    totalAmt += sDeal.getDBASE().contentEquals("G") ? obj.getBRUTAMOUNT() : obj.getAMOUNT();
                }

                modelRange = new MSDealRPrdDAOImpl(context).readBetween(sDeal.getSD_ID(), product.getPCODE(), totalAmt);
                // For example, a line amount of 200 against a group total of 1000 gives a ratio of
                // 0.2, so a range value of 50 is applied as 10.
                ratio = amount / totalAmt;
            }
            else{
                // At detail level the regular amount is read again and used for matching whatever
                // DBASE says, while the discount itself is still computed from amount.
                double regularAmt;
                if(transactionTypeEnum == TransactionTypeEnum.TAKINGORDER){
                    regularAmt = new FOrderD1DAOImpl(context).readAmountRegular(product.getORDERNO(), product.getPCODE());
                }
                else{
                    regularAmt = new FJualD1DAOImpl(context).readAmountRegular(product.getORDERNO(), product.getPCODE());
                }


                modelRange = new MSDealRPrdDAOImpl(context).readBetween(sDeal.getSD_ID(), product.getPCODE(), regularAmt);
            }
        }

        // The percent and value branches both call a setter helper and then repeat the same split
        // amounts on the result object. The bonus branch has no monetary split.
        if(!modelRange.getSD_ID().contentEquals("")) {
            SDealResultObject resultObject = new SDealResultObject();
            resultObject.setSFA_DOC_NO(product.getORDERNO());
            resultObject.setSD_ID(sDeal.getSD_ID());
            resultObject.setFL_HD(header.getFL_HD());
            resultObject.setProductPromoObject(product);
            if(modelRange.getSD_TP().contentEquals("P")) {
                calculateRangeByProductDiscountPercent(sDeal, product, modelRange, header, amount);
                // Percentages are stored as whole numbers; for example, an amount of 1000 with
                // SD_PCT_DIST 2 gives 20.
                resultObject.setSFA_DISC_DIST_AMT(amount * (modelRange.getSD_PCT_DIST() / 100));
                resultObject.setSFA_DISC_PRINCIPAL_AMT(amount * (modelRange.getSD_PCT_PRIN() / 100));
            }
            else if(modelRange.getSD_TP().contentEquals("V")) {
                calculateRangeByProductDiscountValue(sDeal, product, modelRange, header, amount, ratio);
                resultObject.setSFA_DISC_DIST_AMT(modelRange.getSD_VAL_DIST() * ratio);
                resultObject.setSFA_DISC_PRINCIPAL_AMT(modelRange.getSD_VAL_PRIN() * ratio);
            }
            else if(modelRange.getSD_TP().contentEquals("B")) {
                // At header level the bonus product comes from the deal's SPIF row. If that bonus
                // already exists on the transaction, an empty result is returned so the same bonus
                // is not granted twice.
                if(header.getFL_HD().contentEquals("H")){
                    MSDealSPIFModel ds = new MSDealSPIFDAOImpl(context).read(sDeal.getSD_ID());
                    if(SDealValidation.isBonusExist(context, transactionTypeEnum, sDeal, product, ds.getPCODE())){
                        resultObject = new SDealResultObject();
                        return resultObject;
                    }
                }

                // An empty result is returned when the bonus product could not be inserted, so
                // callers see it the same way as no match.
                if(!calculateRangeByProductDiscountProduct(sDeal, product, modelRange, header)){
                    resultObject = new SDealResultObject();
                    return resultObject;
                }

                // Bonus results carry -1 in both amount fields instead of a money value.
                resultObject.setSFA_DISC_DIST_AMT(-1);
                resultObject.setSFA_DISC_PRINCIPAL_AMT(-1);
            }

            // A range whose SD_TP is not P, V or B still returns a filled result, but with no
            // discount amounts set.
            return resultObject;
        }

        return new SDealResultObject();
    }

    /**
     * Mirrors the order version for delivery lines, using the QTY_B quantity and the deal header's
     * ID to fetch related lines. It returns nothing: all effects go through the SDealSetDeliver
     * calls in the helpers.
     */
    public void onCalculate(SDealLvObject sDeal, FDeliverDModel model, MSDealHModel header) {
        MSDealRPrdModel modelRange = new MSDealRPrdModel();
        double amount = 0d;
        double ratio = 1d;

        if(sDeal.getDBASE().contentEquals("G")){
            amount = model.getBRUTAMOUNT();
        }
        else{
            // Any DBASE other than G takes the amount computed by the delivery DAO for this line.
            amount = new FDeliverDDAOImpl(context).readAmount(model);
        }

        if(header.getDRULE().contentEquals("Q")){
            if(header.getFL_HD().contentEquals("H")) {
                // Sum the converted quantities of the deal's items that fall within a range
                double totalAmt = 0d;
                double realAmt = 0d;
                // Related delivery lines are fetched by the header ID, with no SPI-mode switch as
                // in the order version.
                List<FDeliverDModel> al = new FDeliverDDAOImpl(context).readSDealById(model, header.getID());

                FMasterModel master;
                for(FDeliverDModel obj : al) {
                    master = new FMasterDAOImpl(context).read(obj.getPCODE());

                    // transaction uom level
                    int uomTransaction = !master.getUNIT5().contentEquals("") ? 5 : !master.getUNIT4().contentEquals("") ? 4 : !master.getUNIT3().contentEquals("") ? 3 : !master.getUNIT2().contentEquals("") ? 2 : 1;


                    // Unlike the order version, ranges here are read for each related line's own
                    // product code, and readBetween below also uses that code.
                    for(MSDealRPrdModel rangeObj : new MSDealRPrdDAOImpl(context).readAll(sDeal.getSD_ID(),obj.getPCODE())) {
                        int uomLevel = 1;
                        if(rangeObj.getPRD_HIER_UOM().contentEquals(master.getUNIT5())) {
                            uomLevel = 5;
                        }
                        else if(rangeObj.getPRD_HIER_UOM().contentEquals(master.getUNIT4())) {
                            uomLevel = 4;
                        }
                        else if(rangeObj.getPRD_HIER_UOM().contentEquals(master.getUNIT3())) {
                            uomLevel = 3;
                        }
                        else if(rangeObj.getPRD_HIER_UOM().contentEquals(master.getUNIT2())) {
                            uomLevel = 2;
                        }
                        // Quantities are converted the same way as in the order version, starting
                        // from the line's QTY_B.
                        double amtConvert = QtyHelper.convertTo(master, uomTransaction, uomLevel, obj.getQTY_B());

                        if(!new MSDealRPrdDAOImpl(context).readBetween(sDeal.getSD_ID(), obj.getPCODE(), amtConvert).getSD_ID().contentEquals("")) {
                            // Only the line matching the priced delivery product sets realAmt;
                            // every hit adds to totalAmt, giving ratio = realAmt / totalAmt.
                            if(master.getPCODE().contentEquals(model.getPCODE())) {
                                totalAmt = totalAmt + amtConvert;
                                realAmt = amtConvert;
                            }
                            else {
                                totalAmt = totalAmt + amtConvert;
                            }
                        }
                    }
                }

                modelRange = new MSDealRPrdDAOImpl(context).readBetween(sDeal.getSD_ID(), model.getPCODE(), totalAmt);
                ratio = realAmt / totalAmt;
            }
            else {
                // At detail level only the delivery line's own quantity is tested, and the ratio
                // stays 1.
                FMasterModel master = new FMasterDAOImpl(context).read(model.getPCODE());

                // transaction uom level
                int uomTransaction = !master.getUNIT5().contentEquals("") ? 5 : !master.getUNIT4().contentEquals("") ? 4 : !master.getUNIT3().contentEquals("") ? 3 : !master.getUNIT2().contentEquals("") ? 2 : 1;

                double totalAmt = 0d;
                for(MSDealRPrdModel rangeObj : new MSDealRPrdDAOImpl(context).readAll(sDeal.getSD_ID(), model.getPCODE())) {
                    int uomLevel = rangeObj.getPRD_HIER_UOM().contentEquals(master.getUNIT5()) ? 5 : rangeObj.getPRD_HIER_UOM().contentEquals(master.getUNIT4()) ? 4 : rangeObj.getPRD_HIER_UOM().contentEquals(master.getUNIT3()) ? 3 : rangeObj.getPRD_HIER_UOM().contentEquals(master.getUNIT2()) ? 2 : 1;
                    double amtConvert = QtyHelper.convertTo(master, uomTransaction, uomLevel, model.getQTY_B());

                    if(!new MSDealRPrdDAOImpl(context).readBetween(sDeal.getSD_ID(), model.getPCODE(), amtConvert).getSD_ID().contentEquals("")) {
                        // As in the order version, the last hit wins instead of adding up.
                        totalAmt = amtConvert;
                    }
                }
                modelRange = new MSDealRPrdDAOImpl(context).readBetween(sDeal.getSD_ID(), model.getPCODE(), totalAmt);
            }
        }
        else if(header.getDRULE().contentEquals("V")){
            if(header.getFL_HD().contentEquals("H")){
                // The group value comes straight from the DAO, keyed by the header ID and the deal
                // level's LV_ID, instead of a loop over lines.
                double totalAmt = new FDeliverDDAOImpl(context).readSDealByValueHeader(model, header.getID(), sDeal.getLV_ID());
                modelRange = new MSDealRPrdDAOImpl(context).readBetween(sDeal.getSD_ID(), model.getPCODE(), totalAmt);
                ratio = amount / totalAmt;
            }
            else{
                // At detail level the range is matched against the base amount computed above,
                // which follows DBASE.
                modelRange = new MSDealRPrdDAOImpl(context).readBetween(sDeal.getSD_ID(), model.getPCODE(), amount);
            }
        }

        // The bonus result is ignored here, so a failed bonus insert leaves no trace in this
        // method.
        if(!modelRange.getSD_ID().contentEquals("")){
            if(modelRange.getSD_TP().contentEquals("P")) {
                calculateRangeByProductDiscountPercent(sDeal, model, modelRange, amount);
            }
            else if(modelRange.getSD_TP().contentEquals("V")) {
                calculateRangeByProductDiscountValue(sDeal, model, modelRange, amount, ratio);
            }
            else if(modelRange.getSD_TP().contentEquals("B")) {
                calculateRangeByProductDiscountProduct(sDeal, model, modelRange, header);
            }
        }
    }


    /**
     * Turns the range's three percentages into total, principal and distributor amounts of the
     * base amount. These go to the taking-order or canvas setter; any other transaction type,
     * including null, writes nothing.
     */
    private void calculateRangeByProductDiscountPercent(SDealLvObject sDeal, ProductPromoObject model, MSDealRPrdModel modelRP, MSDealHModel header, double amount){
        double val = amount * (modelRP.getSD_PCT() /100);
        double prin = amount * (modelRP.getSD_PCT_PRIN() /100);
        double dist = amount * (modelRP.getSD_PCT_DIST() /100);
        if(transactionTypeEnum == TransactionTypeEnum.TAKINGORDER){
            new SDealSetTakingOrder().updateDiscount(context, sDeal, model, header.getDISCTYPE(), amount, val, dist, modelRP.getSD_PCT_DIST(), prin, modelRP.getSD_PCT_PRIN());
        }
        else if(transactionTypeEnum == TransactionTypeEnum.CANVAS){
            new SDealSetCanvas().updateDiscount(context, sDeal, model, header.getDISCTYPE(), amount, val, dist, modelRP.getSD_PCT_DIST(), prin, modelRP.getSD_PCT_PRIN());
        }
    }

    /**
     * Same arithmetic as the order variant, always written through SDealSetDeliver, with no
     * discount type passed.
     */
    private void calculateRangeByProductDiscountPercent(SDealLvObject sDeal, FDeliverDModel model, MSDealRPrdModel modelRP, double amount){
        double val = amount * (modelRP.getSD_PCT() /100);
        double prin = amount * (modelRP.getSD_PCT_PRIN() /100);
        double dist = amount * (modelRP.getSD_PCT_DIST() /100);
        new SDealSetDeliver().updateDiscount(context, sDeal, model, amount, val, dist, modelRP.getSD_PCT_DIST(), prin, modelRP.getSD_PCT_PRIN());
    }

    /**
     * Value-type discounts scale each fixed value by the ratio. The range's percentage fields are
     * still passed alongside, as the setter's signature takes both.
     */
    private void calculateRangeByProductDiscountValue(SDealLvObject sDeal, ProductPromoObject model, MSDealRPrdModel modelRP,MSDealHModel header, double amount, double ratio){
        double val = modelRP.getSD_VAL() * ratio;
        double prin = modelRP.getSD_VAL_PRIN() * ratio;
        double dist = modelRP.getSD_VAL_DIST() * ratio;
        if(transactionTypeEnum == TransactionTypeEnum.TAKINGORDER){
            new SDealSetTakingOrder().updateDiscount(context, sDeal, model, header.getDISCTYPE(), amount, val, dist, modelRP.getSD_PCT_DIST(), prin, modelRP.getSD_PCT_PRIN());
        }
        else if(transactionTypeEnum == TransactionTypeEnum.CANVAS){
            new SDealSetCanvas().updateDiscount(context, sDeal, model, header.getDISCTYPE(), amount, val, dist, modelRP.getSD_PCT_DIST(), prin, modelRP.getSD_PCT_PRIN());
        }
    }

    /**
     * Delivery counterpart of the value calculation; the ratio is 1 unless a header-level rule set
     * it.
     */
    private void calculateRangeByProductDiscountValue(SDealLvObject sDeal, FDeliverDModel model, MSDealRPrdModel modelRP, double amount, double ratio){
        double val = modelRP.getSD_VAL() * ratio;
        double prin = modelRP.getSD_VAL_PRIN() * ratio;
        double dist = modelRP.getSD_VAL_DIST() * ratio;
        new SDealSetDeliver().updateDiscount(context, sDeal, model, amount, val, dist, modelRP.getSD_PCT_DIST(), prin, modelRP.getSD_PCT_PRIN());
    }

    /**
     * Looks up the bonus row by deal id and the range's PRD_ROW_ID, then the bonus product's
     * master record. An empty product code in that record means no product was found, and the
     * method returns false. It also returns false for transaction types other than taking order
     * and canvas. Otherwise it returns the setter's own insert result, passing the bonus quantity
     * twice with a multiplier of 1.
     */
    private boolean calculateRangeByProductDiscountProduct(SDealLvObject sDeal, ProductPromoObject model, MSDealRPrdModel modelRP,MSDealHModel header){
        MSDealRPrdBModel modelRPB = new MSDealRPrdBDAOImpl(context).read(sDeal.getSD_ID(), modelRP.getPRD_ROW_ID());
        FMasterModel master = new FMasterDAOImpl(context).read(modelRPB.getPCODE());
        if(!master.getPCODE().contentEquals("")){
            if(transactionTypeEnum == TransactionTypeEnum.TAKINGORDER){
                return new SDealSetTakingOrder().insertProductBonus(context, sDeal, model, master, header, modelRPB.getUOM(), modelRPB.getQTY(), 1, modelRPB.getQTY());
            }
            else if(transactionTypeEnum == TransactionTypeEnum.CANVAS){
                return new SDealSetCanvas().insertProductBonus(context, sDeal, model, master, header, modelRPB.getUOM(), modelRPB.getQTY(), 1, modelRPB.getQTY());
            }
        }

        return false;
    }

    /**
     * Takes the bonus unit and item count straight from the range row, without the bonus-row or
     * master lookup that the order variant performs.
     */
    private void calculateRangeByProductDiscountProduct(SDealLvObject sDeal, FDeliverDModel model, MSDealRPrdModel modelRP, MSDealHModel header){
        new SDealSetDeliver().insertProductBonus(context, sDeal, model, header, modelRP.getPRD_HIER_UOM(), modelRP.getSD_ITEM_B(), 1);
    }

}
