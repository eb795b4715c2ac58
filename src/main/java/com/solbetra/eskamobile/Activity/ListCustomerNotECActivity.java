/*
 * Loads the call-status records returned by ZCallStatusDAOImpl.readNotEC() and shows them in a
 * RecyclerView inside a full-screen window with a transparent background. onCreate runs
 * onInstance, onComponent, onComponentController and onFillLayout in that order. The adapter
 * therefore exists before the RecyclerView is given it, and the rows are filled last into the list
 * the adapter holds. The close button finishes the activity.
 */
package com.solbetra.eskamobile.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.ListCustomerNotECAdapter;
import com.solbetra.eskamobile.DAOImpl.ZCallStatusDAOImpl;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.ZCallStatusModel;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

public class ListCustomerNotECActivity extends BaseActivity {

    private ArrayList<ZCallStatusModel> zCallStatusModels;
    /**
     * Holds the list returned by the DAO; its items are copied into zCallStatusModels, which is
     * the list the adapter displays.
     */
    private ArrayList<ZCallStatusModel> zCallStatusSourceModels;
    private ListCustomerNotECAdapter listCustomerNotECAdapter;
    private ImageButton imgBtnClose;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_listcustomerec);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();

    }

    @Override
    public void onInstance() {

        zCallStatusModels = new ArrayList<>();
        zCallStatusSourceModels = new ArrayList<>();

        // The adapter receives the zCallStatusModels object itself, so later updates must change
        // this list in place rather than assign a new list to the field.
        listCustomerNotECAdapter = new ListCustomerNotECAdapter(getBaseActivity(), zCallStatusModels);

    }

    @Override
    public void onComponent() {
        imgBtnClose = (ImageButton) findViewById(R.id.imgBtnClose);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
    }

    @Override
    public void onComponentController() {
        // Stretches the window over the whole screen with a transparent background.
        // setFinishOnTouchOutside(false) then keeps a touch outside the content from closing it.
        getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        setFinishOnTouchOutside(false);

        imgBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(listCustomerNotECAdapter);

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
        listCustomerNotECAdapter.setMoreDataAvailable(true);

        // The list is cleared and refilled in place because it is the object handed to the
        // adapter; notifyDataChanged then redraws the rows from it.
        zCallStatusModels.clear();
        zCallStatusSourceModels = new ZCallStatusDAOImpl(getContext()).readNotEC();
        zCallStatusModels.addAll(zCallStatusSourceModels);
        listCustomerNotECAdapter.notifyDataChanged();
    }

    @Override
    public void onClose() {
        finish();
    }
}
