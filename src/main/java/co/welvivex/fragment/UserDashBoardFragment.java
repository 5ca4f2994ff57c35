/*
 * Hosts the user dashboard as tabs over a ViewPager whose pages come from UserDashBoardAdapter. It
 * also declares the callback that dashboard cards use to hide, show or accept an offer by its id,
 * which UserDashboardOfferFragment implements.
 */
package co.welvivex.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.welvivex.adapter.UserDashBoardAdapter;
import co.welvivex.databinding.FragmentUserDashBoardBinding;

public class UserDashBoardFragment extends Fragment {

    FragmentUserDashBoardBinding binding;


    public static UserDashBoardFragment newInstance() {
        Bundle args = new Bundle();

        UserDashBoardFragment fragment = new UserDashBoardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentUserDashBoardBinding.inflate(inflater, container, false);
        initInstance();
        initEvent();
        return binding.getRoot();
    }

    private void initEvent() {

    }

    private void initInstance() {
        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than to the activity's.
        UserDashBoardAdapter userDashBoardAdapter = new UserDashBoardAdapter(getChildFragmentManager());
        // Keeps one page on each side of the current one alive.
        binding.viewPagerDashboard.setOffscreenPageLimit(1);
        binding.viewPagerDashboard.setAdapter(userDashBoardAdapter);
        // The tabs take their count and titles from the pager's adapter, so the adapter is set
        // first.
        binding.tabLayout.setupWithViewPager(binding.viewPagerDashboard);
    }

    public interface DashBoardCardCallback {


        void hideOffer(int id);

        void showOffer(int id);

        void acceptOffer(int id);
    }
}
