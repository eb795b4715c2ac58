/*
 * Presents a searchable list of GMCustCounterTypeModel rows, loaded through
 * GMCustConterTypeDAOImpl, and returns the chosen row to the caller. Search edits in the app bar
 * replace the keyword and rerun readAll with it. The same list object is cleared and refilled each
 * time, and the adapter is then notified. Picking a row puts its Gson JSON under "result" with
 * RESULT_OK and closes the screen. The left app bar icon closes it without a result.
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
import com.solbetra.eskamobile.Adapter.CustomerKlasifikasiAdapter;
import com.solbetra.eskamobile.DAOImpl.GMCustConterTypeDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.GMCustCounterTypeModel;
import com.solbetra.eskamobile.R;
import com.google.gson.Gson;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;

public class CustomerKlasifikasiActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private SkyAppBar skyAppBar;
    private String keyword;

    private CustomerKlasifikasiAdapter customerKlasifikasiAdapter;
    /**
     * This list is shared with the adapter from construction onward, and within this class only
     * onFillLayout changes its contents.
     */
    private ArrayList<GMCustCounterTypeModel> gmCustCounterTypeModels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views must be found and the adapter built before onComponentController wires them
        // together. onFillLayout runs last for the initial load with an empty keyword.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_customerklasifikasi);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        gmCustCounterTypeModels = new ArrayList<>();
        keyword = "";
        customerKlasifikasiAdapter = new CustomerKlasifikasiAdapter(getContext(), gmCustCounterTypeModels);
    }

    @Override
    public void onComponent() {
        recyclerView = findViewById(R.id.recyclerView);
        skyAppBar = findViewById(R.id.skyAppBar);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.classification));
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
                // afterTextChanged sees the final text, deletions included, so clearing the box
                // reloads with an empty keyword.
                keyword = editable.toString();
                onFillLayout();
            }
        });
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The divider uses the RecyclerView's own context and VERTICAL orientation, matching the
        // vertical LinearLayoutManager set above.
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(customerKlasifikasiAdapter);
        customerKlasifikasiAdapter.setOnItemClickListener(new OnItemClickListener<GMCustCounterTypeModel>() {
            @Override
            public void onItemClick(View view, GMCustCounterTypeModel gmCustCounterTypeModel, int position) {
                Intent intent = new Intent();
                // Receivers must deserialize this JSON as a GMCustCounterTypeModel, since the
                // model is not passed as a Parcelable.
                intent.putExtra("result", new Gson().toJson(gmCustCounterTypeModel));
                setResult(Activity.RESULT_OK, intent);
                onClose();
            }
        });
    }

    @Override
    public void onFillLayout() {
        customerKlasifikasiAdapter.setMoreDataAvailable(true);
        gmCustCounterTypeModels.clear();
        // Each load creates a new DAO and calls readAll synchronously, replacing every row, so
        // results never merge across searches.
        gmCustCounterTypeModels.addAll(new GMCustConterTypeDAOImpl(getContext()).readAll(keyword));
        customerKlasifikasiAdapter.notifyDataChanged();
    }

    @Override
    public void onClose() {
        finish();
        // The exit animation is set immediately after finish, which is when the framework applies
        // it.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keycode, KeyEvent event) {
        // Returning true for camera, call, back and home marks them as consumed without reaching
        // the superclass handler. Other keys return false.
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
