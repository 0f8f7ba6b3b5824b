package app.biometric;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.TextView;

import app.textfield.ClearableEditTextHolder;
import app.textfield.IconClickHandler;
import app.textfield.PasswordVisibilityToggle;

/**
 * Moved verbatim out of ActionClickListener: variants 4-7 (Material's date picker and text field end-icon
 * handlers merged in by the shrinker), which no app file builds.
 */
final class ActionClickListenerLibraryParts {
    public int variant;
    public Object target;

    public final void onClick() {
        switch (this.variant) {
            case 4:
                com.google.android.material.datepicker.l_2 materialDatePicker = (com.google.android.material.datepicker.l_2) this.target;
                int pickerFlag = com.google.android.material.datepicker.l_2.T1;
                materialDatePicker.U0();
                // This branch always throws after the picker call, so a click never returns
                // normally.
                throw null;
            case 5:
                ClearableEditTextHolder clearableEditTextHolder = (ClearableEditTextHolder) this.target;
                EditText editText = clearableEditTextHolder.editText;
                // Without an edit text nothing is cleared and refresh is skipped.
                if (editText != null) {
                    Editable editableText = editText.getText();
                    if (editableText != null) {
                        editableText.clear();
                    }
                    clearableEditTextHolder.refresh();
                    return;
                }
                return;
            case 6:
                ((IconClickHandler) this.target).handleClick();
                return;
            default:
                PasswordVisibilityToggle passwordVisibilityToggle = (PasswordVisibilityToggle) this.target;
                TextView textView = passwordVisibilityToggle.textView;
                if (textView != null) {
                    // The cursor position is saved first because changing the transformation
                    // method resets the selection.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView currentTextView = passwordVisibilityToggle.textView;
                    // A null view or any non-password method switches to masked; only an already
                    // masked field is unmasked.
                    if (currentTextView == null || !(currentTextView.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        passwordVisibilityToggle.textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        passwordVisibilityToggle.textView.setTransformationMethod(null);
                    }
                    // A negative value means no selection, so restoring it is skipped.
                    if (selectionEnd >= 0) {
                        passwordVisibilityToggle.textView.setSelection(selectionEnd);
                    }
                    passwordVisibilityToggle.refresh();
                    return;
                }
                return;
        }
    }
}
