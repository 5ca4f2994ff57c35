/*
 * Hosts one of three profile-editing fragments inside a shared screen and routes toolbar actions
 * to it. The page number from the launching intent picks the fragment, its toolbar title and the
 * callback that performs the save. Save and Up both go through that callback, which reports
 * completion so the activity can return RESULT_OK and close. The isEdit flag survives recreation
 * through the saved state and decides whether Up saves or simply goes back.
 */
package co.welvivex.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Menu;
import android.view.MenuItem;

import co.welvivex.R;
import co.welvivex.abstract_class.CustomsFragment;
import co.welvivex.databinding.ActivityEditProfileBinding;
import co.welvivex.fragment.RegisterStepThreeFragment;
import co.welvivex.fragment.RegisterStepTwoFragment;
import co.welvivex.fragment.SkillSetFragment;

public class EditProfileActivity extends BaseActivity {

    /**
     * Intent extra key; its value 1, 2 or 3 selects the role, work & education or skill-set page
     * in initInstance.
     */
    public static String PAGE_ID = "page_id";
    private int page = 0;
    /**
     * When true, the Up button saves before leaving instead of discarding; changed from outside
     * through setEdit.
     */
    private boolean isEdit = false;
    /**
     * The shown fragment, seen through its save interface; stays null when no page matched, which
     * makes every save request a no-op.
     */
    private CustomsFragment.OnupdateCallback updateCallback;

    ActivityEditProfileBinding binding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_profile);

        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            // getInt returns 0 when the key is absent, and 0 matches no case in initInstance, so
            // the screen then shows no fragment.
            page = bundle.getInt(PAGE_ID);
        }
        if (savedInstanceState != null) {
            isEdit = savedInstanceState.getBoolean("isEdit");
        }

        // initToolbar must run first: it clears the title, and initInstance then sets the page
        // title, which would otherwise be overwritten with an empty string.
        initToolbar();
        initInstance();


    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Kept so that a rotation does not make Up discard edits that were already flagged.
        outState.putBoolean("isEdit", isEdit);
    }

    private void initToolbar() {
        setSupportActionBar(binding.appbar.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_view_save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.save) {
            CallbackSaveData();
        }

        // Up saves only when edits are flagged; otherwise it leaves without saving, and the result
        // stays at its default.
        if (item.getItemId() == android.R.id.home) {
            if (isEdit) {
                CallbackSaveData();
            } else {
                super.onBackPressed();
            }
        }

        return true;
    }


    /**
     * Asks the fragment to save and finishes with RESULT_OK only when the fragment calls done();
     * if the fragment never calls it, for example after a failed save, the screen stays open.
     */
    private void CallbackSaveData() {
        if (updateCallback != null) {
            updateCallback.updateCallback(new CustomsFragment.OnTaskDone() {
                @Override
                public void done() {
                    setResult(RESULT_OK);
                    finish();
                }
            });
        }
    }

    private void initInstance() {

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = null;
        Bundle bundle = new Bundle();
        // Every page receives mode 1 in its arguments, the same for all three fragments.
        bundle.putInt("mode", 1);
        switch (page) {
            case 1:
                RegisterStepTwoFragment roleFragment = RegisterStepTwoFragment.newInstance(bundle);
                updateCallback = roleFragment;
                fragment = roleFragment;
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setTitle("Edit Role");
                }

                break;
            case 2:
                RegisterStepThreeFragment educationFragment = RegisterStepThreeFragment.newInstance(bundle);
                updateCallback = educationFragment;
                fragment = educationFragment;
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setTitle("Edit Work & Education");
                }
                break;
            case 3:
                SkillSetFragment skillSetFragment = SkillSetFragment.newInstance(bundle);
                updateCallback = skillSetFragment;
                fragment = skillSetFragment;
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setTitle("Edit Skill Set");
                }
                break;
        }


        // After a recreation the fragment manager has restored the page with its edits, so that
        // one is kept and saves instead of a new one.
        Fragment restored = getSupportFragmentManager().findFragmentById(R.id.flView);
        if (restored != null) {
            updateCallback = (CustomsFragment.OnupdateCallback) restored;
        } else if (fragment != null) {
            fragmentTransaction.replace(R.id.flView, fragment).commit();
        }

    }


    /**
     * Public hook that flips Up from plain back navigation to save-and-close.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
    }
}
