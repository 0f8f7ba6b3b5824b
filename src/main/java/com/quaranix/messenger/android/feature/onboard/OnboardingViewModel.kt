/*
 * Drives the onboarding flow: it picks the first screen, accepts a workspace domain, logs in with
 * username and password, starts web login, requests password resets and registers the device for
 * push. Results reach the UI through the EventLiveData fields (loadingState, screenState,
 * errorMessage, appState) and through the callbacks passed to each action. Rx chains are kept in
 * disposables and coroutines run in this object's own scope on dbDispatcher; onCleared tears both
 * down. handleLoginError is the shared mapping from failures to UI state, used by both login and
 * submitDomain. When a different domain is submitted, the local databases and sync markers are
 * wiped before connecting.
 */
package com.quaranix.messenger.android.feature.onboard

import android.content.res.Resources
import android.os.Build
import android.webkit.WebStorage
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ReactionService
import app.api.TranslationsRepository
import app.api.TranslationsRepositoryImpl
import app.content.actions.BaseViewModel
import app.content.actions.FeatureManager
import app.core.EventLiveData
import app.db.migration.SharedPrefsStorage
import app.errors.ErrorStateViewModel
import app.feed.ContactSyncRepository
import app.feed.OnboardRepository
import app.onboard.AppStateType
import app.onboard.OnboardingAction
import app.onboard.OnboardingEventConsumer
import app.onboard.connect
import app.session.SharedDataStore
import app.sync.ChatSyncer
import app.sync.OnboardingCoordinator
import app.sync.OnboardingScope
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.AuthProvider
import com.quaranix.messenger.android.io.model.send.RegisterDeviceRequest
import com.quaranix.messenger.android.io.network.exceptions.AppUpdateForcedException
import com.quaranix.messenger.android.io.network.exceptions.BackendVersionNotSupportedException
import com.quaranix.messenger.android.io.network.exceptions.BadRequestException
import com.quaranix.messenger.android.io.network.exceptions.NotFoundException
import com.quaranix.messenger.android.io.network.exceptions.UnauthorizedException
import com.quaranix.messenger.android.io.network.exceptions.UserBlockedException
import com.quaranix.messenger.android.io.persistence.CoyoDatabase
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.io.File
import java.io.IOException
import java.util.Locale
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class OnboardingViewModel(
    val sharedPrefsStorage: SharedPrefsStorage,
    val interactor: OnboardRepository,
    private val contactsInteractor: ContactSyncRepository,
    private val apiInterface: CoyoApiInterface,
    private val schedulerMainThread: Scheduler,
    val webStorage: WebStorage,
    val settingsManager: OnboardingScope,
    val errorHandler: ErrorStateViewModel,
    val coyoMemoryDatabase: CoyoMemoryDatabase,
    private val coyoDatabase: CoyoDatabase,
    private val dbDispatcher: CoroutineContext,
    val modelSyncer: ChatSyncer,
    val permissionManager: OnboardingCoordinator,
    private val featureManager: FeatureManager,
    private val translationsRepository: TranslationsRepository,
    val socialReactionsRepository: ReactionService,
    val sharedDataStore: SharedDataStore
) : app.content.actions.BaseViewModel(translationsRepository), CoroutineScope {

    /**
     * A SupervisorJob keeps one failing child coroutine, such as a database wipe, from cancelling
     * its siblings; it is a var so onCleared can swap in a fresh one.
     */
    private var job: CompletableJob = SupervisorJob()
    /**
     * Every bare launch in this class runs on dbDispatcher and is tied to job, so cancelling job
     * stops all of them together.
     */
    override val coroutineContext: CoroutineContext
        get() = dbDispatcher + job

    override fun onCleared() {
        // clear disposes the current subscriptions but leaves the composite usable, unlike
        // dispose, so later addTo calls still take effect.
        disposables.clear()
        job.cancel()
        // A cancelled job would make every later launch start already cancelled, so a new one
        // replaces it.
        job = SupervisorJob()
    }

    val disposables = CompositeDisposable()
    val loadingState = EventLiveData<Boolean>()
    val screenState = EventLiveData<OnboardingAction>()
    val errorMessage = EventLiveData<Int>()
    val selectedAuthProvider = EventLiveData<AuthProvider>()
    /**
     * Starts at AppStateType.NONE; handleLoginError moves it to APP_UPDATE when an update is
     * forced.
     */
    val appState = EventLiveData<AppScreenState>().apply { value = AppStateType.NONE }
    val suggestions: MutableLiveData<List<AuthProvider>?> = MutableLiveData<List<AuthProvider>?>().apply { value = emptyList() }
    /**
     * handleLoginError assigns a new LiveData here on each UserBlockedException, so the field must
     * be read after that error is handled.
     */
    var blockedMessage: LiveData<String> = MutableLiveData()

    init {
        // Password change is enforced only for a logged-in user whose flag is set and who either
        // is not an SSO user or has Keycloak enabled; for example, an SSO login without Keycloak
        // goes to WELCOME even when the flag is set.
        if (sharedPrefsStorage.isLoggedIn && (!sharedPrefsStorage.isSsoLogin()
                    || sharedPrefsStorage.isKeycloakEnabled)
            && sharedPrefsStorage.isPasswordChangeEnforced
        ) {
            screenState.postValue(OnboardingAction.ENFORCE_PASSWORD_CHANGE)
        } else {
            screenState.postValue(OnboardingAction.WELCOME)
        }
    }

    @JvmField
    val letsGoButtonText = getLiveString(R.string.onboarding_lets_go_button)
    @JvmField
    val privacyPolicyText = getLiveString(R.string.shared_privacy_policy)
    @JvmField
    val headlineText = getLiveString(R.string.onboarding_headline)
    @JvmField
    val loginHeadlineText = getLiveString(R.string.auth_login_headline)
    @JvmField
    val orSeparatorText = getLiveString(R.string.auth_or_separator)
    @JvmField
    val userAccountHintText = getLiveString(R.string.auth_login_user_account_hint)
    @JvmField
    val forgotPasswordButtonText = getLiveString(R.string.auth_forgot_password_button)
    @JvmField
    val passwordHintText = getLiveString(R.string.auth_login_password_hint)
    @JvmField
    val signInButtonText = getLiveString(R.string.auth_sign_in_button)
    val yourDomainHintText = getLiveString(R.string.auth_your_domain_hint)
    @JvmField
    val domainHeadlineText = getLiveString(R.string.auth_domain_headline)
    @JvmField
    val continueButtonText = getLiveString(R.string.shared_continue)
    @JvmField
    val domainHintText = getLiveString(R.string.auth_domain_hint)
    val changePasswordHeadlineText = getLiveString(R.string.auth_change_password_headline)
    val oldPasswordTitleText = getLiveString(R.string.auth_change_password_old_password_title)
    val newPasswordTitleText = getLiveString(R.string.auth_change_password_new_password_title)
    val confirmPasswordTitleText = getLiveString(R.string.auth_change_password_confirm_password_title)
    val changePasswordButtonText = getLiveString(R.string.auth_change_password_button)
    @JvmField
    val hostNotReachableErrorText = getLiveString(R.string.auth_login_host_not_reachable_error)
    @JvmField
    val hostNotFoundErrorText = getLiveString(R.string.auth_login_host_not_found_error)

    /**
     * The cast throws ClassCastException if any other TranslationsRepository implementation is
     * injected.
     */
    fun updateTranslations(resources: Resources, customTranslationUpdatesCallBack: () -> Unit) {
        (translationsRepository as TranslationsRepositoryImpl).updateCustomTranslations(
            resources,
            customTranslationUpdatesCallBack
        )
    }

    fun startWebLogin(authProvider: AuthProvider) {

        // "api" is chosen only when the stored key_sso_callback_supported flag is true; when it is
        // missing, the default false gives "web".
        val loginType =
            if (sharedPrefsStorage.rxPreferences.booleanPref(
                    "key_sso_callback_supported",
                    false
                ).get()
            ) "api" else "web"

        sharedPrefsStorage.rxPreferences.stringPref("api_context", "").set(loginType)

        // Clears WebView storage so a new web login does not reuse the cookies or storage of an
        // earlier session.
        viewModelScope.launch { webStorage.deleteAllData() }

        // The provider is posted before the screen switch, so it is already queued when WEB_LOGIN
        // is delivered.
        selectedAuthProvider.postValue(authProvider)
        screenState.postValue(OnboardingAction.WEB_LOGIN)
    }

    /**
     * Returns true when the failure was turned into UI state here, and false when the caller must
     * show its own generic error. The when takes the first matching branch, so the types above
     * IOException keep their own handling even if they extend it. BadRequestException returns true
     * without posting anything, so callers show no message for it.
     */
    fun handleLoginError(it: Throwable): Boolean =
        when (it) {
            is BackendVersionNotSupportedException -> {
                errorMessage.postValue(R.string.auth_domain_server_version_not_supported)
                true
            }
            is NotFoundException -> {
                errorMessage.postValue(R.string.shared_unknown_host_exception)
                true
            }
            is AppUpdateForcedException -> {
                appState.postValue(AppStateType.APP_UPDATE)
                true
            }
            is IOException -> {
                errorMessage.postValue(R.string.shared_unknown_host_exception)
                true
            }
            is UnauthorizedException -> {
                errorMessage.postValue(R.string.auth_login_unauthorized_error)
                true
            }
            is BadRequestException -> {
                true
            }
            is UserBlockedException -> {
                // The first positive unit wins, in the order hours, minutes, seconds. For example,
                // blockedHours 0 and blockedMinutes 15 pick the minutes plural with quantity 15. A
                // null errorResponse or all zeros falls back to the generic blocked text.
                blockedMessage =
                    it.errorResponse?.let { forbiddenErrorResponse ->
                        when {
                            forbiddenErrorResponse.blockedHours > 0L -> {
                                getPluralLiveString(
                                    R.plurals.auth_login_user_blocked_hours_error,
                                    forbiddenErrorResponse.blockedHours.toInt(),
                                    forbiddenErrorResponse.blockedHours
                                )
                            }
                            forbiddenErrorResponse.blockedMinutes > 0L -> {
                                getPluralLiveString(
                                    R.plurals.auth_login_user_blocked_minutes_error,
                                    forbiddenErrorResponse.blockedMinutes.toInt(),
                                    forbiddenErrorResponse.blockedMinutes
                                )
                            }
                            forbiddenErrorResponse.blockedSeconds > 0L -> {
                                getPluralLiveString(
                                    R.plurals.auth_login_user_blocked_seconds_error,
                                    forbiddenErrorResponse.blockedSeconds.toInt(),
                                    forbiddenErrorResponse.blockedSeconds
                                )
                            }
                            else -> {
                                getLiveString(R.string.auth_login_user_blocked_error)
                            }
                        }
                    } ?: getLiveString(R.string.auth_login_user_blocked_error)
                true
            }
            else -> {
                false
            }
        }

    fun login(username: CharSequence, password: CharSequence, callback: (Boolean, Int) -> Unit) {
        // callback(false, 0) clears any error shown from a previous attempt before the new one
        // starts.
        errorHandler.clearErrorState()
        callback(false, 0)
        if (username.isBlank().not() && password.isBlank().not()) {
            loadingState.postValue(true)

            // Each attempt stores a fresh random client id before any request is sent.
            val clientId = UUID.randomUUID().toString()
            sharedPrefsStorage.rxPreferences.stringPref("client_id", "").set(clientId)

            // The steps run one after another; only the last result is passed on
            Single.concat(
                interactor.loadCsrfToken(),
                interactor.webLogin(username.toString(), password.toString()),
                interactor.loadCsrfToken(),
                contactsInteractor.observeMyContact()
            )
                .lastOrError()
                .flatMap { registerDevice() }
                .flatMap { settingsManager.loadSettings() }
                .observeOn(schedulerMainThread)
                .doOnSuccess(OnboardingEventConsumer(0, this, username))
                .subscribeBy(onError = {
                    loadingState.postValue(false)
                    if (!handleLoginError(it)) {
                        // Reached only for failures that handleLoginError does not recognise.
                        callback(true, R.string.auth_login_invalid_credentials_error)
                    }
                })
                .addTo(disposables)
        } else {
            // Blank input fails at once with the invalid-credentials message, and no network call
            // is made.
            callback(true, R.string.auth_login_invalid_credentials_error)
        }
    }

    /** "Forgot password?" (OnboardingAction.RESET_PASSWORD): asks the server to mail [username] a reset link; [done] tells whether it was sent. */
    fun resetPassword(username: CharSequence, done: (Boolean) -> Unit) {
        // A blank username reports failure without contacting the server.
        if (username.isBlank()) return done(false)
        // The CSRF token is loaded first; lastOrError then yields the reset response, whose
        // isSuccessful becomes the result, while any error reports false.
        Single.concat(interactor.loadCsrfToken(), interactor.resetPassword(username.toString()))
            .lastOrError()
            .observeOn(schedulerMainThread)
            .subscribeBy(onSuccess = { done(it.isSuccessful) }, onError = { done(false) })
            .addTo(disposables)
    }

    /**
     * Used inside the login chain after the user's contact is loaded; it always yields Unit, so
     * the chain moves on to loading settings whether or not a device was registered.
     */
    fun registerDevice(): Single<Unit> {
        val userId = sharedPrefsStorage.userId
        val pushToken = sharedPrefsStorage.firebaseToken
        // Without both a push token and a user id there is nothing to register, so the chain
        // continues at once with Unit.
        return if (pushToken.isNotBlank() && userId.isNotBlank()) {
            val registerDeviceModel = RegisterDeviceRequest(
                Build.BRAND + " " + Build.MODEL,
                pushToken
            )
            // The device is named by brand and model, for example "Google Pixel 7", and the
            // response body is discarded.
            apiInterface.registerDevice(userId, registerDeviceModel).map { }
        } else {
            Single.just(Unit)
        }
    }

    fun submitDomain(
        domain: String,
        cacheDir: File,
        errorCallback: (Boolean) -> Unit
    ) {
        // Clears any earlier domain error before validating the new input.
        errorCallback(false)
        if (domain.isBlank()) {
            errorCallback(true)
            return
        }
        val trimmed = normalizeDomain(domain)
        // Locale.US gives a locale-independent lowercase for comparison with the stored domain;
        // under a Turkish locale, for example, "I" would not become "i".
        val lowerCaseDomain = trimmed.lowercase(Locale.US)
        loadingState.postValue(true)
        // When the workspace changes, cached data and sync markers from the old domain are dropped
        // so they are not mixed with the new one's.
        if (lowerCaseDomain != sharedPrefsStorage.domain) {
            launch {
                coyoDatabase.clearAllTables()
                coyoMemoryDatabase.clearAllTables()
            }
            sharedPrefsStorage.clearSyncMarkers()
        }
        sharedPrefsStorage.domain = lowerCaseDomain

        // Runs on viewModelScope, separately from the coroutines on this class's own job, so
        // onCleared does not cancel it.
        viewModelScope.launch {
            sharedDataStore.saveDomain(lowerCaseDomain)
        }

        launch {
            try {
                connect(cacheDir, errorCallback)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Loading stops before the error is mapped; errorCallback(true) is used only for
                // failures that handleLoginError does not recognise.
                loadingState.postValue(false)
                if (!handleLoginError(e)) {
                    errorCallback(true)
                }
            }
        }
    }

    companion object {
        /**
         * Remove the http(s):// and appended paths, eg. google.com/inc -> google.com
         */
        fun normalizeDomain(domainInput: String): String {
            val trimmed = when {
                domainInput.startsWith("http://") -> domainInput.substringAfter("http://")
                domainInput.startsWith("https://") -> domainInput.substringAfter("https://")
                else -> domainInput
            }.trim().substringBefore('/')

            // A bare name without a dot gets the fixed suffix, so "intranet" becomes
            // "intranet.workspace.example".
            if (!trimmed.contains(".")) {
                return "$trimmed.workspace.example"
            }
            return trimmed
        }

    }
}
