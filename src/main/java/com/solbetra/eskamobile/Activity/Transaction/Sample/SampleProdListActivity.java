/*
 * Shows a pageable, searchable list of sample products for the sample document and customer held
 * in App, and reloads it whenever the keyword or filter changes. onCreate runs onInstance,
 * onComponent, onComponentController and onFillLayout in that order, because the controller wires
 * listeners to the views and adapter that the first two create. onFillLayout reads the first page
 * of up to 30 rows from offset 0. The adapter's load-more callback then appends further pages of
 * 30, starting at an offset equal to the rows already shown. Tapping a row stores it in App and
 * opens SampleAddActivity, and an OK result reloads the list from the first page.
 */
package com.solbetra.eskamobile.Activity.Transaction.Sample;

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
import com.solbetra.eskamobile.BottomSheet.ProductFilterBottomSheet;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSampleProductDDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Listener.OnSetFilterListerner;
import com.solbetra.eskamobile.Object.ProductFilterObject;
import com.solbetra.eskamobile.Object.SampleProdListObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;

public class SampleProdListActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private SkyAppBar skyAppBar;

    private SampleProdListAdapter sampleProdListAdapter;
    /**
     * Rows on screen. onFillLayout and the load-more callback only clear and append to this list
     * in place and never reassign it.
     */
    private ArrayList<SampleProdListObject> sampleProdListObjects;
    /**
     * Holds the last page returned by readSampleProductList in the load-more callback.
     */
    private ArrayList<SampleProdListObject> sampleProdListSourceObjects;

    private FMasterDAOImpl fMasterDAOImpl;
    private FSampleProductDDAOImpl fSampleProductDDAOImpl;

    private ProductFilterObject productFilterObject;

    /**
     * True when FMenuDAOImpl reports that menu code M4 exists. It is set once in onInstance and
     * passed unchanged to every product query.
     */
    private boolean isCanvas;

    private int positionSelected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_sampleprodlist);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {

        isCanvas = new FMenuDAOImpl(getContext()).isExist("M4");

        sampleProdListObjects = new ArrayList<>();
        sampleProdListSourceObjects = new ArrayList<>();

        fMasterDAOImpl = new FMasterDAOImpl(getContext());

        fSampleProductDDAOImpl = new FSampleProductDDAOImpl(getContext());

        productFilterObject = new ProductFilterObject();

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

        final ProductFilterBottomSheet productFilterBottomSheet = new ProductFilterBottomSheet(getBaseActivity(), findViewById(R.id.bottomSheet), findViewById(R.id.viewBack), 5, false,
                false, false, new OnSetFilterListerner<ProductFilterObject>() {
            @Override
            public void onSetFilter(ProductFilterObject object) {
                // The sheet's new filter object takes the current search keyword before it
                // replaces productFilterObject, so a filter change keeps the text typed in the
                // search box. The list then reloads from the first page.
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

        // The right app-bar icon toggles the filter sheet open or closed.
        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (productFilterBottomSheet.isShow()) {
                    productFilterBottomSheet.hide();
                } else {
                    productFilterBottomSheet.show();
                }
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
            public void afterTextChanged(Editable editable) {
                // Every edit of the search text stores it as the keyword and reloads from offset
                // 0, so each keystroke runs a new first-page query.
                productFilterObject.setKeyword(editable.toString());
                onFillLayout();
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(sampleProdListAdapter);
        sampleProdListAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Posting the work defers the query and the list change to a later turn of the UI
                // thread's message queue, instead of running them inside the adapter's own
                // callback.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The offset is the count of rows already loaded. After one full page the
                        // size is 30, so the next query reads rows 30 onward, 30 at a time.
                        int pos = sampleProdListObjects.size();
                        sampleProdListSourceObjects = fMasterDAOImpl.readSampleProductList(productFilterObject, App.getfSampleProductHModel().getDOCNO(),
                                App.getfCustmstModel(), App.getProductStatusHelper().getNpdIdListToBreakdown(), App.getProductStatusHelper().getMslIdListToBreakdown(),
                                App.getProductStatusHelper().getMssIdListToBreakdown(), App.getProductStatusHelper().getCpIdListToBreakdown(),
                                App.getProductStatusHelper().getPromoKodeListToBreakdown(), isCanvas, pos, 30);

                        // An empty page marks the adapter as having no more data. onFillLayout
                        // sets this back to true on the next reload.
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
            public void onItemClick(View view, SampleProdListObject sampleProdListObject, int i) {
                // The tapped row reaches SampleAddActivity through App, not through the Intent.
                App.setSampleProdListObject(sampleProdListObject);

                startActivityWithTransitionForResult(new Intent(getContext(), SampleAddActivity.class), new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        // After OK the list reloads from the first page, which drops any pages
                        // appended by scrolling. A cancel leaves the list as it is.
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
        // Clears the list and re-enables load-more before reading, so every filter or keyword
        // change restarts paging at offset 0 with up to 30 rows.
        sampleProdListObjects.clear();
        sampleProdListAdapter.setMoreDataAvailable(true);
        sampleProdListObjects.addAll(fMasterDAOImpl.readSampleProductList(productFilterObject, App.getfSampleProductHModel().getDOCNO(),
                App.getfCustmstModel(), App.getProductStatusHelper().getNpdIdListToBreakdown(), App.getProductStatusHelper().getMslIdListToBreakdown(),
                App.getProductStatusHelper().getMssIdListToBreakdown(), App.getProductStatusHelper().getCpIdListToBreakdown(),
                App.getProductStatusHelper().getPromoKodeListToBreakdown(), isCanvas, 0, 30));
        sampleProdListAdapter.notifyDataChanged();
    }

    @Override
    public void onClose() {
        finish();
        // Applies the slide animations right after finish so this screen leaves with them.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Returning true consumes camera, call, back and home key events, so the app-bar left icon
        // is the way out through onClose. Any other key returns false without calling the
        // superclass.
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
