/*
 * Lists the receivables held in App.getfPiutangModels() and, once the user enters a number in a
 * dialog, writes one FArModel per listed receivable that carries that number as NO_TF, then
 * finishes with RESULT_OK. onCreate runs onInstance, onComponent, onComponentController and
 * onFillLayout in that order: the adapter must exist and the views must be found before
 * onComponentController wires them together. onExchangeInvoice takes a View, the shape of a layout
 * onClick handler, and its save button leads to onSetDataExchangeInvoice. Hardware keys including
 * back are swallowed, so the screen is left through the app bar's left icon or a successful save.
 */
package com.solbetra.eskamobile.Activity.Transaction.Payment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.PaymentMultiExchangeInvoiceAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FArDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Model.FArModel;
import com.solbetra.eskamobile.Model.FPiutangModel;
import com.solbetra.eskamobile.R;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyButton;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

public class PaymentMultiExchangeInvoiceActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private SkyAppBar skyAppBar;
    private SkyButton btnSave;
    /**
     * Built over the same App list that onSetDataExchangeInvoice iterates, so the rows shown are
     * the rows that get saved.
     */
    private PaymentMultiExchangeInvoiceAdapter paymentMultiExchangeInvoiceAdapter;
    private boolean isRotate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.new_activity_paymentmultiexchangeinvoice);

        // Order matters: onComponentController attaches the adapter made in onInstance to the
        // views found in onComponent, so swapping these calls would hit null fields.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        paymentMultiExchangeInvoiceAdapter = new PaymentMultiExchangeInvoiceAdapter(getBaseActivity(), App.getfPiutangModels());
    }

    @Override
    public void onComponent() {
        recyclerView = findViewById(R.id.recyclerView);
        skyAppBar = findViewById(R.id.skyAppBar);
        btnSave = findViewById(R.id.btnSave);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.exchange_invoice));
        btnSave.setText(getTranslation(R.string.save));

        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        recyclerView.setAdapter(paymentMultiExchangeInvoiceAdapter);
    }

    @Override
    public void onFillLayout() {
        // do nothing
    }

    /**
     * Builds a fresh dialog on every call; nothing is kept between calls, so a dismissed dialog
     * and its typed text are discarded.
     */
    public void onExchangeInvoice(View view) {
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_paymentexchangeinvoice);
        dialog.setCancelable(true);
        // ADJUST_RESIZE lets the soft keyboard shrink the dialog rather than cover the number
        // field.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Copying the current attributes first keeps the window's other settings, so only width
        // and height change, giving a full-width dialog of content height.
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);

        final EditText edInvNumber = dialog.findViewById(R.id.edInvNumber);
        final SkyButton dialogBtnSave = dialog.findViewById(R.id.btnSave);
        final ImageButton imgBtnClose = dialog.findViewById(R.id.imgBtnClose);
        final SkyTextView txtExchangeInvoice = dialog.findViewById(R.id.txtExchangeInvoice);
        final SkyTextView txtInputExchange = dialog.findViewById(R.id.txtInputExchange);

        txtExchangeInvoice.setText(getTranslation(R.string.exchange_invoice_caps));
        txtInputExchange.setText(getTranslation(R.string.message_inputexchangenumber));
        dialogBtnSave.setText(getTranslation(R.string.save));

        dialogBtnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Input of only spaces counts as empty and shows a toast, but the text passed on
                // is not trimmed, so " A1 " is stored with its spaces.
                if (edInvNumber.getText().toString().trim().contentEquals("")) {
                    SkyToast.info(getContext(), getTranslation(R.string.message_mustfillexchangeinvoice), Toast.LENGTH_LONG).show();
                } else {
                    // The dialog is dismissed first; onSetDataExchangeInvoice then finishes the
                    // whole activity.
                    dialog.dismiss();
                    onSetDataExchangeInvoice(edInvNumber.getText().toString());
                }
            }
        });

        imgBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing only dismisses the dialog; nothing is written and the activity stays
                // open.
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * For each receivable, copies the invoice fields, takes customer origin fields from
     * App.getfCustmstModel() and salesman number and date from App.getfParamModel(), and zeroes
     * every payment, discount, return and charge amount. With an empty list nothing is written,
     * yet the result is still RESULT_OK and the screen closes.
     */
    private void onSetDataExchangeInvoice(String NO_TF) {
        for (FPiutangModel fPiutangModel : App.getfPiutangModels()) {
            FArModel fArModel = new FArModel();
            fArModel.setINVNO(fPiutangModel.getINVNO());
            fArModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
            fArModel.setCUSTNO_ORIGIN(App.getfCustmstModel().getCUSTNO_ORIGIN());
            fArModel.setSLSNO_ORIGIN(App.getfCustmstModel().getSLSNO_ORIGIN());
            fArModel.setBID_ORIGIN(App.getfCustmstModel().getBID_ORIGIN());
            fArModel.setCASTAMOUNT(0.0);
            fArModel.setCEK1NO("");
            fArModel.setPAY1AMOUNT(0.0);
            fArModel.setCEK2NO("");
            fArModel.setPAY2AMOUNT(0.0);
            fArModel.setFLAG("A");
            fArModel.setREMARK("");
            fArModel.setSLSNO(App.getfParamModel().getSLSNO());
            fArModel.setCASHDISC(0.0);
            fArModel.setTRSNO("");
            fArModel.setTRSAMT(0.0);
            fArModel.setRTNNO("");
            fArModel.setRTNAMT(0.0);
            fArModel.setRTNSLSNO("");
            fArModel.setNCDNO("");
            fArModel.setNCDAMT(0.0);
            fArModel.setMATERAI(0.0);
            fArModel.setAR_OUT(0.0);
            fArModel.setTGL_AR(App.getfParamModel().getTRANSDATE());
            fArModel.setNO_TF(NO_TF);
            fArModel.setDINO(fPiutangModel.getDINO());
            fArModel.setDIDATE(fPiutangModel.getDIDATE());
            fArModel.setINVAMOUNT(fPiutangModel.getINVAMOUNT());
            fArModel.setREALINV(fPiutangModel.getREALINV());
            // NOSEQ is fixed at 1 for every record written here.
            fArModel.setNOSEQ(1);
            // INV_OUT starts equal to REALINV since all payment amounts above are zero; for
            // REALINV 500000 the record holds INV_OUT 500000.
            fArModel.setINV_OUT(fPiutangModel.getREALINV());
            fArModel.setPAYNO_TO(fPiutangModel.getPAYNO_TO());

            FArDAOImpl fArDAO = new FArDAOImpl(getContext());
            // Existence is checked by INVNO alone, so saving the same invoice again goes to update
            // instead of adding a second insert.
            if (fArDAO.isExist(fPiutangModel.getINVNO())) {
                new FArDAOImpl(getContext()).update(fArModel);
            } else {
                new FArDAOImpl(getContext()).insert(fArModel);
            }
        }
        // The result is set before finishing so the caller receives RESULT_OK.
        setResult(RESULT_OK);
        onClose();
    }

    @Override
    public void onClose() {
        finish();
        // Called right after finish() so the slide animation applies to this closing transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        } else {
            return false;
        }
    }
}
