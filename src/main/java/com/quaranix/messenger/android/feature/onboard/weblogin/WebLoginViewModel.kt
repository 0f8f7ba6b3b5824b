package com.quaranix.messenger.android.feature.onboard.weblogin

import android.webkit.CookieManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.api.OnboardApiInterface
import app.auth.event.AuthServiceMode
import app.session.SharedDataStore
import app.errors.ErrorStateViewModel
import app.feed.ContactSyncRepository
import javax.inject.Inject
import javax.inject.Named
import app.sync.ChatSyncer
import app.sync.OnboardingCoordinator
import app.sync.OnboardingScope
import app.api.ReactionService
import io.reactivex.Scheduler
import app.db.migration.SharedPrefsStorage
import io.reactivex.disposables.CompositeDisposable

class WebLoginViewModel
@Inject constructor(
    val sharedPrefsStorage: SharedPrefsStorage,
    @Named("main") val schedulerMainThread: Scheduler,
    @Named("api") val apiScheduler: Scheduler,
    val apiInterface: CoyoApiInterface,
    val onboardApiInterface: OnboardApiInterface,
    val contactsInteractor: ContactSyncRepository,
    val modelSyncer: ChatSyncer,
    val settingsManager: OnboardingScope,
    val permissionManager: OnboardingCoordinator,
    val viewModelErrorHandler: ErrorStateViewModel,
    val cookieManager: CookieManager,
    val socialReactionsRepository: ReactionService,
    val sharedDataStore: SharedDataStore,
) : ViewModel() {

    val disposables = CompositeDisposable()

    override fun onCleared() {
        disposables.dispose()
    }

    val loginState = MutableLiveData<AuthServiceMode>().apply { value = AuthServiceMode.LOGIN }

    val loginStateLiveData = loginState.distinctUntilChanged()

    /** The web session is complete once its CSRF token is stored: it is copied into the shared data store. */
    suspend fun onCsrfTokenAcquired() {
        sharedDataStore.saveSession(
            sharedPrefsStorage.domain, sharedPrefsStorage.accessToken, sharedPrefsStorage.csrfToken,
            sharedPrefsStorage.cookies.joinToString("; "), sharedPrefsStorage.userId, sharedPrefsStorage.isApiContext
        )
    }

    /** WebLoginJsBridge tells it once the web login is done: it syncs the reaction types, as the SSO login does next. */
    inner class LoginListener { fun onLoggedIn() = socialReactionsRepository.syncReactions() }

    val loginListener = LoginListener()

    /** WebLoginJsBridge starts it after the web login. */
    object SessionTracker { fun start() {} } // no body in the first commit

    val sessionTracker = SessionTracker
}
