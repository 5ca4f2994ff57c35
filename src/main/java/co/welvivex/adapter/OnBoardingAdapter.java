/*
 * Supplies four pages to a ViewPager: position 0 is a GetStartFragment and positions 1 to 3 are
 * OnBoardingFragments whose PAGE_ID argument is the position minus one.
 */
package co.welvivex.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import co.welvivex.fragment.GetStartFragment;
import co.welvivex.fragment.OnBoardingFragment;

public class OnBoardingAdapter extends FragmentStatePagerAdapter{
    public OnBoardingAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        if(position == 0) {
            fragment = GetStartFragment.newInstance();
        }
        else {
            Bundle bundle = new Bundle();
            // Shifts the index so onboarding pages are numbered 0 to 2: position 1 maps to page 0
            // and position 3 to page 2.
            bundle.putInt(OnBoardingFragment.PAGE_ID, position - 1);
            fragment = OnBoardingFragment.newInstance(bundle);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 4;
    }

}
