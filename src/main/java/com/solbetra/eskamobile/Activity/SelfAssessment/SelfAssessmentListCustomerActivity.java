/*
 * Lets the user pick a customer from a searchable list and returns the choice to the screen that
 * started it. onFillLayout reloads the list from FCustmstDAOImpl using the current keyword, once
 * on creation and again after every change to the search text. Tapping a row serialises that
 * customer to JSON with Gson, puts it in the "result" extra with RESULT_OK and closes. The left
 * icon closes without setting any result.
 */
package com.solbetra.eskamobile.Activity.SelfAssessment;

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
import com.solbetra.eskamobile.Adapter.TrainingListCustomerAdapter;
import com.solbetra.eskamobile.DAOImpl.FCustmstDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.FCustmstModel;
import com.solbetra.eskamobile.R;
import com.google.gson.Gson;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;

public class SelfAssessmentListCustomerActivity extends BaseActivity {

    private SkyAppBar skyAppBar;
    private RecyclerView recyclerView;
    private TrainingListCustomerAdapter trainingListCustomerAdapter;
    /**
     * The same instance is handed to the adapter, so it is refilled in place and never reassigned.
     */
    private ArrayList<FCustmstModel> fCustmstModels;

    //additional param
    private String keyword;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traininglistcustomer);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        fCustmstModels = new ArrayList<>();
        // Starts empty, so the first load calls readCustomerList with an empty keyword.
        keyword = "";
        trainingListCustomerAdapter = new TrainingListCustomerAdapter(getContext(), fCustmstModels);
    }

    @Override
    public void onComponent() {
        recyclerView = findViewById(R.id.recyclerView);
        skyAppBar = findViewById(R.id.skyAppBar);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No setResult call is made here, so the caller receives the activity's default
                // cancelled result.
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
                // Every edit triggers a full database query with the whole current text. Nothing
                // is debounced, so typing "abc" runs three queries.
                keyword = s.toString();
                onFillLayout();
            }
        });


        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(trainingListCustomerAdapter);
        trainingListCustomerAdapter.setOnItemClickListener(new OnItemClickListener<FCustmstModel>() {
            @Override
            public void onItemClick(View view, FCustmstModel itemx, int pos) {
                Intent intent = new Intent();
                // The whole customer model is sent back as a JSON string under "result". The
                // caller has to deserialise it into FCustmstModel.
                intent.putExtra("result", new Gson().toJson(itemx));
                // setResult has to run before onClose, which calls finish(). The result must be in
                // place before the activity finishes to be delivered.
                setResult(RESULT_OK, intent);
                onClose();
            }
        });
    }

    @Override
    public void onFillLayout() {
        // Clears and refills the adapter's list in place, then tells the adapter to redraw.
        trainingListCustomerAdapter.setMoreDataAvailable(true);
        fCustmstModels.clear();
        fCustmstModels.addAll(new FCustmstDAOImpl(getContext()).readCustomerList(keyword));
        trainingListCustomerAdapter.notifyDataChanged();
    }


    @Override
    public void onClose() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {

            case KeyEvent.KEYCODE_HOME:
                return true;
            case KeyEvent.KEYCODE_CALL:
                return true;
            case KeyEvent.KEYCODE_CAMERA:
                return true;
            case KeyEvent.KEYCODE_BACK:
                return true;
        }
        return false;
    }
}
