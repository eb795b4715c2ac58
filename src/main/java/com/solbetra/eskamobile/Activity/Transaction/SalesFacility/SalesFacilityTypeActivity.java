/*
 * Lists sales facility types to pick from and returns the chosen one to the screen that opened it.
 * Each change to the app bar's search text updates a keyword and reloads the list through the type
 * DAO's readAll(keyword). Tapping a row turns that type into JSON with Gson, returns it with
 * RESULT_OK under the "result" extra, and closes.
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
import com.solbetra.eskamobile.Adapter.SalesFacilityTypeAdapter;
import com.solbetra.eskamobile.DAOImpl.FSalesFacilityTypeDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.FSalesFacilityTypeModel;
import com.solbetra.eskamobile.R;
import com.google.gson.Gson;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;

public class SalesFacilityTypeActivity extends BaseActivity {

    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place and never
     * reassigned.
     */
    private ArrayList<FSalesFacilityTypeModel>      fSalesFacilityTypeModels;

    //-- Control
    private RecyclerView recyclerView;
    private SkyAppBar skyAppBar;
    private SalesFacilityTypeAdapter salesFacilityTypeAdapter;

    /**
     * Starts empty, so the first load calls readAll with "".
     */
    private String keyword;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_salesfacilityspec);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        fSalesFacilityTypeModels = new ArrayList<>();
        keyword = "";
        // The adapter is built here, before the RecyclerView is found, and attached in
        // onComponentController.
        salesFacilityTypeAdapter = new SalesFacilityTypeAdapter(getContext(), fSalesFacilityTypeModels);
    }

    @Override
    public void onComponent() {
        recyclerView = (RecyclerView)findViewById(R.id.recyclerView);
        skyAppBar = (SkyAppBar)findViewById(R.id.skyAppBar);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.type));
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
                // Every edit, including clearing the box, triggers a full reload with the current
                // text.
                keyword = s.toString();
                onFillLayout();
            }
        });
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(salesFacilityTypeAdapter);
        salesFacilityTypeAdapter.setOnItemClickListener(new OnItemClickListener<FSalesFacilityTypeModel>() {
            @Override
            public void onItemClick(View view, FSalesFacilityTypeModel item, int position) {
                Intent intent = new Intent();
                // The whole item goes back as a JSON string, so the caller has to parse the
                // "result" extra back into the model.
                intent.putExtra("result", new Gson().toJson(item));
                // setResult comes before onClose so the result is already set when finish runs.
                setResult(RESULT_OK, intent);
                onClose();
            }
        });
    }

    @Override
    public void onFillLayout() {
        // This flag is reset to true before each refill, so a new search starts in the same
        // adapter state.
        salesFacilityTypeAdapter.setMoreDataAvailable(true);
        // Clearing and then adding all rows keeps the adapter's list reference valid, and
        // notifyDataChanged then redraws it with the new rows.
        fSalesFacilityTypeModels.clear();
        fSalesFacilityTypeModels.addAll(new FSalesFacilityTypeDAOImpl(getContext()).readAll(keyword));
        salesFacilityTypeAdapter.notifyDataChanged();
    }

    @Override
    public void onClose() {
        // The close uses the same slide pair as the other screens, applied right after finish.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Camera, call, back and home are consumed and do nothing. Back therefore never
        // closes this screen, and the app bar's left icon is the way out. All other keys return
        // false without calling super.
        if(keyCode == KeyEvent.KEYCODE_CAMERA)
            return true;
        else if(keyCode == android.view.KeyEvent.KEYCODE_CALL)
            return true;
        else if(keyCode == android.view.KeyEvent.KEYCODE_BACK)
            return true;
        else if(keyCode == android.view.KeyEvent.KEYCODE_HOME)
            return true;

        return false;
    }
}
