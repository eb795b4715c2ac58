/*
 * Lists the last orders for the customer in App's current customer model, reading them in one call
 * to FLastOrderDDAOImpl.readAll and showing them in a vertical RecyclerView. onCreate runs
 * onInstance, onComponent, onComponentController and onFillLayout in that order, so the list and
 * adapter exist before the RecyclerView is bound to the adapter, and the views are found before
 * they are configured. lastOrderCustObjects is the list handed to the adapter, so onFillLayout
 * clears and refills that same instance rather than assigning a new one. The screen is left
 * through the app bar's left icon.
 */
package com.solbetra.eskamobile.Activity.Utility.Report.OrderLast;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.OrderLastVisitCustAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FLastOrderDDAOImpl;
import com.solbetra.eskamobile.Object.LastOrderCustObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;

/**
 * Kelas OrderLastCustActivity digunakan untuk menhandle halaman customer last order
 */
public class OrderLastCustActivity extends BaseActivity {

    private SkyAppBar skyAppBar;
    private RecyclerView recyclerView;
    private FLastOrderDDAOImpl fLastOrderDDAOImpl;
    /**
     * Same list instance given to the adapter in onInstance; it is only modified in place, never
     * reassigned.
     */
    private ArrayList<LastOrderCustObject> lastOrderCustObjects;
    private OrderLastVisitCustAdapter orderLastVisitCustAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_orderlastvisitcust);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        fLastOrderDDAOImpl = new FLastOrderDDAOImpl(getContext());
        lastOrderCustObjects = new ArrayList<>();
        // Created before onComponentController runs, which is where it gets attached to
        // recyclerView.
        orderLastVisitCustAdapter = new OrderLastVisitCustAdapter(getBaseActivity(), lastOrderCustObjects);
    }

    @Override
    public void onComponent() {
        skyAppBar = findViewById(R.id.skyAppBar);
        recyclerView = findViewById(R.id.recyclerView);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.last_ordervisit));
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(orderLastVisitCustAdapter);
    }

    @Override
    public void onFillLayout() {
        // The more-data flag is raised for the load and cleared right after, because readAll
        // returns every row at once and no load-more listener is set on this adapter.
        orderLastVisitCustAdapter.setMoreDataAvailable(true);
        // Clearing first keeps a repeated call from appending the same rows twice.
        lastOrderCustObjects.clear();
        // Rows are keyed by the CUSTNO of the customer model held by App.
        lastOrderCustObjects.addAll(fLastOrderDDAOImpl.readAll(App.getfCustmstModel().getCUSTNO()));
        orderLastVisitCustAdapter.notifyDataChanged();
        orderLastVisitCustAdapter.setMoreDataAvailable(false);
    }

    @Override
    public void onClose() {
        finish();
        // Called after finish so the closing transition uses the slide-in-left and slide-out-right
        // pair.
        overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware camera, call, back and home keys are consumed
        if(keyCode==KeyEvent.KEYCODE_CAMERA){
            return true;
        }else if(keyCode==KeyEvent.KEYCODE_CALL){
            return true;
        }else if(keyCode==KeyEvent.KEYCODE_BACK){
            return true;
        }else if(keyCode==KeyEvent.KEYCODE_HOME){
            return true;
        }
        // Any other key returns false, reporting it as not handled here.
        return false;
    }
}
