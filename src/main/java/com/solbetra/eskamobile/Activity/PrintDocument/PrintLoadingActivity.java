package com.solbetra.eskamobile.Activity.PrintDocument;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.PrintLoadingListAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FStockvanDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FStockvanHDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Enum.TransactionTypeEnum;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FStockvanHModel;
import com.solbetra.eskamobile.Printer.ConnectionPrinter;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;

public class PrintLoadingActivity extends BaseActivity {

    private SkyAppBar skyAppBar;
    private SkyTextView txtEmptyCost;
    private RelativeLayout relativeBackground;
    private RecyclerView recyclerView;

    private PrintLoadingListAdapter printLoadingListAdapter;
    /**
     * fStockvanHModels feeds the adapter; fStockvanHSourceModels is overwritten by each page read
     * and only holds the latest page.
     */
    private ArrayList<FStockvanHModel> fStockvanHModels, fStockvanHSourceModels;
    private FStockvanHDAOImpl fStockvanHDAOImpl;
    private FStockvanDDAOImpl fStockvanDDAOImpl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_printloading);
        // Views must be bound before onComponentController wires them, and the adapter from
        // onInstance must exist before it is attached.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        fStockvanHModels = new ArrayList<>();
        fStockvanHSourceModels = new ArrayList<>();
        fStockvanHDAOImpl = new FStockvanHDAOImpl(getContext());
        fStockvanDDAOImpl = new FStockvanDDAOImpl(getContext());
        printLoadingListAdapter = new PrintLoadingListAdapter(getBaseActivity(), fStockvanHModels);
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
        skyAppBar.setTitle(getTranslation(R.string.loading));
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
        recyclerView.setAdapter(printLoadingListAdapter);

         printLoadingListAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Posting runs the fetch as a later UI-thread message, outside the adapter's own
                // callback.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The count already shown is the start index for the next page of 30, so
                        // after one full page the next read starts at 30.
                        int index = fStockvanHModels.size();
                        fStockvanHSourceModels = new FStockvanHDAOImpl(getContext()).readAll(index, 30);
                        if (fStockvanHSourceModels.size() > 0) {
                            fStockvanHModels.addAll(fStockvanHSourceModels);
                            printLoadingListAdapter.notifyDataChanged();
                        } else {
                            // An empty page ends paging; only onFillLayout turns it back on.
                            printLoadingListAdapter.setMoreDataAvailable(false);
                        }
                    }
                });
            }
        });

        printLoadingListAdapter.setOnItemClickListener(new OnItemClickListener<FStockvanHModel>() {
            @Override
            public void onItemClick(View v, FStockvanHModel fStockvanHModel, int position) {
                // The tapped header is stored first so it is already in App when the LOADING print
                // connection starts.
                App.setfStockvanHModel(fStockvanHModel);
                new ConnectionPrinter().startConnect(getActivity(), getContext(), TransactionTypeEnum.LOADING);
            }
        });
    }

    @Override
    public void onFillLayout() {
        // Paging is re-enabled because an earlier visit may have reached the end and switched it
        // off.
        printLoadingListAdapter.setMoreDataAvailable(true);
        fStockvanHModels.clear();
        // Start index 0 matches the list having just been cleared.
        fStockvanHSourceModels = fStockvanHDAOImpl.readAll(0, 30);
        fStockvanHModels .addAll(fStockvanHSourceModels);
        printLoadingListAdapter.notifyDataChanged();
        // The relativeBackground layer is hidden when rows exist (INVISIBLE keeps its space) and
        // shown when the first page is empty.
        if (fStockvanHModels.size() > 0) {
            relativeBackground.setVisibility(View.INVISIBLE);
        } else {
            relativeBackground.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        // On first launch this follows onCreate's own onFillLayout; after that each return to the
        // screen reloads the first page.
        super.onResume();
        onFillLayout();
    }

    @Override
    public void onClose() {
        finish();
        // The slide animations replace the default exit transition, so they are set right after
        // finish.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so camera, call, back and home presses do nothing; back
        // never closes this screen, which leaves the left app-bar icon as the way out. Other keys
        // return false.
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
