// Stand-in for Play Services' PlaceAutocomplete (a remote service): the intent opens
// StandInPlaceActivity, where the typed text becomes the place; getPlace/getStatus read its result.
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.model.LatLng;

public class PlaceAutocomplete {
    public static final int RESULT_ERROR = Activity.RESULT_FIRST_USER + 1;

    static final String EXTRA_NAME = "com.google.android.gms.location.places.name";
    static final String EXTRA_LATITUDE = "com.google.android.gms.location.places.latitude";
    static final String EXTRA_LONGITUDE = "com.google.android.gms.location.places.longitude";
    static final String EXTRA_STATUS = "com.google.android.gms.location.places.status";
    private static final int CANCELED = 16;

    public static class IntentBuilder {
        public IntentBuilder(int mode) {
        }

        public Intent build(Activity activity) throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
            return new Intent(activity, StandInPlaceActivity.class);
        }
    }

    /** The picked place, or null when the intent holds none. */
    public static Place getPlace(Context context, Intent intent) {
        if (intent == null || intent.getStringExtra(EXTRA_NAME) == null) {
            return null;
        }
        final String name = intent.getStringExtra(EXTRA_NAME);
        final LatLng latLng = new LatLng(intent.getDoubleExtra(EXTRA_LATITUDE, 0), intent.getDoubleExtra(EXTRA_LONGITUDE, 0));
        return new Place() {
            @Override
            public CharSequence getName() {
                return name;
            }

            @Override
            public LatLng getLatLng() {
                return latLng;
            }
        };
    }

    /** The result status: the one in the intent, else CANCELED (16) when there is no result intent. */
    public static Status getStatus(Context context, Intent intent) {
        return new Status(intent == null ? CANCELED : intent.getIntExtra(EXTRA_STATUS, 0));
    }
}
