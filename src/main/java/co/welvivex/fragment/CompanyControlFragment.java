/*
 * Hosts CompanyFragment as a child once the network is available, with a NetworkAvailableView and
 * empty-state views bound through ButterKnife. The network check runs when the view is created,
 * each time the fragment becomes visible, and when the try-again control is pressed. When the
 * check succeeds, it hides the no-internet view and sets the company fragment through the child
 * fragment manager. When no network is found, the check changes nothing.
 */
package co.welvivex.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.welvivex.R;
import co.welvivex.abstract_class.CustomsFragment;
import co.welvivex.component.NetworkAvailableView;
import co.welvivex.listenner.OnTryAgainClickListenner;
import co.welvivex.utils.Utils;

public class CompanyControlFragment extends CustomsFragment {

    CompanyFragment companyFragment;
    private FragmentManager fm;
    private View view;
    @BindView(R.id.ivEmptyLogo)
    ImageView ivEmptyLogo;
    @BindView(R.id.tvEmptyHeader)
    TextView tvEmptyHeader;
    @BindView(R.id.tvEmptyContent)
    TextView tvEmptyContent;
    @BindView(R.id.networkAvailableView)
    NetworkAvailableView networkAvailableView;

    public CompanyControlFragment() {
        // Created once per instance, so every later check sets the same CompanyFragment object.
        companyFragment = CompanyFragment.newInstance();
    }

    public static CompanyControlFragment newInstance() {
        return new CompanyControlFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_company_control, container, false);

        // Fills the annotated view fields; it must run before ivEmptyLogo or networkAvailableView
        // is touched below.
        ButterKnife.bind(this, view);
        fm = getChildFragmentManager();

        ivEmptyLogo.setBackgroundResource(R.drawable.emptyview_company_color);

        initEvent();
        // Runs after fm is assigned, because a successful check passes fm to setFragment.
        checkNetwordAvailable();

        return view;
    }

    @Override
    public void onViewVisible() {
        super.onViewVisible();
        checkNetwordAvailable();
    }

    @Override
    public void updateView() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void initEvent() {
        networkAvailableView.setOnTryAgainClickListenner(new OnTryAgainClickListenner() {
            @Override
            public void onTryAgainClickListenner() {
                checkNetwordAvailable();
            }
        });
    }

    private void setCompanyView() {
        setFragment(fm, companyFragment);
    }

    private void checkNetwordAvailable() {
        if (Utils.isNetworkAvailable(getActivity())) {
            networkAvailableView.setShowNoInternetView(false);
            setCompanyView();
        }
    }
}
