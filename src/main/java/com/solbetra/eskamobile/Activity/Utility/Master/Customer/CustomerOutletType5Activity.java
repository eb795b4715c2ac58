/*
 * Shows a searchable list of GMCustTypeLevel5Model rows and sends the one tapped back to the
 * starting activity. onCreate first has onInstance read four filter values from the intent and
 * create the list and adapter, then looks up views, then wires the app bar and RecyclerView, and
 * finally loads the rows. keyword, written by the search watcher, and the four intent values feed
 * every GMCustTypeLevel5DAOImpl.readList call in onFillLayout. A row tap puts the row's JSON in
 * the "result" extra, sets RESULT_OK and finishes.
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
import com.solbetra.eskamobile.Adapter.CustomerOutletType5Adapter;
import com.solbetra.eskamobile.DAOImpl.GMCustTypeLevel5DAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.GMCustTypeLevel5Model;
import com.solbetra.eskamobile.R;
import com.google.gson.Gson;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;

public class CustomerOutletType5Activity extends BaseActivity {

    private RecyclerView recyclerView;
    private CustomerOutletType5Adapter customerOutletType5Adapter;
    private SkyAppBar skyAppBar;
    private ArrayList<GMCustTypeLevel5Model> gmCustTypeLevel5Models;
    /**
     * typeout through typeout4 hold intent extras and are null when the starting intent omitted
     * them. keyword begins as an empty string.
     */
    private String keyword, typeout, typeout2, typeout3, typeout4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_customeroutlettype5);
        onInstance();
        // onComponentController needs both the adapter from onInstance and the views from
        // onComponent; run earlier, it would dereference null.
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        gmCustTypeLevel5Models = new ArrayList<>();
        keyword = "";
        typeout = getIntent().getStringExtra("typeout");
        typeout2 = getIntent().getStringExtra("typeout2");
        typeout3 = getIntent().getStringExtra("typeout3");
        typeout4 = getIntent().getStringExtra("typeout4");
        // This adapter holds a reference to the list that onFillLayout clears and refills, rather
        // than a list of its own.
        customerOutletType5Adapter = new CustomerOutletType5Adapter(getContext(), gmCustTypeLevel5Models);
    }

    @Override
    public void onComponent() {
        recyclerView = findViewById(R.id.recyclerView);
        skyAppBar = findViewById(R.id.skyAppBar);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.outlet_type5));
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing here skips setResult, so the starting activity gets RESULT_CANCELED with
                // no data.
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
                // Each edit runs a new synchronous DAO query on the UI thread. Pasting "abc" at
                // once triggers one reload, while typing it triggers three.
                keyword = editable.toString();
                onFillLayout();
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(customerOutletType5Adapter);
        customerOutletType5Adapter.setOnItemClickListener(new OnItemClickListener<GMCustTypeLevel5Model>() {
            @Override
            public void onItemClick(View view, GMCustTypeLevel5Model data, int position) {
                Intent mIntent = new Intent();
                // The row travels as a JSON string under "result"; the caller turns it back into a
                // GMCustTypeLevel5Model.
                mIntent.putExtra("result", new Gson().toJson(data));
                setResult(RESULT_OK, mIntent);
                onClose();
            }
        });
    }

    @Override
    public void onFillLayout() {
        customerOutletType5Adapter.setMoreDataAvailable(true);
        // Clearing before adding keeps only the rows that match the current keyword and the four
        // filter values.
        gmCustTypeLevel5Models.clear();
        gmCustTypeLevel5Models.addAll(new GMCustTypeLevel5DAOImpl(getContext()).readList(keyword, typeout, typeout2, typeout3, typeout4));
        customerOutletType5Adapter.notifyDataChanged();
    }

    @Override
    public void onClose() {
        finish();
        // Placed immediately after finish so this exit uses the slide animation instead of the
        // default one.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true without calling super for back, call, camera and home marks them as
        // consumed. This bypasses Activity's default onKeyDown, which would start back-key
        // tracking. All other keys return false, still without super.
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
