/*
 * Lists the incentive entries for one period, paging them from FInsentifMapDAOImpl ten at a time,
 * and shows that period's total incentive formatted as currency. The starting period id and
 * description come from the launching Intent. A spinner filled with the available periods lets the
 * user switch period, which overwrites periodId and period and reloads the list through
 * onFillLayout. onCreate runs onInstance, onComponent, onComponentController and onFillLayout in
 * that order, because each step depends on fields the earlier ones set.
 */
package com.solbetra.eskamobile.Activity.Incentive;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.IncentiveAdapter;
import com.solbetra.eskamobile.DAOImpl.FInsentifMapDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FInsentifPeriodDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Helper.IncentiveHelper;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FInsentifPeriodModel;
import com.solbetra.eskamobile.Object.IncentiveObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;
import java.util.List;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import com.rensatia.core.system.library.skyward.palette.SkySpinner;
import me.pete.skywardlibrary.palette.SkyTextView;

public class IncentiveActivity extends BaseActivity
{
    /**
     * Current period key passed to every DAO read; it is null if the Intent lacks the extra.
     */
    private String periodId;
    private String period;

    private IncentiveAdapter incentiveAdapter;
    /**
     * Shared with incentiveAdapter, and cleared and refilled on each period change.
     */
    private ArrayList<IncentiveObject> incentiveObjects;
    private ArrayList<IncentiveObject> insentiveSourceObjects;
    private FInsentifMapDAOImpl fInsentifMapDAOImpl;

    private ArrayList<FInsentifPeriodModel> fInsentifPeriodModels;

    private RecyclerView recyclerView;
    private SkyAppBar skyAppBar;
    private SkySpinner spinnerIncentive;
    private SkyTextView txtIncentive;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_incentive);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance()
    {
        periodId = getIntent().getStringExtra("periodId");
        period = getIntent().getStringExtra("period");

        incentiveObjects = new ArrayList<>();
        insentiveSourceObjects = new ArrayList<>();
        fInsentifMapDAOImpl = new FInsentifMapDAOImpl(getContext());

        incentiveAdapter = new IncentiveAdapter(getContext(), incentiveObjects);
    }

    @Override
    public void onComponent()
    {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);
        spinnerIncentive = (SkySpinner) findViewById(R.id.spinnerIncentive);
        txtIncentive = (SkyTextView) findViewById(R.id.txtIncentive);
    }

    @Override
    public void onComponentController()
    {
        skyAppBar.setOnLeftIconClick(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                onClose();
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        recyclerView.setAdapter(incentiveAdapter);

        // The click handler indexes this list by spinner position, so it must hold the same
        // periods in the same order as the separate read below that builds periodList.
        fInsentifPeriodModels = new FInsentifPeriodDAOImpl(getContext()).readAllAvailabale();
        List<String> periodList = new ArrayList<>();

        for (FInsentifPeriodModel fPeriodModel : new FInsentifPeriodDAOImpl(getContext()).readAllAvailabale())
        {
            periodList.add(fPeriodModel.getDESCRIPTION());
        }

        ArrayAdapter<String> adapterPeriod = new ArrayAdapter<>(getContext(), R.layout.spinner_list_item_multiline, periodList);
        spinnerIncentive.setAdapter(adapterPeriod);
        spinnerIncentive.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
            {
                // Both fields are updated before reloading, since onFillLayout shows period and
                // queries by periodId.
                period = fInsentifPeriodModels.get(position).getDESCRIPTION();
                periodId = fInsentifPeriodModels.get(position).getID();

                onFillLayout();
                spinnerIncentive.clearFocus();
            }
        });

        incentiveAdapter.setOnLoadMoreListener(new OnLoadMoreListener()
        {
            @Override
            public void onLoadMore()
            {
                recyclerView.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // The offset is the count already loaded, so pages of 10 read from offset
                        // 10, then 20, and so on.
                        int offset = incentiveObjects.size();

                        insentiveSourceObjects = fInsentifMapDAOImpl.readAllInsentive(periodId, offset, 10);

                        if (insentiveSourceObjects.size() > 0)
                        {
                            incentiveObjects.addAll(insentiveSourceObjects);
                            incentiveAdapter.notifyDataChanged();
                        }
                        else
                        {
                            // Stops paging until onFillLayout turns it back on, for example after
                            // the next period change.
                            incentiveAdapter.setMoreDataAvailable(false);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onFillLayout()
    {
        // Shows the current period description in the spinner, both on first fill and after a
        // selection.
        spinnerIncentive.setText(period);
        // Turned back on for each fill, so paging works again after a previous period ran out of
        // rows.
        incentiveAdapter.setMoreDataAvailable(true);

        incentiveObjects.clear();

        insentiveSourceObjects = fInsentifMapDAOImpl.readAllInsentive(periodId, 0, 10);

        incentiveObjects.addAll(insentiveSourceObjects);
        incentiveAdapter.notifyDataChanged();

        // The total is read separately through IncentiveHelper for periodId, independent of how
        // many rows are currently loaded.
        txtIncentive.setText(CurrencyHelper.doubleToCurrency(IncentiveHelper.getIncentive(getContext(), periodId)));
    }

    @Override
    public void onClose()
    {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Camera, call, back and home keys are consumed, so this screen closes only through the
        // app bar icon calling onClose. All other keys return false as unhandled.
        if (keyCode == KeyEvent.KEYCODE_CAMERA)
        {
            return true;
        }
        else if (keyCode == KeyEvent.KEYCODE_CALL)
        {
            return true;
        }
        else if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            return true;
        }
        else if (keyCode == KeyEvent.KEYCODE_HOME)
        {
            return true;
        }

        return false;
    }
}
