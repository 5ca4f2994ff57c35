/*
 * Walks a user through choosing a role and, for signed-up users, a main skill, with each step
 * shown on its own in rootView. onCreate reads whether the user is signed up from the intent,
 * taking true when the extra is absent. It then builds the role and skill fragments once and shows
 * the role one as root. Tapping a role stores it as a number, then either pushes the skill
 * fragment or, for users not signed up, saves at once and closes; back is refused while the role
 * fragment is visible.
 */
package co.welvivex.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.welvivex.R;
import co.welvivex.event.SubmitFilterEvent;
import co.welvivex.fragment.OnBoardingMainSkillFragment;
import co.welvivex.fragment.OnBoardingRoleFragment;
import co.welvivex.utils.ContextUtils;
import co.welvivex.utils.PrefUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class OnBoardingActivity extends AppCompatActivity {
    private static final String BUSINESS = "Business";
    private static final String DESIGNER = "Designer";
    private static final String CODER = "coder";
    private static final String IS_SIGNED_UP = "isSignedUp";

    /**
     * Returns 0 for coder, 1 for designer and 2 for business; before any selection it holds the
     * int default 0, the same value as coder.
     */
    public int getRole() {
        return numRule;
    }

    private int numRule;
    private String strRule;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rootView)
    LinearLayout rootView;

    private FragmentManager fragmentManager;
    private OnBoardingRoleFragment onBoarding1;
    private OnBoardingMainSkillFragment onBoarding2;


    private Context mContext;
    private boolean isShowSaveMenu = false;
    private ArrayList<String> skillList = new ArrayList<>();
    /**
     * Overwritten in onCreate from the intent extra; it decides whether a role choice leads to the
     * skill step or straight to onSave.
     */
    private boolean isSignedUp = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);
        ButterKnife.bind(this);

        isSignedUp = getIntent().getBooleanExtra(IS_SIGNED_UP,true);
        mContext = getApplicationContext();
        fragmentManager = getSupportFragmentManager();
        initEvent();
        onBoarding1 = OnBoardingRoleFragment.newInstance();
        onBoarding2 = OnBoardingMainSkillFragment.newInstance();
        setFragment(onBoarding1);

    }
    private void initEvent(){

    }
    public void setFragment(Fragment fragment) {
        for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
            // popBackStack only queues a pop, so the count stays the same while the loop runs and
            // one pop is queued per entry, emptying the stack before the new root replaces the
            // container.
            fragmentManager.popBackStack();
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(R.id.rootView, fragment, fragment.getClass().getName());
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.commit();
    }

    public void setChildFragment(Fragment fragment) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(R.id.rootView, fragment, fragment.getClass().getName());
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // The entry has no name, so back simply returns to the fragment that was replaced, here
        // the role screen.
        ft.addToBackStack(null);
        ft.commit();
    }

    public void onSelectRole(View v) {
        // Tags "1", "2" and "3" give coder 0, designer 1 and business 2; any other tag leaves the
        // previous choice in place. For example, tag "2" sets numRule to 1 before the branch
        // below.
        switch (v.getTag().toString()) {
            case "1":
                strRule = CODER;
                numRule = 0;
                break;
            case "2":
                strRule = DESIGNER;
                numRule = 1;
                break;
            case "3":
                strRule = BUSINESS;
                numRule = 2;
                break;
        }

        if(isSignedUp) {
            setChildFragment(onBoarding2);
        } else {
            onSave();
        }

    }


    public void setSkill(ArrayList<String> skill) {
        // Keeps the caller's list itself, not a copy, so later changes the caller makes to it show
        // here too.
        skillList = skill;
    }


    public void setToolbarRole() {
        // The title is set before setSupportActionBar is called; the role step hides the up arrow,
        // while setToolbarSkill shows it.
        toolbar.setTitle(R.string.what_is_your_role);
        // Sets the Toolbar to act as the ActionBar for this Activity window.
        // Make sure the toolbar exists in the activity and is not null
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }

    public void setToolbarSkill() {
        toolbar.setTitle(R.string.main_skill);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }



    /**
     * The save item starts hidden, and the menu is rebuilt only when the flag actually flips.
     */
    public void setVisibleSaveMenu(boolean isShow) {
        if (isShowSaveMenu != isShow) {
            isShowSaveMenu = isShow;
            // show/hide save menu
            invalidateOptionsMenu();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_view_onboarding, menu);
        MenuItem item = menu.findItem(R.id.save);
        item.setVisible(isShowSaveMenu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.save:
                onSave();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    private void onSave() {
        // Does nothing for signed-up users. Otherwise it clears the cached data and turns off the
        // first-open flag. It then posts the event carrying numRule as set by onSelectRole, and
        // only after that closes the screen.
        if(!isSignedUp){
            ContextUtils.getSettings(getApplicationContext()).clearCacheAllData(mContext);
            new PrefUtils(getApplicationContext()).setFirstOpen(false);
            EventBus.getDefault().post(new SubmitFilterEvent(numRule));
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // While the role fragment is visible, back only shows a hint, so the screen cannot be left
        // without choosing a role; from the skill step, back pops to the role step.
        if (onBoarding1.isVisible()) {
            Snackbar.make(rootView, R.string.please_should_a_role, Snackbar.LENGTH_LONG).show();
        } else {
            super.onBackPressed();
        }
    }
}
