/*
 * Holds the welcome onboarding page's two buttons and two texts, together with an
 * OnboardingViewModel reference. setViewModel is abstract, so a subclass decides how setting the
 * view model registers and dirties the four observable fields it declares. inflate and bind obtain
 * an instance from the onboarding welcome layout, through inflation or an existing view.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.feature.onboard.OnboardingViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;


public abstract class OnboardingWelcomeBinding extends ViewDataBinding {
  public final MaterialButton firstButton;

  public final MaterialTextView firstText;

  public final MaterialButton secondButton;

  public final MaterialTextView secondText;

  /**
   * Read by getViewModel. Only the subclass's setViewModel assigns it, so it stays null until that
   * has been called.
   */
  public OnboardingViewModel mViewModel;

  public OnboardingViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(OnboardingViewModel viewModel);

  public OnboardingWelcomeBinding(Object _bindingComponent, View _root,
      MaterialButton firstButton, MaterialTextView firstText, MaterialButton secondButton,
      MaterialTextView secondText) {
    // 4 is the number of local field slots the subclass can use for LiveData or observables it
    // watches.
    super(_bindingComponent, _root, 4);
    this.firstButton = firstButton;
    this.firstText = firstText;
    this.secondButton = secondButton;
    this.secondText = secondText;
  }

  public static OnboardingWelcomeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return (OnboardingWelcomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_on_boarding_welcome, root, attachToRoot, null);
  }

  public static OnboardingWelcomeBinding bind(View view) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // This cast works only when the view was inflated from this layout and tagged with a binding
    // of this type.
    return (OnboardingWelcomeBinding) ViewDataBinding.bind(null, view, R.layout.fragment_on_boarding_welcome);
  }
}
