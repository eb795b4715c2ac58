/*
 * Shows the current customer's transfers as swipeable cards and lets the user apply part of the
 * selected transfer to the piutang record held by App, optionally adding an "others" entry with
 * limits and a photo, or delete a transfer that no other INVNO has used. onCreate wires the views
 * and calls onFillLayout, and onResume calls it again, so the list, dots, delete state, residual
 * and others spinner are rebuilt from the DAOs each time the screen returns. The field
 * currentIndex ties these together: the pager, dots, delete rule, spinner and save path all read
 * the transfer at that index. Saving always ends in onSetDataPaymentTrans, which writes or updates
 * the transfer-use row; the others row and any camera capture come first.
 */
package com.solbetra.eskamobile.Activity.Transaction.Payment;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.Camera.CameraActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FArOthersDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FArTransDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FBankDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPayOtherDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FTransDAOImpl;
import com.solbetra.eskamobile.Helper.PiutangHelper;
import com.solbetra.eskamobile.Model.FArOthersModel;
import com.solbetra.eskamobile.Model.FArTransModel;
import com.solbetra.eskamobile.Model.FPayOthersModel;
import com.solbetra.eskamobile.Model.FTransModel;
import com.solbetra.eskamobile.R;
import com.google.android.material.textfield.TextInputEditText;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.ocarinalibrary.helper.TextInputEditTextHelper;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyButton;
import com.rensatia.core.system.library.skyward.palette.SkySpinner;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

/**
 * Fields here are shared between the lifecycle methods, the pager listener and the dialog and
 * camera callbacks, so their values carry from one user action to the next.
 */
public class PaymentListTransActivity extends BaseActivity {

    private ViewPager viewPager;
    private LinearLayout linearOther;

    /**
     * Replaced with a new instance on every onSetPager call.
     */
    private TransferPagerAdapter myViewPagerAdapter;

    /**
     * Pager position N shows element N of this list, so list order and page order must stay the
     * same; reloaded in onFillLayout and shortened in onDelete.
     */
    private ArrayList<FTransModel> fTransModels;
    /**
     * Spinner position p maps to element p - 1, because position 0 holds the not-set label.
     */
    private ArrayList<FPayOthersModel> fPayOthersModels;
    /**
     * Holds the last others entry picked in the spinner; onSave reads its FLAG_CAP and KODE.
     */
    private FPayOthersModel fPayOthersModel;

    private FTransDAOImpl fTransDAOImpl;
    /**
     * Built in onSave and read by onSetDataPaymentTrans, so it must be filled before that method
     * runs.
     */
    private FArTransModel farTransModel;

    private SkyAppBar skyAppBar;
    private SkyTextView txtNoTransfer;
    private SkyTextView txtOther;
    private SkyTextView txtTitleAmount;
    private SkyTextView txtDelete;
    private SkyTextView txtAdd;
    private SkyTextView txtTitleResidual;
    private SkyTextView txtResidual;
    private SkySpinner spinnerOthers;
    private SkyTextView txtNominal;
    private SkyButton btnSave;
    private TextInputEditText txtInputAmount;
    private EditText edNominal;

    /**
     * Cards cycle through these four colours by position % 4; for example, page 5 gets index 1,
     * blue_500.
     */
    private int[] colorArray = new int[]{R.color.deep_orange_800, R.color.blue_500, R.color.amber_800, R.color.deep_purple_500};

    /**
     * Index of the selected transfer; onPageSelected and onDelete keep it in step with the pager.
     */
    private int currentIndex;
    /**
     * minValue and maxValue are the limits of the selected others entry; nominalOther is parsed in
     * onSave and stored by onSetDataPaymentOthers.
     */
    private double minValue, maxValue, nominalOther;
    /**
     * When true, onSave skips the upper-limit check on the others nominal.
     */
    private boolean isUnlimited;

    /**
     * photoName is written to the others row as FOTO and is null when the entry needs no photo;
     * path is the full file location passed to the camera.
     */
    private String photoName, path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_paymentlist_trans);
        onInstance();
        onComponent();
        onComponentController();
        // The order matters: onComponent must find the views before onComponentController sets
        // their text, and onFillLayout needs the DAO created in onInstance.
        onFillLayout();
    }

    @Override
    public void onInstance() {
        fTransModels = new ArrayList<>();
        fTransDAOImpl = new FTransDAOImpl(this);
        fPayOthersModel = new FPayOthersModel();

        currentIndex = 0;
        minValue = 0;
        // Default upper limit, used until a spinner selection with a positive MAX_VALUE replaces
        // it.
        maxValue = 999999999;
        nominalOther = 0;

        isUnlimited = true;
    }

    @Override
    public void onComponent() {
        linearOther = (LinearLayout) findViewById(R.id.linearOther);
        txtDelete = (SkyTextView) findViewById(R.id.txtDelete);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        txtInputAmount = (TextInputEditText) findViewById(R.id.txtInputAmount);
        txtResidual = (SkyTextView) findViewById(R.id.txtResidual);
        spinnerOthers = (SkySpinner) findViewById(R.id.spinnerOthers);
        edNominal = (EditText) findViewById(R.id.edNominal);
        skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);
        txtNoTransfer = (SkyTextView) findViewById(R.id.txtNoTransfer);
        txtTitleAmount = (SkyTextView) findViewById(R.id.txtTitleAmount);
        txtOther = (SkyTextView) findViewById(R.id.txtOther);
        txtNominal = (SkyTextView) findViewById(R.id.txtNominal);
        txtAdd = (SkyTextView) findViewById(R.id.txtAdd);
        txtTitleResidual = (SkyTextView) findViewById(R.id.txtTitleResidual);
        btnSave = (SkyButton) findViewById(R.id.btnSave);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.transfer));
        txtNoTransfer.setText(getTranslation(R.string.no_transferfound));
        txtDelete.setText(getTranslation(R.string.delete));
        txtAdd.setText(getTranslation(R.string.add_newtransfer));
        txtTitleResidual.setText(getTranslation(R.string.residual_invoice));
        txtTitleAmount.setText(getTranslation(R.string.amount));
        txtOther.setText(getTranslation(R.string.others));
        spinnerOthers.setHint(getTranslation(R.string.select_payment));
        txtNominal.setText(getTranslation(R.string.nominal));
        btnSave.setText(getTranslation(R.string.save));

        // Formats the amount as currency while the user types; onSave strips the commas again
        // before parsing.
        txtInputAmount.addTextChangedListener(TextInputEditTextHelper.textWatcherOnCurrencyDecimal(txtInputAmount));

        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });
    }

    @Override
    public void onFillLayout() {
        // Loads the transfers for the current CUSTNO and starts at the first one, so a transfer
        // added in PaymentAddTransActivity shows up when this screen resumes.
        fTransModels = fTransDAOImpl.readAll(App.getfCustmstModel().getCUSTNO());
        currentIndex = 0;
        // The delete rule and dots are set before the pager is attached, and both read
        // fTransModels, which was just reloaded.
        onSetDeleteRule(currentIndex);
        bottomProgressDots(currentIndex);
        onSetPager();
        onUpdateResidual();
        onUpdatePaymentOthers();
    }

    private void onUpdatePaymentOthers() {
        // With no transfers the others section is hidden, and the spinner is left as it was.
        if (!fTransModels.isEmpty()) {
            // The others entries depend on INVNO, CUSTNO and the selected TRANSNO, so this list is
            // rebuilt on every page change.
            fPayOthersModels = new FPayOtherDAOImpl(getContext()).readAllAvailableTrans(App.getfPiutangModel().getINVNO(), App.getfCustmstModel().getCUSTNO(), fTransModels.get(currentIndex).getTRANSNO());
            List<String> spinnerContent = new ArrayList<>();

            // onSave compares the spinner text with this label to decide that no others entry is
            // wanted.
            spinnerContent.add(getTranslation(R.string.not_set_caps));

            for (FPayOthersModel f : fPayOthersModels) {
                // Each entry reads "KODE - KET"; onSetDataPaymentOthers splits on " - " to recover
                // KODE.
                spinnerContent.add(f.getKODE() + " - " + f.getKET());
            }
            ArrayAdapter adapter = new ArrayAdapter<>(this, R.layout.spinner_list_item_multiline, spinnerContent);
            spinnerOthers.setAdapter(adapter);
            spinnerOthers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Choosing the not-set row forces the nominal to 0 and locks the field.
                    if (position == 0) {
                        edNominal.setText("0");
                        edNominal.setEnabled(false);
                    } else {
                        edNominal.setEnabled(true);
                        fPayOthersModel = fPayOthersModels.get(position - 1);
                        // A negative MIN_VALUE means no minimum, so minValue returns to the
                        // onInstance default of 0.
                        if (fPayOthersModels.get(position - 1).getMIN_VALUE() >= 0) {
                            minValue = fPayOthersModels.get(position - 1).getMIN_VALUE();
                        } else {
                            minValue = 0;
                        }
                        // A MAX_VALUE of zero or less means no cap: isUnlimited turns on and
                        // maxValue keeps its old value but is not checked. For example, MIN_VALUE
                        // -1 with MAX_VALUE 0 gives a minimum of 0 and no maximum.
                        if (fPayOthersModels.get(position - 1).getMAX_VALUE() > 0) {
                            maxValue = fPayOthersModels.get(position - 1).getMAX_VALUE();
                            isUnlimited = false;
                        } else {
                            isUnlimited = true;
                        }
                    }
                }
            });
            // The section stays hidden when this transfer has no others entries available.
            if (fPayOthersModels.isEmpty()) {
                linearOther.setVisibility(View.GONE);
            } else {
                linearOther.setVisibility(View.VISIBLE);
            }
        } else {
            linearOther.setVisibility(View.GONE);
        }
    }

    private void onUpdateResidual() {
        // Residual is REALINV minus what PiutangHelper counts as already paid. A negative result
        // shows as 0; for example, REALINV 100000 with 120000 paid displays 0.
        double residual = App.getfPiutangModel().getREALINV() - PiutangHelper.calculateAmountPaid(getContext(), App.getfPiutangModel());
        if (residual > 0) {
            txtResidual.setText(CurrencyHelper.doubleToCurrency(residual));
        } else {
            txtResidual.setText(CurrencyHelper.doubleToCurrency(0));
        }
    }

    private void onSetPager() {
        // A fresh adapter makes the pager rebuild every card from the current list, for example
        // after a delete.
        myViewPagerAdapter = new TransferPagerAdapter();
        viewPager.setAdapter(myViewPagerAdapter);
        viewPager.addOnPageChangeListener(viewPagerPageChangeListener);
        viewPager.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.viewpager_margin_overlap_payment));
        // The offscreen limit equals the transfer count, so inflated cards are kept instead of
        // being rebuilt while swiping.
        viewPager.setOffscreenPageLimit(fTransModels.size());
    }

    ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            // The dots, the index, the amount field, the delete state and the spinner follow
            // the page.
            bottomProgressDots(position);
            currentIndex = position;
            // Clears the amount so a value typed for one transfer is not saved against another.
            txtInputAmount.setText("");
            onSetDeleteRule(currentIndex);
            onUpdatePaymentOthers();
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    };

    /**
     * Takes a View so it can serve as a layout click handler. It acts on the transfer at
     * currentIndex after the user confirms.
     */
    public void onDelete(View view) {
        if (!fTransModels.isEmpty()) {
            new MaterialDialog.Builder(this)
                    .title(getTranslation(R.string.confirmation))
                    .content(getTranslation(R.string.message_deletetransfernumber, fTransModels.get(currentIndex).getTRANSNO()))
                    .positiveText(getTranslation(R.string.yes))
                    .negativeText(getTranslation(R.string.no))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // Removes the transfer, its use rows and its others rows for this
                            // INVNO and customer, all keyed by the same TRANSNO.
                            new FTransDAOImpl(PaymentListTransActivity.this).delete(fTransModels.get(currentIndex).getTRANSNO(), App.getfCustmstModel().getCUSTNO());
                            new FArTransDAOImpl(PaymentListTransActivity.this).delete(fTransModels.get(currentIndex).getTRANSNO(), App.getfCustmstModel().getCUSTNO());
                            new FArOthersDAOImpl(getContext()).deleteTrans(App.getfPiutangModel().getINVNO(), App.getfCustmstModel().getCUSTNO(), fTransModels.get(currentIndex).getTRANSNO());
                            // The list is shortened before the pager is rebuilt, so the new
                            // adapter's getCount matches the remaining transfers.
                            fTransModels.remove(currentIndex);
                            myViewPagerAdapter.notifyDataSetChanged();
                            onSetPager();

                            // If a transfer still sits at the old index, the next one slides into
                            // place; otherwise the selection steps back one. For example, with
                            // three transfers, deleting index 2 leaves size 2, so the selection
                            // moves to index 1.
                            if (fTransModels.size() > currentIndex) {
                                bottomProgressDots(currentIndex);
                                viewPager.setCurrentItem(currentIndex);
                            } else {
                                bottomProgressDots(currentIndex - 1);
                                viewPager.setCurrentItem(currentIndex - 1);
                                currentIndex = currentIndex - 1;
                            }

                            // Recomputed for the transfer now selected. The residual changes
                            // because this transfer's uses were deleted.
                            onSetDeleteRule(currentIndex);
                            onUpdateResidual();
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

    /**
     * Nothing is refreshed here; onResume's onFillLayout reloads the list when this screen comes
     * back.
     */
    public void onAdd(View view) {
        startActivityWithTransition(new Intent(getContext(), PaymentAddTransActivity.class));
    }

    public void onSave(View view) {
        if (!fTransModels.isEmpty()) {
            // Saving needs a selected transfer with a non-empty TRANSNO; otherwise the tap does
            // nothing.
            if (fTransModels.get(currentIndex) != null && !fTransModels.get(currentIndex).getTRANSNO().contentEquals("")) {
                double transferNominal;
                try {
                    // Removes grouping commas before parsing; for example, "1,250,000.50" becomes
                    // 1250000.5. Empty or unparsable text lands in the catch, and zero is rejected
                    // as well.
                    transferNominal = Double.parseDouble(txtInputAmount.getText().toString().replace(",", ""));
                    if (transferNominal == 0) {
                        SkyToast.error(this, getTranslation(R.string.message_transfernominalempty), Toast.LENGTH_LONG).show();
                        return; // empty/null value avoiding
                    }
                } catch (Exception e) {
                    SkyToast.error(this, getTranslation(R.string.message_transfernominalempty), Toast.LENGTH_LONG).show();
                    return;
                }

                // The usable balance is NOMINAL minus the amount readUsedAmountWithoutInvno
                // reports for this TRANSNO. For example, NOMINAL 500000 with 300000 used leaves
                // 200000, so entering 250000 is refused.
                if (transferNominal > fTransModels.get(currentIndex).getNOMINAL() - new FArTransDAOImpl(PaymentListTransActivity.this).readUsedAmountWithoutInvno(fTransModels.get(currentIndex).getTRANSNO(), App.getfPiutangModel().getINVNO(), App.getfCustmstModel().getCUSTNO())) {
                    SkyToast.error(this, getTranslation(R.string.message_donthavebalance), Toast.LENGTH_LONG).show();
                    return;
                }

                // The use row takes its TRANSNO and CUSTNO from the transfer and its INVNO, DINO,
                // DIDATE and PAYNO_TO from the piutang record.
                farTransModel = new FArTransModel();
                farTransModel.setTRANSNO(fTransModels.get(currentIndex).getTRANSNO());
                farTransModel.setCUSTNO(fTransModels.get(currentIndex).getCUSTNO());
                farTransModel.setINVNO(App.getfPiutangModel().getINVNO());
                farTransModel.setUSEDAMOUNT(transferNominal);
                farTransModel.setAR_OUT(0);
                farTransModel.setDINO(App.getfPiutangModel().getDINO());
                farTransModel.setDIDATE(App.getfPiutangModel().getDIDATE());
                farTransModel.setPAYNO_TO(App.getfPiutangModel().getPAYNO_TO());

                // No others entry is chosen when the spinner shows the not-set label or nothing.
                // Any stored others rows for this transfer are then deleted, so the save leaves
                // only the transfer use.
                if (spinnerOthers.getText().toString().contentEquals(getTranslation(R.string.not_set_caps)) || spinnerOthers.getText().toString().contentEquals("")) {
                    new FArOthersDAOImpl(getContext()).deleteTrans(App.getfPiutangModel().getINVNO(), App.getfCustmstModel().getCUSTNO(), fTransModels.get(currentIndex).getTRANSNO());
                    onSetDataPaymentTrans();
                } else {
                    nominalOther = 0;
                    try {
                        // The others nominal is parsed with CurrencyHelper; a zero value or a
                        // parse failure stops the save.
                        if ((nominalOther = CurrencyHelper.currencyToDouble(edNominal.getText().toString())) == 0) {
                            SkyToast.error(getContext(), getTranslation(R.string.message_nominalwrongvalue), Toast.LENGTH_LONG).show();
                            return;
                        }
                    } catch (Exception e) {
                        SkyToast.error(getContext(), getTranslation(R.string.message_nominalwrongvalue), Toast.LENGTH_LONG).show();
                        return;
                    }

                    // A value below the entry's minimum shows a warning dialog and stops the save.
                    // The dialog's button only closes it.
                    if (!(nominalOther >= minValue)) {
                        new MaterialDialog.Builder(this)
                                .title(getTranslation(R.string.warning))
                                .content(getTranslation(R.string.message_musthigher, CurrencyHelper.doubleToCurrency(minValue)))
                                .positiveText(getTranslation(R.string.yes))
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {

                                    }
                                })
                                .show();
                        return;
                    }

                    // A value above maxValue is refused only when the selected entry has a cap.
                    if (!(nominalOther <= maxValue)) {
                        if (!isUnlimited) {
                            new MaterialDialog.Builder(this)
                                    .title(getTranslation(R.string.warning))
                                    .content(getTranslation(R.string.message_mustlower, CurrencyHelper.doubleToCurrency(maxValue)))
                                    .positiveText(getTranslation(R.string.yes))
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog, DialogAction which) {

                                        }
                                    })
                                    .show();
                            return;
                        }
                    }

                    // FLAG_CAP "Y" means a photo must be taken first. The name joins DISTID,
                    // SLSNO, CUSTNO without "/", TRANSDATE without "-", INVNO, TRANSNO and KODE,
                    // because a "/" would act as a path separator in the file path.
                    if (fPayOthersModel.getFLAG_CAP().contentEquals("Y")) {
                        photoName = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "-" + App.getfPiutangModel().getINVNO() + "-" + fTransModels.get(currentIndex).getTRANSNO() + "-" + fPayOthersModel.getKODE() + "_PAYOTHER.jpg";
                        path = App.getImageFolder() + photoName;

                        File file = new File(path);
                        final Intent intent = new Intent(getContext(), CameraActivity.class);
                        intent.putExtra("file", file);
                        // The records are written only when the camera returns OK. On cancel,
                        // neither the others row nor the transfer use is saved.
                        startActivityForResult(intent, new OnActivityResult() {
                            @Override
                            public void onResultOk(Intent data) {
                                onSetDataPaymentOthers(fTransModels.get(currentIndex).getTRANSNO());
                            }

                            @Override
                            public void onResultCancel(Intent data) {

                            }
                        });
                    } else {
                        // Cleared so a photo name from an earlier capture is not stored on an
                        // entry that needs none.
                        photoName = null;
                        onSetDataPaymentOthers(fTransModels.get(currentIndex).getTRANSNO());
                    }
                }
            }
        }
    }

    /**
     * When a use row already exists for this TRANSNO, INVNO and CUSTNO, it is updated and keeps
     * its stored NOSEQ. Otherwise a new row is inserted with the shared payment index. In both
     * cases the residual is refreshed afterwards.
     */
    private void onSetDataPaymentTrans() {
        if (new FArTransDAOImpl(this).isExist(farTransModel.getTRANSNO(), farTransModel.getINVNO(), farTransModel.getCUSTNO())) {
            farTransModel.setNOSEQ(new FArTransDAOImpl(this).readNoSeq(farTransModel.getINVNO(), farTransModel.getCUSTNO(), farTransModel.getTRANSNO()));
            if (new FArTransDAOImpl(this).update(farTransModel)) {
                SkyToast.success(this, getTranslation(R.string.message_successupdatepaymenttransfer), Toast.LENGTH_LONG).show();
                txtInputAmount.setText("");
            } else {
                SkyToast.error(this, getTranslation(R.string.message_failedpaidtransfer), Toast.LENGTH_LONG).show();
            }
        } else {
            // The shared counter advances only after a successful insert, so a failed insert does
            // not use up a number.
            farTransModel.setNOSEQ(App.getIndexPayment());
            if (new FArTransDAOImpl(this).insert(farTransModel)) {
                SkyToast.success(this, getTranslation(R.string.message_successpaidtransfer), Toast.LENGTH_LONG).show();
                int index = App.getIndexPayment();
                App.setIndexPayment(++index);
                txtInputAmount.setText("");
            } else {
                SkyToast.error(this, getTranslation(R.string.message_failedpaidtransfer), Toast.LENGTH_LONG).show();
            }
        }
        onUpdateResidual();
    }

    /**
     * The others row takes its NOSEQ from App's counter before onSetDataPaymentTrans runs. For
     * example, with the counter at 7, a new others row gets 7, and a new transfer-use row then
     * gets 8.
     */
    private void onSetDataPaymentOthers(String TRANSNO) {
        FArOthersModel farOthersModel = new FArOthersModel();
        farOthersModel.setINVNO(App.getfPiutangModel().getINVNO());
        farOthersModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
        farOthersModel.setCUSTNO_ORIGIN(App.getfCustmstModel().getCUSTNO_ORIGIN());
        farOthersModel.setSLSNO_ORIGIN(App.getfCustmstModel().getSLSNO_ORIGIN());
        farOthersModel.setBID_ORIGIN(App.getfCustmstModel().getBID_ORIGIN());
        // KODE is recovered from the "KODE - KET" text by taking the part before the first " - ".
        farOthersModel.setKODE(spinnerOthers.getText().toString().split(" - ")[0]);
        farOthersModel.setNOMINAL(nominalOther);
        farOthersModel.setFOTO(photoName);
        farOthersModel.setDINO(App.getfPiutangModel().getDINO());
        farOthersModel.setDIDATE(App.getfPiutangModel().getDIDATE());
        farOthersModel.setNOSEQ(App.getIndexPayment());
        farOthersModel.setTRANSNO(TRANSNO);
        // The transfer's full NOMINAL and its BANKNM are copied onto the others row as
        // TRANS_AMOUNT and TRANS_BANKTO.
        farOthersModel.setTRANS_AMOUNT(fTransModels.get(currentIndex).getNOMINAL());
        farOthersModel.setTRANS_BANKTO(fTransModels.get(currentIndex).getBANKNM());

        // If the insert fails, the same row is written with update instead, and the counter stays
        // where it was.
        if (new FArOthersDAOImpl(getContext()).insert(farOthersModel)) {
            int index = App.getIndexPayment();
            App.setIndexPayment(++index);
        } else {
            new FArOthersDAOImpl(getContext()).update(farOthersModel);
        }

        onSetDataPaymentTrans();
    }

    public void onClose(View view) {
        onClose();
    }

    /**
     * The dots are rebuilt from scratch on every call, one 15-pixel dot per transfer with 10-pixel
     * margins. Only current_index is tinted light green.
     */
    private void bottomProgressDots(int current_index) {
        LinearLayout dotsLayout = (LinearLayout) findViewById(R.id.layoutDots);
        ImageView[] dots = new ImageView[fTransModels.size()];

        dotsLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new ImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(15, 15));
            params.setMargins(10, 10, 10, 10);
            dots[i].setLayoutParams(params);
            dots[i].setImageResource(R.drawable.shape_circle);
            dots[i].setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);
            dotsLayout.addView(dots[i]);
        }

        // With no transfers no dots exist, so highlighting is skipped. Otherwise current_index
        // must lie between 0 and size minus 1.
        if (dots.length > 0) {
            dots[current_index].setImageResource(R.drawable.shape_circle);
            dots[current_index].setColorFilter(getResources().getColor(R.color.light_green_600), PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Reads the activity's fTransModels directly, so the card count and contents follow that list.
     */
    public class TransferPagerAdapter extends PagerAdapter {

        private LayoutInflater layoutInflater;

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each card shows TRANSNO, TRANSDATE, the KET of BANK_ASAL and BANKNM joined by " To
            // ", and the remaining nominal.
            layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.row_paymentlisttransfer, container, false);

            ((SkyTextView) view.findViewById(R.id.txtCheqno)).setText(fTransModels.get(position).getTRANSNO());
            ((SkyTextView) view.findViewById(R.id.txtDate)).setText(fTransModels.get(position).getTRANSDATE());
            ((CardView) view.findViewById(R.id.card)).setCardBackgroundColor(getResources().getColor(colorArray[position % 4]));
            ((SkyTextView) view.findViewById(R.id.txtBanknm)).setText(new FBankDAOImpl(PaymentListTransActivity.this).read(fTransModels.get(position).getBANK_ASAL()).getKET() + " To " + new FBankDAOImpl(PaymentListTransActivity.this).read(fTransModels.get(position).getBANKNM()).getKET());
            ((SkyTextView) view.findViewById(R.id.txtNominal)).setText(CurrencyHelper.doubleToCurrency(fTransModels.get(position).getNOMINAL() - new FArTransDAOImpl(PaymentListTransActivity.this).readUsedAmountWithoutInvno(fTransModels.get(position).getTRANSNO(), App.getfPiutangModel().getINVNO(), App.getfCustmstModel().getCUSTNO())));

            ((SkyTextView) view.findViewById(R.id.txtTitleDate)).setText(getTranslation(R.string.date_caps));
            ((SkyTextView) view.findViewById(R.id.txtTitleBanknm)).setText(getTranslation(R.string.bank_name_caps));
            ((SkyTextView) view.findViewById(R.id.txtTitleNominal)).setText(getTranslation(R.string.nominal_caps));

            // The view is added to the container and also returned as the page key, which
            // isViewFromObject matches by identity.
            container.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            return fTransModels.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
        }
    }

    /**
     * The parameter hides the field of the same name. Example: NOMINAL 500000 with 0 used
     * elsewhere leaves 500000, which enables delete; any use above zero disables it.
     */
    private void onSetDeleteRule(int currentIndex) {
        // A transfer may only be deleted while its full nominal is still unused by other invoices
        double remainingAmount = 0;
        if (!fTransModels.isEmpty()) {
            remainingAmount = fTransModels.get(currentIndex).getNOMINAL() - new FArTransDAOImpl(PaymentListTransActivity.this).readUsedAmountWithoutInvno(fTransModels.get(currentIndex).getTRANSNO(), App.getfPiutangModel().getINVNO(), App.getfCustmstModel().getCUSTNO());
        }

        // The text is greyed out and made unclickable when the rule fails, so a disabled delete
        // looks different as well as acting differently.
        if (!fTransModels.isEmpty() && remainingAmount >= fTransModels.get(currentIndex).getNOMINAL()) {
            txtDelete.setClickable(true);
            txtDelete.setLongClickable(true);
            txtDelete.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        } else {
            txtDelete.setClickable(false);
            txtDelete.setLongClickable(false);
            txtDelete.setTextColor(ContextCompat.getColor(this, R.color.grey_40));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_paymentlisttrans, menu);
        return true;
    }

    /**
     * onResume also runs right after onCreate, so on first start the list is loaded twice.
     */
    @Override
    protected void onResume() {
        super.onResume();
        onFillLayout();
    }

    @Override
    public void onClose() {
        // Since the back key is consumed, the app bar's left icon and onClose(View) are the exit
        // paths that call this.
        finish();
    }

    // Camera, call, back and home keys are swallowed on this screen
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true marks the key as handled, so the default action, such as the back key
        // closing the screen, does not run. Every other key returns false and keeps its normal
        // handling.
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
