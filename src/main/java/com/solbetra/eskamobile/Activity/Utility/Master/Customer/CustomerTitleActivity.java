/*
 * Lets the user pick a customer title from rows read through GMCustTitleDAOImpl, filtered by the
 * text typed into the app bar's search field. onCreate creates the list and adapter, finds the
 * views, wires the listeners, then loads the first page of results with an empty keyword. Each
 * search edit stores the new keyword and reloads the list. Tapping a row returns that model as
 * Gson JSON under the "result" extra with RESULT_OK, then closes with a slide animation.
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
import com.solbetra.eskamobile.Adapter.CustomerTitleAdapter;
import com.solbetra.eskamobile.DAOImpl.GMCustTitleDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.GMCustTitleModel;
import com.solbetra.eskamobile.R;
import com.google.gson.Gson;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;

public class CustomerTitleActivity extends BaseActivity {

    /**
     * Backing list for the adapter; it is refilled in place so the field always refers to the
     * object passed to the adapter in onInstance.
     */
    private ArrayList<GMCustTitleModel> gmCustTitleModels;
    /**
     * Search text handed to readAll on each refill; it starts empty for the first load from
     * onCreate.
     */
    private String keyword;

    private CustomerTitleAdapter customerTitleAdapter;

    private RecyclerView recyclerView;
    private SkyAppBar skyAppBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_customertitle);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        gmCustTitleModels = new ArrayList<>();
        keyword =  "";

        // Must be created before onComponentController, which sets it on the RecyclerView and
        // attaches the click listener to it.
        customerTitleAdapter = new CustomerTitleAdapter(getContext(), gmCustTitleModels);
    }

    @Override
    public void onComponent() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.customer_title));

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
                // Every edit triggers a full reload, so each keystroke runs a new readAll query.
                keyword = s.toString();
                onFillLayout();
            }
        });

        // The RecyclerView keeps its size when the adapter contents change, which lets it skip
        // measuring itself again.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(customerTitleAdapter);

        customerTitleAdapter.setOnItemClickListener(new OnItemClickListener<GMCustTitleModel>() {
            @Override
            public void onItemClick(View view, GMCustTitleModel obj, int pos) {
                Intent intent = new Intent();
                // The caller receives a JSON string and must deserialize it back into a
                // GMCustTitleModel with Gson.
                intent.putExtra("result", new Gson().toJson(obj));
                // Set before onClose finishes the activity, so RESULT_OK and this intent reach the
                // caller.
                setResult(Activity.RESULT_OK, intent);
                onClose();
            }
        });
    }

    @Override
    public void onFillLayout() {
        customerTitleAdapter.setMoreDataAvailable(true);
        // Clearing before addAll keeps only the rows for the current keyword instead of appending
        // them to the previous results.
        gmCustTitleModels.clear();
        // A new DAO is created on every refill, and readAll returns its rows directly on the
        // thread that called onFillLayout. That thread is the UI thread, whether the call comes
        // from onCreate or from the text watcher.
        gmCustTitleModels.addAll(new GMCustTitleDAOImpl(getContext()).readAll(keyword));
        customerTitleAdapter.notifyDataChanged();
    }

    @Override
    public void onClose() {
        // The transition override follows finish so the slide animations replace the default exit
        // animation.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Camera, call, back and home are consumed by returning true, so back does not close the
        // screen. Only the app bar icon or a row tap calls onClose. Other keys return false.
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
