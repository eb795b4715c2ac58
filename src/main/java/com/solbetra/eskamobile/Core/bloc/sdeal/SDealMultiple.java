/*
 * Both onCalculate variants follow the same path. They work out the line's amount, then what is
 * bought (nBuy), then this line's share of a header deal (nCount). Next they read the M_SDEAL_M
 * row and turn nBuy into a multiple, and stop if that multiple is 0. They then branch on SD_TP: P
 * for percent, V for value, B for bonus. The transaction type given to the constructor decides
 * which tables are read and which writer receives the discount or bonus. The bonus branch shares
 * state with App (the chosen bonus product and the deal awaiting a choice), so a deal with several
 * bonus products is first set aside and finished on a later call, once a product is chosen.
 */
package com.solbetra.eskamobile.Core.bloc.sdeal;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FDeliverDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FJualD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.MSDealMDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MSDealSPIFDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Enum.TransactionTypeEnum;
import com.solbetra.eskamobile.Helper.QtyHelper;
import com.solbetra.eskamobile.Model.FDeliverDModel;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.MSDealHModel;
import com.solbetra.eskamobile.Model.MSDealMModel;
import com.solbetra.eskamobile.Model.MSDealSPIFModel;
import com.solbetra.eskamobile.Object.ProductOrderObject;
import com.solbetra.eskamobile.Object.ProductPromoObject;
import com.solbetra.eskamobile.Object.SDealLvObject;
import com.solbetra.eskamobile.Object.SDealResultObject;

import java.util.List;

/**
 * Applies a multiple deal (FL_RM "M", the deal's one M_SDEAL_M row) to one line: what is bought,
 * a quantity or a value measured as in SDealRange, must reach MIN_BUY; every MUL_BUY of it (up to
 * MAX_BUY) earns the percent, value or bonus once more, up to MAX_SD_PCT, MAX_SD_VAL or
 * MAX_SD_BQTY. Writes go to SDealSetTakingOrder, SDealSetCanvas or SDealSetDeliver.
 */
class SDealMultiple {
    private Context context;
    /**
     * This field is null after the one-argument constructor. The order variant then reads the
     * FJualD1 tables, and its private write helpers write nothing.
     */
    private TransactionTypeEnum transactionTypeEnum;

    /**
     * Without a type, only the FDeliverDModel overload writes anything.
     */
    public SDealMultiple(Context context) {
        this.context = context;
    }

    public SDealMultiple(Context context, TransactionTypeEnum transactionTypeEnum) {
        this.context = context;
        this.transactionTypeEnum = transactionTypeEnum;
    }

    /**
     * Delivery variant; with FL_HD "H" the deal is measured over all lines of the deal.
     */
    public void onCalculate(SDealLvObject oSDealLv, FDeliverDModel oFJualD, MSDealHModel oMSDealH) {
        // When DBASE is "G" the line's gross amount is used; otherwise the amount is read for this
        // delivery line.
        double nAmount = oSDealLv.getDBASE().contentEquals("G") ? oFJualD.getBRUTAMOUNT() : new FDeliverDDAOImpl(context).readAmount(oFJualD);
        double nBuy = 0;
        // nCount is 1 for a line deal, so the line takes the whole value. For a header deal it
        // becomes this line's fraction of the header total.
        double nCount = 1;

        if (oMSDealH.getFL_HD().contentEquals("H")) {
            if (oMSDealH.getDRULE().contentEquals("Q")) {
                nBuy = new FDeliverDDAOImpl(context).readSDealByQtyHeader(oFJualD, oMSDealH.getID());
                // This is the line's share of the header quantity; a line of 6 out of a header
                // total of 10 gives 0.6.
                nCount = oFJualD.getQTY_B() / nBuy;
            } else if (oMSDealH.getDRULE().contentEquals("V")) {
                nBuy = new FDeliverDDAOImpl(context).readSDealByValueHeader(oFJualD, oMSDealH.getID(), oSDealLv.getLV_ID());
                nCount = nAmount / nBuy;
            }
        } else if (oMSDealH.getDRULE().contentEquals("Q")) {
            // A line deal that has a unit base counts QTY_B in the deal's unit; otherwise the raw
            // QTY_B is used.
            nBuy = oMSDealH.getUOM_BASE() > 0 ? toBaseUnit(oFJualD.getPCODE(), oFJualD.getQTY_B(), oMSDealH) : oFJualD.getQTY_B();
        } else if (oMSDealH.getDRULE().contentEquals("V")) {
            nBuy = nAmount;
        }

        MSDealMModel oMSDealM = new MSDealMDAOImpl(context).read(oSDealLv.getSD_ID());
        int nMultiple = getMultiple(oMSDealM, nBuy);
        // Below the minimum, or with no multiple row, nothing is written.
        if (nMultiple == 0) {
            return;
        }

        if (oMSDealM.getSD_TP().contentEquals("P")) {
            double nPct = getPercent(oMSDealM, nMultiple);
            // nShare counts how many single rates the capped percent is. For example, SD_PCT 2
            // with multiple 3 and MAX_SD_PCT 5 gives nPct 5 and nShare 2.5. The distributor part
            // is then amount × SD_PCT_DIST × 2.5 / 100.
            double nShare = share(nPct, oMSDealM.getSD_PCT());
            new SDealSetDeliver().updateDiscount(context, oSDealLv, oFJualD, nAmount, nAmount * nPct / 100,
                    nAmount * oMSDealM.getSD_PCT_DIST() * nShare / 100, oMSDealM.getSD_PCT_DIST() * nShare,
                    nAmount * oMSDealM.getSD_PCT_PRIN() * nShare / 100, oMSDealM.getSD_PCT_PRIN() * nShare);
        } else if (oMSDealM.getSD_TP().contentEquals("V")) {
            // For example, SD_VAL 1000 with multiple 4 and MAX_SD_VAL 3000 gives a value of 3000
            // and a share of 3, which is then scaled by this line's nCount.
            double nShare = share(getValue(oMSDealM, nMultiple), oMSDealM.getSD_VAL()) * nCount;
            new SDealSetDeliver().updateDiscount(context, oSDealLv, oFJualD, nAmount, oMSDealM.getSD_VAL() * nShare,
                    oMSDealM.getSD_VAL_DIST() * nShare, oMSDealM.getSD_PCT_DIST(), oMSDealM.getSD_VAL_PRIN() * nShare, oMSDealM.getSD_PCT_PRIN());
        } else if (oMSDealM.getSD_TP().contentEquals("B")) {
            // The bonus unit comes from the deal's SPIF row; the quantity is SD_BQTY counted
            // getBonusCount times.
            MSDealSPIFModel oMSDealSPIF = new MSDealSPIFDAOImpl(context).read(oSDealLv.getSD_ID());
            new SDealSetDeliver().insertProductBonus(context, oSDealLv, oFJualD, oMSDealH, oMSDealSPIF.getUOM_BASE(),
                    oMSDealM.getSD_BQTY(), getBonusCount(oMSDealM, nMultiple));
        }
    }

    /**
     * Order/canvas variant. Returns the applied discount, or an empty result when the deal is not
     * reached, its bonus is already on the order, or a bonus product is still to be chosen.
     */
    public SDealResultObject onCalculate(SDealLvObject oSDealLv, ProductPromoObject promotion, MSDealHModel oMSDealH) {
        // Only TAKINGORDER reads the order tables; canvas and a null type read the FJualD1 tables.
        boolean takingOrder = transactionTypeEnum == TransactionTypeEnum.TAKINGORDER;
        double nAmount;
        double nBuy = 0;
        double nCount = 1;

        if (oSDealLv.getDBASE().contentEquals("G")) {
            nAmount = promotion.getBRUTAMOUNT();
        } else {
            nAmount = takingOrder ? new FOrderD1DAOImpl(context).readAmountRegular(promotion.getORDERNO(), promotion.getPCODE())
                    : new FJualD1DAOImpl(context).readAmountRegular(promotion.getORDERNO(), promotion.getPCODE());
        }

        if (oMSDealH.getFL_HD().contentEquals("H")) {
            if (oMSDealH.getDRULE().contentEquals("Q")) {
                if (oMSDealH.getUOM_BASE() > 0) {
                    List<ProductOrderObject> lines;
                    // The mobile configuration decides whether the deal's lines are found by SD_ID
                    // or by the level's REL_ID.
                    if (new MobileConfigDAOImpl(context).isSDealSPI()) {
                        lines = takingOrder ? new FOrderD1DAOImpl(context).readSDealSPIById(promotion.getORDERNO(), oSDealLv.getSD_ID())
                                : new FJualD1DAOImpl(context).readSDealSPIById(promotion.getORDERNO(), oSDealLv.getSD_ID());
                    } else {
                        lines = takingOrder ? new FOrderD1DAOImpl(context).readSDealById(promotion.getORDERNO(), oSDealLv.getREL_ID())
                                : new FJualD1DAOImpl(context).readSDealById(promotion.getORDERNO(), oSDealLv.getREL_ID());
                    }
                    double nQtyPCode = 0;
                    // Each line is converted to the deal's unit before it is summed. For lines of
                    // 4 and 6 where this product is the 6, nBuy is 10 and nCount is 0.6. If the
                    // product appears on more than one line, the last match is the one kept.
                    for (ProductOrderObject line : lines) {
                        double nQty = toBaseUnit(line.getPCODE(), line.getQTY(), oMSDealH);
                        if (line.getPCODE().contentEquals(promotion.getPCODE())) {
                            nQtyPCode = nQty;
                        }
                        nBuy += nQty;
                    }
                    nCount = nQtyPCode / nBuy;
                } else {
                    // Without a unit base, the header quantity total is read directly and the
                    // line's raw QTY is set against it.
                    nBuy = takingOrder ? new FOrderD1DAOImpl(context).readSDealByQtyHeader(promotion.getORDERNO(), oMSDealH.getID())
                            : new FJualD1DAOImpl(context).readSDealByQtyHeader(promotion.getORDERNO(), oMSDealH.getID());
                    nCount = promotion.getQTY() / nBuy;
                }
            } else if (oMSDealH.getDRULE().contentEquals("V")) {
                // Gross-based deals add up gross amounts across the header; others add up regular
                // amounts, so nAmount and nBuy are measured on the same base.
                if (oSDealLv.getDBASE().contentEquals("G")) {
                    nBuy = takingOrder ? new FOrderD1DAOImpl(context).readSDealByValueHeaderBrutAmount(promotion.getORDERNO(), oSDealLv.getREL_ID(), oSDealLv.getLV_ID())
                            : new FJualD1DAOImpl(context).readSDealByValueHeaderBrutAmount(promotion.getORDERNO(), oSDealLv.getREL_ID(), oSDealLv.getLV_ID());
                } else {
                    nBuy = takingOrder ? new FOrderD1DAOImpl(context).readSDealByValueHeader(promotion.getORDERNO(), oSDealLv.getREL_ID(), oSDealLv.getLV_ID())
                            : new FJualD1DAOImpl(context).readSDealByValueHeader(promotion.getORDERNO(), oSDealLv.getREL_ID(), oSDealLv.getLV_ID());
                }
                nCount = nAmount / nBuy;
            }
        } else if (oMSDealH.getDRULE().contentEquals("Q")) {
            nBuy = oMSDealH.getUOM_BASE() > 0 ? toBaseUnit(promotion.getPCODE(), promotion.getQTY(), oMSDealH) : promotion.getQTY();
        } else if (oMSDealH.getDRULE().contentEquals("V")) {
            nBuy = nAmount;
        }

        MSDealMModel oMSDealM = new MSDealMDAOImpl(context).read(oSDealLv.getSD_ID());
        int nMultiple = getMultiple(oMSDealM, nBuy);
        if (nMultiple == 0) {
            // When the deal is not reached, an empty result is returned and nothing is written.
            return new SDealResultObject();
        }

        // The identifying fields are filled before the type branch; the amounts are set inside it.
        SDealResultObject oSDealResult = new SDealResultObject();
        oSDealResult.setSFA_DOC_NO(promotion.getORDERNO());
        oSDealResult.setSD_ID(oSDealLv.getSD_ID());
        oSDealResult.setFL_HD(oMSDealH.getFL_HD());
        oSDealResult.setProductPromoObject(promotion);

        if (oMSDealM.getSD_TP().contentEquals("P")) {
            double nPct = getPercent(oMSDealM, nMultiple);
            double nShare = share(nPct, oMSDealM.getSD_PCT());
            double nAmountDist = nAmount * oMSDealM.getSD_PCT_DIST() * nShare / 100;
            double nAmountPrincipal = nAmount * oMSDealM.getSD_PCT_PRIN() * nShare / 100;
            updateDiscount(oSDealLv, promotion, oMSDealH, nAmount, nAmount * nPct / 100, nAmountDist, oMSDealM.getSD_PCT_DIST() * nShare,
                    nAmountPrincipal, oMSDealM.getSD_PCT_PRIN() * nShare);
            // The recorded amounts are the same distributor and principal amounts that were just
            // written to the line.
            oSDealResult.setSFA_DISC_DIST_AMT(nAmountDist);
            oSDealResult.setSFA_DISC_PRINCIPAL_AMT(nAmountPrincipal);
        } else if (oMSDealM.getSD_TP().contentEquals("V")) {
            // A header deal's value is shared by the lines in proportion (nCount).
            double nShare = share(getValue(oMSDealM, nMultiple), oMSDealM.getSD_VAL()) * nCount;
            updateDiscount(oSDealLv, promotion, oMSDealH, nAmount, oMSDealM.getSD_VAL() * nShare, oMSDealM.getSD_VAL_DIST() * nShare,
                    oMSDealM.getSD_PCT_DIST(), oMSDealM.getSD_VAL_PRIN() * nShare, oMSDealM.getSD_PCT_PRIN());
            oSDealResult.setSFA_DISC_DIST_AMT(oMSDealM.getSD_VAL_DIST() * nShare);
            oSDealResult.setSFA_DISC_PRINCIPAL_AMT(oMSDealM.getSD_VAL_PRIN() * nShare);
        } else if (oMSDealM.getSD_TP().contentEquals("B")) {
            // A header bonus already on the order makes every later line of that header return
            // empty, so the bonus is given only once.
            if (oMSDealH.getFL_HD().contentEquals("H")
                    && SDealValidation.isBonusExist(context, transactionTypeEnum, oSDealLv, promotion, new MSDealSPIFDAOImpl(context).read(oSDealLv.getSD_ID()).getPCODE())) {
                return new SDealResultObject();
            }
            // Several bonus products and none chosen yet: the deal is noted for the choice.
            if (new MSDealSPIFDAOImpl(context).readAll(oSDealLv.getSD_ID()).size() > 1 && !App.isBonusSelected()) {
                // The deal's SD_ID is stored in App so that the bonus chosen later can be matched
                // to this deal on the next calculation.
                App.setSdIdSelectBonus(oSDealLv.getSD_ID());
                return new SDealResultObject();
            }
            MSDealSPIFModel oMSDealSPIF;
            // The chosen product is used only when a choice was made, is not empty, and belongs to
            // this deal; otherwise the SPIF row read by SD_ID alone is used.
            if (App.isBonusSelected() && !App.getPcodeBonusSelected().contentEquals("") && App.getSdIdSelectBonus().equals(oSDealLv.getSD_ID())) {
                oMSDealSPIF = new MSDealSPIFDAOImpl(context).read(oSDealLv.getSD_ID(), App.getPcodeBonusSelected());
            } else {
                oMSDealSPIF = new MSDealSPIFDAOImpl(context).read(oSDealLv.getSD_ID());
            }
            // If the bonus could not be inserted, including when its product is missing from the
            // master, an empty result is returned.
            if (!insertProductBonus(oSDealLv, promotion, oMSDealH, oMSDealM, oMSDealSPIF, nMultiple)) {
                return new SDealResultObject();
            }
            // A bonus result carries -1 in both amounts instead of a discount value.
            oSDealResult.setSFA_DISC_DIST_AMT(-1);
            oSDealResult.setSFA_DISC_PRINCIPAL_AMT(-1);
        }

        return oSDealResult;
    }

    /**
     * How many times the deal is earned: 0 below MIN_BUY, else the multiples of MUL_BUY in what is
     * bought (counted up to MAX_BUY when set).
     */
    private int getMultiple(MSDealMModel oMSDealM, double nBuy) {
        // An empty SD_ID means no multiple row was found. !(nBuy > 0) rejects zero, negative and
        // NaN amounts.
        if (oMSDealM.getSD_ID().contentEquals("") || !(nBuy > 0) || nBuy < oMSDealM.getMIN_BUY()) {
            return 0;
        }
        // For example, MIN_BUY 10, MUL_BUY 5 and MAX_BUY 20 with nBuy 27 count only 20, which
        // gives 4. When MUL_BUY is 0, reaching the minimum gives 1.
        double nCounted = oMSDealM.getMAX_BUY() > 0 ? Math.min(nBuy, oMSDealM.getMAX_BUY()) : nBuy;
        return oMSDealM.getMUL_BUY() > 0 ? (int) (nCounted / oMSDealM.getMUL_BUY()) : 1;
    }

    private double getPercent(MSDealMModel oMSDealM, int nMultiple) {
        double nPct = oMSDealM.getSD_PCT() * nMultiple;
        // A cap of 0 or less means the percent is not capped.
        return oMSDealM.getMAX_SD_PCT() > 0 ? Math.min(nPct, oMSDealM.getMAX_SD_PCT()) : nPct;
    }

    private double getValue(MSDealMModel oMSDealM, int nMultiple) {
        double nValue = oMSDealM.getSD_VAL() * nMultiple;
        return oMSDealM.getMAX_SD_VAL() > 0 ? Math.min(nValue, oMSDealM.getMAX_SD_VAL()) : nValue;
    }

    /** How many times the single rate the capped amount is (0 for a zero rate). */
    private double share(double nEarned, double nRate) {
        // A zero or negative rate gives a share of 0 instead of dividing by it.
        return nRate > 0 ? nEarned / nRate : 0;
    }

    /** The bonus quantity earned, in multiples of SD_BQTY. */
    private int getBonusCount(MSDealMModel oMSDealM, int nMultiple) {
        if (oMSDealM.getMAX_SD_BQTY() > 0 && oMSDealM.getSD_BQTY() > 0) {
            // This is integer division: MAX_SD_BQTY 10 and SD_BQTY 3 allow at most 3 times, so
            // multiple 5 gives 3.
            return Math.min(nMultiple, oMSDealM.getMAX_SD_BQTY() / oMSDealM.getSD_BQTY());
        }
        return nMultiple;
    }

    private void updateDiscount(SDealLvObject oSDealLv, ProductPromoObject promotion, MSDealHModel oMSDealH, double nAmount, double nAmountNet,
                                double nAmountDist, double nPctDist, double nAmountPrincipal, double nPctPrincipal) {
        // Only taking order and canvas write a discount; any other type, including null, writes
        // nothing.
        if (transactionTypeEnum == TransactionTypeEnum.TAKINGORDER) {
            new SDealSetTakingOrder().updateDiscount(context, oSDealLv, promotion, oMSDealH.getDISCTYPE(), nAmount, nAmountNet, nAmountDist, nPctDist, nAmountPrincipal, nPctPrincipal);
        } else if (transactionTypeEnum == TransactionTypeEnum.CANVAS) {
            new SDealSetCanvas().updateDiscount(context, oSDealLv, promotion, oMSDealH.getDISCTYPE(), nAmount, nAmountNet, nAmountDist, nPctDist, nAmountPrincipal, nPctPrincipal);
        }
    }

    private boolean insertProductBonus(SDealLvObject oSDealLv, ProductPromoObject promotion, MSDealHModel oMSDealH, MSDealMModel oMSDealM,
                                       MSDealSPIFModel oMSDealSPIF, int nMultiple) {
        FMasterModel oFMaster = new FMasterDAOImpl(context).read(oMSDealSPIF.getPCODE());
        // A bonus product that is missing from the product master reads back with an empty PCODE,
        // and no bonus is inserted.
        if (oFMaster.getPCODE().contentEquals("")) {
            return false;
        }
        // The upper limit on the bonus quantity is MAX_SD_BQTY when it is set, otherwise SD_BQTY
        // times the multiple.
        double nMax = oMSDealM.getMAX_SD_BQTY() > 0 ? oMSDealM.getMAX_SD_BQTY() : oMSDealM.getSD_BQTY() * nMultiple;
        if (transactionTypeEnum == TransactionTypeEnum.TAKINGORDER) {
            return new SDealSetTakingOrder().insertProductBonus(context, oSDealLv, promotion, oFMaster, oMSDealH, oMSDealSPIF.getUOM_BASE(), oMSDealM.getSD_BQTY(), nMultiple, nMax);
        } else if (transactionTypeEnum == TransactionTypeEnum.CANVAS) {
            return new SDealSetCanvas().insertProductBonus(context, oSDealLv, promotion, oFMaster, oMSDealH, oMSDealSPIF.getUOM_BASE(), oMSDealM.getSD_BQTY(), nMultiple, nMax);
        }
        return false;
    }

    /**
     * The quantity of a line (in its product's largest unit) in the deal's unit: FL_UOM by name, or
     * UOM_BASE as a unit slot when FL_UOM is empty.
     */
    private double toBaseUnit(String pcode, double qty, MSDealHModel oMSDealH) {
        FMasterModel oFMaster = new FMasterDAOImpl(context).read(pcode);
        int nFrom;
        // The source slot is the highest unit slot, from 5 down, that has a name; 1 is used when
        // none of slots 2 to 5 has one.
        if (!oFMaster.getUNIT5().contentEquals("")) {
            nFrom = 5;
        } else if (!oFMaster.getUNIT4().contentEquals("")) {
            nFrom = 4;
        } else if (!oFMaster.getUNIT3().contentEquals("")) {
            nFrom = 3;
        } else if (!oFMaster.getUNIT2().contentEquals("")) {
            nFrom = 2;
        } else {
            nFrom = 1;
        }
        int nTo;
        // An empty FL_UOM uses UOM_BASE directly as the target slot. A name that matches none of
        // slots 2 to 5 falls to slot 1.
        if (oMSDealH.getFL_UOM().contentEquals("")) {
            nTo = oMSDealH.getUOM_BASE();
        } else if (oMSDealH.getFL_UOM().contentEquals(oFMaster.getUNIT5())) {
            nTo = 5;
        } else if (oMSDealH.getFL_UOM().contentEquals(oFMaster.getUNIT4())) {
            nTo = 4;
        } else if (oMSDealH.getFL_UOM().contentEquals(oFMaster.getUNIT3())) {
            nTo = 3;
        } else if (oMSDealH.getFL_UOM().contentEquals(oFMaster.getUNIT2())) {
            nTo = 2;
        } else {
            nTo = 1;
        }
        return QtyHelper.convertTo(oFMaster, nFrom, nTo, qty);
    }
}
