/*
 * Creates and edits locally stored top-up orders for the customer held in App. create shows a
 * progress dialog, onValidateLicense checks the customer's three license expiry dates, and build
 * writes a customer card and an order header under one document number and then opens checkout.
 * insertProduct prices one product line against the header that build stored in App, applies a
 * fixed discount and up to ten chained discount levels, and saves the line. The other methods add
 * tax, format discounts, spread a freight discount over the lines and delete an order in the
 * background. Every method reads shared state through App's static getters, so insertProduct and
 * the freight calculation need build to have set the current header first.
 */
package com.solbetra.eskamobile.Helper;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.solbetra.eskamobile.Activity.Transaction.ToppingUp.ToppingUpCheckoutActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FBODAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCustcardDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPckdiscDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPriceDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FToppingUpDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FToppingUpHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.Price2RpDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptProdSeasonRDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnHDAOImpl;
import com.solbetra.eskamobile.Enum.DiscountTypeEnum;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Model.FCustcardModel;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.FPckdiscModel;
import com.solbetra.eskamobile.Model.FPriceModel;
import com.solbetra.eskamobile.Model.FToppingUpDModel;
import com.solbetra.eskamobile.Model.FToppingUpHModel;
import com.solbetra.eskamobile.Model.Price2RpProductModel;
import com.solbetra.eskamobile.Model.RptVisitAnHModel;
import com.solbetra.eskamobile.Object.DiscountResultObject;
import com.solbetra.eskamobile.Object.ToppingUpProdListObject;

import java.util.ArrayList;
import java.util.List;

import me.pete.ocarinalibrary.helper.CoordinateHelper;
import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.ocarinalibrary.helper.DoubleHelper;
import me.pete.ocarinalibrary.helper.NumberHelper;
import me.pete.ocarinalibrary.listener.OnGetCoordinateListener;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

/**
 * Mostly static helpers; only deleteOrder needs an instance, because the task it starts is a
 * non-static inner class.
 */
public class ToppingUpHelper {
    /**
     * The dialog cannot be cancelled, so the user cannot leave while the order is being created.
     * onValidateLicense or build dismisses it later. An empty salesman number is passed on.
     */
    public static void create(final Context context, final boolean oos, final String top, final String orderType) {
        final ProgressDialog progress = new ProgressDialog(context);
        progress.setCancelable(false);
        progress.setTitle("Loading");
        progress.setMessage("Creating Order.");
        progress.show();

        onValidateLicense(context, progress, oos, top, orderType, "");
    }

    /**
     * Any expired license needs the user's confirmation before build runs. If all three expiry
     * dates are empty, no date check is made.
     */
    public static void onValidateLicense(final Context context, final ProgressDialog progress, final boolean oos, final String top, final String orderType, String slsnoT) {
        if (App.getfCustmstModel().getSIUP_EXP().contentEquals("") && App.getfCustmstModel().getSIPA_EXP().contentEquals("") && App.getfCustmstModel().getSIKA_EXP().contentEquals("")) {
            build(context, progress, oos, top, orderType, slsnoT);
        } else {
            // Each difference is measured from the transaction date to the expiry date, and a
            // negative value counts as expired. Values of zero or more on all three let build run
            // without a prompt.
            int diffValidSika = (int) DateTimeHelper.differenceInDay(App.getfParamModel().getTRANSDATE(), App.getfCustmstModel().getSIKA_EXP());
            int diffValidSipa = (int) DateTimeHelper.differenceInDay(App.getfParamModel().getTRANSDATE(), App.getfCustmstModel().getSIPA_EXP());
            int diffValidSiup = (int) DateTimeHelper.differenceInDay(App.getfParamModel().getTRANSDATE(), App.getfCustmstModel().getSIUP_EXP());

            if (diffValidSika >= 0 && diffValidSipa >= 0 && diffValidSiup >= 0) {
                build(context, progress, oos, top, orderType, slsnoT);
            } else {
                // The names of the expired licenses are joined with "AND ". With SIKA and SIUP
                // expired, valid becomes "SIKA AND SIUP ", and the message reads "This SIKA AND
                // SIUP is expired...".
                String valid = "";

                if (diffValidSika < 0) {
                    valid = valid + "SIKA ";
                }

                if (diffValidSipa < 0) {
                    if (!valid.contentEquals("")) {
                        valid = valid + "AND ";
                    }

                    valid = valid + "SIPA ";
                }

                if (diffValidSiup < 0) {
                    if (!valid.contentEquals("")) {
                        valid = valid + "AND ";
                    }

                    valid = valid + "SIUP ";
                }

                // The dialog is dismissed before the prompt appears. If the user answers Yes, the
                // same dialog object goes to build, which dismisses it again on success.
                progress.dismiss();
                new MaterialDialog.Builder(context)
                        .cancelable(false)
                        .title("Warning")
                        .content("This " + valid + "is expired. Do you want create order for this customer?")
                        .positiveText("Yes")
                        .negativeText("No")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // Yes continues exactly as if every license were valid.
                                ToppingUpHelper.build(context, progress, oos, top, orderType, slsnoT);
                            }
                        }).onNegative(new MaterialDialog.SingleButtonCallback() {
                    // No does nothing more. No card or header is written, and the dialog is
                    // already gone.
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {

                    }
                }).show();
            }
        }
    }

    /**
     * Builds one detail line for the current header's ORDERNO. It sets quantity, price, gross
     * amount, the fixed discount, the chained package discounts and the promo fields, then inserts
     * or updates the row.
     */
    public static void insertProduct(Context context, ToppingUpProdListObject object, boolean isOOS, DiscountTypeEnum disc, double discount, String promodc, double amount, double proamount, int promono, boolean isDiscFreight, boolean showToast, boolean isPKP) {
        FToppingUpDModel ftoppingupd = new FToppingUpDModel();
        FPckdiscModel fpckdiscModel = new FPckdiscModel();

        // The master product record supplies the tax rates, units, conversions and PCODEUCI copied
        // below, and it is the last price fallback.
        FMasterModel fmasterModel = new FMasterDAOImpl(context).read(object.getPCODE());
        FPckdiscDAOImpl fpckdiscDAO = new FPckdiscDAOImpl(context);

        double totalBrutAmount;

        ftoppingupd.setORDERNO(App.getfToppingUpHModel().getORDERNO());
        ftoppingupd.setPCODE(object.getPCODE());
        ftoppingupd.setSLSNO(App.getfParamModel().getSLSNO());
        ftoppingupd.setSPPN(fmasterModel.getPPN());
        ftoppingupd.setSPPNDP(fmasterModel.getPPNDP());
        ftoppingupd.setUOM(object.getUOM());
        // QTY is derived from the caller's XQTY string through the master's unit conversions.
        ftoppingupd.setQTY(QtyHelper.convertStringToQty5(object.getXQTY(), fmasterModel));

        // With the converter on, XQTY is rebuilt from QTY so the stored form matches the quantity.
        // Otherwise the caller's string is kept as given.
        if (App.isUsingXQtyConverter()) {
            ftoppingupd.setXQTY(QtyHelper.convertQtyToXQty5(ftoppingupd.getQTY(), fmasterModel));
        } else {
            ftoppingupd.setXQTY(object.getXQTY());
        }

        ftoppingupd.setREMARK("");
        ftoppingupd.setFLAG_HARGA("N");

        FPriceModel fpriceModel = new FPriceModel();
        FPriceDAOImpl fpriceDAO = new FPriceDAOImpl(context);
        // Looks up the price table by the salesman's price group, the customer's price group and
        // the product. The result is only used if special pricing leaves every price at zero.
        fpriceModel = fpriceDAO.read(App.getfParamModel().getGHARGA(), App.getfCustmstModel().getGHARGA(), object.getPCODE());

        // A special price fills all five sell-price slots with its PRICE1, and its PRICE_ID
        // becomes the price group, with an empty price date.
        if (App.isUsingSpecialPrice()) {
            if (!App.getPrice2RlsModel().getPRICE_ID().contentEquals("")) {
                Price2RpProductModel price2RpProductModel = new Price2RpProductModel();
                Price2RpDAOImpl price2RpDAO = new Price2RpDAOImpl(context);
                price2RpProductModel = price2RpDAO.read(App.getPrice2RlsModel().getPRICE_ID(), object.getPCODE());

                ftoppingupd.setSELLPRICE1(price2RpProductModel.getPRICE1());
                ftoppingupd.setSELLPRICE2(price2RpProductModel.getPRICE1());
                ftoppingupd.setSELLPRICE3(price2RpProductModel.getPRICE1());
                ftoppingupd.setSELLPRICE4(price2RpProductModel.getPRICE1());
                ftoppingupd.setSELLPRICE5(price2RpProductModel.getPRICE1());
                ftoppingupd.setGHARGA(price2RpProductModel.getPRICE_ID());
                ftoppingupd.setPRICEDATE("");
            }
        }

        // The price table or the master record is consulted only when no special price filled a
        // nonzero value.
        if (ftoppingupd.getSELLPRICE1() == 0 && ftoppingupd.getSELLPRICE2() == 0 && ftoppingupd.getSELLPRICE3() == 0 && ftoppingupd.getSELLPRICE4() == 0 && ftoppingupd.getSELLPRICE5() == 0) {
            // A non-empty group on the price table record means a row was found. Otherwise the
            // master's prices are used, with group "STD" and the transaction date as the price
            // date.
            if (!fpriceModel.getGHARGA().contentEquals("")) {
                ftoppingupd.setSELLPRICE1(fpriceModel.getSELPRICE1());
                ftoppingupd.setSELLPRICE2(fpriceModel.getSELPRICE2());
                ftoppingupd.setSELLPRICE3(fpriceModel.getSELPRICE3());
                ftoppingupd.setSELLPRICE4(fpriceModel.getSELPRICE4());
                ftoppingupd.setSELLPRICE5(fpriceModel.getSELPRICE5());
                ftoppingupd.setGHARGA(fpriceModel.getGHARGA());
                ftoppingupd.setPRICEDATE(fpriceModel.getPRICEDATE());
            } else {
                ftoppingupd.setSELLPRICE1(fmasterModel.getSELLPRICE1());
                ftoppingupd.setSELLPRICE2(fmasterModel.getSELLPRICE2());
                ftoppingupd.setSELLPRICE3(fmasterModel.getSELLPRICE3());
                ftoppingupd.setSELLPRICE4(fmasterModel.getSELLPRICE4());
                ftoppingupd.setSELLPRICE5(fmasterModel.getSELLPRICE5());
                ftoppingupd.setGHARGA("STD");
                ftoppingupd.setPRICEDATE(App.getfParamModel().getTRANSDATE());
            }
        }

        // The gross amount comes from PriceHelper, using XQTY, the five prices, the customer and
        // the master record. It is stored as BRUTAMOUNT and is the base for AMOUNT.
        totalBrutAmount = PriceHelper.countPrice(ftoppingupd.getXQTY(), ftoppingupd.getSELLPRICE1(), ftoppingupd.getSELLPRICE2(), ftoppingupd.getSELLPRICE3(), ftoppingupd.getSELLPRICE4(), ftoppingupd.getSELLPRICE5(), App.getfCustmstModel(), fmasterModel);
        ftoppingupd.setBRUTAMOUNT(totalBrutAmount);

        // Normal lines start at gross. A freight-promo line starts at 0 unless the
        // freight-discount setting is on, in which case it also starts at gross.
        if (!isDiscFreight) {
            ftoppingupd.setAMOUNT(ftoppingupd.getBRUTAMOUNT());
        } else if (isDiscFreight && !App.isUsingToDiscFreight()) {
            ftoppingupd.setAMOUNT(0);
        } else {
            ftoppingupd.setAMOUNT(ftoppingupd.getBRUTAMOUNT());
        }

        // All discount fields are reset before the chain below fills them, so an updated line
        // never keeps old discounts.
        ftoppingupd.setPRODISCPC(0);
        ftoppingupd.setRPDISCPC(0);
        ftoppingupd.setPRODISCPCKK(0);
        ftoppingupd.setRPDISCPCKK(0);
        ftoppingupd.setSDISC(0);
        ftoppingupd.setSPCP(0);
        ftoppingupd.setTRANSTYPE(App.getfCustmstModel().getFLAYPAY());
        ftoppingupd.setPRODISC1(0);
        ftoppingupd.setRPDISC1(0);
        ftoppingupd.setUNIT1(fmasterModel.getUNIT1());
        ftoppingupd.setUNIT2(fmasterModel.getUNIT2());
        ftoppingupd.setUNIT3(fmasterModel.getUNIT3());
        ftoppingupd.setUNIT4(fmasterModel.getUNIT4());
        ftoppingupd.setUNIT5(fmasterModel.getUNIT5());
        ftoppingupd.setCONVUNIT2(fmasterModel.getCONVUNIT2());
        ftoppingupd.setCONVUNIT3(fmasterModel.getCONVUNIT3());
        ftoppingupd.setCONVUNIT4(fmasterModel.getCONVUNIT4());
        ftoppingupd.setCONVUNIT5(fmasterModel.getCONVUNIT5());

        // Only freight-promo lines carry the promo flag and code. These fields also decide which
        // rows are replaced when the line is saved.
        if (isDiscFreight) {
            ftoppingupd.setFLAG_PROMO("Y");
            ftoppingupd.setKODE_PROMO(promodc);
        } else {
            ftoppingupd.setFLAG_PROMO("N");
            ftoppingupd.setKODE_PROMO("");
        }

        ftoppingupd.setPCODEUCI(fmasterModel.getPCODEUCI());

        // An AMOUNT discount subtracts a fixed value, so 100000 with a discount of 5000 becomes
        // 95000. PERCENT and any other type leave AMOUNT unchanged here.
        try {
            if (disc == DiscountTypeEnum.PERCENT) {
                ftoppingupd.setAMOUNT(ftoppingupd.getAMOUNT());
            } else if (disc == DiscountTypeEnum.AMOUNT) {
                ftoppingupd.setAMOUNT(ftoppingupd.getAMOUNT() - discount);
            }
        } catch (Exception e) {
        }

        // QTYS is the difference between the object's BELIK and TOTQTYS.
        ftoppingupd.setQTYS(object.getBELIK() - object.getTOTQTYS());

        // Package discounts apply under the same condition that kept AMOUNT at gross: a normal
        // line, or a promo line with the freight-discount setting on.
        if (!isDiscFreight || App.isUsingToDiscFreight()) {
            // With the PRC table on, the key is that table's discount group plus PCODEUCI.
            // Otherwise it is the customer's discount group plus PCODE.
            if (App.isUsingPrcTable()) {
                fpckdiscModel = fpckdiscDAO.read(App.getfCustmstPrcModel().getGDISC(), fmasterModel.getPCODEUCI());
            } else {
                fpckdiscModel = fpckdiscDAO.read(App.getfCustmstModel().getGDISC(), object.getPCODE());
            }

            // An empty PCODE on the result means no discount row exists, and AMOUNT keeps its
            // value.
            if (!fpckdiscModel.getPCODE().contentEquals("")) {
                ftoppingupd.setPROCODE1(fpckdiscModel.getDISCPC());
                ftoppingupd.setLEVEL1(fpckdiscModel.getDISC1());
                ftoppingupd.setLEVEL2(fpckdiscModel.getDISC2());
                ftoppingupd.setLEVEL3(fpckdiscModel.getDISC3());
                ftoppingupd.setLEVEL4(fpckdiscModel.getDISC4());
                ftoppingupd.setLEVEL5(fpckdiscModel.getDISC5());
                ftoppingupd.setLEVEL6(fpckdiscModel.getDISC6());
                ftoppingupd.setLEVEL7(fpckdiscModel.getDISC7());
                ftoppingupd.setLEVEL8(fpckdiscModel.getDISC8());
                ftoppingupd.setLEVEL9(fpckdiscModel.getDISC9());
                ftoppingupd.setLEVEL10(fpckdiscModel.getDISC10());

                // Discount levels are applied in order; the chain stops at the first empty level or zero discount
                DiscountResultObject discObj;
                // isFinish acts as a "continue" flag. It becomes true only when a level yields a
                // nonzero amount, and an empty LEVEL1 leaves it false, so no later level applies.
                boolean isFinish = false;

                if (!ftoppingupd.getLEVEL1().contentEquals("")) {
                    // Each level is calculated on the amount left by the previous one. If level 1
                    // returns 10000 off 100000, level 2 works on 90000. If level 2 then returns 0,
                    // levels 3 to 10 are skipped even when they are set.
                    discObj = new DiscountHelper().calculate(context, App.getfCustmstModel(), fmasterModel, ftoppingupd.getLEVEL1(), ftoppingupd.getAMOUNT(), ftoppingupd.getQTY());

                    ftoppingupd.setAMOUNT(ftoppingupd.getAMOUNT() - discObj.getAMOUNT());
                    ftoppingupd.setPRODISC1(discObj.getPERCENT());
                    ftoppingupd.setRPDISC1(discObj.getAMOUNT());
                    isFinish = ftoppingupd.getRPDISC1() != 0;
                }

                if (!ftoppingupd.getLEVEL2().contentEquals("") && isFinish) {
                    discObj = new DiscountHelper().calculate(context, App.getfCustmstModel(), fmasterModel, ftoppingupd.getLEVEL2(), ftoppingupd.getAMOUNT(), ftoppingupd.getQTY());

                    ftoppingupd.setAMOUNT(ftoppingupd.getAMOUNT() - discObj.getAMOUNT());
                    ftoppingupd.setPRODISC2(discObj.getPERCENT());
                    ftoppingupd.setRPDISC2(discObj.getAMOUNT());
                    isFinish = ftoppingupd.getRPDISC2() != 0;
                } else {
                    isFinish = false;
                }

                if (!ftoppingupd.getLEVEL3().contentEquals("") && isFinish) {
                    discObj = new DiscountHelper().calculate(context, App.getfCustmstModel(), fmasterModel, ftoppingupd.getLEVEL3(), ftoppingupd.getAMOUNT(), ftoppingupd.getQTY());

                    ftoppingupd.setAMOUNT(ftoppingupd.getAMOUNT() - discObj.getAMOUNT());
                    ftoppingupd.setPRODISC3(discObj.getPERCENT());
                    ftoppingupd.setRPDISC3(discObj.getAMOUNT());
                    isFinish = ftoppingupd.getRPDISC3() != 0;
                } else {
                    isFinish = false;
                }

                if (!ftoppingupd.getLEVEL4().contentEquals("") && isFinish) {
                    discObj = new DiscountHelper().calculate(context, App.getfCustmstModel(), fmasterModel, ftoppingupd.getLEVEL4(), ftoppingupd.getAMOUNT(), ftoppingupd.getQTY());

                    ftoppingupd.setAMOUNT(ftoppingupd.getAMOUNT() - discObj.getAMOUNT());
                    ftoppingupd.setPRODISC4(discObj.getPERCENT());
                    ftoppingupd.setRPDISC4(discObj.getAMOUNT());
                    isFinish = ftoppingupd.getRPDISC4() != 0;
                } else {
                    isFinish = false;
                }

                if (!ftoppingupd.getLEVEL5().contentEquals("") && isFinish) {
                    discObj = new DiscountHelper().calculate(context, App.getfCustmstModel(), fmasterModel, ftoppingupd.getLEVEL5(), ftoppingupd.getAMOUNT(), ftoppingupd.getQTY());

                    ftoppingupd.setAMOUNT(ftoppingupd.getAMOUNT() - discObj.getAMOUNT());
                    ftoppingupd.setPRODISC5(discObj.getPERCENT());
                    ftoppingupd.setRPDISC5(discObj.getAMOUNT());
                    isFinish = ftoppingupd.getRPDISC5() != 0;
                } else {
                    isFinish = false;
                }

                if (!ftoppingupd.getLEVEL6().contentEquals("") && isFinish) {
                    discObj = new DiscountHelper().calculate(context, App.getfCustmstModel(), fmasterModel, ftoppingupd.getLEVEL6(), ftoppingupd.getAMOUNT(), ftoppingupd.getQTY());

                    ftoppingupd.setAMOUNT(ftoppingupd.getAMOUNT() - discObj.getAMOUNT());
                    ftoppingupd.setPRODISC6(discObj.getPERCENT());
                    ftoppingupd.setRPDISC6(discObj.getAMOUNT());
                    isFinish = ftoppingupd.getRPDISC6() != 0;
                } else {
                    isFinish = false;
                }

                if (!ftoppingupd.getLEVEL7().contentEquals("") && isFinish) {
                    discObj = new DiscountHelper().calculate(context, App.getfCustmstModel(), fmasterModel, ftoppingupd.getLEVEL7(), ftoppingupd.getAMOUNT(), ftoppingupd.getQTY());

                    ftoppingupd.setAMOUNT(ftoppingupd.getAMOUNT() - discObj.getAMOUNT());
                    ftoppingupd.setPRODISC7(discObj.getPERCENT());
                    ftoppingupd.setRPDISC7(discObj.getAMOUNT());
                    isFinish = ftoppingupd.getRPDISC7() != 0;
                } else {
                    isFinish = false;
                }

                if (!ftoppingupd.getLEVEL8().contentEquals("") && isFinish) {
                    discObj = new DiscountHelper().calculate(context, App.getfCustmstModel(), fmasterModel, ftoppingupd.getLEVEL8(), ftoppingupd.getAMOUNT(), ftoppingupd.getQTY());

                    ftoppingupd.setAMOUNT(ftoppingupd.getAMOUNT() - discObj.getAMOUNT());
                    ftoppingupd.setPRODISC8(discObj.getPERCENT());
                    ftoppingupd.setRPDISC8(discObj.getAMOUNT());
                    isFinish = ftoppingupd.getRPDISC8() != 0;
                } else {
                    isFinish = false;
                }

                if (!ftoppingupd.getLEVEL9().contentEquals("") && isFinish) {
                    discObj = new DiscountHelper().calculate(context, App.getfCustmstModel(), fmasterModel, ftoppingupd.getLEVEL9(), ftoppingupd.getAMOUNT(), ftoppingupd.getQTY());

                    ftoppingupd.setAMOUNT(ftoppingupd.getAMOUNT() - discObj.getAMOUNT());
                    ftoppingupd.setPRODISC9(discObj.getPERCENT());
                    ftoppingupd.setRPDISC9(discObj.getAMOUNT());
                    isFinish = ftoppingupd.getRPDISC9() != 0;
                } else {
                    isFinish = false;
                }

                // Level 10 is the last level, so its result is not checked.
                if (!ftoppingupd.getLEVEL10().contentEquals("") && isFinish) {
                    discObj = new DiscountHelper().calculate(context, App.getfCustmstModel(), fmasterModel, ftoppingupd.getLEVEL10(), ftoppingupd.getAMOUNT(), ftoppingupd.getQTY());

                    ftoppingupd.setAMOUNT(ftoppingupd.getAMOUNT() - discObj.getAMOUNT());
                    ftoppingupd.setPRODISC10(discObj.getPERCENT());
                    ftoppingupd.setRPDISC10(discObj.getAMOUNT());
                }
            }
        }

        // A freight-promo line records the promo sequence number and uses its gross amount as the
        // promo value.
        if (isDiscFreight) {
            ftoppingupd.setSEQPCODEPROMO(promono);
            ftoppingupd.setPROMOTVALUE(ftoppingupd.getBRUTAMOUNT());
        }

        /* FLAG ACTIVITY */
        RptVisitAnHModel rptVisitAnHModel = new RptVisitAnHDAOImpl(context).readLast(App.getfCustmstModel().getCUSTNO());
        new RptVisitAnHDAOImpl(context).updateFlagActivity(rptVisitAnHModel);

        /* INSERT ORDER DETAILS */
        if (isDiscFreight) {
            // Promo lines are keyed by order, product and promo code, and an existing one is
            // deleted and inserted again. This keeps one row per product and promo code.
            if (new FToppingUpDDAOImpl(context).existPromo(App.getfToppingUpHModel().getORDERNO(), object.getPCODE(), promodc)) {
                new FToppingUpDDAOImpl(context).deletePromo(App.getfToppingUpHModel().getORDERNO(), object.getPCODE(), promodc);
            }

            new FToppingUpDDAOImpl(context).insert(ftoppingupd);
        } else {
            // A non-promo line for the same order and product is updated in place, otherwise it is
            // inserted. The toast is shown only when showToast is set.
            if (new FToppingUpDDAOImpl(context).existNotPromo(App.getfToppingUpHModel().getORDERNO(), object.getPCODE())) {
                new FToppingUpDDAOImpl(context).update(ftoppingupd);
                if (showToast) {
                    SkyToast.success(context, "Data has been updated.", Toast.LENGTH_LONG).show();
                }
            } else {
                new FToppingUpDDAOImpl(context).insert(ftoppingupd);
                if (showToast) {
                    SkyToast.success(context, "Data has been saved.", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * The customer card and the order header share one document number. The header is written only
     * after a location fix arrives. The progress dialog is dismissed and checkout opened only when
     * both inserts return true. A failed card insert only dismisses the dialog, and a failed header
     * insert leaves it shown.
     */
    private static void build(final Context context, final ProgressDialog progress, final boolean oos, final String top, final String orderType, String slsnoT) {
        // The document number read for the current route flag becomes both the card's DOCNO and
        // the header's ORDERNO.
        final String docno = ParameterHelper.readDocno(context, App.getFlagRoute());

        final FCustcardModel fCustcardModel = new FCustcardModel();
        fCustcardModel.setDOCNO(docno);
        fCustcardModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
        fCustcardModel.setCDATE(App.getfParamModel().getTRANSDATE());
        fCustcardModel.setTIMEIN(DateTimeHelper.getTimeNow());
        fCustcardModel.setSTATUSSLM("");
        fCustcardModel.setSTATUS("M");
        fCustcardModel.setFLAG("1");

        // Customer flags "1", "4" and "7" mark the card with FLAG_NOO "Y". Any other value gives
        // "N".
        if (App.getfCustmstModel().getFLAGCUST().contentEquals("1") || App.getfCustmstModel().getFLAGCUST().contentEquals("4") || App.getfCustmstModel().getFLAGCUST().contentEquals("7")) {
            fCustcardModel.setFLAG_NOO("Y");
        } else {
            fCustcardModel.setFLAG_NOO("N");
        }

        fCustcardModel.setKIRIM("B");
        fCustcardModel.setFLAG_TRX("T");

        if (new FCustcardDAOImpl(context).insert(fCustcardModel)) {
            // The header is built inside the callback, so nothing after the card insert happens
            // until a location arrives. The coordinate value itself is not stored here.
            App.getCoordinate(new OnGetCoordinateListener() {
                @Override
                public void onLocation(CoordinateHelper.Coordinate coordinate) {
                    // App's current card is replaced only once a location has arrived, even though
                    // the card row is already saved.
                    App.setfCustcardModel(fCustcardModel);

                    final FToppingUpHModel fToppingUpHModel = new FToppingUpHModel();
                    fToppingUpHModel.setORDERNO(docno);
                    fToppingUpHModel.setSLSNO(App.getfParamModel().getSLSNO());
                    // The header uses the current date, while the card uses the parameter
                    // transaction date.
                    fToppingUpHModel.setORDERDATE(DateTimeHelper.getDateNow());
                    fToppingUpHModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
                    fToppingUpHModel.setTRANSTYPE(App.getfParamModel().getSLSTP());
                    fToppingUpHModel.setCTERM(top); // TOP

                    if (new FToppingUpHDAOImpl(context).insert(fToppingUpHModel)) {
                        // This App header is where insertProduct,
                        // onCalculateDiscFreightProportional and the checkout read ORDERNO from.
                        App.setfToppingUpHModel(fToppingUpHModel);

                        progress.dismiss();
                        context.startActivity(new Intent(context, ToppingUpCheckoutActivity.class));
                        // The create-order flag is cleared only after checkout has started.
                        App.setOnCreateOrder(false);
                    }
                }
            });
        } else {
            progress.dismiss();
        }
    }

    /**
     * Adds tax to every detail line of the header. SPPN is divided by 10000, so an SPPN of 1000 on
     * an AMOUNT of 50000 gives a PPN of 5000 and a new AMOUNT of 55000.
     */
    public static void onUpdateTax(Context context, FToppingUpHModel header) {
        for (FToppingUpDModel detail : new FToppingUpDDAOImpl(context).readAll(header.getORDERNO())) {
            detail.setPPN(DoubleHelper.parseDouble(DoubleHelper.bigValue(detail.getAMOUNT() * (detail.getSPPN() / 10000.0))));
            // AMOUNT is replaced by the taxed total. Calling this again would add tax on top of
            // the already taxed amount, so it should run once per order.
            detail.setAMOUNT(detail.getAMOUNT() + detail.getPPN());

            new FToppingUpDDAOImpl(context).update(detail);
        }
    }

    /**
     * Returns true if any of the twelve amount-discount fields is above zero. Zero or negative
     * values count as no discount.
     */
    public static boolean isDiscount(FToppingUpDModel ftoppingupd) {
        if (ftoppingupd.getRPDISC1() > 0) {
            return true;
        } else if (ftoppingupd.getRPDISC2() > 0) {
            return true;
        } else if (ftoppingupd.getRPDISC3() > 0) {
            return true;
        } else if (ftoppingupd.getRPDISC4() > 0) {
            return true;
        } else if (ftoppingupd.getRPDISC5() > 0) {
            return true;
        } else if (ftoppingupd.getRPDISC6() > 0) {
            return true;
        } else if (ftoppingupd.getRPDISC7() > 0) {
            return true;
        } else if (ftoppingupd.getRPDISC8() > 0) {
            return true;
        } else if (ftoppingupd.getRPDISC9() > 0) {
            return true;
        } else if (ftoppingupd.getRPDISC10() > 0) {
            return true;
        } else if (ftoppingupd.getRPDISC11() > 0) {
            return true;
        } else if (ftoppingupd.getRPDISC12() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Builds a display string of the discounts in level order, using only levels with a non-empty
     * code. A level with a percent above zero shows as a percent; otherwise its amount shows as
     * currency.
     */
    public static String getDiscountPercentList(FToppingUpDModel ftoppingupd) {
        List<String> discounts = new ArrayList<>();

        if (!ftoppingupd.getLEVEL1().contentEquals("")) {
            if (ftoppingupd.getPRODISC1() > 0) {
                discounts.add(ftoppingupd.getPRODISC1() + "%");
            } else {
                discounts.add(CurrencyHelper.doubleToCurrency(ftoppingupd.getRPDISC1()));
            }
        }

        if (!ftoppingupd.getLEVEL2().contentEquals("")) {
            if (ftoppingupd.getPRODISC2() > 0) {
                discounts.add(ftoppingupd.getPRODISC2() + "%");
            } else {
                discounts.add(CurrencyHelper.doubleToCurrency(ftoppingupd.getRPDISC2()));
            }
        }

        if (!ftoppingupd.getLEVEL3().contentEquals("")) {
            if (ftoppingupd.getPRODISC3() > 0) {
                discounts.add(ftoppingupd.getPRODISC3() + "%");
            } else {
                discounts.add(CurrencyHelper.doubleToCurrency(ftoppingupd.getRPDISC3()));
            }
        }

        if (!ftoppingupd.getLEVEL4().contentEquals("")) {
            if (ftoppingupd.getPRODISC4() > 0) {
                discounts.add(ftoppingupd.getPRODISC4() + "%");
            } else {
                discounts.add(CurrencyHelper.doubleToCurrency(ftoppingupd.getRPDISC4()));
            }
        }

        if (!ftoppingupd.getLEVEL5().contentEquals("")) {
            if (ftoppingupd.getPRODISC5() > 0) {
                discounts.add(ftoppingupd.getPRODISC5() + "%");
            } else {
                discounts.add(CurrencyHelper.doubleToCurrency(ftoppingupd.getRPDISC5()));
            }
        }

        if (!ftoppingupd.getLEVEL6().contentEquals("")) {
            if (ftoppingupd.getPRODISC6() > 0) {
                discounts.add(ftoppingupd.getPRODISC6() + "%");
            } else {
                discounts.add(CurrencyHelper.doubleToCurrency(ftoppingupd.getRPDISC6()));
            }
        }

        if (!ftoppingupd.getLEVEL7().contentEquals("")) {
            if (ftoppingupd.getPRODISC7() > 0) {
                discounts.add(ftoppingupd.getPRODISC7() + "%");
            } else {
                discounts.add(CurrencyHelper.doubleToCurrency(ftoppingupd.getRPDISC7()));
            }
        }

        if (!ftoppingupd.getLEVEL8().contentEquals("")) {
            if (ftoppingupd.getPRODISC8() > 0) {
                discounts.add(ftoppingupd.getPRODISC8() + "%");
            } else {
                discounts.add(CurrencyHelper.doubleToCurrency(ftoppingupd.getRPDISC8()));
            }
        }

        if (!ftoppingupd.getLEVEL9().contentEquals("")) {
            if (ftoppingupd.getPRODISC9() > 0) {
                discounts.add(ftoppingupd.getPRODISC9() + "%");
            } else {
                discounts.add(CurrencyHelper.doubleToCurrency(ftoppingupd.getRPDISC9()));
            }
        }

        if (!ftoppingupd.getLEVEL10().contentEquals("")) {
            if (ftoppingupd.getPRODISC10() > 0) {
                discounts.add(ftoppingupd.getPRODISC10() + "%");
            } else {
                discounts.add(CurrencyHelper.doubleToCurrency(ftoppingupd.getRPDISC10()));
            }
        }

        // Percent entries have their "%" removed, are reformatted through
        // NumberHelper.beautifulNumber, and get "%" back. Currency entries are used as they are,
        // and entries are joined with ", ".
        String discs = "";
        for (int i = 0; i < discounts.size(); i++) {
            if (discounts.get(i).contains("%")) {
                discs = discs + NumberHelper.beautifulNumber(DoubleHelper.parseDouble(discounts.get(i).replace("%", ""))) + "%";
            } else {
                discs = discs + discounts.get(i);
            }

            if (i < discounts.size() - 1) {
                discs = discs + ", ";
            }
        }

        // The result is always bracketed, so a line with no discount levels gives "[]".
        return "[" + (!discs.contentEquals("") ? discs : "") + "]";
    }

    /**
     * Spreads a freight discount over every line of the current order in proportion to each line's
     * net amount. It overwrites each line's AMOUNT.
     */
    public static void onCalculateDiscFreightProportional(Context context, double discFreight) {
        FToppingUpDDAOImpl fToppingUpDDAO = new FToppingUpDDAOImpl(context);

        double pcodeDisc = fToppingUpDDAO.readDiscount(App.getfToppingUpHModel().getORDERNO());
        double discFreightAmount = fToppingUpDDAO.readAmountPromo(App.getfToppingUpHModel().getORDERNO());
        // subTotal is the order's total gross amount minus the discount that readDiscount returns.
        // It is the denominator for each line's share.
        double subTotal = fToppingUpDDAO.readBrutAmount(App.getfToppingUpHModel().getORDERNO()) - pcodeDisc;

        double discAmountBefore, discResult;

        for (FToppingUpDModel orderd : fToppingUpDDAO.readAll(App.getfToppingUpHModel().getORDERNO())) {
            // A line's net amount is its gross minus its ten amount discounts. The fixed discount
            // and any earlier AMOUNT value are not part of it.
            discAmountBefore = orderd.getBRUTAMOUNT() - (orderd.getRPDISC1() + orderd.getRPDISC2() + orderd.getRPDISC3() + orderd.getRPDISC4() + orderd.getRPDISC5() + orderd.getRPDISC6() + orderd.getRPDISC7() + orderd.getRPDISC8() + orderd.getRPDISC9() + orderd.getRPDISC10());
            // The share is the new freight discount plus the existing promo amount, scaled by net
            // over subTotal. With 10000 and 0 on a subTotal of 200000, a line with a net of 50000
            // gets 2500 and an AMOUNT of 47500.
            discResult = (discFreight + discFreightAmount) * (discAmountBefore / subTotal);
            orderd.setAMOUNT(discAmountBefore - discResult);
            fToppingUpDDAO.update(orderd);
        }
    }

    /**
     * Deletes everything stored under the order numbers in the background, then calls
     * onFinishListener on the UI thread.
     */
    public void deleteOrder(Context context, String ordernos, OnFinishListener onFinishListener) {
        new OnDeleteOrderTask(context, ordernos, onFinishListener).execute();
    }

    /**
     * The work runs in doInBackground, while the dialog and the callback run on the UI thread in
     * onPreExecute and onPostExecute.
     */
    private class OnDeleteOrderTask extends AsyncTask<String, Void, String> {
        private Context context;
        private OnFinishListener onFinishListener;
        private String ordernos;

        /**
         * Shown in onPreExecute and dismissed in onPostExecute, so it stays up for the whole
         * deletion.
         */
        private ProgressDialog progressDialog;

        public OnDeleteOrderTask(Context context, String ordernos, OnFinishListener onFinishListener) {
            this.context = context;
            this.ordernos = ordernos;
            this.onFinishListener = onFinishListener;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            progressDialog = new ProgressDialog(context);
            progressDialog.setCancelable(false);
            progressDialog.setTitle("Loading");
            progressDialog.setMessage("Please wait until finish this delete this transaction.");
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            // Detail, header and card rows share one number, as build creates them, so one value
            // removes all three.
            new FToppingUpDDAOImpl(context).delete(ordernos);
            new FToppingUpHDAOImpl(context).delete(ordernos);
            new FCustcardDAOImpl(context).delete(ordernos);

            // The visit header id is looked up through this document's visit-detail rows, so the
            // lookup must come before those rows are deleted.
            int idheader = new RptVisitAnDDAOImpl(context).readIdHeaderByDocno(ordernos);
            new RptVisitAnDDAOImpl(context).delete(ordernos);
            // The visit header's order value, quantity and item count are recalculated from the
            // detail rows left after the deletion.
            new RptVisitAnHDAOImpl(context).updateOrderVal(idheader, new RptVisitAnDDAOImpl(context).readTotalOrderValue(idheader));
            new RptVisitAnHDAOImpl(context).updateOrderQty(idheader, new RptVisitAnDDAOImpl(context).readTotalOrderQty(idheader));
            new RptVisitAnHDAOImpl(context).updateTotalItem(idheader, new RptVisitAnDDAOImpl(context).readTotalOrderItem(idheader));

            // The activity flag is refreshed after the deletion, as insertProduct does after a
            // save.
            RptVisitAnHModel rptVisitAnHModel = new RptVisitAnHDAOImpl(context).readLast(App.getfCustmstModel().getCUSTNO());
            new RptVisitAnHDAOImpl(context).updateFlagActivity(rptVisitAnHModel);

            new RptProdSeasonRDAOImpl(context).delete(ordernos);
            new FBODAOImpl(context).delete(ordernos);

            // The result is not used; onPostExecute only dismisses the dialog and notifies the
            // listener.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            progressDialog.dismiss();
            onFinishListener.onFinish();
        }
    }
}
