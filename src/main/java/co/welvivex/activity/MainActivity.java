/*
 * Hosts the main screen: a ViewPager of MainPagerAdapter pages driven by a bottom navigation bar,
 * with profile, company list and settings at positions 0 to 2. Incoming view links are routed by
 * their last path segment to registration, login, the company tab or a company page. Scanned QR
 * codes are resolved to a company through ApiManager. The isOpen flag, read from saved state,
 * stops the launch link from being handled again after the activity is recreated.
 */
package co.welvivex.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.welvivex.R;
import co.welvivex.adapter.MainPagerAdapter;
import co.welvivex.listenner.ApiManagerListener;
import co.welvivex.utils.AnalyticSingleton;
import co.welvivex.utils.ApiManager;
import co.welvivex.utils.IntentsUtils;
import co.welvivex.utils.PrefUtils;
import co.welvivex.utils.SnackBarUtils;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationAdapter;
import com.welvivex.qrcode.fragment.QRScanFragment;

public class MainActivity extends BaseActivity implements QRScanFragment.OnScanCompleteListener {

    @BindView(R.id.bottom_navigation)
    AHBottomNavigation bottomNavigation;

    @BindView(R.id.vpMain)
    ViewPager vpMain;


    private MainPagerAdapter adapter;
    private boolean viewCompany = false;
    /**
     * True only when the activity is recreated from saved state, because both onSaveInstanceState
     * overloads always store true. A fresh launch keeps it false.
     */
    private boolean isOpen = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // After recreation, getIntent() still returns the original link. isOpen being true makes
        // onNewIntent skip it instead of opening the linked screen a second time.
        if (savedInstanceState != null) {
            isOpen = savedInstanceState.getBoolean("isOpened", false);
        }

        // Must run before initView, because a "companies" link sets viewCompany and initTabLayout
        // and initBottomBar read it only once. Intents arriving later through onNewIntent select
        // the tab directly.
        onNewIntent(getIntent());

        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        initView(savedInstanceState);

        // Passing null means nothing here observes the result of the device update.
        if (PrefUtils.getInstance().isNeedUpdateToken()) {
            ApiManager.updateDevice(null);
        }

        // open OnBoarding on first launch
        if (PrefUtils.getInstance().isFirstOpen()) {
            // Onboarding is started on top of this activity. It clears the first-open flag when it
            // closes, so this runs only until onboarding completes.
            Intent intent = new Intent(this, NewOnBoardingActivity.class);
            startActivity(intent);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticSingleton.getInstance().viewMainPage();
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        outState.putBoolean("isOpened", true);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isOpened", true);
    }

    /**
     * The pager needs its adapter before the bottom bar's listener can move it, so the tabs are
     * set up first.
     */
    private void initView(Bundle savedInstanceState) {
        initTabLayout();
        initBottomBar(savedInstanceState);
    }

    private void initBottomBar(Bundle savedInstanceState) {

        int[] tabColors = getApplicationContext().getResources().getIntArray(R.array.main_navigation);
        AHBottomNavigationAdapter navigationAdapter = new AHBottomNavigationAdapter(this, R.menu.menu_main_navigation);
        navigationAdapter.setupWithBottomNavigation(bottomNavigation, tabColors);

        bottomNavigation.setAccentColor(ContextCompat.getColor(getBaseContext(), R.color.colorAccent));
        bottomNavigation.setInactiveColor(ContextCompat.getColor(getBaseContext(), R.color.blue_menu));
        bottomNavigation.setDefaultBackgroundColor(ContextCompat.getColor(getBaseContext(), R.color.colorPrimary));
        bottomNavigation.setForceTint(true);
        bottomNavigation.setBehaviorTranslationEnabled(false);
        // Selecting a tab moves the pager to the same index and logs a view event for positions 0
        // to 2.
        bottomNavigation.setOnTabSelectedListener(new AHBottomNavigation.OnTabSelectedListener() {
            @Override
            public boolean onTabSelected(int position, boolean wasSelected) {
                vpMain.setCurrentItem(position);
                switch (position) {
                    case 0:
                        AnalyticSingleton.getInstance().viewProfilePage();
                        break;
                    case 1:
                        AnalyticSingleton.getInstance().viewCompanyList();
                        break;
                    case 2:
                        AnalyticSingleton.getInstance().viewSettingsPage();
                }
                return true;
            }
        });
        // The pager is already on page 1 from initTabLayout, so this only syncs the highlighted
        // tab.
        if (viewCompany) {
            bottomNavigation.setCurrentItem(1, false);
        }
    }

    private void initTabLayout() {

        adapter = new MainPagerAdapter(getSupportFragmentManager());
        vpMain.setAdapter(adapter);
        // A limit equal to the page count keeps every page alive while switching tabs.
        vpMain.setOffscreenPageLimit(adapter.getCount());

        if (viewCompany) {
            vpMain.setCurrentItem(1);
        }

    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        String action = intent.getAction();
        Uri data = intent.getData();

        // Intents that are not view links with data are ignored, as is any intent once the
        // activity was restored.
        if (!isOpen && Intent.ACTION_VIEW.equals(action) && data != null) {

            String urlSuffix = data.getLastPathSegment();
            if (urlSuffix == null) {
                // link without a path segment
                urlSuffix = "";
            }

            // For example, a link ending in "login" opens login and one ending in "companies"
            // selects tab 1. Any other last segment, or none (mapped to the empty string), is
            // forwarded to ViewCompanyActivity with the same data and action.
            switch (urlSuffix) {
                case "register":
                    IntentsUtils.openOnNewUser(MainActivity.this);
                    break;

                case "login":
                    IntentsUtils.openOnLogin(MainActivity.this);
                    break;

                case "companies":
                    viewCompany = true;
                    // bottomNavigation is still null during the call from onCreate, which happens
                    // before ButterKnife.bind.
                    if (bottomNavigation != null) bottomNavigation.setCurrentItem(1);
                    break;
                default:
                    Intent intentViewCpy = new Intent(getBaseContext(), ViewCompanyActivity.class);
                    intentViewCpy.setData(data);
                    intentViewCpy.setAction(action);
                    MainActivity.this.startActivity(intentViewCpy);
            }
        }
    }

    @Override
    public void onScanComplete(@NonNull String qrCode) {
        // Resolves the scanned code to a company id. Errors are shown, and done always hides the
        // dialog.
        ApiManager.getCompanyIdFromBranchLink(qrCode, new ApiManagerListener.onGetCallback<Integer>() {

            @Override
            public void beforeQuery() {
                getDialog().setShowDialog(true);
            }

            @Override
            public void success(Integer companyId) {
                IntentsUtils.openViewCompany(getApplicationContext(), companyId);
            }

            @Override
            public void error(String code, String desc) {
                SnackBarUtils.showSnackbar(vpMain, desc, Snackbar.LENGTH_SHORT);
            }

            @Override
            public void done() {
                getDialog().setShowDialog(false);
            }
        });
    }

    /**
     * Left empty, so a camera failure in the scanner produces no message here.
     */
    @Override
    public void onCameraError(@StringRes int errorTextRes) {

    }
}
