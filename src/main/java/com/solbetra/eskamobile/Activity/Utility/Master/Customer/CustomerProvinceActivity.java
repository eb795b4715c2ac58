/*
 * Lists province records read from the local data layer, lets the user narrow them with the app
 * bar search, and hands the tapped row back to the launching screen. onCreate runs onInstance,
 * onComponent, onComponentController and onFillLayout in that order. The list built in onInstance
 * is shared with the adapter, and every load refills it in place. Each search edit stores the text
 * in keyword and reloads. A tap returns the row as JSON under the "result" extra with RESULT_OK
 * and closes the screen.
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
import com.solbetra.eskamobile.Adapter.CustomerProvinceAdapter;
import com.solbetra.eskamobile.DAOImpl.FProvinsiDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.FProvinsiModel;
import com.solbetra.eskamobile.R;
import com.google.gson.Gson;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;

public class CustomerProvinceActivity extends BaseActivity {

    private SkyAppBar skyAppBar;
    private RecyclerView recyclerView;
    private CustomerProvinceAdapter customerProvinceAdapter;

    /**
     * Made once and given to the adapter; loads clear and refill this same instance rather than
     * assigning a new list.
     */
    private ArrayList<FProvinsiModel> fProvinsiModels;

    /**
     * Starts as "" so the first load passes an empty string to readAll.
     */
    private String
            keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_customerprovince);

        onInstance();
        onComponent();
        // Must follow onInstance and onComponent, since it uses the adapter and both views they
        // set; an earlier call would hit null fields.
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        fProvinsiModels = new ArrayList<>();

        keyword = "";

        customerProvinceAdapter = new CustomerProvinceAdapter(getContext(), fProvinsiModels);
    }

    @Override
    public void onComponent() {
        recyclerView = findViewById(R.id.recyclerView);
        skyAppBar = findViewById(R.id.skyAppBar);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.province));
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
                // Fires on every edit, deletions included, so typing "Ja" reloads twice, first
                // with "J" and then with "Ja".
                keyword = editable.toString();
                onFillLayout();
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(customerProvinceAdapter);
        customerProvinceAdapter.setOnItemClickListener(new OnItemClickListener<FProvinsiModel>() {
            @Override
            public void onItemClick(View view, FProvinsiModel model, int position) {
                Intent intent = new Intent();
                // The caller receives a Gson JSON string and has to parse it back into
                // FProvinsiModel.
                intent.putExtra("result", new Gson().toJson(model));
                // Set before onClose calls finish, so the result is already in place when the
                // screen closes.
                setResult(RESULT_OK, intent);
                onClose();
            }
        });
    }

    @Override
    public void onFillLayout() {
        customerProvinceAdapter.setMoreDataAvailable(true);
        fProvinsiModels.clear();
        // Clearing first keeps rows from the previous keyword out of the list; a new DAO is built
        // on each call.
        fProvinsiModels.addAll(new FProvinsiDAOImpl(getContext()).readAll(keyword));
        customerProvinceAdapter.notifyDataChanged();
    }

    @Override
    public void onClose() {
        finish();
        // Called right after finish so this exit uses the slide_in_left and slide_out_right
        // animations.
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
