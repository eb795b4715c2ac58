/*
 * Lists the current customer's delivery documents and, when one is tapped, prepares its stored
 * calculation data before opening the detail screen. onCreate runs onInstance, onComponent,
 * onComponentController and onFillLayout in that order, and onFillLayout reloads the list again on
 * resume and when the detail screen returns OK. The "type_doc" extra decides both the navigation
 * layout and what a tap does. For "SC" a tap only opens the detail screen, and only when no
 * FDeliverD2 record exists for the document and customer. For other types the tap rewrites
 * received quantities and per-line calculation rows and then always opens the detail screen. App
 * carries the shared state: the current customer model, the rel id and the tapped DeliveryObject.
 */
package com.solbetra.eskamobile.Activity.Transaction.Delivery;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import com.solbetra.eskamobile.Adapter.TransactionDeliverAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Core.bloc.sdeal.SDeal;
import com.solbetra.eskamobile.DAOImpl.FDeliverCalculateDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FDeliverD2DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FDeliverDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPriceDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Helper.QtyHelper;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.FDeliverCalculateModel;
import com.solbetra.eskamobile.Model.FDeliverDModel;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Object.DeliveryObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import me.pete.skywardlibrary.palette.SkyTextView;

/**
 * Screen-level state is kept in fields so the click handler and onFillLayout can reach the same
 * adapter, DAO and list.
 */
public class DeliveryActivity extends BaseActivity {
    /*region Components*/

    private SkyAppBar skyAppBar;
    /**
     * linearNavigation is hidden for "SC" documents; linearEmptyDeliver is the panel shown when
     * the customer has no delivery documents.
     */
    private LinearLayout linearNavigation, linearEmptyDeliver;
    private SkyTextView txtEmpty, txtEmptyMsg, txtBack, txtNext;
    private RecyclerView recyclerView;
    /*endregion*/

    /*region Components Objects*/
    private ArrayList<DeliveryObject> deliveryObjects;
    /**
     * Replaced on every onFillLayout with the DAO's result, while deliveryObjects is the list the
     * adapter was built with and is only cleared and refilled.
     */
    private ArrayList<DeliveryObject> deliverySourceObjects;
    private TransactionDeliverAdapter transactionDeliverAdapter;
    /**
     * One DAO instance serves both the list load and the line reads in the non-"SC" tap path.
     */
    private FDeliverDDAOImpl fDeliverDDAOImpl;
    /*endregion*/
    private String type_doc;

    /*region onCreate*/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_deliver);
        // The order matters: onInstance creates the adapter and reads type_doc, and onComponent
        // finds the views, before onComponentController uses both; onFillLayout needs the adapter
        // and the empty panel to exist.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        // Callers must supply this extra; a missing value leaves type_doc null and the
        // contentEquals calls in onComponentController would throw.
        type_doc = (String) getIntent().getSerializableExtra("type_doc");
        deliveryObjects = new ArrayList<>();
        deliverySourceObjects = new ArrayList<>();
        fDeliverDDAOImpl = new FDeliverDDAOImpl(getContext());
        // onFillLayout refills this same list object instead of reassigning the field, so the list
        // handed to the adapter here stays the one that gets refreshed.
        transactionDeliverAdapter = new TransactionDeliverAdapter(getBaseActivity(), deliveryObjects);
        // The rel id is computed once per activity creation from the current customer and stored
        // in App; this class does not read it again.
        App.setRelId(new SDeal().findRelId(getContext(), App.getfCustmstModel()));
    }

    @Override
    public void onComponent() {
        recyclerView = findViewById(R.id.recyclerView);
        skyAppBar = findViewById(R.id.skyAppBar);
        linearNavigation = findViewById(R.id.linearNavigation);
        linearEmptyDeliver = findViewById(R.id.linearEmptyDeliver);
        txtEmpty = findViewById(R.id.txtEmpty);
        txtEmptyMsg = findViewById(R.id.txtEmptyMsg);
        txtBack = findViewById(R.id.txtBack);
        txtNext = findViewById(R.id.txtNext);
    }

    @Override
    public void onComponentController() {
        //FIELDING AND ASSIGNING DATA
        skyAppBar.setTitle(getTranslation(R.string.delivery));
        // The subtitle is the customer number and name joined by a hyphen.
        skyAppBar.setSubTitle(App.getfCustmstModel().getCUSTNO() + "-" + App.getfCustmstModel().getCUSTNAME());
        txtEmpty.setText(getTranslation(R.string.empty_deliverdocument));
        txtEmptyMsg.setText(getTranslation(R.string.message_emptydelivery));
        txtBack.setText(getTranslation(R.string.back));
        txtNext.setText(getTranslation(R.string.next));
        //EVENT HANDLER
        if (type_doc.contentEquals("SC")) {
            // For "SC" the bottom navigation is hidden and the app bar's left icon is the way
            // back; for every other type the left icon is hidden and the navigation stays.
            linearNavigation.setVisibility(View.GONE);
        } else {
            skyAppBar.setVisibliltyLeftIcon(false);
        }
        // The result is set to RESULT_CANCELED before closing, so the launching screen sees a
        // cancel when the user backs out this way.
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(RESULT_CANCELED);
                onClose();
            }
        });
        //VIEW HANDLER
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        recyclerView.setAdapter(transactionDeliverAdapter);

        // The tapped item is stored in App first, so every App.getDeliveryObject() call below
        // refers to this row, and so do screens that read App.
        transactionDeliverAdapter.setOnItemClickListener(new OnItemClickListener<DeliveryObject>() {
            @Override
            public void onItemClick(View view, DeliveryObject item, int position) {
                App.setDeliveryObject(item);
                if (type_doc.contentEquals("SC")) {
                    // An "SC" tap opens the detail screen only when no FDeliverD2 record exists
                    // for this DOCNO and CUSTNO; otherwise the tap does nothing.
                    if (!new FDeliverD2DAOImpl(getContext()).isExist(item.getDOCNO(), item.getCUSTNO())) {
                        Intent intent = new Intent(getContext(), DeliveryDetailActivity.class);
                        intent.putExtra("type_doc", "SC");
                        // Only an OK result reloads the list; a cancel leaves it as it is.
                        startActivityWithTransitionForResult(intent, new OnActivityResult() {
                            @Override
                            public void onResultOk(Intent e) {
                                onFillLayout();
                            }

                            @Override
                            public void onResultCancel(Intent e) {

                            }
                        });
                    }
                } else {
                    // With no FDeliverD2 record for NOSEQ, DOCNO, SONO and CUSTNO, a model
                    // carrying only the current customer's CUSTNO, the DOCNO and the WAREHOUSE is
                    // passed to updateCashReceivedByDocno before any amounts are computed.
                    if (!new FDeliverD2DAOImpl(getContext()).exist(item.getNOSEQ(), item.getDOCNO(), item.getSONO(), item.getCUSTNO())) {
                        FDeliverDModel fDeliverDModel = new FDeliverDModel();
                        fDeliverDModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
                        fDeliverDModel.setDOCNO(item.getDOCNO());
                        fDeliverDModel.setWAREHOUSE(item.getWAREHOUSE());
                        new FDeliverDDAOImpl(getContext()).updateCashReceivedByDocno(fDeliverDModel);
                    }
                    // Picks the path: when existFull finds the full key, received quantities are
                    // recomputed and written before pricing; otherwise the else branch prices the
                    // stored QTYC as it is.
                    if (fDeliverDDAOImpl.existFull(item.getNOSEQ(), item.getDOCNO(), item.getSONO(), App.getfCustmstModel().getCUSTNO(), item.getWAREHOUSE())) {
                        ArrayList<FDeliverDModel> fDeliverDModels = fDeliverDDAOImpl.readAll(App.getDeliveryObject().getNOSEQ(), App.getDeliveryObject().getDOCNO(), App.getDeliveryObject().getSONO(), App.getDeliveryObject().getCUSTNO(), App.getDeliveryObject().getWAREHOUSE());
                        // Running total across this document's lines, added to line by line in the
                        // recompute case below.
                        double amount = 0;
                        for (FDeliverDModel fDeliverDModel : fDeliverDModels) {
                            FMasterModel fMasterModel = new FMasterDAOImpl(getContext()).read(fDeliverDModel.getPCODE());
                            // QTY_R is first turned into the five-part "/" form that the QtyHelper
                            // conversions take.
                            String strqty_r = QtyHelper.convertQtyToXQty5(fDeliverDModel.getQTY_R(), fMasterModel);
                            String []xqty=strqty_r.split("/");
                            // QTYC becomes the received quantity expressed in the product's main
                            // unit.
                            fDeliverDModel.setQTYC(QtyHelper.convertToQtyMain(fMasterModel, strqty_r));
                            // The main-unit quantity is split back into five per-unit values;
                            // indices 0 to 4 fill QTYC_1 to QTYC_5 in order.
                            double xqtyc[] = QtyHelper.convertToXQtyMain(fMasterModel, QtyHelper.convertQtyToXQty5(fDeliverDModel.getQTYC(), fMasterModel));
                            fDeliverDModel.setQTYC_1(xqtyc[0]);
                            fDeliverDModel.setQTYC_2(xqtyc[1]);
                            fDeliverDModel.setQTYC_3(xqtyc[2]);
                            fDeliverDModel.setQTYC_4(xqtyc[3]);
                            fDeliverDModel.setQTYC_5(xqtyc[4]);
                            // Received quantities are written back here; the amount further down
                            // uses this line's new QTYC.
                            fDeliverDDAOImpl.updateReceivedAll(fDeliverDModel);
                            // This delete runs inside the loop, so each pass removes the rows that
                            // earlier passes wrote for this customer and document, and after the
                            // loop only the row for the final line remains.
                            new FDeliverCalculateDAOImpl(getContext()).delete(App.getDeliveryObject().getCUSTNO(), App.getDeliveryObject().getDOCNO());

                            FDeliverCalculateModel fDeliverCalculateModel = new FDeliverCalculateModel();
                            new FPriceDAOImpl(getContext()).read("", App.getfCustmstModel().getGHARGA(), fDeliverDModel.getPCODE());
                            fDeliverCalculateModel.setNOSEQ(fDeliverDModel.getNOSEQ());
                            fDeliverCalculateModel.setDOCNO(fDeliverDModel.getDOCNO());
                            fDeliverCalculateModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
                            fDeliverCalculateModel.setNOREF(fDeliverDModel.getNOREF());
                            fDeliverCalculateModel.setNOPOL(App.getDeliveryObject().getNOPOL());
                            fDeliverCalculateModel.setTYPE_PAYMENT(App.getDeliveryObject().getTYPE_PAYMENT());
                            fDeliverCalculateModel.setFLAG_DISC("");
                            // The header fields NOPOL, TYPE_PAYMENT and TYPE_DOC come from the
                            // tapped document, while NOSEQ, DOCNO and NOREF come from the line.
                            fDeliverCalculateModel.setTYPE_DOC(App.getDeliveryObject().getTYPE_DOC());

                            // Each line is priced on its own quantity; amount sums the lines, so
                            // the row written for the last line holds the whole document.
                            final double qtyc = fDeliverDModel.getQTYC();
                            //VALUE PPN
                            double jumppntotalharga = 0;
                            // The PPN > 0 guard skips the tax part when the product has no tax
                            // rate.
                            if (fMasterModel.getPPN() > 0) {
                                if (fMasterModel.getUNITMAIN().equals("1")) {
                                    // Example: UNITMAIN "1" with SELLPRICE5 5000, qtyc 2 and PPN
                                    // 1100 gives 10000 × 0.11 = 1100 of tax.
                                    jumppntotalharga = (fDeliverDModel.getSELLPRICE5() * qtyc) * (fMasterModel.getPPN() / 10000d);
                                } else if (fMasterModel.getUNITMAIN().equals("2")) {
                                    jumppntotalharga = (fDeliverDModel.getSELLPRICE4() * qtyc) * (fMasterModel.getPPN() / 10000d);
                                } else if (fMasterModel.getUNITMAIN().equals("3")) {
                                    jumppntotalharga = (fDeliverDModel.getSELLPRICE3() * qtyc) * (fMasterModel.getPPN() / 10000d);
                                } else if (fMasterModel.getUNITMAIN().equals("4")) {
                                    jumppntotalharga = (fDeliverDModel.getSELLPRICE2() * qtyc) * (fMasterModel.getPPN() / 10000d);
                                } else if (fMasterModel.getUNITMAIN().equals("5")) {
                                    jumppntotalharga = (fDeliverDModel.getSELLPRICE1() * qtyc) * (fMasterModel.getPPN() / 10000d);
                                }
                            }
                            // When no FDeliverD2 record exists, the REASON checks are skipped and
                            // the row takes the document's AMOUNT unchanged.
                            if (new FDeliverD2DAOImpl(getContext()).exist(item.getNOSEQ(), item.getDOCNO(), item.getSONO(), item.getCUSTNO())) {
                                // REASON "0" keeps the document's own AMOUNT and "2" forces it to
                                // 0. Every other value recomputes it from each line's quantity and
                                // unit price.
                                if (new FDeliverD2DAOImpl(getContext()).read(item.getNOSEQ(), item.getDOCNO(), item.getSONO(), item.getCUSTNO(), item.getWAREHOUSE()).getREASON().equals("0")) {
                                    // In this case the running total is not advanced, so every
                                    // line's row carries the same document AMOUNT.
                                    fDeliverCalculateModel.setAMOUNT(App.getDeliveryObject().getAMOUNT());
                                } else {
                                    if (new FDeliverD2DAOImpl(getContext()).read(item.getNOSEQ(), item.getDOCNO(), item.getSONO(), item.getCUSTNO(), item.getWAREHOUSE()).getREASON().equals("2")) {
                                        // The running total is not advanced here either.
                                        fDeliverCalculateModel.setAMOUNT(0d);
                                    } else {
                                        // This uses the same reversed UNITMAIN-to-price mapping as
                                        // the tax block. A line with an unknown UNITMAIN adds
                                        // nothing to the amount.
                                        if (fMasterModel.getUNITMAIN().equals("1")) {
                                            // Continuing the tax example, this line's amount is 2
                                            // × 5000 + 1100 = 11100.
                                            fDeliverCalculateModel.setAMOUNT((qtyc * fDeliverDModel.getSELLPRICE5()) + jumppntotalharga);
                                        } else if (fMasterModel.getUNITMAIN().equals("2")) {
                                            fDeliverCalculateModel.setAMOUNT((qtyc * fDeliverDModel.getSELLPRICE4()) + jumppntotalharga);
                                        } else if (fMasterModel.getUNITMAIN().equals("3")) {
                                            fDeliverCalculateModel.setAMOUNT((qtyc * fDeliverDModel.getSELLPRICE3()) + jumppntotalharga);
                                        } else if (fMasterModel.getUNITMAIN().equals("4")) {
                                            fDeliverCalculateModel.setAMOUNT((qtyc * fDeliverDModel.getSELLPRICE2()) + jumppntotalharga);
                                        } else if (fMasterModel.getUNITMAIN().equals("5")) {
                                            fDeliverCalculateModel.setAMOUNT((qtyc * fDeliverDModel.getSELLPRICE1()) + jumppntotalharga);
                                        }
                                        // Example: after a first line of 11100, a second line of
                                        // 4000 gives 15100, which replaces the second row's own
                                        // amount.
                                        amount += fDeliverCalculateModel.getAMOUNT();
                                        fDeliverCalculateModel.setAMOUNT(amount);

                                    }
                                }
                            } else {
                                // No FDeliverD2 record exists, so the amount comes straight from
                                // the tapped document.
                                fDeliverCalculateModel.setAMOUNT(App.getDeliveryObject().getAMOUNT());
                            }
                            // INVNO is taken from the document, so all of its lines share it.
                            fDeliverCalculateModel.setINVNO(App.getDeliveryObject().getINVNO());
                            // The row is updated when exist reports a match and inserted
                            // otherwise.
                            if (new FDeliverCalculateDAOImpl(getContext()).exist(fDeliverCalculateModel)) {
                                new FDeliverCalculateDAOImpl(getContext()).update(fDeliverCalculateModel);
                            } else {
                                new FDeliverCalculateDAOImpl(getContext()).insert(fDeliverCalculateModel);
                            }
                        }
                    } else {

                        // In this branch QTYC is not recomputed and REASON is not consulted. The
                        // amount is always derived from each line's price and quantity.
                        ArrayList<FDeliverDModel> fDeliverDModels = fDeliverDDAOImpl.readAll(App.getDeliveryObject().getNOSEQ(), App.getDeliveryObject().getDOCNO(), App.getDeliveryObject().getSONO(), App.getDeliveryObject().getCUSTNO(), App.getDeliveryObject().getWAREHOUSE());
                        double amount = 0;
                        for (FDeliverDModel fDeliverDModel : fDeliverDModels) {
                            FMasterModel fMasterModel = new FMasterDAOImpl(getContext()).read(fDeliverDModel.getPCODE());

                            // As in the other branch, each pass clears this customer's and
                            // document's rows, so only the final line's row is left once the loop
                            // ends.
                            new FDeliverCalculateDAOImpl(getContext()).delete(App.getDeliveryObject().getCUSTNO(), App.getDeliveryObject().getDOCNO());

                            FDeliverCalculateModel fDeliverCalculateModel = new FDeliverCalculateModel();
                            fDeliverCalculateModel.setNOSEQ(fDeliverDModel.getNOSEQ());
                            fDeliverCalculateModel.setDOCNO(fDeliverDModel.getDOCNO());
                            fDeliverCalculateModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
                            fDeliverCalculateModel.setNOREF(fDeliverDModel.getNOREF());
                            fDeliverCalculateModel.setNOPOL(App.getDeliveryObject().getNOPOL());
                            fDeliverCalculateModel.setTYPE_PAYMENT(App.getDeliveryObject().getTYPE_PAYMENT());
                            fDeliverCalculateModel.setFLAG_DISC("");
                            fDeliverCalculateModel.setTYPE_DOC(App.getDeliveryObject().getTYPE_DOC());

                            // Here the QTYC already stored on the line is used, not one derived
                            // from QTY_R.
                            final double qtyc = fDeliverDModel.getQTYC();
                            //VALUE PPN
                            double jumppntotalharga = 0;
                            if (fMasterModel.getPPN() > 0) {
                                if (fMasterModel.getUNITMAIN().equals("1")) {
                                    // The tax uses the same UNITMAIN-to-price choice and 10000
                                    // divisor as the recompute branch, so the worked numbers above
                                    // apply unchanged.
                                    jumppntotalharga = (fDeliverDModel.getSELLPRICE5() * qtyc) * (fMasterModel.getPPN() / 10000d);
                                } else if (fMasterModel.getUNITMAIN().equals("2")) {
                                    jumppntotalharga = (fDeliverDModel.getSELLPRICE4() * qtyc) * (fMasterModel.getPPN() / 10000d);
                                } else if (fMasterModel.getUNITMAIN().equals("3")) {
                                    jumppntotalharga = (fDeliverDModel.getSELLPRICE3() * qtyc) * (fMasterModel.getPPN() / 10000d);
                                } else if (fMasterModel.getUNITMAIN().equals("4")) {
                                    jumppntotalharga = (fDeliverDModel.getSELLPRICE2() * qtyc) * (fMasterModel.getPPN() / 10000d);
                                } else if (fMasterModel.getUNITMAIN().equals("5")) {
                                    jumppntotalharga = (fDeliverDModel.getSELLPRICE1() * qtyc) * (fMasterModel.getPPN() / 10000d);
                                }
                            }
                            if (fMasterModel.getUNITMAIN().equals("1")) {
                                fDeliverCalculateModel.setAMOUNT((qtyc * fDeliverDModel.getSELLPRICE5()) + jumppntotalharga);
                            } else if (fMasterModel.getUNITMAIN().equals("2")) {
                                fDeliverCalculateModel.setAMOUNT((qtyc * fDeliverDModel.getSELLPRICE4()) + jumppntotalharga);
                            } else if (fMasterModel.getUNITMAIN().equals("3")) {
                                fDeliverCalculateModel.setAMOUNT((qtyc * fDeliverDModel.getSELLPRICE3()) + jumppntotalharga);
                            } else if (fMasterModel.getUNITMAIN().equals("4")) {
                                fDeliverCalculateModel.setAMOUNT((qtyc * fDeliverDModel.getSELLPRICE2()) + jumppntotalharga);
                            } else if (fMasterModel.getUNITMAIN().equals("5")) {
                                fDeliverCalculateModel.setAMOUNT((qtyc * fDeliverDModel.getSELLPRICE1()) + jumppntotalharga);
                            }
                            // Same accumulation as above: the row written for a line holds the sum
                            // of that line and all earlier lines.
                            amount += fDeliverCalculateModel.getAMOUNT();
                            fDeliverCalculateModel.setAMOUNT(amount);
                            // INVNO again comes from the tapped document, shared by every line's
                            // row.
                            fDeliverCalculateModel.setINVNO(App.getDeliveryObject().getINVNO());
                            // Update or insert, decided by exist, exactly as in the recompute
                            // branch.
                            if (new FDeliverCalculateDAOImpl(getContext()).exist(fDeliverCalculateModel)) {
                                new FDeliverCalculateDAOImpl(getContext()).update(fDeliverCalculateModel);
                            } else {
                                new FDeliverCalculateDAOImpl(getContext()).insert(fDeliverCalculateModel);
                            }
                        }
                    }

                    // Every non-"SC" tap reaches this point after either branch, so the detail
                    // screen always opens, and it is given type_doc "SC".
                    Intent intent = new Intent(getContext(), DeliveryDetailActivity.class);
                    intent.putExtra("type_doc", "SC");
                    startActivityWithTransitionForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent e) {
                            // Returning OK reloads the list so changes made on the detail screen
                            // show up.
                            onFillLayout();
                        }

                        @Override
                        public void onResultCancel(Intent e) {

                        }
                    });
                }
            }
        });
    }
    /*endregion*/

    /*region onResume*/
    @Override
    protected void onResume() {
        super.onResume();
        // Android calls onResume after onCreate, so on first display the list is loaded twice:
        // once from onCreate and once here.
        onFillLayout();
    }
    /*endregion*/

    /*region onFillLayout*/
    @Override
    public void onFillLayout() {
        // The paging flag is reset before the reload so the adapter treats the list as able to
        // load more again.
        transactionDeliverAdapter.setMoreDataAvailable(true);
        deliveryObjects.clear();
        // deliveryObjects was just cleared, so the offset passed is always 0 and this always loads
        // the first 30 documents for the current customer.
        deliverySourceObjects = fDeliverDDAOImpl.readAll(App.getfCustmstModel().getCUSTNO(), deliveryObjects.size(), 30);
        deliveryObjects.addAll(deliverySourceObjects);
        transactionDeliverAdapter.notifyDataChanged();
        // The empty panel is shown only when the DAO returned no documents.
        if (deliverySourceObjects.size() > 0) {
            linearEmptyDeliver.setVisibility(View.GONE);
        } else {
            linearEmptyDeliver.setVisibility(View.VISIBLE);
        }
    }
    /*endregion*/

    /*region OnClose*/
    @Override
    public void onClose() {
        // The activity is finished and the slide-in-left / slide-out-right pair replaces the
        // default close animation.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
    /*endregion*/
}
