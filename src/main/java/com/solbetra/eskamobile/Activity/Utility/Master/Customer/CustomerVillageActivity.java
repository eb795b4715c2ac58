/*
 * Lists villages for one district, read through FKelurahanDAOImpl, filters them by the app bar's
 * search text, and returns the picked one to the caller. The district comes from the "districtId"
 * intent extra read in onInstance, so the starting activity has to put it there. onCreate builds
 * state, finds views, wires listeners, and loads rows for an empty keyword. Each search edit
 * reloads. A tap returns the model as Gson JSON under "result" with RESULT_OK, then closes.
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
import com.solbetra.eskamobile.Adapter.CustomerVillageAdapter;
import com.solbetra.eskamobile.DAOImpl.FKelurahanDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.FKelurahanModel;
import com.solbetra.eskamobile.R;
import com.google.gson.Gson;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;

public class CustomerVillageActivity extends BaseActivity {

    /**
     * Backing list for the adapter; onFillLayout clears and refills this same object, and the
     * field is never reassigned.
     */
    private ArrayList<FKelurahanModel> fKelurahanModels;
    /**
     * Search text; empty on the first load and replaced after every edit before the reload.
     */
    private String keyword;
    /**
     * Fixed for the activity's lifetime and passed with the keyword to each readAll; it is null if
     * the caller did not supply the extra.
     */
    private String districtId;

    private CustomerVillageAdapter customerVillageAdapter;

    private RecyclerView recyclerView;
    private SkyAppBar skyAppBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_customervillage);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        fKelurahanModels = new ArrayList<>();
        keyword =  "";
        districtId = getIntent().getStringExtra("districtId");

        // Built before onComponentController, which attaches it to the RecyclerView and registers
        // the row tap listener.
        customerVillageAdapter = new CustomerVillageAdapter(getContext(), fKelurahanModels);
    }

    @Override
    public void onComponent() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.village));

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
                // The keyword is stored before onFillLayout because that method reads the field,
                // not the edited text.
                keyword = s.toString();
                onFillLayout();
            }
        });

        // The RecyclerView keeps its size while its contents change, so it can skip measuring
        // itself again on each reload.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(customerVillageAdapter);

        customerVillageAdapter.setOnItemClickListener(new OnItemClickListener<FKelurahanModel>() {
            @Override
            public void onItemClick(View view, FKelurahanModel obj, int pos) {
                Intent intent = new Intent();
                // The caller must deserialize this JSON string back into FKelurahanModel with
                // Gson.
                intent.putExtra("result", new Gson().toJson(obj));
                // Set before onClose runs finish, so RESULT_OK and the chosen village reach the
                // caller.
                setResult(Activity.RESULT_OK, intent);
                onClose();
            }
        });
    }

    @Override
    public void onFillLayout() {
        customerVillageAdapter.setMoreDataAvailable(true);
        // Clearing first keeps only the rows for the current keyword and district, instead of
        // adding them to the previous ones.
        fKelurahanModels.clear();
        // A new DAO is created per reload and queried with both the keyword and the district on
        // the calling UI thread. For example, typing "a" runs readAll("a", districtId).
        fKelurahanModels.addAll(new FKelurahanDAOImpl(getContext()).readAll(keyword, districtId));
        customerVillageAdapter.notifyDataChanged();
    }

    @Override
    public void onClose() {
        // The slide animations are set right after finish so they replace the default exit
        // animation.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes camera, call, back and home, so back does not close this screen.
        // The app bar icon and row taps are the only exits. Other keys return false.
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
