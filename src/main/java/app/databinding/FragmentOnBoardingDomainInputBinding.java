/*
 * Typed holder for the onboarding domain-input screen. It keeps the input fields, their layouts,
 * the icon, the title and the submit button. It is created by inflating the layout or by binding
 * an inflated view through the data binding runtime. The view model sits in a public field that
 * callers write directly.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.feature.onboard.OnboardingViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentOnBoardingDomainInputBinding extends androidx.databinding.ViewDataBinding {
  public final TextInputEditText inputEditText;
  public final TextInputEditText secondInputEditText;
  public final TextInputLayout inputLayout;
  public final TextInputLayout secondInputLayout;
  public final AppCompatImageView iconView;
  public final TextInputEditText hintEditText;
  public final MaterialTextView titleView;
  public final MaterialButton submitButton;
  /**
   * Writing this field does not schedule a rebind by itself, because no setter calls
   * invalidateAll; it stays null until assigned.
   */
  public OnboardingViewModel mViewModel;

  public FragmentOnBoardingDomainInputBinding(Object _bindingComponent, View _root,
      TextInputEditText inputEditText, TextInputEditText secondInputEditText,
      TextInputLayout inputLayout, TextInputLayout secondInputLayout,
      AppCompatImageView iconView, TextInputEditText hintEditText, MaterialTextView titleView,
      MaterialButton submitButton) {
    // Tells the runtime to keep four local observable-field slots for subclass listeners.
    super(_bindingComponent, _root, 4);
    this.inputEditText = inputEditText;
    this.secondInputEditText = secondInputEditText;
    this.inputLayout = inputLayout;
    this.secondInputLayout = secondInputLayout;
    this.iconView = iconView;
    this.hintEditText = hintEditText;
    this.titleView = titleView;
    this.submitButton = submitButton;
  }

  @NonNull
  public static FragmentOnBoardingDomainInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reading the mapper makes sure DataBindingUtil is initialized
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // Inflates fragment_on_boarding_domain_input with no custom component; root, when given,
    // supplies layout params and receives the tree if attachToRoot is true.
    return ViewDataBinding.<FragmentOnBoardingDomainInputBinding>inflateInternal(inflater, R.layout.fragment_on_boarding_domain_input, root, attachToRoot, null);
  }

  public static FragmentOnBoardingDomainInputBinding bind(@NonNull View view) {
    // reading the mapper makes sure DataBindingUtil is initialized
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // Reuses the binding already tagged on the view or builds one for it.
    return (FragmentOnBoardingDomainInputBinding)bind(null, view, R.layout.fragment_on_boarding_domain_input);
  }
}
