/*
 * Shows the consignment stock of the customer held in App and lets the user start fill-up,
 * pick-up, remaining-stock and transaction-list flows from a bottom sheet. onCreate runs
 * onInstance, onComponent, onComponentController and onFillLayout in that order, and onResume
 * reloads the list from its first page. Rows come from FStockKonsinyasiDAOImpl in pages of 30 and
 * are appended as the adapter asks for more. Leaving through Next or the app bar's left icon
 * passes through onFinish, which checks consignment transactions and writes the customer's
 * ACTIVITY_KONSINYASI flag. Customer, parameters, click time, menu button and consignment type are
 * shared through static state on App.
 */
package com.solbetra.eskamobile.Activity.Transaction.ConsignmentNew;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.ConsignmentNewAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FCustcardDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FFlagInputDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSellOutHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FStockKonsinyasiDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FStockKonsinyasiTrxDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MFormConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Enum.MFormConfigEnum;
import com.solbetra.eskamobile.Helper.CanvasHelper;
import com.solbetra.eskamobile.Helper.CustomerHelper;
import com.solbetra.eskamobile.Helper.MenuHelper;
import com.solbetra.eskamobile.Helper.ParameterHelper;
import com.solbetra.eskamobile.Helper.VisitHelper;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FCustcardModel;
import com.solbetra.eskamobile.Model.FSellOutHModel;
import com.solbetra.eskamobile.Object.ConsignmentNewObject;
import com.solbetra.eskamobile.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.CoordinateHelper;
import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.ocarinalibrary.listener.OnGetCoordinateListener;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;

public class ConsignmentNewActivity extends BaseActivity {

    /**
     * Backing list for the adapter; after onInstance the code only clears it and appends to it,
     * never reassigns it.
     */
    private ArrayList<ConsignmentNewObject> consignmentNewObjects;
    /**
     * Holds the last page returned by readList; it is reassigned on every load and its rows are
     * appended to consignmentNewObjects.
     */
    private ArrayList<ConsignmentNewObject> consignmentNewSourceObjects;
    private ConsignmentNewAdapter consignmentAdapter;

    private CardView cardBack, cardNext;

    /**
     * Kept for paging and date checks; onFinish also creates fresh DAO instances for its other
     * queries.
     */
    private FStockKonsinyasiDAOImpl fStockKonsinyasiDAOImpl;
    private FStockKonsinyasiTrxDAOImpl fStockKonsinyasiTrxDAOImpl;

    private LinearLayout linearEmptyConsignment, linearNavigation;
    private RecyclerView recyclerView;

    private BottomSheetDialog bottomSheetDialog;
    private SkyAppBar skyAppBar;
    private SkyTextView txtEmptyTitle, txtEmptyMsg;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_consignmentnew);
        // onInstance must come first because onComponentController attaches the adapter it
        // creates, and onComponent must find the views before the controller configures them.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        consignmentNewObjects           = new ArrayList<>();
        consignmentNewSourceObjects     = new ArrayList<>();

        fStockKonsinyasiDAOImpl         = new FStockKonsinyasiDAOImpl(getContext());
        fStockKonsinyasiTrxDAOImpl      = new FStockKonsinyasiTrxDAOImpl(getContext());

        consignmentAdapter              = new ConsignmentNewAdapter(getBaseActivity(), consignmentNewObjects);
        // The same menu code is later tested by MenuHelper.isMandatory in onFinish.
        App.setMenuCode("M105");
    }

    @Override
    public void onComponent() {
        cardBack                        = (CardView) findViewById(R.id.cardBack);
        cardNext                        = (CardView) findViewById(R.id.cardNext);
        linearEmptyConsignment          = (LinearLayout) findViewById(R.id.linearEmptyConsignment);
        linearNavigation                = (LinearLayout) findViewById(R.id.linearNavigation);
        recyclerView                    = (RecyclerView) findViewById(R.id.recyclerView);
        skyAppBar                       = (SkyAppBar) findViewById(R.id.skyAppBar);
        txtEmptyTitle                   = (SkyTextView) findViewById(R.id.txtEmptyTitle);
        txtEmptyMsg                     = (SkyTextView) findViewById(R.id.txtEmptyMsg);

    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.consignment));
        txtEmptyTitle.setText(getTranslation(R.string.empty_consignment));
        txtEmptyMsg.setText(getTranslation(R.string.message_emptyconsigment));

        // The left icon runs the same validation as Next but closes the screen instead of
        // advancing to the next menu.
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFinish(false);
            }
        });
        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBottomSheetDialogAdd();
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        recyclerView.setAdapter(consignmentAdapter);

        // Paging uses the number of rows already shown as the offset and 30 as the page size. For
        // example, after a first page of 30 rows the next call asks for rows from offset 30. An
        // empty page stops further requests through setMoreDataAvailable(false). The work is
        // posted to the RecyclerView so it runs later on the UI thread rather than inside the
        // adapter's callback.
        consignmentAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        int load = consignmentNewObjects.size();
                        consignmentNewSourceObjects = fStockKonsinyasiDAOImpl.readList(App.getfCustmstModel().getCUSTNO(), load, 30);
                        if (consignmentNewSourceObjects.size() > 0) {
                            consignmentNewObjects.addAll(consignmentNewSourceObjects);
                            consignmentAdapter.notifyDataChanged();
                        } else {
                            consignmentAdapter.setMoreDataAvailable(false);
                        }
                    }
                });
            }
        });
        // Tapping a row does nothing.
        consignmentAdapter.setItemClickListener(new OnItemClickListener<ConsignmentNewObject>() {
            @Override
            public void onItemClick(View view, ConsignmentNewObject consignmentObject, int position) {
            }
        });

        cardBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tap debounce shared with Next through App. A tap within 2000 ms of the last
                // recorded tap is ignored unless the last button was also "back". For example,
                // Next at 10000 ms followed by Back at 11500 ms is dropped because 1500 < 2000 and
                // the last button was "next".
                if ((SystemClock.elapsedRealtime() - App.getmLastClickTime()) < 2000 && !App.getMenuButton().contentEquals("back")) {
                    return;
                }

                App.setmLastClickTime(SystemClock.elapsedRealtime());
                App.setMenuButton("back");
                // Clears the consignment type chosen in the bottom sheet before leaving the
                // screen.
                App.setConsignmentType("");

                // Back goes straight to the previous menu without onFinish, so neither the
                // incomplete-transaction check nor the flag update runs on this path.
                Intent intent = new Intent(getContext(), MenuHelper.onPrevMenu());
                startActivityWithReverseTransition(intent);

                finish();
            }
        });

        cardNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same debounce as Back, keyed on "next", so repeated Next taps are not blocked by
                // each other.
                if ((SystemClock.elapsedRealtime() - App.getmLastClickTime()) < 2000 && !App.getMenuButton().contentEquals("next")) {
                    return;
                }

                App.setmLastClickTime(SystemClock.elapsedRealtime());
                App.setMenuButton("next");
                App.setConsignmentType("");

                onFinish(true);
            }
        });

        // On the first menu there is no previous screen, so Back is hidden. The birthday pop-up is
        // shown when the configured value is zero or more.
        if (getClass() == MenuHelper.onFirstMenu()) {
            cardBack.setVisibility(View.GONE);
            if (new MobileConfigDAOImpl(getContext()).getHbdCust() >= 0) {
                CustomerHelper.onCustBirthdayPopUp(getBaseActivity());
            }
        }

        // When opened with the "fromTransaction" extra, the navigation cards are hidden and the
        // left icon becomes the exit. Otherwise the icon is hidden and the cards are used. The
        // hardware back key is consumed in either case.
        if (getIntent().getBooleanExtra("fromTransaction", false)) {
            linearNavigation.setVisibility(View.GONE);
            skyAppBar.setVisibliltyLeftIcon(true);
        } else {
            skyAppBar.setVisibliltyLeftIcon(false);
        }


        new MenuHelper().onSetDuration(getBaseActivity());

    }

    @Override
    public void onFillLayout() {
        // Re-enables paging because the list restarts at offset 0; an earlier load that found no
        // more rows would otherwise leave loading turned off.
        consignmentAdapter.setMoreDataAvailable(true);
        consignmentNewObjects.clear();

        consignmentNewSourceObjects = fStockKonsinyasiDAOImpl.readList(App.getfCustmstModel().getCUSTNO(), 0, 30);
        consignmentNewObjects.addAll(consignmentNewSourceObjects);
        consignmentAdapter.notifyDataChanged();

        // The empty-state panel depends only on whether the first page returned any rows.
        if (consignmentNewObjects.size() > 0) {
            linearEmptyConsignment.setVisibility(View.GONE);
        } else {
            linearEmptyConsignment.setVisibility(View.VISIBLE);
        }
    }

    /**
     * isNext chooses between moving to the next menu and closing the screen; both paths pass the
     * same checks first.
     */
    private void onFinish(boolean isNext) {

        // An unfinished consignment transaction for this customer blocks leaving. OK opens the
        // transaction list so it can be completed, and the early return skips any flag update.
        if (new FStockKonsinyasiTrxDAOImpl(getContext()).existConsNotComplete(App.getfCustmstModel().getCUSTNO())) {
            new MaterialDialog.Builder(getContext())
                    .title(getTranslation(R.string.warning))
                    .content(getTranslation(R.string.message_completethiscons))
                    .positiveText(getTranslation(R.string.ok))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            startActivity(new Intent(getContext(), ConsignmentTransactionActivity.class));
                        }
                    })
                    .show();
            return;
        }

        // Strict path: menu M105 is mandatory and consignment stock exists for the customer. A
        // transaction on the parameter transaction date lets the user through with flag "Y";
        // without one the flag becomes "N", a warning is shown and the user stays on this screen.
        if (MenuHelper.isMandatory("M105") && new FStockKonsinyasiDAOImpl(getContext()).exists(App.getfCustmstModel().getCUSTNO())) {
            if (fStockKonsinyasiTrxDAOImpl.existByTransdate(App.getfCustmstModel().getCUSTNO(), App.getfParamModel().getTRANSDATE())) {
                new FFlagInputDAOImpl(getContext()).updateACTIVITY_KONSINYASI(App.getfCustmstModel().getCUSTNO(), "Y");

                if (isNext) {
                    startActivityWithTransition(new Intent(getContext(), MenuHelper.onNextMenu()));
                    finish();
                } else {
                    onClose();
                }
            } else {
                new FFlagInputDAOImpl(getContext()).updateACTIVITY_KONSINYASI(App.getfCustmstModel().getCUSTNO(), "N");

                new MaterialDialog.Builder(getContext())
                        .title(getTranslation(R.string.warning))
                        .content(getTranslation(R.string.message_mandatoryconsigment))
                        .positiveText(getTranslation(R.string.ok))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                            }
                        }).show();
            }
        } else {
            // Lenient path: the flag still records whether a transaction exists for the
            // transaction date, but navigation continues either way.
            if (fStockKonsinyasiTrxDAOImpl.existByTransdate(App.getfCustmstModel().getCUSTNO(), App.getfParamModel().getTRANSDATE())) {
                new FFlagInputDAOImpl(getContext()).updateACTIVITY_KONSINYASI(App.getfCustmstModel().getCUSTNO(), "Y");
            } else {
                new FFlagInputDAOImpl(getContext()).updateACTIVITY_KONSINYASI(App.getfCustmstModel().getCUSTNO(), "N");
            }

            if (isNext) {
                startActivityWithTransition(new Intent(getContext(), MenuHelper.onNextMenu()));
                finish();
            } else {
                onClose();
            }
        }

    }

    /**
     * Takes a View, so it is a separate overload from the lifecycle onPause(); it hands the pause
     * check to VisitHelper.
     */
    public void onPause(View view) {
        VisitHelper.onValidatePause(getBaseActivity());
    }

    /**
     * Builds a new sheet on every call. The listeners read the bottomSheetDialog field only when
     * clicked, after it has been assigned further down, so they dismiss the sheet currently shown.
     */
    private void showBottomSheetDialogAdd() {
        View view = getLayoutInflater().inflate(R.layout.new_sheet_consignmentnewadd, null);

        LinearLayout layoutFillUp, layoutPickUp, layoutTransaction, layoutRemaining, layoutCancel;
        layoutFillUp = (LinearLayout) view.findViewById(R.id.linearFillUp);
        layoutPickUp = (LinearLayout) view.findViewById(R.id.linearPickUp);
        layoutTransaction = (LinearLayout) view.findViewById(R.id.linearTransaction);
        layoutRemaining = (LinearLayout) view.findViewById(R.id.linearRemaining);
        layoutCancel = (LinearLayout) view.findViewById(R.id.linearCancel);

        SkyTextView txtFillUp, txtPickUp, txtRemaining, txtTransaction, txtCancel;
        txtFillUp = (SkyTextView) view.findViewById(R.id.txtFillUp);
        txtPickUp = (SkyTextView) view.findViewById(R.id.txtPickUp);
        txtRemaining = (SkyTextView) view.findViewById(R.id.txtRemaining);
        txtTransaction = (SkyTextView) view.findViewById(R.id.txtTransaction);
        txtCancel = (SkyTextView) view.findViewById(R.id.txtCancel);

        txtFillUp.setText(getTranslation(R.string.fill_up));
        txtPickUp.setText(getTranslation(R.string.pick_up));
        txtRemaining.setText(getTranslation(R.string.remaining_stock));
        txtTransaction.setText(getTranslation(R.string.list_transaction));
        txtCancel.setText(getTranslation(R.string.cancel));

        // Fill-up, pick-up and remaining options are hidden according to the form configuration;
        // the transaction list and cancel options are always shown.
        if (!new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.CONSIGMENT_FILLUP)) {
            layoutFillUp.setVisibility(View.GONE);
        }
        if (!new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.CONSIGMENT_PICKUP)) {
            layoutPickUp.setVisibility(View.GONE);
        }
        if (!new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.CONSIGMENT_REMAIN)) {
            layoutRemaining.setVisibility(View.GONE);
        }

        layoutFillUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type set here is read by the checkout screen through App. A new document
                // number is taken from ParameterHelper for the flagged route, and an OK result
                // reloads the list from its first page.
                App.setConsignmentType("FILL");
                String orderno = ParameterHelper.readDocno(getContext(), App.getFlagRoute());
                Intent intent = new Intent();
                intent.putExtra("orderno", orderno);
                intent.putExtra("canvasView", "edit");
                intent.setClass(getContext(), ConsignmentNewCheckoutActivity.class);
                startActivityForResult(intent, new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        onFillLayout();
                    }

                    @Override
                    public void onResultCancel(Intent data) {

                    }
                });

                bottomSheetDialog.dismiss();
            }
        });

        layoutRemaining.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the sheet before choosing a flow. A consignment-sale setting of 2
                // starts the sell-out flow; any other value starts the canvas flow.
                bottomSheetDialog.dismiss();

                int konsJual = new MobileConfigDAOImpl(getContext()).getConsJual();
                if (konsJual == 2) {
                    remainSellOut();
                } else {
                    remainCanvas();
                }
            }
        });

        layoutPickUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as fill-up, but with type "PICK".
                App.setConsignmentType("PICK");
                String orderno = ParameterHelper.readDocno(getContext(), App.getFlagRoute());
                Intent intent = new Intent();
                intent.putExtra("orderno", orderno);
                intent.putExtra("canvasView", "edit");
                intent.setClass(getContext(), ConsignmentNewCheckoutActivity.class);
                startActivityForResult(intent, new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        onFillLayout();
                    }

                    @Override
                    public void onResultCancel(Intent data) {

                    }
                });

                bottomSheetDialog.dismiss();
            }
        });

        layoutTransaction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityWithTransition(new Intent(getContext(), ConsignmentTransactionActivity.class));

                bottomSheetDialog.dismiss();
            }
        });

        layoutCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });

        // The dialog is created after the listeners are attached to the inflated view, then given
        // that view and a translucent status bar.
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

    /**
     * Creates the visit card and then the sell-out header, in that order, and opens the sell-out
     * screens. Any exception thrown while building or inserting ends the method with no message to
     * the user.
     */
    private void remainSellOut() {

        try {

            // One document number serves as both the card's DOCNO and the sell-out header's
            // ORDERNO.
            final String orderno = ParameterHelper.readDocno(getContext(), App.getFlagRoute());

            FCustcardModel fCustcardModel = new FCustcardModel();
            fCustcardModel.setDOCNO(orderno);
            fCustcardModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
            fCustcardModel.setCDATE(App.getfParamModel().getTRANSDATE());
            fCustcardModel.setTIMEIN(DateTimeHelper.getTimeNow());
            fCustcardModel.setSTATUSSLM("");
            fCustcardModel.setSTATUS("M");
            fCustcardModel.setFLAG("1");
            // The card takes the parameter transaction date. Only a successful insert stores it in
            // App and requests the device location.
            if (new FCustcardDAOImpl(getContext()).insert(fCustcardModel)) {
                App.setfCustcardModel(fCustcardModel);
                App.getCoordinate(new OnGetCoordinateListener() {
                    @Override
                    public void onLocation(CoordinateHelper.Coordinate data) {

                        FSellOutHModel sellOutHModel = new FSellOutHModel();
                        sellOutHModel.setORDERNO(orderno);
                        sellOutHModel.setSLSNO(App.getfParamModel().getSLSNO());
                        sellOutHModel.setORDERDATE(DateTimeHelper.getDateNow());
                        sellOutHModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
                        sellOutHModel.setCUSTNO_ORIGIN(App.getfCustmstModel().getCUSTNO_ORIGIN());
                        sellOutHModel.setBID_ORIGIN(App.getfCustmstModel().getBID_ORIGIN());
                        sellOutHModel.setSLSNO_ORIGIN(App.getfCustmstModel().getSLSNO_ORIGIN());
                        sellOutHModel.setTRANSTYPE(App.getfParamModel().getSLSTP());
                        sellOutHModel.setCTERM(App.getfCustmstModel().getCTERM());
                        sellOutHModel.setTIMEIN(DateTimeHelper.getDateTimeNow());
                        sellOutHModel.setLA(Double.toString(data.getLatitude()));
                        sellOutHModel.setLG(Double.toString(data.getLongitude()));
                        sellOutHModel.setFLAG_AUTOGENERATE("Y");
                        sellOutHModel.setFLAG_KIRIM("A");

                        if(new FSellOutHDAOImpl(getContext()).insert(sellOutHModel)) {
                            App.setfSellOutHModel(sellOutHModel);

                            // Both screens start back to back, so the product list opens on top of
                            // the sell-out checkout and returning from it lands on the checkout.
                            Intent intent = new Intent(getContext(), ConsignmentNewSellOutCheckoutActivity.class);
                            startActivity(intent);

                            startActivity(new Intent(getContext(), ConsignmentNewSellOutProdListActivity.class));
                        }
                    }
                });

            }

        } catch (Exception e) {

        }
    }

    /**
     * Sets type "SISA" and lets CanvasHelper create the canvas order with the customer's credit
     * term. The callback takes the order number from the sales header in App, where fill-up and
     * pick-up read a new number from ParameterHelper, then opens checkout in edit mode and reloads
     * the list on OK.
     */
    private void remainCanvas() {
        App.setConsignmentType("SISA");

        CanvasHelper.create(getContext(), App.getfCustmstModel().getCTERM(), "", true, () -> {
            Intent intent = new Intent();
            intent.putExtra("orderno", App.getfJualHModel().getORDERNO());
            intent.putExtra("canvasView", "edit");
            intent.setClass(getContext(), ConsignmentNewCheckoutActivity.class);
            startActivityForResult(intent, new OnActivityResult() {
                @Override
                public void onResultOk(Intent data) {
                    onFillLayout();
                }

                @Override
                public void onResultCancel(Intent data) {

                }
            });
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // onCreate has already filled the list, so on first start the list is loaded twice: once
        // from onCreate and once here. Coming back from other screens also refreshes it.
        onFillLayout();
    }

    @Override
    public void onClose() {
        // Uses the reversed slide animation so closing looks like moving back.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }


    // Swallow the camera, call, back and home hardware keys
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true marks these keys as handled; every other key returns false and keeps its
        // default handling. With back consumed, the on-screen controls are the only way out of
        // this screen.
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
