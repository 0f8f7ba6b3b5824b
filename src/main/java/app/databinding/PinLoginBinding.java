/*
 * Writes two button texts from a PasswordFragmentUIModel held in the superclass field mViewModel.
 * Bit 0x1 stands for the model and 0x2 for invalidate-all. executeBindings writes both texts when
 * either bit is set and leaves them untouched otherwise. The constructor only forwards the seven
 * views.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chaos.view.PinView;
import com.quaranix.geiger.engage.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import app.biometric.PasswordFragmentUIModel;

public final class PinLoginBinding extends FragmentPasswordBinding {

  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.descriptionLabel, 3);
    sViewsWithIds.put(R.id.inputPassword, 4);
    sViewsWithIds.put(R.id.inputPin, 5);
    sViewsWithIds.put(R.id.errorLabel, 6);
  }

  public long mDirtyFlags;

  public PinLoginBinding(final Object bindingComponent, final View root, final android.widget.TextView deleteView,
        final android.widget.TextView accessPinDescriptionView,
        final com.google.android.material.textfield.TextInputLayout accessPinTextInputLayout,
        final com.chaos.view.PinView accessPinCalculatorAnswerView,
        final androidx.constraintlayout.widget.ConstraintLayout accessPinLayout,
        final com.google.android.material.button.MaterialButton resetView,
        final com.google.android.material.button.MaterialButton actionButton
      ) {
    super(bindingComponent, root, deleteView
      , accessPinDescriptionView
      , accessPinTextInputLayout
      , accessPinCalculatorAnswerView
      , accessPinLayout
      , resetView
      , actionButton
      );
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x2 lies inside the 0x3 mask, so the next pass reads the model again.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags == 0L) {
            return false;
        }
    }
    return true;
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    PasswordFragmentUIModel uiModel = this.mViewModel;
    // 0x3 is the model bit 0x1 combined with the invalidate-all bit 0x2. After invalidateAll,
    // dirtyFlags is 0x2, uiModelFlags is 0x2, and both strings are read.
    long uiModelFlags = dirtyFlags & 0x3L;
    String uiModelResetButtonText;
    String uiModelActionButtonText;
    // With no model both strings are null, and they are still written below once the mask matches.
    if (uiModelFlags != 0L && uiModel != null) {
        uiModelResetButtonText = uiModel.getStringResetButton();
        uiModelActionButtonText = uiModel.getStringAppLockOptions();
    } else {
        uiModelResetButtonText = null;
        uiModelActionButtonText = null;
    }
    if (uiModelFlags != 0L) {
        // The reset-button text goes to confirmButton and the app-lock options text to
        // cancelButton.
        TextViewBindingAdapter.setText(this.confirmButton, uiModelResetButtonText);
        TextViewBindingAdapter.setText(this.cancelButton, uiModelActionButtonText);
    }
  }
  // dirty flag
  /* flag mapping
      flag 0 (0x1L): uiModel
      flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
