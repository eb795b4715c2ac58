/*
 * Lists deposit invoices that are loaded off the main thread, lets the user tick invoices into the
 * App-wide selection list, and on Process asks for confirmation before opening DepositAddActivity.
 * onCreate runs onInstance, onComponent, onComponentController and onFillLayout in that order, so
 * the lists and DAO exist before views are wired and loading starts. A background task reloads the
 * rows, and then one checkbox row is built per invoice. Before launching the next screen, the code
 * checks the full deposit list for any invoice that is a day or more behind the transaction date
 * and was not selected. That result goes out as the "note" extra, and an OK result from the next
 * screen closes this one as well.
 */
package com.solbetra.eskamobile.Activity.Deposit;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FArDAOImpl;
import com.solbetra.eskamobile.Model.FArModel;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.ocarinalibrary.helper.DateTimeHelper;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyButton;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

public class DepositInvoiceListActivity extends BaseActivity {

    private SkyAppBar skyAppBar;
    private SkyButton btnProcess;
    private LinearLayout linearDeposit;

    /**
     * The invoices shown as rows. The user's picks are kept separately in App.getFArModels(),
     * which is what onProcess and the next screen read.
     */
    private ArrayList<FArModel> FArModels;
    private FArDAOImpl farDAOImpl;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_depositinvoicelist);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        // Puts a fresh, empty list into App so that no selection left by an earlier screen carries
        // over into this one.
        App.setFArModels(new ArrayList<FArModel>());
        FArModels = new ArrayList<FArModel>();
        farDAOImpl = new FArDAOImpl(this);
    }

    @Override
    public void onComponent() {
        skyAppBar = this.findViewById(R.id.skyAppBar);
        btnProcess = this.findViewById(R.id.btnProcess);
        linearDeposit = this.findViewById(R.id.linearDeposit);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.deposit));
        btnProcess.setText(getTranslation(R.string.process));
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });
    }

    @Override
    public void onFillLayout() {
        OnGenerateDeposit onGenerateDeposit = new OnGenerateDeposit();
        onGenerateDeposit.execute();
    }

    /**
     * Rebuilds the list from scratch; removeAllViews stops rows from doubling if this runs again.
     * Each checkbox listener captures its own fArModel, so ticking or unticking a row adds or
     * removes exactly that invoice in the shared selection.
     */
    private void onAddView() {
        linearDeposit.removeAllViews();
        for (final FArModel fArModel : FArModels) {
            final View view = getLayoutInflater().inflate(R.layout.row_deposittobankinvoicelist,
                    null);
            final CheckBox chkBoxPick = (CheckBox) view.findViewById(R.id.chkBoxPick);
            SkyTextView txtInvno = (SkyTextView) view.findViewById(R.id.txtInvno);
            SkyTextView txtCastamount = (SkyTextView) view.findViewById(R.id.txtCastamount);
            txtInvno.setText(fArModel.getINVNO());
            txtCastamount.setText(CurrencyHelper.doubleToCurrency(fArModel.getCASTAMOUNT()));
            linearDeposit.addView(view);
            chkBoxPick.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        App.getFArModels().add(fArModel);
                    } else {
                        App.getFArModels().remove(fArModel);
                    }
                }
            });
        }
    }

    /**
     * With nothing selected, only an info toast is shown and no dialog opens. Otherwise the
     * confirmation dialog decides whether to continue.
     */
    public void onProcess(View view) {
        if (App.getFArModels().size() > 0) {
            new MaterialDialog.Builder(this)
                    .title(getTranslation(R.string.confirmation))
                    .content(getTranslation(R.string.message_correctinvoice))
                    .positiveText(getTranslation(R.string.yes))
                    .negativeText(getTranslation(R.string.no))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // A note is required when an overdue deposit invoice was left unselected
                            boolean shouldShowNote = false;
                            // Reads the deposit list fresh from the DAO with readDepositList, not
                            // the readDepositListView data used for the rows, and checks it
                            // against the selection.
                            ArrayList<FArModel> farModels = new FArDAOImpl(getContext()).readDepositList();
                            for (final FArModel fArModel : farModels) {
                                // Only invoices whose differenceInDay from TGL_AR to the parameter
                                // TRANSDATE is 1 or more are checked. A result of 0 skips the
                                // invoice, and a result of 2 counts it as one that should have
                                // been selected.
                                if (DateTimeHelper.differenceInDay(fArModel.getTGL_AR(), App.getfParamModel().getTRANSDATE()) >= 1) {
                                    boolean isUntouched = false;
                                    for (final FArModel invoiceModel : App.getFArModels()) {
                                        // Matches by INVNO text rather than by object, because the
                                        // models read just above are separate objects from those
                                        // in the selection. isUntouched becomes true when the
                                        // invoice is found among the selected ones.
                                        if (invoiceModel.getINVNO().contentEquals(fArModel.getINVNO())) {
                                            isUntouched = true;
                                            break;
                                        }
                                    }
                                    if (!isUntouched) {
                                        shouldShowNote = true;
                                        // The first overdue invoice that was not selected is
                                        // enough to require the note, so the scan stops there.
                                        break;
                                    }
                                }
                            }
                            Intent intent = new Intent(getContext(), DepositAddActivity.class);
                            intent.putExtra("note", shouldShowNote);
                            // RESULT_OK from DepositAddActivity closes this screen. A cancel
                            // leaves it open with the current ticks kept.
                            startActivityWithTransitionForResult(intent, new OnActivityResult() {
                                @Override
                                public void onResultOk(Intent results) {
                                    onClose();
                                }

                                @Override
                                public void onResultCancel(Intent results) {

                                }
                            });
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {

                        }
                    })
                    .show();
        } else {
            SkyToast.info(this, getTranslation(R.string.message_invoicenotselected),
                    Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        onClose();
    }

    @Override
    public void onClose() {
        // Finishes with a slide-out animation. Both the app bar's left icon and an OK result from
        // the deposit screen come through here.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Consumes the back, call, home and camera keys so that they do nothing here; the screen is
     * left through the app bar icon or after the deposit flow. Other keys return false as
     * unhandled.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent key) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return true;
            case KeyEvent.KEYCODE_CALL:
                return true;
            case KeyEvent.KEYCODE_HOME:
                return true;
            case KeyEvent.KEYCODE_CAMERA:
                return true;
            default:
                break;
        }
        return false;
    }

    /**
     * Loads the rows in the background. The non-cancelable spinner blocks the screen until
     * onPostExecute dismisses it.
     */
    private class OnGenerateDeposit extends AsyncTask<String, Void, String> {
        private ProgressDialog progressDialog = new ProgressDialog(DepositInvoiceListActivity.this);

        @Override
        protected void onPreExecute() {
            progressDialog.setTitle(getTranslation(R.string.please_wait) + "...");
            progressDialog.setMessage(getTranslation(R.string.loading) + "...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            // Clears both the shared selection and the shown list before refilling from
            // readDepositListView. The returned value is always null and is not used.
            App.getFArModels().clear();
            FArModels.clear();
            FArModels.addAll(farDAOImpl.readDepositListView());
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the main thread, so the row views can be built here before the spinner is
            // dismissed.
            super.onPostExecute(result);
            onAddView();
            progressDialog.dismiss();
        }
    }
}
