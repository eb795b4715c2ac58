package com.solbetra.eskamobile.FPA;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.solbetra.eskamobile.Fragment.CompetitorActivity.CompetitorActivityListFragment;
import com.solbetra.eskamobile.Fragment.CompetitorActivity.CompetitorActivityNewProdListFragment;

/**
 * Two-page pager adapter: page 0 is the activity list and page 1 is the new-product list.
 */
public class CompetitorActivityFPA extends FragmentStateAdapter {

    private int count = 2;

    /**
     * Both fragments are built once with the adapter. createFragment hands out these same
     * instances, so the getters return the fragments given to the pager.
     */
    private CompetitorActivityListFragment competitorActivityListFragment = new CompetitorActivityListFragment();

    private CompetitorActivityNewProdListFragment competitorActivityNewProdListFragment = new CompetitorActivityNewProdListFragment();

    public CompetitorActivityFPA(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return competitorActivityListFragment;
            case 1:
                return competitorActivityNewProdListFragment;
            // Positions outside 0..1 fall back to the list fragment.
            default:
                return competitorActivityListFragment;
        }
    }

    @Override
    public int getItemCount() {
        return count;
    }

    public CompetitorActivityListFragment getCompetitorActivityListFragment() {
        return competitorActivityListFragment;
    }

    public CompetitorActivityNewProdListFragment getCompetitorActivityNewProdListFragment() {
        return competitorActivityNewProdListFragment;
    }
}
