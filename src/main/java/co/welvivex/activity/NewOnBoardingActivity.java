/*
 * Shows the onboarding pager, whose last page is index 3, and closes it through three controls.
 * These are the finish button on the last page, swiping past the end, and the skip button, which
 * also opens sign-in. Each of these goes through openMainActivity, which clears PrefUtils'
 * first-open flag and finishes, so MainActivity does not launch onboarding again. Page changes
 * switch between the next and finish buttons and log a per-page analytics event.
 */
package co.welvivex.activity;

import android.animation.ArgbEvaluator;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import co.welvivex.R;
import co.welvivex.adapter.OnBoardingAdapter;
import co.welvivex.component.SwipeOutBoundDetectViewPager;
import co.welvivex.databinding.ActivityNewOnBoardingBinding;
import co.welvivex.utils.AnalyticSingleton;
import co.welvivex.utils.PrefUtils;

public class NewOnBoardingActivity extends AppCompatActivity {

    private ActivityNewOnBoardingBinding binding;
    private OnBoardingAdapter pagerAdapter;
    /**
     * Index of the fourth and final page. On it the next button hides and the finish button shows.
     */
    private static final int LAST_PAGE = 3;
    private ArgbEvaluator evaluator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_on_boarding);
        evaluator = new ArgbEvaluator();
        pagerAdapter = new OnBoardingAdapter(getSupportFragmentManager());
        binding.vpOnBoarding.setAdapter(pagerAdapter);
        binding.indicator.setViewPager(binding.vpOnBoarding);

        binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.vpOnBoarding.setCurrentItem(binding.vpOnBoarding.getCurrentItem() + 1);
                AnalyticSingleton.getInstance().selectSkipButton();
            }
        });
        binding.btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openMainActivity();
            }
        });
        binding.introBtnSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticSingleton.getInstance().selectSigninButtonInOnboarding();
                // Sign-in is started before this screen finishes, so it remains on top afterwards,
                // and the first-open flag is still cleared.
                Intent intent = new Intent(NewOnBoardingActivity.this, SignInActivity.class);
                startActivity(intent);
                openMainActivity();
            }
        });
        binding.vpOnBoarding.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }


            @Override
            public void onPageSelected(int position) {
                // Next and finish are mutually exclusive: exactly one is visible for any selected
                // page.
                binding.btnNext.setVisibility(position == LAST_PAGE ? View.GONE : View.VISIBLE);
                binding.btnFinish.setVisibility(position == LAST_PAGE ? View.VISIBLE : View.GONE);
                switch (position) {
                    case 0:
                        AnalyticSingleton.getInstance().viewOnboardingPageOne();
                        break;
                    case 1:
                        AnalyticSingleton.getInstance().viewOnboardingPageTwo();
                        break;
                    case 2:
                        AnalyticSingleton.getInstance().viewOnboardingPageThree();
                        break;
                    case 3:
                        AnalyticSingleton.getInstance().viewOnboardingPageFour();
                        break;
                }
            }


            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Swiping beyond the last page counts as finishing, while swiping before the first does
        // nothing.
        binding.vpOnBoarding.setOnSwipeOutListener(new SwipeOutBoundDetectViewPager.OnSwipeOutListener() {
            @Override
            public void onSwipeOutAtStart() {

            }

            @Override
            public void onSwipeOutAtEnd() {
                openMainActivity();
            }
        });

    }

    /**
     * Starts no activity: it marks onboarding as seen and finishes this screen.
     */
    private void openMainActivity() {
        PrefUtils.getInstance().setFirstOpen(false);
        finish();
    }

    /**
     * Logs the get-start event, then jumps to index 1, the second page, with a smooth scroll.
     */
    public void getStart() {
        AnalyticSingleton.getInstance().selectGetStartButton();
        binding.vpOnBoarding.setCurrentItem(1, true);
    }
}
