/*
 * Shows the customers for the session's salesman and route date, and on confirmation copies every
 * listed customer into the salesman transaction table as a plan row. The salesman number, route
 * date and most copied fields come from the shared session model held by App, so that model must
 * be filled before this screen opens. The search box narrows both the shown list and the saved
 * set, because both read the same temporary-table query with the same keyword. Either app bar icon
 * closes the screen with RESULT_OK only when the session model's own row exists in the transaction
 * table.
 */
package com.solbetra.eskamobile.Activity.SetPlanCalendar;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.SetPlanListCustomerAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FSalesmanTrxDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSalesmanTrxTmpDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.FSalesmanTrxModel;
import com.solbetra.eskamobile.Object.CustomerListObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;

public class SetPlanListCustomerActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private SkyAppBar skyAppBar;
    private ArrayList<CustomerListObject> customerListObjects;
    private SetPlanListCustomerAdapter setPlanListCustomerAdapter;
    /**
     * keyword starts empty and follows the search box; slsno and date are read once in onInstance
     * and stay fixed for the activity's life.
     */
    private String keyword, slsno, date;

    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setplanlistcustomer);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        customerListObjects = new ArrayList<>();

        keyword = "";
        // Read from the session model at creation, so later changes to that model do not reach the
        // list query.
        slsno = App.getfSalesmanTrxModel().getSLSNO();
        date = App.getfSalesmanTrxModel().getTGL_RUTE();
        // The adapter holds this same list instance; onFillLayout refills it in place, so the
        // adapter sees the new rows without being replaced.
        setPlanListCustomerAdapter = new SetPlanListCustomerAdapter(getContext(), customerListObjects);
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
                // Closing without saving still returns RESULT_OK when a row matching the session
                // model is already stored, so the caller learns whether a plan exists regardless
                // of this visit.
                if(new FSalesmanTrxDAOImpl(getContext()).exist(App.getfSalesmanTrxModel())){
                    setResult(RESULT_OK);
                    onClose();
                }else{
                    setResult(RESULT_CANCELED);
                    onClose();
                }
            }
        });

        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<CustomerListObject> temp = new ArrayList<>();
                // Re-queries with the current keyword instead of reading the displayed list, so
                // the saved set matches the filter; with an empty search it covers every customer
                // the query returns for this salesman and date.
                temp = new FSalesmanTrxTmpDAOImpl(getContext()).readSetPlanList(keyword, slsno, date);
                for (CustomerListObject s : temp) {
                    onSetData(s);
                }

                // Checked after all saves, so rows just written by onSetData can turn the result
                // into RESULT_OK.
                if(new FSalesmanTrxDAOImpl(getContext()).exist(App.getfSalesmanTrxModel())){
                    setResult(RESULT_OK);
                    onClose();
                }else{
                    setResult(RESULT_CANCELED);
                    onClose();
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
                // Every edit re-runs the database query immediately, with no delay between
                // keystrokes.
                keyword = s.toString();
                onFillLayout();
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(setPlanListCustomerAdapter);

        setPlanListCustomerAdapter.setOnItemClickListener(new OnItemClickListener<CustomerListObject>() {
            @Override
            public void onItemClick(View v, CustomerListObject object, int position) {
            }
        });
    }

    @Override
    public void onFillLayout() {
        setPlanListCustomerAdapter.setMoreDataAvailable(true);
        customerListObjects.clear();
        customerListObjects.addAll(new FSalesmanTrxTmpDAOImpl(getContext())
                .readSetPlanList(keyword, slsno, date));

        setPlanListCustomerAdapter.notifyDataChanged();
    }

    /**
     * Builds one plan row: date, route date, salesman, distributor, flag, training flag and
     * activity come from the session model, while customer number, name and the M1–M4 and H1–H7
     * values come from the listed customer. Each branch below ends with update or insert, chosen
     * by a lookup on date, salesman, customer and flag.
     */
    public void onSetData(CustomerListObject customerListObject) {

        FSalesmanTrxModel fSalesmanTrxModel = new FSalesmanTrxModel();
        fSalesmanTrxModel.setTGL(App.getfSalesmanTrxModel().getTGL());
        fSalesmanTrxModel.setTGL_RUTE(App.getfSalesmanTrxModel().getTGL_RUTE());
        fSalesmanTrxModel.setSLSNO(App.getfSalesmanTrxModel().getSLSNO());
        fSalesmanTrxModel.setDISTID(App.getfSalesmanTrxModel().getDISTID());
        fSalesmanTrxModel.setCUSTNO(customerListObject.getCUSTNO());
        fSalesmanTrxModel.setCUSTNAME(customerListObject.getCUSTNAME());
        fSalesmanTrxModel.setFLAG(App.getfSalesmanTrxModel().getFLAG());
        fSalesmanTrxModel.setFLAG_TRAINING(App.getfSalesmanTrxModel().getFLAG_TRAINING());
        fSalesmanTrxModel.setACTIVITY(App.getfSalesmanTrxModel().getACTIVITY());
        fSalesmanTrxModel.setM1(customerListObject.getM1());
        fSalesmanTrxModel.setM2(customerListObject.getM2());
        fSalesmanTrxModel.setM3(customerListObject.getM3());
        fSalesmanTrxModel.setM4(customerListObject.getM4());
        fSalesmanTrxModel.setH1(customerListObject.getH1());
        fSalesmanTrxModel.setH2(customerListObject.getH2());
        fSalesmanTrxModel.setH3(customerListObject.getH3());
        fSalesmanTrxModel.setH4(customerListObject.getH4());
        fSalesmanTrxModel.setH5(customerListObject.getH5());
        fSalesmanTrxModel.setH6(customerListObject.getH6());
        fSalesmanTrxModel.setH7(customerListObject.getH7());

        // If a plan exists for this date, salesman and customer and its stored FLAG differs from
        // the session FLAG, the row is deleted and written again with FLAG "2"; for example stored
        // "1" against session "0" ends up written with "2". Equal flags, or no plan, go straight
        // to the update-or-insert.
        if (new FSalesmanTrxDAOImpl(getContext()).existPlan(fSalesmanTrxModel.getTGL(), fSalesmanTrxModel.getSLSNO(), fSalesmanTrxModel.getCUSTNO())) {
            // read takes salesman, customer, date in that order, unlike existPlan and delete,
            // which take date first; contentEquals needs the returned row and its FLAG to be
            // non-null.
            if (!new FSalesmanTrxDAOImpl(getContext()).read(fSalesmanTrxModel.getSLSNO(), fSalesmanTrxModel.getCUSTNO(), fSalesmanTrxModel.getTGL()).getFLAG().contentEquals(fSalesmanTrxModel.getFLAG())) {
                fSalesmanTrxModel.setFLAG("2");
                // delete receives only date, salesman and customer, not the flag, and runs before
                // the flag-keyed existence check that picks update or insert.
                new FSalesmanTrxDAOImpl(getContext()).delete(fSalesmanTrxModel.getTGL(), fSalesmanTrxModel.getSLSNO(), fSalesmanTrxModel.getCUSTNO());
                if (new FSalesmanTrxDAOImpl(getContext()).exist(fSalesmanTrxModel.getTGL(), fSalesmanTrxModel.getSLSNO(), fSalesmanTrxModel.getCUSTNO(), fSalesmanTrxModel.getFLAG())) {
                    new FSalesmanTrxDAOImpl(getContext()).update(fSalesmanTrxModel);
                } else {
                    new FSalesmanTrxDAOImpl(getContext()).insert(fSalesmanTrxModel);
                }
            } else {
                if (new FSalesmanTrxDAOImpl(getContext()).exist(fSalesmanTrxModel.getTGL(), fSalesmanTrxModel.getSLSNO(), fSalesmanTrxModel.getCUSTNO(), fSalesmanTrxModel.getFLAG())) {
                    new FSalesmanTrxDAOImpl(getContext()).update(fSalesmanTrxModel);
                } else {
                    new FSalesmanTrxDAOImpl(getContext()).insert(fSalesmanTrxModel);
                }
            }
        } else {
            if (new FSalesmanTrxDAOImpl(getContext()).exist(fSalesmanTrxModel.getTGL(), fSalesmanTrxModel.getSLSNO(), fSalesmanTrxModel.getCUSTNO(), fSalesmanTrxModel.getFLAG())) {
                new FSalesmanTrxDAOImpl(getContext()).update(fSalesmanTrxModel);
            } else {
                new FSalesmanTrxDAOImpl(getContext()).insert(fSalesmanTrxModel);
            }
        }
    }

    @Override
    public void onClose() {
        finish();
        // Sets slide_in_left and slide_out_right as the exit transition; it follows finish so it
        // applies to this closing.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Camera, call, back and home are consumed and do nothing, so back cannot leave this
        // screen and the app bar icons are the way out. Any other key returns false without
        // calling the superclass.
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
