/*
 * Runs the final submit screen for a topping-up order that lives in the shared App topping-up
 * header, where the user sets a term of payment, order type, target salesman, PO number and
 * delivery date before saving. onCreate calls four steps in a fixed order: onInstance loads the
 * term and prefix lists and builds image file names, onComponent binds the views,
 * onComponentController sets labels, adapters and visibility from form and mobile config, and
 * onFillLayout restores values already on the header. onSave checks the form, then onSaveData
 * writes the header, the customer card, optional back-order rows and per-item visit report rows in
 * the background, backs up the database and closes with RESULT_OK. A bottom sheet opened from the
 * app bar launches suggestion and shipment-note screens whose results are stored on the same
 * header.
 */
package com.solbetra.eskamobile.Activity.Transaction.ToppingUp;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.Transaction.TakingOrder.TakingOrderShipNoteActivity;
import com.solbetra.eskamobile.Activity.Transaction.TakingOrder.TakingOrderSuggestionActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FBODAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCustcardDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FParamDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPrefixPonoDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSalesmanDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FTopDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FToppingUpDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FToppingUpHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MFormConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnRDAOImpl;
import com.solbetra.eskamobile.DAOImpl.TypeOrderDAOImpl;
import com.solbetra.eskamobile.Enum.MFormConfigEnum;
import com.solbetra.eskamobile.Helper.DatabaseHelper;
import com.solbetra.eskamobile.Helper.ServiceHelper;
import com.solbetra.eskamobile.Model.FBOModel;
import com.solbetra.eskamobile.Model.FCustcardModel;
import com.solbetra.eskamobile.Model.FPrefixPonoModel;
import com.solbetra.eskamobile.Model.FSalesmanModel;
import com.solbetra.eskamobile.Model.FTopModel;
import com.solbetra.eskamobile.Model.FToppingUpDModel;
import com.solbetra.eskamobile.Model.RptVisitAnDModel;
import com.solbetra.eskamobile.Model.TypeOrderModel;
import com.solbetra.eskamobile.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.ocarinalibrary.helper.StringHelper;
import me.pete.ocarinalibrary.helper.TextInputEditTextHelper;
import me.pete.ocarinalibrary.listener.OnDateSetListener;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyButton;
import com.rensatia.core.system.library.skyward.palette.SkySpinner;
import me.pete.skywardlibrary.palette.SkyTextView;

/**
 * The activity keeps no order data of its own: it reads and changes the static models held by App
 * (topping-up header, customer, param), so any screen sharing those models sees the values set
 * here.
 */
public class ToppingUpSubmitActivity extends BaseActivity {

    private SkyAppBar skyAppBar;
    private TextInputLayout txtLayoutSplit;
    private TextInputEditText txtInputDeliveryDate, txtInputPono, txtInputSplit;
    private SkyTextView txtOrderno, txtTitleOrderno, txtAmount, txtTitleAmount, txtTotal, txtTitleTotal, txtTakePhotoSp,txtTakeSig,txtPoNumber;
    private   SkyTextView txtTitleTOP,txtTitleOrderType, txtTitleSls;
    private ImageView imgPhotoSp, imgCamera, imgSig, imgIconSig;
    private EditText edPono;

    /**
     * photoName and signame are built from the same parts in onInstance and differ only in their
     * suffix; path joins the image folder with photoName.
     */
    private String photoName,signame, path;

    private SkyButton btnSave;
    private LinearLayout linearOrderType,linearRebate, linearPono, linearPonoWithPrefix,linearSls;

    private RelativeLayout relativePhotoSp,relativeSignature;
    private SkySpinner spinnerTOP, spinnerOrderType, spinnerPrefix, spinnerSls;
    /**
     * Each adapter holds display strings of the form "CODE - NAME", and the code is later
     * recovered by splitting the spinner text on " - " and taking the first part.
     */
    private ArrayAdapter<String> typeOrderAdapter, prefixPonoAdapter, slsmanAdapter;

    private CheckBox chkRebate;

    private BottomSheetDialog bottomSheetDialog;

    //PARAM
    private ArrayAdapter<String> topsAdapter;
    /**
     * Term-of-payment options in the same order as the strings in topsAdapter, so an index into
     * one matches the other.
     */
    private ArrayList<FTopModel> fTopModels;
    private FTopDAOImpl fTopDAOImpl;

    /**
     * Stays empty unless the mobile config enables prefixed PO numbers, in which case it holds
     * every prefix row.
     */
    private ArrayList<FPrefixPonoModel> fPrefixPonoModels;
    private FPrefixPonoDAOImpl fPrefixPonoDAOImpl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_toppingupsubmit);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }


    @Override
    public void onInstance() {
        fTopModels=new ArrayList<>();
        fTopDAOImpl=new FTopDAOImpl(getContext());
        // When product-based TOP is on (value 1), the term length is read from the current order
        // and only the options matching that term are offered; otherwise the customer's own term
        // caps the list.
        if(App.getProductTOP()==1)
        {int top = new FTopDAOImpl(getContext()).getSDayTOPbyOrder(App.getfToppingUpHModel().getORDERNO());
            fTopModels= fTopDAOImpl.readAllByTopByProduct(top);

        }else{
            // A customer with an empty CTERM is treated as term "0", so readAllByBelowTop always
            // receives a non-empty value.
            fTopModels= fTopDAOImpl.readAllByBelowTop(App.getfCustmstModel().getCTERM().contentEquals("")?"0":App.getfCustmstModel().getCTERM());
        }

        fPrefixPonoModels=new ArrayList<>();
        fPrefixPonoDAOImpl=new FPrefixPonoDAOImpl(getContext());
        // Prefixes are loaded only in prefix mode; onComponentController reads the same config
        // flag to decide whether to show the prefix spinner.
        if(new MobileConfigDAOImpl(getContext()).isToPrefixPono())
        {
            fPrefixPonoModels=fPrefixPonoDAOImpl.readPrefixAll();

        }

        // Slashes are stripped from the customer number and dashes from the transaction date. For
        // example DISTID "D1", SLSNO "S2", CUSTNO "C/9" and ORDERNO "T5" give "D1-S2-C9-" followed
        // by the date digits and "-T5_SP.jpg".
        photoName=App.getfParamModel().getDISTID()+"-"+ App.getfParamModel().getSLSNO()+"-"+
                App.getfCustmstModel().getCUSTNO().replace("/","")+"-"+
                App.getfParamModel().getTRANSDATE().replace("-","")+"-"+
                App.getfToppingUpHModel().getORDERNO()+"_SP.jpg";

        path=App.getImageFolder()+photoName;

        // Same pattern as photoName, with a "_TOSIG.jpg" suffix for the customer signature image.
        signame=App.getfParamModel().getDISTID()+"-"+ App.getfParamModel().getSLSNO()+"-"+
                App.getfCustmstModel().getCUSTNO().replace("/","")+"-"+
                App.getfParamModel().getTRANSDATE().replace("-","")+"-"+
                App.getfToppingUpHModel().getORDERNO()+"_TOSIG.jpg";
    }

    @Override
    public void onComponent() {
        chkRebate = (CheckBox) findViewById(R.id.chkRebate);
        edPono = (EditText) findViewById(R.id.edPono);
        imgPhotoSp=(ImageView)findViewById(R.id.imgPhotoSp);
        imgCamera=(ImageView)findViewById(R.id.imgCamera);
        imgSig=(ImageView)findViewById(R.id.imgSig);
        imgIconSig=(ImageView)findViewById(R.id.imgIconSig);

        linearOrderType = (LinearLayout) findViewById(R.id.linearOrderType);
        linearRebate = (LinearLayout) findViewById(R.id.linearRebate);
        linearPono = (LinearLayout) findViewById(R.id.linearPono);
        linearPonoWithPrefix = (LinearLayout) findViewById(R.id.linearPonoWithPrefix);
        linearSls = (LinearLayout) findViewById(R.id.linearSls);
        relativePhotoSp = (RelativeLayout) findViewById(R.id.relativePhotoSp);
        relativeSignature=(RelativeLayout)findViewById(R.id.relativeSignature);

        skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);

        spinnerTOP = (SkySpinner) findViewById(R.id.spinnerTOP);
        spinnerPrefix = (SkySpinner) findViewById(R.id.spinnerPrefix);
        spinnerOrderType = (SkySpinner) findViewById(R.id.spinnerOrderType);
        spinnerSls = (SkySpinner) findViewById(R.id.spinnerSls);
        txtInputDeliveryDate = (TextInputEditText) findViewById(R.id.txtInputDeliveryDate);
        txtInputPono = (TextInputEditText) findViewById(R.id.txtInputPono);
        txtInputSplit = (TextInputEditText) findViewById(R.id.txtInputSplit);
        txtLayoutSplit = (TextInputLayout) findViewById(R.id.txtLayoutSplit);


        txtOrderno = (SkyTextView) findViewById(R.id.txtOrderno);
        txtAmount = (SkyTextView) findViewById(R.id.txtAmount);
        txtTotal = (SkyTextView) findViewById(R.id.txtTotal);
        txtTakePhotoSp = (SkyTextView) findViewById(R.id.txtTakePhotoSp);

        txtTakeSig=(SkyTextView)findViewById(R.id.txtTakeSig);


        txtTitleOrderno = (SkyTextView) findViewById(R.id.txtTitleOrderno);
        txtTitleAmount = (SkyTextView) findViewById(R.id.txtTitleAmount);
        txtTitleTotal = (SkyTextView) findViewById(R.id.txtTitleTotal);
        txtTitleTOP=(SkyTextView)findViewById(R.id.txtTitleTOP);
        txtTitleOrderType=(SkyTextView)findViewById(R.id.txtTitleOrderType);
        txtTitleSls=(SkyTextView)findViewById(R.id.txtTitleSls);
        txtPoNumber=(SkyTextView)findViewById(R.id.txtPoNumber);

        btnSave = (SkyButton) findViewById(R.id.btnSave);
    }

    @Override
    public void onComponentController() {
        // Every visible label comes from getTranslation rather than straight from resources.
        skyAppBar.setTitle(getTranslation(R.string.topping_up));

        txtTitleOrderno.setText(getTranslation(R.string.order_number));
        txtTitleAmount.setText(getTranslation(R.string.amount));

        chkRebate.setText(getTranslation(R.string.message_rebatenow));
        txtTitleTotal.setText(getTranslation(R.string.total));
        txtTitleTOP.setText(getTranslation(R.string.top));
        spinnerTOP.setHint(getTranslation(R.string.select_top));
        txtTitleOrderType.setText(getTranslation(R.string.order_type));
        spinnerOrderType.setHint(getTranslation(R.string.select_ordertype));
        txtTitleSls.setText(getTranslation(R.string.salesman));
        spinnerSls.setHint(getTranslation(R.string.select_salesman));
        // This label text is shown only briefly, because onFillLayout runs afterwards and
        // overwrites it with the header's PONO.
        txtInputPono.setText(getTranslation(R.string.po_number));
        txtPoNumber.setText(getTranslation(R.string.po_number));
        txtInputDeliveryDate.setHint(getTranslation(R.string.delivery_date));
        txtInputSplit.setHint(getTranslation(R.string.message_splitorder));
        txtTakePhotoSp.setText(getTranslation(R.string.take_photosp));
        txtTakeSig.setText(getTranslation(R.string.customer_take_signature));
        btnSave.setText(getTranslation(R.string.save));


        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClose();
            }
        });

        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBottomSheetDialog();
            }
        });



        // Each TOP entry is shown as "TOP1 - KET", so splitting on " - " in onSaveData returns
        // TOP1 as the chosen term code.
        List<String> topList = new ArrayList<>();
        for (FTopModel topModel : fTopModels)
            topList.add(topModel.getTOP1() + " - " + topModel.getKET());

        topsAdapter = new ArrayAdapter<String>(this, R.layout.spinner_list_item_multiline, topList);
        spinnerTOP.setAdapter(topsAdapter);
        spinnerTOP.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


            }
        });

        // Order types are read straight from the table at every start; nothing on the header is
        // set from this spinner.
        List<String> typeOrderList = new ArrayList<>();
        for (TypeOrderModel typeOrderModel : new TypeOrderDAOImpl(getContext()).readAll())
            typeOrderList.add(typeOrderModel.getKODE() + " - " + typeOrderModel.getDESCRIPTION());

        typeOrderAdapter = new ArrayAdapter<String>(this, R.layout.spinner_list_item_multiline, typeOrderList);
        spinnerOrderType.setAdapter(typeOrderAdapter);
        spinnerOrderType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

        // Only the section is hidden; the salesman list below is still loaded and the spinner
        // still works if the section is shown.
        if(!new MobileConfigDAOImpl(getContext()).isToppingUpSlsnoto())
            linearSls.setVisibility(View.GONE);

        List<String> slsmanList = new ArrayList<>();
        // Filled in the same loop as slsmanList so that list positions match adapter positions,
        // which the click listener relies on.
        final ArrayList<FSalesmanModel> fSalesmanModels = new ArrayList<>();
        for (FSalesmanModel fSalesmanModel : new FSalesmanDAOImpl(getContext()).readAll()) {
            slsmanList.add(fSalesmanModel.getSLSNO() + " - " + fSalesmanModel.getSLSNAME());
            fSalesmanModels.add(fSalesmanModel);
        }

        slsmanAdapter = new ArrayAdapter<String>(this, R.layout.spinner_list_item_multiline, slsmanList);
        spinnerSls.setAdapter(slsmanAdapter);
        spinnerSls.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // For the text "S07 - Name", SLSNO becomes "S07"; the target branch is read from
                // the salesman at the clicked position, so both fields change together.
                App.getfToppingUpHModel().setSLSNO(spinnerSls.getText().toString().split(" - ")[0]);
                App.getfToppingUpHModel().setKODECABANGTO(fSalesmanModels.get(position).getDISTID());
            }
        });

        txtInputDeliveryDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker writes the chosen date as plain text into the field; onSave only
                // checks that this text is not blank.
                DateTimeHelper.dialogDatePickerLight(getAppCompatActivity(), "", new OnDateSetListener() {
                    @Override
                    public void onDateSet(String finalDate) {
                        txtInputDeliveryDate.setText(finalDate);
                    }
                }, true);
            }
        });

        txtOrderno.setText(App.getfToppingUpHModel().getORDERNO());
        // SUBTOTALR is shown formatted as currency; this screen never recalculates the amount.
        txtAmount.setText(CurrencyHelper.doubleToCurrency(App.getfToppingUpHModel().getSUBTOTALR()));

        // The rebate section is always hidden, so chkRebate keeps only its label text.
        linearRebate.setVisibility(View.GONE);

        // Order type and split-invoice fields follow the form configuration, so the same layout
        // serves setups with and without them.
        if (new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.TO_ORDERTYPE))
            linearOrderType.setVisibility(View.VISIBLE);
        else
            linearOrderType.setVisibility(View.GONE);

        if (new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.TO_SPLITINVOICE))
            txtLayoutSplit.setVisibility(View.VISIBLE);
        else
            txtLayoutSplit.setVisibility(View.GONE);

        // When the discount API is in use, term and order type cannot be changed here, and the TOP
        // value written by onFillLayout is the one that gets saved.
        if (App.isUsingToDiscAPI()) {
            spinnerTOP.setEnabled(false);
            spinnerOrderType.setEnabled(false);
        } else {
            spinnerTOP.setEnabled(true);
            spinnerOrderType.setEnabled(true);
        }

        // The watcher formats the split value as currency while the user types.
        txtInputSplit.addTextChangedListener(TextInputEditTextHelper.textWatcherOnCurrency(txtInputSplit));

        if(!new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.TO_TAKEPHOTOSP))
            relativePhotoSp.setVisibility(View.GONE);
        if(!new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.TO_TAKESIGNATURE))
            relativeSignature.setVisibility(View.GONE);
        // Prefix mode swaps the plain PO layout for the one with a prefix spinner; the prefix list
        // comes from fPrefixPonoModels loaded in onInstance.
        if (new MobileConfigDAOImpl(getContext()).isToPrefixPono()) {
            linearPono.setVisibility(View.GONE);
            linearPonoWithPrefix.setVisibility(View.VISIBLE);
            List<String> prefixPonoList = new ArrayList<>();
            for (FPrefixPonoModel fPrefixPonoModel : fPrefixPonoModels)
                prefixPonoList.add(fPrefixPonoModel.getKODE());

            prefixPonoAdapter = new ArrayAdapter<String>(this, R.layout.spinner_list_item_multiline, prefixPonoList);
            spinnerPrefix.setAdapter(prefixPonoAdapter);
            spinnerPrefix.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                }
            });
        } else {
            linearPono.setVisibility(View.VISIBLE);
            linearPonoWithPrefix.setVisibility(View.GONE);
        }

    }

    @Override
    public void onFillLayout() {
        // A term already on the header is restored only when product TOP is off; with product TOP
        // on, the first allowed option is preselected instead, and in any other case the spinner
        // is left blank.
        if (!App.getfToppingUpHModel().getCTERM().contentEquals("")&& App.getProductTOP()==0)
        {

            FTopModel fTopModel=new FTopModel();
            // The stored CTERM is looked up to rebuild the same "TOP1 - KET" text the adapter
            // uses, so onSaveData extracts the same code again.
            fTopModel =fTopDAOImpl.read(App.getfToppingUpHModel().getCTERM());
            spinnerTOP.setText(fTopModel.getTOP1() + " - " + fTopModel.getKET());
        }else if(App.getProductTOP()==1)
        {
            // Requires at least one option for the order's term; an empty fTopModels makes get(0)
            // throw.
            spinnerTOP.setText(fTopModels.get(0).getTOP1() + " - " +fTopModels.get(0).getKET());
        }

        txtInputPono.setText(App.getfToppingUpHModel().getPONO());
        // The salesman is looked up only when the header already holds one, so a new order keeps
        // the spinner hint.
        if (!App.getfToppingUpHModel().getSLSNO().contentEquals("")) {
            FSalesmanModel fSalesmanModel = new FSalesmanDAOImpl(getContext()).read(App.getfToppingUpHModel().getSLSNO());
            spinnerSls.setText(fSalesmanModel.getSLSNO() + " - " + fSalesmanModel.getSLSNAME());
        }

        // An empty TGL_KIRIM defaults the delivery date to the transaction date, so the blank-date
        // check in onSave passes unless the user clears the field.
        if (App.getfToppingUpHModel().getTGL_KIRIM().contentEquals(""))
            txtInputDeliveryDate.setText(App.getfParamModel().getTRANSDATE());
        else
            txtInputDeliveryDate.setText(App.getfToppingUpHModel().getTGL_KIRIM());
    }

    /**
     * Runs the two input checks in order and stops at the first failure with a warning dialog;
     * only a form that passes both reaches onSaveData. The View argument is not used.
     */
    public void onSave(View view) {
        // The delivery date is trimmed first, so a field holding only spaces counts as empty.
        if (txtInputDeliveryDate.getText().toString().trim().contentEquals("")) {
            MaterialDialog materialDialog = new MaterialDialog.Builder(getContext())
                    .title(getTranslation(R.string.warning))
                    .content(getTranslation(R.string.message_inputdeliverydate))
                    .positiveText(getTranslation(R.string.ok))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {

                        }
                    })
                    .show();


            return;
        }

        // If stripping symbols makes the PO text shorter, it contained at least one symbol and is
        // rejected; an empty PO number has equal lengths and passes.
        if (StringHelper.removeSymbols(txtInputPono.getText().toString()).length() != txtInputPono.getText().toString().length()) {
            MaterialDialog materialDialog = new MaterialDialog.Builder(getContext())
                    .title(getTranslation(R.string.warning))
                    .content(getTranslation(R.string.message_ponumberillegal))
                    .positiveText(getTranslation(R.string.ok))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {

                        }
                    })
                    .show();

            return;
        }


        onSaveData();

    }

    private void onSaveData() {
        // The progress dialog opens before the background work starts and is closed in onPost.
        final ProgressDialog progressDialog = ProgressDialog.show(getContext(), getTranslation(R.string.please_wait), getTranslation(R.string.message_toppingupissetup));
        onRunInBackground(new OnRunInBackgroundListener() {
            @Override
            public void onBackground() {
                FToppingUpHDAOImpl fToppingUpHDAOImpl = new FToppingUpHDAOImpl(getContext());
                FToppingUpDDAOImpl fToppingUpDDAOImpl = new FToppingUpDDAOImpl(getContext());

                // Header fields are copied from the current customer, the form and the param
                // record just before the update, so anything set earlier by the bottom sheet (KS,
                // CTO) or the salesman spinner stays on the header.
                App.getfToppingUpHModel().setCUSTNOTO(App.getfCustmstModel().getCUSTNO());

                App.getfToppingUpHModel().setPONO(txtInputPono.getText().toString());

                App.getfToppingUpHModel().setPAYTYPE("K");

                try {
                    // "14 - text" gives CTERM "14"; an empty spinner splits to a single empty
                    // string, so CTERM becomes "". The catch also stores "" on any other failure.
                    App.getfToppingUpHModel().setCTERM(spinnerTOP.getText().toString().split(" - ")[0]);
                } catch (Exception ex) {
                    App.getfToppingUpHModel().setCTERM("");
                }

                App.getfToppingUpHModel().setSLSNO_F(App.getfParamModel().getSLSNO());
                App.getfToppingUpHModel().setKODECABANG(App.getfParamModel().getDISTID());
                App.getfToppingUpHModel().setORDERDATE(App.getfParamModel().getTRANSDATE());
                App.getfToppingUpHModel().setFLAGCL("N");
                App.getfToppingUpHModel().setSLSDIV("0");
                App.getfToppingUpHModel().setCOMPLETE("Y");
                App.getfToppingUpHModel().setTGL_KIRIM(txtInputDeliveryDate.getText().toString());


                // All later writes run only when the header update succeeds; otherwise the screen
                // stays open with its data and the dialog is simply dismissed.
                if (fToppingUpHDAOImpl.update(App.getfToppingUpHModel())) {
                    FCustcardDAOImpl fCustcardDAOImpl = new FCustcardDAOImpl(getContext());
                    FCustcardModel fCustcardModel = new FCustcardModel();
                    // The customer card is found by the order number, then marked with the time
                    // now, an empty note and status "S".
                    fCustcardModel = fCustcardDAOImpl.read(App.getfToppingUpHModel().getORDERNO());
                    fCustcardModel.setTIMEOUT(DateTimeHelper.getTimeNow());
                    fCustcardModel.setNOTEC("");
                    fCustcardModel.setSTATUS("S");
                    // Notes are cleared for all of this customer's card rows in the database, in
                    // addition to the in-memory card edited above.
                    fCustcardDAOImpl.updateClearNotec(App.getfCustmstModel().getCUSTNO());
                    // Back-order rows are written only when menu "M40" exists: one "OPEN" row per
                    // order line, with zero quantities and blank invoice fields.
                    if (new FMenuDAOImpl(getContext()).isExist("M40")) {
                        for (FToppingUpDModel fToppingUpDModel : fToppingUpDDAOImpl.readAll(App.getfToppingUpHModel().getORDERNO())) {
                            FBOModel fboModel = new FBOModel();
                            fboModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
                            fboModel.setI_NUMBER("");
                            fboModel.setI_ITEM("");
                            fboModel.setPCODE(fToppingUpDModel.getPCODE());
                            fboModel.setI_QTY(0);
                            fboModel.setBO_QTY(0);
                            fboModel.setPESAN("OPEN");
                            fboModel.setDOC_DATE(App.getfParamModel().getTRANSDATE());
                            fboModel.setSFA_ORDER_NO("");
                            fboModel.setORDERNO(fToppingUpDModel.getORDERNO());

                            new FBODAOImpl(getContext()).insert(fboModel);
                        }
                    }
                    // Visit report rows are rebuilt only when the customer card update succeeds,
                    // and only then does the screen close.
                    if (fCustcardDAOImpl.update(fCustcardModel)) {
                        new RptVisitAnHDAOImpl(getContext()).readLast(App.getfCustmstModel().getCUSTNO());
                        // Report rows for this order and the customer's "B" rows are deleted
                        // first, so a second submit of the same order does not leave old lines
                        // behind.
                        new RptVisitAnDDAOImpl(getContext()).delete(App.getfToppingUpHModel().getORDERNO());
                        new RptVisitAnRDAOImpl(getContext()).delete(App.getfCustmstModel().getCUSTNO(), "B");

                        // One report row is built per order line, mapping param, customer, card
                        // times and line data onto the report model.
                        for (FToppingUpDModel fToppingUpDModel : fToppingUpDDAOImpl.readAll(App.getfToppingUpHModel().getORDERNO())) {
                            RptVisitAnDModel rptVisitAnDModel = new RptVisitAnDModel();
                            // The next ID is read from the table inside the loop, so each line
                            // gets the last stored sequence plus one at the moment it is written.
                            rptVisitAnDModel.setID(new RptVisitAnDDAOImpl(getContext()).readLastSeq() + 1);
                            rptVisitAnDModel.setRID(App.getfParamModel().getREGION());
                            rptVisitAnDModel.setEID(App.getfParamModel().getENTITY());
                            rptVisitAnDModel.setBID(App.getfParamModel().getDISTID());
                            rptVisitAnDModel.setMUID(App.getfParamModel().getSLSNO());
                            rptVisitAnDModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
                            rptVisitAnDModel.setTANGGAL(App.getfParamModel().getTRANSDATE());
                            rptVisitAnDModel.setTIME_GO(fCustcardModel.getTIMEIN());
                            rptVisitAnDModel.setTIME_IN(fCustcardModel.getTIMEOUT());
                            rptVisitAnDModel.setDOCNO(App.getfToppingUpHModel().getORDERNO());
                            rptVisitAnDModel.setPCODE(fToppingUpDModel.getPCODE());
                            rptVisitAnDModel.setPCODENAME(new FMasterDAOImpl(getContext()).read(fToppingUpDModel.getPCODE()).getPCODENAME());

                            // The cast drops any fraction, so a quantity of 2.7 is reported as 2
                            // while AMOUNT keeps the full value.
                            rptVisitAnDModel.setQTY((int) fToppingUpDModel.getQTY());
                            rptVisitAnDModel.setAMOUNT(fToppingUpDModel.getAMOUNT());
                            rptVisitAnDModel.setF_BONUS(fToppingUpDModel.getFLAG_PROMO());
                            rptVisitAnDModel.setTRX_TYPE("O");
                            rptVisitAnDModel.setFLAG_KIRIM("B");
                            rptVisitAnDModel.setCBY(DateTimeHelper.getDateTimeNow());
                            rptVisitAnDModel.setMBY(DateTimeHelper.getDateTimeNow());

                            // An existing row with the same document number and product code is
                            // updated instead of inserted, so each pair appears at most once.
                            if (new RptVisitAnDDAOImpl(getContext()).isExist(rptVisitAnDModel.getDOCNO(), rptVisitAnDModel.getPCODE()))
                                new RptVisitAnDDAOImpl(getContext()).update(rptVisitAnDModel);
                            else
                                new RptVisitAnDDAOImpl(getContext()).insert(rptVisitAnDModel);
                        }

                        // The database is backed up after all writes, then a second backup is made
                        // through ServiceHelper.
                        DatabaseHelper.backup();
                        new ServiceHelper().onCreateBackup();
                        // An empty salesman number in the param record after saving is logged
                        // under the "DBCorrupt" tag; saving still goes on.
                        if (new FParamDAOImpl(getContext()).read().getSLSNO().contentEquals(""))
                            Log.e("DBCorrupt", "Topping up Submit");



                        // RESULT_OK tells the calling screen the order was submitted before this
                        // screen closes.
                        setResult(RESULT_OK);
                        onClose();
                    }
                }
            }

            @Override
            public void onPost() {
                // Runs after the background work whether or not the save reached the closing step.
                progressDialog.dismiss();
            }
        });
    }

    /**
     * A new bottom sheet is inflated and built on every tap of the right app-bar icon; the
     * bottomSheetDialog field is assigned before show, so the click handlers below can dismiss it.
     */
    private void showBottomSheetDialog() {
        View view = getLayoutInflater().inflate(R.layout.new_sheet_toppingupsubmit, null);
        LinearLayout linearSuggestion = (LinearLayout) view.findViewById(R.id.linearSuggestion);
        LinearLayout linearShipNote = (LinearLayout) view.findViewById(R.id.linearShipNote);
        LinearLayout linearCancel = (LinearLayout) view.findViewById(R.id.linearCancel);

        SkyTextView txtSuggestion = (SkyTextView) view.findViewById(R.id.txtSuggestion);
        SkyTextView txtShipment = (SkyTextView) view.findViewById(R.id.txtShipment);
        SkyTextView txtCancel = (SkyTextView) view.findViewById(R.id.txtCancel);

        txtSuggestion.setText(getTranslation(R.string.suggestion));
        txtShipment.setText(getTranslation(R.string.shipment_note));
        txtCancel.setText(getTranslation(R.string.cancel));

        linearSuggestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared order header is set to null before the screen opens, and its "result"
                // is stored on the topping-up header as KS.
                App.setfOrderHModel(null);
                startActivityWithTransitionForResult(new Intent(getContext(), TakingOrderSuggestionActivity.class), new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent intent) {
                        // Any failure reading the result, such as a null intent, is ignored and KS
                        // keeps its previous value.
                        try {
                            App.getfToppingUpHModel().setKS(intent.getStringExtra("result"));
                        } catch (Exception ex) {

                        }
                    }

                    @Override
                    public void onResultCancel(Intent intent) {

                    }
                });
                // The sheet closes right after launching, without waiting for the result.
                bottomSheetDialog.dismiss();
            }
        });

        linearShipNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the suggestion option, but the "result" text is stored as CTO.
                App.setfOrderHModel(null);
                startActivityWithTransitionForResult(new Intent(getContext(), TakingOrderShipNoteActivity.class), new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent intent) {
                        try {
                            App.getfToppingUpHModel().setCTO(intent.getStringExtra("result"));
                        } catch (Exception ex) {

                        }
                    }

                    @Override
                    public void onResultCancel(Intent intent) {

                    }
                });
                bottomSheetDialog.dismiss();
            }
        });

        linearCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });

        // The sheet uses the app's sheet style and a translucent status bar.
        bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.EskaStyle_SheetDialog);
        bottomSheetDialog.setContentView(view);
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
        finish();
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
