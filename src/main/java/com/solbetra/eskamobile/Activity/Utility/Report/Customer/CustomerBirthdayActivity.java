/*
 * Lists customers whose TTL date, moved onto the transaction date, falls within a configured
 * number of days. onCreate runs setup in a fixed order. onFillLayout then reads every customer's
 * TTL once, keeps those in range in the list bound to the adapter, and refreshes it. The window is
 * stretched to full size with a transparent background and is not closed by touches outside it.
 */
package com.solbetra.eskamobile.Activity.Utility.Report.Customer;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.CustomerBirthdayListAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FCustmstDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FCustmstModel;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.DateTimeHelper;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;

public class CustomerBirthdayActivity extends BaseActivity {

    private SkyAppBar skyAppBar;
    private RecyclerView recyclerView;

    private ArrayList<FCustmstModel> fCustmstModels;
    private ArrayList<FCustmstModel> fCustmstSourceModels;
    private CustomerBirthdayListAdapter customerBirthdayListAdapter;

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
        fCustmstModels = new ArrayList<>();
        fCustmstSourceModels = new ArrayList<>();
        // The adapter is bound to fCustmstSourceModels, so that is the list onFillLayout must
        // clear and refill in place.
        customerBirthdayListAdapter = new CustomerBirthdayListAdapter(getBaseActivity(), fCustmstSourceModels);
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
        // Touches outside the window do not finish it, so the left app bar icon is the way out.
        setFinishOnTouchOutside(false);

        // set up translation
        skyAppBar.setTitle(getTranslation(R.string.cust_birthdaylist));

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
        recyclerView.setAdapter(customerBirthdayListAdapter);

        // load more event
        customerBirthdayListAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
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
        customerBirthdayListAdapter.setMoreDataAvailable(true);

        // fill data to adapter
        fCustmstSourceModels.clear();
        ArrayList<FCustmstModel> CUSTACCT = new FCustmstDAOImpl(getContext()).readTTL();
        for (FCustmstModel i : CUSTACCT) {

            // Customers with an empty TTL are skipped, as are TTL values with no dash.
            if (!i.getTTL().equals("")) {
                String day = App.getfParamModel().getTRANSDATE().split("-")[0];
                if (i.getTTL().contains("-")) {
                    // Builds a date from the first dash-separated segment of TRANSDATE and the
                    // second and third segments of TTL. For TRANSDATE "A-B-C" and TTL "X-Y-Z" this
                    // gives "A-Y-Z", so the TTL date takes the transaction date's first segment
                    // before the two are compared.
                    String tempDate = day + "-" + i.getTTL().split("-")[1] + "-" + i.getTTL().split("-")[2];

                    double diff = DateTimeHelper.differenceInDay(App.getfParamModel().getTRANSDATE(), tempDate);

                    // Keeps a customer when the day difference for the two dates is from zero up
                    // to the getHbdCust value, both ends included. With a value of 7, differences
                    // 0 through 7 pass and negative ones are dropped. The setting is read again
                    // for each customer.
                    if (diff >= 0 && diff <= new MobileConfigDAOImpl(getContext()).getHbdCust()) {
                        fCustmstSourceModels.add(i);
                    }
                }
            }

        }
        fCustmstModels.addAll(fCustmstSourceModels);
        customerBirthdayListAdapter.notifyDataChanged();
    }

    @Override
    public void onClose() {
        finish();
    }
}
