/*
 * Runs a chain of question screens inside rootView, with every fragment tagged by its class name.
 * The first question is added as the root, and each later one replaces it through setChildFragment
 * with a back stack entry of the same name. The toolbar's next item asks whichever fragment is on
 * top to advance through its own next(), while the home item acts as back and goes one step back.
 * Answers come back through the public setters, which only store them in fields here, and
 * onFinishQuestion turns the tapped view's tag into a seeking status and closes the screen.
 */
package co.welvivex.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.welvivex.R;
import co.welvivex.abstract_class.QuestionFragment;
import co.welvivex.fragment.Question1Fragment;
import co.welvivex.fragment.Question2Fragment;
import co.welvivex.fragment.Question3Fragment;
import co.welvivex.fragment.Question4Fragment;

import java.util.Calendar;

public class OnBoarding2Activity extends AppCompatActivity{
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Starts true so the next item shows when the menu is first built; setVisibleNextMenu compares
     * against it to skip needless menu rebuilds.
     */
    private boolean isShowNextMenu = true;

    private FragmentManager fragmentManager;
    private Question1Fragment question1Fragment;
    private Question2Fragment question2Fragment;
    private Question3Fragment question3Fragment;
    private Question4Fragment question4Fragment;

    private Context mContext;

    private String schoolName = "";
    private String major = "";
    private Calendar graduatedYear = null;
    private String positionTitle;
    private String companyName;
    private int minimumSalary;
    private String minimumSalarySimbol;

    private boolean isStudent = false;

    /**
     * Seeking status kept as the numbers 0, 1 and 2 for YES, OPEN and BROWSING; fromInteger and
     * toInteger undo each other for those three values.
     */
    public enum SeekingStatusEnum {
        YES,
        OPEN,
        BROWSING;

        /**
         * Any number outside 0 to 2 falls back to BROWSING, so a tag of "5" or "-1" gives the same
         * result as "2".
         */
        public static SeekingStatusEnum fromInteger(int x) {
            switch(x) {
                case 0:
                    return YES;
                case 1:
                    return OPEN;
                case 2:
                    return BROWSING;
            }
            return BROWSING;
        }

        public int toInteger(){
            switch(this) {
                case YES:
                    return 0;
                case OPEN:
                    return 1;
                case BROWSING:
                    return 2;
            }
            // None of the three constants reaches this line, but the compiler does not treat a
            // switch over an enum as covering every case, so a return is required.
            return 2;
        }
    }

    private int filterCity = 0;
    private int filterEmployment = 0;
    private boolean ifFragmentOneNeedUpdate = true;
    /**
     * Null until onFinishQuestion sets it from the tapped view's tag.
     */
    private SeekingStatusEnum seekingStatus;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding2);
        ButterKnife.bind(this);

        mContext = getApplicationContext();

        fragmentManager = getSupportFragmentManager();
        // init needs the toolbar that ButterKnife.bind has just injected, and setVisibleBackIcon
        // depends on the action bar that init installs.
        init();

        // All four fragments are created once and kept, so the getters below always hand out these
        // same instances. After a recreation the ones the fragment manager restored are kept.
        question1Fragment = restored(Question1Fragment.newInstance());
        question2Fragment = restored(Question2Fragment.newInstance());
        question3Fragment = restored(Question3Fragment.newInstance());
        question4Fragment = restored(Question4Fragment.newInstance());

        // The first question goes in without a back stack entry, so it is the root that
        // getActiveFragment returns when the stack is empty. A recreation restores it.
        if (savedInstanceState == null) {
            setFragment(question1Fragment);
        }

    }

    /**
     * The fragment the fragment manager holds under the class name of the given one, or the given
     * one when there is none.
     */
    @SuppressWarnings("unchecked")
    private <T extends Fragment> T restored(T fragment) {
        // setFragment and setChildFragment tag each fragment with its class name, so a fragment
        // found under that tag is of the same class and the unchecked cast fits.
        Fragment found = fragmentManager.findFragmentByTag(fragment.getClass().getName());
        return found != null ? (T) found : fragment;
    }

    /**
     * Adds rather than replaces and records no back stack entry, so this fragment stays underneath
     * as the root; commit only schedules the change, which runs later on the main thread.
     */
    public void setFragment(Fragment fragment) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(R.id.rootView, fragment, fragment.getClass().getName());
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.commit();
    }

    /**
     * replace swaps out whatever is in rootView, and the back stack entry named after the class
     * lets back restore the previous question and lets getActiveFragment find this one.
     */
    public void setChildFragment(Fragment fragment) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(R.id.rootView, fragment, fragment.getClass().getName());
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.addToBackStack(fragment.getClass().getName());
        ft.commit();
    }

    private void init() {
        // Sets the Toolbar to act as the ActionBar for this Activity window.
        // Make sure the toolbar exists in the activity and is not null
        setSupportActionBar(toolbar);
        toolbar.setTitle("");


    }

    public void setVisibleBackIcon(boolean isShow) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(isShow);
    }

    public void setVisibleNextMenu(boolean isShow) {
        if (isShowNextMenu != isShow) {
            isShowNextMenu = isShow;
            // show/hide next menu
            invalidateOptionsMenu();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is inflated anew on each rebuild, so the next item's visibility comes from
        // isShowNextMenu every time.
        getMenuInflater().inflate(R.menu.menu_view_onboarding2, menu);
        MenuItem itemNext = menu.findItem(R.id.next);
        itemNext.setVisible(isShowNextMenu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home and next are reported as handled; any other item goes to the superclass.
        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                // On a question pushed by setChildFragment this pops back to the one before; on
                // the root it leaves the activity as a normal back press would.
                onBackPressed();
                break;
            case R.id.next:
                onNext();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    public Fragment getActiveFragment() {
        // if there's no entry in the back stack, then we're on the root fragment
        if (getSupportFragmentManager().getBackStackEntryCount() == 0)
            return question1Fragment;
        // find the active fragment by the name of the top back stack entry
        String tag = getSupportFragmentManager()
                .getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1)
                .getName();
        // Example: after Question2Fragment and then Question3Fragment are pushed, the count is 2,
        // entry 1 carries Question3Fragment's class name, and that tag finds the fragment.
        return getSupportFragmentManager().findFragmentByTag(tag);
    }

    private void onNext() {

        // Every fragment in the flow must extend QuestionFragment, because the top one is cast
        // without a check; its next() decides what comes after it.
        QuestionFragment questionFragment = (QuestionFragment) getActiveFragment();
        questionFragment.next();


    }

    /**
     * These setters keep values exactly as given, with no check for null or empty text.
     */
    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setGraduatedYear(Calendar graduatedYear) {
        this.graduatedYear = graduatedYear;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public void setPositionTitle(String positionTitle) {
        this.positionTitle = positionTitle;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setMinimumSalary(int minimumSalary) {
        this.minimumSalary = minimumSalary;
    }

    public void setMinimumSalarySimbol(String minimumSalarySimbol) {
        this.minimumSalarySimbol = minimumSalarySimbol;
    }


    public void onFinishQuestion(View v) {
        // The tag must be a number in text: a null tag fails on toString, and a non-numeric one
        // makes parseInt throw NumberFormatException. Tag "0" gives YES, "1" gives OPEN and any
        // other number gives BROWSING.
        seekingStatus = SeekingStatusEnum.fromInteger(Integer.parseInt(v.getTag().toString()));

        // every seeking status ends the questions
        finish();

    }

    /**
     * The getters hand out the instances fixed in onCreate, so a fragment passed to
     * setChildFragment is the same object the manager already holds under its class name tag.
     */
    public Question2Fragment getQuestion2Fragment() {
        return question2Fragment;
    }

    public Question3Fragment getQuestion3Fragment() {
        return question3Fragment;
    }

    public Question4Fragment getQuestion4Fragment() {
        return question4Fragment;
    }

    public void setIsStudent(boolean isStudent) {
        this.isStudent = isStudent;
    }


}
