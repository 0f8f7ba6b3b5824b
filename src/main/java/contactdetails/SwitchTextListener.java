/*
 * Mirrors a switch's state into a text field: on each check change it writes the switch's on text
 * or off text into the input layout's edit text.
 */
package contactdetails;

import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.textfield.TextInputLayout;

public final class SwitchTextListener implements CompoundButton.OnCheckedChangeListener {

    public final TextInputLayout inputLayout;

    public final SwitchCompat switchView;

    public SwitchTextListener(TextInputLayout textInputLayout, SwitchCompat switchCompat) {
        this.inputLayout = textInputLayout;
        this.switchView = switchCompat;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The texts come from the stored switch, not from the compoundButton argument; when there
        // is no edit text, nothing happens.
        TextView editText = this.inputLayout.getEditText();
        if (editText != null) {
            editText.setText(isChecked ? this.switchView.getTextOn() : this.switchView.getTextOff());
        }
    }
}
