/*
 * Runs the last step of taking an order, working on the order header that App holds. onCreate
 * calls onInstance, onComponent, onComponentController and onFillLayout in that order, so option
 * lists and file names exist before views are wired and filled from the header. Spinner choices
 * are shown as "code - name" text and turned back into codes by splitting on " - ". Saving
 * validates the form, copies the inputs into the header with onSetData, then in the background
 * updates the header, customer card and visit report rows, makes backups and closes with
 * RESULT_OK. Printing validates and stores the header the same way, then starts a printer
 * connection.
 */
package com.solbetra.eskamobile.Activity.Transaction.TakingOrder;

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
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.Camera.CameraActivity;
import com.solbetra.eskamobile.Activity.PhotoViewerActivity;
import com.solbetra.eskamobile.Activity.SignatureActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FBODAOImpl;
import com.solbetra.eskamobile.DAOImpl.FClassoutPrcDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCustcardDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FParamDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPrefixPonoDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSalesmanDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FShipToDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FTopDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MFormConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MScabangDistMapDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnRDAOImpl;
import com.solbetra.eskamobile.DAOImpl.TempOrderHistDAOImpl;
import com.solbetra.eskamobile.DAOImpl.TypeOrderDAOImpl;
import com.solbetra.eskamobile.DAOImpl.ZMasterDAOImpl;
import com.solbetra.eskamobile.Enum.MFormConfigEnum;
import com.solbetra.eskamobile.Enum.TransactionTypeEnum;
import com.solbetra.eskamobile.Helper.DatabaseHelper;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Helper.ServiceHelper;
import com.solbetra.eskamobile.Helper.TakingOrderHelper;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Model.FBOModel;
import com.solbetra.eskamobile.Model.FCustcardModel;
import com.solbetra.eskamobile.Model.FOrderD1Model;
import com.solbetra.eskamobile.Model.FPrefixPonoModel;
import com.solbetra.eskamobile.Model.FSalesmanModel;
import com.solbetra.eskamobile.Model.FShipToModel;
import com.solbetra.eskamobile.Model.FTopModel;
import com.solbetra.eskamobile.Model.MScabangDistMapModel;
import com.solbetra.eskamobile.Model.RptVisitAnDModel;
import com.solbetra.eskamobile.Model.RptVisitAnHModel;
import com.solbetra.eskamobile.Model.TempOrderHistModel;
import com.solbetra.eskamobile.Model.TypeOrderModel;
import com.solbetra.eskamobile.Printer.ConnectionPrinter;
import com.solbetra.eskamobile.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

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
 * Keeps no order data of its own: every choice is written into App.getfOrderHModel(), either at
 * once from a spinner click or in bulk by onSetData. Later screens and DAOs read that shared
 * header, so the order in which fields are set here matters.
 */
public class TakingOrderSubmitActivity extends BaseActivity {

    /**
     * Writes the header back in onPrint and onSaveData. The update result decides whether printing
     * or the rest of the save goes ahead.
     */
    private FOrderHDAOImpl fOrderHDAOImpl;
    private FTopDAOImpl fTopDAOImpl;
    private FPrefixPonoDAOImpl fPrefixPonoDAOImpl;
    /**
     * Terms of payment offered in spinnerTOP. The list depends on the product-TOP mode and is
     * fixed for the life of the screen.
     */
    private ArrayList<FTopModel> fTopModels;
    /**
     * Filled only when the mobile config turns on PO prefixes; otherwise it stays empty and the
     * prefix spinner is never shown.
     */
    private ArrayList<FPrefixPonoModel> fPrefixPonoModels;

    private CheckBox chkCashDisc;
    private CheckBox chkRebate;
    private EditText edPono;
    private ImageView imgCamera;
    private ImageView imgPhotoSp;
    private ImageView imgSig;
    private ImageView imgSlsSig;
    private ImageView imgIconSig;
    private ImageView imgIconSlsSig;
    private LinearLayout linearOrderType;
    private LinearLayout linearCashDisc;
    private LinearLayout linearRebate;
    private LinearLayout linearOrderByPhone;
    private LinearLayout linearPono;
    /**
     * Exactly one of linearPono and linearPonoWithPrefix is visible, depending on the prefix
     * config. The other one's input is ignored by onSetData.
     */
    private LinearLayout linearPonoWithPrefix;
    private LinearLayout linearSls;
    private LinearLayout linearDist;
    private LinearLayout linearShipTo;
    private RelativeLayout relativePhotoSp;
    private RelativeLayout relativeSignature;
    private RelativeLayout relativeSlsSignature;
    private SkyAppBar skyAppBar;
    private TextInputEditText txtInputDeliveryDate;
    private TextInputEditText txtInputPono;
    private TextInputEditText txtInputSplit;
    private TextInputLayout txtLayoutDeliveryDate;
    private TextInputLayout txtLayoutSplit;
    private SkyTextView txtOrderno;
    private SkyTextView txtAmount;
    private SkyTextView txtTotal;
    private SkyTextView txtTakePhotoSp;
    private SkyTextView txtTakeSig;
    private SkyTextView txtTakeSlsSig;
    private SkyButton btnPrint;
    private SkyButton btnSave;
    private SkySpinner spinnerOrderByPhone;
    private SkySpinner spinnerTOP;
    private SkySpinner spinnerPrefix;
    private SkySpinner spinnerOrderType;
    private SkySpinner spinnerDist;
    private SkySpinner spinnerSls;
    private SkySpinner spinnerShipTo;
    private SkyTextView txtTitleOrderByPhone;
    private SkyTextView txtTitleTOP;
    private SkyTextView txtTitlePono;
    private SkyTextView txtTitleOrderType;
    private SkyTextView txtTitleAmount;
    private SkyTextView txtTitleTotal;
    private SkyTextView txtTitleOrderno;
    private SkyTextView txtTitleDist;
    private SkyTextView txtTitleSls;
    private SkyTextView txtTitleShipTo;

    /**
     * Rebuilt on every showBottomSheetDialog call. Its row click handlers read this field to
     * dismiss the sheet, so it must be assigned before the sheet is shown.
     */
    private BottomSheetDialog bottomSheetDialog;

    //Adapter
    private ArrayAdapter<String> typeOrderAdapter;
    /**
     * Each adapter holds "code - name" strings built in onComponentController. The selection is
     * read back as text, not as a list position, except in the distributor handler.
     */
    private ArrayAdapter<String> slsmanAdapter;
    private ArrayAdapter<String> topsAdapter;
    private ArrayAdapter<String> custnotoAdapter;
    private ArrayAdapter<String> distAdapter;
    private ArrayAdapter<String> prefixPonoAdapter;

    /**
     * File name of the photo; path below is the full path used to test whether it exists.
     */
    private String photoName;
    private String path;
    /**
     * signame and sigSlsName are bare file names. Each use joins them to App.getImageFolder(), so
     * the folder must end with a separator for the paths to match.
     */
    private String signame;
    private String sigSlsName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_takingordersubmit);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        //FTop
        fTopModels = new ArrayList<>();
        fTopDAOImpl = new FTopDAOImpl(getContext());
        // In product-TOP mode the choices come from the SDAY value recorded for this order number.
        // Otherwise they are the terms at or below the customer's own CTERM.
        if (App.getProductTOP() == 1) {
            final FTopDAOImpl FTopDAOImpl = new FTopDAOImpl(getContext());
            String orderNo = App.getfOrderHModel().getORDERNO();
            // The day count is read per order, so the list differs between orders of the same
            // customer.
            int sday = FTopDAOImpl.getSDayTOPbyOrder(orderNo);
            fTopModels = fTopDAOImpl.readAllByTopByProduct(sday);
        } else {
            // An empty customer CTERM is sent as "0", so the below-term query always gets a value.
            final String ctermCheck = App.getfCustmstModel().getCTERM().contentEquals("") ? "0" : App.getfCustmstModel().getCTERM();
            fTopModels = fTopDAOImpl.readAllByBelowTop(ctermCheck);
        }

        //FOrderH
        fOrderHDAOImpl = new FOrderHDAOImpl(getContext());

        //FPrefixPono
        fPrefixPonoModels = new ArrayList<>();
        fPrefixPonoDAOImpl = new FPrefixPonoDAOImpl(getContext());
        final MobileConfigDAOImpl MobileConfigDAOImpl = new MobileConfigDAOImpl(getContext());
        // Without the prefix config the list stays empty and the prefix branches later on are
        // skipped.
        if (MobileConfigDAOImpl.isToPrefixPono()) {
            fPrefixPonoModels = fPrefixPonoDAOImpl.readPrefixAll();
        }

        // The name is DISTID, SLSNO, CUSTNO without slashes, TRANSDATE without dashes and ORDERNO,
        // joined by dashes, plus "_SP.jpg". For example "D1", "S2", "C/7", "aa-bb-cc" and "9" give
        // "D1-S2-C7-aabbcc-9_SP.jpg". Removing slashes keeps the customer number from adding path
        // levels.
        photoName = App.getfParamModel().getDISTID()
                + "-"
                + App.getfParamModel().getSLSNO()
                + "-"
                + App.getfCustmstModel().getCUSTNO().replace("/", "")
                + "-"
                + App.getfParamModel().getTRANSDATE().replace("-", "")
                + "-"
                + App.getfOrderHModel().getORDERNO()
                + "_SP.jpg";
        path = App.getImageFolder() + photoName;
        // Same pattern as photoName with the suffix "_TOSIG.jpg", so the customer signature file
        // is fixed per distributor, salesman, customer, date and order.
        signame = App.getfParamModel().getDISTID()
                + "-"
                + App.getfParamModel().getSLSNO()
                + "-"
                + App.getfCustmstModel().getCUSTNO().replace("/", "")
                + "-"
                + App.getfParamModel().getTRANSDATE().replace("-", "")
                + "-"
                + App.getfOrderHModel().getORDERNO()
                + "_TOSIG.jpg";
        // Same pattern with "_TOSLSSIG.jpg" for the salesman's signature. The three files differ
        // only by suffix.
        sigSlsName = App.getfParamModel().getDISTID()
                + "-"
                + App.getfParamModel().getSLSNO()
                + "-"
                + App.getfCustmstModel().getCUSTNO().replace("/", "")
                + "-"
                + App.getfParamModel().getTRANSDATE().replace("-", "")
                + "-"
                + App.getfOrderHModel().getORDERNO()
                + "_TOSLSSIG.jpg";

        // Resets the cash discount flag each time the screen opens. Only the cash discount
        // checkbox sets it back to "Y".
        App.getfOrderHModel().setFLAG_CASHDISC("N");
    }

    @Override
    public void onComponent() {
        chkRebate = (CheckBox) findViewById(R.id.chkRebate);
        edPono = (EditText) findViewById(R.id.edPono);
        imgPhotoSp = (ImageView) findViewById(R.id.imgPhotoSp);
        imgCamera = (ImageView) findViewById(R.id.imgCamera);
        imgSig = (ImageView) findViewById(R.id.imgSig);
        imgSlsSig = (ImageView) findViewById(R.id.imgSlsSig);
        imgIconSig = (ImageView) findViewById(R.id.imgIconSig);
        imgIconSlsSig = (ImageView) findViewById(R.id.imgIconSlsSig);
        linearOrderType = (LinearLayout) findViewById(R.id.linearOrderType);
        linearRebate = (LinearLayout) findViewById(R.id.linearRebate);
        linearPono = (LinearLayout) findViewById(R.id.linearPono);
        linearPonoWithPrefix = (LinearLayout) findViewById(R.id.linearPonoWithPrefix);
        linearSls = (LinearLayout) findViewById(R.id.linearSls);
        linearDist = (LinearLayout) findViewById(R.id.linearDist);
        linearShipTo = (LinearLayout) findViewById(R.id.linearShipTo);
        relativePhotoSp = (RelativeLayout) findViewById(R.id.relativePhotoSp);
        relativeSignature = (RelativeLayout) findViewById(R.id.relativeSignature);
        relativeSlsSignature = (RelativeLayout) findViewById(R.id.relativeSlsSignature);
        skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);
        spinnerTOP = (SkySpinner) findViewById(R.id.spinnerTOP);
        spinnerPrefix = (SkySpinner) findViewById(R.id.spinnerPrefix);
        spinnerOrderType = (SkySpinner) findViewById(R.id.spinnerOrderType);
        spinnerSls = (SkySpinner) findViewById(R.id.spinnerSls);
        spinnerDist = (SkySpinner) findViewById(R.id.spinnerDist);
        spinnerShipTo = (SkySpinner) findViewById(R.id.spinnerShipTo);
        txtInputDeliveryDate = (TextInputEditText) findViewById(R.id.txtInputDeliveryDate);
        txtInputPono = (TextInputEditText) findViewById(R.id.txtInputPono);
        txtInputSplit = (TextInputEditText) findViewById(R.id.txtInputSplit);
        txtLayoutSplit = (TextInputLayout) findViewById(R.id.txtLayoutSplit);
        txtOrderno = (SkyTextView) findViewById(R.id.txtOrderno);
        txtAmount = (SkyTextView) findViewById(R.id.txtAmount);
        txtTotal = (SkyTextView) findViewById(R.id.txtTotal);
        txtTakePhotoSp = (SkyTextView) findViewById(R.id.txtTakePhotoSp);
        txtTakeSig = (SkyTextView) findViewById(R.id.txtTakeSig);
        txtTakeSlsSig = (SkyTextView) findViewById(R.id.txtTakeSlsSig);
        btnPrint = (SkyButton) findViewById(R.id.btnPrint);
        txtTitleOrderByPhone = (SkyTextView) findViewById(R.id.txtTitleOrderByPhone);
        spinnerOrderByPhone = (SkySpinner) findViewById(R.id.spinnerOrderByPhone);
        linearOrderByPhone = (LinearLayout) findViewById(R.id.linearOrderByPhone);
        txtTitleOrderno = (SkyTextView) findViewById(R.id.txtTitleOrderno);
        txtTitleAmount = (SkyTextView) findViewById(R.id.txtTitleAmount);
        txtTitleTotal = (SkyTextView) findViewById(R.id.txtTitleTotal);
        txtTitleTOP = (SkyTextView) findViewById(R.id.txtTitleTOP);
        txtTitleOrderType = (SkyTextView) findViewById(R.id.txtTitleOrderType);
        txtTitleDist = (SkyTextView) findViewById(R.id.txtTitleDist);
        txtTitleSls = (SkyTextView) findViewById(R.id.txtTitleSls);
        txtTitleShipTo = (SkyTextView) findViewById(R.id.txtTitleShipTo);
        txtTitlePono = (SkyTextView) findViewById(R.id.txtTitlePono);
        btnSave = (SkyButton) findViewById(R.id.btnSave);
        txtLayoutDeliveryDate = (TextInputLayout) findViewById(R.id.txtLayoutDeliveryDate);
        chkCashDisc = (CheckBox) findViewById(R.id.chkCashDisc);
        linearCashDisc = (LinearLayout) findViewById(R.id.linearCashDisc);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.taking_order));
        txtTitleOrderno.setText(getTranslation(R.string.order_number));
        txtTitleAmount.setText(getTranslation(R.string.amount));
        chkRebate.setText(getTranslation(R.string.message_rebatenow));
        txtTitleTotal.setText(getTranslation(R.string.total));
        txtTitleOrderByPhone.setText(getTranslation(R.string.order_byphone));
        spinnerOrderByPhone.setHint(getTranslation(R.string.no));
        txtTitleTOP.setText(getTranslation(R.string.top));
        spinnerTOP.setHint(getTranslation(R.string.select_top));
        txtTitleOrderType.setText(getTranslation(R.string.order_type));
        spinnerOrderType.setHint(getTranslation(R.string.select_ordertype));
        txtTitleDist.setText(getTranslation(R.string.distributor));
        spinnerDist.setHint(getTranslation(R.string.select_distributor));
        txtTitleSls.setText(getTranslation(R.string.salesman));
        spinnerSls.setHint(getTranslation(R.string.select_salesman));
        txtTitleShipTo.setText(getTranslation(R.string.ship_to));
        spinnerShipTo.setHint(getTranslation(R.string.selectcustomer));
        txtInputPono.setHint(getTranslation(R.string.po_number));
        txtTitlePono.setText(getTranslation(R.string.po_number));
        txtInputDeliveryDate.setHint(getTranslation(R.string.delivery_date));
        txtInputSplit.setHint(getTranslation(R.string.message_splitorder));
        txtTakePhotoSp.setText(getTranslation(R.string.take_photosp));
        txtTakeSig.setText(getTranslation(R.string.take_signature));
        txtTakeSlsSig.setText(getTranslation(R.string.take_salessignature));
        btnPrint.setText(getTranslation(R.string.print));
        btnSave.setText(getTranslation(R.string.save));
        chkCashDisc.setText(getTranslation(R.string.cash_discount));

        //-- Hide delivery date when it is already set or not configured
        if (!App.getDeliveryDate().contentEquals("") || !new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.TO_DELIVERYDATE)) {
            txtLayoutDeliveryDate.setVisibility(View.GONE);
        }
        // Starts hidden. It is shown only when the chosen TOP has SDAY 0 and the cash discount
        // form entry is visible.
        linearCashDisc.setVisibility(View.GONE);

        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });
        // The right app bar icon opens the sheet for suggestion and shipment note.
        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBottomSheetDialog();
            }

        });

        //-- OrderByPhone
        final MobileConfigDAOImpl MobileConfigDAOImpl = new MobileConfigDAOImpl(getContext());
        // The options are the translated yes and no texts. onSaveData compares the spinner text
        // with the translated yes to decide the phone flag, so the two must come from the same
        // translation.
        if (MobileConfigDAOImpl.isUsingOrderByPhone()) {
            String[] orders = new String[]{getTranslation(R.string.yes), getTranslation(R.string.no)};

            List<String> orderDataAdapter = new ArrayList<>();
            orderDataAdapter.add(orders[0]);
            orderDataAdapter.add(orders[1]);

            final ArrayAdapter dataAdapter = new ArrayAdapter(this, R.layout.spinner_list_item_multiline, orderDataAdapter);
            spinnerOrderByPhone.setAdapter(dataAdapter);
        } else {
            linearOrderByPhone.setVisibility(View.GONE);
        }

        //-- Set FTop
        final List<String> ftopsAdapter = new ArrayList<>();
        // Each entry is "TOP1 - KET". The TOP handler and onSetData take the text before the first
        // " - " as the TOP code.
        for (final FTopModel model : fTopModels) {
            ftopsAdapter.add(model.getTOP1() + " - " + model.getKET());
        }
        topsAdapter = new ArrayAdapter<>(this, R.layout.spinner_list_item_multiline, ftopsAdapter);
        spinnerTOP.setAdapter(topsAdapter);
        spinnerTOP.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Looks up the picked TOP by its code part. For "30 - Thirty days" it reads "30".
                // Only a TOP with SDAY 0, with the cash discount form entry visible, shows the
                // cash discount row; any other case hides it.
                if (new FTopDAOImpl(getContext()).read(spinnerTOP.getText().toString().split(" - ")[0]).getSDAY() == 0) {
                    if (new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.TO_CASHDISCOUNT)) {
                        linearCashDisc.setVisibility(View.VISIBLE);
                    } else {
                        linearCashDisc.setVisibility(View.GONE);
                    }
                } else {
                    linearCashDisc.setVisibility(View.GONE);
                }
            }
        });

        //-- Order Type Spinner
        final List<String> orderTypeAdapter = new ArrayList<>();
        // Entries are "KODE - DESCRIPTION". The click handler is empty because onSetData reads the
        // chosen code from the spinner text at save time.
        ArrayList<TypeOrderModel> typeOrderModels = new TypeOrderDAOImpl(getContext()).readAll();
        for (final TypeOrderModel model : typeOrderModels) {
            orderTypeAdapter.add(model.getKODE() + " - " + model.getDESCRIPTION());
        }
        typeOrderAdapter = new ArrayAdapter<>(this, R.layout.spinner_list_item_multiline, orderTypeAdapter);
        spinnerOrderType.setAdapter(typeOrderAdapter);
        spinnerOrderType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

        //-- Salesman Spinner
        if (new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.TO_CHOOSESALESMAN)) {
            linearSls.setVisibility(View.VISIBLE);

            final List<String> slsAdapter = new ArrayList<>();
            ArrayList<FSalesmanModel> fSalesmanModels = new FSalesmanDAOImpl(getContext()).readAll();
            for (final FSalesmanModel model : fSalesmanModels) {
                slsAdapter.add(model.getSLSNO() + " - " + model.getSLSNAME());
            }
            slsmanAdapter = new ArrayAdapter<>(this, R.layout.spinner_list_item_multiline, slsAdapter);
            spinnerSls.setAdapter(slsmanAdapter);
            spinnerSls.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    App.getfOrderHModel().setSLSNO_T(spinnerSls.getText().toString().split(" - ")[0]);
                }
            });
        } else {
            linearSls.setVisibility(View.GONE);
        }

        //-- CUSTNOTO Spinner
        if (new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.TO_ORDERSHIPTO)) {
            linearShipTo.setVisibility(View.VISIBLE);

            final List<String> custnotoAdapter = new ArrayList<>();
            ArrayList<FShipToModel> fShipToModels = new FShipToDAOImpl(getContext()).readAll(App.getfCustmstModel().getCUSTNO());
            for (final FShipToModel model : fShipToModels) {
                custnotoAdapter.add(model.getCUSTNOTO() + " - " + model.getCUSTNAMETO());
            }
            this.custnotoAdapter = new ArrayAdapter<>(this, R.layout.spinner_list_item_multiline, custnotoAdapter);
            spinnerShipTo.setAdapter(this.custnotoAdapter);
            spinnerShipTo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    App.getfOrderHModel().setCUSTNOTO(spinnerShipTo.getText().toString().split(" - ")[0]);
                }
            });
        } else {
            linearShipTo.setVisibility(View.GONE);
        }

        //-- Delivery Date
        txtInputDeliveryDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen date goes only into the text field. onSetData copies it into
                // TGL_KIRIM unless App already has a delivery date.
                DateTimeHelper.dialogDatePickerLight(getAppCompatActivity(), "", new OnDateSetListener() {
                    @Override
                    public void onDateSet(String dateSource) {
                        txtInputDeliveryDate.setText(dateSource);
                    }
                }, true);
            }
        });

        // Order number and the formatted SUBTOTALR of the header. They are set once here, so the
        // amount shown does not follow later rebate updates.
        txtOrderno.setText(App.getfOrderHModel().getORDERNO());
        txtAmount.setText(CurrencyHelper.doubleToCurrency(App.getfOrderHModel().getSUBTOTALR()));
        // The rebate row is hidden, but its checkbox still has the listener below and is set from
        // the App rebate flag.
        linearRebate.setVisibility(View.GONE);

        // Checking reads DISC_REBATE for the customer's price class as a percent and divides by
        // 100, so 5 becomes 0.05. It then stores it on the order lines, recomputes the amounts and
        // finally the tax, which must come after the amounts. Unchecking restores the amounts
        // without rebate and recomputes tax. Each branch also sets the App rebate flag.
        chkRebate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked == true) {
                    double rebate = new FClassoutPrcDAOImpl(getContext()).read(App.getfCustmstPrcModel().getCLASSID()).getDISC_REBATE();
                    rebate = rebate / 100;

                    new FOrderD1DAOImpl(getContext()).updateDiscRebate(App.getfOrderHModel().getORDERNO(), rebate);
                    new FOrderD1DAOImpl(getContext()).updateAmountWithRebate(App.getfOrderHModel().getORDERNO());
                    new FOrderD1DAOImpl(getContext()).updateTax(App.getfOrderHModel().getORDERNO());

                    App.setUsingRebateOrder(true);
                } else {
                    new FOrderD1DAOImpl(getContext()).updateAmountWithoutRebate(App.getfOrderHModel().getORDERNO());
                    new FOrderD1DAOImpl(getContext()).updateTax(App.getfOrderHModel().getORDERNO());

                    App.setUsingRebateOrder(false);
                }
            }
        });

        // The only place that sets FLAG_CASHDISC to "Y". Unchecking sets it back to "N", the same
        // value onInstance starts with.
        chkCashDisc.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    App.getfOrderHModel().setFLAG_CASHDISC("Y");
                } else {
                    App.getfOrderHModel().setFLAG_CASHDISC("N");
                }
            }
        });

        // The listener is already set, so this call runs it when the box changes state. A true App
        // flag therefore applies the rebate updates to the order lines again when the screen
        // opens.
        if (App.isUsingRebateOrder()) {
            chkRebate.setChecked(true);
        } else {
            chkRebate.setChecked(false);
        }

        //-- MForm Config
        if (new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.TO_ORDERTYPE)) {
            linearOrderType.setVisibility(View.VISIBLE);
        } else {
            linearOrderType.setVisibility(View.GONE);
        }
        // The split field follows the form config. onValidate checks its value only when it is
        // visible.
        if (new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.TO_SPLITINVOICE)) {
            txtLayoutSplit.setVisibility(View.VISIBLE);
        } else {
            txtLayoutSplit.setVisibility(View.GONE);
        }

        //-- Distributor Spinner
        if (new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.TO_CHOOSEDISTRIBUTOR)) {
            linearDist.setVisibility(View.VISIBLE);
            final List<String> distAdapter = new ArrayList<>();
            final ArrayList<MScabangDistMapModel> mScabangDistMapModels = new MScabangDistMapDAOImpl(getContext()).readAll();
            for (final MScabangDistMapModel model : mScabangDistMapModels) {
                distAdapter.add(model.getBID_DIST() + " - " + model.getBNAME_DIST());
            }

            this.distAdapter = new ArrayAdapter<>(this, R.layout.spinner_list_item_multiline, distAdapter);
            spinnerDist.setAdapter(this.distAdapter);
            spinnerDist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    App.getfOrderHModel().setKODECABANGTO(spinnerDist.getText().toString().split(" - ")[0]);
                    App.getfOrderHModel().setDISTIDTO(mScabangDistMapModels.get(position).getDISTID());
                }
            });
        } else {
            linearDist.setVisibility(View.GONE);
        }

        //-- TOP and order type are locked when discounts come from the API or attributes
        if (App.isUsingToDiscAPI() || new MobileConfigDAOImpl(getContext()).isToAttribute()) {
            spinnerTOP.setEnabled(false);
            spinnerOrderType.setEnabled(false);
        } else {
            spinnerTOP.setEnabled(true);
            spinnerOrderType.setEnabled(true);
        }


        //MultiCurrency
        txtInputSplit.addTextChangedListener(TextInputEditTextHelper.textWatcherOnCurrency(txtInputSplit));

        // If the photo exists it opens in the viewer with delete allowed. If not, the camera gets
        // the target File so the picture lands at path. Both paths reload on OK so the image and
        // PHOTO_SP match the file.
        relativePhotoSp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final File file = new File(path);
                if (file.exists()) {
                    Intent intent = new Intent();
                    intent.putExtra("path", App.getImageFolder());
                    intent.putExtra("fileName", photoName);
                    intent.putExtra("canDelete", true);
                    intent.setClass(getContext(), PhotoViewerActivity.class);
                    startActivityWithTransitionForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            onLoadPhotoSp();
                        }

                        @Override
                        public void onResultCancel(Intent data) {
                        }
                    });
                } else {
                    Intent intent = new Intent(getContext(), CameraActivity.class);
                    intent.putExtra("file", file);
                    startActivityWithTransitionForResult(intent, new BaseActivity.OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            onLoadPhotoSp();
                        }

                        @Override
                        public void onResultCancel(Intent data) {

                        }
                    });
                }
            }
        });

        // Same flow as the photo: view or delete an existing signature, or launch
        // SignatureActivity with the file name to draw one. onLoadSignature then syncs the image
        // and the SIGNATURE field.
        relativeSignature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final File file = new File(App.getImageFolder() + signame);
                if (file.exists()) {
                    Intent intent = new Intent();
                    intent.putExtra("path", App.getImageFolder());
                    intent.putExtra("fileName", signame);
                    intent.putExtra("canDelete", true);
                    intent.setClass(getContext(), PhotoViewerActivity.class);
                    startActivityWithTransitionForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            onLoadSignature();
                        }

                        @Override
                        public void onResultCancel(Intent data) {

                        }
                    });
                } else {
                    Intent intent = new Intent(getContext(), SignatureActivity.class);
                    intent.putExtra("signame", signame);
                    startActivityWithTransitionForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            onLoadSignature();
                        }

                        @Override
                        public void onResultCancel(Intent data) {

                        }
                    });
                }
            }
        });

        // Same flow for the salesman signature, using sigSlsName and onLoadSlsSignature.
        relativeSlsSignature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final File file = new File(App.getImageFolder() + sigSlsName);
                if (file.exists()) {
                    Intent intent = new Intent();
                    intent.putExtra("path", App.getImageFolder());
                    intent.putExtra("fileName", sigSlsName);
                    intent.putExtra("canDelete", true);
                    intent.setClass(getContext(), PhotoViewerActivity.class);
                    startActivityWithTransitionForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            onLoadSlsSignature();
                        }

                        @Override
                        public void onResultCancel(Intent data) {

                        }
                    });
                } else {
                    Intent intent = new Intent(getContext(), SignatureActivity.class);
                    intent.putExtra("signame", sigSlsName);
                    startActivityWithTransitionForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            onLoadSlsSignature();
                        }

                        @Override
                        public void onResultCancel(Intent data) {

                        }
                    });
                }
            }
        });

        // The photo area is hidden when the form config hides it or the ZMaster check reports
        // visible.
        if (!new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.TO_TAKEPHOTOSP) || new ZMasterDAOImpl(getContext()).isVisible()) {
            relativePhotoSp.setVisibility(View.GONE);
        }

        // Only hides the area. onValidate asks for the file only when the entry is visible and
        // mandatory.
        if (!new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.TO_TAKESIGNATURE)) {
            relativeSignature.setVisibility(View.GONE);
        }

        if (!new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.TO_TAKESLSSIGNATURE)) {
            relativeSlsSignature.setVisibility(View.GONE);
        }

        // With prefixes on, the PO number is a prefix from spinnerPrefix plus the number typed in
        // edPono, joined by onSetData as "prefix-number". The spinner's click handler is empty
        // because the text is read at save time.
        if (MobileConfigDAOImpl.isToPrefixPono()) {
            //Using a PO number prefix: hide the plain PO input
            linearPono.setVisibility(View.GONE);
            linearPonoWithPrefix.setVisibility(View.VISIBLE);

            //Prefix Pono Spinner
            final List<String> prefix = new ArrayList<>();
            for (final FPrefixPonoModel model : fPrefixPonoModels) {
                prefix.add(model.getKODE());
            }

            prefixPonoAdapter = new ArrayAdapter<>(this, R.layout.spinner_list_item_multiline, prefix);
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

        //-- Print
        if(new MobileConfigDAOImpl(getContext()).isPrintOrder()){
            btnPrint.setVisibility(View.VISIBLE);
        }else{
            btnPrint.setVisibility(View.GONE);
        }

        //CBD LOCK
        if (new MobileConfigDAOImpl(getContext()).isToCBDTop() && App.getfCustmstModel().getCTERM().contentEquals("CBD")) {
            spinnerTOP.setClickable(false);
            spinnerTOP.setEnabled(false);
        }
    }

    @Override
    public void onFillLayout() {
        // A stored CTERM is shown only when product TOP is off. With product TOP on, the first
        // list entry is forced when fTopModels holds at least one entry.
        if (!App.getfOrderHModel().getCTERM().contentEquals("") && App.getProductTOP() == 0) {
            FTopModel fTopModel = new FTopModel();
            fTopModel = fTopDAOImpl.read(App.getfOrderHModel().getCTERM());
            spinnerTOP.setText(fTopModel.getTOP1() + " - " + fTopModel.getKET());
        } else if (App.getProductTOP() == 1 && !fTopModels.isEmpty()) {
            spinnerTOP.setText(fTopModels.get(0).getTOP1() + " - " + fTopModels.get(0).getKET());
        }
        // After a TOP is filled in, the cash discount row shows only for SDAY 0 with the config
        // on. In every other case the spinner is made unclickable and the row hidden, so a
        // pre-filled TOP with a non-zero SDAY cannot be changed by tapping.
        if (!spinnerTOP.getText().toString().contentEquals("")) {
            if (new FTopDAOImpl(getContext()).read(spinnerTOP.getText().toString().split(" - ")[0]).getSDAY() == 0
                    && new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.TO_CASHDISCOUNT)) {
                linearCashDisc.setVisibility(View.VISIBLE);
            } else {
                spinnerTOP.setClickable(false);
                linearCashDisc.setVisibility(View.GONE);
            }
        }
        // The stored order type code is looked up again to rebuild its "KODE - DESCRIPTION" text.
        if (!App.getfOrderHModel().getORDER_TYPE().contentEquals("")) {
            TypeOrderModel model = new TypeOrderDAOImpl(getContext()).read(App.getfOrderHModel().getORDER_TYPE());
            spinnerOrderType.setText(model.getKODE() + " - " + model.getDESCRIPTION());
        }
        if (new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.TO_CHOOSESALESMAN)) {
            // Only restored when the salesman row is in use and a salesman was already chosen.
            if (!App.getfOrderHModel().getSLSNO_T().contentEquals("")) {
                FSalesmanModel model = new FSalesmanDAOImpl(getContext()).read(App.getfOrderHModel().getSLSNO_T());
                spinnerSls.setText(model.getSLSNO() + " - " + model.getSLSNAME());
            }
        }

        //Prefix PO number
        if (new MobileConfigDAOImpl(getContext()).isToPrefixPono()) {
            // A stored PONO is split on "-": "ABC-123" gives prefix "ABC" and number "123". Only
            // the first two pieces are shown, so "A-1-2" shows "A" and "1".
            if (!App.getfOrderHModel().getPONO().contentEquals("")) {
                String pono = App.getfOrderHModel().getPONO();
                String[] getPrefix = pono.split("-");

                if (getPrefix.length > 0) {
                    spinnerPrefix.setText(getPrefix[0]);
                }

                if (getPrefix.length > 1) {
                    edPono.setText(getPrefix[1]);
                }
            } else {
                // With no stored PONO, the default prefix from the param record is used, but only
                // if it is in the prefix table.
                if (!App.getfParamModel().getPREFIX_PONO().contentEquals("") && new FPrefixPonoDAOImpl(getContext()).isExist(App.getfParamModel().getPREFIX_PONO())) {
                    spinnerPrefix.setText(App.getfParamModel().getPREFIX_PONO());
                }
            }
        } else {
            txtInputPono.setText(App.getfOrderHModel().getPONO());
        }

        // An empty TGL_KIRIM falls back to the transaction date, so the delivery date field is
        // rarely empty.
        if (App.getfOrderHModel().getTGL_KIRIM().contentEquals("")) {
            txtInputDeliveryDate.setText(App.getfParamModel().getTRANSDATE());
        } else {
            txtInputDeliveryDate.setText(App.getfOrderHModel().getTGL_KIRIM());
        }
        //MultiCurrency
        txtInputSplit.setText(CurrencyHelper.doubleToCurrency(App.getfOrderHModel().getSPLIT_INV()));

        // Each loader also sets or clears the matching header field, so the header follows the
        // files even when the form is not saved.
        onLoadPhotoSp();
        onLoadSignature();
        onLoadSlsSignature();
    }

    /**
     * Saves only after onValidate passes. When credit-to-contrabon is on and the order has a TOP,
     * a failed contrabon check asks the user to confirm before saving; otherwise it saves
     * directly.
     */
    public void onSave(View v) {
        if (onValidate()) {
            if (new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.CREDITTOCONTRABON) && !App.getfOrderHModel().getCTERM().contentEquals("")) {
                if (!TakingOrderHelper.onValidateContrabon(getContext(), App.getfOrderHModel().getCTERM())) {
                    // The warning lists each reason flagged on the header (overdue, credit limit,
                    // outstanding payment, quantity over the canvas limit), then asks whether to
                    // continue.
                    String message = getTranslation(R.string.message_needaprovaladmin) + "\n";
                    if (App.getfOrderHModel().getFLAG_OVERDUE().contentEquals("Y")) {
                        message += getTranslation(R.string.message_haveoverdueinvoice) + "\n";
                    }
                    if (App.getfOrderHModel().getFLAGCL().contentEquals("Y")) {
                        message += getTranslation(R.string.message_morethancreditlimit) + "\n";
                    }
                    if (App.getfOrderHModel().getFLAG_OVERNOTA().contentEquals("Y")) {
                        message += getTranslation(R.string.message_outstandingpayment) + "\n";
                    }
                    if (new FOrderD1DAOImpl(getContext()).existMinMax(App.getfOrderHModel().getORDERNO())) {
                        message += getTranslation(R.string.message_exceedqtycanvas) + "\n";
                    }
                    message += getTranslation(R.string.message_continuetransaction);

                    // Yes saves anyway; No leaves the screen as it is.
                    new MaterialDialog.Builder(this)
                            .title(getTranslation(R.string.warning))
                            .content(message)
                            .positiveText(getTranslation(R.string.yes))
                            .negativeText(getTranslation(R.string.no))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    onSaveData();
                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {

                                }
                            }).show();
                } else {
                    onSaveData();
                }
            } else {
                onSaveData();
            }
        }
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure. It shows one warning and
     * returns false, so the user sees one problem at a time. It returns true only when all checks
     * pass.
     */
    private boolean onValidate() {
        if (new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.TO_ORDERTYPE)
                && new MFormConfigDAOImpl(getContext()).isMandatory(MFormConfigEnum.TO_ORDERTYPE)) {
            if (spinnerOrderType.getText().toString().contentEquals("")) {
                new MaterialDialog.Builder(getContext())
                        .title(getTranslation(R.string.warning))
                        .content(getTranslation(R.string.message_selectordertype))
                        .positiveText(getTranslation(R.string.ok))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                            }
                        }).show();
                return false;
            }
        }
        // A delivery date is needed unless App already holds one, since onSetData then ignores the
        // field.
        if (txtInputDeliveryDate.getText().toString().trim().contentEquals("")
                && App.getDeliveryDate().contentEquals("")) {
            new MaterialDialog.Builder(getContext())
                    .title(getTranslation(R.string.warning))
                    .content(getTranslation(R.string.message_inputdeliverydate))
                    .positiveText(getTranslation(R.string.ok))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                        }
                    }).show();
            return false;
        }
        // Rejects the plain PO field only when a listed symbol is found and removeSymbols also
        // shortens the text. The prefix number in edPono is not checked here.
        if (Pattern.compile("[$&+,:;=\\\\?@#|'<>^*()%!]").matcher(txtInputPono.getText().toString()).find()
                && StringHelper.removeSymbols(txtInputPono.getText().toString()).length() != txtInputPono.getText().toString().length()) {
            new MaterialDialog.Builder(getContext())
                    .title(getTranslation(R.string.warning))
                    .content(getTranslation(R.string.message_ponumberillegal))
                    .positiveText(getTranslation(R.string.ok))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                        }
                    }).show();
            return false;
        }
        // A visible, mandatory split must not be empty. Otherwise a split above zero is refused
        // when existAmountMoreThan reports an order line amount above it. A split of zero or an
        // empty field skips that second check.
        if (new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.TO_SPLITINVOICE)) {
            if (new MFormConfigDAOImpl(getContext()).isMandatory(MFormConfigEnum.TO_SPLITINVOICE)
                    && txtInputSplit.getText().toString().trim().contentEquals("")) {
                new MaterialDialog.Builder(getContext())
                        .title(getTranslation(R.string.warning))
                        .content(getTranslation(R.string.message_inputsplit))
                        .positiveText(getTranslation(R.string.ok))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                            }
                        }).show();
                return false;
            } else if (CurrencyHelper.currencyToDouble(txtInputSplit.getText().toString()) > 0
                    && new FOrderD1DAOImpl(getContext()).existAmountMoreThan(App.getfOrderHModel().getORDERNO(), CurrencyHelper.currencyToDouble(txtInputSplit.getText().toString()))) {
                new MaterialDialog.Builder(getContext())
                        .title(getTranslation(R.string.warning))
                        .content(getTranslation(R.string.message_cantsplit))
                        .positiveText(getTranslation(R.string.ok))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                            }
                        }).show();
                return false;
            }
        }
        // The photo, customer signature and salesman signature checks each need the form entry
        // visible and mandatory, and look for the file on disk rather than the header field.
        if (new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.TO_TAKEPHOTOSP)
                && new MFormConfigDAOImpl(getContext()).isMandatory(MFormConfigEnum.TO_TAKEPHOTOSP) && !new File(path).exists()) {
            new MaterialDialog.Builder(getContext())
                    .title(getTranslation(R.string.warning))
                    .content(getTranslation(R.string.message_takephotosp))
                    .positiveText(getTranslation(R.string.ok))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                        }
                    }).show();
            return false;
        }
        if (new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.TO_TAKESIGNATURE)
                && new MFormConfigDAOImpl(getContext()).isMandatory(MFormConfigEnum.TO_TAKESIGNATURE) && !new File(App.getImageFolder() + signame).exists()) {
            new MaterialDialog.Builder(getContext())
                    .title(getTranslation(R.string.warning))
                    .content(getTranslation(R.string.message_signaturebeforesave))
                    .positiveText(getTranslation(R.string.ok))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                        }
                    }).show();
            return false;
        }

        if (new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.TO_TAKESLSSIGNATURE)
                && new MFormConfigDAOImpl(getContext()).isMandatory(MFormConfigEnum.TO_TAKESLSSIGNATURE) && !new File(App.getImageFolder() + sigSlsName).exists()) {
            new MaterialDialog.Builder(getContext())
                    .title(getTranslation(R.string.warning))
                    .content(getTranslation(R.string.message_takesalessignature))
                    .positiveText(getTranslation(R.string.ok))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                        }
                    }).show();
            return false;
        }

        // Checks SLSNO_T, which the salesman spinner click or the stored header sets, not the
        // spinner text.
        if (new MFormConfigDAOImpl(this).isVisible(MFormConfigEnum.TO_CHOOSESALESMAN) && new MFormConfigDAOImpl(this).isMandatory(MFormConfigEnum.TO_CHOOSESALESMAN)) {
            if (App.getfOrderHModel().getSLSNO_T().contentEquals("")) {
                new MaterialDialog.Builder(this)
                        .title(getTranslation(R.string.warning))
                        .content(getTranslation(R.string.message_selectsalesman))
                        .positiveText(getTranslation(R.string.ok))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {

                            }
                        }).show();
                return false;
            }
        }

        // Requires KODECABANGTO, set only by a distributor click or earlier data, whenever the
        // distributor entry is mandatory.
        if (new MFormConfigDAOImpl(getContext()).isMandatory(MFormConfigEnum.TO_CHOOSEDISTRIBUTOR)) {
            if (App.getfOrderHModel().getKODECABANGTO().contentEquals("")) {
                new MaterialDialog.Builder(this)
                        .title(getTranslation(R.string.warning))
                        .content(getTranslation(R.string.message_choosedistributor))
                        .positiveText(getTranslation(R.string.ok))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {

                            }
                        }).show();
                return false;
            }
        }

        // An empty ship-to blocks saving only if the customer has ship-to entries. With none,
        // onSetData uses the customer's own number.
        if (new MFormConfigDAOImpl(getContext()).isMandatory(MFormConfigEnum.TO_ORDERSHIPTO)) {
            if (App.getfOrderHModel().getCUSTNOTO().contentEquals("")) {
                if (new FShipToDAOImpl(getContext()).readAll(App.getfCustmstModel().getCUSTNO()).size() > 0) {
                    new MaterialDialog.Builder(this)
                            .title(getTranslation(R.string.warning))
                            .content(getTranslation(R.string.message_chooseshipto))
                            .positiveText(getTranslation(R.string.ok))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {

                                }
                            }).show();
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Validates, requires a printer type in the mobile config, then copies the inputs into the
     * header and writes it. The printer connection starts only if the header update succeeds.
     */
    public void onPrint(View v){
        if(onValidate()){
            final MobileConfigDAOImpl MobileConfigDAOImpl = new MobileConfigDAOImpl(this);
            if(MobileConfigDAOImpl.getPrinterType().contentEquals("")){
                new MaterialDialog.Builder(this)
                        .title(getTranslation(R.string.warning))
                        .content(getTranslation(R.string.message_setprintertype))
                        .positiveText(getTranslation(R.string.ok))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {

                            }
                        }).show();
            }else{
                onSetData();
                if(fOrderHDAOImpl.update(App.getfOrderHModel())){
                    new ConnectionPrinter().startConnect(getActivity(), getContext(), TransactionTypeEnum.TAKINGORDER, new OnFinishListener() {
                        @Override
                        public void onFinish() {

                        }
                    });
                }
            }
        }
    }

    /**
     * Shows a progress dialog and does all database work in onBackground. onPost dismisses the
     * dialog whether or not the save went through.
     */
    private void onSaveData() {
        final String pleaseWait = getTranslation(R.string.please_wait);
        final String message = getTranslation(R.string.message_takingordersetup);
        final ProgressDialog progressDialog = ProgressDialog.show(getContext(), pleaseWait, message);
        onRunInBackground(new OnRunInBackgroundListener() {
            @Override
            public void onBackground() {
                //-- FOrderD1
                final FOrderD1DAOImpl fOrderD1DAOImpl = new FOrderD1DAOImpl(getContext());

                //-- Set Data to FOrderH
                onSetData();
                if (fOrderHDAOImpl.update(App.getfOrderHModel())) {
                    FCustcardModel fCustcardModel = new FCustcardModel();
                    final FCustcardDAOImpl FCustcardDAOImpl = new FCustcardDAOImpl(getContext());
                    // Reads the customer card for this order and marks it with the current time,
                    // an empty NOTEC and status "S". These values are written only by the update
                    // further down.
                    fCustcardModel = FCustcardDAOImpl.read(App.getfOrderHModel().getORDERNO());
                    fCustcardModel.setTIMEOUT(DateTimeHelper.getTimeNow());
                    fCustcardModel.setNOTEC("");
                    fCustcardModel.setSTATUS("S");
                    // Clears NOTEC for every card of this customer before this order's card is
                    // written.
                    FCustcardDAOImpl.updateClearNotec(App.getfCustmstModel().getCUSTNO());

                    //-- Back order records
                    if (new FMenuDAOImpl(getContext()).isExist("M30")) {
                        ArrayList<FOrderD1Model> fOrderD1Models = fOrderD1DAOImpl.readAll(App.getfOrderHModel().getORDERNO());
                        for (FOrderD1Model fd1 : fOrderD1Models) {
                            FBOModel bo = new FBOModel();
                            bo.setCUSTNO(App.getfCustmstModel().getCUSTNO());
                            bo.setI_NUMBER("");
                            bo.setI_ITEM("");
                            bo.setPCODE(fd1.getPCODE());
                            bo.setI_QTY(0);
                            bo.setBO_QTY(0);
                            bo.setPESAN("ORDER SAVED");
                            bo.setDOC_DATE(App.getfParamModel().getTRANSDATE());
                            bo.setSFA_ORDER_NO("");
                            bo.setORDERNO(fd1.getORDERNO());
                            new FBODAOImpl(getContext()).insert(bo);
                        }
                    }

                    // Adds one history row per order number, KODECABANGTO and DISTIDTO, so saving
                    // again with the same distributor does not add a duplicate. CREATEDATE takes
                    // the TIMEOUT set in onSetData.
                    if (!new TempOrderHistDAOImpl(getContext()).exist(
                            App.getfOrderHModel().getORDERNO(),
                            App.getfOrderHModel().getKODECABANGTO(),
                            App.getfOrderHModel().getDISTIDTO())){
                        TempOrderHistModel tempOrderHistModel = new TempOrderHistModel();
                        tempOrderHistModel.setORDERNO(App.getfOrderHModel().getORDERNO());
                        tempOrderHistModel.setKODECABANGTO(App.getfOrderHModel().getKODECABANGTO());
                        tempOrderHistModel.setDISTID(App.getfOrderHModel().getDISTIDTO());
                        tempOrderHistModel.setCREATEDATE(App.getfOrderHModel().getTIMEOUT());
                        new TempOrderHistDAOImpl(getContext()).insert(tempOrderHistModel);
                    }

                    //-- Update CustCard | Clear NoTec
                    if (FCustcardDAOImpl.update(fCustcardModel)) {
                        //-- Update FOrderD1
                        fOrderD1DAOImpl.updateTimeIn(App.getfOrderHModel().getORDERNO(), fCustcardModel.getTIMEOUT());

                        //-- Delete visit report rows
                        new RptVisitAnDDAOImpl(getContext()).delete(App.getfOrderHModel().getORDERNO());
                        new RptVisitAnRDAOImpl(getContext()).delete(App.getfCustmstModel().getCUSTNO(), "B");

                        final ArrayList<FOrderD1Model> fOrderD1Models = fOrderD1DAOImpl.readAll(App.getfOrderHModel().getORDERNO());
                        for (final FOrderD1Model FOrderD1Model : fOrderD1Models) {
                            RptVisitAnDModel rptVisitAnDModel = new RptVisitAnDModel();
                            // Each row takes the last stored sequence plus one. The read happens
                            // for every line, after the previous line was written.
                            rptVisitAnDModel.setID(new RptVisitAnDDAOImpl(getContext()).readLastSeq() + 1);
                            rptVisitAnDModel.setRID(App.getfParamModel().getREGION());
                            rptVisitAnDModel.setEID(App.getfParamModel().getENTITY());
                            rptVisitAnDModel.setBID(App.getfParamModel().getDISTID());
                            rptVisitAnDModel.setMUID(App.getfParamModel().getSLSNO());
                            rptVisitAnDModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
                            rptVisitAnDModel.setTANGGAL(App.getfParamModel().getTRANSDATE());
                            rptVisitAnDModel.setTIME_GO(fCustcardModel.getTIMEIN());
                            rptVisitAnDModel.setTIME_IN(fCustcardModel.getTIMEOUT());
                            rptVisitAnDModel.setDOCNO(App.getfOrderHModel().getORDERNO());
                            rptVisitAnDModel.setPCODE(FOrderD1Model.getPCODE());
                            final FMasterDAOImpl FMasterDAOImpl = new FMasterDAOImpl(getContext());
                            rptVisitAnDModel.setPCODENAME(FMasterDAOImpl.read(FOrderD1Model.getPCODE()).getPCODENAME());
                            // The order quantity is cast to int, so a fraction is dropped: 2.7
                            // becomes 2.
                            rptVisitAnDModel.setQTY((int) FOrderD1Model.getQTY());
                            rptVisitAnDModel.setAMOUNT(FOrderD1Model.getAMOUNT());
                            rptVisitAnDModel.setF_BONUS(FOrderD1Model.getFLAG_PROMO());
                            rptVisitAnDModel.setTRX_TYPE("O");
                            rptVisitAnDModel.setFLAG_KIRIM("B");
                            rptVisitAnDModel.setCBY(DateTimeHelper.getDateTimeNow());
                            rptVisitAnDModel.setMBY(DateTimeHelper.getDateTimeNow());


                            //-- Update if already on Database.
                            if (new RptVisitAnDDAOImpl(getContext()).isExist(rptVisitAnDModel.getDOCNO(), rptVisitAnDModel.getPCODE())) {
                                new RptVisitAnDDAOImpl(getContext()).update(rptVisitAnDModel);
                            } else {
                                new RptVisitAnDDAOImpl(getContext()).insert(rptVisitAnDModel);
                            }
                        }

                        //-- Backup DB
                        DatabaseHelper.backup();
                        new ServiceHelper().onCreateBackup();

                        //-- For Tracing Issue Database Corrupted
                        if (new FParamDAOImpl(getContext()).read().getSLSNO().contentEquals("")) {
                            Log.e("DBCorrupt", "Taking Order Submit");
                        }

                        //-- Discount API
                        int loadDiscApi = new MobileConfigDAOImpl(getContext()).getDiscountAPIVersion();
                        if (App.isUsingToDiscAPI()) {
                            if (loadDiscApi == 1) {
                                startActivity(new Intent(getContext(), TakingOrderCalculateDiscAPIActivity.class));
                            } else if (loadDiscApi == 2) {
                                startActivity(new Intent(getContext(), TakingOrderCalculateDiscAPIV2Activity.class));
                            } else {
                                startActivity(new Intent(getContext(), TakingOrderCalculateDiscAPIActivity.class));
                            }
                        }

                        if (new MobileConfigDAOImpl(getContext()).isUsingOrderByPhone()) {
                            RptVisitAnHModel rptVisitAnHModel = new RptVisitAnHDAOImpl(getContext()).readLast(App.getfCustmstModel().getCUSTNO());
                            // The selection is compared with the translated yes text. Any other text,
                            // including no selection, stores "N" on the customer's last visit
                            // header.
                            if (spinnerOrderByPhone.getText().toString().contentEquals(getTranslation(R.string.yes))) {
                                new RptVisitAnHDAOImpl(getContext()).updateFlagPhone(rptVisitAnHModel, "Y");
                            } else {
                                new RptVisitAnHDAOImpl(getContext()).updateFlagPhone(rptVisitAnHModel, "N");
                            }
                        }
                        // Reports success to the caller and closes.
                        setResult(RESULT_OK);
                        onClose();
                    }
                }
            }

            @Override
            public void onPost() {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Copies every input from the views into the shared header and sets fixed fields. onPrint and
     * onSaveData both call it before writing the header.
     */
    private void onSetData() {
        // With ship-to in use: no entries means the customer's own number, a chosen entry means
        // its code, otherwise it is empty. With ship-to off it is always the customer's own
        // number.
        if (new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.TO_ORDERSHIPTO)) {
            if (new FShipToDAOImpl(getContext()).readAll(App.getfCustmstModel().getCUSTNO()).size() == 0) {
                App.getfOrderHModel().setCUSTNOTO(App.getfCustmstModel().getCUSTNO());
            } else if (!spinnerShipTo.getText().toString().split(" - ")[0].contentEquals("")) {
                App.getfOrderHModel().setCUSTNOTO(spinnerShipTo.getText().toString().split(" - ")[0]);
            } else { // Empty
                App.getfOrderHModel().setCUSTNOTO("");
            }
        } else {
            App.getfOrderHModel().setCUSTNOTO(App.getfCustmstModel().getCUSTNO());
        }


        if (new MobileConfigDAOImpl(getContext()).isToPrefixPono()) {
            // Joins prefix and number with "-": "ABC" and "123" give "ABC-123", the form
            // onFillLayout splits again. With both empty the value is just "-".
            final String pono = spinnerPrefix.getText().toString() + "-" + edPono.getText().toString();
            App.getfOrderHModel().setPONO(pono);
        } else {
            App.getfOrderHModel().setPONO(txtInputPono.getText().toString());
        }
        // PAYTYPE is always "K" and SLSDIV always "0" from this screen.
        App.getfOrderHModel().setPAYTYPE("K");

        //Crash if User Not Input TOP
        try {
            // With no TOP picked the text is empty, and splitting gives an empty code. The catch
            // stores an empty CTERM if the spinner text cannot be read.
            App.getfOrderHModel().setCTERM(spinnerTOP.getText().toString().split(" - ")[0]);
        } catch (Exception e) {
            App.getfOrderHModel().setCTERM("");
        }

        App.getfOrderHModel().setORDERDATE(App.getfParamModel().getTRANSDATE());
        App.getfOrderHModel().setSLSDIV("0");

        // COMPLETE is only touched when FLAGTOPPINGUP is "N": "Y" without the discount API, "N"
        // when the API still has to run. Other FLAGTOPPINGUP values leave it unchanged.
        if (App.getfOrderHModel().getFLAGTOPPINGUP().contentEquals("N")) {
            if (!App.isUsingToDiscAPI()) {
                App.getfOrderHModel().setCOMPLETE("Y");
            } else {
                App.getfOrderHModel().setCOMPLETE("N");
            }
        }
        // A delivery date held in App wins over the field, which is hidden in that case.
        if (!App.getDeliveryDate().contentEquals("")) {
            App.getfOrderHModel().setTGL_KIRIM(App.getDeliveryDate());
        } else {
            App.getfOrderHModel().setTGL_KIRIM(txtInputDeliveryDate.getText().toString());
        }

        try {
            // Any failure here leaves the previous ORDER_TYPE unchanged.
            App.getfOrderHModel().setORDER_TYPE(spinnerOrderType.getText().toString().split(" - ")[0]);
        } catch (Exception e) {
        }

        // These only set fields when a file exists. Clearing them when a file is deleted is done
        // by the onLoad methods.
        if (new File(path).exists()) {
            App.getfOrderHModel().setPHOTO_SP(photoName);
            App.getfOrderHModel().setFLAG_SP("Y");
        }

        if (new File(App.getImageFolder() + signame).exists()) {
            App.getfOrderHModel().setSIGNATURE(signame);
        }

        if (new File(App.getImageFolder() + sigSlsName).exists()) {
            App.getfOrderHModel().setSLS_SIGNATURE(sigSlsName);
        }
        //MultiCurrency
        App.getfOrderHModel().setSPLIT_INV(CurrencyHelper.currencyToDouble(txtInputSplit.getText().toString()));

        // Compares with the stored header, not the in-memory one. The first save stamps TIMEOUT
        // and sets MODIFIED to the same time; later saves change only MODIFIED.
        if (new FOrderHDAOImpl(getContext()).read(App.getfOrderHModel().getORDERNO()).getTIMEOUT().contentEquals("")) {
            App.getfOrderHModel().setTIMEOUT(DateTimeHelper.getDateTimeNow());
            App.getfOrderHModel().setMODIFIED(App.getfOrderHModel().getTIMEOUT());
        } else {
            App.getfOrderHModel().setMODIFIED(DateTimeHelper.getDateTimeNow());
        }

        // Reset on every call, then set to "Y" only when an order line has a submission discount,
        // so removing such lines clears the flag.
        App.getfOrderHModel().setFLAG_CUST_DISC("N");

        if (new FOrderD1DAOImpl(getContext()).existSubmissionDiscount(App.getfOrderHModel().getORDERNO())) {
            App.getfOrderHModel().setFLAG_CUST_DISC("Y");
        }

        // Every save or print puts the approval status back to "P".
        App.getfOrderHModel().setSTATUS_APPR("P");

        // Both vendor codes come from App's vendor list object and replace any earlier values.
        App.getfOrderHModel().setVENDORID1(App.getVendorListObject().getVENDORCODE1());
        App.getfOrderHModel().setVENDORID2(App.getVendorListObject().getVENDORCODE2());
    }

    /**
     * Keeps the photo area and PHOTO_SP in step with the file at path. It runs from onFillLayout
     * and after the camera or viewer returns OK, so a photo deleted in the viewer clears the
     * field.
     */
    private void onLoadPhotoSp() {
        if (!new File(path).exists()) {
            App.getfOrderHModel().setPHOTO_SP("");
            // Clears the old bitmap before setting the transparent placeholder, so a deleted photo
            // is not still shown.
            imgPhotoSp.setImageBitmap(null);
            imgPhotoSp.setImageResource(R.color.transparent);
            imgCamera.setVisibility(View.VISIBLE);
            txtTakePhotoSp.setVisibility(View.VISIBLE);
        } else {
            App.getfOrderHModel().setPHOTO_SP(photoName);
            // Reads the file again on each call, so a retaken photo with the same name shows its
            // new content.
            imgPhotoSp.setImageBitmap(ImageHelper.readFromFile(path));
            imgCamera.setVisibility(View.GONE);
            txtTakePhotoSp.setVisibility(View.GONE);
        }
    }

    /**
     * Same sync as onLoadPhotoSp for the customer signature file and the SIGNATURE field.
     */
    private void onLoadSignature() {
        if (!new File(App.getImageFolder() + signame).exists()) {
            App.getfOrderHModel().setSIGNATURE("");
            imgSig.setImageBitmap(null);
            imgSig.setImageResource(R.color.transparent);
            imgIconSig.setVisibility(View.VISIBLE);
            txtTakeSig.setVisibility(View.VISIBLE);
        } else {
            App.getfOrderHModel().setSIGNATURE(signame);
            imgSig.setImageBitmap(ImageHelper.readFromFile(App.getImageFolder() + signame));
            imgIconSig.setVisibility(View.GONE);
            txtTakeSig.setVisibility(View.GONE);
        }
    }

    /**
     * Same sync for the salesman signature file and the SLS_SIGNATURE field.
     */
    private void onLoadSlsSignature() {
        if (!new File(App.getImageFolder() + sigSlsName).exists()) {
            App.getfOrderHModel().setSLS_SIGNATURE("");
            imgSlsSig.setImageBitmap(null);
            imgSlsSig.setImageResource(R.color.transparent);
            imgIconSlsSig.setVisibility(View.VISIBLE);
            txtTakeSlsSig.setVisibility(View.VISIBLE);
        } else {
            App.getfOrderHModel().setSLS_SIGNATURE(sigSlsName);
            imgSlsSig.setImageBitmap(ImageHelper.readFromFile(App.getImageFolder() + sigSlsName));
            imgIconSlsSig.setVisibility(View.GONE);
            txtTakeSlsSig.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a new sheet each time. Suggestion and shipment note each open their own screen and
     * store the returned "result" text in KS or CTO. Cancel just closes the sheet.
     */
    private void showBottomSheetDialog() {
        View view = getLayoutInflater().inflate(R.layout.new_sheet_takingordersubmit, null);
        final LinearLayout linearSuggestion = (LinearLayout) view.findViewById(R.id.linearSuggestion);
        final LinearLayout linearShipNote = (LinearLayout) view.findViewById(R.id.linearShipNote);
        final LinearLayout linearCancel = (LinearLayout) view.findViewById(R.id.linearCancel);
        final SkyTextView txtSuggestion = (SkyTextView) view.findViewById(R.id.txtSuggestion);
        final SkyTextView txtShipmentNote = (SkyTextView) view.findViewById(R.id.txtShipmentNote);
        final SkyTextView txtCancel = (SkyTextView) view.findViewById(R.id.txtCancel);

        txtSuggestion.setText(getTranslation(R.string.suggestion));
        txtShipmentNote.setText(getTranslation(R.string.shipment_note));
        txtCancel.setText(getTranslation(R.string.cancel));

        linearSuggestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getContext(), TakingOrderSuggestionActivity.class);
                startActivityWithTransitionForResult(i, new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        try {
                            // If the result Intent or its extra cannot be read, the exception is
                            // ignored and KS keeps its value.
                            App.getfOrderHModel().setKS(data.getStringExtra("result"));
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onResultCancel(Intent data) {

                    }
                });
                // Dismisses the sheet right after launching, so the sheet is gone when the result
                // comes back.
                bottomSheetDialog.dismiss();
            }
        });

        linearShipNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getContext(), TakingOrderShipNoteActivity.class);
                startActivityWithTransitionForResult(i, new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        try {
                            // Same handling as the suggestion: a missing result leaves CTO
                            // unchanged.
                            App.getfOrderHModel().setCTO(data.getStringExtra("result"));
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onResultCancel(Intent data) {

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

        // The field is set before show, so the row handlers above dismiss this sheet and not one
        // from an earlier call.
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
