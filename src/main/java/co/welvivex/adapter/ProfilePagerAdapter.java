/*
 * Feeds a tabbed ViewPager four profile pages (overview, role and skill, work and education,
 * achievement), with matching titles from getPageTitle. getItem and getPageTitle follow the same
 * position order, 0 to 3, and that order has to stay in step with getCount.
 */
package co.welvivex.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import co.welvivex.abstract_class.CustomsFragment;
import co.welvivex.fragment.AchievementFragment;
import co.welvivex.fragment.OverviewProfileFragment;
import co.welvivex.fragment.RoleAndSkillProfileFragment;
import co.welvivex.fragment.WorkAndEducationProfileFragment;

public class ProfilePagerAdapter extends FragmentStatePagerAdapter {

    public ProfilePagerAdapter(FragmentManager fm) {
        super(fm);

    }

    @Override
    public Fragment getItem(int position) {
        // Stays null for positions outside 0 to 3; getCount keeps the pager's requests within
        // those four.
        CustomsFragment fragment = null;
        switch (position) {
            case 0:
                fragment = OverviewProfileFragment.newInstance();
                break;
            case 1:
                fragment = RoleAndSkillProfileFragment.newInstance();
                break;
            case 2:
                fragment = WorkAndEducationProfileFragment.newInstance();
                break;
            case 3:
                fragment = AchievementFragment.newInstance();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Must equal the number of cases handled in getItem and getPageTitle.
        return 4;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // An out-of-range position yields an empty title.
        String pageTitle = "";
        switch (position) {
            case 0:
                pageTitle = "Overview";
                break;
            case 1:
                pageTitle = "Role & Skill";
                break;
            case 2:
                pageTitle = "Work & Education";
                break;
            case 3:
                pageTitle = "Achievement";
                break;
        }
        return pageTitle;
    }


}
