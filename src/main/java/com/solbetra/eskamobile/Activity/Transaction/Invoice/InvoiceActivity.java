/*
 * Shows the selected customer's invoices as a list that grows ten rows at a time. Setup runs in a
 * fixed order: instances, view lookups, listeners, then the first load. The first page is read at
 * offset 0. When the adapter asks for more, the next read starts at the number of rows already
 * shown. An empty page stops further requests.
 */
package com.solbetra.eskamobile.Activity.Transaction.Invoice;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.InvoiceAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FPiutangDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Object.InvoiceVerificationObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;

public class InvoiceActivity extends BaseActivity {

    private SkyAppBar skyAppBar;
    private LinearLayout linearEmpty;
    private RecyclerView recyclerView;
    private InvoiceAdapter invoiceAdapter;

    private FPiutangDAOImpl fPiutangDAOImpl;
    private ArrayList<InvoiceVerificationObject> invoiceVerificationObjectArrayList;
    private ArrayList<InvoiceVerificationObject> invoiceVerificationSourceObjectArrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_invoice);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        // Resets the shared filter keyword, so the reads below query with an empty keyword unless
        // it is set again before they run.
        App.setFilterKeyword("");
        invoiceVerificationObjectArrayList = new ArrayList<>();
        invoiceVerificationSourceObjectArrayList = new ArrayList<>();
        fPiutangDAOImpl = new FPiutangDAOImpl(this);

        // The adapter gets the display list object itself, so later code must clear and refill
        // this list rather than assign a new one.
        invoiceAdapter = new InvoiceAdapter(this, invoiceVerificationObjectArrayList);
    }

    @Override
    public void onComponent() {
        recyclerView = findViewById(R.id.recyclerView);
        skyAppBar = findViewById(R.id.skyAppBar);
        linearEmpty = findViewById(R.id.linearEmpty);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        invoiceAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Posting runs the load after the adapter's callback returns, so the adapter is
                // not notified while the RecyclerView is still scrolling or laying out.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        InvoiceActivity.this.onLoadMore();
                    }
                });
            }
        });
    }

    @Override
    public void onFillLayout() {
        recyclerView.setAdapter(invoiceAdapter);
        // Turns load-more back on before the first page, in case an earlier empty page had turned
        // it off.
        invoiceAdapter.setMoreDataAvailable(true);
        invoiceVerificationObjectArrayList.clear();
        // The source list is replaced on every read and holds only the latest page; the display
        // list accumulates the pages.
        invoiceVerificationSourceObjectArrayList = fPiutangDAOImpl.readInvoiceCustnoList(App.getfCustmstModel().getCUSTNO(), App.getFilterKeyword(), 0, 10);
        invoiceVerificationObjectArrayList.addAll(invoiceVerificationSourceObjectArrayList);
        invoiceAdapter.notifyDataChanged();
    }

    private void onLoadMore() {
        // The offset is the number of rows already shown; after two full pages it is 20, so the
        // next read starts at row 20.
        int offset = invoiceVerificationObjectArrayList.size();
        invoiceVerificationSourceObjectArrayList = fPiutangDAOImpl.readInvoiceCustnoList(App.getfCustmstModel().getCUSTNO(), App.getFilterKeyword(), offset, 10);
        // Only an empty page stops paging, so a short last page of, say, 4 rows still leaves one
        // more empty read to come.
        if (invoiceVerificationSourceObjectArrayList.size() > 0) {
            invoiceVerificationObjectArrayList.addAll(invoiceVerificationSourceObjectArrayList);
            invoiceAdapter.notifyDataChanged();
        } else {
            invoiceAdapter.setMoreDataAvailable(false);
        }
    }

    @Override
    public void onClose() {
        // The result is always RESULT_OK, with no data attached.
        setResult(RESULT_OK);
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    // Swallows the camera, call, back and home hardware keys
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Because back is consumed here, the app bar's left icon is the only path to onClose
            // in this class.
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return false;
    }
}
