/*
 * Shows a filterable, paged list of warehouse stock products for the current customer, and opens
 * an edit screen for a tapped product. onCreate runs onInstance, onComponent,
 * onComponentController and onFillLayout in that order, so the adapter and commodity codes exist
 * before views are wired and the first page is read. The activity owns outletStockProdListObjects
 * and every change to it is followed by an adapter notify call. The search box sets the filter
 * keyword and the bottom sheet sets the other criteria; either change reloads the list from its
 * first page.
 */
package com.solbetra.eskamobile.Activity.Transaction.WarehouseStock;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.WarehouseStockProdListAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.BottomSheet.ProductFilterBottomSheet;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MComodityDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnSetFilterListerner;
import com.solbetra.eskamobile.Object.OutletStockProdListObject;
import com.solbetra.eskamobile.Object.ProductFilterObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;

public class WarehouseStockProdListActivity extends BaseActivity {

    private FMasterDAOImpl fMasterDAOImpl;
    private MComodityDAOImpl mComodityDAOImpl;
    private WarehouseStockProdListAdapter warehouseStockProdListAdapter;
    /**
     * Current filter; the bottom sheet replaces the whole object, but the keyword typed in the
     * search box is carried over into the new one.
     */
    private ProductFilterObject productFilterObject;
    /**
     * Product codes read once at start for the current customer and passed into every list query.
     */
    private ArrayList<String> pcodeComodity;
    private ArrayList<OutletStockProdListObject> outletStockProdListObjects;
    private RecyclerView recyclerView;
    private SkyAppBar skyAppBar;
    /**
     * True from the moment a page load is scheduled until its delayed task finishes, so further
     * scroll events cannot add a second placeholder or start a second read.
     */
    private boolean isLoading;
    /**
     * Saved when a row is tapped so that onRefreshItem can re-read this product after the edit
     * screen returns OK.
     */
    private String pcodeSelected;
    /**
     * Row index of the tapped product, whose row onRefreshItem replaces in place.
     */
    private int positionSelected;

    @Override
    protected void onCreate(Bundle savedInstanceBundle){
        super.onCreate(savedInstanceBundle);
        setContentView(R.layout.new_activity_warehousestockprodlist);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance(){
        isLoading = false;
        outletStockProdListObjects = new ArrayList<>();
        fMasterDAOImpl = new FMasterDAOImpl(getContext());
        productFilterObject = new ProductFilterObject();
        mComodityDAOImpl = new MComodityDAOImpl(getContext());
        // Read here, before onFillLayout runs, because every list query needs these codes.
        pcodeComodity = mComodityDAOImpl.getPcode(App.getfCustmstModel());
        warehouseStockProdListAdapter = new WarehouseStockProdListAdapter(getBaseActivity(), outletStockProdListObjects);
    }

    @Override
    public void onComponent(){
        recyclerView = findViewById(R.id.recyclerView);
        skyAppBar = findViewById(R.id.skyAppBar);
    }

    @Override
    public void onComponentController(){
        skyAppBar.setTitle(getTranslation(R.string.warehouse_stock));

        final ProductFilterBottomSheet productFilterBottomSheet = new ProductFilterBottomSheet(getBaseActivity(), findViewById(R.id.bottomSheet), findViewById(R.id.viewBack)
                , 5, false, false, false, new OnSetFilterListerner<ProductFilterObject>() {
            @Override
            public void onSetFilter(ProductFilterObject object) {
                // The object coming from the sheet does not carry the search text, so the current
                // keyword is copied in first; without this, applying a filter would drop the typed
                // search.
                object.setKeyword(productFilterObject.getKeyword());
                productFilterObject = object;
                onFillLayout();
            }
        });

        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });

        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right app bar icon toggles the filter sheet open or closed.
                if (productFilterBottomSheet.isShow()){
                    productFilterBottomSheet.hide();
                }
                else {
                    productFilterBottomSheet.show();
                }
            }
        });

        skyAppBar.setSearchTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit of the search text reloads the list from the first page with the new
                // keyword.
                productFilterObject.setKeyword(editable.toString());
                onFillLayout();
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(warehouseStockProdListAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (!isLoading){
                    // Paging only starts once at least 10 rows are shown; for example, with 30
                    // rows loaded, reaching fully visible index 29 triggers the next load.
                    if (outletStockProdListObjects.size() >= 10){
                        if (linearLayoutManager != null &&  linearLayoutManager.findLastCompletelyVisibleItemPosition() == outletStockProdListObjects.size() -1){
                            // Placeholder item shows the loading row while the next page is read
                            outletStockProdListObjects.add(null);
                            warehouseStockProdListAdapter.notifyItemInserted(outletStockProdListObjects.size() - 1);
                            // The read is deferred by 2000 ms so that the null placeholder row can
                            // be shown first.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // If the last item is no longer the placeholder, for example
                                    // because onFillLayout cleared and reloaded the list in the
                                    // meantime, nothing is appended and only the flag is reset.
                                    if (outletStockProdListObjects.isEmpty() || outletStockProdListObjects.get(outletStockProdListObjects.size() - 1) != null) {
                                        isLoading = false;
                                        return;
                                    }
                                    // The placeholder is removed before reading, so the row count
                                    // counts only real products.
                                    outletStockProdListObjects.remove(outletStockProdListObjects.size() - 1);
                                    int lastIndex = outletStockProdListObjects.size();
                                    warehouseStockProdListAdapter.notifyItemRemoved(lastIndex);
                                    // The real row count is passed to the query together with 30,
                                    // just as onFillLayout passes 0 and 30. With 30 rows loaded,
                                    // the new rows are appended from index 30 and notified as one
                                    // inserted range.
                                    int sizeNow = outletStockProdListObjects.size();
                                    //Read DB
                                    outletStockProdListObjects.addAll(fMasterDAOImpl.readOutletStockProductList(productFilterObject, App.getfCustmstModel(),
                                            App.getProductStatusHelper().getNpdIdListToBreakdown()
                                            , App.getProductStatusHelper().getMslIdListToBreakdown()
                                            , App.getProductStatusHelper().getMssIdListToBreakdown()
                                            , App.getProductStatusHelper().getCpIdListToBreakdown()
                                            , App.getProductStatusHelper().getPromoKodeListToBreakdown(), "N", pcodeComodity, false, sizeNow, 30));
                                    warehouseStockProdListAdapter.notifyItemRangeInserted(sizeNow, outletStockProdListObjects.size() - sizeNow);
                                    isLoading = false;
                                }
                            }, 2000);
                            // The flag is set right after posting; this still happens before run,
                            // because run is delayed.
                            isLoading = true;
                        }
                    }
                }
            }
        });

        warehouseStockProdListAdapter.setOnItemClickListener(new OnItemClickListener<OutletStockProdListObject>() {
            @Override
            public void onItemClick(View view, OutletStockProdListObject object, int position) {
                App.setOutletStockProdListObject(object);
                // The position and code are kept for onRefreshItem, which runs only when the edit
                // screen returns RESULT_OK.
                positionSelected = position;
                pcodeSelected = App.getOutletStockProdListObject().getPCODE();
                startActivityWithTransitionForResult(new Intent(getContext(), WarehouseStockAddActivity.class), new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent intent) {
                        // The edited row is re-read, and RESULT_OK is passed on so that this
                        // screen's caller also learns that something changed.
                        onRefreshItem();
                        setResult(RESULT_OK);
                    }

                    @Override
                    public void onResultCancel(Intent intent) {

                    }
                });
            }
        });
    }

    @Override
    public void onFillLayout(){
        // After clear, sizeNow is always 0, so this always reads the first page.
        outletStockProdListObjects.clear();
        int sizeNow = outletStockProdListObjects.size();
        outletStockProdListObjects.addAll(fMasterDAOImpl.readOutletStockProductList(productFilterObject, App.getfCustmstModel(),
                App.getProductStatusHelper().getNpdIdListToBreakdown()
                , App.getProductStatusHelper().getMslIdListToBreakdown()
                , App.getProductStatusHelper().getMssIdListToBreakdown()
                , App.getProductStatusHelper().getCpIdListToBreakdown()
                , App.getProductStatusHelper().getPromoKodeListToBreakdown(), "N", pcodeComodity, false, sizeNow, 30));
        warehouseStockProdListAdapter.notifyItemRangeInserted(0, outletStockProdListObjects.size());
        // Setting the adapter again makes the RecyclerView rebind every row from the reloaded
        // list.
        recyclerView.setAdapter(warehouseStockProdListAdapter);
    }

    public void onRefreshItem(){
        // Re-reads one product by its saved code, using the same status lists as the list query,
        // so the refreshed row matches what the list would show.
        OutletStockProdListObject outletStockProdListObject = new FMasterDAOImpl(getContext()).readOutletStockProdList(pcodeSelected, App.getfCustmstModel(),
                App.getProductStatusHelper().getNpdIdListToBreakdown()
                , App.getProductStatusHelper().getMslIdListToBreakdown()
                , App.getProductStatusHelper().getMssIdListToBreakdown()
                , App.getProductStatusHelper().getCpIdListToBreakdown()
                , App.getProductStatusHelper().getPromoKodeListToBreakdown());
        // positionSelected must still point at the tapped row; this holds as long as the list was
        // not reloaded between the tap and the result.
        outletStockProdListObjects.set(positionSelected, outletStockProdListObject);
        warehouseStockProdListAdapter.notifyItemChanged(positionSelected);
    }

    @Override
    public void onClose(){
        // Finishes the screen and then plays a slide-left-in and slide-right-out transition.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent){
        // Camera, call, back and home keys are consumed by returning true. Back therefore does not
        // close the screen, and the app bar's left icon is the way out. Any other key returns
        // false.
        if (i == KeyEvent.KEYCODE_CAMERA){
            return true;
        }
        else if (i == KeyEvent.KEYCODE_CALL){
            return true;
        }
        else if (i == KeyEvent.KEYCODE_BACK){
            return true;
        }
        else if (i == KeyEvent.KEYCODE_HOME){
            return true;
        }

        return false;
    }
}
