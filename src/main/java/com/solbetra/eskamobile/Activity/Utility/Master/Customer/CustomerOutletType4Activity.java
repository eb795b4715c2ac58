/*
 * Shows a searchable list of GMCustTypeLevel4Model rows and returns the tapped row to whichever
 * activity started this screen. onCreate sets things up in order: onInstance reads three filter
 * values from the intent and creates the list and adapter, onComponent finds the views,
 * onComponentController wires them, and onFillLayout performs the first load. Search text is
 * stored in keyword and passed, with the three intent values, to GMCustTypeLevel4DAOImpl.readList
 * on each refill. Choosing a row serializes it to JSON, sets RESULT_OK and closes the screen.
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
import com.solbetra.eskamobile.Adapter.CustomerOutletType4Adapter;
import com.solbetra.eskamobile.DAOImpl.GMCustTypeLevel4DAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.GMCustTypeLevel4Model;
import com.solbetra.eskamobile.R;
import com.google.gson.Gson;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;

public class CustomerOutletType4Activity extends BaseActivity {

    private RecyclerView recyclerView;
    private CustomerOutletType4Adapter customerOutletType4Adapter;
    private SkyAppBar skyAppBar;
    private ArrayList<GMCustTypeLevel4Model> gmCustTypeLevel4Models;
    /**
     * typeout, typeout2 and typeout3 are read once from the intent and are null when an extra is
     * absent. keyword starts as "" so the first load runs with no search text.
     */
    private String keyword, typeout, typeout2, typeout3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_customeroutlettype4);
        onInstance();
        onComponent();
        // This depends on onInstance having created the adapter and onComponent having found the
        // views. Otherwise the listener setup here would hit a null reference.
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        gmCustTypeLevel4Models = new ArrayList<>();
        keyword = "";
        typeout = getIntent().getStringExtra("typeout");
        typeout2 = getIntent().getStringExtra("typeout2");
        typeout3 = getIntent().getStringExtra("typeout3");
        // The list handed to the adapter is the one onFillLayout mutates, so the adapter and the
        // activity share it.
        customerOutletType4Adapter = new CustomerOutletType4Adapter(getContext(), gmCustTypeLevel4Models);
    }

    @Override
    public void onComponent() {
        recyclerView = findViewById(R.id.recyclerView);
        skyAppBar = findViewById(R.id.skyAppBar);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.outlet_type4));
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No result is set on this path, so the caller receives Activity's default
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
                // Each change triggers a full synchronous reload on the UI thread. Deleting the
                // last character of "abc" reloads with "ab".
                keyword = editable.toString();
                onFillLayout();
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(customerOutletType4Adapter);
        customerOutletType4Adapter.setOnItemClickListener(new OnItemClickListener<GMCustTypeLevel4Model>() {
            @Override
            public void onItemClick(View view, GMCustTypeLevel4Model data, int position) {
                Intent mIntent = new Intent();
                // Only the JSON text is put in the intent, so the receiver must deserialize it
                // into GMCustTypeLevel4Model itself.
                mIntent.putExtra("result", new Gson().toJson(data));
                setResult(RESULT_OK, mIntent);
                onClose();
            }
        });
    }

    @Override
    public void onFillLayout() {
        customerOutletType4Adapter.setMoreDataAvailable(true);
        // The old rows are dropped before the new query's rows are added, so an empty DAO result
        // leaves an empty list.
        gmCustTypeLevel4Models.clear();
        gmCustTypeLevel4Models.addAll(new GMCustTypeLevel4DAOImpl(getContext()).readList(keyword, typeout, typeout2, typeout3));
        customerOutletType4Adapter.notifyDataChanged();
    }

    @Override
    public void onClose() {
        finish();
        // Must follow finish so the left/right slide animation is used for this exit.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // These four keys return true without reaching super.onKeyDown, so Activity's default
        // handling for them, including back-key tracking, does not run. Other keys return false
        // without super as well.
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
