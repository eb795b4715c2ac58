/*
 * Shows the lines of one gift document in a paged list and lets the user add, edit, delete,
 * receive or only view them, depending on the DetailType in the launching Intent, then saves the
 * header and lines with status flags. The document itself is the shared header held in App, and
 * child screens return edited lines through App's detail holder, which is read right after a child
 * returns OK. onCreate runs onInstance, onComponent, onComponentController and onFillLayout in
 * that order, because the wiring step needs the adapter, reference orders and views made by the
 * first two. Saving may send the document to the server, reduce stock and link it to an order.
 */
package com.solbetra.eskamobile.Activity.Transaction.Gift;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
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
import com.solbetra.eskamobile.Model.FGiftProductHModel;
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
import me.pete.ocarinalibrary.listener.OnClickListener;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import com.rensatia.core.system.library.skyward.palette.SkySpinner;
import me.pete.skywardlibrary.palette.SkyTextView;

/**
 * Overrides BaseActivity's lifecycle hooks (onInstance, onComponent, onComponentController,
 * onFillLayout, onClose) and uses its startActivityWithTransitionForResult, which reports child
 * results through OnActivityResult callbacks.
 */
public class GiftDetailActivity extends BaseActivity {

    /**
     * DAO helpers built once in onInstance and reused; other DAOs are created on demand at the
     * point of use.
     */
    private FGiftProductDDAOImpl fGiftProductDDAOImpl;
    private FGiftProductHDAOImpl fGiftProductHDAOImpl;
    private FMasterDAOImpl fMasterDAOImpl;

    /**
     * The list given to the adapter; it is cleared, appended and edited in place, each change
     * followed by notifyDataSetChanged, so indexes here match adapter positions used in click
     * callbacks.
     */
    private ArrayList<FGiftProductDModel> fGiftProductDModels;
    /**
     * Holds only the most recent page fetched by load-more; an empty page is the signal that no
     * more rows exist.
     */
    private ArrayList<FGiftProductDModel> fGiftProductDSourceModels;
    /**
     * Reference orders of the current customer, whose ORDERNO values fill the order spinner.
     */
    private ArrayList<OrderObject> orderObjects;

    /**
     * Read once from the Intent; ADD shows the add row and allows delete and edit, RECEIVE opens
     * the receive screen on click, VIEW hides the save icon.
     */
    private DetailType detailType;
    private GiftDetailAdapter giftDetailAdapter;
    private ArrayAdapter<String> orderAdapter;

    //region Layout
    private LinearLayout linearAdd;
    private LinearLayout linearOrder;
    private SkyAppBar skyAppBar;
    private SkySpinner spinnerOrderno;
    private RecyclerView recyclerView;

    private SkyTextView txtDocno, txtTitleDocno, txtTitleProductList, txtAddProduct;
    //endregion

    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_giftdetail);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    /**
     * Passed as a Serializable Intent extra under the key detailType and cast back in onInstance.
     */
    public enum DetailType implements Serializable {
        ADD,
        RECEIVE,
        VIEW
    }

    @Override
    public void onInstance() {
        detailType = (DetailType) getIntent().getSerializableExtra("detailType");

        fGiftProductDModels = new ArrayList<>();
        fGiftProductDSourceModels = new ArrayList<>();

        // The adapter receives the same list object that onFillLayout and load-more later fill.
        giftDetailAdapter = new GiftDetailAdapter(getBaseActivity(), fGiftProductDModels);

        fGiftProductDDAOImpl = new FGiftProductDDAOImpl(getContext());
        fGiftProductHDAOImpl = new FGiftProductHDAOImpl(getContext());
        fMasterDAOImpl = new FMasterDAOImpl(getContext());

        // With menu M4 present, reference orders come from FJualH records, otherwise from FOrderH
        // records, both looked up by the current customer's CUSTNO held in App.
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

        // The back icon closes without calling setResult, so a launcher waiting for a result gets
        // a cancel.
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClose();
            }
        });

        // Save gate: when config marks GIFT_MUST_ORDER mandatory and the header has no ORDERNO,
        // only a warning is shown and nothing is written; onSave repeats a similar check for ADD
        // with a different message.
        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (new MFormConfigDAOImpl(getContext()).isMandatory(MFormConfigEnum.GIFT_MUST_ORDER) &&
                        App.getfGiftProductHModel().getORDERNO().contentEquals("")) {
                    new MaterialDialog.Builder(getContext())
                            .title(getTranslation(R.string.warning))
                            .content(getTranslation(R.string.message_selectorder))
                            .positiveText(getTranslation(R.string.ok))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                }
                            })
                            .show();
                } else {
                    onSave();
                }
            }
        });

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

        // Hiding the right icon in VIEW leaves only the back icon, which closes without a result.
        if (detailType == DetailType.VIEW) {
            skyAppBar.setVisibliltyRightIcon(false);
        }

        // Visibility of the order row and the mandatory check in the save gate are separate config
        // lookups on the same GIFT_MUST_ORDER key.
        if (new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.GIFT_MUST_ORDER)) {
            linearOrder.setVisibility(View.VISIBLE);
        } else {
            linearOrder.setVisibility(View.GONE);
        }

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(giftDetailAdapter);

        // Spinner items follow the order returned by readReferenceOrder; an empty list gives an
        // empty spinner and the header keeps whatever ORDERNO it already has.
        List<String> orderNoList = new ArrayList<>();
        for (OrderObject orderObject : orderObjects) {
            orderNoList.add(orderObject.getORDERNO());
        }

        orderAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_list_item_multiline, orderNoList);

        spinnerOrderno.setAdapter(orderAdapter);
        spinnerOrderno.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Copies the spinner's displayed text, not an OrderObject, into the shared
                // header's ORDERNO; it reaches the database only when onSave writes the header.
                App.getfGiftProductHModel().setORDERNO(spinnerOrderno.getText().toString());
            }
        });

        giftDetailAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Posting runs the fetch and notify on a later pass of the UI thread instead of
                // inside the adapter's own callback.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The count already shown serves as the offset of the next page: with 30
                        // rows loaded, readAll is asked for up to 30 more starting at 30.
                        int currentSize = fGiftProductDModels.size();

                        fGiftProductDSourceModels = fGiftProductDDAOImpl.readAll(App.getfGiftProductHModel(), currentSize, 30);

                        // An empty page turns off further load-more calls; onFillLayout turns them
                        // back on.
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
                    // In ADD mode a click opens a three-button dialog naming the product from
                    // FMaster: Yes deletes the line, No does nothing, Edit reopens it in
                    // GiftAddActivity.
                    final FMasterModel fMasterModel = new FMasterDAOImpl(getContext()).read(fGiftProductDModel.getPCODE());
                    new MaterialDialog.Builder(getContext())
                            .title(getTranslation(R.string.confirmation))
                            .content(getTranslation(R.string.message_deleteconsigment, fMasterModel.getPCODE(), fMasterModel.getPCODENAME()))
                            .positiveText(getTranslation(R.string.yes))
                            .negativeText(getTranslation(R.string.no))
                            .neutralText(getTranslation(R.string.edit))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // The visit flag and the visible list change only when the
                                    // database delete reports success, so a failed delete leaves
                                    // both as they were.
                                    if (fGiftProductDDAOImpl.delete(fGiftProductDModel)) {

                                        //update visit activity flag
                                        RptVisitAnHModel rptVisitAnHModel = new RptVisitAnHDAOImpl(getContext())
                                                .readLast(App.getfCustmstModel().getCUSTNO());
                                        // Marks activity on the customer's latest visit record, as
                                        // returned by readLast for that CUSTNO.
                                        new RptVisitAnHDAOImpl(getContext()).updateFlagActivity(rptVisitAnHModel);

                                        // Removing by the clicked position keeps the in-memory
                                        // list in step with the deleted database row.
                                        fGiftProductDModels.remove(position);

                                        giftDetailAdapter.notifyDataSetChanged();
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
                                    // Stored in App before GiftAddActivity starts, built from the
                                    // line's PCODE, the document number, the customer and the
                                    // product-status id lists.
                                    App.setGiftProdListObject(new FMasterDAOImpl(getContext()).readGiftProductList(fGiftProductDModel.getPCODE(),
                                            App.getfGiftProductHModel().getDOCNO(),
                                            App.getfCustmstModel(),
                                            App.getProductStatusHelper().getNpdIdListToBreakdown(),
                                            App.getProductStatusHelper().getMslIdListToBreakdown(),
                                            App.getProductStatusHelper().getMssIdListToBreakdown(),
                                            App.getProductStatusHelper().getCpIdListToBreakdown(),
                                            App.getProductStatusHelper().getPromoKodeListToBreakdown()));

                                    Intent intent = new Intent(getContext(), GiftAddActivity.class);

                                    startActivityWithTransitionForResult(intent, new OnActivityResult() {
                                        @Override
                                        public void onResultOk(Intent data) {
                                            // The edited line comes back through
                                            // App.getfGiftProductDModel and replaces the row at
                                            // the clicked position; cancel leaves the row
                                            // unchanged.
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
                    // RECEIVE hands the clicked line to GiftReceiveActivity through App, and on OK
                    // the line found in App replaces that row; in VIEW a click does nothing.
                    App.setfGiftProductDModel(fGiftProductDModel);

                    Intent intent = new Intent(getContext(), GiftReceiveActivity.class);
                    startActivityWithTransitionForResult(intent, new OnActivityResult() {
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

    /**
     * Reloads from the first page: it clears the list and re-enables load-more before reading
     * offset 0 with 30 rows, so calling it again after a child screen does not duplicate rows.
     */
    @Override
    public void onFillLayout() {
        fGiftProductDModels.clear();
        giftDetailAdapter.setMoreDataAvailable(true);

        fGiftProductDModels.addAll(fGiftProductDDAOImpl.readAll(App.getfGiftProductHModel(), 0, 30));

        giftDetailAdapter.notifyDataSetChanged();

        txtDocno.setText(App.getfGiftProductHModel().getDOCNO());

        // An empty ORDERNO leaves the spinner showing its hint.
        if (!App.getfGiftProductHModel().getORDERNO().contentEquals("")) {
            spinnerOrderno.setText(App.getfGiftProductHModel().getORDERNO());
        }
    }

    /**
     * Position must lie within the list, since List.set throws otherwise.
     */
    private void onRefreshItem(int position, FGiftProductDModel fGiftProductDModel) {
        fGiftProductDModels.set(position, fGiftProductDModel);

        giftDetailAdapter.notifyDataSetChanged();
    }

    /**
     * Opens GiftProdListActivity and rebuilds the list from the database on both OK and cancel, so
     * lines written there show up either way.
     */
    private void onAdd() {
        Intent intent = new Intent(getContext(), GiftProdListActivity.class);
        startActivityWithTransitionForResult(intent, new OnActivityResult() {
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
     * ADD with M4 present either submits for approval (flag P, then onSendData) or auto-receives
     * (flag Y, stock reduced by onDrop); ADD without M4 only sets flags and closes; VIEW just
     * returns OK; RECEIVE requires every line received, then flags Y and reduces stock. In each
     * saving branch a non-empty ORDERNO links the gift DOCNO to that order through
     * updateAdditonaldocno.
     */
    private void onSave() {
        if (detailType == DetailType.ADD) {

            // Mandatory-order check for ADD; it returns before any write.
            if (new MFormConfigDAOImpl(getContext()).isMandatory(MFormConfigEnum.GIFT_MUST_ORDER) &&
                    App.getfGiftProductHModel().getORDERNO().contentEquals("")) {
                new MaterialDialog.Builder(getContext())
                        .title(getTranslation(R.string.warning))
                        .content(getTranslation(R.string.message_giftcreateorder))
                        .positiveText(getTranslation(R.string.ok))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                            }
                        })
                        .show();
                return;
            }

            if (new FMenuDAOImpl(getContext()).isExist("M4")) {
                // When existsNeedApprove reports true for this header, header and lines are
                // flagged P with KIRIM A and the document is pushed with onSendData; the screen
                // stays open until the send finishes.
                if (fGiftProductDDAOImpl.existsNeedApprove(App.getfGiftProductHModel())) {
                    App.getfGiftProductHModel().setFLAG("P");
                    App.getfGiftProductHModel().setKIRIM("A");
                    fGiftProductHDAOImpl.update(App.getfGiftProductHModel());

                    // Lines take the header's flag through updateFlag keyed by DOCNO.
                    fGiftProductDDAOImpl.updateFlag(App.getfGiftProductHModel().getDOCNO(), "P");

                    if (!App.getfGiftProductHModel().getORDERNO().contentEquals("")) {
                        FJualHDAOImpl fJualHDAOImpl = new FJualHDAOImpl(getContext());
                        fJualHDAOImpl.updateAdditonaldocno(App.getfGiftProductHModel().getORDERNO(), true, App.getfGiftProductHModel().getDOCNO());
                    }
                    onSendData();
                } else {
                    // updateAutoReceive runs before onDrop, which reads QTY_RECEIVE from the
                    // stored lines to reduce stock.
                    App.getfGiftProductHModel().setKIRIM("A");
                    fGiftProductDDAOImpl.updateAutoReceive(App.getfGiftProductHModel());

                    // Approve and receive dates both take the current transaction date from App's
                    // param model.
                    App.getfGiftProductHModel().setAPPROVEDATE(App.getfParamModel().getTRANSDATE());
                    App.getfGiftProductHModel().setRECEIVEDATE(App.getfParamModel().getTRANSDATE());
                    App.getfGiftProductHModel().setFLAG("Y");
                    fGiftProductHDAOImpl.update(App.getfGiftProductHModel());

                    fGiftProductDDAOImpl.updateFlag(App.getfGiftProductHModel().getDOCNO(), "Y");

                    if (!App.getfGiftProductHModel().getORDERNO().contentEquals("")) {
                        FJualHDAOImpl fJualHDAOImpl = new FJualHDAOImpl(getContext());
                        fJualHDAOImpl.updateAdditonaldocno(App.getfGiftProductHModel().getORDERNO(), true, App.getfGiftProductHModel().getDOCNO());
                    }
                    // onDrop writes the header once more, sets RESULT_OK and closes the screen.
                    onDrop();
                }
            } else {
                // Here the header flag depends on whether approval is needed, and the detail lines
                // take the same flag. Nothing is sent to the server and no stock changes.
                if (fGiftProductDDAOImpl.existsNeedApprove(App.getfGiftProductHModel())) {
                    App.getfGiftProductHModel().setFLAG("P");
                } else {
                    App.getfGiftProductHModel().setFLAG("S");
                }

                App.getfGiftProductHModel().setKIRIM("A");
                fGiftProductHDAOImpl.update(App.getfGiftProductHModel());

                fGiftProductDDAOImpl.updateFlag(App.getfGiftProductHModel().getDOCNO(), App.getfGiftProductHModel().getFLAG());

                if (!App.getfGiftProductHModel().getORDERNO().contentEquals("")) {
                    FJualHDAOImpl fJualHDAOImpl = new FJualHDAOImpl(getContext());
                    fJualHDAOImpl.updateAdditonaldocno(App.getfGiftProductHModel().getORDERNO(), true, App.getfGiftProductHModel().getDOCNO());
                }

                setResult(RESULT_OK);
                onClose();
            }
        } else if (detailType == DetailType.VIEW) {
            setResult(RESULT_OK);
            onClose();
        } else {
            // Blocks saving while existsNeedReceive reports lines still needing a received
            // quantity; nothing is written in that case.
            if (fGiftProductDDAOImpl.existsNeedReceive(App.getfGiftProductHModel())) {
                new MaterialDialog.Builder(getContext())
                        .title(getTranslation(R.string.warning))
                        .content(getTranslation(R.string.message_pleasefillqty))
                        .positiveText(getTranslation(R.string.ok))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                            }
                        })
                        .show();
            } else {
                App.getfGiftProductHModel().setKIRIM("A");
                // Only RECEIVEDATE is set on this path; APPROVEDATE keeps its stored value.
                App.getfGiftProductHModel().setRECEIVEDATE(App.getfParamModel().getTRANSDATE());
                App.getfGiftProductHModel().setFLAG("Y");

                fGiftProductHDAOImpl.update(App.getfGiftProductHModel());

                fGiftProductDDAOImpl.updateFlag(App.getfGiftProductHModel().getDOCNO(), "Y");

                if (!App.getfGiftProductHModel().getORDERNO().contentEquals("")) { // update flag order if order not empty
                    FJualHDAOImpl fJualHDAOImpl = new FJualHDAOImpl(getContext());
                    fJualHDAOImpl.updateAdditonaldocno(App.getfGiftProductHModel().getORDERNO(), true, App.getfGiftProductHModel().getDOCNO());
                }
                onDrop();

                setResult(RESULT_OK);
                onClose();
            }
        }
    }

    private boolean onCheckOnStock() {
        ArrayList<FGiftProductDModel> fGiftProductDModels = fGiftProductDDAOImpl.readAll(App.getfGiftProductHModel());
        ArrayList<FGiftProductDModel> onProsesFGiftProductDModels = new ArrayList<>();
        for (FGiftProductDModel fGiftProductDModel : fGiftProductDModels) {
            int currentOrderQty = fGiftProductDDAOImpl.read(App.getfGiftProductHModel(), fGiftProductDModel.getPCODE()).getQTY();

            FMasterModel fMasterModel = fMasterDAOImpl.read(fGiftProductDModel.getPCODE());
            double currentStock = fMasterModel.getSTOCK() + currentOrderQty;

            if (fGiftProductDModel.getQTY() > currentStock) {
                onProsesFGiftProductDModels.add(fGiftProductDModel);
            }
        }

        if (!onProsesFGiftProductDModels.isEmpty()) {
            String pcode = "";
            for (FGiftProductDModel fGiftProductDModel : onProsesFGiftProductDModels) {
                pcode += fGiftProductDModel.getPCODE();
            }

            new MaterialDialog.Builder(getContext())
                    .title(getTranslation(R.string.warning))
                    .content(getTranslation(R.string.message_outofstock, pcode))
                    .positiveText(getTranslation(R.string.ok))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        }
                    })
                    .show();

            return false;
        } else
            return true;
    }

    /**
     * Sends the saved header with SendGiftRequestService behind a progress dialog; without a
     * connection it only logs, leaving the document flagged P and the screen open.
     */
    private void onSendData() {
        if (ConnectionHelper.isConnected(getActivity())) {
            try {
                dialog = ProgressDialog.show(getContext(), getTranslation(R.string.please_wait), getTranslation(R.string.message_checkforupdate) + "...");

                new SendGiftRequestService().onStart(getContext(), App.getfGiftProductHModel(), new OnFinishListener() {
                    @Override
                    public void onFinish() {
                        dialog.dismiss();

                        // The outcome is read back from the database by DOCNO, since the finish
                        // listener carries no result.
                        FGiftProductHModel fGiftProductHModel = fGiftProductHDAOImpl.read(App.getfGiftProductHModel().getDOCNO());

                        // A stored flag of W counts as sent: the in-memory header is set back to P
                        // with KIRIM A, written with its lines, and the screen closes with OK. Any
                        // other flag shows a non-cancelable warning whose OK button is delayed by
                        // App.getDelayShort, and the screen stays open.
                        if (fGiftProductHModel.getFLAG().contentEquals("W")) {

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
                                    .setPositiveText(getTranslation(R.string.ok)).setOnPositiveClicked(new OnClickListener() {
                                @Override
                                public void onClick() {

                                }
                            }).show();
                        }
                    }
                });
            } catch (Exception e) {
                // A failure starting the send is logged and the progress dialog dismissed; the
                // header stays as already saved.
                Log.e("onSendData", e.toString());
                dialog.dismiss();
            }
        } else {
            Log.i("onSendData", "No Connection");
        }
    }

    /**
     * Subtracts each line's QTY_RECEIVE from its product's master stock, for example stock 50 with
     * 12 received becomes 38, then writes the header, sets RESULT_OK and closes.
     */
    private void onDrop() {
        ArrayList<FGiftProductDModel> fGiftProductDModels = fGiftProductDDAOImpl.readAll(App.getfGiftProductHModel());

        for (FGiftProductDModel fGiftProductDModel : fGiftProductDModels) {
            FMasterModel fMasterModel = fMasterDAOImpl.read(fGiftProductDModel.getPCODE());

            double updatedStock = fMasterModel.getSTOCK() - fGiftProductDModel.getQTY_RECEIVE();
            fMasterDAOImpl.updateStock(fGiftProductDModel.getPCODE(), updatedStock);
        }

        // Writes the header again after the stock changes, carrying whatever fields the caller set
        // on it.
        fGiftProductHDAOImpl.update(App.getfGiftProductHModel());

        setResult(RESULT_OK);
        onClose();
    }

    /**
     * The slide animation is set right after finish so it applies to this screen's exit.
     */
    @Override
    public void onClose() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Consumes camera, call, back and home key-downs by returning true, so back does not close the
     * screen and the app bar's left icon is the way out; other keys return false without calling
     * super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_CAMERA:
                return true;
            case KeyEvent.KEYCODE_CALL:
                return true;
            case KeyEvent.KEYCODE_BACK:
                return true;
            case KeyEvent.KEYCODE_HOME:
                return true;
        }

        return false;
    }
}
