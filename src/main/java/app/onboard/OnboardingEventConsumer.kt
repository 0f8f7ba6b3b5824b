/*
 * Handles an RxJava event at the end of a login and routes the app to its next onboarding screen.
 * The work is chosen by kind and performed on the view model passed as first. A kind with no
 * matching branch returns without doing anything.
 */
package app.onboard

import androidx.lifecycle.viewModelScope
import app.widget.ReactionRepository
import app.sync.OnboardingCoordinator
import com.quaranix.messenger.android.feature.onboard.OnboardingViewModel
import kotlinx.coroutines.launch

class OnboardingEventConsumer(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : io.reactivex.functions.Consumer<Any?> {
    /**
     * The kind selects the event: 0 finishes a username login (the socket kinds no app file builds
     * are in OnboardingEventConsumerLibraryParts).
     */
    override fun accept(o: Any?) {
        when (kind) {
            0 -> {
                val model = first as OnboardingViewModel
                val username = second as CharSequence
                var prefs = model.sharedPrefsStorage
                prefs.setUsername(username.toString())
                prefs = model.sharedPrefsStorage
                prefs.setSSOAuthenticated(false)
                // launch returns at once, so the loading flag below is cleared and the routing
                // runs without waiting for the session copy to finish.
                model.viewModelScope.launch(block = LoadSettingsCoroutine(model))
                model.loadingState.postValue(false)
                // When a password change is enforced, the user goes to the change screen and the
                // post-login sync is skipped. Otherwise the user sees the terms screen when fully
                // authenticated and terms are required, and home in every other case.
                if (!prefs.isPasswordChangeEnforced) {
                    model.modelSyncer.triggerFlush()
                    // Push registration: the login chain's flatMap { registerDevice() } already ran it with these values; not subscribed again.
                    model.registerDevice()
                    (model.socialReactionsRepository as ReactionRepository).syncReactions()
                    model.permissionManager.startOnboarding()
                    if (prefs.isFullyAuthenticated() && prefs.isSystemWideTermsRequired) {
                        model.screenState.postValue(OnboardingAction.AGREE_TOU)
                    } else {
                        model.appState.postValue(AppStateType.HOME)
                    }
                } else {
                    model.screenState.postValue(OnboardingAction.ENFORCE_PASSWORD_CHANGE)
                }
                return
            }
        }
    }
}
