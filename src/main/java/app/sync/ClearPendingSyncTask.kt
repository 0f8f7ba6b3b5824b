/*
 * Runs an upload status continuation through CommunityMapper for one upload, then removes that
 * upload's job from the owner and republishes the job map to its live data.
 */
package app.sync

import app.content.FileUpload
import java.util.concurrent.CancellationException

class ClearPendingSyncTask(
    private val owner: UploadManager,
    private val entry: FileUpload,
) {
    /**
     * Cleanup happens on each exit: after success, after cancellation (which is rethrown), after
     * an error the handler absorbs (the result becomes Unit), and before rethrowing when the
     * handler itself throws.
     */
    suspend fun run(): Any? {
        val result: Any? = try {
            CommunityMapper.execute(
                block = UpdateStatusContinuation(
                    this.owner,
                    this.entry,
                    null,
                ),
            )
        } catch (ce: CancellationException) {
            // Abort
            owner.uploadJobs.remove(entry.uploadId)
            owner.uploadsLiveData.value = owner.uploadJobs
            throw ce
        } catch (e: Throwable) {
            try {
                owner.errorHandler.handleError(e)
            } catch (th: Throwable) {
                owner.uploadJobs.remove(entry.uploadId)
                owner.uploadsLiveData.value = owner.uploadJobs
                throw th
            }
            Unit
        }
        owner.uploadJobs.remove(entry.uploadId)
        owner.uploadsLiveData.value = owner.uploadJobs
        return result
    }
}
