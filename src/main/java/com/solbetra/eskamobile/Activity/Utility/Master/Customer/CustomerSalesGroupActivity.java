/*
 * Presents sales group records from the local data layer as a searchable list and returns the
 * chosen one to the screen that opened it. The four setup calls in onCreate build the shared list
 * and adapter, find the views, attach listeners and then do the first load, so each depends on the
 * ones before it. Search text lands in keyword and triggers onFillLayout, which empties and
 * refills the list the adapter was built with. Tapping a row sends it back as JSON in the "result"
 * extra with RESULT_OK and closes the screen.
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
import com.solbetra.eskamobile.Adapter.CustomerSalesGroupAdapter;
import com.solbetra.eskamobile.DAOImpl.FGroupSalesDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.FGroupSalesModel;
import com.solbetra.eskamobile.R;
import com.google.gson.Gson;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;

public class CustomerSalesGroupActivity extends BaseActivity {

    private SkyAppBar skyAppBar;
    private RecyclerView recyclerView;
    private CustomerSalesGroupAdapter customerSalesGroupAdapter;

    /**
     * The adapter holds this exact instance from onInstance onward; onFillLayout mutates it in
     * place so the two stay in step.
     */
    private ArrayList<FGroupSalesModel> fGroupSalesModels;

    /**
     * Empty at start, so the initial readAll call gets "" as its keyword.
     */
    private String
            keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_customersalesgroup);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        fGroupSalesModels = new ArrayList<>();

        keyword = "";

        customerSalesGroupAdapter = new CustomerSalesGroupAdapter(getContext(), fGroupSalesModels);
    }

    @Override
    public void onComponent() {
        recyclerView = findViewById(R.id.recyclerView);
        skyAppBar = findViewById(R.id.skyAppBar);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.customer_salesgroup));
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClose();
            }
        });
        skyAppBar.setSearchTextWatcher(new TextWatcher(){

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each change reloads the whole list; clearing the box sends "" again, the same as
                // the first load.
                keyword = s.toString();
                onFillLayout();
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(customerSalesGroupAdapter);
        customerSalesGroupAdapter.setOnItemClickListener(new OnItemClickListener<FGroupSalesModel>() {
            @Override
            public void onItemClick(View view, FGroupSalesModel model, int position) {
                Intent intent = new Intent();
                // The row goes out as a Gson JSON string, so the receiving screen needs
                // FGroupSalesModel to read it back.
                intent.putExtra("result", new Gson().toJson(model));
                // Comes before onClose, so the result is already set when finish runs.
                setResult(RESULT_OK, intent);
                onClose();
            }
        });
    }

    @Override
    public void onFillLayout() {
        customerSalesGroupAdapter.setMoreDataAvailable(true);
        fGroupSalesModels.clear();
        // Each call builds its own DAO; because the list was just cleared, it ends up holding only
        // what readAll returned for the current keyword.
        fGroupSalesModels.addAll(new FGroupSalesDAOImpl(getContext()).readAll(keyword));
        customerSalesGroupAdapter.notifyDataChanged();
    }

    @Override
    public void onClose() {
        finish();
        // Placed right after finish so the closing transition uses the slide_in_left and
        // slide_out_right animations.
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
