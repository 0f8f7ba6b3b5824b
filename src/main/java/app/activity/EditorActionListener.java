/*
 * Handles the keyboard action key for four editors, with the action code given at construction
 * deciding both the target's type and the reaction. Codes 0 to 2 react only to IME action 6
 * (done), while the default branch also takes 5 (next). Code 0 saves the group name, and codes 1
 * and 2 click the submit or login button so that button's own click handler runs. The default
 * branch asks the password fragment to submit.
 */
package app.activity;

import android.view.KeyEvent;
import android.widget.TextView;

import kotlin.reflect.KProperty;

import app.databinding.FragmentOnBoardingDomainInputBinding;
import app.databinding.OnBoardingLoginBinding;
import app.onboard.DomainInputFragment;
import app.onboard.OnboardingLoginFragment;

import com.quaranix.messenger.android.feature.channel.details.group.ChannelGroupDetailsActivity;
import com.quaranix.messenger.android.feature.settings.password.PasswordFragment;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    /**
     * This is the listener's own code; the IME action id arrives separately as the parameter i.
     */
    public final int actionId;
    /**
     * Its real type must match the code, or the cast in onEditorAction throws ClassCastException.
     */
    public final Object target;

    public EditorActionListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(TextView view, int i, KeyEvent event) {
        int actionId = this.actionId;
        boolean passwordHandled = true;
        boolean loginHandled = true;
        boolean domainHandled = true;
        Object target = this.target;
        switch (actionId) {
            case 0: {
                ChannelGroupDetailsActivity activity = (ChannelGroupDetailsActivity) target;
                if (i == 6) {
                    activity.saveGroupName();
                }

                // Returns false even after saving, leaving the action unconsumed so the platform's
                // default handling still runs.
                return false;
            }
            case 1: {
                FragmentOnBoardingDomainInputBinding binding = (FragmentOnBoardingDomainInputBinding) target;
                KProperty[] properties = DomainInputFragment.bindingProperties;
                if (i == 6) {
                    binding.submitButton.performClick();
                } else {
                    domainHandled = false;
                }

                // True only for done; any other action is reported as unhandled, so the platform
                // handles it.
                return domainHandled;
            }
            case 2: {
                OnBoardingLoginBinding binding = (OnBoardingLoginBinding) target;
                KProperty[] properties = OnboardingLoginFragment.bindingProperties;
                if (i == 6) {
                    binding.loginButton.performClick();
                } else {
                    loginHandled = false;
                }

                return loginHandled;
            }
            default: {
                PasswordFragment pw = (PasswordFragment) target;
                // Both next and done submit the password; every other action is left unhandled.
                if (i != 5 && i != 6) {
                    passwordHandled = false;
                } else {
                    pw.handleSubmit();
                }

                return passwordHandled;
            }
        }
    }
}
