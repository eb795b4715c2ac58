/*
 * Builds and keeps up to date a sales order on the device for the customer held in App. The order
 * moves through permit-expiry checks, a visit card and an order header, then priced and discounted
 * lines with stock changes, then tax, a receivable record, credit checks and copies into history
 * tables. All methods are static and share state only through App's static getters: the current
 * customer, the parameter record and the order header that create stores. insertProduct and
 * onValidateContrabon read that stored header, so create must have succeeded first. Every DAO is
 * built fresh at the point of use, so nothing is cached between calls.
 */
package com.solbetra.eskamobile.Helper;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.solbetra.eskamobile.Activity.Transaction.Canvas.CanvasCheckoutActivity;
import com.solbetra.eskamobile.Activity.Transaction.Canvas.CanvasInputAttributeActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FCustcardDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FJualD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FJualD1HistDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FJualD1SuggestDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FJualHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FJualHHistDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FJualHSuggestDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMssProductDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPckdiscDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPiutangDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPriceDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FTopDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptProdSeasonRDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaFJualDiscDDAOImpl;
import com.solbetra.eskamobile.Enum.DiscountTypeEnum;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Model.FCustcardModel;
import com.solbetra.eskamobile.Model.FCustmstModel;
import com.solbetra.eskamobile.Model.FJualD1HistModel;
import com.solbetra.eskamobile.Model.FJualD1Model;
import com.solbetra.eskamobile.Model.FJualD1SuggestModel;
import com.solbetra.eskamobile.Model.FJualHHistModel;
import com.solbetra.eskamobile.Model.FJualHModel;
import com.solbetra.eskamobile.Model.FJualHSuggestModel;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.FPckdiscModel;
import com.solbetra.eskamobile.Model.FPiutangModel;
import com.solbetra.eskamobile.Model.FPriceModel;
import com.solbetra.eskamobile.Model.RptProdSeasonRModel;
import com.solbetra.eskamobile.Model.RptVisitAnHModel;
import com.solbetra.eskamobile.Object.CanvasProdListObject;
import com.solbetra.eskamobile.Object.DiscountResultObject;
import com.solbetra.eskamobile.Object.SuggestionProdListObject;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.CoordinateHelper;
import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.ocarinalibrary.helper.DoubleHelper;
import me.pete.ocarinalibrary.helper.IntegerHelper;
import me.pete.ocarinalibrary.listener.OnGetCoordinateListener;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

/**
 * Holds only static helpers and two nested AsyncTask classes. No instance state exists, so each
 * call depends only on its arguments, App's static models and the database.
 */
public class CanvasHelper {

    /**
     * When the mobile config turns on attribute input, this opens that screen and reports finish
     * at once. Otherwise it goes straight to license validation with an empty term and price line,
     * which create then writes into the header's CTERM and PRLIN.
     */
    public static void createCanvas(final Context activity, OnFinishListener onFinishListener){
        if (new MobileConfigDAOImpl(activity).isCanvasAttribute()) {
            Intent goto_CanvasInputAttribute = new Intent(activity, CanvasInputAttributeActivity.class);
            activity.startActivity(goto_CanvasInputAttribute);

            // The listener fires as soon as startActivity returns, not when the opened screen
            // closes. Callers cannot use it to wait for the attribute input.
            if (onFinishListener != null){
                onFinishListener.onFinish();
            }
        }else {
            onValidateLicense(activity, "", "", onFinishListener);
        }
    }

    /**
     * Compares the customer's SIKA, SIPA and SIUP expiry dates with the transaction date before
     * creating an order, always as non-consigned. paramTop and paramPrlin are passed through
     * unchanged to create.
     */
    public static void onValidateLicense(final Context activity, final String paramTop, final String paramPrlin, OnFinishListener onFinishListener){
        // When all three expiry strings are empty there is nothing to compare, so the order is
        // created at once and the listener is handed on to create.
        if (App.getfCustmstModel().getSIUP_EXP().contentEquals("") &&
                App.getfCustmstModel().getSIPA_EXP().contentEquals("") &&
                App.getfCustmstModel().getSIKA_EXP().contentEquals("")){

            create(activity, paramTop, paramPrlin, false, onFinishListener);

        }else {
            // Each value is the day difference from DateTimeHelper between the transaction date
            // and one expiry date, cast to int. A value below zero is treated as expired, and zero
            // passes.
            int expiredSika = (int) DateTimeHelper.differenceInDay(App.getfParamModel().getTRANSDATE(), App.getfCustmstModel().getSIKA_EXP());
            int expiredSipa = (int) DateTimeHelper.differenceInDay(App.getfParamModel().getTRANSDATE(), App.getfCustmstModel().getSIPA_EXP());
            int expiredSiup = (int) DateTimeHelper.differenceInDay(App.getfParamModel().getTRANSDATE(), App.getfCustmstModel().getSIUP_EXP());

            if (expiredSika < 0 || expiredSipa < 0 || expiredSiup < 0){
                // Joins the expired names for the dialog text. Traced: only SIKA expired gives
                // "SIKA ". SIKA and SIPA expired with SIUP valid gives "SIKA AND SIPA ", so the
                // dialog reads "This SIKA AND SIPA is expired...".
                String expiredText = "";

                if (expiredSika < 0){
                    expiredText += "SIKA " ;
                }
                if (expiredSipa < 0){
                    expiredText += (expiredText.contentEquals("") ? "" : (expiredSiup < 0 ? ", " : "AND ")) + "SIPA " ;
                }
                if (expiredSiup < 0){
                    expiredText += (!expiredText.contentEquals("") ? "AND " : "") + "SIUP ";
                }

                // The dialog cannot be dismissed by back or an outside tap, so the user must
                // answer. Yes creates the order. No leaves everything unchanged.
                new MaterialDialog.Builder(activity)
                        .cancelable(false)
                        .title("Warning")
                        .content("This " + expiredText + "is expired. Do you want create order for this customer?")
                        .positiveText("Yes")
                        .negativeText("No")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // No listener is passed here. The caller's listener was already
                                // fired when the dialog was shown, so it must not fire a second
                                // time.
                                create(activity, paramTop, paramPrlin, false, null);
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                            }
                        })
                        .show();

                // Fires right after show(), before the user answers. Callers therefore see finish
                // whether or not an order is created later.
                if (onFinishListener != null){
                    onFinishListener.onFinish();
                }

            }else {
                // No permit has expired, so the order is created directly and the listener goes
                // with it.
                create(activity, paramTop, paramPrlin, false, onFinishListener);

            }
        }
    }

    /**
     * Writes two linked records under one document number: a visit card row first, then the order
     * header. The header is written only inside the location callback, after the card insert
     * succeeds. If the card insert fails, neither the header is written nor the listener fires.
     * isConsigned sets FLAG_CONS on the header and skips opening the checkout screen.
     */
    public static void create(final Context activity, String paramTop, String paramPrlin, boolean isConsigned, final OnFinishListener onFinishListener){
        // CREATE TRANSACTION
        final String documentNumber = ParameterHelper.readDocno(activity, App.getFlagRoute());
        final FCustcardModel fCustcardModel = new FCustcardModel();

        fCustcardModel.setDOCNO(documentNumber);
        fCustcardModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
        fCustcardModel.setCDATE(App.getfParamModel().getTRANSDATE());
        fCustcardModel.setTIMEIN(DateTimeHelper.getTimeNow());
        fCustcardModel.setSTATUSSLM("");
        fCustcardModel.setSTATUS("M");
        fCustcardModel.setFLAG("1");

        // FLAGCUST values 1, 4 or 7 give FLAG_NOO "Y" and any other value gives "N". The same rule
        // is applied to the header below and to the suggestion header in onCreateSuggestionReport.
        if (App.getfCustmstModel().getFLAGCUST().contentEquals("1") ||
                App.getfCustmstModel().getFLAGCUST().contentEquals("4") ||
                App.getfCustmstModel().getFLAGCUST().contentEquals("7")) {
            fCustcardModel.setFLAG_NOO("Y");

        }else {
            fCustcardModel.setFLAG_NOO("N");
        }

        fCustcardModel.setFLAG_TRX("T");

        // Location is requested only after the card row is saved. A failed insert ends the method
        // silently.
        if (new FCustcardDAOImpl(activity).insert(fCustcardModel)) {
            // Everything after this point runs in the coordinate callback, possibly after create
            // has returned. App's card model is set only once a location arrives.
            App.getCoordinate(new OnGetCoordinateListener() {
                @Override
                public void onLocation(CoordinateHelper.Coordinate coordinate) {
                    App.setfCustcardModel(fCustcardModel);

                    // INSERT TO F_JUALH
                    FJualHModel fJualHModel = new FJualHModel();

                    fJualHModel.setORDERNO(documentNumber);
                    fJualHModel.setSLSNO(App.getfParamModel().getSLSNO());
                    // ORDERDATE is the device's current date, while the card's CDATE uses the
                    // parameter transaction date. The two can differ.
                    fJualHModel.setORDERDATE(DateTimeHelper.getDateNow());
                    fJualHModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
                    fJualHModel.setSLSNO_ORIGIN(App.getfCustmstModel().getSLSNO_ORIGIN());
                    fJualHModel.setCUSTNO_ORIGIN(App.getfCustmstModel().getCUSTNO_ORIGIN());
                    fJualHModel.setBID_ORIGIN(App.getfCustmstModel().getBID_ORIGIN());
                    fJualHModel.setTRANSTYPE(App.getfParamModel().getSLSTP());
                    // CTERM is first taken from the customer master but replaced by paramTop two
                    // lines later. The stored term is always the passed value, which is empty when
                    // reached through createCanvas.
                    fJualHModel.setCTERM(App.getfCustmstModel().getCTERM());
                    fJualHModel.setMST_CODEDISC(App.getDiscCode());
                    fJualHModel.setTIMEIN(DateTimeHelper.getDateTimeNow());
                    // MODIFIED copies TIMEIN, so a new header starts with matching timestamps.
                    fJualHModel.setMODIFIED(fJualHModel.getTIMEIN());
                    // Latitude and longitude are stored as decimal strings through
                    // Double.toString.
                    fJualHModel.setLA(Double.toString(coordinate.getLatitude()));
                    fJualHModel.setLG(Double.toString(coordinate.getLongitude()));
                    fJualHModel.setFLAG_CETAK("0");
                    fJualHModel.setCTERM(paramTop);
                    fJualHModel.setPRLIN(paramPrlin);

                    if (App.getfCustmstModel().getFLAGCUST().contentEquals("1") ||
                            App.getfCustmstModel().getFLAGCUST().contentEquals("4") ||
                            App.getfCustmstModel().getFLAGCUST().contentEquals("7")){
                        fJualHModel.setFLAG_NOO("Y");

                    }else {
                        fJualHModel.setFLAG_NOO("N");
                    }

                    // CONSIGNMENT
                    if (isConsigned) {
                        fJualHModel.setFLAG_CONS("Y");
                    }

                    // On success the header becomes App's current order, which insertProduct,
                    // onValidateContrabon and the checkout screen read. The menu code is switched
                    // to M4.
                    if (new FJualHDAOImpl(activity).insert(fJualHModel)) {
                        App.setMenuCode("M4");
                        App.setfJualHModel(fJualHModel);

                        // Consigned orders stay on the current screen. Others open checkout with
                        // the view mode set to "edit".
                        if (!isConsigned) {
                            App.setCanvasview("edit");
                            activity.startActivity(new Intent(activity, CanvasCheckoutActivity.class));
                        }
                    }

                    // Runs whether or not the header insert succeeded. A caller cannot tell
                    // success from this callback alone.
                    if (onFinishListener != null) {
                        onFinishListener.onFinish();
                    }
                }
            });
        }
    }

    /**
     * Recomputes PPN for every line of the given order as read back from the line table. The rate
     * used is SPPN divided by 10000, and the branch depends on the line's FLAG_PPN.
     */
    public static void onUpdateTax(Context activity, FJualHModel fJualHModel) {
        // UPDATE AMOUNT PPN
        ArrayList<FJualD1Model> fJualD1Models = new FJualD1DAOImpl(activity).readAll(fJualHModel.getORDERNO());

        for (FJualD1Model fJualD1Model : fJualD1Models) {
            // "M" lines treat BRUTAMOUNT as already including tax. Example: BRUTAMOUNT 11000 with
            // SPPN/10000 equal to 0.1 gives a net of 10000. If SfaFJualDiscD totals 1000 of
            // discount for this order and product, PPN is (10000 − 1000) × 0.1 = 900, and AMOUNT
            // is left unchanged.
            if (fJualD1Model.getFLAG_PPN().contentEquals("M")) {
                double NetAmount = fJualD1Model.getBRUTAMOUNT() / ((fJualD1Model.getSPPN() / 10000) + 1);

                // Both the discount total and the final product pass through DoubleHelper.bigValue
                // and parseDouble before being stored.
                double PPN = DoubleHelper.parseDouble(
                        DoubleHelper.bigValue((NetAmount - DoubleHelper.parseDouble(
                                DoubleHelper.bigValue(new SfaFJualDiscDDAOImpl(activity).getTotalDiscount(fJualD1Model.getORDERNO(), fJualD1Model.getPCODE())))) *
                                (fJualD1Model.getSPPN() / 10000) ));

                fJualD1Model.setPPN(PPN);

                // Each line is written back on its own, right after its PPN is set.
                new FJualD1DAOImpl(activity).update(fJualD1Model);
            } else {
                // Other lines add tax on top of AMOUNT. Example: AMOUNT 9000 at 0.1 gives PPN 900
                // and AMOUNT 9900. A second run on the same order taxes 9900 again, so these lines
                // must be processed once per order.
                fJualD1Model.setPPN(DoubleHelper.parseDouble(DoubleHelper.bigValue(fJualD1Model.getAMOUNT() * (fJualD1Model.getSPPN() / 10000) )));
                fJualD1Model.setAMOUNT(fJualD1Model.getAMOUNT() + fJualD1Model.getPPN());

                new FJualD1DAOImpl(activity).update(fJualD1Model);
            }
        }
    }

    /**
     * Turns a finished order header into a receivable row. The invoice number and amount come from
     * the header, and the order date serves as the invoice date.
     */
    public static void onCreateInvoice(Context activity, FJualHModel fJualHModel){
        FPiutangModel fPiutangModel = new FPiutangModel();
        fPiutangModel.setCUSTNO(fJualHModel.getCUSTNO());
        fPiutangModel.setCUSTNO_ORIGIN(fJualHModel.getCUSTNO_ORIGIN());
        fPiutangModel.setSLSNO_ORIGIN(fJualHModel.getSLSNO_ORIGIN());
        fPiutangModel.setBID_ORIGIN(fJualHModel.getBID_ORIGIN());
        fPiutangModel.setINVNO(fJualHModel.getINVNO());
        fPiutangModel.setINVDATE(fJualHModel.getORDERDATE());

        // The due date is the order date plus the SDAY of the header's payment term from FTop.
        // Example: a term with SDAY 14 makes the due date fourteen days after the order date.
        fPiutangModel.setDUEDATE(DateTimeHelper.addDate(fPiutangModel.getINVDATE(), new FTopDAOImpl(activity).read(fJualHModel.getCTERM()).getSDAY()));

        fPiutangModel.setINVAMOUNT(fJualHModel.getINVAMOUNT());
        // The receivable starts fully unpaid, with AMOUNTPAID 0 and REALINV equal to the invoice
        // amount.
        fPiutangModel.setAMOUNTPAID(0);
        fPiutangModel.setFLAG("C");
        fPiutangModel.setSLSNO(fJualHModel.getSLSNO());
        fPiutangModel.setREALINV(fJualHModel.getINVAMOUNT());
        fPiutangModel.setFLAG_INPUT("");
        fPiutangModel.setFLAG_VERIFIKASI("Y");
        fPiutangModel.setFLAG_TF("");
        fPiutangModel.setINV_TYPE("INV");
        fPiutangModel.setDINO("");
        fPiutangModel.setFLAG_VERIFIKASI_BACK("");
        fPiutangModel.setDIDATE("");

        // Upserts on customer number plus invoice number, so running this again for the same
        // invoice overwrites the row instead of adding a second one.
        if (new FPiutangDAOImpl(activity).isExist(fPiutangModel.getCUSTNO(), fPiutangModel.getINVNO()) ){
            new FPiutangDAOImpl(activity).update(fPiutangModel);

        }else {
            new FPiutangDAOImpl(activity).insert(fPiutangModel);
        }
    }

    /**
     * Builds one order line for the product under App's current header, saves it and adjusts
     * stock. It needs a header already stored by create. The amount moves in stages: gross
     * BRUTAMOUNT, less the customer discount, less the cascading package-discount levels, and
     * finally zeroed for promo lines.
     */
    public static void insertProduct(Context activity, CanvasProdListObject product, boolean isCustomerHasNoDisc, DiscountTypeEnum customerDiscountType, double customerDiscountAmount,
                                     String fPckdiscCode, double recomendDiscount, double minPembelian, int productSequence, boolean isPromo, boolean showMessage, boolean forceInsert, boolean isMinMax){
        FJualD1Model fJualD1Model = new FJualD1Model();
        FPckdiscModel fPckdiscModel = new FPckdiscModel();
        // The master row for the product code supplies units, unit conversions, tax rate, UCI
        // code, the PPN flag and, for promo lines, the stock base.
        FMasterModel fMasterModel = new FMasterDAOImpl(activity).read(product.getPCODE());
        FPckdiscDAOImpl fPckdiscDAO = new FPckdiscDAOImpl(activity);

        fJualD1Model.setORDERNO(App.getfJualHModel().getORDERNO());
        fJualD1Model.setPCODE(fMasterModel.getPCODE());
        fJualD1Model.setSLSNO(App.getfParamModel().getSLSNO());
        fJualD1Model.setCUSTNO(App.getfCustmstModel().getCUSTNO());
        fJualD1Model.setSPPN(fMasterModel.getPPN());
        fJualD1Model.setSPPNDP(fMasterModel.getPPNDP());
        fJualD1Model.setFLAG_MSL(product.getFLAGMSL());
        fJualD1Model.setFLAG_MSS(product.getFLAGMSS());
        fJualD1Model.setFLAG_NPD(product.getFLAGNEW());
        fJualD1Model.setCUSTNO_ORIGIN(App.getfCustmstModel().getCUSTNO_ORIGIN());
        fJualD1Model.setSLSNO_ORIGIN(App.getfCustmstModel().getSLSNO_ORIGIN());
        fJualD1Model.setBID_ORIGIN(App.getfCustmstModel().getBID_ORIGIN());
        // QTY is parsed from the entered XQTY text using the master's units. With the converter
        // on, XQTY is rebuilt from QTY in normalised form; otherwise the entered text is kept.
        fJualD1Model.setQTY(QtyHelper.convertStringToQty5(product.getXQTY(), fMasterModel));

        if (App.isUsingXQtyConverter()) {
            fJualD1Model.setXQTY(QtyHelper.convertQtyToXQty5(fJualD1Model.getQTY(), fMasterModel));

        }else {
            fJualD1Model.setXQTY(product.getXQTY());
        }

        fJualD1Model.setREMARK("");
        fJualD1Model.setFLAG_HARGA("N");

        FPriceModel fPriceModel = new FPriceModel();
        // The price table is looked up by the parameter price group, the customer price group and
        // the product code. The empty model created just before is discarded.
        fPriceModel = new FPriceDAOImpl(activity).read(App.getfParamModel().getGHARGA(), App.getfCustmstModel().getGHARGA(), fMasterModel.getPCODE());

        // CANVAS EDIT PRICE
        if (new MobileConfigDAOImpl(activity).isCanvasEditPrice()){
            fJualD1Model.setSELLPRICE1(product.getSELLPRICE1());
            fJualD1Model.setSELLPRICE2(product.getSELLPRICE2());
            fJualD1Model.setSELLPRICE3(product.getSELLPRICE3());
            fJualD1Model.setSELLPRICE4(product.getSELLPRICE4());
            fJualD1Model.setSELLPRICE5(product.getSELLPRICE5());

            // GET PRICE FROM PRICE
        }else {
            if (!fPriceModel.getGHARGA().contentEquals("")) {
                fJualD1Model.setSELLPRICE1(fPriceModel.getSELPRICE1());
                fJualD1Model.setSELLPRICE2(fPriceModel.getSELPRICE2());
                fJualD1Model.setSELLPRICE3(fPriceModel.getSELPRICE3());
                fJualD1Model.setSELLPRICE4(fPriceModel.getSELPRICE4());
                fJualD1Model.setSELLPRICE5(fPriceModel.getSELPRICE5());
                fJualD1Model.setGHARGA(fPriceModel.getGHARGA());
                fJualD1Model.setPRICEDATE(fPriceModel.getPRICEDATE());

                // GET PRICE FROM MASTER
            } else {
                fJualD1Model.setSELLPRICE1(fMasterModel.getSELLPRICE1());
                fJualD1Model.setSELLPRICE2(fMasterModel.getSELLPRICE2());
                fJualD1Model.setSELLPRICE3(fMasterModel.getSELLPRICE3());
                fJualD1Model.setSELLPRICE4(fMasterModel.getSELLPRICE4());
                fJualD1Model.setSELLPRICE5(fMasterModel.getSELLPRICE5());
                fJualD1Model.setGHARGA("STD");
                fJualD1Model.setPRICEDATE(App.getfParamModel().getTRANSDATE());
            }
        }

        // With the main-unit converter on, the gross is priced from QTY_MAIN with countMainPrice,
        // and UNITMAIN plus a five-slot breakdown are stored. Otherwise countPrice prices the XQTY
        // text. Both take the five line prices, the customer and the master.
        if (App.isUsingQtyMainConverter()) {
            fJualD1Model.setUNITMAIN(IntegerHelper.parseInt(fMasterModel.getUNITMAIN()));
            fJualD1Model.setQTY_MAIN(QtyHelper.convertToQtyMain(fMasterModel, fJualD1Model.getXQTY()));
            // convertToXQtyMain is called once per slot with the same input, and each call reads
            // one index of the returned array, from 0 to 4.
            fJualD1Model.setQTY_MAIN_1(QtyHelper.convertToXQtyMain(fMasterModel, fJualD1Model.getXQTY())[0]);
            fJualD1Model.setQTY_MAIN_2(QtyHelper.convertToXQtyMain(fMasterModel, fJualD1Model.getXQTY())[1]);
            fJualD1Model.setQTY_MAIN_3(QtyHelper.convertToXQtyMain(fMasterModel, fJualD1Model.getXQTY())[2]);
            fJualD1Model.setQTY_MAIN_4(QtyHelper.convertToXQtyMain(fMasterModel, fJualD1Model.getXQTY())[3]);
            fJualD1Model.setQTY_MAIN_5(QtyHelper.convertToXQtyMain(fMasterModel, fJualD1Model.getXQTY())[4]);

            if (fJualD1Model.getQTY_MAIN_1() > 0){
                String dummy = "";
            }

            if (fJualD1Model.getQTY_MAIN_2() > 0){
                String dummy = "";
            }

            if (fJualD1Model.getQTY_MAIN_3() > 0){
                String dummy = "";
            }

            if (fJualD1Model.getQTY_MAIN_4() > 0){
                String dummy = "";
            }

            if (fJualD1Model.getQTY_MAIN_5() > 0){
                String dummy = "";
            }

            fJualD1Model.setBRUTAMOUNT(PriceHelper.countMainPrice(
                    fJualD1Model.getQTY_MAIN(),
                    fJualD1Model.getSELLPRICE1(),
                    fJualD1Model.getSELLPRICE2(),
                    fJualD1Model.getSELLPRICE3(),
                    fJualD1Model.getSELLPRICE4(),
                    fJualD1Model.getSELLPRICE5(),
                    App.getfCustmstModel(),
                    fMasterModel
            ));
        }else {
            fJualD1Model.setBRUTAMOUNT(PriceHelper.countPrice(
                    fJualD1Model.getXQTY(),
                    fJualD1Model.getSELLPRICE1(),
                    fJualD1Model.getSELLPRICE2(),
                    fJualD1Model.getSELLPRICE3(),
                    fJualD1Model.getSELLPRICE4(),
                    fJualD1Model.getSELLPRICE5(),
                    App.getfCustmstModel(),
                    fMasterModel
            ));
        }

        // AMOUNT starts equal to the gross, and every discount below subtracts from AMOUNT.
        // BRUTAMOUNT keeps the undiscounted value.
        fJualD1Model.setAMOUNT(fJualD1Model.getBRUTAMOUNT());

        // These discount fields are set to zero explicitly. PRODISC2 to PRODISC10 and their RPDISC
        // partners are filled only when their level applies.
        fJualD1Model.setPRODISCPC(0);
        fJualD1Model.setRPDISCPC(0);
        fJualD1Model.setPRODISCPCKK(0);
        fJualD1Model.setRPDISCPCKK(0);
        fJualD1Model.setSDISC(0);
        fJualD1Model.setSPCP(0);
        // The line's TRANSTYPE comes from the customer's FLAYPAY field, not from the header's
        // TRANSTYPE.
        fJualD1Model.setTRANSTYPE(App.getfCustmstModel().getFLAYPAY());
        fJualD1Model.setPRODISC1(0);
        fJualD1Model.setRPDISC1(0);
        fJualD1Model.setPCODEUCI(fMasterModel.getPCODEUCI());
        fJualD1Model.setMST_CODEDISC("");
        fJualD1Model.setMST_PRODISC(0);
        fJualD1Model.setMST_RPDISC(0);

        // Every branch of the customer-discount block below rewrites FLAG_CUST_DISC. Its final
        // value therefore follows customerDiscountType, not this parameter.
        if (isCustomerHasNoDisc) {
            fJualD1Model.setFLAG_CUST_DISC("N");
        }else{
            fJualD1Model.setFLAG_CUST_DISC("Y");
        }

        fJualD1Model.setUNIT1(fMasterModel.getUNIT1());
        fJualD1Model.setUNIT2(fMasterModel.getUNIT2());
        fJualD1Model.setUNIT3(fMasterModel.getUNIT3());
        fJualD1Model.setUNIT4(fMasterModel.getUNIT4());
        fJualD1Model.setUNIT5(fMasterModel.getUNIT5());
        fJualD1Model.setCONVUNIT2(fMasterModel.getCONVUNIT2());
        fJualD1Model.setCONVUNIT3(fMasterModel.getCONVUNIT3());
        fJualD1Model.setCONVUNIT4(fMasterModel.getCONVUNIT4());
        fJualD1Model.setCONVUNIT5(fMasterModel.getCONVUNIT5());

        try {
            // DISCOUNT CUSTOMER FIXED
            if (customerDiscountType == DiscountTypeEnum.PERCENT) {
                fJualD1Model.setFLAG_CUST_DISC("Y");
                fJualD1Model.setTYPE_CUST_DISC("1");
                fJualD1Model.setCUST_PRODISC(customerDiscountAmount);
                fJualD1Model.setCUST_RPDISC((customerDiscountAmount / 100) * fJualD1Model.getAMOUNT());
                fJualD1Model.setAMOUNT(fJualD1Model.getAMOUNT() - fJualD1Model.getCUST_RPDISC());

            } else if (customerDiscountType == DiscountTypeEnum.AMOUNT) {
                fJualD1Model.setFLAG_CUST_DISC("Y");
                fJualD1Model.setTYPE_CUST_DISC("2");
                fJualD1Model.setCUST_PRODISC(0);
                fJualD1Model.setCUST_RPDISC(customerDiscountAmount);
                fJualD1Model.setAMOUNT(fJualD1Model.getAMOUNT() - customerDiscountAmount);

            } else {
                fJualD1Model.setFLAG_CUST_DISC("N");
                fJualD1Model.setTYPE_CUST_DISC("0");
                fJualD1Model.setCUST_PRODISC(0);
                fJualD1Model.setCUST_RPDISC(0);
            }
        }catch (Exception ex){
        }

        // QTYS is the product's BELIK less its TOTQTYS, both taken from the list object.
        fJualD1Model.setQTYS(product.getBELIK() - product.getTOTQTYS());

        // The package-discount group comes from App's price-table customer model and is keyed by
        // UCI code when the price table is in use. Otherwise the customer's GDISC and the product
        // code are used.
        if (App.isUsingPrcTable()){
            fPckdiscModel = fPckdiscDAO.read(App.getfCustmstPrcModel().getGDISC(), fMasterModel.getPCODEUCI());
        }else {
            fPckdiscModel = fPckdiscDAO.read(App.getfCustmstModel().getGDISC(), product.getPCODE());
        }

        // An empty PCODE means no package row was found. All LEVEL fields then stay unset and no
        // level discount is applied.
        if (!fPckdiscModel.getPCODE().contentEquals("")) {
            fJualD1Model.setPROCODE1(fPckdiscModel.getDISCPC());
            fJualD1Model.setLEVEL1(fPckdiscModel.getDISC1());
            fJualD1Model.setLEVEL2(fPckdiscModel.getDISC2());
            fJualD1Model.setLEVEL3(fPckdiscModel.getDISC3());
            fJualD1Model.setLEVEL4(fPckdiscModel.getDISC4());
            fJualD1Model.setLEVEL5(fPckdiscModel.getDISC5());
            fJualD1Model.setLEVEL6(fPckdiscModel.getDISC6());
            fJualD1Model.setLEVEL7(fPckdiscModel.getDISC7());
            fJualD1Model.setLEVEL8(fPckdiscModel.getDISC8());
            fJualD1Model.setLEVEL9(fPckdiscModel.getDISC9());
            fJualD1Model.setLEVEL10(fPckdiscModel.getDISC10());

            // isFound gates the chain. Level 1 runs whenever it is set. Each later level runs only
            // if every earlier level existed and produced a non-zero amount. An empty level or a
            // zero result stops all later levels, even configured ones.
            boolean isFound = false;

            // CALCULATE DISCOUNT
            if (!fJualD1Model.getLEVEL1().contentEquals("")) {
                DiscountHelper discountHelper = new DiscountHelper();
                // DiscountHelper works on the level code, the current AMOUNT and QTY. Because
                // AMOUNT is already reduced, levels compound: from 100000, a level-1 result of
                // 10000 leaves 90000, and level 2 is worked out on 90000.
                DiscountResultObject resultObject = discountHelper.calculate(activity, App.getfCustmstModel(), fMasterModel, fJualD1Model.getLEVEL1(), fJualD1Model.getAMOUNT(), fJualD1Model.getQTY());

                fJualD1Model.setAMOUNT(fJualD1Model.getAMOUNT() - resultObject.getAMOUNT());
                fJualD1Model.setPRODISC1(resultObject.getPERCENT());
                fJualD1Model.setRPDISC1(resultObject.getAMOUNT());

                if (fJualD1Model.getRPDISC1() != 0) {
                    isFound = true;
                }
            }

            // The same step repeats for levels 2 to 9. An empty code takes the else branch, which
            // clears isFound and stops every later level.
            if (!fJualD1Model.getLEVEL2().contentEquals("")) {
                if (isFound) {
                    DiscountHelper discountHelper = new DiscountHelper();
                    DiscountResultObject resultObject = discountHelper.calculate(activity, App.getfCustmstModel(), fMasterModel, fJualD1Model.getLEVEL2(), fJualD1Model.getAMOUNT(), fJualD1Model.getQTY());

                    fJualD1Model.setAMOUNT(fJualD1Model.getAMOUNT() - resultObject.getAMOUNT());
                    fJualD1Model.setPRODISC2(resultObject.getPERCENT());
                    fJualD1Model.setRPDISC2(resultObject.getAMOUNT());

                    if (fJualD1Model.getRPDISC2() == 0) {
                        isFound = false;
                    }
                }
            } else {
                isFound = false;
            }

            if (!fJualD1Model.getLEVEL3().contentEquals("")) {
                if (isFound) {
                    DiscountHelper discountHelper = new DiscountHelper();
                    DiscountResultObject resultObject = discountHelper.calculate(activity, App.getfCustmstModel(), fMasterModel, fJualD1Model.getLEVEL3(), fJualD1Model.getAMOUNT(), fJualD1Model.getQTY());

                    fJualD1Model.setAMOUNT(fJualD1Model.getAMOUNT() - resultObject.getAMOUNT());
                    fJualD1Model.setPRODISC3(resultObject.getPERCENT());
                    fJualD1Model.setRPDISC3(resultObject.getAMOUNT());

                    if (fJualD1Model.getRPDISC3() == 0) {
                        isFound = false;
                    }
                }
            } else {
                isFound = false;
            }

            if (!fJualD1Model.getLEVEL4().contentEquals("")) {
                if (isFound) {
                    DiscountHelper discountHelper = new DiscountHelper();
                    DiscountResultObject resultObject = discountHelper.calculate(activity, App.getfCustmstModel(), fMasterModel, fJualD1Model.getLEVEL4(), fJualD1Model.getAMOUNT(), fJualD1Model.getQTY());

                    fJualD1Model.setAMOUNT(fJualD1Model.getAMOUNT() - resultObject.getAMOUNT());
                    fJualD1Model.setPRODISC4(resultObject.getPERCENT());
                    fJualD1Model.setRPDISC4(resultObject.getAMOUNT());

                    if (fJualD1Model.getRPDISC4() == 0) {
                        isFound = false;
                    }
                }
            } else {
                isFound = false;
            }

            if (!fJualD1Model.getLEVEL5().contentEquals("")) {
                if (isFound) {
                    DiscountHelper discountHelper = new DiscountHelper();
                    DiscountResultObject resultObject = discountHelper.calculate(activity, App.getfCustmstModel(), fMasterModel, fJualD1Model.getLEVEL5(), fJualD1Model.getAMOUNT(), fJualD1Model.getQTY());

                    fJualD1Model.setAMOUNT(fJualD1Model.getAMOUNT() - resultObject.getAMOUNT());
                    fJualD1Model.setPRODISC5(resultObject.getPERCENT());
                    fJualD1Model.setRPDISC5(resultObject.getAMOUNT());

                    if (fJualD1Model.getRPDISC5() == 0) {
                        isFound = false;
                    }
                }
            } else {
                isFound = false;
            }

            if (!fJualD1Model.getLEVEL6().contentEquals("")) {
                if (isFound) {
                    DiscountHelper discountHelper = new DiscountHelper();
                    DiscountResultObject resultObject = discountHelper.calculate(activity, App.getfCustmstModel(), fMasterModel, fJualD1Model.getLEVEL6(), fJualD1Model.getAMOUNT(), fJualD1Model.getQTY());

                    fJualD1Model.setAMOUNT(fJualD1Model.getAMOUNT() - resultObject.getAMOUNT());
                    fJualD1Model.setPRODISC6(resultObject.getPERCENT());
                    fJualD1Model.setRPDISC6(resultObject.getAMOUNT());

                    if (fJualD1Model.getRPDISC6() == 0) {
                        isFound = false;
                    }
                }
            } else {
                isFound = false;
            }

            if (!fJualD1Model.getLEVEL7().contentEquals("")) {
                if (isFound) {
                    DiscountHelper discountHelper = new DiscountHelper();
                    DiscountResultObject resultObject = discountHelper.calculate(activity, App.getfCustmstModel(), fMasterModel, fJualD1Model.getLEVEL7(), fJualD1Model.getAMOUNT(), fJualD1Model.getQTY());

                    fJualD1Model.setAMOUNT(fJualD1Model.getAMOUNT() - resultObject.getAMOUNT());
                    fJualD1Model.setPRODISC7(resultObject.getPERCENT());
                    fJualD1Model.setRPDISC7(resultObject.getAMOUNT());

                    if (fJualD1Model.getRPDISC7() == 0) {
                        isFound = false;
                    }
                }
            } else {
                isFound = false;
            }

            if (!fJualD1Model.getLEVEL8().contentEquals("")) {
                if (isFound) {
                    DiscountHelper discountHelper = new DiscountHelper();
                    DiscountResultObject resultObject = discountHelper.calculate(activity, App.getfCustmstModel(), fMasterModel, fJualD1Model.getLEVEL8(), fJualD1Model.getAMOUNT(), fJualD1Model.getQTY());

                    fJualD1Model.setAMOUNT(fJualD1Model.getAMOUNT() - resultObject.getAMOUNT());
                    fJualD1Model.setPRODISC8(resultObject.getPERCENT());
                    fJualD1Model.setRPDISC8(resultObject.getAMOUNT());

                    if (fJualD1Model.getRPDISC8() == 0) {
                        isFound = false;
                    }
                }
            } else {
                isFound = false;
            }

            if (!fJualD1Model.getLEVEL9().contentEquals("")) {
                if (isFound) {
                    DiscountHelper discountHelper = new DiscountHelper();
                    DiscountResultObject resultObject = discountHelper.calculate(activity, App.getfCustmstModel(), fMasterModel, fJualD1Model.getLEVEL9(), fJualD1Model.getAMOUNT(), fJualD1Model.getQTY());

                    fJualD1Model.setAMOUNT(fJualD1Model.getAMOUNT() - resultObject.getAMOUNT());
                    fJualD1Model.setPRODISC9(resultObject.getPERCENT());
                    fJualD1Model.setRPDISC9(resultObject.getAMOUNT());

                    if (fJualD1Model.getRPDISC9() == 0) {
                        isFound = false;
                    }
                }
            } else {
                isFound = false;
            }

            // Level 10 is the last one, so it neither updates isFound nor has an else branch.
            if (!fJualD1Model.getLEVEL10().contentEquals("")) {
                if (isFound) {
                    DiscountHelper discountHelper = new DiscountHelper();
                    DiscountResultObject resultObject = discountHelper.calculate(activity, App.getfCustmstModel(), fMasterModel, fJualD1Model.getLEVEL10(), fJualD1Model.getAMOUNT(), fJualD1Model.getQTY());

                    fJualD1Model.setAMOUNT(fJualD1Model.getAMOUNT() - resultObject.getAMOUNT());
                    fJualD1Model.setPRODISC10(resultObject.getPERCENT());
                    fJualD1Model.setRPDISC10(resultObject.getAMOUNT());
                }
            }
        }

        // FLAG_MSS_OUTLET is "Y" when the product code appears in FMssProduct for the MSS id list
        // from App's product status helper.
        if (new FMssProductDAOImpl(activity).existByOutlet(App.getProductStatusHelper().getMssIdListToBreakdown(), fJualD1Model.getPCODE())){
            fJualD1Model.setFLAG_MSS_OUTLET("Y");
        }else {
            fJualD1Model.setFLAG_MSS_OUTLET("N");
        }

        fJualD1Model.setFLAG_GIFT("N");
        fJualD1Model.setFLAG_SAMPLE("N");
        fJualD1Model.setFLAG_PPN(fMasterModel.getFLAG_PPN());
        fJualD1Model.setPRM_FLAG_BUNDLING(fMasterModel.getPRM_FLAG_BUNDLING());
        // The line copies the header's consignment flag, which later decides whether stock is
        // touched.
        fJualD1Model.setFLAG_CONS(App.getfJualHModel().getFLAG_CONS());

        if (isMinMax){
            fJualD1Model.setFLAG_MINMAX("Y");

        }else {
            fJualD1Model.setFLAG_MINMAX("N");
        }

        // INSERT PLU
        if (new MobileConfigDAOImpl(activity).isFlagPlu()){
            RptProdSeasonRModel rptProdSeasonRModel = new RptProdSeasonRModel();
            rptProdSeasonRModel.setRID(App.getfParamModel().getREGION());
            rptProdSeasonRModel.setEID(App.getfParamModel().getENTITY());
            rptProdSeasonRModel.setBID(App.getfParamModel().getDISTID());
            rptProdSeasonRModel.setSLSNO(App.getfParamModel().getSLSNO());
            rptProdSeasonRModel.setTGL(App.getfParamModel().getTRANSDATE());
            rptProdSeasonRModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
            rptProdSeasonRModel.setCUSTNO_ORIGIN(App.getfCustmstModel().getCUSTNO_ORIGIN());
            rptProdSeasonRModel.setSLSNO_ORIGIN(App.getfCustmstModel().getSLSNO_ORIGIN());
            rptProdSeasonRModel.setBID_ORIGIN(App.getfCustmstModel().getBID_ORIGIN());
            rptProdSeasonRModel.setORDERNO(App.getfJualHModel().getORDERNO());
            rptProdSeasonRModel.setPCODE(fMasterModel.getPCODE());
            rptProdSeasonRModel.setPRLIN(App.getfJualHModel().getPRLIN());
            rptProdSeasonRModel.setREASON("");
            rptProdSeasonRModel.setFREETEKS("");
            rptProdSeasonRModel.setTRX_TYPE("O");
            rptProdSeasonRModel.setPROD_TYPE("MT");
            rptProdSeasonRModel.setKODE_REF("");
            // QTY_ORDER is the line quantity truncated to int. Target example: BELIK 10, TOTQTYS 3
            // and KURANG_BELI 1 give 10/2 − 3 + 1 = 3.
            rptProdSeasonRModel.setQTY_ORDER((int) fJualD1Model.getQTY());
            rptProdSeasonRModel.setQTY_TARGET((int) (product.getBELIK()/2 - product.getTOTQTYS() + product.getKURANG_BELI()));

            if (new RptProdSeasonRDAOImpl(activity).exist(rptProdSeasonRModel)){
                new RptProdSeasonRDAOImpl(activity).update(rptProdSeasonRModel);

            }else {
                new RptProdSeasonRDAOImpl(activity).insert(rptProdSeasonRModel);
            }
        }

        // A promo line carries no net amount. Its gross is kept in PROMOTVALUE, and its sequence
        // number comes from the caller.
        if (isPromo){
            fJualD1Model.setAMOUNT(0.0);
            fJualD1Model.setSEQPCODEPROMO(productSequence);
            fJualD1Model.setPROMOTVALUE(fJualD1Model.getBRUTAMOUNT());
            fJualD1Model.setFLAG_PROMO("Y");

        }else {
            fJualD1Model.setFLAG_PROMO("N");
        }

        // The customer's latest visit record gets its activity flag updated on every call, promo
        // or not, before the line is saved.
        RptVisitAnHModel rptVisitAnhModel = new RptVisitAnHDAOImpl(activity).readLast(App.getfCustmstModel().getCUSTNO());
        new RptVisitAnHDAOImpl(activity).updateFlagActivity(rptVisitAnhModel);

        // Promo lines are inserted without an existence check, so each call adds a row. Stock is
        // set from the master's STOCK less QTY.
        if (isPromo) {
            new FJualD1DAOImpl(activity).insert(fJualD1Model);

            // UPDATE STOCK
            if (!App.getfJualHModel().getFLAG_CONS().contentEquals("Y")) {
                new FMasterDAOImpl(activity).updateStock(fJualD1Model.getPCODE(), fMasterModel.getSTOCK() - fJualD1Model.getQTY());
            }

        }else{
            // A non-promo line already present for the same order and product is replaced instead
            // of duplicated. It keeps its existing SEQPCODE so its position in the order stays the
            // same.
            if (new FJualD1DAOImpl(activity).existNotPromo(App.getfJualHModel().getORDERNO(), product.getPCODE())) {
                // The previously saved quantity is returned to stock before the new one is taken.
                // Example: STOCKVAN 45, an earlier 5 and a new 8 give 45 + 5 − 8 = 42.
                int QtyWasinput = new FJualD1DAOImpl(activity).readQtyExist(App.getfJualHModel().getORDERNO(), product.getPCODE());
                fJualD1Model.setSEQPCODE(new FJualD1DAOImpl(activity).read(fJualD1Model.getORDERNO(), fJualD1Model.getPCODE()).getSEQPCODE());

                if (new FJualD1DAOImpl(activity).update(fJualD1Model)) {

                    // UPDATE STOCK
                    if (!App.getfJualHModel().getFLAG_CONS().contentEquals("Y")) {
                        new FMasterDAOImpl(activity).updateStock(fJualD1Model.getPCODE(), product.getSTOCKVAN() + QtyWasinput - fJualD1Model.getQTY());
                    }

                    // The toast appears only when the caller asks for it and only after the update
                    // succeeded.
                    if (showMessage) {
                        SkyToast.success(activity, "Data has been updated.", Toast.LENGTH_LONG).show();
                    }
                }
            }else {
                if (new FJualD1DAOImpl(activity).insert(fJualD1Model)){

                    // UPDATE STOCK
                    if (!App.getfJualHModel().getFLAG_CONS().contentEquals("Y")) {
                        // A new non-promo line takes its quantity from the van stock figure
                        // carried on the product. Example: STOCKVAN 45 less QTY 8 stores 42.
                        new FMasterDAOImpl(activity).updateStock(fJualD1Model.getPCODE(), product.getSTOCKVAN() - fJualD1Model.getQTY());
                    }

                    if (showMessage){
                        SkyToast.success(activity, "Data has been saved.", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }

    /**
     * Regenerates the suggested order for the given customer model from the suggestion product
     * list filtered by doctype, period, search and filter. The old header and lines for that
     * customer are deleted first, so the result reflects only the current list. An empty list
     * leaves the customer with no suggestion rows at all.
     */
    public static void onCreateSuggestionReport(final Context activity, FCustmstModel model, String doctype, String periode, String search, String filter){
        final ArrayList<SuggestionProdListObject> products = new FMasterDAOImpl(activity).readJualSuggestionProductList(model, doctype, periode, search, filter);
        FJualHSuggestDAOImpl fJualHSuggestDAO = new FJualHSuggestDAOImpl(activity);
        FJualD1SuggestDAOImpl fJualD1SuggestDAO = new FJualD1SuggestDAOImpl(activity);

        // DELETE BEFORE CREATE
        fJualHSuggestDAO.delete(model.getCUSTNO());
        fJualD1SuggestDAO.delete(model.getCUSTNO());

        // INSERT PRODUCT SUGGEST
        for (SuggestionProdListObject product : products){
            FMasterModel master = new FMasterDAOImpl(activity).read(product.getPCODE());
            // Prices come only from the price table here, using App's parameter price group and
            // the model's group. There is no master-price fallback as in insertProduct.
            FPriceModel price = new FPriceDAOImpl(activity).read(App.getfParamModel().getGHARGA(), model.getGHARGA(), product.getPCODE());

            FJualD1SuggestModel fJualD1SuggestModel = new FJualD1SuggestModel();
            fJualD1SuggestModel.setORDERDATE(App.getfParamModel().getTRANSDATE());
            fJualD1SuggestModel.setSLSNO(App.getfParamModel().getSLSNO());
            fJualD1SuggestModel.setCUSTNO(model.getCUSTNO());
            fJualD1SuggestModel.setPCODE(product.getPCODE());
            fJualD1SuggestModel.setUNIT1(master.getUNIT1());
            fJualD1SuggestModel.setUNIT2(master.getUNIT2());
            fJualD1SuggestModel.setUNIT3(master.getUNIT3());
            fJualD1SuggestModel.setUNIT4(master.getUNIT4());
            fJualD1SuggestModel.setUNIT5(master.getUNIT5());
            fJualD1SuggestModel.setSELLPRICE1(price.getSELPRICE1());
            fJualD1SuggestModel.setSELLPRICE2(price.getSELPRICE2());
            fJualD1SuggestModel.setSELLPRICE3(price.getSELPRICE3());
            fJualD1SuggestModel.setSELLPRICE4(price.getSELPRICE4());
            fJualD1SuggestModel.setSELLPRICE5(price.getSELPRICE5());
            // The suggested quantity is converted to the five-unit text form and priced with
            // countPrice against the given customer model.
            double amountDecimal = PriceHelper.countPrice(
                    QtyHelper.convertQtyToXQty5(product.getQTY_SUGGEST(), master),
                    fJualD1SuggestModel.getSELLPRICE1(),
                    fJualD1SuggestModel.getSELLPRICE2(),
                    fJualD1SuggestModel.getSELLPRICE3(),
                    fJualD1SuggestModel.getSELLPRICE4(),
                    fJualD1SuggestModel.getSELLPRICE5(),
                    model,
                    master
            );
            // The stored AMOUNT includes tax. Example: 10000 with PPN/10000 equal to 0.1 becomes
            // 10000 + 1000 = 11000.
            fJualD1SuggestModel.setAMOUNT(amountDecimal + (master.getPPN()/10000 * amountDecimal));
            fJualD1SuggestModel.setPCODEUCI(master.getPCODEUCI());
            fJualD1SuggestModel.setFLAG_MSL(product.getFLAGMSL());
            fJualD1SuggestModel.setFLAG_MSS(product.getFLAGMSS());
            fJualD1SuggestModel.setFLAG_NPD(product.getFLAGNEW());
            fJualD1SuggestModel.setQTY_STOCK(product.getQTY_STOCK());
            fJualD1SuggestModel.setQTY_BUY(product.getQTY_BUY());
            fJualD1SuggestModel.setQTY_SUGGEST(product.getQTY_SUGGEST());
            fJualD1SuggestModel.setTARGET_NPD(product.getTARGETNPD());
            fJualD1SuggestModel.setTARGET_MSL(product.getTARGETMSL());
            fJualD1SuggestModel.setTARGET_MSS(product.getTARGETMSS());
            fJualD1SuggestModel.setFLAG_MSS_OUTLET(product.getFLAG_MSS_OUTLET());

            fJualD1SuggestDAO.insert(fJualD1SuggestModel);
        }

        // INSERT HEADER
        if (!products.isEmpty()) {
            FJualHSuggestModel model1 = new FJualHSuggestModel();
            model1.setSLSNO(App.getfParamModel().getSLSNO());
            model1.setORDERDATE(App.getfParamModel().getTRANSDATE());
            model1.setCUSTNO(model.getCUSTNO());
            model1.setSUBTOTALR(fJualD1SuggestDAO.readTotalAmount(model.getCUSTNO()));

            if (model.getFLAGCUST().contentEquals("1") || model.getFLAGCUST().contentEquals("4") || model.getFLAGCUST().contentEquals("7")){
                model1.setFLAG_NOO("Y");

            }else {
                model1.setFLAG_NOO("N");
            }

            // Every suggestion header is written with KIRIM "A".
            model1.setKIRIM("A");

            fJualHSuggestDAO.insert(model1);
        }
    }

    /**
     * Decides whether App's current order is approved at once ("S") or held pending ("P"), and
     * returns true only for approval. Checks run only for payment terms whose SDAY is above zero.
     * The flags are set on the in-memory header, so the caller must save it. The type parameter is
     * not read.
     */
    public static boolean onValidateContrabon(final Context activity, final String type){
        int sday = new FTopDAOImpl(activity).read(App.getfJualHModel().getCTERM()).getSDAY();
        boolean validate = true;

        if (sday > 0){
            // The exposure is the customer's stored order subtotal read through readSubtotalRExcl
            // for this order number, plus this order's SUBTOTALR. Example: limit 1000000, other
            // orders 800000 and this order 300000 give 1100000, so FLAGCL becomes "Y".
            double oldAmount = new FJualHDAOImpl(activity).readSubtotalRExcl(App.getfJualHModel().getORDERNO(), App.getfCustmstModel().getCUSTNO());
            oldAmount = oldAmount + App.getfJualHModel().getSUBTOTALR();

            // The test is strictly greater, so an exposure equal to the limit still passes.
            if (oldAmount > App.getfCustmstModel().getCLIMIT()){
                App.getfJualHModel().setFLAGCL("Y");
                validate = false;

            } else {
                App.getfJualHModel().setFLAGCL("N");
            }

            // OVERDUE
            if (new FPiutangDAOImpl(activity).isExistOverdue(App.getfCustmstModel().getCUSTNO())) {
                App.getfJualHModel().setFLAG_OVERDUE("Y");
                validate = false;

            } else {
                App.getfJualHModel().setFLAG_OVERDUE("N");
            }

            // OVER NOTA
            if (new FPiutangDAOImpl(activity).getTotalResidual(App.getfCustmstModel().getCUSTNO()) > 0) {
                App.getfJualHModel().setFLAG_OVERNOTA("Y");
                validate = false;

            } else {
                App.getfJualHModel().setFLAG_OVERNOTA("N");
            }

            // MIN-MAX
            if (new FJualD1DAOImpl(activity).existMinMax(App.getfJualHModel().getORDERNO())){
                validate = false;
            }

            if (validate) {
                App.getfJualHModel().setSTATUS_APPR("S");
            }else {
                // Pending also sets COMPLETE to "P". Approval leaves COMPLETE as it was.
                App.getfJualHModel().setSTATUS_APPR("P");
                App.getfJualHModel().setCOMPLETE("P");
            }

        } else {
            // Terms with SDAY zero or below skip every check, clear the three flags, approve and
            // return true.
            App.getfJualHModel().setFLAGCL("N");
            App.getfJualHModel().setFLAG_OVERDUE("N");
            App.getfJualHModel().setFLAG_OVERNOTA("N");
            App.getfJualHModel().setSTATUS_APPR("S");
        }

        return validate;
    }

    /**
     * Copies the header field by field into a history model and inserts it. Reached through
     * OnCreateFjualHHist. A field added to the header reaches history only if it is also copied
     * here.
     */
    private static void createFjualHHist(Context context, FJualHModel fJualHModel){
        FJualHHistModel fJualHHistModel = new FJualHHistModel();
        fJualHHistModel.setORDERNO(fJualHModel.getORDERNO());
        fJualHHistModel.setSLSNO(fJualHModel.getSLSNO());
        fJualHHistModel.setTRANSTYPE(fJualHModel.getTRANSTYPE());
        fJualHHistModel.setCUSTNO(fJualHModel.getCUSTNO());
        fJualHHistModel.setINVNO(fJualHModel.getINVNO());
        fJualHHistModel.setORDERDATE(fJualHModel.getORDERDATE());
        fJualHHistModel.setINVDATE(fJualHModel.getINVDATE());
        fJualHHistModel.setDUEDATE(fJualHModel.getDUEDATE());
        fJualHHistModel.setPAYTYPE(fJualHModel.getPAYTYPE());
        fJualHHistModel.setCASTDISC(fJualHModel.getCASTDISC());
        fJualHHistModel.setCASTDISCRP(fJualHModel.getCASTDISCRP());
        fJualHHistModel.setSUBTOTALR(fJualHModel.getSUBTOTALR());
        fJualHHistModel.setSUBTOTALB(fJualHModel.getSUBTOTALB());
        fJualHHistModel.setSUBTOTALU(fJualHModel.getSUBTOTALU());
        fJualHHistModel.setTOTDISC1(fJualHModel.getTOTDISC1());
        fJualHHistModel.setTOTDISC2(fJualHModel.getTOTDISC2());
        fJualHHistModel.setINPPN(fJualHModel.getINPPN());
        fJualHHistModel.setPPN(fJualHModel.getPPN());
        fJualHHistModel.setINVAMOUNT(fJualHModel.getINVAMOUNT());
        fJualHHistModel.setINVAMOUNTINP(fJualHModel.getINVAMOUNTINP());
        fJualHHistModel.setTOTDISCPC(fJualHModel.getTOTDISCPC());
        fJualHHistModel.setDISINVRP(fJualHModel.getDISINVRP());
        fJualHHistModel.setDISINVPR(fJualHModel.getDISINVPR());
        fJualHHistModel.setKS(fJualHModel.getKS());
        fJualHHistModel.setCTERM(fJualHModel.getCTERM());
        fJualHHistModel.setPONO(fJualHModel.getPONO());
        fJualHHistModel.setSLSDIV(fJualHModel.getSLSDIV());
        fJualHHistModel.setSLSNO_F(fJualHModel.getSLSNO_F());
        fJualHHistModel.setFLAG_CETAK(fJualHModel.getFLAG_CETAK());
        fJualHHistModel.setSAP_NO(fJualHModel.getSAP_NO());
        fJualHHistModel.setFLAGCL(fJualHModel.getFLAGCL());
        fJualHHistModel.setSDIV(fJualHModel.getSDIV());
        fJualHHistModel.setAMOUNT_PROMO(fJualHModel.getAMOUNT_PROMO());
        fJualHHistModel.setCOMPLETE(fJualHModel.getCOMPLETE());
        fJualHHistModel.setFLAG_SP(fJualHModel.getFLAG_SP());
        fJualHHistModel.setPHOTO_SP(fJualHModel.getPHOTO_SP());
        fJualHHistModel.setSIGNATURE(fJualHModel.getSIGNATURE());
        fJualHHistModel.setFLAG_CUST_DISC(fJualHModel.getFLAG_CUST_DISC());
        fJualHHistModel.setTIMEIN(fJualHModel.getTIMEIN());
        fJualHHistModel.setTIMEOUT(fJualHModel.getTIMEOUT());
        fJualHHistModel.setMODIFIED(fJualHModel.getMODIFIED());
        fJualHHistModel.setFLAG_NOO(fJualHModel.getFLAG_NOO());
        fJualHHistModel.setLA(fJualHModel.getLA());
        fJualHHistModel.setLG(fJualHModel.getLG());
        fJualHHistModel.setMST_CODEDISC(fJualHModel.getMST_CODEDISC());
        fJualHHistModel.setCTO(fJualHModel.getCTO());
        fJualHHistModel.setORDER_TYPE(fJualHModel.getORDER_TYPE());
        fJualHHistModel.setSLSNO_ORIGIN(fJualHModel.getSLSNO_ORIGIN());
        fJualHHistModel.setCUSTNO_ORIGIN(fJualHModel.getCUSTNO_ORIGIN());
        fJualHHistModel.setBID_ORIGIN(fJualHModel.getBID_ORIGIN());
        fJualHHistModel.setSLS_SIGNATURE(fJualHModel.getSLS_SIGNATURE());
        fJualHHistModel.setFLAG_OVERDUE(fJualHModel.getFLAG_OVERDUE());
        fJualHHistModel.setFLAG_OVERNOTA(fJualHModel.getFLAG_OVERNOTA());
        fJualHHistModel.setSTATUS_APPR(fJualHModel.getSTATUS_APPR());
        fJualHHistModel.setAPPROVEDATE(fJualHModel.getAPPROVEDATE());
        fJualHHistModel.setDOCNO_SAMPLE(fJualHModel.getDOCNO_SAMPLE());
        fJualHHistModel.setDOCNO_GIFT(fJualHModel.getDOCNO_GIFT());
        fJualHHistModel.setPRLIN(fJualHModel.getPRLIN());
        fJualHHistModel.setFLAG_CONS(fJualHModel.getFLAG_CONS());

        new FJualHHistDAOImpl(context).insert(fJualHHistModel);
    }

    /**
     * Copies each order line field by field into a history row, one insert per line. An empty list
     * writes nothing. A field added to the line model reaches history only if it is copied here.
     */
    public static void createFjualD1Hist(Context context, ArrayList<FJualD1Model> fJualD1Models){
        for (FJualD1Model fJualD1Model : fJualD1Models) {
            FJualD1HistModel fJualD1HistModel = new FJualD1HistModel();
            fJualD1HistModel.setORDERNO(fJualD1Model.getORDERNO());
            fJualD1HistModel.setSLSNO(fJualD1Model.getSLSNO());
            fJualD1HistModel.setTRANSTYPE(fJualD1Model.getTRANSTYPE());
            fJualD1HistModel.setPCODE(fJualD1Model.getPCODE());
            fJualD1HistModel.setLEVEL1(fJualD1Model.getLEVEL1());
            fJualD1HistModel.setLEVEL2(fJualD1Model.getLEVEL2());
            fJualD1HistModel.setLEVEL3(fJualD1Model.getLEVEL3());
            fJualD1HistModel.setLEVEL4(fJualD1Model.getLEVEL4());
            fJualD1HistModel.setLEVEL5(fJualD1Model.getLEVEL5());
            fJualD1HistModel.setLEVEL6(fJualD1Model.getLEVEL6());
            fJualD1HistModel.setLEVEL7(fJualD1Model.getLEVEL7());
            fJualD1HistModel.setLEVEL8(fJualD1Model.getLEVEL8());
            fJualD1HistModel.setLEVEL9(fJualD1Model.getLEVEL9());
            fJualD1HistModel.setLEVEL10(fJualD1Model.getLEVEL10());
            fJualD1HistModel.setPROCODE1(fJualD1Model.getPROCODE1());
            fJualD1HistModel.setUNIT1(fJualD1Model.getUNIT1());
            fJualD1HistModel.setUNIT2(fJualD1Model.getUNIT2());
            fJualD1HistModel.setUNIT3(fJualD1Model.getUNIT3());
            fJualD1HistModel.setUNIT4(fJualD1Model.getUNIT4());
            fJualD1HistModel.setUNIT5(fJualD1Model.getUNIT5());
            fJualD1HistModel.setCONVUNIT2(fJualD1Model.getCONVUNIT2());
            fJualD1HistModel.setCONVUNIT3(fJualD1Model.getCONVUNIT3());
            fJualD1HistModel.setCONVUNIT4(fJualD1Model.getCONVUNIT4());
            fJualD1HistModel.setCONVUNIT5(fJualD1Model.getCONVUNIT5());
            fJualD1HistModel.setSELLPRICE1(fJualD1Model.getSELLPRICE1());
            fJualD1HistModel.setSELLPRICE2(fJualD1Model.getSELLPRICE2());
            fJualD1HistModel.setSELLPRICE3(fJualD1Model.getSELLPRICE3());
            fJualD1HistModel.setSELLPRICE4(fJualD1Model.getSELLPRICE4());
            fJualD1HistModel.setSELLPRICE5(fJualD1Model.getSELLPRICE5());
            fJualD1HistModel.setUOM(fJualD1Model.getUOM());
            fJualD1HistModel.setXQTY(fJualD1Model.getXQTY());
            fJualD1HistModel.setQTY(fJualD1Model.getQTY());
            fJualD1HistModel.setXQTYS(fJualD1Model.getXQTYS());
            fJualD1HistModel.setQTYS(fJualD1Model.getQTYS());
            fJualD1HistModel.setAMOUNT(fJualD1Model.getAMOUNT());
            fJualD1HistModel.setNOBRS(fJualD1Model.getNOBRS());
            fJualD1HistModel.setPRODISCPC(fJualD1Model.getPRODISCPC());
            fJualD1HistModel.setRPDISCPC(fJualD1Model.getRPDISCPC());
            fJualD1HistModel.setPRODISCPCKK(fJualD1Model.getPRODISCPCKK());
            fJualD1HistModel.setRPDISCPCKK(fJualD1Model.getRPDISCPCKK());
            fJualD1HistModel.setBRUTAMOUNT(fJualD1Model.getBRUTAMOUNT());
            fJualD1HistModel.setPRODISC1(fJualD1Model.getPRODISC1());
            fJualD1HistModel.setRPDISC1(fJualD1Model.getRPDISC1());
            fJualD1HistModel.setPRODISC1KK(fJualD1Model.getPRODISC1KK());
            fJualD1HistModel.setRPDISC1KK(fJualD1Model.getRPDISC1KK());
            fJualD1HistModel.setPRODISC2(fJualD1Model.getPRODISC2());
            fJualD1HistModel.setRPDISC2(fJualD1Model.getRPDISC2());
            fJualD1HistModel.setPRODISC2KK(fJualD1Model.getPRODISC2KK());
            fJualD1HistModel.setRPDISC2KK(fJualD1Model.getRPDISC2KK());
            fJualD1HistModel.setRO(fJualD1Model.getRO());
            fJualD1HistModel.setPPN(fJualD1Model.getPPN());
            fJualD1HistModel.setPPNDP(fJualD1Model.getPPNDP());
            fJualD1HistModel.setSPPN(fJualD1Model.getSPPN());
            fJualD1HistModel.setSPPNDP(fJualD1Model.getSPPNDP());
            fJualD1HistModel.setSDISC(fJualD1Model.getSDISC());
            fJualD1HistModel.setSPCP(fJualD1Model.getSPCP());
            fJualD1HistModel.setPRODISC3(fJualD1Model.getPRODISC3());
            fJualD1HistModel.setRPDISC3(fJualD1Model.getRPDISC3());
            fJualD1HistModel.setPRODISC3KK(fJualD1Model.getPRODISC3KK());
            fJualD1HistModel.setRPDISC3KK(fJualD1Model.getRPDISC3KK());
            fJualD1HistModel.setPRODISC4(fJualD1Model.getPRODISC4());
            fJualD1HistModel.setRPDISC4(fJualD1Model.getRPDISC4());
            fJualD1HistModel.setPRODISC4KK(fJualD1Model.getPRODISC4KK());
            fJualD1HistModel.setRPDISC4KK(fJualD1Model.getRPDISC4KK());
            fJualD1HistModel.setPRODISC5(fJualD1Model.getPRODISC5());
            fJualD1HistModel.setRPDISC5(fJualD1Model.getRPDISC5());
            fJualD1HistModel.setPRODISC5KK(fJualD1Model.getPRODISC5KK());
            fJualD1HistModel.setRPDISC5KK(fJualD1Model.getRPDISC5KK());
            fJualD1HistModel.setPRODISC6(fJualD1Model.getPRODISC6());
            fJualD1HistModel.setRPDISC6(fJualD1Model.getRPDISC6());
            fJualD1HistModel.setPRODISC6KK(fJualD1Model.getPRODISC6KK());
            fJualD1HistModel.setRPDISC6KK(fJualD1Model.getRPDISC6KK());
            fJualD1HistModel.setPRODISC7(fJualD1Model.getPRODISC7());
            fJualD1HistModel.setRPDISC7(fJualD1Model.getRPDISC7());
            fJualD1HistModel.setPRODISC7KK(fJualD1Model.getPRODISC7KK());
            fJualD1HistModel.setRPDISC7KK(fJualD1Model.getRPDISC7KK());
            fJualD1HistModel.setPRODISC8(fJualD1Model.getPRODISC8());
            fJualD1HistModel.setRPDISC8(fJualD1Model.getRPDISC8());
            fJualD1HistModel.setPRODISC8KK(fJualD1Model.getPRODISC8KK());
            fJualD1HistModel.setRPDISC8KK(fJualD1Model.getRPDISC8KK());
            fJualD1HistModel.setPRODISC9(fJualD1Model.getPRODISC9());
            fJualD1HistModel.setRPDISC9(fJualD1Model.getRPDISC9());
            fJualD1HistModel.setPRODISC9KK(fJualD1Model.getPRODISC9KK());
            fJualD1HistModel.setRPDISC9KK(fJualD1Model.getRPDISC9KK());
            fJualD1HistModel.setPRODISC10(fJualD1Model.getPRODISC10());
            fJualD1HistModel.setRPDISC10(fJualD1Model.getRPDISC10());
            fJualD1HistModel.setPRODISC10KK(fJualD1Model.getPRODISC10KK());
            fJualD1HistModel.setRPDISC10KK(fJualD1Model.getRPDISC10KK());
            fJualD1HistModel.setSEQPCODE(fJualD1Model.getSEQPCODE());
            fJualD1HistModel.setREMARK(fJualD1Model.getREMARK());
            fJualD1HistModel.setFLAG_HARGA(fJualD1Model.getFLAG_HARGA());
            fJualD1HistModel.setGHARGA(fJualD1Model.getGHARGA());
            fJualD1HistModel.setPRICEDATE(fJualD1Model.getPRICEDATE());
            fJualD1HistModel.setPRODISC11(fJualD1Model.getPRODISC11());
            fJualD1HistModel.setRPDISC11(fJualD1Model.getRPDISC11());
            fJualD1HistModel.setPRODISC11KK(fJualD1Model.getPRODISC11KK());
            fJualD1HistModel.setRPDISC11KK(fJualD1Model.getRPDISC11KK());
            fJualD1HistModel.setPRODISC12(fJualD1Model.getPRODISC12());
            fJualD1HistModel.setRPDISC12(fJualD1Model.getRPDISC12());
            fJualD1HistModel.setPRODISC12KK(fJualD1Model.getPRODISC12KK());
            fJualD1HistModel.setRPDISC12KK(fJualD1Model.getRPDISC12KK());
            fJualD1HistModel.setFLAG_PROMO(fJualD1Model.getFLAG_PROMO());
            fJualD1HistModel.setKODE_PROMO(fJualD1Model.getKODE_PROMO());
            fJualD1HistModel.setPROMOTPERCENT(fJualD1Model.getPROMOTPERCENT());
            fJualD1HistModel.setPROMOTVALUE(fJualD1Model.getPROMOTVALUE());
            fJualD1HistModel.setSEQPCODEPROMO(fJualD1Model.getSEQPCODEPROMO());
            fJualD1HistModel.setPCODEUCI(fJualD1Model.getPCODEUCI());
            fJualD1HistModel.setDISC_REBATE(fJualD1Model.getDISC_REBATE());
            fJualD1HistModel.setMST_CODEDISC(fJualD1Model.getMST_CODEDISC());
            fJualD1HistModel.setMST_PRODISC(fJualD1Model.getMST_PRODISC());
            fJualD1HistModel.setMST_RPDISC(fJualD1Model.getMST_RPDISC());
            fJualD1HistModel.setFLAG_CUST_DISC(fJualD1Model.getFLAG_CUST_DISC());
            fJualD1HistModel.setTYPE_CUST_DISC(fJualD1Model.getTYPE_CUST_DISC());
            fJualD1HistModel.setCUST_PRODISC(fJualD1Model.getCUST_PRODISC());
            fJualD1HistModel.setCUST_RPDISC(fJualD1Model.getCUST_RPDISC());
            fJualD1HistModel.setCUSTNO(fJualD1Model.getCUSTNO());
            fJualD1HistModel.setFLAG_MSL(fJualD1Model.getFLAG_MSL());
            fJualD1HistModel.setFLAG_NPD(fJualD1Model.getFLAG_NPD());
            fJualD1HistModel.setFLAG_MSS(fJualD1Model.getFLAG_MSS());
            fJualD1HistModel.setSLSNO_ORIGIN(fJualD1Model.getSLSNO_ORIGIN());
            fJualD1HistModel.setBID_ORIGIN(fJualD1Model.getBID_ORIGIN());
            fJualD1HistModel.setCUSTNO_ORIGIN(fJualD1Model.getCUSTNO_ORIGIN());
            fJualD1HistModel.setFLAG_MSS_OUTLET(fJualD1Model.getFLAG_MSS_OUTLET());
            fJualD1HistModel.setUNITMAIN(fJualD1Model.getUNITMAIN());
            fJualD1HistModel.setQTY_MAIN(fJualD1Model.getQTY_MAIN());
            fJualD1HistModel.setQTY_MAIN_1(fJualD1Model.getQTY_MAIN_1());
            fJualD1HistModel.setQTY_MAIN_2(fJualD1Model.getQTY_MAIN_2());
            fJualD1HistModel.setQTY_MAIN_3(fJualD1Model.getQTY_MAIN_3());
            fJualD1HistModel.setQTY_MAIN_4(fJualD1Model.getQTY_MAIN_4());
            fJualD1HistModel.setQTY_MAIN_5(fJualD1Model.getQTY_MAIN_5());
            fJualD1HistModel.setFLAG_GIFT(fJualD1Model.getFLAG_GIFT());
            fJualD1HistModel.setFLAG_SAMPLE(fJualD1Model.getFLAG_SAMPLE());
            fJualD1HistModel.setFLAG_PPN(fJualD1Model.getFLAG_PPN());
            fJualD1HistModel.setPRM_FLAG_BUNDLING(fJualD1Model.getPRM_FLAG_BUNDLING());
            fJualD1HistModel.setFLAG_CONS(fJualD1Model.getFLAG_CONS());
            fJualD1HistModel.setFLAG_MINMAX(fJualD1Model.getFLAG_MINMAX());

            new FJualD1HistDAOImpl(context).insert(fJualD1HistModel);
        }
    }

    /**
     * Runs createFjualHHist on an AsyncTask background thread. Parameters are ignored and null is
     * returned. It holds the context and the header reference given at construction, so changes
     * made to that model before the background run starts are what gets copied.
     */
    public static class OnCreateFjualHHist extends AsyncTask<String, Void, String> {
        private Context context;
        private FJualHModel fJualHModel;

        public OnCreateFjualHHist(Context context, FJualHModel fJualHModel){
            this.context = context;
            this.fJualHModel = fJualHModel;
        }

        /**
         * Only delegates to the base class and does no setup of its own.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            // The history insert is the task's whole work. Nothing is reported back to the caller.
            createFjualHHist(context, fJualHModel);

            return null;
        }

        /**
         * Only delegates to the base class. No result or error reaches the UI.
         */
        @Override
        protected void onPostExecute(String string) {
            super.onPostExecute(string);
        }
    }

    /**
     * Runs createFjualD1Hist for the given list on a background thread. Like the header task, it
     * keeps references to the context and the list, so lines changed before the run starts are
     * copied as they are then.
     */
    public static class OnCreateFjualD1Hist extends AsyncTask<String, Void, String> {
        private Context context;
        private ArrayList<FJualD1Model> fJualD1Models;

        public OnCreateFjualD1Hist(Context context, ArrayList<FJualD1Model> fJualD1Models){
            this.context = context;
            this.fJualD1Models = fJualD1Models;
        }

        /**
         * Only delegates to the base class and does no setup of its own.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            // Inserts one history row per line in the list held since construction.
            createFjualD1Hist(context, fJualD1Models);

            return null;
        }

        /**
         * Only delegates to the base class. Completion is not signalled to any caller.
         */
        @Override
        protected void onPostExecute(String string) {
            super.onPostExecute(string);
        }
    }
}
