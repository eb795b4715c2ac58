/*
 * An Android screen that lists one customer's receivable records in pages and lets the user assign
 * an amount from a chosen record into an FArCndnModel row stored through FArCndnDAOImpl. onCreate
 * runs onInstance, onComponent, onComponentController and onFillLayout in that order, because each
 * step uses objects that the step before it creates. Tapping a row checks how much of the record
 * is already allocated, asks for confirmation, then opens one of two amount dialogs chosen by
 * App.getCndnview(). The "checkout" dialog saves and keeps the screen open. The "payment" dialog
 * saves, returns the model to the caller as its result and closes the screen. Both dialogs rebuild
 * the list through onRefreshItem and onFillLayout.
 */
package com.solbetra.eskamobile.Activity.Transaction.Payment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.PaymentAddCNDNListAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FArCndnDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPiutangDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FArCndnModel;
import com.solbetra.eskamobile.Model.FPiutangModel;
import com.solbetra.eskamobile.Model.FTransModel;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import me.pete.ocarinalibrary.dialog.OcarinaDialog;
import me.pete.ocarinalibrary.enumerator.DialogTypeEnum;
import me.pete.ocarinalibrary.enumerator.OnTextWatcherListener;
import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.ocarinalibrary.helper.DoubleHelper;
import me.pete.ocarinalibrary.helper.EditTextHelper;
import me.pete.ocarinalibrary.listener.OnClickListener;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyButton;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

/**
 * Receivable records are read for the customer held in App.getfCustmstModel(), and the new rows
 * are linked to the record held in App.getfPiutangModel().
 */
public class PaymentAddCNDNActivity extends BaseActivity {

    private LinearLayout linearEmpty, linearNavigation;
    private SkyAppBar skyAppBar;
    private RecyclerView recyclerView;
    private PaymentAddCNDNListAdapter paymentAddCNDNListAdapter;
    private SkyTextView txtEmpty, txtEmptyMsg;
    private FPiutangDAOImpl fPiutangDAOImpl;
    /**
     * fPiutangModels is the list object the adapter displays, and it is changed only in place.
     * fPiutangSourceModels holds only the most recently read page.
     */
    private ArrayList<FPiutangModel> fPiutangModels, fPiutangSourceModels;
    /**
     * Only onOpenDialogPayment writes this field. onOpenDialog declares a local variable of the
     * same name that hides it, so values set in payment mode stay here between dialogs opened on
     * this screen.
     */
    private FArCndnModel fArCndnModel;
    private FTransModel fTransModel;
    /**
     * Holds the most recently opened amount dialog, and the close and save handlers dismiss it
     * through this field.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_paymentaddcndn);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        fPiutangDAOImpl = new FPiutangDAOImpl(getContext());
        fPiutangModels = new ArrayList<FPiutangModel>();
        fPiutangSourceModels = new ArrayList<FPiutangModel>();
        fArCndnModel = new FArCndnModel();
        fTransModel = new FTransModel();
        // The adapter receives the same list instance, so each clear or addAll on fPiutangModels
        // changes what it shows once notifyDataSetChanged is called.
        paymentAddCNDNListAdapter = new PaymentAddCNDNListAdapter(getBaseActivity(), fPiutangModels);
    }

    @Override
    public void onComponent() {
        linearEmpty = (LinearLayout) findViewById(R.id.linearEmpty);
        linearNavigation = (LinearLayout) findViewById(R.id.linearNavigation);
        skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        txtEmpty = (SkyTextView) findViewById(R.id.txtEmpty);
        txtEmptyMsg = (SkyTextView) findViewById(R.id.txtEmptyMsg);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.cndn_caps));
        txtEmpty.setText(getTranslation(R.string.empty_cndn));
        txtEmptyMsg.setText(getTranslation(R.string.message_emptycndn));

        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClose();
            }
        });

        // The left app-bar icon is the only way out of this screen, because onKeyDown consumes the
        // back key.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(paymentAddCNDNListAdapter);

        paymentAddCNDNListAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Posting runs the read and the notify later on the UI thread, outside the
                // adapter's load-more callback, so the adapter is not changed while the
                // RecyclerView is handling that callback.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The offset is the number of rows already shown. For example, with 30
                        // rows loaded, the next read asks for up to 30 rows starting at index 30.
                        int index = fPiutangModels.size();
                        fPiutangSourceModels = fPiutangDAOImpl.readRETVerificationListByCustno(App.getfCustmstModel().getCUSTNO(), 30, index);
                        // An empty page switches load-more off for good, and only onFillLayout
                        // switches it back on.
                        if(fPiutangSourceModels.isEmpty()){
                            paymentAddCNDNListAdapter.setMoreDataAvailable(false);
                        }else{
                            fPiutangModels.addAll(fPiutangSourceModels);
                            paymentAddCNDNListAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        });

        paymentAddCNDNListAdapter.setOnItemClickListener(new OnItemClickListener<FPiutangModel>() {
            @Override
            public void onItemClick(View view, final FPiutangModel fPiutangModel, final int position) {
                FArCndnDAOImpl fArCndnDAOImpl = new FArCndnDAOImpl(getContext());
                // usedValue is the total already allocated against this record's INVNO across all
                // stored allocation rows.
                double usedValue = fArCndnDAOImpl.readSummaryAllocation(fPiutangModel.getINVNO());
                // The record amount is negated to get the amount available. For example, with
                // INVAMOUNT -100000, a usedValue of 40000 opens the confirmation, while a
                // usedValue of 100000 is not less than 100000 and shows the warning toast.
                if(usedValue < (fPiutangModel.getINVAMOUNT() * -1)) {
                    new OcarinaDialog(getAppCompatActivity())
                            .setViewType(DialogTypeEnum.BASIC).cancelable(false)
                            .setTitle(getTranslation(R.string.confirmation))
                            .setMessage(getTranslation(R.string.message_wantusedocno, fPiutangModel.getINVNO()))
                            .setDelayPositive(App.getDelayShort()).setPositiveText(getTranslation(R.string.yes)).setNegativeText(getTranslation(R.string.no))
                            .setOnPositiveClicked(new OnClickListener() {
                                @Override
                                public void onClick() {
                                   // Any mode value other than "checkout" or "payment" accepts the
                                   // confirmation without opening a dialog.
                                   if(App.getCndnview().contentEquals("checkout")){
                                       onOpenDialog(fPiutangModel, position);
                                   } else if(App.getCndnview().contentEquals("payment")){
                                       onOpenDialogPayment(fPiutangModel, position);
                                   }
                                }
                            }).setOnNegativeClicked(new OnClickListener() {
                                @Override
                                public void onClick() {

                                }
                            }).show();
                }else{
                    SkyToast.warning(getContext(), getTranslation(R.string.message_alreadyusedaspayment), Toast.LENGTH_LONG).show();
                }
            }
        });
    }


    @Override
    public void onFillLayout() {
        // The list is rebuilt from the first read, and load-more is switched back on, so earlier
        // pages and the end-of-data flag do not carry over.
        fPiutangModels.clear();
        paymentAddCNDNListAdapter.setMoreDataAvailable(true);
        fPiutangModels.addAll(fPiutangDAOImpl.readRETVerificationListByCustno(App.getfCustmstModel().getCUSTNO()));
        paymentAddCNDNListAdapter.notifyDataSetChanged();
        // The empty panel depends only on this first read and is not updated by later pages.
        if (fPiutangModels.isEmpty()) {
            linearEmpty.setVisibility(View.VISIBLE);
        } else {
            linearEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Places App's current record at the given index. Both callers call onFillLayout right after,
     * which clears and reloads the whole list.
     */
    private void onRefreshItem(int position, FPiutangModel fPiutangModel) {
        fPiutangModels.set(position, fPiutangModel);
        paymentAddCNDNListAdapter.notifyDataSetChanged();
    }

    /**
     * Checkout mode. The row it builds links the tapped record (its INVNO becomes CNDNNO) to the
     * invoice and payment number of App.getfPiutangModel().
     */
    private void onOpenDialog(final FPiutangModel fPiutangModel, final int position) {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_paymentreturn);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // The full-width size is copied into these parameters here but applied only after
        // dialog.show() at the end of the method.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width  = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;

        final CheckBox allCheckBox = (CheckBox) dialog.findViewById(R.id.chkAll);
        SkyTextView titleTextView = (SkyTextView) dialog.findViewById(R.id.tvTitle);
        SkyTextView titleServerTextView = (SkyTextView) dialog.findViewById(R.id.txtTitleServer);
        final EditText edCash = (EditText) dialog.findViewById(R.id.edCash);
        SkyButton btnSkipServer = (SkyButton) dialog.findViewById(R.id.btnSave);
        ImageButton imgBtnClose = (ImageButton) dialog.findViewById(R.id.imgBtnClose);

        titleTextView.setText(getTranslation(R.string.cndn_caps));
        titleServerTextView.setText(getTranslation(R.string.input_nominal));
        allCheckBox.setText(getTranslation(R.string.all));
        btnSkipServer.setText(getTranslation(R.string.save));

        // usedAmount is read once when the dialog opens. It decides the prefill, and the checkbox
        // handler also reads it.
        final double usedAmount = new FArCndnDAOImpl(getContext()).readSummaryAllocation(fPiutangModel.getINVNO());

        final FArCndnModel fArCndnModel = new FArCndnModel();
        fArCndnModel.setCNDNNO(fPiutangModel.getINVNO());
        fArCndnModel.setCUSTNO(fPiutangModel.getCUSTNO());
        fArCndnModel.setDIDATE(fPiutangModel.getINVDATE());
        fArCndnModel.setDOCDATE(App.getfParamModel().getTRANSDATE());
        // DINO comes from the stored receivable row that has the tapped record's INVNO.
        fArCndnModel.setDINO(new FPiutangDAOImpl(getContext()).read(fPiutangModel.getINVNO()).getDINO());
        fArCndnModel.setINVNO(App.getfPiutangModel().getINVNO());
        fArCndnModel.setPAYNO_TO(App.getfPiutangModel().getPAYNO_TO());

        // The watcher is attached before any prefill, so the setText calls below also fill the
        // model.
        edCash.addTextChangedListener(EditTextHelper.textWatcherOnCurrencyDecimal(edCash, new OnTextWatcherListener() {
            @Override
            public void onTextChanged() {
                try{
                    // Commas are stripped before parsing.
                    double cash = CurrencyHelper.currencyToDouble(
                            edCash.getText().toString().replace(",", "")
                    );

                    // For example, with INVAMOUNT -100000, typing 30,000 sets USEDAMOUNT to 30000
                    // and AR_OUT to 70000, and INV_OUT takes the REALINV of App's current record.
                    fArCndnModel.setUSEDAMOUNT(cash);
                    fArCndnModel.setAR_OUT((fPiutangModel.getINVAMOUNT() * -1) - cash);
                    fArCndnModel.setINV_OUT(App.getfPiutangModel().getREALINV());
                } catch (Exception e){
                    // If the text cannot be parsed, all three amounts become zero and the field is
                    // reset to "0", which calls this watcher again.
                    fArCndnModel.setUSEDAMOUNT(0);
                    fArCndnModel.setAR_OUT(0);
                    fArCndnModel.setINV_OUT(0);

                    edCash.setText("0");
                }
            }

            @Override
            public void beforeTextChanged() {

            }

            @Override
            public void afterTextChanged() {

            }
        }));

        // The field is prefilled only when something is already allocated and a row already exists
        // for this record, App's invoice and the customer. In that case it shows the total
        // allocated for the record, not just that row's amount.
        if(usedAmount > 0 && new FArCndnDAOImpl(getContext()).isExist(fPiutangModel.getINVNO(), App.getfPiutangModel().getINVNO(), App.getfCustmstModel().getCUSTNO())){
            edCash.setText(CurrencyHelper.doubleToCurrency(usedAmount));
        }

        allCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
                if (isChecked) {
                    String currency;
                    try{
                        // Whichever branch runs, including the catch, the field receives the full
                        // negated INVAMOUNT. For example, -100000 fills 100000 whatever usedAmount
                        // is.
                        currency = CurrencyHelper.doubleToCurrency((fPiutangModel.getINVAMOUNT() * -1) - usedAmount);
                        if(Integer.parseInt(currency.split("\\.")[1]) > 0){
                            edCash.setText(DoubleHelper.bigValue(fPiutangModel.getINVAMOUNT() * -1));
                        }else{
                            edCash.setText(DoubleHelper.bigValue(fPiutangModel.getINVAMOUNT() * -1));
                        }
                    } catch (Exception e){
                        edCash.setText(DoubleHelper.bigValue(fPiutangModel.getINVAMOUNT() * -1));
                    }

                } else {
                    // Unchecking clears the amount, and through the watcher it also sets
                    // USEDAMOUNT to 0.
                    edCash.setText("0");
                }
            }
        });

        imgBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing writes nothing to storage. It rebuilds the list, then zeroes the model
                // and the field.
                dialog.dismiss();
                onRefreshItem(position, App.getfPiutangModel());
                onFillLayout();

                fArCndnModel.setUSEDAMOUNT(0);
                edCash.setText("0");
            }
        });

        btnSkipServer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An amount above the negated INVAMOUNT only shows a toast and leaves the dialog
                // open. An amount of zero or less does nothing at all.
                if(fArCndnModel.getUSEDAMOUNT() > (fPiutangModel.getINVAMOUNT() * -1)){
                    SkyToast.info(getContext(), getTranslation(R.string.message_nominalmorethancndn), Toast.LENGTH_LONG).show();
                } else {
                    if(fArCndnModel.getUSEDAMOUNT() > 0){
                        //PREVENT DOUBLE INSERT
                        if (new FArCndnDAOImpl(getContext()).isExist(fPiutangModel.getINVNO(), App.getfPiutangModel().getINVNO(), App.getfCustmstModel().getCUSTNO())) {
                            new FArCndnDAOImpl(getContext()).update(fArCndnModel);
                        } else {
                            new FArCndnDAOImpl(getContext()).insert(fArCndnModel);
                        }

                        SkyToast.info(getContext(), getTranslation(R.string.message_successaddpayment), Toast.LENGTH_LONG).show();
                        // The list is rebuilt before the dialog is dismissed, and the screen stays
                        // open for another allocation.
                        onRefreshItem(position, App.getfPiutangModel());
                        onFillLayout();
                        dialog.dismiss();
                    }
                }
            }
        });

        dialog.show();
        // Setting the attributes after show() applies the MATCH_PARENT width and WRAP_CONTENT
        // height to the dialog window.
        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Payment mode. It writes into the activity field fArCndnModel instead of a fresh model, and
     * on save it returns that model to the caller.
     */
    private void onOpenDialogPayment(final FPiutangModel fPiutangModel, final int position) {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_paymentreturn);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width  = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;

        final CheckBox allCheckBox = (CheckBox) dialog.findViewById(R.id.chkAll);
        SkyTextView titleTextView = (SkyTextView) dialog.findViewById(R.id.tvTitle);
        SkyTextView titleServerTextView = (SkyTextView) dialog.findViewById(R.id.txtTitleServer);
        final EditText edCash = (EditText) dialog.findViewById(R.id.edCash);
        SkyButton btnSkipServer = (SkyButton) dialog.findViewById(R.id.btnSave);
        ImageButton imgBtnClose = (ImageButton) dialog.findViewById(R.id.imgBtnClose);

        titleTextView.setText(getTranslation(R.string.cndn_caps));
        titleServerTextView.setText(getTranslation(R.string.input_nominal));
        allCheckBox.setText(getTranslation(R.string.all));
        btnSkipServer.setText(getTranslation(R.string.save));

        final double usedAmount = new FArCndnDAOImpl(getContext()).readSummaryAllocation(fPiutangModel.getINVNO());

        // In this mode the watcher stores the typed amount itself as AR_OUT and leaves USEDAMOUNT
        // and INV_OUT unchanged. For example, typing 25,000 sets AR_OUT to 25000.
        edCash.addTextChangedListener(EditTextHelper.textWatcherOnCurrencyDecimal(edCash, new OnTextWatcherListener() {
            @Override
            public void onTextChanged() {
                try{
                    double cash = CurrencyHelper.currencyToDouble(
                            edCash.getText().toString().replace(",", "")
                    );

                    fArCndnModel.setAR_OUT(cash);
                } catch (Exception e){
                    fArCndnModel.setUSEDAMOUNT(0);
                    fArCndnModel.setAR_OUT(0);
                    fArCndnModel.setINV_OUT(0);

                    edCash.setText("0");
                }
            }

            @Override
            public void beforeTextChanged() {

            }

            @Override
            public void afterTextChanged() {

            }
        }));


        // The field is always prefilled with the record's total allocation. Through the watcher
        // this sets AR_OUT, so with 40000 already allocated the dialog opens showing 40,000.
        edCash.setText(CurrencyHelper.doubleToCurrency(usedAmount));


        allCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
                if (isChecked) {
                    String currency;
                    try{
                        // As in checkout mode, every path here fills the full negated INVAMOUNT.
                        currency = CurrencyHelper.doubleToCurrency((fPiutangModel.getINVAMOUNT() * -1) - usedAmount);
                        if(Integer.parseInt(currency.split("\\.")[1]) > 0){
                            edCash.setText(DoubleHelper.bigValue(fPiutangModel.getINVAMOUNT() * -1));
                        }else{
                            edCash.setText(DoubleHelper.bigValue(fPiutangModel.getINVAMOUNT() * -1));
                        }
                    } catch (Exception e){
                        edCash.setText(DoubleHelper.bigValue(fPiutangModel.getINVAMOUNT() * -1));
                    }

                } else {
                    edCash.setText("0");
                }
            }
        });

        imgBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                onRefreshItem(position, App.getfPiutangModel());
                onFillLayout();

                // Zeroing USEDAMOUNT here does not clear AR_OUT, but the setText("0") that follows
                // resets it through the watcher.
                fArCndnModel.setUSEDAMOUNT(0);
                edCash.setText("0");
            }
        });

        btnSkipServer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the upper limit is checked against the negated INVAMOUNT, so zero passes
                // the check and is saved.
                if(fArCndnModel.getAR_OUT() > (fPiutangModel.getINVAMOUNT() * -1)){
                    SkyToast.info(getContext(), getTranslation(R.string.message_nominalmorethancndn), Toast.LENGTH_LONG).show();
                } else {
                    // The key fields are filled only at save time, from the tapped record and
                    // App's parameters.
                    fArCndnModel.setCNDNNO(fPiutangModel.getINVNO());
                    fArCndnModel.setCUSTNO(fPiutangModel.getCUSTNO());
                    fArCndnModel.setDIDATE(fPiutangModel.getINVDATE());
                    fArCndnModel.setDINO(new FPiutangDAOImpl(getContext()).read(fPiutangModel.getINVNO()).getDINO());
                    fArCndnModel.setDOCDATE(App.getfParamModel().getTRANSDATE());
                    fArCndnModel.setNOSEQ(fArCndnModel.getNOSEQ());

                    //PREVENT DOUBLE INSERT
                    if (new FArCndnDAOImpl(getContext()).isExist(fPiutangModel.getINVNO(), fPiutangModel.getCUSTNO())) {
                        new FArCndnDAOImpl(getContext()).update(fArCndnModel);
                    } else {
                        new FArCndnDAOImpl(getContext()).insert(fArCndnModel);
                    }

                    SkyToast.info(getContext(), getTranslation(R.string.message_successaddpayment), Toast.LENGTH_LONG).show();
                    onRefreshItem(position, App.getfPiutangModel());
                    onFillLayout();
                    dialog.dismiss();

                    // The caller receives the saved model under "data" with RESULT_OK. onClose
                    // then finishes this screen.
                    Intent intent = new Intent();
                    intent.putExtra("data", fArCndnModel);
                    setResult(RESULT_OK, intent);
                    onClose();
                }
            }
        });

        dialog.show();
        dialog.getWindow().setAttributes(layoutParams);
    }

    @Override
    public void onClose() {
        // The slide animation is set right after finish(), so it is used for leaving this screen.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the camera, call, back and home keys. Every other key returns
        // false without being passed to the superclass.
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return false;
    }


}
