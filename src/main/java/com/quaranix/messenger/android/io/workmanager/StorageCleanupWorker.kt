package com.quaranix.messenger.android.io.workmanager

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.storage.cleanup.StorageCleaner
import kotlinx.coroutines.coroutineScope

class StorageCleanupWorker(
    context: Context,
    workerParams: WorkerParameters,
    @JvmField val storageCleanup: StorageCleaner,
) : CoroutineWorker(context, workerParams) {

    /**
     * Any exception thrown by run propagates out of doWork, because only a normal return
     * reports success.
     */
    override suspend fun doWork(): Result = coroutineScope {
        storageCleanup.run()
        Result.success()
    }
}
