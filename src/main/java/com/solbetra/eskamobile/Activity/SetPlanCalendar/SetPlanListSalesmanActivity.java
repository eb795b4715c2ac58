/*
 * Lets the user pick a salesman from a searchable local list for a date given by the caller, then
 * downloads that salesman's route for that date before closing. The picked salesman goes back as
 * JSON under "result" with RESULT_OK, set before the download begins. The download runs through
 * GetSalesmanRouteService and closes the screen from its finish callback while a progress dialog
 * covers the wait; without a connection an information dialog is shown and the screen stays open.
 */
package com.solbetra.eskamobile.Activity.SetPlanCalendar;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.SetPlanListSalesmanAdapter;
import com.solbetra.eskamobile.DAOImpl.FSalesmanDAOImpl;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.FSalesmanModel;
import com.solbetra.eskamobile.R;
import com.solbetra.eskamobile.Service.GetSalesmanRouteService;
import com.google.gson.Gson;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.ConnectionHelper;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;

public class SetPlanListSalesmanActivity extends BaseActivity {

    private Bundle bundle;
    private RecyclerView recyclerView;
    private SkyAppBar skyAppBar;
    private ArrayList<FSalesmanModel> fSalesmanModels;
    private SetPlanListSalesmanAdapter setPlanListSalesmanAdapter;
    private String keyword, date;

    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setplanlistsalesman);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        // getExtras must return a bundle here; a launch intent without extras would make the
        // getString call below throw a NullPointerException. "date" falls back to an empty string
        // when the key is missing.
        bundle = getIntent().getExtras();

        fSalesmanModels = new ArrayList<>();

        keyword = "";
        date = bundle.getString("date", "");
        setPlanListSalesmanAdapter = new SetPlanListSalesmanAdapter(getContext(), fSalesmanModels);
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
                keyword = s.toString();
                // Each edit re-reads readSalesmanList with the new keyword and refreshes the same
                // list instance the adapter holds.
                onFillLayout();
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(setPlanListSalesmanAdapter);

        setPlanListSalesmanAdapter.setOnItemClickListener(new OnItemClickListener<FSalesmanModel>() {
            @Override
            public void onItemClick(View v, FSalesmanModel model, int position) {
                Intent intent = new Intent();
                // The result is set before the route fetch, so if the fetch never starts, for
                // example offline, leaving later through the left icon still returns RESULT_OK
                // with this salesman.
                intent.putExtra("result", new Gson().toJson(model));
                setResult(RESULT_OK, intent);
                // Only the salesman number is passed on; the date comes from the caller's extras
                // read in onInstance.
                onGetRoute(model.getSLSNO());
            }
        });
    }

    @Override
    public void onFillLayout() {
        fSalesmanModels.clear();
        fSalesmanModels.addAll(new FSalesmanDAOImpl(getContext()).readSalesmanList(keyword));

        setPlanListSalesmanAdapter.notifyDataChanged();
    }

    private void onGetRoute(String slsno) {
        // The connection check comes before the progress dialog, so the offline branch has no
        // dialog to dismiss.
        if (ConnectionHelper.isConnected(getActivity())) {
            try {
                dialog = ProgressDialog.show(getContext(), "Please wait",
                        "Check for Updates...");
                new GetSalesmanRouteService().onStart(getContext(), slsno, date, new OnFinishListener() {
                    @Override
                    public void onFinish() {
                        // The screen closes only when the service calls onFinish; until then the
                        // progress dialog stays up, and back is consumed, so the user cannot leave
                        // another way.
                        dialog.dismiss();
                        onClose();
                    }
                });

            } catch (Exception e) {
                Log.e("onGetData", e.toString());
                // An exception while starting the service is logged and the progress dialog
                // dismissed, leaving the list open.
                dialog.dismiss();
            }
        } else {
            Log.i("onGetData", "No Connection");

            new MaterialDialog.Builder(getContext())
                    .title("Information")
                    .content("You are not connected. Please check your internet connection.")
                    .cancelable(false)
                    .positiveText("Ok")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        // Ok triggers no extra action; the user remains on the salesman list.
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {

                        }
                    })
                    .show();
        }
    }

    @Override
    public void onClose() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Same key rules as the customer list: camera, call, back and home are consumed, so back
        // cannot close the screen, and other keys return false without superclass handling.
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
