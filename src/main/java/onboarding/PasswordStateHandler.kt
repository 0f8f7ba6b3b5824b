package onboarding

import app.onboard.OnboardingEventConsumer
import com.quaranix.messenger.android.feature.onboard.OnboardingViewModel
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * The enforced password change's steps after a successful answer (MultiClickListener action 27): kind 0 clears
 * the enforcement flag, kind 1 ends the loading state, kind 2 goes on as a finished username login does
 * (OnboardingEventConsumer kind 0: sync, push registration, terms or home).
 */
class PasswordStateHandler(
    private val state: OnboardingViewModel,
    private val kind: Int,
) : Function<Any, Any>, BiConsumer<Any?, Throwable?>, Consumer<Any?> {

    override fun apply(result: Any): Any {
        state.sharedPrefsStorage.setEnforcePasswordChange(false)
        return result
    }

    override fun accept(result: Any?, error: Throwable?) {
        state.loadingState.postValue(false)
    }

    override fun accept(result: Any?) {
        val username = state.sharedPrefsStorage.rxPreferences.stringPref("username", "").get()
        OnboardingEventConsumer(0, state, username).accept(result)
    }
}
