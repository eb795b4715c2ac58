/*
 * Shows the product list for the current order, ten rows per page, and lets the user pick a
 * product to add. Products come from FMasterDAOImpl, filtered by a ProductFilterObject that both
 * the filter sheet and the debounced search box update. onCreate runs the setup chain onInstance,
 * onComponent, onComponentController, onFillLayout in that order, because each step uses objects
 * the one before it created. Scrolling to the bottom adds a null placeholder row, and two seconds
 * later that row is swapped for the next page. The customer, order header, price parameter and
 * product status lists come from static getters on App, which this screen also writes the tapped
 * product into.
 */
package com.solbetra.eskamobile.Activity.Transaction.TakingOrder;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.Transaction.TakingOrderFood.TakingOrderFoodSelectActivity;
import com.solbetra.eskamobile.Activity.Utility.Master.Advertisement.AdvertisementActivity;
import com.solbetra.eskamobile.Activity.Utility.Report.OrderLast.OrderLastCustActivity;
import com.solbetra.eskamobile.Activity.Utility.Report.Sales.ActualSalesMTD.ActualSalesMTDCustActivity;
import com.solbetra.eskamobile.Adapter.TakingOrderProdListAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.BottomSheet.ProductFilterBottomToCanvasSheet;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.MComodityDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnSetFilterListerner;
import com.solbetra.eskamobile.Object.ProductFilterObject;
import com.solbetra.eskamobile.Object.TakingOrderProdListObject;
import com.solbetra.eskamobile.R;
import com.solbetra.eskamobile.Service.UpdateStockService;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.PhoneHelper;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;

/**
 * The screen paginates with an offset equal to the number of real rows already shown. After an
 * item returns from its edit screen, the row is refreshed either in place or by reloading the
 * whole list.
 */
public class TakingOrderProdListActivity extends BaseActivity {

    private SkyAppBar skyAppBar;
    private SkyTextView txtLoading;
    private LinearLayout linearLoading;
    private RecyclerView recyclerView;

    private FMasterDAOImpl fMasterDAOImpl;
    private MComodityDAOImpl mComodityDAOImpl;
    private ProductFilterObject productFilterObject;
    private ArrayList<String> pcodeComodity;
    /**
     * Product count from readTOPProductCount for the current order number. It is refreshed in
     * onFillLayout and passed unchanged to every later page query.
     */
    private int masterTOP;
    /**
     * Whether the current order already has detail rows. Like masterTOP, it is set in onFillLayout
     * and reused by the scroll loader.
     */
    private boolean isExistProductOrder;
    /**
     * Set while a page load is pending, so only one placeholder row and one delayed load exist at
     * a time.
     */
    private boolean isLoading;
    /**
     * The list the adapter shows. It can end with a single null entry while a page is loading.
     */
    private ArrayList<TakingOrderProdListObject> takingOrderProdListObjects;
    private ArrayList<TakingOrderProdListObject> takingOrderProdListSourceObjects;
    private TakingOrderProdListAdapter takingOrderProdListAdapter;
    /**
     * Index and product code of the last tapped row, kept so onRefreshItem can re-read that
     * product and replace the same row.
     */
    private int positionSelected;
    private String pcodeSelected;

    private BottomSheetDialog bottomSheetDialog;
    private ProductFilterBottomToCanvasSheet productFilterBottomSheet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This local shadows the field, which is not assigned until onComponent runs inside the
        // delayed block.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_takingorderprodlist);

        final LinearLayout linearLoading =findViewById(R.id.linearLoading);
        linearLoading.setVisibility(View.VISIBLE);
        findViewById(R.id.bottomSheet).setVisibility(View.INVISIBLE);

        MobileConfigDAOImpl mobileConfigDAOImpl = new MobileConfigDAOImpl(getContext());
        // When the last-order-visit option is on, that report opens on top of this screen before
        // the list is built.
        if (mobileConfigDAOImpl.isLastOrderVisit()){
            startActivityWithTransition(new Intent(getContext(), OrderLastCustActivity.class));
        }
        // Setup and the first database query run 100 ms later on the main thread, so the loading
        // view made visible above gets shown first.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                onInstance();
                onComponent();
                onComponentController();
                onFillLayout();

                linearLoading.setVisibility(View.GONE);
                findViewById(R.id.bottomSheet).setVisibility(View.VISIBLE);
            }
        }, 100);
    }

    @Override
    public void onInstance() {
        takingOrderProdListObjects = new ArrayList<>();
        takingOrderProdListSourceObjects = new ArrayList<>();

        fMasterDAOImpl = new FMasterDAOImpl(getContext());
        productFilterObject = new ProductFilterObject();

        mComodityDAOImpl = new MComodityDAOImpl(getContext());
        pcodeComodity = mComodityDAOImpl.getPcode(App.getfCustmstModel());

        // The adapter holds this same list instance, so every later add, remove or set on it must
        // be followed by a matching notify call.
        takingOrderProdListAdapter = new TakingOrderProdListAdapter(getBaseActivity(), takingOrderProdListObjects);

        isLoading = false;
    }

    @Override
    public void onComponent() {
        linearLoading = findViewById(R.id.linearLoading);
        recyclerView = findViewById(R.id.recyclerView);
        skyAppBar = findViewById(R.id.skyAppBar);
        txtLoading = findViewById(R.id.txtLoading);
    }

    @Override
    public void onComponentController() {
        linearLoading.setVisibility(View.GONE);
        skyAppBar.setTitle(getTranslation(R.string.taking_order));
        txtLoading.setText(getTranslation(R.string.loading_caps));

        // The new filter from the sheet has no keyword of its own. The current search keyword is
        // copied into it before it replaces the field, so the search text survives a filter
        // change, and the list then reloads from offset 0.
        productFilterBottomSheet = new ProductFilterBottomToCanvasSheet(getBaseActivity(), findViewById(R.id.bottomSheet),
                findViewById(R.id.viewBack), 5, true, false, true, new OnSetFilterListerner<ProductFilterObject>() {
            @Override
            public void onSetFilter(ProductFilterObject productFilterObject) {
                productFilterObject.setKeyword(TakingOrderProdListActivity.this.productFilterObject.getKeyword());
                TakingOrderProdListActivity.this.productFilterObject = productFilterObject;
                onFillLayout();
            }
        });

        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For any order type other than "TO", the caller explicitly gets RESULT_CANCELED
                // before this screen closes.
                if (!App.getToType().equals("TO")){
                    setResult(RESULT_CANCELED);
                }

                onClose();
            }
        });

        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBottomSheetDialog();
            }
        });

        skyAppBar.setSearchTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(final Editable editable) {
                // Debounce: the text is captured now and compared with the live editable 500 ms
                // later, and only text that has not changed is applied. For example, typing "a"
                // then "ab" quickly: the "a" run sees "ab" and does nothing, and the "ab" run sets
                // the keyword and reloads.
                final String search = editable.toString();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (search.contentEquals(editable.toString())){
                            productFilterObject.setKeyword(editable.toString());
                            onFillLayout();
                        }
                    }
                }, 500);
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(takingOrderProdListAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(final RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);

                final LinearLayoutManager layoutManager = (LinearLayoutManager) rv.getLayoutManager();
                if (!isLoading){
                    // Paging starts only once at least ten rows are shown, which is one full first
                    // page. A shorter list never asks for more.
                    if (takingOrderProdListObjects.size() >= 10){
                        // Fires when the last list entry is fully visible, meaning the user
                        // reached the bottom.
                        if (layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == takingOrderProdListObjects.size() - 1){
                            //BOTTOM LIST
                            takingOrderProdListObjects.add(null);
                            takingOrderProdListAdapter.notifyItemInserted(takingOrderProdListObjects.size() - 1);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // If the list was cleared or reloaded during the two-second
                                    // wait, the last entry is no longer the placeholder. The load
                                    // is then abandoned and the flag reset, so stale rows are not
                                    // appended.
                                    if (takingOrderProdListObjects.isEmpty() || takingOrderProdListObjects.get(takingOrderProdListObjects.size() - 1) != null) {
                                        isLoading = false;
                                        return;
                                    }
                                    //Remove Loading Item
                                    takingOrderProdListObjects.remove(takingOrderProdListObjects.size() - 1);
                                    // The offset is taken after the placeholder is removed, so it
                                    // counts only real rows. For example, 10 rows plus null
                                    // becomes 10, and the query asks for 10 rows starting at
                                    // offset 10.
                                    int scrollPosition = takingOrderProdListObjects.size();
                                    takingOrderProdListAdapter.notifyItemRemoved(scrollPosition);
                                    int currentSize = scrollPosition;

                                    takingOrderProdListObjects.addAll(fMasterDAOImpl.readTakingOrderProductList(productFilterObject, App.getfCustmstModel(), App.getfOrderHModel().getORDERNO(), App.getfParamModel().getGHARGA(),
                                            App.getProductStatusHelper().getNpdIdListToBreakdown(), App.getProductStatusHelper().getMslIdListToBreakdown(), App.getProductStatusHelper().getMssIdListToBreakdown(), App.getProductStatusHelper().getCpIdListToBreakdown(),
                                            App.getProductStatusHelper().getPromoKodeListToBreakdown(), App.getRelIdList(), isExistProductOrder,
                                            App.getProductTOP(), masterTOP, currentSize, 10));

                                    // Only the newly appended range is notified. If the query
                                    // returns no rows, the count is 0 and nothing is inserted.
                                    takingOrderProdListAdapter.notifyItemRangeInserted(currentSize, takingOrderProdListObjects.size() - currentSize);
                                    isLoading = false;
                                }
                            }, 2000);
                            // The flag is set right after the runnable is posted and two seconds
                            // before it runs, so further scroll events in between do not add more
                            // placeholders.
                            isLoading = true;
                        }
                    }

                }

            }
        });

        takingOrderProdListAdapter.setOnItemClickListener(new OnItemClickListener<TakingOrderProdListObject>() {
            @Override
            public void onItemClick(View v, TakingOrderProdListObject model, int position) {
                // The tapped product is put on App before either screen opens, so the next screen
                // reads its product from there.
                App.setTakingOrderProdListObject(model);
                positionSelected = position;
                pcodeSelected = App.getTakingOrderProdListObject().getPCODE();

                //Check is Food
                if (App.getToType().contentEquals("FOOD") || App.getToType().contentEquals("FEED")){
                    /* Form Taking Order Food Select */
                    startActivityForResult(new Intent(getContext(), TakingOrderFoodSelectActivity.class), new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            setResult(RESULT_OK);
                            onClose();
                        }

                        @Override
                        public void onResultCancel(Intent data) {
                        }
                    });

                }else {
                    /* Form Taking Order Product Detail */
                    startActivityWithTransitionForResult(new Intent(getContext(), TakingOrderAddActivity.class), new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            onRefreshItem();
                        }

                        @Override
                        public void onResultCancel(Intent data) {
                        }
                    });

                }
            }
        });

    }

    @Override
    public void onFillLayout() {
        // Both values depend on the order's current detail rows, so they are recomputed before
        // every full reload. The scroll loader reuses them until the next reload.
        masterTOP = new FMasterDAOImpl(getContext()).readTOPProductCount(App.getfOrderHModel().getORDERNO());
        isExistProductOrder = new FOrderD1DAOImpl(getContext()).exist(App.getfOrderHModel().getORDERNO());

        takingOrderProdListObjects.clear();

        // After clear() this is always 0, so a full reload always starts from the first page.
        int offset = takingOrderProdListObjects.size();
        takingOrderProdListObjects.addAll(fMasterDAOImpl.readTakingOrderProductList(productFilterObject, App.getfCustmstModel(), App.getfOrderHModel().getORDERNO(), App.getfParamModel().getGHARGA(),
                App.getProductStatusHelper().getNpdIdListToBreakdown(), App.getProductStatusHelper().getMslIdListToBreakdown(), App.getProductStatusHelper().getMssIdListToBreakdown(), App.getProductStatusHelper().getCpIdListToBreakdown(),
                App.getProductStatusHelper().getPromoKodeListToBreakdown(), App.getRelIdList(),
                isExistProductOrder, App.getProductTOP(), masterTOP, offset, 10));

        // The clear above is not notified by itself. Setting the same adapter again makes the
        // RecyclerView drop its current views and lay out from the new contents.
        takingOrderProdListAdapter.notifyItemRangeInserted(0, takingOrderProdListObjects.size());
        recyclerView.setAdapter(takingOrderProdListAdapter);

    }

    public void onRefreshItem() {
        // With a nonzero product TOP, a single-row update is used only when the order has more
        // than one detail row. With 0 or 1 detail rows, for example just after the first product
        // is added, the whole list reloads so masterTOP and isExistProductOrder are recomputed.
        if (App.getProductTOP() != 0 ){
            if (new FOrderD1DAOImpl(getContext()).readAll(App.getfOrderHModel().getORDERNO()).size() > 1){
                // The tapped product is re-read by its code and written back at the saved index,
                // leaving the other rows and the paging offset unchanged.
                takingOrderProdListObjects.set(positionSelected, new FMasterDAOImpl(getContext()).readTakingOrderProdList(pcodeSelected, App.getfCustmstModel(), App.getfOrderHModel().getORDERNO(), App.getfParamModel().getGHARGA(),
                        App.getProductStatusHelper().getNpdIdListToBreakdown(), App.getProductStatusHelper().getMslIdListToBreakdown(), App.getProductStatusHelper().getMssIdListToBreakdown(), App.getProductStatusHelper().getCpIdListToBreakdown(),
                        App.getProductStatusHelper().getPromoKodeListToBreakdown(), App.getRelIdList()));

                takingOrderProdListAdapter.notifyItemChanged(positionSelected);
            }else {
                onFillLayout();
            }
        }else {
            // When the product TOP is 0, the selected row is always replaced in place, whatever
            // the order's row count.
            takingOrderProdListObjects.set(positionSelected, new FMasterDAOImpl(getContext()).readTakingOrderProdList(pcodeSelected, App.getfCustmstModel(), App.getfOrderHModel().getORDERNO(), App.getfParamModel().getGHARGA(),
                    App.getProductStatusHelper().getNpdIdListToBreakdown(), App.getProductStatusHelper().getMslIdListToBreakdown(), App.getProductStatusHelper().getMssIdListToBreakdown(), App.getProductStatusHelper().getCpIdListToBreakdown(),
                    App.getProductStatusHelper().getPromoKodeListToBreakdown(), App.getRelIdList()));

            takingOrderProdListAdapter.notifyItemChanged(positionSelected);
        }
    }

    private void showBottomSheetDialog(){
        // A new sheet is built on every call. The field is reassigned below, so the click handlers
        // dismiss whichever sheet is currently shown.
        View view = getLayoutInflater().inflate(R.layout.new_sheet_takingorderprodlist, null);

        LinearLayout linearFilter = view.findViewById(R.id.linearFilter);
        LinearLayout linearAdvertisement = view.findViewById(R.id.linearAdvertisement);
        LinearLayout linearUpdateStock = view.findViewById(R.id.linearUpdateStock);
        LinearLayout linearActualMTD = view.findViewById(R.id.linearActualMTD);
        LinearLayout linearLastOrderVisit = view.findViewById(R.id.linearLastOrderVisit);
        LinearLayout linearCancel = view.findViewById(R.id.linearCancel);

        SkyTextView txtFilter = view.findViewById(R.id.txtFilter);
        SkyTextView txtAdvertisement = view.findViewById(R.id.txtAdvertisement);
        SkyTextView txtUpdateStock = view.findViewById(R.id.txtUpdateStock);
        SkyTextView txtActualMtd = view.findViewById(R.id.txtActualMtd);
        SkyTextView txtLastOrderVisit = view.findViewById(R.id.txtLastOrderVisit);
        SkyTextView txtCancel = view.findViewById(R.id.txtCancel);

        txtFilter.setText(getTranslation(R.string.filter));
        txtAdvertisement.setText(getTranslation(R.string.advertisement));
        txtUpdateStock.setText(getTranslation(R.string.update_stockwarehouse));
        txtActualMtd.setText(getTranslation(R.string.actual_mtd));
        txtLastOrderVisit.setText(getTranslation(R.string.last_ordervisit));
        txtCancel.setText(getTranslation(R.string.cancel));


        linearFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the product filter sheet created in onComponentController. Its result
                // comes back through onSetFilter.
                productFilterBottomSheet.show();
                bottomSheetDialog.dismiss();
            }
        });

        linearAdvertisement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityWithTransition(new Intent(getContext(), AdvertisementActivity.class));
                bottomSheetDialog.dismiss();
            }
        });

        linearUpdateStock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The stock update runs only while mobile data is active, and the list reloads
                // when the service reports it has finished. Without mobile data, a warning dialog
                // is shown instead.
                if (PhoneHelper.isMobileDataActive(getContext())){
                    new UpdateStockService().onStart(getContext(), new OnFinishListener() {
                        @Override
                        public void onFinish() {
                            try {
                                //RELOAD
                                onFillLayout();
                            }catch (Exception e){

                            }
                        }
                    });
                }else {
                    new MaterialDialog.Builder(getContext())
                            .title(getTranslation(R.string.warning))
                            .content(getTranslation(R.string.message_internet_notfound))
                            .positiveText(getTranslation(R.string.ok))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                }
                            })
                            .show();
                }

                // The sheet is dismissed in both branches, including right after the update is
                // started.
                bottomSheetDialog.dismiss();
            }
        });

        linearActualMTD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityWithTransition(new Intent(getContext(), ActualSalesMTDCustActivity.class));
            }
        });

        linearLastOrderVisit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityWithTransition(new Intent(getContext(), OrderLastCustActivity.class));
            }
        });

        linearCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });


        // Whether the update-stock and last-order-visit rows appear is decided by the mobile
        // configuration each time the sheet opens.
        MobileConfigDAOImpl mobileConfigDAOImpl = new MobileConfigDAOImpl(getContext());
        if (mobileConfigDAOImpl.isUpdateStockwarehouse()){
            linearUpdateStock.setVisibility(View.VISIBLE);
        }else {
            linearUpdateStock.setVisibility(View.GONE);
        }

        if (mobileConfigDAOImpl.isLastOrderVisit()){
            linearLastOrderVisit.setVisibility(View.VISIBLE);
        }else {
            linearLastOrderVisit.setVisibility(View.GONE);
        }

        bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.EskaStyle_SheetDialog);
        bottomSheetDialog.setContentView(view);
        // Adds the translucent status bar flag to the sheet's window.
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
        // Finishes, then plays a slide-out animation toward the right.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Returns true for camera, call, back and home, so the hardware back key does not close this
     * screen. The app bar's left icon, through onClose, is the way out, and every other key falls
     * through as unhandled.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_CAMERA){
            return true;
        }else if (keyCode == KeyEvent.KEYCODE_CALL){
            return true;
        }else if (keyCode == KeyEvent.KEYCODE_BACK){
            return true;
        }else if (keyCode == KeyEvent.KEYCODE_HOME){
            return true;
        }else {
            return false;
        }
    }
}
