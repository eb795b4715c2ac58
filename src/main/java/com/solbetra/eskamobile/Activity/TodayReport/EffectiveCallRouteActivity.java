/*
 * Lists the rows returned by readTotalECRouteReportList, with an empty-state panel shown when the
 * list is empty. onCreate shows the layout with a progress bar and hides the empty panel. It then
 * posts a runnable delayed by one second that loads data, finds and wires the views, sets the
 * empty panel and hides the progress bar. Back, camera, call and home keys are consumed, so the
 * app bar's left icon closes the screen through onClose.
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
import com.solbetra.eskamobile.Adapter.EffectiveCallRouteAdapter;
import com.solbetra.eskamobile.DAOImpl.FRuteDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Object.EffectiveCallObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;

public class EffectiveCallRouteActivity extends BaseActivity {

    private LinearLayout linearEmpty;
    private SkyAppBar skyAppBar;
    private RecyclerView recyclerView;
    private EffectiveCallRouteAdapter effectiveCallRouteAdapter;
    private ArrayList<EffectiveCallObject> effectiveCallObjects;
    private SkyTextView title, brief;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_effectivecallroute);

        final ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBar);
        linearEmpty = (LinearLayout) findViewById(R.id.linearEmpty);
        // Hidden until the data is loaded, so the empty message cannot flash during the startup
        // delay.
        linearEmpty.setVisibility(View.GONE);

        // Setup is deferred 1000 ms on the main thread, so the DAO query runs on the UI thread
        // after the delay.
        new android.os.Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        onInstance();
                        onComponent();
                        onComponentController();
                        onFillLayout();

                        // The progress indicator disappears only once the list and empty panel are
                        // in place.
                        progressBar.setVisibility(View.GONE);
                    }
                }, 1000);
    }

    @Override
    public void onInstance(){
        effectiveCallObjects = new ArrayList<>();
        effectiveCallObjects = new FRuteDAOImpl(getContext()).readTotalECRouteReportList();
        // The adapter is built from the list just read, and the same field drives the empty check
        // in onFillLayout.
        effectiveCallRouteAdapter = new EffectiveCallRouteAdapter(getContext(), effectiveCallObjects);
    }

    @Override
    public void onComponent(){
        // Looked up again here although onCreate already found it; the same view comes back.
        linearEmpty = (LinearLayout) findViewById(R.id.linearEmpty);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);
        title = (SkyTextView) findViewById(R.id.title);
        brief = (SkyTextView) findViewById(R.id.brief);
    }

    @Override
    public void onComponentController(){
        // The title and heading use the same translated string; the brief carries the empty-list
        // note.
        skyAppBar.setTitle(getTranslation(R.string.todayreport_effectivecallroute));
        title.setText(getTranslation(R.string.todayreport_effectivecallroute));
        brief.setText(getTranslation(R.string.todayreport_note_emptyeffectivecallroute));

        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClose();
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        recyclerView.setAdapter(effectiveCallRouteAdapter);

    }

    @Override
    public void onFillLayout(){
        // The empty panel is visible only when the query returned no rows.
        if(effectiveCallObjects.isEmpty()){
            linearEmpty.setVisibility(View.VISIBLE);
        } else {
            linearEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClose(){
        finish();
        // Slides this screen out after finishing.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    // Camera, call, back and home keys are swallowed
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
        // Any other key is left unhandled, and the superclass handler is not called.
        return false;
    }
}
