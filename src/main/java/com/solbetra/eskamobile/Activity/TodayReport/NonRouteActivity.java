/*
 * Lists the call-plan rows returned by readNonRouteReportList, with a panel shown when there are
 * none. onCreate shows the progress bar and hides the empty panel. It then delays setup by one
 * second on the main thread; setup loads the list, binds the views, wires the app bar and list,
 * and sets the empty panel before the progress bar is hidden. linearEmpty and progressBar are
 * found only in onCreate, so the later steps rely on that having run first. The back key is
 * consumed, leaving the app bar's left icon as the way to close.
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

public class NonRouteActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private SkyAppBar skyAppBar;
    private SkyTextView title, brief;
    private ArrayList<CallPlanListObject> callPlanListObjects;
    private CallPlanAdapter callPlanAdapter;
    private LinearLayout linearEmpty;
    /**
     * Kept as a field and not a local, because the delayed runnable hides it after setup.
     */
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_nonroute);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        linearEmpty = (LinearLayout) findViewById(R.id.linearEmpty);
        // The progress bar is made visible explicitly while the one-second setup delay runs.
        progressBar.setVisibility(View.VISIBLE);
        linearEmpty.setVisibility(View.GONE);

        // The handler belongs to the main thread, so the DAO read and view setup run on the UI
        // thread once the delay ends.
        new Handler().postDelayed(
                new Runnable() {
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
    public void onInstance(){
        callPlanListObjects = new ArrayList<>();

        // Rows come from the route DAO's non-route report and are shown through CallPlanAdapter.
        callPlanListObjects = new FRuteDAOImpl(getContext()).readNonRouteReportList();
        callPlanAdapter = new CallPlanAdapter(getContext(), callPlanListObjects);
    }

    @Override
    public void onComponent(){
        // linearEmpty is not looked up here; onFillLayout uses the reference found in onCreate.
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);
        title = (SkyTextView) findViewById(R.id.title);
        brief = (SkyTextView) findViewById(R.id.brief);
    }

    @Override
    public void onComponentController(){
        skyAppBar.setTitle(getTranslation(R.string.nonroute));
        // The heading uses the empty-list title string, while the app bar shows the plain
        // non-route label.
        title.setText(getTranslation(R.string.todayreport_emptynonroute));
        brief.setText(getTranslation(R.string.todayreport_note_emptynonroute));
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClose();
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        recyclerView.setAdapter(callPlanAdapter);
    }

    @Override
    public void onFillLayout(){
        // The empty panel appears only when the report returned no rows.
        if(callPlanListObjects.isEmpty()){
            linearEmpty.setVisibility(View.VISIBLE);
        } else {
            linearEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClose(){
        finish();
        // Applies the slide animation to this exit.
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
        // Unlisted keys return false and skip the superclass handler.
        return false;
    }
}
