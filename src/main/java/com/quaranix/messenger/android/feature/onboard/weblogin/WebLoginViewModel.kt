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
import so.o_2
import app.db.migration.SharedPrefsStorage
import uo.b_2

class WebLoginViewModel
@Inject constructor(
    val sharedPrefsStorage: SharedPrefsStorage,
    @Named("main") val schedulerMainThread: o_2,
    @Named("api") val apiScheduler: o_2,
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

    private val disposables = b_2(0)

    override fun onCleared() {
        disposables.c()
    }

    val loginState = MutableLiveData<AuthServiceMode>().apply { value = AuthServiceMode.LOGIN }

    val loginStateLiveData = loginState.distinctUntilChanged()
}
