/*
 * Abstract base for helpers that build an Intent from an input, turn a result code and Intent into
 * an output, and copy themselves with a new input. The start and stop callbacks do nothing here.
 * The companion holds three separate utilities: a TLS SSLContext factory, a capacity-growth
 * calculator, and a move of the work database files into the no-backup directory.
 */
package app.util2

import android.content.Context
import android.content.Intent
import app.contract.CallRequest
import app.result.ImmediateResult
import app.workdb.NoBackupDirs
import app.workdb.WorkDatabasePaths
import app.worklog.WorkLogger
import java.io.File
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import javax.net.ssl.SSLContext
import org.apache.http.ssl.SSLInitializationException

abstract class BaseWorkHelper<I, O> : StartStopListener {
    abstract fun createIntent(context: CallRequest, input: I): Intent
    abstract fun parseResult(resultCode: Int, intent: Intent?): O
    open fun getSynchronousResult(context: CallRequest, input: I): ImmediateResult<O>? = null
    abstract fun copyWith(input: I): BaseWorkHelper<I, O>
    override fun onStart() {}
    override fun onStop() {}

    companion object {
        fun createTlsContext(): SSLContext {
            return try {
                // Passing null key managers, trust managers and random source makes SSLContext use
                // the installed providers' defaults.
                SSLContext.getInstance("TLS").apply { init(null, null, null) }
            } catch (e: NoSuchAlgorithmException) {
                // Both checked setup failures are rethrown as one unchecked type, with the
                // original exception kept as the cause.
                throw SSLInitializationException(e.message, e)
            } catch (e: KeyManagementException) {
                throw SSLInitializationException(e.message, e)
            }
        }

        fun newCapacity(oldCapacity: Int, minCapacity: Int): Int {
            // A negative minCapacity means the requested size has already overflowed Int.
            if (minCapacity < 0) {
                throw AssertionError("cannot store more than MAX_VALUE elements")
            } else {
                // Grows by about 1.5x plus one. For example, an old capacity of 10 gives 10 + 5 +
                // 1 = 16.
                var newCapacity = oldCapacity + (oldCapacity shr 1) + 1
                if (newCapacity < minCapacity) {
                    // If that is still too small, rounds minCapacity up to a power of two. A
                    // minimum of 20 gives highestOneBit(19) = 16, shifted to 32. A minimum of 16
                    // gives 8 shifted to 16.
                    newCapacity = Integer.highestOneBit(minCapacity - 1) shl 1
                }

                // Either step can overflow to a negative value for very large sizes, and that
                // result is clamped to Int.MAX_VALUE.
                return if (newCapacity < 0) Int.MAX_VALUE else newCapacity
            }
        }

        fun migrateWorkDatabase(context: Context) {
            val workDatabasePath = context.getDatabasePath("androidx.work.workdb")
            // Nothing is moved unless the main database file still exists in the old location.
            if (workDatabasePath.exists()) {
                WorkLogger.get().debug(WorkDatabasePaths.TAG, "Migrating WorkDatabase to the no-backup directory")
                val oldWorkDatabasePath = context.getDatabasePath("androidx.work.workdb")
                val newWorkDatabaseFile = File(NoBackupDirs.noBackupFilesDir(context), "androidx.work.workdb")
                val compatibleWorkDBSuffixes = WorkDatabasePaths.SUFFIXES
                val databaseSuffixes = compatibleWorkDBSuffixes
                val filePairs: MutableMap<File, File> = linkedMapOf<File, File>()
                for (element in databaseSuffixes) {
                    val pair =
                        File(oldWorkDatabasePath.path + element) to File(newWorkDatabaseFile.path + element)
                    filePairs[pair.first] = pair.second
                }
                // The main file pair is added after the suffix pairs, and the linked map keeps
                // that order, so companion files are moved before the main database.
                val oldAndNewPaths: Map<File, File> = (filePairs + (
                    oldWorkDatabasePath to
                    newWorkDatabaseFile
                ))
                for ((oldPath, newPath) in oldAndNewPaths) {
                    // Old files that are missing are skipped without logging.
                    if (oldPath.exists()) {
                        if (newPath.exists()) {
                            WorkLogger.get().warning(WorkDatabasePaths.TAG, "Over-writing contents of $newPath")
                        }
                        // The rename result is only logged. A failed rename does not stop the
                        // loop, and the remaining files are still attempted.
                        val migrated = oldPath.renameTo(newPath)
                        val message = if (migrated) {
                            "Migrated $oldPath" + " to $newPath"
                        } else {
                            "Renaming $oldPath to $newPath failed"
                        }
                        WorkLogger.get().debug(WorkDatabasePaths.TAG, message)
                    }
                }
            }
        }
    }
}
