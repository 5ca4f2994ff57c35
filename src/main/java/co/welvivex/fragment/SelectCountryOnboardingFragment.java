/*
 * Onboarding overlay shown as a child fragment, listing three countries with images for the user
 * to pick a location. A pick stores the lowercase ISO code for the chosen position in preferences.
 * It then removes this fragment and its "countryFragment" back-stack entry, and reports to the
 * parent through onActivityResult with request code 3. The button path closes the overlay without
 * storing anything.
 */
package co.welvivex.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.welvivex.R;
import co.welvivex.abstract_class.CustomsFragment;
import co.welvivex.adapter.CountryListAdapter;
import co.welvivex.databinding.FragmentSelectCountryOnboardingBinding;
import co.welvivex.model.Country;
import co.welvivex.utils.Constant;
import co.welvivex.utils.PrefUtils;
import co.welvivex.utils.Utils;

import java.util.ArrayList;

public class SelectCountryOnboardingFragment extends CustomsFragment implements CountryListAdapter.Callback {
    private FragmentSelectCountryOnboardingBinding binding;
    private CountryListAdapter mCountryListAdapter;
    /**
     * Built in onCreate. Entry order must match both the filter_location array and the
     * Constant.ISO_COUNTRY_CODE indices, because itemSelected maps the list position straight to a
     * code.
     */
    private ArrayList<Country> mCountries;

    @Override
    public void updateView() {

    }

    public SelectCountryOnboardingFragment() {
        // Required empty public constructor
    }


    public static SelectCountryOnboardingFragment newInstance() {

        Bundle args = new Bundle();

        SelectCountryOnboardingFragment fragment = new SelectCountryOnboardingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCountries = new ArrayList<>();
        // Set list of country
        String[] countryName = getResources().getStringArray(R.array.filter_location);
        // Only the first three names of the array are used, each paired with its own image.
        mCountries.add(new Country(countryName[0], R.drawable.cap_bangkok));
        mCountries.add(new Country(countryName[1], R.drawable.cap_singapore));
        mCountries.add(new Country(countryName[2], R.drawable.cap_saigon));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSelectCountryOnboardingBinding.inflate(inflater, container, false);
        initInstance();

        return binding.getRoot();
    }

    private void initInstance() {

        mCountryListAdapter = new CountryListAdapter(getContext(), mCountries, this);

        binding.rvCountry.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.rvCountry.setAdapter(mCountryListAdapter);
        binding.rvCountry.addItemDecoration(new CountryListAdapter.VerticalSpaceItemDecoration(Utils.getPx(getResources(), 10)));
        binding.rvCountry.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public void itemSelected(int position) {
        PrefUtils.getInstance().setLocation(Constant.ISO_COUNTRY_CODE.fromInteger(position).toString().toLowerCase());
                    // The close step reports RESULT_CANCELED first, so on a pick the parent
                    // receives request 3 twice: cancelled, then OK. The first-open flag is cleared
                    // only after both calls.
                    closeCountryOnBoarding();
        getParentFragment().onActivityResult(3, Activity.RESULT_OK, null);
        PrefUtils.getInstance().setPrefFirstOpenSelectCountry(false);
    }

    private void closeCountryOnBoarding() {
        // Removes this fragment, then pops the named back-stack entry and everything above it.
        getParentFragment().getChildFragmentManager().beginTransaction().remove(this).commit();
        getParentFragment().getChildFragmentManager().popBackStack("countryFragment",
                FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getParentFragment().onActivityResult(3, Activity.RESULT_CANCELED, null);
    }

    @Override
    public void buttonSelected() {
        // Leaves the location and the first-open flag unchanged, so the parent receives only
        // RESULT_CANCELED.
        closeCountryOnBoarding();
    }

}
