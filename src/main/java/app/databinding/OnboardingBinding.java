/*
 * Concrete binding for the onboarding welcome screen that copies four LiveData strings from an
 * OnboardingViewModel onto two buttons and two text views. Each LiveData owns one dirty bit and
 * one local field id: headlineText 0x1/0, letsGoButtonText 0x2/1, hostNotReachableErrorText 0x4/2
 * and privacyPolicyText 0x8/3. setViewModel adds 0x10 and invalidateAll sets 0x20. Field changes
 * and setViewModel set bits and request a rebind. executeBindings then reads only the LiveData
 * whose own bit, the view-model bit or the invalidate bit is set, re-registers it, and writes its
 * value to its view.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.feature.onboard.OnboardingViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;


public final class OnboardingBinding extends OnboardingWelcomeBinding  {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // introImage is found by id into slot 5; the views in slots 1 to 4 are found by their
        // binding tags.
        VIEWS_WITH_IDS.put(R.id.introImage, 5);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to 0x20, which
     * still selects every block.
     */
    public long mDirtyFlags = -1L;

    public OnboardingBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, VIEWS_WITH_IDS));
    }
    private  OnboardingBinding(View root, Object[] bindings) {
        // Slots are passed in the order 3, 1, 4, 2, and each cast must match the view type the
        // layout places in that slot.
        super(null, root, ((MaterialButton) bindings[3])
            , ((MaterialTextView) bindings[1])
            , ((MaterialButton) bindings[4])
            , ((MaterialTextView) bindings[2]));
        AppCompatImageView introImage = (AppCompatImageView) bindings[5];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.firstButton.setTag(null);
        this.firstText.setTag(null);
        this.secondButton.setTag(null);
        this.secondText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken and cleared under the lock, so bits set by a change during this
        // pass lead to another rebind rather than being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String letsGoButtonTextGet = null;
        java.lang.String privacyPolicyTextGet = null;
        java.lang.String viewModelHeadlineTextGet = null;
        java.lang.String hostNotReachableErrorTextGet = null;
        // The view model is read once, so all four reads use the same instance even if
        // setViewModel runs meanwhile.
        OnboardingViewModel viewModel = this.mViewModel;

        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x31 combines the headline bit 0x1 with the view-model bit 0x10 and the invalidate
            // bit 0x20. For example, a headline change alone sets 0x1, and only this block and the
            // secondText update run.
            if ((dirtyFlags & 0x31L) != 0) {
                // read viewModel.headlineText
                LiveData<java.lang.String> viewModelHeadlineText = null;
                if (viewModel != null) {
                    viewModelHeadlineText = viewModel.headlineText;
                }
                // Registering under local field 0 routes later changes of this LiveData to
                // onFieldChange case 0. Passing null, as when viewModel is null, drops the
                // previous registration.
                updateLiveDataRegistration(0, viewModelHeadlineText);
                // With no LiveData the string stays null, so the view is cleared rather than
                // keeping its old text.
                if (viewModelHeadlineText != null) {
                    viewModelHeadlineTextGet = (String) viewModelHeadlineText.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                // read viewModel.letsGoButtonText
                LiveData<java.lang.String> viewModelLetsGoButtonText = null;
                if (viewModel != null) {
                    viewModelLetsGoButtonText = viewModel.letsGoButtonText;
                }
                updateLiveDataRegistration(1, viewModelLetsGoButtonText);
                if (viewModelLetsGoButtonText != null) {
                    letsGoButtonTextGet = (String) viewModelLetsGoButtonText.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                // read viewModel.hostNotReachableErrorText
                LiveData<java.lang.String> viewModelHostNotReachableErrorText = null;
                if (viewModel != null) {
                    viewModelHostNotReachableErrorText = viewModel.hostNotReachableErrorText;
                }
                updateLiveDataRegistration(2, viewModelHostNotReachableErrorText);
                if (viewModelHostNotReachableErrorText != null) {
                    hostNotReachableErrorTextGet = (String) viewModelHostNotReachableErrorText.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                // read viewModel.privacyPolicyText
                LiveData<java.lang.String> viewModelPrivacyPolicyText = null;
                if (viewModel != null) {
                    viewModelPrivacyPolicyText = viewModel.privacyPolicyText;
                }
                updateLiveDataRegistration(3, viewModelPrivacyPolicyText);
                if (viewModelPrivacyPolicyText != null) {
                    privacyPolicyTextGet = (String) viewModelPrivacyPolicyText.getValue();
                }
            }
        }
        // Each view is written only under the same mask used to read its value, so a string that
        // was not read never overwrites a view with null.
        if ((dirtyFlags & 0x32L) != 0) {

            // letsGoButtonText goes to firstButton, hostNotReachableErrorText to firstText,
            // privacyPolicyText to secondButton and headlineText to secondText.
            TextViewBindingAdapter.setText(this.firstButton, letsGoButtonTextGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.firstText, hostNotReachableErrorTextGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.secondButton, privacyPolicyTextGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.secondText, viewModelHeadlineTextGet);
        }
    }
    /**
     * Setting a new view model, including null, marks bit 0x10. That bit appears in every read
     * mask, so the next pass re-reads and re-registers all four LiveData.
     */
    @Override
    public void setViewModel(OnboardingViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, but 0x20 alone reaches every block, so no pending work is
            // lost.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the local field id assigned in executeBindings. Ids outside 0 to 3 are ignored
     * and return false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHeadlineText((androidx.lifecycle.LiveData<java.lang.String>) variable, fieldId);
            case 1 :
                return onChangeViewModelLetsGoButtonText((androidx.lifecycle.LiveData<java.lang.String>) variable, fieldId);
            case 2 :
                return onChangeViewModelHostNotReachableErrorText((androidx.lifecycle.LiveData<java.lang.String>) variable, fieldId);
            case 3 :
                return onChangeViewModelPrivacyPolicyText((androidx.lifecycle.LiveData<java.lang.String>) variable, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of the whole observable
    private boolean onChangeViewModelLetsGoButtonText(androidx.lifecycle.LiveData<java.lang.String> ViewModelLetsGoButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrivacyPolicyText(androidx.lifecycle.LiveData<java.lang.String> ViewModelPrivacyPolicyText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHostNotReachableErrorText(androidx.lifecycle.LiveData<java.lang.String> ViewModelHostNotReachableErrorText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeadlineText(androidx.lifecycle.LiveData<java.lang.String> ViewModelHeadlineText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
}
