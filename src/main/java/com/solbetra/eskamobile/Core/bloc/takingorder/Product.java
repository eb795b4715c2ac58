/*
 * Builds the rows of a taking order for the customer and order held in the static App state. build
 * first inserts a customer card and then, once a location fix arrives, an order header with the
 * same document number; it stores both in App and opens one of three checkout screens. insert then
 * turns one product line into an order-detail row. It reads the product master, picks the sell
 * prices and computes the gross amount from the quantity. It then subtracts, in order, a customer
 * discount, up to ten chained package-discount levels and a code discount, sets the payment term
 * and flags, and inserts or updates the row. insert reads the order number and the card from App
 * and the card table, so it relies on build having saved a header first.
 */
package com.solbetra.eskamobile.Core.bloc.takingorder;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.solbetra.eskamobile.Activity.Transaction.TakingOrder.TakingOrderCheckoutActivity;
import com.solbetra.eskamobile.Activity.Transaction.TakingOrder.TakingOrderOOSCheckoutActivity;
import com.solbetra.eskamobile.Activity.Transaction.TakingOrder.TakingOrderProductSeasonalCheckoutActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FCustcardDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMssProductDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPckdiscDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPriceDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FTopByPrlinDAOImpl;
import com.solbetra.eskamobile.DAOImpl.Price2RpDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnHDAOImpl;
import com.solbetra.eskamobile.Enum.DiscountTypeEnum;
import com.solbetra.eskamobile.Helper.DiscountHelper;
import com.solbetra.eskamobile.Helper.ParameterHelper;
import com.solbetra.eskamobile.Helper.PriceHelper;
import com.solbetra.eskamobile.Helper.QtyHelper;
import com.solbetra.eskamobile.Model.FCustcardModel;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.FOrderD1Model;
import com.solbetra.eskamobile.Model.FOrderHModel;
import com.solbetra.eskamobile.Model.FPckdiscModel;
import com.solbetra.eskamobile.Model.FPriceModel;
import com.solbetra.eskamobile.Model.FTopByPrlinModel;
import com.solbetra.eskamobile.Model.Price2RpProductModel;
import com.solbetra.eskamobile.Model.RptVisitAnHModel;
import com.solbetra.eskamobile.Object.DiscountResultObject;
import com.solbetra.eskamobile.Object.TakingOrderProdListObject;

import me.pete.ocarinalibrary.helper.CoordinateHelper;
import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.ocarinalibrary.helper.IntegerHelper;
import me.pete.ocarinalibrary.listener.OnGetCoordinateListener;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

/**
 * Holds only static methods and no fields of its own; every customer, parameter and order value
 * comes from App getters, so results change with whatever App holds at call time.
 */
class Product {
    /**
     * ISDISC only seeds FLAG_CUST_DISC, which the discount-type block below sets again in each of
     * its branches. discountCode is used both as the promo code and as the code discount.
     * discountCodeQty, when above zero, is a flat code-discount amount instead of the percentage
     * in discountCodeValue.
     */
    public static void insert(Context context, final TakingOrderProdListObject takingOrderProdListObject, final boolean ISDISC, final DiscountTypeEnum discountTypeEnum, final double value, final String discountCode, double discountCodeValue, double discountCodeQty, int promoId, boolean isBuyNget, boolean autoCheckout, boolean isBonusExp) {

        //UPSERT F_ORDERD1
        FOrderD1Model fOrderD1Model = new FOrderD1Model();
        FPriceModel fPriceModel = new FPriceModel();
        FPckdiscModel fPckdiscModel = new FPckdiscModel();
        // The product master read here supplies the tax values, unit conversions, fallback prices,
        // the product term and the name, so every later step uses this one read.
        FMasterModel fMasterModel = new FMasterDAOImpl(context).read(takingOrderProdListObject.getPCODE());

        FPckdiscDAOImpl fPckdiscDAO = new FPckdiscDAOImpl(context);
        // The order number comes from the header that build stored in App, so insert must run
        // after a header has been saved.
        fOrderD1Model.setORDERNO(App.getfOrderHModel().getORDERNO());
        fOrderD1Model.setPCODE(takingOrderProdListObject.getPCODE());
        fOrderD1Model.setSLSNO(App.getfParamModel().getSLSNO());
        fOrderD1Model.setCUSTNO(App.getfCustmstModel().getCUSTNO());
        fOrderD1Model.setCUSTNO_ORIGIN(App.getfCustmstModel().getCUSTNO_ORIGIN());
        fOrderD1Model.setSLSNO_ORIGIN(App.getfCustmstModel().getSLSNO_ORIGIN());
        fOrderD1Model.setBID_ORIGIN(App.getfCustmstModel().getBID_ORIGIN());

        // A customer whose FLAG_PKP is "N" gets SPPN 0; any other value copies the product's PPN.
        if (App.getfCustmstModel().getFLAG_PKP().contentEquals("N"))
            fOrderD1Model.setSPPN(0);
        else
            fOrderD1Model.setSPPN(fMasterModel.getPPN());

        fOrderD1Model.setSPPNDP(fMasterModel.getPPNDP());

        // QTY is parsed from the typed XQTY string using the master's units. When the converter
        // setting is on, XQTY is rebuilt from that QTY, so the stored text matches the parsed
        // quantity rather than the raw input.
        fOrderD1Model.setQTY(QtyHelper.convertStringToQty5(takingOrderProdListObject.getXQTY(), fMasterModel));
        if (App.isUsingXQtyConverter())
            fOrderD1Model.setXQTY(QtyHelper.convertQtyToXQty5(fOrderD1Model.getQTY(), fMasterModel));
        else
            fOrderD1Model.setXQTY(takingOrderProdListObject.getXQTY());

        fOrderD1Model.setREMARK("");
        fOrderD1Model.setFLAG_HARGA("N");

        // The price-group row is keyed by both the parameter and the customer GHARGA. It is used
        // only if the special-price step leaves all five prices at zero.
        fPriceModel = new FPriceDAOImpl(context).read(App.getfParamModel().getGHARGA(), App.getfCustmstModel().getGHARGA(), takingOrderProdListObject.getPCODE());

        //special price overrides every price level
        if (App.isUsingSpecialPrice() && !App.getPrice2RlsModel().getPRICE_ID().contentEquals("")) {
            Price2RpProductModel price2RpProductModel = new Price2RpProductModel();
            price2RpProductModel = new Price2RpDAOImpl(context).read(App.getPrice2RlsModel().getPRICE_ID(), takingOrderProdListObject.getPCODE());
            // All five unit prices take PRICE1 of the special-price row, so every unit level is
            // priced the same, and PRICEDATE is left empty.
            fOrderD1Model.setSELLPRICE1(price2RpProductModel.getPRICE1());
            fOrderD1Model.setSELLPRICE2(price2RpProductModel.getPRICE1());
            fOrderD1Model.setSELLPRICE3(price2RpProductModel.getPRICE1());
            fOrderD1Model.setSELLPRICE4(price2RpProductModel.getPRICE1());
            fOrderD1Model.setSELLPRICE5(price2RpProductModel.getPRICE1());
            fOrderD1Model.setGHARGA(price2RpProductModel.getPRICE_ID());
            fOrderD1Model.setPRICEDATE("");
        }

        //no price yet: take the price group, otherwise the master price
        if (fOrderD1Model.getSELLPRICE1() == 0 && fOrderD1Model.getSELLPRICE2() == 0 && fOrderD1Model.getSELLPRICE3() == 0 && fOrderD1Model.getSELLPRICE4() == 0 && fOrderD1Model.getSELLPRICE5() == 0) {
            // A non-empty GHARGA on the price-group row means a row was found and its five prices
            // and date are copied. Otherwise the master's own prices are used, with GHARGA "STD"
            // and the transaction date. A special-price row whose PRICE1 is zero also ends up
            // here.
            if (!fPriceModel.getGHARGA().contentEquals("")) {
                fOrderD1Model.setSELLPRICE1(fPriceModel.getSELPRICE1());
                fOrderD1Model.setSELLPRICE2(fPriceModel.getSELPRICE2());
                fOrderD1Model.setSELLPRICE3(fPriceModel.getSELPRICE3());
                fOrderD1Model.setSELLPRICE4(fPriceModel.getSELPRICE4());
                fOrderD1Model.setSELLPRICE5(fPriceModel.getSELPRICE5());
                fOrderD1Model.setGHARGA(fPriceModel.getGHARGA());
                fOrderD1Model.setPRICEDATE(fPriceModel.getPRICEDATE());
            } else {
                fOrderD1Model.setSELLPRICE1(fMasterModel.getSELLPRICE1());
                fOrderD1Model.setSELLPRICE2(fMasterModel.getSELLPRICE2());
                fOrderD1Model.setSELLPRICE3(fMasterModel.getSELLPRICE3());
                fOrderD1Model.setSELLPRICE4(fMasterModel.getSELLPRICE4());
                fOrderD1Model.setSELLPRICE5(fMasterModel.getSELLPRICE5());
                fOrderD1Model.setGHARGA("STD");
                fOrderD1Model.setPRICEDATE(App.getfParamModel().getTRANSDATE());
            }
        }

        // With the main-unit converter on, the gross is priced from QTY_MAIN via countMainPrice,
        // and QTY_MAIN_1 to QTY_MAIN_5 take elements 0 to 4 of the converted array. Otherwise the
        // gross is priced from XQTY via countPrice.
        if (App.isUsingQtyMainConverter()) {
            fOrderD1Model.setUNITMAIN(IntegerHelper.parseInt(fMasterModel.getUNITMAIN()));
            fOrderD1Model.setQTY_MAIN(QtyHelper.convertToQtyMain(fMasterModel, fOrderD1Model.getXQTY()));
            fOrderD1Model.setQTY_MAIN_1(QtyHelper.convertToXQtyMain(fMasterModel, fOrderD1Model.getXQTY())[0]);
            fOrderD1Model.setQTY_MAIN_2(QtyHelper.convertToXQtyMain(fMasterModel, fOrderD1Model.getXQTY())[1]);
            fOrderD1Model.setQTY_MAIN_3(QtyHelper.convertToXQtyMain(fMasterModel, fOrderD1Model.getXQTY())[2]);
            fOrderD1Model.setQTY_MAIN_4(QtyHelper.convertToXQtyMain(fMasterModel, fOrderD1Model.getXQTY())[3]);
            fOrderD1Model.setQTY_MAIN_5(QtyHelper.convertToXQtyMain(fMasterModel, fOrderD1Model.getXQTY())[4]);
            double QTYA = fOrderD1Model.getQTY_MAIN_1();
            double QTYB = fOrderD1Model.getQTY_MAIN_2();
            double QTYC = fOrderD1Model.getQTY_MAIN_3();
            double QTYD = fOrderD1Model.getQTY_MAIN_4();
            double QTYE = fOrderD1Model.getQTY_MAIN_5();
            fOrderD1Model.setBRUTAMOUNT(PriceHelper.countMainPrice(fOrderD1Model.getQTY_MAIN(), fOrderD1Model.getSELLPRICE1(), fOrderD1Model.getSELLPRICE2(), fOrderD1Model.getSELLPRICE3(), fOrderD1Model.getSELLPRICE4(), fOrderD1Model.getSELLPRICE5(), App.getfCustmstModel(), fMasterModel));
        } else {
            fOrderD1Model.setBRUTAMOUNT(PriceHelper.countPrice(fOrderD1Model.getXQTY(), fOrderD1Model.getSELLPRICE1(), fOrderD1Model.getSELLPRICE2(), fOrderD1Model.getSELLPRICE3(), fOrderD1Model.getSELLPRICE4(), fOrderD1Model.getSELLPRICE5(), App.getfCustmstModel(), fMasterModel));
        }

        // A buy-n-get row starts with a net amount of 0 unless the freight-discount setting is on.
        // BRUTAMOUNT still keeps the gross, which is later recorded as PROMOTVALUE.
        if (isBuyNget && !App.isUsingToDiscFreight())
            fOrderD1Model.setAMOUNT(0);
        else
            fOrderD1Model.setAMOUNT(fOrderD1Model.getBRUTAMOUNT());

        // The discount percent and amount fields start at zero so that a level skipped below
        // leaves no value behind.
        fOrderD1Model.setPRODISCPC(0);
        fOrderD1Model.setRPDISCPC(0);
        fOrderD1Model.setPRODISCPCKK(0);
        fOrderD1Model.setRPDISCPCKK(0);
        fOrderD1Model.setSDISC(0);
        fOrderD1Model.setSPCP(0);
        fOrderD1Model.setTRANSTYPE(App.getfCustmstModel().getFLAYPAY());

        fOrderD1Model.setPRODISC1(0);
        fOrderD1Model.setRPDISC1(0);

        // A buy-n-get row is marked "Y" and carries discountCode as its promo code. Any other row
        // gets "N" and an empty code.
        if (isBuyNget) {
            fOrderD1Model.setFLAG_PROMO("Y");
            fOrderD1Model.setKODE_PROMO(discountCode);
        } else {
            fOrderD1Model.setFLAG_PROMO("N");
            fOrderD1Model.setKODE_PROMO("");
        }

        fOrderD1Model.setPCODEUCI(fMasterModel.getPCODEUCI());

        //SYSTEMIC DISCOUNT
        fOrderD1Model.setMST_CODEDISC("");
        // Placeholder zeros; the code-discount fields are filled in after the package levels, once
        // the net amount is known.
        fOrderD1Model.setMST_PRODISC(0);
        fOrderD1Model.setMST_RPDISC(0);

        //OT DISCOUNT MUNCUL KE BAWAH
        if (ISDISC)
            fOrderD1Model.setFLAG_CUST_DISC("Y");
        else
            fOrderD1Model.setFLAG_CUST_DISC("N");

        // The five units and their conversions are copied onto the row, so the row keeps the
        // factors in force when the order was taken.
        fOrderD1Model.setUNIT1(fMasterModel.getUNIT1());
        fOrderD1Model.setUNIT2(fMasterModel.getUNIT2());
        fOrderD1Model.setUNIT3(fMasterModel.getUNIT3());
        fOrderD1Model.setUNIT4(fMasterModel.getUNIT4());
        fOrderD1Model.setUNIT5(fMasterModel.getUNIT5());
        fOrderD1Model.setCONVUNIT2(fMasterModel.getCONVUNIT2());
        fOrderD1Model.setCONVUNIT3(fMasterModel.getCONVUNIT3());
        fOrderD1Model.setCONVUNIT4(fMasterModel.getCONVUNIT4());
        fOrderD1Model.setCONVUNIT5(fMasterModel.getCONVUNIT5());
        /**EXECUTE OT DISCOUNT*/

        try {
            // A percentage is taken from the current net amount. For example, value 5 on an amount
            // of 200000 gives CUST_RPDISC 10000 and a net of 190000. A buy-n-get row whose net
            // starts at 0 gets a discount of 0.
            if (discountTypeEnum == DiscountTypeEnum.PERCENT) {
                fOrderD1Model.setFLAG_CUST_DISC("Y");
                fOrderD1Model.setTYPE_CUST_DISC("1");
                fOrderD1Model.setCUST_PRODISC(value);
                fOrderD1Model.setCUST_RPDISC((value / 100) * (fOrderD1Model.getAMOUNT()));

                //change the net amount in ic_orderD1
                fOrderD1Model.setAMOUNT(fOrderD1Model.getAMOUNT() - fOrderD1Model.getCUST_RPDISC());

            } else if (discountTypeEnum == DiscountTypeEnum.AMOUNT) {
                // A flat amount is stored as CUST_RPDISC and subtracted as given. For example,
                // value 15000 on 200000 leaves 185000, and CUST_PRODISC stays 0.
                fOrderD1Model.setFLAG_CUST_DISC("Y");
                fOrderD1Model.setTYPE_CUST_DISC("2");
                fOrderD1Model.setCUST_PRODISC(0);
                fOrderD1Model.setCUST_RPDISC(value);

                //change the net amount in ic_orderD1
                fOrderD1Model.setAMOUNT(fOrderD1Model.getAMOUNT() - value);

            } else {
                // Any other type, including a null enum, falls here and marks the row as having no
                // customer discount, with type "0".
                fOrderD1Model.setFLAG_CUST_DISC("N");
                fOrderD1Model.setTYPE_CUST_DISC("0");
                fOrderD1Model.setCUST_PRODISC(0);
                fOrderD1Model.setCUST_RPDISC(0);
            }
        }catch(Exception e){}

        //BASIC LEVEL 1-10
        fOrderD1Model.setQTYS(takingOrderProdListObject.getBELIK() - takingOrderProdListObject.getTOTQTYS());

        // Package discounts apply to normal rows, and to buy-n-get rows only under the
        // freight-discount setting. With the price table on, the lookup uses the price-table
        // customer's GDISC and the product's PCODEUCI; otherwise it uses the customer's GDISC and
        // PCODE.
        if (!isBuyNget || App.isUsingToDiscFreight()) {
            fPckdiscModel = (App.isUsingPrcTable() ? fPckdiscDAO.read(App.getfCustmstPrcModel().getGDISC(), fMasterModel.getPCODEUCI()) : fPckdiscDAO.read(App.getfCustmstModel().getGDISC(), takingOrderProdListObject.getPCODE()));

            // An empty PCODE on the returned row means no package discount exists for this
            // product, and all ten levels are skipped.
            if (!fPckdiscModel.getPCODE().contentEquals(""))  {
                fOrderD1Model.setPROCODE1(fPckdiscModel.getDISCPC());
                fOrderD1Model.setLEVEL1(fPckdiscModel.getDISC1());
                fOrderD1Model.setLEVEL2(fPckdiscModel.getDISC2());
                fOrderD1Model.setLEVEL3(fPckdiscModel.getDISC3());
                fOrderD1Model.setLEVEL4(fPckdiscModel.getDISC4());
                fOrderD1Model.setLEVEL5(fPckdiscModel.getDISC5());
                fOrderD1Model.setLEVEL6(fPckdiscModel.getDISC6());
                fOrderD1Model.setLEVEL7(fPckdiscModel.getDISC7());
                fOrderD1Model.setLEVEL8(fPckdiscModel.getDISC8());
                fOrderD1Model.setLEVEL9(fPckdiscModel.getDISC9());
                fOrderD1Model.setLEVEL10(fPckdiscModel.getDISC10());

                //each level only applies while every level before it was set and gave a discount
                boolean cond = true;
                // Each level calls DiscountHelper on the running net amount and QTY, subtracts the
                // returned amount and stores its percent and amount. Levels therefore cascade: if
                // level 1 takes 10000 from 100000, level 2 gets 90000 as its base. If level 1
                // returns an amount of 0, levels 2 to 10 are skipped even when they are set.
                if(!fOrderD1Model.getLEVEL1().contentEquals("")){
                    DiscountResultObject discountResultObject = new DiscountHelper().calculate(context, App.getfCustmstModel(), fMasterModel, fOrderD1Model.getLEVEL1(), fOrderD1Model.getAMOUNT(), fOrderD1Model.getQTY());
                    fOrderD1Model.setAMOUNT(fOrderD1Model.getAMOUNT() - discountResultObject.getAMOUNT());
                    fOrderD1Model.setPRODISC1(discountResultObject.getPERCENT());
                    fOrderD1Model.setRPDISC1(discountResultObject.getAMOUNT());
                    cond = (fOrderD1Model.getRPDISC1() != 0);
                } else
                    cond = false;

                // cond carries the result of the level above. An empty code here also sets cond to
                // false, so one gap in the sequence stops every level after it.
                if(!fOrderD1Model.getLEVEL2().contentEquals("") && cond){
                    DiscountResultObject discountResultObject = new DiscountHelper().calculate(context, App.getfCustmstModel(), fMasterModel, fOrderD1Model.getLEVEL2(), fOrderD1Model.getAMOUNT(), fOrderD1Model.getQTY());
                    fOrderD1Model.setAMOUNT(fOrderD1Model.getAMOUNT() - discountResultObject.getAMOUNT());
                    fOrderD1Model.setPRODISC2(discountResultObject.getPERCENT());
                    fOrderD1Model.setRPDISC2(discountResultObject.getAMOUNT());
                    cond = (fOrderD1Model.getRPDISC2() != 0);
                } else
                    cond = false;

                if(!fOrderD1Model.getLEVEL3().contentEquals("") && cond){
                    DiscountResultObject discountResultObject = new DiscountHelper().calculate(context, App.getfCustmstModel(), fMasterModel, fOrderD1Model.getLEVEL3(), fOrderD1Model.getAMOUNT(), fOrderD1Model.getQTY());
                    fOrderD1Model.setAMOUNT(fOrderD1Model.getAMOUNT() - discountResultObject.getAMOUNT());
                    fOrderD1Model.setPRODISC3(discountResultObject.getPERCENT());
                    fOrderD1Model.setRPDISC3(discountResultObject.getAMOUNT());
                    cond = (fOrderD1Model.getRPDISC3() != 0);
                } else
                    cond = false;

                if(!fOrderD1Model.getLEVEL4().contentEquals("") && cond){
                    DiscountResultObject discountResultObject = new DiscountHelper().calculate(context, App.getfCustmstModel(), fMasterModel, fOrderD1Model.getLEVEL4(), fOrderD1Model.getAMOUNT(), fOrderD1Model.getQTY());
                    fOrderD1Model.setAMOUNT(fOrderD1Model.getAMOUNT() - discountResultObject.getAMOUNT());
                    fOrderD1Model.setPRODISC4(discountResultObject.getPERCENT());
                    fOrderD1Model.setRPDISC4(discountResultObject.getAMOUNT());
                    cond = (fOrderD1Model.getRPDISC4() != 0);
                } else
                    cond = false;

                if(!fOrderD1Model.getLEVEL5().contentEquals("") && cond){
                    DiscountResultObject discountResultObject = new DiscountHelper().calculate(context, App.getfCustmstModel(), fMasterModel, fOrderD1Model.getLEVEL5(), fOrderD1Model.getAMOUNT(), fOrderD1Model.getQTY());
                    fOrderD1Model.setAMOUNT(fOrderD1Model.getAMOUNT() - discountResultObject.getAMOUNT());
                    fOrderD1Model.setPRODISC5(discountResultObject.getPERCENT());
                    fOrderD1Model.setRPDISC5(discountResultObject.getAMOUNT());
                    cond = (fOrderD1Model.getRPDISC5() != 0);
                } else
                    cond = false;

                if(!fOrderD1Model.getLEVEL6().contentEquals("") && cond){
                    DiscountResultObject discountResultObject = new DiscountHelper().calculate(context, App.getfCustmstModel(), fMasterModel, fOrderD1Model.getLEVEL6(), fOrderD1Model.getAMOUNT(), fOrderD1Model.getQTY());
                    fOrderD1Model.setAMOUNT(fOrderD1Model.getAMOUNT() - discountResultObject.getAMOUNT());
                    fOrderD1Model.setPRODISC6(discountResultObject.getPERCENT());
                    fOrderD1Model.setRPDISC6(discountResultObject.getAMOUNT());
                    cond = (fOrderD1Model.getRPDISC6() != 0);
                } else
                    cond = false;

                if(!fOrderD1Model.getLEVEL7().contentEquals("") && cond){
                    DiscountResultObject discountResultObject = new DiscountHelper().calculate(context, App.getfCustmstModel(), fMasterModel, fOrderD1Model.getLEVEL7(), fOrderD1Model.getAMOUNT(), fOrderD1Model.getQTY());
                    fOrderD1Model.setAMOUNT(fOrderD1Model.getAMOUNT() - discountResultObject.getAMOUNT());
                    fOrderD1Model.setPRODISC7(discountResultObject.getPERCENT());
                    fOrderD1Model.setRPDISC7(discountResultObject.getAMOUNT());
                    cond = (fOrderD1Model.getRPDISC7() != 0);
                } else
                    cond = false;

                if(!fOrderD1Model.getLEVEL8().contentEquals("") && cond){
                    DiscountResultObject discountResultObject = new DiscountHelper().calculate(context, App.getfCustmstModel(), fMasterModel, fOrderD1Model.getLEVEL8(), fOrderD1Model.getAMOUNT(), fOrderD1Model.getQTY());
                    fOrderD1Model.setAMOUNT(fOrderD1Model.getAMOUNT() - discountResultObject.getAMOUNT());
                    fOrderD1Model.setPRODISC8(discountResultObject.getPERCENT());
                    fOrderD1Model.setRPDISC8(discountResultObject.getAMOUNT());
                    cond = (fOrderD1Model.getRPDISC8() != 0);
                } else
                    cond = false;

                if(!fOrderD1Model.getLEVEL9().contentEquals("") && cond){
                    DiscountResultObject discountResultObject = new DiscountHelper().calculate(context, App.getfCustmstModel(), fMasterModel, fOrderD1Model.getLEVEL9(), fOrderD1Model.getAMOUNT(), fOrderD1Model.getQTY());
                    fOrderD1Model.setAMOUNT(fOrderD1Model.getAMOUNT() - discountResultObject.getAMOUNT());
                    fOrderD1Model.setPRODISC9(discountResultObject.getPERCENT());
                    fOrderD1Model.setRPDISC9(discountResultObject.getAMOUNT());
                    cond = (fOrderD1Model.getRPDISC9() != 0);
                } else
                    cond = false;

                // Level 10 is the last level, so its result does not need to update cond.
                if(!fOrderD1Model.getLEVEL10().contentEquals("") && cond){
                    DiscountResultObject discountResultObject = new DiscountHelper().calculate(context, App.getfCustmstModel(), fMasterModel, fOrderD1Model.getLEVEL10(), fOrderD1Model.getAMOUNT(), fOrderD1Model.getQTY());
                    fOrderD1Model.setAMOUNT(fOrderD1Model.getAMOUNT() - discountResultObject.getAMOUNT());
                    fOrderD1Model.setPRODISC10(discountResultObject.getPERCENT());
                    fOrderD1Model.setRPDISC10(discountResultObject.getAMOUNT());
                }
            }
        }

        //TOP

        if (App.getProductTOP() == 1 ) {
            //ambil top di master, kalau kosong, ambil top di cust
            if (fMasterModel.getPTOP().contentEquals("")) {
                fOrderD1Model.setTOP(App.getfCustmstModel().getCTERM());
            } else {
                fOrderD1Model.setTOP(fMasterModel.getPTOP());
            }
        }else {
            // Mode 2 looks up a term by customer and product line, and falls back to CTERM when no
            // row comes back (empty PRLIN). Any other mode value always uses CTERM.
            if (App.getProductTOP() == 2) {
                FTopByPrlinModel fTopByPrlinModel = new FTopByPrlinModel();
                fTopByPrlinModel = new FTopByPrlinDAOImpl(context).read(App.getfCustmstModel().getCUSTNO(), fMasterModel.getPRLIN());

                if (fTopByPrlinModel.getPRLIN().contentEquals("")) {
                    fOrderD1Model.setTOP(App.getfCustmstModel().getCTERM());
                } else {
                    fOrderD1Model.setTOP(fTopByPrlinModel.getTOP());
                }
            } else {
                fOrderD1Model.setTOP(App.getfCustmstModel().getCTERM());
            }
        }

        fOrderD1Model.setFLAG_MSL(takingOrderProdListObject.getFLAGMSL());
        fOrderD1Model.setFLAG_NPD(takingOrderProdListObject.getFLAGNEW());
        fOrderD1Model.setFLAG_MSS(takingOrderProdListObject.getFLAGMSS());

        // The code discount is computed last, on the amount left after the customer and package
        // discounts. A positive discountCodeQty is taken as a flat amount. Otherwise the
        // percentage applies: 2 on a net of 85500 gives MST_RPDISC 1710.
        fOrderD1Model.setMST_CODEDISC(discountCode);
        fOrderD1Model.setMST_PRODISC(discountCodeValue);
        fOrderD1Model.setFLAG_PPN(fMasterModel.getFLAG_PPN());
        if (discountCodeQty > 0)
            fOrderD1Model.setMST_RPDISC(discountCodeQty);
        else
            fOrderD1Model.setMST_RPDISC(fOrderD1Model.getAMOUNT() * (fOrderD1Model.getMST_PRODISC() / 100));

        // The code discount is subtracted only when a code was given, even though MST_RPDISC was
        // computed above in any case.
        if (!fOrderD1Model.getMST_CODEDISC().contentEquals(""))
            fOrderD1Model.setAMOUNT(fOrderD1Model.getAMOUNT() - fOrderD1Model.getMST_RPDISC());

        // A buy-n-get row records its promo sequence id and the gross before discounts as its
        // promo value.
        if (isBuyNget) {
            fOrderD1Model.setSEQPCODEPROMO(promoId);
            fOrderD1Model.setPROMOTVALUE(fOrderD1Model.getBRUTAMOUNT());
        }

        if (isBonusExp)
            fOrderD1Model.setFLAG_BONUS_EXP("Y");
        else
            fOrderD1Model.setFLAG_BONUS_EXP("N");

        //CHECK MSS OUTLET
        FMssProductDAOImpl fMssProductDAO = new FMssProductDAOImpl(context);
        // The outlet MSS flag depends on whether the product appears for the MSS ids that App's
        // product-status helper lists.
        boolean mssExistByOutlet = fMssProductDAO.existByOutlet(App.getProductStatusHelper().getMssIdListToBreakdown(), fOrderD1Model.getPCODE());

        if (mssExistByOutlet)
            fOrderD1Model.setFLAG_MSS_OUTLET("Y");
        else
            fOrderD1Model.setFLAG_MSS_OUTLET("N");

        //UPDATE FLAG TRX ACTIVITY PLAN
        RptVisitAnHModel rptVisitAnHModel = new RptVisitAnHDAOImpl(context).readLast(App.getfCustmstModel().getCUSTNO());
        // This updates the customer's latest visit row on every call, before the detail row is
        // saved, so the update happens even if the later insert or update fails.
        new RptVisitAnHDAOImpl(context).updateFlagActivity(rptVisitAnHModel);

        fOrderD1Model.setRID(App.getfParamModel().getREGION());
        fOrderD1Model.setEID(App.getfParamModel().getENTITY());
        fOrderD1Model.setBID(App.getfParamModel().getDISTID());
        fOrderD1Model.setPCODENAME(fMasterModel.getPCODENAME());

        // The card is found by the order number. This works because build gives the card and the
        // header the same document number.
        FCustcardModel fCustcardModel = new FCustcardDAOImpl(context).read(App.getfOrderHModel().getORDERNO());
        fOrderD1Model.setTIME_GO(fCustcardModel.getTIMEIN());
        fOrderD1Model.setTIME_IN(fCustcardModel.getTIMEOUT());

        // MBY is stamped on both insert and update. CBY is set only in the insert branch, so an
        // update keeps the creation stamp already stored.
        fOrderD1Model.setTRX_TYPE("O");
        fOrderD1Model.setMBY(DateTimeHelper.getDateTimeNow());

        fOrderD1Model.setPRM_FLAG_BUNDLING(fMasterModel.getPRM_FLAG_BUNDLING());

        // Buy-n-get rows are always inserted, so one product can hold several promo rows. A normal
        // row is updated when a non-promo row for the same order and product already exists, and
        // inserted otherwise.
        if (isBuyNget) {
            new FOrderD1DAOImpl(context).insert(fOrderD1Model);
        } else {
            if (new FOrderD1DAOImpl(context).existNotPromo(App.getfOrderHModel().getORDERNO(), takingOrderProdListObject.getPCODE())) {
                new FOrderD1DAOImpl(context).update(fOrderD1Model);

                // The confirmation toast appears only when autoCheckout is true; otherwise the
                // save is silent.
                if (autoCheckout)
                    SkyToast.success(context, "Data has been updated.", Toast.LENGTH_LONG).show();

            } else {
                fOrderD1Model.setCBY(DateTimeHelper.getDateTimeNow());
                new FOrderD1DAOImpl(context).insert(fOrderD1Model);

                if (autoCheckout)
                    SkyToast.success(context, "Data has been saved.", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * The card insert runs at once, but the header is built inside the location callback, so this
     * method returns before the header exists. The progress dialog is dismissed on every exit
     * path.
     */
    private static void build(Context context, ProgressDialog progressDialog, boolean isOOS, String cterm, String orderType, String slsnoT) {
        // docno becomes both the card's DOCNO and the header's ORDERNO, which links the two
        // records and lets insert find the card by the order number.
        String docno = ParameterHelper.readDocno(context, App.getFlagRoute());
        FCustcardModel fCustcardModel = new FCustcardModel();
        fCustcardModel.setDOCNO(docno);
        fCustcardModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
        fCustcardModel.setCDATE(App.getfParamModel().getTRANSDATE());
        fCustcardModel.setTIMEIN(DateTimeHelper.getTimeNow());
        fCustcardModel.setSTATUSSLM("");
        fCustcardModel.setSTATUS("M");
        fCustcardModel.setFLAG("1");
        // FLAGCUST values "1", "4" and "7" mark the card with FLAG_NOO "Y". The header repeats the
        // same test below.
        if (App.getfCustmstModel().getFLAGCUST().contentEquals("1") || App.getfCustmstModel().getFLAGCUST().contentEquals("4") || App.getfCustmstModel().getFLAGCUST().contentEquals("7"))
            fCustcardModel.setFLAG_NOO("Y");
        else
            fCustcardModel.setFLAG_NOO("N");

        fCustcardModel.setKIRIM("B");
        fCustcardModel.setFLAG_TRX("T");
        // The location is requested only after the card row is saved; a failed card insert ends
        // the flow in the else branch.
        if (new FCustcardDAOImpl(context).insert(fCustcardModel)) {
            App.getCoordinate(new OnGetCoordinateListener() {
                @Override
                public void onLocation(CoordinateHelper.Coordinate coordinate) {
//              insert to f_orderh
                    App.setfCustcardModel(fCustcardModel);
                    FOrderHModel fOrderHModel = new FOrderHModel();
                    fOrderHModel.setORDERNO(docno);
                    fOrderHModel.setSLSNO(App.getfParamModel().getSLSNO());
                    // The header uses the device's current date, while the card uses the parameter
                    // transaction date, so the two dates can differ.
                    fOrderHModel.setORDERDATE(DateTimeHelper.getDateNow());
                    fOrderHModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
                    fOrderHModel.setTRANSTYPE(App.getfParamModel().getSLSTP());
                    fOrderHModel.setFLAGTOPPINGUP("N");
                    fOrderHModel.setMST_CODEDISC(App.getDiscCode());
                    fOrderHModel.setTIMEIN(DateTimeHelper.getDateTimeNow());
                    // Latitude and longitude are stored as decimal strings from the location fix.
                    fOrderHModel.setLA(Double.toString(coordinate.getLatitude()));
                    fOrderHModel.setLG(Double.toString(coordinate.getLongitude()));
                    fOrderHModel.setCTERM(cterm);
                    fOrderHModel.setORDER_TYPE(orderType);
                    fOrderHModel.setFLAG_ESKASHOP("N");

                    fOrderHModel.setSLSNO_ORIGIN(App.getfCustmstModel().getSLSNO_ORIGIN());
                    fOrderHModel.setCUSTNO_ORIGIN(App.getfCustmstModel().getCUSTNO_ORIGIN());
                    fOrderHModel.setBID_ORIGIN(App.getfCustmstModel().getBID_ORIGIN());

                    if (App.getfCustmstModel().getFLAGCUST().contentEquals("1") || App.getfCustmstModel().getFLAGCUST().contentEquals("4") || App.getfCustmstModel().getFLAGCUST().contentEquals("7"))
                        fOrderHModel.setFLAG_NOO("Y");
                    else
                        fOrderHModel.setFLAG_NOO("N");

                    fOrderHModel.setSLSNO_T(slsnoT);

                    if (isOOS)
                        fOrderHModel.setFLAG_OOS("Y");
                    else
                        fOrderHModel.setFLAG_OOS("N");

                    fOrderHModel.setFLAG_REASSIGN("N");

                    // The header goes into App before navigation, so the seasonal query below and
                    // any later insert call read this new order number.
                    if (new FOrderHDAOImpl(context).insert(fOrderHModel)) {
                        App.setfOrderHModel(fOrderHModel);
                        progressDialog.dismiss();

                        // Routing: an OOS order opens the OOS checkout. Otherwise, a non-empty
                        // seasonal product list for this order opens the seasonal screen, and an
                        // empty list sets the view to "edit" and opens the standard checkout.
                        if (isOOS)
                            context.startActivity(new Intent(context, TakingOrderOOSCheckoutActivity.class));
                        else {
                            if (new FMasterDAOImpl(context).readTakingOrderCreateProductSeasonalList(App.getfCustmstModel(), App.getfOrderHModel().getORDERNO() , App.getfParamModel().getGHARGA(), App.getProductStatusHelper().getNpdIdListToBreakdown(), App.getProductStatusHelper().getMslIdListToBreakdown(), App.getProductStatusHelper().getMssIdListToBreakdown(), App.getProductStatusHelper().getCpIdListToBreakdown()).size() > 0) {
                                context.startActivity(new Intent(context, TakingOrderProductSeasonalCheckoutActivity.class));
                            } else {
                                App.setToview("edit");
                                context.startActivity(new Intent(context, TakingOrderCheckoutActivity.class));
                            }
                        }

                        // The create-order state is cleared once the header is saved, or below
                        // when the card insert fails.
                        App.setOnCreateOrder(false);
                    } else {
                        // If the header insert fails, only the dialog is dismissed and no screen
                        // opens.
                        progressDialog.dismiss();
                    }
                }
            });
        } else {
            // If the card insert fails, no location is requested and the create-order state is
            // cleared here.
            progressDialog.dismiss();
            App.setOnCreateOrder(false);
        }
    }

}
