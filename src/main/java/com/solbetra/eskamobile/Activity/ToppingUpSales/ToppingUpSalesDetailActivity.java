/*
 * Loads a saved order for one customer, recalculates its discounts or promotions, and shows its
 * lines and totals so the user can confirm the top-up. On creation it puts the customer, price
 * profile and order header into shared App state, and it builds a sales-deal release id list when
 * that mode is on. It then starts a background task that reprices the order lines. When the task
 * finishes it clears the freight discount state, refills the paged line list and totals, and may
 * open the freight discount screen, which refills the layout again on OK. Confirming writes a
 * customer card record and calls updateTopupConfirm for the order before closing with RESULT_OK.
 */
package com.solbetra.eskamobile.Activity.ToppingUpSales;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.Transaction.TakingOrder.TakingOrderDiscountFreightActivity;
import com.solbetra.eskamobile.Adapter.TakingOrderCheckoutAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Core.bloc.sdeal.SDeal;
import com.solbetra.eskamobile.DAOImpl.FCustcardDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCustmstDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCustmstPrcDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FDiscFreightDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FJualD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderFreightDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FTpr3HDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MSDealRlsDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaFOrderDiscHDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Enum.PromoSalesEnum;
import com.solbetra.eskamobile.Enum.TransactionTypeEnum;
import com.solbetra.eskamobile.Helper.ArrayListHelper;
import com.solbetra.eskamobile.Helper.PromoHelper;
import com.solbetra.eskamobile.Helper.TakingOrderHelper;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FCustcardModel;
import com.solbetra.eskamobile.Model.FCustmstModel;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.FOrderD1Model;
import com.solbetra.eskamobile.Object.DiscountFreightObject;
import com.solbetra.eskamobile.Object.ProductPromoObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.ocarinalibrary.helper.DateTimeHelper;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;

public class ToppingUpSalesDetailActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private SkyAppBar skyAppBar;
    private SkyTextView txtCustno, txtCustname, txtOrderNo, txtSubtotal, txtDiscount, txtPromo, txtTax, txtSummary, txtSalesDeal;
    private ImageView imgPhoto;
    /**
     * Order number taken from the "orderno" intent extra; used for display, the customer card
     * DOCNO and the confirm update.
     */
    public String orderno;

    private FJualD1DAOImpl fJualD1DAOImpl;
    private FOrderD1DAOImpl fOrderD1DAOImpl;
    /**
     * fOrderD1Models is the list the adapter was built with, so it is only cleared and appended
     * to, never replaced; fOrderD1SourceModels holds just the most recent page read from the DAO.
     */
    private ArrayList<FOrderD1Model> fOrderD1Models, fOrderD1SourceModels;
    private FCustmstModel fCustmstModel;

    private TakingOrderCheckoutAdapter takingOrderCheckoutAdapter;
    private LinearLayout linearSalesDeal, linearDiscPromo;
    /**
     * Stays empty unless sales deals are in use; getRelId turns it into the id string passed to
     * the sales-deal calculation.
     */
    private ArrayList<String> relIdList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // onCreate runs on the main thread, so PromoTask's onPostExecute can only run after it
        // returns. onFillLayout therefore first shows the lines as stored, and they are shown
        // again once recalculation ends.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_effective_call_byproduct);

        // onInstance must run first because it creates the adapter that onComponentController
        // attaches, and it sets the App models that every later step reads.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance(){
        fOrderD1Models = new ArrayList<>();
        fOrderD1SourceModels = new ArrayList<>();
        relIdList = new ArrayList<>();

        fOrderD1DAOImpl = new FOrderD1DAOImpl(getContext());
        fCustmstModel = new FCustmstDAOImpl(getContext()).read(getIntent().getStringExtra("custno"));
        orderno = getIntent().getStringExtra("orderno");
        // Must be set before the next line, which reads the customer number back through
        // App.getfCustmstModel.
        App.setfCustmstModel(fCustmstModel);
        App.setfCustmstPrcModel(new FCustmstPrcDAOImpl(getContext()).read(App.getfCustmstModel().getCUSTNO()));
        // The header must be in App before the release id lookup below, which needs its CTERM, and
        // before PromoTask and every DAO call that uses its ORDERNO.
        App.setfOrderHModel(new FOrderHDAOImpl(getContext()).read(orderno));
        takingOrderCheckoutAdapter = new TakingOrderCheckoutAdapter(getBaseActivity(), fOrderD1Models);

        if(App.isUsingSDeal()) {
            // Replaces the empty list created above with the ids for this parameter set, customer,
            // price profile and term.
            relIdList = new MSDealRlsDAOImpl(getContext()).readRelIdList(App.getfParamModel(), App.getfCustmstModel(), App.getfCustmstPrcModel(), App.getfOrderHModel().getCTERM());
            App.setRelIdList(ArrayListHelper.breakDownToString(relIdList));
        }
        // execute runs onPreExecute, which shows the progress dialog, right away on this thread;
        // doInBackground then runs off the main thread.
        new PromoTask().execute();
    }

    @Override
    public void onComponent(){
        recyclerView = (RecyclerView)findViewById(R.id.recyclerView);
        skyAppBar = (SkyAppBar)findViewById(R.id.skyAppBar);
        txtCustname = (SkyTextView)findViewById(R.id.txtCustname);
        txtCustno = (SkyTextView)findViewById(R.id.txtCustno);
        txtOrderNo = (SkyTextView)findViewById(R.id.txtOrderNo);
        txtSubtotal = (SkyTextView)findViewById(R.id.txtSubtotal);
        txtDiscount = (SkyTextView)findViewById(R.id.txtDiscount);
        txtPromo = (SkyTextView)findViewById(R.id.txtPromo);
        txtTax = (SkyTextView)findViewById(R.id.txtTax);
        txtSummary = (SkyTextView)findViewById(R.id.txtSummary);
        imgPhoto = (ImageView)findViewById(R.id.imgPhoto);
        txtSalesDeal = (SkyTextView) findViewById(R.id.txtSalesDeal);
        linearSalesDeal = (LinearLayout) findViewById(R.id.linearSalesDeal);
        linearDiscPromo = (LinearLayout) findViewById(R.id.linearDiscPromo);
    }

    @Override
    public void onComponentController(){
        skyAppBar.setTitle(getTranslation(R.string.topping_up));
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClose();
            }
        });

        // Right icon asks for confirmation; only the positive button writes anything.
        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new MaterialDialog.Builder(ToppingUpSalesDetailActivity.this)
                        .cancelable(false)
                        .title(getTranslation(R.string.information))
                        .content(getTranslation(R.string.message_confirmtopup))
                        .positiveText(getTranslation(R.string.yes))
                        .negativeText(getTranslation(R.string.no))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Builds the customer card record for this order with status "S",
                                // FLAG "1" and FLAG_TRX "T", timed at the current clock and dated
                                // by the parameter TRANSDATE.
                                FCustcardModel fCustcardModel = new FCustcardModel();

                                fCustcardModel.setDOCNO(orderno);
                                fCustcardModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
                                fCustcardModel.setCDATE(App.getfParamModel().getTRANSDATE());
                                fCustcardModel.setTIMEIN(DateTimeHelper.getTimeNow());
                                fCustcardModel.setSTATUSSLM("");
                                fCustcardModel.setSTATUS("S");
                                fCustcardModel.setFLAG("1");
                                fCustcardModel.setFLAG_TRX("T");

                                // FLAG_NOO is "Y" only for FLAGCUST values "1", "4" or "7"; for
                                // example "4" gives "Y" and "2" gives "N".
                                if(App.getfCustmstModel().getFLAGCUST().contentEquals("1") || App.getfCustmstModel().getFLAGCUST().contentEquals("4") || App.getfCustmstModel().getFLAGCUST().contentEquals("7")) {
                                    fCustcardModel.setFLAG_NOO("Y");
                                }else{
                                    fCustcardModel.setFLAG_NOO("N");
                                }

                                // The header update, result and close happen only when the insert
                                // reports success; otherwise the dialog closes and the screen
                                // stays open with nothing reported.
                                if(new FCustcardDAOImpl(getContext()).insert(fCustcardModel)){
                                    new FOrderHDAOImpl(getContext()).updateTopupConfirm(orderno);

                                    setResult(RESULT_OK);
                                    onClose();
                                }
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                //no action
                            }
                        }).show();
            }
        });

        // Wires the adapter to the list; the load-more listener below appends further pages to the
        // same list object.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        recyclerView.setAdapter(takingOrderCheckoutAdapter);
        takingOrderCheckoutAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Posting defers the read until after the current layout pass rather than changing
                // adapter data during the scroll callback.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        int currentSize = fOrderD1Models.size();
                        // Passes the number of rows already shown and a page size of 30; for
                        // example, after one full page it asks with 30 and 30.
                        fOrderD1SourceModels = fOrderD1DAOImpl.readAll(App.getfOrderHModel().getORDERNO(), currentSize, 30);

                        if(fOrderD1SourceModels.size() > 0){
                            fOrderD1Models.addAll(fOrderD1SourceModels);
                            takingOrderCheckoutAdapter.notifyDataChanged();
                        }else{
                            // An empty page switches load-more off until onFillLayout turns it
                            // back on.
                            takingOrderCheckoutAdapter.setMoreDataAvailable(false);
                        }
                    }
                });
            }
        });

        takingOrderCheckoutAdapter.setOnItemClickListener(new OnItemClickListener<FOrderD1Model>() {
            @Override
            public void onItemClick(View view, FOrderD1Model fOrderD1Model, int position) {
                // Opens the product view only when the master lookup finds a non-empty PCODE; the
                // line's XQTY is passed along with the product code and name.
                if(!new FMasterDAOImpl(getContext()).read(fOrderD1Model.getPCODE()).getPCODE().contentEquals("")){
                    FMasterModel fMasterModel = new FMasterDAOImpl(getContext()).read(fOrderD1Model.getPCODE());

                    Intent intent = new Intent(getContext(), ToppingUpSalesViewActivity.class);
                    intent.putExtra("pcode", fMasterModel.getPCODE());
                    intent.putExtra("pcodename", fMasterModel.getPCODENAME());
                    intent.putExtra("xqty", fOrderD1Model.getXQTY());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Runs only when the freight discount feature is on. The check amount is the order amount plus
     * one hundredth of the customer's max limit; for example, an amount of 500000 and a limit of
     * 20000 checks 500200. If a discount applies, the freight discount screen opens, and a
     * RESULT_OK refills the layout so the summary picks up the new App discount freight objects.
     */
    private void onCheckDiscFreight() {
        if(App.isUsingToDiscFreight()){
            double totalMustSpent, amountPrice = 0.0;
            totalMustSpent = new FDiscFreightDAOImpl(getContext()).readMaxLimit(App.getfCustmstModel().getCUSTNO());
            amountPrice = fOrderD1DAOImpl.readAmount(App.getfOrderHModel().getORDERNO()) + (totalMustSpent / 100);

            if(new FDiscFreightDAOImpl(getContext()).existGetDiscount(App.getfCustmstModel().getCUSTNO(), amountPrice)){
                Intent intent = new Intent(getContext(), TakingOrderDiscountFreightActivity.class);
                startActivityWithTransitionForResult(intent, new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent intent) {
                        onFillLayout();
                    }

                    @Override
                    public void onResultCancel(Intent intent) {
                        //no action
                    }
                });
            }
        }
    }

    @Override
    public void onFillLayout(){
        txtCustno.setText(fCustmstModel.getCUSTNO());
        txtCustname.setText(fCustmstModel.getCUSTNAME());
        txtOrderNo.setText(orderno);

        takingOrderCheckoutAdapter.setMoreDataAvailable(true);
        // Clearing first makes the size passed below 0, so the read starts at the first row
        // instead of appending.
        fOrderD1Models.clear();

        fOrderD1SourceModels = fOrderD1DAOImpl.readAll(App.getfOrderHModel().getORDERNO(), fOrderD1Models.size(), 30);
        fOrderD1Models.addAll(fOrderD1SourceModels);
        takingOrderCheckoutAdapter.notifyDataChanged();

        onSetSummaryOrder();
    }

    private void onSetSummaryOrder() {
        // Totals are read back from the order line table after each update, so the order of steps
        // decides which figures include tax and discount changes.
        double discountSD = 0.0, summaryOrder = 0.0, tax = 0.0, brutAmount = 0.0, discountFreight = 0.0;

        //for take discount freight
        if(App.isUsingToDiscFreight()){
            // Sums the used freight discount amounts, removing the tax part when INC_PPN is "Y".
            // For example, PPN 1100 gives a divisor of 0.11 + 1 = 1.11, so a used amount of 111000
            // adds 100000.
            for(DiscountFreightObject discountFreightObject : App.getDiscountFreightObjects()){
                if(discountFreightObject.getINC_PPN().contentEquals("Y")){
                    discountFreight += discountFreightObject.getUSEDAMOUNT() / ((discountFreightObject.getPPN() / 10000.0) + 1);
                }else {
                    discountFreight += discountFreightObject.getUSEDAMOUNT();
                }
            }
            // Hands the summed freight discount to the helper to spread proportionally over the
            // order.
            TakingOrderHelper.onCalculateDiscFreightProportional(getContext(), discountFreight);
        }else if(!App.isUsingSDeal()){
            // Promo amounts are written into the lines here only when neither freight discount nor
            // sales deals are in use.
            fOrderD1DAOImpl.updateAmountWithPromo(App.getfOrderHModel().getORDERNO());
        }

        brutAmount = fOrderD1DAOImpl.readBrutAmount(App.getfOrderHModel().getORDERNO());
        txtSubtotal.setText(CurrencyHelper.doubleToCurrency(brutAmount));

        // In sales-deal mode, the sales deal, product promo and freight discounts are shown as one
        // combined figure, and tax is updated after they are read.
        if(App.isUsingSDeal()){
            double discSDeal = new SfaFOrderDiscHDAOImpl(getContext()).readSummary(App.getfOrderHModel().getORDERNO());
            double discPromo = fOrderD1DAOImpl.readPromo(App.getfOrderHModel().getORDERNO());

            txtSalesDeal.setText(CurrencyHelper.doubleToCurrency(discSDeal + discPromo + discountFreight));
            TakingOrderHelper.onUpdateTax(getContext(), App.getfOrderHModel());
        }else {
            // Outside sales-deal mode, tax is updated before discount and promo are read.
            TakingOrderHelper.onUpdateTax(getContext(), App.getfOrderHModel());
            discountSD = fOrderD1DAOImpl.readDiscount(App.getfOrderHModel().getORDERNO());
            double promo = fOrderD1DAOImpl.readPromo(App.getfOrderHModel().getORDERNO());
            txtDiscount.setText(CurrencyHelper.doubleToCurrency(discountSD + discountFreight));
            // The config chooses whether the shown promo includes product promos or uses the
            // figure read without them.
            if(new MobileConfigDAOImpl(getContext()).isTOAmountBonus()){
                txtPromo.setText(CurrencyHelper.doubleToCurrency(promo));
            }else {
                promo = fOrderD1DAOImpl.readPromoWithOutProductPromo(App.getfOrderHModel().getORDERNO());
                txtPromo.setText(CurrencyHelper.doubleToCurrency(promo));
            }
        }

        tax = fOrderD1DAOImpl.readTax(App.getfOrderHModel().getORDERNO());
        txtTax.setText(CurrencyHelper.doubleToCurrency(tax));

        // The final amount is read after the tax update and stored into the header's SUBTOTALR in
        // shared App state.
        summaryOrder = fOrderD1DAOImpl.readAmount(App.getfOrderHModel().getORDERNO());
        txtSummary.setText(CurrencyHelper.doubleToCurrency(summaryOrder));

        App.getfOrderHModel().setSUBTOTALR(summaryOrder);
    }

    /**
     * Joins the release ids as quoted, comma-separated values; for example, [A, B] becomes 'A',
     * 'B'. The break on the last element stops a trailing ", ", and an empty list gives an empty
     * string.
     */
    private String getRelId() {
        String relId = "";
        int z = 0;

        for (String s : relIdList) {
            relId = relId + "'" + String.valueOf(s) + "'";
            if (relIdList.size() - 1 == z) {
                break;
            }
            relId = relId + ", ";
            z++;
        }
        return relId;
    }

    @Override
    public void onClose(){
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Reprices the order off the main thread behind a non-cancelable progress dialog; the String
     * result is always null and unused.
     */
    private class PromoTask extends AsyncTask<String, Void, String> {
        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Failures creating the dialog are ignored, leaving progressDialog null; its dismiss
            // is the last step in onPostExecute, so the refresh steps before it still run.
            try{
                progressDialog = new ProgressDialog(getContext());
                progressDialog.setCancelable(false);
                progressDialog.setTitle(getTranslation(R.string.loading));
                progressDialog.setMessage(getTranslation(R.string.calculate_promo));
                progressDialog.show();
            }catch (Exception e){

            }
        }

        @Override
        protected String doInBackground(String... Url) {
            try{
                // Reads the product promo data for all lines once; with the discount API setting
                // on, nothing is recalculated here.
                ArrayList<ProductPromoObject> productPromoObjects = new FOrderD1DAOImpl(getContext()).readProductPromoObjectAll(App.getfOrderHModel().getORDERNO());

                if (!App.isUsingToDiscAPI()) {
                    if (App.isUsingSDeal()) {
                        Log.i("TAKINGORDER", "START SDEAL");
                        // Line amounts are reset before the sales-deal calculation, which gets the
                        // joined release ids from getRelId.
                        new FOrderD1DAOImpl(getContext()).updateResetAmount(App.getfOrderHModel().getORDERNO());
                        new SDeal().onCalculateDisc(getContext(), productPromoObjects, getRelId(), TransactionTypeEnum.TAKINGORDER, App.getfOrderHModel().getORDERNO());
                        Log.i("TAKINGORDER", "FINISH SDEAL");
                    }else if (productPromoObjects.size() > 0
                            && new FTpr3HDAOImpl(getContext()).isExist()) {
                        // The price-table setting picks where the outlet, channel, industry and
                        // customer arguments come from: the price profile or the customer master.
                        if (App.isUsingPrcTable()) {
                            new PromoHelper().calculate(getContext(), productPromoObjects,
                                    App.getfCustmstPrcModel().getTYPEOUT(),
                                    App.getfCustmstModel().getGRUPOUT(),
                                    App.getfCustmstPrcModel().getINDUSID(),
                                    App.getfCustmstPrcModel().getCLASSID(),
                                    App.getfCustmstPrcModel().getCUSTNO_PRC(),
                                    PromoSalesEnum.TAKING_ORDER);
                        } else {
                            new PromoHelper().calculate(getContext(), productPromoObjects,
                                    App.getfCustmstModel().getTYPEOUT(),
                                    App.getfCustmstModel().getGRUPOUT(),
                                    App.getfCustmstModel().getCHANNEL_CODE(),
                                    App.getfCustmstModel().getKODEINDUSTRI(),
                                    App.getfCustmstModel().getCUSTNO(), PromoSalesEnum.TAKING_ORDER);
                        }
                    }
                }
            }catch (Exception e){

            }

            return null;
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);

            try {
                Log.i("TAKINGORDER", "START onPostExecute");
                // Clears the freight discount objects and deletes this order's saved freight rows
                // before refilling. The summary then shows no freight discount until
                // onCheckDiscFreight opens the freight discount screen and it returns OK.
                App.setDiscountFreightObjects(new ArrayList<DiscountFreightObject>());
                new FOrderFreightDAOImpl(getContext()).delete(App.getfOrderHModel().getORDERNO());
                onFillLayout();
                onCheckDiscFreight();
                progressDialog.dismiss();
                Log.i("TAKINGORDER", "START onPostExecute");
            }catch (Exception e){
                Log.e("TAKINGORDER ERROR", e.toString());
            }
        }
    }
}
