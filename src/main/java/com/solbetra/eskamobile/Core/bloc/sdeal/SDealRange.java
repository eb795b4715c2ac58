/*
 * Applies range-based sales deal discounts. Each onCalculate picks an MSDealR range row for a deal
 * level by passing a quantity or value total to MSDealRDAOImpl.readBetween. It then hands the
 * percent, value or bonus-product discount to SDealSetDeliver, SDealSetTakingOrder or
 * SDealSetCanvas. The FDeliverDModel overload works on delivery lines and returns nothing. The
 * ProductPromoObject overload reads order or sales lines, picked by transactionTypeEnum, and also
 * returns an SDealResultObject with the distributor and principal amounts. When FL_HD is "H", the
 * range is found from a total over the deal's lines and value discounts are scaled by this line's
 * share nCount; otherwise the line's own quantity or amount is used.
 */
package com.solbetra.eskamobile.Core.bloc.sdeal;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FDeliverDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FJualD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.MSDealRDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MSDealSPIFDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Enum.TransactionTypeEnum;
import com.solbetra.eskamobile.Helper.QtyHelper;
import com.solbetra.eskamobile.Model.FDeliverDModel;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.MSDealHModel;
import com.solbetra.eskamobile.Model.MSDealRModel;
import com.solbetra.eskamobile.Model.MSDealSPIFModel;
import com.solbetra.eskamobile.Object.ProductOrderObject;
import com.solbetra.eskamobile.Object.ProductPromoObject;
import com.solbetra.eskamobile.Object.SDealLvObject;
import com.solbetra.eskamobile.Object.SDealResultObject;

import java.util.List;

/**
 * Every DAO and setter is created fresh inside each call, so an instance holds only the Context
 * and the transaction type between calls.
 */
class SDealRange {
    /**
     * Passed to every DAO and setter built inside the methods.
     */
    private Context context;
    /**
     * Null when built with the one-argument constructor. Then the promotion overload reads from
     * FJualD1DAOImpl wherever it tests for TAKINGORDER. Its percent, value and bonus helpers also
     * write nothing, because neither TAKINGORDER nor CANVAS matches. The delivery overload never
     * reads this field.
     */
    private TransactionTypeEnum transactionTypeEnum;

    /**
     * Enough for the FDeliverDModel overload, which does not use the transaction type.
     */
    public SDealRange(Context context) {
        this.context = context;
    }

    public SDealRange(Context context, TransactionTypeEnum transactionTypeEnum) {
        this.context = context;
        this.transactionTypeEnum = transactionTypeEnum;
    }

    /**
     * Delivery-line version: results go straight to SDealSetDeliver and nothing is returned.
     * nCount stays 1 unless a header branch sets it, so non-header value discounts apply the full
     * range value.
     */
    public void onCalculate(SDealLvObject oSDealLv, FDeliverDModel oFJualD, MSDealHModel oMSDealHRange) {
        MSDealRModel oMSDealR = new MSDealRModel();
        double nAmount;
        double nCount = 1;

        // With DBASE "G" the line's own BRUTAMOUNT is the base; any other DBASE asks
        // FDeliverDDAOImpl.readAmount for the line amount.
        if (oSDealLv.getDBASE().contentEquals("G")) {
            nAmount = oFJualD.getBRUTAMOUNT();
        } else {
            nAmount = new FDeliverDDAOImpl(context).readAmount(oFJualD);
        }

        if (oMSDealHRange.getFL_HD().contentEquals("H")) {
            if (oMSDealHRange.getDRULE().contentEquals("Q")) {
                // A UOM_BASE above zero means the deal's lines are converted to one unit index
                // before summing, since they may hold different products whose master units
                // differ.
                if (oMSDealHRange.getUOM_BASE() > 0) {
                    List<FDeliverDModel> listFJualD1Range = new FDeliverDDAOImpl(context).readSDealById(oFJualD, oMSDealHRange.getID());

                    // total quantity per item
                    double nQtyPCode = 0;
                    // total conversion
                    double nQtyConv = 0;

                    // Each line's QTY_B is converted and added to nQtyConv. Lines whose PCODE
                    // matches the current line also add to nQtyPCode, so several rows of the same
                    // product accumulate there.
                    for (FDeliverDModel item : listFJualD1Range) {
                        FMasterModel oFMaster = new FMasterDAOImpl(context).read(item.getPCODE());

                        // Picks the highest-numbered unit slot with a non-empty name, checking
                        // UNIT5 down to UNIT1. A product with only UNIT1 and UNIT2 named gets 2,
                        // and one with no names gets 0. This index is the from-unit given to
                        // QtyHelper.convertTo.
                        int nUOMFaktur_UNIT = 0;

                        if (!oFMaster.getUNIT5().contentEquals("")) {
                            nUOMFaktur_UNIT = 5;
                        } else if (!oFMaster.getUNIT4().contentEquals("")) {
                            nUOMFaktur_UNIT = 4;
                        } else if (!oFMaster.getUNIT3().contentEquals("")) {
                            nUOMFaktur_UNIT = 3;
                        } else if (!oFMaster.getUNIT2().contentEquals("")) {
                            nUOMFaktur_UNIT = 2;
                        } else if (!oFMaster.getUNIT1().contentEquals("")) {
                            nUOMFaktur_UNIT = 1;
                        } else {
                            nUOMFaktur_UNIT = 0;
                        }

                        if (oFMaster.getPCODE().contentEquals(oFJualD.getPCODE())) {
                            nQtyPCode += QtyHelper.convertTo(oFMaster, nUOMFaktur_UNIT, oMSDealHRange.getUOM_BASE(), item.getQTY_B());
                            nQtyConv += QtyHelper.convertTo(oFMaster, nUOMFaktur_UNIT, oMSDealHRange.getUOM_BASE(), item.getQTY_B());
                        } else {
                            nQtyConv += QtyHelper.convertTo(oFMaster, nUOMFaktur_UNIT, oMSDealHRange.getUOM_BASE(), item.getQTY_B());
                        }
                    }

                    // The range is chosen on the combined converted quantity, while nCount is this
                    // product's share of it: 6 of 24 converted units gives 0.25.
                    oMSDealR = new MSDealRDAOImpl(context).readBetween(oSDealLv.getSD_ID(), nQtyConv);
                    nCount = nQtyPCode / nQtyConv;
                } else {
                    // Without a base unit, the header quantity comes from the DAO by the deal
                    // header ID, and nCount is this line's QTY_B over it.
                    double nQty = new FDeliverDDAOImpl(context)
                            .readSDealByQtyHeader(oFJualD, oMSDealHRange.getID());
                    oMSDealR = new MSDealRDAOImpl(context).readBetween(oSDealLv.getSD_ID(), nQty);
                    nCount = oFJualD.getQTY_B() / nQty;
                }
            } else if (oMSDealHRange.getDRULE().contentEquals("V")) {
                // Value rule: the range is chosen on the header total from the DAO, and nCount is
                // this line's amount over that total, so 300 out of 1200 gives 0.25.
                double nAmountBrut = new FDeliverDDAOImpl(context)
                        .readSDealByValueHeader(oFJualD, oMSDealHRange.getID(), oSDealLv.getLV_ID());

                oMSDealR = new MSDealRDAOImpl(context).readBetween(oSDealLv.getSD_ID(), nAmountBrut);
                nCount = nAmount / nAmountBrut;
            }
        } else {
            // Non-header deals compare only this line: its QTY_B, converted when UOM_BASE is set,
            // or its nAmount for the value rule.
            if (oMSDealHRange.getDRULE().contentEquals("Q")) {
                if (oMSDealHRange.getUOM_BASE() > 0) {
                    FMasterModel oFMaster = new FMasterDAOImpl(context).read(oFJualD.getPCODE());

                    int nUOMFaktur_UNIT = 0;

                    if (!oFMaster.getUNIT5().contentEquals("")) {
                        nUOMFaktur_UNIT = 5;
                    } else if (!oFMaster.getUNIT4().contentEquals("")) {
                        nUOMFaktur_UNIT = 4;
                    } else if (!oFMaster.getUNIT3().contentEquals("")) {
                        nUOMFaktur_UNIT = 3;
                    } else if (!oFMaster.getUNIT2().contentEquals("")) {
                        nUOMFaktur_UNIT = 2;
                    } else if (!oFMaster.getUNIT1().contentEquals("")) {
                        nUOMFaktur_UNIT = 1;
                    } else {
                        nUOMFaktur_UNIT = 0;
                    }

                    double nQtyCode = QtyHelper.convertTo(oFMaster, nUOMFaktur_UNIT, oMSDealHRange.getUOM_BASE(), oFJualD.getQTY_B());

                    oMSDealR = new MSDealRDAOImpl(context).readBetween(oSDealLv.getSD_ID(), nQtyCode);
                } else {
                    oMSDealR = new MSDealRDAOImpl(context).readBetween(oSDealLv.getSD_ID(), oFJualD.getQTY_B());
                }
            } else if (oMSDealHRange.getDRULE().contentEquals("V")) {
                oMSDealR = new MSDealRDAOImpl(context).readBetween(oSDealLv.getSD_ID(), nAmount);
            }
        }

        // Discount is applied only when the range row has a non-empty SD_ID. SD_TP then selects
        // percent ("P"), value ("V") or bonus product ("B"), and any other code does nothing.
        if (!oMSDealR.getSD_ID().contentEquals("")) {
            if (oMSDealR.getSD_TP().contentEquals("P")) {
                calculateRangeDiscountPercent(oSDealLv, oFJualD, oMSDealR, nAmount);
            }
            else if (oMSDealR.getSD_TP().contentEquals("V")) {
                calculateRangeDiscountValue(oSDealLv, oFJualD, oMSDealR, nAmount, nCount);
            }
            else if (oMSDealR.getSD_TP().contentEquals("B")) {
                calculateRangeDiscountProduct(oSDealLv, oFJualD, oMSDealR, oMSDealHRange);
            }
        }
    }

    /**
     * Order and canvas version. It returns an SDealResultObject carrying the document number, deal
     * id, FL_HD, the promotion and the distributor and principal amounts. The empty new
     * SDealResultObject() is returned when the range row has no SD_ID or no bonus was inserted.
     */
    public SDealResultObject onCalculate(SDealLvObject oSDealLv, ProductPromoObject promotion, MSDealHModel oMSDealHRange) {
        MSDealRModel oMSDealR = new MSDealRModel();

        double nAmount;
        double nCount = 1;

        // Product Brut Amount
        if (oSDealLv.getDBASE().contentEquals("G")) {
            nAmount = promotion.getBRUTAMOUNT();
        } else {
            // For non-"G" bases, the regular amount is read by ORDERNO and PCODE from
            // FOrderD1DAOImpl when taking orders, else from FJualD1DAOImpl.
            if (transactionTypeEnum == TransactionTypeEnum.TAKINGORDER) {
                nAmount = new FOrderD1DAOImpl(context)
                        .readAmountRegular(promotion.getORDERNO(), promotion.getPCODE());
            } else {
                nAmount = new FJualD1DAOImpl(context)
                        .readAmountRegular(promotion.getORDERNO(), promotion.getPCODE());
            }
        }

        if (oMSDealHRange.getFL_HD().contentEquals("H")) {
            if (oMSDealHRange.getDRULE().contentEquals("Q")) {
                if (oMSDealHRange.getUOM_BASE() > 0) {
                    List<ProductOrderObject> listFJualD1Range;

                    // When MobileConfigDAOImpl reports isSDealSPI, the deal's lines are fetched by
                    // the level's SD_ID; otherwise they are fetched by its REL_ID.
                    if (new MobileConfigDAOImpl(context).isSDealSPI()) {
                        if (transactionTypeEnum == TransactionTypeEnum.TAKINGORDER) {
                            listFJualD1Range = new FOrderD1DAOImpl(context).readSDealSPIById(promotion.getORDERNO(), oSDealLv.getSD_ID());
                        } else {
                            listFJualD1Range = new FJualD1DAOImpl(context).readSDealSPIById(promotion.getORDERNO(), oSDealLv.getSD_ID());
                        }
                    } else {
                        if (transactionTypeEnum == TransactionTypeEnum.TAKINGORDER) {
                            listFJualD1Range = new FOrderD1DAOImpl(context).readSDealById(promotion.getORDERNO(), oSDealLv.getREL_ID());
                        } else {
                            listFJualD1Range = new FJualD1DAOImpl(context).readSDealById(promotion.getORDERNO(), oSDealLv.getREL_ID());
                        }
                    }

                    // quantity of the promoted item
                    double nQtyPCode = 0;
                    // total conversion
                    double nQtyConv = 0;

                    for (ProductOrderObject item : listFJualD1Range) {
                        FMasterModel oFMaster = new FMasterDAOImpl(context)
                                .read(item.getPCODE());

                        // Same unit-slot search as the delivery path: the highest of UNIT5 to
                        // UNIT1 that has a name, left at 0 when none has one.
                        int nUOMFaktur_UNIT = 0;

                        if (!oFMaster.getUNIT5().contentEquals("")) {
                            nUOMFaktur_UNIT = 5;
                        } else if (!oFMaster.getUNIT4().contentEquals("")) {
                            nUOMFaktur_UNIT = 4;
                        } else if (!oFMaster.getUNIT3().contentEquals("")) {
                            nUOMFaktur_UNIT = 3;
                        } else if (!oFMaster.getUNIT2().contentEquals("")) {
                            nUOMFaktur_UNIT = 2;
                        } else if (!oFMaster.getUNIT1().contentEquals("")) {
                            nUOMFaktur_UNIT = 1;
                        }

                        // Target unit: when the header names a unit in FL_UOM, its slot in this
                        // product's master is used, so FL_UOM equal to UNIT3's name gives 3. A
                        // name matching none of UNIT5 to UNIT2 falls to 1. With FL_UOM empty, the
                        // header's UOM_BASE index is used for every product.
                        int nUOMBase_UNIT = 0;

                        if (!oMSDealHRange.getFL_UOM().contentEquals("")) {
                            if (oMSDealHRange.getFL_UOM().contentEquals(oFMaster.getUNIT5())) {
                                nUOMBase_UNIT = 5;
                            } else if (oMSDealHRange.getFL_UOM().contentEquals(oFMaster.getUNIT4())) {
                                nUOMBase_UNIT = 4;
                            } else if (oMSDealHRange.getFL_UOM().contentEquals(oFMaster.getUNIT3())) {
                                nUOMBase_UNIT = 3;
                            } else if (oMSDealHRange.getFL_UOM().contentEquals(oFMaster.getUNIT2())) {
                                nUOMBase_UNIT = 2;
                            } else {
                                nUOMBase_UNIT = 1;
                            }
                        } else {
                            nUOMBase_UNIT = oMSDealHRange.getUOM_BASE();
                        }

                        // For the promoted product, nQtyPCode is assigned rather than added, so it
                        // holds the converted quantity of the last matching row. Every row,
                        // matching or not, adds to nQtyConv.
                        if (oFMaster.getPCODE().contentEquals(promotion.getPCODE())) {
                            nQtyPCode = QtyHelper.convertTo(oFMaster, nUOMFaktur_UNIT, nUOMBase_UNIT, item.getQTY());
                            nQtyConv += nQtyPCode;
                        } else {
                            nQtyConv += QtyHelper.convertTo(oFMaster, nUOMFaktur_UNIT, nUOMBase_UNIT, item.getQTY());
                        }
                    }

                    // nCount is the promoted product's share of the converted total and later
                    // scales value discounts: with 10 of 40 units and SD_VAL_DIST 2000, the
                    // distributor amount is 500.
                    oMSDealR = new MSDealRDAOImpl(context).readBetween(oSDealLv.getSD_ID(), nQtyConv);
                    nCount = nQtyPCode / nQtyConv;
                } else {
                    // Without a base unit, the stored header quantity is read by the deal header
                    // ID, and nCount is the promotion QTY over it.
                    double nQty;
                    if (transactionTypeEnum == TransactionTypeEnum.TAKINGORDER) {
                        nQty = new FOrderD1DAOImpl(context).readSDealByQtyHeader(promotion.getORDERNO(), oMSDealHRange.getID());
                    } else {
                        nQty = new FJualD1DAOImpl(context).readSDealByQtyHeader(promotion.getORDERNO(), oMSDealHRange.getID());
                    }
                    oMSDealR = new MSDealRDAOImpl(context).readBetween(oSDealLv.getSD_ID(), nQty);
                    nCount = promotion.getQTY() / nQty;
                }
            } else if (oMSDealHRange.getDRULE().contentEquals("V")) {
                // The header total uses the BrutAmount reader when DBASE is "G" and the plain
                // value reader otherwise, both keyed by ORDERNO, REL_ID and LV_ID, so the total is
                // on the same basis as nAmount.
                double nAmountBrut = 0;

                if (oSDealLv.getDBASE().contentEquals("G")) {
                    if (transactionTypeEnum == TransactionTypeEnum.TAKINGORDER) {
                        nAmountBrut = new FOrderD1DAOImpl(context)
                                .readSDealByValueHeaderBrutAmount(promotion.getORDERNO(), oSDealLv.getREL_ID(), oSDealLv.getLV_ID());
                    } else {
                        nAmountBrut = new FJualD1DAOImpl(context)
                                .readSDealByValueHeaderBrutAmount(promotion.getORDERNO(), oSDealLv.getREL_ID(), oSDealLv.getLV_ID());
                    }
                } else {
                    if (transactionTypeEnum == TransactionTypeEnum.TAKINGORDER) {
                        nAmountBrut = new FOrderD1DAOImpl(context)
                                .readSDealByValueHeader(promotion.getORDERNO(), oSDealLv.getREL_ID(), oSDealLv.getLV_ID());
                    } else {
                        nAmountBrut = new FJualD1DAOImpl(context)
                                .readSDealByValueHeader(promotion.getORDERNO(), oSDealLv.getREL_ID(), oSDealLv.getLV_ID());
                    }
                }

                oMSDealR = new MSDealRDAOImpl(context).readBetween(oSDealLv.getSD_ID(), nAmountBrut);
                nCount = nAmount / nAmountBrut;
            }
        } else {
            // Non-header deals use only the promoted line. The value is its QTY, converted with
            // the same unit rules as above when UOM_BASE is set, or its raw QTY otherwise, or
            // nAmount for the value rule.
            if (oMSDealHRange.getDRULE().contentEquals("Q")) {
                if (oMSDealHRange.getUOM_BASE() > 0) {
                    int nUOMFaktur_UNIT = 0;

                    FMasterModel oFMaster = new FMasterDAOImpl(context).read(promotion.getPCODE());

                    if (!oFMaster.getUNIT5().contentEquals("")) {
                        nUOMFaktur_UNIT = 5;
                    } else if (!oFMaster.getUNIT4().contentEquals("")) {
                        nUOMFaktur_UNIT = 4;
                    } else if (!oFMaster.getUNIT3().contentEquals("")) {
                        nUOMFaktur_UNIT = 3;
                    } else if (!oFMaster.getUNIT2().contentEquals("")) {
                        nUOMFaktur_UNIT = 2;
                    } else if (!oFMaster.getUNIT1().contentEquals("")) {
                        nUOMFaktur_UNIT = 1;
                    }

                    int nUOMBase_UNIT = 0;

                    if (!oMSDealHRange.getFL_UOM().contentEquals("")) {
                        if (oMSDealHRange.getFL_UOM().contentEquals(oFMaster.getUNIT5())) {
                            nUOMBase_UNIT = 5;
                        } else if (oMSDealHRange.getFL_UOM().contentEquals(oFMaster.getUNIT4())) {
                            nUOMBase_UNIT = 4;
                        } else if (oMSDealHRange.getFL_UOM().contentEquals(oFMaster.getUNIT3())) {
                            nUOMBase_UNIT = 3;
                        } else if (oMSDealHRange.getFL_UOM().contentEquals(oFMaster.getUNIT2())) {
                            nUOMBase_UNIT = 2;
                        } else {
                            nUOMBase_UNIT = 1;
                        }
                    } else {
                        nUOMBase_UNIT = oMSDealHRange.getUOM_BASE();
                    }

                    double nQtyCode = QtyHelper.convertTo(oFMaster, nUOMFaktur_UNIT, nUOMBase_UNIT, promotion.getQTY());

                    oMSDealR = new MSDealRDAOImpl(context).readBetween(oSDealLv.getSD_ID(), nQtyCode);
                } else {
                    oMSDealR = new MSDealRDAOImpl(context).readBetween(oSDealLv.getSD_ID(), promotion.getQTY());
                }
            } else if (oMSDealHRange.getDRULE().contentEquals("V")) {
                oMSDealR = new MSDealRDAOImpl(context).readBetween(oSDealLv.getSD_ID(), nAmount);
            }
        }

        if (!oMSDealR.getSD_ID().contentEquals("")) {
            // The result is filled before SD_TP is tested; for an SD_TP other than P, V or B, it
            // is returned with only these fields set and no discount amounts.
            SDealResultObject oSDealResult = new SDealResultObject();
            oSDealResult.setSFA_DOC_NO(promotion.getORDERNO());
            oSDealResult.setSD_ID(oSDealLv.getSD_ID());

            oSDealResult.setFL_HD(oMSDealHRange.getFL_HD());
            oSDealResult.setProductPromoObject(promotion);

            if (oMSDealR.getSD_TP().contentEquals("P")) {
                calculateRangeDiscountPercent(oSDealLv, promotion, oMSDealR, oMSDealHRange, nAmount);
                // Percent result: the distributor and principal shares of nAmount. For example, 6
                // and 4 percent of 500 give 30 and 20.
                oSDealResult.setSFA_DISC_DIST_AMT((oMSDealR.getSD_PCT_DIST() / 100) * nAmount);
                oSDealResult.setSFA_DISC_PRINCIPAL_AMT(nAmount * (oMSDealR.getSD_PCT_PRIN() / 100));
            }
            else if (oMSDealR.getSD_TP().contentEquals("V")) {
                calculateRangeDiscountValue(oSDealLv, promotion, oMSDealR, oMSDealHRange, nAmount, nCount);
                // Value result: the range's fixed amounts scaled by nCount, which stays 1 for
                // non-header deals.
                oSDealResult.setSFA_DISC_DIST_AMT(oMSDealR.getSD_VAL_DIST() * nCount);
                oSDealResult.setSFA_DISC_PRINCIPAL_AMT(oMSDealR.getSD_VAL_PRIN() * nCount);
            }
            else if (oMSDealR.getSD_TP().contentEquals("B")) {
                // For header deals, when SDealValidation.isBonusExist reports the SPIF product's
                // bonus as already present for this promotion, an empty result is returned and
                // nothing is inserted.
                if (oMSDealHRange.getFL_HD().contentEquals("H")) {
                    MSDealSPIFModel oMSDealSPIF = new MSDealSPIFDAOImpl(context).read(oSDealLv.getSD_ID());

                    if (SDealValidation.isBonusExist(context, transactionTypeEnum, oSDealLv, promotion, oMSDealSPIF.getPCODE())) {
                        return new SDealResultObject();
                    }
                }

                // App holds the bonus choice across calls. With several SPIF rows and no selection
                // yet, only the SD_ID is stored and the call ends with the empty result below. A
                // later call, once App reports a selected non-empty PCODE for this same SD_ID,
                // inserts that product. Otherwise, the single SPIF row read by SD_ID is used.
                if (new MSDealSPIFDAOImpl(context).readAll(oSDealLv.getSD_ID()).size() > 1 && !App.isBonusSelected()) {
                    App.setSdIdSelectBonus(oSDealLv.getSD_ID());
                } else {
                    if (App.isBonusSelected() && !App.getPcodeBonusSelected().contentEquals("") && App.getSdIdSelectBonus().equals(oSDealLv.getSD_ID())) {
                        if (calculateRangeDiscountProduct(oSDealLv, promotion, oMSDealR, oMSDealHRange, App.getPcodeBonusSelected())) {
                            // DIST and principal amounts of -1 are what the bonus path returns
                            // after a successful insert. A failed insert falls through to the
                            // empty result below.
                            oSDealResult.setSFA_DISC_DIST_AMT(-1);
                            oSDealResult.setSFA_DISC_PRINCIPAL_AMT(-1);
                            return oSDealResult;
                        }
                    } else {
                        if (calculateRangeDiscountProduct(oSDealLv, promotion, oMSDealR, oMSDealHRange)) {
                            oSDealResult.setSFA_DISC_DIST_AMT(-1);
                            oSDealResult.setSFA_DISC_PRINCIPAL_AMT(-1);
                            return oSDealResult;
                        }
                    }
                }

                // Reached after storing the SD_ID for selection or after an insert that did not
                // succeed.
                return new SDealResultObject();
            }

            return oSDealResult;
        }

        // Returned when the range row's SD_ID is empty.
        return new SDealResultObject();
    }

    /**
     * Delivery percent discount: all three amounts are percentages of the same nAmount base. They
     * are passed, with the raw distributor and principal percentages, to SDealSetDeliver.
     */
    private void calculateRangeDiscountPercent(SDealLvObject oSDealLv, FDeliverDModel oFJualD, MSDealRModel oMSDealR, double nAmount) {
        // Net is the percent share itself. For example, 200 with SD_PCT 10 gives 20;
        // with SD_PCT_PRIN 4 and SD_PCT_DIST 6, principal is 8 and dist is 12.
        double nAmountNet = nAmount * (oMSDealR.getSD_PCT() / 100);
        double nAmountPrincipal = nAmount * (oMSDealR.getSD_PCT_PRIN() / 100);
        double nAmountDist = nAmount * (oMSDealR.getSD_PCT_DIST() / 100);

        new SDealSetDeliver().updateDiscount(context, oSDealLv, oFJualD, nAmount, nAmountNet, nAmountDist, oMSDealR.getSD_PCT_DIST(), nAmountPrincipal, oMSDealR.getSD_PCT_PRIN());
    }

    /**
     * Same arithmetic as the delivery variant. The header's DISCTYPE is also passed, and the
     * setter is chosen by transaction type; other types write nothing.
     */
    private void calculateRangeDiscountPercent(SDealLvObject oSDealLv, ProductPromoObject promotion, MSDealRModel oMSDealR, MSDealHModel oMSDealH, double nAmount) {
        double nAmountNet = nAmount * (oMSDealR.getSD_PCT() / 100);
        double nAmountPrincipal = nAmount * (oMSDealR.getSD_PCT_PRIN() / 100);
        double nAmountDist = nAmount * (oMSDealR.getSD_PCT_DIST() / 100);

        if (transactionTypeEnum == TransactionTypeEnum.TAKINGORDER) {
            new SDealSetTakingOrder().updateDiscount(context, oSDealLv, promotion, oMSDealH.getDISCTYPE(), nAmount, nAmountNet, nAmountDist, oMSDealR.getSD_PCT_DIST(), nAmountPrincipal, oMSDealR.getSD_PCT_PRIN());
        } else if (transactionTypeEnum == TransactionTypeEnum.CANVAS) {
            new SDealSetCanvas().updateDiscount(context, oSDealLv, promotion, oMSDealH.getDISCTYPE(), nAmount, nAmountNet, nAmountDist, oMSDealR.getSD_PCT_DIST(), nAmountPrincipal, oMSDealR.getSD_PCT_PRIN());
        }
    }

    /**
     * Value discount for orders and canvas: each range amount is multiplied by nCount, so a header
     * deal with SD_VAL 1000 and a 0.25 share books 250 on this line.
     */
    private void calculateRangeDiscountValue(SDealLvObject oSDealLv, ProductPromoObject promotion, MSDealRModel oMSDealR, MSDealHModel oMSDealH, double nAmount, double nCount) {
        double nAmountNet = oMSDealR.getSD_VAL() * nCount;
        double nAmountPrincipal = oMSDealR.getSD_VAL_PRIN() * nCount;
        double nAmountDist = oMSDealR.getSD_VAL_DIST() * nCount;

        if (transactionTypeEnum == TransactionTypeEnum.TAKINGORDER) {
            new SDealSetTakingOrder().updateDiscount(context, oSDealLv, promotion, oMSDealH.getDISCTYPE(), nAmount, nAmountNet, nAmountDist, oMSDealR.getSD_PCT_DIST(), nAmountPrincipal, oMSDealR.getSD_PCT_PRIN());
        } else if (transactionTypeEnum == TransactionTypeEnum.CANVAS) {
            new SDealSetCanvas().updateDiscount(context, oSDealLv, promotion, oMSDealH.getDISCTYPE(), nAmount, nAmountNet, nAmountDist, oMSDealR.getSD_PCT_DIST(), nAmountPrincipal, oMSDealR.getSD_PCT_PRIN());
        }
    }

    /**
     * Delivery counterpart of the value discount: same nCount scaling, written through
     * SDealSetDeliver.
     */
    private void calculateRangeDiscountValue(SDealLvObject oSDealLv, FDeliverDModel oFJualD, MSDealRModel oMSDealR, double nAmount, double nCount) {
        double nAmountNet = oMSDealR.getSD_VAL() * nCount;
        double nAmountPrincipal = oMSDealR.getSD_VAL_PRIN() * nCount;
        double nAmountDist = oMSDealR.getSD_VAL_DIST() * nCount;

        new SDealSetDeliver().updateDiscount(context, oSDealLv, oFJualD, nAmount, nAmountNet, nAmountDist, oMSDealR.getSD_PCT_DIST(), nAmountPrincipal, oMSDealR.getSD_PCT_PRIN());
    }

    // digunakan untuk bonus dengan 1 spif
    private boolean calculateRangeDiscountProduct(SDealLvObject oSDealLv, ProductPromoObject promotion, MSDealRModel oMSDealR, MSDealHModel oMSDealH) {
        // Stays false when the master lookup gives an empty PCODE or the transaction type is
        // neither TAKINGORDER nor CANVAS; onCalculate then returns an empty result.
        boolean bValid = false;

        // The SPIF row is read by SD_ID alone. Its PCODE picks the bonus product and its UOM_BASE
        // the unit, while the range's SD_BQTY gives the quantity.
        MSDealSPIFModel oMSDealSPIF = new MSDealSPIFDAOImpl(context).read(oSDealLv.getSD_ID());
        FMasterModel oFMaster = new FMasterDAOImpl(context).read(oMSDealSPIF.getPCODE());

        if (!oFMaster.getPCODE().contentEquals("")) {
            if (transactionTypeEnum == TransactionTypeEnum.TAKINGORDER) {
                bValid = new SDealSetTakingOrder().insertProductBonus(context, oSDealLv, promotion, oFMaster, oMSDealH, oMSDealSPIF.getUOM_BASE(), oMSDealR.getSD_BQTY(), 1, oMSDealR.getSD_BQTY());
            } else if (transactionTypeEnum == TransactionTypeEnum.CANVAS) {
                bValid = new SDealSetCanvas().insertProductBonus(context, oSDealLv, promotion, oFMaster, oMSDealH, oMSDealSPIF.getUOM_BASE(), oMSDealR.getSD_BQTY(), 1, oMSDealR.getSD_BQTY());
            }
        }

        return bValid;
    }

    // digunakan untuk bonus dengan multi spif
    private boolean calculateRangeDiscountProduct(SDealLvObject oSDealLv, ProductPromoObject promotion, MSDealRModel oMSDealR, MSDealHModel oMSDealH, String PCODE) {
        boolean bValid = false;

        // The SPIF row is read by SD_ID together with the chosen PCODE, and the master is read by
        // that PCODE directly.
        MSDealSPIFModel oMSDealSPIF = new MSDealSPIFDAOImpl(context).read(oSDealLv.getSD_ID(), PCODE);
        FMasterModel oFMaster = new FMasterDAOImpl(context).read(PCODE);

        if (!oFMaster.getPCODE().contentEquals("")) {
            if (transactionTypeEnum == TransactionTypeEnum.TAKINGORDER) {
                bValid = new SDealSetTakingOrder().insertProductBonus(context, oSDealLv, promotion, oFMaster, oMSDealH, oMSDealSPIF.getUOM_BASE(), oMSDealR.getSD_BQTY(), 1, oMSDealR.getSD_BQTY());
            } else if (transactionTypeEnum == TransactionTypeEnum.CANVAS) {
                bValid = new SDealSetCanvas().insertProductBonus(context, oSDealLv, promotion, oFMaster, oMSDealH, oMSDealSPIF.getUOM_BASE(), oMSDealR.getSD_BQTY(), 1, oMSDealR.getSD_BQTY());
            }
        }

        return bValid;
    }

    /**
     * Delivery bonus: takes the SPIF row by SD_ID and passes its UOM_BASE with the range's SD_BQTY
     * to SDealSetDeliver. This path has no existing-bonus check and no multi-SPIF selection step.
     */
    private void calculateRangeDiscountProduct(SDealLvObject oSDealLv, FDeliverDModel oFJualD, MSDealRModel oMSDealR, MSDealHModel oMSDealH) {
        MSDealSPIFModel oMSDealSPIF = new MSDealSPIFDAOImpl(context).read(oSDealLv.getSD_ID());

        new SDealSetDeliver().insertProductBonus(context, oSDealLv, oFJualD, oMSDealH, oMSDealSPIF.getUOM_BASE(), oMSDealR.getSD_BQTY(), 1);
    }
}
