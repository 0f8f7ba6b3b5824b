/*
 * Glide listener for an attachment preview that keeps the preview view's status in step with the
 * image load. A successful load marks the view SUCCESS; a failure whose root causes include an
 * HTTP 404 instead launches a coroutine on the main dispatcher that asks the preview manager for
 * the attachment's status and then applies each status received from the owner's status channel
 * through applyPreviewStatus. Any other failure, including a null exception, marks the view FAILED
 * at once.
 */
package app.channel.ui

import android.graphics.drawable.Drawable
import app.views.MediaAttachmentView as PreviewView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.HttpException
import com.bumptech.glide.load.engine.GlideException
import com.quaranix.messenger.android.io.model.receive.PreviewStatus
import com.quaranix.messenger.android.io.persistence.data.Attachment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PreviewLoadListener(
    val owner: AttachmentPreview,
    val attachment: Attachment
) :
    RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?, target: Target<Drawable>, isFirstResource: Boolean
    ): Boolean {
        if(e != null) {
            var list = mutableListOf<Throwable>()
            list.addAll(e.rootCauses)
            // Only the first HTTP failure among the root causes is inspected
            var httpFailure = list.firstOrNull {
                it is HttpException
            }
            // On a 404 the view's status is left unchanged here and is updated only when the
            // coroutine receives a status.
            if(httpFailure != null && (httpFailure as HttpException).statusCode == 404) {
                this@PreviewLoadListener.owner.launch(Dispatchers.Main) {
                    try {
                        owner.previewManager.fetchPreviewStatus(owner.channelId, attachment.serverId)?.let {
                            PreviewLoadListener.applyPreviewStatus(this@PreviewLoadListener,it)
                        }
                        // The loop applies each status as it arrives until the channel is closed;
                        // any exception while fetching or receiving goes to the owner's error
                        // handler.
                        for (status in owner.statusChannel) {
                            PreviewLoadListener.applyPreviewStatus(this@PreviewLoadListener,status)
                        }
                    } catch (ex: Exception) {
                        owner.errorHandler.handleError(ex)
                    }
                }
                // Returning false from both callbacks lets Glide carry on with its default
                // handling of the target.
                return false
            }
        }
        (owner.previewView as PreviewView).previewStatus = PreviewStatus.FAILED
        return false
    }

    companion object {

        @JvmStatic
        fun applyPreviewStatus(previewLoadListener: PreviewLoadListener, status: PreviewStatus) {
            var owner = previewLoadListener.owner
            // CANNOT_PROCESS maps to FAILED; SUCCESS first shows PROCESSING and posts a
            // MarkAsReadClickListener with case 0 to the view's message queue.
            when (status) {
                PreviewStatus.PROCESSING -> (owner.previewView as PreviewView).previewStatus = PreviewStatus.PROCESSING
                PreviewStatus.CANNOT_PROCESS -> (owner.previewView as PreviewView).previewStatus = PreviewStatus.FAILED
                PreviewStatus.SUCCESS -> {
                    val attachment: Attachment = previewLoadListener.attachment
                    (owner.previewView as PreviewView).previewStatus = PreviewStatus.PROCESSING
                    (owner.previewView as PreviewView).post(MarkAsReadClickListener(0, owner, attachment))
                }
                PreviewStatus.FAILED -> (owner.previewView as PreviewView).previewStatus = PreviewStatus.FAILED
            }
        }

    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        (this.owner.previewView as PreviewView).previewStatus = PreviewStatus.SUCCESS
        return false
    }
}
