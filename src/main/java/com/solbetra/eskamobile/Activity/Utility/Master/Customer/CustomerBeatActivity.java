/*
 * Lets the user pick one beat of a district from the local store and returns it to the calling
 * screen as a result. The district comes from the intent extra "distrik" and stays fixed, while
 * keyword follows the search box; onFillLayout rereads the whole filtered list each time.
 * Selecting a row serializes it with Gson into the "result" extra, sets RESULT_OK and closes, so a
 * caller reads the pick by parsing that JSON back into a GMCustWilayahModel.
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
import com.solbetra.eskamobile.Adapter.CustomerBeatAdapter;
import com.solbetra.eskamobile.DAOImpl.GMCustWilayahDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.GMCustWilayahModel;
import com.solbetra.eskamobile.R;
import com.google.gson.Gson;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;

public class CustomerBeatActivity extends BaseActivity {

    private ArrayList<GMCustWilayahModel> gmCustWilayahModels;

    private String keyword;
    /**
     * Null when the caller sent no "distrik" extra; it is passed to readList as it is.
     */
    private String distrik;

    private RecyclerView recyclerView;
    private SkyAppBar skyAppBar;
    private CustomerBeatAdapter customerBeatAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_customerbeat);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        gmCustWilayahModels = new ArrayList<>();
        keyword = "";
        distrik = getIntent().getStringExtra("distrik");
        customerBeatAdapter = new CustomerBeatAdapter(getContext(), gmCustWilayahModels);
    }

    @Override
    public void onComponent() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);
    }

    @Override
    public void onComponentController() {

        // SkyAppBar Controller
        {
            skyAppBar.setTitle(getTranslation(R.string.beat));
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
                public void afterTextChanged(Editable s) {
                    // Every text change rereads the full list for the new keyword.
                    keyword = s.toString();
                    onFillLayout();
                }
            });
        }

        // RecyclerView Controller
        {
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
            recyclerView.setAdapter(customerBeatAdapter);

            customerBeatAdapter.setOnItemClickListener(new OnItemClickListener<GMCustWilayahModel>() {
                @Override
                public void onItemClick(View view, GMCustWilayahModel data, int position) {
                    // Only the tapped model goes back, as a JSON string under "result"; closing
                    // through the left icon sets no result.
                    Intent resultData = new Intent();
                    resultData.putExtra("result", new Gson().toJson(data));
                    setResult(RESULT_OK, resultData);
                    onClose();
                }
            });
        }
    }

    @Override
    public void onFillLayout() {
        customerBeatAdapter.setMoreDataAvailable(true);
        // The list is cleared and refilled in place because the adapter holds this same list
        // instance.
        gmCustWilayahModels.clear();

        gmCustWilayahModels.addAll(new GMCustWilayahDAOImpl(getContext()).readList(distrik, keyword));
        customerBeatAdapter.notifyDataChanged();
    }

    @Override
    public void onClose() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Camera, call, back and home key presses are consumed by returning true, so the back key
        // cannot close this picker; other keys are left unhandled.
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
