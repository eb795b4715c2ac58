/*
 * Offers a searchable list of ownership status records from the local data layer and returns the
 * tapped record to the caller as JSON. Setup in onCreate runs in a fixed order: onInstance creates
 * the list, adapter and empty keyword, and onComponent finds the app bar and RecyclerView. Next,
 * onComponentController hooks up search, taps and the back icon, and onFillLayout loads the first
 * rows. The list is the state shared between the adapter and every reload. Choosing a row sets
 * RESULT_OK with a "result" extra and closes the screen; the back icon closes it without calling
 * setResult.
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
import com.solbetra.eskamobile.Adapter.CustomerStsKepemilikanAdapter;
import com.solbetra.eskamobile.DAOImpl.FStatusKepemilikanDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.FStatusKepemilikanModel;
import com.solbetra.eskamobile.R;
import com.google.gson.Gson;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;

public class CustomerStsKepemilikanActivity extends BaseActivity {

    private SkyAppBar skyAppBar;
    private RecyclerView recyclerView;
    private CustomerStsKepemilikanAdapter customerStsKepemilikanAdapter;

    /**
     * The adapter is built around this instance, so reloads clear and refill it instead of
     * replacing it.
     */
    private ArrayList<FStatusKepemilikanModel> fStatusKepemilikanModels;

    private String
            keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_customerstskepemilikan);

        onInstance();
        onComponent();
        // Needs the adapter and views created by the two calls above; reordering would dereference
        // null fields.
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        fStatusKepemilikanModels = new ArrayList<>();

        keyword = "";

        customerStsKepemilikanAdapter = new CustomerStsKepemilikanAdapter(getContext(), fStatusKepemilikanModels);
    }

    @Override
    public void onComponent() {
        recyclerView = findViewById(R.id.recyclerView);
        skyAppBar = findViewById(R.id.skyAppBar);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.ownership));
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
                // Every keystroke or deletion lands here, so the list is reread from the DAO once
                // per edit.
                keyword = editable.toString();
                onFillLayout();
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(customerStsKepemilikanAdapter);
        customerStsKepemilikanAdapter.setOnItemClickListener(new OnItemClickListener<FStatusKepemilikanModel>() {
            @Override
            public void onItemClick(View view, FStatusKepemilikanModel model, int position) {
                Intent intent = new Intent();
                // Gson turns the model into a JSON string; the receiving screen reads it back as
                // FStatusKepemilikanModel.
                intent.putExtra("result", new Gson().toJson(model));
                setResult(RESULT_OK, intent);
                onClose();
            }
        });
    }

    @Override
    public void onFillLayout() {
        customerStsKepemilikanAdapter.setMoreDataAvailable(true);
        // Emptied before refilling so the previous search's rows do not linger.
        fStatusKepemilikanModels.clear();
        fStatusKepemilikanModels.addAll(new FStatusKepemilikanDAOImpl(getContext()).readAll(keyword));
        // Comes after the list is filled so the adapter redraws from the new rows.
        customerStsKepemilikanAdapter.notifyDataChanged();
    }

    @Override
    public void onClose() {
        finish();
        // Follows finish so the slide animations apply to this exit.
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
