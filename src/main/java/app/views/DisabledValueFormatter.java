/*
 * Number picker formatter that shows dashes for one placeholder value and plain digits for every
 * other value.
 */
package app.views;

import android.widget.NumberPicker;

public final class DisabledValueFormatter implements NumberPicker.Formatter {
    public final int placeholderValue;

    public DisabledValueFormatter(int i) {
        this.placeholderValue = i;
    }

    @Override
    public final String format(int i) {
        // With placeholder 0, format(0) gives - - - and format(7) gives 7.
        return i == this.placeholderValue ? "- - -" : String.valueOf(i);
    }
}
