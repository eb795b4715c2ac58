/*
 * Shows a searchable order-header list that loads in batches and keeps its rows current. onCreate
 * calls onInstance, onComponent, onComponentController and onFillLayout in that order, so the
 * lists, adapter and receiver exist before the views are wired and the first 30 rows are read.
 * Each search edit reloads from the first row, and scrolling to the end appends further batches
 * read with the same keyword. Rows are replaced in place when an "incoming_orderstatus" broadcast
 * names their order number or when the detail screen returns OK.
 */
package com.solbetra.eskamobile.Activity.Utility.Tracking.TakingOrder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.SplashScreenActivity;
import com.solbetra.eskamobile.Adapter.TrackingOrderAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FCustmstDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderHDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FOrderHModel;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;

public class TrackingOrderActivity extends BaseActivity {

    /*
     * BROADCAST RECEIVER *
     */

    private BroadcastReceiver onIncomingOrderStatus = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int id = intent.getIntExtra("id", 0);
            String orderNo = intent.getStringExtra("orderno");
            // Each entry whose ORDERNO equals the broadcast's orderno is read again from the
            // database and put back at the same index, and the adapter is notified after each
            // swap. If no shown row matches, nothing changes, so an order that is not loaded yet
            // shows its state on a later read.
            for (int i = 0; i < fOrderHModels.size(); i++) {
                if (fOrderHModels.get(i).getORDERNO().contentEquals(orderNo)) {
                    FOrderHModel fOrderHModel = new FOrderHDAOImpl(getContext()).read(orderNo);
                    fOrderHModels.set(i, fOrderHModel);
                    trackingOrderAdapter.notifyDataChanged();
                }
            }
        }
    };

    /*
     * VARIABLE *
     */
    private SkyAppBar skyAppBar;
    private RecyclerView recyclerView;

    private TrackingOrderAdapter trackingOrderAdapter;

    /**
     * These are the rows now shown, built up across batches. This list is handed to the adapter
     * and is cleared and refilled but never reassigned.
     */
    private ArrayList<FOrderHModel> fOrderHModels;
    /**
     * Holds only the latest batch returned by readAll, before it is appended to the shown rows.
     */
    private ArrayList<FOrderHModel> fOrderHSourceModels;

    private String keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_trackingorder);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();

    }

    @Override
    public void onInstance() {


        this.fOrderHModels = new ArrayList<>();
        this.fOrderHSourceModels = new ArrayList<>();
        this.keyword = "";
        this.trackingOrderAdapter = new TrackingOrderAdapter(getContext(), this.fOrderHModels);

        // Registered here and unregistered in onDestroy, so the receiver lasts for the activity's
        // whole life. RECEIVER_NOT_EXPORTED keeps other apps from delivering to it.
        ContextCompat.registerReceiver(this, onIncomingOrderStatus, new IntentFilter("incoming_orderstatus"), ContextCompat.RECEIVER_NOT_EXPORTED);

        // Without a logged-in session the activity finishes and opens the splash screen. finish
        // does not end the current method, so onCreate still wires the views and runs the first
        // read afterwards.
        if (!App.isLogged()) {
            finish();
            startActivity(new Intent(getContext(), SplashScreenActivity.class));
        }

    }

    @Override
    public void onComponent() {

        recyclerView = (RecyclerView) super.findViewById(R.id.recyclerView);

        skyAppBar = (SkyAppBar) super.findViewById(R.id.skyAppBar);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.tracking_order));
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });
        skyAppBar.setSearchTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                keyword = editable.toString();
                onFillLayout();
            }
        });
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        recyclerView.setAdapter(trackingOrderAdapter);

        trackingOrderAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The count of rows already shown becomes the second readAll argument. For
                        // example, after the first fill of 30 rows the call is readAll(keyword,
                        // 30, 30).
                        int page = fOrderHModels.size();
                        int rowPerPage = 30;
                        fOrderHSourceModels = new FOrderHDAOImpl(getContext()).readAll(keyword, page, rowPerPage);
                        // An empty batch clears the adapter's more-data flag, and onFillLayout
                        // sets it back to true on the next search or refill.
                        if (fOrderHSourceModels.size() > 0) {
                            fOrderHModels.addAll(fOrderHSourceModels);
                            trackingOrderAdapter.notifyDataChanged();
                        } else {
                            trackingOrderAdapter.setMoreDataAvailable(false);
                        }
                    }
                });
            }
        });


        trackingOrderAdapter.setOnItemClickListener(new OnItemClickListener<FOrderHModel>() {
            @Override
            public void onItemClick(View view, final FOrderHModel item, final int position) {
                // The chosen order and its customer, looked up by CUSTNO, reach the detail screen
                // through App's holders rather than intent extras.
                App.setfOrderHModel(item);
                App.setfCustmstModel(new FCustmstDAOImpl(getContext()).read(item.getCUSTNO()));
                startActivityWithTransitionForResult(new Intent(getContext(), TrackingOrderDetailActivity.class), new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent intent) {
                        // On OK, the row at the position captured at click time is replaced with
                        // the order App holds after the detail screen. This shows that screen's
                        // changes without a reload.
                        fOrderHModels.set(position, App.getfOrderHModel());
                        trackingOrderAdapter.notifyDataChanged();
                    }

                    @Override
                    public void onResultCancel(Intent intent) {
                    }
                });
            }
        });
    }

    @Override
    public void onFillLayout() {
        // Turns the load-more flag back on, since an earlier empty batch may have cleared it. Then
        // all rows are replaced with the first 30 that match keyword.
        trackingOrderAdapter.setMoreDataAvailable(true);
        fOrderHModels.clear();
        fOrderHSourceModels = new FOrderHDAOImpl(getContext()).readAll(keyword, 0, 30);
        fOrderHModels.addAll(fOrderHSourceModels);
        trackingOrderAdapter.notifyDataChanged();
    }

    @Override
    public void onClose() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    protected void onDestroy() {
        super.unregisterReceiver(onIncomingOrderStatus);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return false;
    }
}
