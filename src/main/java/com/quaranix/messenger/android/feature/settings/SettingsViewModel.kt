/*
 * Supplies the settings screen: translated title and subtitle strings as live data, the current
 * screen, and the preference storage and main-thread scheduler the activity reads push state with,
 * plus an analytics tracker. It also acts as a coroutine scope whose job, along with its Rx
 * disposables, is reset in onCleared.
 */
package com.quaranix.messenger.android.feature.settings

import com.quaranix.geiger.engage.android.R
import app.core.AnalyticsTracker
import app.core.EventLiveData
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import app.persistence.dao.ContactDao
import app.api.TranslationsRepository
import common.SessionManager
import app.settings.SettingsScreen
import app.db.migration.SharedPrefsStorage
import app.content.actions.BaseViewModel
import kotlin.coroutines.CoroutineContext

class SettingsViewModel(
    contactDao: ContactDao,
    val sharedPrefsStorage: SharedPrefsStorage,
    val mainThreadScheduler: Scheduler,
    logoutUseCase: SessionManager,
    private val coroutineCtx: CoroutineContext,
    translationsRepository: TranslationsRepository,
    val mixpanelManager: AnalyticsTracker)
    : BaseViewModel(translationsRepository), CoroutineScope {

    /**
     * Evaluated on each access, so launches pick up the job created after a clear.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineCtx + job

    private var job = Job()
    /**
     * Cleared in onCleared; clear disposes held subscriptions and keeps the container usable.
     */
    private val disposables = CompositeDisposable()

    /** Currently visible screen. */
    val currentScreen = EventLiveData<SettingsScreen>().apply { value = SettingsScreen.SETTINGS }

    /**
     * JvmField exposes these as plain public fields with no getter, for Java or binding code.
     */
    @JvmField
    val title = getLiveString(R.string.settings_title)
    @JvmField
    val generalTitle = getLiveString(R.string.general_settings_title)
    @JvmField
    val advancedTitle = getLiveString(R.string.advanced_settings_title)

    val pushNotificationsTitle = getLiveString(R.string.settings_push_notifications_title)
    val pushNotificationsSubtitle = getLiveString(R.string.settings_push_notifications_subtitle)
    val pushDisabledMessage = getLiveString(R.string.settings_push_disabled_message)

    /**
     * Title and subtitle of the security row, which the activity shows only when biometric unlock
     * is available.
     */
    val securityTitle = getLiveString(R.string.settings_security_title)
    val securitySubtitle = getLiveString(R.string.settings_security_subtitle)

    val languageTitle = getLiveString(R.string.settings_content_language_title)
    val languageSubtitle = getLiveString(R.string.settings_content_language_subtitle)

    override fun onCleared() {
        job.cancel()
        job = Job()

        disposables.clear()
    }
}
