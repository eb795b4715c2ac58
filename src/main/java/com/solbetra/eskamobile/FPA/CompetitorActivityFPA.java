/*
 * Supplies the two pages of a ViewPager2 through FragmentStateAdapter: position 0 gets a
 * CompetitorActivityListFragment and position 1 gets a CompetitorActivityNewProdListFragment. Both
 * are created once with the adapter. The getters let outside code reach a page by first looking it
 * up in the activity's support fragment manager, and by falling back to the adapter's own instance
 * when none is found there.
 */
package com.solbetra.eskamobile.FPA;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.solbetra.eskamobile.Fragment.CompetitorActivity.CompetitorActivityListFragment;
import com.solbetra.eskamobile.Fragment.CompetitorActivity.CompetitorActivityNewProdListFragment;

public class CompetitorActivityFPA extends FragmentStateAdapter {

    /**
     * Returned unchanged by getItemCount; createFragment names only positions 0 and 1.
     */
    private int count = 2;

    /**
     * Both fragments are built once with the adapter. createFragment hands out these same
     * instances; the getters prefer the fragments the pager's manager holds, which after a
     * restore are the restored ones.
     */
    private CompetitorActivityListFragment competitorActivityListFragment = new CompetitorActivityListFragment();

    private CompetitorActivityNewProdListFragment competitorActivityNewProdListFragment = new CompetitorActivityNewProdListFragment();

    private final FragmentManager fragmentManager;

    public CompetitorActivityFPA(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        fragmentManager = fragmentActivity.getSupportFragmentManager();
    }

    /**
     * Returns the first fragment of the given type in the manager's current list, scanning in list
     * order. When nothing matches it returns the fallback, including when the manager holds no
     * fragments yet, as before the pager has attached any.
     */
    private <T extends Fragment> T findAttached(Class<T> type, T fallback) {
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return fallback;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return competitorActivityListFragment;
            case 1:
                return competitorActivityNewProdListFragment;
            // Any position other than 0 and 1 falls back to the list fragment.
            default:
                return competitorActivityListFragment;
        }
    }

    @Override
    public int getItemCount() {
        return count;
    }

    public CompetitorActivityListFragment getCompetitorActivityListFragment() {
        return findAttached(CompetitorActivityListFragment.class, competitorActivityListFragment);
    }

    public CompetitorActivityNewProdListFragment getCompetitorActivityNewProdListFragment() {
        return findAttached(CompetitorActivityNewProdListFragment.class, competitorActivityNewProdListFragment);
    }
}
