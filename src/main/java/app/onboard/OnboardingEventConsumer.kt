package app.onboard

import android.util.Log
import androidx.lifecycle.viewModelScope
import unnamed.CommonHelpers
import app.login.LoginTrackerImpl
import app.sync.OnboardingCoordinator
import app.sync.SocketConnection
import app.sync.SocketTask
import com.quaranix.messenger.android.feature.onboard.OnboardingViewModel
import kotlinx.coroutines.launch

class OnboardingEventConsumer(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : xo.b_2<Any?> {
    /**
     * The kind selects the event: 0 finishes a username login, 1 handles socket lifecycle events,
     * and anything else runs a client task.
     */
    override fun a(o: Any?) {
        when (kind) {
            0 -> {
                val model = first as OnboardingViewModel
                val username = second as CharSequence
                var prefs = model.sharedPrefsStorage
                prefs.setUsername(username.toString())
                // The same storage is read again before clearing the SSO flag, so every later
                // check uses one instance.
                prefs = model.sharedPrefsStorage
                prefs.setSSOAuthenticated(false)
                // Session values are copied into the data store in the background while the rest
                // of this path continues.
                model.viewModelScope.launch(block = LoadSettingsCoroutine(model))
                model.loadingState.postValue(false)
                // An enforced password change comes before sync, push registration and the terms
                // screen; those run only once it is cleared.
                if (!prefs.isPasswordChangeEnforced) {
                    model.syncScheduler.schedule()
                    model.pushRegistrar.register()
                    (model.loginTracker as LoginTrackerImpl).onLogin()
                    OnboardingCoordinator.startOnboarding(model.permissionManager)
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
            1 -> {
                val client = first as mx.d_2
                val list = second as List<nx.c_2>?
                val event = o as nx.b_2
                // Ordinal 0 sends the CONNECT frame, 1 is a normal close and 2 is a close with an
                // error.
                when (event.a.ordinal) {
                    0 -> {
                        val headers = ArrayList<nx.c_2>()
                        headers.add(nx.c_2("accept-version", "1.1,1.2"))
                        // For example, a client value of 10000 gives the heart-beat header
                        // "10000,0".
                        headers.add(nx.c_2("heart-beat", CommonHelpers.appendIntString(StringBuilder(), client.k.c, ",0")))
                        // Caller headers are added after the fixed ones, so they come last in the
                        // frame.
                        if (list != null) {
                            headers.addAll(list)
                        }
                        val message = nx.d_2("CONNECT", null, headers).a()
                        val send = (client.a as SocketConnection).send(message)
                        send.b(bp.f_2(SocketTask(3, client, event)))
                    }
                    1 -> {
                        Log.d("d", "Socket closed")
                        client.a()
                    }
                    2 -> {
                        Log.d("d", "Socket closed with error")
                        client.i.onNext(event)
                    }
                }
                return
            }
            else -> {
                val client = first as mx.d_2
                val task = second as mx.e_2
                client.f(task).b(bp.h_2())
                return
            }
        }
    }
}
