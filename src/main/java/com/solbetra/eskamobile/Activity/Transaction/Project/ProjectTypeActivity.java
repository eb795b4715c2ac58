/*
 * Shows a searchable list of project types and returns the one the user taps to the calling
 * screen. onCreate runs the same setup order as the other screens of this base class: list and
 * adapter, view binding, listeners, then a first load with an empty keyword. Each change to the
 * app-bar search text is stored as the keyword and reloads the list from the DAO. A tap serializes
 * the chosen type to JSON, reports RESULT_OK and closes.
 */
package com.solbetra.eskamobile.Activity.Transaction.Project;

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
import com.solbetra.eskamobile.Adapter.ProjectTypeAdapter;
import com.solbetra.eskamobile.DAOImpl.FTypeProDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.FTypeProModel;
import com.solbetra.eskamobile.R;
import com.google.gson.Gson;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;

public class ProjectTypeActivity extends BaseActivity {

    private SkyAppBar skyAppBar;
    private RecyclerView recyclerView;
    /**
     * Backing list shared with projectTypeAdapter; onFillLayout refills it in place rather than
     * replacing it, so the adapter keeps seeing the same instance.
     */
    private ArrayList<FTypeProModel> fTypeProModels;
    private ProjectTypeAdapter projectTypeAdapter;
    /**
     * Current search text; starts empty so the first load passes an empty keyword to the DAO.
     */
    private String keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must provide the recyclerView and skyAppBar ids that onComponent looks up.
        setContentView(R.layout.new_activity_customerprovince);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        fTypeProModels = new ArrayList<>();
        keyword = "";
        projectTypeAdapter = new ProjectTypeAdapter(getContext(), fTypeProModels);
    }

    @Override
    public void onComponent() {
        recyclerView = findViewById(R.id.recyclerView);
        skyAppBar = findViewById(R.id.skyAppBar);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.type));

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
                // Every text change runs a full reload, so each keystroke queries the DAO again.
                keyword = editable.toString();
                onFillLayout();
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(projectTypeAdapter);

        projectTypeAdapter.setOnItemClickListener(new OnItemClickListener<FTypeProModel>() {
            @Override
            public void onItemClick(View view, FTypeProModel fTypeProModel, int position) {
                Intent intent1 = new Intent();
                // The chosen type goes back as a Gson JSON string under the "result" key, so the
                // caller has to parse it back into a model.
                intent1.putExtra("result", new Gson().toJson(fTypeProModel));
                setResult(Activity.RESULT_OK, intent1);
                onClose();
            }
        });
    }

    @Override
    public void onFillLayout() {
        // Resets the adapter's more-data flag before each reload; the list is then replaced in
        // place and redrawn through notifyDataChanged.
        projectTypeAdapter.setMoreDataAvailable(true);
        fTypeProModels.clear();
        fTypeProModels.addAll(new FTypeProDAOImpl(getContext()).readAllbyKeyword(keyword));
        projectTypeAdapter.notifyDataChanged();
    }

    @Override
    public void onClose() {
        // Shared exit for the back icon and for a selection; with the back key consumed, one of
        // those two is the way out of this screen.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    // Swallow camera, call, back and home keys
    @Override
    public boolean onKeyDown(int keycode, KeyEvent event) {
        switch (keycode) {
            case KeyEvent.KEYCODE_CAMERA:
                return true;
            case KeyEvent.KEYCODE_CALL:
                return true;
            case KeyEvent.KEYCODE_BACK:
                return true;
            case KeyEvent.KEYCODE_HOME:
                return true;
        }
        // Any other key is reported as not handled here.
        return false;
    }
}
