/*
 * Shows or hides an onboarding error text from a two-argument callback. The constructor's kind
 * picks which screen's binding and fragment the untyped owner and payload are cast to. Each call
 * passes a visibility flag and a string resource id.
 */
package app.comments

import android.view.accessibility.AccessibilityEvent
import app.databinding.FragmentOnBoardingChangePasswordBinding
import app.databinding.OnBoardingLoginBinding as FragmentOnboardingLoginBinding
import app.onboard.ChangePasswordFragment
import app.onboard.OnboardingLoginFragment
import app.views.ViewUtils

class CommentCallbacks(
    private val kind: Int,
    private val owner: Any?,
    private val payload: Any?,
) : Function2<Any?, Any?, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?) {
        // Only kinds 6 and 7 act; any other kind makes the call do nothing, and a wrong argument
        // type throws ClassCastException at its cast.
        when (kind) {
            6 -> {
                val binding = owner as FragmentOnBoardingChangePasswordBinding
                val fragment = payload as ChangePasswordFragment
                val isVisible = first as Boolean
                val messageRes = second as Int
                val errorView = binding.titleView
                // Kind 6 posts the change to the activity's UI thread; requireActivity throws if
                // the fragment is not attached.
                fragment.requireActivity().runOnUiThread {
                    errorView.visibility = ViewUtils.toVisibility(isVisible)
                    if (messageRes != 0) {
                        errorView.setText(messageRes)
                    }
                }
            }
            7 -> {
                val binding = owner as FragmentOnboardingLoginBinding
                val fragment = payload as OnboardingLoginFragment
                val isVisible = first as Boolean
                val messageRes = second as Int
                val errorView = binding.loginErrorTextView
                errorView.visibility = ViewUtils.toVisibility(isVisible)
                // A resource id of 0 means the current text is kept and only visibility changes;
                // the same rule holds in kind 6.
                if (messageRes != 0) {
                    errorView.setText(messageRes)
                    if (isVisible) {
                        // Move accessibility focus to the error and have it read out
                        val loginErrorTextView = binding.loginErrorTextView
                        loginErrorTextView.requestFocus()
                        loginErrorTextView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
                        loginErrorTextView.announceForAccessibility(loginErrorTextView.text)
                    }
                }
            }
        }
    }
}
