/*
 * Data-binding holder for the onboarding change-password screen: current, new and confirm password
 * inputs, each inside a TextInputLayout, a logo, title and message text, and a submit button. It
 * also carries a slot for an OnboardingViewModel. Unlike the holders here that pass 0, it passes 5
 * to the base class, so the library reserves five observable local fields that can mark the
 * binding dirty when they change.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.feature.onboard.OnboardingViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;


public abstract class FragmentOnBoardingChangePasswordBinding extends ViewDataBinding {
    public final TextInputEditText confirmPasswordInput;
    public final TextInputLayout confirmPasswordLayout;
    public final TextInputEditText currentPasswordInput;
    public final TextInputLayout currentPasswordLayout;
    public final AppCompatImageView logoView;
    public final MaterialTextView messageView;
    public final TextInputEditText newPasswordInput;
    public final TextInputLayout newPasswordLayout;
    public final MaterialButton submitButton;
    public final MaterialTextView titleView;
    /**
     * Public and non-final, so it can be replaced after construction; the constructor leaves it
     * null.
     */
    public OnboardingViewModel mViewModel;

    /**
     * The three edit texts, three input layouts and two text views are each matched by position
     * alone, so the call order decides which box becomes current, new or confirm. For example, the
     * second TextInputLayout becomes newPasswordLayout. The 5 is the observable local field count.
     */
    public FragmentOnBoardingChangePasswordBinding(Object obj, View view, AppCompatImageView appCompatImageView, MaterialButton materialButton, MaterialTextView materialTextView, TextInputEditText textInputEditText, MaterialTextView materialTextView2, TextInputEditText textInputEditText2, TextInputEditText textInputEditText3, TextInputLayout textInputLayout, TextInputLayout textInputLayout2, TextInputLayout textInputLayout3) {
        super(obj, view, 5);
        this.logoView = appCompatImageView;
        this.submitButton = materialButton;
        this.titleView = materialTextView;
        this.currentPasswordInput = textInputEditText;
        this.messageView = materialTextView2;
        this.newPasswordInput = textInputEditText2;
        this.confirmPasswordInput = textInputEditText3;
        this.currentPasswordLayout = textInputLayout;
        this.newPasswordLayout = textInputLayout2;
        this.confirmPasswordLayout = textInputLayout3;
    }

    /**
     * Inflates fragment_on_boarding_change_password; attachToParent decides whether the root is
     * added to viewGroup.
     */
    public static FragmentOnBoardingChangePasswordBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingComponent dataBinderMapperImpl = DataBindingUtil.getDefaultComponent();
        return (FragmentOnBoardingChangePasswordBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_on_boarding_change_password, viewGroup, attachToParent, null);
    }

    /**
     * Binds a view that was already inflated from the change-password layout.
     */
    public static FragmentOnBoardingChangePasswordBinding bind(View view) {
        DataBindingComponent dataBinderMapperImpl = DataBindingUtil.getDefaultComponent();
        return (FragmentOnBoardingChangePasswordBinding) ViewDataBinding.bind(null, view, R.layout.fragment_on_boarding_change_password);
    }
}
