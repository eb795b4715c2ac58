/*
 * Shows a searchable list of FDistrikModel rows and returns the tapped row to the screen that
 * started it. Each edit to the app bar search text stores the keyword and reloads the whole list
 * from FDistrikDAOImpl.readAll with that keyword; the first load uses an empty keyword. Choosing a
 * row sets RESULT_OK with the row as Gson JSON under "result" and closes the screen. The left app
 * bar icon closes it without setting a result.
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
import com.solbetra.eskamobile.Adapter.CustomerDistrikAdapter;
import com.solbetra.eskamobile.DAOImpl.FDistrikDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.FDistrikModel;
import com.solbetra.eskamobile.R;
import com.google.gson.Gson;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;

public class CustomerDistrikActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private SkyAppBar skyAppBar;
    /**
     * This is the only value passed to readAll. It starts empty and is replaced on every search
     * edit.
     */
    private String keyword;

    private CustomerDistrikAdapter customerDistrikAdapter;
    private ArrayList<FDistrikModel> fDistrikModels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_customerdistrik);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        fDistrikModels = new ArrayList<>();
        keyword = "";
        customerDistrikAdapter = new CustomerDistrikAdapter(getContext(), fDistrikModels);
    }

    @Override
    public void onComponent() {
        recyclerView = findViewById(R.id.recyclerView);
        skyAppBar = findViewById(R.id.skyAppBar);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.district));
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
                // This fires after every change, deletions included, so emptying the box reloads
                // with an empty keyword.
                keyword = editable.toString();
                onFillLayout();
            }
        });
        // setHasFixedSize(true) tells RecyclerView that adapter content changes will not change
        // the size of the view itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(customerDistrikAdapter);
        customerDistrikAdapter.setOnItemClickListener(new OnItemClickListener<FDistrikModel>() {
            @Override
            public void onItemClick(View view, FDistrikModel fDistrikModel, int position) {
                Intent intent = new Intent();
                // The caller reads the selection by parsing this JSON back into an FDistrikModel.
                intent.putExtra("result", new Gson().toJson(fDistrikModel));
                setResult(Activity.RESULT_OK, intent);
                onClose();
            }
        });
    }

    @Override
    public void onFillLayout() {
        customerDistrikAdapter.setMoreDataAvailable(true);
        // Clearing and refilling the same list keeps the instance the adapter was constructed
        // with. notifyDataChanged then runs only after the new rows are in place.
        fDistrikModels.clear();
        fDistrikModels.addAll(new FDistrikDAOImpl(getContext()).readAll(keyword));
        customerDistrikAdapter.notifyDataChanged();
    }

    @Override
    public void onClose() {
        // The slide animation override comes right after finish so it applies to this exit.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keycode, KeyEvent event) {
        // These four keys return true without calling the superclass, so this override reports
        // them as consumed. Any other key returns false.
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
