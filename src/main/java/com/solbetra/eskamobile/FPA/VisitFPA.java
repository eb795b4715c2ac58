/*
 * Supplies ViewPager2 pages from three fragments built once with the adapter: route at position 0,
 * non-route at 1 and not-visit at 2. The last page is shown only when the mobile config reports
 * the not-visit list as in use. getItemCount and createFragment each read that flag anew through a
 * fresh MobileConfigDAOImpl, so the page set follows the stored setting at the time of each call.
 * deattach switches serving off on the held fragments and on those found in the activity's
 * fragment manager.
 */
package com.solbetra.eskamobile.FPA;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Fragment.Visit.NonRouteFragment;
import com.solbetra.eskamobile.Fragment.Visit.NotVisitFragment;
import com.solbetra.eskamobile.Fragment.Visit.RouteFragment;

public class VisitFPA extends FragmentStateAdapter {

    /**
     * Used only when the not-visit list is on; the other branch of getItemCount returns 2 instead.
     */
    private int count = 3;

    private RouteFragment routeFragment = new RouteFragment();

    private NonRouteFragment nonRouteFragment = new NonRouteFragment();

    private NotVisitFragment notVisitFragment = new NotVisitFragment();

    private final FragmentActivity fragmentActivity;

    public VisitFPA(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        this.fragmentActivity = fragmentActivity;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // With the flag off the not-visit fragment is never returned. Position 2, or any other
        // position past 1, reaches the default branch and yields the route fragment.
        if (new MobileConfigDAOImpl(App.getContext()).isUsingNotVisitList()) {
            switch (position) {
                case 0:
                    return routeFragment;
                case 1:
                    return nonRouteFragment;
                case 2:
                    return notVisitFragment;
                default:
                    return routeFragment;
            }
        } else {
            switch (position) {
                case 0:
                    return routeFragment;
                case 1:
                    return nonRouteFragment;
                default:
                    return routeFragment;
            }
        }

    }

    @Override
    public int getItemCount() {
        if (new MobileConfigDAOImpl(App.getContext()).isUsingNotVisitList()) {
            return count;
        } else {
            return 2;
        }
    }

    /**
     * Turns serving off on all three fragments, including the not-visit one even when its page is
     * not shown, and on any page fragments the pager restored from saved state.
     */
    public void deattach() {
        routeFragment.setServe(false);
        nonRouteFragment.setServe(false);
        notVisitFragment.setServe(false);
        // Each fragment matches at most one branch, and fragments of any other type are left
        // untouched.
        for (Fragment fragment : fragmentActivity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RouteFragment) {
                ((RouteFragment) fragment).setServe(false);
            } else if (fragment instanceof NonRouteFragment) {
                ((NonRouteFragment) fragment).setServe(false);
            } else if (fragment instanceof NotVisitFragment) {
                ((NotVisitFragment) fragment).setServe(false);
            }
        }
    }
}
