/*
 * Lists customers in pages of 30 read from FCustmstDAOImpl, filtered by the app-bar search text,
 * and opens ActualSalesMTDCustActivity for a tapped customer. onCreate builds state, binds views,
 * wires listeners, then loads the first page. Typing a keyword or resuming repeats that first-page
 * load, while the adapter's load-more callback appends further pages. The keyword field is shared
 * by the reload and the append, so every page uses the same filter. Before the next screen starts,
 * the tapped customer's full record is stored through App.setfCustmstModel, and that screen reads
 * it back.
 */
package com.solbetra.eskamobile.Activity.Utility.Report.Sales.ActualSalesMTD;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.CustomerAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FCustmstDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Object.CustomerListObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;

public class ActualSalesMTDActivity extends BaseActivity {

    private SkyAppBar skyAppBar;
    private RecyclerView recyclerView;

    private CustomerAdapter customerAdapter;
    private ArrayList<CustomerListObject> customerListObjects;
    /**
     * Holds only the latest batch returned by the DAO and is reassigned on every read, while
     * customerListObjects gathers every page shown.
     */
    private ArrayList<CustomerListObject> customerListObjectsSourceModels;

    private FCustmstDAOImpl fCustmstDAOImpl;

    private String keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_actualsalesmtd);

        // Order matters: the adapter must exist before onComponentController attaches it, and the
        // views must be found before listeners are set on them.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        keyword = "";

        customerListObjects = new ArrayList<>();
        customerListObjectsSourceModels = new ArrayList<>();

        fCustmstDAOImpl = new FCustmstDAOImpl(getContext());

        customerAdapter = new CustomerAdapter(ActualSalesMTDActivity.this, customerListObjects);
    }

    @Override
    public void onComponent() {
        skyAppBar = findViewById(R.id.skyAppBar);
        recyclerView = findViewById(R.id.recyclerView);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.customer));
        skyAppBar.setSearchHintText(getTranslation(R.string.search));
        skyAppBar.setSearchCancelText(getTranslation(R.string.cancel));

        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClose();
            }
        });

        skyAppBar.setSearchTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit replaces the keyword and restarts from the first page, so the rows
                // shown follow the current text.
                keyword = editable.toString();
                onFillLayout();
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(customerAdapter);

        customerAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The read runs as a task posted to the UI thread after this callback returns,
                // rather than inside it.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {

                        // The current row count is passed with a limit of 30, so with 60 rows
                        // loaded the call becomes readCustomerList(keyword, 60, 30).
                        int more = customerListObjects.size();
                        int limit = 30;

                        customerListObjectsSourceModels = fCustmstDAOImpl.readCustomerList(keyword, more, limit);

                        // An empty batch turns paging off until onFillLayout turns it back on.
                        if (customerListObjectsSourceModels.size() > 0) {
                            customerListObjects.addAll(customerListObjectsSourceModels);
                            customerAdapter.notifyDataChanged();

                        } else {
                            customerAdapter.setMoreDataAvailable(false);
                        }
                    }
                });
            }
        });

        customerAdapter.setOnItemClickListener(new OnItemClickListener<CustomerListObject>() {
            @Override
            public void onItemClick(View view, CustomerListObject item, int position) {
                // Reads the customer's full record by CUSTNO and keeps it in App, because
                // ActualSalesMTDCustActivity takes its customer from App.getfCustmstModel, not
                // from the intent.
                App.setfCustmstModel(new FCustmstDAOImpl(getContext()).read(item.getCUSTNO()));

                Intent intent = new Intent(getContext(), ActualSalesMTDCustActivity.class);
                startActivityWithTransition(intent);
            }
        });
    }

    @Override
    public void onFillLayout() {

        // Re-enables paging, since an earlier empty append may have switched it off.
        customerAdapter.setMoreDataAvailable(true);

        customerListObjects.clear();
        // Clearing first makes the size argument 0, so this call always passes 0 and 30, as in
        // readCustomerList(keyword, 0, 30).
        customerListObjectsSourceModels = fCustmstDAOImpl.readCustomerList(keyword, customerListObjects.size(), 30);

        customerListObjects.addAll(customerListObjectsSourceModels);
        customerAdapter.notifyDataChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate too and again on returning from the detail screen, reloading the
        // first page with the kept keyword.
        onFillLayout();
    }

    @Override
    public void onClose() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    // Swallows the camera, call, back and home keys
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
