/*
 * Coroutine body with no suspension points. It resets the stored count of invalid unlock attempts
 * to 0, passes false to the lock delegate's appLocked, calls finishAffinity and then starts the
 * main router. create builds a fresh instance around the same fragment, and invoke runs that
 * instance at once and returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.biometric

import app.prefs.PreferenceFactory
import com.quaranix.messenger.android.feature.settings.password.PasswordFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class PasswordLogoutCoroutine(
    @JvmField val fragment: PasswordFragment,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return PasswordLogoutCoroutine(fragment, completion as Continuation<Any?>)
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        (create(scope, completion) as PasswordLogoutCoroutine).invokeSuspend(
            Result.success(Unit),
        )
        return Unit
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failure passed in by the caller is rethrown here, before any preference or lock state
        // changes.
        result.getOrThrow()
        val model = fragment.viewModel
        val prefs = model.sharedPrefsStorage
        // Setting the counter to 0 means the next unlock attempts are counted from zero.
        prefs.preferences.intPref(
            "key_user_invalid_app_unlock_attempts",
            PreferenceFactory.DEFAULT_INT,
        ).set(0)
        fragment.appLockTimeOutDelegate.appLocked.m(false)
        fragment.I0()
            .finishAffinity()
        fragment.mainRouter.start()
        return Unit
    }
}
