package app.storage.cleanup

import aa.p_2
import aa.q_2
import aa.s_2
import com.quaranix.messenger.android.io.workmanager.StorageCleanupWorker
import kotlin.NoWhenBranchMatchedException
import lx.c_2

class StorageCleanupWorkerRun(
    private val worker: StorageCleanupWorker
) {
    suspend fun run(): Any {
        c_2.a.a("StorageCleanupWorker running")

        return try {
            val result = worker.storageCleanup.run()
            // Branches follow the declaration order of StorageCleanupResult
            when (result.ordinal) {
                0 -> s_2.a()
                1 -> p_2()
                2 -> q_2()
                else -> throw NoWhenBranchMatchedException()
            }
        } catch (ex: Exception) {
            c_2.a.m(ex)
            p_2()
        }
    }
}
