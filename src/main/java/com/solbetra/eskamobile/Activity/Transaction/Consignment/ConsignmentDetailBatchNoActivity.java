/*
 * Dialog-sized list of the consignment stock rows for one product of the current customer. The
 * product code is read from the consignment stock model held in App, and rows are loaded from
 * FStockKonsinyasiDAOImpl in pages of 30 by customer number and that code. The same adapter-shared
 * list is cleared and refilled by onFillLayout and extended by the load-more callback. When a
 * result for INPUT_PRODUCT comes back OK, onRefreshItemList re-reads only the row at positionItem
 * and swaps it into the list in place.
 */
package com.solbetra.eskamobile.Activity.Transaction.Consignment;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.ConsignmentDetailBatchNoAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FStockKonsinyasiDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FStockKonsinyasiModel;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import me.pete.skywardlibrary.palette.SkyTextView;

public class ConsignmentDetailBatchNoActivity extends BaseActivity {

    /**
     * Request code that onActivityResult must match before it refreshes a single row.
     */
    private final int INPUT_PRODUCT = 1;
    private TextView txtDetailListProd;
    private LinearLayout linearEmptyConsignment;
    private RecyclerView recyclerView;
    private SkyTextView title, brief;
    /**
     * fStockKonsinyasiModels is the list handed to the adapter and is only changed in place.
     * fStockKonsinyasiSourceModels holds the last batch read from the DAO.
     */
    private ArrayList<FStockKonsinyasiModel> fStockKonsinyasiModels, fStockKonsinyasiSourceModels;
    private ConsignmentDetailBatchNoAdapter consignmentProdListAdapter;
    /**
     * Used by onRefreshItemList as both the DAO offset and the list index of the row to replace.
     */
    private int positionItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_consignmentbatchnolist);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();

    }

    @Override
    public void onInstance() {
        fStockKonsinyasiModels = new ArrayList<>();
        fStockKonsinyasiSourceModels = new ArrayList<>();
        consignmentProdListAdapter = new ConsignmentDetailBatchNoAdapter(this, fStockKonsinyasiModels);
        // Resets the shared filter keyword in App to empty each time this screen is set up.
        App.setFilterKeyword("");
    }

    @Override
    public void onComponent() {
        recyclerView = findViewById(R.id.recyclerView);
        linearEmptyConsignment = findViewById(R.id.linearEmptyConsignment);
        txtDetailListProd = findViewById(R.id.txtDetailListProd);
        title = findViewById(R.id.title);
        brief = findViewById(R.id.brief);
    }

    @Override
    public void onComponentController() {
        txtDetailListProd.setText(getTranslation(R.string.detaillistproduct_caps));
        title.setText(getTranslation(R.string.empty_consignment));
        brief.setText(getTranslation(R.string.message_nocosignment));

        // Sets the window to full screen width and to the height of its content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        recyclerView.setAdapter(consignmentProdListAdapter);
        consignmentProdListAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The offset is the number of rows already shown. For example, 30 shown
                        // rows give start 30, so the next up-to-30 rows are read. Only an empty
                        // batch stops further loading.
                        int start = fStockKonsinyasiModels.size();
                        fStockKonsinyasiSourceModels = new FStockKonsinyasiDAOImpl(getContext())
                                .readbyPcode(App.getfCustmstModel().getCUSTNO(), App.getfStockKonsinyasiModel().getPCODE(),
                                        start, 30);
                        if (fStockKonsinyasiSourceModels.size() > 0) {
                            fStockKonsinyasiModels.addAll(fStockKonsinyasiSourceModels);
                            consignmentProdListAdapter.notifyDataChanged();
                        } else {
                            consignmentProdListAdapter.setMoreDataAvailable(false);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onFillLayout() {
        // Loading more is turned back on before the list is cleared and the first page of up to 30
        // rows is read.
        consignmentProdListAdapter.setMoreDataAvailable(true);
        fStockKonsinyasiModels.clear();
        fStockKonsinyasiSourceModels = new FStockKonsinyasiDAOImpl(getContext())
                .readbyPcode(App.getfCustmstModel().getCUSTNO(), App.getfStockKonsinyasiModel().getPCODE(), 0, 30);
        fStockKonsinyasiModels.addAll(fStockKonsinyasiSourceModels);
        consignmentProdListAdapter.notifyDataChanged();
        if (fStockKonsinyasiModels.size() > 0) {
            linearEmptyConsignment.setVisibility(View.GONE);
        } else {
            linearEmptyConsignment.setVisibility(View.VISIBLE);
        }
    }

    public void onRefreshItemList() {
        // Reads one row at offset positionItem, which relies on the list keeping the DAO's row
        // order. For example, positionItem 4 reads the fifth row and replaces index 4. If nothing
        // comes back, the list is left unchanged.
        fStockKonsinyasiSourceModels = new FStockKonsinyasiDAOImpl(getContext())
                .readbyPcode(App.getfCustmstModel().getCUSTNO(), App.getfStockKonsinyasiModel().getPCODE(), positionItem, 1);
        if (fStockKonsinyasiSourceModels.size() > 0) {
            fStockKonsinyasiModels.set(positionItem, fStockKonsinyasiSourceModels.get(0));
            consignmentProdListAdapter.notifyDataChanged();
        }
    }

    /**
     * Takes a View, so it works as a click handler. It reports RESULT_CANCELED to the caller and
     * then finishes.
     */
    public void onCancel(View v) {
        setResult(RESULT_CANCELED);
        onClose();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == INPUT_PRODUCT && resultCode == RESULT_OK) {
            onRefreshItemList();
        }
    }

    @Override
    public void onClose() {
        finish();
    }

    /**
     * Camera, call, back and home key events are consumed, so the window cannot be closed with the
     * back key. The user leaves through onCancel instead.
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
