/*
 * Shows the current customer's consignment transaction rows for the transaction date as a paged
 * list, lets the user delete a row after a confirmation, and moves between the screens of the
 * visit menu sequence. onCreate calls onInstance, onComponent, onComponentController and
 * onFillLayout in that order, because the listeners need the views and the adapter, and the first
 * fill needs the adapter attached. The adapter shares the consignmentObjects list, which
 * onFillLayout and the load-more callback fill from FStockKonsinyasiTrxDAOImpl in pages of 30.
 * Those reads are keyed by the customer and param models held in App. Leaving through the next
 * card or the left app-bar icon goes through onFinish, which stores a Y or N consignment flag and
 * can keep the user here when menu M9 is mandatory.
 */
package com.solbetra.eskamobile.Activity.Transaction.Consignment;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import com.solbetra.eskamobile.Adapter.ConsignmentAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FFlagInputDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FStockKonsinyasiDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FStockKonsinyasiTrxDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Helper.ConsignmentHelper;
import com.solbetra.eskamobile.Helper.CustomerHelper;
import com.solbetra.eskamobile.Helper.MenuHelper;
import com.solbetra.eskamobile.Helper.VisitHelper;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Object.ConsignmentObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import me.pete.skywardlibrary.palette.SkyTextView;

public class ConsignmentActivity extends BaseActivity {

    private CardView cardBack, cardNext;
    private LinearLayout linearEmptyConsignment, linearNavigation;
    private RecyclerView recyclerView;
    private SkyAppBar skyAppBar;
    private SkyTextView txtEmptyTitle, txtEmptyMsg;
    private FStockKonsinyasiTrxDAOImpl fStockKonsinyasiTrxDAOImpl;
    /**
     * consignmentSourceObjects holds only the last page read from the DAO, while
     * consignmentObjects accumulates every page shown. The adapter was given the
     * consignmentObjects list object itself, so the code changes that list with clear and addAll
     * and never assigns it a new list.
     */
    private ArrayList<ConsignmentObject> consignmentSourceObjects, consignmentObjects;
    private ConsignmentAdapter consignmentAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_consignment);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();

    }

    @Override
    public void onInstance() {
        consignmentObjects = new ArrayList<>();
        consignmentSourceObjects = new ArrayList<>();
        fStockKonsinyasiTrxDAOImpl = new FStockKonsinyasiTrxDAOImpl(getContext());
        // The adapter receives the same list reference that onFillLayout and the load-more
        // callback later fill.
        consignmentAdapter = new ConsignmentAdapter(getContext(), consignmentObjects);

    }

    @Override
    public void onComponent() {
        cardBack = findViewById(R.id.cardBack);
        cardNext = findViewById(R.id.cardNext);
        linearEmptyConsignment = findViewById(R.id.linearEmptyConsignment);
        linearNavigation = findViewById(R.id.linearNavigation);
        recyclerView = findViewById(R.id.recyclerView);
        skyAppBar = findViewById(R.id.skyAppBar);
        txtEmptyTitle = findViewById(R.id.txtEmptyTitle);
        txtEmptyMsg = findViewById(R.id.txtEmptyMsg);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.consignment));
        txtEmptyTitle.setText(getTranslation(R.string.empty_consignment));
        txtEmptyMsg.setText(getTranslation(R.string.message_emptyconsigment));

        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFinish(false);
            }
        });

        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right icon opens the product list screen. An OK result reloads this list
                // from its first page, and a cancel leaves the list as it is.
                startActivityForResult(new Intent(getContext(), ConsignmentProdListActivity.class), new OnActivityResult() {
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

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        recyclerView.setAdapter(consignmentAdapter);
        consignmentAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The read is posted to the view's message queue, so it runs after the adapter's
                // load-more callback returns rather than inside it.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The offset is the number of rows already shown. For example, after two
                        // full pages start is 60, so the DAO is asked for up to 30 rows from row
                        // 60 on.
                        int start = consignmentObjects.size();
                        consignmentSourceObjects = fStockKonsinyasiTrxDAOImpl.readList(App.getfCustmstModel().getCUSTNO(),
                                App.getfParamModel().getTRANSDATE(), start, 30);
                        // Only an empty page turns further loading off. A short page such as 12
                        // rows still leaves loading on, so one more call comes back empty before
                        // loading stops.
                        if (consignmentSourceObjects.size() > 0) {
                            consignmentObjects.addAll(consignmentSourceObjects);
                            consignmentAdapter.notifyDataChanged();
                        } else {
                            consignmentAdapter.setMoreDataAvailable(false);
                        }
                    }
                });
            }
        });

        consignmentAdapter.setItemClickListener(new OnItemClickListener<ConsignmentObject>() {
            @Override
            public void onItemClick(View view, ConsignmentObject object, int position) {
                new MaterialDialog.Builder(getContext())
                        .title(getTranslation(R.string.confirmation))
                        .content(getTranslation(R.string.message_deleteconsigment, object.getPCODE(), object.getPCODENAME()))
                        .positiveText(getTranslation(R.string.yes))
                        .negativeText(getTranslation(R.string.no))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // A history record is made from the row's order number before the
                                // row is deleted. The list is then reloaded from offset 0, so
                                // later page offsets match the rows left in the table.
                                ConsignmentHelper.createConsHistByOrderno(getContext(), object.getORDERNO());
                                // The delete is keyed by customer number, product code and batch
                                // number, not by the order number used for the history record.
                                fStockKonsinyasiTrxDAOImpl.delete(App.getfCustmstModel().getCUSTNO(),
                                        object.getPCODE(), object.getBATCH_NO());
                                onFillLayout();
                            }
                        }).onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                    }
                }).show();
            }
        });

        cardBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Double-tap guard shared through App by both navigation cards. A click within
                // 2000 ms of the last recorded click is dropped unless that last click was also
                // back. For example, back pressed 1500 ms after next is ignored, while a second
                // back 500 ms after the first goes through.
                if (SystemClock.elapsedRealtime() - App.getmLastClickTime() < 2000){
                    if(!App.getMenuButton().contentEquals("back")){
                        return;
                    }
                }

                App.setmLastClickTime(SystemClock.elapsedRealtime());
                App.setMenuButton("back");
                // The back card goes straight to the previous menu with a reverse transition and
                // finishes. It does not pass through onFinish, so the consignment flag is left
                // unchanged.
                startActivityWithReverseTransition(new Intent(getContext(), MenuHelper.onPrevMenu()));
                finish();
            }
        });

        cardNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same 2000 ms guard as the back card, this time keyed to the next button.
                if (SystemClock.elapsedRealtime() - App.getmLastClickTime() < 2000){
                    if(!App.getMenuButton().contentEquals("next")){
                        return;
                    }
                }

                App.setmLastClickTime(SystemClock.elapsedRealtime());
                App.setMenuButton("next");

                onFinish(true);
            }
        });

        //CHECK IF FIRST MENU IS TRIGGERED
        if (getClass() == MenuHelper.onFirstMenu()) {
            // On the first menu there is nothing to go back to, so the back card is hidden. The
            // customer birthday popup is shown when the configured getHbdCust value is zero or
            // more.
            cardBack.setVisibility(View.GONE);
            if (new MobileConfigDAOImpl(getContext()).getHbdCust() >= 0) {
                CustomerHelper.onCustBirthdayPopUp(getBaseActivity());
            }
        }

        // When opened with the fromTransaction extra, the bottom navigation is hidden and the left
        // icon is shown instead. Leaving then goes through onFinish(false), which ends in onClose
        // rather than the next menu.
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
        skyAppBar.setSubTitle(App.getfCustmstModel().getCUSTNO() + "-" + App.getfCustmstModel().getCUSTNAME());
        // Loading more is turned back on before the reload, because an earlier load-more may have
        // switched it off on reaching the end.
        consignmentAdapter.setMoreDataAvailable(true);
        consignmentObjects.clear();
        // The list is always refilled from offset 0, which also serves as the refresh after a
        // delete or a returned OK result.
        consignmentSourceObjects = fStockKonsinyasiTrxDAOImpl.readList(App.getfCustmstModel().getCUSTNO(),
                App.getfParamModel().getTRANSDATE(), 0, 30);
        consignmentObjects.addAll(consignmentSourceObjects);
        consignmentAdapter.notifyDataChanged();

        // The empty-state panel shows only when the first page comes back with no rows.
        if (consignmentObjects.size() > 0) {
            linearEmptyConsignment.setVisibility(View.GONE);
        } else {
            linearEmptyConsignment.setVisibility(View.VISIBLE);
        }
    }

    /**
     * isNext picks the exit: true opens the next menu screen, false closes through onClose.
     */
    private void onFinish(boolean isNext) {
        // The strict branch applies only when menu M9 is mandatory and the customer has
        // consignment stock. In that case leaving needs at least one transaction for the
        // transaction date.
        if (MenuHelper.isMandatory("M9") && new FStockKonsinyasiDAOImpl(getContext()).exists(App.getfCustmstModel().getCUSTNO())) {

            if (fStockKonsinyasiTrxDAOImpl.existByTransdate(App.getfCustmstModel().getCUSTNO(), App.getfParamModel().getTRANSDATE())) {
                new FFlagInputDAOImpl(getContext()).updateACTIVITY_KONSINYASI(App.getfCustmstModel().getCUSTNO(),
                        "Y");
                if (isNext) {
                    startActivityWithTransition(new Intent(getContext(), MenuHelper.onNextMenu()));
                    finish();
                } else {
                    onClose();
                }
            } else {
                // With no transaction for the date, the flag is stored as N and a warning is
                // shown. The activity is not finished, so the user stays on this screen.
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
            // When M9 is not mandatory or the customer has no consignment stock, the flag still
            // records whether a transaction exists, and the screen is left either way.
            if (fStockKonsinyasiTrxDAOImpl.existByTransdate(App.getfCustmstModel().getCUSTNO(), App.getfParamModel().getTRANSDATE())) {
                new FFlagInputDAOImpl(getContext()).updateACTIVITY_KONSINYASI(App.getfCustmstModel().getCUSTNO(),
                        "Y");
            } else {
                new FFlagInputDAOImpl(getContext()).updateACTIVITY_KONSINYASI(App.getfCustmstModel().getCUSTNO(),
                        "N");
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
     * Takes a View, so this is a click handler and not the lifecycle onPause. It passes the
     * activity to VisitHelper.onValidatePause.
     */
    public void onPause(View v) {
        VisitHelper.onValidatePause(getBaseActivity());
    }

    @Override
    public void onClose() {
        finish();
        // The slide animation is applied right after finish, so closing animates in the reverse
        // direction of opening.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Camera, call, back and home key events are consumed, so the hardware back key does nothing
     * here. Every other key returns false without calling super.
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
