/*
 * Starts a new taking order for the customer held in App and opens the next screen. create either
 * hands off to the attribute-input screen or shows a progress dialog and runs the license check.
 * onValidateLicense compares the customer's license expiry dates with the transaction date and may
 * ask the salesperson before continuing. build then inserts a customer-card row, waits for a
 * coordinate, inserts the order header and picks the checkout screen. Both new rows share one
 * document number, and the App customer-card and order-header models are set along the way for the
 * following screens.
 */
package com.solbetra.eskamobile.Core.bloc.takingorder;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.solbetra.eskamobile.Activity.Transaction.TakingOrder.TakingOrderCheckoutActivity;
import com.solbetra.eskamobile.Activity.Transaction.TakingOrder.TakingOrderInputAttributeActivity;
import com.solbetra.eskamobile.Activity.Transaction.TakingOrder.TakingOrderOOSCheckoutActivity;
import com.solbetra.eskamobile.Activity.Transaction.TakingOrder.TakingOrderProductSeasonalCheckoutActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FCustcardDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Enum.DiscountTypeEnum;
import com.solbetra.eskamobile.Helper.ParameterHelper;
import com.solbetra.eskamobile.Model.FCustcardModel;
import com.solbetra.eskamobile.Model.FOrderHModel;
import com.solbetra.eskamobile.Object.TakingOrderProdListObject;

import me.pete.ocarinalibrary.helper.CoordinateHelper;
import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.ocarinalibrary.listener.OnGetCoordinateListener;

class Builder {

    /**
     * When the mobile config enables either the discount API or attributes, the order is not built
     * here. Only the OOS flag is passed on in the Intent; top and orderType are not. Otherwise a
     * non-cancelable progress dialog is shown before validation, and each later path has to
     * dismiss it.
     */
    public static void create(final Context context, final boolean flagOOS, final String top, final String orderType) {
        if(new MobileConfigDAOImpl(context).isToDiscAPI()
                || new MobileConfigDAOImpl(context).isToAttribute()) {
            Intent intentAttribute = new Intent(context, TakingOrderInputAttributeActivity.class);
            intentAttribute.putExtra("oos", flagOOS);
            context.startActivity(intentAttribute);
        } else {
            //progress dialog
            final ProgressDialog progressDialog = new ProgressDialog(context);
            progressDialog.setCancelable(false);
            progressDialog.setTitle("Loading");
            progressDialog.setMessage("Creating Order.");
            progressDialog.show();

            //validate sika, sipa & siup
            onValidateLicense(context, progressDialog, flagOOS, top, orderType, "");
        }
    }

    /**
     * slsnoT ends up in the header's SLSNO_T; create passes an empty string. If all three expiry
     * fields are empty, the order is built without any date check. Otherwise each expiry date is
     * measured in days against the transaction date.
     */
    public static void onValidateLicense(final Context context, final ProgressDialog progressDialog, final boolean flagOOS, final String top, final String orderType, final String slsnoT) {
        if (App.getfCustmstModel().getSIUP_EXP().contentEquals("")
                && App.getfCustmstModel().getSIPA_EXP().contentEquals("")
                && App.getfCustmstModel().getSIKA_EXP().contentEquals("")) {
            build(context, progressDialog, flagOOS, top, orderType, slsnoT);
        } else {
            // compare trans date - expired date
            int diffSIKADays = (int)DateTimeHelper.differenceInDay(App.getfParamModel().getTRANSDATE(), App.getfCustmstModel().getSIKA_EXP());
            int diffSIPADays = (int)DateTimeHelper.differenceInDay(App.getfParamModel().getTRANSDATE(), App.getfCustmstModel().getSIPA_EXP());
            int diffSUPDays = (int)DateTimeHelper.differenceInDay(App.getfParamModel().getTRANSDATE(), App.getfCustmstModel().getSIUP_EXP());

            // continue directly only if none of sika, sipa or siup is expired
            if(diffSIKADays >= 0 && diffSIPADays >= 0 && diffSUPDays >= 0) {
                build(context, progressDialog, flagOOS, top, orderType, slsnoT);
            } else {
                // build message
                String expiredParam = "";
                // Joins the names of the expired licenses into a phrase for the warning. With SIKA
                // and SIPA expired and SIUP valid, the steps append "SIKA ", then "AND ", then
                // "SIPA ", so the text reads "This SIKA AND SIPA is expired". A comma goes before
                // SIPA only when SIUP is also expired, and SIUP is preceded by "AND " whenever
                // anything came before it.
                if (diffSIKADays < 0) {
                    expiredParam += "SIKA ";
                }
                if (diffSIPADays < 0) {
                    if(!expiredParam.contentEquals("")) {
                        if(diffSUPDays >= 0) {
                            expiredParam += "AND ";
                        } else {
                            expiredParam += ", ";
                        }
                    }

                    expiredParam += "SIPA ";
                }
                if (diffSUPDays < 0) {
                    if(!expiredParam.contentEquals("")) {
                        expiredParam += "AND ";
                    }

                    expiredParam += "SIUP ";
                }

                final String finalExpiredParam = expiredParam;
                // Dismisses the progress dialog before the question is shown. Yes still calls
                // build with the same dialog object. No does nothing, so the order is simply not
                // created.
                progressDialog.dismiss();

                // ask sales
                new MaterialDialog.Builder(context)
                        .cancelable(false)
                        .title("Warning")
                        .content("This " + finalExpiredParam + "is expired. Do you want create order for this customer?")
                        .positiveText("Yes")
                        .negativeText("No")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                build(context, progressDialog, flagOOS, top, orderType, slsnoT);
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                            }
                        })
                        .show();
            }
        }
    }

    /**
     * The steps run in a fixed order. The document number is read first and reused as both the
     * card DOCNO and the header ORDERNO. The header is attempted only if the card insert returns
     * true. On any failed insert the dialog is dismissed and no screen is opened.
     */
    private static void build(final Context context, final ProgressDialog progressDialog, final boolean flagOOS, final String top, final String orderType, final String slsnoT) {
        // buat order number
        String docno;
        docno = ParameterHelper.readDocno(context, App.getFlagRoute());

        // auto update customer card
        final FCustcardModel fCustcardModel = new FCustcardModel();
        fCustcardModel.setDOCNO(docno);
        fCustcardModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
        fCustcardModel.setCDATE(App.getfParamModel().getTRANSDATE());
        fCustcardModel.setTIMEIN(DateTimeHelper.getTimeNow());
        fCustcardModel.setSTATUSSLM("");
        fCustcardModel.setSTATUS("M");
        fCustcardModel.setFLAG("1");

        // FLAGCUST "1", "4" or "7" gives the card FLAG_NOO "Y"; any other value gives "N". The
        // header below repeats the same rule.
        if(App.getfCustmstModel().getFLAGCUST().contentEquals("1")
                || App.getfCustmstModel().getFLAGCUST().contentEquals("4")
                || App.getfCustmstModel().getFLAGCUST().contentEquals("7")) {
            fCustcardModel.setFLAG_NOO("Y");
        } else {
            fCustcardModel.setFLAG_NOO("N");
        }

        fCustcardModel.setKIRIM("B");
        fCustcardModel.setFLAG_TRX("T");

        if(new FCustcardDAOImpl(context).insert(fCustcardModel)) {
            final String finalDocno = docno;
            // The header is saved inside the location callback so that its LA and LG come from the
            // received coordinate. Everything after this point runs only when that callback fires.
            App.getCoordinate(new OnGetCoordinateListener() {
                @Override
                public void onLocation(CoordinateHelper.Coordinate coordinate) {
                    // save data order

                    // set global variable
                    App.setfCustcardModel(fCustcardModel);
                    FOrderHModel fOrderHModel = new FOrderHModel();
                    fOrderHModel.setORDERNO(finalDocno);
                    fOrderHModel.setSLSNO(App.getfParamModel().getSLSNO());
                    fOrderHModel.setORDERDATE(DateTimeHelper.getDateNow());
                    fOrderHModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
                    fOrderHModel.setTRANSTYPE(App.getfParamModel().getSLSTP());
                    fOrderHModel.setFLAGTOPPINGUP("N");
                    fOrderHModel.setMST_CODEDISC(App.getDiscCode());

                    fOrderHModel.setTIMEIN(DateTimeHelper.getDateTimeNow());
                    fOrderHModel.setLA(Double.toString(coordinate.getLatitude()));
                    fOrderHModel.setLG(Double.toString(coordinate.getLongitude()));
                    fOrderHModel.setCTERM(top);
                    fOrderHModel.setORDER_TYPE(orderType);
                    fOrderHModel.setFLAG_ESKASHOP("N");

                    fOrderHModel.setSLSNO_ORIGIN(App.getfCustmstModel().getSLSNO_ORIGIN());
                    fOrderHModel.setCUSTNO_ORIGIN(App.getfCustmstModel().getCUSTNO_ORIGIN());
                    fOrderHModel.setBID_ORIGIN(App.getfCustmstModel().getBID_ORIGIN());

                    if(App.getfCustmstModel().getFLAGCUST().contentEquals("1")
                        || App.getfCustmstModel().getFLAGCUST().contentEquals("4")
                        || App.getfCustmstModel().getFLAGCUST().contentEquals("7")) {
                        fOrderHModel.setFLAG_NOO("Y");
                    } else {
                        fOrderHModel.setFLAG_NOO("N");
                    }

                    fOrderHModel.setSLSNO_T(slsnoT);
                    if(flagOOS) {
                        fOrderHModel.setFLAG_OOS("Y");
                    } else {
                        fOrderHModel.setFLAG_OOS("N");
                    }
                    fOrderHModel.setFLAG_REASSIGN("N");

                    if(new FOrderHDAOImpl(context).insert(fOrderHModel)) {
                        // This must run before the seasonal check below, which reads ORDERNO
                        // through App.getfOrderHModel() rather than from the local model.
                        App.setfOrderHModel(fOrderHModel);

                        // tutup progress dialog
                        progressDialog.dismiss();

                        // OOS orders go straight to the OOS checkout. Otherwise the seasonal
                        // product query runs for this customer, order, price group and the
                        // product-status breakdown lists. If it returns at least one row, the
                        // seasonal checkout opens first. Only when it returns none is toview set
                        // to "edit" and the normal checkout opened.
                        if(flagOOS) {
                            // open taking order oos check out view
                            Intent takingOrderOOSCheckoutActivity = new Intent(context, TakingOrderOOSCheckoutActivity.class);
                            context.startActivity(takingOrderOOSCheckoutActivity);
                        } else {
                            //<editor-fold desc="Validation Seasonal & Start Activity">
                            if(new FMasterDAOImpl(context).readTakingOrderCreateProductSeasonalList(
                                    App.getfCustmstModel(), App.getfOrderHModel().getORDERNO(), App.getfParamModel().getGHARGA(),
                                    App.getProductStatusHelper().getNpdIdListToBreakdown(), App.getProductStatusHelper().getMslIdListToBreakdown(),
                                    App.getProductStatusHelper().getMssIdListToBreakdown(), App.getProductStatusHelper().getCpIdListToBreakdown()
                            ).size() > 0) {
                                Intent takingOrderProductSeasonalCheckoutIntent = new Intent(context, TakingOrderProductSeasonalCheckoutActivity.class);
                                context.startActivity(takingOrderProductSeasonalCheckoutIntent);
                            } else {
                                App.setToview("edit");

                                // open taking order check out view
                                Intent takingOrderCheckoutActivity = new Intent(context, TakingOrderCheckoutActivity.class);
                                context.startActivity(takingOrderCheckoutActivity);
                            }
                            //</editor-fold>
                        }

                        // declare that the order creation is complete
                        App.setOnCreateOrder(false);
                    } else {
                        progressDialog.dismiss();
                    }
                }
            });
        } else {
            progressDialog.dismiss();
        }
    }

    /**
     * Passes every argument unchanged to Product.insert; nothing is checked here.
     */
    public static void product(
            Context context, TakingOrderProdListObject prod, boolean isOOS,
            DiscountTypeEnum discountType, double discountPercentage, String note, double price,
            double qtyShrink, int qty, boolean fromCheckout, boolean flagRedeemOrder, boolean isBonusProduct
    ) {
        Product.insert(
                context, prod, isOOS, discountType, discountPercentage, note, price, qtyShrink, qty, fromCheckout, flagRedeemOrder, isBonusProduct
        );
    }
}
