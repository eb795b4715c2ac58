/*
 * Shows the products that can be given as gifts to one outlet under one gift document, in pages of
 * 30 filtered by a search keyword and a filter bottom sheet. It needs the "header" and "data"
 * extras: their DOCNO and CUSTNO go into every product query, starting with the first fill during
 * onCreate. Search and filter changes both reload from the first page. Scrolling appends pages at
 * an offset equal to the rows already loaded. Tapping a product opens GiftProductAddQtyActivity,
 * and on OK the returned object replaces that row without a reload.
 */
package com.solbetra.eskamobile.Activity.GiftProduct;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.GiftProductProdListAdapter;
import com.solbetra.eskamobile.BottomSheet.ProductFilterBottomSheet;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Listener.OnSetFilterListerner;
import com.solbetra.eskamobile.Model.FGiftOutsideHModel;
import com.solbetra.eskamobile.Model.FMstGiftOutModel;
import com.solbetra.eskamobile.Object.GiftProdListObject;
import com.solbetra.eskamobile.Object.ProductFilterObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;

public class GiftProductProdListActivity extends BaseActivity {

    private SkyAppBar skyAppBar;

    /**
     * True when FMenuDAOImpl reports "M4" as existing; it is passed to the adapter and to every
     * product query.
     */
    private boolean isCanvaser;

    private FGiftOutsideHModel fGiftOutsideHModel;
    private FMstGiftOutModel fMstGiftOutModel;

    private RecyclerView recyclerView;

    /**
     * The first list is the adapter's list and is only cleared and refilled in place. The second
     * holds the most recent page returned by the DAO.
     */
    private ArrayList<GiftProdListObject> giftProdListObjects, giftProdListSourceObjects;

    private GiftProductProdListAdapter giftProductProdListAdapter;

    /**
     * Carries both the filter sheet's choices and the search keyword, and is passed whole to each
     * query.
     */
    private ProductFilterObject productFilterObject;

    /**
     * Kept apart from the filter object so the typed text can be copied back in after the sheet
     * swaps in a new filter object.
     */
    private String searchKeyword = "";

    private FMasterDAOImpl fMasterDAOImpl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_giftproductprodlist);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        fGiftOutsideHModel = (FGiftOutsideHModel) getIntent().getSerializableExtra("header");
        fMstGiftOutModel = (FMstGiftOutModel) getIntent().getSerializableExtra("data");
        // Read once at startup, so the adapter and queries keep the same value for the life of
        // this screen.
        isCanvaser = new FMenuDAOImpl(getContext()).isExist("M4");
        giftProdListObjects = new ArrayList<>();
        giftProdListSourceObjects = new ArrayList<>();
        fMasterDAOImpl = new FMasterDAOImpl(getContext());
        productFilterObject = new ProductFilterObject();
        giftProductProdListAdapter = new GiftProductProdListAdapter(getBaseActivity(), giftProdListObjects, isCanvaser);
    }

    @Override
    public void onComponent() {
        recyclerView = findViewById(R.id.recyclerView);
        skyAppBar = findViewById(R.id.skyAppBar);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setSearchHintText(getTranslation(R.string.search));
        skyAppBar.setSearchCancelText(getTranslation(R.string.cancel));
        skyAppBar.setTitle(getTranslation(R.string.gift_product));

        //BottomSheet
        ProductFilterBottomSheet productFilterBottomSheet = new ProductFilterBottomSheet(getBaseActivity(), findViewById(R.id.bottomSheet), findViewById(R.id.viewBack), 5, false, false, false, new OnSetFilterListerner<ProductFilterObject>() {
            @Override
            public void onSetFilter(ProductFilterObject object) {
                // The sheet's object replaces the whole filter, the typed keyword is kept, and the
                // list reloads from the first page.
                productFilterObject = object;
                productFilterObject.setKeyword(searchKeyword);
                onFillLayout();
            }
        });

        //AppBar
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
                if(productFilterBottomSheet.isShow())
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
                searchKeyword = s.toString();
                // The keyword is written to both places so that a later filter change still
                // searches for it.
                productFilterObject.setKeyword(searchKeyword);
                onFillLayout();
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(giftProductProdListAdapter);

        giftProductProdListAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Offset for the next page: with 60 rows loaded, the query returns rows 60
                        // to 89 for the same filter, document and customer.
                        int pos = giftProdListObjects.size();
                        giftProdListSourceObjects = fMasterDAOImpl.readGiftOutsideList(productFilterObject, fGiftOutsideHModel.getDOCNO(), fMstGiftOutModel.getCUSTNO(), "", "", "", "", "", isCanvaser, pos, 30);
                        if(giftProdListSourceObjects.size() > 0)
                        {
                            giftProdListObjects.addAll(giftProdListSourceObjects);
                            giftProductProdListAdapter.notifyDataChanged();
                        }
                        else
                        {
                            // An empty page stops further load-more calls until onFillLayout turns
                            // the flag back on.
                            giftProductProdListAdapter.setMoreDataAvailable(false);
                        }
                    }
                });
            }
        });

        giftProductProdListAdapter.setOnItemClickListener(new OnItemClickListener<GiftProdListObject>() {
            @Override
            public void onItemClick(View view, GiftProdListObject giftProdListObject, int position) {
                Intent intent = new Intent(getContext(), GiftProductAddQtyActivity.class);
                intent.putExtra("header", fGiftOutsideHModel);
                intent.putExtra("data", fMstGiftOutModel);
                intent.putExtra("product", giftProdListObject);
                startActivityWithTransitionForResult(intent, new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent intent) {
                        // The row at the tapped position is overwritten with the "result" object,
                        // so quantities entered there show at once without reloading the page.
                        giftProdListObjects.set(position, (GiftProdListObject) intent.getSerializableExtra("result"));
                        giftProductProdListAdapter.notifyDataChanged();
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
        giftProdListObjects.clear();
        // Load-more is re-enabled because an earlier query may have reached the last page.
        giftProductProdListAdapter.setMoreDataAvailable(true);
        // Always starts at offset 0 with 30 rows, since the list was cleared just above; unlike
        // the outlet list, there is no empty-state view for zero results.
        giftProdListSourceObjects = fMasterDAOImpl.readGiftOutsideList(productFilterObject, fGiftOutsideHModel.getDOCNO(), fMstGiftOutModel.getCUSTNO(), "", "", "", "", "", isCanvaser, 0, 30);
        giftProdListObjects.addAll(giftProdListSourceObjects);
        giftProductProdListAdapter.notifyDataChanged();
    }

    /**
     * Only redraws the rows already loaded; it does not query the database again.
     */
    public void onRefreshItem()
    {
        giftProductProdListAdapter.notifyDataChanged();
    }

    @Override
    public void onClose() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Camera, call, back and home presses are consumed, so the app bar's left icon is the way
        // out of this screen.
        switch (keyCode) {
            case KeyEvent.KEYCODE_CAMERA:
                return true;
            case KeyEvent.KEYCODE_CALL:
                return true;
            case KeyEvent.KEYCODE_BACK:
                return true;
            case KeyEvent.KEYCODE_HOME:
                return true;

        }
        return false;
    }
}
