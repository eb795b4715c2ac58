/*
 * Shows a paged, searchable list of back-order orders for one customer, 30 rows per read. Every
 * read passes the keyword and the CUSTNO of the customer model held in App, so that model must be
 * set before this screen opens. Setup runs in the same order as the back-order list screen: create
 * state, find views, wire listeners, then load the first page. Closing leaves the shared customer
 * model unchanged, and that model is also read by the product list screen.
 */
package com.solbetra.eskamobile.Activity.Utility.Report.BackOrder;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.BackOrderCustomerAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FBODAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Object.BackOrderOrderListObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;
import java.util.List;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;

public class BackOrderCustomerActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private SkyAppBar skyAppBar;
    private BackOrderCustomerAdapter backOrderCustomerAdapter;
    /**
     * Rows bound to the adapter. This instance is kept for the whole screen, so it is cleared and
     * refilled rather than replaced.
     */
    private ArrayList<BackOrderOrderListObject> backOrderOrderListObjects;
    /**
     * The last page read from FBODAOImpl, overwritten on each read before it is copied into the
     * displayed list.
     */
    private ArrayList<BackOrderOrderListObject> backOrderOrderListSourceObjects;
    private FBODAOImpl fbodaoImpl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_backorderorderlist);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        // Starts with an empty shared keyword, so a search typed on another screen does not filter
        // this one.
        App.setFilterKeyword("");
        backOrderOrderListObjects = new ArrayList<>();
        backOrderOrderListSourceObjects = new ArrayList<>();
        fbodaoImpl = new FBODAOImpl(this);
        // The adapter shares the displayed list, so changing that list and calling
        // notifyDataChanged is how new rows reach the view.
        backOrderCustomerAdapter = new BackOrderCustomerAdapter(this, backOrderOrderListObjects);
    }

    @Override
    public void onComponent() {
        skyAppBar = findViewById(R.id.skyAppBar);
        recyclerView = findViewById(R.id.recyclerView);
    }

    @Override
    public void onComponentController() {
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
            public void afterTextChanged(Editable s) {
                // Each change stores the keyword in App and reloads from row 0 for the same
                // customer.
                App.setFilterKeyword(s.toString());
                onFillLayout();
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        recyclerView.setAdapter(backOrderCustomerAdapter);
        backOrderCustomerAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The read and the notify are deferred to a later main-loop turn instead of
                // running inside the adapter's load-more callback.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The current count becomes the offset. With 60 rows shown, the next read
                        // asks for rows 60 onward, at most 30.
                        int index = backOrderOrderListObjects.size();
                        backOrderOrderListSourceObjects = fbodaoImpl.readBackOrderList(App.getFilterKeyword(), App.getfCustmstModel().getCUSTNO(), index, 30);
                        if(backOrderOrderListSourceObjects.size() > 0) {
                            loadMore(index);
                        } else {
                            // No rows means the end of this customer's data. Paging stays off
                            // until the next onFillLayout.
                            backOrderCustomerAdapter.setMoreDataAvailable(false);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onFillLayout() {
        // Resets paging so a new keyword can page again even after the previous one ran out.
        backOrderCustomerAdapter.setMoreDataAvailable(true);
        backOrderOrderListObjects.clear();
        // The offset is 0 here because the displayed list was cleared on the line before.
        backOrderOrderListSourceObjects = fbodaoImpl.readBackOrderList(App.getFilterKeyword(), App.getfCustmstModel().getCUSTNO(), backOrderOrderListObjects.size(), 30);
        backOrderOrderListObjects.addAll(backOrderOrderListSourceObjects);
        backOrderCustomerAdapter.notifyDataChanged();
    }

    /**
     * Copies the page that the load-more callback just stored in the source field into the
     * displayed list, then refreshes the adapter.
     */
    private void loadMore(int index) {
        List<BackOrderOrderListObject> list = backOrderOrderListSourceObjects;
        if(list.size() > 0) {
            backOrderOrderListObjects.addAll(list);
        }
        backOrderCustomerAdapter.notifyDataChanged();
    }

    @Override
    public void onClose() {
        // Unlike the back-order list screen, this keeps the customer model in App, then slides
        // out.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_CAMERA:
                return true;
            case KeyEvent.KEYCODE_CALL:
                return true;
            // Consuming back, and also camera, call and home, leaves the app bar icon as the only
            // way to close.
            case KeyEvent.KEYCODE_BACK:
                return true;
            case KeyEvent.KEYCODE_HOME:
                return true;
            default:
                return false;
        }
    }
}
