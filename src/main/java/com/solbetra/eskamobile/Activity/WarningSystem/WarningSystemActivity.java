/*
 * Shows a paged list of alert transactions read from AlertDTrxDAOImpl. onFillLayout reloads the
 * first page for the current keyword, and the adapter's load-more callback appends later pages.
 * Both paths write into the one alertTransactionObjects list that the adapter holds, so the list
 * is changed in place and then notified, never replaced. Each edit of the app bar search box
 * stores the text as the keyword and reloads from the start. onInstance must run before the other
 * setup steps, because they use the list, DAO and adapter it creates.
 */
package com.solbetra.eskamobile.Activity.WarningSystem;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.WarningSystemAdapter;
import com.solbetra.eskamobile.DAOImpl.AlertDTrxDAOImpl;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Object.AlertTransactionObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;

/**
 * The salesman's alert-system warnings (ALERT_D_TRX), searchable by alert id or parameter, 30
 * rows per page.
 */
public class WarningSystemActivity extends BaseActivity {
    private SkyAppBar skyAppBar;
    private RecyclerView recyclerView;
    private LinearLayout linearEmpty;
    private SkyTextView txtEmpty;

    private WarningSystemAdapter warningSystemAdapter;
    private ArrayList<AlertTransactionObject> alertTransactionObjects;
    private AlertDTrxDAOImpl alertDTrxDAOImpl;
    /**
     * The current search text. It starts as "" and is passed as the filter to every readTransAlert
     * call, so paging goes on within the same search.
     */
    private String keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_warningsystem);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        keyword = "";
        // The adapter gets this same instance on the next lines, so it has to exist first and is
        // only ever cleared and refilled.
        alertTransactionObjects = new ArrayList<>();
        alertDTrxDAOImpl = new AlertDTrxDAOImpl(getContext());
        warningSystemAdapter = new WarningSystemAdapter(getBaseActivity(), alertTransactionObjects);
    }

    @Override
    public void onComponent() {
        skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        linearEmpty = (LinearLayout) findViewById(R.id.linearEmpty);
        txtEmpty = (SkyTextView) findViewById(R.id.txtEmpty);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.alert_system));
        txtEmpty.setText(getTranslation(R.string.message_nodatafound, getTranslation(R.string.alert_system)));
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });
        // Every change to the search text resets paging and reloads page one for the new keyword.
        skyAppBar.setSearchTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                keyword = s.toString();
                onFillLayout();
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(warningSystemAdapter);
        warningSystemAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Posting puts the append on the UI thread's queue, so the shared list is not
                // changed and notified from inside whatever called onLoadMore, such as a
                // RecyclerView bind pass.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The current size is the offset of the next page. After one full page of
                        // 30 rows it asks from offset 30 for up to 30 more.
                        int previous = alertTransactionObjects.size();
                        alertTransactionObjects.addAll(alertDTrxDAOImpl.readTransAlert(keyword, previous, 30));
                        // An unchanged size means the query returned nothing, so paging stops. A
                        // short page, such as 12 rows, leaves paging on, so one more empty query
                        // runs before it stops.
                        if (previous == alertTransactionObjects.size()) {
                            warningSystemAdapter.setMoreDataAvailable(false);
                        }
                        warningSystemAdapter.notifyDataChanged();
                    }
                });
            }
        });
    }

    @Override
    public void onFillLayout() {
        // Paging is switched back on because the previous search may have used up its rows while
        // the new keyword still has more.
        warningSystemAdapter.setMoreDataAvailable(true);
        alertTransactionObjects.clear();
        alertTransactionObjects.addAll(alertDTrxDAOImpl.readTransAlert(keyword, 0, 30));
        warningSystemAdapter.notifyDataChanged();

        // The empty panel is set from the first page only. Later appends can only add rows, so it
        // never needs to reappear.
        linearEmpty.setVisibility(alertTransactionObjects.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClose() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Back and the other listed keys are consumed by returning true, so the app bar's left icon is
     * the only way out, closing with the slide animation.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_CAMERA:
            case KeyEvent.KEYCODE_CALL:
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_HOME:
                return true;
            default:
                return false;
        }
    }
}
