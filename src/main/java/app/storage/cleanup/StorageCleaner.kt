/*
 * Deletes the attachments and uploads directories under the app's files directory and clears
 * stored local paths whose files are gone, reporting a CleanupState. run starts the deletion as an
 * async child of this scope and meanwhile checks attachments on the calling coroutine, so the two
 * can overlap. Exceptions become FAILED rather than propagating.
 */
package app.storage.cleanup

import android.content.Context
import app.db.migration.SharedPrefsStorage
import com.quaranix.messenger.android.io.persistence.CoyoDatabase
import com.quaranix.messenger.android.io.persistence.data.Attachment
import files.IoUtils
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import timber.log.Timber

class StorageCleaner(
    val context: Context,
    val ioUtils: IoUtils,
    val database: CoyoDatabase,
    sharedPrefsStorage: SharedPrefsStorage,
    val coroutineCtx: CoroutineContext
) : CoroutineScope {
    /**
     * Computed on each access, so job is read after construction; it parents the async block in
     * run.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineCtx + job

    val job: CompletableJob = Job()

    suspend fun removeMissingLocalFiles() {
        database.syncMarkerDao().let { dao ->
            val attachments: List<Attachment> = dao.findAllWithLocalUri()

            attachments.forEach {
                // Attachments with a null localUri are skipped; a path whose file is missing, for
                // example after the directory deletion, has its localUri cleared by id.
                val localUri = it.localUri ?: return@forEach
                Timber.d("Checking file with localUri $localUri...")
                if (!File(localUri).exists()) {
                    Timber.d("Cleared localUri $localUri because the file is gone!")
                    dao.clearLocalUri(it.id)
                }
            }
        }
    }

    suspend fun run(): CleanupState {
        Timber.d("StorageCleanup.run()")

        return try {
            val removeTempFiles = async {
                val path = context.filesDir.path
                val separator = File.separator
                val attachmentsPath = "$path${separator}attachments"
                val attachmentsDir = File(attachmentsPath)
                attachmentsDir.deleteRecursively()

                val uploadsPath = "$path${separator}uploads"
                val uploadsDir = File(uploadsPath)
                uploadsDir.deleteRecursively()
            }

            removeMissingLocalFiles()
            // await rethrows a failure from the deletion block, which the catch below turns into
            // FAILED.
            removeTempFiles.await()
            val outcome = if (removeTempFiles.getCompletionExceptionOrNull() != null) CleanupState.FAILED
            else CleanupState.SUCCESS
            outcome
        } catch (ex: Exception) {
            ex.printStackTrace()
            Timber.e(ex)
            CleanupState.FAILED
        }
    }
}
