/*
 * Shows a searchable list of customer market records and returns the one the user taps to the
 * screen that opened it. onCreate sets up in a fixed order: list and adapter, then views, then
 * listeners, then the first load. Each search edit saves the text in keyword and reloads from
 * GMCustMarketDAOImpl; a tap sends the record back as JSON.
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
import com.solbetra.eskamobile.Adapter.CustomerMarketAdapter;
import com.solbetra.eskamobile.DAOImpl.GMCustMarketDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.GMCustMarketModel;
import com.solbetra.eskamobile.R;
import com.google.gson.Gson;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;

public class CustomerMarketActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private CustomerMarketAdapter customerMarketAdapter;
    private ArrayList<GMCustMarketModel> gmCustMarketModels;
    /**
     * Search text, empty until the first edit, so the initial load passes an empty keyword.
     */
    private String keyword;
    private SkyAppBar   skyAppBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_customercategory);

        // The adapter made here must exist before onComponentController attaches it, and the views
        // found by onComponent must exist before listeners are set on them.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        gmCustMarketModels = new ArrayList<>();
        keyword = "";
        customerMarketAdapter = new CustomerMarketAdapter(getContext(), gmCustMarketModels);
    }

    @Override
    public void onComponent() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.category));
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving by the app bar sets no result, so the caller sees RESULT_CANCELED,
                // Android's default.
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
                // Every edit reloads with the whole text: deleting the last character of "ab"
                // reloads with "a".
                keyword = s.toString();
                onFillLayout();
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(customerMarketAdapter);

        customerMarketAdapter.setOnItemClickListener(new OnItemClickListener<GMCustMarketModel>() {
            @Override
            public void onItemClick(View view, GMCustMarketModel viewModel, int pos) {
                Intent intent = new Intent();
                // The chosen model is serialized by Gson into the "result" extra; the caller must
                // parse it as GMCustMarketModel.
                intent.putExtra("result", new Gson().toJson(viewModel));
                // Set before finishing, so the caller receives RESULT_OK together with this
                // intent.
                setResult(Activity.RESULT_OK, intent);
                onClose();
            }
        });
    }

    @Override
    public void onFillLayout() {
        customerMarketAdapter.setMoreDataAvailable(true);
        // The same list object passed to the adapter's constructor is emptied and refilled, never
        // replaced; a new DAO is created per reload.
        gmCustMarketModels.clear();
        gmCustMarketModels.addAll(new GMCustMarketDAOImpl(getContext()).readAll(keyword));
        customerMarketAdapter.notifyDataChanged();
    }

    @Override
    public void onClose() {
        this.finish();
        // Follows finish so these slide animations play as the screen closes.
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
