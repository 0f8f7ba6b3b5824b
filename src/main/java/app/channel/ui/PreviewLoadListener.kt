package app.channel.ui

import android.graphics.drawable.Drawable
import app.views.PreviewState
import app.views.PreviewView
import com.bumptech.glide.load.HttpException
import com.bumptech.glide.load.engine.GlideException
import com.quaranix.messenger.android.io.model.receive.PreviewStatus
import com.quaranix.messenger.android.io.persistence.data.Attachment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Glide listener for attachment previews; a 404 may mean the server preview is still being
 * generated.
 */
class PreviewLoadListener(
    val owner: AttachmentPreview,
    val attachment: Attachment
) :
    xb.f_2<Drawable> {
    override fun h(
        e: GlideException?,
        target: yb.e_2?
    ): Boolean {
        if(e != null) {
            var list = mutableListOf<Throwable>()
            // Collects the root causes of the Glide failure into the list.
            GlideException.a(e,list)
            // Only the first HTTP failure among the root causes is inspected
            var e2 = list.firstOrNull {
                it is HttpException
            }
            // Only a 404 switches to status polling; any other failure, or no exception at all,
            // marks the preview failed.
            if(e2 != null && (e2 as HttpException).e == 404) {
                this@PreviewLoadListener.owner.launch(Dispatchers.Main) {
                    try {
                        // Apply the current status first, then follow updates from the status
                        // channel until it closes or the coroutine is cancelled.
                        owner.previewManager.getStatus(owner.channelId, attachment.serverId)?.let {
                            PreviewLoadListener.applyPreviewStatus(this@PreviewLoadListener,it)
                        }
                        for (status in owner.statusChannel) {
                            PreviewLoadListener.applyPreviewStatus(this@PreviewLoadListener,status)
                        }
                    } catch (ex: Exception) {
                        owner.errorHandler.handleError(ex)
                    }
                }
                // Returning false lets Glide carry on with its own failure handling.
                return false
            }
        }
        (owner.previewView as PreviewView).setPreviewStatus(PreviewState.FAILED)
        return false
    }

    companion object {

        @JvmStatic
        fun applyPreviewStatus(previewLoadListener: PreviewLoadListener, status: PreviewStatus) {
            var owner = previewLoadListener.owner
            when (status) {
                PreviewStatus.PROCESSING -> (owner.previewView as PreviewView).setPreviewStatus(
                    PreviewState.PROCESSING
                )
                PreviewStatus.UNAUTHORIZED -> (owner.previewView as PreviewView).setPreviewStatus(
                    PreviewState.FAILED
                )
                // A ready preview shows processing until the posted runnable reloads the image on
                // the view's thread.
                PreviewStatus.READY -> {
                    val attachment: Attachment = previewLoadListener.attachment
                    (owner.previewView as PreviewView).setPreviewStatus(PreviewState.PROCESSING)
                    (owner.previewView as PreviewView).post(AttachmentPreviewRunnable(0, owner, attachment))
                }
                PreviewStatus.FAILED -> (owner.previewView as PreviewView).setPreviewStatus(
                    PreviewState.FAILED
                )
            }
        }

    }

    override fun m(
        resource: Drawable?,
        model: Any?,
        target: yb.e_2?,
        dataSource: hb.a_2?,
        isFirstResource: Boolean
    ) {
        (this.owner.previewView as PreviewView).setPreviewStatus(PreviewState.SUCCESS)
    }
}
