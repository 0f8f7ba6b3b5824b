/*
 * Copies session fields from the refresher's shared prefs storage into its shared data store,
 * which must be a SessionRepository or the cast throws ClassCastException.
 */
package app.sync

import app.session.SessionRepository

class SettingsUploader(private val uploader: TokenRefresher) {
    suspend fun upload() {
        val store = uploader.sharedDataStore as SessionRepository
        val prefs = uploader.sharedPrefsStorage
        store.saveSession(
            accessToken = prefs.accessToken(),
            csrfToken = prefs.csrfToken(),
            httpSessionIdToken = prefs.apiContext(),
            cookieString = prefs.cookies(),
            myId = prefs.userId(),
            isInitialized = prefs.isSessionActive(),
        )
    }
}
