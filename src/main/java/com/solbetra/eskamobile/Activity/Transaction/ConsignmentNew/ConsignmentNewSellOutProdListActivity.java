/*
 * Shows a paged, filterable product list for the current consignment sell-out order and opens the
 * add screen for a tapped product. onCreate runs onInstance, onComponent, onComponentController
 * and onFillLayout in that order, because each step uses fields that the earlier steps set. The
 * activity and its adapter share one ArrayList. onFillLayout clears it and loads the first page of
 * 10 rows, the load-more callback appends further pages, and onRefreshItem replaces a single row
 * after the add screen returns OK. The search keyword and the bottom-sheet filter settings are
 * merged in productFilterObject, and a change to either reloads the list from offset 0.
 */
package com.solbetra.eskamobile.Activity.Transaction.ConsignmentNew;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.SellingOutMultiQtyProdListAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.BottomSheet.ProductFilterBottomSheet;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Listener.OnSetFilterListerner;
import com.solbetra.eskamobile.Object.ProductFilterObject;
import com.solbetra.eskamobile.Object.SellingOutProdListObject;
import com.solbetra.eskamobile.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;

public class ConsignmentNewSellOutProdListActivity extends BaseActivity {

    //VIEW_COMPONENT
    private RecyclerView recyclerView;
    private SkyAppBar skyAppBar;

    //BOTTOM_SHEET
    private BottomSheetDialog bottomSheetDialog;

    //OTHER_COMPONENT
    private FMasterDAOImpl fMasterDAOImpl;
    private SellingOutMultiQtyProdListAdapter sellingOutMultiQtyProdListAdapter;
    /**
     * Backing list given to the adapter in onInstance; it is always changed in place, never
     * reassigned, so the adapter keeps showing the same list.
     */
    private ArrayList<SellingOutProdListObject> sellingOutProdListObjects;
    /**
     * Holds only the most recent page returned by the DAO, as a temporary before its rows are
     * copied into sellingOutProdListObjects.
     */
    private ArrayList<SellingOutProdListObject> sellingOutProdListSourceObjects;
    private ProductFilterBottomSheet productFilterBottomSheet;
    /**
     * Current query. The keyword comes from the search box, and the other settings are replaced
     * whenever the filter sheet is applied.
     */
    private ProductFilterObject productFilterObject;

    //ON_ACTIVITY_RESULT_REFRESH
    private int positionSelected;
    private String pcodeSelected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_sellingoutprodlist);

        // The order matters: the adapter must exist before onComponentController attaches it, and
        // the views must be found before listeners are set on them.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        sellingOutProdListObjects = new ArrayList<>();
        sellingOutProdListSourceObjects = new ArrayList<>();
        fMasterDAOImpl = new FMasterDAOImpl(getContext());
        productFilterObject = new ProductFilterObject();
        sellingOutMultiQtyProdListAdapter = new SellingOutMultiQtyProdListAdapter(getBaseActivity(), sellingOutProdListObjects);
    }

    @Override
    public void onComponent() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);
    }

    @Override
    public void onComponentController() {

        skyAppBar.setTitle(getTranslation(R.string.selling_out));
        // The callback receives a new filter object without the typed keyword, so the current
        // keyword is copied onto it before it replaces productFilterObject. Without this, applying
        // a filter would clear the search.
        productFilterBottomSheet = new ProductFilterBottomSheet(getBaseActivity(), findViewById(R.id.bottomSheet), findViewById(R.id.viewBack), 5, false, false, false, new OnSetFilterListerner<ProductFilterObject>() {
            @Override
            public void onSetFilter(ProductFilterObject object) {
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
        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBottomSheetDialog();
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
                // Runs on every edit, so each keystroke rebuilds the list from the first page with
                // the new keyword.
                productFilterObject.setKeyword(editable.toString());
                onFillLayout();
            }
        });
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(sellingOutMultiQtyProdListAdapter);
        sellingOutMultiQtyProdListAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Posting to the RecyclerView runs the read and append after the current callback
                // returns, so the adapter's data is not changed while the adapter is still inside
                // its own callback.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The number of rows already shown is the offset of the next page. For
                        // example, after two full pages the size is 20, so this call reads rows 20
                        // to 29.
                        int offset = sellingOutProdListObjects.size();
                        sellingOutProdListSourceObjects = fMasterDAOImpl.readSellingOutProductListCons(productFilterObject, App.getfCustmstModel(), App.getfSellOutHModel().getORDERNO(), App.getfParamModel().getGHARGA(),
                                App.getProductStatusHelper().getNpdIdListToBreakdown(), App.getProductStatusHelper().getMslIdListToBreakdown(), App.getProductStatusHelper().getMssIdListToBreakdown(), App.getProductStatusHelper().getCpIdListToBreakdown(),
                                App.getProductStatusHelper().getPromoKodeListToBreakdown(), offset, 10);
                        // Only an empty page stops paging. A partial page, such as 4 rows, is
                        // still appended, and paging ends only when a later call returns nothing.
                        if (sellingOutProdListSourceObjects.size() > 0) {
                            sellingOutProdListObjects.addAll(sellingOutProdListSourceObjects);
                            sellingOutMultiQtyProdListAdapter.notifyDataChanged();
                        } else {
                            sellingOutMultiQtyProdListAdapter.setMoreDataAvailable(false);
                        }
                    }
                });
            }
        });
        sellingOutMultiQtyProdListAdapter.setOnItemClickListener(new OnItemClickListener<SellingOutProdListObject>() {
            @Override
            public void onItemClick(View view, SellingOutProdListObject object, final int position) {
                // The tapped object is stored in App before the add screen starts, and its PCODE
                // is read back from there for the later refresh.
                App.setSellingOutProdListObject(object);
                positionSelected = position;
                pcodeSelected = App.getSellingOutProdListObject().getPCODE();
                startActivityWithTransitionForResult(new Intent(getContext(), ConsignmentNewSellOutAddActivity.class), new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        // Only an OK result reloads the row; a cancel leaves the list unchanged.
                        onRefreshItem();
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
        // Paging is re-enabled after clearing because an earlier query may have switched it off by
        // reaching its last page.
        sellingOutProdListObjects.clear();
        sellingOutMultiQtyProdListAdapter.setMoreDataAvailable(true);
        // Uses the same page size of 10 as the load-more path, starting at offset 0, with the same
        // customer, order number and price parameters.
        sellingOutProdListSourceObjects = fMasterDAOImpl.readSellingOutProductListCons(productFilterObject, App.getfCustmstModel(), App.getfSellOutHModel().getORDERNO(), App.getfParamModel().getGHARGA(),
                App.getProductStatusHelper().getNpdIdListToBreakdown(), App.getProductStatusHelper().getMslIdListToBreakdown(), App.getProductStatusHelper().getMssIdListToBreakdown(), App.getProductStatusHelper().getCpIdListToBreakdown(),
                App.getProductStatusHelper().getPromoKodeListToBreakdown(), 0, 10);
        sellingOutProdListObjects.addAll(sellingOutProdListSourceObjects);
        sellingOutMultiQtyProdListAdapter.notifyDataChanged();
    }

    public void onRefreshItem() {
        // Reads the single product by the remembered PCODE and writes it over the old row.
        // positionSelected must still be a valid index in the current list when the result
        // arrives.
        sellingOutProdListObjects.set(this.positionSelected, new FMasterDAOImpl(getContext()).readSellingOutProdList(this.pcodeSelected, App.getfCustmstModel(), App.getfSellOutHModel().getORDERNO(), App.getfParamModel().getGHARGA(),
                App.getProductStatusHelper().getNpdIdListToBreakdown(), App.getProductStatusHelper().getMslIdListToBreakdown(), App.getProductStatusHelper().getMssIdListToBreakdown(), App.getProductStatusHelper().getCpIdListToBreakdown(),
                App.getProductStatusHelper().getPromoKodeListToBreakdown()));
        sellingOutMultiQtyProdListAdapter.notifyDataChanged();
    }

    @Override
    public void onClose() {
        finish();
        // Applied after finish so the closing screen slides out to the right.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Camera, call, back and home are all consumed by returning true, so the hardware back key
        // does not close this screen; only the left app-bar icon does, through onClose. Other keys
        // return false without calling the superclass.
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

    //HELPER
    private void showBottomSheetDialog() {
        // Inflated without a parent because the dialog becomes the content's container through
        // setContentView.
        View view = getLayoutInflater().inflate(R.layout.new_sheet_sellingoutprodlist, null);

        //VIEW_COMPONENT
        LinearLayout linearLayoutFilter = (LinearLayout) view.findViewById(R.id.linearFilter);
        LinearLayout linearLayoutCancel = (LinearLayout) view.findViewById(R.id.linearCancel);
        SkyTextView skyTextViewFilter = (SkyTextView) view.findViewById(R.id.txtFilter);
        SkyTextView skyTextViewCancel = (SkyTextView) view.findViewById(R.id.txtCancel);

        //SET_DATA
        skyTextViewFilter.setText(getTranslation(R.string.filter));
        skyTextViewCancel.setText(getTranslation(R.string.cancel));

        //ON_CLICK
        linearLayoutFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the filter sheet first, then closes this small menu.
                productFilterBottomSheet.show();
                bottomSheetDialog.dismiss();
            }
        });
        linearLayoutCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });

        //FOR_SET_STATUS_BAR_COLOR
        bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.EskaStyle_SheetDialog);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });

        bottomSheetDialog.show();
    }

}
