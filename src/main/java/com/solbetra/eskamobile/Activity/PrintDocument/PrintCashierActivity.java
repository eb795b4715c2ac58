/*
 * Lists cashier payment history page by page and lets the user send it to a printer. onCreate
 * calls onInstance, onComponent, onComponentController and onFillLayout in that order. This
 * creates the lists, DAO and adapter before the views are looked up, and attaches the adapter
 * before the first page loads. onFillLayout resets the list to its first 30 rows and reads the
 * paid total, and it runs again on every onResume.
 */
package com.solbetra.eskamobile.Activity.PrintDocument;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.CashierPaymentAdapter;
import com.solbetra.eskamobile.DAOImpl.FArDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPiutangDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Enum.TransactionTypeEnum;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Object.CashierPaymentObject;
import com.solbetra.eskamobile.Printer.ConnectionPrinter;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;

public class PrintCashierActivity extends BaseActivity {

    // region OBJECT INSTANCES
    private CashierPaymentAdapter cashierPaymentAdapter;
    /**
     * Rows shown in the list. The list is passed to the adapter in onInstance and after that is
     * only cleared or appended to, never reassigned.
     */
    private ArrayList<CashierPaymentObject> cashierPaymentObjects;
    /**
     * Holds the latest page returned by the DAO. Each query result replaces it, and its rows are
     * then copied into cashierPaymentObjects.
     */
    private ArrayList<CashierPaymentObject> cashierPaymentSourceObjects;
    private FArDAOImpl fArDAOImpl;
    // endregion

    // region VIEW INSTANCES
    private RecyclerView recyclerView;
    private RelativeLayout relativeBackground;
    private SkyAppBar skyAppBar;
    private SkyTextView txtEmptyPayment,txtTotalView,txtTotal;
    // endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_printcashier);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        cashierPaymentObjects = new ArrayList<>();
        cashierPaymentSourceObjects = new ArrayList<>();
        fArDAOImpl = new FArDAOImpl(getContext());
        cashierPaymentAdapter = new CashierPaymentAdapter(PrintCashierActivity.this,cashierPaymentObjects);
    }

    @Override
    public void onComponent() {
        recyclerView = findViewById(R.id.recyclerView);
        relativeBackground = findViewById(R.id.relativeBackground);
        skyAppBar = findViewById(R.id.skyAppBar);
        txtTotal = findViewById(R.id.txtTotal);
        txtEmptyPayment = findViewById(R.id.txtEmptyPayment);
        txtTotalView = findViewById(R.id.txtTotalView);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.cashier_payment));
        txtEmptyPayment.setText(getTranslation(R.string.message_emptypayment));
        txtTotalView.setText(getTranslation(R.string.total));
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });
        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobileConfigDAOImpl mobileConfigDAO = new MobileConfigDAOImpl(getContext());
                // With no printer type stored, no connection is attempted. A warning dialog is
                // shown instead, and its OK callback does nothing more.
                if(mobileConfigDAO.getPrinterType().contentEquals("")){
                    new MaterialDialog.Builder(getContext())
                            .title(getTranslation(R.string.warning))
                            .content(getTranslation(R.string.message_setprintertype))
                            .positiveText(getTranslation(R.string.ok))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                }
                            })
                            .show();
                }else {
                    // Printing is handed to ConnectionPrinter with CASHIERPAYMENT as the
                    // transaction type for this screen.
                    new ConnectionPrinter().startConnect(getActivity(),getContext(), TransactionTypeEnum.CASHIERPAYMENT);
                }
            }
        });
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        recyclerView.setAdapter(cashierPaymentAdapter);
        cashierPaymentAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The query and the notify are posted to run on a later main-thread pass instead
                // of directly inside the adapter's load-more callback.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The number of rows already shown is the start position for the next
                        // query of 30. For example, after two full pages the query starts at 60,
                        // and a reply of 12 rows grows the list to 72.
                        int setQueryStart = cashierPaymentObjects.size();
                        cashierPaymentSourceObjects = fArDAOImpl.readPaymentHistoryList(setQueryStart,30);
                        if(cashierPaymentSourceObjects.size() > 0) {
                            cashierPaymentObjects.addAll(cashierPaymentSourceObjects);
                            cashierPaymentAdapter.notifyDataChanged();
                        }else {
                            // An empty page turns paging off in the adapter. Only onFillLayout
                            // turns it back on.
                            cashierPaymentAdapter.setMoreDataAvailable(false);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onFillLayout() {
        // Paging is re-enabled before reloading because an earlier empty page may have switched it
        // off.
        cashierPaymentAdapter.setMoreDataAvailable(true);
        // Clearing first makes the start position 0, so each call reloads from the first row
        // instead of appending to the old rows.
        cashierPaymentObjects.clear();
        cashierPaymentSourceObjects = fArDAOImpl.readPaymentHistoryList(cashierPaymentObjects.size(),30);
        cashierPaymentObjects.addAll(cashierPaymentSourceObjects);
        cashierPaymentAdapter.notifyDataChanged();
        // The total comes from a separate DAO query, not from the loaded rows, so it stays the
        // same as more pages are appended.
        txtTotal.setText(CurrencyHelper.doubleToCurrency(new FPiutangDAOImpl(getContext()).getTotalPaid()));
        if(cashierPaymentObjects.size() > 0) {
            // INVISIBLE hides the empty-state background but keeps its layout space. The
            // background is shown only when the first page is empty.
            relativeBackground.setVisibility(View.INVISIBLE);
        }else {
            relativeBackground.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground resets the list to its first page and re-reads the total.
        onFillLayout();
    }

    @Override
    public void onClose() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Camera, call, back and home key events are consumed, so the back key does not close this
        // screen; the app bar's left icon does, through onClose. Any other key returns false
        // without reaching the superclass.
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        }  else if (keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }else if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return false;
    }

}
