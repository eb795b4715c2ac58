/*
 * Builds the suggested seasonal lines for the current order and lets the user review them before
 * checkout. A background task reads the seasonal product list for the customer and order held in
 * App. It converts each quantity and inserts it as an order line with no discount. Only after that
 * does it set up fields, views and listeners and load the first page of lines. The list pages in
 * 30 rows at a time from the order detail table, and each row can be deleted or edited through the
 * add-product screen. Process keeps the lines and Skip removes the order's detail rows; both open
 * the checkout screen, possibly with the not-bought screen on top, and then finish this one.
 */
package com.solbetra.eskamobile.Activity.Transaction.TakingOrder;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.TakingOrderProductSeasonalCheckoutAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FCustcardDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FNotecDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MComodityDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptProdSeasonRDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Enum.DiscountTypeEnum;
import com.solbetra.eskamobile.Helper.QtyHelper;
import com.solbetra.eskamobile.Helper.TakingOrderHelper;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FNotecModel;
import com.solbetra.eskamobile.Model.FOrderD1Model;
import com.solbetra.eskamobile.Object.NotBuyFocusObject;
import com.solbetra.eskamobile.Object.TakingOrderProdListObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyButton;
import me.pete.skywardlibrary.palette.SkyTextView;

public class TakingOrderProductSeasonalCheckoutActivity extends BaseActivity {

    private SkyAppBar skyAppBar;
    private SkyTextView txtMsg, txtProductList;
    private SkyButton btnProcess, btnSkip;
    private RecyclerView recyclerView;

    /**
     * fOrderD1Models is the list the adapter is built with, so it is changed in place (clear,
     * addAll, set, remove) after onInstance. fOrderD1SourceModels only holds the page most
     * recently read from the table.
     */
    private ArrayList<FOrderD1Model> fOrderD1Models, fOrderD1SourceModels;
    private FCustcardDAOImpl fCustcardDAOImpl;
    private FOrderD1DAOImpl fOrderD1DAOImpl;
    private FOrderHDAOImpl fOrderHDAOImpl;
    private TakingOrderProductSeasonalCheckoutAdapter takingOrderProductSeasonalCheckoutAdapter;

    /**
     * Row index and product code of the row opened for editing. They are kept in fields because
     * the result callback's Intent parameter, also named data, shadows the clicked row inside
     * onResultOk.
     */
    private int positionSelected;
    private String pcodeSelected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.new_activity_takingorderproductseasonalcheckout);
        // The width fills the window while the height follows the content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // Fields, views and listeners are set up only when this task finishes, so nothing that
        // reads them may run before its onPostExecute.
        new CreateProductTask().execute();
    }

    @Override
    public void onInstance() {
        fOrderD1Models = new ArrayList<>();
        fOrderD1SourceModels = new ArrayList<>();
        fCustcardDAOImpl = new FCustcardDAOImpl(getContext());
        fOrderD1DAOImpl = new FOrderD1DAOImpl(getContext());
        fOrderHDAOImpl = new FOrderHDAOImpl(getContext());

        // The adapter gets the same list instance, so later changes to fOrderD1Models plus
        // notifyDataChanged are what it displays.
        takingOrderProductSeasonalCheckoutAdapter = new TakingOrderProductSeasonalCheckoutAdapter(this, fOrderD1Models);
    }

    @Override
    public void onComponent() {
        recyclerView = findViewById(R.id.recyclerView);
        skyAppBar = findViewById(R.id.skyAppBar);
        txtMsg = findViewById(R.id.txtMsg);
        txtProductList = findViewById(R.id.txtProductList);
        btnProcess = findViewById(R.id.btnProcess);
        btnSkip = findViewById(R.id.btnSkip);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.taking_order));
        txtMsg.setText(getTranslation(R.string.message_takingordeross));
        txtProductList.setText(getTranslation(R.string.productlist));
        btnProcess.setText(getTranslation(R.string.process));
        btnSkip.setText(getTranslation(R.string.skip));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        recyclerView.setAdapter(takingOrderProductSeasonalCheckoutAdapter);
        takingOrderProductSeasonalCheckoutAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Posted to the list's message queue, so the read and the adapter update run on
                // the UI thread after the current callback has returned.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The count already shown is the offset of the next page. With 30 rows
                        // shown, rows 30 to 59 are requested.
                        int temp = fOrderD1Models.size();
                        fOrderD1SourceModels = fOrderD1DAOImpl.readAll(App.getfOrderHModel().getORDERNO(), temp, 30);
                        if (fOrderD1SourceModels.size() > 0) {
                            fOrderD1Models.addAll(fOrderD1SourceModels);
                            takingOrderProductSeasonalCheckoutAdapter.notifyDataChanged();
                        } else {
                            // An empty page turns off further load-more calls until onFillLayout
                            // sets the flag back to true.
                            takingOrderProductSeasonalCheckoutAdapter.setMoreDataAvailable(false);
                        }
                    }
                });
            }
        });
        takingOrderProductSeasonalCheckoutAdapter.setOnItemClickListener(new OnItemClickListener<FOrderD1Model>() {
            @Override
            public void onItemClick(View v, final FOrderD1Model data, final int position) {
                // The dialog cannot be dismissed by tapping outside. Its message uses the product
                // name from the master record. Yes deletes the line, Edit opens the add-product
                // screen, and No does nothing.
                new MaterialDialog.Builder(getContext())
                        .cancelable(false)
                        .title(getTranslation(R.string.confirmation))
                        .content(getTranslation(R.string.message_delproduct, new FMasterDAOImpl(getContext()).read(data.getPCODE()).getPCODENAME()))
                        .positiveText(getTranslation(R.string.yes))
                        .negativeText(getTranslation(R.string.no))
                        .neutralText(getTranslation(R.string.edit))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // The row leaves the list only when the database delete reports
                                // success, which keeps the screen and the table in step.
                                if (fOrderD1DAOImpl.delete(data.getORDERNO(), data.getPCODE())) {
                                    fOrderD1Models.remove(position);
                                    takingOrderProductSeasonalCheckoutAdapter.notifyDataChanged();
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

                                // Publishes the full product entry for this code through App,
                                // where TakingOrderAddActivity reads it for editing.
                                App.setTakingOrderProdListObject(new FMasterDAOImpl(getContext()).readTakingOrderProdList(data.getPCODE(), App.getfCustmstModel(), App.getfOrderHModel().getORDERNO(), App.getfParamModel().getGHARGA(), App.getProductStatusHelper().getNpdIdListToBreakdown(), App.getProductStatusHelper().getMslIdListToBreakdown(), App.getProductStatusHelper().getMssIdListToBreakdown(), App.getProductStatusHelper().getCpIdListToBreakdown(), App.getProductStatusHelper().getPromoKodeListToBreakdown()));
                                positionSelected = position;
                                pcodeSelected = data.getPCODE();
                                startActivityWithTransitionForResult(new Intent(getContext(), TakingOrderAddActivity.class), new OnActivityResult() {
                                    @Override
                                    public void onResultOk(Intent data) {
                                        try {
                                            // Re-reads the edited line by order number and the
                                            // saved code and places it at the saved position.
                                            // onFillLayout then reloads the first page from the
                                            // table anyway.
                                            fOrderD1Models.set(positionSelected, new FOrderD1DAOImpl(getContext()).read(App.getfOrderHModel().getORDERNO(), pcodeSelected));
                                            takingOrderProductSeasonalCheckoutAdapter.notifyDataChanged();
                                            onFillLayout();
                                        } catch (Exception e) {
                                        }
                                    }

                                    @Override
                                    public void onResultCancel(Intent data) {

                                    }
                                });
                            }
                        }).show();
            }
        });
    }

    /**
     * Inserts the suggested seasonal lines off the UI thread while a non-cancellable progress
     * dialog blocks input, then performs the screen setup.
     */
    private class CreateProductTask extends AsyncTask<String, Void, String> {

        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            progressDialog = new ProgressDialog(getContext());
            progressDialog.setCancelable(false);
            progressDialog.setTitle(getTranslation(R.string.loading));
            progressDialog.setMessage(getTranslation(R.string.preparing_order));
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... arg0) {

            ArrayList<TakingOrderProdListObject> takingOrderProdListObjects = new FMasterDAOImpl(getContext()).readTakingOrderCreateProductSeasonalList(App.getfCustmstModel(), App.getfOrderHModel().getORDERNO(), App.getfParamModel().getGHARGA(), App.getProductStatusHelper().getNpdIdListToBreakdown(), App.getProductStatusHelper().getMslIdListToBreakdown(), App.getProductStatusHelper().getMssIdListToBreakdown(), App.getProductStatusHelper().getCpIdListToBreakdown());
            for (TakingOrderProdListObject data : takingOrderProdListObjects) {
                // The stored quantity is converted with the product's master record before the
                // line is inserted.
                data.setXQTY(QtyHelper.convertQtyToXQty5(data.getQTY(), new FMasterDAOImpl(getContext()).read(data.getPCODE())));
                // Each line is inserted with discount type NONE and with zero, empty or false
                // values for the remaining arguments.
                TakingOrderHelper.insertProduct(getContext(), data, false, DiscountTypeEnum.NONE, 0.0, 0.0, "", 0.0, 0.0, 0, false, false, false, false, 0.0);
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // Setup runs here, after the lines exist in the table, so the first page that
            // onFillLayout reads already contains them.
            onInstance();
            onComponent();
            onComponentController();
            onFillLayout();

            // The dialog is dismissed only after the first page is bound.
            progressDialog.dismiss();
        }
    }

    @Override
    public void onFillLayout() {
        // Re-enables paging, because an earlier empty page may have switched it off.
        takingOrderProductSeasonalCheckoutAdapter.setMoreDataAvailable(true);
        fOrderD1Models.clear();
        // The list was just cleared, so the offset is 0 and this reads the first 30 rows.
        fOrderD1SourceModels = fOrderD1DAOImpl.readAll(App.getfOrderHModel().getORDERNO(), fOrderD1Models.size(), 30);
        fOrderD1Models.addAll(fOrderD1SourceModels);
        takingOrderProductSeasonalCheckoutAdapter.notifyDataChanged();
    }

    /**
     * Accepts the suggestion. After confirmation it keeps the inserted lines, opens checkout and
     * finishes this screen.
     */
    public void onProcess(View view) {
        new MaterialDialog.Builder(getContext())
                .cancelable(false)
                .title(getTranslation(R.string.confirmation))
                .content(getTranslation(R.string.message_acceptsuggestion))
                .positiveText(getTranslation(R.string.yes))
                .negativeText(getTranslation(R.string.no))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Product codes read for the customer are passed to the three not-bought
                        // queries here, unlike in onClose(View).
                        ArrayList<String> aSelectedNeg = new MComodityDAOImpl(getContext()).getPcode(App.getfCustmstModel());
                        ArrayList<NotBuyFocusObject> aNotBuyMSL = new FOrderD1DAOImpl(getContext()).readNotBuyMSLList(App.getfOrderHModel().getORDERNO(), App.getfCustmstModel(), App.getfParamModel().getGHARGA(), App.getProductStatusHelper().getMslIdListToBreakdown(), aSelectedNeg);
                        ArrayList<NotBuyFocusObject> aNotBuyMSS = new FOrderD1DAOImpl(getContext()).readNotBuyMSSList(App.getfOrderHModel().getORDERNO(), App.getfCustmstModel(), App.getfParamModel().getGHARGA(), App.getProductStatusHelper().getMssIdListToBreakdown(), aSelectedNeg);
                        ArrayList<NotBuyFocusObject> aNotBuyNPD = new FOrderD1DAOImpl(getContext()).readNotBuyNPDList(App.getfOrderHModel().getORDERNO(), App.getfCustmstModel(), App.getfParamModel().getGHARGA(), App.getProductStatusHelper().getNpdIdListToBreakdown(), aSelectedNeg);
                        ArrayList<FNotecModel> aNotecMSL = new FNotecDAOImpl(getContext()).readNotBuyMSL();
                        ArrayList<FNotecModel> aNotecMSS = new FNotecDAOImpl(getContext()).readNotBuyMSS();
                        ArrayList<FNotecModel> aNotecNPD = new FNotecDAOImpl(getContext()).readNotBuyNPD();

                        App.setToview("edit");
                        startActivityWithTransition(new Intent(getContext(), TakingOrderCheckoutActivity.class));
                        // The not-bought screen opens only when a category has both unbought items
                        // and notes to choose from. It starts after checkout so it sits above it,
                        // and it gets canBack set to false.
                        if ((aNotBuyMSL.size() > 0 && aNotecMSL.size() > 0) ||
                                (aNotBuyMSS.size() > 0 && aNotecMSS.size() > 0) ||
                                (aNotBuyNPD.size() > 0 && aNotecNPD.size() > 0)) {
                            Intent intent = new Intent(getContext(), TakingOrderNotBuyActivity.class);
                            intent.putExtra("canBack", false);
                            startActivityWithTransition(intent);
                        } else {
                            // The seasonal report rows of this order are dropped only when the PLU
                            // flag is off.
                            if (!App.isUsingFlagPlu()) {
                                new RptProdSeasonRDAOImpl(getContext()).delete(App.getfOrderHModel().getORDERNO());
                            }
                        }

                        // Finishes this screen, so Back from checkout does not return here.
                        onClose();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                    }
                }).show();
    }

    /**
     * Ignores the suggestion. After confirmation it removes the order's detail rows by order
     * number and then follows the same checkout route as onProcess.
     */
    public void onClose(View view) {
        new MaterialDialog.Builder(getContext())
                .cancelable(false)
                .title(getTranslation(R.string.confirmation))
                .content(getTranslation(R.string.message_ignoresuggestion))
                .positiveText(getTranslation(R.string.yes))
                .negativeText(getTranslation(R.string.no))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        fOrderD1DAOImpl.delete(App.getfOrderHModel().getORDERNO());

                        // These not-bought queries take no negative-list codes.
                        ArrayList<NotBuyFocusObject> aNotBuyMSL = new FOrderD1DAOImpl(getContext()).readNotBuyMSLList(App.getfOrderHModel().getORDERNO(), App.getfCustmstModel(), App.getfParamModel().getGHARGA(), App.getProductStatusHelper().getMslIdListToBreakdown());
                        ArrayList<NotBuyFocusObject> aNotBuyMSS = new FOrderD1DAOImpl(getContext()).readNotBuyMSSList(App.getfOrderHModel().getORDERNO(), App.getfCustmstModel(), App.getfParamModel().getGHARGA(), App.getProductStatusHelper().getMssIdListToBreakdown());
                        ArrayList<NotBuyFocusObject> aNotBuyNPD = new FOrderD1DAOImpl(getContext()).readNotBuyNPDList(App.getfOrderHModel().getORDERNO(), App.getfCustmstModel(), App.getfParamModel().getGHARGA(), App.getProductStatusHelper().getNpdIdListToBreakdown());
                        ArrayList<FNotecModel> aNotecMSL = new FNotecDAOImpl(getContext()).readNotBuyMSL();
                        ArrayList<FNotecModel> aNotecMSS = new FNotecDAOImpl(getContext()).readNotBuyMSS();
                        ArrayList<FNotecModel> aNotecNPD = new FNotecDAOImpl(getContext()).readNotBuyNPD();

                        App.setToview("edit");
                        startActivityWithTransition(new Intent(getContext(), TakingOrderCheckoutActivity.class));
                        if ((aNotBuyMSL.size() > 0 && aNotecMSL.size() > 0) ||
                                (aNotBuyMSS.size() > 0 && aNotecMSS.size() > 0) ||
                                (aNotBuyNPD.size() > 0 && aNotecNPD.size() > 0)) {
                            Intent intent = new Intent(getContext(), TakingOrderNotBuyActivity.class);
                            intent.putExtra("canBack", false);
                            startActivityWithTransition(intent);
                        } else {
                            // Here the seasonal report rows are dropped whatever the PLU flag is.
                            new RptProdSeasonRDAOImpl(getContext()).delete(App.getfOrderHModel().getORDERNO());
                        }

                        onClose();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                    }
                }).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Camera, call, back and home are consumed, so the screen can only be left through Process or
     * Skip. Any other key returns false.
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

    @Override
    public void onClose() {
        finish();
    }
}
