/*
 * Shows a searchable list of FKecamatanModel rows for one city and hands the tapped row back to
 * the screen that started it. The city id comes from the "cityId" intent extra. It is passed, with
 * the current search keyword, to FKecamatanDAOImpl.readAll on the first load and on every search
 * edit. Tapping a row sets RESULT_OK with the row as JSON under "result" and closes the screen.
 * The left app bar icon closes it without calling setResult.
 */
package com.solbetra.eskamobile.Activity.Utility.Master.Customer;

import android.app.Activity;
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
import com.solbetra.eskamobile.Adapter.CustomerDistrictAdapter;
import com.solbetra.eskamobile.DAOImpl.FKecamatanDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.FKecamatanModel;
import com.solbetra.eskamobile.R;
import com.google.gson.Gson;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;

public class CustomerDistrictActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private SkyAppBar skyAppBar;
    /**
     * keyword starts empty and changes on each search edit. cityId is read once in onInstance and
     * stays null if the caller sent no extra.
     */
    private String keyword, cityId;

    private CustomerDistrictAdapter customerDistrictAdapter;
    private ArrayList<FKecamatanModel> fKecamatanModels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_customerdistrict);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        fKecamatanModels = new ArrayList<>();
        keyword = "";
        cityId = getIntent().getStringExtra("cityId");
        customerDistrictAdapter = new CustomerDistrictAdapter(getContext(), fKecamatanModels);
    }

    @Override
    public void onComponent() {
        recyclerView = findViewById(R.id.recyclerView);
        skyAppBar = findViewById(R.id.skyAppBar);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.district));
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
            public void afterTextChanged(Editable editable) {
                keyword = editable.toString();
                onFillLayout();
            }
        });
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(customerDistrictAdapter);
        customerDistrictAdapter.setOnItemClickListener(new OnItemClickListener<FKecamatanModel>() {
            @Override
            public void onItemClick(View view, FKecamatanModel fKecamatanModel, int position) {
                Intent intent = new Intent();
                intent.putExtra("result", new Gson().toJson(fKecamatanModel));
                setResult(Activity.RESULT_OK, intent);
                onClose();
            }
        });
    }

    @Override
    public void onFillLayout() {
        customerDistrictAdapter.setMoreDataAvailable(true);
        // The list is cleared and refilled in place rather than reassigned, so it stays the same
        // instance that was handed to the adapter's constructor.
        fKecamatanModels.clear();
        // A new DAO is built for every load, and readAll runs directly on the calling thread,
        // which is also the UI thread for search edits.
        fKecamatanModels.addAll(new FKecamatanDAOImpl(getContext()).readAll(keyword, cityId));
        customerDistrictAdapter.notifyDataChanged();
    }

    @Override
    public void onClose() {
        // overridePendingTransition follows finish immediately so the slide animations apply to
        // this exit.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keycode, KeyEvent event) {
        // Camera, call, back and home return true without calling the superclass, so this override
        // reports them as consumed. Every other key returns false.
        if (keycode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        }
        if (keycode == KeyEvent.KEYCODE_CALL) {
            return true;
        }
        if (keycode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        if (keycode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return false;
    }
}
