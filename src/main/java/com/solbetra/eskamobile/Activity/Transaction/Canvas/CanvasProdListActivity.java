/*
 * Shows a paged, filterable product list for the current canvas order and lets the user open one
 * product to edit it. onCreate sets up state, finds the views, wires the listeners and runs the
 * first load, in that order. Each full load goes through onFillLayout, which starts an OnLoadTask
 * that reads the first ten rows for the current filter and refills the shared list on the UI
 * thread. Scrolling to the last row adds further ten-row pages, read at an offset equal to the
 * list size and guarded by isLoading. The filter sheet, search text and stock update each change
 * or reread the inputs and then reload, while an OK result from CanvasAddActivity either reloads
 * everything or rereads just the tapped row.
 */
package com.solbetra.eskamobile.Activity.Transaction.Canvas;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.Utility.Master.Advertisement.AdvertisementActivity;
import com.solbetra.eskamobile.Adapter.CanvasMultiQtyProdListAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.BottomSheet.ProductFilterBottomToCanvasSheet;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.MComodityDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnSetFilterListerner;
import com.solbetra.eskamobile.Object.CanvasProdListObject;
import com.solbetra.eskamobile.Object.ProductFilterObject;
import com.solbetra.eskamobile.R;
import com.solbetra.eskamobile.Service.UpdateStockService;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.PhoneHelper;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;

/**
 * Holds one list, canvasProdListObjects, which the adapter was built on. Every load changes that
 * instance in place (clear, addAll, set, or add and remove a null slot) and then notifies the
 * adapter, so the field must never be given a new list. Most query inputs come from static App
 * state: the customer, the order number, the price group and the product status lists.
 */
public class CanvasProdListActivity extends BaseActivity {

    /**
     *Linear Layout
     * */
    private LinearLayout
            linearLoading;
    /**
     *Recycler View
     * */
    private RecyclerView
            recyclerView;
    /**
     *SkyTextView
     * */
    private SkyTextView
            txtLoading;

    /**
     *SkyAppBar
     * */
    private SkyAppBar
            skyAppBar;

    /**
     *String
     * */
    private String
            pcodeSelected;

    /**
     *String ArrayList
     * */
    private ArrayList<String>
            pcodeComodity;

    /**
     *Boolean
     * */
    private boolean
            isLoading;
    /**
     *Integer
     * */
    private int positionSelected;


    /**
     *Object
     * */
    private ProductFilterObject
            productFilterObject;

    /**
     *Object ArrayList
     * */
    private ArrayList<CanvasProdListObject>
            canvasProdListObjects,
            canvasProdListSourceObjects;


    /**
     *Object DAO
     * */
    private FMasterDAOImpl
            fMasterDAOImpl;

    /**
     * Used only in onInstance, to read pcodeComodity for the current customer; that list is then
     * passed unchanged to every page query in this class.
     */
    private MComodityDAOImpl
            mComodityDAOImpl;

    /**
     *Adapter
     * */
    private CanvasMultiQtyProdListAdapter
            canvasProdListAdapter;

    /**
     *BottomSheet
     * */
    private BottomSheetDialog
            bottomSheetDialog;

    /**
     * Built in onComponentController with the fixed arguments shown; its callback swaps in the
     * chosen filter object and reloads from offset 0.
     */
    private ProductFilterBottomToCanvasSheet
            productFilterBottomSheet;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_canvasprodlist);

        // onComponentController attaches the adapter made in onInstance and configures the views
        // found in onComponent, so these two must run first. onFillLayout comes last, so the first
        // page lands in an adapter that is already attached.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        canvasProdListObjects = new ArrayList<>();
        canvasProdListSourceObjects = new ArrayList<>();
        fMasterDAOImpl = new FMasterDAOImpl(getContext());
        productFilterObject = new ProductFilterObject();
        mComodityDAOImpl = new MComodityDAOImpl(getContext());

        // Read once when the activity is created and not read again here; every page query reuses
        // this list.
        pcodeComodity = mComodityDAOImpl.getPcode(App.getfCustmstModel());

        // The adapter is given the same list instance that the loaders later clear and refill.
        canvasProdListAdapter = new CanvasMultiQtyProdListAdapter(getActivity(), getBaseActivity(), canvasProdListObjects);

        // Starts false so that the first scroll to the bottom can request the next page.
        isLoading = false;

    }

    @Override
    public void onComponent() {
        linearLoading = findViewById(R.id.linearLoading);
        recyclerView  = findViewById(R.id.recyclerView);
        skyAppBar     = findViewById(R.id.skyAppBar);
        txtLoading    = findViewById(R.id.txtLoading);
    }

    @Override
    public void onComponentController() {
        // The loading panel starts hidden, and OnLoadTask hides it again after each load; nothing
        // in this class makes it visible.
        linearLoading.setVisibility(View.GONE);
        skyAppBar.setTitle(getTranslation(R.string.canvas));
        txtLoading.setText(getTranslation(R.string.loading_caps));

        // The callback replaces the whole filter object, so later search keywords are written into
        // the object the sheet returned.
        productFilterBottomSheet = new ProductFilterBottomToCanvasSheet(getBaseActivity(), findViewById(R.id.bottomSheet), findViewById(R.id.viewBack), 5, false, false, false, new OnSetFilterListerner<ProductFilterObject>() {
            @Override
            public void onSetFilter(ProductFilterObject object) {
                productFilterObject = object;
                onFillLayout();
            }
        });

        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left icon is the only way out of this screen, because onKeyDown swallows the
                // back key; it reports RESULT_CANCELED to the caller.
                setResult(RESULT_CANCELED);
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
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Every text change stores the keyword and starts a full reload, so typing a
                // five-letter word queues five OnLoadTask runs.
                productFilterObject.setKeyword(s.toString());
                onFillLayout();
            }
        });
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(canvasProdListAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull final RecyclerView recyclerView, final int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull final RecyclerView recyclerView,
                                   final int dx, final int dy) {
                super.onScrolled(recyclerView, dx, dy);

                final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Paging starts only once the list holds at least ten entries (a full first page),
                // and isLoading blocks new requests while a page is pending.
                if (!isLoading && canvasProdListObjects.size() >= 10) {
                    // When the last row is fully visible, a null entry is appended and announced
                    // as an inserted row at the end. It marks a request in progress until the
                    // delayed runnable removes it.
                    if (layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == canvasProdListObjects.size() - 1) {
                        //bottom of list!
                        canvasProdListObjects.add(null);
                        canvasProdListAdapter.notifyItemInserted(canvasProdListObjects.size() - 1);
                        // Handler() binds to the looper of the thread that calls it, here the UI
                        // thread that delivers scroll callbacks. The runnable therefore runs on
                        // that thread about 2000 ms later.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // If an OnLoadTask cleared and refilled the list during the delay,
                                // the null slot is gone: the list is empty or ends with a real
                                // item. In that case only the flag is reset and no page is read.
                                if (canvasProdListObjects.isEmpty() || canvasProdListObjects.get(canvasProdListObjects.size() - 1) != null) {
                                    isLoading = false;
                                    return;
                                }
                                // Example: ten rows plus the null slot give a size of 11. Removing
                                // the slot leaves 10, row 10 is reported removed, and the next
                                // page is read from offset 10.
                                canvasProdListObjects.remove(canvasProdListObjects.size() - 1);
                                final int scrollPosition = canvasProdListObjects.size();
                                canvasProdListAdapter.notifyItemRemoved(scrollPosition);
                                int currentSize = scrollPosition;

                                // Reads up to ten rows, starting at currentSize. A short or empty
                                // page does not end paging: the list still holds at least ten
                                // entries, so reaching the bottom again asks for the next offset.
                                canvasProdListObjects.addAll(fMasterDAOImpl.readCanvasProductList(
                                        productFilterObject,
                                        App.getfCustmstModel(),
                                        App.getfJualHModel().getORDERNO(),
                                        App.getfParamModel().getGHARGA(),
                                        App.getProductStatusHelper().getNpdIdListToBreakdown(),
                                        App.getProductStatusHelper().getMslIdListToBreakdown(),
                                        App.getProductStatusHelper().getMssIdListToBreakdown(),
                                        App.getProductStatusHelper().getCpIdListToBreakdown(),
                                        App.getProductStatusHelper().getPromoKodeListToBreakdown(),
                                        App.getRelIdList(),
                                        new FOrderD1DAOImpl(getContext()).exist(App.getfJualHModel().getORDERNO()), App.getProductTOP(), new FMasterDAOImpl(getContext()).readTOPProductList(App.getfJualHModel().getORDERNO()).size()
                                        , pcodeComodity,
                                        currentSize,
                                        10));

                                // Reports only the rows just appended. Example: a read from offset
                                // 10 that returns 7 rows leaves a size of 17, so the range is (10,
                                // 7); an empty read gives a count of 0.
                                canvasProdListAdapter.notifyItemRangeInserted(currentSize, canvasProdListObjects.size() - currentSize);
                                isLoading = false;
                            }
                        }, 2000);
                        // This is set right after posting. The runnable runs on this same thread
                        // and cannot start before this handler returns, so it always sees the flag
                        // already set.
                        isLoading = true;
                    }
                }

            }
        });
        canvasProdListAdapter.setOnItemClickListener(new OnItemClickListener<CanvasProdListObject>() {
            @Override
            public void onItemClick(final View v, final CanvasProdListObject model, final int position) {
                // The tapped row is stored in App state, and its index and product code are kept
                // for onRefreshItem once the edit screen returns.
                App.setCanvasProdListObject(model);

                positionSelected = position;
                pcodeSelected = App.getCanvasProdListObject().getPCODE();

                startActivityWithTransitionForResult(new Intent(getContext(), CanvasAddActivity.class), new BaseActivity.OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        // Only an OK result updates the list; a cancelled edit leaves the row as
                        // it was.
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
        // execute() runs tasks one at a time on AsyncTask's default serial executor. A burst of
        // calls, for example from typing, queues several full reads, and the last one to post its
        // result decides what the list shows.
        new OnLoadTask().execute();
    }

    public void onRefreshItem() {
        // A full reload happens when product TOP is nonzero and the order has at most one detail
        // row. Example: TOP 3 with one detail line reloads from offset 0; TOP 0, or three detail
        // lines, rereads only the tapped row.
        if (App.getProductTOP() != 0 && new FOrderD1DAOImpl(getContext()).readAll(
                App.getfJualHModel().getORDERNO()).size() <= 1) {
            onFillLayout();
        } else {
            // Replaces only the element at positionSelected with a fresh read by pcodeSelected, so
            // that index must still point at the same product as when it was tapped.
            canvasProdListObjects.set(positionSelected, new FMasterDAOImpl(getContext()).readCanvasProdList(pcodeSelected,
                    App.getfCustmstModel(),
                    App.getfJualHModel().getORDERNO(),
                    App.getfParamModel().getGHARGA(),
                    App.getProductStatusHelper().getNpdIdListToBreakdown(),
                    App.getProductStatusHelper().getMslIdListToBreakdown(),
                    App.getProductStatusHelper().getMssIdListToBreakdown(),
                    App.getProductStatusHelper().getCpIdListToBreakdown(),
                    App.getProductStatusHelper().getPromoKodeListToBreakdown(),
                    App.getRelIdList()));

            canvasProdListAdapter.notifyItemChanged(positionSelected);
        }
    }


    private void showBottomSheetDialog() {
        // The menu view and its dialog are built fresh on each call. The field bottomSheetDialog
        // is reassigned below before show, and the click handlers read the field at click time, so
        // they dismiss this dialog.
        final View view = getLayoutInflater().inflate(R.layout.new_sheet_takingorderprodlist, null);

        final LinearLayout
                linearFilter = view.findViewById(R.id.linearFilter),
                linearAdvertisement = view.findViewById(R.id.linearAdvertisement),
                linearUpdateStock = view.findViewById(R.id.linearUpdateStock),
                linearActualMTD = view.findViewById(R.id.linearActualMTD),
                linearCancel = view.findViewById(R.id.linearCancel);

        final SkyTextView
                txtFilter = view.findViewById(R.id.txtFilter),
                txtAdvertisement = view.findViewById(R.id.txtAdvertisement),
                txtUpdateStock = view.findViewById(R.id.txtUpdateStock),
                txtActualMtd = view.findViewById(R.id.txtActualMtd),
                txtCancel = view.findViewById(R.id.txtCancel);

        txtFilter.setText(getTranslation(R.string.filter));
        txtAdvertisement.setText(getTranslation(R.string.advertisement));
        txtUpdateStock.setText(getTranslation(R.string.update_stockwarehouse));
        txtActualMtd.setText(getTranslation(R.string.actual_mtd));
        txtCancel.setText(getTranslation(R.string.cancel));



        // Opens the product filter sheet, whose callback later reloads the list, and closes this
        // menu.
        linearFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                productFilterBottomSheet.show();
                bottomSheetDialog.dismiss();
            }
        });
        linearAdvertisement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityWithTransition(new Intent(CanvasProdListActivity.this.getContext(), AdvertisementActivity.class));
                bottomSheetDialog.dismiss();
            }
        });

        linearUpdateStock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The stock update runs only when mobile data is active, and it reloads the list
                // when it finishes. Any exception thrown by that reload is caught and ignored.
                if (PhoneHelper.isMobileDataActive(getContext())) {
                    new UpdateStockService().onStart(getContext(), new OnFinishListener() {
                        @Override
                        public void onFinish() {
                            try {
                                onFillLayout();
                            } catch (Exception ex) {

                            }
                        }
                    });
                } else {
                    // Without mobile data, a warning dialog is shown whose OK button only closes
                    // it.
                    new MaterialDialog.Builder(getContext())
                            .title(getTranslation(R.string.warning))
                            .content(getTranslation(R.string.message_internet_notfound))
                            .positiveText(getTranslation(R.string.ok))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                }
                            }).show();
                }

                // The menu is dismissed in both branches, before the stock service reports that it
                // has finished.
                bottomSheetDialog.dismiss();
            }
        });

        linearCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });
        // Whether the stock update entry is offered depends on the mobile config, checked each
        // time the menu is built.
        if (new MobileConfigDAOImpl(getContext()).isUpdateStockwarehouse()) {
            linearUpdateStock.setVisibility(View.VISIBLE);
        } else {
            linearUpdateStock.setVisibility(View.GONE);
        }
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
        // Plays the slide transition for leaving the screen after finish is requested.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The camera, call, back and home keys are consumed by returning true, so the back key
        // never closes this screen. Every other key returns false without calling super.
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

    /**
     * Does one full reload: reads the first page off the UI thread, replaces the list contents on
     * the UI thread, then hides the loading panel.
     */
    private class OnLoadTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {
            // The page is read here, in the background; the list is cleared and refilled on the UI
            // thread, the thread the adapter reads from. Only the first page (offset 0, up to 10
            // rows) is read, and the scroll listener loads the rest.
            final ArrayList<CanvasProdListObject> page = fMasterDAOImpl.readCanvasProductList(
                            productFilterObject,
                            App.getfCustmstModel(),
                            App.getfJualHModel().getORDERNO(),
                            App.getfParamModel().getGHARGA(),
                            App.getProductStatusHelper().getNpdIdListToBreakdown(),
                            App.getProductStatusHelper().getMslIdListToBreakdown(),
                            App.getProductStatusHelper().getMssIdListToBreakdown(),
                            App.getProductStatusHelper().getCpIdListToBreakdown(),
                            App.getProductStatusHelper().getPromoKodeListToBreakdown(),
                            App.getRelIdList(),
                            new FOrderD1DAOImpl(getContext()).exist(App.getfJualHModel().getORDERNO()), App.getProductTOP(), new FMasterDAOImpl(getContext()).readTOPProductList(App.getfJualHModel().getORDERNO()).size(), pcodeComodity,
                            0,
                            10);
            // Clearing the list also drops any pending null slot from paging, which the delayed
            // page runnable checks for before it reads.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    canvasProdListObjects.clear();
                    canvasProdListObjects.addAll(page);
                    canvasProdListAdapter.notifyItemRangeInserted(0, canvasProdListObjects.size());
                    // Setting the same adapter again makes RecyclerView discard its current row
                    // views and bind every row from the refilled list. This also covers the rows
                    // that clear removed without a removal notice.
                    recyclerView.setAdapter(canvasProdListAdapter);
                }
            });

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // onPostExecute runs on the UI thread once the background read has returned.
            linearLoading.setVisibility(View.GONE);
        }
    }

}
