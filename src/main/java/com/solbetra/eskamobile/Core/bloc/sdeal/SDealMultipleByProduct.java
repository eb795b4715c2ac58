/*
 * Works out multiple-by-product deal discounts for one deal level and applies them to a
 * transaction line. The line is either a ProductPromoObject, read through FOrderD1DAOImpl for
 * TAKINGORDER and FJualD1DAOImpl otherwise, or a delivery FDeliverDModel. Each onCalculate
 * overload first picks a reference amount. It then branches on the header's DRULE ('Q' quantity or
 * 'V' value) and FL_HD ('H' or not) to total the qualifying quantity or amount, find the tier row,
 * and derive MULTIPLE_VALUE and COEFF. The order path sends the chosen tier through getResult,
 * which dispatches on SD_TP to the percent, value or bonus-product helper; the delivery path
 * dispatches directly. Those helpers pass the figures to SDealSetTakingOrder, SDealSetCanvas or
 * SDealSetDeliver to write.
 */
package com.solbetra.eskamobile.Core.bloc.sdeal;

import android.content.Context;

import com.solbetra.eskamobile.DAOImpl.FDeliverDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FJualD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.MSDealMPrdBDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MSDealMPrdDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MSDealSPIFDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Enum.TransactionTypeEnum;
import com.solbetra.eskamobile.Helper.QtyHelper;
import com.solbetra.eskamobile.Model.FDeliverDModel;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.MSDealHModel;
import com.solbetra.eskamobile.Model.MSDealMPrdBModel;
import com.solbetra.eskamobile.Model.MSDealMPrdModel;
import com.solbetra.eskamobile.Model.MSDealSPIFModel;
import com.solbetra.eskamobile.Object.ProductOrderObject;
import com.solbetra.eskamobile.Object.ProductPromoObject;
import com.solbetra.eskamobile.Object.SDealLvObject;
import com.solbetra.eskamobile.Object.SDealResultObject;

import java.util.List;

class SDealMultipleByProduct {
    /**
     * Passed to every DAO, SDealSet helper and SDealValidation call made here; apart from the
     * transaction type it is the only state the class keeps.
     */
    private Context context;
    /**
     * Left null by the one-argument constructor. The delivery overload never reads it, while in
     * the ProductPromoObject path null selects the FJualD1DAOImpl reads and skips every
     * TAKINGORDER/CANVAS write.
     */
    private TransactionTypeEnum transactionTypeEnum;

    /**
     * Leaves transactionTypeEnum null, which only the FDeliverDModel overload works with fully.
     */
    public SDealMultipleByProduct(Context context) {
        this.context = context;
    }

    /**
     * Needed for the ProductPromoObject overload, whose DAO choice and discount writes branch on
     * TAKINGORDER and CANVAS.
     */
    public SDealMultipleByProduct(Context context, TransactionTypeEnum transactionTypeEnum) {
        this.context = context;
        this.transactionTypeEnum = transactionTypeEnum;
    }

    /**
     * Returns getResult for the single tier found when CAL_REMAINING is not 'Y'. When it is 'Y',
     * the non-'H' branches apply each reached tier inside their loops through getResult and an
     * empty SDealResultObject is returned. The quantity remaining path also lowers sourceData's
     * QTY as tiers consume it.
     */
    public SDealResultObject onCalculate(SDealLvObject sdeallv, ProductPromoObject sourceData, MSDealHModel sdealHeader) {
        // Holds a quantity on the 'Q' paths but a money total on the 'V' paths.
        double TOT_QTY = 0.0;
        int MULTIPLE_VALUE = 1;
        // Replaced by readBetween on the non-remaining paths; whatever the last lookup returned is
        // the tier used at the end.
        MSDealMPrdModel sdealMPrdModel = new MSDealMPrdModel();
        double REF_AMOUNT; //untuk nilai perhitungan diskon
        // Share of a pooled total that belongs to this line; stays 1 except on the 'H' paths,
        // where it scales value discounts.
        double COEFF = 1;

        // 'G' takes the line's gross amount as given; otherwise the regular amount is read back
        // from the stored line by order number and product code.
        if (sdeallv.getDBASE().contentEquals("G"))
            REF_AMOUNT = sourceData.getBRUTAMOUNT();
        else {
            if (this.transactionTypeEnum == TransactionTypeEnum.TAKINGORDER)
                REF_AMOUNT = new FOrderD1DAOImpl(context).readAmountRegular(sourceData.getORDERNO(), sourceData.getPCODE());
            else
                REF_AMOUNT = new FJualD1DAOImpl(context).readAmountRegular(sourceData.getORDERNO(), sourceData.getPCODE());
        }

        // Quantity rule: tiers are matched on converted unit quantities.
        if (sdealHeader.getDRULE().contentEquals("Q")) {
            int QTY_MASTER_UNIT = 1;
            // Per-line: only this product's own quantity is measured against the tiers.
            if (!sdealHeader.getFL_HD().contentEquals("H")) {
                FMasterModel mMasterModel = new FMasterDAOImpl(context).read(sourceData.getPCODE());
                List<MSDealMPrdModel> listMSDealMPrdModel;
                // QTY_MASTER_UNIT becomes the index of the highest filled unit column, checked
                // from UNIT5 down; e.g. UNIT5 and UNIT4 empty but UNIT3 set gives 3. The line's
                // QTY is converted from this unit.
                if (!mMasterModel.getUNIT5().contentEquals(""))
                    QTY_MASTER_UNIT = 5;
                else if (!mMasterModel.getUNIT4().contentEquals(""))
                    QTY_MASTER_UNIT = 4;
                else if (!mMasterModel.getUNIT3().contentEquals(""))
                    QTY_MASTER_UNIT = 3;
                else if (!mMasterModel.getUNIT2().contentEquals(""))
                    QTY_MASTER_UNIT = 2;
                else
                    QTY_MASTER_UNIT = 1;

                // Tier rows for this level that apply to the product; the remaining path walks
                // them in the order returned, each one consuming part of the quantity.
                listMSDealMPrdModel = new MSDealMPrdDAOImpl(context).readListByLevel(sdeallv.getSD_ID(), mMasterModel);

                for (MSDealMPrdModel model : listMSDealMPrdModel) {
                    // QTY_PRODUCT_UNIT is the index of the unit column equal to the tier's
                    // PRD_HIER_UOM, falling back to 1, so MIN_BUY, MAX_BUY and MUL_BUY are
                    // compared in that unit.
                    int QTY_PRODUCT_UNIT = 1;
                    if (model.getPRD_HIER_UOM().contentEquals(mMasterModel.getUNIT5()))
                        QTY_PRODUCT_UNIT = 5;
                    else if (model.getPRD_HIER_UOM().contentEquals(mMasterModel.getUNIT4()))
                        QTY_PRODUCT_UNIT = 4;
                    else if (model.getPRD_HIER_UOM().contentEquals(mMasterModel.getUNIT3()))
                        QTY_PRODUCT_UNIT = 3;
                    else if (model.getPRD_HIER_UOM().contentEquals(mMasterModel.getUNIT2()))
                        QTY_PRODUCT_UNIT = 2;
                    else
                        QTY_PRODUCT_UNIT = 1;

                    // Recomputed per tier from sourceData's QTY, which the remaining path lowers
                    // after each applied tier, so later tiers see only what is left.
                    TOT_QTY = QtyHelper.convertTo(mMasterModel, QTY_MASTER_UNIT, QTY_PRODUCT_UNIT, sourceData.getQTY());
                    if (sdealHeader.getCAL_REMAINING().contentEquals("Y")) {
                        int MUL_BUY = 0;
                        // A tier applies only once the converted quantity reaches its MIN_BUY;
                        // below it the tier is skipped and QTY is unchanged.
                        if (model.getMIN_BUY() <= TOT_QTY) {
                            // With overbuy the multiple is uncapped: TOT_QTY 25 and MUL_BUY 10
                            // give 2, and with MIN_BUY 10 the remainder 25 - 10*2 = 5 is written
                            // back to QTY in the master unit.
                            if (sdealHeader.getFL_OVERBUY().contentEquals("Y")) {
                                MUL_BUY = (int) (TOT_QTY / model.getMUL_BUY());
                                sourceData.setQTY(QtyHelper.convertTo(mMasterModel, QTY_PRODUCT_UNIT, QTY_MASTER_UNIT, (TOT_QTY - (model.getMIN_BUY() * MUL_BUY))));
                            } else {
                                // Without overbuy the multiple is capped at MAX_BUY / MUL_BUY:
                                // MAX_BUY 20, MUL_BUY 10, TOT_QTY 25 gives 2 and leaves 5; TOT_QTY
                                // 15 takes the else branch, giving 1 and leaving 5.
                                if (model.getMAX_BUY() <= TOT_QTY) {
                                    MUL_BUY = (int) (model.getMAX_BUY() / model.getMUL_BUY());
                                    sourceData.setQTY(QtyHelper.convertTo(mMasterModel, QTY_PRODUCT_UNIT, QTY_MASTER_UNIT, (TOT_QTY - (MUL_BUY * model.getMUL_BUY()))));
                                } else {
                                    MUL_BUY = (int) (TOT_QTY / model.getMUL_BUY());
                                    sourceData.setQTY(QtyHelper.convertTo(mMasterModel, QTY_PRODUCT_UNIT, QTY_MASTER_UNIT, (TOT_QTY - (MUL_BUY * model.getMUL_BUY()))));
                                }
                            }

                            // Scales the regular reference amount by the consumed quantity over
                            // the line's QTY_TOTAL; it must be computed before REF_AMOUNT is
                            // re-read below.
                            double lastAmount = ((MUL_BUY * model.getMUL_BUY()) / sourceData.getQTY_TOTAL()) * REF_AMOUNT;
                            // Records which tier row applied on the level object that getResult
                            // passes to the update helpers.
                            sdeallv.setROW_ID(model.getROW_ID());
                            // From here REF_AMOUNT comes from readAmount instead of
                            // readAmountRegular, and stays so for later tiers and the rest of the
                            // method.
                            if (this.transactionTypeEnum == TransactionTypeEnum.TAKINGORDER)
                                REF_AMOUNT = new FOrderD1DAOImpl(context).readAmount(sourceData.getORDERNO(), sourceData.getPCODE());
                            else
                                REF_AMOUNT = new FJualD1DAOImpl(context).readAmount(sourceData.getORDERNO(), sourceData.getPCODE());
                            // The returned result is discarded; its effect is the discount or
                            // bonus the helpers write, once per tier reached.
                            getResult(sdeallv, model, sourceData, sdealHeader, lastAmount, REF_AMOUNT, MUL_BUY, COEFF);
                        }
                    } else {
                        // Without remaining, the loop stops at the first tier row whose lookup on
                        // TOT_QTY returns a non-empty SD_ID; otherwise the last lookup and last
                        // conversion stay.
                        sdealMPrdModel = new MSDealMPrdDAOImpl(context)
                                .readBetween(sdeallv.getSD_ID(), sourceData.getPCODE(), TOT_QTY);
                        if (!sdealMPrdModel.getSD_ID().contentEquals("")) {
                            break;
                        }
                    }
                }

                // Whole MUL_BUY blocks in TOT_QTY, truncated: 25 with MUL_BUY 10 gives 2. It only
                // feeds the final getResult, which is skipped when CAL_REMAINING is 'Y'.
                MULTIPLE_VALUE = (int) (TOT_QTY / sdealMPrdModel.getMUL_BUY());
            } else {
                // Header-level: quantities of all the deal's lines on this order are pooled before
                // a tier is taken.
                List<ProductOrderObject> listProduct;
                double TOT_QTY_SCALE = 0;
                MobileConfigDAOImpl mobileConfigDAOImpl = new MobileConfigDAOImpl(context);
                // The mobile config switch picks the line query, keyed by the level's SD_ID when
                // on and by its REL_ID otherwise.
                if (mobileConfigDAOImpl.isSDealSPI()) {
                    if(transactionTypeEnum==TransactionTypeEnum.TAKINGORDER)
                        listProduct = new FOrderD1DAOImpl(context).readSDealSPIById(sourceData.getORDERNO(), sdeallv.getSD_ID());
                    else
                        listProduct = new FJualD1DAOImpl(context).readSDealSPIById(sourceData.getORDERNO(), sdeallv.getSD_ID());
                }
                else {
                    if (this.transactionTypeEnum == TransactionTypeEnum.TAKINGORDER)
                        listProduct = new FOrderD1DAOImpl(context).readSDealById(sourceData.getORDERNO(), sdeallv.getREL_ID());
                    else
                        listProduct = new FJualD1DAOImpl(context).readSDealById(sourceData.getORDERNO(), sdeallv.getREL_ID());
                }
                // Each line is converted with its own master units; for the current product the
                // quantity on sourceData is used in place of the listed line's.
                for (ProductOrderObject object : listProduct) {
                    FMasterModel mMasterModel = new FMasterDAOImpl(context).read(object.getPCODE());

                    if (!mMasterModel.getUNIT5().contentEquals(""))
                        QTY_MASTER_UNIT = 5;
                    else if (!mMasterModel.getUNIT4().contentEquals(""))
                        QTY_MASTER_UNIT = 4;
                    else if (!mMasterModel.getUNIT3().contentEquals(""))
                        QTY_MASTER_UNIT = 3;
                    else if (!mMasterModel.getUNIT2().contentEquals(""))
                        QTY_MASTER_UNIT = 2;
                    else
                        QTY_MASTER_UNIT = 1;

                    List<MSDealMPrdModel> listMSDealMPrdModel = new MSDealMPrdDAOImpl(context).readListByLevel(sdeallv.getSD_ID(), mMasterModel);
                    for (MSDealMPrdModel model : listMSDealMPrdModel) {
                        int QTY_PRODUCT_UNIT = 1;
                        if (model.getPRD_HIER_UOM().contentEquals(mMasterModel.getUNIT5()))
                            QTY_PRODUCT_UNIT = 5;
                        else if (model.getPRD_HIER_UOM().contentEquals(mMasterModel.getUNIT4()))
                            QTY_PRODUCT_UNIT = 4;
                        else if (model.getPRD_HIER_UOM().contentEquals(mMasterModel.getUNIT3()))
                            QTY_PRODUCT_UNIT = 3;
                        else if (model.getPRD_HIER_UOM().contentEquals(mMasterModel.getUNIT2()))
                            QTY_PRODUCT_UNIT = 2;
                        else
                            QTY_PRODUCT_UNIT = 1;

                        // The tier is looked up on the running total before each addition, and
                        // quantity is added only while the lookup stays empty; the addition sits
                        // inside the tier loop, so it runs once per tier row while nothing
                        // matches.
                        sdealMPrdModel = new MSDealMPrdDAOImpl(context)
                                .readBetween(sdeallv.getSD_ID(), sourceData.getPCODE(), TOT_QTY);

                        if (sdealMPrdModel.getSD_ID().contentEquals("")) {

                            if (mMasterModel.getPCODE().contentEquals(sourceData.getPCODE())) {
                                // TOT_QTY_SCALE keeps the current product's converted quantity for
                                // COEFF.
                                TOT_QTY_SCALE = QtyHelper.convertTo(mMasterModel, QTY_MASTER_UNIT, QTY_PRODUCT_UNIT, sourceData.getQTY());
                                TOT_QTY += TOT_QTY_SCALE;
                            } else
                                TOT_QTY += QtyHelper.convertTo(mMasterModel, QTY_MASTER_UNIT, QTY_PRODUCT_UNIT, object.getQTY());
                        }
                    }
                }
                MULTIPLE_VALUE = (int) (TOT_QTY / sdealMPrdModel.getMUL_BUY());
                // This product's share of the pooled quantity: 6 of 10 gives 0.6, so a value
                // discount is split across the pooled lines.
                COEFF = TOT_QTY_SCALE / TOT_QTY;
            }
        } else if (sdealHeader.getDRULE().contentEquals("V")) {
            if (sdealHeader.getFL_HD().contentEquals("H")) {
                List<ProductOrderObject> listProduct;
                if (transactionTypeEnum == TransactionTypeEnum.TAKINGORDER)
                    listProduct = new FOrderD1DAOImpl(context).readSDealById(sourceData.getORDERNO(), sdeallv.getREL_ID());
                else
                    listProduct = new FJualD1DAOImpl(context).readSDealById(sourceData.getORDERNO(), sdeallv.getREL_ID());


                // Pools gross or net line amounts to match how REF_AMOUNT was chosen above.
                if (sdeallv.getDBASE().contentEquals("G"))
                    for (ProductOrderObject object : listProduct) {
                        TOT_QTY += object.getBRUTAMOUNT();
                    }
                else
                    for (ProductOrderObject object : listProduct) {
                        TOT_QTY += object.getAMOUNT();
                    }
                sdealMPrdModel = new MSDealMPrdDAOImpl(context).readBetween(sdeallv.getSD_ID(), sourceData.getPCODE(), TOT_QTY);
                MULTIPLE_VALUE = (int) (TOT_QTY / sdealMPrdModel.getMUL_BUY());
                // This line's amount over the pooled amount: 300 of 1200 gives 0.25.
                COEFF = REF_AMOUNT / TOT_QTY;
            } else {
                // Per-line value: the line's own regular amount is what the tiers measure.
                if (this.transactionTypeEnum == TransactionTypeEnum.TAKINGORDER)
                    TOT_QTY = new FOrderD1DAOImpl(context).readAmountRegular(sourceData.getORDERNO(), sourceData.getPCODE());
                else
                    TOT_QTY = new FJualD1DAOImpl(context).readAmountRegular(sourceData.getORDERNO(), sourceData.getPCODE());

                if (sdealHeader.getCAL_REMAINING().contentEquals("Y")) {
                    FMasterModel mMasterModel = new FMasterDAOImpl(context).read(sourceData.getPCODE());

                    // REMAIN_AMOUNT is what is left for later tiers; REMAIN_COST is what the
                    // current tier consumes and is passed to getResult as lastAmount.
                    double REMAIN_AMOUNT = TOT_QTY;
                    double REMAIN_COST = TOT_QTY;

                    List<MSDealMPrdModel> listMSDealMPrdModel = new MSDealMPrdDAOImpl(context).readListByLevel(sdeallv.getSD_ID(), mMasterModel);
                    for (MSDealMPrdModel model : listMSDealMPrdModel) {
                        if (model.getMIN_BUY() <= REMAIN_AMOUNT) {
                            // With overbuy the cost is MIN_BUY times the uncapped multiple.
                            if (sdealHeader.getFL_OVERBUY().contentEquals("Y")) {
                                MULTIPLE_VALUE = (int) (REMAIN_AMOUNT / model.getMUL_BUY());
                                REMAIN_COST = model.getMIN_BUY() * MULTIPLE_VALUE;
                            } else {
                                // REMAIN_AMOUNT 250, MIN_BUY 100, MUL_BUY 100, MAX_BUY 500: 500
                                // exceeds 250, so the else branch gives MULTIPLE_VALUE 2 and
                                // REMAIN_COST 200.
                                if (model.getMAX_BUY() <= REMAIN_AMOUNT) {
                                    MULTIPLE_VALUE = (int) (model.getMAX_BUY() / model.getMUL_BUY());
                                    REMAIN_COST = model.getMAX_BUY();
                                } else {
                                    MULTIPLE_VALUE = (int) (REMAIN_AMOUNT / model.getMUL_BUY());
                                    REMAIN_COST = MULTIPLE_VALUE * model.getMUL_BUY();
                                }
                            }
                            sdeallv.setROW_ID(model.getROW_ID());
                            if (this.transactionTypeEnum == TransactionTypeEnum.TAKINGORDER)
                                REF_AMOUNT = new FOrderD1DAOImpl(context).readAmount(sourceData.getORDERNO(), sourceData.getPCODE());
                            else
                                REF_AMOUNT = new FJualD1DAOImpl(context).readAmount(sourceData.getORDERNO(), sourceData.getPCODE());
                            getResult(sdeallv, model, sourceData, sdealHeader, REMAIN_COST, REF_AMOUNT, MULTIPLE_VALUE, COEFF);
                            // Subtracted after getResult, so in the example the next tier row sees
                            // only 50.
                            REMAIN_AMOUNT = REMAIN_AMOUNT - REMAIN_COST;
                        }
                    }
                } else {
                    sdealMPrdModel = new MSDealMPrdDAOImpl(context)
                            .readBetween(sdeallv.getSD_ID(), sourceData.getPCODE(), TOT_QTY);
                    MULTIPLE_VALUE = (int) (TOT_QTY / sdealMPrdModel.getMUL_BUY());
                }
            }
        }
        // With CAL_REMAINING 'Y' tiers were applied inside the loops, so the empty result is
        // returned; the 'Q' header-level branch never reads that flag, so with 'Y' nothing is
        // applied there.
        if (!sdealHeader.getCAL_REMAINING().contentEquals("Y"))
            return getResult(sdeallv, sdealMPrdModel, sourceData, sdealHeader, REF_AMOUNT, REF_AMOUNT, MULTIPLE_VALUE, COEFF);
        else
            return new SDealResultObject();
    }

    /**
     * Same rule and level branching as the order overload but over FDeliverDDAOImpl and QTY_B,
     * with no remaining-quantity mode; it writes the discount itself instead of returning a
     * result.
     */
    public void onCalculate(SDealLvObject sdeallv, FDeliverDModel sourceData, MSDealHModel sdealHeader) {
        double TOT_QTY = 0.0;
        int MULTIPLE_VALUE = 1;
        MSDealMPrdModel sdealMPrdModel = new MSDealMPrdModel();
        double REF_AMOUNT; //untuk nilai perhitungan diskon
        double COEFF = 1;

        if (sdeallv.getDBASE().contentEquals("G"))
            REF_AMOUNT = sourceData.getBRUTAMOUNT();
        else
            REF_AMOUNT = new FDeliverDDAOImpl(context).readAmount(sourceData);

        //Get Buy Multiple Product
        if (sdealHeader.getDRULE().contentEquals("Q")) {
            int QTY_MASTER_UNIT = 1;
            if (sdealHeader.getFL_HD().contentEquals("H")) {
                double TOT_QTY_SCALE = 0;
                // Lines of the delivery linked to the header ID; quantities are pooled as in the
                // order path, adding only while the tier lookup stays empty.
                List<FDeliverDModel> listProduct = new FDeliverDDAOImpl(context).readSDealById(sourceData, sdealHeader.getID());
                for (FDeliverDModel object : listProduct) {
                    FMasterModel mMasterModel = new FMasterDAOImpl(context).read(object.getPCODE());

                    if (!mMasterModel.getUNIT5().contentEquals(""))
                        QTY_MASTER_UNIT = 5;
                    else if (!mMasterModel.getUNIT4().contentEquals(""))
                        QTY_MASTER_UNIT = 4;
                    else if (!mMasterModel.getUNIT3().contentEquals(""))
                        QTY_MASTER_UNIT = 3;
                    else if (!mMasterModel.getUNIT2().contentEquals(""))
                        QTY_MASTER_UNIT = 2;
                    else
                        QTY_MASTER_UNIT = 1;

                    List<MSDealMPrdModel> listMSDealMPrdModel = new MSDealMPrdDAOImpl(context)
                            .readListByLevel(sdeallv.getSD_ID(), mMasterModel);
                    for (MSDealMPrdModel model : listMSDealMPrdModel) {
                        int QTY_PRODUCT_UNIT = 1;
                        if (model.getPRD_HIER_UOM().contentEquals(mMasterModel.getUNIT5()))
                            QTY_PRODUCT_UNIT = 5;
                        else if (model.getPRD_HIER_UOM().contentEquals(mMasterModel.getUNIT4()))
                            QTY_PRODUCT_UNIT = 4;
                        else if (model.getPRD_HIER_UOM().contentEquals(mMasterModel.getUNIT3()))
                            QTY_PRODUCT_UNIT = 3;
                        else if (model.getPRD_HIER_UOM().contentEquals(mMasterModel.getUNIT2()))
                            QTY_PRODUCT_UNIT = 2;
                        else
                            QTY_PRODUCT_UNIT = 1;

                        sdealMPrdModel = new MSDealMPrdDAOImpl(context)
                                .readBetween(sdeallv.getSD_ID(), sourceData.getPCODE(), TOT_QTY);

                        if (sdealMPrdModel.getSD_ID().contentEquals("")) {
                            if (mMasterModel.getPCODE().contentEquals(sourceData.getPCODE())) {
                                // The current product uses sourceData's QTY_B; TOT_QTY_SCALE feeds
                                // COEFF.
                                TOT_QTY_SCALE = QtyHelper.convertTo(mMasterModel, QTY_MASTER_UNIT, QTY_PRODUCT_UNIT, sourceData.getQTY_B());
                                TOT_QTY += TOT_QTY_SCALE;
                            } else
                                TOT_QTY += QtyHelper.convertTo(mMasterModel, QTY_MASTER_UNIT, QTY_PRODUCT_UNIT, object.getQTY_B());
                        }
                    }
                }
                MULTIPLE_VALUE = (int) (TOT_QTY / sdealMPrdModel.getMUL_BUY());
                COEFF = TOT_QTY_SCALE / TOT_QTY;
            } else {
                // This per-line branch still walks every line from readSDealById; the break leaves
                // only the tier loop, so the next line overwrites TOT_QTY and sdealMPrdModel and
                // the values of the last line processed are used.
                List<FDeliverDModel> listProduct = new FDeliverDDAOImpl(context).readSDealById(sourceData, sdealHeader.getID());
                for (FDeliverDModel object : listProduct) {
                    FMasterModel mMasterModel = new FMasterDAOImpl(context).read(object.getPCODE());

                    if (!mMasterModel.getUNIT5().contentEquals(""))
                        QTY_MASTER_UNIT = 5;
                    else if (!mMasterModel.getUNIT4().contentEquals(""))
                        QTY_MASTER_UNIT = 4;
                    else if (!mMasterModel.getUNIT3().contentEquals(""))
                        QTY_MASTER_UNIT = 3;
                    else if (!mMasterModel.getUNIT2().contentEquals(""))
                        QTY_MASTER_UNIT = 2;
                    else
                        QTY_MASTER_UNIT = 1;

                    List<MSDealMPrdModel> listMSDealMPrdModel = new MSDealMPrdDAOImpl(context).readListByLevel(sdeallv.getSD_ID(), mMasterModel);
                    for (MSDealMPrdModel model : listMSDealMPrdModel) {
                        int QTY_PRODUCT_UNIT = 1;
                        if (model.getPRD_HIER_UOM().contentEquals(mMasterModel.getUNIT5()))
                            QTY_PRODUCT_UNIT = 5;
                        else if (model.getPRD_HIER_UOM().contentEquals(mMasterModel.getUNIT4()))
                            QTY_PRODUCT_UNIT = 4;
                        else if (model.getPRD_HIER_UOM().contentEquals(mMasterModel.getUNIT3()))
                            QTY_PRODUCT_UNIT = 3;
                        else if (model.getPRD_HIER_UOM().contentEquals(mMasterModel.getUNIT2()))
                            QTY_PRODUCT_UNIT = 2;
                        else
                            QTY_PRODUCT_UNIT = 1;

                        // Converted from the listed line's QTY_B, not sourceData's.
                        TOT_QTY = QtyHelper.convertTo(mMasterModel, QTY_MASTER_UNIT, QTY_PRODUCT_UNIT, object.getQTY_B());
                        sdealMPrdModel = new MSDealMPrdDAOImpl(context)
                                .readBetween(sdeallv.getSD_ID(), sourceData.getPCODE(), TOT_QTY);

                        if (!sdealMPrdModel.getSD_ID().contentEquals("")) {
                            break;
                        }
                    }
                }
                MULTIPLE_VALUE = (int) (TOT_QTY / sdealMPrdModel.getMUL_BUY());

            }
        } else if (sdealHeader.getDRULE().contentEquals("V")) {
            //Get Value
            if (sdealHeader.getFL_HD().contentEquals("H")) {
                // Pools gross or net amounts of the header's delivery lines, matching REF_AMOUNT's
                // basis.
                List<FDeliverDModel> listProduct = new FDeliverDDAOImpl(context)
                        .readSDealById(sourceData, sdealHeader.getID());

                if (sdeallv.getDBASE().contentEquals("G"))
                    for (FDeliverDModel object : listProduct) {
                        TOT_QTY += object.getBRUTAMOUNT();
                    }
                else
                    for (FDeliverDModel object : listProduct) {
                        TOT_QTY += object.getAMOUNT();
                    }
                sdealMPrdModel = new MSDealMPrdDAOImpl(context)
                        .readBetween(sdeallv.getSD_ID(), sourceData.getPCODE(), TOT_QTY);
                MULTIPLE_VALUE = (int) (TOT_QTY / sdealMPrdModel.getMUL_BUY());
                COEFF = REF_AMOUNT / TOT_QTY;
            } else {
                // Per-line value total comes from a DAO query keyed by the header ID and the
                // level's LV_ID.
                TOT_QTY = new FDeliverDDAOImpl(context)
                        .readSDealByValueHeader(sourceData, sdealHeader.getID(), sdeallv.getLV_ID());
                sdealMPrdModel = new MSDealMPrdDAOImpl(context)
                        .readBetween(sdeallv.getSD_ID(), sourceData.getPCODE(), TOT_QTY);
                MULTIPLE_VALUE = (int) (TOT_QTY / sdealMPrdModel.getMUL_BUY());
            }
        }
        // Applies only when a tier was found: 'P' uses the full REF_AMOUNT, 'V' the multiple and
        // COEFF, 'B' inserts bonus product; any other SD_TP writes nothing.
        if (!sdealMPrdModel.getSD_ID().contentEquals("")) {
            if (sdealMPrdModel.getSD_TP().contentEquals("P"))
                calculateMultiByProductDiscountPercent(sdeallv, sourceData, sdealMPrdModel, REF_AMOUNT);
            else if (sdealMPrdModel.getSD_TP().contentEquals("V"))
                calculateMultiByProductDiscountValue(sdeallv, sourceData, sdealMPrdModel, REF_AMOUNT,
                        MULTIPLE_VALUE, COEFF);
            else if (sdealMPrdModel.getSD_TP().contentEquals("B"))
                calculateMultiByProductDiscountProduct(sdeallv, sourceData, sdealMPrdModel,
                        MULTIPLE_VALUE, sdealHeader);
        }
    }

    /**
     * Applies one tier through the helper for its SD_TP and returns the filled result. It returns
     * an empty SDealResultObject when the tier's SD_ID is empty, when a header-level bonus already
     * exists, or when the bonus insert fails. Helper writes happen before returning, so callers
     * that discard the result still get the effect.
     */
    private SDealResultObject getResult(SDealLvObject sdeallv, MSDealMPrdModel model, ProductPromoObject sourceData,
                                        MSDealHModel header, double lastAmount,
                                        double REF_AMOUNT, int MULTIPLE_VALUE, double COEFF) {
        if (!model.getSD_ID().contentEquals("")) {
            SDealResultObject result = new SDealResultObject();
            result.setSFA_DOC_NO(sourceData.getORDERNO());
            result.setSD_ID(model.getSD_ID());
            result.setFL_HD(header.getFL_HD());

            if (model.getSD_TP().contentEquals("P")) {
                calculateMultiByProductDiscountPercent(sdeallv, sourceData, model, header, lastAmount, REF_AMOUNT);
                // The DIST and PRIN percentages each apply to lastAmount, the part this tier
                // covers: 6% and 4% of 800 give 48 and 32.
                result.setSFA_DISC_DIST_AMT((model.getSD_PCT_DIST() / 100.0) * lastAmount);
                result.setSFA_DISC_PRINCIPAL_AMT((model.getSD_PCT_PRIN() / 100.0) * lastAmount);
                result.setProductPromoObject(sourceData);
            } else if (model.getSD_TP().contentEquals("V")) {
                calculateMultiByProductDiscountValue(sdeallv, sourceData, model, header,
                        lastAmount, MULTIPLE_VALUE, COEFF);
                // These figures use the multiple only; COEFF scales the written discount in the
                // helper but not the result amounts.
                result.setSFA_DISC_DIST_AMT(MULTIPLE_VALUE * model.getSD_VAL_DIST());
                result.setSFA_DISC_PRINCIPAL_AMT(MULTIPLE_VALUE * model.getSD_VAL_PRIN());
                result.setProductPromoObject(sourceData);
            } else if (model.getSD_TP().contentEquals("B")) {
                // For header-level bonus deals the SPIF row's product is checked first, and an
                // existing bonus returns the empty result.
                if(header.getFL_HD().contentEquals("H")){

                    MSDealSPIFModel spifModel = new MSDealSPIFDAOImpl(context).read(sdeallv.getSD_ID());
                    boolean isValid=true;
                    if(SDealValidation.isBonusExist(context, this.transactionTypeEnum,sdeallv,sourceData,spifModel.getPCODE()))
                        isValid = false;

                    if(!isValid)
                        return new SDealResultObject();
                }

                if (!calculateMultiByProductDiscountProduct(sdeallv, sourceData, model, MULTIPLE_VALUE, header))
                    return new SDealResultObject();
                // Bonus results carry -1 in both amount fields in place of a money figure.
                result.setSFA_DISC_DIST_AMT(-1);
                result.setSFA_DISC_PRINCIPAL_AMT(-1);
                result.setProductPromoObject(sourceData);
            }
            return result;
        } else
            return new SDealResultObject();
    }

    //Calculate Product Discount Percent
    private void calculateMultiByProductDiscountPercent(SDealLvObject sdeallv, ProductPromoObject sourceData,
                                                        MSDealMPrdModel model, MSDealHModel header, double Amount, double REF_AMOUNT) {
        // Amount is the covered part of the line: 1000 with SD_PCT 10, SD_PCT_PRIN 4 and
        // SD_PCT_DIST 6 gives bonus_val 100, pdbonus 40, discval 60.
        double bonus_val = Amount * (model.getSD_PCT() / 100.0);
        double pdbonus = Amount * (model.getSD_PCT_PRIN() / 100.0);
        double discval = Amount * (model.getSD_PCT_DIST() / 100.0);

        // Only TAKINGORDER and CANVAS write anything; any other type, or null, leaves the line
        // untouched.
        if (this.transactionTypeEnum == TransactionTypeEnum.TAKINGORDER) {
            new SDealSetTakingOrder().updateDiscount(context, sdeallv, sourceData, header.getDISCTYPE(),
                    REF_AMOUNT, bonus_val, discval, model.getSD_PCT_DIST(), pdbonus, model.getSD_PCT_PRIN());
        } else if (this.transactionTypeEnum == TransactionTypeEnum.CANVAS) {
            new SDealSetCanvas().updateDiscount(context, sdeallv, sourceData, header.getDISCTYPE(),
                    REF_AMOUNT, bonus_val, discval, model.getSD_PCT_DIST(), pdbonus, model.getSD_PCT_PRIN());
        }
    }

    //Calculate Product Discount Percent
    private void calculateMultiByProductDiscountPercent(SDealLvObject sdeallv, FDeliverDModel sourceData,
                                                        MSDealMPrdModel model, double REF_AMOUNT) {
        // Delivery percent always works on the full REF_AMOUNT; there is no partial amount here.
        double bonus_val = REF_AMOUNT * (model.getSD_PCT() / 100.0);
        double pdbonus = REF_AMOUNT * (model.getSD_PCT_PRIN() / 100.0);
        double discval = REF_AMOUNT * (model.getSD_PCT_DIST() / 100.0);

        new SDealSetDeliver().updateDiscount(context, sdeallv, sourceData,
                REF_AMOUNT, bonus_val, discval, model.getSD_PCT_DIST(), pdbonus, model.getSD_PCT_PRIN());

    }

    //Calculate Product Discount Value
    private void calculateMultiByProductDiscountValue(SDealLvObject sdeallv, ProductPromoObject sourceData,
                                                      MSDealMPrdModel model, MSDealHModel header,
                                                      double REF_AMOUNT, double MULTIPLE_VALUE, double COEFF) {

        // SD_VAL 5000, MULTIPLE_VALUE 2, COEFF 0.6 gives 6000. The REF_AMOUNT parameter receives
        // getResult's lastAmount, and the percent fields are still passed to updateDiscount.
        double bonus_val = (model.getSD_VAL() * MULTIPLE_VALUE) * COEFF;
        double pdbonus = (model.getSD_VAL_PRIN() * MULTIPLE_VALUE) * COEFF;
        double discval = (model.getSD_VAL_DIST() * MULTIPLE_VALUE) * COEFF;

        if (this.transactionTypeEnum == TransactionTypeEnum.TAKINGORDER) {
            new SDealSetTakingOrder().updateDiscount(context, sdeallv, sourceData, header.getDISCTYPE(),
                    REF_AMOUNT, bonus_val, discval, model.getSD_PCT_DIST(), pdbonus, model.getSD_PCT_PRIN());
        } else if (this.transactionTypeEnum == TransactionTypeEnum.CANVAS) {
            new SDealSetCanvas().updateDiscount(context, sdeallv, sourceData, header.getDISCTYPE(),
                    REF_AMOUNT, bonus_val, discval, model.getSD_PCT_DIST(), pdbonus, model.getSD_PCT_PRIN());
        }
    }

    //Calculate Product Discount Value
    private void calculateMultiByProductDiscountValue(SDealLvObject sdeallv, FDeliverDModel sourceData,
                                                      MSDealMPrdModel model, double REF_AMOUNT,
                                                      double MULTIPLE_VALUE, double COEFF) {

        // Same scaling as the order version, written through SDealSetDeliver with no
        // transaction-type check.
        double bonus_val = (model.getSD_VAL() * MULTIPLE_VALUE) * COEFF;
        double pdbonus = (model.getSD_VAL_PRIN() * MULTIPLE_VALUE) * COEFF;
        double discval = (model.getSD_VAL_DIST() * MULTIPLE_VALUE) * COEFF;

        new SDealSetDeliver().updateDiscount(context, sdeallv, sourceData,
                REF_AMOUNT, bonus_val, discval, model.getSD_PCT_DIST(), pdbonus, model.getSD_PCT_PRIN());

    }


    //Calculate Product Discount With Bonus Product
    private boolean calculateMultiByProductDiscountProduct(SDealLvObject sdeallv, ProductPromoObject sourceData,
                                                           MSDealMPrdModel model, double MULTIPLE_VALUE, MSDealHModel header) {
        // The bonus row is found by the level's SD_ID and the tier's PRD_ROW_ID; if the master
        // read for its PCODE gives an empty PCODE, nothing is inserted and false is returned.
        MSDealMPrdBModel modelB = new MSDealMPrdBDAOImpl(context).read(sdeallv.getSD_ID(), model.getPRD_ROW_ID());
        FMasterModel mMasterModel;
        mMasterModel = new FMasterDAOImpl(context).read(modelB.getPCODE());
        if (!mMasterModel.getPCODE().contentEquals("")) {
            if (this.transactionTypeEnum == TransactionTypeEnum.TAKINGORDER) {
                // Returns the insert helper's own outcome, which getResult uses to pick the filled
                // or the empty result.
                return new SDealSetTakingOrder().insertProductBonus(context, sdeallv, sourceData, mMasterModel,
                        header, modelB.getUOM(), modelB.getQTY(), MULTIPLE_VALUE, modelB.getMAX_QTY());
            } else {
                if (this.transactionTypeEnum == TransactionTypeEnum.CANVAS) {
                    return new SDealSetCanvas().insertProductBonus(context, sdeallv, sourceData, mMasterModel,
                            header, modelB.getUOM(), modelB.getQTY(), MULTIPLE_VALUE, modelB.getMAX_QTY());
                }
                // Types other than TAKINGORDER and CANVAS insert nothing.
                return false;
            }
        }
        return false;
    }

    //Calculate Product Discount With Bonus Product
    private void calculateMultiByProductDiscountProduct(SDealLvObject sdeallv, FDeliverDModel sourceData,
                                                        MSDealMPrdModel model, double MULTIPLE_VALUE, MSDealHModel header) {

        // The delivery bonus takes the tier's own PRD_HIER_UOM and SD_ITEM_B rather than a bonus
        // row, and its outcome is not checked here.
        new SDealSetDeliver().insertProductBonus(context, sdeallv, sourceData, header,
                model.getPRD_HIER_UOM(), model.getSD_ITEM_B(), MULTIPLE_VALUE);

    }
}
