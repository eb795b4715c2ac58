/*
 * Shows and edits the detail rows of one gift document whose header lives in the shared
 * App.getfGiftProductHModel(). The screen works in one of three DetailType modes read from the
 * intent, and onComponentController needs the lists, adapter and reference orders that onInstance
 * creates first. Rows load from the database in pages of 30 into a list that the adapter displays.
 * Add, edit and receive screens exchange rows through App and hand control back by result
 * callbacks. Saving writes header and detail flags according to mode and form config, then either
 * closes, sends the header to the server, or deducts received quantities from stock through
 * onDrop.
 */
package com.solbetra.eskamobile.Activity.Transaction.Project;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.Transaction.Gift.GiftAddActivity;
import com.solbetra.eskamobile.Activity.Transaction.Gift.GiftProdListActivity;
import com.solbetra.eskamobile.Activity.Transaction.Gift.GiftReceiveActivity;
import com.solbetra.eskamobile.Adapter.GiftDetailAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FGiftProductDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FGiftProductHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FJualHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MFormConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnHDAOImpl;
import com.solbetra.eskamobile.Enum.MFormConfigEnum;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FGiftProductDModel;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.RptVisitAnHModel;
import com.solbetra.eskamobile.Object.OrderObject;
import com.solbetra.eskamobile.R;
import com.solbetra.eskamobile.Service.SendGiftRequestService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.pete.ocarinalibrary.dialog.OcarinaDialog;
import me.pete.ocarinalibrary.enumerator.DialogTypeEnum;
import me.pete.ocarinalibrary.helper.ConnectionHelper;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import com.rensatia.core.system.library.skyward.palette.SkySpinner;
import me.pete.skywardlibrary.palette.SkyTextView;

public class ProjectDeliveryActivity extends BaseActivity {

    //Component
    private SkyAppBar skyAppBar;
    private RecyclerView recyclerView;
    private LinearLayout linearAdd, linearOrder;
    private SkyTextView txtDocno, txtTitleDocno, txtTitleProductList, txtAddProduct;
    private SkySpinner spinnerOrderno;
    private ArrayAdapter<String> orderAdapter;
    /**
     * Built over fGiftProductDModels; that list is only cleared, appended, set or removed in place
     * and never reassigned after onInstance.
     */
    private GiftDetailAdapter giftDetailAdapter;
    /**
     * Comes from the "detailType" intent extra and is null if the caller omitted it; with null, no
     * ADD or VIEW branch runs, row clicks do nothing, and onSave takes its final receive branch.
     */
    private DetailType detailType;


    //Data
    private ArrayList<FGiftProductDModel> fGiftProductDModels, fGiftProductDSourceModels;
    /**
     * Reference orders for the current customer, used only to fill the order-number spinner, one
     * entry per order in the order returned.
     */
    private ArrayList<OrderObject> orderObjects;

    //Database Accessor
    private FGiftProductDDAOImpl fGiftProductDDAOImpl;
    private FGiftProductHDAOImpl fGiftProductHDAOImpl;
    private FMasterDAOImpl fMasterDAOImpl;

    /**
     * Progress dialog shown while onSendData waits for the service; it is dismissed in the finish
     * callback or in the catch block.
     */
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_projectdelivery);
    }

    @Override
    public void onInstance() {
        // The cast relies on the extra being a DetailType; a missing extra yields null rather than
        // an exception.
        detailType = (DetailType) getIntent().getSerializableExtra("detailType");
        fGiftProductDModels = new ArrayList<>();
        fGiftProductDSourceModels = new ArrayList<>();
        giftDetailAdapter = new GiftDetailAdapter(getBaseActivity(), fGiftProductDModels);

        fGiftProductDDAOImpl = new FGiftProductDDAOImpl(getContext());
        fGiftProductHDAOImpl = new FGiftProductHDAOImpl(getContext());
        fMasterDAOImpl = new FMasterDAOImpl(getContext());

        // Whether menu "M4" exists picks the DAO that supplies reference orders; onSave makes the
        // same check to choose its save path.
        if (new FMenuDAOImpl(getContext()).isExist("M4")) {
            orderObjects = new FJualHDAOImpl(getContext()).readReferenceOrder(App.getfCustmstModel().getCUSTNO());
        } else {
            orderObjects = new FOrderHDAOImpl(getContext()).readReferenceOrder(App.getfCustmstModel().getCUSTNO());
        }
    }

    @Override
    public void onComponent() {
        skyAppBar = findViewById(R.id.skyAppBar);
        recyclerView = findViewById(R.id.recyclerView);
        linearAdd = findViewById(R.id.linearAdd);
        linearOrder = findViewById(R.id.linearOrder);
        txtDocno = findViewById(R.id.txtDocno);
        spinnerOrderno = findViewById(R.id.spinnerOrderno);
        txtTitleDocno = findViewById(R.id.txtTitleDocno);
        txtTitleProductList = findViewById(R.id.txtTitleProductList);
        txtAddProduct = findViewById(R.id.txtAddProduct);

    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.gift_product));
        txtTitleDocno.setText(getTranslation(R.string.documentnumber));
        spinnerOrderno.setHint(getTranslation(R.string.select_order_number));
        txtTitleProductList.setText(getTranslation(R.string.productlist));
        txtAddProduct.setText(getTranslation(R.string.addproduct));

        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClose();
            }
        });

        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blocks saving with a warning when config makes GIFT_MUST_ORDER mandatory and the
                // header's order number is the empty string; otherwise onSave decides by mode.
                if (new MFormConfigDAOImpl(getContext()).isMandatory(MFormConfigEnum.GIFT_MUST_ORDER)
                        && App.getfGiftProductHModel().getORDERNO().contentEquals("")) {
                    new MaterialDialog.Builder(getContext())
                            .title(getTranslation(R.string.warning))
                            .content(getTranslation(R.string.message_selectorder))
                            .positiveText(getTranslation(R.string.ok))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {

                                }
                            }).show();
                } else {
                    onSave();
                }
            }
        });

        // Only ADD mode can add rows, so the add row is hidden for RECEIVE, VIEW and a null mode.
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

        // In VIEW mode the save icon is hidden; the left icon or onClose are then the ways out.
        if (detailType == DetailType.VIEW) {
            skyAppBar.setVisibliltyRightIcon(false);
        }

        // Visibility of the order section is a separate config check (isVisible) from the
        // mandatory check used on save.
        if (new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.GIFT_MUST_ORDER)) {
            linearOrder.setVisibility(View.VISIBLE);
        } else {
            linearOrder.setVisibility(View.GONE);
        }

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(giftDetailAdapter);

        List<String> listOrder = new ArrayList<>();
        for (OrderObject orderObject : orderObjects) {
            listOrder.add(orderObject.getORDERNO());
        }
        // Spinner entries are the order numbers alone, in the same order as orderObjects.
        orderAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_list_item_multiline, listOrder);
        spinnerOrderno.setAdapter(orderAdapter);
        spinnerOrderno.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The choice is written into the shared header only in memory; it reaches the
                // database when onSave calls fGiftProductHDAOImpl.update.
                App.getfGiftProductHModel().setORDERNO(spinnerOrderno.getText().toString());
            }
        });

        giftDetailAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Posting to the RecyclerView runs the read on a later pass of the UI thread. The
                // offset is the number of rows already shown, so after a first page of 30 rows the
                // next read starts at index 30; an empty page turns off further loading until
                // onFillLayout turns it back on.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        int index = fGiftProductDModels.size();
                        fGiftProductDSourceModels = fGiftProductDDAOImpl.readAll(App.getfGiftProductHModel()
                                , index, 30);
                        if (fGiftProductDSourceModels.isEmpty()) {
                            giftDetailAdapter.setMoreDataAvailable(false);
                        } else {
                            fGiftProductDModels.addAll(fGiftProductDSourceModels);
                            giftDetailAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        });

        giftDetailAdapter.setOnItemClickListener(new OnItemClickListener<FGiftProductDModel>() {
            @Override
            public void onItemClick(View view, final FGiftProductDModel fGiftProductDModel, final int position) {
                if (detailType == DetailType.ADD) {
                    // The master record is read only to put the product code and name into the
                    // dialog text.
                    FMasterModel fMasterModel = new FMasterDAOImpl(getContext()).read(fGiftProductDModel.getPCODE());
                    new MaterialDialog.Builder(getContext())
                            .title(getTranslation(R.string.confirmation))
                            .content(getTranslation(R.string.message_deleteconsigment, fMasterModel.getPCODE(), fMasterModel.getPCODENAME()))
                            .positiveText(getTranslation(R.string.yes))
                            .negativeText(getTranslation(R.string.no))
                            .neutralText(getTranslation(R.string.edit))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    // The list and the customer's last visit record change only
                                    // when the database delete reports success; the row removed is
                                    // the position captured when the click was delivered.
                                    if (fGiftProductDDAOImpl.delete(fGiftProductDModel)) {
                                        RptVisitAnHModel rptVisitAnHModel = new RptVisitAnHDAOImpl(getContext()).readLast(App.getfCustmstModel().getCUSTNO());
                                        new RptVisitAnHDAOImpl(getContext()).updateFlagActivity(rptVisitAnHModel);
                                        fGiftProductDModels.remove(position);
                                        giftDetailAdapter.notifyDataSetChanged();
                                    }
                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {

                                }
                            })
                            .onNeutral(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    // The product list object built for this code, document,
                                    // customer and the App product status lists is handed to
                                    // GiftAddActivity through App rather than the intent.
                                    App.setGiftProdListObject(new FMasterDAOImpl(getContext())
                                            .readGiftProductList(fGiftProductDModel.getPCODE()
                                                    , App.getfGiftProductHModel().getDOCNO(), App.getfCustmstModel()
                                                    , App.getProductStatusHelper().getNpdIdListToBreakdown()
                                                    , App.getProductStatusHelper().getMslIdListToBreakdown()
                                                    , App.getProductStatusHelper().getMssIdListToBreakdown()
                                                    , App.getProductStatusHelper().getCpIdListToBreakdown()
                                                    , App.getProductStatusHelper().getPromoKodeListToBreakdown()));
                                    startActivityWithTransitionForResult(new Intent(getContext(), GiftAddActivity.class), new OnActivityResult() {
                                        @Override
                                        public void onResultOk(Intent data) {
                                            // GiftAddActivity returns the edited row through
                                            // App.getfGiftProductDModel(), which replaces the
                                            // clicked row.
                                            onRefreshItem(position, App.getfGiftProductDModel());
                                        }

                                        @Override
                                        public void onResultCancel(Intent data) {

                                        }
                                    });
                                }
                            })
                            .show();
                } else if (detailType == DetailType.RECEIVE) {
                    // The row goes to GiftReceiveActivity through App, and the row that comes back
                    // the same way replaces it on OK.
                    App.setfGiftProductDModel(fGiftProductDModel);
                    startActivityWithTransitionForResult(new Intent(getContext(), GiftReceiveActivity.class), new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            onRefreshItem(position, App.getfGiftProductDModel());
                        }

                        @Override
                        public void onResultCancel(Intent data) {

                        }
                    });
                }
            }
        });

    }

    @Override
    public void onFillLayout() {
        // Resets to the first page: clears the rows, re-enables paging, and reads offset 0 with a
        // limit of 30.
        fGiftProductDModels.clear();
        giftDetailAdapter.setMoreDataAvailable(true);
        fGiftProductDModels.addAll(fGiftProductDDAOImpl.readAll(App.getfGiftProductHModel()
                , 0, 30));
        giftDetailAdapter.notifyDataSetChanged();
        txtDocno.setText(App.getfGiftProductHModel().getDOCNO());
        // The order spinner is prefilled only when the header already has a non-empty order
        // number.
        if (!App.getfGiftProductHModel().getORDERNO().contentEquals("")) {
            spinnerOrderno.setText(App.getfGiftProductHModel().getORDERNO());
        }
    }

    /**
     * Replaces the row at position in place and redraws; position must still be valid in
     * fGiftProductDModels.
     */
    private void onRefreshItem(int position, FGiftProductDModel fGiftProductDModel) {
        fGiftProductDModels.set(position, fGiftProductDModel);
        giftDetailAdapter.notifyDataSetChanged();
    }

    private void onAdd() {
        // Both OK and cancel reread the first page, so the list always matches the database after
        // the product picker closes.
        startActivityWithTransitionForResult(new Intent(getContext(), GiftProdListActivity.class), new OnActivityResult() {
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
     * ADD mode with menu "M4" either marks the document flag "P" and sends it when any row needs
     * approval, or auto-receives it with flag "Y" and deducts stock. ADD mode without "M4" saves
     * flag "P" or "S" and closes. VIEW mode only closes with OK. Any other mode requires every row
     * received, then saves flag "Y" and deducts stock.
     */
    private void onSave() {
        if (detailType == DetailType.ADD) {
            if (new MFormConfigDAOImpl(getContext()).isMandatory(MFormConfigEnum.GIFT_MUST_ORDER)
                    && App.getfGiftProductHModel().getORDERNO().contentEquals("")) {
                new MaterialDialog.Builder(getContext())
                        .title(getTranslation(R.string.warning))
                        .content(getTranslation(R.string.message_giftcreateorder))
                        .positiveText(getTranslation(R.string.ok))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {

                            }
                        }).show();
            } else {
                if (new FMenuDAOImpl(getContext()).isExist("M4")) {
                    if (fGiftProductDDAOImpl.existsNeedApprove(App.getfGiftProductHModel())) {
                        App.getfGiftProductHModel().setFLAG("P");
                        App.getfGiftProductHModel().setKIRIM("A");
                        // The header is saved before the detail rows are given the same flag for
                        // this document number.
                        fGiftProductHDAOImpl.update(App.getfGiftProductHModel());
                        fGiftProductDDAOImpl.updateFlag(App.getfGiftProductHModel().getDOCNO(), "P");
                        if (!(App.getfGiftProductHModel().getORDERNO().contentEquals(""))) {
                            // The gift document number is linked to the order only when an order
                            // was chosen.
                            new FJualHDAOImpl(getContext()).updateAdditonaldocno(App.getfGiftProductHModel().getORDERNO(), true, App.getfGiftProductHModel().getDOCNO());
                        }
                        // Only onSendData's success path closes the screen; with no connection or
                        // a failed send the header stays saved with flag "P" and the screen stays
                        // open.
                        onSendData();
                    } else {
                        //Auto receive if not exist approve
                        App.getfGiftProductHModel().setKIRIM("A");
                        // Rows are auto-received before the header gets its approve and receive
                        // dates, both set to the transaction date from App.getfParamModel().
                        fGiftProductDDAOImpl.updateAutoReceive(App.getfGiftProductHModel());
                        App.getfGiftProductHModel().setAPPROVEDATE(App.getfParamModel().getTRANSDATE());
                        App.getfGiftProductHModel().setRECEIVEDATE(App.getfParamModel().getTRANSDATE());
                        App.getfGiftProductHModel().setFLAG("Y");
                        fGiftProductHDAOImpl.update(App.getfGiftProductHModel());
                        fGiftProductDDAOImpl.updateFlag(App.getfGiftProductHModel().getDOCNO(), "Y");
                        if (!(App.getfGiftProductHModel().getORDERNO().contentEquals(""))) {
                            new FJualHDAOImpl(getContext()).updateAdditonaldocno(App.getfGiftProductHModel().getORDERNO(), true, App.getfGiftProductHModel().getDOCNO());
                        }
                        // onDrop subtracts each row's received quantity from stock, saves the
                        // header again and closes with OK.
                        onDrop();
                    }
                } else {
                    if (fGiftProductDDAOImpl.existsNeedApprove(App.getfGiftProductHModel())) {
                        App.getfGiftProductHModel().setFLAG("P");
                    } else {
                        App.getfGiftProductHModel().setFLAG("S");
                    }

                    App.getfGiftProductHModel().setKIRIM("A");
                    fGiftProductHDAOImpl.update(App.getfGiftProductHModel());
                    // Detail rows copy the header flag, so it is "P" when any row needs approval
                    // and "S" otherwise.
                    fGiftProductDDAOImpl.updateFlag(App.getfGiftProductHModel().getDOCNO(), App.getfGiftProductHModel().getFLAG());
                    if (!(App.getfGiftProductHModel().getORDERNO().contentEquals(""))) {
                        new FJualHDAOImpl(getContext()).updateAdditonaldocno(App.getfGiftProductHModel().getORDERNO(), true, App.getfGiftProductHModel().getDOCNO());
                    }
                    setResult(RESULT_OK);
                    onClose();
                }
            }
        } else if (detailType == DetailType.VIEW) {
            setResult(RESULT_OK);
            onClose();
        } else {
            // Any row still needing a received quantity blocks the save with a fill-quantity
            // warning and nothing is written.
            if (fGiftProductDDAOImpl.existsNeedReceive(App.getfGiftProductHModel())) {
                new MaterialDialog.Builder(getContext())
                        .title(getTranslation(R.string.warning))
                        .content(getTranslation(R.string.message_pleasefillqty))
                        .positiveText(getTranslation(R.string.ok))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {

                            }
                        }).show();
            } else {
                App.getfGiftProductHModel().setKIRIM("A");
                App.getfGiftProductHModel().setRECEIVEDATE(App.getfParamModel().getTRANSDATE());
                App.getfGiftProductHModel().setFLAG("Y");
                fGiftProductHDAOImpl.update(App.getfGiftProductHModel());
                fGiftProductDDAOImpl.updateFlag(App.getfGiftProductHModel().getDOCNO(), "Y");
                if (!(App.getfGiftProductHModel().getORDERNO().contentEquals(""))) {
                    new FJualHDAOImpl(getContext()).updateAdditonaldocno(App.getfGiftProductHModel().getORDERNO(), true, App.getfGiftProductHModel().getDOCNO());
                }
                onDrop();
                setResult(RESULT_OK);
                onClose();
            }
        }
    }

    private boolean onCheckOnStock() {
        // Rereads all rows of the current document from the database, not just the loaded pages.
        ArrayList<FGiftProductDModel> fGiftProductDModels = fGiftProductDDAOImpl.readAll(App.getfGiftProductHModel());
        ArrayList<FGiftProductDModel> outOfStock = new ArrayList<>();

        for (FGiftProductDModel fGiftProductDModel : fGiftProductDModels) {
            int qty = fGiftProductDDAOImpl.read(App.getfGiftProductHModel(), fGiftProductDModel.getPCODE()).getQTY();
            FMasterModel fMasterModel = fMasterDAOImpl.read(fGiftProductDModel.getPCODE());
            // The quantity stored for this product in the document is added back to master stock
            // before comparing: with stock 5 and stored quantity 3, a row quantity of 9 exceeds 8
            // and counts as out of stock.
            if (fGiftProductDModel.getQTY() > (fMasterModel.getSTOCK() + qty)) {
                outOfStock.add(fGiftProductDModel);
            }
        }

        if (!outOfStock.isEmpty()) {
            String productOutOfStock = "";
            for (FGiftProductDModel fGiftProductDModel : outOfStock) {
                // Product codes are joined with no separator, so codes "A1" and "B2" appear in the
                // message as "A1B2".
                productOutOfStock += fGiftProductDModel.getPCODE();
            }

            new MaterialDialog.Builder(getContext())
                    .title(getTranslation(R.string.warning))
                    .content(getTranslation(R.string.message_outofstock, productOutOfStock))
                    .positiveText(getTranslation(R.string.ok))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {

                        }
                    })
                    .show();
            // Returns false after showing the warning when any product is short, and true when
            // none is.
            return false;
        }
        return true;
    }

    private void onSendData() {
        // Without a connection it only logs, so the caller's screen stays open with the header
        // already saved.
        if (ConnectionHelper.isConnected(getActivity())) {
            try {
                dialog = ProgressDialog.show(getContext(), getTranslation(R.string.please_wait), getTranslation(R.string.message_checkforupdate) + "...");
                new SendGiftRequestService().onStart(getContext(), App.getfGiftProductHModel(), new OnFinishListener() {
                    @Override
                    public void onFinish() {
                        dialog.dismiss();

                        // Checks the stored header's flag rather than the in-memory App copy. Flag
                        // "W" leads to flag "P" being saved on header and rows and the screen
                        // closing with OK; any other flag shows a non-cancelable failure dialog
                        // and keeps the screen open.
                        if (fGiftProductHDAOImpl.read(App.getfGiftProductHModel().getDOCNO()).getFLAG().contentEquals("W")) {
                            App.getfGiftProductHModel().setKIRIM("A");
                            App.getfGiftProductHModel().setFLAG("P");
                            fGiftProductHDAOImpl.update(App.getfGiftProductHModel());
                            fGiftProductDDAOImpl.updateFlag(App.getfGiftProductHModel().getDOCNO(), "P");
                            setResult(RESULT_OK);
                            onClose();

                        } else {
                            new OcarinaDialog(getAppCompatActivity())
                                    .setViewType(DialogTypeEnum.BASIC)
                                    .cancelable(false)
                                    .setTitle(getTranslation(R.string.warning))
                                    .setMessage(getTranslation(R.string.message_failedsenddata))
                                    .setDelayPositive(App.getDelayShort())
                                    .setPositiveText(getTranslation(R.string.ok))
                                    .setOnPositiveClicked(new me.pete.ocarinalibrary.listener.OnClickListener() {
                                        @Override
                                        public void onClick() {

                                        }
                                    }).show();
                        }
                    }
                });
            } catch (Exception e) {
                Log.e("onSendData", e.toString());
                // A failure while starting the request closes the progress dialog and leaves the
                // screen open.
                dialog.dismiss();
            }
        } else {
            Log.i("onSendData", "No Connection");
        }
    }

    private void onDrop() {
        // Stock is read and written per row, so two rows with the same product code both subtract
        // in turn: stock 10 with received 4 and then 3 ends at 3.
        ArrayList<FGiftProductDModel> fGiftProductDModels = fGiftProductDDAOImpl.readAll(App.getfGiftProductHModel());
        for (FGiftProductDModel fGiftProductDModel : fGiftProductDModels) {
            FMasterModel fMasterModel = fMasterDAOImpl.read(fGiftProductDModel.getPCODE());
            // The new stock is the current master stock minus the received quantity, for example
            // 10 minus 4 gives 6.
            fMasterDAOImpl.updateStock(fGiftProductDModel.getPCODE(), fMasterModel.getSTOCK() - fGiftProductDModel.getQTY_RECEIVE());
        }
        fGiftProductHDAOImpl.update(App.getfGiftProductHModel());
        setResult(RESULT_OK);
        onClose();
    }

    @Override
    public void onClose() {
        finish();
        // The slide animation is set right after finish so the screen leaves to the right.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Camera, call, back and home are consumed, so the hardware back key never closes this
        // screen; every other key returns false without calling the superclass.
        if (keyCode == KeyEvent.KEYCODE_CAMERA) return true;
        if (keyCode == KeyEvent.KEYCODE_CALL) return true;
        if (keyCode == KeyEvent.KEYCODE_BACK) return true;
        if (keyCode == KeyEvent.KEYCODE_HOME) return true;

        return false;
    }

    /**
     * Sent as the "detailType" intent extra and read back in onInstance.
     */
    public enum DetailType implements Serializable {
        ADD, RECEIVE, VIEW
    }

}
