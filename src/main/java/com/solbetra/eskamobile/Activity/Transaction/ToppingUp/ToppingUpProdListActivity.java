/*
 * A product list screen for a topping-up order that pages products in from the local master data,
 * ten rows at a time. The list is filtered by a search keyword and by a filter sheet. On a delayed
 * start it builds its state, binds the views, wires the listeners and fills the first page.
 * Scrolling to the last row appends a null loading row, then swaps it for the next batch two
 * seconds later. Tapping a row opens the add screen, and an OK result refreshes that row or the
 * whole list. The order, customer and price settings are read from App on every query.
 */
package com.solbetra.eskamobile.Activity.Transaction.ToppingUp;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.Utility.Master.Advertisement.AdvertisementActivity;
import com.solbetra.eskamobile.Adapter.ToppingUpMultiQtyProdListAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.BottomSheet.ProductFilterBottomSheet;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FToppingUpDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FToppingUpHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnSetFilterListerner;
import com.solbetra.eskamobile.Object.ProductFilterObject;
import com.solbetra.eskamobile.Object.ToppingUpProdListObject;
import com.solbetra.eskamobile.R;
import com.solbetra.eskamobile.Service.UpdateStockService;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.PhoneHelper;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;

/**
 * Holds the shown rows in one list that the adapter reads directly. Every reload or page step must
 * change that list and then notify the adapter.
 */
public class ToppingUpProdListActivity extends BaseActivity {

    // Component
    private LinearLayout linearLoading;
    private RecyclerView recyclerView;
    private SkyAppBar skyAppBar;
    private SkyTextView txtLoading;

    // Adapter
    private ToppingUpMultiQtyProdListAdapter toppingUpMultiQtyProdListAdapter;

    // Sheet
    private ProductFilterBottomSheet productFilterBottomSheet;
    /**
     * Rebuilt on each open of the option sheet. The row click handlers read this field when
     * clicked, so they always dismiss the sheet that is showing.
     */
    private BottomSheetDialog bottomSheetDialog;

    // Object
    private ArrayList<ToppingUpProdListObject> toppingUpProdListObjects;
    /**
     * Carries both the filter sheet's choices and the search keyword. It is passed to every list
     * query, so changing it and calling onFillLayout applies the new criteria.
     */
    private ProductFilterObject productFilterObject;

    private FMasterDAOImpl fMasterDAOImpl;

    //====================================================
    // Activity Construct
    //====================================================
    
    private boolean isLoading;
    /**
     * Set on each row tap, so that after the add screen returns, onRefreshItem knows which list
     * index to replace and which PCODE to reload.
     */
    private int positionSelected;
    private String pcodeSelected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_toppingupprodlist);
        ProgressBar progressBar = findViewById(R.id.progressBar);
        // All setup runs one second after the layout is shown. Until then the fields are null and
        // no listeners are attached. The steps keep this order because later ones use objects made
        // by earlier ones.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                onInstance();
                onComponent();
                onComponentController();
                onFillLayout();
                // The progress bar is hidden only after the first page has been loaded.
                progressBar.setVisibility(View.GONE);
            }
            
        }, 1000);
    }

    @Override
    public void onInstance() {
        isLoading = false;
        toppingUpProdListObjects = new ArrayList<>();
        fMasterDAOImpl = new FMasterDAOImpl(getContext());
        productFilterObject = new ProductFilterObject();
        // The adapter is given the same list instance that the other methods fill and clear, so it
        // always shows what that list holds.
        toppingUpMultiQtyProdListAdapter = new ToppingUpMultiQtyProdListAdapter(getBaseActivity(), toppingUpProdListObjects);
    }

    @Override
    public void onComponent() {
        
        linearLoading = (LinearLayout) findViewById(R.id.linearLoading);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);
        txtLoading = (SkyTextView) findViewById(R.id.txtLoading);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.topping_up));
        txtLoading.setText(getTranslation(R.string.loading_caps));
        productFilterBottomSheet = new ProductFilterBottomSheet(getBaseActivity(), findViewById(R.id.bottomSheet), findViewById(R.id.viewBack), 5, false, false, false, new OnSetFilterListerner<ProductFilterObject>() {
            @Override
            public void onSetFilter(ProductFilterObject data) {
                // The sheet's result does not hold the typed search keyword, so the current
                // keyword is copied onto it before it replaces the filter. Without this, applying
                // a filter would drop the search.
                data.setKeyword(productFilterObject.getKeyword());
                productFilterObject = data;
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
                // Every change to the search text stores the keyword and reloads from the first
                // page.
                productFilterObject.setKeyword(s.toString());
                onFillLayout();
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(toppingUpMultiQtyProdListAdapter);
        // Infinite scroll. A null row acts as the loading footer, and isLoading stops a second
        // page from starting while one is pending.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (!isLoading) {
                    // Paging only starts once at least one full page of ten rows is shown. A
                    // shorter first result means there is nothing more to fetch.
                    if (toppingUpProdListObjects.size() >= 10) {
                        if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == toppingUpProdListObjects.size() - 1) {
                            // Example: with 10 rows, the last row fully visible is index 9, which
                            // equals size - 1. So a null goes in at index 10 and the adapter is
                            // told about insert 10.
                            toppingUpProdListObjects.add(null);
                            toppingUpMultiQtyProdListAdapter.notifyItemInserted(toppingUpProdListObjects.size() - 1);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // During the two seconds the list may have been cleared by a
                                    // search or filter reload, which also removes the null footer.
                                    // In that case the page is dropped and only the flag is reset.
                                    if (toppingUpProdListObjects.isEmpty() || toppingUpProdListObjects.get(toppingUpProdListObjects.size() - 1) != null) {
                                        isLoading = false;
                                        return;
                                    }
                                    // Removes the footer before loading. With 10 real rows,
                                    // scrollPosition is 10, which is the index the null held and
                                    // the offset for the new rows.
                                    toppingUpProdListObjects.remove(toppingUpProdListObjects.size() - 1);
                                    int scrollPosition = toppingUpProdListObjects.size();
                                    toppingUpMultiQtyProdListAdapter.notifyItemRemoved(scrollPosition);
                                    int currentSize = scrollPosition;

                                    // The query gets the count of rows already shown as
                                    // currentSize, plus 10, so each call asks for the batch that
                                    // follows the rows on screen. It also gets whether the order
                                    // header exists and the count of TOP products on this order.
                                    toppingUpProdListObjects.addAll(fMasterDAOImpl
                                            .readToppingUpProductList(
                                                    productFilterObject, 
                                                    App.getfCustmstModel(),
                                                    App.getfToppingUpHModel().getORDERNO(), 
                                                    App.getfParamModel().getGHARGA(), 
                                                    App.getProductStatusHelper().getNpdIdListToBreakdown(),
                                                    App.getProductStatusHelper().getMslIdListToBreakdown(),
                                                    App.getProductStatusHelper().getMssIdListToBreakdown(),
                                                    App.getProductStatusHelper().getCpIdListToBreakdown(),
                                                    App.getProductStatusHelper().getPromoKodeListToBreakdown(),
                                                    new FToppingUpHDAOImpl(getContext()).exist(App.getfToppingUpHModel().getORDERNO()),
                                                    App.getProductTOP(),
                                                    new FMasterDAOImpl(getContext()).readTOPProductList(App.getfToppingUpHModel().getORDERNO()).size(),
                                                    currentSize, 
                                                    10));
                                    
                                    
                                    // Notifies the adapter of the rows added, starting at the
                                    // old row count.
                                    toppingUpMultiQtyProdListAdapter.notifyItemRangeInserted(currentSize, toppingUpProdListObjects.size() - currentSize);
                                    isLoading = false;
                                }
                            }, 2000);
                            // Set right after posting the delayed load. Further scroll events
                            // before the runnable finishes fall through the isLoading check.
                            isLoading = true;
                        }
                    }
                }
            }
        });

        toppingUpMultiQtyProdListAdapter.setOnItemClickListener(new OnItemClickListener<ToppingUpProdListObject>() {
            @Override
            public void onItemClick(View view, ToppingUpProdListObject toppingUpProdListObject, int position) {
                // The tapped product is shared through App, where the add screen can read it.
                // Position and PCODE are kept here for the refresh that follows.
                App.setToppingUpProdListObject(toppingUpProdListObject);
                positionSelected = position;
                pcodeSelected = App.getToppingUpProdListObject().getPCODE();
                startActivityWithTransitionForResult(new Intent(getContext(), ToppingUpAddActivity.class), new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        // Only an OK result from the add screen refreshes. A cancel leaves the
                        // list as it is.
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
        // Clearing first makes currentSize 0, so every fill starts again from the first batch of
        // up to ten rows.
        toppingUpProdListObjects.clear();
        int currentSize = toppingUpProdListObjects.size();
        
        toppingUpProdListObjects.addAll(fMasterDAOImpl
                .readToppingUpProductList(
                        productFilterObject,
                        App.getfCustmstModel(),
                        App.getfToppingUpHModel().getORDERNO(),
                        App.getfParamModel().getGHARGA(),
                        App.getProductStatusHelper().getNpdIdListToBreakdown(),
                        App.getProductStatusHelper().getMslIdListToBreakdown(),
                        App.getProductStatusHelper().getMssIdListToBreakdown(),
                        App.getProductStatusHelper().getCpIdListToBreakdown(),
                        App.getProductStatusHelper().getPromoKodeListToBreakdown(),
                        new FToppingUpHDAOImpl(getContext()).exist(App.getfToppingUpHModel().getORDERNO()),
                        App.getProductTOP(),
                        new FMasterDAOImpl(getContext()).readTOPProductList(App.getfToppingUpHModel().getORDERNO()).size(),
                        currentSize,
                        10));
        

        int nextLimit = toppingUpProdListObjects.size();

        // Example: if the query returns 10 rows, rows 0 to 9 are reported as inserted.
        toppingUpMultiQtyProdListAdapter.notifyItemRangeInserted(0, nextLimit);
        // Setting the adapter again makes the RecyclerView drop its current views and bind again
        // from the refilled list.
        recyclerView.setAdapter(toppingUpMultiQtyProdListAdapter);
    }

    public void onRefreshItem() {
        // When App.getProductTOP() is not 0 and the order has zero or one detail line, the whole
        // list is reloaded. Otherwise only the tapped row is read again. Example: TOP is nonzero
        // and the order holds one detail line, so size 1 <= 1 and onFillLayout runs.
        if (App.getProductTOP() != 0) {
            // Reload the whole list while the order has at most one detail line
            if (new FToppingUpDDAOImpl(getContext()).readAll(App.getfToppingUpHModel().getORDERNO()).size() <= 1) {
                onFillLayout();
            } else {
                // Replaces the row at the stored index with a fresh read by the stored PCODE. This
                // needs the list to be unchanged since the tap, so that positionSelected still
                // points at that product.
                toppingUpProdListObjects.set(positionSelected, new FMasterDAOImpl(getContext()).readToppingUpProdList(
                        pcodeSelected, 
                        App.getfCustmstModel(),
                        App.getfToppingUpHModel().getORDERNO(),
                        App.getfParamModel().getGHARGA(),
                        App.getProductStatusHelper().getNpdIdListToBreakdown(),
                        App.getProductStatusHelper().getMslIdListToBreakdown(),
                        App.getProductStatusHelper().getMssIdListToBreakdown(),
                        App.getProductStatusHelper().getCpIdListToBreakdown(),
                        App.getProductStatusHelper().getPromoKodeListToBreakdown()));
                toppingUpMultiQtyProdListAdapter.notifyItemChanged(positionSelected);
            }
        } else {
            // Refresh single data item
            toppingUpProdListObjects.set(positionSelected, new FMasterDAOImpl(getContext()).readToppingUpProdList(
                    pcodeSelected, 
                    App.getfCustmstModel(),
                    App.getfToppingUpHModel().getORDERNO(),
                    App.getfParamModel().getGHARGA(),
                    App.getProductStatusHelper().getNpdIdListToBreakdown(),
                    App.getProductStatusHelper().getMslIdListToBreakdown(),
                    App.getProductStatusHelper().getMssIdListToBreakdown(),
                    App.getProductStatusHelper().getCpIdListToBreakdown(),
                    App.getProductStatusHelper().getPromoKodeListToBreakdown()));
            toppingUpMultiQtyProdListAdapter.notifyItemChanged(positionSelected);
        }
    }

    //====================================================
    // Activity Method
    //====================================================

    private void showBottomSheetDialog() {
        // A new option sheet is inflated each time it opens, and its labels come from
        // getTranslation.
        View view = getLayoutInflater().inflate(R.layout.new_sheet_toppingupprodlist, null);

        LinearLayout linearFilter = (LinearLayout) view.findViewById(R.id.linearFilter);
        LinearLayout linearAdvertisement = (LinearLayout) view.findViewById(R.id.linearAdvertisement);
        LinearLayout linearUpdateStock = (LinearLayout) view.findViewById(R.id.linearUpdateStock);
        LinearLayout linearCancel = (LinearLayout) view.findViewById(R.id.linearCancel);

        SkyTextView txtFilter = (SkyTextView) view.findViewById(R.id.txtFilter);
        SkyTextView txtAdvertisement = (SkyTextView) view.findViewById(R.id.txtAdvertisement);
        SkyTextView txtUpdateStockWH = (SkyTextView) view.findViewById(R.id.txtUpdateStockWH);
        SkyTextView txtCancel = (SkyTextView) view.findViewById(R.id.txtCancel);
        
        txtFilter.setText(getTranslation(R.string.filter));
        txtAdvertisement.setText(getTranslation(R.string.advertisement));
        txtUpdateStockWH.setText(getTranslation(R.string.update_stockwarehouse));
        txtCancel.setText(getTranslation(R.string.cancel));
        
        linearFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                productFilterBottomSheet.show();
                // Opens the product filter sheet. Its callback, set in onComponentController,
                // applies the new filter and reloads.
                bottomSheetDialog.dismiss();
            }

        });

        linearAdvertisement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityWithTransition(new Intent(getContext(), AdvertisementActivity.class));
                bottomSheetDialog.dismiss();
            }

        });

        linearUpdateStock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stock update only starts when mobile data is active. Otherwise a warning
                // dialog with a single OK button is shown, and that button does nothing.
                if (PhoneHelper.isMobileDataActive(getContext())) {
                    UpdateStockService updateStockService = new UpdateStockService();
                    updateStockService.onStart(getContext(), new OnFinishListener() {
                        @Override
                        public void onFinish() {
                            try {
                                // When the update finishes, the list is reloaded so it shows the
                                // new stock. Any exception from that reload is caught and ignored.
                                onFillLayout();
                            } catch (Exception e) {
                            }
                        }
                    });
                } else {
                    new MaterialDialog.Builder(getContext())
                            .title(getTranslation(R.string.warning))
                            .content(getTranslation(R.string.message_nointernet))
                            .positiveText(getTranslation(R.string.ok))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                }
                            })
                            .show();
                }
                // The option sheet is dismissed in both branches, so it closes whether or not the
                // update started.
                bottomSheetDialog.dismiss();
            }

        });
        linearCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }

        });

        MobileConfigDAOImpl configDAOImpl = new MobileConfigDAOImpl(getContext());
        // The stock update row only shows when the mobile config enables updating stock by
        // warehouse.
        if (configDAOImpl.isUpdateStockwarehouse()) {
            linearUpdateStock.setVisibility(View.VISIBLE);
        } else {
            linearUpdateStock.setVisibility(View.GONE);
        }

        // The click handlers above only run after show, so this field is set before any of them
        // can dismiss it.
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
        // Closes with a slide animation that runs in the reverse direction.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The camera, call, back and home keys are consumed by returning true. So the hardware
        // back key does not close this screen; only the app bar's left icon does.
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            // Disable camera button
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_CALL) {
            // Disable call button
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Disable back button
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_HOME) {
            // Disable home button
            return true;
        }
        // For any other key, false is returned without calling the superclass.
        return false;
    }

}
