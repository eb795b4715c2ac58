/*
 * Shows the current customer's stock-on-hand products as a scrolling list that loads ten rows at a
 * time from FMasterDAOImpl and can be narrowed by a filter bottom sheet and the app bar search
 * text. onCreate waits one second, then runs onInstance, onComponent, onComponentController and
 * onFillLayout in that order, and the listeners set up there all share the row list, the filter
 * object and the adapter held in fields. Reaching the last fully visible row appends a null row,
 * and two seconds later that row is replaced by the next page. Tapping a row stores it in App and
 * opens StockOnHandAddActivity, and on an OK result only that row is read again by its product
 * code.
 */
package com.solbetra.eskamobile.Activity.Transaction.StockOnHand;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.StockOnHandProdListAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.BottomSheet.ProductFilterBottomSheet;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnSetFilterListerner;
import com.solbetra.eskamobile.Object.ProductFilterObject;
import com.solbetra.eskamobile.Object.StockOnHandProdListObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;

/**
 * Activity for stockOnHand product list
 * */
public class StockOnHandProdListActivity extends BaseActivity {

    // Initiate value
    private boolean isLoading;
    /**
     * Set when a row is tapped and read back by onRefreshItem once the add screen returns OK, so
     * the matching row can be replaced in place.
     */
    private String pcodeSelected;
    private int positionSelected;
    // Initiate DAO
    private FMasterDAOImpl fMasterDAOImpl;
    // Initiate Object
    private ProductFilterObject productFilterObject;
    // Initiate Adapter
    private StockOnHandProdListAdapter stockOnHandProdListAdapter;
    // Initiate Model
    private ArrayList<StockOnHandProdListObject> stockOnHandProdListObjects;
    // Initiate Component
    private RecyclerView recyclerView;
    private SkyAppBar skyAppBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_stockonhandprodlist);
        /* Initiate progress bar */
        ProgressBar progressBar = findViewById(R.id.progressBar);

        /* Initiate Handler */
        Handler handler = new Handler();
        // The order matters: onComponentController needs the views from onComponent and the
        // adapter from onInstance, and onFillLayout needs the DAO and filter object, so every
        // field stays null until this delayed block runs.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onInstance();
                onComponent();
                onComponentController();
                onFillLayout();
                progressBar.setVisibility(View.GONE);
            }
        }, 1000);
    }

    @Override
    public void onInstance() {
        // Guards the scroll listener so only one delayed page load is pending at a time.
        isLoading = false;
        // Initiate model
        stockOnHandProdListObjects = new ArrayList<>();
        // Initiate DAO
        fMasterDAOImpl = new FMasterDAOImpl(getContext());
        // Initiate Object
        productFilterObject = new ProductFilterObject();
        // Initiate Adapter
        stockOnHandProdListAdapter = new StockOnHandProdListAdapter(getBaseActivity(), 
                stockOnHandProdListObjects);
    }

    @Override
    public void onComponent() {
        recyclerView = findViewById(R.id.recyclerView);
        skyAppBar = findViewById(R.id.skyAppBar);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.stock_onhand));

        /* Set filter action */
        final ProductFilterBottomSheet productFilterBottomSheet = new ProductFilterBottomSheet(getBaseActivity(), findViewById(R.id.bottomSheet), 
                findViewById(R.id.viewBack), 5, false, false, false, 
                new OnSetFilterListerner<ProductFilterObject>() {
            @Override
            public void onSetFilter(ProductFilterObject object) {
                // The object from the bottom sheet does not carry the search text, so the keyword
                // already typed is copied onto it before it replaces the current filter, and
                // search and filter then apply together.
                object.setKeyword(productFilterObject.getKeyword());
                productFilterObject = object;
                onFillLayout();
            }
        });

        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClose();
            }
        });

        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The right app bar icon toggles the filter sheet, closing it if it is already
                // showing.
                if (productFilterBottomSheet.isShow()) {
                    productFilterBottomSheet.hide();
                } else {
                    productFilterBottomSheet.show();
                }
            }
        });

        skyAppBar.setSearchTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change to the search text reloads the list from the first page with the
                // new keyword kept in the shared filter object.
                productFilterObject.setKeyword(s.toString());
                onFillLayout();
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(stockOnHandProdListAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Example: with 10 rows loaded and the last fully visible position at 9, which is
                // size minus one, a null row is added at index 10; a list shorter than 10 rows
                // never asks for more.
                if (!isLoading) {
                    if (stockOnHandProdListObjects.size() >= 10 &&
                            layoutManager != null &&
                            layoutManager.findLastCompletelyVisibleItemPosition() == stockOnHandProdListObjects.size() - 1) {
                        stockOnHandProdListObjects.add(null);
                        stockOnHandProdListAdapter.notifyItemInserted(stockOnHandProdListObjects.size() - 1);

                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // If onFillLayout cleared and refilled the list during the
                                // two-second wait, the last row is no longer the null, so the load
                                // is dropped and only the flag is reset.
                                if (stockOnHandProdListObjects.isEmpty() || stockOnHandProdListObjects.get(stockOnHandProdListObjects.size() - 1) != null) {
                                    isLoading = false;
                                    return;
                                }
                                // The null row is taken out first; its old index equals the new
                                // size, which is why size is used as the removed position.
                                stockOnHandProdListObjects.remove(stockOnHandProdListObjects.size() - 1);
                                int position =  stockOnHandProdListObjects.size();
                                stockOnHandProdListAdapter.notifyItemRemoved(position);

                                // The current row count and 10 are passed to the DAO, so with 10
                                // real rows the request continues after them, and only the rows
                                // actually returned are reported as inserted.
                                int size = stockOnHandProdListObjects.size();
                                stockOnHandProdListObjects.addAll(fMasterDAOImpl.readStockOnHandProductList(productFilterObject, 
                                        App.getfCustmstModel(), 
                                        App.getProductStatusHelper().getNpdIdListToBreakdown(),
                                        App.getProductStatusHelper().getMslIdListToBreakdown(),
                                        App.getProductStatusHelper().getMssIdListToBreakdown(),
                                        App.getProductStatusHelper().getCpIdListToBreakdown(),
                                        App.getProductStatusHelper().getPromoKodeListToBreakdown(), 
                                        size, 
                                        10));
                                stockOnHandProdListAdapter.notifyItemRangeInserted(size, 
                                        stockOnHandProdListObjects.size() - size);
                                isLoading = false;
                            }
                        }, 2000);
                        // Set right after scheduling, so scroll events that arrive before the
                        // delayed block runs do not add a second null row.
                        isLoading = true;
                    }
                }
            }
        });

        stockOnHandProdListAdapter.setOnItemClickListener(new OnItemClickListener<StockOnHandProdListObject>() {
            @Override
            public void onItemClick(View view, StockOnHandProdListObject object, int position) {
                // The tapped row is stored in App for the next screen, and its product code and
                // position are kept so the row can be refreshed later.
                App.setStockOnHandProdListObject(object);
                positionSelected = position;
                pcodeSelected = App.getStockOnHandProdListObject().getPCODE();

                Intent intent = new Intent(getContext(), StockOnHandAddActivity.class);
                startActivityWithTransitionForResult(intent, new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent intent) {
                        // On OK, only the tapped row is reread, and RESULT_OK is passed on to the
                        // screen that opened this list.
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
    public void onFillLayout() {
        // After clear the size is 0, so a refill from search or filter always starts at the first
        // page of ten.
        stockOnHandProdListObjects.clear();
        int size = stockOnHandProdListObjects.size();
        stockOnHandProdListObjects.addAll(fMasterDAOImpl.readStockOnHandProductList(productFilterObject, 
                App.getfCustmstModel(), 
                App.getProductStatusHelper().getNpdIdListToBreakdown(),
                App.getProductStatusHelper().getMslIdListToBreakdown(),
                App.getProductStatusHelper().getMssIdListToBreakdown(),
                App.getProductStatusHelper().getCpIdListToBreakdown(),
                App.getProductStatusHelper().getPromoKodeListToBreakdown(), 
                size, 
                10));

        stockOnHandProdListAdapter.notifyItemRangeInserted(0, stockOnHandProdListObjects.size());
        // Setting the adapter again makes the RecyclerView rebind all rows, which also drops the
        // rows that were shown before the clear.
        recyclerView.setAdapter(stockOnHandProdListAdapter);
    }

    public void onRefreshItem() {
        // A single row is read by the stored product code with the same customer and status lists
        // used for the page reads, and it replaces the entry at the stored position, so only that
        // row is redrawn.
        stockOnHandProdListObjects.set(positionSelected, new FMasterDAOImpl(getContext())
                .readStockOnHandProdList(pcodeSelected, 
                App.getfCustmstModel(), 
                App.getProductStatusHelper().getNpdIdListToBreakdown(),
                App.getProductStatusHelper().getMslIdListToBreakdown(),
                App.getProductStatusHelper().getMssIdListToBreakdown(),
                App.getProductStatusHelper().getCpIdListToBreakdown(),
                App.getProductStatusHelper().getPromoKodeListToBreakdown()));
        stockOnHandProdListAdapter.notifyItemChanged(positionSelected);
    }

    @Override
    public void onClose() {
        // The slide animations are applied right after finish so closing slides the screen out to
        // the right.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true marks the camera, call, back and home keys as handled, so their default
        // actions do not run here and the left app bar icon is the way to close; any other key
        // returns false and gets normal handling.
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
