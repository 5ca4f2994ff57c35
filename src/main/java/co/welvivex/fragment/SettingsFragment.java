/*
 * Runs the user's settings screen. When the view is built it loads the profile once, fills the
 * currency and language labels, and sets the email subscription switch. Row taps then open other
 * screens, open pickers or send profile updates. The pickers set the currency and language fields,
 * and the update methods send those fields, so each field must be set before its update call. A
 * flag shared between the profile load and the switch listener keeps the switch's programmatic
 * setting from being sent back to the server, and every server result is reported in a snackbar on
 * the host activity's root layout.
 */
package co.welvivex.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import co.welvivex.R;
import co.welvivex.abstract_class.CustomsFragment;
import co.welvivex.activity.AboutActivity;
import co.welvivex.activity.ChangeEmailActivity;
import co.welvivex.activity.ChangePasswordActivity;
import co.welvivex.databinding.FragmentSettingsBinding;
import co.welvivex.listenner.ApiManagerListener;
import co.welvivex.model.User;
import co.welvivex.utils.ApiManager;
import co.welvivex.utils.IntentsUtils;
import co.welvivex.utils.SnackBarUtils;

import com.helpshift.support.Support;

public class SettingsFragment extends CustomsFragment implements View.OnClickListener {
    private FragmentSettingsBinding binding;

    /**
     * Holds the lowercase code after a pick, or the code as the profile returned it. It stays
     * null, and is shown as "-", until one of these sets it.
     */
    private String currency;
    /**
     * Key matched by the switch in initInstance. It is filled from the profile's country code
     * field or from R.array.language_key.
     */
    private String language;
    /**
     * The host activity's view with id rootLayout, used as the anchor for every snackbar in this
     * class. It is set in initInstance.
     */
    private View rootView;
    // Skips the first checked-change, which comes from loading the profile rather than the user
    private boolean firstUpdateEmailStatus = false;

    @Override
    public void updateView() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks the host activity to rebuild its options menu each time this fragment comes back to
        // the front.
        getActivity().invalidateOptionsMenu();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is inflated before the three init calls because initToolbar, initInstance
        // and initEvent all read its views.
        binding = FragmentSettingsBinding.inflate(inflater, container, false);
        initToolbar();
        initInstance();
        initEvent();
        return binding.getRoot();
    }


    private void initInstance() {
        // Looked up in the activity rather than in this fragment's layout, so the host must
        // contain a view with this id.
        rootView = getActivity().findViewById(R.id.rootLayout);
        ApiManager.getUserProfile(new ApiManagerListener.onGetUserCallback() {
            @Override
            public void beforeQuery() {
            }

            @Override
            public void done() {
            }

            @Override
            public void success(User user) {
                if (user != null) {
                    // A missing or empty code leaves the earlier value in place, so on a first
                    // load the field stays null and the label shows "-".
                    if (user.getCurrencyCode() != null && !user.getCurrencyCode().equals("")) {
                        currency = user.getCurrencyCode();
                    }
                    if (user.getCountryCode() != null && !user.getCountryCode().equals("")) {
                        language = user.getCountryCode();
                    }
                }
                // Shown in capitals whatever case the server stored, while picks are kept in
                // lowercase.
                if (currency != null)
                    binding.tvCurrencyCode.setText(currency.toUpperCase());
                else
                    binding.tvCurrencyCode.setText("-");

                if (language != null) {
                    // Maps the key to a position in R.array.language: "en" gives 1 and shows the
                    // second label. A key other than "th", "en" or "vn" keeps index 0.
                    int index = 0;
                    switch (language) {
                        case "th":
                            index = 0;
                            break;
                        case "en":
                            index = 1;
                            break;
                        case "vn":
                            index = 2;
                            break;
                    }

                    binding.tvLanguage.setText(binding.getRoot().getResources().getStringArray(R.array.language)[index]);
                } else {
                    binding.tvLanguage.setText("-");
                }
                if (user != null) {
                    // setChecked fires the listener only if the state actually changes; when it
                    // does not, there is no loading change for firstUpdateEmailStatus to swallow.
                    firstUpdateEmailStatus = binding.swEmail.isChecked() == user.isSubscribeEmail();
                    binding.swEmail.setChecked(user.isSubscribeEmail());
                }
            }

            @Override
            public void error(String errorCode, String message) {
            }
        });
    }

    private void initEvent() {
        binding.flChangePassword.setOnClickListener(this);
        binding.flChangeEmail.setOnClickListener(this);
        binding.flLogout.setOnClickListener(this);
        binding.flAbout.setOnClickListener(this);
        binding.flLanguage.setOnClickListener(this);
        binding.flCurency.setOnClickListener(this);
        // These three rows are reached through findViewById, so onClick tells them apart by id.
        // The other rows are compared by identity with the binding fields.
        binding.getRoot().findViewById(R.id.flContactUs).setOnClickListener(this);
        binding.getRoot().findViewById(R.id.flRate).setOnClickListener(this);
        binding.getRoot().findViewById(R.id.flShare).setOnClickListener(this);
        binding.swEmail.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // When set, the change is the user's and its new state is sent. When clear, this
                // change came from the profile load, so it is dropped and the flag is raised so
                // that later toggles are sent.
                if (firstUpdateEmailStatus) {
                    ApiManager.updateUserProfile(isChecked, new ApiManagerListener.onSaveCallback() {
                        @Override
                        public void beforeQuery() {
                        }

                        @Override
                        public void done() {
                        }

                        @Override
                        public void success() {
                            Snackbar.make(rootView, "Updated user email", Snackbar.LENGTH_SHORT).show();
                        }

                        @Override
                        public void error(String errorCode, String message) {
                            SnackBarUtils.showSnackbar(rootView, message, Snackbar.LENGTH_SHORT);
                        }
                    });
                } else {
                    firstUpdateEmailStatus = true;
                }
            }
        });
    }


    /**
     * Builds the fragment with an empty argument bundle, which nothing in this class reads.
     */
    public static SettingsFragment newInstance() {

        Bundle args = new Bundle();
        SettingsFragment fragment = new SettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void onContactUs(View view) {
        Support.showConversation(getActivity());
    }

    public void onShareGetlinks(View view) {
        // Shares the store link held in AboutFragment as plain text through the system chooser.
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, AboutFragment.GET_LINKS_PLAY_STORE_LINK);
        startActivity(Intent.createChooser(sharingIntent, "Share this app"));
    }

    public void onRateGetlinks(View view) {
        IntentsUtils.openRateGetlinks(getActivity());
    }

    private void initToolbar() {
        // The cast requires the host to be an AppCompatActivity. The fragment's own toolbar then
        // becomes the activity's action bar.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(binding.appbar.toolbar);
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setTitle("settings");
        }
    }

    private void updateUserLanguage() {
        // Only the eighth argument, the language key, is filled. All other value arguments are
        // null.
        ApiManager.updateUserProfile(null, null, null, null, null
                , null, null, language, null, new ApiManagerListener.onSaveCallback() {
                    @Override
                    public void beforeQuery() {

                    }

                    @Override
                    public void done() {

                    }

                    @Override
                    public void success() {
                        SnackBarUtils.showSnackbar(rootView, "Update language complete.", Snackbar.LENGTH_SHORT);

                    }

                    @Override
                    public void error(String errorCode, String message) {
                        // Shows fixed text and ignores the server's message, unlike the error path
                        // of the email switch.
                        SnackBarUtils.showSnackbar(rootView, "Can't Language curency.", Snackbar.LENGTH_SHORT);
                    }
                });
    }

    /**
     * Sends the currency field as the third argument with the first two null, so a pick must set
     * the field before this runs.
     */
    private void updateCurrency() {
        // The currency is sent in lowercase (set in onClick). The profile load upper-cases it for
        // display.
        ApiManager.updateUserSalary(null, null, currency
                , new ApiManagerListener.onSaveCallback() {
                    @Override
                    public void beforeQuery() {

                    }

                    @Override
                    public void done() {

                    }

                    @Override
                    public void success() {
                        SnackBarUtils.showSnackbar(rootView, "Update curency complete.", Snackbar.LENGTH_SHORT);

                    }

                    @Override
                    public void error(String errorCode, String message) {
                        SnackBarUtils.showSnackbar(rootView, "Can't update curency.", Snackbar.LENGTH_SHORT);
                    }
                });
    }

    @Override
    public void onClick(View view) {
        // The branches are separate ifs, so each test runs on every tap. Rows bound in the layout
        // are matched by identity and the three rows found by id are matched by id.
        if (view == binding.flChangePassword) {
            Intent iChangePassword = new Intent(getContext(), ChangePasswordActivity.class);
            startActivity(iChangePassword);
        }

        if (view == binding.flLogout) {
            ApiManager.logOut();
            ApiManager.updateDevice(null);
        }
        if (view == binding.flAbout) {
            Intent intent = new Intent(getContext(), AboutActivity.class);
            startActivity(intent);
        }
        if (view == binding.flChangeEmail) {
            Intent intent = new Intent(getContext(), ChangeEmailActivity.class);
            startActivity(intent);
        }
        if (view.getId() == R.id.flContactUs) {
            onContactUs(view);
        }
        if (view.getId() == R.id.flRate) {
            onRateGetlinks(view);
        }
        if (view.getId() == R.id.flShare) {
            onShareGetlinks(view);
        }

        if (view == binding.flCurency) {
            // Picking an item shows its text as written, stores its lowercase form and sends it at
            // once. Dismissing the dialog changes nothing.
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setItems(R.array.currency_code, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // The array is read twice with the same index, so the label and the stored
                    // code come from the same entry.
                    binding.tvCurrencyCode.setText(getResources().getStringArray(R.array.currency_code)[id]);
                    currency = getResources().getStringArray(R.array.currency_code)[id].toLowerCase();
                    updateCurrency();
                }
            });
            AppCompatDialog builderDialog = builder.create();
            builderDialog.show();
        }

        if (view == binding.flLanguage) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setItems(R.array.language, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // The label comes from R.array.language and the stored key from
                    // R.array.language_key at the same index. Both arrays must match in length and
                    // order. The key must also be one the switch in initInstance recognises, or the next
                    // load shows the first label.
                    binding.tvLanguage.setText(getResources().getStringArray(R.array.language)[id]);
                    language = getResources().getStringArray(R.array.language_key)[id].toLowerCase();
                    updateUserLanguage();
                }
            });
            AppCompatDialog builderDialog = builder.create();
            builderDialog.show();
        }
    }
}
