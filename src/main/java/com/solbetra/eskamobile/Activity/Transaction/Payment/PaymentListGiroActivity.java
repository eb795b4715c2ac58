/*
 * Lists the current customer's giros as swipeable cards and applies part of the selected giro's
 * remaining balance to the invoice held in App.getfPiutangModel(). onFillLayout runs from onCreate
 * and again from every onResume: it reloads the giros, then rebuilds the dots, pager, residual
 * label and others spinner. Swiping moves currentIndex, which save, delete and the spinner lookup
 * all read. Saving checks the amount against the giro's balance and, for terms with SDAY 0, a
 * configured due-date window. It then writes a giro link, optionally after an others row and a
 * camera capture, and both take their NOSEQ from the shared App payment index.
 */
package com.solbetra.eskamobile.Activity.Transaction.Payment;

import android.annotation.SuppressLint;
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
import com.solbetra.eskamobile.DAOImpl.FArGiroDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FArOthersDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FBankDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FGiroDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FJualHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPayOtherDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FTopDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Helper.PiutangHelper;
import com.solbetra.eskamobile.Model.FArGiroModel;
import com.solbetra.eskamobile.Model.FArOthersModel;
import com.solbetra.eskamobile.Model.FGiroModel;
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

@SuppressLint("Registered")
public class PaymentListGiroActivity extends BaseActivity {
    private SkyAppBar skyAppBar;
    private ViewPager viewPager;
    /**
     * Giros of the current customer; each element becomes one pager page and one dot, addressed by
     * currentIndex.
     */
    private ArrayList<FGiroModel> fGiroModels;
    private LinearLayout linearOther;
    private GiroPagerAdapter myViewPagerAdapter;
    private SkyTextView txtResidual, txtNoGiro, txtDelete, txtAdd, txtTitleResidual,txtTitleAmount, txtOther, txtNominal;
    private SkySpinner spinnerOthers;
    private  SkyButton btnSave;
    private TextInputEditText txtInputAmount;
    private EditText edNominal;
    private FGiroDAOImpl fGiroDAOImpl;
    /**
     * Spinner options for the current giro; spinner position i maps to element i - 1 because
     * position 0 is the not-set entry.
     */
    private ArrayList<FPayOthersModel> fPayOthersModels;
    private FArGiroModel farGiroModel;
    /**
     * Last option picked in the spinner; its FLAG_CAP decides in onSave whether a photo is needed.
     * It starts as an empty model from onInstance.
     */
    private FPayOthersModel fPayOthersModel;
    /**
     * Built in onSave when a photo is required; photoName is stored as the others row's FOTO and
     * is null when no capture is taken.
     */
    private String path,  photoName;
    /**
     * Bounds for the others nominal, set when a spinner option is picked; maxValue is only
     * enforced while isUnlimited is false.
     */
    private double minValue,maxValue, nominalOther;
    /**
     * Position of the card on screen; the page-change listener and onDelete keep it in step with
     * the pager.
     */
    private int currentIndex;
    private boolean isUnlimited;

    /**
     * Card background colours cycle by position modulo the array length; for example page 5 gives
     * 5 % 4 = 1, blue_500.
     */
    private int[] color_array = { R.color.deep_orange_800, R.color.blue_500,
            R.color.amber_800, R.color.deep_purple_500  };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_paymentlist_giro);

        // Order matters: onInstance creates the list and DAO and onComponent finds the views, and
        // both must happen before the controllers and onFillLayout use them.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        fGiroModels = new ArrayList<>();
        fGiroDAOImpl = new FGiroDAOImpl(this);
        fPayOthersModel = new FPayOthersModel();

        currentIndex = 0;
        minValue=0;
        // Placeholder ceiling; it is ignored while isUnlimited is true.
        maxValue=999999999;
        nominalOther=0;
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
        txtNoGiro = findViewById(R.id.txtNoGiro);
        txtTitleAmount=findViewById(R.id.txtTitleAmount);
        txtOther=findViewById(R.id.txtOther);
        txtNominal=findViewById(R.id.txtNominal);
        txtAdd=findViewById(R.id.txtAdd);
        txtTitleResidual=findViewById(R.id.txtTitleResidual);
        btnSave=findViewById(R.id.btnSave);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.giro));
        txtNoGiro.setText(getTranslation(R.string.no_girofound));
        txtDelete.setText(getTranslation(R.string.delete));
        txtAdd.setText(getTranslation(R.string.add_newgiro));
        txtTitleResidual.setText(getTranslation(R.string.residual_invoice));
        txtTitleAmount.setText(getTranslation(R.string.amount));
        txtOther.setText(getTranslation(R.string.others));
        spinnerOthers.setHint(getTranslation(R.string.select_payment));
        txtNominal.setText(getTranslation(R.string.nominal));
        btnSave.setText(getTranslation(R.string.save));

        // The watcher formats the amount with grouping commas, which onSave strips again before
        // parsing.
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
        // currentIndex is reset because the reloaded list may differ, for example after a giro was
        // added on the add screen.
        fGiroModels=fGiroDAOImpl.readAll(App.getfCustmstModel().getCUSTNO());
        currentIndex=0;

        // Both helpers cope with an empty list: the delete rule falls to its disabled branch and
        // no dot is highlighted.
        onSetDeleteRule(0);
        bottomProgressDots(0);
        onSetPager();
        onUpdateResidual();
        onUpdatePaymentOthers();
    }

    /**
     * Rebuilds the others spinner for the giro at currentIndex and hides the whole section when
     * there are no giros or no options.
     */
    private void onUpdatePaymentOthers(){
        if(!fGiroModels.isEmpty()) {
            // Others options are read for the giro at currentIndex.
            fPayOthersModels = new FPayOtherDAOImpl(getContext()).readAllAvailableGiro(App.getfPiutangModel().getINVNO(), App.getfCustmstModel().getCUSTNO(), fGiroModels.get(currentIndex).getCEKNO());
            List<String> indexData = new ArrayList<>();
            // Position 0 is the not-set label; onSave compares the spinner text with this same
            // label to decide that no others payment is wanted.
            indexData.add(getTranslation(R.string.not_set_caps));
            for (FPayOthersModel fp : fPayOthersModels) {
                // Entries read "KODE - KET"; onSetDataPaymentOthers recovers KODE by splitting the
                // text on " - ".
                indexData.add(fp.getKODE() + " - " + fp.getKET());
            }
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, R.layout.spinner_list_item_multiline, indexData);
            spinnerOthers.setAdapter(dataAdapter);
            spinnerOthers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Choosing the not-set entry forces the nominal to 0 and locks the field.
                    if (i == 0) {
                        edNominal.setText("0");
                        edNominal.setEnabled(false);
                    } else {
                        edNominal.setEnabled(true);
                        fPayOthersModel = fPayOthersModels.get(i - 1);

                        // A negative minimum means no minimum.
                        if (fPayOthersModels.get(i - 1).getMIN_VALUE() >= 0) {
                            minValue = fPayOthersModels.get(i - 1).getMIN_VALUE();
                        } else {
                            minValue = 0;
                        }
                        // A MAX_VALUE of zero or less means no ceiling. For example, MIN_VALUE -1
                        // with MAX_VALUE 0 gives minValue 0 and isUnlimited true.
                        if (fPayOthersModels.get(i - 1).getMAX_VALUE() > 0) {
                            maxValue = fPayOthersModels.get(i - 1).getMAX_VALUE();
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
        }
        else{
            linearOther.setVisibility(View.GONE);
        }
    }
    /**
     * Residual is REALINV minus what PiutangHelper reports as paid, shown as 0 when overpaid. For
     * example, 1,000,000 invoiced with 1,200,000 paid displays 0.00.
     */
    private void onUpdateResidual(){
        double residual=(App.getfPiutangModel().getREALINV() - PiutangHelper.calculateAmountPaid(getContext(),App.getfPiutangModel()));
        if(residual>0){
            txtResidual.setText(CurrencyHelper.doubleToCurrency(residual));
        }
        else{
            txtResidual.setText(CurrencyHelper.doubleToCurrency(0.00));
        }
    }

    /**
     * Creates a fresh adapter on every call, so the pager reflects the current contents of
     * fGiroModels.
     */
    private void onSetPager() {
        myViewPagerAdapter = new GiroPagerAdapter();
        viewPager.setAdapter(myViewPagerAdapter);
        viewPager.addOnPageChangeListener(viewPagerPageChangeListener);

        // Set Margin Card
        viewPager.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.viewpager_margin_overlap_payment));

        // The limit equals the number of giros, so every card stays inflated while swiping.
        viewPager.setOffscreenPageLimit(fGiroModels.size());
    }

    /**
     * The add screen is opened on top; when it returns, onResume reloads the list.
     */
    public void onAdd(View view) {
        startActivityWithTransition(new Intent(getContext(), PaymentAddGiroActivity.class));
    }

    /**
     * Asks for confirmation, then removes the current giro and everything linked to it for this
     * customer. onSetDeleteRule greys out the delete text for giros whose balance is already used.
     */
    public void onDelete(View view) {
        new MaterialDialog.Builder(this)
                .title(getTranslation(R.string.confirmation))
                .content(getTranslation(R.string.message_deletecheqnumber,  fGiroModels.get(currentIndex).getCEKNO()))
                .positiveText(getTranslation(R.string.yes))
                .negativeText(getTranslation(R.string.no))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Removes the giro record, then its giro payment links by CEKNO and
                        // CUSTNO, then this invoice's others rows tied to that giro.
                        new FGiroDAOImpl(PaymentListGiroActivity.this).delete(fGiroModels.get(currentIndex).getCEKNO(),App.getfCustmstModel().getCUSTNO());
                        new FArGiroDAOImpl(PaymentListGiroActivity.this).delete(fGiroModels.get(currentIndex).getCEKNO(),App.getfCustmstModel().getCUSTNO());
                        new FArOthersDAOImpl(getContext()).deleteGiro(App.getfPiutangModel().getINVNO(),App.getfCustmstModel().getCUSTNO(),fGiroModels.get(currentIndex).getCEKNO());
                        // The element is removed before the pager is rebuilt so the new adapter's
                        // count matches.
                        fGiroModels.remove(currentIndex);
                        myViewPagerAdapter.notifyDataSetChanged();
                        onSetPager();
                        // If a giro now sits at the same index, the screen stays there; otherwise
                        // it steps back one. For example, deleting index 2 of 3 leaves 2 giros and
                        // moves to index 1. Deleting the only giro leaves currentIndex at -1,
                        // which the empty-list checks in bottomProgressDots, onSetDeleteRule and
                        // onSave guard.
                        if (fGiroModels.size() > currentIndex) {
                            bottomProgressDots(currentIndex);

                            viewPager.setCurrentItem(currentIndex);
                        } else {
                            bottomProgressDots(currentIndex - 1);

                            viewPager.setCurrentItem(currentIndex - 1);
                            currentIndex = currentIndex - 1;
                        }
                        onSetDeleteRule(currentIndex);
                        // The residual is recomputed after the giro's links are removed.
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
     * Needs a current giro with a non-empty CEKNO; otherwise the tap does nothing.
     */
    public void onSave(View view) {
        if (!fGiroModels.isEmpty() && fGiroModels.get(currentIndex) != null && !fGiroModels.get(currentIndex).getCEKNO().contentEquals("")) {
            double inputAmount = 0;

            /*Checks Inputan*/
            try{
                // Commas from the currency watcher are removed first. For example, "1,500,000.00"
                // parses to 1500000.0, while text that fails to parse or parses to zero only shows
                // a toast.
                inputAmount=Double.parseDouble(txtInputAmount.getText().toString().replace(",", ""));
                if (inputAmount == 0) {
                    SkyToast.error(this, getTranslation(R.string.message_emptygironominal), Toast.LENGTH_LONG).show();
                    return;
                }
            }
            catch (Exception e){
                SkyToast.error(this,getTranslation(R.string.message_emptygironominal) , Toast.LENGTH_LONG).show();
                return;
            }

            // The amount may not exceed the giro's NOMINAL minus readUsedAmountWithoutInvno for
            // this giro, invoice and customer. For example, NOMINAL 5,000,000 with 3,000,000
            // returned allows at most 2,000,000, so 2,500,000 is rejected.
            if (inputAmount > fGiroModels.get(currentIndex).getNOMINAL() - new FArGiroDAOImpl(this).readUsedAmountWithoutInvno(fGiroModels.get(currentIndex).getCEKNO(), App.getfPiutangModel().getINVNO(), App.getfCustmstModel().getCUSTNO())) {
                SkyToast.error(this, getTranslation(R.string.message_donthavebalance) , Toast.LENGTH_LONG).show();
                return;
            }
            FTopModel fTopModel = new FTopModel();
            // The payment term is found through the invoice's sales header CTERM.
            fTopModel = new FTopDAOImpl(getContext()).read(new FJualHDAOImpl(getContext()).read(App.getfPiutangModel().getINVNO()).getCTERM());
            // The due-date window only applies when the term's SDAY is 0, and a configured value
            // of 0 disables it. A positive value is compared with differenceInDay(invoice DUEDATE,
            // giro CEKDUEDATE). A negative value swaps the two dates and compares against its
            // absolute value; for example, -7 rejects when differenceInDay(CEKDUEDATE, DUEDATE) is
            // above 7.
            if (fTopModel.getSDAY() == 0) {
                int daysDiffGiro=new MobileConfigDAOImpl(getContext()).getDaysDuedateGiro();
                if(daysDiffGiro!=0){
                    if(daysDiffGiro>0){
                        if((int) DateTimeHelper.differenceInDay(App.getfPiutangModel().getDUEDATE(),fGiroModels.get(currentIndex).getCEKDUEDATE())>(daysDiffGiro)){
                            SkyToast.error(this,getTranslation(R.string.message_cantusegiro) , Toast.LENGTH_LONG).show();
                            return;
                        }
                    }
                    else if(daysDiffGiro<0){
                        if((int) DateTimeHelper.differenceInDay(fGiroModels.get(currentIndex).getCEKDUEDATE(),App.getfPiutangModel().getDUEDATE())>(daysDiffGiro*-1)){
                            SkyToast.error(this,getTranslation(R.string.message_cantusegiro) , Toast.LENGTH_LONG).show();
                            return;
                        }
                    }
                }
            }

            // The giro link always records AR_OUT as 0 and takes the invoice's DINO, DIDATE and
            // PAYNO_TO.
            farGiroModel = new FArGiroModel();
            farGiroModel.setCEKNO(fGiroModels.get(currentIndex).getCEKNO());
            farGiroModel.setCUSTNO(fGiroModels.get(currentIndex).getCUSTNO());
            farGiroModel.setINVNO(App.getfPiutangModel().getINVNO());
            farGiroModel.setUSEDAMOUNT(inputAmount);
            farGiroModel.setAR_OUT(0.00);
            farGiroModel.setDINO(App.getfPiutangModel().getDINO());
            farGiroModel.setDIDATE(App.getfPiutangModel().getDIDATE());
            farGiroModel.setPAYNO_TO(App.getfPiutangModel().getPAYNO_TO());

            // With no others option chosen, any others rows for this invoice and giro are removed
            // before only the giro link is saved.
            if (spinnerOthers.getText().toString().contentEquals(getTranslation(R.string.not_set_caps)) || spinnerOthers.getText().toString().contentEquals("")) {
                new FArOthersDAOImpl(getContext()).deleteGiro(App.getfPiutangModel().getINVNO(), App.getfCustmstModel().getCUSTNO(), fGiroModels.get(currentIndex).getCEKNO());
                onSetDataPaymentGiro();
            } else {
                // The others path needs a parseable, non-zero nominal before the bounds are
                // checked.
                nominalOther = 0;
                try {
                    nominalOther = CurrencyHelper.currencyToDouble(edNominal.getText().toString());
                    if (nominalOther == 0) {
                        SkyToast.error(getContext(), getTranslation(R.string.message_nominalwrongvalue), Toast.LENGTH_LONG).show();
                        return;
                    }
                } catch (Exception e) {
                    SkyToast.error(getContext(), getTranslation(R.string.message_nominalwrongvalue), Toast.LENGTH_LONG).show();
                    return;

                }


                // Below the option's minimum, a warning is shown and nothing is saved.
                if (!(nominalOther >= minValue)) {
                    new MaterialDialog.Builder(this)
                            .title(getTranslation(R.string.warning))
                            .content(getTranslation(R.string.message_musthigher, CurrencyHelper.doubleToCurrency(minValue)))
                            .positiveText(getTranslation(R.string.yes))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                }
                            })
                            .show();
                    return;
                }
                // The ceiling is checked only when the chosen option has a positive MAX_VALUE.
                if (!(nominalOther <= maxValue) && !isUnlimited) {
                    new MaterialDialog.Builder(this)
                            .title(getTranslation(R.string.warning))
                            .content(getTranslation(R.string.message_mustlower, CurrencyHelper.doubleToCurrency(maxValue)))
                            .positiveText(getTranslation(R.string.message_nominalwrongvalue))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                }
                            })
                            .show();
                    return;
                }

                // With FLAG_CAP "Y", a photo is required before saving. The file name joins
                // DISTID, SLSNO, CUSTNO without slashes, TRANSDATE without dashes, INVNO, CEKNO
                // and KODE, so each invoice, giro and option pair gets its own file.
                if (fPayOthersModel.getFLAG_CAP().contentEquals("Y")) {
                    photoName = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "-" + App.getfPiutangModel().getINVNO()+ "-" + fGiroModels.get(currentIndex).getCEKNO() + "-" + fPayOthersModel.getKODE() + "_" + "PAYOTHER.jpg";
                    path = App.getImageFolder() + photoName;
                    File file = new File(path);

                    Intent camera = new Intent(getContext(), CameraActivity.class);
                    camera.putExtra("file", file);
                    // Saving happens only when the camera reports success; a cancelled capture
                    // writes nothing.
                    startActivityForResult(camera, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            onSetDataPaymentOthers(fGiroModels.get(currentIndex).getCEKNO());
                        }

                        @Override
                        public void onResultCancel(Intent data) {
                        }
                    });
                } else {
                    // Cleared so a name from an earlier capture is not stored on a row that needs
                    // no photo.
                    photoName = null;
                    onSetDataPaymentOthers(fGiroModels.get(currentIndex).getCEKNO());
                }
            }
        }
    }


    public void onClose(View view) {
        onClose();
    }

    /**
     * Rebuilds one dot per giro on every call and colours only the current one green; with no
     * giros, no index is touched, even -1.
     */
    private void bottomProgressDots(int current_index) {
        LinearLayout dotsLayout = findViewById(R.id.layoutDots);

        ImageView[] dots = new ImageView[fGiroModels.size()];

        dotsLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new ImageView(this);
            // Sizes and margins are raw pixels, not density-scaled.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(15, 15));
            params.setMargins(10, 10, 10, 10);
            dots[i].setLayoutParams(params);
            dots[i].setImageResource(R.drawable.shape_circle);
            dots[i].setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);
            dotsLayout.addView(dots[i]);
        }

        if (dots.length > 0) {
            dots[current_index].setImageResource(R.drawable.shape_circle);
            dots[current_index].setColorFilter(getResources().getColor(R.color.light_green_600), PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Keeps currentIndex on the shown page. It clears the amount so a value typed for one giro is
     * not saved against another, then re-evaluates delete and the others options.
     */
    ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            bottomProgressDots(position);

            currentIndex = position;
            txtInputAmount.setText("");
            onSetDeleteRule(position);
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
     * Builds each card from fGiroModels, showing the giro's remaining balance rather than its
     * original nominal.
     */
    public class GiroPagerAdapter extends PagerAdapter {

        private LayoutInflater layoutInflater;
        @NonNull
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View view = layoutInflater.inflate(R.layout.row_paymentlistgiro, container, false);

            ((SkyTextView) view.findViewById(R.id.txtCheqno)).setText(fGiroModels.get(position).getCEKNO());
            ((SkyTextView) view.findViewById(R.id.txtDate)).setText(fGiroModels.get(position).getCEKDATE());
            ((SkyTextView) view.findViewById(R.id.txtDueDate)).setText(fGiroModels.get(position).getCEKDUEDATE());

            CardView card = view.findViewById(R.id.card);

            // The bank line shows BANK_ASAL's KET, then "To", then BANKNM's KET, each looked up
            // through FBankDAOImpl.
            card.setCardBackgroundColor(getResources().getColor(color_array[position % color_array.length]));
            ((SkyTextView) view.findViewById(R.id.txtBanknm)).setText(new FBankDAOImpl(PaymentListGiroActivity.this).read(fGiroModels.get(position).getBANK_ASAL()).getKET() + " To " + new FBankDAOImpl(PaymentListGiroActivity.this).read(fGiroModels.get(position).getBANKNM()).getKET());

            ((SkyTextView) view.findViewById(R.id.txtTitleDate)).setText(getTranslation(R.string.date_caps));
            ((SkyTextView) view.findViewById(R.id.txtExpire)).setText(getTranslation(R.string.expire_caps));
            ((SkyTextView) view.findViewById(R.id.txtTitleBanknm)).setText(getTranslation(R.string.bank_name_caps));
            ((SkyTextView) view.findViewById(R.id.txtTitleNominal)).setText(getTranslation(R.string.nominal_caps));

            // Same balance formula as the limit check in onSave.
            double saldo = fGiroModels.get(position).getNOMINAL() - new FArGiroDAOImpl(PaymentListGiroActivity.this).readUsedAmountWithoutInvno(fGiroModels.get(position).getCEKNO(), App.getfPiutangModel().getINVNO(), App.getfCustmstModel().getCUSTNO());
            ((SkyTextView) view.findViewById(R.id.txtNominal)).setText(CurrencyHelper.doubleToCurrency(saldo));

            // The page view itself is the key returned, which is what the identity check in
            // isViewFromObject and the cast in destroyItem rely on.
            container.addView(view);

            return view;
        }

        @Override
        public int getCount() {
            return fGiroModels.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
            View view = (View) object;
            container.removeView(view);
        }
    }

    /**
     * Delete is enabled only while saldo is at least NOMINAL, that is, when
     * readUsedAmountWithoutInvno returns 0 or less. For example, NOMINAL 1,000,000 with 0 used
     * enables it, while 1 used disables it. position must be a valid index whenever the list is
     * not empty.
     */
    private void onSetDeleteRule(int position) {
        double saldo = 0.00;
        if (!fGiroModels.isEmpty()) {
            saldo = fGiroModels.get(position).getNOMINAL() - new FArGiroDAOImpl(this).readUsedAmountWithoutInvno(fGiroModels.get(position).getCEKNO(), App.getfPiutangModel().getINVNO(), App.getfCustmstModel().getCUSTNO());
        }
        if(!fGiroModels.isEmpty() && saldo >= fGiroModels.get(position).getNOMINAL()) {
            txtDelete.setClickable(true);
            txtDelete.setLongClickable(true);
            txtDelete.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }
        else{
            txtDelete.setClickable(false);
            txtDelete.setLongClickable(false);
            txtDelete.setTextColor(ContextCompat.getColor(this, R.color.grey_40));
        }
    }

    /**
     * Upserts the giro link keyed by CEKNO, INVNO and CUSTNO. An existing link keeps its stored
     * NOSEQ, while a new one takes the App payment index, which advances only after a successful
     * insert.
     */
    private void onSetDataPaymentGiro(){
        if (new FArGiroDAOImpl(this).isExist(farGiroModel.getCEKNO(), farGiroModel.getINVNO(), farGiroModel.getCUSTNO())) {
            farGiroModel.setNOSEQ(new FArGiroDAOImpl(this).readNoSeq(farGiroModel.getINVNO(), farGiroModel.getCUSTNO(), farGiroModel.getCEKNO()));
            if (new FArGiroDAOImpl(this).update(farGiroModel)) {
                SkyToast.success(this, R.string.message_successupdatepaymentgiro, Toast.LENGTH_LONG).show();
                txtInputAmount.setText("");

            } else {
                SkyToast.error(this, getTranslation(R.string.message_failedpaidgiro), Toast.LENGTH_LONG).show();
            }
        } else {
            farGiroModel.setNOSEQ(App.getIndexPayment());
            if (new FArGiroDAOImpl(this).insert(farGiroModel)) {
                SkyToast.success(this, getTranslation(R.string.message_successpaidgiro), Toast.LENGTH_LONG).show();
                App.setIndexPayment(App.getIndexPayment()+1);
                txtInputAmount.setText("");
            } else {
                SkyToast.error(this, getTranslation(R.string.message_failedpaidgiro), Toast.LENGTH_LONG).show();
            }
        }

        // The residual is refreshed whether or not the write succeeded.
        onUpdateResidual();
    }

    /**
     * Writes the others row, falling back to update when insert fails, then always saves the giro
     * link. Both take the App index. For example, with index 7, a new others row gets 7, the index
     * moves to 8, and a new giro link then gets 8.
     */
    private void onSetDataPaymentOthers(String cekno){
        FArOthersModel fArOthersModel=new FArOthersModel();
        fArOthersModel.setINVNO(App.getfPiutangModel().getINVNO());
        fArOthersModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
        fArOthersModel.setCUSTNO_ORIGIN(App.getfCustmstModel().getCUSTNO_ORIGIN());
        fArOthersModel.setSLSNO_ORIGIN(App.getfCustmstModel().getSLSNO_ORIGIN());
        fArOthersModel.setBID_ORIGIN(App.getfCustmstModel().getBID_ORIGIN());
        // KODE is the spinner text before the first " - ".
        fArOthersModel.setKODE(spinnerOthers.getText().toString().split(" - ")[0]);
        fArOthersModel.setNOMINAL(nominalOther);
        fArOthersModel.setFOTO( photoName);
        fArOthersModel.setDINO(App.getfPiutangModel().getDINO());
        fArOthersModel.setDIDATE(App.getfPiutangModel().getDIDATE());
        fArOthersModel.setNOSEQ(App.getIndexPayment());
        fArOthersModel.setGIRONO(cekno);
        // GIRO_AMOUNT is the giro's full NOMINAL, not the amount applied to this invoice.
        fArOthersModel.setGIRO_AMOUNT(fGiroModels.get(currentIndex).getNOMINAL());

        if(new FArOthersDAOImpl(getContext()).insert(fArOthersModel)){
            App.setIndexPayment(App.getIndexPayment() + 1);
        }
        else{
            new FArOthersDAOImpl(getContext()).update(fArOthersModel);
        }

        onSetDataPaymentGiro();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_paymentlistgiro, menu);
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the list after the add screen or camera returns and puts the
        // pager back on the first giro.
        onFillLayout();
    }

    @Override
    public void onClose() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyevent) {
        // Returning true marks these keys as handled, so the back key does not leave this screen;
        // the app-bar left icon closes it through onClose instead.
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
        return false;
    }
}
