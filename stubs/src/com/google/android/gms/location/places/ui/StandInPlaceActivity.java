// Stand-in for the Places autocomplete screen: the user types a place and taps OK; the result
// (RESULT_OK) holds the text as the place name and a LatLng from a small table of known cities
// (matched case-insensitively by a contained word), else 0,0. Back returns RESULT_CANCELED.
// Views are built in code.
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.Locale;

public class StandInPlaceActivity extends Activity {
    public static final int ID_QUERY = 1;
    public static final int ID_OK = 2;

    private static final String[] CITIES = {"bangkok", "singapore", "ho chi minh", "saigon"};
    private static final double[][] LAT_LNG = {
            {13.7563, 100.5018}, {1.3521, 103.8198}, {10.8231, 106.6297}, {10.8231, 106.6297}};

    private EditText query;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Search a place");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        query = new EditText(this);
        query.setId(ID_QUERY);
        query.setHint("City");
        query.setSingleLine(true);
        layout.addView(query);
        Button ok = new Button(this);
        ok.setId(ID_OK);
        ok.setText("OK");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOk();
            }
        });
        layout.addView(ok);
        setContentView(layout);
    }

    private void onOk() {
        String name = query.getText().toString().trim();
        if (name.isEmpty()) {
            query.setError("Required");
            return;
        }
        double[] latLng = {0, 0};
        String lower = name.toLowerCase(Locale.ROOT);
        for (int i = 0; i < CITIES.length; i++) {
            if (lower.contains(CITIES[i])) {
                latLng = LAT_LNG[i];
                break;
            }
        }
        setResult(RESULT_OK, new Intent()
                .putExtra(PlaceAutocomplete.EXTRA_NAME, name)
                .putExtra(PlaceAutocomplete.EXTRA_LATITUDE, latLng[0])
                .putExtra(PlaceAutocomplete.EXTRA_LONGITUDE, latLng[1])
                .putExtra(PlaceAutocomplete.EXTRA_STATUS, 0));
        finish();
    }
}
