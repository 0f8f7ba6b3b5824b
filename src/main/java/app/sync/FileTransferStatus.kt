package app.sync

/** Where an attachment's upload or download stands, as the attachment views show it. */
sealed class FileTransferStatus

object NotDownloaded : FileTransferStatus()

object Queued : FileTransferStatus()

object Started : FileTransferStatus()

/** A running transfer, [percent] of 100 done. */
data class Progress(val percent: Int) : FileTransferStatus()

object Downloaded : FileTransferStatus()

object Uploaded : FileTransferStatus()

object Cancelled : FileTransferStatus()

object Failed : FileTransferStatus()
