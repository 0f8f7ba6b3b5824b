/*
 * Clears sync markers, waits one second, triggers a flush, and only then deletes the cache file.
 */
package app.di

import com.quaranix.messenger.android.CoyoApplication
import java.io.File
import kotlinx.coroutines.delay

class ModelSyncTask(
    val application: CoyoApplication,
    val cacheFile: File
) {

    suspend fun run() {
        application.sharedPrefsStorage.clearSyncMarkers()
        delay(1000L)
        application.appServices.triggerFlush()
        cacheFile.delete()
    }

}
