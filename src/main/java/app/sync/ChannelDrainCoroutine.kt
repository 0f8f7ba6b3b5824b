/*
 * Copies each FileUpload taken from the actor's channel in turn, rethrowing cancellation and
 * sending any other error to the owner's handler.
 */
package app.sync

import app.content.FileUpload
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.ActorScope

internal suspend fun ActorScope<FileUpload>.drainChannel(owner: UploadManager) {
    for (upload in channel) try {
        UploadFileCopier(upload, owner)()
    } catch (e: CancellationException) {
        throw e
    } catch (t: Throwable) {
        owner.errorHandler.handleError(t)
    }
}
