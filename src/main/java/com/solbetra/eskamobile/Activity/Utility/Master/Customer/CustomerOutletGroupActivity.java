/*
 * Shows a searchable list of outlet group records and returns the tapped one to the screen that
 * opened it. onCreate builds the list and adapter, finds the views, wires listeners, then loads
 * data, in that order. The search text lives in keyword and each edit reloads from
 * FGrupoutDAOImpl; a tap returns the record as JSON with RESULT_OK.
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
import com.solbetra.eskamobile.Adapter.CustomerOutletGroupAdapter;
import com.solbetra.eskamobile.DAOImpl.FGrupoutDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.FGrupoutModel;
import com.solbetra.eskamobile.R;
import com.google.gson.Gson;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;

public class CustomerOutletGroupActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private CustomerOutletGroupAdapter customerOutletGroupAdapter;
    private ArrayList<FGrupoutModel> fGrupoutModels;
    /**
     * Starts empty, so the first load from onCreate runs with an empty keyword.
     */
    private String keyword;
    private SkyAppBar skyAppBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_customeroutletgroup);

        // Order matters: the adapter from onInstance and the views from onComponent must both
        // exist before onComponentController uses them.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        fGrupoutModels = new ArrayList<>();
        keyword = "";
        customerOutletGroupAdapter = new CustomerOutletGroupAdapter(getContext(), fGrupoutModels);
    }

    @Override
    public void onComponent() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.customer_outletgroup));
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No result is set here, so the caller gets Android's default RESULT_CANCELED.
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
                // The full box text is taken on each edit, so typing "ab" triggers a reload for
                // "a" and another for "ab".
                keyword = s.toString();
                onFillLayout();
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(customerOutletGroupAdapter);

        customerOutletGroupAdapter.setOnItemClickListener(new OnItemClickListener<FGrupoutModel>() {
            @Override
            public void onItemClick(View view, FGrupoutModel viewModel, int pos) {
                Intent intent = new Intent();
                // The record is sent as a Gson JSON string under "result"; the caller must parse
                // it back into FGrupoutModel.
                intent.putExtra("result", new Gson().toJson(viewModel));
                // Placed before onClose so the result is set before the activity finishes.
                setResult(Activity.RESULT_OK, intent);
                onClose();
            }
        });
    }

    @Override
    public void onFillLayout() {
        customerOutletGroupAdapter.setMoreDataAvailable(true);
        // Cleared and refilled in place because this is the list object given to the adapter's
        // constructor; a fresh DAO reads it each time.
        fGrupoutModels.clear();
        fGrupoutModels.addAll(new FGrupoutDAOImpl(getContext()).readAll(keyword));
        customerOutletGroupAdapter.notifyDataChanged();
    }

    @Override
    public void onClose() {
        this.finish();
        // Called after finish to set the slide animations for closing.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    // Consumes the hardware keys; the screen is left through the app bar or a selection
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_HOME:
                return true;
            case KeyEvent.KEYCODE_CALL:
                return true;
            case KeyEvent.KEYCODE_BACK:
                return true;
            case KeyEvent.KEYCODE_CAMERA:
                return true;
        }

        return false;
    }
}
