/*
 * Serves as a function step in the login chains and picks its action by caseIndex on the given
 * view model. Steps that only cause effects return Unit. The other steps return whatever the view
 * model or interactor gives back.
 */
package app.onboard

import app.widget.ReactionRepository
import com.quaranix.messenger.android.feature.onboard.OnboardingViewModel

class OnboardingStepHandler(
    val viewModel: OnboardingViewModel,
    val caseIndex: Int,
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        val a = Unit
        val model = viewModel
        when (caseIndex) {
            0 -> {
                return model.registerDevice()
            }
            1 -> {
                val sp = model.sharedPrefsStorage
                sp.setEnforcePasswordChange(false)
                model.modelSyncer.triggerFlush()
                // Push registration is kind 0's registerDevice(); the Single is not subscribed here.
                model.registerDevice()
                (model.socialReactionsRepository as ReactionRepository).syncReactions()
                // Uses the same routing as the event consumer: the terms screen only when the user
                // is fully authenticated and terms are required, otherwise home.
                if (!sp.isFullyAuthenticated() || !sp.isSystemWideTermsRequired) {
                    model.appState.postValue(AppStateType.HOME)
                } else {
                    model.screenState.postValue(OnboardingAction.AGREE_TOU)
                }
                return a
            }
            2 -> {
                // Throws ClassCastException when the input is not a Throwable.
                val error = o as Throwable
                model.handleLoginError(error)
                return a
            }
            3 -> {
                // While a password change is enforced this yields Single.just(Unit), so the chain
                // still receives a value but skips device registration.
                val p = if (model.sharedPrefsStorage.isPasswordChangeEnforced) {
                    io.reactivex.Single.just(a)
                } else {
                    model.registerDevice()
                }
                return p
            }
            else -> {
                return model.interactor.loadCsrfToken()
            }
        }
    }
}
