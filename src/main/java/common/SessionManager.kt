/*
 * Ends a session: logout calls the web or token logout endpoint and runs clearUserData on success
 * or failure alike. clearUserData always stops transfers and resets error and invalidation state.
 * Only when a user is logged in does it then wipe stored session data and the cache and clear the
 * session repository asynchronously on this object's coroutine scope.
 */
package common

import android.content.Context
import android.webkit.WebStorage
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase
import app.persistence.dao.SyncMarkerDao
import app.session.SessionRepository
import app.session.SharedDataStore
import app.errors.ErrorStateViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import push.NotificationFactory
import app.db.migration.SharedPrefsStorage
import app.di.WebSocketServiceConnection
import app.api.InvalidationTracker
import app.sync.AttachmentUploadManager
import app.sync.UploadManager

class SessionManager(
    val context: Context,
    val webStorage: WebStorage,
    val serviceStarter: WebSocketServiceConnection,
    val apiInterface: CoyoApiInterface,
    val notifier: NotificationFactory,
    val fileTransferManager: AttachmentUploadManager,
    val fileUploader: UploadManager,
    val coyoMemoryDatabase: CoyoMemoryDatabase,
    val sharedPrefsStorage: SharedPrefsStorage,
    val syncMarkerDao: SyncMarkerDao,
    val invalidationTracker: InvalidationTracker,
    val errorHandler: ErrorStateViewModel,
    val sharedDataStore: SharedDataStore,
    val dbDispatcher: CoroutineContext,
) : CoroutineScope {

    /**
     * A supervisor job keeps a failing launched child, such as the repository clear, from
     * cancelling the scope or later launches.
     */
    val supervisorJob: CompletableJob = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = dbDispatcher + supervisorJob

    fun clearUserData(showNotification: Boolean = false, clearEncrypted: Boolean = false) {
        sharedPrefsStorage.apply {
            // Logout passes true, so the app-lock secrets, biometric flag and failed-unlock
            // counter are removed before anything else.
            if (clearEncrypted) {
                rxPreferences.getString("key_encrypted_lock_password").delete()
                rxPreferences.getString("key_encrypted_iv").delete()
                rxPreferences.getString("key_encrypted_salt").delete()
                rxPreferences.getString("key_users_password_complexity").delete()
                rxPreferences.getBoolean("key_biometric_unlock_enabled").delete()
                rxPreferences.getInteger("key_user_invalid_app_unlock_attempts").delete()
            }
        }
        serviceStarter.unbind()
        fileTransferManager.clearAllWork()
        fileUploader.clear()
        errorHandler.clearErrorState()
        // Sets an inverted range with the minimum above the maximum.
        invalidationTracker.minTimestamp = Long.MAX_VALUE
        invalidationTracker.maxTimestamp = 0L
        // Everything below is skipped when not logged in, including the notification and the
        // repository clear.
        if (!sharedPrefsStorage.isLoggedIn) return
        sharedPrefsStorage.rxPreferences.getBoolean("REVIEW_TERMS_OF_USE").set(true)
        webStorage.deleteAllData()
        coyoMemoryDatabase.clearAllTables()
        sharedPrefsStorage.clearSession()
        sharedPrefsStorage.clearPermissions()
        sharedPrefsStorage.clearSyncMarkers()
        syncMarkerDao.clearAll()
        // Deletes the cache directory with its contents; the returned success flag is ignored.
        context.cacheDir.deleteRecursively()

        if (showNotification) {
            val title = context.getString(R.string.local_notification_offline_hint_title)
            val subtitle = context.getString(R.string.local_notification_offline_hint_subtitle)
            NotificationFactory.showNotification(context, title, subtitle)
        }
        // Runs on the IO dispatcher, so clearUserData returns before this finishes; the cast
        // requires the store to be a SessionRepository.
        launch(Dispatchers.IO) {
            (sharedDataStore as SessionRepository).clearSession()
        }
    }

    /**
     * Maps the result to Unit; user data is cleared on success and on failure, and the error still
     * reaches the subscriber.
     */
    fun logout(showNotification: Boolean) = run {
        val sessionLogout = if (sharedPrefsStorage.isWebContext) {
            apiInterface.webLogout()
        } else {
            // The refresh token is sent only when Keycloak is enabled; otherwise tokenLogout
            // receives null.
            val refreshToken = if (sharedPrefsStorage.isKeycloakEnabled) sharedPrefsStorage.refreshToken else null
            apiInterface.tokenLogout(refreshToken)
        }
        sessionLogout
            .map { }
            .doOnSuccess { clearUserData(showNotification, clearEncrypted = true) }
            .doOnError { clearUserData(showNotification, clearEncrypted = true) }
    }
}
