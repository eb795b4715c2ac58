/*
 * Final step of a selling-in order: it shows the order number and subtotal from the order header
 * in App and lets the user set a PO number and a delivery date. onFillLayout fills the fields from
 * the header, using the parameter transaction date when no delivery date is stored. onSave checks
 * the input, then onSaveData writes the header fields, updates the header and then the customer
 * card row for this order, runs both backups, and closes with RESULT_OK only when the card update
 * succeeds.
 */
package com.solbetra.eskamobile.Activity.Transaction.SellingIn;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FCustcardDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSellInHDAOImpl;
import com.solbetra.eskamobile.Helper.DatabaseHelper;
import com.solbetra.eskamobile.Helper.ServiceHelper;
import com.solbetra.eskamobile.Model.FCustcardModel;
import com.solbetra.eskamobile.R;
import com.google.android.material.textfield.TextInputEditText;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.ocarinalibrary.helper.StringHelper;
import me.pete.ocarinalibrary.listener.OnDateSetListener;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyButton;
import me.pete.skywardlibrary.palette.SkyTextView;

public class SellingInSubmitActivity extends BaseActivity {
    //region ::Variable Declaration::
    private TextInputEditText txtInputPono, txtInputDeliveryDate;

    private SkyTextView txtOrderno, txtAmount;

    private SkyAppBar skyAppBar;
    private SkyButton btnSave;
    //endregion ::Variable Declaration::

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_sellinginsubmit);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onComponent() {
        txtInputDeliveryDate = findViewById(R.id.txtInputDeliveryDate);
        txtInputPono = findViewById(R.id.txtInputPono);

        txtOrderno = findViewById(R.id.txtOrderno);
        txtAmount = findViewById(R.id.txtAmount);

        skyAppBar = findViewById(R.id.skyAppBar);
        btnSave = findViewById(R.id.btnSave);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.selling_in));

        // These translated texts are replaced right away, because onFillLayout runs after this
        // method and writes the header values into the same fields.
        txtInputPono.setText(getTranslation(R.string.po_number));
        txtInputDeliveryDate.setText(getTranslation(R.string.delivery_date));

        btnSave.setText(getTranslation(R.string.save));

        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });

        txtInputDeliveryDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picked date string is written into the field as is, and that text is later
                // saved as the delivery date.
                DateTimeHelper.dialogDatePickerLight(getAppCompatActivity(), "", new OnDateSetListener() {
                    @Override
                    public void onDateSet(String strDate) {
                        txtInputDeliveryDate.setText(strDate);
                    }
                }, true);
            }
        });

        txtOrderno.setText(App.getfSellInHModel().getORDERNO());
        // The subtotal comes from the header and is formatted with CurrencyHelper for display.
        txtAmount.setText(CurrencyHelper.doubleToCurrency(App.getfSellInHModel().getSUBTOTALR()));
    }

    @Override
    public void onFillLayout() {
        txtInputPono.setText(App.getfSellInHModel().getPONO());

        // An empty stored delivery date means none has been saved yet, so the transaction date
        // from the parameters is shown as the default.
        if (App.getfSellInHModel().getTGL_KIRIM().contentEquals("")) {
            txtInputDeliveryDate.setText(App.getfParamModel().getTRANSDATE());
        } else {
            txtInputDeliveryDate.setText(App.getfSellInHModel().getTGL_KIRIM());
        }
    }

    /**
     * Checks run in order: a blank delivery date (after trimming) is rejected first, then a PO
     * number with symbols. Each failure shows a warning that can only be closed with OK, and the
     * form stays open.
     */
    public void onSave(View v) {
        if (txtInputDeliveryDate.getText().toString().trim().contentEquals("")) {
            new MaterialDialog.Builder(getContext()).cancelable(false)
                    .title(getTranslation(R.string.warning))
                    .content(getTranslation(R.string.message_inputdeliverydate))
                    .positiveText(getTranslation(R.string.ok))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        }
                    }).show();
        } else if (!(StringHelper.removeSymbols(txtInputPono.getText().toString()).length() == txtInputPono.getText().toString().length())) {
            // Reached when StringHelper.removeSymbols shortens the PO text, meaning the PO holds
            // at least one character that helper strips.
            new MaterialDialog.Builder(getContext()).cancelable(false)
                    .title(getTranslation(R.string.warning))
                    .content(getTranslation(R.string.message_ponumberillegal))
                    .positiveText(getTranslation(R.string.ok))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            //Do Nothing
                        }
                    }).show();
        } else {
            // Reached only when both checks pass.
            onSaveData();
        }
    }

    private void onSaveData() {
        // The fields are set on the shared App header before the update, so the in-memory header
        // changes even if the update fails.
        FSellInHDAOImpl fSellInHDAO = new FSellInHDAOImpl(getContext());
        App.getfSellInHModel().setCUSTNOTO(App.getfCustmstModel().getCUSTNO());
        App.getfSellInHModel().setPONO(txtInputPono.getText().toString());
        // These fixed values are written on every save and replace whatever the header held.
        App.getfSellInHModel().setPAYTYPE("K");
        App.getfSellInHModel().setTIMEOUT(DateTimeHelper.getTimeNow());
        App.getfSellInHModel().setCTERM("");
        App.getfSellInHModel().setORDERDATE(App.getfParamModel().getTRANSDATE());
        App.getfSellInHModel().setFLAGCL("N");
        App.getfSellInHModel().setSLSDIV("0");
        App.getfSellInHModel().setTGL_KIRIM(txtInputDeliveryDate.getText().toString());

        // The card work runs only when the header update reports success. Otherwise the method
        // does nothing more and the screen stays open.
        if (fSellInHDAO.update(App.getfSellInHModel())){
            FCustcardModel fCustcardModel = new FCustcardModel();
            FCustcardDAOImpl fCustcardDAO = new FCustcardDAOImpl(getContext());

            // The card row is read by order number, and its time, NOTEC and STATUS are overwritten
            // before it is written back.
            fCustcardModel = fCustcardDAO.read(App.getfSellInHModel().getORDERNO());
            fCustcardModel.setTIMEOUT(DateTimeHelper.getTimeNow());
            fCustcardModel.setNOTEC("");
            fCustcardModel.setSTATUS("S");

            // Called with the customer number before this order's card is written.
            fCustcardDAO.updateClearNotec(App.getfCustmstModel().getCUSTNO());

            // Runs before both backups, so they include this card change. If it fails, the
            // screen stays open with the header already saved.
            boolean cardSaved = fCustcardDAO.update(fCustcardModel);

            // Backup Database.
            DatabaseHelper.backup();
            // Both backups run whether or not the card update succeeded.
            new ServiceHelper().onCreateBackup();

            if (cardSaved){
                // Reports success to the activity that started this screen, then closes it.
                setResult(RESULT_OK);
                onClose();
            }
        }

    }

    @Override
    public void onInstance() {
        //Do nothing
    }

    @Override
    public void onClose() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_CAMERA){
            return true;
        }
        if(keyCode == KeyEvent.KEYCODE_CALL){
            return true;
        }
        if(keyCode == KeyEvent.KEYCODE_BACK){
            return true;
        }
        if(keyCode == KeyEvent.KEYCODE_HOME){
            return true;
        }
        return false;
    }
}
