/*
 * Shows a searchable list of FGhargaModel rows and returns the one tapped to the starting
 * activity. Setup in onCreate goes in order: onInstance creates the list and adapter, onComponent
 * finds the views, onComponentController attaches the search watcher, the adapter and the click
 * listener, and onFillLayout loads the first rows. keyword is the only filter passed to
 * FGhargaDAOImpl.readAll and is rewritten on every search edit. A row tap returns the row as JSON
 * under "result" with RESULT_OK and closes.
 */
package com.solbetra.eskamobile.Activity.Utility.Master.Customer;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.CustomerPriceGroupAdapter;
import com.solbetra.eskamobile.DAOImpl.FGhargaDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.FGhargaModel;
import com.solbetra.eskamobile.R;
import com.google.gson.Gson;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;

public class CustomerPriceGroupActivity extends BaseActivity {

    private RecyclerView recyclerView;
    /**
     * Despite its name, this field holds a CustomerPriceGroupAdapter.
     */
    private CustomerPriceGroupAdapter customerPriceListAdapter;
    private SkyAppBar skyAppBar;
    private ArrayList<FGhargaModel> fGhargaModels;
    /**
     * keyword is initialized to "" so the first readAll runs with no search text.
     */
    private String keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_customerpricegroup);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        fGhargaModels = new ArrayList<>();
        keyword = "";
        // The adapter is built around the same list that onFillLayout clears and refills.
        customerPriceListAdapter = new CustomerPriceGroupAdapter(getContext(), fGhargaModels);
    }

    @Override
    public void onComponent() {
        recyclerView = findViewById(R.id.recyclerView);
        skyAppBar = findViewById(R.id.skyAppBar);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.price_group));
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing this way calls no setResult, so the caller sees RESULT_CANCELED.
                onClose();
            }
        });
        skyAppBar.setSearchTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit runs a synchronous reload on the UI thread. Clearing the search box
                // reloads with "".
                keyword = editable.toString();
                onFillLayout();
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(customerPriceListAdapter);
        customerPriceListAdapter.setOnItemClickListener(new OnItemClickListener<FGhargaModel>() {
            @Override
            public void onItemClick(View view, FGhargaModel data, int position) {
                Intent mIntent = new Intent();
                // Only the JSON string reaches the caller, which must deserialize it into
                // FGhargaModel.
                mIntent.putExtra("result", new Gson().toJson(data));
                setResult(RESULT_OK, mIntent);
                onClose();
            }
        });
    }

    @Override
    public void onFillLayout() {
        customerPriceListAdapter.setMoreDataAvailable(true);
        fGhargaModels.clear();
        // Called after clear, so stale rows from an earlier keyword are gone before the new ones
        // arrive.
        fGhargaModels.addAll(new FGhargaDAOImpl(getContext()).readAll(keyword));
        customerPriceListAdapter.notifyDataChanged();
    }

    @Override
    public void onClose() {
        finish();
        // Must come right after finish for the slide animation to apply to this exit.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return false;
    }
}
