/*
 * Shows the effective-call report from readTotalECReportList in a vertical RecyclerView, with an
 * empty-state panel when the report has no entries. onCreate inflates the layout, hides the panel
 * and posts a setup runnable that, one second later, runs onInstance, onComponent,
 * onComponentController and onFillLayout in that order and then hides the progress bar. The
 * handler and runnable are kept in fields so that onDestroy can cancel the setup if it is still
 * pending. The app bar's left icon closes the screen.
 */
package com.solbetra.eskamobile.Activity.TodayReport;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.TotalEffectiveCallAdapter;
import com.solbetra.eskamobile.DAOImpl.FRuteDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Object.EffectiveCallObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;
import java.util.List;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;

public class TotalEffectiveCallActivity extends BaseActivity {
    private LinearLayout linearEmpty;
    private RecyclerView recyclerView;
    private SkyAppBar skyAppBar;
    private SkyTextView title, brief;

    private ArrayList<EffectiveCallObject> effectiveCallObjects;
    private TotalEffectiveCallAdapter totalEffectiveCallAdapter;
    /**
     * One handler instance is used both to post the setup and to cancel it, because
     * removeCallbacks only clears callbacks posted to that same handler.
     */
    private final android.os.Handler setupHandler = new android.os.Handler();
    /**
     * Keeps the posted runnable so onDestroy can remove that exact instance.
     */
    private Runnable setupRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_totaleffectivecall);
        android.widget.ProgressBar progressBar = (android.widget.ProgressBar) findViewById(R.id.progressBar);
        linearEmpty = findViewById(R.id.linearEmpty);
        linearEmpty.setVisibility(View.GONE);
        // The runnable is stored in the field before postDelayed runs, so it is set by the time
        // onDestroy can be called.
        setupHandler.postDelayed(setupRunnable = new Runnable() { public void run() {
            onInstance();
            onComponent();
            onComponentController();
            onFillLayout();
            progressBar.setVisibility(View.GONE);
        } }, 1000);
    }

    @Override
    public void onInstance() {
        effectiveCallObjects = new ArrayList<>();
        // This list is the one both the adapter and onFillLayout read.
        effectiveCallObjects = new FRuteDAOImpl(getContext()).readTotalECReportList();
        totalEffectiveCallAdapter = new TotalEffectiveCallAdapter(getContext(), (List) effectiveCallObjects);
    }

    @Override
    public void onComponent() {
        // The same id was already looked up in onCreate, so this only refreshes the field.
        linearEmpty = (LinearLayout) findViewById(R.id.linearEmpty);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);
        title = (SkyTextView) findViewById(R.id.title);
        brief = (SkyTextView) findViewById(R.id.brief);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.todayreport_totaleffectivecall));
        title.setText(getTranslation(R.string.todayreport_emptytotaleffectivecall));
        brief.setText(getTranslation(R.string.todayreport_note_emptytotaleffectivecall));
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        recyclerView.setAdapter(totalEffectiveCallAdapter);
    }

    @Override
    public void onFillLayout() {
        // If the report is empty the panel is shown; otherwise it is hidden.
        if (effectiveCallObjects.isEmpty()){
            linearEmpty.setVisibility(View.VISIBLE);
        }else {
            linearEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClose() {
        finish();
        // Must follow finish so the slide pair applies to this activity's exit.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    protected void onDestroy() {
        // If the activity ends within the one-second window, the pending setup is dropped so it
        // does not run on a destroyed activity.
        setupHandler.removeCallbacks(setupRunnable);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Camera, call, back and home key-downs return true and are consumed here, while other
        // keys return false without calling the superclass method.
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
