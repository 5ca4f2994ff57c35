/*
 * Builds one onboarding page by inflating its layout and filling the title and body text from two
 * string arrays at the same index.
 */
package co.welvivex.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.welvivex.R;

/**
 * One intro page of the onboarding pager. PAGE_ID (0 to 2) picks its title and text.
 */
public class OnBoardingFragment extends Fragment {

    public static final String PAGE_ID = "page_id";

    public static OnBoardingFragment newInstance(Bundle args) {
        OnBoardingFragment fragment = new OnBoardingFragment();
        // Arguments set here are kept when the fragment is re-created, so onCreateView can read
        // the page index again.
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_onboarding, container, false);

        // With no arguments, or with no PAGE_ID key, the page is 0, because getInt also returns 0
        // for a missing key.
        int page = getArguments() != null ? getArguments().getInt(PAGE_ID) : 0;
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvContent = view.findViewById(R.id.tvContent);
        // Both arrays need an entry at page. An index past the end of an array throws
        // ArrayIndexOutOfBoundsException, for example page 3 when an array has three entries.
        tvTitle.setText(getResources().getStringArray(R.array.onboarding_title)[page]);
        tvContent.setText(getResources().getStringArray(R.array.onboarding_content)[page]);
        return view;
    }
}
