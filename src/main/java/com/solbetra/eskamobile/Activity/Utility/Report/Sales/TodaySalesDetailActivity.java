/*
 * Shows the detail of today's sales for one customer, whose number comes from the "custno" intent
 * extra, reading rows from SummaryDAOImpl.readTodaySalesList in pages of 30. onFillLayout resets
 * the list, loads the first page and shows the empty panel when that page has no rows, and the
 * adapter's load-more callback appends later pages from the current list size.
 * todaySalesDetailObjects is the list the adapter displays, while todaySalesDetailSourceObjects
 * holds only the most recent page. It inflates the same layout as the today's sales list, so it
 * uses the same view ids for the title, brief and empty panel.
 */
package com.solbetra.eskamobile.Activity.Utility.Report.Sales;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.TodaySalesDetailAdapter;
import com.solbetra.eskamobile.DAOImpl.SummaryDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Object.TodaySalesDetailObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;

/**
 * Kelas TodaySalesDetailActivity digunakan untuk menghandle halaman detail penjualan hari ini
 */
public class TodaySalesDetailActivity extends BaseActivity {

    private SkyAppBar skyAppBar;
    private LinearLayout linearEmpty;
    private RecyclerView recyclerView;
    private SummaryDAOImpl summaryDAOImpl;
    private TodaySalesDetailAdapter todaySalesDetailAdapter;
    private ArrayList<TodaySalesDetailObject> todaySalesDetailObjects, todaySalesDetailSourceObjects;
    private SkyTextView title,brief;
    /**
     * Read once in onInstance and passed as is to every page query; it is null if the starting
     * intent has no "custno" extra.
     */
    private String custno;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_todaysales);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        custno = getIntent().getStringExtra("custno");
        todaySalesDetailObjects = new ArrayList<>();
        todaySalesDetailSourceObjects = new ArrayList<>();
        summaryDAOImpl = new SummaryDAOImpl(getContext());
        todaySalesDetailAdapter = new TodaySalesDetailAdapter(getBaseActivity(), todaySalesDetailObjects);
    }

    @Override
    public void onComponent() {
        skyAppBar = findViewById(R.id.skyAppBar);
        linearEmpty = findViewById(R.id.linearEmpty);
        recyclerView = findViewById(R.id.recyclerView);
        title = findViewById(R.id.title);
        brief = findViewById(R.id.brief);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.today_sales));
        title.setText(getTranslation(R.string.today_sales));
        brief.setText(getTranslation(R.string.message_notgotsales));

        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        recyclerView.setAdapter(todaySalesDetailAdapter);
        todaySalesDetailAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page load is posted so it runs later on the main thread, not inside the
                // adapter's listener call.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The offset equals the rows already shown: with 30 rows on screen,
                        // startIndex is 30 and the next request asks for the 30 rows after them.
                        int startIndex = todaySalesDetailObjects.size();
                        int segment = 30;

                        todaySalesDetailSourceObjects = summaryDAOImpl.readTodaySalesList(custno, startIndex, segment);
                        // Only an empty page turns paging off; linearEmpty is not touched here
                        // because appended pages can only add rows.
                        if(todaySalesDetailSourceObjects.size()>0){
                            todaySalesDetailObjects.addAll(todaySalesDetailSourceObjects);
                            todaySalesDetailAdapter.notifyDataChanged();
                        }else {
                            todaySalesDetailAdapter.setMoreDataAvailable(false);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onFillLayout() {
        // Paging is re-enabled before reloading, since an earlier empty page may have turned it
        // off; the clear that follows makes the first query start at offset 0.
        todaySalesDetailAdapter.setMoreDataAvailable(true);
        todaySalesDetailObjects.clear();
        todaySalesDetailSourceObjects = summaryDAOImpl.readTodaySalesList(custno,todaySalesDetailObjects.size(),30);
        todaySalesDetailObjects.addAll(todaySalesDetailSourceObjects);
        todaySalesDetailAdapter.notifyDataChanged();

        // Checked after the first page only: zero rows means the customer has no detail rows for
        // today, so the no-sales panel is shown.
        if(todaySalesDetailObjects.isEmpty()) {
            linearEmpty.setVisibility(View.VISIBLE);
        } else {
            linearEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClose() {
        finish();
        overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware camera, call, back and home keys are consumed
        if(keyCode==KeyEvent.KEYCODE_CAMERA){
            return true;
        }else if(keyCode==KeyEvent.KEYCODE_CALL){
            return true;
        }else if(keyCode==KeyEvent.KEYCODE_BACK){
            return true;
        }else if(keyCode==KeyEvent.KEYCODE_HOME){
            return true;
        }
        // Any other key returns false, reporting it as not handled here.
        return false;
    }
}
