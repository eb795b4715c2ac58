/*
 * Shows a paged product list for the selling-in order held in App, read from the local master DAO
 * using the customer, order number, price group and product-status lists that App provides.
 * onFillLayout clears the list and loads the first 10 rows. The adapter's load-more callback
 * appends further pages of 10 until a page comes back empty. The search keyword and the filter
 * from the filter sheet share one ProductFilterObject, and any change to either reloads from the
 * first page. Tapping a row stores it in App and opens SellingInAddActivity; an OK result rereads
 * that product and replaces its row.
 */
package com.solbetra.eskamobile.Activity.Transaction.SellingIn;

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
import com.solbetra.eskamobile.Adapter.SellingInProdListAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.BottomSheet.ProductFilterBottomSheet;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Listener.OnSetFilterListerner;
import com.solbetra.eskamobile.Object.ProductFilterObject;
import com.solbetra.eskamobile.Object.SellingInProdListObject;
import com.solbetra.eskamobile.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;

public class SellingInProdListActivity extends BaseActivity {
    //region ::Variable Declaration::
    private RecyclerView recyclerView;
    private LinearLayout linearLoading;

    private SkyAppBar skyAppBar;

    private BottomSheetDialog bottomSheetDialog;
    private ProductFilterBottomSheet productFilterBottomSheet;

    private FMasterDAOImpl fMasterDAOImpl;

    private ProductFilterObject productFilterObject;

    private SellingInProdListAdapter sellingInProdListAdapter;

    /**
     * The first list is the one handed to the adapter and shown on screen, and it is only cleared,
     * appended to or set in place. The second holds just the latest page returned by the DAO.
     */
    private ArrayList<SellingInProdListObject> sellingInProdListObjects, sellingInProdListSourceObjects;

    /**
     * Set when a row is tapped and read by onRefreshItem after SellingInAddActivity returns OK, so
     * the refresh can find the same product and slot.
     */
    private String pcodeSelected;
    private int positionSelected;
    //endregion ::Variable Declaration::

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_sellinginprodlist);

        // Order matters: onInstance builds the lists and adapter that onComponentController
        // attaches to the RecyclerView, and onFillLayout needs both before it loads the first
        // page.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        sellingInProdListObjects = new ArrayList<>();
        sellingInProdListSourceObjects = new ArrayList<>();

        fMasterDAOImpl = new FMasterDAOImpl(getContext());

        productFilterObject = new ProductFilterObject();

        // Later code mutates this same list instance and calls notifyDataChanged, rather than
        // giving the adapter a new list.
        sellingInProdListAdapter = new SellingInProdListAdapter(getBaseActivity(), sellingInProdListObjects);
    }

    @Override
    public void onComponent() {
        linearLoading = findViewById(R.id.linearLoading);
        recyclerView = findViewById(R.id.recyclerView);
        skyAppBar = findViewById(R.id.skyAppBar);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.selling_in));

        productFilterBottomSheet = new ProductFilterBottomSheet(getBaseActivity(), findViewById(R.id.bottomSheet),findViewById(R.id.viewBack), 5, false, false,false, new OnSetFilterListerner<ProductFilterObject>() {
            @Override
            public void onSetFilter(ProductFilterObject filterObject) {
                // The sheet's filter object takes the keyword already typed in the app bar, so
                // applying a filter keeps the current search. It then replaces the stored filter.
                filterObject.setKeyword(productFilterObject.getKeyword());
                productFilterObject = filterObject;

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
                showBottomSheetDialog();
            }
        });//Flow untuk munculkan modal filter
        skyAppBar.setSearchTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //Do nothing
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //Do nothing
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every text change writes the keyword and reloads from page one, so typing "abc"
                // runs three reloads.
                productFilterObject.setKeyword(editable.toString());

                onFillLayout();
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(sellingInProdListAdapter);

        sellingInProdListAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Posted to the RecyclerView's queue so the list is changed after the adapter
                // callback that asked for more has returned.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The offset is the number of rows already shown. After two full pages the
                        // size is 20, so this request asks for rows 20 to 29.
                        int start = sellingInProdListObjects.size();
                        int rowPerPage = 10;

                        // Uses the same filter, customer, order, price group and status lists as
                        // onFillLayout, so each page continues the first one.
                        sellingInProdListSourceObjects = fMasterDAOImpl.readSellingInProductList(productFilterObject, App.getfCustmstModel(), App.getfSellInHModel().getORDERNO(), App.getfParamModel().getGHARGA(), App.getProductStatusHelper().getNpdIdListToBreakdown(),
                                App.getProductStatusHelper().getMslIdListToBreakdown(), App.getProductStatusHelper().getMssIdListToBreakdown(), App.getProductStatusHelper().getCpIdListToBreakdown(), App.getProductStatusHelper().getPromoKodeListToBreakdown(), start, rowPerPage);

                        // An empty page is taken as the end of the data. The adapter is marked as
                        // having no more data, and only onFillLayout turns it back on.
                        if (sellingInProdListSourceObjects.size() > 0) {
                            sellingInProdListObjects.addAll(sellingInProdListSourceObjects);

                            sellingInProdListAdapter.notifyDataChanged();
                        } else {
                            sellingInProdListAdapter.setMoreDataAvailable(false);
                        }
                    }
                });
            }
        });
        sellingInProdListAdapter.setOnItemClickListener(new OnItemClickListener<SellingInProdListObject>() {
            @Override
            public void onItemClick(View view, SellingInProdListObject obj, int position) {
                App.setSellingInProdListObject(obj);

                // The index is saved so onRefreshItem can put the reread product back in the same
                // slot.
                positionSelected = position;
                pcodeSelected = App.getSellingInProdListObject().getPCODE();

                startActivityWithTransitionForResult(new Intent(getContext(), SellingInAddActivity.class), new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent intent) {
                        // Only an OK result refreshes the row; a cancel leaves the list as it was.
                        onRefreshItem();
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
        // Clearing the list and setting more-data back to true lets a new keyword or filter page
        // again, even after an earlier search reached its end.
        sellingInProdListObjects.clear();
        sellingInProdListAdapter.setMoreDataAvailable(true);

        // The first page always starts at offset 0 with 10 rows, the same page size that load-more
        // uses.
        sellingInProdListSourceObjects = fMasterDAOImpl.readSellingInProductList(productFilterObject, App.getfCustmstModel(), App.getfSellInHModel().getORDERNO(),
                App.getfParamModel().getGHARGA(),
                App.getProductStatusHelper().getNpdIdListToBreakdown(),
                App.getProductStatusHelper().getMslIdListToBreakdown(),
                App.getProductStatusHelper().getMssIdListToBreakdown(),
                App.getProductStatusHelper().getCpIdListToBreakdown(),
                App.getProductStatusHelper().getPromoKodeListToBreakdown(), 0, 10);

        sellingInProdListObjects.addAll(sellingInProdListSourceObjects);
        sellingInProdListAdapter.notifyDataChanged();
    }

    public void onRefreshItem() {
        // Rereads a single product by the saved code with the same customer, order and status
        // inputs, so the row shows its state after the add screen.
        SellingInProdListObject obj = new FMasterDAOImpl(getContext())
                .readSellingInProdList(pcodeSelected, App.getfCustmstModel(),
                        App.getfSellInHModel().getORDERNO(),
                        App.getfParamModel().getGHARGA(),
                        App.getProductStatusHelper().getNpdIdListToBreakdown(),
                        App.getProductStatusHelper().getMslIdListToBreakdown(),
                        App.getProductStatusHelper().getMssIdListToBreakdown(),
                        App.getProductStatusHelper().getCpIdListToBreakdown(),
                        App.getProductStatusHelper().getPromoKodeListToBreakdown());

        // Replaces the row at the saved index, which assumes the list has not been reloaded since
        // the row was tapped.
        sellingInProdListObjects.set(positionSelected, obj);
        sellingInProdListAdapter.notifyDataChanged();
    }

    /**
     * Builds a small action sheet with Filter and Cancel entries. Filter opens the product filter
     * sheet and dismisses this dialog; Cancel only dismisses it.
     */
    private void showBottomSheetDialog() {
        View view = getLayoutInflater().inflate(R.layout.new_sheet_sellingoutprodlist, null);

        LinearLayout linearFilter = view.findViewById(R.id.linearFilter);
        LinearLayout linearCancel = view.findViewById(R.id.linearCancel);

        SkyTextView txtFilter = view.findViewById(R.id.txtFilter);
        SkyTextView txtCancel = view.findViewById(R.id.txtCancel);

        txtFilter.setText(getTranslation(R.string.filter));
        txtCancel.setText(getTranslation(R.string.cancel));

        linearFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                productFilterBottomSheet.show();
                bottomSheetDialog.dismiss();
            }
        });
        linearCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });

        // A new dialog is made on each call. The click listeners above read this field only when
        // tapped, by which time it holds the dialog shown here.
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

    @Override
    public void onClose() {
        finish();
        // Uses slide animations for the exit.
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
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return false;
    }
}
