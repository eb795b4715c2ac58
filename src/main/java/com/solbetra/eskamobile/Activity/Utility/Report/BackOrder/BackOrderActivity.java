/*
 * Shows a paged, searchable list of back orders read through FBODAOImpl, 30 rows at a time.
 * onCreate runs setup in a fixed order: onInstance builds the lists and adapter, onComponent finds
 * the views, onComponentController wires close, search and load-more, and onFillLayout loads the
 * first page. The search keyword is held in App and shared across screens. Both the first load and
 * each later page read that keyword, so a text change restarts the list at row 0, while scrolling
 * appends rows from the current count.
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
import com.solbetra.eskamobile.Adapter.BackOrderAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FBODAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FCustmstModel;
import com.solbetra.eskamobile.Object.BackOrderListObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;
import java.util.List;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;

public class BackOrderActivity extends BaseActivity{
    private RecyclerView recyclerView;
    private SkyAppBar skyAppBar;
    private BackOrderAdapter backOrderAdapter;
    /**
     * Rows shown by the adapter. The adapter holds this same instance, so it is only cleared and
     * appended to, never reassigned.
     */
    private ArrayList<BackOrderListObject> backOrderListObjects;
    /**
     * Holds the latest page returned by the reader. It is replaced on every read and then copied
     * into the displayed list.
     */
    private ArrayList<BackOrderListObject> backOrderListSourceObjects;
    private FBODAOImpl fbodaoImpl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_backorderlist);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        // Clears any keyword left in App by an earlier screen, so the first read here is
        // unfiltered.
        App.setFilterKeyword("");
        backOrderListObjects = new ArrayList<>();
        backOrderListSourceObjects = new ArrayList<>();
        fbodaoImpl = new FBODAOImpl(getContext());
        // The adapter gets the displayed list itself, which is why later steps change that list in
        // place.
        backOrderAdapter = new BackOrderAdapter(getContext(), backOrderListObjects);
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

        skyAppBar.setSearchTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each text change stores the new keyword and reloads from the first row, so the
                // list reflects only the latest search.
                App.setFilterKeyword(s.toString());
                onFillLayout();
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        recyclerView.setAdapter(backOrderAdapter);
        backOrderAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Posting runs the read and the notify on a later turn of the main message loop,
                // not inside the adapter's own callback.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The displayed count is the next offset. After one full page of 30 rows,
                        // this read starts at row 30.
                        int index = backOrderListObjects.size();
                        backOrderListSourceObjects = fbodaoImpl.readBackOrderList(App.getFilterKeyword(), index, 30);
                        if(backOrderListSourceObjects.size() > 0) {
                            loadMore(index);
                        } else {
                            // An empty page marks the end of the data. The flag stays off until
                            // onFillLayout sets it again.
                            backOrderAdapter.setMoreDataAvailable(false);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onFillLayout() {
        // Turns paging back on, since a previous keyword may have run out of rows.
        backOrderAdapter.setMoreDataAvailable(true);
        backOrderListObjects.clear();
        // The list was just cleared, so the offset passed here is always 0.
        backOrderListSourceObjects = fbodaoImpl.readBackOrderList(App.getFilterKeyword(), backOrderListObjects.size(), 30);
        backOrderListObjects.addAll(backOrderListSourceObjects);
        backOrderAdapter.notifyDataChanged();
    }

    /**
     * Appends the page that the load-more callback just stored in backOrderListSourceObjects, so
     * it must run right after that field is refreshed.
     */
    private void loadMore(int index) {
        List<BackOrderListObject> list = backOrderListSourceObjects;
        if(list.size() > 0) {
            backOrderListObjects.addAll(list);
        }
        backOrderAdapter.notifyDataChanged();
    }

    @Override
    public void onClose() {
        // Replaces the customer model held in App with a new empty one before leaving. The
        // customer and product screens read CUSTNO from that shared model.
        App.setfCustmstModel(new FCustmstModel());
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
            // Returning true consumes the key, so the hardware back key does not close the screen.
            // The app bar's left icon, through onClose, is the way out.
            case KeyEvent.KEYCODE_BACK:
                return true;
            case KeyEvent.KEYCODE_HOME:
                return true;
            default:
                return false;
        }
    }
}
