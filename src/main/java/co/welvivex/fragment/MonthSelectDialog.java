/*
 * Lets the user pick a month and a year in a dialog with two number pickers and reports them
 * through a MonthSelect callback. A caller builds the arguments with getBundle, creates the dialog
 * with newInstance, sets the callback with setMonthYearSelect and then shows it. Without both
 * values in the arguments, the pickers start on the current month and year. OK sends the picked
 * month, counted 0 to 11 as Calendar.MONTH counts, and the year to the callback; both buttons
 * close the dialog.
 */
package co.welvivex.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.welvivex.R;
import co.welvivex.utils.Utils;

import java.util.Calendar;

public class MonthSelectDialog extends DialogFragment implements View.OnClickListener {
    public final static String MONTH = "month";
    public final static String YEAR = "year";

    @BindView(R.id.btnOk)
    Button btnOk;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.numberPickerMonth)
    NumberPicker numberPickerMonth;
    @BindView(R.id.numberPickerYear)
    NumberPicker numberPickerYear;

    /**
     * Null until read from the arguments; onCreateView falls back to the current date for
     * whichever one is still null.
     */
    private Integer mMonth;
    private Integer mYear;

    /**
     * Set by setMonthYearSelect; it is kept neither in the arguments nor in saved state.
     */
    MonthSelect mCallback;

    public static MonthSelectDialog newInstance(Bundle bundle) {
        MonthSelectDialog frag = new MonthSelectDialog();
        frag.setArguments(bundle);
        return frag;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_month_picker, container, false);
        ButterKnife.bind(this, view);

        // Fetch arguments from bundle and set title
        getDialog().setTitle("Picker");
        if (null != this.getArguments()) {
            Bundle bundle = this.getArguments();
            // getInt returns 0 for a missing key, so an empty bundle is not read; otherwise month
            // and year would both become 0 instead of the current date.
            if (!bundle.isEmpty()) {
                this.mMonth = bundle.getInt(MONTH);
                this.mYear = bundle.getInt(YEAR);
            }
        }

        // The year range runs from 100 years before to 20 years after the current year.
        numberPickerYear.setMaxValue(Calendar.getInstance().get(Calendar.YEAR) + 20);
        numberPickerYear.setMinValue(Calendar.getInstance().get(Calendar.YEAR) - 100);
        mYear = mYear == null ? Calendar.getInstance().get(Calendar.YEAR) : mYear;
        numberPickerYear.setValue(mYear);

        // Months are 0-based to match Calendar.MONTH. The displayed names must cover all 12 values
        // of this 0 to 11 range.
        numberPickerMonth.setMinValue(0);
        numberPickerMonth.setMaxValue(11);
        mMonth = mMonth == null ? Calendar.getInstance().get(Calendar.MONTH) : mMonth;
        numberPickerMonth.setValue(mMonth);

        String[] month = getMonthArray();
        numberPickerMonth.setDisplayedValues(month);

        btnOk.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        return view;
    }

    public void setMonthYearSelect(MonthSelect callBack) {
        mCallback = callBack;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The callback is not kept when the system recreates the dialog, e.g. on rotation, so a
        // recreated dialog closes and the user opens it again from its field.
        if (mCallback == null) {
            dismiss();
        }
    }

    @NonNull
    private String[] getMonthArray() {
        // One display name for each picker value, 0 to 11, in order.
        String monthName[] = new String[12];
        for (int month = 0; month < 12; month++) {
            monthName[month] = Utils.getMonth(month);
        }
        return monthName;
    }

    public static Bundle getBundle(Integer month, Integer year) {
        Bundle bundle = new Bundle();
        // Both values are stored or neither is: with either one null the bundle stays empty, and
        // the dialog opens on the current month and year.
        if (month != null && year != null) {
            try {
                bundle.putInt(MONTH, month);
                bundle.putInt(YEAR, year);
            } catch (NumberFormatException ex) {

            }
        }
        return bundle;
    }

    /**
     * Receives the picked month, with 0 for the first month, and the picked year.
     */
    public interface MonthSelect {
        public void onSetMonthYear(int month, int year);
    }

    @Override
    public void onClick(View view) {
        if (view == btnOk) {
            // setMonthYearSelect is called before the dialog is shown; onCreate closes it without.
            mCallback.onSetMonthYear(numberPickerMonth.getValue(), numberPickerYear.getValue());
        }
        dismiss();
    }
}
