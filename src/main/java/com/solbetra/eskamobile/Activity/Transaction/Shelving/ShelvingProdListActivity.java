/*
 * Shows a paged, filterable list of products for shelving and opens an add screen for the product
 * the user taps. onCreate calls onInstance, onComponent, onComponentController and onFillLayout in
 * that order, so the list and adapter exist before views are wired and listeners attached. The
 * filter bottom sheet, the search box and the load-more callback all share productFilterObject.
 * Any filter or keyword change calls onFillLayout, which reloads from offset 0. Scrolling appends
 * further pages of 30 through readProductShelvingList. After the add screen returns OK,
 * onRefreshItem re-reads only the tapped row, using the position and product code saved at the
 * click.
 */
package com.solbetra.eskamobile.Activity.Transaction.Shelving;

import android.content.Intent;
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
import com.solbetra.eskamobile.Activity.ScanQRCodeActivity;
import com.solbetra.eskamobile.Adapter.ShelvingProdListAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.BottomSheet.ProductFilterBottomSheet;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Listener.OnSetFilterListerner;
import com.solbetra.eskamobile.Object.ProductFilterObject;
import com.solbetra.eskamobile.Object.ShelvingProdListObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;

public class ShelvingProdListActivity extends BaseActivity {
    private SkyAppBar skyAppBar;
    private EditText edSearch;
    private ProductFilterObject productFilterObject;
    private ImageButton imgBtnBarcode;
    private ArrayList<ShelvingProdListObject> shelvingRegistProdListObjects;
    private ArrayList<ShelvingProdListObject> shelvingRegistSourceProdListObjects;
    private RecyclerView recyclerView;
    private ShelvingProdListAdapter shelvingProdListAdapter;
    private FMasterDAOImpl fMasterDAOImpl;
    /**
     * Set on each item click and read by onRefreshItem; they hold nothing useful until the first
     * click.
     */
    private int positionSelected;
    private String pcodeSelected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_shelvingregistprodlist);

        // The order matters: onComponentController attaches the adapter built in onInstance and
        // uses views found in onComponent, and onFillLayout loads the first page last.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        productFilterObject = new ProductFilterObject();
        // The keyword is set before the first onFillLayout, and onSetFilter copies it onto each
        // new filter object.
        productFilterObject.setKeyword("");
        fMasterDAOImpl = new FMasterDAOImpl(getContext());
        shelvingRegistProdListObjects = new ArrayList<>();
        shelvingRegistSourceProdListObjects = new ArrayList<>();
        // The adapter gets the list that onFillLayout, load-more and onRefreshItem change in place
        // with clear, addAll and set; the field is never reassigned, and each change is followed
        // by notifyDataChanged.
        shelvingProdListAdapter = new ShelvingProdListAdapter(getBaseActivity(), shelvingRegistProdListObjects);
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
        // The barcode button appears only when the mobile config turns on barcode shelving.
        if (new MobileConfigDAOImpl(getContext()).isBarcodeShelving()) {
            imgBtnBarcode.setVisibility(View.VISIBLE);
        } else {
            imgBtnBarcode.setVisibility(View.GONE);
        }

        skyAppBar.setTitle(getTranslation(R.string.register));

        // Built once and captured by the right-icon listener, which toggles it; applying a filter
        // reaches onSetFilter below.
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
                        // This replaces the whole filter object, keeping the search box keyword.
                        productFilterObject.setKeyword(ShelvingProdListActivity.this.productFilterObject.getKeyword());
                        ShelvingProdListActivity.this.productFilterObject = productFilterObject;
                        onFillLayout();
                    }
                });

        // The left icon closes the screen, since onKeyDown consumes the back key.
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

        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit, including text that onBarcode sets, runs a fresh query from the
                // first page.
                productFilterObject.setKeyword(editable.toString());
                onFillLayout();
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(shelvingProdListAdapter);
        shelvingProdListAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Posting defers the query and the list change until the adapter's callback has
                // returned, so its data is not changed while it is calling back.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The offset is the number of rows already shown; with 60 rows loaded, the
                        // read gets startPos 60 and 30.
                        int startPos = shelvingRegistProdListObjects.size();
                        // The field serves only as a buffer for this one page before it is
                        // appended.
                        shelvingRegistSourceProdListObjects = fMasterDAOImpl.readProductShelvingList(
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
                        // Only an empty page turns load-more off, and onFillLayout turns it back
                        // on. A short page, say 12 rows, leaves it on, so one more empty read is
                        // needed to stop.
                        if (shelvingRegistSourceProdListObjects.size() > 0) {
                            shelvingRegistProdListObjects.addAll(shelvingRegistSourceProdListObjects);
                            shelvingProdListAdapter.notifyDataChanged();
                        } else {
                            shelvingProdListAdapter.setMoreDataAvailable(false);
                        }
                    }
                });
            }
        });
        shelvingProdListAdapter.setOnItemClickListener(new OnItemClickListener<ShelvingProdListObject>() {
            @Override
            public void onItemClick(View view, ShelvingProdListObject item, int pos) {
                // The product's master record goes into App shared state, where
                // ShelvingSdealValueActivity reads its PCODE. The row position and code are kept
                // so the result handler can refresh that row.
                App.setfMasterModel(new FMasterDAOImpl(getContext()).read(item.getPCODE()));
                positionSelected = pos;
                pcodeSelected = item.getPCODE();
                startActivityWithTransitionForResult(new Intent(getContext(), ShelvingAddActivity.class), new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        // Only an OK result refreshes the row; a cancel leaves the list as it was.
                        onRefreshItem();
                    }

                    @Override
                    public void onResultCancel(Intent data) {

                    }
                });
            }
        });
    }

    /**
     * Takes a View so it matches the signature of a layout onClick handler. The scanned "result"
     * extra goes into edSearch, whose watcher then reloads the list.
     */
    public void onBarcode(View v){
        startActivityWithTransitionForResult(new Intent(this, ScanQRCodeActivity.class), new OnActivityResult() {
            @Override
            public void onResultOk(Intent data) {
                try {
                    edSearch.setText(data.getStringExtra("result"));
                } catch (Exception e){
                }
            }

            @Override
            public void onResultCancel(Intent data) {

            }
        });
    }

    @Override
    public void onFillLayout() {
        // A new filter or keyword may match more rows, so load-more is re-enabled before page one
        // (offset 0) is read into the emptied list.
        shelvingRegistProdListObjects.clear();
        shelvingProdListAdapter.setMoreDataAvailable(true);
        shelvingRegistProdListObjects.addAll(
                fMasterDAOImpl.readProductShelvingList(
                        productFilterObject,
                        App.getfCustmstModel(),
                        App.getfShelfingHModel(),
                        App.getProductStatusHelper().getNpdIdListToBreakdown(),
                        App.getProductStatusHelper().getMslIdListToBreakdown(),
                        App.getProductStatusHelper().getMssIdListToBreakdown(),
                        App.getProductStatusHelper().getCpIdListToBreakdown(),
                        App.getProductStatusHelper().getPromoKodeListToBreakdown(),
                        0, 30));
        shelvingProdListAdapter.notifyDataChanged();
    }

    public void onRefreshItem() {
        // Replaces only the row at positionSelected with a fresh read by product code, so the rows
        // already loaded stay in place.
        shelvingRegistProdListObjects.set(positionSelected, new FMasterDAOImpl(getContext()).readProductShelvingList(
                pcodeSelected,
                App.getfCustmstModel(),
                App.getfShelfingHModel(),
                App.getProductStatusHelper().getNpdIdListToBreakdown(),
                App.getProductStatusHelper().getMslIdListToBreakdown(),
                App.getProductStatusHelper().getMssIdListToBreakdown(),
                App.getProductStatusHelper().getCpIdListToBreakdown(),
                App.getProductStatusHelper().getPromoKodeListToBreakdown()));
        shelvingProdListAdapter.notifyDataChanged();
    }

    @Override
    public void onClose() {
        finish();
        // Called after finish so the slide animation plays as the screen closes.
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
