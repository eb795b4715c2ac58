/*
 * Lists street types read through FTypeJalanDAOImpl, lets the user narrow them with the app bar's
 * search field, and hands the tapped one back to the caller. onCreate builds the list and adapter
 * first, then finds the views, wires the listeners, and finally loads rows for an empty keyword.
 * Each text edit saves the keyword and reloads. A row tap returns the model as Gson JSON in the
 * "result" extra with RESULT_OK, then finishes with a slide animation.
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
import com.solbetra.eskamobile.Adapter.CustomerTypeJalanAdapter;
import com.solbetra.eskamobile.DAOImpl.FTypeJalanDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.FTypeJalanModel;
import com.solbetra.eskamobile.R;
import com.google.gson.Gson;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;

public class CustomerTypeJalanActivity extends BaseActivity {

    /**
     * Backing list for the adapter; it is never reassigned, only cleared and refilled, so it stays
     * the object the adapter was given.
     */
    private ArrayList<FTypeJalanModel> fTypeJalanModels;
    /**
     * Filter passed to readAll; starts empty for the first load and is updated by the search
     * watcher.
     */
    private String keyword;

    private CustomerTypeJalanAdapter customerTypeJalanAdapter;

    private RecyclerView recyclerView;
    private SkyAppBar skyAppBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_customertypejalan);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        fTypeJalanModels = new ArrayList<>();
        keyword =  "";

        // The adapter exists before onComponentController, which needs it to set up the
        // RecyclerView and to register the tap listener.
        customerTypeJalanAdapter = new CustomerTypeJalanAdapter(getContext(), fTypeJalanModels);
    }

    @Override
    public void onComponent() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.street_type));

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
                // Each edit reloads synchronously, so every typed character runs one query through
                // a new DAO.
                keyword = s.toString();
                onFillLayout();
            }
        });

        // Changes to the adapter contents never resize the RecyclerView, which lets it skip
        // measuring itself again.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(customerTypeJalanAdapter);

        customerTypeJalanAdapter.setOnItemClickListener(new OnItemClickListener<FTypeJalanModel>() {
            @Override
            public void onItemClick(View view, FTypeJalanModel obj, int pos) {
                Intent intent = new Intent();
                // The model is sent as JSON, so the receiving activity must parse the "result"
                // string back into FTypeJalanModel with Gson.
                intent.putExtra("result", new Gson().toJson(obj));
                // The result is recorded before onClose calls finish, which is what lets the
                // caller see RESULT_OK and this data.
                setResult(Activity.RESULT_OK, intent);
                onClose();
            }
        });
    }

    @Override
    public void onFillLayout() {
        customerTypeJalanAdapter.setMoreDataAvailable(true);
        // The list is emptied first so that it holds only rows matching the new keyword, not the
        // rows from earlier searches as well.
        fTypeJalanModels.clear();
        // readAll's rows are copied into the existing list instead of replacing it, so the field
        // stays the list the adapter was created with.
        fTypeJalanModels.addAll(new FTypeJalanDAOImpl(getContext()).readAll(keyword));
        customerTypeJalanAdapter.notifyDataChanged();
    }

    @Override
    public void onClose() {
        // overridePendingTransition right after finish swaps the default exit animation for the
        // slide pair.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // These four keys are consumed by returning true, so back does not finish the activity.
        // The only exits are the app bar's left icon and a row tap. Any other key returns false.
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
