/*
 * Concrete data binding for the onboarding domain input screen that writes four strings from
 * OnboardingViewModel into its views. Each string is a LiveData registered under field ids 0 to 3.
 * A value change reaches onFieldChange, which sets the matching low bit in mDirtyFlags and returns
 * true so a rebind is scheduled. executeBindings snapshots and clears the flags under the lock,
 * re-registers and reads only the LiveData whose masks match, and then sets the title, the button
 * text, the error text and the input hint. The constructor clears the view tags, tags the root
 * with this binding and calls invalidateAll for the first full pass.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.feature.onboard.OnboardingViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;


public final class OnboardingDomainBinding extends FragmentOnBoardingDomainInputBinding {

  /**
   * Slots 5 to 8 are found by id; slots 1 to 4 are not in this map.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.onBoardingDomainBackNavigation, 5);
    sparseIntArray.put(R.id.domainHintTextInput, 6);
    sparseIntArray.put(R.id.domainHint, 7);
    sparseIntArray.put(R.id.domain, 8);
  }

  // The low four bits mark which LiveData field changed; invalidateAll() sets 0x20 to rebind everything.
  public long mDirtyFlags;

  @Override
  public final boolean onFieldChange(int id, Object obj, int i) {
    // id is the field id used in updateLiveDataRegistration: 0 headline, 1 continue button, 2
    // host-not-found error, 3 domain hint; any other id returns false and schedules nothing.
    switch (id) {
      case 0:
        return onChangeOnboardingViewModelDomainHeadlineText(
          (LiveData) obj, i);
      case 1:
        return onChangeOnboardingViewModelContinueButtonText(
          (LiveData) obj, i);
      case 2:
        return onChangeOnboardingViewModelHostNotFoundErrorText(
          (LiveData) obj, i);
      case 3:
        return onChangeOnboardingViewModelDomainHintText(
          (LiveData) obj, i);
      default:
        return false;
    }
  }

  /**
   * Only change id 0 marks the field; other ids return false and leave the flags alone. The same
   * holds for the three handlers below.
   */
  private boolean onChangeOnboardingViewModelDomainHeadlineText(
    LiveData liveData, int id) {
    if (id == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeOnboardingViewModelContinueButtonText(
    LiveData liveData, int id) {
    if (id == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x2;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeOnboardingViewModelHostNotFoundErrorText(
    LiveData liveData, int id) {
    if (id == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x4;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeOnboardingViewModelDomainHintText(
    LiveData liveData, int id) {
    if (id == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x8;
      }
      return true;
    }
    return false;
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  public OnboardingDomainBinding(View view) {
    // 9 is the slot count: the root at 0 plus the eight bound views.
    this(view, ViewDataBinding.mapBindings(null, view, 9, null, sViewsWithIds));
  }

  // The bound views are looked up once and handed on to the real constructor.
  private OnboardingDomainBinding(View view, Object[] bindings) {

    // Slots are passed in the order the base constructor expects, not in slot order: 8, 7, 6, 3,
    // 5, 2, 1, 4.
    super(null, view,
      (TextInputEditText) bindings[8],
      (TextInputEditText) bindings[7],
      (TextInputLayout) bindings[6],
      (TextInputLayout) bindings[3],
      (AppCompatImageView) bindings[5],
      (TextInputEditText) bindings[2],
      (MaterialTextView) bindings[1],
      (MaterialButton) bindings[4]);

    this.mDirtyFlags = -1L;
    // Clears the binding tags on the views that have expressions, now that they are mapped.
    this.secondInputLayout.setTag((Object)null);
    ((ConstraintLayout) bindings[0]).setTag((Object)null);
    this.hintEditText.setTag((Object)null);
    this.titleView.setTag((Object)null);
    this.submitButton.setTag((Object)null);
    // Lets the library find this binding from the root view.
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    String database1 = null;
    String database2 = null;
    String database3 = null;
    String database4 = null;

    long dirtyFlags;
    synchronized (this) {
      // Copying and clearing together means a change that arrives during this pass sets new bits
      // for the next pass.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }

    OnboardingViewModel onboardingViewModel = this.mViewModel;

    // 0x3F covers the four field bits plus 0x10 and 0x20.
    if ((dirtyFlags & 0x3F) != 0) {
      // 0x31 is field bit 0x1 with 0x10 and 0x20, so the headline is re-read on its own change or
      // on a full rebind. For example, if only hostNotFoundErrorText changed, the flags are 0x4:
      // 0x4 & 0x31 is 0, so this is skipped, while 0x4 & 0x34 is 0x4, so only the error text is
      // read.
      if ((dirtyFlags & 0x31) != 0) {
        LiveData liveData = null;
        if (onboardingViewModel != null) {
          liveData = onboardingViewModel.domainHeadlineText;
        }
        // Moves the observer to the model's current LiveData, or drops it when the model is null,
        // so later changes keep arriving under this field id.
        updateLiveDataRegistration(0, liveData);

        // With no model or no LiveData the string stays null, and the view below is given null.
        if (liveData != null) {
          database1 = (String) liveData.getValue();
        }
      }
      if ((dirtyFlags & 0x32)!= 0) {
        LiveData liveData = null;
        if (onboardingViewModel!= null) {
          liveData = onboardingViewModel.continueButtonText;
        }
        updateLiveDataRegistration(1, liveData);

        if (liveData != null) {
          database2 = (String) liveData.getValue();
        }
      }
      if ((dirtyFlags & 0x34) != 0) {
        LiveData liveData = null;
        if (onboardingViewModel != null) {
          liveData = onboardingViewModel.hostNotFoundErrorText;
        }
        updateLiveDataRegistration(2, liveData);

        if (liveData != null) {
          database3 = (String) liveData.getValue();
        }
      }
      if ((dirtyFlags & 0x38) != 0) {
        LiveData liveData = null;
        if (onboardingViewModel != null) {
          liveData = onboardingViewModel.domainHintText;
        }
        updateLiveDataRegistration(3, liveData);

        if (liveData != null) {
          database4 = (String) liveData.getValue();
        }
      }
    }
    if ((dirtyFlags & 0x38) != 0) {
      // The hint goes on the TextInputLayout through setHint rather than through a text adapter.
      this.secondInputLayout.setHint(database4);
    }
    if ((dirtyFlags & 0x34) != 0) {
      // The host-not-found error text is written into hintEditText.
      TextViewBindingAdapter.setText(this.hintEditText, database3);
    }
    if ((dirtyFlags & 0x31) != 0) {
      TextViewBindingAdapter.setText(this.titleView, database1);
    }
    if ((dirtyFlags & 0x32) != 0) {
      TextViewBindingAdapter.setText(this.submitButton, database2);
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 0x20 is in every mask below 0x3F, so the next pass re-reads all four LiveData.
      this.mDirtyFlags = 0x20;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }

    // The onboarding fragments set the view model field themselves and then ask for the rebind.
    @Override
    public void requestRebind() {
        // Only forwards to the library's scheduling.
        super.requestRebind();
    }
}
