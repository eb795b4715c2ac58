/*
 * Shows salesmen read from the local FSalesmanDAOImpl store, filtered by the app bar's search
 * text, and returns the tapped one to the caller as JSON under the "result" extra with RESULT_OK.
 * onCreate runs onInstance, onComponent, onComponentController and onFillLayout in that order, so
 * the list and adapter exist before the views are wired, and the adapter is attached before the
 * first load. With a connection, the right app-bar icon runs GetLastGPSService behind a progress
 * dialog and then reloads; offline or on an exception it reloads from the local store at once.
 * Every reload uses the shared keyword field.
 */
package com.solbetra.eskamobile.Activity.Briefing;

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
import com.solbetra.eskamobile.Adapter.BriefingListSalesmanAdapter;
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

public class BriefingListSalesmanActivity extends BaseActivity {

    private RecyclerView recyclerView;

    private BriefingListSalesmanAdapter briefingListSalesmanAdapter;
    /**
     * Only cleared and refilled in place, never reassigned, so it stays the same instance that
     * onInstance hands to the adapter.
     */
    private ArrayList<FSalesmanModel> fSalesmanModels;
    private SkyAppBar skyAppBar;
    /**
     * Current search text, empty at start; each reload passes it to readAllList, so a refresh
     * keeps the active filter.
     */
    private String keyword;
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_briefinglistsalesman);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        fSalesmanModels = new ArrayList<>();
        keyword = "";

        // Built here, before onComponentController attaches it to the RecyclerView.
        briefingListSalesmanAdapter = new BriefingListSalesmanAdapter(getContext(), fSalesmanModels);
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
            public void onClick(View view) {

                // Check internet connection
                if ( ConnectionHelper.isConnected(getActivity()) ) {
                    try {

                        // Kept in a field so both the finish callback and the catch block can
                        // dismiss it.
                        dialog = ProgressDialog.show(getContext(), "Please wait", "Check for Updates...");

                        new GetLastGPSService().onStart(getContext(), "", new OnFinishListener() {
                            @Override
                            public void onFinish() {

                                dialog.dismiss();

                                // The list, adapter and warning dialog are touched inside
                                // runOnUiThread, so that work runs on the main thread whichever
                                // thread delivers onFinish.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        // An empty active salesman list after the update counts as
                                        // a failed location fetch: a non-cancelable warning is
                                        // shown and the displayed list is left as it was.
                                        if ( new FSalesmanDAOImpl(getContext()).readActiveList().size() == 0 ) {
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
                                            // Same reload as onFillLayout, preceded by setting the
                                            // adapter's more-data flag to true.
                                            briefingListSalesmanAdapter.setMoreDataAvailable(true);
                                            fSalesmanModels.clear();
                                            fSalesmanModels.addAll(new FSalesmanDAOImpl(getContext()).readAllList(keyword));
                                            briefingListSalesmanAdapter.notifyDataChanged();
                                        }

                                    }
                                });
                            }
                        });

                    } catch ( Exception e ) {
                        // Any exception while starting the update falls back to the offline
                        // behaviour: dismiss the dialog and reload from the local store.
                        Log.e("onSendDataGeLastGPS" , e.toString());

                        dialog.dismiss();
                        briefingListSalesmanAdapter.setMoreDataAvailable(true);
                        fSalesmanModels.clear();
                        fSalesmanModels.addAll(new FSalesmanDAOImpl(getContext()).readAllList(keyword));
                        briefingListSalesmanAdapter.notifyDataChanged();
                    }

                } else {
                    // Without a connection no update is attempted; the list is simply reloaded
                    // with the current keyword.
                    Log.i("onSendDataGeLastGPS" , "No Connection");

                    briefingListSalesmanAdapter.setMoreDataAvailable(true);
                    fSalesmanModels.clear();
                    fSalesmanModels.addAll(new FSalesmanDAOImpl(getContext()).readAllList(keyword));
                    briefingListSalesmanAdapter.notifyDataChanged();
                }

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
                // Runs after every edit, so each keystroke re-queries the store; clearing the
                // field sets keyword back to "" as at start.
                keyword = s.toString();
                onFillLayout();
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(briefingListSalesmanAdapter);
        briefingListSalesmanAdapter.setOnItemClickListener(new OnItemClickListener<FSalesmanModel>() {
            @Override
            public void onItemClick(View view, FSalesmanModel item, int position) {

                Intent intent = new Intent();
                // The caller has to parse this JSON back into an FSalesmanModel.
                intent.putExtra("result", new Gson().toJson(item));
                // Set before onClose calls finish so the result reaches the launching activity.
                setResult(RESULT_OK, intent);

                onClose();
            }
        });
    }

    @Override
    public void onFillLayout() {

        // Replaces the contents rather than the list and then notifies the adapter, so the view
        // shows exactly the rows matching keyword.
        fSalesmanModels.clear();
        fSalesmanModels.addAll(new FSalesmanDAOImpl(getContext()).readAllList(keyword));
        briefingListSalesmanAdapter.notifyDataChanged();
    }

    @Override
    public void onClose() {

        finish();
        // Called right after finish so the slide animation applies to leaving this screen.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Camera, call, back and home are consumed by returning true, so the back key cannot close the
     * screen; only the left icon or picking a row does. Other keys return false without calling
     * super.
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
