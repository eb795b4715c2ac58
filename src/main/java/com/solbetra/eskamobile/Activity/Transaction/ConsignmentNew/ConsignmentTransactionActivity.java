/*
 * Lists a customer's consignment transactions (fill, pick and sold orders) and offers view, edit,
 * delete and print actions on each. onFillLayout reads the current customer's order numbers from
 * local storage and onAddView turns each one into a row. Tapping a row opens a bottom sheet whose
 * buttons depend on the order's print and send flags. Edit and delete either run at once or, when
 * restore mode and the canvas-status config are both on, first ask the server whether the order
 * may still change. Every action that changes data ends by calling onFillLayout again, so the list
 * always reflects the database.
 */
package com.solbetra.eskamobile.Activity.Transaction.ConsignmentNew;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import com.solbetra.eskamobile.Adapter.ConsignmentTransactionAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FArCheqDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FArDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FArGiroDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FArOthersDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FArTransDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FBODAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCustcardDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FJualD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FJualHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPiutangDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FStockKonsinyasiDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FStockKonsinyasiTrxDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.ParameterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnHDAOImpl;
import com.solbetra.eskamobile.Enum.TransactionTypeEnum;
import com.solbetra.eskamobile.Helper.CanvasHelper;
import com.solbetra.eskamobile.Helper.ConsignmentHelper;
import com.solbetra.eskamobile.Helper.LoadingHelper;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Json.GetCanvasStatusJson;
import com.solbetra.eskamobile.Json.ResponseJson;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Model.FJualD1Model;
import com.solbetra.eskamobile.Model.FJualHModel;
import com.solbetra.eskamobile.Model.FStockKonsinyasiTrxModel;
import com.solbetra.eskamobile.Model.RptVisitAnHModel;
import com.solbetra.eskamobile.Printer.ConnectionPrinter;
import com.solbetra.eskamobile.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import java.util.ArrayList;

import me.pete.ocarinalibrary.enumerator.BodyPostTypeEnum;
import me.pete.ocarinalibrary.helper.ConnectionHelper;
import me.pete.ocarinalibrary.helper.HttpHelper;
import me.pete.ocarinalibrary.listener.OnCallbackListener;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

/**
 * Screen that owns the consignment transaction list for the customer held in App; all reads and
 * writes go through DAO objects built on demand from the activity context.
 */
public class ConsignmentTransactionActivity extends BaseActivity {

    private SkyAppBar skyAppBar;
    private LinearLayout linearEmpty;
    private SkyTextView txtEmptyProduct;
    private SkyTextView txtClickEmpty;
    private LinearLayout linearDocument;

    private BottomSheetDialog bottomSheetDialog;

    /**
     * Order rows for the current customer; replaced wholesale by each onFillLayout call and then
     * drawn by onAddView.
     */
    private ArrayList<FStockKonsinyasiTrxModel> fStockKonsinyasiTrxModels;
    private ArrayList<FStockKonsinyasiTrxModel> fStockKonsinyasiTrxSourceModels;
    private FStockKonsinyasiDAOImpl fStockKonsinyasiDAOImpl;
    private FStockKonsinyasiTrxDAOImpl fStockKonsinyasiTrxDAOImpl;
    /**
     * Created during onCreate on the main thread, so runnables posted to it run on the UI thread;
     * the HTTP callbacks in onGetCanvasStatus rely on it to show dialogs.
     */
    private Handler handler;

    /**
     * True only when the RESTORE parameter's value is exactly "Y"; together with isUsingGetCanvas
     * it sends edit and delete through the server check first.
     */
    private boolean isRestored;
    /**
     * Read once from the mobile config; when false, edit and delete always act locally whatever
     * isRestored holds.
     */
    private boolean isUsingGetCanvas;
    private ConsignmentTransactionAdapter consignmentAdapter;

    /**
     * Runs the BaseActivity setup steps in a fixed order: create objects, bind views, set text and
     * listeners, then fill the list. onResume fills the list again right after, so the first start
     * draws it twice.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_consignmentprint);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    /**
     * Must run before onComponentController and onFillLayout, because those use the DAOs, the
     * handler and the two mode flags set here.
     */
    @Override
    public void onInstance() {
        fStockKonsinyasiTrxModels = new ArrayList<>();
        fStockKonsinyasiTrxSourceModels = new ArrayList<>();
        fStockKonsinyasiDAOImpl = new FStockKonsinyasiDAOImpl(getContext());
        fStockKonsinyasiTrxDAOImpl = new FStockKonsinyasiTrxDAOImpl(getContext());
        handler = new Handler();

        // The comparison is case-sensitive, so "y" or "Yes" leaves restore mode off.
        ParameterDAOImpl parameterDAOImpl = new ParameterDAOImpl(getContext());
        String restoreEnabled = parameterDAOImpl.read("RESTORE").getVALUE();
        isRestored = restoreEnabled.contentEquals("Y");

        MobileConfigDAOImpl mobileConfigDAOImpl = new MobileConfigDAOImpl(getContext());
        isUsingGetCanvas = mobileConfigDAOImpl.isUsingGetCanvasStatus();
    }

    @Override
    public void onComponent() {
        skyAppBar = findViewById(R.id.skyAppBar);
        linearEmpty = findViewById(R.id.linearEmpty);
        txtEmptyProduct = findViewById(R.id.txtEmptyProduct);
        txtClickEmpty = findViewById(R.id.txtClickEmpty);
        linearDocument = findViewById(R.id.linearDocument);
    }

    /**
     * Labels come from getTranslation rather than fixed strings, so the text follows the app's own
     * language tables.
     */
    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.transaction));
        txtEmptyProduct.setText(getTranslation(R.string.empty_transaction));
        txtClickEmpty.setText(getTranslation(R.string.message_emptytransaction));

        // The left app bar icon is the only route out of this screen, because onKeyDown consumes
        // the back key.
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });
    }

    /**
     * Builds a new bottom sheet on each tap and stores it in bottomSheetDialog, so every later
     * dismiss call refers to this newest sheet. type is the order's TYPE (FILL, PICK or SISA),
     * passed on so the checkout screen and the delete logic know which stock direction applies.
     */
    private void showBottomSheetDialog(final String type, final String orderno, final String flagPrint, final String flagKirim) {
        View sheetView = getLayoutInflater().inflate(R.layout.new_sheet_consignmenttransaction, null);

        LinearLayout linearView = sheetView.findViewById(R.id.linearView);
        LinearLayout linearEdit = sheetView.findViewById(R.id.linearEdit);
        LinearLayout linearDelete = sheetView.findViewById(R.id.linearDelete);
        LinearLayout linearPrint = sheetView.findViewById(R.id.linearPrint);
        LinearLayout linearCancel = sheetView.findViewById(R.id.linearCancel);
        SkyTextView txtView = sheetView.findViewById(R.id.txtView);
        SkyTextView txtEdit = sheetView.findViewById(R.id.txtEdit);
        SkyTextView txtDelete = sheetView.findViewById(R.id.txtDelete);
        SkyTextView txtPrint = sheetView.findViewById(R.id.txtPrint);
        SkyTextView txtCancel = sheetView.findViewById(R.id.txtCancel);

        txtView.setText(getTranslation(R.string.view));
        txtEdit.setText(getTranslation(R.string.edit));
        txtDelete.setText(getTranslation(R.string.delete));
        txtPrint.setText(getTranslation(R.string.print));
        txtCancel.setText(getTranslation(R.string.cancel));

        // An order whose send flag is "B" keeps only Edit and Cancel. The row also shows its
        // warning icon in this state (see onAddView).
        if(flagKirim.contentEquals("B")) {
            linearView.setVisibility(View.GONE);
            linearDelete.setVisibility(View.GONE);
            linearPrint.setVisibility(View.GONE);
        }

        // A printed order ("Y") or one flagged "K" can no longer be edited or deleted. The two
        // checks add up: with flagKirim "B" and flagPrint "Y", only Cancel remains.
        if(flagPrint.contentEquals("Y") || flagKirim.contentEquals("K")) {
            linearEdit.setVisibility(View.GONE);
            linearDelete.setVisibility(View.GONE);
        }

        // Opens the checkout screen in read-only "view" mode for this order; the list is refreshed
        // only when that screen returns an OK result.
        linearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                App.setConsignmentType(type);

                Intent intent = new Intent();
                intent.putExtra("orderno", orderno);
                intent.putExtra("canvasView", "view");
                intent.setClass(getContext(), ConsignmentNewCheckoutActivity.class);
                startActivityForResult(intent, new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent intent) {
                        onFillLayout();
                    }

                    @Override
                    public void onResultCancel(Intent intent) {

                    }
                });
                bottomSheetDialog.dismiss();
            }
        });

        // The sheet is dismissed at once, while the server check (if used) runs in the background
        // and decides later whether editing goes ahead.
        linearEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The server check is made only when both flags are true; otherwise editing starts
                // straight away with no network needed.
                if (isRestored && isUsingGetCanvas) {
                    onGetCanvasStatus(orderno, type, "edit", flagKirim);
                } else {
                    onEditOrder(orderno, type, flagKirim);
                }

                bottomSheetDialog.dismiss();
            }
        });

        // The printer flow reads the order from App, so the consignment type and a header model
        // carrying just the order number are stored there before connecting.
        linearPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                App.setConsignmentType(type);

                // Only ORDERNO is set on this model; any other header field the printer code needs
                // is not filled in here.
                FJualHModel fJualHModel = new FJualHModel();
                fJualHModel.setORDERNO(orderno);

                App.setfJualHModel(fJualHModel);

                // onFinish marks the order as printed and redraws the list, which then hides Edit
                // and Delete for it because FLAG_PRINT becomes "Y".
                new ConnectionPrinter().startConnect(getActivity(), getContext(), TransactionTypeEnum.CONSIGNMENT, new OnFinishListener() {
                    @Override
                    public void onFinish() {
                        // The order number is read back from App when printing finishes, not from
                        // the captured orderno, so it is whatever model App holds at that moment.
                        FStockKonsinyasiTrxDAOImpl fStockKonsinyasiDAOImpl = new FStockKonsinyasiTrxDAOImpl(getContext());
                        fStockKonsinyasiDAOImpl.updatePrint(App.getfJualHModel().getORDERNO());

                        onFillLayout();
                    }
                });

                bottomSheetDialog.dismiss();
            }
        });

        // Same gate as Edit: with both flags true the delete waits for the server's answer,
        // otherwise the confirmation dialog appears at once.
        linearDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isRestored && isUsingGetCanvas) {
                    onGetCanvasStatus(orderno, type, "delete", flagKirim);
                } else {
                    onDeleteOrder(orderno, type);
                }

                bottomSheetDialog.dismiss();
            }
        });

        linearCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });

        // The sheet is created only after all listeners are attached; the listeners reach it
        // through the field, which holds this instance once show is called.
        bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.EskaStyle_SheetDialog);
        bottomSheetDialog.setContentView(sheetView);

        // Adds the translucent status bar flag to the sheet's window so it matches the activity's
        // status bar style.
        bottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });

        bottomSheetDialog.show();
    }

    /**
     * Subtitle shows "CUSTNO-CUSTNAME" for the customer held in App, for example "C001-Toko Maju".
     */
    @Override
    public void onFillLayout() {
        String name = App.getfCustmstModel().getCUSTNO() + "-" + App.getfCustmstModel().getCUSTNAME();
        skyAppBar.setSubTitle(name);

        FStockKonsinyasiTrxDAOImpl fStockKonsinyasiTrxDAOImpl = new FStockKonsinyasiTrxDAOImpl(getContext());
        // A new DAO is made here instead of using the field; the result is the list of orders for
        // this customer that onAddView renders.
        fStockKonsinyasiTrxModels = fStockKonsinyasiTrxDAOImpl.readAllOrderno(App.getfCustmstModel().getCUSTNO());

        // Rows are rebuilt before the empty panel is toggled, so an empty list leaves
        // linearDocument cleared and only the empty message visible.
        onAddView();

        if (fStockKonsinyasiTrxModels.isEmpty()) {
            linearEmpty.setVisibility(View.VISIBLE);
        } else {
            linearEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Clears all rows and inflates one per order. Type, print flag and send flag come from a
     * second read by order number, not from the list entry; the list entry gives only ORDER_NO.
     */
    private void onAddView() {
        linearDocument.removeAllViews();

        for (final FStockKonsinyasiTrxModel fStockKonsinyasiTrxModel : fStockKonsinyasiTrxModels) {
            // One extra database read per order; detailModel supplies TYPE, FLAG_PRINT and
            // FLAG_KIRIM for both the row's look and the bottom sheet.
            final FStockKonsinyasiTrxModel detailModel = new FStockKonsinyasiTrxDAOImpl(getContext()).read(fStockKonsinyasiTrxModel.getORDER_NO());

            View view = getLayoutInflater().inflate(R.layout.new_row_consignmenttransaction, null);

            final LinearLayout linearConsigned = view.findViewById(R.id.linearConsigned);
            RelativeLayout relativeNew = view.findViewById(R.id.relativeNew);
            LinearLayout linearNew = view.findViewById(R.id.linearNew);
            final SkyTextView txtPcode = view.findViewById(R.id.txtPcode);
            final SkyTextView txtNew = view.findViewById(R.id.txtNew);
            CardView cardStatusAppr = view.findViewById(R.id.cardStatusAppr);
            SkyTextView txtTitleStatus = view.findViewById(R.id.txtTitleStatus);
            ImageView imgStatus = view.findViewById(R.id.imgStatus);
            RelativeLayout relativeDone = view.findViewById(R.id.relativeDone);
            ImageView imgDone = view.findViewById(R.id.imgDone);
            SkyTextView txtStatus = view.findViewById(R.id.txtStatus);
            ImageView imgWarning = view.findViewById(R.id.imgWarning);

            txtPcode.setText(fStockKonsinyasiTrxModel.getORDER_NO());


            // FILL keeps the layout's default circle, PICK gets amber, and SISA gets green with
            // the "sold" label. Any other TYPE keeps the layout's default badge text.
            if (detailModel.getTYPE().contentEquals("FILL")) {
                txtNew.setText(getTranslation(R.string.fill));
            } else if (detailModel.getTYPE().contentEquals("PICK")) {
                relativeNew.setBackgroundResource(R.drawable.shape_circle_amber);
                txtNew.setText(getTranslation(R.string.pick));
            } else if (detailModel.getTYPE().contentEquals("SISA")) {
                relativeNew.setBackgroundResource(R.drawable.shape_circle_green);
                txtNew.setText(getTranslation(R.string.sold));
            }

            // Only "Y" counts as printed (green check); any other value shows "no action" with a
            // primary-colour remove icon.
            if (detailModel.getFLAG_PRINT().contentEquals("Y")) {
                txtStatus.setText(getTranslation(R.string.printed));

                imgStatus.setImageResource(R.drawable.ic_round_check_circle_24);
                imgStatus.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.green_700)));
            } else {
                txtStatus.setText(getTranslation(R.string.no_action));

                imgStatus.setImageResource(R.drawable.ic_round_remove_circle_24);
                imgStatus.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.colorPrimary)));
            }

            // The warning icon stays visible only for send flag "B", the same state in which View,
            // Delete and Print are hidden.
            if(!detailModel.getFLAG_KIRIM().contentEquals("B")) {
                imgWarning.setVisibility(View.GONE);
            }

            linearDocument.addView(view);

            // The click handler captures this row's values, so a sheet opened from it always acts
            // on this order until onFillLayout rebuilds the rows.
            linearConsigned.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showBottomSheetDialog(detailModel.getTYPE(), fStockKonsinyasiTrxModel.getORDER_NO(), detailModel.getFLAG_PRINT(), detailModel.getFLAG_KIRIM());
                }
            });
        }
    }

    /**
     * Prepares an order for editing and opens the checkout screen in "edit" mode. The list is
     * refreshed only on an OK result; on cancel the receivable delete and stock reversal done here
     * are not reapplied.
     */
    private void onEditOrder(final String orderno, final String type, final String flagKirim) {
        FArDAOImpl fArDAOImpl = new FArDAOImpl(getContext());
        // Removes this customer's receivable record for the order before the checkout screen
        // opens.
        fArDAOImpl.delete(App.getfCustmstModel().getCUSTNO(), orderno);

        // Stock is moved back only when the send flag is not "B"; orders flagged "B" go to the
        // editor with stock as it stands.
        if(!flagKirim.contentEquals("B")) {
            onRefreshStock(orderno);
        }

        // The checkout screen reads the consignment type from App, so it is set before the intent
        // starts.
        App.setConsignmentType(type);

        Intent intent = new Intent();
        intent.putExtra("orderno", orderno);
        intent.putExtra("canvasView", "edit");
        intent.setClass(getContext(), ConsignmentNewCheckoutActivity.class);
        startActivityForResult(intent, new OnActivityResult() {
            @Override
            public void onResultOk(Intent intent) {
                onFillLayout();
            }

            @Override
            public void onResultCancel(Intent intent) {

            }
        });
    }

    /**
     * Shows a yes/no confirmation; all deletion happens in the positive callback. The bottom sheet
     * dismiss at the end runs as soon as the dialog is shown, not after the user answers.
     */
    private void onDeleteOrder(final String orderno, final String type) {
        new MaterialDialog.Builder(getContext())
                .title(getTranslation(R.string.confirmation))
                .content(getTranslation(R.string.canvas_confirmation_delete, orderno))
                .positiveText(getTranslation(R.string.yes))
                .negativeText(getTranslation(R.string.no))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Nothing is deleted unless every FILL and PICK row can be reversed
                        // without taking stock below its current level (see onCheckStock).
                        if (onCheckStock(orderno)) {
                            // Sold (SISA) orders have sales, receivable and visit records linked
                            // to them, so they take the long clean-up path; FILL and PICK only
                            // move stock.
                            if (type.contentEquals("SISA")) {
                                FCustcardDAOImpl fCustcardDAOImpl = new FCustcardDAOImpl(getContext());
                                // Every later step depends on this delete returning true; if it
                                // fails, nothing else is touched and the list is not refreshed.
                                if (fCustcardDAOImpl.delete(orderno)) {
                                    FJualD1DAOImpl fJualD1DAOImpl = new FJualD1DAOImpl(getContext());

                                    ArrayList<FJualD1Model> fJualD1Models = fJualD1DAOImpl.readAll(orderno);
                                    // History for the detail lines is written from the list read
                                    // just above, before those lines are deleted.
                                    new CanvasHelper.OnCreateFjualD1Hist(getContext(), fJualD1Models).execute();

                                    // Each deleted line's quantity goes back to where it was taken
                                    // from: the customer's consignment stock when FLAG_CONS is
                                    // "Y", otherwise the master stock.
                                    if (fJualD1DAOImpl.delete(orderno)) {
                                        for (final FJualD1Model fJualD1Model : fJualD1Models) {
                                            // The int cast drops any fraction of the quantity for
                                            // consignment stock, while master stock gets the value
                                            // as read.
                                            if (fJualD1Model.getFLAG_CONS().contentEquals("Y")) {
                                                FStockKonsinyasiDAOImpl fStockKonsinyasiDAOImpl = new FStockKonsinyasiDAOImpl(getContext());
                                                fStockKonsinyasiDAOImpl.updateAddStock(App.getfCustmstModel().getCUSTNO(), fJualD1Model.getPCODE(), (int) fJualD1Model.getQTY());
                                            } else {
                                                FMasterDAOImpl fMasterDAOImpl = new FMasterDAOImpl(getContext());
                                                fMasterDAOImpl.updateAddStock(fJualD1Model.getPCODE(), fJualD1Model.getQTY());
                                            }
                                        }

                                        // The header is read and written to history before it is
                                        // deleted, because the read must find the row.
                                        new CanvasHelper.OnCreateFjualHHist(getContext(), new FJualHDAOImpl(getContext()).read(orderno)).execute();
                                        new FJualHDAOImpl(getContext()).delete(orderno);

                                        // Writes consignment history and receivable history for
                                        // the order before the transaction rows and receivable
                                        // tables are cleared below.
                                        ConsignmentHelper.createConsHistByOrderno(getContext(), orderno);
                                        ConsignmentHelper.generateFarHist(getContext(), orderno);

                                        FStockKonsinyasiTrxDAOImpl fStockKonsinyasiTrxDAOImpl = new FStockKonsinyasiTrxDAOImpl(getContext());
                                        fStockKonsinyasiTrxDAOImpl.deleteLast(orderno);

                                        // The visit header id is looked up by document number
                                        // before the visit details are deleted, because after that
                                        // delete this lookup would find nothing.
                                        int idheader = new RptVisitAnDDAOImpl(getContext()).readIdHeaderByDocno(orderno);

                                        RptVisitAnDDAOImpl rptVisitAnDDAOImpl = new RptVisitAnDDAOImpl(getContext());
                                        rptVisitAnDDAOImpl.delete(orderno);

                                        RptVisitAnHDAOImpl rptVisitAnHDAOImpl = new RptVisitAnHDAOImpl(getContext());
                                        // Order value, quantity and item count on the visit header
                                        // are worked out again from the details that remain, so
                                        // they no longer include this order.
                                        rptVisitAnHDAOImpl.updateOrderVal(idheader, new RptVisitAnDDAOImpl(getContext()).readTotalOrderValue(idheader));

                                        rptVisitAnHDAOImpl = new RptVisitAnHDAOImpl(getContext());
                                        rptVisitAnHDAOImpl.updateOrderQty(idheader, new RptVisitAnDDAOImpl(getContext()).readTotalOrderQty(idheader));

                                        rptVisitAnHDAOImpl = new RptVisitAnHDAOImpl(getContext());
                                        rptVisitAnHDAOImpl.updateTotalItem(idheader, new RptVisitAnDDAOImpl(getContext()).readTotalOrderItem(idheader));

                                        // Updates the activity flag on this customer's latest
                                        // visit header, now that one of its orders is gone.
                                        RptVisitAnHModel rptVisitAnHModel = new RptVisitAnHDAOImpl(getContext()).readLast(App.getfCustmstModel().getCUSTNO());
                                        rptVisitAnHDAOImpl = new RptVisitAnHDAOImpl(getContext());
                                        rptVisitAnHDAOImpl.updateFlagActivity(rptVisitAnHModel);

                                        // Removes every record keyed to the order number: the
                                        // debt, the receivable, cheque, giro and transfer payments
                                        // by invoice number, other receivables and the FBO
                                        // records.
                                        FPiutangDAOImpl fPiutangDAOImpl = new FPiutangDAOImpl(getContext());
                                        fPiutangDAOImpl.delete(orderno);

                                        FArDAOImpl fArDAOImpl = new FArDAOImpl(getContext());
                                        fArDAOImpl.delete(orderno);

                                        FArCheqDAOImpl fArCheqDAOImpl = new FArCheqDAOImpl(getContext());
                                        fArCheqDAOImpl.deleteByInvno(orderno);

                                        FArGiroDAOImpl fArGiroDAOImpl = new FArGiroDAOImpl(getContext());
                                        fArGiroDAOImpl.deleteByInvno(orderno);

                                        FArTransDAOImpl fArTransDAOImpl = new FArTransDAOImpl(getContext());
                                        fArTransDAOImpl.deleteByInvno(orderno);

                                        FArOthersDAOImpl fArOthersDAOImpl = new FArOthersDAOImpl(getContext());
                                        fArOthersDAOImpl.delete(orderno);

                                        FBODAOImpl fBODAOImpl = new FBODAOImpl(getContext());
                                        fBODAOImpl.delete(orderno);

                                        onFillLayout();
                                    }
                                }
                            } else {
                                // For FILL and PICK only the stock moves back; the direction comes
                                // from the order's type parameter, not from each row's own TYPE.
                                FStockKonsinyasiTrxDAOImpl fStockKonsinyasiTrxDAOImpl = new FStockKonsinyasiTrxDAOImpl(getContext());
                                ArrayList<FStockKonsinyasiTrxModel> fStockKonsinyasiTrxModels = fStockKonsinyasiTrxDAOImpl.readAll(orderno);

                                for (FStockKonsinyasiTrxModel fStockKonsinyasiTrxModel : fStockKonsinyasiTrxModels) {
                                    // Undoing a fill takes QTY_FILL out of the customer's
                                    // consignment stock and returns it to master stock. Any other
                                    // type is treated as a pick: QTY_PICK goes back to consignment
                                    // stock and comes out of master stock. For example, a pick of
                                    // 3 moves consignment 10→13 and master 20→17.
                                    if (type.contentEquals("FILL")) {
                                        FStockKonsinyasiDAOImpl fStockKonsinyasiDAOImpl = new FStockKonsinyasiDAOImpl(getContext());
                                        fStockKonsinyasiDAOImpl.updateMinStock(fStockKonsinyasiTrxModel.getCUSTNO(), fStockKonsinyasiTrxModel.getPCODE(), fStockKonsinyasiTrxModel.getQTY_FILL());

                                        FMasterDAOImpl fMasterDAOImpl = new FMasterDAOImpl(getContext());
                                        fMasterDAOImpl.updateAddStock(fStockKonsinyasiTrxModel.getPCODE(), fStockKonsinyasiTrxModel.getQTY_FILL());
                                    } else {
                                        FStockKonsinyasiDAOImpl fStockKonsinyasiDAOImpl = new FStockKonsinyasiDAOImpl(getContext());
                                        fStockKonsinyasiDAOImpl.updateAddStock(fStockKonsinyasiTrxModel.getCUSTNO(), fStockKonsinyasiTrxModel.getPCODE(), fStockKonsinyasiTrxModel.getQTY_PICK());

                                        FMasterDAOImpl fMasterDAOImpl = new FMasterDAOImpl(getContext());
                                        fMasterDAOImpl.updateStockMin(fStockKonsinyasiTrxModel.getPCODE(), fStockKonsinyasiTrxModel.getQTY_PICK());
                                    }
                                }

                                // History is written before deleteLast removes the transaction
                                // rows it is built from.
                                ConsignmentHelper.createConsHistByOrderno(getContext(), orderno);

                                new FStockKonsinyasiTrxDAOImpl(getContext()).deleteLast(orderno);
                                onFillLayout();
                            }
                        }
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                    }
                })
                .show();

        // Dismisses the sheet that opened this action; it may already be dismissed by the caller.
        bottomSheetDialog.dismiss();
    }

    /**
     * Asks the server whether the order can still be changed, then runs the local edit or delete.
     * typeTrx is the order's TYPE, and type is the action to take, either "edit" or anything else
     * for delete.
     */
    private void onGetCanvasStatus(final String orderno, final String typeTrx, final String type, final String flagKirim) {
        // With no connection, only a warning toast is shown and neither edit nor delete runs.
        if (ConnectionHelper.isConnected(getContext())) {
            LogHelper.i("GetCanvasStatus-onStart", "Start service GetCanvasStatus");

            // The progress dialog is dismissed in every outcome: failure, response, or an
            // exception while setting up the request.
            final ProgressDialog progressDialog = LoadingHelper.createProgressDialog(getBaseActivity(), new ProgressDialog(getContext()));

            GetCanvasStatusJson getCanvasStatusJson = new GetCanvasStatusJson();
            getCanvasStatusJson.setORDERNO(orderno);
            getCanvasStatusJson.setSLSNO(App.getfParamModel().getSLSNO());
            getCanvasStatusJson.setDISTID(App.getfParamModel().getDISTID());
            getCanvasStatusJson.setCUSTNO(App.getfCustmstModel().getCUSTNO());
            getCanvasStatusJson.setORDERDATE(App.getfParamModel().getTRANSDATE());

            Gson gson = new Gson();
            final String json = gson.toJson(getCanvasStatusJson);

            LogHelper.i("GetCanvasStatus-json", json);
            LogHelper.i("GetCanvasStatus-onPost", "Post service GetCanvasStatus");

            try {
                // Posts the order number, salesman, distributor, customer and transaction date as
                // a raw JSON body to the getCanvasStatus endpoint under the configured web
                // address.
                HttpHelper httpHelper = new HttpHelper(App.getfParamModel().getWEBADD() + "/api/v1/getCanvasStatus");
                httpHelper.setTimeout(30);
                httpHelper.setBodyPostTypeEnum(BodyPostTypeEnum.RAW);
                httpHelper.setHttpRawBody(json);
                // The callbacks may arrive off the main thread, so both of them hand their UI work
                // to the handler and runOnUiThread.
                httpHelper.connect(new OnCallbackListener() {
                    @Override
                    public void onFailure(String message) {
                        LogHelper.i("GetCanvasStatus-onFailure", message);
                        progressDialog.dismiss();

                        // A network failure shows only an information dialog; the order is left
                        // unchanged and the user can try again from the sheet.
                        handler.post(() -> runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new MaterialDialog.Builder(getContext())
                                        .title(getTranslation(R.string.information))
                                        .content(getTranslation(R.string.message_failedtogetedata))
                                        .positiveText(getTranslation(R.string.ok))
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                            }
                                        })
                                        .show();
                            }
                        }));
                    }

                    @Override
                    public void onResponse(int statuscode, final String response) {
                        LogHelper.i("GetCanvasStatus-onFailure", response);
                        progressDialog.dismiss();

                        // Any HTTP status reaches this path; only the parsed CODE decides what
                        // happens next, and statuscode is not checked.
                        handler.post(() -> runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ResponseJson responseJson;

                                // If the body does not parse, a fresh ResponseJson is used
                                // instead, so its default CODE decides the branch rather than an
                                // exception ending the flow.
                                try {
                                    responseJson = new Gson().fromJson(response, ResponseJson.class);
                                } catch (Exception e) {
                                    responseJson = new ResponseJson();
                                }

                                // CODE 0 lets the local action go ahead. Any other code shows the
                                // "canvas has been sent" message and changes nothing.
                                if (responseJson.getCODE() == 0) {
                                    if (type.contentEquals("edit")) {
                                        onEditOrder(orderno, typeTrx, flagKirim);
                                    } else {
                                        onDeleteOrder(orderno, typeTrx);
                                    }
                                } else {
                                    new MaterialDialog.Builder(getContext())
                                            .title(getTranslation(R.string.information))
                                            .content(getTranslation(R.string.message_canvashassent))
                                            .positiveText(getTranslation(R.string.ok))
                                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                                }
                                            })
                                            .show();
                                }
                            }
                        }));
                    }
                });
            } catch (Exception e) {
                // Errors thrown while building or starting the request are only logged; the user
                // sees the progress dialog close and no message.
                progressDialog.dismiss();
                LogHelper.e("GetCanvasStatus-error2", e.toString());
            }
        } else {
            SkyToast.warning(getContext(), getTranslation(R.string.message_nointernet)).show();
        }
    }

    /**
     * Returns false, with a toast, at the first row whose reversal would need more stock than
     * exists. A FILL row fails when the customer's consigned quantity is below QTY_FILL (for
     * example, consigned 5 and fill 8). A PICK row fails when master stock is below QTY_PICK. Rows
     * of any other TYPE are not checked.
     */
    private boolean onCheckStock(String orderno) {
        FStockKonsinyasiTrxDAOImpl fStockKonsinyasiTrxDAOImpl = new FStockKonsinyasiTrxDAOImpl(getContext());
        ArrayList<FStockKonsinyasiTrxModel> fStockKonsinyasiTrxModels = fStockKonsinyasiTrxDAOImpl.readAll(orderno);

        for(FStockKonsinyasiTrxModel fStockKonsinyasiTrxModel : fStockKonsinyasiTrxModels) {
            if(fStockKonsinyasiTrxModel.getTYPE().contentEquals("FILL")) {
                FStockKonsinyasiDAOImpl fStockKonsinyasiDAOImpl = new FStockKonsinyasiDAOImpl(getContext());

                // Reversing a fill takes QTY_FILL out of consignment stock, so the consigned
                // quantity must be at least that large.
                if (fStockKonsinyasiDAOImpl.read(App.getfCustmstModel().getCUSTNO(), fStockKonsinyasiTrxModel.getPCODE()).getQTY_CONSIGNED() < fStockKonsinyasiTrxModel.getQTY_FILL()) {
                    SkyToast.info(this, getTranslation(R.string.message_qtyfillwarning), Toast.LENGTH_LONG).show();
                    return false;
                }
            } else if(fStockKonsinyasiTrxModel.getTYPE().contentEquals("PICK")) {
                FMasterDAOImpl fMasterDAOImpl = new FMasterDAOImpl(getContext());

                // Reversing a pick takes QTY_PICK out of master stock, so master stock must cover
                // it.
                if(fMasterDAOImpl.read(fStockKonsinyasiTrxModel.getPCODE()).getSTOCK() < fStockKonsinyasiTrxModel.getQTY_PICK()) {
                    SkyToast.info(this, getTranslation(R.string.message_qtypickwarning), Toast.LENGTH_LONG).show();
                    return false;
                }
            }
        }

        // Also reached when the order has no transaction rows, so an empty order passes the check.
        return true;
    }

    /**
     * Undoes the stock effect of each transaction row of the order, using the row's own TYPE. FILL
     * moves QTY_FILL from consignment back to master, PICK moves QTY_PICK from master back to
     * consignment, and other types are skipped. Unlike onDeleteOrder, no check is made first.
     */
    private void onRefreshStock(String orderno) {
        FStockKonsinyasiTrxDAOImpl fStockKonsinyasiTrxDAOImpl = new FStockKonsinyasiTrxDAOImpl(getContext());
        ArrayList<FStockKonsinyasiTrxModel> fStockKonsinyasiTrxModels = fStockKonsinyasiTrxDAOImpl.readAll(orderno);

        // A fill of 4 with consigned 10 and master 6 leaves consigned 6 and master 10; a pick does
        // the opposite with QTY_PICK.
        for (FStockKonsinyasiTrxModel fStockKonsinyasiTrxModel : fStockKonsinyasiTrxModels) {
            if (fStockKonsinyasiTrxModel.getTYPE().contentEquals("FILL")) {
                FStockKonsinyasiDAOImpl fStockKonsinyasiDAOImpl = new FStockKonsinyasiDAOImpl(getContext());
                fStockKonsinyasiDAOImpl.updateMinStock(fStockKonsinyasiTrxModel.getCUSTNO(), fStockKonsinyasiTrxModel.getPCODE(), fStockKonsinyasiTrxModel.getQTY_FILL());

                FMasterDAOImpl fMasterDAOImpl = new FMasterDAOImpl(getContext());
                fMasterDAOImpl.updateAddStock(fStockKonsinyasiTrxModel.getPCODE(), fStockKonsinyasiTrxModel.getQTY_FILL());
            } else if (fStockKonsinyasiTrxModel.getTYPE().contentEquals("PICK")) {
                FStockKonsinyasiDAOImpl fStockKonsinyasiDAOImpl = new FStockKonsinyasiDAOImpl(getContext());
                fStockKonsinyasiDAOImpl.updateAddStock(fStockKonsinyasiTrxModel.getCUSTNO(), fStockKonsinyasiTrxModel.getPCODE(), fStockKonsinyasiTrxModel.getQTY_PICK());

                FMasterDAOImpl fMasterDAOImpl = new FMasterDAOImpl(getContext());
                fMasterDAOImpl.updateStockMin(fStockKonsinyasiTrxModel.getPCODE(), fStockKonsinyasiTrxModel.getQTY_PICK());
            }
        }
    }

    /**
     * Redraws the list whenever the screen comes back to the front, which also picks up changes
     * made by the checkout screen when it returns a cancel result.
     */
    @Override
    protected void onResume() {
        super.onResume();

        onFillLayout();
    }

    /**
     * Called from the app bar's left icon; this is the screen's exit path.
     */
    @Override
    public void onClose() {
        finish();
    }

    /**
     * Camera, call, back and home key presses are consumed and do nothing, so users leave through
     * the app bar icon.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        }

        if (keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        }

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }

        if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }

        // Other keys are reported as not handled here, without calling the superclass handler.
        return false;
    }
}
