/*
 * Lists the products that can be added to the stock van request held in App's shared header model,
 * 30 at a time, with a keyword search and a filter bottom sheet. productFilterObject carries both
 * the keyword and the filter settings. The search box writes only the keyword into it, the sheet
 * swaps in a new object, and either change reloads from offset 0. Tapping a product stores it in
 * App, opens RequestStockvanAddActivity, and on return re-reads just that product so its row is
 * replaced in place. Scrolling appends pages starting at the current list size until an empty page
 * stops further loading.
 */
package com.solbetra.eskamobile.Activity.RequestStockvan;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.RequestStockvaMultiQtyProdListAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.BottomSheet.ProductFilterBottomSheet;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Listener.OnSetFilterListerner;
import com.solbetra.eskamobile.Object.ProductFilterObject;
import com.solbetra.eskamobile.Object.RequestStockvanProdListObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;

public class RequestStockvanProdListActivity extends BaseActivity {

    private SkyAppBar skyAppBar;
    private RecyclerView recyclerView;
    /**
     * This is the visible list shared with the adapter. It is cleared and refilled in place so the
     * adapter's reference stays valid.
     */
    private ArrayList<RequestStockvanProdListObject> requestStockvanProdListObjects;
    /**
     * Holds only the page returned by the latest load-more read.
     */
    private ArrayList<RequestStockvanProdListObject> requestStockvanProdListSourceObjects;
    private RequestStockvaMultiQtyProdListAdapter requestStockvaMultiQtyProdListAdapter;
    private FMasterDAOImpl fMasterDAOImpl;
    private ProductFilterObject productFilterObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_requeststockvanprodlist);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        // An empty keyword makes the first load ignore the text search.
        productFilterObject = new ProductFilterObject();
        productFilterObject.setKeyword("");
        fMasterDAOImpl = new FMasterDAOImpl(getContext());
        requestStockvanProdListObjects = new ArrayList<>();
        requestStockvanProdListSourceObjects = new ArrayList<>();
        requestStockvaMultiQtyProdListAdapter = new RequestStockvaMultiQtyProdListAdapter(getBaseActivity(), requestStockvanProdListObjects);
    }

    @Override
    public void onComponent() {
        recyclerView = findViewById(R.id.recyclerView);
        skyAppBar = findViewById(R.id.skyAppBar);
    }

    @Override
    public void onComponentController() {

        // The filter sheet replaces the whole filter object, keeping the keyword, and the list
        // reloads from the first page.
        final ProductFilterBottomSheet productFilterBottomSheet = new ProductFilterBottomSheet(getBaseActivity(), findViewById(R.id.bottomSheet), null, 5, false, false, false, new OnSetFilterListerner<ProductFilterObject>() {
            @Override
            public void onSetFilter(ProductFilterObject object) {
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
                // Only the keyword changes here; the other filter settings from the sheet stay as
                // they were.
                productFilterObject.setKeyword(s.toString());
                onFillLayout();
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(requestStockvaMultiQtyProdListAdapter);

        skyAppBar.setTitle(getTranslation(R.string.request_stockvan));
        skyAppBar.setSearchHintText(getTranslation(R.string.search));

        requestStockvaMultiQtyProdListAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The offset equals the rows already shown. For example, after the first
                        // page of 30 the next read starts at 30, then at 60. An empty page turns
                        // load-more off until onFillLayout re-enables it.
                        int index = requestStockvanProdListObjects.size();
                        requestStockvanProdListSourceObjects = fMasterDAOImpl.readRequestStockvanProductList(productFilterObject, App.getfStockvanHModel(), index, 30);
                        if (requestStockvanProdListSourceObjects.size() > 0) {
                            requestStockvanProdListObjects.addAll(requestStockvanProdListSourceObjects);
                            requestStockvaMultiQtyProdListAdapter.notifyDataChanged();
                        } else {
                            requestStockvaMultiQtyProdListAdapter.setMoreDataAvailable(false);
                        }
                    }
                });
            }
        });

        requestStockvaMultiQtyProdListAdapter.setOnItemClickListener(new OnItemClickListener<RequestStockvanProdListObject>() {
            @Override
            public void onItemClick(View v, final RequestStockvanProdListObject data, final int position) {
                // The tapped product is handed to the add screen through App before that screen
                // starts.
                App.setRequestStockvanProdListObject(data);
                startActivityWithTransitionForResult(new Intent(getContext(), RequestStockvanAddActivity.class), new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent intent) {
                        // Both results re-read the product, so the row reflects the stored data
                        // whether the add screen returned OK or cancel.
                        onRefrestItem(data.getPCODE(), position);
                    }

                    @Override
                    public void onResultCancel(Intent intent) {
                        onRefrestItem(data.getPCODE(), position);
                    }
                });
            }
        });

    }

    @Override
    public void onFillLayout() {
        requestStockvanProdListObjects.clear();

        // Re-enables load-more, which an earlier empty page may have turned off, before reading
        // rows 0 to 29 again.
        requestStockvaMultiQtyProdListAdapter.setMoreDataAvailable(true);

        requestStockvanProdListObjects.addAll(new FMasterDAOImpl(getContext()).readRequestStockvanProductList(productFilterObject, App.getfStockvanHModel(), 0, 30));

        requestStockvaMultiQtyProdListAdapter.notifyDataChanged();
    }

    /**
     * Reads the single product by its code for the current header and replaces the row at the
     * position captured when it was tapped. The list length stays the same.
     */
    private void onRefrestItem(String pcode, int position) {
        RequestStockvanProdListObject requestStockvanProdListObject = new RequestStockvanProdListObject();
        requestStockvanProdListObject = fMasterDAOImpl.readRequestStockvanProductList(pcode, App.getfStockvanHModel());
        requestStockvanProdListObjects.set(position, requestStockvanProdListObject);
        requestStockvaMultiQtyProdListAdapter.notifyDataChanged();
    }


    @Override
    public void onClose() {
        // No result is set, so the caller receives Android's default RESULT_CANCELED.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        }

        if (keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        }

        // The back key is swallowed, so only the left app bar icon closes this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }

        if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }

        return false;
    }
}
