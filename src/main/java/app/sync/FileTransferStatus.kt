package app.sync

import androidx.work.WorkInfo

/**
 * Where an attachment's upload or download stands, as the attachment views show it. Not sealed: each view
 * tests only the statuses it knows, and an unlisted status changes none of its views.
 */
abstract class FileTransferStatus

object NotDownloaded : FileTransferStatus()

object Queued : FileTransferStatus()

/** A transfer that runs (a new one each time it starts). */
open class Started : FileTransferStatus()

/** A running transfer, [percent] of 100 done. */
data class Progress(val percent: Int) : FileTransferStatus()

object Downloaded : FileTransferStatus()

object Uploaded : FileTransferStatus()

object Cancelled : FileTransferStatus()

object Failed : FileTransferStatus()

/** The voice-message view's two statuses under their own names (the same statuses). */
object DownloadState {
    @JvmField val NotDownloaded: FileTransferStatus = app.sync.NotDownloaded
    @JvmField val Failed: FileTransferStatus = app.sync.Failed
}

/** An upload state as the attachment views test it: uploaded, running, waiting; none or failed -> not downloaded. */
fun FileUploadState.toTransferStatus(): FileTransferStatus = when (this) {
    FileUploadState.UPLOADED -> Uploaded
    FileUploadState.IN_PROGRESS -> Started()
    FileUploadState.INITIATED -> Queued
    else -> NotDownloaded
}

object Ready : FileTransferStatus()

object Completed : FileTransferStatus()

/** The statuses the transfer manager and the message views name: IDLE/DEFAULT are the starting status. */
object TransferState {
    @JvmField val IDLE: FileTransferStatus = NotDownloaded
    @JvmField val DEFAULT: FileTransferStatus = NotDownloaded
    @JvmField val FINISHED: FileTransferStatus = Completed
}

// The same statuses under the names the newer readers use: a running transfer is the one class-kind status
// (`is Started`, `is Downloading`, `TransferRunning()`).
typealias TransferStatus = FileTransferStatus
typealias Downloading = Started
typealias TransferRunning = Started
typealias TransferPending = Queued
typealias TransferFailed = Failed
typealias TransferCompleted = Completed

/**
 * WorkManager state -> the transfer manager's case number (0: none): 1 pending, 2 running, 3 finished,
 * 4 failed, 5 cancelled (read as finished).
 */
object TransferStateMappings {
    @JvmField
    val SWITCH_MAP: IntArray = IntArray(WorkInfo.State.values().size).also {
        it[WorkInfo.State.ENQUEUED.ordinal] = 1
        it[WorkInfo.State.RUNNING.ordinal] = 2
        it[WorkInfo.State.SUCCEEDED.ordinal] = 3
        it[WorkInfo.State.FAILED.ordinal] = 4
        it[WorkInfo.State.CANCELLED.ordinal] = 5
    }
}
