/*
 * Lists customers from the local customer table, filtered by a search keyword, and returns the
 * tapped customer to the caller as JSON. onCreate creates state, finds views, wires listeners and
 * fills the list, in that order, because the wiring needs the list and adapter that onInstance
 * builds. When a connection exists, the right app-bar icon runs GetCustomerService for the
 * salesman number from the intent and the parameter transaction date, then reloads from the
 * database. Without a connection, or if starting the sync throws, it reloads local data only.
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
import com.solbetra.eskamobile.Adapter.SidakListCustomerAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FCustmstDAOImpl;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.FCustmstModel;
import com.solbetra.eskamobile.R;
import com.solbetra.eskamobile.Service.GetCustomerService;
import com.google.gson.Gson;

import java.util.ArrayList;

import me.pete.ocarinalibrary.dialog.OcarinaDialog;
import me.pete.ocarinalibrary.enumerator.DialogTypeEnum;
import me.pete.ocarinalibrary.helper.ConnectionHelper;
import me.pete.ocarinalibrary.listener.OnClickListener;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;

public class SidakListCustomerActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private SkyAppBar skyAppBar;

    private SidakListCustomerAdapter sidakListCustomerAdapter;
    /**
     * The adapter is built over this same instance in onInstance. Every reload clears and refills
     * it in place and then calls notifyDataChanged, instead of assigning a new list.
     */
    private ArrayList<FCustmstModel> fCustmstModels;
    /**
     * Current search text, starting empty. afterTextChanged updates it, and every reload passes it
     * to readCustomerList, so a sync also keeps the active filter.
     */
    private String keyword;

    private ProgressDialog dialog;
    /**
     * slsno comes from the launching intent's "slsno" extra, defaulting to an empty string when
     * that key is absent. routedate comes from the parameter model's TRANSDATE. Both are passed to
     * GetCustomerService.
     */
    private String slsno;
    private String routedate;

    private Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sidaklistcustomer);

        // Order matters: onComponentController attaches the adapter and listeners, so onInstance
        // must first create the list and adapter, and onComponent must first find the views.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        bundle = getIntent().getExtras();

        slsno = bundle.getString("slsno", "");

        routedate = App.getfParamModel().getTRANSDATE();

        fCustmstModels = new ArrayList<>();

        keyword = "";

        sidakListCustomerAdapter = new SidakListCustomerAdapter(getContext(), fCustmstModels);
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
                        // The progress dialog is kept in the field so that either the service
                        // callback or the catch block can dismiss it.
                        dialog = ProgressDialog.show(getContext(), "Please wait", "Check for Updates...");

                        // The callback's UI work goes through runOnUiThread, so the warning dialog
                        // and the list are touched on the main thread whichever thread calls
                        // onFinish.
                        new GetCustomerService().onStart(getContext(), slsno, routedate, new OnFinishListener() {
                            @Override
                            public void onFinish() {
                                dialog.dismiss();

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        FCustmstDAOImpl fCustmstDAOImpl = new FCustmstDAOImpl(getContext());

                                        // readAll takes no keyword, so this checks whether the
                                        // customer table holds any rows at all after the sync. If
                                        // it is empty, a non-cancelable warning with an empty OK
                                        // handler is shown and the list is left unchanged.
                                        if (fCustmstDAOImpl.readAll().size() == 0) {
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
                                            // Otherwise the list is reloaded with the current
                                            // keyword, using the same steps as onFillLayout.
                                            sidakListCustomerAdapter.setMoreDataAvailable(true);

                                            fCustmstModels.clear();
                                            fCustmstModels.addAll(new FCustmstDAOImpl(getContext()).readCustomerList(keyword));

                                            sidakListCustomerAdapter.notifyDataChanged();
                                        }
                                    }
                                });
                            }
                        });
                    } catch (Exception e) {
                        // If showing the dialog or starting the service throws, the error is
                        // logged and the list is rebuilt from what the local table already holds.
                        Log.e("onGetCustomer", e.toString());

                        dialog.dismiss();

                        sidakListCustomerAdapter.setMoreDataAvailable(true);

                        fCustmstModels.clear();
                        fCustmstModels.addAll(new FCustmstDAOImpl(getContext()).readCustomerList(keyword));

                        sidakListCustomerAdapter.notifyDataChanged();
                    }
                } else {
                    // Offline: no sync is attempted, and the list is simply re-read from local
                    // data.
                    Log.i("onGetCustomer", "No Connection");

                    sidakListCustomerAdapter.setMoreDataAvailable(true);

                    fCustmstModels.clear();
                    fCustmstModels.addAll(new FCustmstDAOImpl(getContext()).readCustomerList(keyword));

                    sidakListCustomerAdapter.notifyDataChanged();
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
                // Every change to the search text stores it and re-queries the database straight
                // away.
                keyword = editable.toString();
                onFillLayout();
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(sidakListCustomerAdapter);

        sidakListCustomerAdapter.setOnItemClickListener(new OnItemClickListener<FCustmstModel>() {
            @Override
            public void onItemClick(View view, FCustmstModel fCustmstModel, int position) {
                Intent intent = new Intent();

                // The chosen customer is serialized with Gson under the "result" extra, so the
                // caller has to decode it back into an FCustmstModel.
                intent.putExtra("result", new Gson().toJson(fCustmstModel));

                // setResult runs before onClose calls finish, so RESULT_OK and the extra are
                // delivered to the caller.
                setResult(RESULT_OK, intent);

                onClose();
            }
        });
    }

    @Override
    public void onFillLayout() {
        // Runs once at start and again after every search edit. It resets the adapter's more-data
        // flag, replaces the list contents with the keyword query, then notifies the adapter.
        sidakListCustomerAdapter.setMoreDataAvailable(true);
        fCustmstModels.clear();
        fCustmstModels.addAll(new FCustmstDAOImpl(getContext()).readCustomerList(keyword));
        sidakListCustomerAdapter.notifyDataChanged();
    }

    @Override
    public void onClose() {
        finish();
        // Applied right after finish so that closing uses the slide animations.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes camera, call, back and home key events, so the back key does not
        // close this screen; leaving goes through onClose from the left icon or an item tap. Other
        // keys return false, meaning not handled.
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
