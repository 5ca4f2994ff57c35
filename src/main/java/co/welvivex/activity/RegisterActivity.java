package co.welvivex.activity;

import android.os.Bundle;
import android.view.MenuItem;

import co.welvivex.R;
import co.welvivex.fragment.RegisterStepOneFragment;

/**
 * Hosts the registration steps in R.id.flView. It starts with step one, which gets the optional
 * "name", "lastname", "email" and "facebook_token" extras; the steps then move on by themselves.
 */
public class RegisterActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        initToolbar();

        // After a recreate the fragment manager restores the current step itself.
        if (savedInstanceState == null) {
            Bundle args = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.flView, RegisterStepOneFragment.newInstance(args))
                    .commit();
        }
    }

    private void initToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Create account");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
