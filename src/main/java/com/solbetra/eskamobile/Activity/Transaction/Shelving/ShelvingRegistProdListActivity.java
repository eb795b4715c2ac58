/*
 * Lists products for shelving registration in a paged, filterable view, using
 * readShelvingRegistProductList for every query. onCreate runs onInstance, onComponent,
 * onComponentController and onFillLayout in order, building the list and adapter before the views
 * are wired. One shared productFilterObject carries the bottom-sheet filter plus a keyword. Both
 * the app bar search field and edSearch write that keyword. Each change reloads the first 30 rows
 * through onFillLayout, and scrolling appends further pages at an offset equal to the rows already
 * shown. No item click handling is set up here, so the list is only browsed.
 */
package com.solbetra.eskamobile.Activity.Transaction.Shelving;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.ShelvingRegistProdListAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.BottomSheet.ProductFilterBottomSheet;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Listener.OnSetFilterListerner;
import com.solbetra.eskamobile.Object.ProductFilterObject;
import com.solbetra.eskamobile.Object.ShelvingRegistProdListObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;

public class ShelvingRegistProdListActivity extends BaseActivity {
    private SkyAppBar skyAppBar;
    private EditText edSearch;
    private ProductFilterObject productFilterObject;
    private ImageButton imgBtnBarcode;
    /**
     * The adapter holds this list; it is cleared and refilled in place, never reassigned.
     */
    private ArrayList<ShelvingRegistProdListObject> shelvingRegistProdListObjects;
    /**
     * A scratch field that holds each page read by load-more before it is appended.
     */
    private ArrayList<ShelvingRegistProdListObject> shelvingRegistSourceProdListObjects;
    private RecyclerView recyclerView;
    private ShelvingRegistProdListAdapter shelvingListAdapter;
    private FMasterDAOImpl fMasterDAOImpl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_shelvingregistprodlist);

        onInstance();
        onComponent();
        onComponentController();
        // The first page loads only after the adapter is attached in onComponentController.
        onFillLayout();
    }

    @Override
    public void onInstance() {
        productFilterObject = new ProductFilterObject();
        // Starts the keyword defined so that onSetFilter can carry it onto each filter the bottom
        // sheet delivers.
        productFilterObject.setKeyword("");
        fMasterDAOImpl = new FMasterDAOImpl(getContext());
        shelvingRegistProdListObjects = new ArrayList<>();
        shelvingRegistSourceProdListObjects = new ArrayList<>();
        shelvingListAdapter = new ShelvingRegistProdListAdapter(getBaseActivity(), shelvingRegistProdListObjects);
    }

    @Override
    public void onComponent() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);
        edSearch = (EditText) findViewById(R.id.edSearch);
        imgBtnBarcode = (ImageButton) findViewById(R.id.imgBtnBarcode);
    }

    @Override
    public void onComponentController() {
        // The barcode button is visible only when the mobile config enables barcode shelving.
        if (new MobileConfigDAOImpl(getContext()).isBarcodeShelving()) {
            imgBtnBarcode.setVisibility(View.VISIBLE);
        } else {
            imgBtnBarcode.setVisibility(View.GONE);
        }

        skyAppBar.setTitle(getTranslation(R.string.register));

        // Created once and captured by the right-icon listener, which shows or hides it.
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
                        // This replaces the whole filter object, keeping the keyword of either
                        // search field.
                        productFilterObject.setKeyword(ShelvingRegistProdListActivity.this.productFilterObject.getKeyword());
                        ShelvingRegistProdListActivity.this.productFilterObject = productFilterObject;
                        onFillLayout();
                    }
                });

        // The left icon is the way out, because onKeyDown consumes the back key.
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
        // The app bar search and edSearch write the same keyword, so the last edit in either field
        // wins. Each keystroke triggers a full reload.
        skyAppBar.setSearchTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                productFilterObject.setKeyword(editable.toString());
                onFillLayout();
            }
        });

        // Works the same way as the app bar watcher; a change in edSearch replaces whatever the
        // app bar field last set.
        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                productFilterObject.setKeyword(editable.toString());
                onFillLayout();
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(shelvingListAdapter);
        shelvingListAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Runs after the adapter's load-more callback returns, so the list is not changed
                // while the adapter is calling back.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // With 30 rows shown, the next read passes startPos 30 and 30, and the new
                        // rows are appended after row 29.
                        int startPos = shelvingRegistProdListObjects.size();
                        shelvingRegistSourceProdListObjects = fMasterDAOImpl.readShelvingRegistProductList(
                                productFilterObject,
                                App.getfCustmstModel(),
                                App.getfShelfingHModel(),
                                App.getProductStatusHelper().getNpdIdListToBreakdown(),
                                App.getProductStatusHelper().getMslIdListToBreakdown(),
                                App.getProductStatusHelper().getMssIdListToBreakdown(),
                                App.getProductStatusHelper().getCpIdListToBreakdown(),
                                App.getProductStatusHelper().getPromoKodeListToBreakdown(),
                                startPos,
                                30);
                        // Only an empty page turns load-more off. A non-empty page, even a short
                        // one, keeps it on until a read returns nothing.
                        if (shelvingRegistSourceProdListObjects.size() > 0) {
                            shelvingRegistProdListObjects.addAll(shelvingRegistSourceProdListObjects);
                            shelvingListAdapter.notifyDataChanged();
                        } else {
                            shelvingListAdapter.setMoreDataAvailable(false);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onFillLayout() {
        // Clearing first and turning load-more back on lets the new query page from offset 0 after
        // an earlier query ran out of rows.
        shelvingRegistProdListObjects.clear();
        shelvingListAdapter.setMoreDataAvailable(true);
        shelvingRegistProdListObjects.addAll(
                fMasterDAOImpl.readShelvingRegistProductList(
                    productFilterObject,
                    App.getfCustmstModel(),
                    App.getfShelfingHModel(),
                    App.getProductStatusHelper().getNpdIdListToBreakdown(),
                    App.getProductStatusHelper().getMslIdListToBreakdown(),
                    App.getProductStatusHelper().getMssIdListToBreakdown(),
                    App.getProductStatusHelper().getCpIdListToBreakdown(),
                    App.getProductStatusHelper().getPromoKodeListToBreakdown(),
                0, 30));
        shelvingListAdapter.notifyDataChanged();
    }

    @Override
    public void onClose() {
        finish();
        // Applied right after finish so the closing slide animation replaces the default one.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    // Swallow camera, call, back and home keys.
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
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return false;
    }
}
