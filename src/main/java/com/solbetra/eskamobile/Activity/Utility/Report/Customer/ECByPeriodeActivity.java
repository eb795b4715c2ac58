/*
 * Shows the customers returned by the call-status DAO's readNotEC query in a full-screen list.
 * onCreate runs onInstance, onComponent, onComponentController and onFillLayout in that order,
 * because the controller needs the views and the adapter created before it. Each time onFillLayout
 * runs, it rebuilds the adapter's list from one DAO read. The left app bar icon finishes the
 * screen.
 */
package com.solbetra.eskamobile.Activity.Utility.Report.Customer;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.ListCustomerNotECAdapter;
import com.solbetra.eskamobile.DAOImpl.ZCallStatusDAOImpl;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.ZCallStatusModel;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;

public class ECByPeriodeActivity extends BaseActivity {

    private SkyAppBar skyAppBar;
    private RecyclerView recyclerView;

    private ArrayList<ZCallStatusModel> zCallStatusModels;
    private ArrayList<ZCallStatusModel> zCallStatusSourceModels;
    private ListCustomerNotECAdapter listCustomerNotECAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_ecbyperiode);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        zCallStatusModels = new ArrayList<>();
        zCallStatusSourceModels = new ArrayList<>();
        // The adapter keeps zCallStatusModels, so that list is only changed in place; reassigning
        // it would leave the adapter on the old list.
        listCustomerNotECAdapter = new ListCustomerNotECAdapter(getBaseActivity(), zCallStatusModels);
    }

    @Override
    public void onComponent() {
        skyAppBar = findViewById(R.id.skyAppBar);
        recyclerView = findViewById(R.id.recyclerView);
    }

    @Override
    public void onComponentController() {
        // make dialog activity full screen
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        // Touches outside the window do not finish the screen; the left icon is the way to close
        // it.
        setFinishOnTouchOutside(false);

        // set up translation
        skyAppBar.setTitle(getTranslation(R.string.eccust_periode));

        // set up left icon event
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });

        // set up recycler view
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(listCustomerNotECAdapter);

        // load more event
        listCustomerNotECAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }
        });
    }

    @Override
    public void onFillLayout() {
        // reset MoreDataAvailable
        listCustomerNotECAdapter.setMoreDataAvailable(true);

        // fill data to adapter
        zCallStatusModels.clear();
        // The DAO result becomes the new source list and its rows are copied into the adapter's
        // list, so the adapter never holds the DAO's list itself.
        zCallStatusSourceModels = new ZCallStatusDAOImpl(getContext()).readNotEC();
        zCallStatusModels.addAll(zCallStatusSourceModels);
        listCustomerNotECAdapter.notifyDataChanged();
    }

    @Override
    public void onClose() {
        finish();
    }
}
