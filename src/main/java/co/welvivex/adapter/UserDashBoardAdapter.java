/*
 * Provides three dashboard tabs, each a UserDashboardOfferFragment built with a different offer
 * type constant: normal, hidden or accepted. As a FragmentPagerAdapter, it keeps each created
 * fragment in the FragmentManager and detaches off-screen pages instead of destroying them.
 */
package co.welvivex.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import co.welvivex.fragment.UserDashboardOfferFragment;

public class UserDashBoardAdapter extends FragmentPagerAdapter {

    public UserDashBoardAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                // These are the same type values that UserDashboardOfferAdapter compares with each
                // item's getType().
                fragment = UserDashboardOfferFragment.newInstance(UserDashboardOfferAdapter.OfferCardViewHolder.VIEW_TYPE_OFFER_NORMAL);
                break;
            case 1:
                fragment = UserDashboardOfferFragment.newInstance(UserDashboardOfferAdapter.OfferCardViewHolder.VIEW_TYPE_OFFER_HIDDEN);
                break;
            case 2:
                fragment = UserDashboardOfferFragment.newInstance(UserDashboardOfferAdapter.OfferCardViewHolder.VIEW_TYPE_OFFER_ACCEPTED);
                break;
            // Any other position falls back to the normal offer list.
            default:
                fragment = UserDashboardOfferFragment.newInstance(UserDashboardOfferAdapter.OfferCardViewHolder.VIEW_TYPE_OFFER_NORMAL);
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions outside 0 to 2 keep "tab" as their title.
        String tabName = "tab";
        switch (position) {
            case 0:
                tabName = "All offters";
                break;
            case 1:
                tabName = "Hidden";
                break;
            case 2:
                tabName = "Accepted";
                break;
        }
        return tabName;
    }
}
