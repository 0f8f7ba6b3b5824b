package app.biometric;

import android.app.Dialog;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quaranix.messenger.android.feature.settings.password.SecurityActivity;
import com.quaranix.messenger.android.feature.sharereceiver.ShareReceiverActivity;

import sharetarget.ui.SelectTargetFragment;
import app.textfield.ClearableEditTextHolder;
import app.textfield.IconClickHandler;
import app.textfield.PasswordVisibilityToggle;
import app.views.SelectableItemView;

import kotlin.reflect.KProperty;

/**
 * Shared click listener; variant picks both the action and the runtime type that target is cast
 * to, so a mismatched pair throws ClassCastException.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int variant;
    public final Object target;

    public ActionClickListener(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                SecurityActivity securityActivity = (SecurityActivity) this.target;
                KProperty[] property = SecurityActivity.delegatedProperties;
                securityActivity.onBackPressed();
                return;
            case 1:
                ShareReceiverActivity shareReceiverActivity = (ShareReceiverActivity) this.target;
                int stable = ShareReceiverActivity.$stable;
                shareReceiverActivity.finish();
                return;
            case 2:
                SelectTargetFragment selectTargetFragment = (SelectTargetFragment) this.target;
                int defaultFlag = SelectTargetFragment.DEFAULT_FLAG;
                // A dialog that was never created is a no-op.
                Dialog dialog = selectTargetFragment.u1;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 3:
                SelectableItemView itemView = (SelectableItemView) this.target;
                // Passes the item's own position and view to its stored callback.
                itemView.clickListener.invoke(itemView.position, itemView);
                return;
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
