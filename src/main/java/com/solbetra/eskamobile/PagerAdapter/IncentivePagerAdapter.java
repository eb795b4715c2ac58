/*
 * Supplies ViewPager pages, one for each incentive summary in the list given to the constructor.
 * instantiateItem inflates a page, shows the summary's period as the title and its incentive
 * formatted as currency, adds the page to the container and returns the view itself as the page
 * key. destroyItem removes that same view, and isViewFromObject matches pages by identity. Tapping
 * the more-detail text opens IncentiveActivity with the summary's period id and period.
 */
package com.solbetra.eskamobile.PagerAdapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.Incentive.IncentiveActivity;
import com.solbetra.eskamobile.Object.IncentiveSummaryObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

public class IncentivePagerAdapter extends PagerAdapter {
    private BaseActivity baseActivity;
    private LayoutInflater layoutInflater;
    private ArrayList<IncentiveSummaryObject> incentiveSummaryObjects;

    /**
     * The list is stored as given, with no copy made. If it changes, PagerAdapter needs
     * notifyDataSetChanged before the pager reflects the change.
     */
    public IncentivePagerAdapter(BaseActivity activity, ArrayList<IncentiveSummaryObject> incentiveSummaryObjects) {
        this.baseActivity = activity;
        this.incentiveSummaryObjects = incentiveSummaryObjects;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // The inflater is fetched again for every page, so the field only holds the most recent
        // one.
        layoutInflater = (LayoutInflater) baseActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing false makes inflate return the page view itself, which is then added to the
        // container exactly once below and returned as its key.
        View view = layoutInflater.inflate(R.layout.new_pageradapter_insentive, container, false);

        SkyTextView txtMoreDetail = view.findViewById(R.id.txtMoreDetail);
        txtMoreDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(baseActivity, IncentiveActivity.class);
                // position is captured by the listener, so these extras come from the list entry
                // at that index at the time of the tap.
                i.putExtra("periodId",incentiveSummaryObjects.get( position ).getID_PERIOD());
                i.putExtra("period",incentiveSummaryObjects.get( position ).getPERIOD());
                baseActivity.startActivityWithTransition(i);
            }
        });

        SkyTextView txtTitle = view.findViewById(R.id.txtTitle);
        SkyTextView txtIncentive = view.findViewById(R.id.txtIncentive);

        txtTitle.setText(incentiveSummaryObjects.get(position).getPERIOD());

        // getINSENTIVE is formatted by CurrencyHelper.doubleToCurrency before it is shown.
        String incentiveAmount = CurrencyHelper.doubleToCurrency(incentiveSummaryObjects.get(position).getINSENTIVE());
        txtIncentive.setText(incentiveAmount);

        // The pager expects the page to be in the container when instantiateItem returns.
        container.addView(view);

        return view;
    }

    @Override
    public int getCount() {
        // The page count is the list size, so an empty list gives zero pages.
        return incentiveSummaryObjects.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the view returned by instantiateItem, which makes the cast valid.
        container.removeView((View)object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity works as the match because instantiateItem returns the page view itself as its
        // key.
        return view == object;
    }
}
