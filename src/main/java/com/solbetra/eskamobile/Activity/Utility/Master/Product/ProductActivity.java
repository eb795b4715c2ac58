/*
 * Shows a searchable, filterable product list read through FMasterDAOImpl, with rows loaded in
 * pages of 10. onCreate shows a loading view and, one second later, runs onInstance, onComponent,
 * onComponentController and onFillLayout in that order, since each step uses fields set by the one
 * before. The ProductFilterObject is shared state: the search box sets its keyword, the filter
 * bottom sheet replaces it while keeping that keyword, and each change reloads the first page.
 * More rows are appended either by the scroll listener or by the adapter's load-more callback,
 * each using the current row count as the start index.
 */
package com.solbetra.eskamobile.Activity.Utility.Master.Product;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.ProductAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.BottomSheet.ProductFilterBottomSheet;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Listener.OnSetFilterListerner;
import com.solbetra.eskamobile.Object.ProductFilterObject;
import com.solbetra.eskamobile.Object.ProductObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import com.rensatia.core.system.library.skyward.palette.SkySpinner;
import me.pete.skywardlibrary.palette.SkyTextView;

public class ProductActivity extends BaseActivity {

    private FMasterDAOImpl fMasterDAOImpl;
    private ProductFilterObject productFilterObject;
    /**
     * productObjects is the list handed to the adapter and is only changed in place;
     * productSourceObjects holds the last page fetched by the load-more callback.
     */
    private ArrayList<ProductObject> productObjects, productSourceObjects;

    private ProductAdapter productAdapter;
    /**
     * True from the moment the scroll listener adds its placeholder row until the delayed page
     * load finishes, so only one placeholder is queued at a time.
     */
    private boolean isLoading;

    private RecyclerView recyclerView;
    private SkyAppBar skyAppBar;

    private SkyTextView txtFilter, txtProductType, txtProgram, txtProductLine, txtClear1, txtBrand, txtClear2, txtCategory, txtClear3;
    private SkySpinner spinnerPrlin, spinnerBrand, spinnerCategory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_product);

        // The list area stays behind the loading view, and the bottom sheet stays hidden, until
        // the delayed setup below has run.
        LinearLayout linearLoading = findViewById(R.id.linearLoading);
        linearLoading.setVisibility(View.VISIBLE);
        findViewById(R.id.bottomSheet).setVisibility(View.INVISIBLE);

        // The Handler is created on the thread running onCreate, so the setup runnable runs on
        // that same UI thread after 1000 ms.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onInstance();
                onComponent();
                onComponentController();
                onFillLayout();

                linearLoading.setVisibility(View.GONE);
                findViewById(R.id.bottomSheet).setVisibility(View.VISIBLE);
            }
        }, 1000);
    }

    @Override
    public void onInstance() {
        // The keyword starts empty, and onSetFilter copies it into every filter object the bottom
        // sheet sends back.
        productFilterObject = new ProductFilterObject();
        productFilterObject.setKeyword("");

        fMasterDAOImpl = new FMasterDAOImpl(getContext());

        productObjects = new ArrayList<>();
        productSourceObjects = new ArrayList<>();

        // The adapter is built over productObjects; later code edits that list and reports each
        // change with a notify call.
        productAdapter = new ProductAdapter((BaseActivity) getContext(), productObjects);

        isLoading = false;
    }

    @Override
    public void onComponent() {
        recyclerView = findViewById(R.id.recyclerView);
        skyAppBar = findViewById(R.id.skyAppBar);

        txtFilter = findViewById(R.id.txtFilter);
        txtProductType = findViewById(R.id.txtProductType);
        txtProgram = findViewById(R.id.txtProgram);
        txtProductLine = findViewById(R.id.txtProductLine);
        txtClear1 = findViewById(R.id.txtClear1);
        spinnerPrlin = findViewById(R.id.spinnerPrlin);
        txtBrand = findViewById(R.id.txtBrand);
        txtClear2 = findViewById(R.id.txtClear2);
        spinnerBrand = findViewById(R.id.spinnerBrand);
        txtCategory = findViewById(R.id.txtCategory);
        txtClear3 = findViewById(R.id.txtClear3);
        spinnerCategory = findViewById(R.id.spinnerCategory);
    }

    @Override
    public void onComponentController() {
        txtFilter.setText(getTranslation(R.string.filter));
        txtProductType.setText(getTranslation(R.string.product_type));
        txtProgram.setText(getTranslation(R.string.program));
        txtProductLine.setText(getTranslation(R.string.product_line));
        txtClear1.setText(getTranslation(R.string.clear));
        spinnerPrlin.setHint(getTranslation(R.string.select_productline));
        txtBrand.setText(getTranslation(R.string.brand));
        txtClear2.setText(getTranslation(R.string.clear));
        spinnerBrand.setHint(getTranslation(R.string.select_brand));
        txtCategory.setText(getTranslation(R.string.category));
        txtClear3.setText(getTranslation(R.string.clear));
        spinnerCategory.setHint(getTranslation(R.string.select_category));

        // The bottom sheet is built once and captured by the right-icon handler, which shows or
        // hides it.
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
                public void onSetFilter(ProductFilterObject productFilterObject) {
                    // The new filter arrives without the search text, so the current keyword is
                    // copied in before the field is replaced and the first page is reloaded.
                    productFilterObject.setKeyword(ProductActivity.this.productFilterObject.getKeyword());
                    ProductActivity.this.productFilterObject = productFilterObject;
                    onFillLayout();
                }
            }
        );

        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });

        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                // Every edit replaces the keyword and reloads from the start; clearing the box
                // restores the empty keyword the filter started with.
                productFilterObject.setKeyword(s.toString());
                onFillLayout();
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(productAdapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // A page is requested only when no load is pending, at least 10 rows exist and the
                // last row is fully visible; with 10 rows that means position 9 equals 10 - 1.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (!isLoading) {
                    if ((productObjects.size() >= 10)) {
                        if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == productObjects.size() - 1) {
                            // Temporary null entry while the next page is loaded
                            productObjects.add(null);
                            productAdapter.notifyItemInserted(productObjects.size() - 1);

                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // onFillLayout may have cleared and refilled the list during
                                    // the 2-second wait, which removes the placeholder; in that
                                    // case nothing is loaded and only the flag is reset.
                                    if (productObjects.isEmpty() || productObjects.get(productObjects.size() - 1) != null) {
                                        isLoading = false;
                                        return;
                                    }
                                    productObjects.remove(productObjects.size() - 1);
                                    // After the placeholder is removed, the size is both the
                                    // position it occupied and the number of real rows. For
                                    // example, 10 rows plus the placeholder make 11; removing it
                                    // gives 10, so position 10 is reported removed and the next
                                    // page is read starting at 10.
                                    int scrollPosition = productObjects.size();
                                    productAdapter.notifyItemRemoved(scrollPosition);
                                    int currentSize = scrollPosition;

                                    ArrayList<ProductObject> loadedObjects = fMasterDAOImpl.readProductList(productFilterObject, "", currentSize, 10);
                                    productObjects.addAll(loadedObjects);

                                    // New rows are reported from the old size onward; an empty
                                    // page reports a range of zero.
                                    productAdapter.notifyItemRangeInserted(currentSize, loadedObjects.size());
                                    isLoading = false;
                                }
                            }, 2000);

                            // Set after posting, on the same thread, so later scroll events are
                            // ignored until the runnable clears it.
                            isLoading = true;
                        }
                    }
                }
            }
        });

        productAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Posting to the RecyclerView moves the fetch and the list change out of the
                // adapter's own call and into a later pass on the UI thread.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        int index = productObjects.size();

                        // The field is replaced by the fetched page; an empty page switches
                        // load-more off until onFillLayout switches it back on.
                        productSourceObjects = fMasterDAOImpl.readProductList(productFilterObject, "", index, 10);
                        if (productSourceObjects.size() > 0) {
                            productObjects.addAll(productSourceObjects);
                            productAdapter.notifyDataChanged();
                        } else {
                            productAdapter.setMoreDataAvailable(false);
                        }
                    }
                });
            }
        });

        productAdapter.setOnItemClickListener(new OnItemClickListener<ProductObject>() {
            @Override
            public void onItemClick(View itemView, ProductObject item, int pos) {
                // The tapped product is passed to the detail screen through App rather than
                // through the Intent.
                App.setProductObject(item);
                startActivityWithTransition(new Intent(getContext(), ProductDetailActivity.class));
            }
        });
    }

    @Override
    public void onFillLayout() {
        // Because the list is cleared first, the index read next is always 0, so each call loads
        // only the first page for the current filter.
        this.productObjects.clear();

        int index = this.productObjects.size();

        // This re-enables load-more after an earlier empty page had switched it off.
        this.productAdapter.setMoreDataAvailable(true);
        this.productObjects.addAll(fMasterDAOImpl.readProductList(productFilterObject, "", index, 10));
        // The cleared rows were never reported as removed; attaching the adapter again makes the
        // RecyclerView lay out all of its rows afresh.
        this.productAdapter.notifyItemRangeInserted(0, productObjects.size());
        this.recyclerView.setAdapter(productAdapter);
    }

    @Override
    public void onClose() {
        finish();
        // The slide animations replace the default transition as the activity closes.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_CAMERA)
            return true;
        if (keyCode == KeyEvent.KEYCODE_CALL)
            return true;
        if (keyCode == KeyEvent.KEYCODE_BACK)
            return true;
        if (keyCode == KeyEvent.KEYCODE_HOME)
            return true;
        return false;
    }
}
