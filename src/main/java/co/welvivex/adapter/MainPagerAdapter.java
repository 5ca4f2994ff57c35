package co.welvivex.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import co.welvivex.abstract_class.CustomsFragment;
import co.welvivex.fragment.AboutControlFragment;
import co.welvivex.fragment.CompanyControlFragment;
import co.welvivex.fragment.ProfileControlFragment;
import co.welvivex.fragment.UserDashBoardFragment;

/**
 * The main tabs, in bottom navigation order: profile, companies, settings, offers. Each page that
 * becomes the current one again is told so through onViewVisible.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {

    private Object mCurrentItem;

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = ProfileControlFragment.newInstance();
                break;
            case 1:
                fragment = CompanyControlFragment.newInstance();
                break;
            case 2:
                fragment = AboutControlFragment.newInstance();
                break;
            case 3:
                fragment = UserDashBoardFragment.newInstance();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Must stay equal to the items of menu_main_navigation.
        return 4;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // Only on a change of page. A page whose view is not created yet is skipped, because its
        // onCreateView does the same check.
        if (object != mCurrentItem) {
            mCurrentItem = object;
            if (object instanceof CustomsFragment && ((CustomsFragment) object).getView() != null) {
                ((CustomsFragment) object).onViewVisible();
            }
        }
    }
}
