/*
 * Shows a paged, filterable list of products for a swap flow, read through
 * FMasterDAOImpl.readSwapToProductList in pages of 30 rows using the current ProductFilterObject,
 * the customer held in App and the product-status lists from App.getProductStatusHelper().
 * onFillLayout resets the list to the first page, and it runs on create, on resume, on every
 * filter or search change and after an OK result from the add screen. The adapter's load-more
 * callback appends the next page, starting at the current list size, until an empty page comes
 * back. Tapping a row stores it in App and opens SwapToAddActivity; an OK result reloads the list
 * and marks this screen's own result OK.
 */
package com.solbetra.eskamobile.Activity.Transaction.SwapTO;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.SwapToProdListAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.BottomSheet.ProductFilterBottomSheet;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPouProductDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MComodityDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Listener.OnSetFilterListerner;
import com.solbetra.eskamobile.Object.ProductFilterObject;
import com.solbetra.eskamobile.Object.SwapToProdListObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;

public class SwapToProdListActivity extends BaseActivity {
    /**
     * Rows the adapter displays. The adapter was built over this same list object, so the list is
     * always cleared and filled in place, never replaced.
     */
    private ArrayList<SwapToProdListObject> swapToProdListObjects;
    /**
     * Holds only the latest page fetched by load-more; its size decides whether to append or to
     * stop paging.
     */
    private ArrayList<SwapToProdListObject> swapToProdListSourceObjects;
    /**
     * Current filter. The search box writes its keyword here, and the bottom sheet replaces the
     * whole object while carrying that keyword over.
     */
    private ProductFilterObject productFilterObject;

    private FMasterDAOImpl fMasterDAOImpl;
    private MComodityDAOImpl mComodityDAOImpl;

    private SwapToProdListAdapter swapToProdListAdapter;

    private boolean isProductOneUse;

    /**
     * Set on each row tap; onRefreshItem uses the position and product code to replace just that
     * one row.
     */
    private int positionSelected;
    private String pcodeSelected;
    private String pcodeBSelected;

    private RecyclerView recyclerView;
    private SkyAppBar skyAppBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_outletstockprodlist);

        // Order matters: the adapter and DAO must exist before the controllers wire them up, and
        // onFillLayout needs both.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        swapToProdListObjects = new ArrayList<>();
        swapToProdListSourceObjects = new ArrayList<>();

        fMasterDAOImpl = new FMasterDAOImpl(getContext());

        productFilterObject = new ProductFilterObject();

        swapToProdListAdapter = new SwapToProdListAdapter(getBaseActivity(), swapToProdListObjects);

        FPouProductDAOImpl fPouProductDAOImpl = new FPouProductDAOImpl(getContext());
        // Asks whether a one-use product record exists for the transaction date and customer
        // number held in App.
        isProductOneUse = fPouProductDAOImpl.existProductOneUse(App.getfParamModel().getTRANSDATE(), App.getfCustmstModel().getCUSTNO());
    }

    @Override
    public void onComponent() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);
    }

    @Override
    public void onComponentController() {
        // Any flag value other than "Y" or "N" leaves the app bar title as the layout set it.
        if (App.getFlagstockout().contentEquals("Y")) {
            skyAppBar.setTitle(getTranslation(R.string.outlet_stock));
        } else if (App.getFlagstockout().contentEquals("N")) {
            skyAppBar.setTitle(getTranslation(R.string.warehouse_stock));
        }

        final ProductFilterBottomSheet productFilterBottomSheet = new ProductFilterBottomSheet(
                getBaseActivity(),
                findViewById(R.id.bottomSheet),
                findViewById(R.id.viewBack),
                5,
                false,
                false,
                false,
                new OnSetFilterListerner<ProductFilterObject>() {
                    @Override
                    public void onSetFilter(ProductFilterObject object) {
                        // The object from the bottom sheet is given the current search keyword
                        // before it replaces the filter, so a filter change does not drop typed
                        // text. The list then restarts from the first page.
                        object.setKeyword(productFilterObject.getKeyword());
                        productFilterObject = object;
                        onFillLayout();
                    }
                }
        );

        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClose();
            }
        });

        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The right icon toggles the filter sheet open or closed.
                if (productFilterBottomSheet.isShow())
                    productFilterBottomSheet.hide();
                else
                    productFilterBottomSheet.show();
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
                // Each text change triggers a fresh first-page query on the main thread.
                productFilterObject.setKeyword(s.toString());
                onFillLayout();
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(swapToProdListAdapter);
        swapToProdListAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Posting runs the query after the current pass instead of inside the adapter
                // callback, so the list is changed and notified outside the RecyclerView work that
                // fired load-more.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The offset is the number of rows already shown: after the first page of
                        // 30 it reads from 30, then from 60, and so on.
                        int oldIndex = swapToProdListObjects.size();

                        swapToProdListSourceObjects
                                = fMasterDAOImpl
                                .readSwapToProductList(
                                        productFilterObject,
                                        App.getfCustmstModel(),
                                        App.getProductStatusHelper().getNpdIdListToBreakdown(),
                                        App.getProductStatusHelper().getMslIdListToBreakdown(),
                                        App.getProductStatusHelper().getMssIdListToBreakdown(),
                                        App.getProductStatusHelper().getCpIdListToBreakdown(),
                                        App.getProductStatusHelper().getPromoKodeListToBreakdown(),
                                        "Y",
                                        oldIndex,
                                        30
                                );

                        // An empty page turns paging off. It stays off until onFillLayout turns it
                        // back on.
                        if (swapToProdListSourceObjects.size() > 0) {
                            swapToProdListObjects.addAll(swapToProdListSourceObjects);
                            swapToProdListAdapter.notifyDataChanged();
                        } else {
                            swapToProdListAdapter.setMoreDataAvailable(false);
                        }
                    }
                });
            }
        });

        swapToProdListAdapter.setOnItemClickListener(new OnItemClickListener<SwapToProdListObject>() {
            @Override
            public void onItemClick(View view, SwapToProdListObject data, final int position) {
                // The tapped row is stored app-wide before the add screen opens, and its two
                // product codes are read back from App.
                App.setSwapToProdListObject(data);

                positionSelected = position;
                pcodeSelected = App.getSwapToProdListObject().getPCODEA();
                pcodeBSelected = App.getSwapToProdListObject().getPCODEB();

                startActivityWithTransitionForResult(new Intent(getContext(), SwapToAddActivity.class), new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {

                        // An OK result reloads from the first page, so any pages added by
                        // scrolling are dropped. It also sets this screen's result to OK so the
                        // caller sees a change.
                        onFillLayout();

                        setResult(RESULT_OK);
                    }

                    @Override
                    public void onResultCancel(Intent data) {
                    }
                });
            }
        });
    }

    @Override
    public void onFillLayout() {
        // Re-enabling paging is needed because an earlier empty page may have switched it off. The
        // fixed arguments are offset 0 and page size 30.
        swapToProdListObjects.clear();
        swapToProdListAdapter.setMoreDataAvailable(true);
        swapToProdListObjects.addAll(
                fMasterDAOImpl
                        .readSwapToProductList(
                                productFilterObject,
                                App.getfCustmstModel(),
                                App.getProductStatusHelper().getNpdIdListToBreakdown(),
                                App.getProductStatusHelper().getMslIdListToBreakdown(),
                                App.getProductStatusHelper().getMssIdListToBreakdown(),
                                App.getProductStatusHelper().getCpIdListToBreakdown(),
                                App.getProductStatusHelper().getPromoKodeListToBreakdown(),
                                "Y",
                                0,
                                30
                        )
        );

        swapToProdListAdapter.notifyDataChanged();
    }

    /**
     * Replaces only the row at positionSelected with a fresh read by pcodeSelected, using its own
     * DAO instance. It depends on a row having been tapped first, and set throws if that position
     * is past the current list size.
     */
    public void onRefreshItem() {
        FMasterDAOImpl fMasterDAOImpl = new FMasterDAOImpl(getContext());
        swapToProdListObjects.set(
                positionSelected,
                fMasterDAOImpl.readSwapToProdList(
                        pcodeSelected,
                        App.getfCustmstModel(),
                        App.getProductStatusHelper().getNpdIdListToBreakdown(),
                        App.getProductStatusHelper().getMslIdListToBreakdown(),
                        App.getProductStatusHelper().getMssIdListToBreakdown(),
                        App.getProductStatusHelper().getCpIdListToBreakdown(),
                        App.getProductStatusHelper().getPromoKodeListToBreakdown())
        );
        swapToProdListAdapter.notifyDataChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because onCreate also calls onFillLayout, the first start reads the first page twice.
        onFillLayout();
    }

    @Override
    public void onClose() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    // Swallow the camera, call, back and home keys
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

        // Returning true consumes the key, so back does not close the screen and the app bar's
        // left icon is the way out. Other keys return false without reaching super.onKeyDown.
        return keyCode == KeyEvent.KEYCODE_HOME;
    }
}
