/*
 * Shows the detail rows of the current sell-out order held by App and lets the user delete or edit
 * single rows, add products, submit the order or discard it. onCreate runs onInstance,
 * onComponent, onComponentController and onFillLayout in that order, since the listeners need the
 * views and adapter and the fill needs the DAOs. Rows are read from the database in pages of 30
 * into a list handed to the adapter. Deletes, edits and reloads are followed by
 * onSetSummarySellingOut, which writes the order subtotal back onto the shared header model. Other
 * screens are launched for add, edit and submit, and their results trigger a reload of the
 * affected rows.
 */
package com.solbetra.eskamobile.Activity.Transaction.ConsignmentNew;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.Transaction.SellingOut.SellingOutSubmitActivity;
import com.solbetra.eskamobile.Adapter.SellingOutCheckoutAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FCustcardDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSellOutD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSellOutHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FStockKonsinyasiDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FStockKonsinyasiTrxDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnHDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Helper.ConsignmentHelper;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FSellOutD1Model;
import com.solbetra.eskamobile.Model.FStockKonsinyasiTrxModel;
import com.solbetra.eskamobile.Model.RptVisitAnHModel;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;

public class ConsignmentNewSellOutCheckoutActivity extends BaseActivity {

    private SkyAppBar    skyAppBar;
    private LinearLayout linearEmpty;
    private SkyTextView  txtEmpty, txtEmptyMsg, txtTotalAmount, txtProcess;
    private RecyclerView recyclerView;

    private SellingOutCheckoutAdapter sellingOutCheckoutAdapter;
    /**
     * fSellOutD1Models is the list given to the adapter and grown page by page;
     * fSellOutD1SourceModels holds only the most recently fetched page.
     */
    private ArrayList<FSellOutD1Model> fSellOutD1Models, fSellOutD1SourceModels;
    private ArrayList<FStockKonsinyasiTrxModel> fStockKonsinyasiTrxModels;

    /**
     * The edited row's position and product code are kept here so the edit screen's result
     * callback, which runs later, can re-read that row and put it back in the same slot.
     */
    private int    positionSelected;
    private String pcodeSelected;

    private FSellOutHDAOImpl  fSellOutHDAOImpl;
    private FSellOutD1DAOImpl fSellOutD1DAOImpl;
    private FCustcardDAOImpl  fCustcardDAOImpl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_sellingoutcheckout);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        fSellOutD1Models = new ArrayList<>();
        fSellOutD1SourceModels = new ArrayList<>();

        fCustcardDAOImpl = new FCustcardDAOImpl(getContext());

        fSellOutD1DAOImpl = new FSellOutD1DAOImpl(getContext());
        fSellOutHDAOImpl = new FSellOutHDAOImpl(getContext());

        fStockKonsinyasiTrxModels = new ArrayList<>();

        // The adapter gets the same list reference that the paging, delete and edit code later
        // modifies before calling notifyDataChanged.
        sellingOutCheckoutAdapter = new SellingOutCheckoutAdapter(this, fSellOutD1Models);
    }

    @Override
    public void onComponent() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);
        linearEmpty = (LinearLayout) findViewById(R.id.linearEmpty);
        txtEmpty = (SkyTextView) findViewById(R.id.txtEmpty);
        txtEmptyMsg = (SkyTextView) findViewById(R.id.txtEmptyMsg);
        txtTotalAmount = (SkyTextView) findViewById(R.id.txtTotalAmount);
        txtProcess = (SkyTextView) findViewById(R.id.txtProcess);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.selling_out));
        txtEmpty.setText(getTranslation(R.string.empty_product));
        txtEmptyMsg.setText(getTranslation(R.string.message_emptyproduct));
        txtTotalAmount.setText(getTranslation(R.string.total_amount));
        txtProcess.setText(getTranslation(R.string.process));

        // The app bar's left icon is the way to discard the whole order, since onKeyDown consumes
        // the back key.
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new MaterialDialog.Builder(getContext())
                        .cancelable(false)
                        .title(getTranslation(R.string.confirmation))
                        .content(getTranslation(R.string.message_deleteorder))
                        .positiveText(getTranslation(R.string.yes))
                        .negativeText(getTranslation(R.string.no))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Detail rows are read before they are deleted, because their
                                // product codes and quantities are needed afterwards to add the
                                // stock back for the customer.
                                ArrayList<FSellOutD1Model> fSellOutD1Models = fSellOutD1DAOImpl
                                        .readAll(App.getfSellOutHModel().getORDERNO());
                                // If the detail delete fails, nothing else runs and the screen
                                // stays open.
                                if (fSellOutD1DAOImpl.delete(App.getfSellOutHModel().getORDERNO())) {
                                    for (FSellOutD1Model f : fSellOutD1Models) {
                                        FStockKonsinyasiDAOImpl fStockKonsinyasiDAOImpl = new FStockKonsinyasiDAOImpl(getContext());
                                        fStockKonsinyasiDAOImpl.updateAddStock(App.getfCustmstModel().getCUSTNO(), f.getPCODE(), (int) f.getQTY());
                                    }

                                    // With && the card delete is only attempted when the header
                                    // delete succeeded, and the cleanup below and onClose run only
                                    // when both return true.
                                    if (fSellOutHDAOImpl.delete(App.getfSellOutHModel().getORDERNO()) &&
                                            fCustcardDAOImpl.delete(App.getfSellOutHModel().getORDERNO())) {

                                        // readLast fetches the customer's latest visit record and
                                        // updateFlagActivity is applied to it, as the single-row
                                        // delete below also does.
                                        RptVisitAnHModel rptVisitAnHModel = new RptVisitAnHDAOImpl(getContext()).readLast(App.getfCustmstModel().getCUSTNO());
                                        new RptVisitAnHDAOImpl(getContext()).updateFlagActivity(rptVisitAnHModel);

                                        // History is built from the order number before the last
                                        // consignment transaction for that order is removed.
                                        ConsignmentHelper.createConsHistByOrderno(getContext(), App.getfSellOutHModel().getORDERNO());
                                        new FStockKonsinyasiTrxDAOImpl(getContext()).deleteLast(App.getfSellOutHModel().getORDERNO());

                                        onClose();
                                    }
                                }
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                            }
                        })
                        .show();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        recyclerView.setAdapter(sellingOutCheckoutAdapter);

        sellingOutCheckoutAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The fetch is posted to the RecyclerView's queue so the list is changed after the
                // load-more callback returns rather than inside it.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The offset is the number of rows already loaded; with 30 rows shown the
                        // next call asks for 30 rows from offset 30, and an empty page tells the
                        // adapter no more data is available.
                        int index = fSellOutD1Models.size();
                        fSellOutD1SourceModels = fSellOutD1DAOImpl.readAll(App.getfSellOutHModel().getORDERNO(), index, 30);
                        if (fSellOutD1SourceModels.size() > 0) {
                            fSellOutD1Models.addAll(fSellOutD1SourceModels);
                            sellingOutCheckoutAdapter.notifyDataChanged();
                        } else {
                            sellingOutCheckoutAdapter.setMoreDataAvailable(false);
                        }
                    }
                });
            }
        });

        sellingOutCheckoutAdapter.setOnItemClickListener(new OnItemClickListener<FSellOutD1Model>() {
            @Override
            public void onItemClick(View view, final FSellOutD1Model fSellOutD1Model, final int position) {
                new MaterialDialog.Builder(getContext())
                        .cancelable(false)
                        .title(getTranslation(R.string.confirmation))
                        .content(getTranslation(R.string.message_delproduct, new FMasterDAOImpl(getContext()).read(fSellOutD1Model.getPCODE()).getPCODENAME()))
                        .positiveText(getTranslation(R.string.yes))
                        .negativeText(getTranslation(R.string.no))
                        .neutralText(getTranslation(R.string.edit))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Only this order and product's row is deleted; the in-memory list
                                // is trimmed by position and the subtotal recomputed only when the
                                // delete returns true.
                                if (fSellOutD1DAOImpl.delete(fSellOutD1Model.getORDERNO(), fSellOutD1Model.getPCODE())) {

                                    RptVisitAnHModel rptVisitAnHModel = new RptVisitAnHDAOImpl(getContext()).readLast(App.getfCustmstModel().getCUSTNO());
                                    new RptVisitAnHDAOImpl(getContext()).updateFlagActivity(rptVisitAnHModel);

                                    fSellOutD1Models.remove(position);
                                    sellingOutCheckoutAdapter.notifyDataChanged();
                                    onSetSummarySellingOut();
                                }
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                            }
                        })
                        .onNeutral(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // The product list entry for this product is stored on App before
                                // the add screen opens, built from the customer, order number,
                                // getGHARGA value and the breakdown lists from the product status
                                // helper.
                                App.setSellingOutProdListObject(new FMasterDAOImpl(getContext()).readSellingOutProdList(fSellOutD1Model.getPCODE(), App.getfCustmstModel(), App.getfSellOutHModel().getORDERNO(), App.getfParamModel().getGHARGA(), App.getProductStatusHelper().getNpdIdListToBreakdown(), App.getProductStatusHelper().getMslIdListToBreakdown(), App.getProductStatusHelper().getMssIdListToBreakdown(), App.getProductStatusHelper().getCpIdListToBreakdown(), App.getProductStatusHelper().getPromoKodeListToBreakdown()));

                                positionSelected = position;
                                pcodeSelected = fSellOutD1Model.getPCODE();

                                startActivityForResult(new Intent(getContext(), ConsignmentNewSellOutAddActivity.class), new OnActivityResult() {
                                    @Override
                                    public void onResultOk(Intent data) {
                                        // On OK the row is re-read from the database by order
                                        // number and product code and replaces the old row at the
                                        // remembered position; cancel leaves the list untouched.
                                        fSellOutD1Models.set(positionSelected, new FSellOutD1DAOImpl(getContext()).read(App.getfSellOutHModel().getORDERNO(), pcodeSelected));
                                        sellingOutCheckoutAdapter.notifyDataChanged();
                                        onSetSummarySellingOut();
                                    }

                                    @Override
                                    public void onResultCancel(Intent data) {

                                    }
                                });
                            }
                        })
                        .show();
            }
        });
    }

    @Override
    public void onFillLayout() {
        // A full reload resets paging: the flag is turned back on, the list cleared, and the first
        // page read from offset 0 because the list size is zero after clear.
        sellingOutCheckoutAdapter.setMoreDataAvailable(true);
        fSellOutD1Models.clear();
        fSellOutD1SourceModels = fSellOutD1DAOImpl.readAll(App.getfSellOutHModel().getORDERNO(), fSellOutD1Models.size(), 30);
        fSellOutD1Models.addAll(fSellOutD1SourceModels);
        sellingOutCheckoutAdapter.notifyDataChanged();
        // The empty panel is chosen from the first page alone: zero rows shows it and hides the
        // list.
        if (fSellOutD1SourceModels.size() > 0) {
            linearEmpty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            linearEmpty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

        // The subtotal is recomputed for the whole order, not only the loaded page.
        onSetSummarySellingOut();
    }

    private void onSetSummarySellingOut() {
        double SUBTOTALR = 0;
        // Amount and discount are read from the database for every detail row of the order, so
        // rows not yet paged in still count; for example amount 100000 and discount 10000 give
        // 90000, and 99000 after the tax line.
        SUBTOTALR = fSellOutD1DAOImpl.readAmount(App.getfSellOutHModel().getORDERNO()) -
                fSellOutD1DAOImpl.readDiscount(App.getfSellOutHModel().getORDERNO());

        //Adds a fixed 10% tax to the subtotal
        SUBTOTALR += (SUBTOTALR * 0.1);

        // The result is only stored on the header model held by App; no view on this screen is
        // updated here.
        App.getfSellOutHModel().setSUBTOTALR(SUBTOTALR);
    }

    //Fungsi Tambah
    public void onAdd(View view) {
        // The product list screen's result code is ignored: the list is reloaded from the database
        // whether it returns OK or cancel, so rows saved there show up and paging restarts.
        startActivityWithTransitionForResult(new Intent(getContext(), ConsignmentNewSellOutProdListActivity.class), new OnActivityResult() {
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

    //Fungsi Proses
    public void onProcess(View view) {
        // Submit is only opened when the order has at least one detail row in the database;
        // otherwise a warning dialog is shown whose OK callback does nothing.
        if (fSellOutD1DAOImpl.exist(App.getfSellOutHModel().getORDERNO())) {
            startActivityForResult(new Intent(getContext(), SellingOutSubmitActivity.class), new OnActivityResult() {
                @Override
                public void onResultOk(Intent data) {
                    // A successful submit completes the order's consignment rows ("A", as the
                    // canvas checkout does) and closes this screen as well.
                    new FStockKonsinyasiTrxDAOImpl(getContext()).updateFlagKirimByOrderno(App.getfSellOutHModel().getORDERNO(), "A");
                    onClose();
                }

                @Override
                public void onResultCancel(Intent data) {

                }
            });
        } else {
            new MaterialDialog.Builder(getContext())
                    .cancelable(false)
                    .title(getTranslation(R.string.warning))
                    .content(getTranslation(R.string.message_noproducts))
                    .positiveText(getTranslation(R.string.ok))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        }
                    })
                    .show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClose() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Camera, call, back and home keys are consumed by returning true, so back cannot close
        // the screen; leaving goes through the app bar dialog or a completed submit. Every other
        // key returns false without calling the superclass.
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
