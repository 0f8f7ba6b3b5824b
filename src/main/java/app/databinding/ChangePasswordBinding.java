/*
 * Data-binding class for the change-password onboarding layout. It pushes five LiveData strings
 * from OnboardingViewModel into three field hints, a headline text view and the submit button
 * label. Each LiveData owns one local field slot (0 to 4) and one dirty bit (0x1 to 0x10).
 * onFieldChange sets a bit when its LiveData changes, and executeBindings re-reads and re-applies
 * only the values whose bits are set. Bit 0x40, set by invalidateAll, and bit 0x20 appear in every
 * mask, so either one refreshes all five.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.feature.onboard.OnboardingViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;


public final class ChangePasswordBinding extends FragmentOnBoardingChangePasswordBinding {

    public static final SparseIntArray viewIdIndexes;

    static {
        viewIdIndexes = new SparseIntArray();
        // Slots 6 to 10 are found by view id. Slots 0 to 5 come from tagged views, and the
        // constructor clears those tags after mapping.
        viewIdIndexes.put(R.id.backNavigation, 6);
        viewIdIndexes.put(R.id.changePasswordErrorTextView, 7);
        viewIdIndexes.put(R.id.oldPassword, 8);
        viewIdIndexes.put(R.id.newPassword, 9);
        viewIdIndexes.put(R.id.confirmNewPassword, 10);
    }

    public ChangePasswordBinding(@NonNull View root) {
        // Eleven slots is the highest index in the table, 10, plus one.
        this(root, ViewDataBinding.mapBindings(null, root, 11, null, viewIdIndexes));
    }

    private ChangePasswordBinding(View root, Object[] bindings) {
        // Views are passed in the superclass's parameter order, not slot order: slot 5 goes second
        // and slot 1 fifth. Reordering here would hand the wrong view to a field.
        super(null, root, (AppCompatImageView) bindings[6], (MaterialButton) bindings[5],
                (MaterialTextView) bindings[7], (TextInputEditText) bindings[10],
                (MaterialTextView) bindings[1], (TextInputEditText) bindings[9],
                (TextInputEditText) bindings[8], (TextInputLayout) bindings[4],
                (TextInputLayout) bindings[3], (TextInputLayout) bindings[2]);
        this.submitButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.messageView.setTag(null);
        this.newPasswordLayout.setTag(null);
        this.currentPasswordLayout.setTag(null);
        this.confirmPasswordLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets only 0x40, which every mask in executeBindings includes, so the first pass fills
        // all five values.
        invalidateAll();
    }

    public long mDirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Flags are copied and cleared under the lock. A change reported while the views are
            // being updated therefore sets a fresh bit for the next pass instead of being wiped.
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // With no view model, every LiveData lookup yields null, and each target gets a null text
        // or hint.
        OnboardingViewModel model = mViewModel;
        // Starts as null because its branch below has no else, unlike the other four values.
        String submitText = null;
        String confirmHint;
        String newHint;
        String currentHint;
        String messageText;
        // 0x7f covers bits 0x1 to 0x40. When none is set, the else branch nulls every value, and
        // the write checks below skip every view.
        if ((flags & 0x7fL) != 0L) {
            if ((flags & 0x61L) != 0L) {
                androidx.lifecycle.LiveData confirmHintData = model != null ? model.getConfirmPasswordTitleText() : null;
                // Ties slot 0 to this LiveData, replacing any earlier one, so its later changes
                // arrive in onFieldChange with localFieldId 0.
                updateLiveDataRegistration(0, confirmHintData);
                confirmHint = confirmHintData != null ? (String) confirmHintData.getValue() : null;
            } else {
                confirmHint = null;
            }
            if ((flags & 0x62L) != 0L) {
                androidx.lifecycle.LiveData newHintData = model != null ? model.getNewPasswordTitleText() : null;
                updateLiveDataRegistration(1, newHintData);
                newHint = newHintData != null ? (String) newHintData.getValue() : null;
            } else {
                newHint = null;
            }
            if ((flags & 0x64L) != 0L) {
                androidx.lifecycle.LiveData currentHintData = model != null ? model.getOldPasswordTitleText() : null;
                updateLiveDataRegistration(2, currentHintData);
                currentHint = currentHintData != null ? (String) currentHintData.getValue() : null;
            } else {
                currentHint = null;
            }
            if ((flags & 0x68L) != 0L) {
                androidx.lifecycle.LiveData messageData = model != null ? model.getChangePasswordHeadlineText() : null;
                updateLiveDataRegistration(3, messageData);
                messageText = messageData != null ? (String) messageData.getValue() : null;
            } else {
                messageText = null;
            }
            if ((flags & 0x70L) != 0L) {
                androidx.lifecycle.LiveData submitTextData = model != null ? model.getChangePasswordButtonText() : null;
                updateLiveDataRegistration(4, submitTextData);
                if (submitTextData != null) {
                    submitText = (String) submitTextData.getValue();
                }
            }
        } else {
            submitText = null;
            confirmHint = null;
            messageText = null;
            newHint = null;
            currentHint = null;
        }
        // Each view is written only when its own bit or a full-refresh bit is set. For example,
        // onFieldChange(3, data, 0) sets 0x8, which passes only the 0x68 test, so only the
        // headline text is rewritten.
        if ((flags & 0x70L) != 0L) {
            TextViewBindingAdapter.setText(submitButton, submitText);
        }
        if ((flags & 0x68L) != 0L) {
            TextViewBindingAdapter.setText(messageView, messageText);
        }
        if ((flags & 0x62L) != 0L) {
            newPasswordLayout.setHint(newHint);
        }
        if ((flags & 0x64L) != 0L) {
            currentPasswordLayout.setHint(currentHint);
        }
        if ((flags & 0x61L) != 0L) {
            confirmPasswordLayout.setHint(confirmHint);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) return false;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Maps slots 0 to 4 to bits 0x1, 0x2, 0x4, 0x8 and 0x10; any other slot returns false and
        // leaves the flags unchanged.
        long flag;
        switch (localFieldId) {
            case 0:
                flag = 0x1L;
                break;
            case 1:
                flag = 0x2L;
                break;
            case 2:
                flag = 0x4L;
                break;
            case 3:
                flag = 0x8L;
                break;
            case 4:
                flag = 0x10L;
                break;
            default:
                return false;
        }
        // Only a fieldId of 0 marks the value dirty and reports the change as handled; any other
        // field id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }

    // The onboarding fragments set the view model field themselves and then ask for the rebind.
    @Override
    public void requestRebind() {
        super.requestRebind();
    }
}
