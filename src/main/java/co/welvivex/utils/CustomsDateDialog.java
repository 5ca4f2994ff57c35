/*
 * Wraps a platform DatePickerDialog in a support DialogFragment so that a screen can ask for a
 * date and get it back through onDialogCallback. The caller builds the fragment with newInstance
 * and registers the callback with onSetDataSet before a date is picked. onCreateDialog then builds
 * the picker, and the fragment acts as the picker's own listener, forwarding each picked date to
 * the callback.
 */
package co.welvivex.utils;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * A date picker dialog that hands the picked date to an onDialogCallback.
 */
public class CustomsDateDialog {

    /**
     * month arrives 0-based, as DatePickerDialog reports it, so 0 means January.
     */
    public interface onDialogCallback {
        void onDateSet(DatePicker view, int year, int month, int day);
    }

    /**
     * Starts at the arguments "year", "month" (0-based) and "day", or at today where they are
     * absent.
     */
    public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        private static final String YEAR = "year";
        private static final String MONTH = "month";
        private static final String DAY = "day";
        private onDialogCallback mCallback;

        public DatePickerFragment() {
        }

        public static DatePickerFragment newInstance(Bundle args) {
            DatePickerFragment fragment = new DatePickerFragment();
            fragment.setArguments(args);
            return fragment;
        }

        public void onSetDataSet(onDialogCallback callback) {
            mCallback = callback;
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Today's date is the fallback, and each key missing from args keeps its own value for
            // today, so a bundle holding only a year opens on today's month and day in that year.
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            Bundle args = getArguments();
            if (args != null) {
                year = args.getInt(YEAR, year);
                month = args.getInt(MONTH, month);
                day = args.getInt(DAY, day);
            }
            // Passing this as the listener is what routes the chosen date into onDateSet below.
            return new DatePickerDialog(getActivity(), this, year, month, day);
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // A dialog restored after a configuration change has no callback.
            if (mCallback != null) {
                mCallback.onDateSet(view, year, month, day);
            }
        }
    }
}
