/*
 * Shows a paged, filterable list of products for shelving-quantity entry on the rack held in
 * App.getfShelvingQtyHModel(). Each query goes through FMasterDAOImpl.readShelvingQtyProductList
 * with the shared productFilterObject, the customer, the product-status id lists, the rack id and
 * the commodity pcodes. onFillLayout reloads the first 30 rows, and the adapter's load-more
 * callback appends further pages of 30. Both search boxes, the barcode scan and the filter bottom
 * sheet rewrite productFilterObject and then call onFillLayout. Tapping a row stores it in App and
 * opens ShelvingQtyAddActivity; on OK the list reloads and RESULT_OK is passed back to the caller.
 */
package com.solbetra.eskamobile.Activity.Transaction.ShelvingQty;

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
import com.solbetra.eskamobile.Adapter.ShelvingQtyProdListAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.BottomSheet.ProductFilterBottomSheet;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MComodityDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Listener.OnSetFilterListerner;
import com.solbetra.eskamobile.Object.ProductFilterObject;
import com.solbetra.eskamobile.Object.ShelvingQtyProdListObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;

public class ShelvingQtyProdListActivity extends BaseActivity {
    
    private SkyAppBar skyAppBar;
    private RecyclerView recyclerView;
    private ShelvingQtyProdListAdapter shelvingQtyProdListAdapter;
    private ImageButton imgBtnBarcode;
    private EditText edSearch;
    private ProductFilterObject productFilterObject;
    private FMasterDAOImpl fMasterDAOImpl;
    /**
     * The same list instance is handed to the adapter, so it is changed in place with clear and
     * addAll and must never be reassigned.
     */
    private ArrayList<ShelvingQtyProdListObject> shelvingProdListObjects;
    /**
     * Holds only the latest page returned by load-more and is replaced on each call.
     */
    private ArrayList<ShelvingQtyProdListObject> shelvingSourceProdListObjects;
    /**
     * Read once per activity instance for the current customer and passed to every product query.
     */
    private ArrayList<String> pcodeComodity;
    private MComodityDAOImpl mComodityDAOImpl;
    private String pcodeSelected;
    private String expdateSelected;
    private int positionSelected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: onInstance builds the list and adapter that onComponentController
        // attaches, and onFillLayout needs the DAO and filter created in onInstance.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_shelvingregistprodlist);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        productFilterObject = new ProductFilterObject();
        // The keyword starts empty and is then overwritten by whichever search box changed last.
        productFilterObject.setKeyword("");

        fMasterDAOImpl = new FMasterDAOImpl(getContext());
        mComodityDAOImpl = new MComodityDAOImpl(getContext());

        pcodeComodity = mComodityDAOImpl.getPcode(App.getfCustmstModel());

        shelvingProdListObjects = new ArrayList<>();
        shelvingSourceProdListObjects = new ArrayList<>();

        // Adapter and activity share shelvingProdListObjects.
        shelvingQtyProdListAdapter = new ShelvingQtyProdListAdapter(getBaseActivity(), shelvingProdListObjects);
    }

    @Override
    public void onComponent() {
        recyclerView = findViewById(R.id.recyclerView);
        skyAppBar = findViewById(R.id.skyAppBar);
        edSearch = findViewById(R.id.edSearch);
        imgBtnBarcode = findViewById(R.id.imgBtnBarcode);
    }

    @Override
    public void onComponentController() {
        MobileConfigDAOImpl mobileConfigDAO = new MobileConfigDAOImpl(getContext());
        // The barcode button is shown only when the mobile config enables barcode scanning for
        // shelving.
        if (mobileConfigDAO.isBarcodeShelving()) {
            imgBtnBarcode.setVisibility(View.VISIBLE);
        } else {
            imgBtnBarcode.setVisibility(View.GONE);
        }

        //region ActionBar
        skyAppBar.setTitle(getTranslation(R.string.shelving));
        //endregion

        //region BottomSheet
        View viewBSProductFilter = findViewById(R.id.bottomSheet);
        View viewDimBackground = findViewById(R.id.viewBack);
        ProductFilterBottomSheet productFilterBottomSheet = new ProductFilterBottomSheet(getBaseActivity(), viewBSProductFilter, viewDimBackground, 5, false, false, false, new OnSetFilterListerner<ProductFilterObject>() {
            @Override
            public void onSetFilter(ProductFilterObject productFilterObject) {
                // Copies the current keyword into the incoming filter before it replaces the
                // field, so applying sheet filters keeps the text already typed in the search box.
                productFilterObject.setKeyword(ShelvingQtyProdListActivity.this.productFilterObject.getKeyword());
                ShelvingQtyProdListActivity.this.productFilterObject = productFilterObject;
                onFillLayout();
            }
        });
        //endregion

        //region ActionBar Controller
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });

        // The right app bar icon toggles the filter sheet open and closed.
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
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit of the app bar search runs a full reload from offset 0.
                productFilterObject.setKeyword(s.toString());
                onFillLayout();
            }
        });
        //endregion

        //region EditText Controller
        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shares the keyword with the app bar search, and each keystroke reloads the first
                // page.
                productFilterObject.setKeyword(s.toString());
                onFillLayout();
            }
        });
        //endregion

        //region RecyclerView Controller
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(shelvingQtyProdListAdapter);
        //endregion

        shelvingQtyProdListAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Posting defers the query until the RecyclerView has finished its current scroll
                // or layout pass, because changing and notifying the adapter inside that pass is
                // not allowed.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The offset equals the rows already shown. For example, after the first
                        // 30 rows and one more page, the size is 60, so the next page starts at
                        // row 60.
                        int startIndex = shelvingProdListObjects.size();
                        shelvingSourceProdListObjects = fMasterDAOImpl.readShelvingQtyProductList(
                                productFilterObject,
                                App.getfCustmstModel(),
                                App.getProductStatusHelper().getNpdIdListToBreakdown(),
                                App.getProductStatusHelper().getMslIdListToBreakdown(),
                                App.getProductStatusHelper().getMssIdListToBreakdown(),
                                App.getProductStatusHelper().getCpIdListToBreakdown(),
                                App.getProductStatusHelper().getPromoKodeListToBreakdown(),
                                App.getfShelvingQtyHModel().getRAKID(),
                                pcodeComodity,
                                startIndex,
                                30
                        );

                        // An empty page turns more-data off; onFillLayout turns it back on for the
                        // next search.
                        if (shelvingSourceProdListObjects.size() > 0) {
                            shelvingProdListObjects.addAll(shelvingSourceProdListObjects);
                            shelvingQtyProdListAdapter.notifyDataChanged();

                        } else {
                            shelvingQtyProdListAdapter.setMoreDataAvailable(false);
                        }
                    }
                });
            }
        });

        shelvingQtyProdListAdapter.setOnItemClickListener(new OnItemClickListener<ShelvingQtyProdListObject>() {
            @Override
            public void onItemClick(View view, ShelvingQtyProdListObject m, int position) {
                // This local DAO shadows the field of the same name.
                FMasterDAOImpl fMasterDAOImpl = new FMasterDAOImpl(getContext());

                // The chosen row and its master record are placed in App before the add screen is
                // started, so they are set when it opens.
                App.setShelvingQtyProdListObject(m);
                App.setfMasterModel(fMasterDAOImpl.read(m.getPCODE()));

                positionSelected = position;
                pcodeSelected = m.getPCODE();

                startActivityWithTransitionForResult(new Intent(getContext(), ShelvingQtyAddActivity.class), new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent intent) {
                        // Reloads from the first page, which drops any pages loaded by scrolling,
                        // and marks this screen's result OK so its caller also sees the change.
                        onFillLayout();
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
        // Clearing in place and re-enabling more-data resets paging for a new filter or keyword.
        shelvingProdListObjects.clear();
        shelvingQtyProdListAdapter.setMoreDataAvailable(true);

        // Reads the first page at offset 0 with size 30, the same page size that load-more uses.
        shelvingProdListObjects.addAll(fMasterDAOImpl.readShelvingQtyProductList(
                productFilterObject,
                App.getfCustmstModel(),
                App.getProductStatusHelper().getNpdIdListToBreakdown(),
                App.getProductStatusHelper().getMslIdListToBreakdown(),
                App.getProductStatusHelper().getMssIdListToBreakdown(),
                App.getProductStatusHelper().getCpIdListToBreakdown(),
                App.getProductStatusHelper().getPromoKodeListToBreakdown(),
                App.getfShelvingQtyHModel().getRAKID(),
                pcodeComodity,
                0,
                30));

        shelvingQtyProdListAdapter.notifyDataChanged();
    }

    public void onBarcode(View view) {
        startActivityWithTransitionForResult(new Intent(this, ScanQRCodeActivity.class), new OnActivityResult() {
            @Override
            public void onResultOk(Intent intent) {
                try {
                    // Setting the scanned text fires the edSearch watcher, which stores it as the
                    // keyword and reloads.
                    edSearch.setText(intent.getStringExtra("result"));
                } catch (Exception e) {

                }
            }

            @Override
            public void onResultCancel(Intent intent) {

            }
        });
    }

    @Override
    public void onClose() {
        // Finishes first, then applies the slide-out animation for the exit transition.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true for camera, call, back and home, marking them handled, so the hardware back
        // key does not close the screen; the app bar left icon does. Other keys return false.
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return false;
    }


}
