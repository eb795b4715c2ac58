/*
 * Lists the GMCustRayonModel rows that readList returns for one beat given by the caller, narrowed
 * by the app bar search text, and returns the tapped row. onCreate calls onInstance, onComponent,
 * onComponentController and onFillLayout in that order. onInstance reads the "beat" extra, and
 * every later load reuses it unchanged. Each reload clears the list the adapter holds and refills
 * it from readList with the beat and the current keyword. A tap sends the row back as JSON under
 * "result" with RESULT_OK and finishes the screen.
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
import com.solbetra.eskamobile.Adapter.CustomerSubBeatAdapter;
import com.solbetra.eskamobile.DAOImpl.GMCustRayonDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.GMCustRayonModel;
import com.solbetra.eskamobile.R;
import com.google.gson.Gson;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;

public class CustomerSubBeatActivity extends BaseActivity {

    private SkyAppBar skyAppBar;
    private RecyclerView recyclerView;
    private CustomerSubBeatAdapter customerSubBeatAdapter;

    private ArrayList<GMCustRayonModel> gmCustRayonModels;

    /**
     * keyword follows the search box; beat is fixed for the screen's life once it is read from the
     * intent.
     */
    private String
            keyword,beat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_customersubbeat);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        gmCustRayonModels = new ArrayList<>();

        keyword = "";
        // Taken once from the launching intent; if the caller leaves out the "beat" extra, this is
        // null and that null is what readList receives.
        beat = getIntent().getStringExtra("beat");

        customerSubBeatAdapter = new CustomerSubBeatAdapter(getContext(), gmCustRayonModels);
    }

    @Override
    public void onComponent() {
        recyclerView = findViewById(R.id.recyclerView);
        skyAppBar = findViewById(R.id.skyAppBar);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.subbeat));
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
                // Runs after every edit, so a query of "ab" reloads with "a" and then "ab", each
                // time for the same beat.
                keyword = editable.toString();
                onFillLayout();
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(customerSubBeatAdapter);
        customerSubBeatAdapter.setOnItemClickListener(new OnItemClickListener<GMCustRayonModel>() {
            @Override
            public void onItemClick(View view, GMCustRayonModel model, int position) {
                Intent intent = new Intent();
                // Serialized with Gson; the caller has to parse it back into GMCustRayonModel.
                intent.putExtra("result", new Gson().toJson(model));
                setResult(RESULT_OK, intent);
                onClose();
            }
        });
    }

    @Override
    public void onFillLayout() {
        customerSubBeatAdapter.setMoreDataAvailable(true);
        gmCustRayonModels.clear();
        // Both the fixed beat and the current keyword go to readList; the list was just cleared,
        // so only this call's rows remain.
        gmCustRayonModels.addAll(new GMCustRayonDAOImpl(getContext()).readList(beat,keyword));
        customerSubBeatAdapter.notifyDataChanged();
    }

    @Override
    public void onClose() {
        finish();
        // Runs after finish so the exit uses the slide animations.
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
