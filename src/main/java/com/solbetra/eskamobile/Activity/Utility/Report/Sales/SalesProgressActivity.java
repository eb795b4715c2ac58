/*
 * Shows customer achievement rows from FCustmstDAOImpl.readReportCustomerAchievement, filtered by
 * a search keyword and ordered by a SalesProgressFilterEnum chosen in a bottom sheet, loaded in
 * pages of 10. onFillLayout resets the list and loads the first page, and the adapter's load-more
 * callback appends the next page starting at the current list size. Typing in the app bar search
 * or choosing a filter updates keyword or salesProgressFilterEnum and calls onFillLayout again, so
 * every query reads the same shared state. salesProgressObjects is the list the adapter displays,
 * while salesProgressSourceObjects holds only the last page fetched.
 */
package com.solbetra.eskamobile.Activity.Utility.Report.Sales;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.SalesProgressAdapter;
import com.solbetra.eskamobile.BottomSheet.SalesProgressFilterBottomSheet;
import com.solbetra.eskamobile.BottomSheet.SalesProgressFilterBottomSheet.SalesProgressFilterEnum;
import com.solbetra.eskamobile.DAOImpl.FCustmstDAOImpl;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Listener.OnSetFilterListerner;
import com.solbetra.eskamobile.Object.SalesProgressObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;

/**
 * Kelas inisialisasi untuk menampiklan sales progress (pencapaian sales) pada customer-nya
 */
public class SalesProgressActivity extends BaseActivity {

    private SkyAppBar skyAppBar;
    private SkyTextView txtCustomerNumber, txtChooseSort, txtAbjad, txtAverageOrder, txtLastOrder,
            txtLastOrderDate, txtCancel;
    private RecyclerView recyclerView;
    private FCustmstDAOImpl fCustmstDAOImpl;
    private SalesProgressAdapter salesProgressAdapter;
    private SalesProgressFilterBottomSheet salesProgressFilterBottomSheet;
    /**
     * salesProgressObjects is the adapter's list and grows page by page;
     * salesProgressSourceObjects is overwritten by each query result.
     */
    private ArrayList<SalesProgressObject> salesProgressSourceObjects, salesProgressObjects;
    /**
     * Starts empty and is replaced on every search text change; each query receives its current
     * value.
     */
    private String keyword;
    /**
     * Defaults to CUSTOMER_NAME until the bottom sheet reports a choice.
     */
    private SalesProgressFilterEnum salesProgressFilterEnum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_salesprogress);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        keyword = "";
        salesProgressFilterEnum = SalesProgressFilterEnum.CUSTOMER_NAME;
        salesProgressObjects = new ArrayList<>();
        salesProgressSourceObjects = new ArrayList<>();
        fCustmstDAOImpl = new FCustmstDAOImpl(getContext());
        salesProgressAdapter = new SalesProgressAdapter(getBaseActivity(), salesProgressObjects);
        // The sheet is given the bottomSheet and viewBack views, which can be found here because
        // setContentView already ran; its callback stores the chosen enum and reloads from the
        // first page.
        salesProgressFilterBottomSheet = new SalesProgressFilterBottomSheet(getBaseActivity(), findViewById(R.id.bottomSheet), findViewById(R.id.viewBack), 5, new OnSetFilterListerner<SalesProgressFilterEnum>() {
            @Override
            public void onSetFilter(SalesProgressFilterEnum t) {
                salesProgressFilterEnum = t;
                onFillLayout();
            }
        });
    }

    @Override
    public void onComponent() {
        recyclerView = findViewById(R.id.recyclerView);
        skyAppBar = findViewById(R.id.skyAppBar);
        txtCustomerNumber = findViewById(R.id.txtCustomerNumber);
        txtChooseSort = findViewById(R.id.txtChooseSort);
        txtAbjad = findViewById(R.id.txtAbjad);
        txtAverageOrder = findViewById(R.id.txtAverageOrder);
        txtLastOrder = findViewById(R.id.txtLastOrder);
        txtLastOrderDate = findViewById(R.id.txtLastOrderDate);
        txtCancel = findViewById(R.id.txtCancel);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.sales_progress));
        skyAppBar.setSearchHintText(getTranslation(R.string.search));
        skyAppBar.setSearchCancelText(getTranslation(R.string.cancel));
        txtCustomerNumber.setText(getTranslation(R.string.customer_number));
        txtChooseSort.setText(getTranslation(R.string.choose_sort_option));
        txtAbjad.setText(getTranslation(R.string.az));
        txtAverageOrder.setText(getTranslation(R.string.average_order));
        txtLastOrder.setText(getTranslation(R.string.last_order));
        txtLastOrderDate.setText(getTranslation(R.string.last_order_date));
        txtCancel.setText(getTranslation(R.string.cancel));

        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });

        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right icon toggles the filter sheet: it hides the sheet when shown,
                // otherwise shows it.
                if (salesProgressFilterBottomSheet.isShow()) {
                    salesProgressFilterBottomSheet.hide();
                } else {
                    salesProgressFilterBottomSheet.show();
                }

            }
        });

        skyAppBar.setSearchTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change in the search text reloads immediately from the first page with the
                // new keyword.
                keyword = s.toString();
                onFillLayout();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(salesProgressAdapter);
        salesProgressAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page load is posted so it runs later on the main thread, not inside the
                // adapter's listener call.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The offset equals the rows already shown: after a first page of 10,
                        // startIndex is 10 and the query asks for the 10 rows after it.
                        int startIndex = salesProgressObjects.size();
                        int segment = 10;
                        salesProgressSourceObjects = fCustmstDAOImpl.readReportCustomerAchievement(keyword, salesProgressFilterEnum, startIndex, segment);
                        // Only an empty page turns paging off; a non-empty page, even one shorter
                        // than 10, leaves the flag as it was.
                        if (salesProgressSourceObjects.size() > 0) {
                            salesProgressObjects.addAll(salesProgressSourceObjects);
                            salesProgressAdapter.notifyDataChanged();
                        } else {
                            salesProgressAdapter.setMoreDataAvailable(false);
                        }
                    }
                });
            }
        });

    }

    @Override
    public void onFillLayout() {
        // Clearing first makes salesProgressObjects.size() zero, so the reload always starts at
        // offset 0 for the new keyword or filter.
        salesProgressObjects.clear();
        // Paging is re-enabled because an earlier empty page may have turned it off.
        salesProgressAdapter.setMoreDataAvailable(true);
        salesProgressSourceObjects = fCustmstDAOImpl.readReportCustomerAchievement(keyword,salesProgressFilterEnum, salesProgressObjects.size(), 10);
        salesProgressObjects.addAll(salesProgressSourceObjects);
        salesProgressAdapter.notifyDataChanged();
    }

    @Override
    public void onClose() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware camera, call, back and home keys are consumed
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        // Any other key returns false, reporting it as not handled here.
        return false;
    }


}
