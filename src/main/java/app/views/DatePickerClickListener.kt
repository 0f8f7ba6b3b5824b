/*
 * Opens a date picker seeded from the field's text and capped at the last day of a default year.
 * The default year is the current year, or the next year when yearOffsetEnabled is set. The chosen
 * date goes to DatePickerListener, which gets the calendar, the flag, the default year and the
 * field.
 */
package app.views

import android.app.DatePickerDialog
import android.content.res.Resources
import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import java.util.Calendar

class DatePickerClickListener(private val editText: EditText, private val yearOffsetEnabled : Boolean) : View.OnClickListener {

    override fun onClick(v: View) {
        val calendar = Calendar.getInstance()
        val currentYear = calendar.get(Calendar.YEAR)
        val defaultYear = currentYear + (if (yearOffsetEnabled) 1 else 0)
        if (editText.text.isNotEmpty()) {
            try {
                // If the fallback parser also throws, the exception leaves onClick and no dialog
                // opens. An empty field keeps today's date.
                calendar.time = ViewUtils.primaryParser.parse(editText.text.toString()).toDate()
            }
            catch (e: Exception) {
                // fall back to the secondary format and use the default year
                calendar.time = ViewUtils.fallbackParser.parse(editText.text.toString()).toDate()
                calendar.set(Calendar.YEAR, defaultYear)
            }
        }
        val datePickerDialog = DatePickerDialog(editText.context,
            DatePickerListener(calendar, yearOffsetEnabled, defaultYear, editText),
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )

        // Month 11 is December because Calendar months start at 0, so the limit is December 31 of
        // defaultYear.
        datePickerDialog.datePicker.maxDate = Calendar.getInstance().run {
            set(Calendar.YEAR, defaultYear)
            set(Calendar.MONTH, 11)
            set(Calendar.DATE, 31)
            time
        }.time
        datePickerDialog.show()

        // The year spinner is looked up by its platform id only after show(), once the dialog
        // views exist. If it is not found, the spinner keeps its normal behaviour.
        val yearSpinner = datePickerDialog.findViewById<NumberPicker>(Resources.getSystem().getIdentifier("android:id/year", null, null))
        if (yearSpinner != null) {
            yearSpinner.wrapSelectorWheel = false
            if(yearOffsetEnabled) {
                yearSpinner.setFormatter(DisabledValueFormatter(defaultYear))
            }
        }
    }

}
