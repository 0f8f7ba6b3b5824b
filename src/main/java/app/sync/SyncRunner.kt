/*
 * Clears the session held in the refresher's shared data store.
 */
package app.sync

import app.session.SessionRepository

class SyncRunner(private val syncService: TokenRefresher) {
    suspend fun run() {
        (syncService.sharedDataStore as SessionRepository).clearSession()
    }
}
