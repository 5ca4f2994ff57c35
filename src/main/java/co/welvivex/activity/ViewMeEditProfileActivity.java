/*
 * Loads the user's profile into an edit form, lets the user pick a city through place autocomplete
 * and a birthday through a date dialog, then validates the form and sends the update. The save
 * menu item stays disabled until the profile has loaded. The calendar holds the displayed
 * birthday, and checkBirthDay remembers the loaded one so a birthday is sent only when it changed.
 * The pending update call is kept so that leaving the screen cancels it.
 */
package co.welvivex.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.BaseTransientBottomBar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import co.welvivex.R;
import co.welvivex.databinding.ActivityViewEditProfileBinding;
import co.welvivex.listenner.ApiManagerListener;
import co.welvivex.model.User;
import co.welvivex.rest.model.GetLinksResponse;
import co.welvivex.utils.AnalyticSingleton;
import co.welvivex.utils.ApiManager;
import co.welvivex.utils.CustomsDateDialog;
import co.welvivex.utils.IntentsUtils;
import co.welvivex.utils.SnackBarUtils;
import co.welvivex.utils.Utils;
import co.welvivex.vaildate.RegisterRule.FirstNameEmptyRule;
import co.welvivex.vaildate.RegisterRule.LastNameEmptyRule;
import co.welvivex.vaildate.RegisterRule.LocationEmptyRule;
import co.welvivex.vaildate.RegisterRule.PhoneNumberEmptyRule;
import co.welvivex.vaildate.RegisterRule.RegisterRule;
import co.welvivex.vaildate.RuleFactory;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.google.android.gms.maps.model.LatLng;

import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;

public class ViewMeEditProfileActivity extends BaseActivity {

  // Request code used when opening the place autocomplete screen
  private static final int PLACE_AUTOCOMPLETE_REQUEST_CODE = 2;

  private ActivityViewEditProfileBinding binding;
  /**
   * Filled from the server profile or derived from the coordinates of a picked place; sent with
   * every save.
   */
  private String countryCode = "";
  /**
   * Shared by the birthday label, the date dialog's initial date and the string sent on save; it
   * holds the current time until a stored birth date is loaded.
   */
  private Calendar calendar;
  /**
   * birthDay is the current selection; checkBirthDay is the loaded value, null when the profile
   * had none.
   */
  private Date birthDay, checkBirthDay;
  /**
   * Read by onPrepareOptionsMenu to keep save disabled until the form has been filled.
   */
  private boolean loading = true;
  private Call<GetLinksResponse> call;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    calendar = Calendar.getInstance();
    binding = DataBindingUtil.setContentView(this, R.layout.activity_view_edit_profile);

    initToolbar();
    initInstance();
    initEvent();
  }

  @Override
  protected void onResume() {
    super.onResume();
    AnalyticSingleton.getInstance().viewEditProfilePage();
  }


  private void initInstance() {

    // beforeQuery inflates the loading stub, success fills the form, error shows the message in a
    // snackbar, and done hides the stub.
    ApiManager.getUserProfile(new ApiManagerListener.onGetUserCallback() {
      @Override
      public void success(User user) {

        binding.etFirstName.setText(user.getFirstName());
        binding.etLastName.setText(user.getLastName());
        binding.etHeadLine.setText(user.getOverview());
        binding.etCity.setText(user.getLocation());
        binding.etPhone.setText(user.getPhone());
        binding.etWebSite.setText(user.getBlogUrl());
        binding.etGithub.setText(user.getGithubUrl());
        binding.etGoogle.setText(user.getGooglePlusUrl());
        binding.etLinkedin.setText(user.getLinkedinUrl());
        binding.etTwitter.setText(user.getTwitterUrl());
        binding.etSkype.setText(user.getSkypeId());
        binding.etFacebook.setText(user.getFacebookUrl());
        countryCode = user.getCountryCode();

        if (user.hasBirthDate()) {
          birthDay = user.getBirthDate();
          // Both dates are read back from the calendar, so they start equal. If 12 May 1990 is
          // loaded and left unchanged, equals holds and no birthday is sent.
          calendar.setTime(birthDay);
          birthDay = calendar.getTime();
          checkBirthDay = calendar.getTime();
          // Calendar.MONTH is zero-based, so May arrives at Utils.getMonth as 4.
          binding.tvBirthDay.setText(String.format(getString(R.string.birthday),
              calendar.get(Calendar.DATE), Utils.getMonth(calendar.get(Calendar.MONTH)),
              calendar.get(Calendar.YEAR)));
        }

        loading = false;
        // Re-runs onPrepareOptionsMenu so the save item becomes enabled now that loading is false.
        invalidateOptionsMenu();
      }

      @Override
      public void done() {
        if (binding.stubLoading.isInflated()) {
          binding.stubLoading.getRoot().setVisibility(View.GONE);
        }
      }

      @Override
      public void beforeQuery() {
        // A ViewStub can be inflated only once; this is reached once per activity because
        // initInstance runs only from onCreate.
        binding.stubLoading.getViewStub().inflate();
      }

      @Override
      public void error(String errorCode, String message) {
        SnackBarUtils.showSnackbar(binding.getRoot(), message, BaseTransientBottomBar.LENGTH_SHORT);
      }
    });
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    if (loading) {
      // Only the first menu item is toggled by the loading state.
      menu.getItem(0).setEnabled(false);
    } else {
      menu.getItem(0).setEnabled(true);
    }
    return true;
  }

  private void initEvent() {

    // Focusing the city field opens autocomplete instead of typing. onActivityResult clears focus
    // afterwards so a later tap reopens it.
    binding.etCity.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
          IntentsUtils.onOpenPlaceAutoComplete(ViewMeEditProfileActivity.this);
        }
      }
    });

    binding.flBirthDay.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {

        Bundle args = new Bundle();
        // The dialog opens on the loaded or last picked birthday, or on today when none is set.
        args.putInt("month", calendar.get(Calendar.MONTH));
        args.putInt("year", calendar.get(Calendar.YEAR));
        args.putInt("day", calendar.get(Calendar.DAY_OF_MONTH));

        CustomsDateDialog.DatePickerFragment newFragment = CustomsDateDialog.DatePickerFragment.newInstance(args);
        newFragment.onSetDataSet(new CustomsDateDialog.onDialogCallback() {
          @Override
          public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // The DatePicker month is zero-based like Calendar's, so it is stored as is; the
            // time-of-day fields keep their earlier values.
            calendar.set(year, monthOfYear, dayOfMonth);
            birthDay = calendar.getTime();
            binding.tvBirthDay.setText(String.format(getString(R.string.birthday), dayOfMonth,
                Utils.getMonth(monthOfYear), year));
          }
        });

        newFragment.show(getSupportFragmentManager(), "DatePicker");
      }
    });
  }

  private void initToolbar() {
    setSupportActionBar(binding.appbar.toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setTitle("edit profile");
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
  }

  private void onSaveUser() {

    // Carries only the form fields and the country code; the birthday travels as a separate
    // argument.
    User user = new User();
    user.setLastName(binding.etLastName.getText().toString());
    user.setFirstName(binding.etFirstName.getText().toString());
    user.setLocation(binding.etCity.getText().toString());
    user.setPhone(binding.etPhone.getText().toString());
    user.setBlogUrl(binding.etWebSite.getText().toString());
    user.setOverview(binding.etHeadLine.getText().toString());
    user.setGithubUrl(binding.etGithub.getText().toString());
    user.setGoogleUrl(binding.etGoogle.getText().toString());
    user.setLinkedinUrl(binding.etLinkedin.getText().toString());
    user.setTwitterUrl(binding.etTwitter.getText().toString());
    user.setSkypeId(binding.etSkype.getText().toString());
    user.setFacebookUrl(binding.etFacebook.getText().toString());
    user.setCountryCode(countryCode);

    if (validate(user)) {
      String birthday = null;

      // Stays null unless a date was picked that differs from the loaded one; with no stored birth
      // date, any pick is sent.
      if (birthDay != null && !birthDay.equals(checkBirthDay)) {
        birthday = Utils.formatDateToString(calendar);
      }

      // Kept so onBackPressed can cancel it while it is still running.
      call = ApiManager.updateUserProfile(user, birthday, new ApiManagerListener.onSaveCallback() {
        @Override
        public void done() {
          getDialog().setShowDialog(false);
        }

        @Override
        public void success() {
          setResult(RESULT_OK);
          finish();
          // Runs after finish(), so it does not depend on this screen staying open.
          ApiManager.updateUserPercentage();
        }

        @Override
        public void beforeQuery() {
          getDialog().setShowDialog(true);
        }

        @Override
        public void error(String errorCode, String message) {
          SnackBarUtils.showSnackbar(binding.getRoot(), message, BaseTransientBottomBar.LENGTH_SHORT);
        }
      });
    }
  }

  private boolean validate(User user) {
    try {
      // Rules run in order and the first failing one throws, so only one error is reported per
      // save.
      for (RegisterRule registerRule : RuleFactory.getEditProfileRule()) {
        registerRule.validate(user);
      }

    } catch (IllegalArgumentException e) {
      // The exception's type decides which field gets focus; the snackbar shows the rule's own
      // message.
      EditText view = null;

      if (e instanceof FirstNameEmptyRule.FirstNameEmptyException) {
        view = binding.etFirstName;
      }

      if (e instanceof LastNameEmptyRule.LastNameEmptyException) {
        view = binding.etLastName;
      }

      if (e instanceof PhoneNumberEmptyRule.PhoneNumberEmptyException) {
        view = binding.etPhone;
      }

      if (e instanceof LocationEmptyRule.LocationEmptyException) {
        view = binding.etCity;
      }

      Utils.focusEditText(this, view);
      SnackBarUtils.showSnackbar(binding.getRoot(), e.getMessage(), BaseTransientBottomBar.LENGTH_SHORT);
      return false;
    }
    return true;
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.menu_view_edit_profile, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {

    switch (item.getItemId()) {
      case android.R.id.home: {
        // Routed through onBackPressed so a pending save is cancelled before leaving.
        onBackPressed();
        return true;
      }
      case R.id.save: {
        onSaveUser();
        return true;
      }
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onBackPressed() {
    if (call != null && !call.isCanceled()) {
      call.cancel();
    }
    super.onBackPressed();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    if (requestCode == PLACE_AUTOCOMPLETE_REQUEST_CODE) {
      if (resultCode == RESULT_OK) {
        Place place = PlaceAutocomplete.getPlace(this, data);
        if (place != null) {
          binding.etCity.setText(place.getName().toString());
          LatLng latLng = place.getLatLng();
          // Replaces the server's country code with one derived from the chosen place's
          // coordinates.
          countryCode = Utils.getCountryCodeFromLatlng(getBaseContext(), latLng);
        }
      } else if (resultCode == PlaceAutocomplete.RESULT_ERROR) {
        Status status = PlaceAutocomplete.getStatus(this, data);
        // Shows only the numeric status code of the failure.
        SnackBarUtils.showSnackbar(binding.getRoot(), String.valueOf(status.getStatusCode()), BaseTransientBottomBar.LENGTH_SHORT);
      }
      // Cleared on every outcome, so focusing the field again reopens autocomplete.
      binding.etCity.clearFocus();
    }
  }

}
