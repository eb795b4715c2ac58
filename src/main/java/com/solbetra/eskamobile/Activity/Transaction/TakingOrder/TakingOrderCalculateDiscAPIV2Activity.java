package com.solbetra.eskamobile.Activity.Transaction.TakingOrder;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.TakingOrderViewAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FCustcardDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnDDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Helper.ApplicationHelper;
import com.solbetra.eskamobile.Helper.QtyHelper;
import com.solbetra.eskamobile.Helper.TakingOrderHelper;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FCustcardModel;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.FOrderD1Model;
import com.solbetra.eskamobile.Model.RptVisitAnDModel;
import com.solbetra.eskamobile.Object.DiscountFreightObject;
import com.solbetra.eskamobile.Object.TakingOrderProdListObject;
import com.solbetra.eskamobile.R;
import com.solbetra.mbslibraryv2.callback.DiscountCallback;
import com.solbetra.mbslibraryv2.discount.Discount;
import com.solbetra.mbslibraryv2.enumerator.DiscountResultEnum;
import com.solbetra.mbslibraryv2.enumerator.DiscountTypeEnum;
import com.solbetra.mbslibraryv2.jsonobject.DiscountHeaderDataDiskonListResponseJsonObject;
import com.solbetra.mbslibraryv2.jsonobject.DiscountJsonObject;
import com.solbetra.mbslibraryv2.jsonobject.DiscountOrderJsonObject;
import com.google.gson.Gson;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.ConnectionHelper;
import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.ocarinalibrary.helper.PhoneHelper;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;

public class TakingOrderCalculateDiscAPIV2Activity extends BaseActivity {

    private RecyclerView recyclerView;
    private SkyAppBar skyAppBar;
    private SkyTextView txtSubtotal;
    private SkyTextView txtDiscount;
    private SkyTextView txtPromo;
    private SkyTextView txtTax;
    private SkyTextView txtSummary;
    private SkyTextView txtEmpty;
    private SkyTextView txtEmptyMsg;
    private SkyTextView txtTotalAmount;
    private SkyTextView txtReCalc;
    private SkyTextView txtGross;
    private SkyTextView txtTitleDiscount;
    private SkyTextView txtTitlePromo;
    private SkyTextView txtTitleSalesDeal;
    private SkyTextView txtTitleTax;

    private TakingOrderViewAdapter takingOrderViewAdapter;
    /**
     * Rows the adapter currently shows. Load-more grows it by pages of 30, and onFillLayout clears
     * it and reloads the first page.
     */
    private ArrayList<FOrderD1Model> fOrderD1Models;
    /**
     * Holds only the last page read from the DAO. It is reassigned on every read and serves as a
     * buffer before addAll copies it into fOrderD1Models.
     */
    private ArrayList<FOrderD1Model> fOrderD1SourceModels;
    private FOrderD1DAOImpl fOrderD1DAOImpl;

    /**
     * True from the start of onCalculateDiscAPI until the library calls onFinishTask, which is the
     * only place that clears it. While it is set, onRecalculateDiscount shows a warning instead of
     * starting another request.
     */
    private boolean isCalculate;
    /**
     * Set true only around each onResultProductPromoAPI call made from the picker result, and
     * passed on to TakingOrderHelper.insertProduct. Every other free-good insert passes false.
     */
    private boolean isFlagBonusExp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_takingordercalculatediscapiv2);
        // The order matters. onInstance creates the list and adapter that onComponentController
        // attaches, and onComponentController may start the asynchronous calculation before
        // onFillLayout draws the first page.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        fOrderD1Models = new ArrayList<>();
        fOrderD1SourceModels = new ArrayList<>();
        isCalculate = false;
        isFlagBonusExp = false;

        fOrderD1DAOImpl = new FOrderD1DAOImpl(getContext());
        // Both calls act on the current order number from App and run before any rows are read or
        // the discount service is called.
        fOrderD1DAOImpl.updateClearDiscAPI(App.getfOrderHModel().getORDERNO());
        fOrderD1DAOImpl.deletePromoAPI(App.getfOrderHModel().getORDERNO());

        // The adapter gets the same list instance that load-more and onFillLayout change, so those
        // changes show after notifyDataChanged. Assigning a new list to fOrderD1Models would
        // detach the adapter from it.
        takingOrderViewAdapter = new TakingOrderViewAdapter(getBaseActivity(), fOrderD1Models);
    }

    @Override
    public void onComponent() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);
        txtSubtotal = (SkyTextView) findViewById(R.id.txtSubtotal);
        txtDiscount = (SkyTextView) findViewById(R.id.txtDiscount);
        txtPromo = (SkyTextView) findViewById(R.id.txtPromo);
        txtTax = (SkyTextView) findViewById(R.id.txtTax);
        txtSummary = (SkyTextView) findViewById(R.id.txtSummary);
        txtEmpty = (SkyTextView) findViewById(R.id.txtEmpty);
        txtEmptyMsg = (SkyTextView) findViewById(R.id.txtEmptyMsg);
        txtTotalAmount = (SkyTextView) findViewById(R.id.txtTotalAmount);
        txtReCalc = (SkyTextView) findViewById(R.id.txtReCalc);
        txtGross = (SkyTextView) findViewById(R.id.txtGross);
        txtTitleDiscount = (SkyTextView) findViewById(R.id.txtTitleDiscount);
        txtTitlePromo = (SkyTextView) findViewById(R.id.txtTitlePromo);
        txtTitleSalesDeal = (SkyTextView) findViewById(R.id.txtTitleSalesDeal);
        txtTitleTax = (SkyTextView) findViewById(R.id.txtTitleTax);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.taking_order));
        txtEmpty.setText(getTranslation(R.string.empty_product));
        txtEmptyMsg.setText(getTranslation(R.string.message_emptyproduct));
        txtTotalAmount.setText(getTranslation(R.string.total_amount));
        txtReCalc.setText(getTranslation(R.string.re_calc));
        txtGross.setText(getTranslation(R.string.gross));
        txtTitleDiscount.setText(getTranslation(R.string.discount));
        txtTitlePromo.setText(getTranslation(R.string.promo));
        txtTitleSalesDeal.setText(getTranslation(R.string.sales_deal));
        txtTitleTax.setText(getTranslation(R.string.tax));

        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClose();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        recyclerView.setAdapter(takingOrderViewAdapter);
        takingOrderViewAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                // Posting defers the list change until after the current scroll or layout pass,
                // because RecyclerView does not allow adapter updates during one.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        int currentSize = fOrderD1Models.size();
                        // The offset is the number of rows already loaded. With 30 rows shown, the
                        // next read asks for 30 rows starting at 30.
                        fOrderD1SourceModels = fOrderD1DAOImpl.readAll(App.getfOrderHModel().getORDERNO(), currentSize, 30);
                        if (fOrderD1SourceModels.size() > 0) {
                            fOrderD1Models.addAll(fOrderD1SourceModels);
                            takingOrderViewAdapter.notifyDataChanged();
                        } else {
                            // An empty page ends paging. The adapter stops asking for more until
                            // onFillLayout turns paging back on.
                            takingOrderViewAdapter.setMoreDataAvailable(false);
                        }
                    }
                });
            }
        });

        // The calculation starts only when a connection exists. Offline, the dialog's OK does
        // nothing, and the screen shows the lines as they are after the onInstance DAO calls.
        if (ConnectionHelper.isConnected(getContext())) {
            onCalculateDiscAPI();
        } else {
            new MaterialDialog.Builder(getContext())
                    .title(getTranslation(R.string.information))
                    .content(getTranslation(R.string.message_internet_notfound))
                    .cancelable(false)
                    .positiveText(getTranslation(R.string.ok))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {

                        }
                    }).show();
        }
    }

    @Override
    public void onFillLayout() {
        // Paging is reset, and the list is cleared before reading, so the offset passed is 0 and
        // the first 30 rows load again.
        takingOrderViewAdapter.setMoreDataAvailable(true);
        fOrderD1Models.clear();
        fOrderD1SourceModels = fOrderD1DAOImpl.readAll(App.getfOrderHModel().getORDERNO(), fOrderD1Models.size(), 30);
        fOrderD1Models.addAll(fOrderD1SourceModels);
        takingOrderViewAdapter.notifyDataChanged();

        // These totals are read from the DAO for the whole order, not summed from the rows loaded
        // so far.
        double gross = fOrderD1DAOImpl.readBrutAmount(App.getfOrderHModel().getORDERNO());
        double discount = fOrderD1DAOImpl.readDiscount(App.getfOrderHModel().getORDERNO());
        double promo = fOrderD1DAOImpl.readPromo(App.getfOrderHModel().getORDERNO());
        double tax = fOrderD1DAOImpl.readTax(App.getfOrderHModel().getORDERNO());

        // Freight discounts count towards the discount, net of tax where tax is included
        if (App.isUsingToDiscFreight()) {
            double feeFreight = 0;
            for (DiscountFreightObject discountFreightObject : App.getDiscountFreightObjects()) {
                if (discountFreightObject.getINC_PPN().contentEquals("Y")) {
                    // Example: USEDAMOUNT 11,000 with PPN 10 and INC_PPN "Y" gives 11,000 / 1.1 =
                    // 10,000 added to the discount. With any other INC_PPN, the full 11,000 is
                    // added.
                    feeFreight += discountFreightObject.getUSEDAMOUNT() / (1 + (discountFreightObject.getPPN() / 100.0));
                } else {
                    feeFreight += discountFreightObject.getUSEDAMOUNT();
                }
            }
            discount += feeFreight;
            // The helper receives the same net freight sum that was added to the discount.
            TakingOrderHelper.onCalculateDiscFreightProportional(getContext(), feeFreight);
        }

        txtSubtotal.setText(CurrencyHelper.doubleToCurrency(gross));
        txtDiscount.setText(CurrencyHelper.doubleToCurrency(discount));
        txtPromo.setText(CurrencyHelper.doubleToCurrency(promo));
        txtTax.setText(CurrencyHelper.doubleToCurrency(tax));
        // The net total is gross - discount - promo + tax. For example, 100,000 - 10,000 - 5,000 +
        // 9,500 = 94,500.
        txtSummary.setText(CurrencyHelper.doubleToCurrency((gross - discount - promo) + tax));

        // The same figure is stored as SUBTOTALR, and the header is saved on every fill, including
        // each reload after a calculation.
        App.getfOrderHModel().setSUBTOTALR((gross - discount - promo) + tax);
        new FOrderHDAOImpl(getContext()).update(App.getfOrderHModel());
    }

    /**
     * Public and taking a View so it can be bound as a click handler. Unlike the first calculation
     * in onComponentController, it does not check connectivity before calling onCalculateDiscAPI.
     */
    public void onRecalculateDiscount(View view) {
        if (isCalculate) {
            new MaterialDialog.Builder(getContext())
                    .title(getTranslation(R.string.warning))
                    .content(getTranslation(R.string.message_calculatestillrunning))
                    .cancelable(false)
                    .positiveText(getTranslation(R.string.ok))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {

                        }
                    }).show();
        } else {
            onCalculateDiscAPI();
        }
    }

    private void onCalculateDiscAPI() {
        // Set before the request is built. Only onFinishTask sets it back to false.
        isCalculate = true;
        DiscountJsonObject discountJsonObject = new DiscountJsonObject();
        discountJsonObject.setDISTID(App.getfParamModel().getDISTID());
        discountJsonObject.setSLSNO(App.getfParamModel().getSLSNO());
        discountJsonObject.setTRANSDATE(App.getfParamModel().getTRANSDATE());
        discountJsonObject.setIMEI(PhoneHelper.getIMEI(getContext()));
        discountJsonObject.setVERSION(ApplicationHelper.getVersion(getContext()));
        discountJsonObject.setCLIENT_ID(new MobileConfigDAOImpl(getContext()).getClientId());
        discountJsonObject.setCUSTNO(App.getfCustmstModel().getCUSTNO());
        discountJsonObject.setORDERNO(App.getfOrderHModel().getORDERNO());
        discountJsonObject.setORDER_TYPE(App.getfOrderHModel().getORDER_TYPE());
        // The header's MST_CODEDISC is sent as DMSNO. Distributor, salesman and date come from the
        // param model held in App.
        discountJsonObject.setDMSNO(App.getfOrderHModel().getMST_CODEDISC());

        ArrayList<DiscountOrderJsonObject> discountOrderJsonObjectArrayList = new ArrayList<>();
        // Each line from readAllToGetDiscAPI becomes one PCODE/QTY entry. The cast truncates QTY,
        // so 2.7 is sent as 2.
        for (FOrderD1Model model : fOrderD1DAOImpl.readAllToGetDiscAPI(App.getfOrderHModel().getORDERNO())) {
            DiscountOrderJsonObject discountOrderJsonObject = new DiscountOrderJsonObject();
            discountOrderJsonObject.setPCODE(model.getPCODE());
            discountOrderJsonObject.setQTY((int) model.getQTY());

            discountOrderJsonObjectArrayList.add(discountOrderJsonObject);
        }
        discountJsonObject.setORDER(discountOrderJsonObjectArrayList);

        // The endpoint is the configured WEBADD with /api/v2/calculate-disc appended. The request
        // starts only at the trailing onCalculateDiscAPI() call, and its results come back through
        // the callback methods below.
        new Discount().build(getActivity(), App.getfParamModel().getWEBADD() + "/api/v2/calculate-disc", discountJsonObject, new DiscountCallback() {
            @Override
            public void onBeforeCalculate() {
                super.onBeforeCalculate();

                // This runs before any results are handled, so deletePromo acts on the order
                // before this run inserts any free goods.
                new FOrderD1DAOImpl(getContext()).deletePromo(App.getfOrderHModel().getORDERNO());
            }

            @Override
            public void onFinishCalculate(String MSTCODEDISC, String PCODE, double PRODISC, String jsonResult, int freeQty, DiscountResultEnum discountResultEnum, DiscountTypeEnum discountTypeEnum) {
                super.onFinishCalculate(MSTCODEDISC, PCODE, PRODISC, jsonResult, freeQty, discountResultEnum, discountTypeEnum);

                if (discountTypeEnum == DiscountTypeEnum.HEADER) {
                    Gson gson = new Gson();
                    // The array is copied into a list so it can be stored in App for the picker
                    // screen.
                    DiscountHeaderDataDiskonListResponseJsonObject[] discountHeaderDataDiskonListResponseJsonObjects = gson.fromJson(jsonResult, DiscountHeaderDataDiskonListResponseJsonObject[].class);
                    ArrayList<DiscountHeaderDataDiskonListResponseJsonObject> discountHeaderMbsArrayList = new ArrayList<>();
                    for (DiscountHeaderDataDiskonListResponseJsonObject discountHeaderDataDiskonListResponseJsonObject : discountHeaderDataDiskonListResponseJsonObjects) {
                        discountHeaderMbsArrayList.add(discountHeaderDataDiskonListResponseJsonObject);
                    }
                    // More than one header entry is sent to a picker screen. On OK, every entry
                    // with QTY_BONUS above zero is inserted as a free good, and the totals are
                    // refreshed. Cancelling inserts nothing.
                    if (discountHeaderMbsArrayList.size() > 1) {
                        // The list is shared through App, not the intent. onResultOk reads it back
                        // from App rather than this local copy, so the values held there at that
                        // time are what get inserted.
                        App.setDiscountHeaderMBS(discountHeaderMbsArrayList);
                        Intent intent = new Intent(getContext(), TakingOrderBonusListActivity.class);
                        intent.putExtra("freeQty", freeQty);
                        startActivityWithTransitionForResult(intent, new OnActivityResult() {
                            @Override
                            public void onResultOk(Intent intent) {
                                for (DiscountHeaderDataDiskonListResponseJsonObject discountHeaderData : App.getDiscountHeaderMBS()) {
                                    if (discountHeaderData.getQTY_BONUS() > 0) {
                                        FMasterModel fMasterModel = new FMasterDAOImpl(getContext()).read(discountHeaderData.getCATALOG_NO());
                                        isFlagBonusExp = true;
                                        // Here the regular line is looked up by the result's
                                        // PCODE, while the free good is the catalog item. The
                                        // single-entry branch instead passes the catalog product's
                                        // own PCODE for both.
                                        onResultProductPromoAPI(MSTCODEDISC, PCODE, fMasterModel, discountHeaderData.getQTY_BONUS());
                                        isFlagBonusExp = false;
                                    }
                                }
                                // onSetData runs here as well as in onFinishTask, so rows inserted
                                // from the picker are written to the visit report and shown.
                                onSetData();
                            }

                            @Override
                            public void onResultCancel(Intent intent) {

                            }
                        });
                    } else if (discountHeaderMbsArrayList.size() == 1) {
                        // With exactly one entry, no picker is shown. Its QTY_BONUS is inserted as
                        // given, with no check for zero, unlike the picker path, which skips zero
                        // entries.
                        FMasterModel fMasterDiscnoExp = new FMasterDAOImpl(getContext()).read(discountHeaderMbsArrayList.get(0).getCATALOG_NO());
                        onResultProductPromoAPI(MSTCODEDISC, fMasterDiscnoExp.getPCODE(), fMasterDiscnoExp, discountHeaderMbsArrayList.get(0).getQTY_BONUS());
                    }
                } else {
                    // Read before branching, but only the free-good branches use it.
                    FMasterModel fMasterModel = new FMasterDAOImpl(getContext()).read(PCODE);
                    // DISCOUNT updates only the ordered line, FREEGOOD only inserts a free good,
                    // and any other result does both.
                    if (discountResultEnum == DiscountResultEnum.DISCOUNT) {
                        onResultDiscountAPI(MSTCODEDISC, PCODE, PRODISC);
                    } else {
                        if (discountResultEnum == DiscountResultEnum.FREEGOOD) {
                            onResultProductPromoAPI(MSTCODEDISC, PCODE, fMasterModel, freeQty);
                        } else {
                            onResultDiscountAPI(MSTCODEDISC, PCODE, PRODISC);
                            onResultProductPromoAPI(MSTCODEDISC, PCODE, fMasterModel, freeQty);
                        }
                    }
                }
            }

            @Override
            public void onFinishTask() {
                super.onFinishTask();

                // Clearing the flag lets onRecalculateDiscount start a new request. onSetData then
                // ends in onFillLayout, so the totals shown come from the stored results.
                isCalculate = false;
                onSetData();
            }
        }).onCalculateDiscAPI();
    }

    private void onResultDiscountAPI(String MST_CODEDISC, String MST_PROCODE, double MST_PRODISC) {
        // readRegularProduct returns the order line for this product code, and the discount is
        // written onto that line.
        FOrderD1Model fOrderD1Model = new FOrderD1DAOImpl(getContext()).readRegularProduct(App.getfOrderHModel().getORDERNO(), MST_PROCODE);
        fOrderD1Model.setMST_CODEDISC(MST_CODEDISC);
        fOrderD1Model.setMST_PRODISC(MST_PRODISC);

        double AMOUNT = new FOrderD1DAOImpl(getContext()).readAmountCalculateDiscPromo(App.getfOrderHModel().getORDERNO(), MST_PROCODE);
        fOrderD1Model.setSPPN(new FMasterDAOImpl(getContext()).read(fOrderD1Model.getPCODE()).getPPN());
        // MST_PRODISC is a percentage of the line amount. For example, 10 on an AMOUNT of 200,000
        // gives an RPDISC of 20,000 and a net of 180,000.
        fOrderD1Model.setMST_RPDISC((MST_PRODISC / 100.0) * AMOUNT);
        fOrderD1Model.setAMOUNT(AMOUNT - fOrderD1Model.getMST_RPDISC());
        // SPPN is divided by 10,000, so a stored 1,100 adds 180,000 × 0.11 = 19,800, and the final
        // AMOUNT becomes 199,800.
        fOrderD1Model.setPPN(fOrderD1Model.getAMOUNT() * (fOrderD1Model.getSPPN() / 10000.0));
        fOrderD1Model.setAMOUNT(fOrderD1Model.getAMOUNT() + fOrderD1Model.getPPN());

        // Discount, tax and net amount are written back onto the same line, where onFillLayout's
        // DAO totals later read them.
        new FOrderD1DAOImpl(getContext()).update(fOrderD1Model);
    }

    private void onResultProductPromoAPI(String MST_CODEDISC, String MST_PRODISC, FMasterModel fMasterDiscnoExp, int MST_PROQTY) {
        // Despite its name, MST_PRODISC here is a product code. It finds the regular line whose
        // SEQPCODE is passed to the insert as the line the free good belongs to.
        FOrderD1Model fOrderD1Model = fOrderD1DAOImpl.readRegularProduct(App.getfOrderHModel().getORDERNO(), MST_PRODISC);

        TakingOrderProdListObject takingOrderProdListObject = new TakingOrderProdListObject();
        takingOrderProdListObject.setPCODE(fMasterDiscnoExp.getPCODE());
        takingOrderProdListObject.setPCODENAME(fMasterDiscnoExp.getPCODENAME());
        takingOrderProdListObject.setQTY(MST_PROQTY);
        // XQTY is derived from the base quantity using the free product's master record.
        takingOrderProdListObject.setXQTY(QtyHelper.convertQtyToXQty5(MST_PROQTY, fMasterDiscnoExp));
        takingOrderProdListObject.setFLAGNEW("N");
        takingOrderProdListObject.setFLAGMSS("N");
        takingOrderProdListObject.setFLAGMSL("N");

        // Between calls, only MST_CODEDISC, the linked line's SEQPCODE and isFlagBonusExp change;
        // the other positional arguments are fixed.
        TakingOrderHelper.insertProduct(getContext(), takingOrderProdListObject, false, com.solbetra.eskamobile.Enum.DiscountTypeEnum.NONE, 0, 0, MST_CODEDISC, 0, 0, fOrderD1Model.getSEQPCODE(), true, false, isFlagBonusExp, false, 0);
    }

    /**
     * Copies every line of the order into the visit report, keyed by order number and product
     * code. An existing pair is updated and a new pair is inserted.
     */
    private void onSetData() {
        FCustcardModel fCustcardModel = new FCustcardDAOImpl(getContext()).read(App.getfOrderHModel().getORDERNO());
        ArrayList<FOrderD1Model> fOrderD1DAOImpls = fOrderD1DAOImpl.readAll(App.getfOrderHModel().getORDERNO());
        for (FOrderD1Model models : fOrderD1DAOImpls) {
            RptVisitAnDModel rptVisitAnDModel = new RptVisitAnDModel();
            // The ID is the last sequence plus one, read again for each line, so inserts in one
            // pass get increasing IDs. The new ID is also set on rows that go to update.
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
            rptVisitAnDModel.setPCODE(models.getPCODE());
            // The product name is read from the master record, one lookup per line.
            rptVisitAnDModel.setPCODENAME(new FMasterDAOImpl(getContext()).read(models.getPCODE()).getPCODENAME());
            // The quantity is truncated to an int, as in the request.
            rptVisitAnDModel.setQTY((int) models.getQTY());
            rptVisitAnDModel.setAMOUNT(models.getAMOUNT());
            rptVisitAnDModel.setF_BONUS(models.getFLAG_PROMO());
            rptVisitAnDModel.setTRX_TYPE("O");
            rptVisitAnDModel.setFLAG_KIRIM("B");
            rptVisitAnDModel.setCBY(DateTimeHelper.getDateTimeNow());
            rptVisitAnDModel.setMBY(DateTimeHelper.getDateTimeNow());

            if (new RptVisitAnDDAOImpl(getContext()).isExist(rptVisitAnDModel.getDOCNO(), rptVisitAnDModel.getPCODE())) {
                new RptVisitAnDDAOImpl(getContext()).update(rptVisitAnDModel);
            } else {
                new RptVisitAnDDAOImpl(getContext()).insert(rptVisitAnDModel);
            }
        }

        // Ends by reloading the screen, which also recomputes and saves the header subtotal.
        onFillLayout();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The header is marked complete and saved whenever the activity is destroyed, whether
        // through onClose or otherwise.
        App.getfOrderHModel().setCOMPLETE("Y");
        new FOrderHDAOImpl(getContext()).update(App.getfOrderHModel());
    }

    @Override
    public void onClose() {
        // With the back key consumed in onKeyDown, the app bar's left icon calling this method is
        // the screen's own way out. The slide animation is applied right after finish.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    // Swallow camera, call, back and home keys on this screen
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_CAMERA) return true;
        if (keyCode == KeyEvent.KEYCODE_CALL) return true;
        if (keyCode == KeyEvent.KEYCODE_BACK) return true;
        if (keyCode == KeyEvent.KEYCODE_HOME) return true;
        // Every other key returns false without calling super.
        return false;
    }

}
