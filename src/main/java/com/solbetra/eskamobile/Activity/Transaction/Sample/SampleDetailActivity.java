/*
 * Shows the sample-product lines of the sample document held in App's shared header model and
 * saves that document in one of three modes, chosen by the DetailType in the launching Intent.
 * onCreate runs onInstance, onComponent, onComponentController and onFillLayout in that order, and
 * each step needs the fields the one before it set. Lines are paged from the detail DAO 30 at a
 * time into a list that the adapter shares. Saving branches on the mode and on whether menu "M4"
 * exists. Depending on the branch, it sets FLAG and KIRIM on the shared header, writes the header
 * and detail rows, links the chosen order number, and then deducts stock or sends the request to a
 * server before closing with RESULT_OK.
 */
package com.solbetra.eskamobile.Activity.Transaction.Sample;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.SampleDetailAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FJualHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSampleProductDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSampleProductHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MFormConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnHDAOImpl;
import com.solbetra.eskamobile.Enum.MFormConfigEnum;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.FSampleProductDModel;
import com.solbetra.eskamobile.Model.FSampleProductHModel;
import com.solbetra.eskamobile.Model.RptVisitAnHModel;
import com.solbetra.eskamobile.Object.OrderObject;
import com.solbetra.eskamobile.R;
import com.solbetra.eskamobile.Service.SendSampleRequestService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.pete.ocarinalibrary.dialog.OcarinaDialog;
import me.pete.ocarinalibrary.enumerator.DialogTypeEnum;
import me.pete.ocarinalibrary.helper.ConnectionHelper;
import me.pete.ocarinalibrary.listener.OnClickListener;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import com.rensatia.core.system.library.skyward.palette.SkySpinner;
import me.pete.skywardlibrary.palette.SkyTextView;

/**
 * The screen reads and writes the header through App.getfSampleProductHModel() and the customer
 * through App.getfCustmstModel(), so both must be set before launch. ORDERNO must also be
 * non-null, since it is compared with contentEquals("") without a null check.
 */
public class SampleDetailActivity extends BaseActivity {

    //region onComponent
    private SkyAppBar skyAppBar;
    private RecyclerView recyclerView;
    private LinearLayout linearAdd, linearOrder;
    private SkyTextView txtDocno, txtTitleDocno, txtProductList, txtAddProduct;
    private SkySpinner spinnerOrderno;
    //endregion

    private DetailType detailType;
    /**
     * This is the same list instance handed to the adapter in onInstance, so it is changed in
     * place with clear, addAll, set and remove and is never reassigned.
     */
    private ArrayList<FSampleProductDModel> fSampleProductDModels;
    /**
     * Holds only the most recent page read by the load-more callback and is replaced on each load.
     * The full list shown on screen is fSampleProductDModels.
     */
    private ArrayList<FSampleProductDModel> fSampleProductDSourceModels;
    private SampleDetailAdapter sampleDetailAdapter;
    private FSampleProductDDAOImpl fSampleProductDDAOImpl;
    private FSampleProductHDAOImpl fSampleProductHDAOImpl;
    private FMasterDAOImpl fMasterDAOImpl;
    /**
     * Progress dialog shown while onSendData waits for the server. It stays null until the first
     * send.
     */
    private ProgressDialog dialog;
    /**
     * Created in onInstance, so it posts to the thread that ran onCreate. onSendData uses it to
     * deliver the send result there.
     */
    private Handler handler;
    /**
     * Reference orders of the current customer. The spinner lists their ORDERNO values in this
     * order.
     */
    private ArrayList<OrderObject> orderObjects;
    private ArrayAdapter<String> orderAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_sampledetail);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        // If the extra is missing, this stays null. A null mode matches neither ADD nor VIEW, so
        // it gets the hidden add row, a visible save icon, the receive screen on tap and the
        // receive branch of onSave.
        detailType = (DetailType) getIntent().getSerializableExtra("detailType");
        handler = new Handler();
        fSampleProductDModels = new ArrayList<>();
        fSampleProductDSourceModels = new ArrayList<>();
        // The adapter is built on fSampleProductDModels itself, so each later change to that list
        // needs only a notifyDataSetChanged call.
        sampleDetailAdapter = new SampleDetailAdapter(getBaseActivity(), fSampleProductDModels);
        fSampleProductDDAOImpl = new FSampleProductDDAOImpl(getContext());
        fSampleProductHDAOImpl = new FSampleProductHDAOImpl(getContext());
        fMasterDAOImpl = new FMasterDAOImpl(getContext());
        // The same "M4" menu test appears in onSave, where it picks the branch that checks stock.
        // Here it only picks which table supplies the customer's reference orders.
        if (new FMenuDAOImpl(getContext()).isExist("M4")) {
            orderObjects = new FJualHDAOImpl(getContext()).readReferenceOrder(App.getfCustmstModel().getCUSTNO());
        } else {
            orderObjects = new FOrderHDAOImpl(getContext()).readReferenceOrder(App.getfCustmstModel().getCUSTNO());
        }
    }

    @Override
    public void onComponent() {
        skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        linearAdd = (LinearLayout) findViewById(R.id.linearAdd);
        linearOrder = (LinearLayout) findViewById(R.id.linearOrder);
        txtDocno = (SkyTextView) findViewById(R.id.txtDocno);
        spinnerOrderno = (SkySpinner) findViewById(R.id.spinnerOrderno);
        txtTitleDocno = (SkyTextView) findViewById(R.id.txtTitleDocno);
        txtProductList = (SkyTextView) findViewById(R.id.txtProductList);
        txtAddProduct = (SkyTextView) findViewById(R.id.txtAddProduct);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.sample_product));
        txtTitleDocno.setText(getTranslation(R.string.documentnumber));
        spinnerOrderno.setHint(getTranslation(R.string.select_order_number));
        txtProductList.setText(getTranslation(R.string.productlist));
        txtAddProduct.setText(getTranslation(R.string.addproduct));

        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });
        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MFormConfigDAOImpl mFormConfigDAOImpl = new MFormConfigDAOImpl(getContext());
                // When the must-order rule is mandatory and no order number is chosen, a warning
                // is shown and nothing is saved. In ADD mode onSave repeats this check with a
                // different message. The icon is hidden in VIEW mode.
                if (mFormConfigDAOImpl.isMandatory(MFormConfigEnum.SAMPLE_MUST_ORDER) && App.getfSampleProductHModel().getORDERNO().contentEquals("")) {
                    new MaterialDialog.Builder(getContext())
                            .title(getTranslation(R.string.warning))
                            .content(getTranslation(R.string.message_selectorder))
                            .positiveText(getTranslation(R.string.ok))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                }
                            }).show();
                } else {
                    onSave();
                }
            }
        });

        // Only ADD mode shows the add row, and only ADD mode lets a tap delete or edit a line.
        if (detailType == DetailType.ADD) {
            linearAdd.setVisibility(View.VISIBLE);
            linearAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onAdd();
                }
            });
        } else {
            linearAdd.setVisibility(View.GONE);
        }

        if (detailType == DetailType.VIEW) {
            skyAppBar.setVisibliltyRightIcon(false);
        }

        // The order picker's visibility follows the isVisible setting, while saving checks
        // isMandatory. A hidden picker with a mandatory setting therefore blocks every save that
        // has no order number already on the header.
        if (new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.SAMPLE_MUST_ORDER)) {
            linearOrder.setVisibility(View.VISIBLE);
        } else {
            linearOrder.setVisibility(View.GONE);
        }

        List<String> orderList = new ArrayList<>();
        for (OrderObject orderObject : orderObjects) {
            orderList.add(orderObject.getORDERNO());
        }
        orderAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_list_item_multiline, orderList);
        spinnerOrderno.setAdapter(orderAdapter);

        spinnerOrderno.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Copies the chosen text into the shared header's ORDERNO. It reaches the database
                // only when a save path later writes the header.
                App.getfSampleProductHModel().setORDERNO(spinnerOrderno.getText().toString());
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(sampleDetailAdapter);
        sampleDetailAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Posting moves the database read and list change to a later turn of the UI loop,
                // outside the adapter's load-more callback.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The number of rows already shown becomes the start of the next read. For
                        // example, after the first page of 30, the next call reads from 30 with
                        // page size 30.
                        int currentSize = fSampleProductDModels.size();
                        fSampleProductDSourceModels = fSampleProductDDAOImpl.readAll(App.getfSampleProductHModel()
                                , currentSize
                                , 30);
                        // An empty page turns load-more off. onFillLayout turns it back on when
                        // the list is reloaded.
                        if (fSampleProductDSourceModels.isEmpty()) {
                            sampleDetailAdapter.setMoreDataAvailable(false);
                        } else {
                            fSampleProductDModels.addAll(fSampleProductDSourceModels);
                            sampleDetailAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        });
        sampleDetailAdapter.setOnItemClickListener(new OnItemClickListener<FSampleProductDModel>() {
            @Override
            public void onItemClick(View view, final FSampleProductDModel fSampleProductDModel, final int position) {
                // In ADD mode a tap opens a dialog with three choices: yes deletes the line, no
                // does nothing, and the neutral button edits it. In other modes the line opens in
                // the receive screen.
                if (detailType == DetailType.ADD) {
                    // The product master is read only to show its code and name in the
                    // confirmation text.
                    FMasterModel fProductModel = new FMasterDAOImpl(getContext()).read(fSampleProductDModel.getPCODE());
                    new MaterialDialog.Builder(getContext())
                            .title(getTranslation(R.string.confirmation))
                            .content(getTranslation(R.string.message_deleteconsigment, fProductModel.getPCODE(), fProductModel.getPCODENAME()))
                            .positiveText(getTranslation(R.string.yes))
                            .negativeText(getTranslation(R.string.no))
                            .neutralText(getTranslation(R.string.edit))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // The visit's activity flag is updated and the row removed
                                    // only when the DAO reports that the delete succeeded. Removal
                                    // uses the tapped position, which must still match the list.
                                    if (fSampleProductDDAOImpl.delete(fSampleProductDModel)) {

                                        // Reads the customer's last visit report, which is then
                                        // passed to updateFlagActivity.
                                        RptVisitAnHModel rptVisitAnHModel = new RptVisitAnHDAOImpl(getContext()).readLast(App.getfCustmstModel().getCUSTNO());
                                        new RptVisitAnHDAOImpl(getContext()).updateFlagActivity(rptVisitAnHModel);

                                        fSampleProductDModels.remove(position);
                                        sampleDetailAdapter.notifyDataSetChanged();
                                    }
                                }
                            }).onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        }
                    }).onNeutral(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Loads the product's sample-list entry for this document into App,
                            // where SampleAddActivity picks it up to edit the existing line.
                            App.setSampleProdListObject(new FMasterDAOImpl(getContext()).readSampleProductList(
                                    fSampleProductDModel.getPCODE()
                                    , App.getfSampleProductHModel().getDOCNO()
                                    , App.getfCustmstModel()
                                    , App.getProductStatusHelper().getNpdIdListToBreakdown()
                                    , App.getProductStatusHelper().getMslIdListToBreakdown()
                                    , App.getProductStatusHelper().getMssIdListToBreakdown()
                                    , App.getProductStatusHelper().getCpIdListToBreakdown()
                                    , App.getProductStatusHelper().getPromoKodeListToBreakdown()));
                            startActivityWithTransitionForResult(new Intent(getContext(), SampleAddActivity.class), new OnActivityResult() {
                                @Override
                                public void onResultOk(Intent data) {
                                    // After an edit the screen replaces only the tapped row, using
                                    // the line model that SampleAddActivity left in App.
                                    onRefreshItem(position, App.getfSampleProductDModel());
                                }

                                @Override
                                public void onResultCancel(Intent data) {

                                }
                            });
                        }
                    }).show();
                } else {
                    // Hands the tapped line to SampleReceiveActivity through App. On OK, the
                    // updated model in App replaces the same row.
                    App.setfSampleProductDModel(fSampleProductDModel);
                    startActivityWithTransitionForResult(new Intent(getContext(), SampleReceiveActivity.class), new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            onRefreshItem(position, App.getfSampleProductDModel());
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
        // Resets to the first page. Re-enabling load-more is needed because an earlier empty page
        // may have switched it off.
        fSampleProductDModels.clear();
        sampleDetailAdapter.setMoreDataAvailable(true);
        fSampleProductDModels.addAll(fSampleProductDDAOImpl.readAll(App.getfSampleProductHModel(), 0, 30));
        sampleDetailAdapter.notifyDataSetChanged();
        txtDocno.setText(App.getfSampleProductHModel().getDOCNO());
        // An empty ORDERNO means no order is linked, so the spinner keeps its hint.
        if (!App.getfSampleProductHModel().getORDERNO().contentEquals("")) {
            spinnerOrderno.setText(App.getfSampleProductHModel().getORDERNO());
        }
    }

    private void onRefreshItem(int position, FSampleProductDModel fSampleProductDModel) {
        // Replaces the row in place, so the position must still be inside the list.
        fSampleProductDModels.set(position, fSampleProductDModel);
        sampleDetailAdapter.notifyDataSetChanged();
    }

    private void onAdd() {
        // Both OK and cancel reload the first page from the database, so any lines the add screen
        // saved are shown either way.
        startActivityWithTransitionForResult(new Intent(getContext(), SampleProdListActivity.class), new OnActivityResult() {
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
     * ADD saves the new document, VIEW just closes, and any other mode (RECEIVE or null) completes
     * receipt. The branches that return early leave the screen open.
     */
    private void onSave() {
        if (detailType == DetailType.ADD) {
            MFormConfigDAOImpl mFormConfigDAOImpl = new MFormConfigDAOImpl(getContext());
            // When the order number is mandatory and missing, onSave warns and returns before any
            // flag or row is written.
            if (mFormConfigDAOImpl.isMandatory(MFormConfigEnum.SAMPLE_MUST_ORDER) && App.getfSampleProductHModel().getORDERNO().contentEquals("")) {
                new MaterialDialog.Builder(getContext())
                        .title(getTranslation(R.string.warning))
                        .content(getTranslation(R.string.message_forsampletransaction))
                        .positiveText(getTranslation(R.string.ok))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                            }
                        }).show();
                return;
            }
            // With menu "M4", stock is checked first. Lines needing approval set FLAG "P" and are
            // sent to the server. Otherwise the document is received at once with FLAG "Y" and
            // stock is deducted.
            if (new FMenuDAOImpl(getContext()).isExist("M4")) {
                if (new FSampleProductDDAOImpl(getContext()).existsNeedApprove(App.getfSampleProductHModel())) {
                    // A failed stock check leaves the header and lines unchanged and the screen
                    // open, because onCheckOnStock has already shown the warning.
                    if (onCheckOnStock()) {
                        App.getfSampleProductHModel().setFLAG("P");
                        App.getfSampleProductHModel().setKIRIM("A");
                        fSampleProductHDAOImpl.update(App.getfSampleProductHModel());
                        // The header row is written before the request is sent. onSendData later
                        // re-reads it to learn the server's result.
                        fSampleProductDDAOImpl.updateFlag(App.getfSampleProductHModel().getDOCNO(), "P");

                        if (!App.getfSampleProductHModel().getORDERNO().contentEquals("")) {
                            new FJualHDAOImpl(getContext()).updateAdditonaldocno(App.getfSampleProductHModel().getORDERNO()
                                    , false
                                    , App.getfSampleProductHModel().getDOCNO());
                        }
                        onSendData();
                    }
                } else {
                    if (onCheckOnStock()) {
                        App.getfSampleProductHModel().setFLAG("Y");
                        App.getfSampleProductHModel().setKIRIM("A");
                        // The header itself is not written here. onDrop writes it after the
                        // approve and receive dates below are set, so those dates are saved with
                        // it.
                        fSampleProductDDAOImpl.updateAutoReceive(App.getfSampleProductHModel());
                        App.getfSampleProductHModel().setAPPROVEDATE(App.getfParamModel().getTRANSDATE());
                        App.getfSampleProductHModel().setRECEIVEDATE(App.getfParamModel().getTRANSDATE());

                        if (!App.getfSampleProductHModel().getORDERNO().contentEquals("")) {
                            new FJualHDAOImpl(getContext()).updateAdditonaldocno(App.getfSampleProductHModel().getORDERNO()
                                    , false
                                    , App.getfSampleProductHModel().getDOCNO());
                        }
                        // Deducts each line's QTY_RECEIVE from stock, writes the header and closes
                        // with RESULT_OK.
                        onDrop();
                    }
                }
            } else {
                // Without "M4", no stock check or deduction happens. FLAG is "P" when any line
                // needs approval and "S" otherwise, and the screen closes straight after writing
                // the header.
                if (new FSampleProductDDAOImpl(getContext()).existsNeedApprove(App.getfSampleProductHModel())) {
                    App.getfSampleProductHModel().setFLAG("P");
                } else {
                    App.getfSampleProductHModel().setFLAG("S");
                }
                App.getfSampleProductHModel().setKIRIM("A");
                fSampleProductHDAOImpl.update(App.getfSampleProductHModel());

                if (!App.getfSampleProductHModel().getORDERNO().contentEquals("")) {
                    new FJualHDAOImpl(getContext()).updateAdditonaldocno(App.getfSampleProductHModel().getORDERNO()
                            , false
                            , App.getfSampleProductHModel().getDOCNO());
                }

                setResult(RESULT_OK);
                onClose();
            }
        } else if (detailType == DetailType.VIEW) {
            setResult(RESULT_OK);
            onClose();
        } else {
            // Receipt is blocked while the detail DAO still reports lines needing a received
            // quantity.
            if (new FSampleProductDDAOImpl(getContext()).existsNeedReceive(App.getfSampleProductHModel())) {
                new MaterialDialog.Builder(getContext())
                        .title(getTranslation(R.string.warning))
                        .content(getTranslation(R.string.message_pleasefillqty))
                        .positiveText(getTranslation(R.string.ok))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                            }
                        }).show();
                return;
            }

            App.getfSampleProductHModel().setKIRIM("A");
            App.getfSampleProductHModel().setRECEIVEDATE(App.getfParamModel().getTRANSDATE());
            App.getfSampleProductHModel().setFLAG("Y");
            // Detail flags are set to "Y" before the header row, which carries KIRIM "A", the
            // receive date and FLAG "Y", is written.
            fSampleProductDDAOImpl.updateFlag(App.getfSampleProductHModel().getDOCNO(), "Y");
            fSampleProductHDAOImpl.update(App.getfSampleProductHModel());

            if (!App.getfSampleProductHModel().getORDERNO().contentEquals("")) {
                new FJualHDAOImpl(getContext()).updateAdditonaldocno(App.getfSampleProductHModel().getORDERNO()
                        , false
                        , App.getfSampleProductHModel().getDOCNO());
            }
            // Stock falls by each line's QTY_RECEIVE here, not by its requested QTY.
            onDrop();
            setResult(RESULT_OK);
            onClose();
        }
    }

    /**
     * A line fails when its QTY is greater than the master STOCK of its PCODE, unless it was saved
     * as overstock for approval. For example, with STOCK 5, a QTY of 6 fails because 6 > 5, and a
     * QTY of 5 passes. On any failure a warning lists the failing codes and the method returns
     * false, so the caller changes no flags.
     */
    private boolean onCheckOnStock() {
        // Reads every line of the document without paging, so the check covers lines not yet
        // loaded on screen. The local list shadows the field of the same name.
        ArrayList<FSampleProductDModel> fSampleProductDModels = fSampleProductDDAOImpl.readAll(App.getfSampleProductHModel());
        ArrayList<FSampleProductDModel> errorList = new ArrayList<>();
        for (FSampleProductDModel fSampleProductDModel : fSampleProductDModels) {
            FMasterModel fProductModel = fMasterDAOImpl.read(fSampleProductDModel.getPCODE());
            if (!fSampleProductDModel.getFLAG_OVERSTOCK().contentEquals("Y") && fSampleProductDModel.getQTY() > fProductModel.getSTOCK()) {
                errorList.add(fSampleProductDModel);
            }
        }

        if (!errorList.isEmpty()) {
            StringBuilder stringBuilder = new StringBuilder();
            for (FSampleProductDModel fSampleProductDModel : errorList) {
                // Joins the failing codes with commas. For example, codes A and B give "A, B" in
                // the message.
                if (stringBuilder.length() > 0) {
                    stringBuilder.append(", ");
                }
                stringBuilder.append(fSampleProductDModel.getPCODE());
            }

            new MaterialDialog.Builder(getContext())
                    .title(getTranslation(R.string.warning))
                    .content(getTranslation(R.string.message_outofstock, stringBuilder.toString()))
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

    /**
     * Without a connection, only a log entry is made. The header was already written with FLAG "P"
     * and the screen stays open.
     */
    private void onSendData() {
        if (ConnectionHelper.isConnected(getActivity())) {
            try {
                String title = getTranslation(R.string.please_wait);
                String message = getTranslation(R.string.message_checkforupdate) + "...";
                // Shown before the service starts and dismissed in the posted result handler.
                dialog = ProgressDialog.show(getContext(), title, message);
                SendSampleRequestService sendSampleRequestService = new SendSampleRequestService();
                sendSampleRequestService.onStart(getContext(), App.getfSampleProductHModel(), new OnFinishListener() {
                    @Override
                    public void onFinish() {
                        // The result is handled through the handler made in onInstance, so the
                        // dialog and views are touched on that thread.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                                // The header is re-read from the database, not taken from App.
                                // FLAG "W" counts as a successful send and closes the screen. Any
                                // other value shows a warning and keeps the screen open.
                                FSampleProductHModel fSampleProductHModel = fSampleProductHDAOImpl.read(App.getfSampleProductHModel().getDOCNO());
                                if (fSampleProductHModel.getFLAG().contentEquals("W")) {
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
                                            .setOnPositiveClicked(new OnClickListener() {
                                                @Override
                                                public void onClick() {

                                                }
                                            }).show();
                                }
                            }
                        });
                    }
                });
            } catch (Exception e) {
                Log.e("onSendData", e.toString());
                dialog.dismiss();
            }
        } else {
            Log.i("onSendData", "No Connection");
        }
    }

    /**
     * For each line, the new stock is the current STOCK minus QTY_RECEIVE. For example, STOCK 10
     * and QTY_RECEIVE 3 give 7. It then writes the header and closes with RESULT_OK.
     */
    private void onDrop() {
        ArrayList<FSampleProductDModel> fSampleProductDModels = fSampleProductDDAOImpl.readAll(App.getfSampleProductHModel());
        for (FSampleProductDModel fSampleProductDModel : fSampleProductDModels) {
            FMasterModel fProductModel = fMasterDAOImpl.read(fSampleProductDModel.getPCODE());
            fMasterDAOImpl.updateStock(fSampleProductDModel.getPCODE(), (fProductModel.getSTOCK() - fSampleProductDModel.getQTY_RECEIVE()));
        }
        // Saves whatever flags and dates the calling branch set on the shared header.
        fSampleProductHDAOImpl.update(App.getfSampleProductHModel());
        setResult(RESULT_OK);
        onClose();
    }

    @Override
    public void onClose() {
        // The slide-out animation is applied after finish so the screen leaves to the right.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Camera, call, back and home keys are consumed by returning true, so back does nothing.
        // The screen closes only through the app bar's left icon or a save. Every other key
        // returns false without calling the superclass.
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
     * Passed in the launching Intent under "detailType". RECEIVE and a missing value both fall
     * into the receive branch of onSave.
     */
    public enum DetailType implements Serializable {
        ADD, RECEIVE, VIEW
    }
}
