/*
 * Holds the home screen's state: tab titles and accessibility labels, the tabs the feature set
 * allows, badge and bar visibility, and a loading flag. The init block wires the flag and error
 * handling together. It subscribes to a terms preference through Rx, observes the error handler's
 * state forever, and gives combinedState two sources. onCleared releases the Rx subscription, the
 * forever observer and this scope's coroutines.
 */
package com.quaranix.messenger.android.feature.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import app.core.AnalyticsTracker
import app.api.NotificationRepository
import app.api.TranslationsRepository
import app.content.actions.BaseViewModel
import app.content.actions.FeatureManager
import app.errors.ErrorStateViewModel
import push.TenantDomainReporter
import app.globalsearch.FunctionObserver
import app.home.ErrorHandlerReference
import app.home.HomeTab
import app.home.HomeViewModelCallback
import app.home.LazyFactory
import app.timeline.ContactRepository
import app.feed.ApiClient
import app.persistence.dao.ContactDao
import app.persistence.dao.EntityDao
import app.persistence.dao.UnreadMessageCountDao
import app.db.migration.SharedPrefsStorage
import io.reactivex.disposables.CompositeDisposable
import app.prefs.PreferenceFactory
import common.CallbackAdapter
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.plusAssign
import com.quaranix.geiger.engage.android.R
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

class HomeViewModel(
    private val mainScheduler: Scheduler,
    private val coroutineCtx: CoroutineContext,
    val viewModelErrorHandler: ErrorStateViewModel,
    val sharedPrefsStorage: SharedPrefsStorage,
    val featureManager: FeatureManager,
    val unreadMessageCountDao: UnreadMessageCountDao,
    val contactDao: ContactDao,
    val maintenanceInteractor: ApiClient,
    val notificationRepository: NotificationRepository,
    coyoFirebaseDataService: TenantDomainReporter,
    val newColleagueDao: EntityDao,
    val screenTracker: AnalyticsTracker,
    val translationsRepository: TranslationsRepository,
    val userRepository: ContactRepository,
    val settingsManager: app.sync.OnboardingScope,
) : BaseViewModel(translationsRepository), CoroutineScope {

    val events: MutableLiveData<Any> = MutableLiveData()
    /**
     * Adds this view model's own job to the injected context, so cancelling coroutineJob cancels
     * every coroutine started here. The getter has no backing field, so it works only when read
     * after coroutineJob's initialiser, as menuBadgeVisible is.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineCtx + coroutineJob
    private val coroutineJob: CompletableJob = Job()
    private val disposables = CompositeDisposable()

    /**
     * Starts false; observers added in init update it from primaryState and from the lazily
     * created source.
     */
    val combinedState: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply { setValue(false) }
    val primaryState: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { setValue(false) }
    val secondaryState: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { setValue(false) }
    val pendingState: MutableLiveData<Any> = MutableLiveData()
    val selectedTab: MutableLiveData<HomeTab> = MutableLiveData<HomeTab>().apply {
        setValue(HomeTab.HOME)
    }
    /**
     * Each value is built on its first read and then reused; each comes from a LazyFactory given
     * this view model and a distinct number.
     */
    val maintenanceEnabled by lazy(LazyFactory(this, 1))
    val ssoEnabled by lazy(LazyFactory(this, 2))
    val termsUpdated by lazy(LazyFactory(this, 3))
    val legalUpdated by lazy(LazyFactory(this, 4))
    val limitedAccess by lazy(LazyFactory(this, 5))
    val offlineModeEnabled by lazy(LazyFactory(this, 6))
    val domainRedirected by lazy(LazyFactory(this, 7))
    val genericError by lazy(LazyFactory(this, 8))
    /**
     * Kept in a field so that onCleared removes the same instance that init registered.
     */
    private val errorStateObserver = FunctionObserver(3, HomeViewModelCallback(this, 1))

    init {
        // Source of combinedState besides primaryState
        val lazySource = lazy(LazyFactory(this, 0))
        // Watches system_wide_terms_required: a read error becomes false, and each value maps to
        // an inner Observable with no limit on how many run at once. Values and errors go to the
        // two handlers, and the subscription stays in disposables until onCleared clears it.
        disposables.plusAssign(
            sharedPrefsStorage.rxPreferences.booleanPref("system_wide_terms_required", PreferenceFactory.DEFAULT_BOOLEAN)
                .asObservable()
                .onErrorReturnItem(false)
                .flatMap(CallbackAdapter(18, HomeViewModelCallback(this, 4)) as io.reactivex.functions.Function<Boolean, io.reactivex.Observable<Boolean>>, Int.MAX_VALUE)
                .subscribe(
                    CallbackAdapter(16, HomeViewModelCallback(this, 0)),
                    CallbackAdapter(17, ErrorHandlerReference(viewModelErrorHandler, 0) as (Any?) -> Any?)
                )
        )
        // observeForever has no lifecycle owner, so this stays registered until onCleared removes
        // it.
        viewModelErrorHandler.errorStateLiveData.observeForever(errorStateObserver)
        combinedState.addSource(primaryState, FunctionObserver(3, HomeViewModelCallback(this, 2)))
        // Reading lazySource.value creates that source during init, despite the lazy wrapper.
        combinedState.addSource(lazySource.value as LiveData<Any>, FunctionObserver(3, HomeViewModelCallback(this, 3)))
    }

    val maintenanceModeMessage: LiveData<String> = getLiveString(R.string.maintenance_mode_message)
    val noPermissionSubtitle: LiveData<String> = getLiveString(R.string.shared_no_permission_subtitle)
    val notificationsA11y: LiveData<String> = getLiveString(R.string.a11y_notifications)
    val newNotificationsA11y: LiveData<String> = getLiveString(R.string.a11y_new_notifications_available)
    val profileA11y: LiveData<String> = getLiveString(R.string.a11y_profile)
    val homeTabA11y: LiveData<String> = getLiveString(R.string.a11y_tab_home)
    val channelsTabA11y: LiveData<String> = getLiveString(R.string.a11y_tab_channels)
    val searchTabA11y: LiveData<String> = getLiveString(R.string.a11y_tab_search)
    val contactsTabA11y: LiveData<String> = getLiveString(R.string.a11y_tab_contacts)
    val appMenuTabA11y: LiveData<String> = getLiveString(R.string.a11y_tab_app_menu)
    val newsTabTitle: LiveData<String> = getLiveString(R.string.tab_home_title)
    val channelsTabTitle: LiveData<String> = getLiveString(R.string.tab_channels_title)
    val searchTabTitle: LiveData<String> = getLiveString(R.string.global_search_title)
    val contactsTabTitle: LiveData<String> = getLiveString(R.string.tab_colleagues_title)
    val moreTabTitle: LiveData<String> = getLiveString(R.string.tab_menu_title)

    // The tabs the user's permissions open; the bar leaves out the others.
    val feedsEnabled: Boolean get() = featureManager.hasPagesAndNews()
    /**
     * These getters query featureManager on every read, so feature changes show the next time they
     * are read.
     */
    val channelsEnabled: Boolean get() = featureManager.hasFeature("USE_MESSAGING")
    val globalSearchEnabled: Boolean get() = featureManager.hasFeature("SEARCH")
    val contactsEnabled: Boolean get() = featureManager.hasColleagueList()

    // The feeds tab reloads the server settings while a reload is pending (FeedsTabFragment.onStart); nothing in the
    // first commit sets the flag.
    val refreshPending = MutableLiveData<Boolean>()

    /**
     * Clears the pending flag before calling settingsManager.launchOnboarding.
     */
    fun fetchSettings() {
        refreshPending.value = false
        settingsManager.launchOnboarding()
    }

    val bottomNavigationVisible = MutableLiveData(true)
    val floatingActionButtonVisible = MutableLiveData(false)
    // The menu tab's badge shows unseen notifications; the other tabs' badges are set by their tabs.
    val menuBadgeVisible: LiveData<Boolean> = liveData(coroutineContext) { emit(notificationRepository.hasUnseenNotifications()) }
    /**
     * These start hidden and change only through direct writes, whereas menuBadgeVisible gets its
     * single value from a coroutine in this scope.
     */
    val channelsBadgeVisible = MutableLiveData(false)
    val feedsBadgeVisible = MutableLiveData(false)
    val homeBadgeVisible = MutableLiveData(false)
    val timelineBadgeVisible = MutableLiveData(false)
    val contactsBadgeVisible = MutableLiveData(false)

    /** The toolbar spinner: loading while either sync source (primaryState, secondaryState) runs. */
    inner class SyncState { val loading: LiveData<Boolean> get() = combinedState }
    /**
     * loading returns combinedState itself, so observers see exactly the flag wired in init.
     */
    val syncState = SyncState()

    /**
     * Disposes the Rx subscription, detaches the forever observer and cancels coroutineJob, which
     * ends menuBadgeVisible's coroutine.
     */
    override fun onCleared() {
        disposables.clear()
        viewModelErrorHandler.errorStateLiveData.removeObserver(errorStateObserver)
        coroutineJob.cancel()
    }

}
