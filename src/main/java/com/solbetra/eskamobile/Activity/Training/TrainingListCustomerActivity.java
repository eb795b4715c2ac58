/*
 * Lets the user pick a customer from a searchable list and returns the choice to the calling
 * screen. Each edit of the app bar search text stores the keyword and reloads the list from the
 * customer DAO with that filter. Tapping a row serializes the customer with Gson under the
 * "result" extra, sets RESULT_OK and closes. The left icon closes without setting a result, so the
 * caller sees a cancel. The back key is swallowed.
 */
package com.solbetra.eskamobile.Activity.Training;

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

public class TrainingListCustomerActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private TrainingListCustomerAdapter trainingListCustomerAdapter;

    /**
     * The list instance the adapter holds; it is refilled in place by onFillLayout.
     */
    private ArrayList<FCustmstModel> fCustmstModels;
    /**
     * Starts empty for the first load, then holds the full search text after each edit.
     */
    private String keyword;
    private SkyAppBar skyAppBar;

    @Override
    protected  void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traininglistcustomer);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance(){
        fCustmstModels = new ArrayList<>();
        keyword = "";

        trainingListCustomerAdapter = new TrainingListCustomerAdapter(getContext(), fCustmstModels);
    }

    @Override
    public void onComponent() {
        recyclerView = findViewById(R.id.recyclerView);
        skyAppBar = findViewById(R.id.skyAppBar);
    }

    @Override
    public void onComponentController(){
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
                // Every edit triggers a new database query, with no delay or minimum length.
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
            public void onItemClick(View view, FCustmstModel item, int position) {
                Intent intent = new Intent();
                // The caller must read the "result" extra and parse it back into FCustmstModel
                // with Gson.
                intent.putExtra("result", new Gson().toJson(item));
                setResult(RESULT_OK, intent);
                onClose();
            }
        });
    }

    @Override
    public void onFillLayout(){
        // onFillLayout builds a fresh DAO on each call and copies the filtered rows into the list
        // the adapter already holds.
        trainingListCustomerAdapter.setMoreDataAvailable(true);
        fCustmstModels.clear();
        FCustmstDAOImpl fCustmstDAOImpl = new FCustmstDAOImpl(getContext());
        fCustmstModels.addAll(fCustmstDAOImpl.readCustomerList(keyword));
        trainingListCustomerAdapter.notifyDataChanged();
    }

    @Override
    public void onClose(){
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed, so the only ways out are the left icon or picking a customer.
        switch (keyCode) {
            case KeyEvent.KEYCODE_CAMERA:
                return true;
            case KeyEvent.KEYCODE_CALL:
                return true;
            case KeyEvent.KEYCODE_BACK:
                return true;
            case KeyEvent.KEYCODE_HOME:
                return true;
            default:
                return false;
        }
    }
}
