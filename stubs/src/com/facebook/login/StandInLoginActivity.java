// Stand-in for the Facebook login screen: the user types first name, last name and e-mail; Continue
// returns RESULT_OK with the access token "fbstub:" + URL-safe Base64 (no padding, no wrap) of the
// JSON {"id","first_name","last_name","email"}, where id = (lower-cased e-mail).hashCode() & 0x7fffffff.
// Back returns RESULT_CANCELED. Views are built in code.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class StandInLoginActivity extends Activity {
    public static final String EXTRA_TOKEN = "com.facebook.login.token";
    public static final int ID_FIRST_NAME = 1;
    public static final int ID_LAST_NAME = 2;
    public static final int ID_EMAIL = 3;
    public static final int ID_CONTINUE = 4;

    private EditText firstName;
    private EditText lastName;
    private EditText email;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Log in with Facebook");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        firstName = addField(layout, ID_FIRST_NAME, "First name", InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        lastName = addField(layout, ID_LAST_NAME, "Last name", InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        email = addField(layout, ID_EMAIL, "E-mail", InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        Button button = new Button(this);
        button.setId(ID_CONTINUE);
        button.setText("Continue");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onContinue();
            }
        });
        layout.addView(button);
        setContentView(layout);
    }

    private EditText addField(LinearLayout layout, int id, String hint, int variation) {
        EditText field = new EditText(this);
        field.setId(id);
        field.setHint(hint);
        field.setSingleLine(true);
        field.setInputType(InputType.TYPE_CLASS_TEXT | variation);
        layout.addView(field);
        return field;
    }

    private void onContinue() {
        String first = firstName.getText().toString().trim();
        String last = lastName.getText().toString().trim();
        String mail = email.getText().toString().trim();
        if (first.isEmpty() || last.isEmpty() || mail.isEmpty()) {
            (first.isEmpty() ? firstName : last.isEmpty() ? lastName : email).setError("Required");
            return;
        }
        Map<String, String> account = new LinkedHashMap<>();
        // The mask clears the sign bit, so the id is never negative, and every letter case of one
        // e-mail gives the same id, whereas Facebook assigns its user ids itself.
        account.put("id", String.valueOf(mail.toLowerCase(Locale.ROOT).hashCode() & 0x7fffffff));
        account.put("first_name", first);
        account.put("last_name", last);
        account.put("email", mail);
        String json = new JSONObject(account).toString();
        String token = "fbstub:" + Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_TOKEN, token));
        finish();
    }
}
