package app.sync

import app.content.FileUpload
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.ActorScope

internal suspend fun ActorScope<FileUpload>.drainChannel(owner: FileUploader) {
    for (upload in channel) try {
        owner.startUpload(upload)
    } catch (e: CancellationException) {
        throw e
    } catch (t: Throwable) {
        owner.errorHandler.report(t)
    }
}
