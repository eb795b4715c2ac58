/*
 * Shows a paged, filterable list of sample products for the order held in App's current sales
 * header, and lets the user open one to edit it. onCreate runs onInstance, onComponent,
 * onComponentController and onFillLayout in that order. The adapter is built over
 * sampleProdListObjects, so every later load changes that same list instead of replacing it.
 * onFillLayout reloads the first 30 rows from offset 0 whenever the search keyword or the
 * bottom-sheet filter changes, and the adapter's load-more callback appends further pages of 30
 * until a query returns nothing. An edit made in CanvasSampleAddActivity comes back through App
 * and replaces the tapped row.
 */
package com.solbetra.eskamobile.Activity.Transaction.Canvas;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.SampleProdListAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.BottomSheet.ProductFilterBottomToCanvasSheet;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSampleProductDDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Listener.OnSetFilterListerner;
import com.solbetra.eskamobile.Object.ProductFilterObject;
import com.solbetra.eskamobile.Object.SampleProdListObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;

public class CanvasSampleProdListActivity extends BaseActivity {

    private SkyAppBar skyAppBar;
    private RecyclerView recyclerView;

    private FMasterDAOImpl fMasterDAOImpl;
    private FSampleProductDDAOImpl fSampleProductDDAOImpl;

    private ProductFilterObject productFilterObject;
    private SampleProdListAdapter sampleProdListAdapter;
    /**
     * Backing list shared by reference with the adapter; it holds every row loaded so far.
     */
    private ArrayList<SampleProdListObject> sampleProdListObjects;
    /**
     * Holds only the most recent page fetched by load-more, not the whole list.
     */
    private ArrayList<SampleProdListObject> sampleProdListSourceObjects;

    /**
     * Passed to every list query. Nothing in this class assigns it, so it keeps Java's default of
     * false.
     */
    private boolean isCanvas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_canvassampleprodlist);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        sampleProdListObjects = new ArrayList<>();
        sampleProdListSourceObjects = new ArrayList<>();
        fMasterDAOImpl = new FMasterDAOImpl(getContext());
        fSampleProductDDAOImpl = new FSampleProductDDAOImpl(getContext());
        productFilterObject = new ProductFilterObject();
        // The adapter receives this exact list instance, so clearing or adding to
        // sampleProdListObjects and then calling notifyDataChanged is how the display changes.
        sampleProdListAdapter = new SampleProdListAdapter(getBaseActivity(), sampleProdListObjects);
    }

    @Override
    public void onComponent() {
        recyclerView = findViewById(R.id.recyclerView);
        skyAppBar = findViewById(R.id.skyAppBar);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.sample_product));

        // Each applied filter replaces the whole filter object, keeping the search keyword. The
        // list then reloads from offset 0.
        ProductFilterBottomToCanvasSheet productFilterBottomSheet = new ProductFilterBottomToCanvasSheet(getBaseActivity(), findViewById(R.id.bottomSheet), findViewById(R.id.viewBack), 5, false, false, false, new OnSetFilterListerner<ProductFilterObject>() {
            @Override
            public void onSetFilter(ProductFilterObject object) {
                object.setKeyword(productFilterObject.getKeyword());
                productFilterObject = object;
                // onFillLayout clears the list and turns load-more back on, so an end-of-data
                // state left by the old filter does not carry over.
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
                // The right app-bar icon toggles the filter sheet open and closed.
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
                // Each text change triggers a full reload from offset 0, so every keystroke runs a
                // new query.
                productFilterObject.setKeyword(s.toString());
                onFillLayout();
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(sampleProdListAdapter);
        sampleProdListAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // post queues the query on the view's message queue, so it runs after the current
                // callback returns but still on the main thread.
                recyclerView.post(new Runnable() {
                    public void run() {
                        // The offset is the number of rows already shown. After the first load of
                        // 30 rows, the next page asks for rows 30 to 59, and the page after that
                        // starts at 60.
                        int offset = sampleProdListObjects.size();

                        sampleProdListSourceObjects = fMasterDAOImpl.readCanvasSampleProductList(
                                productFilterObject, App.getfJualHModel().getORDERNO(), App.getfCustmstModel(), App.getProductStatusHelper().getNpdIdListToBreakdown(),
                                App.getProductStatusHelper().getMslIdListToBreakdown(), App.getProductStatusHelper().getMssIdListToBreakdown(),
                                App.getProductStatusHelper().getCpIdListToBreakdown(), App.getProductStatusHelper().getPromoKodeListToBreakdown(), isCanvas,
                                offset, 30);

                        // An empty page turns load-more off so the adapter stops asking; only a
                        // later onFillLayout turns it back on.
                        if (sampleProdListSourceObjects.size() > 0) {
                            sampleProdListObjects.addAll(sampleProdListSourceObjects);
                            sampleProdListAdapter.notifyDataChanged();
                        } else {
                            sampleProdListAdapter.setMoreDataAvailable(false);
                        }
                    }
                });
            }


        });



        sampleProdListAdapter.setOnItemClickListener(new OnItemClickListener<SampleProdListObject>() {
            @Override
            public void onItemClick(View view, SampleProdListObject object, int position) {
                // The tapped row is handed to the edit screen through App's static holder, and the
                // edited result is read back from that same holder.
                App.setSampleProdListObject(object);
                startActivityWithTransitionForResult(new Intent(getContext(), CanvasSampleAddActivity.class), new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        // Marks this screen's own result as OK, so its caller learns that
                        // something changed even if nothing else is done here.
                        setResult(RESULT_OK);
                        // Replaces the row at the position captured when it was clicked with
                        // whatever object App holds after the edit screen returns.
                        sampleProdListObjects.set(position, App.getSampleProdListObject());
                        sampleProdListAdapter.notifyDataChanged();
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
        sampleProdListObjects.clear();
        // Reset before refilling, because an earlier empty page may have switched load-more off.
        sampleProdListAdapter.setMoreDataAvailable(true);
        // First page: offset 0 and at most 30 rows. The query also takes the order number, the
        // customer and five status-helper id lists.
        sampleProdListObjects.addAll(fMasterDAOImpl.readCanvasSampleProductList(
                productFilterObject, App.getfJualHModel().getORDERNO(), App.getfCustmstModel(), App.getProductStatusHelper().getNpdIdListToBreakdown(),
                App.getProductStatusHelper().getMslIdListToBreakdown(), App.getProductStatusHelper().getMssIdListToBreakdown(),
                App.getProductStatusHelper().getCpIdListToBreakdown(), App.getProductStatusHelper().getPromoKodeListToBreakdown(), isCanvas, 0,
                30));
        sampleProdListAdapter.notifyDataChanged();
    }

    /**
     * Redraws the current rows without running a new query.
     */
    public void onRefreshItem() {
        sampleProdListAdapter.notifyDataChanged();
    }

    @Override
    public void onClose() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    // Hardware camera, call, back and home keys are swallowed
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
