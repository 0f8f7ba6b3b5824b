/*
 * Data binding base for the onboarding login screen. It holds the form's inputs, buttons, texts,
 * scroll view and suggestion list, plus an OnboardingViewModel. bind and inflate resolve the
 * concrete subclass for the login layout. setViewModel stores the model and calls invalidateAll,
 * so every binding expression is marked dirty and a rebind is scheduled.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public abstract class OnBoardingLoginBinding extends ViewDataBinding {
    public final TextInputEditText loginErrorTextView;
    public final TextInputEditText emailInput;
    public final TextInputLayout emailLayout;
    public final MaterialTextView forgotPasswordText;
    public final MaterialTextView hintText;
    public final MaterialButton loginButton;
    public final ConstraintLayout loginContainer;
    public final AppCompatImageView backNavigation;
    public final Group loginGroup;
    public final TextInputEditText passwordInput;
    public final TextInputLayout passwordLayout;
    public final NestedScrollView scrollView;
    public final MaterialButton signUpButton;
    public final MaterialTextView subtitleText;
    public final RecyclerView suggestionList;
    public final MaterialTextView titleText;
    /**
     * Protected so subclasses can read it in their binding code; it starts null until a model is
     * set.
     */
    protected OnboardingViewModel viewModel;
    public OnboardingViewModel getViewModel() { return viewModel; }
    /**
     * Every call invalidates all bindings, even when the same model is passed again or the value
     * is null, so each call schedules a full rebind.
     */
    public void setViewModel(OnboardingViewModel viewModel) { this.viewModel = viewModel; invalidateAll(); }

    /**
     * Arguments arrive in a different order from the field declarations. Callers must pass them in
     * exactly this sequence: several share a type (four MaterialTextViews, three
     * TextInputEditTexts), so a swapped pair would still compile and bind the wrong view.
     */
    public OnBoardingLoginBinding(
            Object object, View root, Group loginGroup, AppCompatImageView backNavigation,
            ConstraintLayout loginContainer, NestedScrollView scrollView, TextInputEditText loginErrorTextView,
            MaterialTextView subtitleText, MaterialTextView titleText, RecyclerView suggestionList,
            MaterialTextView forgotPasswordText, TextInputEditText emailInput,
            MaterialTextView hintText, MaterialButton loginButton,
            MaterialButton signUpButton, TextInputLayout emailLayout, TextInputLayout passwordLayout,
            TextInputEditText passwordInput
    ) {
        // Six local field slots, ids 0 to 5, are reserved for the observables that subclasses
        // register.
        super(object, root, 6);
        this.loginGroup = loginGroup;
        this.backNavigation = backNavigation;
        this.loginContainer = loginContainer;
        this.scrollView = scrollView;
        this.loginErrorTextView = loginErrorTextView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.suggestionList = suggestionList;
        this.forgotPasswordText = forgotPasswordText;
        this.emailInput = emailInput;
        this.hintText = hintText;
        this.loginButton = loginButton;
        this.signUpButton = signUpButton;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.passwordInput = passwordInput;
    }

    public static OnBoardingLoginBinding bind(View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // The cast assumes the view came from the login layout.
        return (OnBoardingLoginBinding) ViewDataBinding.bind(null, view, R.layout.fragment_on_boarding_login);
    }

    public static OnBoardingLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (OnBoardingLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_on_boarding_login, root, attachToRoot, null);
    }
}
