/*
 * Lists competitor products for the current customer in pages of 30, narrowed by a search keyword
 * and by options chosen in a bottom-sheet filter. competitorProdListObjects is the list the
 * adapter shows. onFillLayout resets it to the first page, and load-more appends pages after it.
 * Tapping a row stores the product in App and opens PriceComparisonAddActivity. When that activity
 * returns OK, only the tapped row is re-read, and this activity also sets RESULT_OK.
 */
package com.solbetra.eskamobile.Activity.Transaction.PriceComparison;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.CompetitorProdListAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.BottomSheet.ProductCompetitorFilterBottomSheet;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Listener.OnSetFilterListerner;
import com.solbetra.eskamobile.Object.CompetitorProdListObject;
import com.solbetra.eskamobile.Object.ProductFilterObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;

public class PriceComparisonProdListActivity extends BaseActivity {

    private SkyAppBar skyAppBar;
    private RecyclerView recyclerView;
    private CompetitorProdListAdapter competitorProdListAdapter;
    /**
     * The first list is shared with the adapter and must be changed in place, never reassigned.
     * The second holds only the last page read by load-more.
     */
    private ArrayList<CompetitorProdListObject> competitorProdListObjects, competitorProdListSourceObjects;
    private FMasterDAOImpl fMasterDAOImpl;
    /**
     * Holds the keyword and the filter options. It is replaced as a whole when the bottom sheet
     * applies a filter.
     */
    private ProductFilterObject productFilterObject;
    /**
     * Saved on each tap so onRefreshItem can find and re-read the same row after the add screen
     * closes.
     */
    private String pcodeSelected;
    private int positionSelected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_pricecomparisonprodlist);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        competitorProdListObjects = new ArrayList<>();
        competitorProdListSourceObjects = new ArrayList<>();
        fMasterDAOImpl = new FMasterDAOImpl(getContext());
        productFilterObject = new ProductFilterObject();
        competitorProdListAdapter = new CompetitorProdListAdapter(getContext(), competitorProdListObjects);
    }

    @Override
    public void onComponent() {
        recyclerView = findViewById(R.id.recyclerView);
        skyAppBar = findViewById(R.id.skyAppBar);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.price_comparison));
        ProductCompetitorFilterBottomSheet productFilterBottomSheet = new ProductCompetitorFilterBottomSheet(getBaseActivity(),
                findViewById(R.id.bottomSheet), findViewById(R.id.viewBack), 5,
                new OnSetFilterListerner<ProductFilterObject>() {
                    @Override
                    public void onSetFilter(ProductFilterObject productFilterObject) {
                        // Replaces the whole filter object with the sheet's object, keeping the
                        // typed keyword, then reloads from the first page.
                        productFilterObject.setKeyword(PriceComparisonProdListActivity.this.productFilterObject.getKeyword());
                        // The callback parameter shadows the field, so the field is reached
                        // through the outer class's this.
                        PriceComparisonProdListActivity.this.productFilterObject = productFilterObject;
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
                // The same icon toggles the sheet open or closed.
                if (productFilterBottomSheet.isShow()) {
                    productFilterBottomSheet.hide();
                } else {
                    productFilterBottomSheet.show();
                }
            }
        });

        skyAppBar.setSearchTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every keystroke rebuilds the list from offset 0 with the new keyword, reading
                // synchronously on the main thread.
                productFilterObject.setKeyword(editable.toString());
                onFillLayout();
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(competitorProdListAdapter);

        competitorProdListAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Posting runs the read after the current load-more callback returns, instead of
                // changing the adapter inside it.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The offset is the current item count. For example, after two full pages
                        // there are 60 items, so the read starts at 60 and asks for 30 more.
                        int index = competitorProdListObjects.size();
                        competitorProdListSourceObjects = fMasterDAOImpl.readCompetitorProdList(productFilterObject, App.getfCustmstModel(), index, 30);
                        // An empty page switches load-more off. It stays off until onFillLayout
                        // switches it back on for a new search or filter.
                        if (competitorProdListSourceObjects.size() > 0) {
                            competitorProdListObjects.addAll(competitorProdListSourceObjects);
                            competitorProdListAdapter.notifyDataChanged();
                        } else {
                            competitorProdListAdapter.setMoreDataAvailable(false);
                        }
                    }
                });
            }
        });

        competitorProdListAdapter.setOnItemClickListener(new OnItemClickListener<CompetitorProdListObject>() {
            @Override
            public void onItemClick(View view, CompetitorProdListObject obj, int position) {
                // PriceComparisonAddActivity reads the product from App, so it must be stored
                // before the activity starts.
                App.setCompetitorProdListObject(obj);
                positionSelected = position;
                pcodeSelected = obj.getPCODE();
                startActivityWithTransitionForResult(new Intent(getContext(), PriceComparisonAddActivity.class), new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent intent) {
                        // Only the tapped row is refreshed, so the pages already loaded and the
                        // scroll position are kept.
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
        competitorProdListObjects.clear();
        // Re-enables load-more, because a new keyword or filter may have more pages even after the
        // previous query ran out.
        competitorProdListAdapter.setMoreDataAvailable(true);
        competitorProdListObjects.addAll(fMasterDAOImpl.readCompetitorProdList(productFilterObject, App.getfCustmstModel(), 0, 30));
        competitorProdListAdapter.notifyDataChanged();
    }

    public void onRefreshItem() {
        // Replaces the element at the saved position with a fresh single-product read for the
        // saved code. This assumes the list has not been reloaded or reordered since the tap.
        competitorProdListObjects.set(positionSelected, new FMasterDAOImpl(getContext()).readCompetitorProdList(pcodeSelected, App.getfCustmstModel()));
        competitorProdListAdapter.notifyDataChanged();
    }

    @Override
    public void onClose() {
        finish();
        // Called after finish so the closing slide animation replaces the default exit transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // As on the add screen, camera, call, back and home are consumed. Closing is only possible
        // through the app bar's left icon, and other keys return false without calling super.
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        }

        if (keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        }

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }

        if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return false;
    }

}
