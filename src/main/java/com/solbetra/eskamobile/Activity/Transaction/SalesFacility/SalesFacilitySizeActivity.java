/*
 * Shows a searchable list of capacity records from FSalesFacilityCapacityDAOImpl under the "size"
 * title and returns the chosen one to the caller as JSON. It reuses the
 * new_activity_salesfacilityspec layout. onCreate runs onInstance, onComponent,
 * onComponentController and onFillLayout in sequence, so the shared list and its adapter exist
 * before the RecyclerView is bound. The toolbar search stores its text in keyword and reloads the
 * full list on every change. A row tap returns the record under "result" with RESULT_OK and closes
 * the screen.
 */
package com.solbetra.eskamobile.Activity.Transaction.SalesFacility;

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
import com.solbetra.eskamobile.Adapter.SalesFacilitySizeAdapter;
import com.solbetra.eskamobile.DAOImpl.FSalesFacilityCapacityDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.FSalesFacilityCapacityModel;
import com.solbetra.eskamobile.R;
import com.google.gson.Gson;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;

public class SalesFacilitySizeActivity extends BaseActivity {
    /* Model */
    private ArrayList<FSalesFacilityCapacityModel> fSalesFacilityCapacityModels;

    /* Support */
    private String keyword;

    /* Component */
    private RecyclerView recyclerView;
    private SkyAppBar skyAppBar;

    /* Adapter */
    private SalesFacilitySizeAdapter salesFacilitySizeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_salesfacilityspec);

        // INITIALIZATION
        onInstance();
        // COMPONENTS
        onComponent();
        // COMPONENTS CONTROLLER I.E., PROPERTIES (COLOR, TEXT SIZE, CUSTOM FONT, LOAD DATA, LISTENER).
        onComponentController();
        // PRESET VALUE (FILL LAYOUT)
        onFillLayout();
    }

    @Override
    public void onInstance() {
        // The adapter is given this same instance, and onFillLayout only clears and refills it, so
        // the list must never be replaced with a new one.
        fSalesFacilityCapacityModels = new ArrayList<>();

        // The search starts blank, and the first load in onCreate uses this value.
        keyword = "";

        // Built here so that onComponentController can bind it to the RecyclerView and attach the
        // click listener.
        salesFacilitySizeAdapter = new SalesFacilitySizeAdapter(getContext(), fSalesFacilityCapacityModels);
    }

    @Override
    public void onComponent() {
        recyclerView = findViewById(R.id.recyclerView);

        // Toolbar
        skyAppBar = findViewById(R.id.skyAppBar);
    }

    @Override
    public void onComponentController() {
        // Toolbar
        skyAppBar.setTitle(getTranslation(R.string.size));
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
                // Each edit of the search text reloads the list immediately: deleting one
                // character of "ab" reloads with "a".
                keyword = s.toString();
                onFillLayout();
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(salesFacilitySizeAdapter);

        salesFacilitySizeAdapter.setOnItemClickListener(new OnItemClickListener<FSalesFacilityCapacityModel>() {
            @Override
            public void onItemClick(View view, FSalesFacilityCapacityModel data, int position) {
                Intent intent = new Intent();
                // The caller receives the record as a Gson JSON string and must map it back to
                // FSalesFacilityCapacityModel.
                intent.putExtra("result", new Gson().toJson(data));
                setResult(RESULT_OK, intent);
                onClose();
            }
        });
    }

    @Override
    public void onFillLayout() {
        // The more-data flag is reset before every reload, so each search starts the adapter from
        // the same state.
        salesFacilitySizeAdapter.setMoreDataAvailable(true);
        fSalesFacilityCapacityModels.clear();
        // Each reload creates a new DAO and replaces the list with every row that readAll returns
        // for the keyword; no offset or page size is used.
        fSalesFacilityCapacityModels.addAll(new FSalesFacilityCapacityDAOImpl(getContext()).readAll(keyword));
        salesFacilitySizeAdapter.notifyDataChanged();
    }

    @Override
    public void onClose() {
        this.finish();
        // The same slide-out transition follows finish, whether the screen closes by a row tap or
        // by the left icon.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /*=============================================================================================
     * DISABLE KEY
     *============================================================================================*/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Camera, call, back and home return true, so they are consumed and the back key cannot
        // close this screen; only the toolbar's left icon or a row tap does. Other keys return
        // false.
        if (keyCode == KeyEvent.KEYCODE_CAMERA)
            return true;
        if (keyCode == KeyEvent.KEYCODE_CALL)
            return true;
        if (keyCode == KeyEvent.KEYCODE_BACK)
            return true;
        if (keyCode == KeyEvent.KEYCODE_HOME)
            return true;

        return false;
    }
}
