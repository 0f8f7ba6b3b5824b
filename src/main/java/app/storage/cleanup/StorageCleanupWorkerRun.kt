/*
 * Runs the worker's storage cleanup and maps its CleanupState to a WorkManager Result, reporting
 * failure on any exception.
 */
package app.storage.cleanup

import androidx.work.ListenableWorker.Result
import com.quaranix.messenger.android.io.workmanager.StorageCleanupWorker
import kotlin.NoWhenBranchMatchedException
import timber.log.Timber

class StorageCleanupWorkerRun(
    private val worker: StorageCleanupWorker
) {
    suspend fun run(): Any {
        Timber.d("StorageCleanupWorker running")

        return try {
            val result = worker.storageCleanup.run()
            // Branches follow the declaration order of CleanupState
            when (result.ordinal) {
                0 -> Result.success()
                1 -> Result.failure()
                2 -> Result.retry()
                else -> throw NoWhenBranchMatchedException()
            }
        } catch (ex: Exception) {
            Timber.e(ex)
            Result.failure()
        }
    }
}
