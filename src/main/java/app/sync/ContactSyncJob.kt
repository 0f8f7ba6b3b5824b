package app.sync

import app.logging.Logger

class ContactSyncJob(
        private val chatSyncer: ChatSyncer
) {

    /**
     * Marks syncing as active before choosing the sync path; the chosen sync resets the flag when it ends.
     */
    suspend fun run() = with(chatSyncer) {
        contactsSyncingState.postValue(true)
        when {
            // Once a zipped sync has completed, incremental REST sync is used; until then the full
            // ZIP download runs.
            sharedPrefsStorage.rxPreferences.getBoolean("key_contact_sync_by_zip_done", false).get() -> {
                Logger.d("Using REST API to sync contacts")
                syncContactsRest()
            }
            else -> {
                Logger.d("Using ZIP download to sync contacts")
                syncContactsZipped()
            }
        }
    }
}
