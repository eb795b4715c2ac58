/*
 * Shows the lines of the swap document held in App.getfSwapHModel() and lets the user add, edit,
 * delete or receive them. Which actions are open depends on the DetailType passed in the intent
 * extra "detailType". Lines are read from FSwapDDAOImpl into a list that the adapter shares, first
 * ten and then ten more each time the user scrolls to the end. Saving writes header and line flags
 * through the DAOs, may check and deduct master stock, and in one case sends the document with
 * SendSwapRequestService before closing with RESULT_OK. The header, customer, current line, params
 * and product status lists are all shared through static App holders rather than intent extras.
 */
package com.solbetra.eskamobile.Activity.Transaction.Swap;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.SwapDetailAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSwapDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSwapHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnHDAOImpl;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.FSwapDModel;
import com.solbetra.eskamobile.Model.FSwapHModel;
import com.solbetra.eskamobile.Model.RptVisitAnHModel;
import com.solbetra.eskamobile.R;
import com.solbetra.eskamobile.Service.SendSwapRequestService;

import java.io.Serializable;
import java.util.ArrayList;

import me.pete.ocarinalibrary.dialog.OcarinaDialog;
import me.pete.ocarinalibrary.enumerator.DialogTypeEnum;
import me.pete.ocarinalibrary.helper.ConnectionHelper;
import me.pete.ocarinalibrary.listener.OnClickListener;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;

public class SwapDetailActivity extends BaseActivity{
    /**
     * True from when a placeholder row is appended until the delayed page read finishes, so scroll
     * events start at most one pending load.
     */
    private boolean isLoading;

    private SkyAppBar skyAppBar;
    private RecyclerView recyclerView;
    private LinearLayout linearAdd;
    private SkyTextView txtDocno, txtTitleDocno, txtProductList, txtAddProduct;

    private FSwapDDAOImpl fSwapDDAOImpl;
    /**
     * The same list instance is handed to the adapter, so every change here must be followed by a
     * notify call; during paging it can end in a null placeholder.
     */
    private ArrayList<FSwapDModel> fSwapDModels;
    private SwapDetailAdapter swapDetailAdapter;
    /**
     * Created in onInstance during onCreate, so it posts to the main thread; onSendData uses it to
     * run the service callback there.
     */
    private Handler handler;

    private DetailType detailType;
    private FSwapHDAOImpl fSwapHDAOImpl;
    /**
     * Kept in a field so the send callback and the catch block can dismiss the progress dialog
     * opened in onSendData.
     */
    private ProgressDialog dialog;
    private FMasterDAOImpl fMasterDAOImpl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_swapdetail);
        // The order matters: onComponentController binds the adapter made in onInstance to views
        // found in onComponent, and onFillLayout fills that adapter with the first page.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        isLoading = false;
        // With no such extra this is null, which matches neither ADD nor VIEW: the add row is
        // hidden, the save icon stays, and onSave takes the receive branch.
        detailType = (DetailType) getIntent().getSerializableExtra("detailType");
        handler = new Handler();
        fSwapDModels = new ArrayList<>();
        swapDetailAdapter = new SwapDetailAdapter(getBaseActivity(), fSwapDModels);
        fSwapDDAOImpl = new FSwapDDAOImpl(getContext());
        fSwapHDAOImpl = new FSwapHDAOImpl(getContext());
        fMasterDAOImpl = new FMasterDAOImpl(getContext());
    }

    @Override
    public void onComponent() {
        skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        linearAdd = (LinearLayout) findViewById(R.id.linearAdd);

        txtDocno = (SkyTextView) findViewById(R.id.txtDocno);
        txtTitleDocno = (SkyTextView) findViewById(R.id.txtTitleDocno);

        txtProductList = (SkyTextView) findViewById(R.id.txtProductList);
        txtAddProduct = (SkyTextView) findViewById(R.id.txtAddProduct);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.swap_product));
        txtTitleDocno.setText(getTranslation(R.string.documentnumber));
        txtProductList.setText(getTranslation(R.string.productlist));
        txtAddProduct.setText(getTranslation(R.string.addproduct));

        //region OnClick
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClose();
            }
        });
        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSave();
            }
        });
        // Only ADD mode shows the add-product row; RECEIVE and VIEW hide it.
        if (detailType == DetailType.ADD) {
            linearAdd.setVisibility(View.VISIBLE);
            linearAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onAdd();
                }
            });
        } else {
            linearAdd.setVisibility(View.GONE);
        }
        // VIEW hides the save icon; RECEIVE keeps it, so onSave runs its non-ADD branch.
        if(detailType == DetailType.VIEW){
            skyAppBar.setVisibliltyRightIcon(false);
        }
        //endregion

        //region RecyclerView
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(swapDetailAdapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Paging only starts once at least 10 rows are loaded, so a first page of 7 never
                // triggers a load; after that, every time the last row is fully visible another
                // read is tried.
                if (isLoading || fSwapDModels.size() < 10) return;
                if (layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == fSwapDModels.size() - 1) {
                    // null item shows the loading row until the next page is read
                    fSwapDModels.add(null);
                    swapDetailAdapter.notifyItemInserted(fSwapDModels.size() - 1);

                    // The page read is deferred by 2 seconds on a new main-thread Handler so the
                    // loading row is seen first.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // onFillLayout may have cleared and reloaded the list during the
                            // delay, removing the placeholder; then nothing is read and the flag
                            // is just reset.
                            if (fSwapDModels.isEmpty() || fSwapDModels.get(fSwapDModels.size() - 1) != null) {
                                isLoading = false;
                                return;
                            }
                            // The placeholder is removed before reading so the offset equals the
                            // real row count: 10 rows plus null is 11, removal leaves 10, and
                            // readAll(header, 10, 10) fills positions 10 onward.
                            fSwapDModels.remove(fSwapDModels.size() - 1);
                            int scrollPosition = fSwapDModels.size();
                            swapDetailAdapter.notifyItemRemoved(scrollPosition);
                            int currentSize = scrollPosition;
                            fSwapDModels.addAll(fSwapDDAOImpl.readAll(App.getfSwapHModel(),currentSize,10));
                            // The inserted count is new size minus old size, which is 0 when the
                            // page comes back empty.
                            swapDetailAdapter.notifyItemRangeInserted(currentSize, fSwapDModels.size() - currentSize);
                            isLoading = false;
                        }
                    }, 2000);
                    // Setting the flag after posting is enough, because the runnable runs later on
                    // this same thread and no scroll event can run in between.
                    isLoading = true;
                }
            }
        });
        //endregion

        //region Adapter
        swapDetailAdapter.setOnItemClickListener(new OnItemClickListener<FSwapDModel>() {
            @Override
            public void onItemClick(View view, final FSwapDModel fSwapDModel, final int position) {
                // In ADD mode a tap opens a delete / cancel / edit dialog; in any other mode it
                // opens the receive screen for that line.
                if(detailType == DetailType.ADD) {
                    // The master record is read only to put its code and name into the
                    // confirmation text.
                    FMasterModel fMasterModel = new FMasterDAOImpl(getContext()).read(fSwapDModel.getPCODE());
                    new MaterialDialog.Builder(getContext())
                            .title(getTranslation(R.string.confirmation))
                            .content(getTranslation(R.string.message_deleteconsigment, fMasterModel.getPCODE(), fMasterModel.getPCODENAME()))
                            .positiveText(getTranslation(R.string.yes))
                            .negativeText(getTranslation(R.string.no))
                            .neutralText(getTranslation(R.string.edit))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // The row leaves the list and adapter only if the database
                                    // delete reports success.
                                    boolean result = fSwapDDAOImpl.delete(fSwapDModel);
                                    if(result){
                                        // After a delete, the last visit record of the current
                                        // customer has its activity flag updated.
                                        RptVisitAnHModel rptVisitAnHModel = new RptVisitAnHDAOImpl(getContext()).readLast(App.getfCustmstModel().getCUSTNO());
                                        new RptVisitAnHDAOImpl(getContext()).updateFlagActivity(rptVisitAnHModel);
                                        fSwapDModels.remove(position);
                                        swapDetailAdapter.notifyDataSetChanged();
                                    }
                                }
                            }).onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {


                        }
                    }).onNeutral(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Before editing, the product list for this code, document number,
                            // customer and the product status id lists is stored in App for
                            // SwapAddActivity to use.
                            App.setSwapProdListObject(new FMasterDAOImpl(getContext()).readSwapProductList(fSwapDModel.getPCODE(),App.getfSwapHModel().getDOCNO(),App.getfCustmstModel(),App.getProductStatusHelper().getNpdIdListToBreakdown(),App.getProductStatusHelper().getMslIdListToBreakdown(),App.getProductStatusHelper().getMssIdListToBreakdown(),App.getProductStatusHelper().getCpIdListToBreakdown(),App.getProductStatusHelper().getPromoKodeListToBreakdown()));
                            startActivityWithTransitionForResult(new Intent(getContext(), SwapAddActivity.class), new OnActivityResult() {
                                @Override
                                public void onResultOk(Intent data) {
                                    // On OK the row at the tapped position is replaced with
                                    // whatever App.getfSwapDModel() holds at that moment.
                                    onRefreshItem(position,App.getfSwapDModel());
                                }

                                @Override
                                public void onResultCancel(Intent data) {

                                }
                            });
                        }
                    }).show();
                }else {
                    // The tapped line is passed to SwapReceiveActivity through App, and on OK the
                    // row is replaced with the same holder's value.
                    App.setfSwapDModel(fSwapDModel);
                    startActivityWithTransitionForResult(new Intent(getContext(),SwapReceiveActivity.class), new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            onRefreshItem(position,App.getfSwapDModel());
                        }

                        @Override
                        public void onResultCancel(Intent data) { }
                    });
                }
            }
        });
        //endregion
    }

    @Override
    public void onFillLayout() {
        // After clear the size is 0, so this always reloads from offset 0 with a limit of 10 and
        // drops any pages read by scrolling.
        fSwapDModels.clear();
        int currentSize = fSwapDModels.size();
        fSwapDModels.addAll(fSwapDDAOImpl.readAll(App.getfSwapHModel(),currentSize,10));
        swapDetailAdapter.notifyItemRangeInserted(0,fSwapDModels.size());
        // Setting the adapter again rebinds every visible row.
        recyclerView.setAdapter(swapDetailAdapter);
        txtDocno.setText(App.getfSwapHModel().getDOCNO());
    }

    private void onRefreshItem(int position , FSwapDModel fSwapDModel){
        // The position must still exist in the list; set replaces the row without changing the
        // size.
        fSwapDModels.set(position,fSwapDModel);
        swapDetailAdapter.notifyDataSetChanged();
    }

    private void onAdd() {
        // Both outcomes reload the first page, so any lines written by the product list screen
        // show up even on cancel.
        startActivityWithTransitionForResult(new Intent(getContext(), SwapProdListActivity.class), new OnActivityResult() {
            @Override
            public void onResultOk(Intent data) {
                onFillLayout();
            }

            @Override
            public void onResultCancel(Intent data) {
                onFillLayout();
            }
        });
    }

    private void onSave() {
        // ADD mode has three outcomes, chosen by whether menu entry "M4" exists and whether any
        // line needs approval.
        if (detailType == DetailType.ADD) {
            if(new FMenuDAOImpl(getContext()).isExist("M4")){
                // Lines needing approval: after the stock check, header and lines get FLAG "P" and
                // KIRIM "A", the header is saved, and the document is sent; no stock is deducted
                // here.
                if(fSwapDDAOImpl.existsNeedApprove(App.getfSwapHModel())){
                    if(onCheckOnStock()){
                        App.getfSwapHModel().setFLAG("P");
                        App.getfSwapHModel().setKIRIM("A");
                        fSwapHDAOImpl.update(App.getfSwapHModel());
                        fSwapDDAOImpl.updateFlag(App.getfSwapHModel().getDOCNO(),"P");
                        onSendData();
                    }
                }else {
                    // No approval needed: header FLAG "Y", lines auto-received and flagged "Y",
                    // both dates set to the param TRANSDATE; the dates must be set before onDrop,
                    // which is what saves the header.
                    if(onCheckOnStock()){
                        App.getfSwapHModel().setFLAG("Y");
                        App.getfSwapHModel().setKIRIM("A");
                        fSwapDDAOImpl.updateAutoReceive(App.getfSwapHModel());
                        fSwapDDAOImpl.updateFlag(App.getfSwapHModel().getDOCNO(),"Y");
                        App.getfSwapHModel().setAPPROVEDATE(App.getfParamModel().getTRANSDATE());
                        App.getfSwapHModel().setRECEIVEDATE(App.getfParamModel().getTRANSDATE());
                        onDrop();
                    }
                }
            }else {
                // Without "M4" there is no stock check or deduction; only the header is flagged
                // "P" or "S" and saved, and the line flags are left as they are.
                if(fSwapDDAOImpl.existsNeedApprove(App.getfSwapHModel())){
                    App.getfSwapHModel().setFLAG("P");
                }else {
                    App.getfSwapHModel().setFLAG("S");
                }
                App.getfSwapHModel().setKIRIM("A");
                fSwapHDAOImpl.update(App.getfSwapHModel());
                setResult(RESULT_OK);
                onClose();
            }
        } else {
            // Receive path: while any line still needs receiving, save is blocked by a warning
            // whose button only closes it.
            if (fSwapDDAOImpl.existsNeedReceive(App.getfSwapHModel())) {
                new MaterialDialog.Builder(getContext())
                        .title(getTranslation(R.string.warning))
                        .content(getTranslation(R.string.message_pleasefillqty))
                        .positiveText(getTranslation(R.string.warning))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            }
                        }).show();
            }else {
                // Otherwise the header gets FLAG "Y", KIRIM "A" and the receive date, the lines
                // get "Y", and the header is saved before onDrop deducts stock, saves it again and
                // closes with RESULT_OK.
                App.getfSwapHModel().setKIRIM("A");
                App.getfSwapHModel().setRECEIVEDATE(App.getfParamModel().getTRANSDATE());
                App.getfSwapHModel().setFLAG("Y");
                fSwapDDAOImpl.updateFlag(App.getfSwapHModel().getDOCNO(),"Y");
                fSwapHDAOImpl.update(App.getfSwapHModel());
                onDrop();
                setResult(RESULT_OK);
                onClose();
            }
        }
    }
    private boolean onCheckOnStock(){
        // Reads every line of the document without paging; this local list hides the field, so the
        // on-screen list is not used.
        ArrayList<FSwapDModel> fSwapDModels = fSwapDDAOImpl.readAll(App.getfSwapHModel());
        ArrayList<FSwapDModel> outOfStock = new ArrayList();
        for (FSwapDModel fSwapDModel :fSwapDModels) {
            FMasterModel fMasterModel = fMasterDAOImpl.read(fSwapDModel.getPCODE());
            // A row is out of stock when its QTY exceeds the master STOCK, from which this
            // document has taken nothing yet (onDrop takes it). For example, STOCK 5 allows up to
            // 5. A row already flagged over stock for approval is let through.
            if(!"Y".equals(fSwapDModel.getFLAG_OVERSTOCK()) && fSwapDModel.getQTY() > fMasterModel.getSTOCK()){
                outOfStock.add(fSwapDModel);
            }
        }
        // Any out-of-stock line blocks the save, and its product codes are joined into one warning
        // message.
        if(!outOfStock.isEmpty()){
            String outOfStockCollection = "";
            for (FSwapDModel model :outOfStock) {
                outOfStockCollection += model.getPCODE();
            }
            new MaterialDialog.Builder(getContext())
                    .title(getTranslation(R.string.warning))
                    .content(getTranslation(R.string.message_outofstock,outOfStockCollection))
                    .positiveText(getTranslation(R.string.ok))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        }
                    }).show();
            return false;
        }
        return true;
    }
    private void onSendData(){
        // When offline this only logs; the activity stays open and the header and lines keep the
        // "P" flags onSave already saved.
        if (ConnectionHelper.isConnected(getActivity())) {
            try {
                String title = getTranslation(R.string.please_wait);
                String content = getTranslation(R.string.message_checkforupdate) + "...";
                dialog = ProgressDialog.show(getContext(), title, content);
                new SendSwapRequestService().onStart(getContext(), App.getfSwapHModel(), new OnFinishListener() {
                    @Override
                    public void onFinish() {
                        // onFinish is forwarded through handler so the dialog and database work
                        // run on the main thread.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                                // The header is read back from the database after the service
                                // runs; a stored FLAG of "W" counts as success: header and lines
                                // are set back to "P" and the screen closes with RESULT_OK,
                                // otherwise a warning is shown and the screen stays open.
                                FSwapHModel fSwapHModelChecker = fSwapHDAOImpl.read(App.getfSwapHModel().getDOCNO());
                                if(fSwapHModelChecker.getFLAG().contentEquals("W")){
                                    fSwapHDAOImpl.updateFlag(App.getfSwapHModel().getDOCNO(),"P");
                                    fSwapDDAOImpl.updateFlag(App.getfSwapHModel().getDOCNO(),"P");
                                    setResult(RESULT_OK);
                                    onClose();
                                }else {
                                    new OcarinaDialog(getAppCompatActivity())
                                            .setViewType(DialogTypeEnum.BASIC)
                                            .cancelable(false)
                                            .setTitle(getTranslation(R.string.warning))
                                            .setMessage(getTranslation(R.string.message_failedsenddata))
                                            .setDelayPositive(App.getDelayShort())
                                            .setPositiveText(getTranslation(R.string.ok))
                                            .setOnPositiveClicked(new OnClickListener() {
                                                @Override
                                                public void onClick() {
                                                }
                                            })
                                            .show();
                                }
                            }
                        });
                    }
                });
            } catch (Exception ex) {
                // An exception while starting the send is logged and the progress dialog is
                // closed.
                Log.e("onSendData", ex.toString());
                dialog.dismiss();
            }
        } else {
            Log.i("onSendData", "No Connection");
        }
    }
    private void onDrop(){
        // For each line the master stock is reduced by QTY_SWAP, read fresh each time, so STOCK 5
        // with QTY_SWAP 2 becomes 3, and two lines with the same code subtract in turn.
        ArrayList<FSwapDModel> fSwapDModels = fSwapDDAOImpl.readAll(App.getfSwapHModel());
        for (FSwapDModel fSwapDModel :fSwapDModels) {
            FMasterModel fMasterModel = fMasterDAOImpl.read(fSwapDModel.getPCODE());
            fMasterDAOImpl.updateStock(fSwapDModel.getPCODE(),fMasterModel.getSTOCK() - fSwapDModel.getQTY_SWAP());
        }
        // The header is saved after the stock changes, keeping the fields the caller set, and the
        // screen then closes with RESULT_OK.
        fSwapHDAOImpl.update(App.getfSwapHModel());
        setResult(RESULT_OK);
        onClose();
    }
    @Override
    public void onClose() {
        finish();
        // The slide animation is set right after finish so it applies to this closing transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    // hardware keys are swallowed on this screen
    @Override
    public boolean onKeyDown(int keyCode, final KeyEvent event) {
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
        // Other keys return false, reporting them unhandled, without calling the superclass
        // method.
        return false;
    }

    /**
     * Its constants are passed through the intent and read back with getSerializableExtra.
     */
    public enum DetailType implements Serializable {
        ADD, RECEIVE, VIEW
    }
}
