/*
 * Collects one feed product line for the current taking order: quantity, delivery date, bid price,
 * shipping type and per-component costs. An optional foreign-currency side mirrors the IDR fields
 * through the exchange rate valid on the transaction date. onCreate runs onInstance, onComponent,
 * onComponentController and onFillLayout in that order, because each later step reads models,
 * views or cost slots set up by an earlier one. The onIDR flag decides which field of each price
 * pair is typed and which is derived, and every text watcher checks it. Saving runs onSave,
 * onSaveValidation, onGetPriceFeed, onCheckActive, onComparePrice and onSetData, with user dialogs
 * between steps, and shares the product, order header, delivery date and currency flags through
 * App's static accessors.
 */
package com.solbetra.eskamobile.Activity.Transaction.TakingOrderFeed;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.rensatia.core.system.library.gson.Gson;
import com.solbetra.eskamobile.Activity.Transaction.SalesDeal.SDealDetailActivity;
import com.solbetra.eskamobile.Activity.Transaction.TakingOrderFood.TakingOrderSTFoodActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FBrandDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCostAdditionalDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCostComponentDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCurrencyExchangeRateDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPriceFeedDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPriceFeedRemarksDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FShippingTypeMapBranchDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Enum.DiscountTypeEnum;
import com.solbetra.eskamobile.Helper.ArrayListHelper;
import com.solbetra.eskamobile.Helper.NumberTextWatcherForThousand;
import com.solbetra.eskamobile.Helper.QtyHelper;
import com.solbetra.eskamobile.Helper.TakingOrderFoodFeedHelper;
import com.solbetra.eskamobile.Helper.TakingOrderHelper;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Model.FBrandModel;
import com.solbetra.eskamobile.Model.FCostAdditionalModel;
import com.solbetra.eskamobile.Model.FCostComponentModel;
import com.solbetra.eskamobile.Model.FCurrencyExchangeRateModel;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.FPriceFeedModel;
import com.solbetra.eskamobile.Model.FShippingTypeMapBranchModel;
import com.solbetra.eskamobile.Model.FShippingTypeModel;
import com.solbetra.eskamobile.Object.TakingOrderProdListObject;
import com.solbetra.eskamobile.R;
import com.solbetra.eskamobile.Service.GetPriceFeedService;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import me.pete.ocarinalibrary.helper.ConnectionHelper;
import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.ocarinalibrary.listener.OnDateSetListener;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyButton;
import com.rensatia.core.system.library.skyward.palette.SkySpinner;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

/**
 * Finishes with RESULT_OK after onSetData has written the line, or with RESULT_CANCELED from the
 * back icon. Neither case attaches a data intent, so the caller must read the outcome from App
 * state.
 */
public class TakingOrderFeedAddActivity extends BaseActivity
{
    private SkyAppBar                       skyAppBar;
    private EditText                        edDeliveryDate;
    private EditText                        edUnit1;
    private EditText                        edBasePriceIDR;
    private EditText                        edBasePriceUSD;
    private EditText                        edPremiumBasePrice;
    private EditText                        edBidPriceIDR;
    private EditText                        edBidPriceUSD;
    private EditText                        edPremiumBidPrice;
    private EditText                        edShippingIDR;
    private EditText                        edShippingUSD;

    private SkyButton                       btnSave;

    private SkySpinner                      spinnerCurrency;
    private SkySpinner                      spinnerShippingType;

    private ImageView                       imgHelpUnit1;
    private ImageView                       imgMinusUnit1;
    private ImageView                       imgAddUnit1;

    private LinearLayout                    linearWhProduct;
    private LinearLayout                    linearCurrency;
    private LinearLayout                    linearDeliveryDate;
    private LinearLayout                    linearUnit1;
    private LinearLayout                    linearShippingType;
    private LinearLayout                    linearComponentPrice;
    private LinearLayout                    linearComponent;

    private SkyTextView                     txtTitlePcodeName;
    private SkyTextView                     txtTitleTransdate;
    private SkyTextView                     txtTitleWarehouse;
    private SkyTextView                     txtTitleDistributor;
    private SkyTextView                     txtTitleCurrency;
    private SkyTextView                     txtTitleDeliveryDate;
    private SkyTextView                     txtTitleBasePrice;
    private SkyTextView                     txtTitleBasePricePrem;
    private SkyTextView                     txtTitleBidPrice;
    private SkyTextView                     txtTitleBidPricePrem;
    private SkyTextView                     txtTitleShippingType;
    private SkyTextView                     txtTitleComponentPrice;

    private SkyTextView                     txtPcodeName;
    private SkyTextView                     txtTransdate;
    private SkyTextView                     txtWarehouse;
    private SkyTextView                     txtDistributor;
    private SkyTextView                     txtQty;
    private SkyTextView                     txtUnit1;

    /**
     * Labels beside the foreign-currency fields. onShowCurrency hides only signs 1, 3 and 5,
     * together with their matching fields.
     */
    private SkyTextView                     txtDollarSign1;
    private SkyTextView                     txtDollarSign2;
    private SkyTextView                     txtDollarSign3;
    private SkyTextView                     txtDollarSign4;
    private SkyTextView                     txtDollarSign5;

    /**
     * Holds the first seven characters of the picked delivery date and is the period key for the
     * price feed lookups. It stays empty until a date is picked, and while it is empty the price
     * refresh does not go on to onCheckActive.
     */
    private String                          periode;
    private String                          whId;
    private String                          whName;
    private String                          distidMa;
    private String                          distidMaName;

    /**
     * Rate of the chosen foreign currency on the transaction date, or 0 when no rate row covers
     * that date. At 0 every conversion writes "0" into the derived field instead of dividing.
     */
    private double                          curRate;
    /**
     * Set by onUpdateRate to the requested id, or to "IDR" when the rate is not valid. onSetData
     * overwrites it from the spinner text before saving.
     */
    private String                          curId;
    /**
     * Nominal read from the price feed remarks for the product line and period. It is shown in
     * both premium fields.
     */
    private double                          premiumPrice;

    /**
     * True while the IDR fields are the typed side and the foreign fields are computed from them;
     * false reverses this. Each watcher converts only in its own mode, so writing a derived field
     * never converts back.
     */
    private boolean                         onIDR;
    /**
     * Set once by onShowCurrency. When false, onFillLayout also hides the foreign field of every
     * cost row.
     */
    private boolean                         onAllowCurrency;

    private FMasterModel                    fMasterModel;
    private FBrandModel                     fBrandModel;
    private FCurrencyExchangeRateModel      fCurrencyExchangeRateModel;
    /**
     * All cost components, in the order the rows are built. Position i here matches position i in
     * fCostAdditionalModels.
     */
    private ArrayList<FCostComponentModel>  fCostComponentModels;
    private FShippingTypeModel              fShippingTypeModel;
    /**
     * One slot per cost component at the same position. onFillLayout fills each slot's keys, the
     * row watchers keep COST_VALUE in IDR, and onSetData stores only the slots with a positive
     * value.
     */
    private ArrayList<FCostAdditionalModel> fCostAdditionalModels;

    // Sales deal
    private SkyTextView                     txtTitleDisc;
    /**
     * Shown only when the product's sales deal flag is "Y".
     */
    private LinearLayout                    linearSalesDeal;
    private SkyButton                       btnSalesDealDetail;

    // Remark
    private SkyTextView                     txtTitleRemark;
    /**
     * Its text goes into the price history row written on save.
     */
    private EditText                        edRemark;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The layout must be set before onComponent can find any view by id.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_takingorderfeedadd);

        // onInstance must run first: onComponentController reads fBrandModel and the rate, and
        // onFillLayout needs fCostAdditionalModels already sized to the component list.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance()
    {
        // distidMa is later the key for the shipping type branch mapping and is passed to both
        // save helpers; whId goes into the price history row.
        whId            = getIntent().getStringExtra("whId");
        whName          = getIntent().getStringExtra("whName");
        distidMa        = getIntent().getStringExtra("distidMa");
        distidMaName    = getIntent().getStringExtra("distidMaName");
        // Empty until a delivery date is picked.
        periode         = "";
        premiumPrice    = 0;

        onIDR           = true;
        onAllowCurrency = false;
        // USD is the first currency tried by onUpdateRate below, so conversions already have a
        // rate before the user picks a currency.
        curId           = "USD";

        // The product comes from the shared App product object, and its brand record then decides,
        // with the customer flag, whether currencies are offered.
        fMasterModel            = new FMasterDAOImpl(getContext()).read(App.getTakingOrderProdListObject().getPCODE());
        fBrandModel             = new FBrandDAOImpl(getContext()).read(fMasterModel.getBRAND());
        fCostComponentModels    = new FCostComponentDAOImpl(getContext()).readAll();
        fShippingTypeModel      = new FShippingTypeModel();

        // Exactly one empty slot is added per component, so get(index) in onFillLayout and
        // onCreateCostAddition stays in range for every row.
        fCostAdditionalModels = new ArrayList<>();
        // Clears the shared delivery date; it is set again only from the date picker.
        App.setDeliveryDate("");

        for(FCostComponentModel fCostComponentModel : fCostComponentModels)
        {
            fCostAdditionalModels.add(new FCostAdditionalModel());
        }

        // Leaves curRate at the USD rate if one covers the transaction date. Otherwise curRate is
        // 0 and curId is "IDR". The returned value is not used here.
        onUpdateRate(curId);

    }

    @Override
    public void onComponent()
    {
        skyAppBar               = (SkyAppBar)findViewById(R.id.skyAppBar);
        txtTitlePcodeName       = (SkyTextView) findViewById(R.id.txtTitlePcodeName);
        txtPcodeName            = (SkyTextView) findViewById(R.id.txtPcodeName);
        txtTitleTransdate       = (SkyTextView) findViewById(R.id.txtTitleTransdate);
        txtTransdate            = (SkyTextView) findViewById(R.id.txtTransdate);
        txtTitleWarehouse       = (SkyTextView) findViewById(R.id.txtTitleWarehouse);
        txtWarehouse            = (SkyTextView) findViewById(R.id.txtWarehouse);
        txtTitleDistributor     = (SkyTextView) findViewById(R.id.txtTitleDistributor);
        txtDistributor          = (SkyTextView) findViewById(R.id.txtDistributor);
        txtTitleCurrency        = (SkyTextView) findViewById(R.id.txtTitleCurrency);
        txtTitleDeliveryDate    = (SkyTextView) findViewById(R.id.txtTitleDeliveryDate);
        txtQty                  = (SkyTextView) findViewById(R.id.txtQty);
        txtUnit1                = (SkyTextView) findViewById(R.id.txtUnit1);
        txtTitleBasePrice       = (SkyTextView) findViewById(R.id.txtTitleBasePrice);
        txtTitleBidPrice        = (SkyTextView) findViewById(R.id.txtTitleBidPrice);
        txtTitleShippingType    = (SkyTextView) findViewById(R.id.txtTitleShippingType);
        txtTitleComponentPrice  = (SkyTextView) findViewById(R.id.txtTitleComponentPrice);
        linearWhProduct         = (LinearLayout) findViewById(R.id.linearWhProduct);
        linearCurrency          = (LinearLayout) findViewById(R.id.linearCurrency);
        linearDeliveryDate      = (LinearLayout) findViewById(R.id.linearDeliveryDate);
        linearUnit1             = (LinearLayout) findViewById(R.id.linearUnit1);
        linearShippingType      = (LinearLayout) findViewById(R.id.linearShippingType);
        linearComponentPrice    = (LinearLayout) findViewById(R.id.linearComponentPrice);
        linearComponent         = (LinearLayout) findViewById(R.id.linearComponent);
        spinnerCurrency         = (SkySpinner) findViewById(R.id.spinnerCurrency);
        spinnerShippingType     = (SkySpinner) findViewById(R.id.spinnerShippingType);
        edDeliveryDate          = (EditText) findViewById(R.id.edDeliveryDate);
        edUnit1                 = (EditText) findViewById(R.id.edUnit1);
        edBasePriceIDR          = (EditText) findViewById(R.id.edBasePriceIDR);
        edBasePriceUSD          = (EditText) findViewById(R.id.edBasePriceUSD);
        edPremiumBasePrice      = (EditText) findViewById(R.id.edPremiumBasePrice);
        edBidPriceIDR           = (EditText) findViewById(R.id.edBidPriceIDR);
        edBidPriceUSD           = (EditText) findViewById(R.id.edBidPriceUSD);
        edPremiumBidPrice       = (EditText) findViewById(R.id.edPremiumBidPrice);
        edShippingIDR           = (EditText) findViewById(R.id.edShippingIDR);
        edShippingUSD           = (EditText) findViewById(R.id.edShippingUSD);
        imgHelpUnit1            = (ImageView) findViewById(R.id.imgHelpUnit1);
        imgMinusUnit1           = (ImageView) findViewById(R.id.imgMinusUnit1);
        imgAddUnit1             = (ImageView) findViewById(R.id.imgAddUnit1);
        btnSave                 = (SkyButton) findViewById(R.id.btnSave);
        txtTitleBasePricePrem   = (SkyTextView) findViewById(R.id.txtTitleBasePricePrem);
        txtTitleBidPricePrem    = (SkyTextView) findViewById(R.id.txtTitleBidPricePrem);
        // Sales deal
        linearSalesDeal         = (LinearLayout) findViewById(R.id.linearSalesDeal);
        txtTitleDisc            = (SkyTextView) findViewById(R.id.txtTitleDisc);
        btnSalesDealDetail      = (SkyButton) findViewById(R.id.btnSalesDealDetail);
        txtDollarSign1          = (SkyTextView) findViewById(R.id.txtDollarSign1);
        txtDollarSign2          = (SkyTextView) findViewById(R.id.txtDollarSign2);
        txtDollarSign3          = (SkyTextView) findViewById(R.id.txtDollarSign3);
        txtDollarSign4          = (SkyTextView) findViewById(R.id.txtDollarSign4);
        txtDollarSign5          = (SkyTextView) findViewById(R.id.txtDollarSign5);
        // Remark
        txtTitleRemark          = findViewById(R.id.txtTitleRemark);
        edRemark                = findViewById(R.id.edRemark);
    }

    @Override
    public void onComponentController()
    {
        skyAppBar.setTitle(getTranslation(R.string.takingorder_feed));

        txtTitlePcodeName.setText(getTranslation(R.string.product_codename));
        txtTitleTransdate.setText(getTranslation(R.string.transaction_date));
        txtTitleWarehouse.setText(getTranslation(R.string.warehouse));
        txtTitleDistributor.setText(getTranslation(R.string.distributor));
        txtTitleCurrency.setText(getTranslation(R.string.currency_text));
        spinnerCurrency.setHint(getTranslation(R.string.select_currency));
        txtTitleDeliveryDate.setText(getTranslation(R.string.delivery_date));
        edDeliveryDate.setHint(getTranslation(R.string.set));
        txtQty.setText(getTranslation(R.string.qty));
        txtTitleBasePrice.setText(getTranslation(R.string.baseprice_incprem));
        txtTitleBasePricePrem.setText(getTranslation(R.string.eq_premium));
        txtTitleBidPrice.setText(getTranslation(R.string.bid_price));
        txtTitleBidPricePrem.setText(getTranslation(R.string.eq_premium));
        txtTitleShippingType.setText(getTranslation(R.string.shipping_type));
        spinnerShippingType.setHint(getTranslation(R.string.select_shippingtype));
        txtTitleComponentPrice.setText(getTranslation(R.string.component_price));
        btnSave.setText(getTranslation(R.string.save));
        txtTitleDisc.setText(getTranslation(R.string.sales_deal_caps));
        txtTitleRemark.setText(getTranslation(R.string.remark));

        // Header values come from the shared parameter and product models, not from the intent.
        txtTransdate.setText(App.getfParamModel().getTRANSDATE());
        txtPcodeName.setText(App.getTakingOrderProdListObject().getPCODE() + " - " + App.getTakingOrderProdListObject().getPCODENAME());
        txtDistributor.setText(distidMaName);
        txtWarehouse.setText(whId + " - " + whName);
        // Quantity is entered in the product's smallest unit, whose name this label shows.
        txtUnit1.setText(QtyHelper.getSmallestUOMName(getContext(), App.getTakingOrderProdListObject().getPCODE()));

        // Foreign fields stay visible only when both the customer FLAG_CURRENCY and the brand
        // ALLOW_CURRENCY are "Y". Any other combination hides them and clears onAllowCurrency.
        onShowCurrency(App.getfCustmstModel().getFLAG_CURRENCY().contentEquals("Y") && fBrandModel.getALLOW_CURRENCY().contentEquals("Y"));

        // A length filter is applied only for a positive configured maximum. Zero or less leaves
        // the quantity length unbounded.
        if(new MobileConfigDAOImpl(getContext()).getUnitMaxLength() > 0)
        {
            edUnit1.setFilters(new InputFilter[]{new InputFilter.LengthFilter(new MobileConfigDAOImpl(getContext()).getUnitMaxLength())});
        }
        // Starts with both sides disabled and cleared. They stay that way until a currency is
        // picked, unless the block below enables IDR entry.
        onEnableEditText(false, false);

        // When currencies are not allowed, the selector is hidden and the IDR side is enabled
        // directly. onIDR is already true from onInstance, so the IDR watchers are active.
        if(!App.getfCustmstModel().getFLAG_CURRENCY().contentEquals("Y") || !fBrandModel.getALLOW_CURRENCY().contentEquals("Y"))
        {
            linearCurrency.setVisibility(View.GONE);
            onEnableEditText(true, false);
        }

        // The choices are every currency id in the rate table plus "IDR", with duplicates removed
        // by ArrayListHelper.
        final ArrayList<String> items = new ArrayList<>();

        for(FCurrencyExchangeRateModel fCurrencyExchangeRateModel : new FCurrencyExchangeRateDAOImpl(getContext()).readAll())
            items.add(fCurrencyExchangeRateModel.getCUR_ID());

        items.add("IDR");
        final List<String> filteredList = ArrayListHelper.removeDuplicates(items);
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_list_item_multiline, filteredList);
        spinnerCurrency.setAdapter(adapter);
        // Choosing a currency resets the bid and shipping fields through onEnableEditText and
        // rebuilds the cost rows, so all values typed before are lost.
        spinnerCurrency.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // "IDR" switches to IDR entry without a rate lookup; curRate keeps whatever value
                // it last had.
                if(spinnerCurrency.getText().toString().contentEquals("IDR")) {
                    onIDR = true;
                    onEnableEditText(true, false);
                }
                else
                {
                    // A foreign currency is accepted only if onUpdateRate finds a positive rate
                    // valid on the transaction date. A zero result has already set curId to "IDR".
                    if(onUpdateRate(spinnerCurrency.getText().toString()) > 0)
                    {
                        onIDR = false;
                        onEnableEditText(false, true);
                    }
                    else
                    {
                        // Without a valid rate, the user is told and, on OK, returned to IDR
                        // entry.
                        new MaterialDialog.Builder(getContext())
                                .title(getTranslation(R.string.information))
                                .content(getTranslation(R.string.message_nocurrencyrate))
                                .positiveText(getTranslation(R.string.ok))
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        // Restores the IDR choice and the USD rate as in
                                        // onInstance, then rebuilds the rows for IDR mode. curRate
                                        // may still be 0 if USD has no valid rate either.
                                        spinnerCurrency.setText("IDR");
                                        onUpdateRate("USD");
                                        onIDR = true;
                                        onEnableEditText(true, false);
                                        onFillLayout();

                                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(TakingOrderFeedAddActivity.this, R.layout.spinner_list_item_multiline, filteredList);
                                        spinnerCurrency.setAdapter(adapter);
                                    }
                                }).show();
                    }
                }

                // Runs on every selection, so when the no-rate dialog appears the rows are rebuilt
                // here first and again when OK is pressed.
                onFillLayout();
            }
        });

        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving through the back icon writes nothing; cost rows and the product are
                // stored only in onSetData.
                setResult(RESULT_CANCELED);
                onClose();
            }
        });

        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refreshes the price feed without saving. Once the user confirms, the base price
                // is reloaded only if a period is already set.
                onGetPriceFeed(false);
            }
        });

        edDeliveryDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A picked date is stored in App and shown. Its first seven characters become the
                // period, then onCheckActive(false) fills the base and premium prices without
                // saving; a date shorter than seven characters would make substring throw.
                DateTimeHelper.dialogDatePickerLight(getAppCompatActivity(), "", new OnDateSetListener() {
                    @Override
                    public void onDateSet(String date) {
                        App.setDeliveryDate(date);
                        edDeliveryDate.setText(date);
                        periode = date.substring(0,7);
                        onCheckActive(false);
                    }
                }, true);
            }
        });

        imgAddUnit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // QtyHelper changes the quantity field in place; the thousand separator watcher
                // below formats the result.
                QtyHelper.onImgAddUnitLong(getContext(), edUnit1);
            }
        });

        imgMinusUnit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QtyHelper.onImgMinusUnitLong(edUnit1);
            }
        });

        // Inserts thousand separators while typing, which is why every read of the quantity passes
        // through trimCommaOfString first.
        edUnit1.addTextChangedListener(new NumberTextWatcherForThousand(edUnit1));

        // Active only in foreign mode, converting the typed foreign bid into IDR. Example with a
        // rate of 15000: typing 2 writes "30000" into the IDR bid.
        edBidPriceUSD.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(!onIDR)
                    onCalculateRate(edBidPriceUSD, edBidPriceIDR);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Same foreign-to-IDR conversion for shipping, active only in foreign mode.
        edShippingUSD.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(!onIDR)
                onCalculateRate(edShippingUSD, edShippingIDR);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Active only in IDR mode, dividing by the rate. Example with a rate of 15000: 30000 gives
        // "2" in the foreign bid.
        edBidPriceIDR.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(onIDR)
                    onCalculateRate(edBidPriceIDR, edBidPriceUSD);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Same IDR-to-foreign conversion for shipping, active only in IDR mode.
        edShippingIDR.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(onIDR)
                    onCalculateRate(edShippingIDR, edShippingUSD);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The adapter stays empty; a shipping type is chosen in a separate activity opened by a
        // click, not from a drop-down list.
        spinnerShippingType.setAdapter(new ArrayAdapter(this, R.layout.spinner_list_item_multiline));
        spinnerShippingType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen shipping type comes back as JSON in the "result" extra and is parsed
                // with Gson.
                startActivityWithTransitionForResult(new Intent(getContext(), TakingOrderSTFoodActivity.class), new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        fShippingTypeModel = new FShippingTypeModel();
                        fShippingTypeModel = new Gson().fromJson(data.getStringExtra("result"), FShippingTypeModel.class);
                        spinnerShippingType.setText(fShippingTypeModel.getNAME());

                        // The mapping is keyed by the shipping type id and the branch distributor
                        // id from the intent.
                        FShippingTypeMapBranchModel fShippingTypeMapBranchModel = new FShippingTypeMapBranchDAOImpl(getContext()).read(fShippingTypeModel.getID(), distidMa);

                        // Only mappings with AUTO_FILL "Y" prefill the shipping amount; otherwise
                        // the fields keep what the user typed.
                        if(fShippingTypeMapBranchModel.getAUTO_FILL().contentEquals("Y"))
                        {
                            // In IDR mode this text fires the IDR watcher, which also fills the
                            // foreign field.
                            edShippingIDR.setText(String.valueOf(fShippingTypeMapBranchModel.getTOTAL()));

                            // With no rate, the foreign field shows "0" instead of a division by
                            // zero.
                            if(curRate == 0)
                                edShippingUSD.setText("0");
                            else
                            {
                                try {
                                    // "#.####" keeps at most four decimals and no grouping. The
                                    // comma is replaced because the default locale may use a comma
                                    // as decimal separator, which Double.parseDouble cannot read.
                                    // Example: 100000 / 15000 gives "6.6667". In foreign mode this
                                    // text fires the foreign watcher, which rewrites the IDR field
                                    // from the rounded value, so the mapped total is written back.
                                    DecimalFormat df = new DecimalFormat("#.####");
                                    edShippingUSD.setText(df.format(fShippingTypeMapBranchModel.getTOTAL() / curRate));
                                    edShippingUSD.setText(edShippingUSD.getText().toString().replace(",","."));
                                    if(!onIDR)
                                        edShippingIDR.setText(String.valueOf(fShippingTypeMapBranchModel.getTOTAL()));
                                }
                                catch (Exception e){

                                }
                            }

                            // Only the derived field is disabled; the typed field stays editable,
                            // so the auto-filled total can still be changed.
                            if(onIDR)
                                edShippingUSD.setEnabled(false);
                            else
                                edShippingIDR.setEnabled(false);

                        }
                    }

                    @Override
                    public void onResultCancel(Intent data) {

                    }
                });
            }
        });


        // Sales deal
        if(App.getTakingOrderProdListObject().getFLAGSDEAL().contentEquals("Y"))
        {
            // The detail screen receives the shared relation id list and the product code.
            linearSalesDeal.setVisibility(View.VISIBLE);

            btnSalesDealDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(getContext(), SDealDetailActivity.class);
                    i.putExtra("relIdList", App.getRelIdList());
                    i.putExtra("pcode", App.getTakingOrderProdListObject().getPCODE());
                    startActivityWithTransition(i);
                }
            });
        }
        else
        {
            linearSalesDeal.setVisibility(View.GONE);
        }
    }

    /**
     * The public signature taking a View fits the layout onClick convention. Validation must pass
     * first, and the line is written only after the price refresh and its dialogs complete.
     */
    public void onSave(View view)
    {
        if(onSaveValidation())
            onGetPriceFeed(true);
    }

    /**
     * Reads the rate row for curId. Both day differences must be zero or more, one from START_DATE
     * to the transaction date and one from the transaction date to END_DATE. Otherwise the rate
     * becomes 0 and the currency falls back to "IDR". It also replaces fCurrencyExchangeRateModel
     * and returns the new curRate.
     */
    private double onUpdateRate(String curId)
    {
        fCurrencyExchangeRateModel = new FCurrencyExchangeRateDAOImpl(getContext()).read(curId);

        if(DateTimeHelper.differenceInDay(fCurrencyExchangeRateModel.getSTART_DATE(), App.getfParamModel().getTRANSDATE()) >= 0 && DateTimeHelper.differenceInDay(App.getfParamModel().getTRANSDATE(), fCurrencyExchangeRateModel.getEND_DATE()) >= 0)
        {
            curRate = fCurrencyExchangeRateModel.getCUR_RATE();
            this.curId = curId;
        }
        else
        {
            curRate = 0.0;
            this.curId = "IDR";
        }

        return curRate;
    }

    /**
     * Only hides fields and never shows them again, so it is meant for the one call during setup.
     */
    private void onShowCurrency(boolean onAllowCurrency)
    {
        this.onAllowCurrency = onAllowCurrency;

        if(!onAllowCurrency)
        {
            txtDollarSign1.setVisibility(View.GONE);
            edBasePriceUSD.setVisibility(View.GONE);
            txtDollarSign3.setVisibility(View.GONE);
            edBidPriceUSD.setVisibility(View.GONE);
            txtDollarSign5.setVisibility(View.GONE);
            edShippingUSD.setVisibility(View.GONE);
        }
    }

    /**
     * Writes the converted value of source into target, choosing the direction from onIDR: IDR
     * divides by the rate and foreign multiplies. Example with a rate of 15000: IDR 100000 gives
     * "6.6667", foreign 0.5 gives "7500". A zero rate always writes "0". An empty source leaves
     * target unchanged, and a parse failure is swallowed, also leaving target unchanged.
     */
    private void onCalculateRate(EditText source, EditText target)
    {
        if(curRate == 0)
            target.setText("0");
        else
        {
            if(!source.getText().toString().contentEquals(""))
            {
                try {
                    if(onIDR)
                    {
                        DecimalFormat df = new DecimalFormat("#.####");
                        target.setText(df.format(Double.parseDouble(source.getText().toString()) / curRate));
                    }
                    else
                    {
                        // Commas are replaced in this branch because its result lands in an IDR
                        // field, which later goes through Double.parseDouble.
                        DecimalFormat df = new DecimalFormat("#.####");
                        target.setText(df.format(Double.parseDouble(source.getText().toString()) * curRate).replace(",","."));
                    }

                }
                catch (Exception e){

                }
            }
        }
    }

    /**
     * Enables the chosen side, clears all four fields and bolds the typed side. Passing false
     * twice disables both sides, as during setup.
     */
    private void onEnableEditText(boolean onEnableIDR, boolean onEnableUSD)
    {
        edBidPriceIDR.setEnabled(onEnableIDR);
        edShippingIDR.setEnabled(onEnableIDR);
        edBidPriceUSD.setEnabled(onEnableUSD);
        edShippingUSD.setEnabled(onEnableUSD);

        // These setText calls fire the watchers under the current onIDR value, so the IDR lines
        // may write into the foreign fields. The foreign fields are cleared last, which wipes
        // those values, and the IDR shipping field ends at "0".
        edBidPriceIDR.setText("");
        edShippingIDR.setText("0");
        edBidPriceUSD.setText("");
        edShippingUSD.setText("");

        edBidPriceIDR.setHint("0");
        edShippingIDR.setHint("0");
        edBidPriceUSD.setHint("0");
        edShippingUSD.setHint("0");

        if(onEnableIDR)
        {
            edBidPriceIDR.setTypeface(null, Typeface.BOLD);
            edShippingIDR.setTypeface(null, Typeface.BOLD);
            edBidPriceUSD.setTypeface(null, Typeface.NORMAL);
            edShippingUSD.setTypeface(null, Typeface.NORMAL);
        }
        else
        {
            edBidPriceIDR.setTypeface(null, Typeface.NORMAL);
            edShippingIDR.setTypeface(null, Typeface.NORMAL);
            edBidPriceUSD.setTypeface(null, Typeface.BOLD);
            edShippingUSD.setTypeface(null, Typeface.BOLD);
        }
    }

    /**
     * Fills the slot's cost identity from the component and its order keys from the shared
     * customer, parameter and order header models. The index must be within the slot list built in
     * onInstance.
     */
    public void onCreateCostAddition(int index, FCostComponentModel fCostComponentModel)
    {
        fCostAdditionalModels.get(index).setCOSTID(fCostComponentModel.getID());
        fCostAdditionalModels.get(index).setCOSTNAME(fCostComponentModel.getNAME());
        fCostAdditionalModels.get(index).setFLAG_DEBIT(fCostComponentModel.getFLAG_DEBIT());
        fCostAdditionalModels.get(index).setCUSTNO(App.getfCustmstModel().getCUSTNO());
        fCostAdditionalModels.get(index).setSLSNO(App.getfParamModel().getSLSNO());
        fCostAdditionalModels.get(index).setBID(App.getfParamModel().getDISTID());
        fCostAdditionalModels.get(index).setORDERNO(App.getfOrderHModel().getORDERNO());
    }

    /**
     * Checks in order bid price, quantity, delivery date and shipping type, and stops at the first
     * failure with a warning toast. The bid is read from the IDR field even in foreign mode, where
     * that field is derived from the foreign bid. Only exact "" or "0" texts fail, so "0.0"
     * passes.
     */
    private boolean onSaveValidation()
    {
        if(edBidPriceIDR.getText().toString().contentEquals("") || edBidPriceIDR.getText().toString().contentEquals("0"))
        {
            SkyToast.warning(getContext(), getTranslation(R.string.message_inputbidprice), Toast.LENGTH_SHORT).show();
            return false;
        }

        if(NumberTextWatcherForThousand.trimCommaOfString(edUnit1.getText().toString()).contentEquals("") || NumberTextWatcherForThousand.trimCommaOfString(edUnit1.getText().toString()).contentEquals("0"))
        {
            SkyToast.warning(getContext(), getTranslation(R.string.message_qty_morethan), Toast.LENGTH_SHORT).show();
            return false;
        }

        // The date field also counts as empty when it shows the translated "set" text used as its
        // hint.
        if(edDeliveryDate.getText().toString().contentEquals(getTranslation(R.string.set)) || edDeliveryDate.getText().toString().contentEquals(""))
        {
            SkyToast.warning(getContext(), getTranslation(R.string.message_inputdeliverydate), Toast.LENGTH_SHORT).show();
            return false;
        }

        if(spinnerShippingType.getText().toString().contentEquals(""))
        {
            SkyToast.warning(getContext(), getTranslation(R.string.message_inputshippingtype), Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * Without a connection only a toast is shown, so saving cannot proceed offline. Otherwise a
     * non-cancelable spinner blocks the screen while GetPriceFeedService refreshes prices for the
     * current product.
     */
    private void onGetPriceFeed(final boolean onSave)
    {
        if (!ConnectionHelper.isConnected(this))
            SkyToast.info(this, getTranslation(R.string.message_nointernet), Toast.LENGTH_LONG).show();
        else {
            final ProgressDialog progressDialog = new ProgressDialog(getContext());
            progressDialog.setTitle(getTranslation(R.string.please_wait) + "...");
            progressDialog.setMessage(getTranslation(R.string.message_getpricedata) + "...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();

            GetPriceFeedService getPriceFeedService = new GetPriceFeedService();
            // onFinish dismisses the spinner, and the confirmation dialog is posted with
            // runOnUiThread. The next step runs only after the user taps OK, and only if a period
            // is set.
            getPriceFeedService.onStart(getContext(), App.getTakingOrderProdListObject().getPCODE(), new OnFinishListener() {
                @Override
                public void onFinish() {
                    progressDialog.dismiss();

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            new MaterialDialog.Builder(getContext())
                                    .title(getTranslation(R.string.information))
                                    .content(getTranslation(R.string.message_priceupdated))
                                    .positiveText(getTranslation(R.string.ok))
                                    .cancelable(false)
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                            if(!periode.contentEquals(""))
                                                onCheckActive(onSave);
                                        }
                                    })
                                    .show();
                        }
                    });

                }
            });
        }
    }

    /**
     * Loads the price feed row for the period and product. When its FLAG_STATUS is "Y", the base
     * and premium fields are filled and, if saving, the bid is compared. Any other status shows a
     * dialog that zeroes the base fields and ends the save.
     */
    private void onCheckActive(boolean onSaveData)
    {
        FPriceFeedModel fPriceFeedModel = new FPriceFeedDAOImpl(getContext()).read(periode, fMasterModel.getPCODE());

        if(fPriceFeedModel.getFLAG_STATUS().contentEquals("Y"))
        {
            // The premium is keyed by the product line from the master record and the period.
            premiumPrice = new FPriceFeedRemarksDAOImpl(getContext()).read(fMasterModel.getPRLIN(), periode).getNOMINAL();
            edBasePriceIDR.setText(String.valueOf(fPriceFeedModel.getSELLPRICE1()));

            if(curRate == 0)
                edBasePriceUSD.setText("0");
            else
            {
                try {
                    DecimalFormat df = new DecimalFormat("#.####");
                    // Example with a rate of 15000: a SELLPRICE1 of 45000 gives "3".
                    edBasePriceUSD.setText(df.format(fPriceFeedModel.getSELLPRICE1() / curRate));
                    edBasePriceUSD.setText(edBasePriceUSD.getText().toString().replace(",","."));
                }
                catch (Exception e){

                }
            }

            edPremiumBasePrice.setText(String.valueOf(premiumPrice));
            edPremiumBidPrice.setText(String.valueOf(premiumPrice));

            if(onSaveData)
                onComparePrice(fPriceFeedModel);
        }
        else
        {
            new MaterialDialog.Builder(getContext())
                .cancelable(false)
                .title(getTranslation(R.string.information))
                .content(getTranslation(R.string.message_noperiodeprice))
                .positiveText(getTranslation(R.string.ok))
                .cancelable(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        edBasePriceIDR.setText("0");
                        edBasePriceUSD.setText("0");
                        edPremiumBasePrice.setText("0");
                    }
                })
                .show();
        }
    }

    /**
     * Example with a SELLPRICE1 of 45000: a bid of 44000 asks for confirmation, while 45000 or
     * more saves at once.
     */
    private void onComparePrice(final FPriceFeedModel fPriceFeedModel)
    {
        // Parsing is safe here only because validation already rejected an empty bid.
        if(Double.parseDouble(edBidPriceIDR.getText().toString()) < fPriceFeedModel.getSELLPRICE1())
        {
            // The flag is set on the order header only when the user answers Yes. No only closes
            // the dialog.

            new MaterialDialog.Builder(this)
                    .title(getTranslation(R.string.warning))
                    .content(getTranslation(R.string.message_needaprovaladmin) + "\n" + getTranslation(R.string.message_lowerthanbaseprc) + "\n" + getTranslation(R.string.message_continuetransaction))
                    .positiveText(getTranslation(R.string.yes))
                    .negativeText(getTranslation(R.string.no))
                    .cancelable(false)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            App.getfOrderHModel().setFLAG_UNDERPRICE("Y");
                            onSetData(fPriceFeedModel);
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {

                        }
                    })
                    .show();
        }
        else
        {
            // Never downgrades an existing "Y", so once any line of the order was accepted below
            // price the header stays flagged.
            if(!"Y".equals(App.getfOrderHModel().getFLAG_UNDERPRICE()))
                App.getfOrderHModel().setFLAG_UNDERPRICE("N");
            onSetData(fPriceFeedModel);
        }
    }

    /**
     * Writes the line and closes the screen. Steps: cost rows, quantity, price history, shipping
     * transaction, product insert, then the currency flags.
     */
    private void onSetData(FPriceFeedModel fPriceFeedModel)
    {
        // Zero and negative values are skipped, so components left empty create no row.
        for(FCostAdditionalModel fCostAdditionalModel : fCostAdditionalModels)
            if(fCostAdditionalModel.getCOST_VALUE() > 0)
                new FCostAdditionalDAOImpl(getContext()).insert(fCostAdditionalModel);

        // Changes the shared product object in place; insertProduct below reads it from there.
        // XQTY is derived from QTY with the product master.
        TakingOrderProdListObject takingOrderProdListObject = App.getTakingOrderProdListObject();
        takingOrderProdListObject.setQTY(Double.parseDouble(NumberTextWatcherForThousand.trimCommaOfString(edUnit1.getText().toString())));
        takingOrderProdListObject.setXQTY(QtyHelper.convertQtyToXQty5(takingOrderProdListObject.getQTY(), fMasterModel));

        // The currency saved is the spinner text, or "IDR" when nothing was chosen, which happens
        // when the selector is hidden.
        if(spinnerCurrency.getText().toString().contentEquals(""))
            curId = "IDR";
        else
            curId = spinnerCurrency.getText().toString();

        // The price history row always stores the bid in IDR, together with the rate, warehouse,
        // currency id and remark.
        TakingOrderFoodFeedHelper.createPriceHistFeed(getContext(), fPriceFeedModel, distidMa, Double.parseDouble(edBidPriceIDR.getText().toString()), curRate, whId, curId, edRemark.getText().toString());

        // An empty shipping field is written back as "0" so the parse on the next line succeeds.
        if(edShippingIDR.getText().toString().contentEquals(""))
            edShippingIDR.setText("0");

        double orderValueShTypeAdditional = Double.parseDouble(edShippingIDR.getText().toString());
        TakingOrderFoodFeedHelper.createShTypeTrx(getContext(), fShippingTypeModel, distidMa, orderValueShTypeAdditional);

        // Only this product's shipping and cost values count. The order's stored rows also hold
        // those of earlier products.
        double orderValueDCAdditional = TakingOrderFoodFeedHelper.totalCost(fCostAdditionalModels, "D");
        double orderValueCCAdditional = TakingOrderFoodFeedHelper.totalCost(fCostAdditionalModels, "C");

        // Example: a bid of 50000, shipping of 2000, "D" costs of 1000 and "C" costs of 500 give
        // 50000 + (2000 + 1000 - 500) = 52500.
        double basePrice = Double.parseDouble(edBidPriceIDR.getText().toString()) + (orderValueShTypeAdditional + orderValueDCAdditional - orderValueCCAdditional);

        // The product is inserted with no discount and the zero or false values shown, with the
        // computed base price as the last argument.
        TakingOrderHelper.insertProduct(getContext(), takingOrderProdListObject, false,
                DiscountTypeEnum.NONE,
                0,
                0,
                "", 0,
                0,
                0, false, false, false, false, basePrice);

        // Any saved currency other than IDR sets the shared dollar flag and rate; otherwise the
        // flag is cleared.
        if(!curId.contentEquals("IDR"))
        {
            App.setUsingDollar(true);
            App.setCurRate(curRate);
        }
        else
            App.setUsingDollar(false);


        // The result code is set before onClose finishes the activity.
        setResult(RESULT_OK);
        onClose();
    }

    /**
     * Rebuilds the cost rows from scratch: one inflated row per component in list order, with row
     * index equal to slot index. It runs at startup and after each currency change, resetting
     * every slot to 0 or to its auto-filled nominal.
     */
    @Override
    public void onFillLayout()
    {
        // Old rows are removed along with their watchers, so only the new views write to the
        // slots.
        linearComponent.removeAllViews();

        int index = 0;
        for(final FCostComponentModel fCostComponentModel : fCostComponentModels)
        {
            final View view = getLayoutInflater().inflate(R.layout.row_componentpricefeed, null);

            SkyTextView txtDesc             = (SkyTextView) view.findViewById(R.id.txtDesc);
            SkyTextView txtFlagDebit        = (SkyTextView) view.findViewById(R.id.txtFlagDebit);
            SkyTextView txtDollarSign       = (SkyTextView) view.findViewById(R.id.txtDollarSign);
            EditText    edCostIDR           = (EditText) view.findViewById(R.id.edCostIDR);
            EditText    edCostUSD           = (EditText) view.findViewById(R.id.edCostUSD);

            txtDesc.setText(fCostComponentModel.getNAME());
            linearComponent.addView(view);

            // Disables the derived field of the row to match the current mode.
            if(onIDR)
                edCostUSD.setEnabled(false);
            else
                edCostIDR.setEnabled(false);

            // A final copy of the index lets the row's watchers write to their own slot.
            final int finalIndex = index;

            // Refills the slot's identity and order keys on every rebuild. COST_VALUE is cleared
            // here, since the rebuilt row starts empty.
            onCreateCostAddition(finalIndex, fCostComponentModel);
            fCostAdditionalModels.get(finalIndex).setCOST_VALUE(0.0);

            if(!onAllowCurrency)
            {
                txtDollarSign.setVisibility(View.GONE);
                edCostUSD.setVisibility(View.GONE);
            }

            // Any flag other than "D" is shown as a deduction.
            if(fCostComponentModel.getFLAG_DEBIT().contentEquals("D")) //(+)
                txtFlagDebit.setText("(+) Rp.");
            else //(-)
                txtFlagDebit.setText("(-) Rp.");

            // Auto-filled rows are set before the watchers below are attached, so no watcher fires
            // here. The slot value is therefore set directly to the nominal. Example with a rate
            // of 15000: a nominal of 1500 shows "0.1" in the foreign field.
            if(fCostComponentModel.getAUTO_FILL().contentEquals("Y"))
            {
                edCostIDR.setText(String.valueOf(fCostComponentModel.getNOMINAL()));

                if(curRate == 0)
                    edCostUSD.setText("0");
                else
                {
                    try {
                        DecimalFormat df = new DecimalFormat("#.####");
                        edCostUSD.setText(df.format(fCostComponentModel.getNOMINAL() / curRate));
                        edCostUSD.setText(edCostUSD.getText().toString().replace(",","."));
                    }
                    catch (Exception e){

                    }
                }

                fCostAdditionalModels.get(index).setCOST_VALUE(fCostComponentModel.getNOMINAL());
            }
            else {
                // Manual rows bold the typed field of the current mode.
                if(onIDR)
                    edCostIDR.setTypeface(null, Typeface.BOLD);
                else
                    edCostUSD.setTypeface(null, Typeface.BOLD);
            }

            // Active only in IDR mode: it converts to the foreign field and stores the typed IDR
            // amount in the slot.
            edCostIDR.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (onIDR) {
                        onCalculateRate(edCostIDR, edCostUSD);

                        // An empty field or a lone "." stores 0.
                        if (edCostIDR.getText().toString().contentEquals("") || edCostIDR.getText().toString().contentEquals("."))
                            fCostAdditionalModels.get(finalIndex).setCOST_VALUE(0.0);
                        else
                            fCostAdditionalModels.get(finalIndex).setCOST_VALUE(Double.parseDouble(edCostIDR.getText().toString()));
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // Active only in foreign mode: it converts into the IDR field first, then stores that
            // IDR text, so slots always hold IDR amounts. Example with a rate of 15000: typing 0.5
            // writes "7500" and stores 7500.
            edCostUSD.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (!onIDR) {
                        onCalculateRate(edCostUSD, edCostIDR);

                        if (edCostIDR.getText().toString().contentEquals(""))
                            fCostAdditionalModels.get(finalIndex).setCOST_VALUE(0.0);
                        else
                            fCostAdditionalModels.get(finalIndex).setCOST_VALUE(Double.parseDouble(edCostIDR.getText().toString()));
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            index++;
        }
    }

    /**
     * Used both for leaving through the back icon and after a successful save.
     */
    @Override
    public void onClose() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
