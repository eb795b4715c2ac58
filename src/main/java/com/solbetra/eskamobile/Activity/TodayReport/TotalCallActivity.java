/*
 * Shows the total-call report from readTotalCallReportList in a vertical RecyclerView, shows an
 * empty-state panel when that list is empty, and opens a sales detail screen for a tapped row.
 * onCreate inflates the layout and hides the panel, then after one second runs onInstance,
 * onComponent, onComponentController and onFillLayout in that order and hides the progress bar.
 * onInstance must come first, because it builds the list and adapter that the later steps use. The
 * app bar's left icon closes the screen with a slide animation.
 */
package com.solbetra.eskamobile.Activity.TodayReport;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.Utility.Report.Sales.TodaySalesDetailActivity;
import com.solbetra.eskamobile.Adapter.TotalCallAdapter;
import com.solbetra.eskamobile.DAOImpl.FRuteDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Object.ActualCallListObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;

public class TotalCallActivity extends BaseActivity {
    private LinearLayout linearEmpty;
    private RecyclerView recyclerView;
    private SkyAppBar skyAppBar;
    private SkyTextView title, brief;

    private ArrayList<ActualCallListObject> actualCallListObjects;
    private TotalCallAdapter totalCallAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_totalcall);
        android.widget.ProgressBar progressBar = (android.widget.ProgressBar) findViewById(R.id.progressBar);
        linearEmpty = findViewById(R.id.linearEmpty);
        // Kept hidden while the delayed setup has not yet loaded any data.
        linearEmpty.setVisibility(View.GONE);
        // Runs the setup on the calling thread's looper after 1000 ms; until then only the
        // progress bar is shown.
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
        actualCallListObjects = new ArrayList<>();
        // The list from the DAO is held in the field and shared by the adapter and by
        // onFillLayout.
        actualCallListObjects = new FRuteDAOImpl(getContext()).readTotalCallReportList();
        totalCallAdapter = new TotalCallAdapter(getContext(), actualCallListObjects);
    }

    @Override
    public void onComponent() {
        // Repeats the lookup already done in onCreate for the same id.
        linearEmpty = (LinearLayout) findViewById(R.id.linearEmpty);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);
        title = (SkyTextView) findViewById(R.id.title);
        brief = (SkyTextView) findViewById(R.id.brief);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.totalcall));
        title.setText(getTranslation(R.string.todayreport_emptytotalcall));
        brief.setText(getTranslation(R.string.todayreport_note_emptytotalcall));
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        recyclerView.setAdapter(totalCallAdapter);
        // The click listener can only be set here, after onInstance has created the adapter.
        totalCallAdapter.setOnItemClickListener((view, object, position) -> {
            Intent intent = new Intent(getContext(), TodaySalesDetailActivity.class);
            // The clicked row's CUSTNO goes into the "custno" extra, which is the only data passed
            // to the detail screen.
            intent.putExtra("custno", object.getCUSTNO());
            startActivityWithTransition(intent);
        });
    }

    @Override
    public void onFillLayout() {
        // With no rows the empty panel becomes visible; with at least one row it stays hidden.
        if (actualCallListObjects.isEmpty()){
            linearEmpty.setVisibility(View.VISIBLE);
        }else {
            linearEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClose() {
        finish();
        // Runs right after finish so this slide pair replaces the default closing animation.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true marks camera, call, back and home key-downs as handled, leaving the app
        // bar icon as the exit; other keys return false without reaching the superclass method.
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
