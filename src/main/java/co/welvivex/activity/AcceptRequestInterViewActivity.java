package co.welvivex.activity;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import co.welvivex.R;
import co.welvivex.listenner.ApiManagerListener;
import co.welvivex.utils.ApiManager;
import co.welvivex.utils.CustomsDateDialog;
import co.welvivex.utils.SnackBarUtils;

import java.util.Locale;
import java.util.TimeZone;

/**
 * Accepts an interview request: the user sends a message with a date, time and time zone for the
 * interview. The request id comes in EXTRA_REQUEST_INVERVIEW_ID; on success the result is
 * RESULT_OK.
 */
public class AcceptRequestInterViewActivity extends BaseActivity {

    public static String EXTRA_REQUEST_INVERVIEW_ID = "request_interview_id";

    private int requestInterviewId;
    private EditText etMessage;
    private TextView tvDate;
    private TextView tvTime;
    private EditText etTimeZone;
    /**
     * "yyyy-MM-dd" and "HH:mm"; empty until picked.
     */
    private String date = "";
    private String time = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accept_request_interview);
        requestInterviewId = getIntent().getIntExtra(EXTRA_REQUEST_INVERVIEW_ID, 0);

        setSupportActionBar(findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("accept interview");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        etMessage = findViewById(R.id.etMessage);
        tvDate = findViewById(R.id.tvDate);
        tvTime = findViewById(R.id.tvTime);
        etTimeZone = findViewById(R.id.etTimeZone);
        etTimeZone.setText(TimeZone.getDefault().getID());

        initEvent();
    }

    private void initEvent() {
        tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomsDateDialog.DatePickerFragment datePicker = new CustomsDateDialog.DatePickerFragment();
                datePicker.onSetDataSet(new CustomsDateDialog.onDialogCallback() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        // The picker's month is zero-based.
                        date = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day);
                        tvDate.setText(date);
                    }
                });
                datePicker.show(getSupportFragmentManager(), "DatePicker");
            }
        });

        tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new TimePickerDialog(AcceptRequestInterViewActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        time = String.format(Locale.US, "%02d:%02d", hourOfDay, minute);
                        tvTime.setText(time);
                    }
                }, 10, 0, true).show();
            }
        });

        findViewById(R.id.btnSend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMessage();
            }
        });
    }

    private void sendMessage() {
        ApiManager.sendMessageRequestInterview(requestInterviewId, etMessage.getText().toString(), date, time,
                etTimeZone.getText().toString(), new ApiManagerListener.onSaveCallback() {
                    @Override
                    public void beforeQuery() {
                        getDialog().setShowDialog(true);
                    }

                    @Override
                    public void success() {
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void done() {
                        getDialog().setShowDialog(false);
                    }

                    @Override
                    public void error(String errorCode, String message) {
                        SnackBarUtils.showSnackbar(findViewById(R.id.rootLayout), message, Snackbar.LENGTH_SHORT);
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            setResult(RESULT_CANCELED);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
