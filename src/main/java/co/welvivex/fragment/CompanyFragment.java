/*
 * Shows companies in a two-column staggered grid, loaded page by page through ApiManager with
 * filters read from PrefUtils. Scrolling to the last item asks for the next page and appends it.
 * Swipe-to-refresh and a return from the filter screen first call loadFilterState, which restarts
 * paging, and then ask for the first page again. The fields loading, PAGING, hasLoadmore and
 * listStart are shared by the scroll listener, the request callbacks and the restart, and
 * listStart lets answers sent before a restart be ignored. The toolbar icon opens a QR scanner
 * once a child permission helper reports camera and storage access.
 */
package co.welvivex.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.welvivex.R;
import co.welvivex.activity.FilterActivity;
import co.welvivex.adapter.CompanyGridRecycler;
import co.welvivex.listenner.ApiManagerListener;
import co.welvivex.model.Company;
import co.welvivex.utils.ApiManager;
import co.welvivex.utils.CameraAndStoragePermissionHelper;
import co.welvivex.utils.IntentsUtils;
import co.welvivex.utils.PrefUtils;
import co.welvivex.utils.SnackBarUtils;
import co.welvivex.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CompanyFragment extends Fragment implements CameraAndStoragePermissionHelper.CameraStoragePermissionCallback {
    /**
     * Page size: each request asks for this many companies, and the next page's skip is PAGING
     * times this value.
     */
    private static int PAGE_ITEMCOUNT = 20;

    @BindView(R.id.swipeRefreshCompany)
    SwipeRefreshLayout swipeRefreshCompany;
    @BindView(R.id.rvCompany)
    RecyclerView rvCompany;
    @BindView(R.id.fabBtn)
    FloatingActionButton fabBtn;
    @BindView(R.id.llRoot)
    LinearLayout llRoot;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ivQrcode)
    ImageView ivQrcode;

    private View view;
    private CompanyGridRecycler adapter;
    private List<Company> companyData = new ArrayList<>();
    private StaggeredGridLayoutManager mLayoutManager;

    /**
     * Set while a request is pending or after an empty page, so the scroll listener starts no
     * further request; resetState clears it.
     */
    private boolean loading = false;
    /**
     * Page index, not an item offset; it goes back to 0 at each restart.
     */
    private int PAGING = 0;
    private int totalItemCount;
    /**
     * True while a next-page request is pending, so its answer is appended rather than taken as
     * the first page.
     */
    private Boolean hasLoadmore = false;
    /**
     * Counts the list's restarts (resetStateLoadmore). An answer to a request made before the
     * latest restart belongs to an earlier filter and is dropped, so it can't replace the new list.
     */
    private int listStart = 0;
    private String queryString, countryCode;
    private Integer positionId = null;
    private Integer industryId = null;
    /**
     * Sent with every query; nothing in this class changes it.
     */
    private Boolean mShowLogo = true;

    public CompanyFragment() {
    }

    public static CompanyFragment newInstance() {
        return new CompanyFragment();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_company, container, false);
        ButterKnife.bind(this, view);

        // initInstance creates the adapter and layout manager that the listeners in initEvent use,
        // and it sends the first request.
        initInstance();
        initEvent();
        initToolbar();

        // On the first country selection the toolbar is hidden and the onboarding fragment is laid
        // over R.id.rootView on the back stack; onActivityResult shows the toolbar again.
        if (PrefUtils.getInstance().isFirstOpenSelectCountry()) {
            toolbar.setVisibility(View.GONE);
            SelectCountryOnboardingFragment countryOnboardingFragment = SelectCountryOnboardingFragment.newInstance();
            this.getChildFragmentManager().
                    beginTransaction()
                    .add(R.id.rootView, countryOnboardingFragment, "countryFragment")
                    .addToBackStack("countryFragment")
                    .commit();

        }
        return view;
    }

    private void initToolbar() {
        // The cast requires the host to be an AppCompatActivity, or it throws ClassCastException.
        AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
        appCompatActivity.setSupportActionBar(toolbar);
        if (appCompatActivity.getSupportActionBar() != null)
            appCompatActivity.getSupportActionBar().setTitle("Company");
    }

    private void initInstance() {
        mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // This gap strategy lets the layout move items between the two columns to close gaps left
        // after changes.
        mLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);

        // Utils.getPx turns 10 into the full gap; the decoration puts half of it on each side of
        // every item.
        rvCompany.addItemDecoration(new CompanyFragment.SpacesItemDecoration(Utils.getPx(getResources(), 10)));

        //show loading
        swipeRefreshCompany.setRefreshing(true);

        adapter = new CompanyGridRecycler(getContext(), companyData, getActivity());
        rvCompany.setAdapter(adapter);
        rvCompany.setHasFixedSize(false);
        rvCompany.setLayoutManager(mLayoutManager);
        rvCompany.setItemAnimator(null);

        // onChanged fires on resetState's notifyDataSetChanged; llRoot is shown while the adapter
        // reports at most one item and hidden once there are more.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                if (adapter.getItemCount() <= 1) {
                    llRoot.setVisibility(View.VISIBLE);
                } else {
                    llRoot.setVisibility(View.GONE);
                }
            }
        });

        // implement item-callback click event
        adapter.setItemCallback(new CompanyGridRecycler.CallBack() {
            @Override
            public void onClickItemListener(int companyId, View view) {
                IntentsUtils.openViewCompanyAnimation(getActivity(), companyId, view);
            }
        });

        // loadFilterState comes first: it reads the filters, sets PAGING to 0 and sets loading to
        // true, so the scroll listener starts no page while this first request runs.
        loadFilterState();
        getCompany(PAGING, PAGE_ITEMCOUNT);
    }

    private void initEvent() {
        rvCompany.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                totalItemCount = mLayoutManager.getItemCount();
                int lastVisibleItem = getLastVisibleItem();

                // Fires once the last item is on screen and no request is pending. Example: 20
                // items loaded and last visible position 19, so PAGING becomes 1 and the request
                // skips 20 and asks for 20.
                if (!loading && (lastVisibleItem == (totalItemCount - 1))) {
                    loading = true;
                    PAGING++;
                    //show loadmore
                    hasLoadmore = true;
                    adapter.showLoadmore(true);
                    getCompany(PAGING * PAGE_ITEMCOUNT, PAGE_ITEMCOUNT);
                }
            }
        });

        swipeRefreshCompany.setColorSchemeResources(R.color.colorAccent);
        swipeRefreshCompany.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarting first makes any answer still pending from before the refresh stale,
                // and the request then goes out with skip 0.
                loadFilterState();
                getCompany(PAGING, PAGE_ITEMCOUNT);
            }
        });

        fabBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), FilterActivity.class);
                // onActivityResult matches request code 3 to reload the list with the new filters.
                CompanyFragment.this.startActivityForResult(intent, 3);
            }
        });

        ivQrcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The helper is a view-less child fragment under the tag "CamStroagePerm". Adding
                // it triggers onAttachFragment, which starts the permission check; a helper already
                // added is given the callback again and checks again.
                CameraAndStoragePermissionHelper mCameraAndStorageFragment = (CameraAndStoragePermissionHelper) getChildFragmentManager()
                        .findFragmentByTag("CamStroagePerm");
                if (mCameraAndStorageFragment == null) {
                    mCameraAndStorageFragment = CameraAndStoragePermissionHelper.newInstance();
                    mCameraAndStorageFragment.setOnPermissionActionCallback(CompanyFragment.this);

                    getChildFragmentManager().beginTransaction()
                            .
                                    add(mCameraAndStorageFragment, "CamStroagePerm")
                            .commit();
                } else {
                    mCameraAndStorageFragment.setOnPermissionActionCallback(CompanyFragment.this);
                    mCameraAndStorageFragment.checkCameraStoragePermissions();
                }


            }
        });
    }

    // highest last-visible position across the grid's spans
    private int getLastVisibleItem() {
        // Each span reports its own last visible position into an array as long as the span count.
        int[] lastPositions = mLayoutManager.findLastVisibleItemPositions(new int[mLayoutManager.getSpanCount()]);
        Arrays.sort(lastPositions);
        // With the two spans set in initInstance, index 1 after sorting is the larger one; for
        // example {9, 8} sorts to {8, 9} and gives 9.
        return lastPositions[1];
    }

    private void getCompany(final int skip, final int limit) {
        // Captures the restart counter at call time; the callbacks compare it with listStart to
        // spot answers that belong to an earlier filter.
        final int start = listStart;
        ApiManager.getQueryCompanyList(skip, limit, queryString, countryCode, industryId, positionId, mShowLogo, new ApiManagerListener.onGetCallback<ArrayList<Company>>() {
            @Override
            public void success(final ArrayList<Company> companies) {
                if (start != listStart) {
                    return;
                }
                // hasLoadmore tells a next page, which is appended, from a first page, which goes
                // through setDataToGridView.
                if (hasLoadmore) {
                    addDataToAdapter(companies);
                    hasLoadmore = false;
                } else {
                    setDataToGridView(companies);
                }

                swipeRefreshCompany.setRefreshing(false);

                // An empty page means the list has ended. loading is set after resetState cleared
                // it, so scrolling asks for nothing more until the next restart.
                if (companies.size() == 0) {
                    loading = true;
                }
            }

            @Override
            public void beforeQuery() {

            }

            @Override
            public void done() {

            }

            @Override
            public void error(String errorCode, String message) {
                if (start != listStart) {
                    return;
                }
                // Clearing loading lets the next scroll retry; PAGING goes back so it asks for the
                // same page again.
                swipeRefreshCompany.setRefreshing(false);
                if (hasLoadmore) {
                    PAGING--;
                }
                resetState();
            }
        });
    }

    /**
     * Reached for a first page; adapter.add takes the list, then resetState refreshes the grid and
     * clears loading.
     */
    private void setDataToGridView(List<Company> data) {
        companyData = data;
        adapter.add(companyData);
        resetState();
    }

    /**
     * Runs after every accepted answer, success or error: it refreshes the grid, hides the
     * load-more row and clears loading so the next scroll to the end can request again.
     */
    private void resetState() {
        adapter.notifyDataSetChanged();
        adapter.showLoadmore(false);
        loading = false;
    }

    /**
     * Reached for a next page; adapter.addAll takes the new companies before resetState refreshes
     * the grid.
     */
    private void addDataToAdapter(List<Company> data) {
        companyData = data;
        adapter.addAll(companyData);

        resetState();
    }

    /**
     * Bumping listStart makes every request sent before this call stale, and paging starts over
     * from page 0.
     */
    private void resetStateLoadmore() {
        listStart++;
        loading = false;
        PAGING = 0;
        hasLoadmore = false;
    }


    /**
     * Gives every item half the gap on each side and gives the RecyclerView the same half as
     * padding. With a 10 px gap, items are 5 + 5 = 10 px apart and 5 + 5 = 10 px from the edges.
     */
    static class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int halfSpace;

        public SpacesItemDecoration(int space) {
            this.halfSpace = space / 2;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            // Padding is set only when it differs, so it is not set again for every item.
            // Clip-to-padding off lets items scroll through the padding area.
            if (parent.getPaddingLeft() != halfSpace) {
                parent.setPadding(halfSpace,
                        halfSpace,
                        halfSpace,
                        halfSpace);
                parent.setClipToPadding(false);
            }

            // apply margin on all sides
            outRect.top = halfSpace;
            outRect.bottom = halfSpace;
            outRect.left = halfSpace;
            outRect.right = halfSpace;
        }
    }


    @Override
    public void onAttachFragment(Fragment childFragment) {
        // Only the permission helper is acted on; other child fragments are ignored.
        if (childFragment instanceof CameraAndStoragePermissionHelper) {
            ((CameraAndStoragePermissionHelper) childFragment).checkCameraStoragePermissions();
        }
    }

    @Override
    public void onCameraStoragePermissionGranted() {
        IntentsUtils.openQRCode(getContext());
    }

    @Override
    public void onCameraStoragePermissionDenied() {
        SnackBarUtils.showSnackbar(llRoot, "Please allow camera and storage access.", Snackbar.LENGTH_LONG);
    }

    /**
     * Reads the keyword, location, industry and position from PrefUtils. An empty location and an
     * id of -1 are sent as null. Callers send getCompany right after this, with PAGING now 0.
     */
    public void loadFilterState() {
        PrefUtils.init(getContext());
        PrefUtils prf = PrefUtils.getInstance();
        queryString = prf.getKeyword();
        countryCode = prf.getLocation().equals("") ? null : prf.getLocation();
        industryId = prf.getIndustry() != -1 ? prf.getIndustry() : null;
        positionId = prf.getPosition() != -1 ? prf.getPosition() : null;
        resetStateLoadmore();
        // Set after the restart so that no scroll-triggered page starts before the first page
        // returns.
        loading = true;
        //show loading
        adapter.showLoadmore(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the filter screen's code 3 reloads the list; the toolbar, hidden during country
        // onboarding, is shown after any result.
        if (requestCode == 3) {
            loadFilterState();
            getCompany(PAGING, PAGE_ITEMCOUNT);
        }
        toolbar.setVisibility(View.VISIBLE);
    }
}
