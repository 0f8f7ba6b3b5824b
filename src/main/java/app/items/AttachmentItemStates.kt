package app.items

import app.db.migration.AttachmentMessageItem
import app.sync.Completed
import app.sync.FileTransferStatus
import app.sync.Queued
import com.quaranix.messenger.android.io.persistence.data.Attachment

// The message options' tests of a message and its attachment's transfer (AttachmentActionsProvider).

/** A transfer that waits to run. */
fun isPending(status: FileTransferStatus) = status is Queued

/** The attachment's file is on the device: its transfer has finished, or it is stored here. */
fun isAvailable(status: FileTransferStatus, attachment: Attachment) = status is Completed || attachment.isStoredLocally()

/** A message from a sender the chat is locked against (blocked or no longer active, as the channel screen locks its box). */
fun AttachmentMessageItem.isRestricted() = contact.isBlocked || !contact.active
