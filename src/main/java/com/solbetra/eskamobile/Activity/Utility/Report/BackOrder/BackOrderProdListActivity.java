/*
 * Shows paged back-order product lines for one order, named by the "orderno" intent extra, and for
 * the customer whose CUSTNO is in the model held in App. It extends AppCompatActivity and
 * implements ActivityCore, and it runs the same setup steps in the same order as the other
 * back-order screens. There is no search watcher. The keyword is set empty on entry and nothing in
 * this screen changes it. Pages of 30 rows are appended as the adapter asks for more.
 */
package com.solbetra.eskamobile.Activity.Utility.Report.BackOrder;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.Adapter.BackOrderProdListAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Core.ActivityCore;
import com.solbetra.eskamobile.DAOImpl.FBODAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Object.BackOrderProdListObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;
import java.util.List;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;

public class BackOrderProdListActivity extends AppCompatActivity implements ActivityCore {
    private RecyclerView recyclerView;
    private SkyAppBar skyAppBar;
    private BackOrderProdListAdapter backOrderProdListAdapter;
    private ArrayList<BackOrderProdListObject> backOrderProdListObjects;
    /**
     * The page from the latest read, copied into backOrderProdListObjects on each load.
     */
    private ArrayList<BackOrderProdListObject> backOrderProdListSourceObjects;
    /**
     * Trimmed order number from the intent, passed unchanged to every read.
     */
    private String orderno;
    private FBODAOImpl fbodaoImpl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_backorderprodlist);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        App.setFilterKeyword("");
        // The caller must supply the "orderno" extra, because contentEquals is called on it
        // directly. A non-empty value is trimmed, and an empty one stays "".
        orderno = getIntent().getStringExtra("orderno").contentEquals("") ? "" : getIntent().getStringExtra("orderno").trim();
        backOrderProdListObjects = new ArrayList<>();
        backOrderProdListSourceObjects = new ArrayList<>();
        fbodaoImpl = new FBODAOImpl(this);
        backOrderProdListAdapter = new BackOrderProdListAdapter(this, backOrderProdListObjects);
    }

    @Override
    public void onComponent() {
        recyclerView = findViewById(R.id.recyclerView);
        skyAppBar = findViewById(R.id.skyAppBar);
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
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        recyclerView.setAdapter(backOrderProdListAdapter);
        backOrderProdListAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Defers the read and the notify to a later main-loop turn rather than running
                // them inside the adapter's callback.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The displayed row count is the offset for the next page of 30.
                        int index = backOrderProdListObjects.size();
                        // Filters by keyword, customer number and this order's number together.
                        backOrderProdListSourceObjects = fbodaoImpl.readBackOrderList(App.getFilterKeyword(), App.getfCustmstModel().getCUSTNO(), orderno, index, 30);
                        if(backOrderProdListSourceObjects.size() > 0) {
                            loadMore();
                        } else {
                            // An empty page tells the adapter no further rows exist for this
                            // order.
                            backOrderProdListAdapter.setMoreDataAvailable(false);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onFillLayout() {
        backOrderProdListAdapter.setMoreDataAvailable(true);
        backOrderProdListObjects.clear();
        // Called only from onCreate, while the source list is still the empty one made in
        // onInstance, so the offset is 0.
        backOrderProdListSourceObjects = fbodaoImpl.readBackOrderList(App.getFilterKeyword(), App.getfCustmstModel().getCUSTNO(), orderno, backOrderProdListSourceObjects.size(), 30);
        backOrderProdListObjects.addAll(backOrderProdListSourceObjects);
        backOrderProdListAdapter.notifyDataChanged();
    }

    /**
     * Appends the page the load-more callback just stored, so it relies on that field having been
     * refreshed first.
     */
    private void loadMore() {
        List<BackOrderProdListObject> list = backOrderProdListSourceObjects;
        if(list.size() > 0) {
            backOrderProdListObjects.addAll(list);
        }
        backOrderProdListAdapter.notifyDataChanged();
    }

    @Override
    public void onClose() {
        // Closes with the system's default transition, while the other two screens slide out.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_CAMERA:
                return true;
            case KeyEvent.KEYCODE_CALL:
                return true;
            case KeyEvent.KEYCODE_BACK:
                // Consuming back means the hardware key never closes the screen. Only the app bar
                // icon calls onClose.
                return true;
            case KeyEvent.KEYCODE_HOME:
                return true;
            default:
                return false;
        }
    }
}
