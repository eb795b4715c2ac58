/*
 * Shows and completes the checkout for one consignment order, identified by the "orderno" extra,
 * branching everywhere on App.getConsignmentType() ("FILL", "PICK" or "SISA") and on the
 * "canvasView" mode extra. onCreate binds state and views, then onFillLayout starts OnSetData.
 * OnSetData loads rows off the UI thread, then shows the empty state, the totals for "SISA"
 * (onSetSummaryOrder) and the product rows (onPrepareView). Product-list returns, row deletes and
 * promo recalculation (PromoTask) all end in onFillLayout again. onProcess commits stock and flags
 * and closes the screen. The order, customer, parameter and header models are shared through
 * static App getters and setters.
 */
package com.solbetra.eskamobile.Activity.Transaction.ConsignmentNew;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.Transaction.Canvas.CanvasNotBuyActivity;
import com.solbetra.eskamobile.Activity.Transaction.Canvas.CanvasSubmitActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Core.bloc.sdeal.SDeal;
import com.solbetra.eskamobile.DAOImpl.FArCheqDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FArDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FArGiroDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCustcardDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FJualD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FJualHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPiutangDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FStockKonsinyasiDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FStockKonsinyasiTrxDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MSDealRlsDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptProdSeasonRDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaFJualDiscHDAOImpl;
import com.solbetra.eskamobile.Enum.PromoSalesEnum;
import com.solbetra.eskamobile.Enum.TransactionTypeEnum;
import com.solbetra.eskamobile.Helper.ArrayListHelper;
import com.solbetra.eskamobile.Helper.CanvasHelper;
import com.solbetra.eskamobile.Helper.ConsignmentHelper;
import com.solbetra.eskamobile.Helper.DatabaseHelper;
import com.solbetra.eskamobile.Helper.PromoHelper;
import com.solbetra.eskamobile.Helper.QtyHelper;
import com.solbetra.eskamobile.Helper.ServiceHelper;
import com.solbetra.eskamobile.Model.FJualD1Model;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.FStockKonsinyasiModel;
import com.solbetra.eskamobile.Model.FStockKonsinyasiTrxModel;
import com.solbetra.eskamobile.Model.RptVisitAnHModel;
import com.solbetra.eskamobile.Object.NotBuyFocusObject;
import com.solbetra.eskamobile.Object.ProductPromoObject;
import com.solbetra.eskamobile.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;

/**
 * Checkout screen for one order. In "view" mode it is read-only; in "edit" mode, leaving by the
 * left icon offers to delete the whole order. The screen ends by finishing itself through onClose.
 */
public class ConsignmentNewCheckoutActivity extends BaseActivity {

    /**
     * Extras of the launching intent; onInstance reads "orderno" and "canvasView" from it.
     */
    private Bundle bundle;

    private LinearLayout linearDiscPromo, linearSalesDeal, linearTax, linearEmpty;
    private SkyAppBar skyAppBar;
    private SkyTextView txtSubtotal, txtDiscount, txtPromo, txtSalesDeal, txtTax, txtEmptyProduct, txtClickEmpty
            , txtTitleTotalAmt, txtTitleTotalGross, txtTitleProcess, txtTitleDisc, txtTitlePromo
            , txtTitleSalesDeal, txtTitleTax;
    private SkyTextView txtSummary;
    private FloatingActionButton floatingActionButton;
    private LinearLayout linearProcess;
    private LinearLayout linearDocument;

    /**
     * orderno keys every DAO call on this screen. canvasView is compared with "view" and "edit";
     * any other value, including the "" default, takes neither mode's special handling.
     */
    private String orderno, canvasView;

    /**
     * Guards onProcess against being run twice. It is reset only on the cancel and warning paths;
     * on success the screen closes, so it stays true.
     */
    private boolean onBtnProcessClicked;

    /**
     * Filled only when App.isUsingSDeal(); getRelId joins it into the quoted list PromoTask passes
     * to SDeal.
     */
    private ArrayList<String> relIdList;
    /**
     * fJualD1SourceModels is reloaded by OnSetData for "SISA" and drives that type's rows.
     * fJualD1Models is only created in onInstance.
     */
    private ArrayList<FJualD1Model> fJualD1Models, fJualD1SourceModels;
    /**
     * Replaced by each OnSetData run for the current type. onProcess iterates whatever the last
     * run loaded.
     */
    private ArrayList<FStockKonsinyasiTrxModel> fStockKonsinyasiTrxModels;

    private FCustcardDAOImpl fCustcardDAOImpl;
    private FJualD1DAOImpl fJualD1DAOImpl;
    private FJualHDAOImpl fJualHDAOImpl;

    private  ProgressDialog progressDialog1;

    /**
     * The order matters: onInstance sets canvasView before onComponentController reads it, and
     * onComponent must bind the views before onComponentController and onFillLayout write to them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_consignmentcheckout);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        onBtnProcessClicked = false;
        // getExtras() returns null when the intent has no extras, so this screen must be started
        // with at least the "orderno" extra present.
        bundle = getIntent().getExtras();
        orderno = bundle.getString("orderno", "");
        canvasView = bundle.getString("canvasView", "");
        fJualD1Models = new ArrayList<>();
        fJualD1SourceModels = new ArrayList<>();
        fStockKonsinyasiTrxModels = new ArrayList<>();
        relIdList = new ArrayList<>();
        fCustcardDAOImpl = new FCustcardDAOImpl(getContext());
        fJualD1DAOImpl = new FJualD1DAOImpl(getContext());
        fJualHDAOImpl = new FJualHDAOImpl(getContext());

        // On re-entering an existing order for editing, its consignment rows get flag "B".
        // onProcess later sets "A" when the order is committed.
        if (canvasView.contentEquals("edit"))
            new FStockKonsinyasiTrxDAOImpl(getContext()).updateFlagKirimByOrderno(orderno, "B");

        // For "SISA", records in App whether this order already has rebate lines, before any promo
        // or summary work runs.
        if (App.getConsignmentType().contentEquals("SISA")) {
            App.setUsingRebateOrder(
                    fJualD1DAOImpl.existRebate(orderno)
            );
        }

        // Reads the rel ids matching the current param, customer, price customer and header term.
        // It keeps them in the field for getRelId and stores the broken-down string in App.
        if (App.isUsingSDeal()) {
            relIdList = new MSDealRlsDAOImpl(getContext()).readRelIdList(
                    App.getfParamModel()
                    , App.getfCustmstModel()
                    , App.getfCustmstPrcModel()
                    , App.getfJualHModel().getCTERM());
            App.setRelIdList(
                    ArrayListHelper.breakDownToString(relIdList)
            );
        }

        // Outside "view" mode, an order with no consignment rows yet for this customer opens the
        // product list first. This happens before onComponent, but the result callback only
        // arrives after the views are bound.
        if (!canvasView.contentEquals("view")) {
            if (!new FStockKonsinyasiTrxDAOImpl(getContext()).existCons(App.getfCustmstModel().getCUSTNO(), orderno)) {
                Intent intent = new Intent();
                intent.putExtra("orderno", orderno);
                intent.setClass(getContext(), ConsignmentNewProdListActivity.class);
                startActivityForResult(intent, new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        // "SISA" needs promos recalculated before the refresh; PromoTask ends by
                        // calling onFillLayout itself.
                        if (App.getConsignmentType().contentEquals("SISA")){
                            new PromoTask().execute();
                        } else {
                            onFillLayout();
                        }
                    }

                    @Override
                    public void onResultCancel(Intent data) {
                        // Cancelling the first product selection leaves nothing to check out, so
                        // the checkout closes as well.
                        onClose();
                    }
                });
            }
        }
    }

    /**
     * Binds every view field. It has to run before onComponentController or onFillLayout touches
     * any of them.
     */
    @Override
    public void onComponent() {
        linearDiscPromo = (LinearLayout) findViewById(R.id.linearDiscPromo);
        linearSalesDeal = (LinearLayout) findViewById(R.id.linearSalesDeal);
        linearTax = (LinearLayout) findViewById(R.id.linearTax);
        linearEmpty = (LinearLayout) findViewById(R.id.linearEmpty);
        skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);
        txtSubtotal = (SkyTextView) findViewById(R.id.txtSubtotal);
        txtDiscount = (SkyTextView) findViewById(R.id.txtDiscount);
        txtPromo = (SkyTextView) findViewById(R.id.txtPromo);
        txtSalesDeal = (SkyTextView) findViewById(R.id.txtSalesDeal);
        txtTax = (SkyTextView) findViewById(R.id.txtTax);
        txtEmptyProduct = (SkyTextView) findViewById(R.id.txtEmptyProduct);
        txtClickEmpty = (SkyTextView) findViewById(R.id.txtClickEmpty);
        txtTitleTotalAmt = (SkyTextView) findViewById(R.id.txtTitleTotalAmt);
        txtTitleTotalGross = (SkyTextView) findViewById(R.id.txtTitleTotalGross);
        txtTitleProcess = (SkyTextView) findViewById(R.id.txtTitleProcess);
        txtTitleDisc = (SkyTextView) findViewById(R.id.txtTitleDisc);
        txtTitlePromo = (SkyTextView) findViewById(R.id.txtTitlePromo);
        txtTitleSalesDeal = (SkyTextView) findViewById(R.id.txtTitleSalesDeal);
        txtTitleTax = (SkyTextView) findViewById(R.id.txtTitleTax);
        txtSummary = (SkyTextView) findViewById(R.id.txtSummary);
        floatingActionButton = (FloatingActionButton) findViewById(R.id.floatingActionButton);
        linearProcess = (LinearLayout) findViewById(R.id.linearProcess);
        linearDocument = (LinearLayout) findViewById(R.id.linearDocument);
    }

    @Override
    public void onComponentController() {
        txtEmptyProduct.setText(getTranslation(R.string.empty_product));
        txtClickEmpty.setText(getTranslation(R.string.message_emptyproduct));
        txtTitleTotalAmt.setText(getTranslation(R.string.total_amount));
        txtTitleTotalGross.setText(getTranslation(R.string.total_gross));
        txtTitleProcess.setText(getTranslation(R.string.process));
        txtTitleDisc.setText(getTranslation(R.string.discount));
        txtTitlePromo.setText(getTranslation(R.string.promo));
        txtTitleSalesDeal.setText(getTranslation(R.string.sales_deal));
        txtTitleTax.setText(getTranslation(R.string.tax));

        // "view" mode hides the right icon, which opens the product list, and the process bar, so
        // nothing on screen can change the order.
        if (canvasView.equals("view")) {
            skyAppBar.setVisibliltyRightIcon(false);
            linearProcess.setVisibility(View.GONE);
        }

        // onSetSummaryOrder only runs for "SISA", so "FILL" and "PICK" show fixed zero totals.
        // They get their own titles, and any other type uses the canvas title.
        if (App.getConsignmentType().contentEquals("FILL") || App.getConsignmentType().contentEquals("PICK")) {
            txtSalesDeal.setText(
                    CurrencyHelper.doubleToCurrency(0)
            );
            txtDiscount.setText(
                    CurrencyHelper.doubleToCurrency(0)
            );
            txtPromo.setText(
                    CurrencyHelper.doubleToCurrency(0)
            );
            txtSubtotal.setText(
                    CurrencyHelper.doubleToCurrency(0)
            );
            txtTax.setText(
                    CurrencyHelper.doubleToCurrency(0)
            );
            txtSummary.setText(
                    CurrencyHelper.doubleToCurrency(0)
            );
            if (App.getConsignmentType().contentEquals("FILL"))
                skyAppBar.setTitle(getTranslation(R.string.fill_up));
            else
                skyAppBar.setTitle(getTranslation(R.string.pick_up));
        } else {
            skyAppBar.setTitle(getTranslation(R.string.canvas));
        }

        // Only "edit" mode asks before leaving, because confirming deletes the whole order. Other
        // modes just close.
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canvasView.contentEquals("edit")){
                    new MaterialDialog.Builder(getContext())
                            .title(getTranslation(R.string.confirmation))
                            .content(getTranslation(R.string.message_deleteorder))
                            .positiveText(getTranslation(R.string.yes))
                            .negativeText(getTranslation(R.string.no))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // "SISA" teardown order: history for the detail lines is
                                    // written from rows read before they are deleted. Each later
                                    // step runs only if the previous delete returned true. If a
                                    // delete fails, the screen stays open with partial changes.
                                    if (App.getConsignmentType().contentEquals("SISA")) {
                                        ArrayList<FJualD1Model> fJualD1ModelList = fJualD1DAOImpl.readAll(orderno);

                                        new CanvasHelper.OnCreateFjualD1Hist(getContext(), fJualD1ModelList)
                                                .execute();

                                        if (fJualD1DAOImpl.delete(orderno)) {
                                            new CanvasHelper.OnCreateFjualHHist(getContext(), fJualHDAOImpl.read(orderno))
                                                    .execute();

                                            // With &&, the custcard delete is only attempted when
                                            // the header delete succeeded. Both must succeed to
                                            // continue.
                                            if (fJualHDAOImpl.delete(orderno) && fCustcardDAOImpl.delete(orderno)) {
                                                // The visit header id is looked up by docno before
                                                // this order's visit detail rows are deleted. The
                                                // header's order value, quantity and item count are
                                                // then recomputed from the detail rows that remain.
                                                int idHeader = new RptVisitAnDDAOImpl(getContext()).readIdHeaderByDocno(orderno);

                                                new RptVisitAnDDAOImpl(getContext()).delete(orderno);
                                                new RptVisitAnHDAOImpl(getContext()).updateOrderVal(idHeader, new RptVisitAnDDAOImpl(getContext()).readTotalOrderValue(idHeader));
                                                new RptVisitAnHDAOImpl(getContext()).updateOrderQty(idHeader, new RptVisitAnDDAOImpl(getContext()).readTotalOrderQty(idHeader));
                                                new RptVisitAnHDAOImpl(getContext()).updateTotalItem(idHeader, new RptVisitAnDDAOImpl(getContext()).readTotalOrderItem(idHeader));

                                                ConsignmentHelper.generateFarHist(getContext(), orderno);

                                                // Updates the activity flag on this customer's most
                                                // recent visit header, now that its order rows are
                                                // gone.
                                                RptVisitAnHModel rptVisitAnHModel = new RptVisitAnHDAOImpl(getContext()).readLast(App.getfCustmstModel().getCUSTNO());
                                                new RptVisitAnHDAOImpl(getContext()).updateFlagActivity(rptVisitAnHModel);

                                                // Removes receivable, cheque and giro rows tied to
                                                // this order so none outlive the deleted invoice.
                                                new FPiutangDAOImpl(getContext()).delete(App.getfCustmstModel().getCUSTNO(), orderno);
                                                new FArDAOImpl(getContext()).delete(App.getfCustmstModel().getCUSTNO(), orderno);
                                                new FArCheqDAOImpl(getContext()).deleteByInvno(orderno);
                                                new FArGiroDAOImpl(getContext()).deleteByInvno(orderno);

                                                // Consignment history is written before deleteLast
                                                // removes the order's consignment rows, in both
                                                // branches.
                                                ConsignmentHelper.createConsHistByOrderno(getContext(), orderno);
                                                new FStockKonsinyasiTrxDAOImpl(getContext()).deleteLast(orderno);
                                                onClose();
                                            }
                                        }
                                    } else {
                                        ConsignmentHelper.createConsHistByOrderno(getContext(), orderno);
                                        new FStockKonsinyasiTrxDAOImpl(getContext()).deleteLast(orderno);
                                        onClose();
                                    }
                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                // Choosing "no" only dismisses the dialog; the order and screen
                                // stay as they are.
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                }
                            })
                            .show();

                } else {
                    onClose();
                }
            }
        });

        // Opens the product list for this order. Both OK and cancel refresh, so the checkout shows
        // whatever the list left in the database either way.
        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("orderno", orderno);
                intent.setClass(getContext(), ConsignmentNewProdListActivity.class);
                startActivityWithTransitionForResult(intent, new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        if (App.getConsignmentType().contentEquals("SISA")) {
                            new PromoTask().execute();
                        } else {
                            onFillLayout();
                        }
                    }

                    @Override
                    public void onResultCancel(Intent data) {
                        if (App.getConsignmentType().contentEquals("SISA")) {
                            new PromoTask().execute();
                        } else {
                            onFillLayout();
                        }
                    }
                });
            }
        });

        // Sales-deal pricing shows one combined sales-deal line in place of the separate discount
        // and promo lines.
        if (App.isUsingSDeal()) {
            linearDiscPromo.setVisibility(View.GONE);
            linearSalesDeal.setVisibility(View.VISIBLE);
        } else {
            linearDiscPromo.setVisibility(View.VISIBLE);
            linearSalesDeal.setVisibility(View.GONE);
        }

        // The tax row follows a mobile config switch. Its value is still computed in
        // onSetSummaryOrder either way.
        if(new MobileConfigDAOImpl(getContext()).isTaxShow()){
            linearTax.setVisibility(View.VISIBLE);
        } else {
            linearTax.setVisibility(View.GONE);
        }
    }

    /**
     * Every refresh goes through here. It only starts the async load; the views change later in
     * OnSetData.onPostExecute.
     */
    @Override
    public void onFillLayout() {
        new OnSetData().execute();
    }

    /**
     * Reads the rows for the current consignment type off the UI thread. For an unknown type no
     * list is replaced, and onPostExecute leaves the empty view untouched.
     */
    private class OnSetData extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {

            if (App.getConsignmentType().contentEquals("FILL")) {
                fStockKonsinyasiTrxModels = new FStockKonsinyasiTrxDAOImpl(getContext()).readAllByOrdernoType("FILL", App.getfCustmstModel().getCUSTNO(), orderno);
            } else if (App.getConsignmentType().contentEquals("PICK")) {
                fStockKonsinyasiTrxModels = new FStockKonsinyasiTrxDAOImpl(getContext()).readAllByOrdernoType("PICK", App.getfCustmstModel().getCUSTNO(), orderno);
            } else if (App.getConsignmentType().contentEquals("SISA")) {
                fStockKonsinyasiTrxModels = new FStockKonsinyasiTrxDAOImpl(getContext()).readAllByOrdernoType("SISA", App.getfCustmstModel().getCUSTNO(), orderno);
                // "SISA" rows come from the order's detail lines. The consignment rows are still
                // loaded because onProcess iterates them.
                fJualD1SourceModels = fJualD1DAOImpl.readAll(orderno);
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            if (App.getConsignmentType().contentEquals("SISA")) {
                // Reloads the header into App before onSetSummaryOrder, which passes it to the tax
                // update and sets SUBTOTALR on it.
                App.setfJualHModel(
                        new FJualHDAOImpl(getContext()).read(orderno)
                );
                if (fJualD1SourceModels.isEmpty()) {
                    linearEmpty.setVisibility(View.VISIBLE);
                } else {
                    linearEmpty.setVisibility(View.GONE);
                }
                onSetSummaryOrder();
            } else if (App.getConsignmentType().contentEquals("FILL") || App.getConsignmentType().contentEquals("PICK")) {
                // For "FILL" and "PICK", the empty hint depends on the consignment rows, since
                // those types have no detail lines here.
                if (fStockKonsinyasiTrxModels.isEmpty()) {
                    linearEmpty.setVisibility(View.VISIBLE);
                } else {
                    linearEmpty.setVisibility(View.GONE);
                }
            }

            onPrepareView();
        }
    }

    /**
     * Rebuilds all rows from scratch; removing the old views first keeps repeated refreshes from
     * duplicating rows. "SISA" rows show detail quantity and gross amount. Other types re-read the
     * quantity per product and pass amount 0, which hides the amount.
     */
    private void onPrepareView(){
        linearDocument.removeAllViews();
        if (App.getConsignmentType().contentEquals("SISA")){
            for(FJualD1Model fJualD1Model : fJualD1SourceModels) {
                // The cast truncates a fractional quantity, so a QTY of 2.7 is shown and later
                // restored on delete as 2.
                onAddView(fJualD1Model.getPCODE(), (int) fJualD1Model.getQTY(), fJualD1Model.getBRUTAMOUNT());
            }
        } else {
            for(FStockKonsinyasiTrxModel fStockKonsinyasiTrxModel : fStockKonsinyasiTrxModels) {
                int qty;
                if (App.getConsignmentType().contentEquals("FILL")){
                    // One query per row, matching product, transaction date, customer and order,
                    // chosen by fill or pick.
                    qty = new FStockKonsinyasiTrxDAOImpl(getContext()).readQtyFill(fStockKonsinyasiTrxModel.getPCODE(), App.getfParamModel().getTRANSDATE(), App.getfCustmstModel().getCUSTNO(), orderno);
                } else {
                    qty = new FStockKonsinyasiTrxDAOImpl(getContext()).readQtyPick(fStockKonsinyasiTrxModel.getPCODE(), App.getfParamModel().getTRANSDATE(), App.getfCustmstModel().getCUSTNO(), orderno);
                }
                onAddView(fStockKonsinyasiTrxModel.getPCODE(), qty, 0);
            }
        }
    }

    /**
     * Inflates one product row and fills the name and converted quantity from the master record
     * for pcode. It also wires the tap-to-delete handler.
     */
    private void onAddView(String pcode, int qty, double amount) {
        View view = getLayoutInflater().inflate(R.layout.row_takingordercheckout, null);

        FMasterModel fMasterModel = new FMasterDAOImpl(getContext()).read(pcode);

        SkyTextView txtPcodename = (SkyTextView) view.findViewById(R.id.txtPcodename);
        LinearLayout linearDiscount = (LinearLayout) view.findViewById(R.id.linearDiscount);
        RelativeLayout relativeOrder = (RelativeLayout) view.findViewById(R.id.relativeOrder);
        SkyTextView txtXqty = (SkyTextView) view.findViewById(R.id.txtXqty);
        SkyTextView txtAmount = (SkyTextView) view.findViewById(R.id.txtAmount);

        linearDiscount.setVisibility(View.GONE);

        txtPcodename.setText(fMasterModel.getPCODENAME());
        txtXqty.setText(
                QtyHelper.convertQtyToXQty5(qty, fMasterModel)
        );
        // Only positive amounts are shown. A zero, as every "FILL" and "PICK" row passes, hides
        // the amount view instead of printing zero.
        if (amount > 0) {
            txtAmount.setText(
                    CurrencyHelper.doubleToCurrency(amount)
            );
        } else {
            txtAmount.setVisibility(View.GONE);
        }

        linearDocument.addView(view);

        // pcode and qty are captured for this row. A tap outside "view" mode offers to delete
        // exactly that product with that quantity.
        relativeOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!canvasView.contentEquals("view")) {
                    dialogDelete(pcode, qty);
                }
            }
        });
    }

    /**
     * Confirms and deletes one product from the order. The dialog is not cancelable, so it closes
     * only through yes or no.
     */
    private void dialogDelete(String pcode, int qty) {
        new MaterialDialog.Builder(getContext())
                .title(getTranslation(R.string.confirmation))
                .content(
                        getTranslation(R.string.message_delproduct,
                                new FMasterDAOImpl(getContext()).read(pcode).getPCODENAME()
                        )
                )
                .cancelable(false)
                .positiveText(getTranslation(R.string.yes))
                .negativeText(getTranslation(R.string.no))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // "SISA": only after the detail line is deleted are the consignment row
                        // removed and qty added back to consignment stock. For example, deleting a
                        // row of 5 restores 5. PromoTask then recalculates and refreshes.
                        if (App.getConsignmentType().contentEquals("SISA")) {
                            if (fJualD1DAOImpl.delete(orderno, pcode)) {
                                new FStockKonsinyasiTrxDAOImpl(getContext()).deleteCons(App.getfCustmstModel().getCUSTNO(), orderno, pcode);
                                new FStockKonsinyasiDAOImpl(getContext()).updateAddStock(App.getfCustmstModel().getCUSTNO(), pcode, qty);
                                new PromoTask().execute();
                            }
                        } else {
                            // Other types write history for this order and type first. They then
                            // delete the product's fill or pick row and refresh without any promo
                            // step.
                            ConsignmentHelper.createConsHistByOrderno(getContext(), App.getConsignmentType(), App.getfCustmstModel().getCUSTNO(), orderno);
                            if (App.getConsignmentType().contentEquals("FILL"))
                                new FStockKonsinyasiTrxDAOImpl(getContext()).delete(App.getfCustmstModel().getCUSTNO(), pcode, orderno, "FILL");
                            else
                                new FStockKonsinyasiTrxDAOImpl(getContext()).delete(App.getfCustmstModel().getCUSTNO(), pcode, orderno, "PICK");

                            onFillLayout();
                        }
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                    }
                })
                .show();
    }

    /**
     * Recomputes and shows the "SISA" totals from the stored detail lines. The summary, subtotal
     * and tax amounts are read back only after the promo and tax updates have run.
     */
    private void onSetSummaryOrder() {
        double brutAmount;

        if (App.isUsingSDeal()) {
            // With sales deals, the single line is the header discount summary plus the promo
            // total. For example, a discount of 10,000 and a promo of 5,000 shows 15,000.
            double discount = new SfaFJualDiscHDAOImpl(getContext()).readSummary(orderno);
            double promo = fJualD1DAOImpl.readPromo(orderno);
            txtSalesDeal.setText(
                    CurrencyHelper.doubleToCurrency(discount + promo)
            );
            CanvasHelper.onUpdateTax(getContext(), App.getfJualHModel());
        } else {
            // Amounts are rewritten with promo before the tax update runs, so the tax step sees
            // the promo-adjusted detail rows.
            fJualD1DAOImpl.updateAmountWithPromo(orderno);
            CanvasHelper.onUpdateTax(getContext(), App.getfJualHModel());
            double discount = fJualD1DAOImpl.readDiscount(orderno);
            double promo = fJualD1DAOImpl.readPromo(orderno);
            txtDiscount.setText(
                    CurrencyHelper.doubleToCurrency(discount)
            );
            txtPromo.setText(
                    CurrencyHelper.doubleToCurrency(promo)
            );
        }

        brutAmount = fJualD1DAOImpl.readBrutAmount(orderno);
        txtSubtotal.setText(
                CurrencyHelper.doubleToCurrency(brutAmount)
        );

        double tax = fJualD1DAOImpl.readTax(orderno);
        txtTax.setText(
                CurrencyHelper.doubleToCurrency(tax)
        );

        double amount = fJualD1DAOImpl.readAmount(orderno);
        txtSummary.setText(
                CurrencyHelper.doubleToCurrency(amount)
        );


        // Copies the net amount shown in the summary into SUBTOTALR on the header model held by
        // App.
        App.getfJualHModel().setSUBTOTALR(amount);
    }

    /**
     * Commits the order once; onBtnProcessClicked blocks repeat taps. "SISA" goes through the
     * not-buy or submit screen. "FILL" and "PICK" move stock, back up and close at once.
     */
    public void onProcess(View view) {
        if (!onBtnProcessClicked) {
            onBtnProcessClicked = true;

            if (App.getConsignmentType().contentEquals("SISA")) {
                // A "SISA" order with no detail lines only gets a warning, and its OK re-enables
                // the button.
                if (fJualD1DAOImpl.exist(orderno)) {
                    // These consignment stock writes happen before either follow-up screen opens.
                    // A cancel there only re-enables the button. For "SISA", onCreateMaster only
                    // inserts missing stock rows.
                    for (FStockKonsinyasiTrxModel fStockKonsinyasiTrxModel :
                            fStockKonsinyasiTrxModels) {
                        onCreateMaster(
                                fStockKonsinyasiTrxModel.getPCODE(),
                                fStockKonsinyasiTrxModel.getQTY_JUAL()
                        );
                    }
                    // Products from the MSL, MSS and NPD id lists that this order does not buy,
                    // priced by the parameter price group. Any non-empty list routes the user
                    // through the not-buy screen.
                    ArrayList<NotBuyFocusObject> fJualD1ModelsNotBuyListMsl = new FJualD1DAOImpl(getContext())
                            .readNotBuyMSLList(
                                    orderno
                                    , App.getfCustmstModel()
                                    , App.getfParamModel().getGHARGA()
                                    , App.getProductStatusHelper().getMslIdListToBreakdown()
                            );
                    ArrayList<NotBuyFocusObject>  fJualD1ModelsNotBuyListMss = new FJualD1DAOImpl(getContext())
                            .readNotBuyMSSList(
                                    orderno
                                    , App.getfCustmstModel()
                                    , App.getfParamModel().getGHARGA()
                                    , App.getProductStatusHelper().getMssIdListToBreakdown()
                            );
                    ArrayList<NotBuyFocusObject>  fJualD1ModelsNotBuyListNpd = new FJualD1DAOImpl(getContext())
                            .readNotBuyNPDList(
                                    orderno
                                    , App.getfCustmstModel()
                                    , App.getfParamModel().getGHARGA()
                                    , App.getProductStatusHelper().getNpdIdListToBreakdown()
                            );

                    if (fJualD1ModelsNotBuyListMsl.size() > 0
                            || fJualD1ModelsNotBuyListMss.size() > 0
                            || fJualD1ModelsNotBuyListNpd.size() > 0){
                        startActivityWithTransitionForResult(new Intent(getContext(), CanvasNotBuyActivity.class), new OnActivityResult() {
                            @Override
                            public void onResultOk(Intent data) {
                                // Marking the order's consignment rows "A" happens only after the
                                // follow-up screen returns OK.
                                new FStockKonsinyasiTrxDAOImpl(getContext()).updateFlagKirimByOrderno(orderno, "A");
                                onNextStep();
                            }

                            @Override
                            public void onResultCancel(Intent data) {
                                onBtnProcessClicked = false;
                            }
                        });
                    } else {
                        // With no not-buy products, this order's season report rows are deleted
                        // before the submit screen opens.
                        new RptProdSeasonRDAOImpl(getContext()).delete(orderno);
                        startActivityForResult(new Intent(getContext(), CanvasSubmitActivity.class), new OnActivityResult() {
                            @Override
                            public void onResultOk(Intent data) {
                                new FStockKonsinyasiTrxDAOImpl(getContext()).updateFlagKirimByOrderno(orderno, "A");
                                onNextStep();
                            }

                            @Override
                            public void onResultCancel(Intent data) {
                                onBtnProcessClicked = false;
                            }
                        });
                    }
                } else {
                    new MaterialDialog.Builder(getContext())
                            .title(getTranslation(R.string.warning))
                            .content(getTranslation(R.string.message_noproducts))
                            .positiveText(getTranslation(R.string.ok))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    onBtnProcessClicked = false;
                                }
                            })
                            .show();
                }
            } else {
                // "FILL" and "PICK" are marked "A" first, then each row moves stock between the
                // master and consignment tables.
                new FStockKonsinyasiTrxDAOImpl(getContext()).updateFlagKirimByOrderno(orderno, "A");

                for (FStockKonsinyasiTrxModel fStockKonsinyasiTrxModel :
                        fStockKonsinyasiTrxModels) {

                    FMasterModel fMasterModel = new FMasterDAOImpl(getContext()).read(fStockKonsinyasiTrxModel.getPCODE());
                    double qty;

                    boolean masterUpdated;
                    if (App.getConsignmentType().contentEquals("FILL")) {
                        qty = fStockKonsinyasiTrxModel.getQTY_FILL();
                        // Fill takes stock out of the master: a master stock of 20 with QTY_FILL 5
                        // is written as 15. Pick adds QTY_PICK back through updateAddStock.
                        masterUpdated = new FMasterDAOImpl(getContext()).updateStock(fStockKonsinyasiTrxModel.getPCODE(), fMasterModel.getSTOCK() - qty);
                    } else {
                        qty = fStockKonsinyasiTrxModel.getQTY_PICK();
                        masterUpdated = new FMasterDAOImpl(getContext()).updateAddStock(fStockKonsinyasiTrxModel.getPCODE(), qty);
                    }
                    // Consignment stock changes only when the master update reports success. The
                    // double is cast to int, so fractions are dropped.
                    if (masterUpdated) {
                        onCreateMaster(fStockKonsinyasiTrxModel.getPCODE(), (int) qty);
                    }
                }
                // After all rows are moved, the database is backed up and a backup service is
                // started. The screen then closes without resetting onBtnProcessClicked.
                DatabaseHelper.backup();
                new ServiceHelper().onCreateBackup();
                onClose();
            }
        }
    }

    /**
     * Applies qty to this customer's consignment stock for pcode. An existing row gets qty added
     * for "FILL" or removed for "PICK", and is left unchanged for any other type, including
     * "SISA". A missing row is inserted using QTY_AKHIR and DOCNO from the transaction row, and
     * qty is ignored.
     */
    private void onCreateMaster(String pcode, int qty) {
        // The transaction row is read by customer and product only, not by order number.
        FStockKonsinyasiTrxModel fStockKonsinyasiTrxModel = new FStockKonsinyasiTrxDAOImpl(getContext()).read(App.getfCustmstModel().getCUSTNO(), pcode);
        if (new FStockKonsinyasiDAOImpl(getContext()).exists(App.getfCustmstModel().getCUSTNO(), pcode)) {
            if (App.getConsignmentType().contentEquals("FILL")) {
                new FStockKonsinyasiDAOImpl(getContext()).updateAddStock(fStockKonsinyasiTrxModel.getCUSTNO(), fStockKonsinyasiTrxModel.getPCODE(), qty);
            } else if (App.getConsignmentType().contentEquals("PICK")) {
                new FStockKonsinyasiDAOImpl(getContext()).updateMinStock(fStockKonsinyasiTrxModel.getCUSTNO(), fStockKonsinyasiTrxModel.getPCODE(), qty);
            }
        } else {
            FStockKonsinyasiModel fStockKonsinyasiModel = new FStockKonsinyasiModel();
            fStockKonsinyasiModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
            fStockKonsinyasiModel.setDISTID(App.getfParamModel().getDISTID());
            fStockKonsinyasiModel.setPCODE(pcode);
            fStockKonsinyasiModel.setQTY_CONSIGNED(fStockKonsinyasiTrxModel.getQTY_AKHIR());
            fStockKonsinyasiModel.setORDER_NO(fStockKonsinyasiTrxModel.getDOCNO());
            new FStockKonsinyasiDAOImpl(getContext()).insert(fStockKonsinyasiModel);
        }
    }

    /**
     * Joins relIdList into a quoted, comma-separated list: ["R1", "R2"] gives "'R1', 'R2'". An
     * empty list gives "", and duplicates are kept.
     */
    private String getRelId() {
        String relIds = "";
        int position = 0;
        for (String relId :
                relIdList) {
            relIds += "'"+relId+"'";
            // Breaking on the last element leaves no trailing separator.
            if (relIdList.size() - 1 == position) {
                break;
            }
            relIds += ", ";
            position += 1;
        }

        return relIds;
    }

    /**
     * Recalculates promotions or sales-deal discounts for the order behind a blocking progress
     * dialog, then refreshes the screen.
     */
    private class PromoTask extends AsyncTask<String, Void, String> {
        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(getContext());
            progressDialog.setCancelable(false);
            progressDialog.setTitle(getTranslation(R.string.loading));
            progressDialog.setMessage(getTranslation(R.string.calculate_promo));
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {


            // Product and quantity data for every line of the order, as the promo engines take it.
            ArrayList<ProductPromoObject> productPromoList =
                    fJualD1DAOImpl.readProductPromoObjectAll(orderno);

            // The sales-deal path runs even for an empty list and gets the quoted rel ids built by
            // getRelId.
            if (App.isUsingSDeal()) {
                new SDeal().onCalculateDisc(
                        getContext(),
                        productPromoList,
                        getRelId(),
                        TransactionTypeEnum.CANVAS,
                        orderno
                );
            } else {
                // The promo path is skipped for an order with no lines, so nothing is recalculated
                // then.
                if (productPromoList.size() > 0) {
                    // With the price table, outlet type, industry, class and customer number come
                    // from the price customer model; otherwise they come from the customer master.
                    if (App.isUsingPrcTable()) {
                        new PromoHelper().calculate(getContext(), productPromoList, App.getfCustmstPrcModel().getTYPEOUT(), App.getfCustmstModel().getGRUPOUT(), App.getfCustmstPrcModel().getINDUSID(),
                                App.getfCustmstPrcModel().getCLASSID(), App.getfCustmstPrcModel().getCUSTNO_PRC(), PromoSalesEnum.CANVAS);
                    } else {
                        new PromoHelper().calculate(getContext(), productPromoList, App.getfCustmstModel().getTYPEOUT(), App.getfCustmstModel().getGRUPOUT(),
                                App.getfCustmstModel().getCHANNEL_CODE(),
                                App.getfCustmstModel().getKODEINDUSTRI(), App.getfCustmstModel().getCUSTNO(), PromoSalesEnum.CANVAS);
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // The dialog is dismissed as soon as the refresh is started, not after OnSetData
            // finishes loading.
            onFillLayout();
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Every exit from this screen goes through here, including delete, cancel, commit and the
     * not-buy or submit follow-ups.
     */
    @Override
    public void onClose() {
        finish();
    }

    /**
     * Closes the screen after a successful follow-up screen. Any exception thrown while closing is
     * ignored.
     */
    private void onNextStep() {
        try {
            onClose();
        } catch (Exception e) {

        }
    }

    // Swallows the home, call, back and camera keys on this screen
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true marks the key as consumed, so back never finishes this screen. Leaving
        // goes through the app bar's left icon or processing.
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        } else
            return false;
    }
}
