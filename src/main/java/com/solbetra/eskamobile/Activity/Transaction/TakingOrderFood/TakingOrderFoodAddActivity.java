/*
 * Builds the screen for adding one food product line to the order currently being taken, then
 * writes that line once the user confirms it. onCreate first loads the data (onInstance), then
 * binds the views (onComponent), then fills them and attaches listeners (onComponentController);
 * the last step depends on the data loaded first. Saving goes through a chain of steps:
 * onSaveValidation, then a live price refresh in onGetPriceFood, then onGetPriceDialog, then
 * onComparePrice and any approval dialog, and finally onSetData, which writes the rows. The
 * product and the order header live on the shared App object, and this screen reads and changes
 * them.
 */
package com.solbetra.eskamobile.Activity.Transaction.TakingOrderFood;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.rensatia.core.system.library.gson.Gson;
import com.solbetra.eskamobile.Activity.Transaction.SalesDeal.SDealDetailActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FCostAdditionalDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCostComponentDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPriceFoodHistoriDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FShippingTypeMapBranchDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Enum.DiscountTypeEnum;
import com.solbetra.eskamobile.Helper.NumberTextWatcherForThousand;
import com.solbetra.eskamobile.Helper.QtyHelper;
import com.solbetra.eskamobile.Helper.TakingOrderFoodFeedHelper;
import com.solbetra.eskamobile.Helper.TakingOrderHelper;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Model.FCostAdditionalModel;
import com.solbetra.eskamobile.Model.FCostComponentModel;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.FPriceFoodModel;
import com.solbetra.eskamobile.Model.FShippingTypeMapBranchModel;
import com.solbetra.eskamobile.Model.FShippingTypeModel;
import com.solbetra.eskamobile.Object.TakingOrderFoodObject;
import com.solbetra.eskamobile.Object.TakingOrderProdListObject;
import com.solbetra.eskamobile.R;
import com.solbetra.eskamobile.Service.GetPriceFoodService;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.ConnectionHelper;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyButton;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

public class TakingOrderFoodAddActivity extends BaseActivity {
    private SkyAppBar skyAppBar;
    private SkyTextView txtTitlePcodeName, txtPcodeName, txtTitleTransdate, txtTransdate,
            txtTitleWarehouse, txtWarehouse, txtTitleDistributor, txtDistributor, txtQty, txtUnit1,
            txtTitleBasePrice, txtTitleBidPrice, txtTitleComponentPrice, txtTitleDisc, txtTitleShippingType, txtTitleRemark;
    private LinearLayout linearWhProduct, linearUnit1, linearComponentPrice, linearComponent
            , linearSalesDeal;
    private ImageView imgHelpUnit1, imgMinusUnit1, imgAddUnit1;
    private EditText edUnit1, edBasePrice, edBidPrice, edShippingTypeDesc, edShippingTypeValue
            , edRemark;
    private SkyButton btnSave, btnSalesDealDetail;

    private FMasterModel fMasterModel;
    private FPriceFoodModel fPriceFoodModel;
    private FShippingTypeModel fShippingTypeModel;
    private TakingOrderFoodObject takingOrderFoodObject;
    /**
     * One entry per cost component. fCostAdditionalModels is built with the same length and order,
     * so index i in one list matches index i in the other, and each row's listener writes by that
     * index.
     */
    private ArrayList<FCostComponentModel> fCostComponentModels;
    private ArrayList<FCostAdditionalModel> fCostAdditionalModels;

    /**
     * Copied from the launching intent's extras. The warehouse and distributor values also select
     * the price-history row, so every FPriceFoodHistoriDAOImpl read in this class depends on them.
     */
    private String whId, whName, distidMa, distidMaName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_takingorderfoodadd);

        // onInstance must run before onComponentController, which reads fPriceFoodModel,
        // fCostComponentModels and distidMa to fill the fields and build the component rows.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        whId = getIntent().getStringExtra("whId");
        whName = getIntent().getStringExtra("whName");
        distidMa = getIntent().getStringExtra("distidMa");
        distidMaName = getIntent().getStringExtra("distidMaName");
        // The product comes from the shared App product-list object, not from the intent. Its
        // PCODE keys the master read, and the master record's PCODE is used from here on.
        fMasterModel = new FMasterDAOImpl(getContext()).read(App.getTakingOrderProdListObject().getPCODE());

        // Carries the warehouse, distributor and product to GetPriceFoodService each time a price
        // refresh runs.
        takingOrderFoodObject = new TakingOrderFoodObject();
        takingOrderFoodObject.setWHID(whId);
        takingOrderFoodObject.setDISTID_MA(distidMa);
        takingOrderFoodObject.setPCODE(fMasterModel.getPCODE());

        // Price row as stored before any refresh. Its SELLPRICE1 fills the base-price field, and
        // onGetPriceFood replaces this model with the refreshed row after the service finishes.
        fPriceFoodModel = new FPriceFoodHistoriDAOImpl(getContext()).read(distidMa, whId, fMasterModel.getPCODE());
        fCostComponentModels = new FCostComponentDAOImpl(getContext()).readAll();
        fCostAdditionalModels = new ArrayList<>();

        // Stays empty until the user picks a type in the picker opened from edShippingTypeDesc.
        fShippingTypeModel = new FShippingTypeModel();

        // Creates one blank cost model per component, so the index-based writes in
        // onCreateCostAddition and the row listeners always find a slot. For example, three
        // components give slots 0, 1 and 2.
        for (FCostComponentModel fCostComponentModel : fCostComponentModels)
            fCostAdditionalModels.add(new FCostAdditionalModel());
    }

    @Override
    public void onComponent() {
        skyAppBar = findViewById(R.id.skyAppBar);
        txtTitlePcodeName = findViewById(R.id.txtTitlePcodeName);
        txtPcodeName = findViewById(R.id.txtPcodeName);
        txtTitleTransdate = findViewById(R.id.txtTitleTransdate);
        txtTransdate = findViewById(R.id.txtTransdate);
        txtTitleWarehouse = findViewById(R.id.txtTitleWarehouse);
        txtWarehouse = findViewById(R.id.txtWarehouse);
        txtTitleDistributor = findViewById(R.id.txtTitleDistributor);
        txtDistributor = findViewById(R.id.txtDistributor);
        txtQty = findViewById(R.id.txtQty);
        txtUnit1 = findViewById(R.id.txtUnit1);
        txtTitleBasePrice = findViewById(R.id.txtTitleBasePrice);
        txtTitleBidPrice = findViewById(R.id.txtTitleBidPrice);
        txtTitleComponentPrice = findViewById(R.id.txtTitleComponentPrice);
        linearWhProduct = findViewById(R.id.linearWhProduct);
        linearUnit1 = findViewById(R.id.linearUnit1);
        linearComponentPrice = findViewById(R.id.linearComponentPrice);
        linearComponent = findViewById(R.id.linearComponent);
        imgHelpUnit1 = findViewById(R.id.imgHelpUnit1);
        imgMinusUnit1 = findViewById(R.id.imgMinusUnit1);
        imgAddUnit1 = findViewById(R.id.imgAddUnit1);
        edUnit1 = findViewById(R.id.edUnit1);
        edBasePrice = findViewById(R.id.edBasePrice);
        edBidPrice = findViewById(R.id.edBidPrice);
        btnSave = findViewById(R.id.btnSave);
        txtTitleShippingType = findViewById(R.id.txtTitleShippingType);
        edShippingTypeDesc = findViewById(R.id.edShippingTypeDesc);
        edShippingTypeValue = findViewById(R.id.edShippingTypeValue);
        linearSalesDeal = findViewById(R.id.linearSalesDeal);
        txtTitleDisc = findViewById(R.id.txtTitleDisc);
        btnSalesDealDetail = findViewById(R.id.btnSalesDealDetail);
        txtTitleRemark = findViewById(R.id.txtTitleRemark);
        edRemark = findViewById(R.id.edRemark);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.takingorder_food));
        txtTitleTransdate.setText(getTranslation(R.string.transaction_date));
        txtTitleWarehouse.setText(getTranslation(R.string.warehouse));
        txtTitleDistributor.setText(getTranslation(R.string.distributor));
        txtTitlePcodeName.setText(getTranslation(R.string.product_codename));
        txtTitleBasePrice.setText(getTranslation(R.string.base_price));
        txtTitleComponentPrice.setText(getTranslation(R.string.component_price));
        txtQty.setText(getTranslation(R.string.qty));
        btnSave.setText(getTranslation(R.string.save));
        txtTitleBidPrice.setText(getTranslation(R.string.bid_price));
        txtTitleShippingType.setText(getTranslation(R.string.shipping_type));
        edShippingTypeDesc.setHint(getTranslation(R.string.select_shippingtype));
        txtTitleRemark.setText(getTranslation(R.string.remark));

        txtTransdate.setText(App.getfParamModel().getTRANSDATE());
        txtPcodeName.setText(App.getTakingOrderProdListObject().getPCODE() + " - " + App.getTakingOrderProdListObject().getPCODENAME());
        txtDistributor.setText(distidMaName);
        txtWarehouse.setText(whId + " - " + whName);
        // Shows the price as it stood before any refresh. The refresh and save dialogs overwrite
        // this field with the new SELLPRICE1.
        edBasePrice.setText(String.valueOf(fPriceFoodModel.getSELLPRICE1()));
        // The quantity is entered in the product's smallest unit, and onSetData stores it as QTY
        // in that unit.
        txtUnit1.setText(QtyHelper.getSmallestUOMName(getContext(), App.getTakingOrderProdListObject().getPCODE()));

        // A configured length of zero or less leaves the quantity field without a length cap.
        int unitMaxLength = new MobileConfigDAOImpl(getContext()).getUnitMaxLength();
        if (unitMaxLength > 0)
            edUnit1.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(new MobileConfigDAOImpl(getContext()).getUnitMaxLength())
            });

        // Action Listener
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaving through the back icon reports RESULT_CANCELED and writes nothing.
                setResult(RESULT_CANCELED);
                onClose();
            }
        });

        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refresh-only call. With isSave false, onGetPriceDialog just reports the result
                // and updates the base-price field.
                onGetPriceFood(takingOrderFoodObject, false);
            }
        });

        imgAddUnit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QtyHelper.onImgAddUnit(getContext(), edUnit1);
            }
        });
        imgMinusUnit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QtyHelper.onImgMinusUnit(edUnit1);
            }
        });
        // Adds thousand separators while the user types, which is why every later read of edUnit1
        // strips commas first.
        edUnit1.addTextChangedListener(new NumberTextWatcherForThousand(edUnit1));
        edShippingTypeDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker returns the chosen shipping type as JSON under the result extra. A
                // cancelled pick leaves the current type and both fields unchanged.
                startActivityWithTransitionForResult(new Intent(getContext(), TakingOrderSTFoodActivity.class), new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        fShippingTypeModel = new FShippingTypeModel();
                        fShippingTypeModel = new Gson().fromJson(data.getStringExtra("result"), FShippingTypeModel.class);

                        edShippingTypeDesc.setText(fShippingTypeModel.getNAME());

                        // Looks up the branch mapping for the chosen type and this distributor.
                        // When AUTO_FILL is Y, its TOTAL prefills the value field; otherwise the
                        // field keeps whatever it held.
                        FShippingTypeMapBranchModel tempModel = new FShippingTypeMapBranchDAOImpl(getContext())
                                .read(fShippingTypeModel.getID(), distidMa);

                        if (tempModel.getAUTO_FILL().contentEquals("Y"))
                            edShippingTypeValue.setText(String.valueOf(tempModel.getTOTAL()));
                    }

                    @Override
                    public void onResultCancel(Intent data) {

                    }
                });
            }
        });

        // The sales-deal section and its button appear only when the product's FLAGSDEAL is Y. The
        // detail screen receives the shared relation id list and this product's code.
        if (App.getTakingOrderProdListObject().getFLAGSDEAL().contentEquals("Y")) {
            linearSalesDeal.setVisibility(View.VISIBLE);
            btnSalesDealDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getContext(), SDealDetailActivity.class);
                    intent.putExtra("relIdList", App.getRelIdList());
                    intent.putExtra("pcode", App.getTakingOrderProdListObject().getPCODE());
                    startActivityWithTransition(intent);
                }
            });
        } else {
            linearSalesDeal.setVisibility(View.GONE);
        }

        // The running index lives in a one-element array because the enhanced for loop has no
        // index of its own. finalCounter copies it on each pass, so each row's listener writes to
        // its own slot. For example, the second component gets finalCounter 1 and updates
        // fCostAdditionalModels.get(1).
        final int[] oCounter = {0};
        for (final FCostComponentModel fCostComponentModel : fCostComponentModels) {
            final int finalCounter = oCounter[0];
            final View view = getLayoutInflater().inflate(R.layout.row_componentprice, null);

            SkyTextView txtCompPriceDesc = view.findViewById(R.id.txtCompPriceDesc);
            final SkyTextView txtFlagDebit = view.findViewById(R.id.txtFlagDebit);
            final EditText edCompPriceValue = view.findViewById(R.id.edCompPriceValue);

            txtCompPriceDesc.setText(fCostComponentModel.getNAME());

            linearComponent.addView(view);
            // Fills the slot's ids and order keys before any value is set, so the auto-filled
            // value below lands on a prepared model.
            onCreateCostAddition(finalCounter, fCostComponentModel);

            // Only D counts as a debit. Any other flag is shown as a deduction; onSetData later
            // adds D totals and subtracts C totals.
            if (fCostComponentModel.getFLAG_DEBIT().contentEquals("D"))
                txtFlagDebit.setText(": (+)");
            else
                txtFlagDebit.setText(": (-)");

            // The text is set before the watcher is attached, so the watcher does not fire for it.
            // That is why COST_VALUE is also set here directly.
            if (fCostComponentModel.getAUTO_FILL().contentEquals("Y")) {
                edCompPriceValue.setText(String.valueOf(fCostComponentModel.getNOMINAL()));
                fCostAdditionalModels.get(finalCounter).setCOST_VALUE(fCostComponentModel.getNOMINAL());
            }

            edCompPriceValue.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Empty text and the partial entries . and 0. count as zero, so a decimal in
                    // progress is not parsed half-typed. Other text is parsed as a double; for
                    // example, 1500.5 stores 1500.5.
                    String mCompPriceValue = edCompPriceValue.getText().toString();

                    if (mCompPriceValue.contentEquals("") || mCompPriceValue.contentEquals("0.") || mCompPriceValue.contentEquals("."))
                        fCostAdditionalModels.get(finalCounter).setCOST_VALUE(0);
                    else
                        fCostAdditionalModels.get(finalCounter).setCOST_VALUE(Double.parseDouble(edCompPriceValue.getText().toString()));
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            oCounter[0] = oCounter[0] + 1;
        }
    }

    @Override
    public void onFillLayout() {

    }

    /**
     * Saving starts only when validation passes. It then runs a live price refresh with isSave
     * true, and the rows are written later in the dialog chain, not here.
     */
    public void onSave(View view) {
        if (onSaveValidation())
            onGetPriceFood(takingOrderFoodObject, true);
    }

    /**
     * Copies the component's id, name and debit flag into slot pointer, along with the current
     * customer, salesman, branch, order number and distributor. COST_VALUE is left to the caller
     * and the row watcher.
     */
    public void onCreateCostAddition(int pointer, FCostComponentModel fCostComponentModel) {
        fCostAdditionalModels.get(pointer).setCOSTID(fCostComponentModel.getID());
        fCostAdditionalModels.get(pointer).setCOSTNAME(fCostComponentModel.getNAME());
        fCostAdditionalModels.get(pointer).setFLAG_DEBIT(fCostComponentModel.getFLAG_DEBIT());
        fCostAdditionalModels.get(pointer).setCUSTNO(App.getfCustmstModel().getCUSTNO());
        fCostAdditionalModels.get(pointer).setSLSNO(App.getfParamModel().getSLSNO());
        fCostAdditionalModels.get(pointer).setBID(App.getfParamModel().getDISTID());
        fCostAdditionalModels.get(pointer).setORDERNO(App.getfOrderHModel().getORDERNO());
        fCostAdditionalModels.get(pointer).setDISTID_MA(distidMa);
    }

    /**
     * Works out the net bid, sets the order header's approval flags from where that net falls
     * against the sell and branch prices, and then either writes the line at once or asks the user
     * first.
     */
    public void onComparePrice() {
        String mFlagErrorMessage = getTranslation(R.string.message_needaprovaladmin) + "\n";
        double maintenanceCost = 0.0;

        // If several CBK rows exist, the last one with a positive value is used. Zero or negative
        // values leave the deduction at 0.
        for (FCostAdditionalModel additionalModel : fCostAdditionalModels) {
            if (additionalModel.getCOSTID().equals("CBK"))
                if (additionalModel.getCOST_VALUE() > 0.0)
                    maintenanceCost = additionalModel.getCOST_VALUE();
        }

        // The bid is parsed as a double. For example, a bid of 10000 with CBK 500 gives a net
        // price of 9500.
        double totalPrice = Double.parseDouble(edBidPrice.getText().toString()) - maintenanceCost;


        // Take SELLPRICE1 10000 and BRANCH_PRICE 9000. A net of 9500 sets FLAG_CABANG. A net of
        // 8500 sets FLAG_NASIONAL. A net of 10000 or more keeps flags already set to "Y", and a
        // FLAG_NASIONAL already set stays.
        final String flagCabang = App.getfOrderHModel().getFLAG_CABANG(), flagNasional = App.getfOrderHModel().getFLAG_NASIONAL();
        if (totalPrice < fPriceFoodModel.getSELLPRICE1() && totalPrice >= fPriceFoodModel.getBRANCH_PRICE()) {
            mFlagErrorMessage += getTranslation(R.string.message_lowerthanbrcprc) + "\n";
            if (!"Y".equals(flagNasional)) {
                App.getfOrderHModel().setFLAG_CABANG("Y");
                App.getfOrderHModel().setFLAG_NASIONAL("N");
            }
        } else if (totalPrice < fPriceFoodModel.getBRANCH_PRICE()) {
            mFlagErrorMessage += getTranslation(R.string.message_lowerthanhoprc) + "\n";
            App.getfOrderHModel().setFLAG_NASIONAL("Y");
            App.getfOrderHModel().setFLAG_CABANG("N");
        } else {
            if (!"Y".equals(App.getfOrderHModel().getFLAG_CABANG()))
                App.getfOrderHModel().setFLAG_CABANG("N");
            if (!"Y".equals(App.getfOrderHModel().getFLAG_NASIONAL()))
                App.getfOrderHModel().setFLAG_NASIONAL("N");
        }

        // The flags are set on the shared order header before the user answers. Choosing "no"
        // saves nothing and puts the earlier flags back.
        if (totalPrice < fPriceFoodModel.getSELLPRICE1() || totalPrice < fPriceFoodModel.getBRANCH_PRICE()) {
            // Copied to a final local so the dialog's inner class can read it.
            final String finalContent = mFlagErrorMessage;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new MaterialDialog.Builder(TakingOrderFoodAddActivity.this)
                            .title(getTranslation(R.string.warning))
                            .content(finalContent + getTranslation(R.string.message_continuetransaction))
                            .cancelable(false)
                            .positiveText(getTranslation(R.string.yes))
                            .negativeText(getTranslation(R.string.no))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                                    // Accepting keeps the flags already set above and writes the
                                    // line.
                                    onSetData();
                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                                    App.getfOrderHModel().setFLAG_CABANG(flagCabang);
                                    App.getfOrderHModel().setFLAG_NASIONAL(flagNasional);
                                }
                            })
                            .show();
                }
            });
        } else {
            // At or above both prices, no warning is shown and the line is written straight away.
            onSetData();
        }
    }

    /**
     * Writes the order lines: the cost rows, the price history, the shipping transaction and the
     * product line.
     */
    private void onSetData() {
        // Insert Additional Cost
        for (FCostAdditionalModel fCostAdditionalModel : fCostAdditionalModels)
            if (fCostAdditionalModel.getCOST_VALUE() > 0.0)
                new FCostAdditionalDAOImpl(getContext()).insert(fCostAdditionalModel);

        // Insert Product
        TakingOrderProdListObject takingOrderProdListObject = App.getTakingOrderProdListObject();
        // Quantity is stored with separators stripped; for example, 1,250 becomes 1250.0. XQTY is
        // then derived from that quantity and the master record.
        takingOrderProdListObject.setQTY(Double.parseDouble(NumberTextWatcherForThousand.trimCommaOfString(edUnit1.getText().toString())));
        takingOrderProdListObject.setXQTY(QtyHelper.convertQtyToXQty5(takingOrderProdListObject.getQTY(), fMasterModel));

        // The price history is read again here rather than taken from fPriceFoodModel, and it is
        // passed to the helper together with the bid and the remark.
        TakingOrderFoodFeedHelper.createPriceHistFood(getContext(), new FPriceFoodHistoriDAOImpl(getContext())
                .read(distidMa, whId, fMasterModel.getPCODE()),
                Double.parseDouble(edBidPrice.getText().toString()), edRemark.getText().toString());
        // The shipping value field is read as a whole number and widened to double. Validation has
        // already rejected an empty field and a lone 0.
        double totalShTypeVal = Integer.parseInt(edShippingTypeValue.getText().toString());
        // Records the shipping transaction for the chosen type and distributor with that value.
        TakingOrderFoodFeedHelper.createShTypeTrx(getContext(), fShippingTypeModel, distidMa, totalShTypeVal);

        // Only this product's shipping and cost values count. The order's stored rows also hold
        // those of earlier products.
        double totalDebitCost = TakingOrderFoodFeedHelper.totalCost(fCostAdditionalModels, "D");
        double totalCreditCost = TakingOrderFoodFeedHelper.totalCost(fCostAdditionalModels, "C");

        // The unit price passed last is the bid plus shipping plus debit costs minus credit costs.
        // For example, a bid of 10000 with shipping 200, debit 300 and credit 100 gives 10400. The
        // arguments before it pass DiscountTypeEnum.NONE with zero amounts.
        TakingOrderHelper.insertProduct(
                getContext(),
                takingOrderProdListObject,
                false,
                DiscountTypeEnum.NONE,
                0.0d,
                0.0d,
                "",
                0.0d,
                0.0d,
                0,
                false,
                false,
                false,
                false,
                Double.parseDouble(edBidPrice.getText().toString())
                        + (totalShTypeVal + totalDebitCost - totalCreditCost));

        // RESULT_OK tells the caller a line was added. Every other exit from this screen reports
        // RESULT_CANCELED.
        setResult(RESULT_OK);
        onClose();
    }

    @Override
    public void onClose() {
        // The slide animation is applied after finish so the screen leaves sliding to the right.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Runs only with a network connection. Offline, a toast is shown and nothing else happens, so
     * neither a refresh nor a save goes ahead.
     */
    private void onGetPriceFood(final TakingOrderFoodObject takingOrderFoodObject, final boolean isSave) {
        if (!ConnectionHelper.isConnected(this)) {
            SkyToast.info(this, getTranslation(R.string.message_nointernet), Toast.LENGTH_LONG).show();
        } else {
            final ProgressDialog mProgressDialog = new ProgressDialog(getContext());

            mProgressDialog.setTitle(getTranslation(R.string.please_wait) + "...");
            mProgressDialog.setMessage(getTranslation(R.string.message_getpricedata) + "...");
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();

            // Snapshot of the stored price taken before the service runs, so the check below can
            // compare the old and new SELLPRICE1.
            final FPriceFoodModel oldPriceFoodHistoriModel = new FPriceFoodHistoriDAOImpl(getContext()).read(distidMa, whId, fMasterModel.getPCODE());
            GetPriceFoodService getPriceFoodService = new GetPriceFoodService();

            getPriceFoodService.onStart(getContext(), takingOrderFoodObject, new OnFinishListener() {
                @Override
                public void onFinish() {
                    mProgressDialog.dismiss();
                    // From here on, fPriceFoodModel holds the refreshed row, so onComparePrice and
                    // the dialogs use the new prices.
                    fPriceFoodModel = new FPriceFoodHistoriDAOImpl(getContext()).read(distidMa, whId, fMasterModel.getPCODE());

                    boolean isValid = true;
                    boolean isPriceChanged = false;
                    String content;

                    // A FLAG_STATUS other than Y marks the price as closed. That makes the result
                    // invalid whether or not the price changed.
                    if (fPriceFoodModel.getFLAG_STATUS().contentEquals("Y")) {
                        // For example, an old price of 10000 and a new price of 10500 count as a
                        // change. An equal price leads to the no-update message.
                        if (oldPriceFoodHistoriModel.getSELLPRICE1() != fPriceFoodModel.getSELLPRICE1()) {
                            content = getTranslation(R.string.message_priceupdated);
                            isValid = true;
                            isPriceChanged = true;
                        } else {
                            content = getTranslation(R.string.message_noupdatedprice);
                            isValid = true;
                            isPriceChanged = false;
                        }
                    } else {
                        content = getTranslation(R.string.message_priceclosed);
                        isValid = false;
                        isPriceChanged = false;
                    }

                    onGetPriceDialog(content, oldPriceFoodHistoriModel.getSELLPRICE1(), isPriceChanged, isSave, isValid);
                }
            });
        }
    }

    /**
     * Picks the follow-up from the flags. Invalid shows the message and closes the screen after
     * OK. A refresh only shows the message. A save either asks about a changed price or goes
     * straight to onComparePrice.
     */
    private void onGetPriceDialog(final String mContent, final int oldPrice,
                                  final boolean isPriceChanged, final boolean isSave, final boolean isValid) {

        if (isValid) {
            if (isSave) {
                if (isPriceChanged) {
                    // Dialogs are built inside runOnUiThread so they are created on the UI thread,
                    // whichever thread the service callback runs on.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            new MaterialDialog.Builder(getContext())
                                    .title(getTranslation(R.string.information))
                                    .content(getTranslation(R.string.message_newfoodprice, oldPrice, fPriceFoodModel.getSELLPRICE1()))
                                    .positiveText(getTranslation(R.string.yes))
                                    .negativeText(getTranslation(R.string.no))
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                                            onComparePrice();
                                        }
                                    })
                                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                                            // Declining the new price saves nothing. Only the
                                            // base-price field is updated to the new value.
                                            edBasePrice.setText(String.valueOf(fPriceFoodModel.getSELLPRICE1()));
                                        }
                                    })
                                    .show();
                        }
                    });
                } else {
                    onComparePrice();
                }
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new MaterialDialog.Builder(getContext())
                                .title(getTranslation(R.string.information))
                                .content(mContent)
                                .positiveText(getTranslation(R.string.ok))
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                                        // Refresh path: after OK, only the displayed base price
                                        // changes.
                                        edBasePrice.setText(String.valueOf(fPriceFoodModel.getSELLPRICE1()));
                                    }
                                })
                                .show();
                    }
                });
            }
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new MaterialDialog.Builder(getContext())
                            .title(getTranslation(R.string.information))
                            .content(mContent)
                            .positiveText(getTranslation(R.string.ok))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                                    // A closed price ends the screen without saving.
                                    setResult(RESULT_CANCELED);
                                    onClose();
                                }
                            })
                            .show();
                }
            });
        }
    }

    /**
     * Checks the fields in order (bid, quantity, shipping type, shipping value) and stops at the
     * first failure, showing one warning. Each check is an exact match on empty text or a single
     * 0, with commas stripped from the quantity first.
     */
    private boolean onSaveValidation() {
        boolean isValid = true;
        if (edBidPrice.getText().toString().contentEquals("") || edBidPrice.getText().toString().contentEquals("0")) {
            isValid = false;
            SkyToast.warning(getContext(), getTranslation(R.string.message_inputbidprice), Toast.LENGTH_SHORT).show();
        } else if (NumberTextWatcherForThousand.trimCommaOfString(edUnit1.getText().toString()).contentEquals("") || NumberTextWatcherForThousand.trimCommaOfString(edUnit1.getText().toString()).contentEquals("0")) {
            isValid = false;
            SkyToast.warning(getContext(), getTranslation(R.string.message_qty_morethan), Toast.LENGTH_SHORT).show();
        } else if (edShippingTypeDesc.getText().toString().contentEquals("")) {
            isValid = false;
            SkyToast.warning(getContext(), getTranslation(R.string.message_inputshippingtype), Toast.LENGTH_SHORT).show();
        } else if (edShippingTypeValue.getText().toString().contentEquals("") || edShippingTypeValue.getText().toString().contentEquals("0")) {
            isValid = false;
            SkyToast.warning(getContext(), getTranslation(R.string.message_inputshtypevalue), Toast.LENGTH_SHORT).show();
        }

        return isValid;
    }
}
