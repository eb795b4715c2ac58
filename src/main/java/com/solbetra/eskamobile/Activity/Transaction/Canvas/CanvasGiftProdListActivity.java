/*
 * Shows a paged, filterable list of canvas gift products for the current order and customer held
 * in App, and lets the user open one to edit it. After a one-second delay, onCreate runs the setup
 * steps and the first load. onFillLayout then rebuilds the list from fMasterDAOImpl whenever the
 * filter sheet or the search text changes, and the scroll listener appends further batches when
 * the last row is fully visible. Both paths work on the same list and adapter: a null entry marks
 * a pending load, and isLoading blocks overlapping page requests. Choosing a row hands it to
 * CanvasGiftAddActivity through App and writes the returned object back in place.
 */
package com.solbetra.eskamobile.Activity.Transaction.Canvas;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.GiftProdListAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.BottomSheet.ProductFilterBottomToCanvasSheet;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnSetFilterListerner;
import com.solbetra.eskamobile.Object.GiftProdListObject;
import com.solbetra.eskamobile.Object.ProductFilterObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;

public class CanvasGiftProdListActivity extends BaseActivity {

    private SkyAppBar skyAppBar;
    private LinearLayout linearLoading;
    private RecyclerView recyclerView;
    private ArrayList<GiftProdListObject> giftProdListObjects, giftProdListSourceObjects;
    private FMasterDAOImpl fMasterDAOImpl;
    private ProductFilterObject productFilterObject;
    private GiftProdListAdapter giftProdListAdapter;
    private boolean isLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_canvasgiftprodlistactivity);
        // The four setup steps run only after 1000 ms, so every field is null until then. Order
        // matters: onComponentController needs the adapter from onInstance and the views from
        // onComponent, and onFillLayout needs the RecyclerView set up.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                onInstance();
                onComponent();
                onComponentController();
                onFillLayout();
            }
        }, 1000);
    }

    @Override
    public void onInstance() {
        giftProdListObjects = new ArrayList<>();
        giftProdListSourceObjects = new ArrayList<>();
        fMasterDAOImpl = new FMasterDAOImpl(getContext());
        productFilterObject = new ProductFilterObject();
        // The adapter is built over giftProdListObjects; the activity edits this list directly and
        // then tells the adapter through notify calls, so the field must not be reassigned.
        giftProdListAdapter = new GiftProdListAdapter(getBaseActivity(), giftProdListObjects);
        isLoading = false;
    }

    @Override
    public void onComponent() {
        recyclerView = findViewById(R.id.recyclerView);
        skyAppBar = findViewById(R.id.skyAppBar);
        linearLoading = findViewById(R.id.linearLoading);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.gift_product));
        linearLoading.setVisibility(View.GONE);
        // The sheet reports a new filter object through the callback, which replaces
        // productFilterObject and reloads from the first row.
        ProductFilterBottomToCanvasSheet productFilterBottomSheet = new ProductFilterBottomToCanvasSheet(getBaseActivity(), findViewById(R.id.bottomSheet), findViewById(R.id.viewBack), 5, false,
                false, false, new OnSetFilterListerner<ProductFilterObject>() {
            @Override
            public void onSetFilter(ProductFilterObject object) {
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
                // Each keystroke writes the keyword into the current filter object and reloads the
                // whole list, so typing also resets paging.
                productFilterObject.setKeyword(editable.toString());
                onFillLayout();
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(giftProdListAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Paging fires only when no load is pending, at least 10 rows are shown and the
                // last row is fully visible. Example: with 30 rows, reaching index 29 appends a
                // null at index 30 as the loading row.
                if (!isLoading) {
                    if (giftProdListObjects.size() >= 10) {
                        if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == giftProdListObjects.size() - 1) {

                            // The null is the loading row; the delayed task below looks for it to
                            // tell whether onFillLayout rebuilt the list in the meantime.
                            giftProdListObjects.add(null);
                            giftProdListAdapter.notifyItemInserted(giftProdListObjects.size() - 1);

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The list was rebuilt meanwhile, so the indicator is already gone
                                    if (giftProdListObjects.isEmpty() || giftProdListObjects.get(giftProdListObjects.size() - 1) != null) {
                                        isLoading = false;
                                        return;
                                    }
                                    // Remove load indicator
                                    giftProdListObjects.remove(giftProdListObjects.size() - 1);
                                    int scrollPosition = giftProdListObjects.size();
                                    giftProdListAdapter.notifyItemRemoved(scrollPosition);

                                    int currentSize = giftProdListObjects.size();
                                    // The fetch starts at the current row count. With 30 rows left
                                    // after removing the indicator, the next batch lands at
                                    // positions 30 onward, using the same 30 as onFillLayout, and
                                    // only that new range is notified.
                                    giftProdListObjects.addAll(fMasterDAOImpl.readCanvasGiftList(productFilterObject, App.getfJualHModel().getORDERNO(), App.getfCustmstModel(), App.getProductStatusHelper().getNpdIdListToBreakdown(), App.getProductStatusHelper().getMslIdListToBreakdown(), App.getProductStatusHelper().getMssIdListToBreakdown(), App.getProductStatusHelper().getCpIdListToBreakdown(), App.getProductStatusHelper().getPromoKodeListToBreakdown(), currentSize, 30));
                                    giftProdListAdapter.notifyItemRangeInserted(currentSize, giftProdListObjects.size() - currentSize);
                                    isLoading = false;
                                }
                            }, 2000);
                            // Set right after scheduling, on the same thread, so later scroll
                            // events cannot append a second indicator before the task runs.
                            isLoading = true;
                        }
                    }
                }
            }
        });


        giftProdListAdapter.setOnItemClickListener(new OnItemClickListener<GiftProdListObject>() {
            @Override
            public void onItemClick(View view, GiftProdListObject object, int position) {
                // The chosen row is passed through App. On OK, the object read back from App
                // replaces the row at the clicked position, and RESULT_OK tells this activity's
                // caller that something changed.
                App.setGiftProdListObject(object);
                Intent intent = new Intent(getContext(), CanvasGiftAddActivity.class);
                startActivityWithTransitionForResult(intent, new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        giftProdListObjects.set(position, App.getGiftProdListObject());
                        giftProdListAdapter.notifyItemChanged(position);
                        setResult(RESULT_OK);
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
        giftProdListObjects.clear();
        // page is always 0 here because the list was just cleared, so every reload starts from the
        // first row and drops any earlier pages.
        int page = giftProdListObjects.size();
        int scrollPosition = 0;
        giftProdListObjects.addAll(fMasterDAOImpl.readCanvasGiftList(productFilterObject, App.getfJualHModel().getORDERNO(), App.getfCustmstModel(), App.getProductStatusHelper().getNpdIdListToBreakdown(), App.getProductStatusHelper().getMslIdListToBreakdown(), App.getProductStatusHelper().getMssIdListToBreakdown(), App.getProductStatusHelper().getCpIdListToBreakdown(), App.getProductStatusHelper().getPromoKodeListToBreakdown(), page, 30));
        giftProdListAdapter.notifyItemRangeInserted(scrollPosition, giftProdListObjects.size());
        // Reattaching the adapter makes the RecyclerView rebind every row, including those dropped
        // by clear, which got no removal notice.
        recyclerView.setAdapter(giftProdListAdapter);
    }

    @Override
    public void onClose() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Camera, call, back and home are swallowed, so the hardware back key does nothing and the
     * user leaves through the app bar's left icon and onClose; other keys return false without
     * calling super.
     */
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
