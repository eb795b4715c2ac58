/*
 * Lists salesmen from the local salesman table, filtered by a search keyword. The user can pick
 * one, which is returned to the caller as JSON, or open that salesman's detail screen. Start-up
 * runs onInstance, onComponent, onComponentController and onFillLayout in order, since the wiring
 * step attaches the list and adapter created first. When a connection exists, the right app-bar
 * icon runs GetLastGPSService and then reloads; offline, or if starting it throws, only local data
 * is reloaded. The list instance is shared with the adapter and refreshed by clearing and
 * refilling it in place.
 */
package com.solbetra.eskamobile.Activity.Sidak;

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

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.SidakListSalesmanAdapter;
import com.solbetra.eskamobile.DAOImpl.FSalesmanDAOImpl;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.FSalesmanModel;
import com.solbetra.eskamobile.R;
import com.solbetra.eskamobile.Service.GetLastGPSService;
import com.google.gson.Gson;

import java.util.ArrayList;

import me.pete.ocarinalibrary.dialog.OcarinaDialog;
import me.pete.ocarinalibrary.enumerator.DialogTypeEnum;
import me.pete.ocarinalibrary.helper.ConnectionHelper;
import me.pete.ocarinalibrary.listener.OnClickListener;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;

public class SidakListSalesmanActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private SkyAppBar skyAppBar;

    private SidakListSalesmanAdapter sidakListSalesmanAdapter;
    /**
     * This is the same instance handed to the adapter in onInstance. Refreshes mutate it and then
     * call notifyDataChanged.
     */
    private ArrayList<FSalesmanModel> fSalesmanModels;
    /**
     * Search text kept across reloads. Each reload, including the one after a GPS sync, passes it
     * to readAll.
     */
    private String keyword;

    /**
     * Progress dialog for the GPS sync, dismissed either in onFinish or in the catch block.
     */
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sidaklistsalesman);

        // onInstance must run before onComponentController, which attaches the adapter built
        // there. onComponent finds the views that the controller then wires.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        fSalesmanModels = new ArrayList<>();

        keyword = "";

        sidakListSalesmanAdapter = new SidakListSalesmanAdapter(getContext(), fSalesmanModels);
    }

    @Override
    public void onComponent() {
        recyclerView = findViewById(R.id.recyclerView);

        skyAppBar = findViewById(R.id.skyAppBar);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });

        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ConnectionHelper.isConnected(getActivity())) {
                    try {
                        dialog = ProgressDialog.show(getContext(), "Please wait", "Check for Updates...");

                        // The service is started with an empty string as its second argument. Its
                        // callback reaches the UI through runOnUiThread, so the dialog and the
                        // list are updated on the main thread.
                        new GetLastGPSService().onStart(getContext(), "", new OnFinishListener() {
                            @Override
                            public void onFinish() {
                                dialog.dismiss();

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        FSalesmanDAOImpl fSalesmanDAOImpl = new FSalesmanDAOImpl(getContext());

                                        // The emptiness check uses readActiveList, while the
                                        // displayed list uses readAll with the keyword. Only when
                                        // the active list is empty is the non-cancelable warning
                                        // shown, with an empty OK handler, and the list is then
                                        // left as it was.
                                        if (fSalesmanDAOImpl.readActiveList().size() == 0) {
                                            new OcarinaDialog(getAppCompatActivity())
                                                    .setViewType(DialogTypeEnum.BASIC)
                                                    .cancelable(false)
                                                    .setTitle("Warning")
                                                    .setMessage("Failed to get salesman location")
                                                    .setDelayPositive(10L)
                                                    .setPositiveText("Ok")
                                                    .setOnPositiveClicked(new OnClickListener() {
                                                        @Override
                                                        public void onClick() {

                                                        }
                                                    })
                                                    .show();
                                        } else {
                                            // Sync path: resets the adapter's more-data flag,
                                            // refills the list from the keyword query and notifies
                                            // the adapter.
                                            sidakListSalesmanAdapter.setMoreDataAvailable(true);

                                            fSalesmanModels.clear();
                                            fSalesmanModels.addAll(new FSalesmanDAOImpl(getContext()).readAll(keyword));

                                            sidakListSalesmanAdapter.notifyDataChanged();
                                        }
                                    }
                                });
                            }
                        });
                    } catch (Exception e) {
                        // If showing the dialog or starting the service throws, the error is
                        // logged and the list is rebuilt from local data.
                        Log.e("onSendDataGeLastGPS", e.toString());

                        dialog.dismiss();

                        sidakListSalesmanAdapter.setMoreDataAvailable(true);

                        fSalesmanModels.clear();
                        fSalesmanModels.addAll(new FSalesmanDAOImpl(getContext()).readAll(keyword));

                        sidakListSalesmanAdapter.notifyDataChanged();
                    }
                } else {
                    // No connection: the sync is skipped and the local rows are reloaded.
                    Log.i("onSendDataGeLastGPS", "No Connection");

                    sidakListSalesmanAdapter.setMoreDataAvailable(true);

                    fSalesmanModels.clear();
                    fSalesmanModels.addAll(new FSalesmanDAOImpl(getContext()).readAll(keyword));

                    sidakListSalesmanAdapter.notifyDataChanged();
                }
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
                // Each edit stores the text and re-queries straight away.
                keyword = editable.toString();
                onFillLayout();
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(sidakListSalesmanAdapter);

        // A tap does not return at once. Instead it opens a confirmation dialog built from the
        // tapped row.
        sidakListSalesmanAdapter.setOnItemClickListener(new OnItemClickListener<FSalesmanModel>() {
            @Override
            public void onItemClick(View view, final FSalesmanModel fSalesmanModel, int position) {
                // Yes returns the salesman, View Detail opens the detail screen, and Cancel has an
                // empty handler. cancelable(false) is set on the dialog.
                new OcarinaDialog(getAppCompatActivity())
                        .setViewType(DialogTypeEnum.BASIC)
                        .cancelable(false)
                        .setDelayPositive(1L)
                        .setTitle("Confirmation")
                        .setMessage("Do you want to select " + fSalesmanModel.getSLSNAME() + "?")
                        .setDelayPositive(10L)
                        .setPositiveText("Yes")
                        .setNeutralText("View Detail")
                        .setNegativeText("Cancel")
                        .setOnPositiveClicked(new OnClickListener() {
                            @Override
                            public void onClick() {
                                Intent intent = new Intent();
                                // The salesman is serialized with Gson under "result", so the
                                // caller decodes it into an FSalesmanModel. setResult precedes
                                // onClose so the result is in place when finish runs.
                                intent.putExtra("result", new Gson().toJson(fSalesmanModel));
                                setResult(RESULT_OK, intent);

                                onClose();
                            }
                        })
                        .setOnNeutralClicked(new OnClickListener() {
                            @Override
                            public void onClick() {
                                Intent intent = new Intent();
                                // The detail screen receives only the salesman number, under the
                                // "slsno_t" key.
                                intent.putExtra("slsno_t", fSalesmanModel.getSLSNO());

                                intent.setClass(getContext(), SidakSalesmanDetailActivity.class);
                                // Uses the base class's callback form of startActivityForResult.
                                // OK and cancel both call onFillLayout, so the list is re-read
                                // whatever the detail screen returns.
                                startActivityForResult(intent, new OnActivityResult() {
                                    @Override
                                    public void onResultOk(Intent data) {
                                        onFillLayout();
                                    }

                                    @Override
                                    public void onResultCancel(Intent data) {
                                        onFillLayout();
                                    }
                                });
                            }
                        })
                        .setOnNegativeClicked(new OnClickListener() {
                            @Override
                            public void onClick() {

                            }
                        })
                        .show();

            }
        });
    }

    /**
     * Refills the shared list from readAll with the current keyword and notifies the adapter;
     * unlike the sync paths, it does not call setMoreDataAvailable. It runs at start, after each
     * search edit and after the detail screen returns.
     */
    @Override
    public void onFillLayout() {
        fSalesmanModels.clear();
        fSalesmanModels.addAll(new FSalesmanDAOImpl(getContext()).readAll(keyword));
        sidakListSalesmanAdapter.notifyDataChanged();
    }

    @Override
    public void onClose() {
        finish();
        // Slide animation applied right after finish.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes camera, call, back and home events, which keeps the back key
        // from closing the screen; exits go through onClose. Other keys return false.
        switch (keyCode) {
            case KeyEvent.KEYCODE_CAMERA:
                return true;
            case KeyEvent.KEYCODE_CALL:
                return true;
            case KeyEvent.KEYCODE_BACK:
                return true;
            case KeyEvent.KEYCODE_HOME:
                return true;
        }
        return false;
    }
}
