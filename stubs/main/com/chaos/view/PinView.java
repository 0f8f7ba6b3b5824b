// Stand-in for PinView (ChaosLeung's com.chaos.view.PinView, not on the Maven repository this build reaches).
// Own code: the PIN fields of the security screens (fragment_password, the PIN login) are text fields for a
// numeric PIN; this replacement is that field, a one-line numeric password input, drawn as plain text rather
// than in boxes.
package com.chaos.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class PinView extends AppCompatEditText {
    public PinView(Context context) {
        this(context, null);
    }

    public PinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
    }

    private boolean animationEnable;

    /** The library animates each typed digit; kept as a flag here (the field is drawn as plain text). */
    public void setAnimationEnable(boolean enable) {
        animationEnable = enable;
    }

    /** The PIN length: at most this many digits can be typed. */
    public void setItemCount(int count) {
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(count)});
    }
}
