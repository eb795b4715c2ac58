/*
 * Lists survey headers for the current menu, taken from App.getMenuCode() and filtered by the app
 * bar's search text, and returns the tapped survey to the caller as JSON under "result" with
 * RESULT_OK. onCreate calls onInstance, onComponent, onComponentController and onFillLayout in
 * that order, so the adapter wraps the list before it is attached and the first load comes last.
 * Every reload clears and refills the one list passed to the adapter, never a new one.
 */
package com.solbetra.eskamobile.Activity.Briefing;

import android.app.ProgressDialog;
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
import com.solbetra.eskamobile.Adapter.BriefingListSurveyAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.SfaSurveyHDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.SfaSurveyHModel;
import com.solbetra.eskamobile.R;
import com.google.gson.Gson;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;

public class BriefingListSurveyActivity extends BaseActivity {

    private RecyclerView recyclerView;

    private BriefingListSurveyAdapter briefingListSurveyAdapter;
    private ArrayList<SfaSurveyHModel> sfaSurveyHModels;
    private SkyAppBar skyAppBar;
    /**
     * Search text, starting empty; combined with the menu code in each query.
     */
    private String keyword;
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_briefinglistsurvey);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        sfaSurveyHModels = new ArrayList<>();
        keyword = "";

        briefingListSurveyAdapter = new BriefingListSurveyAdapter(getContext(), sfaSurveyHModels);
    }

    @Override
    public void onComponent() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);
    }

    @Override
    public void onComponentController() {

        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClose();
            }
        });

        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {}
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
                // Each edit triggers a fresh query with the new text; an emptied field returns to
                // the unfiltered menu list.
                keyword = s.toString();
                onFillLayout();
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(briefingListSurveyAdapter);
        briefingListSurveyAdapter.setOnItemClickListener(new OnItemClickListener<SfaSurveyHModel>() {
            @Override
            public void onItemClick(View view, SfaSurveyHModel item, int position) {

                // Serialized with Gson; the caller parses "result" back into an SfaSurveyHModel,
                // and setResult comes before finish so it is delivered.
                Intent intent = new Intent();
                intent.putExtra("result", new Gson().toJson(item));
                setResult(RESULT_OK, intent);

                onClose();
            }
        });
    }

    @Override
    public void onFillLayout() {

        sfaSurveyHModels.clear();
        // Filters by both menu code and keyword; the menu code is read from App on every reload
        // rather than stored in this activity.
        sfaSurveyHModels.addAll(new SfaSurveyHDAOImpl(getContext()).readByMenu(App.getMenuCode(), keyword));
        briefingListSurveyAdapter.notifyDataChanged();
    }

    @Override
    public void onClose() {

        finish();
        // Applied after finish so the slide animation covers leaving this screen.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Camera, call, back and home return true and are swallowed, so this screen is left only
     * through the left icon or a row tap; other keys return false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if ((keyCode == KeyEvent.KEYCODE_CAMERA))    {
            return true;
        }
        if ((keyCode == KeyEvent.KEYCODE_CALL))    {
            return true;
        }
        if ((keyCode == KeyEvent.KEYCODE_BACK))    {
            return true;
        }
        if ((keyCode == KeyEvent.KEYCODE_HOME))    {
            return true;
        }

        return false;
    }
}
