/*
 * Shows FTopModel records from the local data layer, with the title taken from
 * R.string.term_of_payment, and returns the tapped one to the launching screen as JSON. Which
 * records load depends on App.isUsingNooTop. When it is false, onFillLayout ignores the search
 * text and calls readAllByTopByProduct(0); when true, it passes keyword to readAll. onCreate sets
 * up the list and adapter, the views, the listeners and the first load in that order, and every
 * load refills the same list the adapter holds. Tapping a row sets RESULT_OK with a "result" extra
 * and closes the screen.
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
import com.solbetra.eskamobile.Adapter.CustomerTOPAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FTopDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.FTopModel;
import com.solbetra.eskamobile.R;
import com.google.gson.Gson;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;

public class CustomerTOPActivity extends BaseActivity {

    private SkyAppBar skyAppBar;
    private RecyclerView recyclerView;
    private CustomerTOPAdapter customerTOPAdapter;

    /**
     * Passed to the adapter in onInstance and refilled in place by onFillLayout, never reassigned.
     */
    private ArrayList<FTopModel> fTopModels;

    private String
            keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_customertop);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        fTopModels = new ArrayList<>();

        keyword = "";

        customerTOPAdapter = new CustomerTOPAdapter(getContext(), fTopModels);
    }

    @Override
    public void onComponent() {
        recyclerView = findViewById(R.id.recyclerView);
        skyAppBar = findViewById(R.id.skyAppBar);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.term_of_payment));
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
                // Still reloads on every edit even when isUsingNooTop is false, so in that mode
                // typing only repeats the same keyword-free query.
                keyword = editable.toString();
                onFillLayout();
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(customerTOPAdapter);
        customerTOPAdapter.setOnItemClickListener(new OnItemClickListener<FTopModel>() {
            @Override
            public void onItemClick(View view, FTopModel model, int position) {
                Intent intent = new Intent();
                // Sent as a Gson JSON string; the caller parses it back into FTopModel.
                intent.putExtra("result", new Gson().toJson(model));
                setResult(RESULT_OK, intent);
                onClose();
            }
        });
    }

    @Override
    public void onFillLayout() {
        customerTOPAdapter.setMoreDataAvailable(true);
        fTopModels.clear();

        // The flag is read on every load, so the branch is chosen per call; in the false branch
        // the result does not depend on keyword at all.
        if(!App.isUsingNooTop()){
            fTopModels.addAll(new FTopDAOImpl(getContext()).readAllByTopByProduct(0));
        } else {
            fTopModels.addAll(new FTopDAOImpl(getContext()).readAll(keyword));
        }

        // Runs after either branch, once the list holds the new rows.
        customerTOPAdapter.notifyDataChanged();
    }

    @Override
    public void onClose() {
        finish();
        // Follows finish so the slide animations cover this exit.
        overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
    }

    // Camera, call, back and home keys are swallowed; the screen is left via the app bar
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
