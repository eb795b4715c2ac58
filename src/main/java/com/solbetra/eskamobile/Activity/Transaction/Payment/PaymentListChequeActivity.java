/*
 * Shows the current customer's cheques as swipeable cards and records how much of one cheque pays
 * the invoice held in App, with an optional "other payment" tied to that cheque. onFillLayout
 * reloads the cheques and rebuilds the pager, the page dots, the delete state, the residual and
 * the other-payment options; it runs at startup and on every onResume, so changes made on the add
 * screen appear on return. currentIndex is the selected card, and the pager, delete, save and
 * spinner code all read it. onSave validates the input, writes the other-payment row if there is
 * one, then writes the cheque row and refreshes the residual.
 */
package com.solbetra.eskamobile.Activity.Transaction.Payment;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.Camera.CameraActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FArCheqDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FArOthersDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FBankDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCheqDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FJualHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPayOtherDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FTopDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Helper.PiutangHelper;
import com.solbetra.eskamobile.Model.FArCheqModel;
import com.solbetra.eskamobile.Model.FArOthersModel;
import com.solbetra.eskamobile.Model.FCheqModel;
import com.solbetra.eskamobile.Model.FPayOthersModel;
import com.solbetra.eskamobile.Model.FTopModel;
import com.solbetra.eskamobile.R;
import com.google.android.material.textfield.TextInputEditText;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.ocarinalibrary.helper.TextInputEditTextHelper;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyButton;
import com.rensatia.core.system.library.skyward.palette.SkySpinner;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

public class PaymentListChequeActivity extends BaseActivity {
    /**
     * Card background colours, picked by position % 4, so the colours repeat every four cheques.
     */
    private int[] color_array = {R.color.deep_orange_800, R.color.blue_500, R.color.amber_800, R.color.deep_purple_500};

    private ViewPager viewPager;
    private ChequePagerAdapter myViewPagerAdapter;

    private SkyButton btnSave;

    /**
     * Index into fCheqModels of the card on screen. It is reset to 0 by onFillLayout and changed
     * by page selection and deletion.
     */
    private int currentIndex;

    private FCheqDAOImpl fCheqDAOImpl;
    private ArrayList<FCheqModel> fCheqModels;
    private ArrayList<FPayOthersModel> fPayOthersModels;
    /**
     * Cheque-to-invoice allocation built in onSave. onSetDataPaymentOther reads it, so onSave must
     * fill it before either save path runs.
     */
    private FArCheqModel farCheqModel;
    /**
     * Other-payment option last picked in the spinner. onSave reads its FLAG_CAP and KODE.
     */
    private FPayOthersModel fPayOthersModel;

    /**
     * Photo file name and full path for the capture branch of onSave. photoName is null when no
     * photo is required.
     */
    private String photoName, path;
    /**
     * Amount entered for the other payment, plus the bounds taken from the picked option. onSave
     * checks the amount against these bounds.
     */
    private double nominalOther, minValue, maxValue;
    /**
     * When true, onSave skips the maximum check. It starts true and is set false only for an
     * option whose MAX_VALUE is positive.
     */
    private boolean isUnlimited;

    private EditText edNominal;
    private TextInputEditText txtInputAmount;

    private SkyAppBar skyAppBar;

    private SkyTextView txtNoCheque, txtDelete, txtAdd,
            txtTitleAmount, txtResidual, txtTitleResidual, txtOther,
            txtNominal;

    private LinearLayout linearOther;

    private SkySpinner spinnerOthers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_paymentlist_cheq);

        // Order matters: onInstance creates the DAO and models, onComponent binds the views, and
        // onComponentController needs those views before onFillLayout fills them.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        fCheqModels = new ArrayList<>();
        fCheqDAOImpl = new FCheqDAOImpl(this);
        // Loads the cheques of the customer held in App. onFillLayout repeats this load, so the
        // list is fresh on every resume.
        fCheqModels = fCheqDAOImpl.readAll(App.getfCustmstModel().getCUSTNO());

        fPayOthersModel = new FPayOthersModel();
        currentIndex = 0;
        minValue = 0;
        // Default bounds: no minimum, and a maximum that is ignored while isUnlimited stays true.
        maxValue = 999999999;
        nominalOther = 0;
        isUnlimited = true;
    }

    @Override
    public void onComponent() {
        linearOther = findViewById(R.id.linearOther);
        txtDelete = findViewById(R.id.txtDelete);
        viewPager = findViewById(R.id.view_pager);
        txtInputAmount = findViewById(R.id.txtInputAmount);
        txtResidual = findViewById(R.id.txtResidual);
        spinnerOthers = findViewById(R.id.spinnerOthers);
        edNominal = findViewById(R.id.edNominal);

        skyAppBar = findViewById(R.id.skyAppBar);
        txtNoCheque = findViewById(R.id.txtNoCheque);
        txtTitleAmount = findViewById(R.id.txtTitleAmount);
        txtOther = findViewById(R.id.txtOther);
        txtNominal = findViewById(R.id.txtNominal);
        txtAdd = findViewById(R.id.txtAdd);
        txtTitleResidual = findViewById(R.id.txtTitleResidual);
        btnSave = findViewById(R.id.btnSave);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.cheque));
        txtNoCheque.setText(getTranslation(R.string.no_chequefound));
        txtDelete.setText(getTranslation(R.string.delete));
        txtAdd.setText(getTranslation(R.string.add_newcheque));
        txtTitleResidual.setText(getTranslation(R.string.residual_invoice));
        txtTitleAmount.setText(getTranslation(R.string.amount));
        txtOther.setText(getTranslation(R.string.others));
        spinnerOthers.setHint(getTranslation(R.string.select_payment));
        txtNominal.setText(getTranslation(R.string.nominal));
        btnSave.setText(getTranslation(R.string.save));

        // The left app-bar icon is the exit path, because onKeyDown swallows BACK.
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });

        // Formats the amount as currency while typing. onSave removes commas before parsing this
        // text.
        txtInputAmount.addTextChangedListener(TextInputEditTextHelper.textWatcherOnCurrencyDecimal(txtInputAmount));
    }

    @Override
    public void onFillLayout() {
        // Goes back to the first card, because the reloaded list may be shorter than before.
        currentIndex = 0;
        // The list must be reloaded before the dots and the pager, since both take their size from
        // it.
        fCheqModels = fCheqDAOImpl.readAll(App.getfCustmstModel().getCUSTNO());
        bottomProgressDots(currentIndex);
        onSetPager();
        onSetDeleteRule(currentIndex);
        onUpdateResidual();
        onUpdatePaymentOthers();
    }

    /**
     * Fills the spinner with the other-payment options still open for the current cheque on this
     * invoice, and wires the handler that updates the bounds. The section is hidden when there are
     * no cheques or no options.
     */
    private void onUpdatePaymentOthers() {
        if (!fCheqModels.isEmpty()) {
            // The offered options depend on the cheque at currentIndex when this runs.
            // onPageSelected rebuilds them.
            fPayOthersModels = new FPayOtherDAOImpl(getContext()).readAllAvailableCheq(App.getfPiutangModel().getINVNO(), App.getfCustmstModel().getCUSTNO(), fCheqModels.get(currentIndex).getCEKNO());
            List<String> payNumbers = new ArrayList<>();
            // A translated "not set" entry is placed at position 0, so option i in
            // fPayOthersModels sits at spinner position i + 1. The entries use the "KODE - KET"
            // format that onSetDataPaymentOthers splits again to get the code.
            payNumbers.add(getTranslation(R.string.not_set_caps));
            for (FPayOthersModel items : fPayOthersModels) {
                payNumbers.add(items.getKODE() + " - " + items.getKET());
            }
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, R.layout.spinner_list_item_multiline, payNumbers);
            spinnerOthers.setAdapter(dataAdapter);
            spinnerOthers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Picking "not set" zeroes and disables the nominal field. onSave then sees
                    // the "not set" text and deletes any other-payment row for the cheque.
                    if (position == 0) {
                        edNominal.setText("0");
                        edNominal.setEnabled(false);
                    } else {
                        edNominal.setEnabled(true);
                        // Remembers the picked option so that onSave can read its photo flag and
                        // code.
                        fPayOthersModel = fPayOthersModels.get(position - 1);
                        // A negative MIN_VALUE means no minimum.
                        if (fPayOthersModels.get(position - 1).getMIN_VALUE() >= 0)
                            minValue = fPayOthersModels.get(position - 1).getMIN_VALUE();
                        else
                            minValue = 0;

                        // A positive MAX_VALUE sets a real limit. Zero or less keeps the old
                        // maxValue but marks the option as unlimited, so the maximum check is
                        // skipped.
                        if (fPayOthersModels.get(position - 1).getMAX_VALUE() > 0) {
                            maxValue = fPayOthersModels.get(position - 1).getMAX_VALUE();
                            isUnlimited = false;
                        } else {
                            isUnlimited = true;
                        }
                    }
                }
            });

            if (fPayOthersModels.isEmpty()) {
                linearOther.setVisibility(View.GONE);
            } else {
                linearOther.setVisibility(View.VISIBLE);
            }
        } else {
            linearOther.setVisibility(View.GONE);
        }
    }

    /**
     * Residual equals the invoice's REALINV minus what PiutangHelper counts as paid, floored at
     * zero. For example, 1,000,000 due with 1,200,000 paid shows 0.
     */
    private void onUpdateResidual() {
        double residual = App.getfPiutangModel().getREALINV() - PiutangHelper.calculateAmountPaid(getContext(), App.getfPiutangModel());
        if (residual > 0) {
            txtResidual.setText(CurrencyHelper.doubleToCurrency(residual));
        } else {
            txtResidual.setText(CurrencyHelper.doubleToCurrency(0));
        }
    }

    /**
     * Builds a new adapter each time, so onDelete calls this again after removing a cheque to
     * rebuild every card.
     */
    private void onSetPager() {
        myViewPagerAdapter = new ChequePagerAdapter();
        viewPager.setAdapter(myViewPagerAdapter);
        viewPager.addOnPageChangeListener(viewPagerPageChangeListener);
        viewPager.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.viewpager_margin_overlap_payment));
        // Keeps every cheque page alive instead of recreating pages during swipes. ViewPager
        // raises a limit below 1 to 1.
        viewPager.setOffscreenPageLimit(fCheqModels.size());
    }

    ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            bottomProgressDots(position);
            currentIndex = position;
            txtInputAmount.setText("");
            onSetDeleteRule(position);
            onUpdatePaymentOthers();
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Inflates one card per cheque from fCheqModels. The views themselves serve as the page keys.
     */
    public class ChequePagerAdapter extends PagerAdapter {
        private LayoutInflater layoutInflater;

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.row_paymentlistcheq, container, false);

            SkyTextView txtCheqNo, txtBanknm, txtDate, txtDueDate, txtNominal,
                    txtTitleBankNm, txtTitleDate, txtTitleNominal;
            txtCheqNo = view.findViewById(R.id.txtCheqno);
            txtBanknm = view.findViewById(R.id.txtBanknm);
            txtDate = view.findViewById(R.id.txtDate);
            txtDueDate = view.findViewById(R.id.txtDueDate);
            txtNominal = view.findViewById(R.id.txtNominal);

            txtTitleBankNm = view.findViewById(R.id.txtTitleBanknm);
            txtTitleDate = view.findViewById(R.id.txtTitleDate);
            txtTitleNominal = view.findViewById(R.id.txtTitleNominal);

            // position indexes fCheqModels directly, so the list must not change without
            // notifyDataSetChanged or a new adapter.
            txtCheqNo.setText(fCheqModels.get(position).getCEKNO());
            txtDate.setText(fCheqModels.get(position).getCEKDATE());
            txtDueDate.setText(fCheqModels.get(position).getCEKDUEDATE());
            // Shows the bank looked up from BANK_ASAL, then " To ", then the bank looked up from
            // BANKNM, each by its KET.
            txtBanknm.setText(new FBankDAOImpl(PaymentListChequeActivity.this)
                    .read(fCheqModels.get(position).getBANK_ASAL()).getKET() + " To " +
                    new FBankDAOImpl(PaymentListChequeActivity.this)
                            .read(fCheqModels.get(position).getBANKNM()).getKET());
            // Shows the balance left, not the face value: NOMINAL minus the amount used by other
            // invoices. For example, 5,000,000 with 3,000,000 used elsewhere shows 2,000,000.
            txtNominal.setText(CurrencyHelper.doubleToCurrency(fCheqModels.get(position).getNOMINAL()
                    - new FArCheqDAOImpl(PaymentListChequeActivity.this)
                    .readUsedAmountWithoutInvno(fCheqModels.get(position).getCEKNO(), App.getfPiutangModel().getINVNO(), App.getfCustmstModel().getCUSTNO())));

            txtTitleDate.setText(getTranslation(R.string.date_caps));
            SkyTextView txtExpire = view.findViewById(R.id.txtExpire);
            txtExpire.setText(getTranslation(R.string.expire_caps));
            txtTitleBankNm.setText(getTranslation(R.string.bank_name_caps));
            txtTitleNominal.setText(getTranslation(R.string.nominal_caps));

            CardView cardView = (CardView) view.findViewById(R.id.card);
            // Position 5 gives 5 % 4 = 1, which is blue_500.
            cardView.setCardBackgroundColor(getResources().getColor(color_array[position % 4]));

            // The view is added to the container and also returned, so isViewFromObject can match
            // it and destroyItem can remove it.
            container.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            return fCheqModels.size();
        }

        @Override
        public boolean isViewFromObject(View view, @NonNull Object obj) {
            return view == obj;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
            // Removes the exact view returned by instantiateItem for that page.
            View view = (View) object;
            container.removeView(view);
        }
    }

    /**
     * Asks for confirmation before deleting the current cheque. The dialog cannot be dismissed by
     * tapping outside it, and the "no" button does nothing.
     */
    public void onDelete(View view) {
        new MaterialDialog.Builder(PaymentListChequeActivity.this)
                .cancelable(false)
                .title(getTranslation(R.string.confirmation))
                .content(getTranslation(R.string.message_deletecheqnumber, fCheqModels.get(currentIndex).getCEKNO()))
                .positiveText(getTranslation(R.string.yes))
                .negativeText(getTranslation(R.string.no))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Deletes the cheque itself, then all of its allocations for this
                        // customer, then its other-payment rows on this invoice, so no rows are
                        // left pointing at a missing cheque.
                        new FCheqDAOImpl(PaymentListChequeActivity.this)
                                .delete(fCheqModels.get(currentIndex).getCEKNO(), App.getfCustmstModel().getCUSTNO());
                        new FArCheqDAOImpl(PaymentListChequeActivity.this)
                                .delete(fCheqModels.get(currentIndex).getCEKNO(), App.getfCustmstModel().getCUSTNO());
                        new FArOthersDAOImpl(getContext())
                                .deleteCheq(App.getfPiutangModel().getINVNO(), App.getfCustmstModel().getCUSTNO(), fCheqModels.get(currentIndex).getCEKNO());
                        // Removes the cheque from the in-memory list before rebuilding the pager,
                        // so the new adapter's count matches.
                        fCheqModels.remove(currentIndex);
                        myViewPagerAdapter.notifyDataSetChanged();
                        onSetPager();

                        // Keeps the same index when a cheque has moved into that slot; otherwise
                        // moves back one. For example, deleting index 2 of 3 leaves size 2, so the
                        // selection becomes index 1.
                        if (fCheqModels.size() > currentIndex) {
                            bottomProgressDots(currentIndex);
                            viewPager.setCurrentItem(currentIndex);
                        } else {
                            bottomProgressDots(currentIndex - 1);
                            viewPager.setCurrentItem(currentIndex - 1);
                            currentIndex = currentIndex - 1;
                        }

                        // Recomputes the delete state and the residual for the cheque now
                        // selected, since the deleted allocations may have changed the amount
                        // paid.
                        onSetDeleteRule(currentIndex);
                        onUpdateResidual();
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
     * Opens the add-cheque screen. The new cheque shows up because onResume reloads the list.
     */
    public void onAdd(View view) {
        Intent newIntent = new Intent(getContext(), PaymentAddCheqActivity.class);
        startActivityWithTransition(newIntent);
    }

    /**
     * Validates and saves the typed amount against the current cheque, optionally with an other
     * payment. Every failed check shows a message and returns before anything is written.
     */
    public void onSave(View view) {
        // Does nothing when there are no cheques or when the current cheque has an empty number.
        if (!fCheqModels.isEmpty() && fCheqModels.get(currentIndex) != null) {
            if (!fCheqModels.get(currentIndex).getCEKNO().contentEquals("")) {
                double nominal = 0;
                try {
                    // Commas are removed before parsing, so "1,250,000.50" becomes 1250000.5. Zero
                    // or text that cannot be parsed gives the same "nominal empty" error.
                    nominal = Double.parseDouble(txtInputAmount.getText().toString().replace(",", ""));
                    if (nominal == 0) {
                        SkyToast.error(PaymentListChequeActivity.this, getTranslation(R.string.message_cheqnominalempty), Toast.LENGTH_LONG).show();
                        return;
                    }
                } catch (Exception e) {
                    SkyToast.error(PaymentListChequeActivity.this, getTranslation(R.string.message_cheqnominalempty), Toast.LENGTH_LONG).show();
                    return;
                }

                // The amount may not exceed the cheque's balance left after other invoices. With
                // NOMINAL 5,000,000 and 3,000,000 used elsewhere, 2,000,001 is rejected.
                if (nominal > (fCheqModels.get(currentIndex).getNOMINAL() -
                        new FArCheqDAOImpl(PaymentListChequeActivity.this)
                                .readUsedAmountWithoutInvno(fCheqModels.get(currentIndex).getCEKNO(), App.getfPiutangModel().getINVNO(), App.getfCustmstModel().getCUSTNO()))) {
                    SkyToast.error(PaymentListChequeActivity.this, getTranslation(R.string.message_donthavebalance), Toast.LENGTH_LONG).show();
                    return;
                }

                // Check GAP Due Date and Invoice Due Date
                FTopModel topModel = new FTopModel();
                // Gets the payment term of the invoice's sales header. The due-date gap rule below
                // applies only when that term's SDAY is 0.
                topModel = new FTopDAOImpl(getContext()).read(new FJualHDAOImpl(getContext())
                        .read(App.getfPiutangModel().getINVNO()).getCTERM());
                // A configured gap of 0 turns the check off. A positive gap limits the day
                // difference from the invoice due date to the cheque due date, and a negative gap
                // limits the reverse difference by its absolute value.
                if (topModel.getSDAY() == 0) {
                    int gapDueDate = new MobileConfigDAOImpl(getContext())
                            .getDaysDuedateGiro();
                    if (gapDueDate != 0) {
                        // For example, with a gap of 7 the cheque is refused when
                        // differenceInDay(invoice due, cheque due) gives 8 or more.
                        if (gapDueDate > 0) {
                            int datediff = (int) DateTimeHelper.differenceInDay(App.getfPiutangModel().getDUEDATE(), fCheqModels.get(currentIndex).getCEKDUEDATE());
                            if (datediff > gapDueDate) {
                                SkyToast.error(PaymentListChequeActivity.this, getTranslation(R.string.message_cantusecheque), Toast.LENGTH_LONG).show();
                                return;
                            }
                        } else {
                            // With a gap of -3 the arguments are swapped and compared against 3.
                            if (gapDueDate < 0) {
                                int datediff = (int) DateTimeHelper.differenceInDay(fCheqModels.get(currentIndex).getCEKDUEDATE(), App.getfPiutangModel().getDUEDATE());
                                if (datediff > (gapDueDate * -1)) {
                                    SkyToast.error(PaymentListChequeActivity.this, getTranslation(R.string.message_cantusecheque), Toast.LENGTH_LONG).show();
                                    return;
                                }
                            }
                        }
                    }
                }

                // AR_OUT is stored as 0. The delivery and payment references are copied from the
                // invoice held in App.
                farCheqModel = new FArCheqModel();
                farCheqModel.setCEKNO(fCheqModels.get(currentIndex).getCEKNO());
                farCheqModel.setCUSTNO(fCheqModels.get(currentIndex).getCUSTNO());
                farCheqModel.setINVNO(App.getfPiutangModel().getINVNO());
                farCheqModel.setUSEDAMOUNT(nominal);
                farCheqModel.setAR_OUT(0);
                farCheqModel.setDINO(App.getfPiutangModel().getDINO());
                farCheqModel.setDIDATE(App.getfPiutangModel().getDIDATE());
                farCheqModel.setPAYNO_TO(App.getfPiutangModel().getPAYNO_TO());

                // Payment Others Payment
                if (spinnerOthers.getText().toString().contentEquals(getTranslation(R.string.not_set_caps)) || spinnerOthers.getText().toString().contentEquals("")) {
                    // When no option is chosen, any earlier other-payment row for this cheque is
                    // removed, and only the cheque allocation is saved.
                    new FArOthersDAOImpl(getContext())
                            .deleteCheq(App.getfPiutangModel().getINVNO(), App.getfCustmstModel().getCUSTNO(), farCheqModel.getCEKNO());
                    onSetDataPaymentOther();
                } else {
                    nominalOther = 0;
                    try {
                        // The other-payment amount is read through CurrencyHelper. Zero or text
                        // that cannot be parsed is rejected.
                        nominalOther = CurrencyHelper.currencyToDouble(edNominal.getText().toString());
                        if (nominalOther == 0) {
                            SkyToast.error(getContext(), getTranslation(R.string.message_nominalwrongvalue), Toast.LENGTH_LONG).show();
                            return;
                        }
                    } catch (Exception e) {
                        SkyToast.error(getContext(), getTranslation(R.string.message_nominalwrongvalue), Toast.LENGTH_LONG).show();
                        return;
                    }

                    // Checked against the minimum from the picked option. The dialog only informs,
                    // and the save stops here.
                    if (!(nominalOther >= minValue)) {
                        new MaterialDialog.Builder(this)
                                .title(getTranslation(R.string.warning))
                                .content(getString(R.string.message_musthigher, CurrencyHelper.doubleToCurrency(minValue)))
                                .positiveText(getTranslation(R.string.yes))
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                    }
                                })
                                .show();
                        return;
                    }

                    // The maximum is enforced only when the option set a positive limit.
                    if (!(nominalOther <= maxValue) && !isUnlimited) {
                        new MaterialDialog.Builder(this)
                                .title(getTranslation(R.string.warning))
                                .content(getString(R.string.message_mustlower, CurrencyHelper.doubleToCurrency(maxValue)))
                                .positiveText(getTranslation(R.string.yes))
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                    }
                                })
                                .show();
                        return;
                    }

                    if (fPayOthersModel.getFLAG_CAP().contentEquals("Y")) {
                        // The photo name joins distributor id, salesman number, customer number
                        // without slashes, transaction date without dashes, invoice, cheque and
                        // option code, so a second capture for the same combination uses the same
                        // path.
                        photoName = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" +
                                App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "-"
                                + App.getfPiutangModel().getINVNO() + "-" + fCheqModels.get(currentIndex).getCEKNO() +
                                "-" + fPayOthersModel.getKODE() + "_PAYOTHER.jpg";
                        path = App.getImageFolder() + photoName;
                        File file = new File(path);
                        Intent intent = new Intent(getContext(), CameraActivity.class);
                        // Passes the target File to CameraActivity as the "file" extra.
                        intent.putExtra("file", file);
                        // Data is saved only when the camera returns OK. A cancel leaves nothing
                        // written and the typed amount in place.
                        startActivityForResult(intent, new OnActivityResult() {
                            @Override
                            public void onResultOk(Intent data) {
                                onSetDataPaymentOthers(fCheqModels.get(currentIndex).getCEKNO());
                            }

                            @Override
                            public void onResultCancel(Intent data) {

                            }
                        });
                    } else {
                        // photoName is cleared so that a name left from an earlier capture is not
                        // stored with this row.
                        photoName = null;
                        onSetDataPaymentOthers(fCheqModels.get(currentIndex).getCEKNO());
                    }
                }
            }
        }
    }

    /**
     * Inserts or updates the cheque allocation in farCheqModel, then refreshes the residual. An
     * existing row for the same cheque, invoice and customer is updated using its own NOSEQ, so
     * saving again replaces the amount rather than adding to it.
     */
    private void onSetDataPaymentOther() {
        if (new FArCheqDAOImpl(PaymentListChequeActivity.this)
                .isExist(farCheqModel.getCEKNO(), farCheqModel.getINVNO(), farCheqModel.getCUSTNO())) {
            farCheqModel.setNOSEQ(new FArCheqDAOImpl(PaymentListChequeActivity.this).readNoSeq(farCheqModel.getINVNO(), farCheqModel.getCUSTNO(), farCheqModel.getCEKNO()));
            if (new FArCheqDAOImpl(PaymentListChequeActivity.this).update(farCheqModel)) {
                SkyToast.success(PaymentListChequeActivity.this, getTranslation(R.string.message_successupdatecheque), Toast.LENGTH_LONG).show();
                txtInputAmount.setText("");
            } else {
                SkyToast.error(PaymentListChequeActivity.this, getTranslation(R.string.message_failedpaidcheque), Toast.LENGTH_LONG).show();
            }
        } else {
            // A new row takes the shared payment counter, which advances only after a successful
            // insert. With the counter at 7, the row gets 7 and the counter becomes 8.
            farCheqModel.setNOSEQ(App.getIndexPayment());
            if (new FArCheqDAOImpl(PaymentListChequeActivity.this).insert(farCheqModel)) {
                SkyToast.success(PaymentListChequeActivity.this, getTranslation(R.string.message_successpaidcheque), Toast.LENGTH_LONG).show();
                App.setIndexPayment(App.getIndexPayment() + 1);
                txtInputAmount.setText("");
            } else {
                SkyToast.error(PaymentListChequeActivity.this, getTranslation(R.string.message_failedpaidcheque), Toast.LENGTH_LONG).show();
            }
        }

        onUpdateResidual();
    }

    /**
     * Builds and stores the other-payment row for the given cheque, then saves the cheque
     * allocation through onSetDataPaymentOther. That order means the other row takes the counter
     * first: at 7, the other row gets 7 and a new cheque row gets 8.
     */
    private void onSetDataPaymentOthers(String cheqno) {
        FArOthersModel othersModel = new FArOthersModel();
        othersModel.setINVNO(App.getfPiutangModel().getINVNO());
        othersModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
        othersModel.setCUSTNO_ORIGIN(App.getfCustmstModel().getCUSTNO_ORIGIN());
        othersModel.setSLSNO_ORIGIN(App.getfCustmstModel().getSLSNO_ORIGIN());
        othersModel.setBID_ORIGIN(App.getfCustmstModel().getBID_ORIGIN());
        // Takes the code part of the "KODE - KET" text built in onUpdatePaymentOthers.
        othersModel.setKODE(spinnerOthers.getText().toString().split(" - ")[0]);
        othersModel.setNOMINAL(nominalOther);
        // FOTO takes the field as it stands. photoName is assigned in the capture branch of
        // onSave and cleared otherwise.
        othersModel.setFOTO(photoName);
        othersModel.setDINO(App.getfPiutangModel().getDINO());
        othersModel.setDIDATE(App.getfPiutangModel().getDIDATE());
        othersModel.setNOSEQ(App.getIndexPayment());
        othersModel.setCHEQNO(cheqno);
        // Stores the cheque's full face value, not the balance shown on the card.
        othersModel.setCHEQ_AMOUNT(fCheqModels.get(currentIndex).getNOMINAL());
        othersModel.setPAYNO_TO(App.getfPiutangModel().getPAYNO_TO());

        // Insert Payment Others, or update it when the insert fails
        if (new FArOthersDAOImpl(getContext()).insert(othersModel)) {
            // The counter advances only when a new row is inserted. When the insert fails, the row
            // is updated instead and the counter is left unchanged.
            App.setIndexPayment(App.getIndexPayment() + 1);
        } else {
            new FArOthersDAOImpl(getContext()).update(othersModel);
        }

        // The cheque allocation is written last, so the residual refresh in onSetDataPaymentOther
        // includes both rows.
        onSetDataPaymentOther();
    }

    /**
     * Redraws one dot per cheque and colours the selected one green. When the list is not empty,
     * current_index must be within its range.
     */
    private void bottomProgressDots(int current_index) {
        LinearLayout dotsLayout = (LinearLayout) findViewById(R.id.layoutDots);

        ImageView[] dots = new ImageView[fCheqModels.size()];

        dotsLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new ImageView(this);
            // Each dot is 15×15 px with 10 px margins on every side.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(15, 15));
            params.setMargins(10, 10, 10, 10);
            dots[i].setLayoutParams(params);
            dots[i].setImageResource(R.drawable.shape_circle);
            dots[i].setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);
            dotsLayout.addView(dots[i]);
        }

        // With no cheques there are no dots, so nothing is highlighted.
        if (dots.length > 0) {
            dots[current_index].setImageResource(R.drawable.shape_circle);
            dots[current_index].setColorFilter(getResources().getColor(R.color.light_green_600), PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Enables the delete label only when the cheque's balance left is at least its face value,
     * meaning the amount used by other invoices is zero or less. Otherwise the label is greyed and
     * not clickable.
     */
    private void onSetDeleteRule(int position) {
        double used = 0;
        if (!fCheqModels.isEmpty()) {
            // Same balance formula as the card and onSave: NOMINAL minus the amount used outside
            // this invoice.
            used = fCheqModels.get(position).getNOMINAL() -
                    new FArCheqDAOImpl(PaymentListChequeActivity.this).
                            readUsedAmountWithoutInvno(fCheqModels.get(position).getCEKNO(), App.getfPiutangModel().getINVNO(), App.getfCustmstModel().getCUSTNO());
        }

        if (fCheqModels.isEmpty() == false && used >= fCheqModels.get(position).getNOMINAL()) {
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
    protected void onResume() {
        super.onResume();

        // Reloading here is what refreshes the screen after returning from the add screen or the
        // camera, and it also resets the selection to the first card.
        onFillLayout();
    }

    @Override
    public void onClose() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //ignore CAMERA
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        }
        //ignore CALL
        if (keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        }
        //ignore BACK
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        //ignore HOME
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return false;
    }
}
