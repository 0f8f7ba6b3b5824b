/*
 * Receives observed values for the login screen and applies them to its binding, with the
 * constructor used deciding the kind. Kind 0 takes the provider list, hands it to the fragment's
 * adapter and then wires sign-up or sets the login group's visibility. Kind 1 takes an error
 * message, shows it, moves focus to it and announces it for accessibility.
 */
package app.onboard

import android.view.View
import android.view.accessibility.AccessibilityEvent
import app.databinding.OnBoardingLoginBinding
import com.quaranix.messenger.android.io.model.receive.AuthProvider

class OnboardingObserver : (Any?) -> Unit {
    val fragment: OnboardingLoginFragment
    val kind: Int
    val binding: OnBoardingLoginBinding
    public override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                p1 as List<AuthProvider?>
                val adapter = this.fragment.adapter
                adapter.providers = p1
                // The whole provider list is replaced, so the adapter is fully refreshed instead
                // of per item.
                adapter.notifyDataSetChanged()
                if (this.fragment.sharedPrefsStorage.isKeycloakEnabled) {
                    // With Keycloak enabled, sign-up starts a web login with the first provider of
                    // this list, and the login group's visibility is left unchanged.
                    binding.signUpButton.setOnClickListener(ActionClickListener(
                        kind = 0,
                        data = p1,
                        context = fragment))
                } else {
                    // Without Keycloak, an empty provider list hides the login group.
                    binding.loginGroup.visibility = if (p1.isEmpty()) View.GONE else View.VISIBLE
                }
            }
            else -> {
                p1 as String?
                val showEmailInput = this.binding
                showEmailInput.loginErrorTextView.visibility = View.VISIBLE
                showEmailInput.loginErrorTextView.setText(p1)
                // Move focus to the error text and announce it for accessibility
                showEmailInput.loginErrorTextView.requestFocus()
                showEmailInput.loginErrorTextView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
                showEmailInput.loginErrorTextView.announceForAccessibility(showEmailInput.loginErrorTextView.text)
            }
        }
    }

    /**
     * Only the order of the arguments tells the two constructors apart: fragment first gives kind
     * 0, and binding first gives kind 1.
     */
    constructor(fragment: OnboardingLoginFragment, binding: OnBoardingLoginBinding) {
        this.kind = 0
        this.fragment = fragment
        this.binding = binding
    }

    constructor(binding: OnBoardingLoginBinding, fragment: OnboardingLoginFragment) {
        this.kind = 1
        this.binding = binding
        this.fragment = fragment
    }
}
