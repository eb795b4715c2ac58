/*
 * Shows the month-to-date actual sales rows for one customer, the one the customer list stored in
 * App before opening this screen. onCreate builds the DAO, list and adapter, binds views, and sets
 * the title and back icon. It then reads every row in a single call, and no load-more listener is
 * set.
 */
package com.solbetra.eskamobile.Activity.Utility.Report.Sales.ActualSalesMTD;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.ActualSalesMTDCustAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FKplD1MTDDAOImpl;
import com.solbetra.eskamobile.Object.ActualSalesMTDCustObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;

public class ActualSalesMTDCustActivity extends BaseActivity {

    private SkyAppBar skyAppBar;
    private RecyclerView recyclerView;

    private ActualSalesMTDCustAdapter actualSalesMTDCustAdapter;
    /**
     * onFillLayout clears and refills this list in place, and the adapter was built over it.
     */
    private ArrayList<ActualSalesMTDCustObject> actualSalesMTDCustObjects;

    private FKplD1MTDDAOImpl fKplD1MTDDAOImpl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_actualsalesmtdcust);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        fKplD1MTDDAOImpl = new FKplD1MTDDAOImpl(getContext());
        actualSalesMTDCustObjects = new ArrayList<>();
        actualSalesMTDCustAdapter = new ActualSalesMTDCustAdapter(getBaseActivity(), actualSalesMTDCustObjects);
    }

    @Override
    public void onComponent() {
        skyAppBar = findViewById(R.id.skyAppBar);
        recyclerView = findViewById(R.id.recyclerView);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.actual_mtd));

        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClose();
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(actualSalesMTDCustAdapter);
    }

    @Override
    public void onFillLayout() {

        // Paging is marked available and then cleared after the load, because readAll returns all
        // rows at once and there is nothing more to fetch.
        actualSalesMTDCustAdapter.setMoreDataAvailable(true);

        actualSalesMTDCustObjects.clear();
        // Needs App.getfCustmstModel to be set beforehand, as ActualSalesMTDActivity does on item
        // click. Its CUSTNO selects the rows.
        actualSalesMTDCustObjects.addAll(fKplD1MTDDAOImpl.readAll(App.getfCustmstModel().getCUSTNO()));
        actualSalesMTDCustAdapter.notifyDataChanged();

        actualSalesMTDCustAdapter.setMoreDataAvailable(false);
    }

    @Override
    public void onClose() {
        // The app bar's left icon leads here, and the screen finishes with the slide-in-left,
        // slide-out-right transition.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    // Swallows the camera, call, back and home keys
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }

        // Any other key is reported as not handled.
        return false;
    }
}
