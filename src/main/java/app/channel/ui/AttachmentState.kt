package app.channel.ui

import com.quaranix.messenger.android.io.persistence.data.Attachment

/**
 * The attachment action that opens [attachment] (ChatUiUpdater opens a local copy, else its web
 * link); SendAttachment is the one that shares it.
 */
class AttachmentState(val attachment: Attachment) : AttachmentAction()
