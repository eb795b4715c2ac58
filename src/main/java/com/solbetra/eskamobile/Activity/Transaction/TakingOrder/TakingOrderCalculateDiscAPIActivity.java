/*
 * Sends the current order's lines to a remote discount service, writes each returned discount or
 * free-good result back into the order detail rows, mirrors every line into visit-report rows,
 * then shows the order totals. Shared state is the static order header, parameters and customer
 * held by App, plus the local order tables reached through the DAOs. onCreate must run setup, view
 * binding, wiring and filling in that order. The wiring step starts the first calculation when a
 * connection exists. When a calculation finishes, the callback refreshes the report rows and then
 * reloads the list and totals. The isCalculate flag keeps a second calculation from starting while
 * one is still open.
 */
package com.solbetra.eskamobile.Activity.Transaction.TakingOrder;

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
import com.solbetra.eskamobile.Enum.DiscountTypeEnum;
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
import com.solbetra.mbslibraryv2.jsonobject.DiscountJsonObject;
import com.solbetra.mbslibraryv2.jsonobject.DiscountOrderJsonObject;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.ConnectionHelper;
import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.ocarinalibrary.helper.PhoneHelper;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;

public class TakingOrderCalculateDiscAPIActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_takingordercalculatediscapi);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    private RecyclerView recyclerView;
    private SkyAppBar skyAppBar;
    /**
     * Total fields filled by onFillLayout; the txtTitle* and label views only receive translated
     * captions.
     */
    private SkyTextView txtSubtotal, txtDiscount, txtPromo, txtTax, txtSummary, txtEmpty, txtEmptyMsg, txtReCalc;
    private SkyTextView txtTotalAmount, txtGross, txtTitleDiscount, txtTitlePromo, txtTitleSalesDeal, txtTitleTax;

    private FOrderD1DAOImpl fOrderD1DAOImpl;
    private TakingOrderViewAdapter takingOrderViewAdapter;
    /**
     * The same list instance is handed to the adapter; this class only clears and appends to it,
     * never replaces it.
     */
    private ArrayList<FOrderD1Model> fOrderD1Models;
    /**
     * Holds just the last page read from the DAO (up to 30 rows) before it is appended to
     * fOrderD1Models.
     */
    private ArrayList<FOrderD1Model> fOrderD1SourceModels;
    /**
     * Set when a calculation request is built and cleared in onFinishTask; while set,
     * onRecalculateDiscount shows a warning instead of starting another run.
     */
    private boolean isCalculate;

    @Override
    public void onInstance() {
        this.fOrderD1Models = new ArrayList<>();
        this.fOrderD1SourceModels = new ArrayList<>();
        this.isCalculate = false;
        this.fOrderD1DAOImpl = new FOrderD1DAOImpl(getContext());
        this.fOrderD1DAOImpl.updateClearDiscAPI(App.getfOrderHModel().getORDERNO());
        this.fOrderD1DAOImpl.deletePromoAPI(App.getfOrderHModel().getORDERNO());
        this.takingOrderViewAdapter = new TakingOrderViewAdapter(getBaseActivity(), this.fOrderD1Models);
    }

    @Override
    public void onComponent() {
        this.recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        this.skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);
        this.txtSubtotal = (SkyTextView) findViewById(R.id.txtSubtotal);
        this.txtDiscount = (SkyTextView) findViewById(R.id.txtDiscount);
        this.txtPromo = (SkyTextView) findViewById(R.id.txtPromo);
        this.txtTax = (SkyTextView) findViewById(R.id.txtTax);
        this.txtSummary = (SkyTextView) findViewById(R.id.txtSummary);
        this.txtEmpty = (SkyTextView) findViewById(R.id.txtEmpty);
        this.txtEmptyMsg = (SkyTextView) findViewById(R.id.txtEmptyMsg);
        this.txtTotalAmount = (SkyTextView) findViewById(R.id.txtTotalAmount);
        this.txtReCalc = (SkyTextView) findViewById(R.id.txtReCalc);
        this.txtGross = (SkyTextView) findViewById(R.id.txtGross);
        this.txtTitleDiscount = (SkyTextView) findViewById(R.id.txtTitleDiscount);
        this.txtTitlePromo = (SkyTextView) findViewById(R.id.txtTitlePromo);
        this.txtTitleSalesDeal = (SkyTextView) findViewById(R.id.txtTitleSalesDeal);
        this.txtTitleTax = (SkyTextView) findViewById(R.id.txtTitleTax);
    }

    @Override
    public void onComponentController() {
        this.skyAppBar.setTitle(getTranslation(R.string.taking_order));
        this.txtEmpty.setText(getTranslation(R.string.empty_product));
        this.txtEmptyMsg.setText(getTranslation(R.string.message_emptyproduct));
        this.txtTotalAmount.setText(getTranslation(R.string.total_amount));
        this.txtReCalc.setText(getTranslation(R.string.re_calc));
        this.txtGross.setText(getTranslation(R.string.gross));
        this.txtTitleDiscount.setText(getTranslation(R.string.discount));
        this.txtTitlePromo.setText(getTranslation(R.string.promo));
        this.txtTitleSalesDeal.setText(getTranslation(R.string.sales_deal));
        this.txtTitleTax.setText(getTranslation(R.string.tax));

        this.skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });

        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        this.recyclerView.setAdapter(this.takingOrderViewAdapter);
        this.takingOrderViewAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // post queues the read on the view's message queue, so it runs after the current
                // load-more callback returns.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The current size is the offset of the next page: after a first page of
                        // 30 rows, this reads rows 30 to 59; an empty page switches further
                        // loading off.
                        int index = fOrderD1Models.size();
                        fOrderD1SourceModels = fOrderD1DAOImpl.readAll(App.getfOrderHModel().getORDERNO(), index, 30);
                        if (fOrderD1SourceModels.size() > 0) {
                            fOrderD1Models.addAll(fOrderD1SourceModels);
                            takingOrderViewAdapter.notifyDataChanged();
                        } else {
                            takingOrderViewAdapter.setMoreDataAvailable(false);
                        }
                    }
                });
            }
        });
        // Without a connection only an information dialog appears, its OK button does nothing,
        // isCalculate stays false, and the screen keeps showing the stored amounts, so a later
        // recalculation is still accepted.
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
                    })
                    .show();
        }
    }

    @Override
    public void onFillLayout() {
        this.takingOrderViewAdapter.setMoreDataAvailable(true);
        // Clearing first makes the offset below zero, so the first page is reloaded from scratch
        // rather than appended after stale rows.
        this.fOrderD1Models.clear();
        this.fOrderD1SourceModels = this.fOrderD1DAOImpl.readAll(App.getfOrderHModel().getORDERNO(), this.fOrderD1Models.size(), 30);
        this.fOrderD1Models.addAll(this.fOrderD1SourceModels);
        this.takingOrderViewAdapter.notifyDataChanged();

        // Totals are read over the whole order, not just the rows paged into the list.
        double readBrutAmount = this.fOrderD1DAOImpl.readBrutAmount(App.getfOrderHModel().getORDERNO());
        double readDiscount = this.fOrderD1DAOImpl.readDiscount(App.getfOrderHModel().getORDERNO());
        double readPromo = this.fOrderD1DAOImpl.readPromo(App.getfOrderHModel().getORDERNO());
        double readTax = this.fOrderD1DAOImpl.readTax(App.getfOrderHModel().getORDERNO());

        // Add the used discount/freight amounts (net of PPN where included) to the discount
        if (App.isUsingToDiscFreight()) {
            double totalAmount = 0;
            for (DiscountFreightObject discountFreightObject : App.getDiscountFreightObjects()) {
                if (discountFreightObject.getINC_PPN().contentEquals("Y")) {
                    // Included PPN is removed before adding: a USEDAMOUNT of 110000 with PPN 10
                    // becomes 110000 / 1.1 = 100000.
                    totalAmount += (discountFreightObject.getUSEDAMOUNT() / ((discountFreightObject.getPPN() / 100.0) + 1));
                } else {
                    totalAmount += discountFreightObject.getUSEDAMOUNT();
                }
            }
            readDiscount += totalAmount;
            // The same net total added to the shown discount goes to the helper; this runs on
            // every refresh, so it is repeated after each calculation.
            TakingOrderHelper.onCalculateDiscFreightProportional(getContext(), totalAmount);
        }

        this.txtSubtotal.setText(CurrencyHelper.doubleToCurrency(readBrutAmount));
        this.txtDiscount.setText(CurrencyHelper.doubleToCurrency(readDiscount));
        this.txtPromo.setText(CurrencyHelper.doubleToCurrency(readPromo));
        this.txtTax.setText(CurrencyHelper.doubleToCurrency(readTax));
        // Net total is gross minus discount and promo plus tax: 1000000 - 50000 - 20000 + 93000 =
        // 1023000.
        this.txtSummary.setText(CurrencyHelper.doubleToCurrency((readBrutAmount - readDiscount - readPromo + readTax)));

        // The shown net total is also stored as the header's SUBTOTALR and saved right away, so
        // the header matches the screen after each refresh.
        App.getfOrderHModel().setSUBTOTALR((readBrutAmount - readDiscount - readPromo + readTax));
        new FOrderHDAOImpl(getContext()).update(App.getfOrderHModel());
    }

    /**
     * Takes a View so it can serve as a click handler; it refuses to start while an earlier run
     * has not reached onFinishTask.
     */
    public void onRecalculateDiscount(View v) {
        if (this.isCalculate) {
            new MaterialDialog.Builder(getContext())
                    .title(getTranslation(R.string.warning))
                    .content(getTranslation(R.string.message_calculatestillrunning))
                    .cancelable(false)
                    .positiveText(getTranslation(R.string.ok))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {

                        }
                    })
                    .show();
        } else {
            onCalculateDiscAPI();
        }
    }

    private void onCalculateDiscAPI() {
        // Set before anything else and cleared only in onFinishTask.
        this.isCalculate = true;
        // Set data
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
        discountJsonObject.setDMSNO(App.getfOrderHModel().getMST_CODEDISC());

        // Set temporary order array list object
        ArrayList<DiscountOrderJsonObject> discountOrderJsonObjects = new ArrayList<>();
        // Each line to be priced becomes one PCODE and QTY entry in the request's ORDER list.
        for (FOrderD1Model fOrderD1Model : this.fOrderD1DAOImpl.readAllToGetDiscAPI(App.getfOrderHModel().getORDERNO())) {
            DiscountOrderJsonObject discountOrderJsonObject = new DiscountOrderJsonObject();
            discountOrderJsonObject.setPCODE(fOrderD1Model.getPCODE());
            // The cast drops any fraction toward zero, so a quantity of 2.7 is sent as 2.
            discountOrderJsonObject.setQTY((int) fOrderD1Model.getQTY());
            discountOrderJsonObjects.add(discountOrderJsonObject);
        }
        discountJsonObject.setORDER(discountOrderJsonObjects);

        // Calculate product process
        new Discount().build(getActivity(), App.getfParamModel().getWEBADD() + "/api/v1/calculate-disc", discountJsonObject, new DiscountCallback() {
            @Override
            public void onBeforeCalculate() {
                super.onBeforeCalculate();
                // Removes the order's promo rows through a fresh DAO, so free goods returned by
                // this run are not added on top of older ones.
                new FOrderD1DAOImpl(getContext()).deletePromo(App.getfOrderHModel().getORDERNO());
            }

            @Override
            public void onFinishCalculate(String discountNo, String pCode, double discPercentage, String discType, int discQty, DiscountResultEnum discountResultEnum, com.solbetra.mbslibraryv2.enumerator.DiscountTypeEnum discountTypeEnum) {
                super.onFinishCalculate(discountNo, pCode, discPercentage, discType, discQty, discountResultEnum, discountTypeEnum);
                // Read for every result but used only by the free-good branch.
                FMasterModel fMasterModel = new FMasterDAOImpl(getContext()).read(pCode);

                // DISCOUNT applies only the percentage and FREEGOOD only the bonus product; any
                // other result value applies both for the same product.
                if (discountResultEnum == DiscountResultEnum.DISCOUNT) {
                    onResultDiscountAPI(discountNo, pCode, discPercentage);
                } else if (discountResultEnum == DiscountResultEnum.FREEGOOD) {
                    onResultProductPromoAPI(discountNo, pCode, fMasterModel, discQty);
                } else {
                    onResultDiscountAPI(discountNo, pCode, discPercentage);
                    onResultProductPromoAPI(discountNo, pCode, fMasterModel, discQty);
                }
            }

            @Override
            public void onFinishTask() {
                super.onFinishTask();
                // The flag is cleared before onSetData, so a recalculation is accepted again as
                // soon as the refresh starts.
                isCalculate = false;
                onSetData();
            }
        }).onCalculateDiscAPI();
    }

    /**
     * Rewrites the regular line of pCode with the returned discount and recomputes its amount with
     * tax included.
     */
    private void onResultDiscountAPI(String discountNo, String pCode, double discPercentage) {
        FOrderD1Model fOrderD1Model = new FOrderD1DAOImpl(getContext()).readRegularProduct(App.getfOrderHModel().getORDERNO(), pCode);

        fOrderD1Model.setMST_CODEDISC(discountNo);
        fOrderD1Model.setMST_PRODISC(discPercentage);

        // The base price comes from the DAO, not from the line's current AMOUNT, so running the
        // calculation again does not compound the discount.
        double price = new FOrderD1DAOImpl(getContext()).readAmountCalculateDiscPromo(App.getfOrderHModel().getORDERNO(), pCode);
        fOrderD1Model.setSPPN(new FMasterDAOImpl(getContext()).read(fOrderD1Model.getPCODE()).getPPN());
        // Worked example: price 100000, discPercentage 10 and SPPN 1100 give MST_RPDISC 10000, a
        // net AMOUNT of 90000, PPN 90000 * 0.11 = 9900, and a final AMOUNT of 99900.
        fOrderD1Model.setMST_RPDISC((discPercentage / 100.0) * price);
        fOrderD1Model.setAMOUNT(price - fOrderD1Model.getMST_RPDISC());
        // SPPN is divided by 10000, not 100, to get the tax factor.
        fOrderD1Model.setPPN((fOrderD1Model.getAMOUNT() * (fOrderD1Model.getSPPN() / 10000.0)));
        fOrderD1Model.setAMOUNT(fOrderD1Model.getAMOUNT() + fOrderD1Model.getPPN());

        new FOrderD1DAOImpl(getContext()).update(fOrderD1Model);
    }

    /**
     * Adds a bonus line for the product named in the result, with the quantity returned by the
     * service.
     */
    private void onResultProductPromoAPI(String discountNo, String pCode, FMasterModel fMasterModel, int qty) {
        // Only the regular line's SEQPCODE is used, passed to the helper with the discount number
        // so the new line is tied to that line.
        FOrderD1Model fOrderD1Model = this.fOrderD1DAOImpl.readRegularProduct(App.getfOrderHModel().getORDERNO(), pCode);

        TakingOrderProdListObject takingOrderProdListObject = new TakingOrderProdListObject();
        takingOrderProdListObject.setPCODE(fMasterModel.getPCODE());
        takingOrderProdListObject.setPCODENAME(fMasterModel.getPCODENAME());
        takingOrderProdListObject.setQTY(qty);
        // XQTY is derived from the plain quantity through the product master's data.
        takingOrderProdListObject.setXQTY(QtyHelper.convertQtyToXQty5(qty, fMasterModel));
        takingOrderProdListObject.setFLAGNEW("N");
        takingOrderProdListObject.setFLAGMSS("N");
        takingOrderProdListObject.setFLAGMSL("N");
        TakingOrderHelper.insertProduct(getContext(), takingOrderProdListObject, false, DiscountTypeEnum.NONE, 0, 0, discountNo, 0, 0, fOrderD1Model.getSEQPCODE(), true, false, false, false, 0);
    }

    /**
     * Copies every order line into the visit report, matching existing report rows by order number
     * and product code so a repeat calculation updates them rather than adding duplicates.
     */
    private void onSetData() {
        FCustcardModel fCustcardModel = new FCustcardDAOImpl(getContext()).read(App.getfOrderHModel().getORDERNO());

        // Insert or Update Trans Visit
        ArrayList<FOrderD1Model> fOrderD1Models = this.fOrderD1DAOImpl.readAll(App.getfOrderHModel().getORDERNO());
        for (FOrderD1Model fOrderD1Model : fOrderD1Models) {
            RptVisitAnDModel rptVisitAnDModel = new RptVisitAnDModel();
            // The next ID is re-read for every line, so rows inserted in one pass get increasing
            // IDs; an update also gets a freshly computed ID.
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
            rptVisitAnDModel.setPCODE(fOrderD1Model.getPCODE());
            rptVisitAnDModel.setPCODENAME(new FMasterDAOImpl(getContext()).read(fOrderD1Model.getPCODE()).getPCODENAME());
            // The quantity is truncated to an int, as in the request.
            rptVisitAnDModel.setQTY((int) fOrderD1Model.getQTY());
            rptVisitAnDModel.setAMOUNT(fOrderD1Model.getAMOUNT());
            rptVisitAnDModel.setF_BONUS(fOrderD1Model.getFLAG_PROMO());
            rptVisitAnDModel.setTRX_TYPE("O");
            rptVisitAnDModel.setFLAG_KIRIM("B");
            rptVisitAnDModel.setCBY(DateTimeHelper.getDateTimeNow());
            rptVisitAnDModel.setMBY(DateTimeHelper.getDateTimeNow());

            // A product that appears on both a regular and a bonus line shares one DOCNO and PCODE
            // key, so the later line in the loop updates the row the earlier one wrote.
            if (new RptVisitAnDDAOImpl(getContext()).isExist(rptVisitAnDModel.getDOCNO(), rptVisitAnDModel.getPCODE())) {
                new RptVisitAnDDAOImpl(getContext()).update(rptVisitAnDModel);
            } else {
                new RptVisitAnDDAOImpl(getContext()).insert(rptVisitAnDModel);
            }
        }

        // Refreshes the list and totals so they show the amounts just written.
        onFillLayout();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.getfOrderHModel().setCOMPLETE("Y");
        new FOrderHDAOImpl(getContext()).update(App.getfOrderHModel());
    }

    @Override
    public void onClose() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_CAMERA:
                return true;
            case KeyEvent.KEYCODE_CALL:
                return true;
            case KeyEvent.KEYCODE_BACK:
                return true;
            case KeyEvent.KEYCODE_HOME:
                return true;
            default:
                return false;
        }
    }
}
