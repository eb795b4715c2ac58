/*
 * Shows a searchable list of FTypeoutModel rows and returns the tapped one to the starting
 * activity. onCreate builds the list and adapter in onInstance, finds the views in onComponent,
 * wires the app bar and RecyclerView in onComponentController, then loads rows in onFillLayout.
 * The only filter is keyword, which the search watcher updates before each FTypeoutDAOImpl.readAll
 * call. A tapped row is returned as JSON in the "result" extra with RESULT_OK.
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
import com.solbetra.eskamobile.Adapter.CustomerOutletTypeAdapter;
import com.solbetra.eskamobile.DAOImpl.FTypeoutDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.FTypeoutModel;
import com.solbetra.eskamobile.R;
import com.google.gson.Gson;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;

public class CustomerOutletTypeActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private CustomerOutletTypeAdapter customerOutletTypeAdapter;
    private SkyAppBar skyAppBar;
    private ArrayList<FTypeoutModel> fTypeoutModels;
    /**
     * keyword starts as "", so the first load passes an empty search string to readAll.
     */
    private String keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_customeroutlettype);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        fTypeoutModels = new ArrayList<>();
        keyword = "";
        // Unlike a screen that filters by intent values, nothing is read from the intent here; the
        // adapter simply shares the list that onFillLayout refills.
        customerOutletTypeAdapter = new CustomerOutletTypeAdapter(getContext(), fTypeoutModels);
    }

    @Override
    public void onComponent() {
        recyclerView = findViewById(R.id.recyclerView);
        skyAppBar = findViewById(R.id.skyAppBar);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.customer_outlettype));
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This path sets no result, so the starting activity receives the default
                // RESULT_CANCELED.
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
                // Each text change reloads synchronously on the UI thread. Typing "xy" queries
                // with "x" and then "xy".
                keyword = editable.toString();
                onFillLayout();
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(customerOutletTypeAdapter);
        customerOutletTypeAdapter.setOnItemClickListener(new OnItemClickListener<FTypeoutModel>() {
            @Override
            public void onItemClick(View view, FTypeoutModel data, int position) {
                Intent mIntent = new Intent();
                // The receiver gets JSON text and must parse it into an FTypeoutModel.
                mIntent.putExtra("result", new Gson().toJson(data));
                setResult(RESULT_OK, mIntent);
                onClose();
            }
        });
    }

    @Override
    public void onFillLayout() {
        customerOutletTypeAdapter.setMoreDataAvailable(true);
        fTypeoutModels.clear();
        // Runs after clear, so the list always holds exactly what readAll returned for the current
        // keyword.
        fTypeoutModels.addAll(new FTypeoutDAOImpl(getContext()).readAll(keyword));
        customerOutletTypeAdapter.notifyDataChanged();
    }

    @Override
    public void onClose() {
        finish();
        // Follows finish directly so the slide transition replaces the default exit animation.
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
