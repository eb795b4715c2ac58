/*
 * Shows the products that can be added to the consignment order passed in as orderno, ten rows at
 * a time, and opens an add screen for the product the user taps. onCreate runs onInstance,
 * onComponent, onComponentController and onFillLayout in that order, because the adapter and views
 * must exist before listeners are attached and the first page is loaded. Every reload clears the
 * list the adapter shares and reads the first page again with the current filter and search
 * keyword, while load-more appends further pages starting at the current size.
 * App.getConsignmentType() picks the product query, and on leaving it also picks the result code
 * and whether an empty order is deleted with its related records.
 */
package com.solbetra.eskamobile.Activity.Transaction.ConsignmentNew;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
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
import com.solbetra.eskamobile.Adapter.ConsignmentNewProdListAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.BottomSheet.ProductFilterBottomToCanvasSheet;
import com.solbetra.eskamobile.DAOImpl.FArCheqDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FArDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FArGiroDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCustcardDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FJualD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FJualHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPiutangDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FStockKonsinyasiTrxDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MComodityDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnHDAOImpl;
import com.solbetra.eskamobile.Helper.CanvasHelper;
import com.solbetra.eskamobile.Helper.ConsignmentHelper;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Listener.OnSetFilterListerner;
import com.solbetra.eskamobile.Model.FJualD1Model;
import com.solbetra.eskamobile.Model.RptVisitAnHModel;
import com.solbetra.eskamobile.Object.CanvasProdListObject;
import com.solbetra.eskamobile.Object.ProductFilterObject;
import com.solbetra.eskamobile.R;
import com.solbetra.eskamobile.Service.UpdateStockService;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.PhoneHelper;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;

public class ConsignmentNewProdListActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private ConsignmentNewProdListAdapter consignmentNewProdListAdapter;
    /**
     * The same list instance is handed to the adapter, so it is cleared and appended in place;
     * assigning a new list here would leave the adapter showing the old rows.
     */
    private ArrayList<CanvasProdListObject> canvasProdListObjects;
    /**
     * Holds only the latest page read by load-more; its rows are appended to
     * canvasProdListObjects, or an empty result ends paging.
     */
    private ArrayList<CanvasProdListObject> canvasProdListSourceObjects;

    private FMasterDAOImpl fMasterDAOImpl;

    private LinearLayout linearLoading;
    private SkyAppBar skyAppBar;
    private ProductFilterBottomToCanvasSheet productFilterBottomSheet;
    private BottomSheetDialog bottomSheetDialog;

    private SkyTextView txtLoading;

    /**
     * Current filter from the filter sheet plus the search keyword; every product query reads it,
     * and the sheet callback replaces the whole object.
     */
    private ProductFilterObject productFilterObject;
    private MComodityDAOImpl mComodityDAOImpl;
    /**
     * Product codes read once per screen for the current customer and passed unchanged to every
     * product query.
     */
    private ArrayList<String> pcodeComodity;

    /**
     * Order number from the intent extras, or an empty string when that extra is absent; it keys
     * the queries, the add screen and every delete in onDeleteOrder.
     */
    private String orderno;
    private Bundle bundle;

    private int positionSelected;
    private String pcodeSelected;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_canvasprodlist);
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

        bundle = getIntent().getExtras();
        orderno = bundle.getString("orderno", "");

        mComodityDAOImpl = new MComodityDAOImpl(getContext());
        pcodeComodity = mComodityDAOImpl.getPcode(App.getfCustmstModel());

        // Built here, before onComponentController runs, because that method attaches it to the
        // RecyclerView and registers its listeners.
        consignmentNewProdListAdapter = new ConsignmentNewProdListAdapter(getActivity(),
                getBaseActivity(),
                canvasProdListObjects, orderno);

    }

    @Override
    public void onComponent() {
        linearLoading = findViewById(R.id.linearLoading);
        recyclerView = findViewById(R.id.recyclerView);
        skyAppBar = findViewById(R.id.skyAppBar);
        txtLoading = findViewById(R.id.txtLoading);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.consignment));
        txtLoading.setText(getTranslation(R.string.loading_caps));

        // The sheet reports a chosen filter through the callback below, which then reloads the
        // list from its first page.
        productFilterBottomSheet = new ProductFilterBottomToCanvasSheet(
                getBaseActivity(),
                findViewById(R.id.bottomSheet),
                findViewById(R.id.viewBack),
                5,
                false,
                false,
                false,
                new OnSetFilterListerner<ProductFilterObject>() {
                    @Override
                    public void onSetFilter(ProductFilterObject object) {
                        // The search keyword is stored on productFilterObject, so it is copied to
                        // the sheet's object before that replaces it.
                        object.setKeyword(productFilterObject.getKeyword());
                        productFilterObject = object;
                        onFillLayout();
                    }
                });


        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A SISA order with no FJualD1 lines for orderno is treated as abandoned: it is
                // deleted with its related records and RESULT_CANCELED is returned. For example
                // SISA with zero lines takes this branch, while SISA with two lines falls through
                // to RESULT_OK.
                if (App.getConsignmentType().contentEquals("SISA") && new FJualD1DAOImpl(getContext()).readAll(orderno).size() < 1) {
                    setResult(Activity.RESULT_CANCELED);

                    onDeleteOrder();
                    onClose();
                } else if (!new FStockKonsinyasiTrxDAOImpl(getContext()).existOrderno(orderno) && !App.getConsignmentType().contentEquals("SISA")) {
                    setResult(Activity.RESULT_CANCELED);
                    onClose();
                } else {
                    setResult(Activity.RESULT_OK);
                    onClose();

                }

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
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change to the search text stores the keyword and reloads from the first
                // page, so typing a five-letter word triggers five reloads.
                productFilterObject.setKeyword(s.toString());
                onFillLayout();
            }
        });

        // Fixed size lets RecyclerView skip re-measuring itself when only the adapter's content
        // changes.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(consignmentNewProdListAdapter);

        consignmentNewProdListAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Posted to the RecyclerView's queue so the list is read and changed in a later
                // UI-thread message rather than inside the adapter's callback.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The offset is the number of rows already shown: after one page, start is
                        // 10 and the query asks for at most ten rows from offset 10.
                        int start = canvasProdListObjects.size();
                        // SISA and PICK use the canvas consignment query; any other type uses the
                        // fill query, which also takes the CP id list and App.getRelIdList().
                        if (App.getConsignmentType().contentEquals("SISA") || App.getConsignmentType().contentEquals("PICK")) {
                            canvasProdListSourceObjects = fMasterDAOImpl.readCanvasProductListCons(
                                    productFilterObject,
                                    App.getfCustmstModel(),
                                    orderno,
                                    App.getfParamModel().getGHARGA(),
                                    App.getProductStatusHelper().getNpdIdListToBreakdown(),
                                    App.getProductStatusHelper().getMslIdListToBreakdown(),
                                    App.getProductStatusHelper().getMssIdListToBreakdown(),
                                    App.getProductStatusHelper().getPromoKodeListToBreakdown(),
                                    new FOrderD1DAOImpl(getContext()).exist(""),
                                    App.getProductTOP(),
                                    new FMasterDAOImpl(getContext()).readTOPProductList("").size(),
                                    pcodeComodity, start, 10);
                        } else {
                            canvasProdListSourceObjects = fMasterDAOImpl.readConsFillProductList(
                                    productFilterObject,
                                    App.getfCustmstModel(),
                                    orderno,
                                    App.getfParamModel().getGHARGA(),
                                    App.getProductStatusHelper().getNpdIdListToBreakdown(),
                                    App.getProductStatusHelper().getMslIdListToBreakdown(),
                                    App.getProductStatusHelper().getMssIdListToBreakdown(),
                                    App.getProductStatusHelper().getCpIdListToBreakdown(),
                                    App.getProductStatusHelper().getPromoKodeListToBreakdown(),
                                    App.getRelIdList(),
                                    new FOrderD1DAOImpl(getContext()).exist(""),
                                    App.getProductTOP(),
                                    new FMasterDAOImpl(getContext()).readTOPProductList("").size(),
                                    pcodeComodity,
                                    start, 10);
                        }
                        // A page with rows is appended and the adapter notified; an empty page
                        // turns load-more off until the next onFillLayout switches it back on.
                        if (canvasProdListSourceObjects.size() > 0) {
                            canvasProdListObjects.addAll(canvasProdListSourceObjects);
                            consignmentNewProdListAdapter.notifyDataChanged();
                        } else {
                            consignmentNewProdListAdapter.setMoreDataAvailable(false);
                        }
                    }
                });
            }
        });

        consignmentNewProdListAdapter.setOnItemClickListener(new OnItemClickListener<CanvasProdListObject>() {
            @Override
            public void onItemClick(View view, CanvasProdListObject object, int position) {

                // The tapped row is stored in App as shared state before the add screen opens; the
                // intent itself carries only its product code and orderno.
                App.setCanvasProdListObject(object);
                positionSelected = position;
                pcodeSelected = App.getCanvasProdListObject().getPCODE();

                Intent intent = new Intent(getContext(), ConsignmentNewAddActivity.class);
                intent.putExtra("pcode", App.getCanvasProdListObject().getPCODE());
                intent.putExtra("orderno", orderno);
                // On RESULT_OK from the add screen the list is reloaded from the first page; a
                // cancel leaves the list as it is.
                startActivityWithTransitionForResult(intent, new BaseActivity.OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        onFillLayout();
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
        // Each call starts a new task, and the list is rebuilt inside that task.
        new OnLoadTask().execute();
    }

    private class OnLoadTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {
            // All the work is posted back to the UI thread, so the DAO reads, the clearing and
            // refilling of the shared list and the adapter notification run there; the background
            // thread only schedules the runnable and returns null.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    canvasProdListObjects.clear();
                    // Reset so that load-more, which an empty page may have turned off, works
                    // again for the new filter or keyword.
                    consignmentNewProdListAdapter.setMoreDataAvailable(true);


                    // Same type split and arguments as load-more, but always from offset 0 with a
                    // page of 10, so rows loaded beyond the first page are dropped on every
                    // reload.
                    if (App.getConsignmentType().contentEquals("SISA") || App.getConsignmentType().contentEquals("PICK")) {
                        canvasProdListObjects.addAll(
                                fMasterDAOImpl.readCanvasProductListCons(
                                        productFilterObject,
                                        App.getfCustmstModel(),
                                        orderno,
                                        App.getfParamModel().getGHARGA(),
                                        App.getProductStatusHelper().getNpdIdListToBreakdown(),
                                        App.getProductStatusHelper().getMslIdListToBreakdown(),
                                        App.getProductStatusHelper().getMssIdListToBreakdown(),
                                        App.getProductStatusHelper().getPromoKodeListToBreakdown(),
                                        new FOrderD1DAOImpl(getContext()).exist(""),
                                        App.getProductTOP(),
                                        new FMasterDAOImpl(getContext()).readTOPProductList("").size(),
                                        pcodeComodity,
                                        0, 10));
                        consignmentNewProdListAdapter.notifyDataChanged();
                    } else {
                        canvasProdListObjects.addAll(fMasterDAOImpl.readConsFillProductList(
                                productFilterObject,
                                App.getfCustmstModel(),
                                orderno,
                                App.getfParamModel().getGHARGA(),
                                App.getProductStatusHelper().getNpdIdListToBreakdown(),
                                App.getProductStatusHelper().getMslIdListToBreakdown(),
                                App.getProductStatusHelper().getMssIdListToBreakdown(),
                                App.getProductStatusHelper().getCpIdListToBreakdown(),
                                App.getProductStatusHelper().getPromoKodeListToBreakdown(),
                                App.getRelIdList(),
                                new FOrderD1DAOImpl(getContext()).exist(""),
                                App.getProductTOP(),
                                new FMasterDAOImpl(getContext()).readTOPProductList("").size(),
                                pcodeComodity,
                                0, 10));
                        consignmentNewProdListAdapter.notifyDataChanged();
                    }

                }
            });

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Hides the loading panel once the task finishes; nothing in this class shows it
            // again.
            linearLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a fresh sheet view and dialog on every call and stores the dialog in
     * bottomSheetDialog, which the row handlers dismiss.
     */
    private void showBottomSheetDialog() {
        @SuppressLint("InflateParams") View view = getLayoutInflater().inflate(R.layout.new_sheet_takingorderprodlist, null);

        LinearLayout linearFilter = view.findViewById(R.id.linearFilter);
        LinearLayout linearAdvertisement = view.findViewById(R.id.linearAdvertisement);
        LinearLayout linearUpdateStock = view.findViewById(R.id.linearUpdateStock);
        LinearLayout linearActualMTD = view.findViewById(R.id.linearActualMTD);
        LinearLayout linearCancel = view.findViewById(R.id.linearCancel);

        final SkyTextView txtFilter = view.findViewById(R.id.txtFilter);
        final SkyTextView txtAdvertisement = view.findViewById(R.id.txtAdvertisement);
        final SkyTextView txtUpdateStock = view.findViewById(R.id.txtUpdateStock);
        final SkyTextView txtActualMTD = view.findViewById(R.id.txtActualMtd);
        final SkyTextView txtCancel = view.findViewById(R.id.txtCancel);

        txtFilter.setText(getTranslation(R.string.filter));
        txtAdvertisement.setText(getTranslation(R.string.advertisement));
        txtUpdateStock.setText(getTranslation(R.string.update_stockwarehouse));
        txtActualMTD.setText(getTranslation(R.string.actual_mtd));
        txtCancel.setText(getTranslation(R.string.cancel));

        linearFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                productFilterBottomSheet.show();
                bottomSheetDialog.dismiss();
            }
        });

        linearUpdateStock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The stock update runs only while mobile data is active, and then reloads the
                // list when the service finishes; otherwise a warning dialog with a single OK
                // button is shown. The sheet is dismissed in both cases.
                if (PhoneHelper.isMobileDataActive(getContext())) {
                    new UpdateStockService().onStart(getContext(), new OnFinishListener() {
                        @Override
                        public void onFinish() {
                            try {
                                onFillLayout();
                            } catch (Exception e) {
                            }
                        }
                    });
                } else {
                    new MaterialDialog.Builder(getContext())
                            .title(getTranslation(R.string.warning))
                            .content(getTranslation(R.string.message_internet_notfound))
                            .positiveText(getTranslation(R.string.ok))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                }
                            })
                            .show();
                }
                bottomSheetDialog.dismiss();
            }
        });

        linearCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });
        MobileConfigDAOImpl mobileConfigDAOImpl = new MobileConfigDAOImpl(getContext());

        // The update-stock row is shown only when the mobile configuration enables warehouse stock
        // updates.
        if (mobileConfigDAOImpl.isUpdateStockwarehouse()) {
            linearUpdateStock.setVisibility(View.VISIBLE);
        } else {
            linearUpdateStock.setVisibility(View.GONE);
        }


        bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.EskaStyle_SheetDialog);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
            }
        });
        bottomSheetDialog.show();
    }

    /**
     * Deletes the order in stages, each gated on the previous delete returning true: first the
     * FJualD1 lines, then the FJualH header, then the customer card entry. If any of these returns
     * false, every later step, including onClose, is skipped.
     */
    private void onDeleteOrder() {
        // The lines, and later the header, are read before their delete so the history tasks
        // receive those rows.
        ArrayList<FJualD1Model> fJualD1Models = new FJualD1DAOImpl(getContext()).readAll(orderno);
        new CanvasHelper.OnCreateFjualD1Hist(getContext(), fJualD1Models).execute();
        if (new FJualD1DAOImpl(getContext()).delete(orderno)) {
            new CanvasHelper.OnCreateFjualHHist(getContext(),
                    new FJualHDAOImpl(getContext()).read(orderno)).execute();
            if (new FJualHDAOImpl(getContext()).delete(orderno)) {
                if (new FCustcardDAOImpl(getContext()).delete(orderno)) {
                    // The visit header id is looked up while this order's detail rows still exist;
                    // after the delete, the header's order value, quantity and item count are
                    // recomputed from the detail rows that remain.
                    int idheader = new RptVisitAnDDAOImpl(getContext()).readIdHeaderByDocno(orderno);
                    new RptVisitAnDDAOImpl(getContext()).delete(orderno);
                    new RptVisitAnHDAOImpl(getContext()).updateOrderVal(idheader, new RptVisitAnDDAOImpl(getContext()).readTotalOrderValue(idheader));
                    new RptVisitAnHDAOImpl(getContext()).updateOrderQty(idheader, new RptVisitAnDDAOImpl(getContext()).readTotalOrderQty(idheader));
                    new RptVisitAnHDAOImpl(getContext()).updateTotalItem(idheader, new RptVisitAnDDAOImpl(getContext()).readTotalOrderItem(idheader));

                    // After the sales records go, the customer's latest visit header gets its
                    // activity flag updated, the customer's piutang and AR rows for this order are
                    // deleted, cheques and giros are removed by invoice number, consignment
                    // history is written, and the latest stock consignment record for orderno is
                    // removed.
                    ConsignmentHelper.generateFarHist(getContext(), orderno);
                    RptVisitAnHModel rptVisitAnHModel = new RptVisitAnHDAOImpl(getContext()).readLast(App.getfCustmstModel().getCUSTNO());
                    new RptVisitAnHDAOImpl(getContext()).updateFlagActivity(rptVisitAnHModel);
                    new FPiutangDAOImpl(getContext()).delete(App.getfCustmstModel().getCUSTNO(), orderno);
                    new FArDAOImpl(getContext()).delete(App.getfCustmstModel().getCUSTNO(), orderno);
                    new FArCheqDAOImpl(getContext()).deleteByInvno(orderno);
                    new FArGiroDAOImpl(getContext()).deleteByInvno(orderno);
                    ConsignmentHelper.createConsHistByOrderno(getContext(), orderno);
                    new FStockKonsinyasiTrxDAOImpl(getContext()).deleteLast(orderno);
                    onClose();
                }
            }
        }


    }

    /**
     * Also runs right after onCreate, so the first display loads the first page twice; later it
     * refreshes the list whenever the screen comes back to the front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        onFillLayout();
    }

    @Override
    public void onClose() {
        // The transition is set right after finish so the closing slide replaces the default
        // window animation.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Camera, call, back and home keys are consumed, so the back key does not close the screen and
     * the app bar's left icon is where the result is set; other keys return false and are left to
     * the system.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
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
