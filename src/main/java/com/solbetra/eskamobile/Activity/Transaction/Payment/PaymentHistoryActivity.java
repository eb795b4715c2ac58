/*
 * Lists the current customer's recorded payments page by page, and lets the user delete or
 * re-allocate them or add a new cash, cheque, giro, transfer or CNDN payment. onCreate runs four
 * setup steps in a fixed order: build the lists, adapter and cash photo name; find the views; bind
 * listeners; then load the first page. onFillLayout is the single refresh path; every delete and
 * every successful add or edit screen calls it to reload from the start. A row click records the
 * row's method in paymentTypeEnum, and the confirmation dialog and delete code then read it.
 * Deleting removes the rows for that payment type, then recalculates each receivable for the
 * customer through PiutangHelper.
 */
package com.solbetra.eskamobile.Activity.Transaction.Payment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.PaymentHistoryListAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FArCheqDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FArCndnDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FArDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FArGiroDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FArTransDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCheqDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FGiroDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPiutangDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FTransDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Dialog.PaymentCashDialog;
import com.solbetra.eskamobile.Enum.PaymentTypeEnum;
import com.solbetra.eskamobile.Helper.PiutangHelper;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FArCndnModel;
import com.solbetra.eskamobile.Model.FPiutangModel;
import com.solbetra.eskamobile.Object.PaymentHistoryObject;
import com.solbetra.eskamobile.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

/**
 * Payment history screen; all reads and deletes are scoped to the customer number held in
 * App.getfCustmstModel().
 */
public class PaymentHistoryActivity extends BaseActivity {

    /**
     * DAO used for paging reads of the history list and, in other methods, for cash-payment
     * checks.
     */
    private FArDAOImpl fArDAOImpl;

    /**
     * The first list is the one handed to the adapter, so adding to it and then notifying the
     * adapter changes what is shown; the second holds only the page most recently read from the
     * DAO.
     */
    private ArrayList<PaymentHistoryObject> paymentHistoryObjects, paymentHistoryObjectsSourceObjects;
    private PaymentHistoryListAdapter paymentHistoryListAdapter;

    private LinearLayout linearEmptyPayment, linearNavigation;
    private SkyAppBar skyAppBar;
    private RecyclerView recyclerView;
    private SkyTextView txtEmpty, txtEmptyMsg;

    /**
     * File name and full path for the cash payment photo, built once in onInstance and passed to
     * the cash dialog.
     */
    private String photoCash, pathPhotoCash;
    /**
     * Bound to the bottomSheet view from the layout; the payment type picker uses the separate
     * bottomSheetDialog instead.
     */
    private BottomSheetBehavior bottomSheetBehavior;
    private BottomSheetDialog bottomSheetDialog;
    private View bottomSheet;
    /**
     * Payment type of the last clicked row; set in onItemClick and read later by the delete and
     * edit callbacks.
     */
    private PaymentTypeEnum paymentTypeEnum;

    /**
     * Holds the value returned by the last PiutangHelper.updateUsedAmountFirstPay call.
     */
    double usedAmount;

    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_paymenthistory);
        // The adapter is created in onInstance, and onComponentController attaches it to the
        // RecyclerView, so these calls must keep this order.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        // The adapter keeps a reference to this list, so later code must clear or add to it and
        // never replace it.
        paymentHistoryObjects = new ArrayList<>();
        paymentHistoryObjectsSourceObjects = new ArrayList<>();
        fArDAOImpl = new FArDAOImpl(getContext());

        paymentHistoryListAdapter = new PaymentHistoryListAdapter(getBaseActivity(), paymentHistoryObjects);

        // Joins distributor id, salesman number, customer number and transaction date with dashes
        // and adds "_CASH.jpg"; slashes are stripped from the customer number (e.g. "C/001"
        // becomes "C001") and dashes from the date, so the name is a single path segment.
        photoCash = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "_CASH.jpg";
        // The folder prefix from App.getImageFolder() is joined directly with the file name, with
        // no separator added here.
        pathPhotoCash = App.getImageFolder() + photoCash;
    }

    @Override
    public void onComponent() {
        linearEmptyPayment = (LinearLayout) findViewById(R.id.linearEmptyPayment);
        linearNavigation = (LinearLayout) findViewById(R.id.linearNavigation);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);
        bottomSheet = findViewById(R.id.bottomSheet);
        // Throws if the bottomSheet view is not a child of a CoordinatorLayout using the bottom
        // sheet behavior, as BottomSheetBehavior.from requires.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        txtEmpty = (SkyTextView) findViewById(R.id.txtEmpty);
        txtEmptyMsg = (SkyTextView) findViewById(R.id.txtEmptyMsg);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.payment_history));
        txtEmpty.setText(getTranslation(R.string.empty_payment));
        txtEmptyMsg.setText(getTranslation(R.string.message_tryinputpayment));
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns RESULT_OK to the caller whenever the screen is left through the left
                // app-bar icon, whether or not anything changed.
                setResult(RESULT_OK);
                onClose();
            }
        });
        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right app-bar icon opens the picker for adding a new payment.
                showPaymentFirstDialog();
            }
        });

        // Fixed size only means item changes do not resize the RecyclerView itself; the list
        // content can still grow.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Draws a separator of width 2 between rows.
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        recyclerView.setAdapter(paymentHistoryListAdapter);

        paymentHistoryListAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Deferred with post so the list is changed and the adapter notified outside the
                // callback that asked for more data.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The current list size is the start position of the next read; with 30
                        // rows loaded, the next call asks for 30 rows starting at 30.
                        int index = paymentHistoryObjects.size();
                        paymentHistoryObjectsSourceObjects = fArDAOImpl.readPaymentHistoryList(App.getfCustmstModel().getCUSTNO(), index, 30);

                        // An empty page ends paging by turning off the adapter's more-data flag;
                        // onFillLayout turns it back on.
                        if (paymentHistoryObjectsSourceObjects.size() > 0) {
                            paymentHistoryObjects.addAll(paymentHistoryObjectsSourceObjects);
                            paymentHistoryListAdapter.notifyDataChanged();
                        }else{
                            paymentHistoryListAdapter.setMoreDataAvailable(false);
                        }
                    }
                });
            }
        });

        paymentHistoryListAdapter.setOnItemClickListener(new OnItemClickListener<PaymentHistoryObject>() {
            @Override
            public void onItemClick(View view, PaymentHistoryObject paymentHistoryObject, int position) {
                // contentEquals is an exact, case-sensitive match; a method string matching none
                // of the six names leaves paymentTypeEnum at its previous value, which is null
                // before any match.
                if(paymentHistoryObject.getPAYMENTMETHOD().contentEquals("CASH")){
                    paymentTypeEnum = PaymentTypeEnum.CASH;
                }else if(paymentHistoryObject.getPAYMENTMETHOD().contentEquals("CHEQUE")){
                    paymentTypeEnum = PaymentTypeEnum.CHEQUE;
                }else if(paymentHistoryObject.getPAYMENTMETHOD().contentEquals("GIRO")){
                    paymentTypeEnum = PaymentTypeEnum.GIRO;
                }else if(paymentHistoryObject.getPAYMENTMETHOD().contentEquals("TRANSFER")){
                    paymentTypeEnum = PaymentTypeEnum.TRANSFER;
                }else if(paymentHistoryObject.getPAYMENTMETHOD().contentEquals("OTHERS")){
                    paymentTypeEnum = PaymentTypeEnum.OTHERS;
                }else if(paymentHistoryObject.getPAYMENTMETHOD().contentEquals("CNDN")){
                    paymentTypeEnum = PaymentTypeEnum.CNDN;
                }
                // The dialog reads the field set just above, so the mapping must finish before it
                // is shown.
                showDialogPaymentHistory(paymentHistoryObject);
            }
        });
    }

    @Override
    public void onFillLayout() {
        // Re-enables paging, which the load-more callback may have turned off after reaching the
        // end.
        paymentHistoryListAdapter.setMoreDataAvailable(true);
        // Clearing before the read makes every refresh start again from the first page instead of
        // appending.
        paymentHistoryObjects.clear();
        // Reads up to 30 rows starting at position 0 for the current customer.
        paymentHistoryObjectsSourceObjects = fArDAOImpl.readPaymentHistoryList(App.getfCustmstModel().getCUSTNO(), 0, 30);
        paymentHistoryObjects.addAll(paymentHistoryObjectsSourceObjects);
        paymentHistoryListAdapter.notifyDataChanged();

        // The empty-state panel is shown only when a fresh read of the first page returns no rows.
        int recordCount = fArDAOImpl.readPaymentHistoryList(App.getfCustmstModel().getCUSTNO(), 0, 30).size();
        if(recordCount > 0){
            linearEmptyPayment.setVisibility(View.GONE);
        }else{
            linearEmptyPayment.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a delete confirmation for the clicked row; the Edit button is offered only for types
     * other than CASH and CNDN, so a null paymentTypeEnum also gets the three-button form.
     */
    private void showDialogPaymentHistory(PaymentHistoryObject paymentHistoryObject){
        if(paymentTypeEnum == PaymentTypeEnum.CASH || paymentTypeEnum == PaymentTypeEnum.CNDN) {
            new MaterialDialog.Builder(getContext())
                    .title(getTranslation(R.string.confirmation))
                    .content(getTranslation(R.string.message_deletethispayment))
                    .positiveText(getTranslation(R.string.yes))
                    .negativeText(getTranslation(R.string.no))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // The callback reads the paymentTypeEnum field when Yes is pressed,
                            // not when the dialog was built.
                            deletePaymentHistory(paymentTypeEnum, paymentHistoryObject.getPAYMENTNUMBER());
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        }
                    })
                    .show();
        }else{
            new MaterialDialog.Builder(getContext())
                    .title(getTranslation(R.string.confirmation))
                    .content(getTranslation(R.string.message_deletethispayment))
                    .positiveText(getTranslation(R.string.yes))
                    .negativeText(getTranslation(R.string.no))
                    .neutralText(getTranslation(R.string.edit))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            deletePaymentHistory(paymentTypeEnum, paymentHistoryObject.getPAYMENTNUMBER());
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        }
                    })
                    .onNeutral(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Opens the allocation screen for this payment, passing its amount as
                            // "nominal", its type and its number as "payno"; the list is reloaded
                            // only if that screen returns OK.
                            Intent paymentAllocationActivity = new Intent(getContext(), PaymentAllocationActivity.class);
                            paymentAllocationActivity.putExtra("nominal", paymentHistoryObject.getAMOUNT());
                            paymentAllocationActivity.putExtra("PaymentTypeEnum", paymentTypeEnum);
                            paymentAllocationActivity.putExtra("payno", paymentHistoryObject.getPAYMENTNUMBER());

                            // Uses the callback form of startActivityForResult from the base
                            // activity; the anonymous OnActivityResult receives the outcome
                            // instead of an onActivityResult override.
                            startActivityForResult(paymentAllocationActivity, new OnActivityResult() {
                                @Override
                                public void onResultOk(Intent data) {
                                    onFillLayout();
                                }

                                @Override
                                public void onResultCancel(Intent data) {

                                }
                            });
                        }
                    })
                    .show();
        }
    }

    /**
     * Deletes only the receivable-side rows for a cheque, giro, transfer or CNDN payment and then
     * recomputes paid amounts; unlike deletePaymentHistory it has no cash branch, removes no base
     * payment rows, does not reload the list and shows no message.
     */
    private void resetPaymentHistory(PaymentTypeEnum paymentTypeEnum, String paynumber){
        if(paymentTypeEnum == PaymentTypeEnum.CHEQUE){
            FArCheqDAOImpl fArCheqDAOImpl = new FArCheqDAOImpl(getContext());
            fArCheqDAOImpl.delete(paynumber, App.getfCustmstModel().getCUSTNO());
        }
        else if(paymentTypeEnum == PaymentTypeEnum.GIRO){
            FArGiroDAOImpl fArGiroDAOImpl = new FArGiroDAOImpl(getContext());
            fArGiroDAOImpl.delete(paynumber, App.getfCustmstModel().getCUSTNO());
        }
        else if(paymentTypeEnum == PaymentTypeEnum.TRANSFER){
            FArTransDAOImpl fArTransDAOImpl = new FArTransDAOImpl(getContext());
            fArTransDAOImpl.delete(paynumber, App.getfCustmstModel().getCUSTNO());
        }
        else if(paymentTypeEnum == PaymentTypeEnum.CNDN){
            FArCndnDAOImpl fArCndnDAOImpl = new FArCndnDAOImpl(getContext());
            fArCndnDAOImpl.delete(paynumber, App.getfCustmstModel().getCUSTNO());
        }

        // The empty list created here is replaced at once by the DAO result.
        ArrayList<FPiutangModel> fPiutangModels = new ArrayList<>();
        FPiutangDAOImpl fPiutangDAOImpl = new FPiutangDAOImpl(getContext());
        fPiutangModels = fPiutangDAOImpl.readARVerificationListByCustno(App.getfCustmstModel().getCUSTNO());
        // Each receivable of the customer has its paid amount recomputed after the delete above,
        // so the totals exclude the removed payment.
        for(FPiutangModel fPiutangModel : fPiutangModels){
            PiutangHelper.calculateAmountPaidFirstPay(getContext(), fPiutangModel);
        }
        usedAmount = PiutangHelper.updateUsedAmountFirstPay(getContext(), paynumber, paymentTypeEnum);
    }

    /**
     * Removes one payment of the given type, recomputes the customer's receivables, reloads the
     * list and shows a success toast; the steps run in this order so the recalculation and the
     * reload see the rows as they stand after the delete.
     */
    private void deletePaymentHistory(PaymentTypeEnum paymentTypeEnum, String paynumber) {
        if(paymentTypeEnum == PaymentTypeEnum.CASH){
            FArDAOImpl fArDAOImpl = new FArDAOImpl(getContext());
            // The cash branch deletes by customer number alone and ignores paynumber, which
            // matches the add path allowing only one paid cash record per customer.
            fArDAOImpl.deleteByCustno(App.getfCustmstModel().getCUSTNO());
        }
        else if(paymentTypeEnum == PaymentTypeEnum.CHEQUE){
            // Cheque, giro and transfer each delete two rows keyed by payment and customer number:
            // the receivable-side record and the base payment record.
            FArCheqDAOImpl fArCheqDAOImpl = new FArCheqDAOImpl(getContext());
            fArCheqDAOImpl.delete(paynumber, App.getfCustmstModel().getCUSTNO());

            FCheqDAOImpl fCheqDAOImpl = new FCheqDAOImpl(getContext());
            fCheqDAOImpl.delete(paynumber, App.getfCustmstModel().getCUSTNO());
        }
        else if(paymentTypeEnum == PaymentTypeEnum.GIRO){
            FArGiroDAOImpl fArGiroDAOImpl = new FArGiroDAOImpl(getContext());
            fArGiroDAOImpl.delete(paynumber, App.getfCustmstModel().getCUSTNO());

            FGiroDAOImpl fGiroDAOImpl = new FGiroDAOImpl(getContext());
            fGiroDAOImpl.delete(paynumber, App.getfCustmstModel().getCUSTNO());
        }
        else if(paymentTypeEnum == PaymentTypeEnum.TRANSFER){
            FArTransDAOImpl fArTransDAOImpl = new FArTransDAOImpl(getContext());
            fArTransDAOImpl.delete(paynumber, App.getfCustmstModel().getCUSTNO());

            FTransDAOImpl fTransDAOImpl = new FTransDAOImpl(getContext());
            fTransDAOImpl.delete(paynumber, App.getfCustmstModel().getCUSTNO());
        }
        else if(paymentTypeEnum == PaymentTypeEnum.CNDN){
            // CNDN deletes only its receivable-side record.
            FArCndnDAOImpl fArCndnDAOImpl = new FArCndnDAOImpl(getContext());
            fArCndnDAOImpl.delete(paynumber, App.getfCustmstModel().getCUSTNO());
        }

        ArrayList<FPiutangModel> fPiutangModels = new ArrayList<>();
        FPiutangDAOImpl fPiutangDAOImpl = new FPiutangDAOImpl(getContext());
        fPiutangModels = fPiutangDAOImpl.readARVerificationListByCustno(App.getfCustmstModel().getCUSTNO());
        // Recalculates the amount paid on every receivable for the customer, not only those the
        // deleted payment covered.
        for(FPiutangModel fPiutangModel : fPiutangModels){
            PiutangHelper.calculateAmountPaidFirstPay(getContext(), fPiutangModel);
        }
        // Run after the per-receivable pass, with the deleted payment's number and type.
        usedAmount = PiutangHelper.updateUsedAmountFirstPay(getContext(), paynumber, paymentTypeEnum);

        // Reloads from the first page so the deleted row disappears and the empty state is
        // re-evaluated.
        onFillLayout();

        SkyToast.success(getContext(), getTranslation(R.string.message_successdeletepayment), Toast.LENGTH_LONG).show();
    }

    /**
     * Builds and shows a bottom sheet with one option per payment type; each option dismisses the
     * sheet before doing anything else.
     */
    private void showPaymentFirstDialog(){
        // Inflated without a parent; the view's only host is the dialog built below.
        View view = getLayoutInflater().inflate(R.layout.new_sheet_paymentfirst, null);
        LinearLayout linearCash = view.findViewById(R.id.linearCash);
        LinearLayout linearCheque = view.findViewById(R.id.linearCheque);
        LinearLayout linearGiro = view.findViewById(R.id.linearGiro);
        LinearLayout linearTransfer = view.findViewById(R.id.linearTransfer);
        LinearLayout linearCndn = view.findViewById(R.id.linearCndn);
        LinearLayout linearCancel = view.findViewById(R.id.linearCancel);

        SkyTextView txtCash = view.findViewById(R.id.txtCash);
        SkyTextView txtCheque = view.findViewById(R.id.txtCheque);
        SkyTextView txtGiro = view.findViewById(R.id.txtGiro);
        SkyTextView txtTransfer = view.findViewById(R.id.txtTransfer);
        SkyTextView txtCndn = view.findViewById(R.id.txtCndn);
        SkyTextView txtCancel = view.findViewById(R.id.txtCancel);

        txtCash.setText(getTranslation(R.string.cash));
        txtCheque.setText(getTranslation(R.string.cheque));
        txtGiro.setText(getTranslation(R.string.giro));
        txtTransfer.setText(getTranslation(R.string.transfer));
        txtCndn.setText(getTranslation(R.string.cndn_caps));
        txtCancel.setText(getTranslation(R.string.cancel));

        linearCash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click handlers read the bottomSheetDialog field, which is assigned near the
                // end of this method before the sheet is shown, so it is set by the time any
                // option can be tapped.
                bottomSheetDialog.dismiss();
                // CHECK IS EXIST ON PAYMENT;
                FArDAOImpl fArDAOImpl = new FArDAOImpl(getContext());
                // A customer can have at most one cash payment here; if a paid cash record already
                // exists, only a warning is shown and no dialog opens.
                boolean isExist = fArDAOImpl.isExistByCustnoPaid(App.getfCustmstModel().getCUSTNO());
                if(isExist){
                    new MaterialDialog.Builder(getContext())
                            .title(getTranslation(R.string.warning))
                            .content(getTranslation(R.string.message_paymentalreadyexist))
                            .positiveText(getTranslation(R.string.ok))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                }
                            })
                            .show();
                }else{
                    // The cash dialog gets the precomputed photo path and name so the photo is
                    // saved under the fixed per-customer, per-day name.
                    new PaymentCashDialog().onOpenCashDialog(getBaseActivity(), pathPhotoCash, photoCash, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            onFillLayout();
                        }

                        @Override
                        public void onResultCancel(Intent data) {

                        }
                    });
                }
            }
        });


        linearCheque.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();

                // Cheque, giro and transfer each open their own add screen and reload the list
                // only when it returns OK.
                Intent paymentAddFirstCheqActivity = new Intent(getContext(), PaymentAddCheqActivity.class);
                startActivityForResult(paymentAddFirstCheqActivity, new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        onFillLayout();
                    }

                    @Override
                    public void onResultCancel(Intent data) {

                    }
                });
            }
        });

        linearGiro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();

                Intent paymentAddFirstGiroActivity = new Intent(getContext(), PaymentAddGiroActivity.class);
                startActivityForResult(paymentAddFirstGiroActivity, new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        onFillLayout();
                    }

                    @Override
                    public void onResultCancel(Intent data) {

                    }
                });
            }
        });

        linearTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();

                Intent paymentAddFirstTransActivity = new Intent(getContext(), PaymentAddTransActivity.class);
                startActivityForResult(paymentAddFirstTransActivity, new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        onFillLayout();
                    }

                    @Override
                    public void onResultCancel(Intent data) {

                    }
                });
            }
        });

        linearCndn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tells the CNDN screen, through shared App state, that it was opened from
                // payments; it must be set before the activity starts.
                App.setCndnview("payment");
                bottomSheetDialog.dismiss();

                Intent paymentAddCndnActivity = new Intent(getContext(), PaymentAddCNDNActivity.class);
                startActivityForResult(paymentAddCndnActivity, new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        // The CNDN screen returns the chosen record as a serializable "data"
                        // extra.
                        FArCndnModel fArCndnModel = (FArCndnModel) data.getSerializableExtra("data");

                        // A chosen CNDN goes straight to allocation, using its outstanding AR_OUT
                        // amount as "nominal" and its CNDNNO as "payno".
                        Intent paymentAllocationActivity = new Intent(getContext(), PaymentAllocationActivity.class);
                        paymentAllocationActivity.putExtra("nominal", fArCndnModel.getAR_OUT());
                        paymentAllocationActivity.putExtra("PaymentTypeEnum", PaymentTypeEnum.CNDN);
                        paymentAllocationActivity.putExtra("payno", fArCndnModel.getCNDNNO());

                        startActivityForResult(paymentAllocationActivity, new OnActivityResult() {
                            @Override
                            public void onResultOk(Intent data) {
                                // The list is reloaded only after allocation returns OK;
                                // cancelling at either step changes nothing shown here.
                                onFillLayout();
                            }

                            @Override
                            public void onResultCancel(Intent data) {

                            }
                        });
                    }

                    @Override
                    public void onResultCancel(Intent data) {

                    }
                });
            }
        });

        linearCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });

        // FOR DIALOG;
        bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.EskaStyle_SheetDialog);
        // The sheet's content is the view built above, so all listeners must be attached before
        // show.
        bottomSheetDialog.setContentView(view);
        // Adds the translucent status bar flag to the sheet's window.
        bottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        bottomSheetDialog.show();
    }

    @Override
    public void onClose() {
        // finish() comes first; overridePendingTransition then replaces the default exit animation
        // with the slide animations.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes camera, call, back and home key presses by returning true, so the back key does
        // not close this screen; leaving is done through the left app-bar icon, which also sets
        // the result.
        if (keyCode == KeyEvent.KEYCODE_CAMERA)
            return true;
        else if (keyCode == KeyEvent.KEYCODE_CALL)
            return true;
        else if (keyCode == KeyEvent.KEYCODE_BACK)
            return true;
        else return keyCode == KeyEvent.KEYCODE_HOME;
    }
}
