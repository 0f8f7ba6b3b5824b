/*
 * Fills the onboarding login screen with six texts taken from OnboardingViewModel LiveData fields:
 * headline, separator, forgot-password text, sign-in button text, account hint and password hint.
 * The constructor maps the layout's views once into a 19-slot array and hands them to the
 * superclass. Each LiveData is observed under a local slot, from 0 to 5. When one of them emits,
 * onFieldChange sets that slot's dirty bit; executeBindings later takes a snapshot of the bits,
 * re-reads only the dirty values and pushes them into the views. hasPendingBindings and
 * invalidateAll share the same dirtyFlags word, guarded by synchronizing on this.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;


import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.feature.onboard.OnboardingViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class OnboardingLoginBindingImpl extends OnBoardingLoginBinding {

    /**
     * Maps views that carry no binding expression to array slots 9 to 18; slots 0 to 8 are the
     * views the layout tags for binding, so the 19 passed to mapBindings covers both ranges.
     */
    public static final SparseIntArray ID_MAPPINGS;

    static {
        ID_MAPPINGS = new SparseIntArray();
        ID_MAPPINGS.put(R.id.backNavigation, 9);
        ID_MAPPINGS.put(R.id.loginContainer, 10);
        ID_MAPPINGS.put(R.id.onBoardingAuthProviderRecyclerView, 11);
        ID_MAPPINGS.put(R.id.authProvidersLoginSeparator, 12);
        ID_MAPPINGS.put(R.id.loginErrorTextView, 13);
        ID_MAPPINGS.put(R.id.userName, 14);
        ID_MAPPINGS.put(R.id.password, 15);
        ID_MAPPINGS.put(R.id.authProviderGroup, 16);
        ID_MAPPINGS.put(R.id.keycloak_login_container, 17);
        ID_MAPPINGS.put(R.id.keycloak_login_icon, 18);
    }

    /**
     * Starts with all bits set, so a new instance reports pending bindings even before
     * invalidateAll runs.
     */
    public long dirtyFlags = -1L;

    public OnboardingLoginBindingImpl(@NonNull View root) {
        // mapBindings walks the view tree once and returns the views by slot; the private
        // constructor then reads them from that array.
        this(root, ViewDataBinding.mapBindings(null, root, 19, null, ID_MAPPINGS));
    }

    // Receives the views looked up once by the public constructor.
    private OnboardingLoginBindingImpl(View root, Object[] bindings) {
        // Casts each slot to the type the superclass constructor expects at that position; a
        // layout change that moves a view to another slot or type breaks this cast.
        super(null, root, (Group) bindings[16], (AppCompatImageView) bindings[9], (ConstraintLayout) bindings[17], (NestedScrollView) bindings[10], (TextInputEditText) bindings[13], (MaterialTextView) bindings[1], (MaterialTextView) bindings[7], (RecyclerView) bindings[11], (MaterialTextView) bindings[2], (TextInputEditText) bindings[15], (MaterialTextView) bindings[4], (MaterialButton) bindings[6], (MaterialButton) bindings[8], (TextInputLayout) bindings[5], (TextInputLayout) bindings[3], (TextInputEditText) bindings[14]);
        View separator = (View) bindings[12];
        AppCompatImageView keycloakIcon = (AppCompatImageView) bindings[18];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.hintText.setTag(null);
        this.forgotPasswordText.setTag(null);
        this.loginButton.setTag(null);
        this.signUpButton.setTag(null);
        this.emailLayout.setTag(null);
        this.passwordLayout.setTag(null);
        // Storing the binding under R.id.dataBinding lets the library find this instance again
        // from the root view.
        root.setTag(R.id.dataBinding, this);
        // Requests the first full binding pass, so the texts appear without waiting for a LiveData
        // change.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including the initial all-ones value and bit 0x80 set by
            // invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is part of every mask in executeBindings, from 0xc1 to 0xe0, so setting it
            // alone refreshes all six texts.
            dirtyFlags = 128L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        long flag;
        // Local slot n maps to bit 1 << n, which matches the updateLiveDataRegistration index used
        // for each field. Any other slot is ignored.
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
            case 5:
                flag = 0x20L;
                break;
            default:
                return false;
        }
        LiveData observable = (LiveData) object;
        // fieldId 0 is the library's id for a change of the whole object, which is how a LiveData
        // emission arrives. Returning true asks the library to schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are copied and cleared in one locked step, so a change that arrives while
            // the views are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        OnboardingViewModel viewModel = this.viewModel;
        java.lang.String orSeparatorTextGetValue = null;
        java.lang.String forgotPasswordButtonTextGetValue = null;
        java.lang.String passwordHintTextGetValue = null;
        java.lang.String loginHeadlineTextGetValue = null;
        java.lang.String signInButtonTextGetValue = null;
        java.lang.String userAccountHintTextGetValue = null;
        LiveData viewModelPasswordHintText = null;
        LiveData viewModelForgotPasswordButtonText = null;
        LiveData viewModelLoginHeadlineText = null;
        LiveData viewModelSignInButtonText = null;
        LiveData viewModelUserAccountHintText = null;
        LiveData viewModelOrSeparatorText = null;

        // 0xff covers slot bits 0 to 5 plus 0x40 and 0x80; nothing is read when none of them is
        // set.
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    // read viewModel.passwordHintText
                    viewModelPasswordHintText = viewModel.passwordHintText;
                }
                // Moves observation of slot 0 to the current LiveData; when the model or the field
                // is null, this drops the old observer, and the text below stays null.
                this.updateLiveDataRegistration(0, viewModelPasswordHintText);

                if (viewModelPasswordHintText != null) {
                    passwordHintTextGetValue = (java.lang.String) viewModelPasswordHintText.getValue();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                if (viewModel != null) {
                    // read viewModel.forgotPasswordButtonText
                    viewModelForgotPasswordButtonText = viewModel.forgotPasswordButtonText;
                }
                // Slot 1, bit 0x2: re-registers the forgot-password LiveData before its value is
                // read.
                this.updateLiveDataRegistration(1, viewModelForgotPasswordButtonText);

                if (viewModelForgotPasswordButtonText != null) {
                    forgotPasswordButtonTextGetValue = (java.lang.String) viewModelForgotPasswordButtonText.getValue();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loginHeadlineText
                    viewModelLoginHeadlineText = viewModel.loginHeadlineText;
                }
                // Slot 2, bit 0x4: the headline LiveData whose value feeds both the title and the
                // subtitle.
                this.updateLiveDataRegistration(2, viewModelLoginHeadlineText);

                if (viewModelLoginHeadlineText != null) {
                    loginHeadlineTextGetValue = (java.lang.String) viewModelLoginHeadlineText.getValue();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                if (viewModel != null) {
                    // read viewModel.signInButtonText
                    viewModelSignInButtonText = viewModel.signInButtonText;
                }
                // Slot 3, bit 0x8: the sign-in text, which is later applied to two buttons.
                this.updateLiveDataRegistration(3, viewModelSignInButtonText);

                if (viewModelSignInButtonText != null) {
                    signInButtonTextGetValue = (java.lang.String) viewModelSignInButtonText.getValue();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.userAccountHintText
                    viewModelUserAccountHintText = viewModel.userAccountHintText;
                }
                // Slot 4, bit 0x10: re-registers the account hint LiveData.
                this.updateLiveDataRegistration(4, viewModelUserAccountHintText);

                if (viewModelUserAccountHintText != null) {
                    userAccountHintTextGetValue = (java.lang.String) viewModelUserAccountHintText.getValue();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.orSeparatorText
                    viewModelOrSeparatorText = viewModel.orSeparatorText;
                }
                // Slot 5, bit 0x20: re-registers the separator text LiveData.
                this.updateLiveDataRegistration(5, viewModelOrSeparatorText);

                if (viewModelOrSeparatorText != null) {
                    orSeparatorTextGetValue = (java.lang.String) viewModelOrSeparatorText.getValue();
                }
            }
        }
        // Example: the headline LiveData emits, onFieldChange(2, …, 0) sets 0x4, and 0x4 & 0xc4 is
        // non-zero, so only the title and subtitle are rewritten here.
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, loginHeadlineTextGetValue);
            TextViewBindingAdapter.setText(this.titleText, loginHeadlineTextGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // The separator text serves both as hintText's accessibility description and as its
            // visible text.
            if (android.os.Build.VERSION.SDK_INT >= 4) {
                this.hintText.setContentDescription(orSeparatorTextGetValue);
            }
            TextViewBindingAdapter.setText(this.hintText, orSeparatorTextGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.forgotPasswordText, forgotPasswordButtonTextGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.loginButton, signInButtonTextGetValue);
            TextViewBindingAdapter.setText(this.signUpButton, signInButtonTextGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // Bit 0x1 belongs to passwordHintText, and its value is applied to emailLayout.
            this.emailLayout.setHint(passwordHintTextGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // Bit 0x10 belongs to userAccountHintText, and its value is applied to passwordLayout.
            this.passwordLayout.setHint(userAccountHintTextGetValue);
        }
    }

    /**
     * Returning false tells the caller that the variable was not taken.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
