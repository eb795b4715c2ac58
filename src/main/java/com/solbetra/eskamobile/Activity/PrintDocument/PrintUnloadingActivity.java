/*
 * Lists unloading headers in a paged RecyclerView and prints the one the user taps. onCreate
 * creates the holders, binds views, sets up listeners and loads the first page, and onResume
 * reloads it whenever the screen comes back. The adapter keeps fUnloadingHModels throughout: that
 * list is only cleared and appended, never swapped for another. A tap stores the chosen header in
 * App before opening a printer connection of type UNLOADING. Paging stops once a fetch comes back
 * empty.
 */
package com.solbetra.eskamobile.Activity.PrintDocument;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.PrintUnloadingListAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FUnloadingHDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Enum.TransactionTypeEnum;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FUnloadingHModel;
import com.solbetra.eskamobile.Printer.ConnectionPrinter;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;

public class PrintUnloadingActivity extends BaseActivity {

    private SkyAppBar skyAppBar;
    private SkyTextView txtEmptyCost;
    private RelativeLayout relativeBackground;
    private RecyclerView recyclerView;

    private PrintUnloadingListAdapter printUnloadingListAdapter;
    /**
     * fUnloadingHModels backs the adapter; fUnloadingHSourceModels is reassigned on every read and
     * holds just the newest page.
     */
    private ArrayList<FUnloadingHModel> fUnloadingHModels, fUnloadingHSourceModels;
    private FUnloadingHDAOImpl funloadingHDAOImpl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_printunloading);
        // onInstance and onComponent must run before onComponentController, which needs both the
        // adapter and the bound views.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        fUnloadingHModels = new ArrayList<>();
        fUnloadingHSourceModels = new ArrayList<>();
        funloadingHDAOImpl = new FUnloadingHDAOImpl(getContext());
        printUnloadingListAdapter = new PrintUnloadingListAdapter(getBaseActivity(), fUnloadingHModels);
    }

    @Override
    public void onComponent() {
        recyclerView = findViewById(R.id.recyclerView);
        relativeBackground = findViewById(R.id.relativeBackground);
        skyAppBar = findViewById(R.id.skyAppBar);
        txtEmptyCost = findViewById(R.id.txtEmptyCost);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.unloading));
        txtEmptyCost.setText(getTranslation(R.string.message_emptycost));

        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        recyclerView.setAdapter(printUnloadingListAdapter);

        printUnloadingListAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The fetch is posted to run later on the UI thread rather than inside the
                // adapter's load-more call.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Rows already shown give the start index for the next page of 30, so a
                        // list of 60 asks for rows from 60.
                        int index = fUnloadingHModels.size();
                        fUnloadingHSourceModels = new FUnloadingHDAOImpl(getContext()).readAll(index, 30);
                        if (fUnloadingHSourceModels.size() > 0) {
                            fUnloadingHModels.addAll(fUnloadingHSourceModels);
                            printUnloadingListAdapter.notifyDataChanged();
                        } else {
                            // No rows means the end was reached; load-more stays off until
                            // onFillLayout resets it.
                            printUnloadingListAdapter.setMoreDataAvailable(false);
                        }
                    }
                });
            }
        });

        printUnloadingListAdapter.setOnItemClickListener(new OnItemClickListener<FUnloadingHModel>() {
            @Override
            public void onItemClick(View v, FUnloadingHModel fUnloadingHModel, int position) {
                // The header goes into App before the UNLOADING connection starts, so it is
                // already set when printing begins.
                App.setfUnladingHModel(fUnloadingHModel);
                new ConnectionPrinter().startConnect(getActivity(), getContext(), TransactionTypeEnum.UNLOADING);
            }
        });
    }

    @Override
    public void onFillLayout() {
        // Paging is turned back on since a previous visit may have exhausted it.
        printUnloadingListAdapter.setMoreDataAvailable(true);
        fUnloadingHModels.clear();
        // Start index 0 because the list was just emptied.
        fUnloadingHSourceModels = funloadingHDAOImpl.readAll(0, 30);
        fUnloadingHModels.addAll(fUnloadingHSourceModels);
        printUnloadingListAdapter.notifyDataChanged();
        // The relativeBackground layer is hidden with rows present (INVISIBLE keeps its space) and
        // shown when there are none.
        if (fUnloadingHModels.size() > 0) {
            relativeBackground.setVisibility(View.INVISIBLE);
        } else {
            relativeBackground.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        // The first launch loads the first page here as well as in onCreate; later resumes refresh
        // it.
        super.onResume();
        onFillLayout();
    }

    @Override
    public void onClose() {
        finish();
        // The slide animations take the place of the default exit transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // True consumes the key: camera, call, back and home are ignored, so only the left app-bar
        // icon closes this screen; any other key returns false.
        if (keyCode == KeyEvent.KEYCODE_CAMERA) // Camera
            return true;

        if (keyCode == KeyEvent.KEYCODE_CALL) // Call
            return true;

        if (keyCode == KeyEvent.KEYCODE_BACK) // Back
            return true;

        if (keyCode == KeyEvent.KEYCODE_HOME) // HOME
            return true;

        return false;
    }
}
