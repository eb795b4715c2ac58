/*
 * Shows a searchable list of GMCustTypeLevel3Model rows and hands the row the user taps back to
 * the activity that started this screen. onCreate runs setup in a fixed order: onInstance reads
 * two filter values from the intent and builds the list and adapter, onComponent finds the views,
 * onComponentController wires the app bar and RecyclerView, and onFillLayout does the first load.
 * The search watcher writes keyword and onFillLayout reads it, refilling the list from
 * GMCustTypeLevel3DAOImpl. A tap returns the row as JSON under the "result" extra with RESULT_OK.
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
import com.solbetra.eskamobile.Adapter.CustomerOutletType3Adapter;
import com.solbetra.eskamobile.DAOImpl.GMCustTypeLevel3DAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.GMCustTypeLevel3Model;
import com.solbetra.eskamobile.R;
import com.google.gson.Gson;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;

public class CustomerOutletType3Activity extends BaseActivity {

    private RecyclerView recyclerView;
    private CustomerOutletType3Adapter customerOutletType3Adapter;
    private SkyAppBar skyAppBar;
    private ArrayList<GMCustTypeLevel3Model> gmCustTypeLevel3Models;
    /**
     * keyword starts empty and follows the search box. typeout and typeout2 come from the
     * launching intent and are null when it carried no such extra.
     */
    private String keyword, typeout, typeout2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_customeroutlettype3);
        onInstance();
        // If onComponentController ran before onInstance, setting the item click listener would
        // dereference a null adapter.
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        gmCustTypeLevel3Models = new ArrayList<>();
        keyword = "";
        typeout = getIntent().getStringExtra("typeout");
        typeout2 = getIntent().getStringExtra("typeout2");
        // The adapter is given the same list object that onFillLayout later clears and refills in
        // place.
        customerOutletType3Adapter = new CustomerOutletType3Adapter(getContext(), gmCustTypeLevel3Models);
    }

    @Override
    public void onComponent() {
        recyclerView = findViewById(R.id.recyclerView);
        skyAppBar = findViewById(R.id.skyAppBar);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.outlet_type3));
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaving through the left icon calls no setResult, so the caller sees Activity's
                // default RESULT_CANCELED and no "result" extra.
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
                // Every edit re-queries the DAO synchronously on the UI thread. Typing "ab" runs
                // two loads, first with "a" and then with "ab".
                keyword = editable.toString();
                onFillLayout();
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(customerOutletType3Adapter);
        customerOutletType3Adapter.setOnItemClickListener(new OnItemClickListener<GMCustTypeLevel3Model>() {
            @Override
            public void onItemClick(View view, GMCustTypeLevel3Model data, int position) {
                Intent mIntent = new Intent();
                // The caller gets a JSON string, not the model object, and must parse it back into
                // a GMCustTypeLevel3Model.
                mIntent.putExtra("result", new Gson().toJson(data));
                setResult(RESULT_OK, mIntent);
                onClose();
            }
        });
    }

    @Override
    public void onFillLayout() {
        customerOutletType3Adapter.setMoreDataAvailable(true);
        // Clearing first means rows from the previous keyword never remain; the DAO result fully
        // replaces them.
        gmCustTypeLevel3Models.clear();
        gmCustTypeLevel3Models.addAll(new GMCustTypeLevel3DAOImpl(getContext()).readList(keyword, typeout, typeout2));
        customerOutletType3Adapter.notifyDataChanged();
    }

    @Override
    public void onClose() {
        finish();
        // Called right after finish so the slide-out animation applies to this exit.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true without calling super.onKeyDown marks back, call, camera and home as
        // consumed here. Activity's own back-key tracking in onKeyDown is therefore skipped for
        // them. Every other key returns false, also without calling super.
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
