/*
 * Presents building types read through FTypeBangunanDAOImpl as a searchable list and returns the
 * chosen one to the activity that started it. onCreate creates the backing list and adapter, looks
 * up the RecyclerView and SkyAppBar, attaches listeners, then fills the list with the empty
 * starting keyword. Each edit to the search field reloads the list with the new keyword. A tap
 * serializes the picked model to JSON under the "result" extra, sets RESULT_OK and closes with a
 * left-to-right slide.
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
import com.solbetra.eskamobile.Adapter.CustomerTypeBangunanAdapter;
import com.solbetra.eskamobile.DAOImpl.FTypeBangunanDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.FTypeBangunanModel;
import com.solbetra.eskamobile.R;
import com.google.gson.Gson;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;

public class CustomerTypeBangunanActivity extends BaseActivity {

    /**
     * Backing list for the adapter; onFillLayout clears and refills this same object rather than
     * replacing it.
     */
    private ArrayList<FTypeBangunanModel> fTypeBangunanModels;
    /**
     * Current search text; empty for the initial load and replaced after every edit before the
     * reload.
     */
    private String keyword;

    private CustomerTypeBangunanAdapter customerTypeBangunanAdapter;

    private RecyclerView recyclerView;
    private SkyAppBar skyAppBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_customertypebangunan);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        fTypeBangunanModels = new ArrayList<>();
        keyword =  "";

        // Created before onComponentController runs, because that method attaches this adapter to
        // the RecyclerView and sets its click listener.
        customerTypeBangunanAdapter = new CustomerTypeBangunanAdapter(getContext(), fTypeBangunanModels);
    }

    @Override
    public void onComponent() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);
    }

    @Override
    public void onComponentController() {
        // The title comes from getTranslation with a string resource id rather than from the
        // resource directly.
        skyAppBar.setTitle(getTranslation(R.string.building_type));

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
                // Storing the keyword before onFillLayout matters, because onFillLayout reads the
                // field rather than taking the text as an argument.
                keyword = s.toString();
                onFillLayout();
            }
        });

        // Contents may change on every search, but the view's own size does not, so RecyclerView
        // can skip measuring itself again on updates.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(customerTypeBangunanAdapter);

        customerTypeBangunanAdapter.setOnItemClickListener(new OnItemClickListener<FTypeBangunanModel>() {
            @Override
            public void onItemClick(View view, FTypeBangunanModel obj, int pos) {
                Intent intent = new Intent();
                // Gson turns the model into a JSON string, so the receiver must parse it back into
                // FTypeBangunanModel.
                intent.putExtra("result", new Gson().toJson(obj));
                // Must come before onClose, which calls finish, so the caller receives RESULT_OK
                // with this intent.
                setResult(Activity.RESULT_OK, intent);
                onClose();
            }
        });
    }

    @Override
    public void onFillLayout() {
        customerTypeBangunanAdapter.setMoreDataAvailable(true);
        // Without the clear, each search would append its rows to those of the previous keyword.
        fTypeBangunanModels.clear();
        // A fresh DAO is created per reload, and its readAll result is added synchronously, so the
        // query runs on the calling UI thread.
        fTypeBangunanModels.addAll(new FTypeBangunanDAOImpl(getContext()).readAll(keyword));
        customerTypeBangunanAdapter.notifyDataChanged();
    }

    @Override
    public void onClose() {
        // The slide animations are applied right after finish to override the default exit
        // transition.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true swallows camera, call, back and home, so the back key does not leave this
        // screen. Leaving happens only through the app bar's left icon or a row tap. All other
        // keys return false.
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
