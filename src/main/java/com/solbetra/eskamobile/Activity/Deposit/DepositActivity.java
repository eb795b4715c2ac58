/*
 * Shows the locally stored deposit records as a paged list, with two totals: cash still on hand
 * (summary cash amount minus the deposited sum) and the deposited sum. onCreate runs instance,
 * component, controller and fill steps in that order, because each step uses objects created by
 * the one before. fTransBankModels is shared with the adapter and is only cleared and extended in
 * place. onResume calls onFillLayout again, so returning from another screen reloads both the list
 * and the totals.
 */
package com.solbetra.eskamobile.Activity.Deposit;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.DepositToBankAdapter;
import com.solbetra.eskamobile.DAOImpl.FArDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FTransBankDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FTransBankModel;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;

public class DepositActivity extends BaseActivity {

    private LinearLayout linearEmpty;
    private RecyclerView recyclerView;
    private SkyAppBar skyAppBar;
    private SkyTextView txtCashOnHand, txtDeposited, txtEmptyMessage, txtTotalCash, txtTotalDeposit;

    /**
     * fTransBankModels is the list the adapter was built with, so it must never be replaced;
     * fTransBankSourceModels only holds the page most recently read from the database.
     */
    private ArrayList<FTransBankModel> fTransBankModels, fTransBankSourceModels;
    private DepositToBankAdapter depositToBankAdapter;
    private FArDAOImpl farDAOImpl;
    private FTransBankDAOImpl fTransBankDAOImpl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_deposittobank);
        // instance
        onInstance();
        // components
        onComponent();
        // controlls
        onComponentController();
        // filling layout
        onFillLayout();
    }

    @Override
    public void onInstance() {
        fTransBankModels = new ArrayList<>();
        fTransBankSourceModels = new ArrayList<>();
        farDAOImpl = new FArDAOImpl(this);
        fTransBankDAOImpl = new FTransBankDAOImpl(this);
        // The adapter receives fTransBankModels itself, so the clear and addAll calls on that list
        // are what it shows after notifyDataChanged.
        depositToBankAdapter = new DepositToBankAdapter(this, fTransBankModels);
    }

    @Override
    public void onComponent() {
        linearEmpty = findViewById(R.id.linearEmpty);
        recyclerView = findViewById(R.id.recyclerView);
        skyAppBar = findViewById(R.id.skyAppBar);
        txtTotalCash = findViewById(R.id.txtTotalCash);
        txtTotalDeposit = findViewById(R.id.txtTotalDeposit);
        txtEmptyMessage = findViewById(R.id.txtEmptyMessage);
        txtCashOnHand = findViewById(R.id.txtCashOnHand);
        txtDeposited = findViewById(R.id.txtDeposited);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.deposit));
        txtEmptyMessage.setText(getTranslation(R.string.message_emptydeposit));
        txtCashOnHand.setText(getTranslation(R.string.cash_on_hand));
        txtDeposited.setText(getTranslation(R.string.deposited));

        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClose();
            }
        });

        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the invoice list screen closes, onResume reloads this list and the totals.
                startActivityWithTransition(new Intent(DepositActivity.this, DepositInvoiceListActivity.class));
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        recyclerView.setAdapter(depositToBankAdapter);

        depositToBankAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Posting runs the read and notify on the UI thread's next turn rather than inside
                // the adapter's callback.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {

                        // The next page starts at the number of rows already shown, for example 30
                        // after the first page; 30 is passed as the second argument, as in
                        // onFillLayout.
                        int start=fTransBankModels.size();
                        int end=30;

                        fTransBankSourceModels = fTransBankDAOImpl.readDepositList(start, end);
                        // A non-empty page is appended and the adapter notified; an empty page
                        // turns off further load-more callbacks.
                        if (fTransBankSourceModels.size()>0) {
                            fTransBankModels.addAll(fTransBankSourceModels);
                            depositToBankAdapter.notifyDataChanged();
                        } else depositToBankAdapter.setMoreDataAvailable(false);

                    }
                });
            }
        });

    }

    @Override
    public void onFillLayout() {
        // Load-more is re-enabled and the list cleared first, so a refresh from onResume starts
        // again at the first page instead of appending duplicates.
        depositToBankAdapter.setMoreDataAvailable(true);
        fTransBankModels.clear();

        // read from database
        fTransBankSourceModels = fTransBankDAOImpl.readDepositList(0, 30);
        fTransBankModels.addAll(fTransBankSourceModels);

        // notify
        depositToBankAdapter.notifyDataChanged();

        // set value
        txtTotalCash.setText(CurrencyHelper.doubleToCurrency(farDAOImpl.getSummaryCashAmount()-fTransBankDAOImpl.getDeposited()));
        // The cash total set just above is the summary cash amount minus the deposited sum, for
        // example 500,000 minus 200,000 shows 300,000; this line shows the deposited sum itself.
        txtTotalDeposit.setText(CurrencyHelper.doubleToCurrency(fTransBankDAOImpl.getDeposited()));

        // The empty-state panel is hidden only when the first page returned rows; INVISIBLE keeps
        // its space in the layout.
        if (fTransBankModels.size() > 0) linearEmpty.setVisibility(View.INVISIBLE);
        else linearEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onClose();
        }
        // Every menu item is reported as handled, but only the home item closes the screen.
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onCreate also calls onFillLayout, so on first launch the data is read twice; after that,
        // each return to this screen refreshes it.
        onFillLayout();
    }

    @Override
    public void onClose() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Camera, call, back and home key presses are consumed by returning true, so the back key
        // does not close this screen; the app bar left icon or the home menu item does.
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        } else return false;
    }
}
