/*
 * Shows the call-plan entries returned by readNotVisitList in a vertical RecyclerView, with an
 * empty-state panel when that list has no entries. onCreate inflates the layout and hides the
 * empty panel, then one second later runs onInstance, onComponent, onComponentController and
 * onFillLayout in that order and hides the progress bar. The order matters: onInstance loads the
 * list and builds the adapter that onComponentController attaches, and onFillLayout reads the same
 * list to set the panel's visibility. The app bar's left icon closes the screen with a slide
 * animation.
 */
package com.solbetra.eskamobile.Activity.TodayReport;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.NotVisitAdapter;
import com.solbetra.eskamobile.DAOImpl.FRuteDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Object.CallPlanListObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;

public class NotVisitActivity extends BaseActivity {
    private LinearLayout linearEmpty;
    private RecyclerView recyclerView;
    private SkyAppBar skyAppBar;
    private SkyTextView title, brief;

    private ArrayList<CallPlanListObject> callPlanListObjects;
    private NotVisitAdapter notVisitAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_callplan);
        android.widget.ProgressBar progressBar = (android.widget.ProgressBar) findViewById(R.id.progressBar);
        linearEmpty = findViewById(R.id.linearEmpty);
        // Hidden up front so the empty panel does not show during the one-second wait before the
        // list is loaded.
        linearEmpty.setVisibility(View.GONE);
        // The Handler uses the calling thread's looper, so the setup runs on the main thread 1000
        // ms later and the progress bar stays visible until it ends.
        new android.os.Handler().postDelayed(new Runnable() { public void run() {
            onInstance();
            onComponent();
            onComponentController();
            onFillLayout();
            progressBar.setVisibility(View.GONE);
        } }, 1000);
    }

    @Override
    public void onInstance() {
        callPlanListObjects = new ArrayList<>();
        // The DAO's list is kept in the field, and the adapter and onFillLayout both work on this
        // same reference.
        callPlanListObjects = new FRuteDAOImpl(getContext()).readNotVisitList();
        notVisitAdapter = new NotVisitAdapter(getContext(), callPlanListObjects);
    }

    @Override
    public void onComponent() {
        // Same id as the lookup in onCreate, so this only refreshes the field.
        linearEmpty = (LinearLayout) findViewById(R.id.linearEmpty);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);
        title = (SkyTextView) findViewById(R.id.title);
        brief = (SkyTextView) findViewById(R.id.brief);
    }

    @Override
    public void onComponentController() {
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
        recyclerView.setAdapter(notVisitAdapter);
    }

    @Override
    public void onFillLayout() {
        // With zero entries the panel is shown over an empty list; one or more entries hide it.
        if (callPlanListObjects.isEmpty()){
            linearEmpty.setVisibility(View.VISIBLE);
        }else {
            linearEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClose() {
        finish();
        // Called after finish so this slide pair replaces the default exit transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Camera, call, back and home key-downs return true and count as handled here, so the app
        // bar icon is this screen's exit; any other key returns false without calling the
        // superclass method.
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return false;
    }
}
