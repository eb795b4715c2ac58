/*
 * Shows a paged, filterable list of swap products and opens the add screen for a picked one.
 * onFillLayout clears the shared list and reads the first page of ten rows through FMasterDAOImpl,
 * using the current ProductFilterObject. Both the bottom-sheet filter and the search text edit
 * that object and call onFillLayout. Scrolling to the last row appends a null placeholder, and two
 * seconds later it is swapped for the next page. Tapping a row stores that product's detail in App
 * and starts SwapAddActivity, and an OK result reloads the list.
 */
package com.solbetra.eskamobile.Activity.Transaction.Swap;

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
import com.solbetra.eskamobile.Adapter.SwapProdListAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.BottomSheet.ProductFilterBottomSheet;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSwapDDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnSetFilterListerner;
import com.solbetra.eskamobile.Object.ProductFilterObject;
import com.solbetra.eskamobile.Object.SwapProdListObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;

public class SwapProdListActivity extends BaseActivity {

    /**
     * Current filter passed to every page query; the search keyword lives here too, so it must
     * survive when the filter sheet hands back a new object.
     */
    private ProductFilterObject productFilterObject;

    private SkyAppBar skyAppBar;

    private RecyclerView recyclerView;
    private SwapProdListAdapter swapProdListAdapter;
    /**
     * Same instance the adapter was built with, so it is only changed in place and never
     * reassigned; while a page is pending its last element is a null placeholder.
     */
    private ArrayList<SwapProdListObject> swapProdListObjects;

    //Object
    private FMasterDAOImpl fMasterDAOImpl;
    private FSwapDDAOImpl fSwapDDAOImpl;

    /**
     * isLoading stops a second page request from being scheduled while one is waiting; isCanvas is
     * passed unchanged into every product query.
     */
    private boolean isLoading, isCanvas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_swapprodlist);
        // Order matters: views and listeners in later steps use the DAOs, list and adapter made in
        // onInstance, and onFillLayout needs the RecyclerView already wired.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        isLoading = false;
        // True only when FMenuDAOImpl reports a menu entry "M4"; read once per screen.
        isCanvas = new FMenuDAOImpl(getContext()).isExist("M4");
        swapProdListObjects = new ArrayList<>();
        fMasterDAOImpl = new FMasterDAOImpl(getContext());
        fSwapDDAOImpl = new FSwapDDAOImpl(getContext());
        productFilterObject = new ProductFilterObject();
        swapProdListAdapter = new SwapProdListAdapter(getBaseActivity(), swapProdListObjects);
    }

    @Override
    public void onComponent() {
        recyclerView = findViewById(R.id.recyclerView);
        skyAppBar = findViewById(R.id.skyAppBar);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.swap_product));

        ProductFilterBottomSheet productFilterBottomSheet = new ProductFilterBottomSheet(
                getBaseActivity(),
                findViewById(R.id.bottomSheet),
                findViewById(R.id.viewBack),
                5, false, false, false,
                new OnSetFilterListerner<ProductFilterObject>() {
            @Override
            public void onSetFilter(ProductFilterObject rtn) {
                // The sheet returns a fresh filter without the typed keyword, so the old keyword
                // is copied in before replacing the field; without this a filter change would drop
                // the search text.
                rtn.setKeyword(productFilterObject.getKeyword());
                productFilterObject = rtn;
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
                // The right app-bar icon toggles the sheet, so a second tap closes it.
                if(productFilterBottomSheet.isShow()){
                    productFilterBottomSheet.hide();
                }else{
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
                // Each edit reloads from offset zero, so the list always restarts at the first
                // page for the new keyword.
                productFilterObject.setKeyword(s.toString());
                onFillLayout();
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(swapProdListAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (!isLoading) {
                    // Paging starts only when at least ten rows are loaded and the last row is
                    // fully visible. For example, with 10 rows, position 9 equals size-1, so a
                    // null goes in at index 10.
                    if (swapProdListObjects.size() >= 10) {
                        if (linearLayoutManager != null
                                && linearLayoutManager.findLastCompletelyVisibleItemPosition() == swapProdListObjects.size() - 1){
                            swapProdListObjects.add(null);
                            swapProdListAdapter.notifyItemInserted(swapProdListObjects.size()-1);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // If onFillLayout cleared or reloaded the list during the
                                    // delay, the last item is no longer the placeholder, so this
                                    // stale load only resets the flag and adds nothing.
                                    if (swapProdListObjects.isEmpty() || swapProdListObjects.get(swapProdListObjects.size() - 1) != null) {
                                        isLoading = false;
                                        return;
                                    }
                                    swapProdListObjects.remove(swapProdListObjects.size() - 1);
                                    // Continuing the example, 11 items become 10 after removing
                                    // the placeholder, row 10 is reported removed, and 10 becomes
                                    // the offset, so the query asks for rows 10 to 19.
                                    int scrollPosition = swapProdListObjects.size();
                                    swapProdListAdapter.notifyItemRemoved(scrollPosition);
                                    int currentSize = swapProdListObjects.size();

                                    swapProdListObjects.addAll(fMasterDAOImpl.readSwapProductList(productFilterObject,App.getfSwapHModel().getDOCNO(),App.getfCustmstModel(),
                                            App.getProductStatusHelper().getNpdIdListToBreakdown(),
                                            App.getProductStatusHelper().getMslIdListToBreakdown(),
                                            App.getProductStatusHelper().getMssIdListToBreakdown(),
                                            App.getProductStatusHelper().getCpIdListToBreakdown(),
                                            App.getProductStatusHelper().getPromoKodeListToBreakdown(),
                                            isCanvas,currentSize,10));

                                    // Only the rows actually returned are announced; if the query
                                    // gives 4, positions 10 to 13 are inserted. An empty result
                                    // adds nothing, and paging may retry on a later scroll.
                                    swapProdListAdapter.notifyItemRangeInserted(currentSize, swapProdListObjects.size() - currentSize);
                                    isLoading = false;
                                }
                            }, 2000);
                            // Set right after posting and before run executes on the main thread,
                            // so further scroll events in the two seconds are ignored.
                            isLoading = true;
                        }
                    }
                }
            }
        });
        swapProdListAdapter.setOnItemClickListener(new OnItemClickListener<SwapProdListObject>() {
            @Override
            public void onItemClick(View v, SwapProdListObject rtn, int position) {
                // A fresh DAO reads the full record for the tapped product code with the same
                // document number, customer and status lists as the page query, and stores it in
                // App before the next screen starts.
                App.setSwapProdListObject(new FMasterDAOImpl(getContext()).
                        readSwapProductList(rtn.getPCODE(),App.getfSwapHModel().getDOCNO(),App.getfCustmstModel(),
                                App.getProductStatusHelper().getNpdIdListToBreakdown(),
                                App.getProductStatusHelper().getMslIdListToBreakdown(),
                                App.getProductStatusHelper().getMssIdListToBreakdown(),
                                App.getProductStatusHelper().getCpIdListToBreakdown(),
                                App.getProductStatusHelper().getPromoKodeListToBreakdown()));

                startActivityWithTransitionForResult(new Intent(getContext(), SwapAddActivity.class), new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        // Reloads from the first page so the list reflects what was added; a
                        // cancel leaves the list as it is.
                        onFillLayout();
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
        swapProdListObjects.clear();
        // Always zero after the clear, so this query fetches the first ten rows.
        int currentSize = swapProdListObjects.size();

        swapProdListObjects.addAll(fMasterDAOImpl.readSwapProductList(productFilterObject,App.getfSwapHModel().getDOCNO(),App.getfCustmstModel(),
                App.getProductStatusHelper().getNpdIdListToBreakdown(),
                App.getProductStatusHelper().getMslIdListToBreakdown(),
                App.getProductStatusHelper().getMssIdListToBreakdown(),
                App.getProductStatusHelper().getCpIdListToBreakdown(),
                App.getProductStatusHelper().getPromoKodeListToBreakdown(),
                isCanvas,currentSize,10));

        swapProdListAdapter.notifyItemRangeInserted(0, swapProdListObjects.size());
        // Re-setting the adapter makes the RecyclerView rebind every row from the refreshed list,
        // including rows that the insert notice alone does not cover.
        recyclerView.setAdapter(swapProdListAdapter);
    }

    @Override
    public void onClose() {
        finish();
        // Runs after finish so the slide animation replaces the default exit transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Camera, call, back and home keys are consumed and do nothing, so the back key never
        // closes this screen; the app-bar left icon calls onClose instead. Other keys fall through
        // as unhandled.
        if(keyCode == KeyEvent.KEYCODE_CAMERA){
            return true;
        }else if(keyCode == KeyEvent.KEYCODE_CALL){
            return true;
        }else if(keyCode == KeyEvent.KEYCODE_BACK){
            return true;
        }else if(keyCode == KeyEvent.KEYCODE_HOME){
            return true;
        }else{
            return false;
        }
    }
}
