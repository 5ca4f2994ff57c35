/*
 * Shows one list of interview requests for the status passed in at creation. The list reloads on
 * every resume, on swipe-to-refresh, after the accept screen returns OK and whenever an
 * UpdateOfferEvent arrives. Card actions come back through DashBoardCardCallback: hide and show
 * send status 3 or 1 to the server and, on success, post UpdateOfferEvent so that each registered
 * instance reloads its list. The fragment is registered on the default EventBus from onResume
 * until onStop, so events posted while it is stopped do not reach it and the reload on resume
 * covers them.
 */
package co.welvivex.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.welvivex.activity.AcceptRequestInterViewActivity;
import co.welvivex.adapter.UserDashboardOfferAdapter;
import co.welvivex.databinding.FragmentUserDashboardOffterBinding;
import co.welvivex.event.UpdateOfferEvent;
import co.welvivex.listenner.ApiManagerListener;
import co.welvivex.model.BaseUserDashboardItem;
import co.welvivex.model.RequestInterview;
import co.welvivex.utils.ApiManager;
import co.welvivex.utils.SnackBarUtils;
import co.welvivex.utils.Utils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UserDashboardOfferFragment extends Fragment implements UserDashBoardFragment.DashBoardCardCallback {
    /**
     * Argument key for the status. A missing value reads as 0.
     */
    private static String BUNDLE_STATUS = "BUNDLE_STATUS";

    FragmentUserDashboardOffterBinding binding;
    /**
     * Created with the fragment and kept across view rebuilds. initInstance attaches it to each
     * new list view.
     */
    UserDashboardOfferAdapter offerAdapter = new UserDashboardOfferAdapter();
    private int status = 0;
    /**
     * A reused list, cleared and refilled on each load and then handed to the adapter again.
     */
    private ArrayList<BaseUserDashboardItem> cardItems = new ArrayList<>();

    public static UserDashboardOfferFragment newInstance(int status) {
        Bundle args = new Bundle();
        args.putInt(BUNDLE_STATUS, status);
        UserDashboardOfferFragment fragment = new UserDashboardOfferFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            status = getArguments().getInt(BUNDLE_STATUS, 0);
        }
    }

    /**
     * Called on the posting thread for every UpdateOfferEvent, including ones this fragment posted
     * itself.
     */
    @Subscribe
    public void updateOffer(UpdateOfferEvent updateOfferEvent) {
        refreshRequestInterview();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentUserDashboardOffterBinding.inflate(inflater, container, false);
        initInstance();
        initEvent();
        return binding.getRoot();
    }

    private void initEvent() {

        binding.swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshRequestInterview();
            }
        });

    }

    private void initInstance() {

        binding.rvAllOffers.addItemDecoration(new CompanyFragment.SpacesItemDecoration(Utils.getPx(getResources(), 10)));
        binding.rvAllOffers.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        offerAdapter.setOfferCardActionListener(this);
        binding.rvAllOffers.setAdapter(offerAdapter);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // EventBus rejects a second registration of the same subscriber, so this check keeps a
        // repeated resume from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        refreshRequestInterview();
    }

    public void refreshRequestInterview() {
        ApiManager.getRequestInterview(status, new ApiManagerListener.onGetCallback<ArrayList<RequestInterview>>() {
            @Override
            public void beforeQuery() {
                // The spinner is turned on here and off in done, so a pull, a resume and an event
                // all show the same indicator.
                binding.swiperefresh.setRefreshing(true);
            }

            @Override
            public void done() {
                binding.swiperefresh.setRefreshing(false);
            }

            @Override
            public void success(ArrayList<RequestInterview> requestInterviews) {
                cardItems.clear();

                // Every result replaces the adapter's items. An empty result leaves the list empty
                // and shows the empty view.
                if (requestInterviews.size() > 0) {
                    for (RequestInterview requestInterview : requestInterviews) {
                        // Each item is stamped with this tab's status as its type before it
                        // reaches the adapter.
                        requestInterview.setType(status);
                        cardItems.add(requestInterview);
                    }
                    binding.flEmptyView.setVisibility(View.GONE);
                } else {
                    binding.flEmptyView.setVisibility(View.VISIBLE);
                }
                offerAdapter.setCardItems(cardItems);
                offerAdapter.notifyDataSetChanged();
            }

            @Override
            public void error(String errorCode, String message) {

            }
        });
    }


    @Override
    public void hideOffer(int id) {
        // This class sends status 3 for hide and status 1 for show. The event posted on success
        // triggers the reload.
        updateRequestInterviewStatus(id, 3);
    }


    private void updateRequestInterviewStatus(int id, int status) {
        // The status parameter hides the field of the same name, so the requested value is sent,
        // not the tab's status.
        ApiManager.updateRequestInterviewStatus(id, status, new ApiManagerListener.onSaveCallback() {
            @Override
            public void beforeQuery() {

            }

            @Override
            public void done() {

            }

            @Override
            public void success() {
                // Every offer fragment registered at this moment reloads, not only this one.
                EventBus.getDefault().post(new UpdateOfferEvent());
            }

            @Override
            public void error(String errorCode, String message) {
                SnackBarUtils.showSnackbar(binding.getRoot(), message, Snackbar.LENGTH_SHORT);
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the registration in onResume.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showOffer(int id) {
        updateRequestInterviewStatus(id, 1);
    }

    @Override
    public void acceptOffer(int id) {
        Intent iAcceptRequestInterviewActivity = new Intent(getContext(), AcceptRequestInterViewActivity.class);
        iAcceptRequestInterviewActivity.putExtra(AcceptRequestInterViewActivity.EXTRA_REQUEST_INVERVIEW_ID, id);
        // 777 is the request code matched in onActivityResult. The id travels in the extra key
        // that the accept screen defines.
        startActivityForResult(iAcceptRequestInterviewActivity, 777);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK return from the accept screen triggers this extra reload.
        if (requestCode == 777 && resultCode == Activity.RESULT_OK) {
            refreshRequestInterview();
        }
    }
}
