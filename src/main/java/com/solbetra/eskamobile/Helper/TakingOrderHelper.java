package com.solbetra.eskamobile.Helper;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.solbetra.eskamobile.Activity.Transaction.TakingOrder.TakingOrderCheckoutActivity;
import com.solbetra.eskamobile.Activity.Transaction.TakingOrder.TakingOrderInputAttributeActivity;
import com.solbetra.eskamobile.Activity.Transaction.TakingOrder.TakingOrderOOSCheckoutActivity;
import com.solbetra.eskamobile.Activity.Transaction.TakingOrder.TakingOrderProductSeasonalCheckoutActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FBODAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCostAdditionalDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCustcardDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMssProductDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderD1SuggestDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderFreightDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderHSuggestDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPckdiscDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPiutangDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPriceDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPriceHistFeedDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPriceHistFoodDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FTopByPrlinDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FTopDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MComodityDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.Price2RpDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptProdSeasonRDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaFOrderDiscBDAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaFOrderDiscDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaFOrderDiscHDAOImpl;
import com.solbetra.eskamobile.Enum.DiscountTypeEnum;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Model.FCustcardModel;
import com.solbetra.eskamobile.Model.FCustmstModel;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.FOrderD1Model;
import com.solbetra.eskamobile.Model.FOrderD1SuggestModel;
import com.solbetra.eskamobile.Model.FOrderHModel;
import com.solbetra.eskamobile.Model.FOrderHSuggestModel;
import com.solbetra.eskamobile.Model.FPckdiscModel;
import com.solbetra.eskamobile.Model.FPriceModel;
import com.solbetra.eskamobile.Model.FTopByPrlinModel;
import com.solbetra.eskamobile.Model.Price2RpProductModel;
import com.solbetra.eskamobile.Model.RptProdSeasonRModel;
import com.solbetra.eskamobile.Model.RptVisitAnHModel;
import com.solbetra.eskamobile.Model.SfaFOrderDiscDModel;
import com.solbetra.eskamobile.Object.DiscountResultObject;
import com.solbetra.eskamobile.Object.SuggestionProdListObject;
import com.solbetra.eskamobile.Object.TakingOrderProdListObject;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.CoordinateHelper;
import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.ocarinalibrary.helper.DoubleHelper;
import me.pete.ocarinalibrary.helper.IntegerHelper;
import me.pete.ocarinalibrary.helper.NumberHelper;
import me.pete.ocarinalibrary.listener.OnGetCoordinateListener;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

/**
 * Every member except deleteOrder is static. deleteOrder is an instance method because
 * OnDeleteOrderTask is a non-static inner class, and creating one needs an enclosing
 * TakingOrderHelper instance.
 */
public class TakingOrderHelper {

    /**
     * Rebuilds the suggestion tables for one customer. It first clears the existing suggestion
     * header and detail rows for the customer number, then inserts one detail row per suggested
     * product. A header is written only when the list had at least one product. regCode, areaCode,
     * spvCode and custCode are used only to read the list; every written row is keyed by
     * custmstModel's CUSTNO together with the salesman number and transaction date from App's
     * parameters.
     */
    public static void onCreateSuggestionReport(Context context, FCustmstModel custmstModel, String regCode, String areaCode, String spvCode, String custCode) {
        // Marker stored in the KIRIM column of the suggestion header. build stores "B" in the
        // same-named column of the customer card.
        final String KIRIM = "A";

        // This list drives both the detail loop and the decision to write a header, so an empty
        // result leaves the customer with no suggestion rows at all once the deletes below have
        // run.
        ArrayList<SuggestionProdListObject> dataList = new FMasterDAOImpl(context).readOrderSuggestionProductList(custmstModel, regCode, areaCode, spvCode, custCode);

        FOrderHSuggestDAOImpl orderHSuggestDAO = new FOrderHSuggestDAOImpl(context);
        FOrderD1SuggestDAOImpl orderD1SuggestDAO = new FOrderD1SuggestDAOImpl(context);
        FMasterDAOImpl masterDAO = new FMasterDAOImpl(context);
        FPriceDAOImpl fPriceDAO = new FPriceDAOImpl(context);

        // The deletes take only the customer number and run before any insert. Running the report
        // again therefore replaces that customer's suggestion rows instead of adding to them.
        orderHSuggestDAO.delete(custmstModel.getCUSTNO());
        orderD1SuggestDAO.delete(custmstModel.getCUSTNO());

        for (SuggestionProdListObject item : dataList) {
            // The master row supplies the five unit names, the PPN rate and PCODEUCI for the
            // detail row. The price row is looked up by the global price group from App's
            // parameters, the customer's own price group and the product code.
            FMasterModel mMasterModel = masterDAO.read(item.getPCODE());
            // The five SELPRICE values copied below come straight from this price row; there is no
            // fallback to master prices here, unlike insertProduct.
            FPriceModel ifc_FormulaHargaModel = fPriceDAO.read(App.getfParamModel().getGHARGA(), custmstModel.getGHARGA(), item.getPCODE());

            FOrderD1SuggestModel fOrderD1SuggestModel = new FOrderD1SuggestModel();
            fOrderD1SuggestModel.setORDERDATE(App.getfParamModel().getTRANSDATE());
            fOrderD1SuggestModel.setSLSNO(App.getfParamModel().getSLSNO());
            fOrderD1SuggestModel.setCUSTNO(custmstModel.getCUSTNO());
            fOrderD1SuggestModel.setPCODE(item.getPCODE());
            fOrderD1SuggestModel.setUNIT1(mMasterModel.getUNIT1());
            fOrderD1SuggestModel.setUNIT2(mMasterModel.getUNIT2());
            fOrderD1SuggestModel.setUNIT3(mMasterModel.getUNIT3());
            fOrderD1SuggestModel.setUNIT4(mMasterModel.getUNIT4());
            fOrderD1SuggestModel.setUNIT5(mMasterModel.getUNIT5());
            fOrderD1SuggestModel.setSELLPRICE1(ifc_FormulaHargaModel.getSELPRICE1());
            fOrderD1SuggestModel.setSELLPRICE2(ifc_FormulaHargaModel.getSELPRICE2());
            fOrderD1SuggestModel.setSELLPRICE3(ifc_FormulaHargaModel.getSELPRICE3());
            fOrderD1SuggestModel.setSELLPRICE4(ifc_FormulaHargaModel.getSELPRICE4());
            fOrderD1SuggestModel.setSELLPRICE5(ifc_FormulaHargaModel.getSELPRICE5());
            // The suggested quantity is first converted to the five-unit XQty form against this
            // product's master row, then priced across the five price levels by
            // PriceHelper.countPrice, which also receives the customer and master rows.
            double brutAmount = PriceHelper.countPrice(
                    QtyHelper.convertQtyToXQty5(item.getQTY_SUGGEST(), mMasterModel),
                    fOrderD1SuggestModel.getSELLPRICE1(),
                    fOrderD1SuggestModel.getSELLPRICE2(),
                    fOrderD1SuggestModel.getSELLPRICE3(),
                    fOrderD1SuggestModel.getSELLPRICE4(),
                    fOrderD1SuggestModel.getSELLPRICE5(),
                    custmstModel,
                    mMasterModel);
            double ppn = mMasterModel.getPPN();
            // The stored amount adds PPN to the gross, using PPN divided by 10000 as the rate.
            // Example: ppn 1100 gives a rate of 0.11, so a gross of 50000 is stored as 50000 +
            // 5500 = 55500.
            fOrderD1SuggestModel.setAMOUNT(brutAmount + (ppn / 10000) * brutAmount);
            fOrderD1SuggestModel.setPCODEUCI(mMasterModel.getPCODEUCI());

            //TAMBAHAN UNTUK MSL,MSS,NPD
            fOrderD1SuggestModel.setFLAG_MSL(item.getFLAGMSL());
            fOrderD1SuggestModel.setFLAG_MSS(item.getFLAGMSS());
            fOrderD1SuggestModel.setFLAG_NPD(item.getFLAGNEW());
            fOrderD1SuggestModel.setQTY_STOCK(item.getQTY_STOCK());
            fOrderD1SuggestModel.setQTY_BUY(item.getQTY_BUY());
            fOrderD1SuggestModel.setQTY_SUGGEST(item.getQTY_SUGGEST());
            fOrderD1SuggestModel.setTARGET_NPD(item.getTARGETNPD());
            fOrderD1SuggestModel.setTARGET_MSL(item.getTARGETMSL());
            fOrderD1SuggestModel.setTARGET_MSS(item.getTARGETMSS());
            fOrderD1SuggestModel.setFLAG_MSS_OUTLET(item.getFLAG_MSS_OUTLET());
            orderD1SuggestDAO.insert(fOrderD1SuggestModel);
        }

        // Checked after the loop, so a header exists only when at least one detail row was just
        // inserted.
        if (!dataList.isEmpty()) {
            FOrderHSuggestModel fOrderHSuggestModel = new FOrderHSuggestModel();
            fOrderHSuggestModel.setSLSNO(App.getfParamModel().getSLSNO());
            fOrderHSuggestModel.setORDERDATE(App.getfParamModel().getTRANSDATE());
            fOrderHSuggestModel.setCUSTNO(custmstModel.getCUSTNO());
            // The subtotal is read from the detail table after every insert above, so it sums the
            // freshly written rows for this customer instead of being accumulated in the loop.
            fOrderHSuggestModel.setSUBTOTALR(orderD1SuggestDAO.readTotalAmount(custmstModel.getCUSTNO()));
            // FLAGCUST values "1", "4" and "7" mark the row with FLAG_NOO "Y"; any other value
            // gives "N". build applies the same three-value rule to the customer card and the
            // order header.
            if (custmstModel.getFLAGCUST().contentEquals("1") ||
                custmstModel.getFLAGCUST().contentEquals("4") ||
                custmstModel.getFLAGCUST().contentEquals("7")) {
                fOrderHSuggestModel.setFLAG_NOO("Y");
            } else {
                fOrderHSuggestModel.setFLAG_NOO("N");
            }
            fOrderHSuggestModel.setKIRIM(KIRIM);
            orderHSuggestDAO.insert(fOrderHSuggestModel);
        }
    }

    /**
     * Entry point for opening a new order. When the mobile config enables either isToDiscAPI or
     * isToAttribute, control passes to the attribute input screen with only the oos flag; topCode
     * and orderType are not handed on there. Otherwise a blocking progress dialog is shown and the
     * license check starts with empty slsnoT and prlinCode.
     */
    public static void create(final Context context, final boolean isOOS, final String topCode, final String orderType) {
        if (new MobileConfigDAOImpl(context).isToDiscAPI() ||
                new MobileConfigDAOImpl(context).isToAttribute()) {
            // Only "oos" is put on the intent, so the attribute screen must obtain any term and
            // order type itself before it continues the flow.
            Intent toAttribute = new Intent(context, TakingOrderInputAttributeActivity.class);
            toAttribute.putExtra("oos", isOOS);
            context.startActivity(toAttribute);
        } else {
            // The dialog cannot be cancelled, so the user stays on this screen while the card and
            // header are written. onValidateLicense or build dismisses it later.
            final ProgressDialog progressBar = new ProgressDialog(context);
            progressBar.setCancelable(false);
            progressBar.setTitle("Loading");
            progressBar.setMessage("Creating Order.");
            progressBar.show();
            // slsnoT and prlinCode are empty on this path, so the header's SLSNO_T and PRLIN are
            // stored empty.
            onValidateLicense(context, progressBar, isOOS, topCode, orderType, "", "");
        }
    }

    /**
     * Checks the customer's three license expiry dates before building the order. When all three
     * are empty strings the check is skipped and build runs at once. Otherwise the day difference
     * from the transaction date to each expiry is computed. A negative value for any of them
     * produces a warning dialog, where Yes still builds the order and No creates nothing. The
     * method is public, so a caller other than create can pass its own slsnoT and prlinCode.
     */
    public static void onValidateLicense(final Context context, final ProgressDialog progressBar, final boolean oos, final String topCode, final String orderType, final String slsnoT, final String prlinCode) {
        if (App.getfCustmstModel().getSIUP_EXP().contentEquals("") &&
                App.getfCustmstModel().getSIPA_EXP().contentEquals("") &&
                App.getfCustmstModel().getSIKA_EXP().contentEquals("")) {
            build(context, progressBar, oos, topCode, orderType, slsnoT, prlinCode);
        } else {
            // Each difference is cast to int and compared below with zero; a negative value is
            // what this method treats as an expired license.
            int SIKA = (int) DateTimeHelper.differenceInDay(App.getfParamModel().getTRANSDATE(), App.getfCustmstModel().getSIKA_EXP());
            int SIPA = (int) DateTimeHelper.differenceInDay(App.getfParamModel().getTRANSDATE(), App.getfCustmstModel().getSIPA_EXP());
            int SIUP = (int) DateTimeHelper.differenceInDay(App.getfParamModel().getTRANSDATE(), App.getfCustmstModel().getSIUP_EXP());
            if (SIKA < 0 || SIPA < 0 || SIUP < 0) {
                // Builds the list of expired names, joined by "AND ". Example: SIKA and SIUP
                // negative, SIPA not: "SIKA " is added first, SIPA is skipped, then the text is
                // non-empty so "AND " is added before "SIUP ", giving "SIKA AND SIUP ", and the
                // dialog reads "This SIKA AND SIUP is expired...".
                String EXPIRED = "";
                if (SIKA < 0) {
                    EXPIRED += "SIKA ";
                }
                if (SIPA < 0) {
                    EXPIRED += (!EXPIRED.contentEquals("")) ? "AND " : "";
                    EXPIRED += "SIPA ";
                }
                if (SIUP < 0) {
                    EXPIRED += (!EXPIRED.contentEquals("")) ? "AND " : "";
                    EXPIRED += "SIUP ";
                }

                // The progress dialog is closed before the question is shown, because the flow now
                // waits on the user instead of working.
                if (progressBar != null) progressBar.dismiss();
                // The dialog cannot be cancelled, so the user must answer Yes or No. The negative
                // callback does nothing, so No writes no card and no header.
                new MaterialDialog.Builder(context)
                        .cancelable(false)
                        .title("Warning")
                        .content("This " + EXPIRED + "is expired. Do you want create order for this customer?")
                        .positiveText("Yes")
                        .negativeText("No")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // Yes continues exactly as an unexpired customer would, passing
                                // the same progressBar that was already dismissed above.
                                build(context, progressBar, oos, topCode, orderType, slsnoT, prlinCode);
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {

                            }
                        })
                        .show();
            } else {
                // Reached when every license date is set but none is before the transaction date.
                build(context, progressBar, oos, topCode, orderType, slsnoT, prlinCode);
            }
        }
    }

    /**
     * Writes the order in two stages that share one document number. First the customer-card row
     * is inserted synchronously. Only if that succeeds does the method ask App for a location, and
     * inside that callback it writes the order header, stores it in App and opens the next screen.
     * The progress dialog is dismissed on each completed branch.
     */
    private static void build(final Context context, final ProgressDialog progressBar, final boolean oos, final String topCode, final String orderType, final String slsnoT, final String prlinCode) {
        //Read Docno
        final String docno = ParameterHelper.readDocno(context, App.getFlagRoute());

        //INSERT FCUSTCARD
        final FCustcardModel fCustcardModel = new FCustcardModel();
        fCustcardModel.setDOCNO(docno);
        fCustcardModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
        // The card date is the transaction date from App's parameters, while the header below uses
        // the device's current date for ORDERDATE. The two can differ when the parameter date is
        // not today.
        fCustcardModel.setCDATE(App.getfParamModel().getTRANSDATE());
        fCustcardModel.setTIMEIN(DateTimeHelper.getTimeNow());
        fCustcardModel.setSTATUSSLM("");
        fCustcardModel.setSTATUS("M");
        fCustcardModel.setFLAG("1");
        if (App.getfCustmstModel().getFLAGCUST().contentEquals("1") ||
                App.getfCustmstModel().getFLAGCUST().contentEquals("4") ||
                App.getfCustmstModel().getFLAGCUST().contentEquals("7")) {
            fCustcardModel.setFLAG_NOO("Y");
        } else {
            fCustcardModel.setFLAG_NOO("N");
        }
        // KIRIM "B" and FLAG_TRX "T" are fixed for every card written by this method.
        fCustcardModel.setKIRIM("B");
        fCustcardModel.setFLAG_TRX("T");
        FCustcardDAOImpl fCustcardDAO = new FCustcardDAOImpl(context);

        // The location request and everything after it happen only when the card insert returns
        // true; on false, only the dialog is closed.
        if (fCustcardDAO.insert(fCustcardModel)) {
            // Header creation waits for this callback because LA and LG come from the returned
            // coordinate. Until it fires, App still holds the previous card and header.
            App.getCoordinate(new OnGetCoordinateListener() {
                @Override
                public void onLocation(CoordinateHelper.Coordinate coordinate) {
                    // App's card is replaced only once a location has arrived, not immediately
                    // after the insert above.
                    App.setfCustcardModel(fCustcardModel);

                    //INSERT FORDERH
                    FOrderHModel fOrderHModel = new FOrderHModel();
                    fOrderHModel.setORDERNO(docno);
                    fOrderHModel.setSLSNO(App.getfParamModel().getSLSNO());
                    // ORDERDATE is today's device date, not the parameter transaction date used
                    // for the card's CDATE.
                    fOrderHModel.setORDERDATE(DateTimeHelper.getDateNow());
                    fOrderHModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
                    fOrderHModel.setTRANSTYPE(App.getfParamModel().getSLSTP());
                    fOrderHModel.setFLAGTOPPINGUP("N");
                    fOrderHModel.setMST_CODEDISC(App.getDiscCode());
                    // The header's TIMEIN is a full date-time, while the card's TIMEIN above holds
                    // only the time of day.
                    fOrderHModel.setTIMEIN(DateTimeHelper.getDateTimeNow());
                    // Coordinates are stored as text through Double.toString, for example latitude
                    // -6.2 becomes "-6.2".
                    fOrderHModel.setLA(Double.toString(coordinate.getLatitude()));
                    fOrderHModel.setLG(Double.toString(coordinate.getLongitude()));
                    fOrderHModel.setCTERM(topCode);
                    fOrderHModel.setORDER_TYPE(orderType);
                    // Empty when the order comes from create; the PLU report rows that
                    // insertProduct writes copy this PRLIN from the App header.
                    fOrderHModel.setPRLIN(prlinCode);
                    fOrderHModel.setFLAG_ESKASHOP("N");

                    //TAMBAHAN MOBILITY
                    fOrderHModel.setSLSNO_ORIGIN(App.getfCustmstModel().getSLSNO_ORIGIN());
                    fOrderHModel.setCUSTNO_ORIGIN(App.getfCustmstModel().getCUSTNO_ORIGIN());
                    fOrderHModel.setBID_ORIGIN(App.getfCustmstModel().getBID_ORIGIN());

                    if (App.getfCustmstModel().getFLAGCUST().contentEquals("1") ||
                        App.getfCustmstModel().getFLAGCUST().contentEquals("4") ||
                        App.getfCustmstModel().getFLAGCUST().contentEquals("7")) {
                        fOrderHModel.setFLAG_NOO("Y");
                    } else {
                        fOrderHModel.setFLAG_NOO("N");
                    }

                    // SLSNO_T is stored as given; create passes an empty string.
                    fOrderHModel.setSLSNO_T(slsnoT);
                    if (oos) {
                        fOrderHModel.setFLAG_OOS("Y");
                    } else {
                        fOrderHModel.setFLAG_OOS("N");
                    }

                    fOrderHModel.setFLAG_REASSIGN("N");
                    // The header records whether price editing was enabled when the order was
                    // opened. The second insertProduct overload reads the same config flag each
                    // time it saves a line to decide whether to use the entered prices.
                    if (new MobileConfigDAOImpl(context).isEditPriceTO()) {
                        fOrderHModel.setFLAG_EDIT_PRICE("Y");
                    } else {
                        fOrderHModel.setFLAG_EDIT_PRICE("N");
                    }

                    FOrderHDAOImpl fOrderHDAO = new FOrderHDAOImpl(context);
                    // When the header insert fails, only the dialog is closed; App's header stays
                    // as it was and no screen opens.
                    if (fOrderHDAO.insert(fOrderHModel)) {
                        // Set before any screen starts, because the seasonal query below and every
                        // later insertProduct call read the order number from App's header.
                        App.setfOrderHModel(fOrderHModel);

                        if (progressBar != null) {
                            progressBar.dismiss();
                        }

                        // Out-of-stock orders go straight to their own checkout screen. Other
                        // orders go to the seasonal product screen when the seasonal list for this
                        // order is non-empty, and otherwise to the standard checkout with view
                        // mode "edit" and menu code "M4".
                        if (oos) {
                            context.startActivity(new Intent(context, TakingOrderOOSCheckoutActivity.class));
                        } else {
                            MComodityDAOImpl mComodityDAO = new MComodityDAOImpl(context);
                            // Product codes returned for the customer by the commodity DAO are
                            // passed into the seasonal list query below.
                            ArrayList<String> productSeasonalListPCODE = mComodityDAO.getPcode(App.getfCustmstModel());
                            FMasterDAOImpl masterDAO = new FMasterDAOImpl(context);
                            // Only the size of the result is used. The query depends on the App
                            // header set just above, because it passes that header's ORDERNO
                            // together with the NPD, MSL, MSS and CP id lists held by App's
                            // product status helper.
                            if (masterDAO.readTakingOrderCreateProductSeasonalList(App.getfCustmstModel(), App.getfOrderHModel().getORDERNO(), App.getfParamModel().getGHARGA(), App.getProductStatusHelper().getNpdIdListToBreakdown(), App.getProductStatusHelper().getMslIdListToBreakdown(), App.getProductStatusHelper().getMssIdListToBreakdown(), App.getProductStatusHelper().getCpIdListToBreakdown(), productSeasonalListPCODE).size() > 0) {
                                context.startActivity(new Intent(context, TakingOrderProductSeasonalCheckoutActivity.class));
                            } else {
                                // The view mode and menu code are set in App before the checkout
                                // activity starts, which lets that screen read them.
                                App.setToview("edit");
                                App.setMenuCode("M4");
                                context.startActivity(new Intent(context, TakingOrderCheckoutActivity.class));
                            }
                        }

                        // The create-order flag in App is cleared only after a successful header
                        // insert; the failure branches below leave it unchanged.
                        App.setOnCreateOrder(false);
                    } else {
                        // Header insert failed: only the dialog is closed, and no screen is
                        // opened.
                        if (progressBar != null) {
                            progressBar.dismiss();
                        }
                    }
                }
            });
        } else {
            // Card insert failed: the location is never requested and no header is written.
            if (progressBar != null) {
                progressBar.dismiss();
            }
        }
    }

    /**
     * Builds and saves one order line for the order held in App. It fills identity fields, chooses
     * prices, computes BRUTAMOUNT, starts AMOUNT from it, subtracts the customer discount, the
     * chained package-discount levels and then the master discount, sets the term of payment and
     * flags, optionally writes a PLU report row, and finally inserts or updates the line.
     * custDiscPct is a percentage when discountType is PERCENT and a fixed amount when it is
     * AMOUNT. This overload always looks prices up, unlike the fifteen-argument one.
     */
    public static void insertProduct(Context context, TakingOrderProdListObject TakingOrderProdListObject, boolean isCustDisc, DiscountTypeEnum discountType, double custDiscPct, String codeDisc, double mstDiscPct, double mstDiscRp, int seqpcodePromo, boolean isPromo, boolean isToast, boolean isBonusExp, boolean isMinMax) {
        FOrderD1Model fOrderD1Model = new FOrderD1Model();
        FPckdiscModel fPckdiscModel = new FPckdiscModel();
        // The master row provides the tax rates, unit names and conversions, the fallback prices,
        // PCODEUCI, PTOP and PRLIN used throughout this method.
        FMasterModel mMasterModel = new FMasterDAOImpl(context).read(TakingOrderProdListObject.getPCODE());
        FPckdiscDAOImpl fPckdiscDAO = new FPckdiscDAOImpl(context);
        fOrderD1Model.setORDERNO(App.getfOrderHModel().getORDERNO());
        fOrderD1Model.setPCODE(TakingOrderProdListObject.getPCODE());
        fOrderD1Model.setSLSNO(App.getfParamModel().getSLSNO());
        fOrderD1Model.setCUSTNO(App.getfCustmstModel().getCUSTNO());

        //TAMBAHAN MOBILITY
        fOrderD1Model.setCUSTNO_ORIGIN(App.getfCustmstModel().getCUSTNO_ORIGIN());
        fOrderD1Model.setSLSNO_ORIGIN(App.getfCustmstModel().getSLSNO_ORIGIN());
        fOrderD1Model.setBID_ORIGIN(App.getfCustmstModel().getBID_ORIGIN());

        // A customer whose FLAG_PKP is "N" gets SPPN 0, so onUpdateTax later computes a PPN of 0
        // for this line.
        if (App.getfCustmstModel().getFLAG_PKP().contentEquals("N")) {
            fOrderD1Model.setSPPN(0);
        } else {
            fOrderD1Model.setSPPN(mMasterModel.getPPN());
        }
        fOrderD1Model.setSPPNDP(mMasterModel.getPPNDP());
        // QTY is derived from the entered XQTY text against the master row's units. With the XQty
        // converter on, XQTY is regenerated from QTY so it is stored in the converter's form;
        // otherwise the text is kept exactly as entered.
        fOrderD1Model.setQTY(QtyHelper.convertStringToQty5(TakingOrderProdListObject.getXQTY(), mMasterModel));
        if (App.isUsingXQtyConverter()) {
            fOrderD1Model.setXQTY(QtyHelper.convertQtyToXQty5(fOrderD1Model.getQTY(), mMasterModel));
        } else {
            fOrderD1Model.setXQTY(TakingOrderProdListObject.getXQTY());
        }
        fOrderD1Model.setREMARK("");
        fOrderD1Model.setFLAG_HARGA("N");
        // The price table row for the global and customer price groups is read up front, because
        // it is the first fallback used below when no special price applies.
        FPriceDAOImpl fPriceDAO = new FPriceDAOImpl(context);
        FPriceModel fPriceModel = new FPriceModel();
        fPriceModel = fPriceDAO.read(App.getfParamModel().getGHARGA(), App.getfCustmstModel().getGHARGA(), TakingOrderProdListObject.getPCODE());
        // With special prices on and a release whose PRICE_ID is set, all five price levels
        // receive that product's PRICE1, GHARGA becomes the release's price id and PRICEDATE is
        // cleared.
        if (App.isUsingSpecialPrice()) {
            if (!App.getPrice2RlsModel().getPRICE_ID().contentEquals("")) {
                Price2RpProductModel price2RpProductModel = new Price2RpProductModel();
                price2RpProductModel = new Price2RpDAOImpl(context).read(App.getPrice2RlsModel().getPRICE_ID(), TakingOrderProdListObject.getPCODE());
                fOrderD1Model.setSELLPRICE1(price2RpProductModel.getPRICE1());
                fOrderD1Model.setSELLPRICE2(price2RpProductModel.getPRICE1());
                fOrderD1Model.setSELLPRICE3(price2RpProductModel.getPRICE1());
                fOrderD1Model.setSELLPRICE4(price2RpProductModel.getPRICE1());
                fOrderD1Model.setSELLPRICE5(price2RpProductModel.getPRICE1());
                fOrderD1Model.setGHARGA(price2RpProductModel.getPRICE_ID());
                fOrderD1Model.setPRICEDATE("");
            }
        }

        // This fallback runs only while all five levels are still zero: when special prices are
        // off, when the release has no PRICE_ID, or when its PRICE1 is zero. A price table row
        // with a non-empty GHARGA wins; otherwise the master prices are used with GHARGA "STD" and
        // the transaction date. Example: special PRICE1 0 falls through, and its price id in
        // GHARGA is overwritten here.
        if (fOrderD1Model.getSELLPRICE1() == 0 &&
                fOrderD1Model.getSELLPRICE2() == 0 &&
                fOrderD1Model.getSELLPRICE3() == 0 &&
                fOrderD1Model.getSELLPRICE4() == 0 &&
                fOrderD1Model.getSELLPRICE5() == 0) {
            if (!fPriceModel.getGHARGA().contentEquals("")) {
                fOrderD1Model.setSELLPRICE1(fPriceModel.getSELPRICE1());
                fOrderD1Model.setSELLPRICE2(fPriceModel.getSELPRICE2());
                fOrderD1Model.setSELLPRICE3(fPriceModel.getSELPRICE3());
                fOrderD1Model.setSELLPRICE4(fPriceModel.getSELPRICE4());
                fOrderD1Model.setSELLPRICE5(fPriceModel.getSELPRICE5());
                fOrderD1Model.setGHARGA(fPriceModel.getGHARGA());
                fOrderD1Model.setPRICEDATE(fPriceModel.getPRICEDATE());
            } else {
                fOrderD1Model.setSELLPRICE1(mMasterModel.getSELLPRICE1());
                fOrderD1Model.setSELLPRICE2(mMasterModel.getSELLPRICE2());
                fOrderD1Model.setSELLPRICE3(mMasterModel.getSELLPRICE3());
                fOrderD1Model.setSELLPRICE4(mMasterModel.getSELLPRICE4());
                fOrderD1Model.setSELLPRICE5(mMasterModel.getSELLPRICE5());
                fOrderD1Model.setGHARGA("STD");
                fOrderD1Model.setPRICEDATE(App.getfParamModel().getTRANSDATE());
            }
        }

        //PRICE
        if (App.isUsingQtyMainConverter()) {
            // With the main-quantity converter on, the gross comes from QTY_MAIN through
            // countMainPrice, and the five per-unit main quantities are stored from the array
            // returned by convertToXQtyMain at indexes 0 to 4. Otherwise the gross comes from XQTY
            // through countPrice. Both branches get the same five prices, customer and master row.
            fOrderD1Model.setUNITMAIN(IntegerHelper.parseInt(mMasterModel.getUNITMAIN()));
            fOrderD1Model.setQTY_MAIN(QtyHelper.convertToQtyMain(mMasterModel, fOrderD1Model.getXQTY()));
            fOrderD1Model.setQTY_MAIN_1(QtyHelper.convertToXQtyMain(mMasterModel, fOrderD1Model.getXQTY())[0]);
            fOrderD1Model.setQTY_MAIN_2(QtyHelper.convertToXQtyMain(mMasterModel, fOrderD1Model.getXQTY())[1]);
            fOrderD1Model.setQTY_MAIN_3(QtyHelper.convertToXQtyMain(mMasterModel, fOrderD1Model.getXQTY())[2]);
            fOrderD1Model.setQTY_MAIN_4(QtyHelper.convertToXQtyMain(mMasterModel, fOrderD1Model.getXQTY())[3]);
            fOrderD1Model.setQTY_MAIN_5(QtyHelper.convertToXQtyMain(mMasterModel, fOrderD1Model.getXQTY())[4]);
            fOrderD1Model.getQTY_MAIN_1();
            fOrderD1Model.getQTY_MAIN_2();
            fOrderD1Model.getQTY_MAIN_3();
            fOrderD1Model.getQTY_MAIN_4();
            fOrderD1Model.getQTY_MAIN_5();
            fOrderD1Model.setBRUTAMOUNT(PriceHelper.countMainPrice(
                    fOrderD1Model.getQTY_MAIN(),
                    fOrderD1Model.getSELLPRICE1(),
                    fOrderD1Model.getSELLPRICE2(),
                    fOrderD1Model.getSELLPRICE3(),
                    fOrderD1Model.getSELLPRICE4(),
                    fOrderD1Model.getSELLPRICE5(),
                    App.getfCustmstModel(),
                    mMasterModel
            ));
        } else {
            // The XQTY passed here is the value stored above, so it is either the converted form
            // or the raw entry depending on the XQty converter setting.
            fOrderD1Model.setBRUTAMOUNT(PriceHelper.countPrice(
                    fOrderD1Model.getXQTY(),
                    fOrderD1Model.getSELLPRICE1(),
                    fOrderD1Model.getSELLPRICE2(),
                    fOrderD1Model.getSELLPRICE3(),
                    fOrderD1Model.getSELLPRICE4(),
                    fOrderD1Model.getSELLPRICE5(),
                    App.getfCustmstModel(),
                    mMasterModel
            ));
        }

        //AMOUNT
        if (isPromo) {
            // A promo line starts with AMOUNT 0 unless freight-discount mode is on; in that mode
            // it carries its gross like a regular line and also goes through the package discounts
            // below. A regular line always starts from its gross.
            if (App.isUsingToDiscFreight()) {
                fOrderD1Model.setAMOUNT(fOrderD1Model.getBRUTAMOUNT());
            } else {
                fOrderD1Model.setAMOUNT(0);
            }
        } else {
            fOrderD1Model.setAMOUNT(fOrderD1Model.getBRUTAMOUNT());
        }
        // The discount fields are reset before any discount is computed. A line with no package
        // level 1 therefore keeps PRODISC1 and RPDISC1 at zero.
        fOrderD1Model.setPRODISCPC(0);
        fOrderD1Model.setRPDISCPC(0);
        fOrderD1Model.setPRODISCPCKK(0);
        fOrderD1Model.setRPDISCPCKK(0);
        fOrderD1Model.setSDISC(0);
        fOrderD1Model.setSPCP(0);
        // TRANSTYPE takes the customer's FLAYPAY value as it stands.
        fOrderD1Model.setTRANSTYPE(App.getfCustmstModel().getFLAYPAY());
        fOrderD1Model.setPRODISC1(0);
        fOrderD1Model.setRPDISC1(0);
        if (isPromo) {
            fOrderD1Model.setFLAG_PROMO("Y");
            fOrderD1Model.setKODE_PROMO(codeDisc);
        } else {
            fOrderD1Model.setFLAG_PROMO("N");
            fOrderD1Model.setKODE_PROMO("");
        }
        fOrderD1Model.setPCODEUCI(mMasterModel.getPCODEUCI());
        // The master discount fields start at zero and are filled only after the package
        // discounts, near the end of the method.
        fOrderD1Model.setMST_CODEDISC("");
        fOrderD1Model.setMST_PRODISC(0);
        fOrderD1Model.setMST_RPDISC(0);
        if (isCustDisc) {
            fOrderD1Model.setFLAG_CUST_DISC("Y");
        } else {
            fOrderD1Model.setFLAG_CUST_DISC("N");
        }
        //MASTER UNIT
        fOrderD1Model.setUNIT1(mMasterModel.getUNIT1());
        fOrderD1Model.setUNIT2(mMasterModel.getUNIT2());
        fOrderD1Model.setUNIT3(mMasterModel.getUNIT3());
        fOrderD1Model.setUNIT4(mMasterModel.getUNIT4());
        fOrderD1Model.setUNIT5(mMasterModel.getUNIT5());
        fOrderD1Model.setCONVUNIT2(mMasterModel.getCONVUNIT2());
        fOrderD1Model.setCONVUNIT3(mMasterModel.getCONVUNIT3());
        fOrderD1Model.setCONVUNIT4(mMasterModel.getCONVUNIT4());
        fOrderD1Model.setCONVUNIT5(mMasterModel.getCONVUNIT5());
        //DISCOUNT CUST
        try {
            // The customer discount is taken before the package levels, so those levels work on
            // the reduced amount. PERCENT example: AMOUNT 200000 and custDiscPct 5 give
            // CUST_RPDISC 10000 and AMOUNT 190000. AMOUNT example: custDiscPct 7500 is subtracted
            // as is, giving 192500. For any other type the customer fields are zero and AMOUNT is
            // unchanged.
            if (discountType == DiscountTypeEnum.PERCENT) {
                fOrderD1Model.setFLAG_CUST_DISC("Y");
                fOrderD1Model.setTYPE_CUST_DISC("1");
                fOrderD1Model.setCUST_PRODISC(custDiscPct);
                fOrderD1Model.setCUST_RPDISC(custDiscPct / 100 * fOrderD1Model.getAMOUNT());
                fOrderD1Model.setAMOUNT(fOrderD1Model.getAMOUNT() - fOrderD1Model.getCUST_RPDISC());
            } else if (discountType == DiscountTypeEnum.AMOUNT) {
                fOrderD1Model.setFLAG_CUST_DISC("Y");
                fOrderD1Model.setTYPE_CUST_DISC("2");
                fOrderD1Model.setCUST_PRODISC(0);
                fOrderD1Model.setCUST_RPDISC(custDiscPct);
                fOrderD1Model.setAMOUNT(fOrderD1Model.getAMOUNT() - custDiscPct);
            } else {
                fOrderD1Model.setFLAG_CUST_DISC("N");
                fOrderD1Model.setTYPE_CUST_DISC("0");
                fOrderD1Model.setCUST_PRODISC(0);
                fOrderD1Model.setCUST_RPDISC(0);
            }
        } catch (Exception e) {
        }
        // QTYS is the entry's BELIK minus its TOTQTYS, for example 10 - 3 = 7.
        fOrderD1Model.setQTYS(TakingOrderProdListObject.getBELIK() - TakingOrderProdListObject.getTOTQTYS());

        // Package discounts apply to every regular line; a promo line gets them only in
        // freight-discount mode.
        if (!isPromo || App.isUsingToDiscFreight()) {
            //PACKAGE DISCOUNT
            if (App.isUsingPrcTable()) {
                // With the price table on, the discount group comes from the customer PRC row and
                // the key is the product's PCODEUCI; otherwise the customer's GDISC and the plain
                // PCODE are used.
                fPckdiscModel = fPckdiscDAO.read(App.getfCustmstPrcModel().getGDISC(), mMasterModel.getPCODEUCI());
            } else {
                fPckdiscModel = fPckdiscDAO.read(App.getfCustmstModel().getGDISC(), TakingOrderProdListObject.getPCODE());
            }

            // An empty PCODE in the returned row means no package discount exists for this
            // product, so no level codes are stored and AMOUNT stays as it is.
            if (!fPckdiscModel.getPCODE().contentEquals("")) {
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
                // A level is applied only while every previous level was set and gave a discount
                boolean isNext = false;
                // Each level passes its code, the current AMOUNT and QTY to
                // DiscountHelper.calculate and subtracts the returned amount, so the levels
                // cascade. Example: if level 1 returns 19000 from an AMOUNT of 190000, AMOUNT
                // becomes 171000 and level 2 is computed on 171000.
                if (!fOrderD1Model.getLEVEL1().contentEquals("")) {
                    DiscountResultObject discountResultObj = new DiscountHelper().calculate(context, App.getfCustmstModel(), mMasterModel, fOrderD1Model.getLEVEL1(), fOrderD1Model.getAMOUNT(), fOrderD1Model.getQTY());
                    fOrderD1Model.setAMOUNT(fOrderD1Model.getAMOUNT() - discountResultObj.getAMOUNT());
                    fOrderD1Model.setPRODISC1(discountResultObj.getPERCENT());
                    fOrderD1Model.setRPDISC1(discountResultObj.getAMOUNT());
                    if (fOrderD1Model.getRPDISC1() != 0) {
                        isNext = true;
                    }
                }
                // Any level that returns 0, or any empty level code, sets isNext to false and
                // stops the chain. Example: level 2 returns 0, so levels 3 to 10 keep their
                // PRODISC and RPDISC values even when their codes are set.
                if (!fOrderD1Model.getLEVEL2().contentEquals("") && isNext) {
                    DiscountResultObject discountResultObj = new DiscountHelper().calculate(context, App.getfCustmstModel(), mMasterModel, fOrderD1Model.getLEVEL2(), fOrderD1Model.getAMOUNT(), fOrderD1Model.getQTY());
                    fOrderD1Model.setAMOUNT(fOrderD1Model.getAMOUNT() - discountResultObj.getAMOUNT());
                    fOrderD1Model.setPRODISC2(discountResultObj.getPERCENT());
                    fOrderD1Model.setRPDISC2(discountResultObj.getAMOUNT());
                    if (fOrderD1Model.getRPDISC2() != 0) {
                        isNext = true;
                    } else {
                        isNext = false;
                    }
                } else {
                    isNext = false;
                }
                if (!fOrderD1Model.getLEVEL3().contentEquals("") && isNext) {
                    DiscountResultObject discountResultObj = new DiscountHelper().calculate(context, App.getfCustmstModel(), mMasterModel, fOrderD1Model.getLEVEL3(), fOrderD1Model.getAMOUNT(), fOrderD1Model.getQTY());
                    fOrderD1Model.setAMOUNT(fOrderD1Model.getAMOUNT() - discountResultObj.getAMOUNT());
                    fOrderD1Model.setPRODISC3(discountResultObj.getPERCENT());
                    fOrderD1Model.setRPDISC3(discountResultObj.getAMOUNT());
                    if (fOrderD1Model.getRPDISC3() != 0) {
                        isNext = true;
                    } else {
                        isNext = false;
                    }
                } else {
                    isNext = false;
                }
                if (!fOrderD1Model.getLEVEL4().contentEquals("") && isNext) {
                    DiscountResultObject discountResultObj = new DiscountHelper().calculate(context, App.getfCustmstModel(), mMasterModel, fOrderD1Model.getLEVEL4(), fOrderD1Model.getAMOUNT(), fOrderD1Model.getQTY());
                    fOrderD1Model.setAMOUNT(fOrderD1Model.getAMOUNT() - discountResultObj.getAMOUNT());
                    fOrderD1Model.setPRODISC4(discountResultObj.getPERCENT());
                    fOrderD1Model.setRPDISC4(discountResultObj.getAMOUNT());
                    if (fOrderD1Model.getRPDISC4() != 0) {
                        isNext = true;
                    } else {
                        isNext = false;
                    }
                } else {
                    isNext = false;
                }
                if (!fOrderD1Model.getLEVEL5().contentEquals("") && isNext) {
                    DiscountResultObject discountResultObj = new DiscountHelper().calculate(context, App.getfCustmstModel(), mMasterModel, fOrderD1Model.getLEVEL5(), fOrderD1Model.getAMOUNT(), fOrderD1Model.getQTY());
                    fOrderD1Model.setAMOUNT(fOrderD1Model.getAMOUNT() - discountResultObj.getAMOUNT());
                    fOrderD1Model.setPRODISC5(discountResultObj.getPERCENT());
                    fOrderD1Model.setRPDISC5(discountResultObj.getAMOUNT());
                    if (fOrderD1Model.getRPDISC5() != 0) {
                        isNext = true;
                    } else {
                        isNext = false;
                    }
                } else {
                    isNext = false;
                }
                if (!fOrderD1Model.getLEVEL6().contentEquals("") && isNext) {
                    DiscountResultObject discountResultObj = new DiscountHelper().calculate(context, App.getfCustmstModel(), mMasterModel, fOrderD1Model.getLEVEL6(), fOrderD1Model.getAMOUNT(), fOrderD1Model.getQTY());
                    fOrderD1Model.setAMOUNT(fOrderD1Model.getAMOUNT() - discountResultObj.getAMOUNT());
                    fOrderD1Model.setPRODISC6(discountResultObj.getPERCENT());
                    fOrderD1Model.setRPDISC6(discountResultObj.getAMOUNT());
                    if (fOrderD1Model.getRPDISC6() != 0) {
                        isNext = true;
                    } else {
                        isNext = false;
                    }
                } else {
                    isNext = false;
                }
                if (!fOrderD1Model.getLEVEL7().contentEquals("") && isNext) {
                    DiscountResultObject discountResultObj = new DiscountHelper().calculate(context, App.getfCustmstModel(), mMasterModel, fOrderD1Model.getLEVEL7(), fOrderD1Model.getAMOUNT(), fOrderD1Model.getQTY());
                    fOrderD1Model.setAMOUNT(fOrderD1Model.getAMOUNT() - discountResultObj.getAMOUNT());
                    fOrderD1Model.setPRODISC7(discountResultObj.getPERCENT());
                    fOrderD1Model.setRPDISC7(discountResultObj.getAMOUNT());
                    if (fOrderD1Model.getRPDISC7() != 0) {
                        isNext = true;
                    } else {
                        isNext = false;
                    }
                } else {
                    isNext = false;
                }

                if (!fOrderD1Model.getLEVEL8().contentEquals("") && isNext) {
                    DiscountResultObject discountResultObj = new DiscountHelper().calculate(context, App.getfCustmstModel(), mMasterModel, fOrderD1Model.getLEVEL8(), fOrderD1Model.getAMOUNT(), fOrderD1Model.getQTY());
                    fOrderD1Model.setAMOUNT(fOrderD1Model.getAMOUNT() - discountResultObj.getAMOUNT());
                    fOrderD1Model.setPRODISC8(discountResultObj.getPERCENT());
                    fOrderD1Model.setRPDISC8(discountResultObj.getAMOUNT());
                    if (fOrderD1Model.getRPDISC8() != 0) {
                        isNext = true;
                    } else {
                        isNext = false;
                    }
                } else {
                    isNext = false;
                }
                if (!fOrderD1Model.getLEVEL9().contentEquals("") && isNext) {
                    DiscountResultObject discountResultObj = new DiscountHelper().calculate(context, App.getfCustmstModel(), mMasterModel, fOrderD1Model.getLEVEL9(), fOrderD1Model.getAMOUNT(), fOrderD1Model.getQTY());
                    fOrderD1Model.setAMOUNT(fOrderD1Model.getAMOUNT() - discountResultObj.getAMOUNT());
                    fOrderD1Model.setPRODISC9(discountResultObj.getPERCENT());
                    fOrderD1Model.setRPDISC9(discountResultObj.getAMOUNT());
                    if (fOrderD1Model.getRPDISC9() != 0) {
                        isNext = true;
                    } else {
                        isNext = false;
                    }
                } else {
                    isNext = false;
                }
                // Level 10 is the last in the chain, so isNext is not updated after it.
                if (!fOrderD1Model.getLEVEL10().contentEquals("") && isNext) {
                    DiscountResultObject discountResultObj = new DiscountHelper().calculate(context, App.getfCustmstModel(), mMasterModel, fOrderD1Model.getLEVEL10(), fOrderD1Model.getAMOUNT(), fOrderD1Model.getQTY());
                    fOrderD1Model.setAMOUNT(fOrderD1Model.getAMOUNT() - discountResultObj.getAMOUNT());
                    fOrderD1Model.setPRODISC10(discountResultObj.getPERCENT());
                    fOrderD1Model.setRPDISC10(discountResultObj.getAMOUNT());
                }
            }
        }

        //TOP
        if (App.getProductTOP() == 1) {
            // With product TOP mode 1, the product's PTOP is used and the customer's CTERM fills
            // in when PTOP is empty. Mode 2 looks the term up by customer and product line and
            // uses CTERM when no row comes back, which shows as an empty PRLIN. Any other mode
            // uses CTERM directly.
            if (mMasterModel.getPTOP().contentEquals("")) {
                fOrderD1Model.setTOP(App.getfCustmstModel().getCTERM());
            } else {
                fOrderD1Model.setTOP(mMasterModel.getPTOP());
            }
        } else if (App.getProductTOP() == 2) {
            FTopByPrlinModel fTopByPrlinModel = new FTopByPrlinModel();
            fTopByPrlinModel = new FTopByPrlinDAOImpl(context).read(App.getfCustmstModel().getCUSTNO(), mMasterModel.getPRLIN());
            if (fTopByPrlinModel.getPRLIN().contentEquals("")) {
                fOrderD1Model.setTOP(App.getfCustmstModel().getCTERM());
            } else {
                fOrderD1Model.setTOP(fTopByPrlinModel.getTOP());
            }
        } else {
            fOrderD1Model.setTOP(App.getfCustmstModel().getCTERM());
        }

        //FLAG MSL, NPD (New Product), MSS
        fOrderD1Model.setFLAG_MSL(TakingOrderProdListObject.getFLAGMSL());
        fOrderD1Model.setFLAG_NPD(TakingOrderProdListObject.getFLAGNEW());
        fOrderD1Model.setFLAG_MSS(TakingOrderProdListObject.getFLAGMSS());

        //DISC MASTER
        fOrderD1Model.setMST_CODEDISC(codeDisc);
        // The master discount code and percentage come from the caller. A positive mstDiscRp is
        // stored as the amount; otherwise the amount is the percentage of the AMOUNT left after
        // the customer and package discounts. Example: AMOUNT 171000 and mstDiscPct 2 give 3420.
        fOrderD1Model.setMST_PRODISC(mstDiscPct);
        fOrderD1Model.setFLAG_PPN(mMasterModel.getFLAG_PPN());
        if ((mstDiscRp > 0)) {
            fOrderD1Model.setMST_RPDISC(mstDiscRp);
        } else {
            fOrderD1Model.setMST_RPDISC((fOrderD1Model.getAMOUNT() * (fOrderD1Model.getMST_PRODISC() / 100)));
        }
        // The amount is subtracted only when a master discount code is set. With an empty code, a
        // computed MST_RPDISC is still stored but AMOUNT is left unchanged.
        if (!fOrderD1Model.getMST_CODEDISC().contentEquals("")) {
            fOrderD1Model.setAMOUNT(fOrderD1Model.getAMOUNT() - fOrderD1Model.getMST_RPDISC());
        }

        //PARAMETER PLU
        if (new MobileConfigDAOImpl(context).isFlagPlu()) {
            // When the PLU config flag is on, one seasonal report row with TRX_TYPE "O" and
            // PROD_TYPE "MT" is written for this order and product. PRLIN comes from the App
            // header, so it is empty for orders opened through create.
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

            rptProdSeasonRModel.setORDERNO(App.getfOrderHModel().getORDERNO());
            rptProdSeasonRModel.setPCODE(mMasterModel.getPCODE());
            rptProdSeasonRModel.setPRLIN(App.getfOrderHModel().getPRLIN());
            rptProdSeasonRModel.setREASON("");
            rptProdSeasonRModel.setFREETEKS("");

            rptProdSeasonRModel.setTRX_TYPE("O");
            rptProdSeasonRModel.setPROD_TYPE("MT");
            rptProdSeasonRModel.setKODE_REF("");

            //DATA NUMBER
            rptProdSeasonRModel.setQTY_ORDER((int) fOrderD1Model.getQTY());
            // QTY_ORDER is QTY truncated to int. QTY_TARGET is half of BELIK, minus TOTQTYS, plus
            // KURANG_BELI, truncated to int. Example: BELIK 10, TOTQTYS 3, KURANG_BELI 2 gives 5 -
            // 3 + 2 = 4.
            rptProdSeasonRModel.setQTY_TARGET((int) ((TakingOrderProdListObject.getBELIK() / 2) - TakingOrderProdListObject.getTOTQTYS() + TakingOrderProdListObject.getKURANG_BELI()));

            RptProdSeasonRDAOImpl rptProdSeasonRDAO = new RptProdSeasonRDAOImpl(context);
            // exist decides between update and insert, so saving the same line again rewrites the
            // matching report row through update instead of calling insert.
            if (new RptProdSeasonRDAOImpl(context).exist(rptProdSeasonRModel)) {
                rptProdSeasonRDAO.update(rptProdSeasonRModel);
            } else {
                rptProdSeasonRDAO.insert(rptProdSeasonRModel);
            }
        }

        //TAMBAHAN FOBONUS
        if (isPromo) {
            // Promo lines record their sequence and a PROMOTVALUE equal to the gross, so the
            // promo's value is kept even when AMOUNT started at 0.
            fOrderD1Model.setSEQPCODEPROMO(seqpcodePromo);
            fOrderD1Model.setPROMOTVALUE(fOrderD1Model.getBRUTAMOUNT());
        }

        //TAMBAHAN FLAG_BONUS
        if (isBonusExp) {
            fOrderD1Model.setFLAG_BONUS_EXP("Y");
        } else {
            fOrderD1Model.setFLAG_BONUS_EXP("N");
        }

        //TAMBAHAN MINMAX
        if (isMinMax) {
            fOrderD1Model.setFLAG_MINMAX("Y");
        } else {
            fOrderD1Model.setFLAG_MINMAX("N");
        }

        //Tambahan MSS Status Outlet
        FMssProductDAOImpl fMssProductDAO = new FMssProductDAOImpl(context);
        // FLAG_MSS_OUTLET is "Y" when the product is found against the MSS id list held by App's
        // product status helper.
        if (fMssProductDAO.existByOutlet(App.getProductStatusHelper().getMssIdListToBreakdown(), fOrderD1Model.getPCODE())) {
            fOrderD1Model.setFLAG_MSS_OUTLET("Y");
        } else {
            fOrderD1Model.setFLAG_MSS_OUTLET("N");
        }

        //RptVisitAnH FLAG_ACTIVITY
        RptVisitAnHDAOImpl rptVisitAnHDAO = new RptVisitAnHDAOImpl(context);
        // Each line save refreshes the activity flag on the customer's latest visit-analysis
        // header.
        RptVisitAnHModel rptVisitAnHModel = rptVisitAnHDAO.readLast(App.getfCustmstModel().getCUSTNO());
        rptVisitAnHDAO.updateFlagActivity(rptVisitAnHModel);

        fOrderD1Model.setRID(App.getfParamModel().getREGION());
        fOrderD1Model.setEID(App.getfParamModel().getENTITY());
        fOrderD1Model.setBID(App.getfParamModel().getDISTID());
        fOrderD1Model.setPCODENAME(mMasterModel.getPCODENAME());
        FCustcardDAOImpl fCustcardDAO = new FCustcardDAOImpl(context);
        // The card is read with the order number, which works because build gave the card and the
        // header the same document number. TIME_GO takes the card's TIMEIN and TIME_IN takes its
        // TIMEOUT.
        FCustcardModel fCustcardModel = fCustcardDAO.read(App.getfOrderHModel().getORDERNO());
        fOrderD1Model.setTIME_GO(fCustcardModel.getTIMEIN());
        fOrderD1Model.setTIME_IN(fCustcardModel.getTIMEOUT());

        fOrderD1Model.setTRX_TYPE("O");

        //MBY
        fOrderD1Model.setMBY(DateTimeHelper.getDateTimeNow());

        //PRM FLAG BUNDLING
        fOrderD1Model.setPRM_FLAG_BUNDLING(mMasterModel.getPRM_FLAG_BUNDLING());

        //Insert to Line
        FOrderD1DAOImpl fOrderD1DAO = new FOrderD1DAOImpl(context);
        // Promo lines are always inserted as new rows, so several promo rows for one product can
        // exist in the order. A regular line updates the existing non-promo row for this order and
        // product and reuses its SEQPCODE; otherwise it is inserted with CBY set to now. The
        // toasts show only when isToast is true.
        if (isPromo) {
            fOrderD1DAO.insert(fOrderD1Model);
        } else {
            if (fOrderD1DAO.existNotPromo(App.getfOrderHModel().getORDERNO(), TakingOrderProdListObject.getPCODE())) {
                // The existing row's SEQPCODE is copied onto the new model before the update.
                fOrderD1Model.setSEQPCODE(fOrderD1DAO.readRegularProduct(App.getfOrderHModel().getORDERNO(), TakingOrderProdListObject.getPCODE()).getSEQPCODE());
                fOrderD1DAO.update(fOrderD1Model);
                if (isToast) SkyToast.success(context, "Data has been updated.", Toast.LENGTH_LONG).show();
            } else {
                fOrderD1Model.setCBY(DateTimeHelper.getDateTimeNow());
                fOrderD1DAO.insert(fOrderD1Model);
                if (isToast) SkyToast.success(context, "Data has been saved.", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Same line pipeline as the overload above, with four differences. When price editing is
     * enabled, the five prices come from the entry and no lookup or sellingPrice applies.
     * Otherwise a positive sellingPrice replaces the looked-up levels. The customer discount has a
     * second part, custDiscAmountDist. The PLU report row is written after the card times are
     * read. Like custDiscPct, custDiscAmountDist is read as a percentage under PERCENT and as a
     * fixed amount under AMOUNT.
     */
    public static void insertProduct(final Context context, TakingOrderProdListObject TakingOrderProdListObject, boolean isCustDisc, DiscountTypeEnum discountType, double custDiscPct, double custDiscAmountDist, String codeDisc, double mstDiscPct, double mstDiscRp, int seqpcodePromo, boolean isPromo, boolean isToast, boolean isBonusExp, boolean isMinMax, double sellingPrice) {
        FOrderD1Model fOrderD1Model = new FOrderD1Model();
        FPckdiscModel fPckdiscModel = new FPckdiscModel();
        FMasterModel mMasterModel = new FMasterDAOImpl(context).read(TakingOrderProdListObject.getPCODE());
        FPckdiscDAOImpl fPckdiscDAO = new FPckdiscDAOImpl(context);
        fOrderD1Model.setORDERNO(App.getfOrderHModel().getORDERNO());
        fOrderD1Model.setPCODE(TakingOrderProdListObject.getPCODE());
        fOrderD1Model.setSLSNO(App.getfParamModel().getSLSNO());
        fOrderD1Model.setCUSTNO(App.getfCustmstModel().getCUSTNO());

        //TAMBAHAN MOBILITY
        fOrderD1Model.setCUSTNO_ORIGIN(App.getfCustmstModel().getCUSTNO_ORIGIN());
        fOrderD1Model.setSLSNO_ORIGIN(App.getfCustmstModel().getSLSNO_ORIGIN());
        fOrderD1Model.setBID_ORIGIN(App.getfCustmstModel().getBID_ORIGIN());

        // FLAG_PKP "N" zeroes SPPN, so onUpdateTax later computes a PPN of 0 for this line.
        if (App.getfCustmstModel().getFLAG_PKP().contentEquals("N")) {
            fOrderD1Model.setSPPN(0);
        } else {
            fOrderD1Model.setSPPN(mMasterModel.getPPN());
        }
        fOrderD1Model.setSPPNDP(mMasterModel.getPPNDP());
        // QTY comes from the entered XQTY text. XQTY is regenerated from QTY only when the XQty
        // converter is on.
        fOrderD1Model.setQTY(QtyHelper.convertStringToQty5(TakingOrderProdListObject.getXQTY(), mMasterModel));
        if (App.isUsingXQtyConverter()) {
            fOrderD1Model.setXQTY(QtyHelper.convertQtyToXQty5(fOrderD1Model.getQTY(), mMasterModel));
        } else {
            fOrderD1Model.setXQTY(TakingOrderProdListObject.getXQTY());
        }
        fOrderD1Model.setREMARK("");
        fOrderD1Model.setFLAG_HARGA("N");
        // With price editing on, the five entered prices are stored as given. GHARGA and PRICEDATE
        // are not set in this branch, and sellingPrice is ignored because its override sits inside
        // the else branch.
        if (new MobileConfigDAOImpl(context).isEditPriceTO()) {
            fOrderD1Model.setSELLPRICE1(TakingOrderProdListObject.getSELLPRICE1());
            fOrderD1Model.setSELLPRICE2(TakingOrderProdListObject.getSELLPRICE2());
            fOrderD1Model.setSELLPRICE3(TakingOrderProdListObject.getSELLPRICE3());
            fOrderD1Model.setSELLPRICE4(TakingOrderProdListObject.getSELLPRICE4());
            fOrderD1Model.setSELLPRICE5(TakingOrderProdListObject.getSELLPRICE5());
        } else {
            // Price lookup order matches the other overload: special release price first, then the
            // price table when all five levels are still zero, then the master prices with GHARGA
            // "STD".
            FPriceDAOImpl fPriceDAO = new FPriceDAOImpl(context);
            FPriceModel fPriceModel = new FPriceModel();
            fPriceModel = fPriceDAO.read(App.getfParamModel().getGHARGA(), App.getfCustmstModel().getGHARGA(), TakingOrderProdListObject.getPCODE());
            if (App.isUsingSpecialPrice()) {
                if (!App.getPrice2RlsModel().getPRICE_ID().contentEquals("")) {
                    Price2RpProductModel price2RpProductModel = new Price2RpProductModel();
                    price2RpProductModel = new Price2RpDAOImpl(context).read(App.getPrice2RlsModel().getPRICE_ID(), TakingOrderProdListObject.getPCODE());
                    fOrderD1Model.setSELLPRICE1(price2RpProductModel.getPRICE1());
                    fOrderD1Model.setSELLPRICE2(price2RpProductModel.getPRICE1());
                    fOrderD1Model.setSELLPRICE3(price2RpProductModel.getPRICE1());
                    fOrderD1Model.setSELLPRICE4(price2RpProductModel.getPRICE1());
                    fOrderD1Model.setSELLPRICE5(price2RpProductModel.getPRICE1());
                    fOrderD1Model.setGHARGA(price2RpProductModel.getPRICE_ID());
                    fOrderD1Model.setPRICEDATE("");
                }
            }

            // Runs only while all five levels are zero. A special release whose PRICE1 is zero
            // therefore falls through to the price table or the master prices.
            if (fOrderD1Model.getSELLPRICE1() == 0 &&
                    fOrderD1Model.getSELLPRICE2() == 0 &&
                    fOrderD1Model.getSELLPRICE3() == 0 &&
                    fOrderD1Model.getSELLPRICE4() == 0 &&
                    fOrderD1Model.getSELLPRICE5() == 0) {
                if (!fPriceModel.getGHARGA().contentEquals("")) {
                    fOrderD1Model.setSELLPRICE1(fPriceModel.getSELPRICE1());
                    fOrderD1Model.setSELLPRICE2(fPriceModel.getSELPRICE2());
                    fOrderD1Model.setSELLPRICE3(fPriceModel.getSELPRICE3());
                    fOrderD1Model.setSELLPRICE4(fPriceModel.getSELPRICE4());
                    fOrderD1Model.setSELLPRICE5(fPriceModel.getSELPRICE5());
                    fOrderD1Model.setGHARGA(fPriceModel.getGHARGA());
                    fOrderD1Model.setPRICEDATE(fPriceModel.getPRICEDATE());
                } else {
                    fOrderD1Model.setSELLPRICE1(mMasterModel.getSELLPRICE1());
                    fOrderD1Model.setSELLPRICE2(mMasterModel.getSELLPRICE2());
                    fOrderD1Model.setSELLPRICE3(mMasterModel.getSELLPRICE3());
                    fOrderD1Model.setSELLPRICE4(mMasterModel.getSELLPRICE4());
                    fOrderD1Model.setSELLPRICE5(mMasterModel.getSELLPRICE5());
                    fOrderD1Model.setGHARGA("STD");
                    fOrderD1Model.setPRICEDATE(App.getfParamModel().getTRANSDATE());
                }
            }

            // A given selling price overrides the price levels
            if (sellingPrice > 0) {
                // Example: sellingPrice 12500 leaves SELLPRICE1 12500 and levels 2 to 5 at 0,
                // whatever the lookups found. GHARGA and PRICEDATE keep the values the lookup set.
                fOrderD1Model.setSELLPRICE1(sellingPrice);
                fOrderD1Model.setSELLPRICE2(0);
                fOrderD1Model.setSELLPRICE3(0);
                fOrderD1Model.setSELLPRICE4(0);
                fOrderD1Model.setSELLPRICE5(0);
            }

        }



        //PRICE
        if (App.isUsingQtyMainConverter()) {
            // The gross comes from QTY_MAIN when the main-quantity converter is on, and from XQTY
            // otherwise, using whichever prices were settled above.
            fOrderD1Model.setUNITMAIN(IntegerHelper.parseInt(mMasterModel.getUNITMAIN()));
            fOrderD1Model.setQTY_MAIN(QtyHelper.convertToQtyMain(mMasterModel, fOrderD1Model.getXQTY()));
            fOrderD1Model.setQTY_MAIN_1(QtyHelper.convertToXQtyMain(mMasterModel, fOrderD1Model.getXQTY())[0]);
            fOrderD1Model.setQTY_MAIN_2(QtyHelper.convertToXQtyMain(mMasterModel, fOrderD1Model.getXQTY())[1]);
            fOrderD1Model.setQTY_MAIN_3(QtyHelper.convertToXQtyMain(mMasterModel, fOrderD1Model.getXQTY())[2]);
            fOrderD1Model.setQTY_MAIN_4(QtyHelper.convertToXQtyMain(mMasterModel, fOrderD1Model.getXQTY())[3]);
            fOrderD1Model.setQTY_MAIN_5(QtyHelper.convertToXQtyMain(mMasterModel, fOrderD1Model.getXQTY())[4]);
            fOrderD1Model.getQTY_MAIN_1();
            fOrderD1Model.getQTY_MAIN_2();
            fOrderD1Model.getQTY_MAIN_3();
            fOrderD1Model.getQTY_MAIN_4();
            fOrderD1Model.getQTY_MAIN_5();
            fOrderD1Model.setBRUTAMOUNT(PriceHelper.countMainPrice(
                    fOrderD1Model.getQTY_MAIN(),
                    fOrderD1Model.getSELLPRICE1(),
                    fOrderD1Model.getSELLPRICE2(),
                    fOrderD1Model.getSELLPRICE3(),
                    fOrderD1Model.getSELLPRICE4(),
                    fOrderD1Model.getSELLPRICE5(),
                    App.getfCustmstModel(),
                    mMasterModel
            ));
        } else {
            fOrderD1Model.setBRUTAMOUNT(PriceHelper.countPrice(
                    fOrderD1Model.getXQTY(),
                    fOrderD1Model.getSELLPRICE1(),
                    fOrderD1Model.getSELLPRICE2(),
                    fOrderD1Model.getSELLPRICE3(),
                    fOrderD1Model.getSELLPRICE4(),
                    fOrderD1Model.getSELLPRICE5(),
                    App.getfCustmstModel(),
                    mMasterModel
            ));
        }

        //AMOUNT
        if (isPromo) {
            // A promo line starts at 0 unless freight-discount mode is on; a regular line starts
            // at its gross.
            if (App.isUsingToDiscFreight()) {
                fOrderD1Model.setAMOUNT(fOrderD1Model.getBRUTAMOUNT());
            } else {
                fOrderD1Model.setAMOUNT(0);
            }
        } else {
            fOrderD1Model.setAMOUNT(fOrderD1Model.getBRUTAMOUNT());
        }
        fOrderD1Model.setPRODISCPC(0);
        fOrderD1Model.setRPDISCPC(0);
        fOrderD1Model.setPRODISCPCKK(0);
        fOrderD1Model.setRPDISCPCKK(0);
        fOrderD1Model.setSDISC(0);
        fOrderD1Model.setSPCP(0);
        fOrderD1Model.setTRANSTYPE(App.getfCustmstModel().getFLAYPAY());
        fOrderD1Model.setPRODISC1(0);
        fOrderD1Model.setRPDISC1(0);
        if (isPromo) {
            fOrderD1Model.setFLAG_PROMO("Y");
            fOrderD1Model.setKODE_PROMO(codeDisc);
        } else {
            fOrderD1Model.setFLAG_PROMO("N");
            fOrderD1Model.setKODE_PROMO("");
        }
        fOrderD1Model.setPCODEUCI(mMasterModel.getPCODEUCI());
        fOrderD1Model.setMST_CODEDISC("");
        fOrderD1Model.setMST_PRODISC(0);
        fOrderD1Model.setMST_RPDISC(0);
        if (isCustDisc) {
            fOrderD1Model.setFLAG_CUST_DISC("Y");
        } else {
            fOrderD1Model.setFLAG_CUST_DISC("N");
        }
        //MASTER UNIT
        fOrderD1Model.setUNIT1(mMasterModel.getUNIT1());
        fOrderD1Model.setUNIT2(mMasterModel.getUNIT2());
        fOrderD1Model.setUNIT3(mMasterModel.getUNIT3());
        fOrderD1Model.setUNIT4(mMasterModel.getUNIT4());
        fOrderD1Model.setUNIT5(mMasterModel.getUNIT5());
        fOrderD1Model.setCONVUNIT2(mMasterModel.getCONVUNIT2());
        fOrderD1Model.setCONVUNIT3(mMasterModel.getCONVUNIT3());
        fOrderD1Model.setCONVUNIT4(mMasterModel.getCONVUNIT4());
        fOrderD1Model.setCONVUNIT5(mMasterModel.getCONVUNIT5());
        //DISCOUNT CUST
        try {
            // Both customer parts are computed from the same AMOUNT before either is subtracted.
            // PERCENT example: AMOUNT 200000, custDiscPct 5 and custDiscAmountDist 2 give 10000
            // and 4000, leaving 186000. AMOUNT example: 5000 and 2000 are subtracted as is,
            // leaving 193000. Any other type zeroes all four customer fields.
            if (discountType == DiscountTypeEnum.PERCENT) {
                fOrderD1Model.setFLAG_CUST_DISC("Y");
                fOrderD1Model.setTYPE_CUST_DISC("1");

                //TAMBAHAN CUST DISC DIST
                fOrderD1Model.setCUST_PRODISC(custDiscPct);
                fOrderD1Model.setCUST_PRODISC_DIST(custDiscAmountDist);
                fOrderD1Model.setCUST_RPDISC(fOrderD1Model.getAMOUNT() * (custDiscPct / 100));
                fOrderD1Model.setCUST_RPDISC_DIST(fOrderD1Model.getAMOUNT() * (custDiscAmountDist / 100));
                fOrderD1Model.setAMOUNT(fOrderD1Model.getAMOUNT() - fOrderD1Model.getCUST_RPDISC() - fOrderD1Model.getCUST_RPDISC_DIST());
            } else if (discountType == DiscountTypeEnum.AMOUNT) {
                fOrderD1Model.setFLAG_CUST_DISC("Y");
                fOrderD1Model.setTYPE_CUST_DISC("2");

                //Tambah CUST DISC DIST
                fOrderD1Model.setCUST_PRODISC(0);
                fOrderD1Model.setCUST_PRODISC_DIST(0);
                fOrderD1Model.setCUST_RPDISC(custDiscPct);
                fOrderD1Model.setCUST_RPDISC_DIST(custDiscAmountDist);
                fOrderD1Model.setAMOUNT(fOrderD1Model.getAMOUNT() - custDiscPct - fOrderD1Model.getCUST_RPDISC_DIST());
            } else {
                fOrderD1Model.setFLAG_CUST_DISC("N");
                fOrderD1Model.setTYPE_CUST_DISC("0");

                fOrderD1Model.setCUST_PRODISC(0);
                fOrderD1Model.setCUST_RPDISC(0);
                fOrderD1Model.setCUST_RPDISC_DIST(0);
                fOrderD1Model.setCUST_PRODISC_DIST(0);
            }
        } catch (Exception e) {
        }
        // QTYS is BELIK minus TOTQTYS from the entry.
        fOrderD1Model.setQTYS(TakingOrderProdListObject.getBELIK() - TakingOrderProdListObject.getTOTQTYS());

        // Regular lines always get package discounts; promo lines get them only in
        // freight-discount mode.
        if (!isPromo || App.isUsingToDiscFreight()) {
            //PACKAGE DISCOUNT
            if (App.isUsingPrcTable()) {
                // With the price table, the group comes from the customer PRC row and the key is
                // PCODEUCI; otherwise the customer's GDISC and the PCODE are used.
                fPckdiscModel = fPckdiscDAO.read(App.getfCustmstPrcModel().getGDISC(), mMasterModel.getPCODEUCI());
            } else {
                fPckdiscModel = fPckdiscDAO.read(App.getfCustmstModel().getGDISC(), TakingOrderProdListObject.getPCODE());
            }

            // An empty PCODE means no package discount row exists for this product.
            if (!fPckdiscModel.getPCODE().contentEquals("")) {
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
                // A level is applied only while every previous level was set and gave a discount
                boolean isNext = false;
                // Levels cascade: each one is computed by DiscountHelper on the AMOUNT left after
                // the previous one, and the chain stops at the first empty code or zero result.
                if (!fOrderD1Model.getLEVEL1().contentEquals("")) {
                    DiscountResultObject discountResultObj = new DiscountHelper().calculate(context, App.getfCustmstModel(), mMasterModel, fOrderD1Model.getLEVEL1(), fOrderD1Model.getAMOUNT(), fOrderD1Model.getQTY());
                    fOrderD1Model.setAMOUNT(fOrderD1Model.getAMOUNT() - discountResultObj.getAMOUNT());
                    fOrderD1Model.setPRODISC1(discountResultObj.getPERCENT());
                    fOrderD1Model.setRPDISC1(discountResultObj.getAMOUNT());
                    if (fOrderD1Model.getRPDISC1() != 0) {
                        isNext = true;
                    }
                }
                if (!fOrderD1Model.getLEVEL2().contentEquals("") && isNext) {
                    DiscountResultObject discountResultObj = new DiscountHelper().calculate(context, App.getfCustmstModel(), mMasterModel, fOrderD1Model.getLEVEL2(), fOrderD1Model.getAMOUNT(), fOrderD1Model.getQTY());
                    fOrderD1Model.setAMOUNT(fOrderD1Model.getAMOUNT() - discountResultObj.getAMOUNT());
                    fOrderD1Model.setPRODISC2(discountResultObj.getPERCENT());
                    fOrderD1Model.setRPDISC2(discountResultObj.getAMOUNT());
                    if (fOrderD1Model.getRPDISC2() != 0) {
                        isNext = true;
                    } else {
                        isNext = false;
                    }
                } else {
                    isNext = false;
                }
                if (!fOrderD1Model.getLEVEL3().contentEquals("") && isNext) {
                    DiscountResultObject discountResultObj = new DiscountHelper().calculate(context, App.getfCustmstModel(), mMasterModel, fOrderD1Model.getLEVEL3(), fOrderD1Model.getAMOUNT(), fOrderD1Model.getQTY());
                    fOrderD1Model.setAMOUNT(fOrderD1Model.getAMOUNT() - discountResultObj.getAMOUNT());
                    fOrderD1Model.setPRODISC3(discountResultObj.getPERCENT());
                    fOrderD1Model.setRPDISC3(discountResultObj.getAMOUNT());
                    if (fOrderD1Model.getRPDISC3() != 0) {
                        isNext = true;
                    } else {
                        isNext = false;
                    }
                } else {
                    isNext = false;
                }
                if (!fOrderD1Model.getLEVEL4().contentEquals("") && isNext) {
                    DiscountResultObject discountResultObj = new DiscountHelper().calculate(context, App.getfCustmstModel(), mMasterModel, fOrderD1Model.getLEVEL4(), fOrderD1Model.getAMOUNT(), fOrderD1Model.getQTY());
                    fOrderD1Model.setAMOUNT(fOrderD1Model.getAMOUNT() - discountResultObj.getAMOUNT());
                    fOrderD1Model.setPRODISC4(discountResultObj.getPERCENT());
                    fOrderD1Model.setRPDISC4(discountResultObj.getAMOUNT());
                    if (fOrderD1Model.getRPDISC4() != 0) {
                        isNext = true;
                    } else {
                        isNext = false;
                    }
                } else {
                    isNext = false;
                }
                if (!fOrderD1Model.getLEVEL5().contentEquals("") && isNext) {
                    DiscountResultObject discountResultObj = new DiscountHelper().calculate(context, App.getfCustmstModel(), mMasterModel, fOrderD1Model.getLEVEL5(), fOrderD1Model.getAMOUNT(), fOrderD1Model.getQTY());
                    fOrderD1Model.setAMOUNT(fOrderD1Model.getAMOUNT() - discountResultObj.getAMOUNT());
                    fOrderD1Model.setPRODISC5(discountResultObj.getPERCENT());
                    fOrderD1Model.setRPDISC5(discountResultObj.getAMOUNT());
                    if (fOrderD1Model.getRPDISC5() != 0) {
                        isNext = true;
                    } else {
                        isNext = false;
                    }
                } else {
                    isNext = false;
                }
                if (!fOrderD1Model.getLEVEL6().contentEquals("") && isNext) {
                    DiscountResultObject discountResultObj = new DiscountHelper().calculate(context, App.getfCustmstModel(), mMasterModel, fOrderD1Model.getLEVEL6(), fOrderD1Model.getAMOUNT(), fOrderD1Model.getQTY());
                    fOrderD1Model.setAMOUNT(fOrderD1Model.getAMOUNT() - discountResultObj.getAMOUNT());
                    fOrderD1Model.setPRODISC6(discountResultObj.getPERCENT());
                    fOrderD1Model.setRPDISC6(discountResultObj.getAMOUNT());
                    if (fOrderD1Model.getRPDISC6() != 0) {
                        isNext = true;
                    } else {
                        isNext = false;
                    }
                } else {
                    isNext = false;
                }
                if (!fOrderD1Model.getLEVEL7().contentEquals("") && isNext) {
                    DiscountResultObject discountResultObj = new DiscountHelper().calculate(context, App.getfCustmstModel(), mMasterModel, fOrderD1Model.getLEVEL7(), fOrderD1Model.getAMOUNT(), fOrderD1Model.getQTY());
                    fOrderD1Model.setAMOUNT(fOrderD1Model.getAMOUNT() - discountResultObj.getAMOUNT());
                    fOrderD1Model.setPRODISC7(discountResultObj.getPERCENT());
                    fOrderD1Model.setRPDISC7(discountResultObj.getAMOUNT());
                    if (fOrderD1Model.getRPDISC7() != 0) {
                        isNext = true;
                    } else {
                        isNext = false;
                    }
                } else {
                    isNext = false;
                }

                if (!fOrderD1Model.getLEVEL8().contentEquals("") && isNext) {
                    DiscountResultObject discountResultObj = new DiscountHelper().calculate(context, App.getfCustmstModel(), mMasterModel, fOrderD1Model.getLEVEL8(), fOrderD1Model.getAMOUNT(), fOrderD1Model.getQTY());
                    fOrderD1Model.setAMOUNT(fOrderD1Model.getAMOUNT() - discountResultObj.getAMOUNT());
                    fOrderD1Model.setPRODISC8(discountResultObj.getPERCENT());
                    fOrderD1Model.setRPDISC8(discountResultObj.getAMOUNT());
                    if (fOrderD1Model.getRPDISC8() != 0) {
                        isNext = true;
                    } else {
                        isNext = false;
                    }
                } else {
                    isNext = false;
                }
                if (!fOrderD1Model.getLEVEL9().contentEquals("") && isNext) {
                    DiscountResultObject discountResultObj = new DiscountHelper().calculate(context, App.getfCustmstModel(), mMasterModel, fOrderD1Model.getLEVEL9(), fOrderD1Model.getAMOUNT(), fOrderD1Model.getQTY());
                    fOrderD1Model.setAMOUNT(fOrderD1Model.getAMOUNT() - discountResultObj.getAMOUNT());
                    fOrderD1Model.setPRODISC9(discountResultObj.getPERCENT());
                    fOrderD1Model.setRPDISC9(discountResultObj.getAMOUNT());
                    if (fOrderD1Model.getRPDISC9() != 0) {
                        isNext = true;
                    } else {
                        isNext = false;
                    }
                } else {
                    isNext = false;
                }
                // The final level; nothing after it depends on isNext.
                if (!fOrderD1Model.getLEVEL10().contentEquals("") && isNext) {
                    DiscountResultObject discountResultObj = new DiscountHelper().calculate(context, App.getfCustmstModel(), mMasterModel, fOrderD1Model.getLEVEL10(), fOrderD1Model.getAMOUNT(), fOrderD1Model.getQTY());
                    fOrderD1Model.setAMOUNT(fOrderD1Model.getAMOUNT() - discountResultObj.getAMOUNT());
                    fOrderD1Model.setPRODISC10(discountResultObj.getPERCENT());
                    fOrderD1Model.setRPDISC10(discountResultObj.getAMOUNT());
                }
            }
        }

        //TOP
        if (App.getProductTOP() == 1) {
            // Term of payment: mode 1 uses the product PTOP, mode 2 uses the customer and
            // product-line table, and both fall back to the customer's CTERM; any other mode uses
            // CTERM.
            if (mMasterModel.getPTOP().contentEquals("")) {
                fOrderD1Model.setTOP(App.getfCustmstModel().getCTERM());
            } else {
                fOrderD1Model.setTOP(mMasterModel.getPTOP());
            }
        } else if (App.getProductTOP() == 2) {
            FTopByPrlinModel fTopByPrlinModel = new FTopByPrlinModel();
            fTopByPrlinModel = new FTopByPrlinDAOImpl(context).read(App.getfCustmstModel().getCUSTNO(), mMasterModel.getPRLIN());
            if (fTopByPrlinModel.getPRLIN().contentEquals("")) {
                fOrderD1Model.setTOP(App.getfCustmstModel().getCTERM());
            } else {
                fOrderD1Model.setTOP(fTopByPrlinModel.getTOP());
            }
        } else {
            fOrderD1Model.setTOP(App.getfCustmstModel().getCTERM());
        }

        //FLAG MSL, NPD (New Product), MSS
        fOrderD1Model.setFLAG_MSL(TakingOrderProdListObject.getFLAGMSL());
        fOrderD1Model.setFLAG_NPD(TakingOrderProdListObject.getFLAGNEW());
        fOrderD1Model.setFLAG_MSS(TakingOrderProdListObject.getFLAGMSS());

        //DISC MASTER
        fOrderD1Model.setMST_CODEDISC(codeDisc);
        // The master discount amount is mstDiscRp when positive, otherwise mstDiscPct percent of
        // the AMOUNT remaining after the customer and package discounts.
        fOrderD1Model.setMST_PRODISC(mstDiscPct);
        fOrderD1Model.setFLAG_PPN(mMasterModel.getFLAG_PPN());
        // Example: mstDiscRp 0, AMOUNT 186000 and mstDiscPct 2 give an MST_RPDISC of 3720.
        if ((mstDiscRp > 0)) {
            fOrderD1Model.setMST_RPDISC(mstDiscRp);
        } else {
            fOrderD1Model.setMST_RPDISC((fOrderD1Model.getAMOUNT() * (fOrderD1Model.getMST_PRODISC() / 100)));
        }

        // AMOUNT is reduced only when the master discount code is not empty.
        if (!fOrderD1Model.getMST_CODEDISC().contentEquals("")) {
            fOrderD1Model.setAMOUNT(fOrderD1Model.getAMOUNT() - fOrderD1Model.getMST_RPDISC());
        }

        //TAMBAHAN FOBONUS
        if (isPromo) {
            // Promo lines keep their sequence and record the gross amount as PROMOTVALUE.
            fOrderD1Model.setSEQPCODEPROMO(seqpcodePromo);
            fOrderD1Model.setPROMOTVALUE(fOrderD1Model.getBRUTAMOUNT());
        }

        //TAMBAHAN FLAG_BONUS
        if (isBonusExp) {
            fOrderD1Model.setFLAG_BONUS_EXP("Y");
        } else {
            fOrderD1Model.setFLAG_BONUS_EXP("N");
        }

        //TAMBAHAN MINMAX
        if (isMinMax) {
            fOrderD1Model.setFLAG_MINMAX("Y");
        } else {
            fOrderD1Model.setFLAG_MINMAX("N");
        }

        //Tambahan MSS Status Outlet
        FMssProductDAOImpl fMssProductDAO = new FMssProductDAOImpl(context);
        // FLAG_MSS_OUTLET is "Y" when the product matches the MSS id list held by App's product
        // status helper.
        if (fMssProductDAO.existByOutlet(App.getProductStatusHelper().getMssIdListToBreakdown(), fOrderD1Model.getPCODE())) {
            fOrderD1Model.setFLAG_MSS_OUTLET("Y");
        } else {
            fOrderD1Model.setFLAG_MSS_OUTLET("N");
        }

        //RptVisitAnH FLAG_ACTIVITY
        RptVisitAnHDAOImpl rptVisitAnHDAO = new RptVisitAnHDAOImpl(context);
        // The latest visit-analysis header for the customer has its activity flag refreshed on
        // every line save.
        RptVisitAnHModel rptVisitAnHModel = rptVisitAnHDAO.readLast(App.getfCustmstModel().getCUSTNO());
        rptVisitAnHDAO.updateFlagActivity(rptVisitAnHModel);

        fOrderD1Model.setRID(App.getfParamModel().getREGION());
        fOrderD1Model.setEID(App.getfParamModel().getENTITY());
        fOrderD1Model.setBID(App.getfParamModel().getDISTID());
        fOrderD1Model.setPCODENAME(mMasterModel.getPCODENAME());
        FCustcardDAOImpl fCustcardDAO = new FCustcardDAOImpl(context);
        // The card shares the order's document number; its TIMEIN goes to TIME_GO and its TIMEOUT
        // to TIME_IN.
        FCustcardModel fCustcardModel = fCustcardDAO.read(App.getfOrderHModel().getORDERNO());
        fOrderD1Model.setTIME_GO(fCustcardModel.getTIMEIN());
        fOrderD1Model.setTIME_IN(fCustcardModel.getTIMEOUT());

        fOrderD1Model.setTRX_TYPE("O");
        fOrderD1Model.setMBY(DateTimeHelper.getDateTimeNow());

        //PRM FLAG BUNDLING
        fOrderD1Model.setPRM_FLAG_BUNDLING(mMasterModel.getPRM_FLAG_BUNDLING());

        // When the PLU config flag is on, the seasonal report row for this order and product is
        // written or rewritten with the same fields as in the other overload.
        if(new MobileConfigDAOImpl(context).isFlagPlu()) {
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
            rptProdSeasonRModel.setORDERNO(App.getfOrderHModel().getORDERNO());
            rptProdSeasonRModel.setPCODE(mMasterModel.getPCODE());
            rptProdSeasonRModel.setPRLIN(App.getfOrderHModel().getPRLIN());
            rptProdSeasonRModel.setREASON("");
            rptProdSeasonRModel.setFREETEKS("");

            rptProdSeasonRModel.setTRX_TYPE("O");
            rptProdSeasonRModel.setPROD_TYPE("MT");
            rptProdSeasonRModel.setKODE_REF("");

            //DATA NUMBER
            rptProdSeasonRModel.setQTY_ORDER((int) fOrderD1Model.getQTY());
            // QTY_TARGET is BELIK halved, minus TOTQTYS, plus KURANG_BELI, truncated to int; for
            // example 10, 3 and 2 give 4.
            rptProdSeasonRModel.setQTY_TARGET((int) ((TakingOrderProdListObject.getBELIK() / 2) - TakingOrderProdListObject.getTOTQTYS() + TakingOrderProdListObject.getKURANG_BELI()));

            RptProdSeasonRDAOImpl rptProdSeasonRDAO = new RptProdSeasonRDAOImpl(context);
            // exist picks update or insert, so a repeated save of the line rewrites the matching
            // report row.
            if (new RptProdSeasonRDAOImpl(context).exist(rptProdSeasonRModel)) {
                rptProdSeasonRDAO.update(rptProdSeasonRModel);
            } else {
                rptProdSeasonRDAO.insert(rptProdSeasonRModel);
            }
        }

        //Insert to Line
        FOrderD1DAOImpl fOrderD1DAO = new FOrderD1DAOImpl(context);
        // Promo lines are always inserted. A regular line updates its existing non-promo row,
        // taking SEQPCODE from read(orderno, pcode), or is inserted with CBY set to now.
        if (isPromo) {
            fOrderD1DAO.insert(fOrderD1Model);
        } else {
            if (fOrderD1DAO.existNotPromo(App.getfOrderHModel().getORDERNO(), TakingOrderProdListObject.getPCODE())) {
                fOrderD1Model.setSEQPCODE(fOrderD1DAO.read(fOrderD1Model.getORDERNO(), fOrderD1Model.getPCODE()).getSEQPCODE());
                fOrderD1DAO.update(fOrderD1Model);
                if (isToast) SkyToast.success(context, "Data has been updated.", Toast.LENGTH_LONG).show();
            } else {
                fOrderD1Model.setCBY(DateTimeHelper.getDateTimeNow());
                fOrderD1DAO.insert(fOrderD1Model);
                if (isToast) SkyToast.success(context, "Data has been saved.", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Sets PPN on each regular line of the given order and saves the line. The regular line list
     * is read through readRegularList. SPPN divided by 10000 is used as the rate, so a line with
     * SPPN 0 gets PPN 0. Lines with FLAG_PPN "M" get PPN without any change to AMOUNT, while every
     * other line has the PPN added to its AMOUNT.
     */
    public static void onUpdateTax(Context context, FOrderHModel fOrderHModel) {
        FOrderD1DAOImpl fOrderD1DAO = new FOrderD1DAOImpl(context);
        ArrayList<FOrderD1Model> orderD1List = fOrderD1DAO.readRegularList(fOrderHModel.getORDERNO());
        double ppn = 0;

        for (FOrderD1Model fOrderD1Model : orderD1List) {
            // For "M" lines, the gross is first divided by one plus the rate, the order's SFA
            // discount total for the product is subtracted, and PPN is the rate times the rest.
            // Example: BRUTAMOUNT 111000 and SPPN 1100 give 111000 / 1.11 = 100000; an SFA
            // discount of 5000 leaves 95000, so PPN is 10450. Values pass through
            // DoubleHelper.bigValue and parseDouble.
            if (fOrderD1Model.getFLAG_PPN().contentEquals("M")) {
                ppn = DoubleHelper.parseDouble(
                        DoubleHelper.bigValue((fOrderD1Model.getBRUTAMOUNT() / ((fOrderD1Model.getSPPN() / 10000) + 1) -
                                DoubleHelper.parseDouble(DoubleHelper.bigValue(new SfaFOrderDiscDDAOImpl(context).getTotalDiscount(fOrderHModel.getORDERNO(), fOrderD1Model.getPCODE())))) *
                                (fOrderD1Model.getSPPN() / 10000)));
                fOrderD1Model.setPPN(ppn);
                fOrderD1DAO.update(fOrderD1Model);
            } else {
                // For other lines, PPN is the rate times the current AMOUNT, and AMOUNT grows by
                // it in place. Example: AMOUNT 100000 and SPPN 1100 give PPN 11000 and AMOUNT
                // 111000. A further call would compute PPN on 111000, so run this once the line
                // amounts are final.
                ppn = DoubleHelper.parseDouble(DoubleHelper.bigValue(fOrderD1Model.getAMOUNT() * (fOrderD1Model.getSPPN() / 10000)));
                fOrderD1Model.setPPN(ppn);
                fOrderD1Model.setAMOUNT(fOrderD1Model.getAMOUNT() + fOrderD1Model.getPPN());
                fOrderD1DAO.update(fOrderD1Model);
            }
        }
    }

    /**
     * Returns true as soon as any discount amount or percentage on the line is above zero: RPDISC1
     * to RPDISC12, the master percentage and amount, the customer percentage and amount, and the
     * distributor percentage and amount. Zero or negative values count as no discount, so a line
     * whose fields are all zero or negative returns false.
     */
    public static boolean isDiscount(FOrderD1Model fOrderD1Model) {
        if (fOrderD1Model.getRPDISC1() > 0) {
            return true;
        }
        if (fOrderD1Model.getRPDISC2() > 0) {
            return true;
        }
        if (fOrderD1Model.getRPDISC3() > 0) {
            return true;
        }
        if (fOrderD1Model.getRPDISC4() > 0) {
            return true;
        }
        if (fOrderD1Model.getRPDISC5() > 0) {
            return true;
        }
        if (fOrderD1Model.getRPDISC6() > 0) {
            return true;
        }
        if (fOrderD1Model.getRPDISC7() > 0) {
            return true;
        }
        if (fOrderD1Model.getRPDISC8() > 0) {
            return true;
        }
        if (fOrderD1Model.getRPDISC9() > 0) {
            return true;
        }
        if (fOrderD1Model.getRPDISC10() > 0) {
            return true;
        }
        if (fOrderD1Model.getRPDISC11() > 0) {
            return true;
        }
        if (fOrderD1Model.getRPDISC12() > 0) {
            return true;
        }
        // The master and customer checks look only at the stored fields, so a master RPDISC stored
        // while the code was empty still counts here.
        if (fOrderD1Model.getMST_PRODISC() > 0) {
            return true;
        }
        if (fOrderD1Model.getMST_RPDISC() > 0) {
            return true;
        }
        if (fOrderD1Model.getCUST_PRODISC() > 0) {
            return true;
        }
        if (fOrderD1Model.getCUST_RPDISC() > 0) {
            return true;
        }

        // The distributor parts are checked separately, so a line with only a distributor discount
        // still returns true.
        if (fOrderD1Model.getCUST_PRODISC_DIST() > 0) {
            return true;
        }
        if (fOrderD1Model.getCUST_RPDISC_DIST() > 0) {
            return true;
        }
        return false;
    }


    /**
     * Formats the discounts of one line as a bracketed, comma-separated list. Each package level
     * with a code set adds its percentage when PRODISC is above zero and otherwise its RPDISC as
     * currency, so a set level that gave nothing adds the currency of 0. A master discount is
     * added when its code is set; otherwise a customer discount is added when present. Example:
     * level 1 at 10 percent and level 2 at 5000 give "[10%, " followed by the currency text for
     * 5000 and "]".
     */
    public static String getDiscountPercentList(FOrderD1Model fOrderD1Model) {
        String discList = "";
        ArrayList<String> discountList = new ArrayList<>();
        String discPercent = "";

        // Levels are tested by their code, not by their amount, so the list shows every configured
        // level, even those the chain in insertProduct skipped.
        if (!fOrderD1Model.getLEVEL1().contentEquals("")) {
            if (fOrderD1Model.getPRODISC1() > 0) {
                discountList.add(fOrderD1Model.getPRODISC1() + "%");
            } else {
                discountList.add(CurrencyHelper.doubleToCurrency(fOrderD1Model.getRPDISC1()));
            }
        }
        if (!fOrderD1Model.getLEVEL2().contentEquals("")) {
            if (fOrderD1Model.getPRODISC2() > 0) {
                discountList.add(fOrderD1Model.getPRODISC2() + "%");
            } else {
                discountList.add(CurrencyHelper.doubleToCurrency(fOrderD1Model.getRPDISC2()));
            }
        }
        if (!fOrderD1Model.getLEVEL3().contentEquals("")) {
            if (fOrderD1Model.getPRODISC3() > 0) {
                discountList.add(fOrderD1Model.getPRODISC3() + "%");
            } else {
                discountList.add(CurrencyHelper.doubleToCurrency(fOrderD1Model.getRPDISC3()));
            }
        }
        if (!fOrderD1Model.getLEVEL4().contentEquals("")) {
            if (fOrderD1Model.getPRODISC4() > 0) {
                discountList.add(fOrderD1Model.getPRODISC4() + "%");
            } else {
                discountList.add(CurrencyHelper.doubleToCurrency(fOrderD1Model.getRPDISC4()));
            }
        }
        if (!fOrderD1Model.getLEVEL5().contentEquals("")) {
            if (fOrderD1Model.getPRODISC5() > 0) {
                discountList.add(fOrderD1Model.getPRODISC5() + "%");
            } else {
                discountList.add(CurrencyHelper.doubleToCurrency(fOrderD1Model.getRPDISC5()));
            }
        }
        if (!fOrderD1Model.getLEVEL6().contentEquals("")) {
            if (fOrderD1Model.getPRODISC6() > 0) {
                discountList.add(fOrderD1Model.getPRODISC6() + "%");
            } else {
                discountList.add(CurrencyHelper.doubleToCurrency(fOrderD1Model.getRPDISC6()));
            }
        }
        if (!fOrderD1Model.getLEVEL7().contentEquals("")) {
            if (fOrderD1Model.getPRODISC7() > 0) {
                discountList.add(fOrderD1Model.getPRODISC7() + "%");
            } else {
                discountList.add(CurrencyHelper.doubleToCurrency(fOrderD1Model.getRPDISC7()));
            }
        }
        if (!fOrderD1Model.getLEVEL8().contentEquals("")) {
            if (fOrderD1Model.getPRODISC8() > 0) {
                discountList.add(fOrderD1Model.getPRODISC8() + "%");
            } else {
                discountList.add(CurrencyHelper.doubleToCurrency(fOrderD1Model.getRPDISC8()));
            }
        }
        if (!fOrderD1Model.getLEVEL9().contentEquals("")) {
            if (fOrderD1Model.getPRODISC9() > 0) {
                discountList.add(fOrderD1Model.getPRODISC9() + "%");
            } else {
                discountList.add(CurrencyHelper.doubleToCurrency(fOrderD1Model.getRPDISC9()));
            }
        }
        if (!fOrderD1Model.getLEVEL10().contentEquals("")) {
            if (fOrderD1Model.getPRODISC10() > 0) {
                discountList.add(fOrderD1Model.getPRODISC10() + "%");
            } else {
                discountList.add(CurrencyHelper.doubleToCurrency(fOrderD1Model.getRPDISC10()));
            }
        }
        // The master and customer discounts are alternatives here: when a master code is set, the
        // customer discount is never listed.
        if (!fOrderD1Model.getMST_CODEDISC().contentEquals("")) {
            if (fOrderD1Model.getMST_PRODISC() > 0) {
                discountList.add(fOrderD1Model.getMST_PRODISC() + "%");
            } else {
                discountList.add(CurrencyHelper.doubleToCurrency(fOrderD1Model.getMST_RPDISC()));
            }
        } else {
            // The customer percentage and the distributor percentage are summed before the "%" is
            // appended, because the two doubles are added before string concatenation begins.
            // Example: 5.0 and 2.0 give "7.0%". When neither is positive, the summed amounts are
            // shown as currency instead.
            if (fOrderD1Model.getCUST_PRODISC() > 0 || fOrderD1Model.getCUST_PRODISC_DIST() > 0) {
                discountList.add(fOrderD1Model.getCUST_PRODISC() + fOrderD1Model.getCUST_PRODISC_DIST() + "%");
            } else if (fOrderD1Model.getCUST_RPDISC() > 0 || fOrderD1Model.getCUST_RPDISC_DIST() > 0) {
                discountList.add(CurrencyHelper.doubleToCurrency(fOrderD1Model.getCUST_RPDISC() + fOrderD1Model.getCUST_RPDISC_DIST()));
            }
        }

        // Percent entries are stored as text ending in "%", so they are stripped, parsed, passed
        // through NumberHelper.beautifulNumber and given their "%" back. Currency entries contain
        // no "%" and are appended unchanged. A separator follows every entry except the last.
        for (int i = 0; i < discountList.size(); i++) {
            if (discountList.get(i).contains("%")) {
                discList += NumberHelper.beautifulNumber(DoubleHelper.parseDouble(discountList.get(i).replace("%", ""))) + "%";
            } else {
                discList += discountList.get(i);
            }

            if (i < discountList.size() - 1) {
                discList += ", ";
            }
        }
        // discPercent is never assigned after its declaration, so a line with no discounts yields
        // "[]".
        return "[" + ((!discList.contentEquals("")) ? discList : discPercent) + "]";
    }

    /**
     * Lists the principal and distributor percentages of every SFA discount detail row for the
     * line's order and product, in row order. Example: rows holding 5 and 0, then 0 and 2, give
     * entries for 5 and 2, each reformatted by beautifulNumber with "%" appended. An empty result
     * yields "[ ]" with a space, unlike the "[]" of getDiscountPercentList.
     */
    public static String getDiscountSfaPercentList(Context context, FOrderD1Model fOrderD1Model) {
        String orderNo = fOrderD1Model.getORDERNO();
        String pCode = fOrderD1Model.getPCODE();
        SfaFOrderDiscDDAOImpl sfaFOrderDiscDDAO = new SfaFOrderDiscDDAOImpl(context);
        String discList = "";
        ArrayList<String> discountList = new ArrayList<>();

        ArrayList<SfaFOrderDiscDModel> modelList = new ArrayList<>();
        // Rows come from readPctList for this order and product; the initial empty list is
        // replaced by the DAO result.
        modelList = sfaFOrderDiscDDAO.readPctList(orderNo, pCode);

        // Only positive percentages are added, so a row whose two values are both zero adds
        // nothing to the list.
        for (SfaFOrderDiscDModel model : modelList) {
            if (model.getSFA_DISC_PRINCIPAL_PCT() > 0) {
                discountList.add(model.getSFA_DISC_PRINCIPAL_PCT() + "%");
            }

            if (model.getSFA_DISC_DIST_PCT() > 0) {
                discountList.add(model.getSFA_DISC_DIST_PCT() + "%");
            }
        }

        // Every entry ends in "%", so each is stripped, parsed, reformatted and re-suffixed, with
        // ", " between entries.
        for (int i = 0; i < discountList.size(); i++) {
            if (discountList.get(i).contains("%")) {
                discList += NumberHelper.beautifulNumber(DoubleHelper.parseDouble(discountList.get(i).replace("%", ""))) + "%";
            } else {
                discList += discountList.get(i);
            }

            if (i < discountList.size() - 1) {
                discList += ", ";
            }
        }
        return "[" + ((!discList.contentEquals("")) ? discList : " ") + "]";
    }

    /**
     * Runs the deletion on an AsyncTask and returns immediately; the listener is called once the
     * deletes are done. An instance is required because the task class is an inner, non-static
     * class.
     */
    public void deleteOrder(Context context, String orderno, OnFinishListener onFinishListener) {
        new OnDeleteOrderTask(context, orderno, onFinishListener).execute();
    }

    /**
     * Sets the credit-approval flags on App's header and returns whether the order passes. Only
     * terms whose SDAY is above zero are checked. All three checks always run, so each flag
     * reflects its own result: credit limit, overdue receivables and remaining receivable balance.
     * Any failure gives STATUS_APPR "P" and false; otherwise "S" and true. This method changes
     * only App's header object and does not write it to storage.
     */
    public static boolean onValidateContrabon(Context context, String flagTopUp) {
        // The term is looked up from the header's CTERM. An SDAY of zero or less takes the else
        // branch, which clears every flag and approves.
        int spayDay = new FTopDAOImpl(context).read(App.getfOrderHModel().getCTERM()).getSDAY();

        if (spayDay > 0) {
            boolean status = true;

            //credit limit
            if (App.getfCustmstModel().getCLIMIT() < (new FOrderHDAOImpl(context).readSubtotalRExcl(App.getfOrderHModel().getORDERNO(), App.getfCustmstModel().getCUSTNO()) + App.getfOrderHModel().getSUBTOTALR())) {
                // Over the limit when the customer's other orders, read with readSubtotalRExcl for
                // this order number, plus this header's SUBTOTALR exceed CLIMIT. Example: CLIMIT
                // 5000000, other orders 4200000 and SUBTOTALR 1000000 give 5200000, so FLAGCL is
                // "Y" and OVERLIMIT is 200000.
                App.getfOrderHModel().setFLAGCL("Y");
                App.getfOrderHModel().setOVERLIMIT((new FOrderHDAOImpl(context).readSubtotalRExcl(App.getfOrderHModel().getORDERNO(), App.getfCustmstModel().getCUSTNO()) + App.getfOrderHModel().getSUBTOTALR()) - App.getfCustmstModel().getCLIMIT());
                status = false;
            } else {
                App.getfOrderHModel().setFLAGCL("N");
            }

            //check overdue
            if (new FPiutangDAOImpl(context).isExistOverdue(App.getfCustmstModel().getCUSTNO())) {
                // Any overdue receivable reported for the customer fails the check, whatever the
                // amounts.
                App.getfOrderHModel().setFLAG_OVERDUE("Y");
                status = false;
            } else {
                App.getfOrderHModel().setFLAG_OVERDUE("N");
            }

            //limit nota
            if (new FPiutangDAOImpl(context).getTotalResidual(App.getfCustmstModel().getCUSTNO()) > 0) {
                // Any remaining receivable balance above zero for the customer sets FLAG_OVERNOTA
                // and fails the check.
                App.getfOrderHModel().setFLAG_OVERNOTA("Y");
                status = false;
            } else {
                App.getfOrderHModel().setFLAG_OVERNOTA("N");
            }

            // "S" only when all three checks passed; one failure is enough for "P".
            if (status) {
                App.getfOrderHModel().setSTATUS_APPR("S");
            } else {
                App.getfOrderHModel().setSTATUS_APPR("P");
            }
            return status;
        } else {
            // Without a credit term, all three flags are "N" and the order is approved without
            // reading the limit or the receivables.
            App.getfOrderHModel().setFLAGCL("N");
            App.getfOrderHModel().setFLAG_OVERDUE("N");
            App.getfOrderHModel().setFLAG_OVERNOTA("N");
            App.getfOrderHModel().setSTATUS_APPR("S");
            return true;
        }
    }

    /**
     * Spreads a pool of discount across every line of App's current order in proportion to each
     * line's amount after its package levels. The pool is ttlDiscPromo plus the promo amount read
     * from the lines. Each line's AMOUNT is rewritten and the share is stored in
     * DISC_PROPORTIONAL. Example: line bases of 60000 and 40000 against a total of 100000, with a
     * pool of 10000, get 6000 and 4000 and end at 54000 and 36000.
     */
    public static void onCalculateDiscFreightProportional(Context context, double ttlDiscPromo) {
        FOrderD1DAOImpl fOrderD1DAO = new FOrderD1DAOImpl(context);
        // The order's total line discount is subtracted from the total gross below, so the
        // denominator matches the per-line bases, which also exclude the level discounts.
        double prodDiscTotal = fOrderD1DAO.readDiscount(App.getfOrderHModel().getORDERNO());
        double discAmountFreightContr = fOrderD1DAO.readAmountPromo(App.getfOrderHModel().getORDERNO());
        double brutAmountTotal = fOrderD1DAO.readBrutAmount(App.getfOrderHModel().getORDERNO());
        // This total is the divisor for every line. When it is zero, Java double division gives a
        // non-finite share.
        brutAmountTotal -= prodDiscTotal;

        for (FOrderD1Model fOrderD1Model : fOrderD1DAO.readAll(App.getfOrderHModel().getORDERNO())) {
            // The base is the gross minus the ten package-level discounts; customer and master
            // discounts are not part of it.
            double orderAmountBeforeDisc = fOrderD1Model.getBRUTAMOUNT() - (fOrderD1Model.getRPDISC1() + fOrderD1Model.getRPDISC2() + fOrderD1Model.getRPDISC3() + fOrderD1Model.getRPDISC4() + fOrderD1Model.getRPDISC5() + fOrderD1Model.getRPDISC6() + fOrderD1Model.getRPDISC7() + fOrderD1Model.getRPDISC8() + fOrderD1Model.getRPDISC9() + fOrderD1Model.getRPDISC10());
            // The share is the line's base over the order total, times the whole pool, so the
            // shares add up to the pool when the totals agree.
            double discFreightCurrent = (ttlDiscPromo + discAmountFreightContr) * (orderAmountBeforeDisc / brutAmountTotal);
            // AMOUNT is rebuilt from the base alone, replacing the value insertProduct saved.
            fOrderD1Model.setAMOUNT(orderAmountBeforeDisc - discFreightCurrent);
            fOrderD1Model.setDISC_PROPORTIONAL(discFreightCurrent);
            fOrderD1DAO.update(fOrderD1Model);
        }
    }

    /**
     * Background deletion of every stored trace of one order, with a blocking progress dialog
     * while it runs. The dialog is shown in onPreExecute and dismissed in onPostExecute, both on
     * the main thread, and the deletes run in doInBackground off that thread.
     */
    private class OnDeleteOrderTask extends AsyncTask<String, Void, String> {
        private Context context;
        private String orderno;
        /**
         * Created in onPreExecute and dismissed in onPostExecute; null before the task runs.
         */
        private ProgressDialog progressDialog;
        /**
         * Called without a null check when the task finishes, so it must not be null.
         */
        private OnFinishListener onFinishListener;

        /**
         * Only stores the arguments; the dialog is created once the task executes, not here.
         */
        public OnDeleteOrderTask(Context context, String orderno, OnFinishListener onFinishListener) {
            this.context = context;
            this.orderno = orderno;
            this.onFinishListener = onFinishListener;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Not cancellable, so the user cannot leave the screen while rows are being deleted.
            progressDialog = new ProgressDialog(context);
            progressDialog.setCancelable(false);
            progressDialog.setTitle("Loading");
            progressDialog.setMessage("Please wait until finish this delete this transaction.");
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            // The order lines, header, freight rows and customer card are all keyed by the same
            // order number, which build gave both the card and the header.
            new FOrderD1DAOImpl(context).delete(orderno);
            new FOrderHDAOImpl(context).delete(orderno);
            new FOrderFreightDAOImpl(context).delete(orderno);
            new FCustcardDAOImpl(context).delete(orderno);

            // The visit-analysis header id must be read before the detail rows for this document
            // are deleted, because the lookup goes through those rows.
            int idH_var = new RptVisitAnDDAOImpl(context).readIdHeaderByDocno(orderno);
            // Removes the visit-analysis detail rows for this document number.
            new RptVisitAnDDAOImpl(context).delete(orderno);

            // The header's order value, quantity and item totals are recomputed from the detail
            // rows left after this order's rows are gone.
            new RptVisitAnHDAOImpl(context).updateOrderVal(idH_var, new RptVisitAnDDAOImpl(context).readTotalOrderValue(idH_var));
            new RptVisitAnHDAOImpl(context).updateOrderQty(idH_var, new RptVisitAnDDAOImpl(context).readTotalOrderQty(idH_var));
            new RptVisitAnHDAOImpl(context).updateTotalItem(idH_var, new RptVisitAnDDAOImpl(context).readTotalOrderItem(idH_var));

            RptVisitAnHDAOImpl rptVisitAnHDAO = new RptVisitAnHDAOImpl(context);
            // Uses the customer currently held in App, not one derived from the order number.
            RptVisitAnHModel rptVisitAnHModel = rptVisitAnHDAO.readLast(App.getfCustmstModel().getCUSTNO());
            rptVisitAnHDAO.updateFlagActivity(rptVisitAnHModel);

            // The remaining deletes clear the PLU report, FBO, SFA discount header, detail and B
            // rows, additional costs and both price histories for the order.
            new RptProdSeasonRDAOImpl(context).delete(orderno);

            new FBODAOImpl(context).delete(orderno);
            new SfaFOrderDiscHDAOImpl(context).delete(orderno);
            new SfaFOrderDiscDDAOImpl(context).delete(orderno);
            new SfaFOrderDiscBDAOImpl(context).delete(orderno);

            new FCostAdditionalDAOImpl(context).delete(orderno);

            new FPriceHistFoodDAOImpl(context).delete(orderno);
            new FPriceHistFeedDAOImpl(context).delete(orderno);

            // The result is unused; onPostExecute only dismisses the dialog and notifies the
            // listener.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // The dialog is dismissed before the listener runs, and both happen on the main
            // thread.
            progressDialog.dismiss();
            onFinishListener.onFinish();
        }
    }

}
