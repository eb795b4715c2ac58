/*
 * Lists the detail lines of the selling-in order whose number is held in App.getfSellInHModel().
 * It lets the user delete or edit a line, add products and go on to submission. onCreate calls
 * onInstance, onComponent, onComponentController and onFillLayout in that order, and onResume
 * calls onFillLayout again, so the lines are re-read from the database each time the screen comes
 * to the foreground. Lines are read in pages of 30, and each change to the order recomputes the
 * header's SUBTOTALR through onSetSummarySellingIn. App.getSellInType() sets the mode: view hides
 * the add button and process bar, and edit makes the back icon offer to delete the whole order.
 */
package com.solbetra.eskamobile.Activity.Transaction.SellingIn;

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
import com.solbetra.eskamobile.Adapter.SellingInCheckoutAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FCustcardDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSellInD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSellInHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnHDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FSellInD1Model;
import com.solbetra.eskamobile.Model.RptVisitAnHModel;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyFloatingActionButton;
import me.pete.skywardlibrary.palette.SkyTextView;

public class SellingInCheckoutActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private SkyAppBar skyAppBar;
    private SkyTextView txtEmpty;
    private SkyTextView txtEmptyMsg;
    private SkyTextView txtTotalAmount;
    private SkyTextView txtProcess;
    private SkyFloatingActionButton floatingActionButton;

    private LinearLayout linearProcess;
    private LinearLayout linearEmpty;

    private SellingInCheckoutAdapter sellingInCheckoutAdapter;

    /**
     * Rows on screen. They are only cleared, appended, set or removed in place, never reassigned.
     */
    private ArrayList<FSellInD1Model> fSellInD1Models;
    /**
     * Last page returned by readAll. onFillLayout uses it to choose between the list and the empty
     * view.
     */
    private ArrayList<FSellInD1Model> fSellInD1SourceModels;

    private FCustcardDAOImpl fCustcardDAOImpl;
    private FSellInD1DAOImpl fSellInD1DAOImpl;
    private FSellInHDAOImpl fSellInHDAOImpl;

    /**
     * Together with pcodeSelected, records which line is being edited before SellingInAddActivity
     * opens, so the result callback can replace that row.
     */
    private int positionSelected;

    private String pcodeSelected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_sellingincheckout);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {

        fSellInD1Models = new ArrayList<>();
        fSellInD1SourceModels = new ArrayList<>();

        fCustcardDAOImpl = new FCustcardDAOImpl(getContext());
        fSellInD1DAOImpl = new FSellInD1DAOImpl(getContext());
        fSellInHDAOImpl = new FSellInHDAOImpl(getContext());

        sellingInCheckoutAdapter = new SellingInCheckoutAdapter(this, fSellInD1Models);
    }

    @Override
    public void onComponent() {

        recyclerView = findViewById(R.id.recyclerView);

        skyAppBar = findViewById(R.id.skyAppBar);

        linearEmpty = findViewById(R.id.linearEmpty);

        txtEmpty = findViewById(R.id.txtEmpty);
        txtEmptyMsg = findViewById(R.id.txtEmptyMsg);
        txtTotalAmount = findViewById(R.id.txtTotalAmount);
        txtProcess = findViewById(R.id.txtProcess);

        floatingActionButton = findViewById(R.id.floatingActionButton);

        linearProcess = findViewById(R.id.linearProcess);
    }

    @Override
    public void onComponentController() {

        skyAppBar.setTitle(getTranslation(R.string.selling_in));

        txtEmpty.setText(getTranslation(R.string.empty_product));
        txtEmptyMsg.setText(getTranslation(R.string.message_emptyproduct));
        txtTotalAmount.setText(getTranslation(R.string.total_amount));
        txtProcess.setText(getTranslation(R.string.process));

        // In view mode the add button and the process bar are hidden. Whether tapped rows can be
        // changed depends only on FLAG_KIRIM, not on this mode.
        if (App.getSellInType().contentEquals("view")) {
            floatingActionButton.setVisibility(View.GONE);
            linearProcess.setVisibility(View.GONE);
        }

        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // In edit mode, leaving first asks whether to delete the order, and the dialog
                // cannot be dismissed by tapping outside it. Any other mode closes at once.
                if (App.getSellInType().contentEquals("edit")) {
                    new MaterialDialog.Builder(getContext())
                            .cancelable(false)
                            .title(getTranslation(R.string.confirmation))
                            .content(getTranslation(R.string.message_deleteorder))
                            .positiveText(getTranslation(R.string.yes))
                            .negativeText(getTranslation(R.string.no))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                    // The && chain deletes the detail lines, then the header, then
                                    // the customer-card rows for the order number. Each later
                                    // delete runs only if the one before returned true. The visit
                                    // flag is updated and the screen closed only when all three
                                    // succeed; otherwise the screen stays open.
                                    if (fSellInD1DAOImpl.delete(App.getfSellInHModel().getORDERNO()) && fSellInHDAOImpl.delete(App.getfSellInHModel().getORDERNO())
                                            && fCustcardDAOImpl.delete(App.getfSellInHModel().getORDERNO())) {

                                        // Reads the customer's latest visit record and passes it
                                        // to updateFlagActivity, the same step a single-line
                                        // delete performs.
                                        RptVisitAnHModel rptVisitAnHModel = new RptVisitAnHDAOImpl(getContext()).readLast(App.getfCustmstModel().getCUSTNO());
                                        new RptVisitAnHDAOImpl(getContext()).updateFlagActivity(rptVisitAnHModel);

                                        onClose();
                                    }

                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                }
                            }).show();
                } else {
                    onClose();
                }

            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        recyclerView.setAdapter(sellingInCheckoutAdapter);
        sellingInCheckoutAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {

                        // The offset is the count of rows already shown. With 60 loaded, the next
                        // read asks for rows 60 onward, at most 30 of them.
                        int post = fSellInD1Models.size();

                        fSellInD1SourceModels = fSellInD1DAOImpl.readAll(App.getfSellInHModel().getORDERNO(), post, 30);

                        // An empty page marks the adapter as having no more data until
                        // onFillLayout re-enables loading.
                        if (fSellInD1SourceModels.size() > 0) {
                            fSellInD1Models.addAll(fSellInD1SourceModels);
                            sellingInCheckoutAdapter.notifyDataChanged();
                        } else {
                            sellingInCheckoutAdapter.setMoreDataAvailable(false);
                        }
                    }
                });
            }
        });

        sellingInCheckoutAdapter.setOnItemClickListener(new OnItemClickListener<FSellInD1Model>() {
            @Override
            public void onItemClick(View view, final FSellInD1Model fSellInD1Model, final int position) {


                // Lines can be deleted or edited only while the header's FLAG_KIRIM is not K;
                // otherwise a tap does nothing.
                if (!App.getfSellInHModel().getFLAG_KIRIM().contentEquals("K")) {
                    new MaterialDialog.Builder(getContext())
                            .cancelable(false)
                            .title(getTranslation(R.string.confirmation))
                            .content(getTranslation(R.string.message_delproduct, new FMasterDAOImpl(getContext()).read(fSellInD1Model.getPCODE()).getPCODENAME()))
                            .positiveText(getTranslation(R.string.yes))
                            .negativeText(getTranslation(R.string.no))
                            .neutralText(getTranslation(R.string.edit))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // Deletes one line by order number and product code. Only when
                                    // that succeeds is the row removed at the tapped position and
                                    // the total recomputed, so the list and the database change
                                    // together.
                                    if (fSellInD1DAOImpl.delete(fSellInD1Model.getORDERNO(), fSellInD1Model.getPCODE())) {

                                        RptVisitAnHModel rptVisitAnHModel = new RptVisitAnHDAOImpl(getContext()).readLast(App.getfCustmstModel().getCUSTNO());
                                        new RptVisitAnHDAOImpl(getContext()).updateFlagActivity(rptVisitAnHModel);

                                        fSellInD1Models.remove(position);
                                        sellingInCheckoutAdapter.notifyDataChanged();
                                        onSetSummarySellingIn();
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


                                    // Builds the product entry that SellingInAddActivity edits,
                                    // from the line's product code, the customer, the order number
                                    // and GHARGA from App.getfParamModel(). It is handed over
                                    // through App.
                                    App.setSellingInProdListObject(new FMasterDAOImpl(getContext()).readSellingInProdList(fSellInD1Model.getPCODE(), App.getfCustmstModel(), App.getfSellInHModel().getORDERNO(), App.getfParamModel().getGHARGA(), App.getProductStatusHelper().getNpdIdListToBreakdown(),
                                            App.getProductStatusHelper().getMslIdListToBreakdown(), App.getProductStatusHelper().getMssIdListToBreakdown(), App.getProductStatusHelper().getCpIdListToBreakdown(), App.getProductStatusHelper().getPromoKodeListToBreakdown()));

                                    positionSelected = position;
                                    pcodeSelected = fSellInD1Model.getPCODE();

                                    startActivityForResult(new Intent(getContext(), SellingInAddActivity.class), new OnActivityResult() {
                                        @Override
                                        public void onResultOk(Intent data) {
                                            // On OK the edited line is re-read by order number and
                                            // the saved product code, then put back at the saved
                                            // index, leaving the other rows and the paging as they
                                            // are. Cancel changes nothing.
                                            fSellInD1Models.set(positionSelected, new FSellInD1DAOImpl(getContext()).read(App.getfSellInHModel().getORDERNO(), pcodeSelected));
                                            sellingInCheckoutAdapter.notifyDataChanged();
                                            onSetSummarySellingIn();
                                        }

                                        @Override
                                        public void onResultCancel(Intent data) {

                                        }
                                    });
                                }
                            }).show();

                }
            }
        });
    }

    @Override
    public void onFillLayout() {

        // Re-enables paging and clears the list first, so the read below starts at offset 0 and
        // fetches up to the first 30 lines.
        sellingInCheckoutAdapter.setMoreDataAvailable(true);
        fSellInD1Models.clear();

        fSellInD1SourceModels = fSellInD1DAOImpl.readAll(App.getfSellInHModel().getORDERNO(), fSellInD1Models.size(), 30);
        fSellInD1Models.addAll(fSellInD1SourceModels);
        sellingInCheckoutAdapter.notifyDataChanged();

        // The empty view depends only on this first page: with zero lines the list is hidden and
        // the empty message is shown.
        if (fSellInD1SourceModels.size() > 0) {
            linearEmpty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            linearEmpty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

        onSetSummarySellingIn();
    }

    /**
     * Recomputes the order total from the database by order number alone, with no offset or limit,
     * so lines on pages not yet loaded are counted. Amount minus discount then gets 10 percent
     * added: an amount of 1000 and a discount of 100 give 900, stored as SUBTOTALR 990 on the
     * header model in App. Nothing on screen is updated here.
     */
    private void onSetSummarySellingIn() {

        double totalAmount = fSellInD1DAOImpl.readAmount(App.getfSellInHModel().getORDERNO()) - fSellInD1DAOImpl.readDiscount(App.getfSellInHModel().getORDERNO());
        App.getfSellInHModel().setSUBTOTALR(totalAmount + (totalAmount * 0.1));

    }

    /**
     * Opens the product list and reloads the lines from the first page whichever result comes
     * back.
     */
    public void onAdd(View view) {
        startActivityWithTransitionForResult(new Intent(getContext(), SellingInProdListActivity.class),
                new OnActivityResult() {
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

    /**
     * Submission opens only when at least one detail line exists in the database for the order,
     * and an OK result from it closes this screen too. With no lines, a warning dialog is shown
     * whose OK button does nothing further.
     */
    public void onProcess(View view) {

        if (fSellInD1DAOImpl.exist(App.getfSellInHModel().getORDERNO())) {
            startActivityForResult(new Intent(getContext(), SellingInSubmitActivity.class), new OnActivityResult() {
                @Override
                public void onResultOk(Intent data) {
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
        // Runs on every resume, including the first one right after onCreate, so lines changed by
        // other screens appear on return.
        super.onResume();
        onFillLayout();
    }

    @Override
    public void onClose() {
        // Closes without the slide animations that SampleProdListActivity applies.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Returning true consumes camera, call, back and home key events, so the way out is the
        // app-bar left icon or an OK result from submission. Any other key returns false without
        // calling the superclass.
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
