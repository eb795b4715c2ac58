/*
 * Lists gift products for the current gift document and customer, reading them from FMasterDAOImpl
 * 30 rows at a time. onCreate calls onInstance, onComponent, onComponentController and
 * onFillLayout in that order, so the lists, DAOs and adapter exist before the views are wired and
 * the first page is read. The filter bottom sheet, the search box and an OK result from
 * GiftAddActivity all replace the list through onFillLayout. Scrolling to the end adds a null
 * placeholder row and then appends the next page. giftProdListObjects is the single list shared by
 * the adapter, the scroll listener and onFillLayout.
 */
package com.solbetra.eskamobile.Activity.Transaction.Gift;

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
import com.solbetra.eskamobile.Adapter.GiftProdListAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.BottomSheet.ProductFilterBottomSheet;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSampleProductDDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnSetFilterListerner;
import com.solbetra.eskamobile.Object.GiftProdListObject;
import com.solbetra.eskamobile.Object.ProductFilterObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;

public class GiftProdListActivity extends BaseActivity {

    private SkyAppBar skyAppBar;
    private RecyclerView recyclerView;
    private GiftProdListAdapter giftProdListAdapter;
    /**
     * giftProdListObjects is handed to the adapter in onInstance and afterwards is only cleared
     * and refilled, never reassigned, so the adapter always reads the same list instance.
     */
    private ArrayList<GiftProdListObject> giftProdListObjects, giftProdListSourceObjects;
    private ProductFilterObject productFilterObject;
    /**
     * Set from whether menu "M4" exists and passed unchanged into every product query, both the
     * first page and later pages.
     */
    private boolean isCanvas;
    /**
     * True from the moment a page load is scheduled until its delayed runnable ends, so further
     * scroll events at the bottom add no second placeholder and schedule no second load.
     */
    private boolean isLoading;

    private FMasterDAOImpl fMasterDAOImpl;
    private FSampleProductDDAOImpl fSampleProductDDAOImpl;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_giftprodlistactivity);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        giftProdListObjects = new ArrayList<>();
        giftProdListSourceObjects = new ArrayList<>();
        fMasterDAOImpl= new FMasterDAOImpl(getContext());
        fSampleProductDDAOImpl= new FSampleProductDDAOImpl(getContext());
        productFilterObject= new ProductFilterObject();
        giftProdListAdapter = new GiftProdListAdapter(getBaseActivity(), giftProdListObjects);
        isCanvas= new FMenuDAOImpl(getContext()).isExist("M4");
        isLoading=false;
    }

    @Override
    public void onComponent() {
        recyclerView= (RecyclerView) findViewById(R.id.recyclerView);
        skyAppBar= (SkyAppBar) findViewById(R.id.skyAppBar);
    }


    @Override
    public void onComponentController() {

        skyAppBar.setTitle(getTranslation(R.string.gift_product));

        // Applying a filter replaces the whole filter object with the one the sheet returns and
        // reloads from offset 0.
        ProductFilterBottomSheet productFilterBottomSheet= new ProductFilterBottomSheet(
                getBaseActivity(),
                findViewById(R.id.bottomSheet),
                findViewById(R.id.viewBack),
                5,
                false,
                false,
                false, new OnSetFilterListerner<ProductFilterObject>() {
            @Override
            public void onSetFilter(ProductFilterObject filterObject) {
                productFilterObject= filterObject;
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
                // The right app-bar icon toggles the bottom sheet, opening it when hidden and
                // hiding it when shown.
                if (productFilterBottomSheet.isShow()){
                    productFilterBottomSheet.hide();
                }else {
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
                // The keyword is stored on the shared filter object, so each edit reloads from
                // offset 0 and later scroll pages use the same keyword.
                productFilterObject.setKeyword(s.toString());
                onFillLayout();
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(giftProdListAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView
                        .getLayoutManager();

                // Pages only when no load is pending, the list holds at least 10 rows and its last
                // row is fully visible; lists under 10 rows never page. Example: with 30 rows,
                // last completely visible position 29 equals size - 1, so a null row is appended
                // at index 30.
                if (!isLoading
                        && giftProdListObjects.size()>=10
                        && linearLayoutManager != null
                        && linearLayoutManager.findLastCompletelyVisibleItemPosition()
                        == giftProdListObjects.size() - 1) {
                    // bottom of list!
                    giftProdListObjects.add(null);
                    giftProdListAdapter.notifyItemInserted(giftProdListObjects.size() - 1);
                    // The handler runs the load 2000 ms later on this thread. Because the scroll
                    // callback runs on that same thread, isLoading is already true when the
                    // runnable starts, even though it is set after scheduling.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (giftProdListObjects.isEmpty()
                                    || giftProdListObjects.get(giftProdListObjects.size() - 1) != null) {
                                // The list was reloaded while waiting, so the placeholder is gone.
                                isLoading = false;
                                return;
                            }
                            // Removes the placeholder first so the offset passed to the query
                            // equals the number of real rows. Example: 30 rows plus a placeholder
                            // leave 30, rows from offset 30 are requested with limit 30, and if 12
                            // arrive notifyItemRangeInserted(30, 12) is sent.
                            giftProdListObjects.remove(giftProdListObjects.size() - 1);
                            int scrollPosition = giftProdListObjects.size();
                            giftProdListAdapter.notifyItemRemoved(scrollPosition);
                            int currentSize = scrollPosition;

                            giftProdListObjects.addAll(fMasterDAOImpl.readGiftProductList(productFilterObject,
                                    App.getfGiftProductHModel().getDOCNO(),
                                    App.getfCustmstModel(),
                                    App.getProductStatusHelper().getNpdIdListToBreakdown(),
                                    App.getProductStatusHelper().getMslIdListToBreakdown(),
                                    App.getProductStatusHelper().getMssIdListToBreakdown(),
                                    App.getProductStatusHelper().getCpIdListToBreakdown(),
                                    App.getProductStatusHelper().getPromoKodeListToBreakdown(),
                                    isCanvas, currentSize, 30));

                            int addedCount = giftProdListObjects.size() - currentSize;
                            giftProdListAdapter.notifyItemRangeInserted(currentSize, addedCount);
                            isLoading = false;
                        }
                    }, 2000);

                    isLoading = true;

                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        // The tapped row reaches GiftAddActivity through App, not the intent; an OK result reloads
        // the list from the first page so any change made there is shown.
        giftProdListAdapter.setOnItemClickListener(new OnItemClickListener<GiftProdListObject>() {
            @Override
            public void onItemClick(View view, GiftProdListObject obj, int position) {
                App.setGiftProdListObject(obj);
                startActivityWithTransitionForResult(new Intent(getContext(), GiftAddActivity.class), new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        onFillLayout();
                    }

                    @Override
                    public void onResultCancel(Intent data) {

                    }
                });
            }
        });
    }

    /**
     * Replaces the list with the first 30 rows (offset 0) for the current filter, the gift
     * document number, the customer and the product status ID lists held in App. clear() sends no
     * notification, so re-setting the adapter makes the RecyclerView drop its current rows and
     * bind every item from the refilled list.
     */
    @Override
    public void onFillLayout() {
        giftProdListObjects.clear();
        giftProdListObjects.addAll(fMasterDAOImpl.readGiftProductList(productFilterObject,
                App.getfGiftProductHModel().getDOCNO(),
                App.getfCustmstModel(),
                App.getProductStatusHelper().getNpdIdListToBreakdown(),
                App.getProductStatusHelper().getMslIdListToBreakdown(),
                App.getProductStatusHelper().getMssIdListToBreakdown(),
                App.getProductStatusHelper().getCpIdListToBreakdown(),
                App.getProductStatusHelper().getPromoKodeListToBreakdown(),
                isCanvas, 0, 30));

        giftProdListAdapter.notifyItemRangeInserted(0, giftProdListObjects.size());
        recyclerView.setAdapter(giftProdListAdapter);
    }


    /**
     * Finishes with the slide-in-left / slide-out-right animation pair.
     */
    @Override
    public void onClose() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Returns true for the camera, call, back and home keys, so this activity consumes them and
     * hardware back doesn't close it; any other key returns false without calling super. The app
     * bar's left icon is the way out, through onClose.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        }
        if(keyCode == KeyEvent.KEYCODE_CALL){
            return true;
        }
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        if(keyCode == KeyEvent.KEYCODE_HOME){
            return true;
        }
        return false;
    }

}
