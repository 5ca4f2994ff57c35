/*
 * Shows app version details and three rows: two open an in-app web page and one opens the
 * Helpshift FAQ screen. onCreateView inflates the binding, fills the version label, then attaches
 * this fragment as the click listener for all three rows. onClick compares the clicked view
 * against each row to decide what to start.
 */
package co.welvivex.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.welvivex.R;
import co.welvivex.abstract_class.CustomsFragment;
import co.welvivex.activity.BaseWebViewActivity;
import co.welvivex.databinding.FragmentAboutBinding;
import co.welvivex.utils.Utils;

import com.helpshift.support.Support;

public class AboutFragment extends CustomsFragment implements View.OnClickListener {
    static final String GET_LINKS_PLAY_STORE_LINK = "https://play.google.com/store/apps/details?id=co.welvivex&hl=en";
    /**
     * Extra keys under which onClick passes the page title and address to BaseWebViewActivity.
     */
    private static final String TITLE = "title";
    private static final String URL = "url";

    private FragmentAboutBinding binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentAboutBinding.inflate(inflater, container, false);

        initInstance();
        initEvent();

        return binding.getRoot();
    }

    private void initInstance() {
        // Formats the version name and then the code, by position; for a version name of 2.1 with
        // code 15, the label reads V. 2.1 (15).
        binding.textVersion.setText(String.format("V. %1$s (%2$d)", Utils.getAppVersion(getContext()), Utils.getVersionCode(getContext())));
    }

    @Override
    public void updateView() {

    }

    public static AboutFragment newInstance() {

        Bundle args = new Bundle();
        AboutFragment fragment = new AboutFragment();
        fragment.setArguments(args);
        return fragment;
    }


    private void initEvent() {
        binding.flFaq.setOnClickListener(this);
        binding.flTos.setOnClickListener(this);
        binding.flPolicy.setOnClickListener(this);
    }
    @Override
    public void onClick(View view)
    {
        // Each row is matched by identity against the binding's views, so a click matches at most
        // one of the three checks.
        if(view == binding.flTos)
        {
            Intent intent = new Intent(getContext(), BaseWebViewActivity.class);
            // Sets FLAG_ACTIVITY_NEW_TASK, replacing any flags on the intent, before adding the
            // title and page address extras.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            intent.putExtra(TITLE , getResources().getString(R.string.terms_of_services));
            intent.putExtra(URL , "https://www.careers.example/terms-of-service?ref=mobile");
            startActivity(intent);
        }
        if(view == binding.flPolicy)
        {
            Intent intent = new Intent(getContext(), BaseWebViewActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            intent.putExtra(TITLE , getResources().getString(R.string.privacy_policy));
            intent.putExtra(URL , "https://www.careers.example/privacy-policy?ref=mobile");
            startActivity(intent);
        }
        if(view == binding.flFaq)
        {
            Support.showFAQs(getActivity());
        }
    }
}
