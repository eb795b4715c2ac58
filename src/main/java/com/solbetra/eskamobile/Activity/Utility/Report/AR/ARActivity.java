/*
 * Lists receivables across customers in pages of 30, filtered by a choice made in a bottom sheet,
 * and opens one customer's receivables when a row is tapped. The adapter is built on the same list
 * instance that onFillLayout and the load-more callback fill in place, so clearing or appending to
 * that list and then calling notifyDataChanged is how the screen updates. A filter change reloads
 * from offset zero, and scrolling appends pages at an offset equal to the rows already shown. The
 * tapped customer is handed to the next screen through a static field on App, and onClose resets
 * that field.
 */
package com.solbetra.eskamobile.Activity.Utility.Report.AR;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.ARAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.BottomSheet.ARFilterBottomSheet;
import com.solbetra.eskamobile.DAOImpl.FCustmstDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPiutangDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Listener.OnSetFilterListerner;
import com.solbetra.eskamobile.Model.FCustmstModel;
import com.solbetra.eskamobile.Object.ARListObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;

public class ARActivity extends BaseActivity {

    private SkyAppBar skyAppBar;
    private SkyTextView txtTotalAmount, txtTotalInvoiceAmount;
    private RecyclerView recyclerView;

    /**
     * arListObjects is the list the adapter displays; arListSourceObjects only holds the last page
     * the DAO returned and is replaced on every read.
     */
    private ArrayList<ARListObject> arListObjects, arListSourceObjects;
    private ARAdapter arAdapter;
    private FPiutangDAOImpl fPiutangDAOImpl;

    private ARFilterBottomSheet arFilterBottomSheet;
    /**
     * Null until the bottom sheet first reports a choice, and passed to the DAO in that state by
     * the first onFillLayout.
     */
    private ARFilterBottomSheet.ARFilterEnum arFilterEnum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_ar);

        // Order matters: the adapter and lists must exist before views are wired, and views must
        // be found before onComponentController uses them.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        arListObjects = new ArrayList<>();
        arListSourceObjects = new ArrayList<>();
        fPiutangDAOImpl = new FPiutangDAOImpl(getContext());
        // The adapter keeps this exact list, so replacing arListObjects with a new list would
        // leave the adapter showing the old one.
        arAdapter = new ARAdapter(getBaseActivity(), arListObjects);
    }

    @Override
    public void onComponent() {
        recyclerView = findViewById(R.id.recyclerView);
        skyAppBar = findViewById(R.id.skyAppBar);
        txtTotalAmount = findViewById(R.id.txtTotalAmount);
        txtTotalInvoiceAmount = findViewById(R.id.txtTotalInvoiceAmount);
    }

    @Override
    public void onComponentController() {
        txtTotalInvoiceAmount.setText(getTranslation(R.string.total_invoice_amount));

        // On a new filter the choice is stored first, then onFillLayout reloads the first page and
        // the total with it.
        arFilterBottomSheet = new ARFilterBottomSheet(getBaseActivity(), findViewById(R.id.bottomSheet), findViewById(R.id.viewBack), 5, new OnSetFilterListerner<ARFilterBottomSheet.ARFilterEnum>() {
            @Override
            public void onSetFilter(ARFilterBottomSheet.ARFilterEnum arFilterEnum) {
                ARActivity.this.arFilterEnum = arFilterEnum;
                onFillLayout();
            }
        });

        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });

        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (arFilterBottomSheet.isShow()) {
                    arFilterBottomSheet.hide();
                } else {
                    arFilterBottomSheet.show();
                }
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        recyclerView.setAdapter(arAdapter);

        arAdapter.setOnItemClickListener(new OnItemClickListener<ARListObject>() {
            @Override
            public void onItemClick(View view, ARListObject arListObject, int position) {
                // The customer is looked up by the row's CUSTNO and put in the shared App field,
                // which ARCustomerActivity reads in its onFillLayout.
                App.setfCustmstModel(new FCustmstDAOImpl(getContext()).read(arListObject.getCUSTNO()));
                startActivityWithTransition(new Intent(getContext(), ARCustomerActivity.class));
            }
        });

        arAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Posting runs the fetch later on the view's UI queue instead of inside the
                // adapter's load-more callback.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The offset is the number of rows already shown. After two full pages it
                        // is 60, so this asks for 30 rows starting at 60.
                        int jumlahDataDitampilkan = arListObjects.size();
                        arListSourceObjects = fPiutangDAOImpl.readARList(arFilterEnum, jumlahDataDitampilkan, 30);
                        // An empty page tells the adapter that no more data is available. A
                        // non-empty page is appended to the displayed list.
                        if (arListSourceObjects.size() > 0) {
                            arListObjects.addAll(arListSourceObjects);
                            arAdapter.notifyDataChanged();
                        } else {
                            arAdapter.setMoreDataAvailable(false);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onFillLayout() {
        // A previous filter may have used up the data, so paging is re-enabled before the reload.
        arAdapter.setMoreDataAvailable(true);
        arListObjects.clear();
        // The list was just cleared, so the offset is always 0 here and this reads the first page.
        arListSourceObjects = fPiutangDAOImpl.readARList(arFilterEnum, arListObjects.size(), 30);
        arListObjects.addAll(arListSourceObjects);
        arAdapter.notifyDataChanged();
        // The total comes from a separate DAO query over every customer for the filter, not from
        // the rows loaded so far.
        txtTotalAmount.setText(CurrencyHelper.doubleToCurrency(fPiutangDAOImpl.getTotalInvAmountAllCust(arFilterEnum)));
    }

    @Override
    public void onClose() {
        // The shared customer is reset to an empty model, so the one set by a row tap does not
        // outlive this screen.
        App.setfCustmstModel(new FCustmstModel());
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    // Camera, call, back and home keys are consumed; closing goes through the app bar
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
            default:
                return false;
        }
    }
}
