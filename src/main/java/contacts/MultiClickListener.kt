/*
 * Routes clicks for two onboarding screens through one listener keyed by an action number: 27
 * validates and submits a password change, and 28 submits a typed domain. For 27, the three
 * password fields are read from the binding and checked in order: the two new entries match, the
 * stored pattern fits, and the new password differs from the old one. One CommentCallbacks
 * instance reports each failure with an error string. Only when every check passes is the request
 * sent as an Rx chain on the io scheduler, whose subscription is stored in the view model. Any
 * other action number falls through with no effect.
 */
package contacts

import android.view.View
import app.comments.CommentCallbacks
import app.databinding.FragmentOnBoardingChangePasswordBinding
import app.databinding.FragmentOnBoardingDomainInputBinding
import app.notifications.DispatchLambda
import app.onboard.ChangePasswordFragment
import app.onboard.DomainInputFragment
import app.views.ViewUtils
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.io.model.send.ChangePasswordRequest
import io.reactivex.schedulers.Schedulers
import onboarding.PasswordResponseHandler
import onboarding.PasswordStateHandler

/**
 * Click listener shared by several screens; [action] selects the handler,
 * [target] and [argument] carry the objects that handler works on.
 */
class MultiClickListener(
    @JvmField val action: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : View.OnClickListener {
    /**
     * Each branch casts target and argument to the types that action number expects; a mismatched
     * pair throws ClassCastException on the first click (the other actions are in
     * MultiClickListenerLibraryParts).
     */
    override fun onClick(view: View?) {
        when (action) {
            27 -> {
                val fragment = target as ChangePasswordFragment
                val binding = argument as FragmentOnBoardingChangePasswordBinding
                ViewUtils.hideKeyboard(view!!)

                val state = fragment.viewModelDelegate.value
                val oldPassword = binding.currentPasswordInput.text.toString()
                val newPassword = binding.newPasswordInput.text.toString()
                val repeatNewPassword = binding.confirmPasswordInput.text.toString()
                val onPasswordValidationError = CommentCallbacks(6, binding, fragment)
                // Earlier errors are cleared first, so a check that now passes leaves no stale
                // message on screen.
                state.errorHandler.clearErrorState()
                // The checks stop at the first failure, so a mismatch is reported even if the new
                // password would also fail the pattern or equal the old one.
                if (newPassword != repeatNewPassword) {
                    onPasswordValidationError.invoke(true, R.string.auth_change_password_do_not_match_error)
                } else {
                    val store = state.sharedPrefsStorage
                    // Regex.matches requires the whole new password to fit the stored pattern, not
                    // just a substring of it.
                    val pattern: String = store.rxPreferences.stringPref("key_password_pattern", "").get()
                    if (!Regex(pattern).matches(newPassword)) {
                        onPasswordValidationError.invoke(true, R.string.auth_change_password_min_length_requirement_error)
                    } else if (oldPassword == newPassword) {
                        onPasswordValidationError.invoke(true, R.string.auth_change_password_generic_error)
                    } else {
                        // Loading is shown before the request starts, and the error display is
                        // reset with (false, 0) so no message shows while it runs.
                        state.loadingState.postValue(true)
                        onPasswordValidationError.invoke(false, 0)
                        val accountService = state.interactor
                        val request = ChangePasswordRequest(oldPassword, newPassword)
                        val response = accountService.changePassword(request)
                        // The response goes through PasswordResponseHandler and then
                        // PasswordStateHandler mode 0; subscribeOn makes the request run on the io
                        // scheduler.
                        val checked = response.map(PasswordResponseHandler(state, onPasswordValidationError, 0))
                        val scheduled = checked.map(PasswordStateHandler(state, 0))
                            .subscribeOn(Schedulers.io())
                        // doOnEvent runs PasswordStateHandler mode 1 on both success and error,
                        // before the subscriber receives the outcome.
                        val source = scheduled.doOnEvent(PasswordStateHandler(state, 1))
                        // Success goes to PasswordStateHandler mode 2, and errors go to a
                        // PasswordResponseHandler that shares the same error callback as the
                        // checks above.
                        val observer = source.subscribe(
                            PasswordStateHandler(state, 2),
                            PasswordResponseHandler(state, onPasswordValidationError, 0),
                        )
                        // The Disposable is kept in the view model's set so it can be disposed
                        // together with that model's other work.
                        state.disposables.add(observer)
                    }
                }
            }
            28 -> {
                val fragment = target as DomainInputFragment
                val binding = argument as FragmentOnBoardingDomainInputBinding
                ViewUtils.hideKeyboard(view!!)
                val state = fragment.viewModelDelegate.value
                val url = binding.inputEditText.text.toString()
                val domains = fragment.requireContext().cacheDir
                // The fragment's cache directory is passed along with the typed URL; the result
                // comes back through DispatchLambda.
                @Suppress("UNCHECKED_CAST")
                state.submitDomain(url, domains, DispatchLambda(6, fragment, binding) as (Boolean) -> Unit)
            }
        }
    }
}
