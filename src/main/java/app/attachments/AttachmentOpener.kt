/*
 * Opens and shares local attachment files through other apps, and reports download state for an
 * attachment. openFile turns a file into a content URI with FileProvider and starts a viewer,
 * falling back to shareUri's chooser; any exception on that path goes to errorHandler.
 * observeAttachmentFile maps the transfer manager's state stream for one attachment.
 */
package app.attachments

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import app.errors.ErrorStateViewModel
import androidx.core.content.FileProvider
import app.sync.AttachmentUploadManager
import app.sync.FileUploadState
import app.sync.MimeTypeResolver

import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.io.persistence.data.Attachment
import files.FileDownloadStatus
import unnamed.CallbackDispatcher

import java.io.File

class AttachmentOpener(
    val activity: Context,
    val errorHandler: ErrorStateViewModel,
    val fileTransferManager: AttachmentUploadManager,
    val mimeTypeGuesser: MimeTypeResolver
) {
    /**
     * Must match the authority the app's FileProvider is registered under, or getUriForFile in
     * openFile throws and the error reaches errorHandler.
     */
    val fileProviderAuthority = "${activity.applicationContext.packageName}.fileprovider"

    fun shareUri(uri: Uri, mimeType: String) {
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = mimeType
            putExtra(Intent.EXTRA_STREAM, uri)
            // NEW_TASK lets activity be any Context rather than only an Activity; the read grant
            // lets the receiving app open the content URI.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // The chooser is the intent actually started, so it needs NEW_TASK too.
        val shareIntent = Intent.createChooser(intent, activity.getString(R.string.shared_share_with)).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        activity.startActivity(shareIntent)
    }

    fun openFile(file: File, mimeType: String) {
        try {
            val uri = FileProvider.getUriForFile(activity, fileProviderAuthority, file)
            val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                type = mimeType
                // Sets URI and MIME type together; setting only the type clears the data URI.
                setDataAndType(uri, mimeType)
                addFlags(
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or
                            Intent.FLAG_ACTIVITY_NO_HISTORY or
                            Intent.FLAG_ACTIVITY_NEW_TASK
                )
            }
            // Without a viewer for this type, offer to share the file instead.
            try {
                activity.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                shareUri(uri, mimeType)
            }
        } catch (e: Exception) {
            // Catches any exception, including a file outside the FileProvider roots and a failing
            // share fallback.
            errorHandler.handleError(e)
        }
    }

    fun observeAttachmentFile(attachment: Attachment, cb: (Any?) -> Any?): LiveData<FileDownloadStatus> {
        // The EMPTY attachment never touches the transfer manager and just reports NOT_DOWNLOADED.
        return if (attachment == Attachment.EMPTY) MutableLiveData<FileDownloadStatus>().apply { value = FileDownloadStatus.NOT_DOWNLOADED }
        // a server file still to download (NOT_EXISTED) is fetched by the transfer worker first, then opened
        else fileTransferManager.observeUploadState(attachment).map {
            // Runs for every emitted state while observed, so each NOT_EXISTED emission calls
            // startDownload again.
            if (it == FileUploadState.NOT_EXISTED) fileTransferManager.startDownload(attachment)
            CallbackDispatcher(11, cb, attachment)(it) as FileDownloadStatus
        }
    }
}
