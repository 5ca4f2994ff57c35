/*
 * Collects the first registration step (name, email, password, phone, location and a current
 * role), checks it, then creates the account through either a Facebook-linked call or a plain
 * sign-up. Arguments can prefill first name, last name and email, and can carry a Facebook token
 * whose presence picks the registration path. Focusing the location field opens a place picker;
 * its result fills the field and sets the country code sent with either call. The register button,
 * update() and updateCallback all lead to onRegister, which builds a User and runs validate; on
 * success both paths replace this screen with RegisterStepTwoFragment.
 */
package co.welvivex.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;

import co.welvivex.R;
import co.welvivex.abstract_class.CustomsFragment;
import co.welvivex.databinding.FragmentRegisterStepOneBinding;
import co.welvivex.event.UserEvent;
import co.welvivex.listenner.ApiManagerListener;
import co.welvivex.listenner.SocialManagerListener;
import co.welvivex.model.User;
import co.welvivex.utils.AnalyticSingleton;
import co.welvivex.utils.ApiManager;
import co.welvivex.utils.IntentsUtils;
import co.welvivex.utils.SnackBarUtils;
import co.welvivex.utils.Utils;
import co.welvivex.vaildate.RegisterRule.EmailEmptyRule;
import co.welvivex.vaildate.RegisterRule.EmailFormatRule;
import co.welvivex.vaildate.RegisterRule.FirstNameEmptyRule;
import co.welvivex.vaildate.RegisterRule.LastNameEmptyRule;
import co.welvivex.vaildate.RegisterRule.LocationEmptyRule;
import co.welvivex.vaildate.RegisterRule.PasswordLengthRule;
import co.welvivex.vaildate.RegisterRule.PhoneNumberEmptyRule;
import co.welvivex.vaildate.RegisterRule.RegisterRule;
import co.welvivex.vaildate.RuleFactory;

import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.google.android.gms.maps.model.LatLng;

import org.greenrobot.eventbus.EventBus;

public class RegisterStepOneFragment extends CustomsFragment implements View.OnClickListener, CustomsFragment.OnupdateCallback {
    private FragmentRegisterStepOneBinding binding;
    /**
     * Read from the "facebook_token" argument; a non-empty value sends registration through
     * registerWithFacebook instead of signUp. It stays null only when the fragment has no
     * arguments at all.
     */
    private String facebookToken;
    /**
     * Stays empty until a place is chosen in the picker; whatever it holds is passed to both
     * registration calls and to updateDisplayLanguage.
     */
    private String countryCode = "";
    /**
     * These four labels serve as hints for the title and subtitle fields and as the snackbar text
     * when one of those fields is left empty.
     */
    String titleOne = "Field of Study";
    String subtitleOne = "University / School name";
    String titleTwo = "Current Position";
    String subTitleTwo = "Current Company";
    /**
     * Set only by the radio group and false until the yes button is checked; it picks the hints,
     * the empty-field messages and whether signUp adds an education or an experience entry.
     */
    boolean currentStudent = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding must exist before initInstance and initEvent run, since both reach into its
        // views.
        binding = FragmentRegisterStepOneBinding.inflate(inflater, container, false);
        initInstance();
        initEvent();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticSingleton.getInstance().viewRegisterStepOne();
    }

    private void initInstance() {
        // newInstance() passes an empty Bundle, so arguments exist and every field falls back to
        // "", including facebookToken, which then selects the plain sign-up.
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            binding.etFirstName.setText(bundle.getString("name", ""));
            binding.etLastName.setText(bundle.getString("lastname", ""));
            binding.etEmail.setText(bundle.getString("email", ""));
            facebookToken = bundle.getString("facebook_token", "");
        }
    }

    @Override
    public void updateView() {

    }

    private void initEvent() {
        binding.tvPolicy.setOnClickListener(this);
        binding.tvTerms.setOnClickListener(this);
        binding.btnRegisterFacebook.setOnClickListener(this);
        binding.btnRegister.setOnClickListener(this);

        // The picker opens each time the field gains focus; onActivityResult clears that focus
        // afterwards so a later tap can gain focus again and reopen it.
        binding.etLocation.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    IntentsUtils.onOpenPlaceAutoComplete(RegisterStepOneFragment.this);
                }
            }
        });

        initFacebookButtonNewApi(binding.btnRegisterFacebook);

        binding.radioGroupCurrentPosition.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

                // Any checked id other than the yes button, including the cleared state, switches
                // to the position labels and sets currentStudent to false.
                if (checkedId == binding.rbYes.getId()) {
                    binding.etTitle.setHint(titleOne);
                    binding.etSubtitle.setHint(subtitleOne);
                    currentStudent = true;
                } else {
                    binding.etTitle.setHint(titleTwo);
                    binding.etSubtitle.setHint(subTitleTwo);
                    currentStudent = false;
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // The Facebook button is also given this listener, but its id has no case here, so it
        // falls to default and this method does nothing for it.
        switch (view.getId()) {
            case R.id.btnRegister:
                update();
                break;
            case R.id.tvTerms:
                IntentsUtils.onOpenTermsOfServices(getActivity());
                break;
            case R.id.tvPolicy:
                IntentsUtils.onOpenPolicy(getActivity());
                break;
            default:
                break;
        }
    }

    /**
     * Gives an empty argument Bundle rather than none, which initInstance treats as a prefilled
     * form with empty values.
     */
    public static RegisterStepOneFragment newInstance() {
        Bundle args = new Bundle();
        RegisterStepOneFragment fragment = new RegisterStepOneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static RegisterStepOneFragment newInstance(Bundle args) {
        RegisterStepOneFragment fragment = new RegisterStepOneFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Runs each rule from RuleFactory in turn; the first failure throws an
     * IllegalArgumentException subtype and stops the loop. The subtype picks the field to focus,
     * and its message is shown in a snackbar. For example, an empty email raises
     * EmailEmptyException, which focuses etEmail. A subtype not listed leaves editText null when
     * it is passed to focusEditText.
     */
    private boolean validate(User user) {

        try {
            for (RegisterRule rule : RuleFactory.getRegisterRule()) {
                rule.validate(user);
            }
        } catch (IllegalArgumentException e) {
            EditText editText = null;
            if (e instanceof FirstNameEmptyRule.FirstNameEmptyException) {
                editText = binding.etFirstName;
            }
            if (e instanceof LastNameEmptyRule.LastNameEmptyException) {
                editText = binding.etLastName;
            }
            if (e instanceof EmailEmptyRule.EmailEmptyException) {
                editText = binding.etEmail;
            }
            if (e instanceof EmailFormatRule.EmailFormatException) {
                editText = binding.etEmail;
            }
            if (e instanceof PasswordLengthRule.PasswordLengthException) {
                editText = binding.etPassword;
            }
            if (e instanceof LocationEmptyRule.LocationEmptyException) {
                editText = binding.etLocation;
            }
            if (e instanceof PhoneNumberEmptyRule.PhoneNumberEmptyException) {
                editText = binding.etPhone;
            }
            Utils.focusEditText(getActivity(), editText);
            SnackBarUtils.showSnackbar(binding.rootView, e.getMessage(), Snackbar.LENGTH_LONG);
            return false;
        }
        // Title and subtitle are not part of User, so they are checked here, after the rules pass;
        // the message is the label that matches the current role.
        if (binding.etTitle.getText().toString().isEmpty()) {
            {
                Utils.focusEditText(getActivity(), binding.etTitle);
                SnackBarUtils.showSnackbar(binding.rootView, currentStudent? titleOne : titleTwo, Snackbar.LENGTH_LONG);
                return false;
            }
        }
        if (binding.etSubtitle.getText().toString().isEmpty()) {
            {
                Utils.focusEditText(getActivity(), binding.etSubtitle);
                SnackBarUtils.showSnackbar(binding.rootView, currentStudent? subtitleOne : subTitleTwo, Snackbar.LENGTH_LONG);
                return false;
            }
        }
        return true;
    }

    private void onRegister() {
        // Field text is copied as typed, with no trimming, so whitespace-only input reaches the
        // rules unchanged.
        User user = new User();
        user.setEmail(binding.etEmail.getText().toString());
        user.setFirstName(binding.etFirstName.getText().toString());
        user.setLastName(binding.etLastName.getText().toString());
        user.setPassword(binding.etPassword.getText().toString());
        user.setPhone(binding.etPhone.getText().toString());
        user.setLocation(binding.etLocation.getText().toString());
        if (validate(user)) {
            // A null or empty token means a plain account; anything else links the account to
            // Facebook.
            if (facebookToken != null && !facebookToken.equals("")) {
                registerWithFacebook(user);
            } else {
                signUp(user);
            }

        }
    }

    /**
     * This path sends neither the title and subtitle fields nor currentStudent, and shows no
     * progress dialog; on success it posts a login UserEvent before moving to step two.
     */
    private void registerWithFacebook(User user) {
        AnalyticSingleton.getInstance().selectRegisterButton("Facebook");
        ApiManager.registerWithFacebook(facebookToken, user.getFirstName(), user.getLastName(), user.getEmail(), user.getPassword(), user.getPhone(), user.getLocation(), countryCode, new SocialManagerListener.onLinkCallback() {
            @Override
            public void success() {
                // The device update is started without a callback, so navigation does not wait for
                // it.
                ApiManager.updateDevice(null);
                EventBus.getDefault().post(new UserEvent(UserEvent.UserState.Login));
                setFragment(getFragmentManager(), RegisterStepTwoFragment.newInstance());
            }

            @Override
            public void error(String error_code, String message) {
                SnackBarUtils.showSnackbar(binding.rootView, message, Snackbar.LENGTH_SHORT);
            }
        });
    }

    private void signUp(User user) {
        AnalyticSingleton.getInstance().selectRegisterButton("Normal");
        // beforeQuery shows the dialog and done hides it, bracketing the request.
        ApiManager.signUp(user.getEmail(), user.getPassword(), user.getFirstName(), user.getLastName(), user.getPhone(), user.getLocation(), countryCode, new ApiManagerListener.onSignUpCallback() {
            @Override
            public void done() {
                mDialog.setShowDialog(false);
            }

            @Override
            public void success() {
                ApiManager.updateDevice(null);

                // The subtitle (school or company) goes as the first argument and the title (field
                // of study or position) as the second; the experience call passes true where the
                // education call passes null. Both are started without callbacks, before
                // navigation.
                if (currentStudent) {
                    ApiManager.addEducation(binding.etSubtitle.getText().toString(), binding.etTitle.getText().toString(), null, null, null, null, null, null, null, null);
                } else {
                    ApiManager.addExperience(binding.etSubtitle.getText().toString(), binding.etTitle.getText().toString(), null, null, null, null, true, null, null, null);
                }

                ApiManager.updateDisplayLanguage(countryCode, null);
                setFragment(getFragmentManager(), RegisterStepTwoFragment.newInstance());
            }

            @Override
            public void beforeQuery() {
                mDialog.setShowDialog(true);
            }

            @Override
            public void error(String errorCode, String message) {
                // Error code "23505" gets the localized duplicate-email text; any other code, or
                // null, shows the message returned with the error.
                if (errorCode != null && errorCode.equals("23505")) {
                    SnackBarUtils.showSnackbar(binding.rootView, getString(R.string.duplicate_email), Snackbar.LENGTH_SHORT);
                } else {
                    SnackBarUtils.showSnackbar(binding.rootView, message, Snackbar.LENGTH_SHORT);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2: request code of the place autocomplete screen
        if (requestCode == 2) {
            // With a place, its name fills the field and the country code is looked up from its
            // coordinates. On RESULT_ERROR the status is read and a generic snackbar is shown. A
            // cancelled picker changes nothing.
            if (resultCode == Activity.RESULT_OK) {
                Place place = PlaceAutocomplete.getPlace(getContext(), data);
                if (place != null) {
                    binding.etLocation.setText(place.getName().toString());
                    LatLng latLng = place.getLatLng();
                    countryCode = Utils.getCountryCodeFromLatlng(getContext(), latLng);
                }
            } else {
                if (resultCode == PlaceAutocomplete.RESULT_ERROR) {
                    PlaceAutocomplete.getStatus(getContext(), data);
                    SnackBarUtils.showSnackbar(binding.getRoot(), "Place auto complete error.", Snackbar.LENGTH_SHORT);
                }
            }
            // Runs on every result from the picker, so the focus listener can fire on the next
            // tap.
            binding.etLocation.clearFocus();
        }
    }

    @Override
    public void update() {
        onRegister();
    }

    /**
     * task.done() runs right after onRegister returns, before the asynchronous registration or a
     * failed validation has been reported back.
     */
    @Override
    public void updateCallback(OnTaskDone task) {
        update();
        task.done();
    }
}
