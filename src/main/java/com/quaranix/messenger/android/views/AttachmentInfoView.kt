/*
 * Shows an attachment's name and a type and size line, with open, retry and pause buttons and a
 * progress bar that change with the transfer status. Two independent setters drive it: attachment
 * fills the texts, and fileTransferStatus toggles visibilities. Most status branches change only
 * some views and leave the rest as an earlier status set them. Because of this, what is shown can
 * depend on the order in which statuses arrive.
 */
package com.quaranix.messenger.android.views

import android.annotation.SuppressLint
import android.content.Context
import android.text.format.Formatter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.quaranix.messenger.android.io.persistence.data.Attachment
import com.google.android.material.textview.MaterialTextView
import app.sync.Cancelled
import app.sync.Downloaded
import app.sync.Failed
import app.sync.FileTransferStatus
import app.sync.NotDownloaded
import app.sync.Progress
import app.sync.Queued
import app.sync.Started
import app.sync.Uploaded
import app.databinding.MessagingAttachmentInfoViewBinding
import java.util.Locale

@SuppressLint("WrongConstant")
class AttachmentInfoView(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet) {

    var binding: MessagingAttachmentInfoViewBinding =
        MessagingAttachmentInfoViewBinding.inflate(LayoutInflater.from(context), this, true)
    private val fileNameView: MaterialTextView = binding.nameView
    private val fileInfoView: MaterialTextView = binding.fileInfoView
    private val openButton: ImageButton = binding.viewAttachmentButton
    private val retryButton: ImageButton = binding.downloadAttachmentButton
    private val pauseButton: ImageButton = binding.downloadFailedButton
    private val progressBar: ProgressBar = binding.downloadProgress

    var downloadControl: View = binding.downloadControl

    var attachment: Attachment = Attachment.EMPTY
        set(value) {
            field = value
            // A null name leaves both texts as the previous attachment set them.
            value.name?.apply {
                fileNameView.text = this
                // Example: for "scan.jpg" with no length, the line is "JPG". With a positive
                // length, it is the formatted size, two spaces, a bullet, two spaces and "JPG". A
                // name without a dot gives "BIN".
                fileInfoView.text = (value.name?.substringAfterLast('.', "")?.takeIf { it.isNotEmpty() } ?: "bin").uppercase(Locale.US)
                    .let { if ((value.length ?: 0L) > 0L) String.format("%s  \u2022  %s", Formatter.formatFileSize(context, value.length ?: 0L), it) else it }
            }
        }

    /**
     * The initial NotDownloaded does not run this setter, so the layout's own visibilities apply
     * until the first assignment.
     */
    var fileTransferStatus: FileTransferStatus = NotDownloaded
        set(value) {
            // Started resets the bar to 0 and hides retry and pause, but leaves openButton and the
            // info text unchanged.
            if (value is Started) {
                retryButton.visibility = View.GONE
                pauseButton.visibility = View.GONE
                progressBar.visibility = View.VISIBLE
                progressBar.progress = 0
            } else if (value is Progress) {
                progressBar.visibility = View.VISIBLE
                progressBar.progress = value.percent
            } else if (value == Downloaded) {
                progressBar.visibility = View.GONE
                retryButton.visibility = View.GONE
                openButton.visibility = View.VISIBLE
                fileInfoView.visibility = View.VISIBLE
            } else if (value == Uploaded) {
                progressBar.visibility = View.GONE
                openButton.visibility = View.VISIBLE
                retryButton.visibility = View.GONE
                fileInfoView.visibility = View.VISIBLE
            } else if (value == Cancelled) {
                progressBar.visibility = View.GONE
                retryButton.visibility = View.VISIBLE
                fileInfoView.visibility = View.VISIBLE
            } else if (value == Failed) {
                fileInfoView.visibility = View.VISIBLE
                progressBar.visibility = View.GONE
                pauseButton.visibility = View.VISIBLE
                retryButton.visibility = View.GONE
            } else if (value == Queued) {
                pauseButton.visibility = View.GONE
                retryButton.visibility = View.GONE
                progressBar.visibility = View.VISIBLE
            } else if (value == NotDownloaded) {
                retryButton.visibility = View.VISIBLE
                progressBar.visibility = View.GONE
                openButton.visibility = View.GONE
                pauseButton.visibility = View.GONE
                fileInfoView.visibility = View.VISIBLE
            }
            // The field is stored after the views change. A status matching no branch is stored
            // without any view update.
            field = value
        }
}
