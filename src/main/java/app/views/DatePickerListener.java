/*
 * Date picker callback that writes the chosen date into a shared Calendar and shows it in an
 * EditText, using one of two formats from ChatFragment.
 */
package app.views;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

import java.util.Calendar;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final Calendar calendar;
    public final boolean checkYear;
    public final int year;
    public final EditText editText;

    public DatePickerListener(Calendar calendar, boolean z, int i, EditText editText) {
        this.calendar = calendar;
        this.checkYear = z;
        this.year = i;
        this.editText = editText;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        Calendar calendar = this.calendar;
        // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH; the picker's month is
        // zero-based like Calendar's, and the time-of-day fields keep whatever the calendar
        // already held.
        calendar.set(1, i);
        calendar.set(2, i2);
        calendar.set(5, i3);
        EditText editText = this.editText;
        // the matching year gets the shorter format
        if (this.checkYear && i == this.year) {
            long time = calendar.getTime().getTime();
            editText.setText(ChatFragment.timeFormat.format(time));
        } else {
            long time = calendar.getTime().getTime();
            editText.setText(ChatFragment.dateFormat.format(time));
        }
    }
}
