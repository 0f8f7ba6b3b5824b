/*
 * Opens or shares one attachment's file, depending on kind. The file is taken from the
 * attachment's localUri when it has non-blank text, and otherwise from the path that
 * fileTransferManager gives for the attachment. Kind 0 opens it with helper.openFile, and every
 * other kind shares it as a FileProvider content URI.
 */
package app.attachments

import com.quaranix.messenger.android.io.persistence.data.Attachment
import java.io.File

class AttachmentActionFunction(
        val helper: AttachmentOpener,
        val attachment: Attachment,
        val kind: Int
) :
        Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? =
            when (kind) {
                0 -> {
                    // A null localUri and a blank one both end up at getFilePath; only a non-blank
                    // localUri is used as it stands.
                    val file =
                            File(
                                    attachment.localUri?.ifBlank {
                                        helper.fileTransferManager.getFilePath(attachment)
                                    }
                                            ?: helper.fileTransferManager.getFilePath(attachment)
                            )
                    helper.openFile(file, attachment.originalMimeType ?: "*/*")
                    Unit
                }
                else -> {
                    // The MIME type for sharing comes from the invoke argument, not from the
                    // constructor's attachment, so the argument must be an Attachment or the cast
                    // throws ClassCastException.
                    val mimeType = (o as Attachment).originalMimeType ?: "*/*"
                    val file =
                            File(
                                    attachment.localUri?.ifBlank {
                                        helper.fileTransferManager.getFilePath(attachment)
                                    }
                                            ?: helper.fileTransferManager.getFilePath(attachment)
                            )
                    val tempUri =
                            try {
                                // FileProvider.getUriForFile throws IllegalArgumentException for a
                                // file outside the authority's configured paths; that error goes
                                // to errorHandler and tempUri stays null.
                                androidx.core.content.FileProvider.getUriForFile(
                                        helper.activity,
                                        helper.fileProviderAuthority,
                                        file
                                )
                            } catch (e: IllegalArgumentException) {
                                helper.errorHandler.handleError(e)
                                null
                            }
                    // With no URI, nothing is shared and the call still returns Unit.
                    if (tempUri != null) helper.shareUri(tempUri, mimeType)
                    Unit
                }
            }
}
