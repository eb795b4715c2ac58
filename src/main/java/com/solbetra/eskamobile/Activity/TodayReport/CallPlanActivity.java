/*
 * Displays today's call plan, read by FRuteDAOImpl.readCallPlanReportList and shown through
 * CallPlanAdapter, with an empty-state panel when the plan has no entries. onCreate only inflates
 * the layout and hides the panel. A one-second delayed runnable then loads the data, binds the
 * views, configures the app bar and list, decides whether the panel is visible, and hides the
 * progress bar. onClose finishes with a slide transition, and onKeyDown absorbs camera, call, back
 * and home key presses.
 */
package com.solbetra.eskamobile.Activity.TodayReport;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.CallPlanAdapter;
import com.solbetra.eskamobile.DAOImpl.FRuteDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Object.CallPlanListObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;

public class CallPlanActivity extends BaseActivity {
    private LinearLayout linearEmpty;
    private RecyclerView recyclerView;
    private CallPlanAdapter callPlanAdapter;
    private SkyAppBar skyAppBar;
    private ArrayList<CallPlanListObject> callPlanListObjects;
    private SkyTextView title, brief;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_callplan);

        final ProgressBar progressBar = findViewById(R.id.progressBar);
        linearEmpty = findViewById(R.id.linearEmpty);
        // Hidden up front so the empty message does not appear during the one-second wait before
        // the plan is loaded.
        linearEmpty.setVisibility(View.GONE);
        // The steps inside keep this order because onComponentController needs the adapter from
        // onInstance and the views from onComponent.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                onInstance();
                onComponent();
                onComponentController();
                onFillLayout();

                progressBar.setVisibility(View.GONE);
            }
        }, 1000);
    }

    @Override
    public void onInstance() {
        callPlanListObjects = new ArrayList<>();
        // callPlanListObjects is shared: the adapter displays it and onFillLayout decides
        // emptiness from it.
        callPlanListObjects = new FRuteDAOImpl(getContext()).readCallPlanReportList();
        callPlanAdapter = new CallPlanAdapter(getContext(), callPlanListObjects);
    }

    @Override
    public void onComponent() {
        linearEmpty = findViewById(R.id.linearEmpty);
        recyclerView = findViewById(R.id.recyclerView);
        skyAppBar = findViewById(R.id.skyAppBar);
        title = findViewById(R.id.title);
        brief = findViewById(R.id.brief);
    }

    @Override
    public void onComponentController() {
        // Texts come from getTranslation; title and brief carry the empty-plan message.
        skyAppBar.setTitle(getTranslation(R.string.callplan));
        title.setText(getTranslation(R.string.todayreport_emptycallplan));
        brief.setText(getTranslation(R.string.todayreport_note_emptycallplan));

        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        recyclerView.setAdapter(callPlanAdapter);
    }

    @Override
    public void onFillLayout() {
        // Zero entries shows the panel; anything else hides it.
        if (callPlanListObjects.isEmpty()) {
            linearEmpty.setVisibility(View.VISIBLE);
        } else {
            linearEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClose() {
        finish();
        // Applied after finish so the slide_in_left and slide_out_right animations replace the
        // default exit transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            // Prevent camera keys
            return true;
        }

        if (keyCode == KeyEvent.KEYCODE_CALL) {
            // Prevent call keys
            return true;
        }

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Prevent back keys
            return true;
        }

        if (keyCode == KeyEvent.KEYCODE_HOME) {
            // Prevent home keys
            return true;
        }

        return false;
    }
}
