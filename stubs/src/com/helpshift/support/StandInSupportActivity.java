// Stand-in for Helpshift's FAQ / conversation screens: a plain screen, built in code, showing the
// title it was opened with.
package com.helpshift.support;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class StandInSupportActivity extends Activity {
    public static final String EXTRA_TITLE = "com.helpshift.support.title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        setTitle(title);
        TextView text = new TextView(this);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setTextSize(20);
        text.setText(title);
        setContentView(text);
    }
}
