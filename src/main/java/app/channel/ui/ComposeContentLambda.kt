/*
 * A single Function1 that holds five untyped captures and picks its work by caseId. Case 0 builds
 * a FileTransferMessageView from avatar and link click handlers, a context, an upload manager and
 * an image loader. Any other case reads a map of preview states and loads the thumbnail once its
 * preview has succeeded. The captures are cast on each call, so their order and types must match
 * the case the caller picked.
 */
package app.channel.ui

import android.content.Context
import app.attachments.LinkClickHandler
import app.sync.AttachmentUploadManager
import app.views.FileTransferMessageView
import image.loader.ContactImageLoader
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.target.Target
import com.quaranix.messenger.android.feature.ImageLoaderViewModel
import com.quaranix.messenger.android.io.model.receive.PreviewStatus

class ComposeContentLambda(private val captureA: Any?, private val captureB: Any?, private val captureC: Any?, private val captureD: Any?, private val captureE: Any?, private val caseId: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any?{
        val unit =   Unit

        when (caseId) {
            0 -> {
                val onAvatarClickedHandler = captureA as CallRequest
                val onLinkClickedHandler = captureB as LinkClickHandler
                val context = captureC as Context
                val fileTransferManager = captureD as AttachmentUploadManager
                val imageLoader = captureE as ContactImageLoader
                // The argument must be a Context, yet the view is built with the captured context.
                p1 as Context

                return FileTransferMessageView(context, onAvatarClickedHandler::onAvatarClicked, onLinkClickedHandler::openUrl, fileTransferManager, imageLoader)
            }


            else -> {
                val thumbnail = captureA as String
                val viewTarget = captureB as Target<Any>?
                val imageLoaderViewModel = captureC as ImageLoaderViewModel
                val lifecycleOwner = captureD as LifecycleOwner
                val requestBuilder = captureE as RequestBuilder<Any>?


                val status = (p1 as Map<String, PreviewStatus?>)[thumbnail]
                if (status == PreviewStatus.SUCCESS) {
                    if (viewTarget != null && requestBuilder != null) {
                        requestBuilder.into(viewTarget)
                    }
                    // Observers are removed only after a success, so earlier status updates keep
                    // reaching this lambda until the preview is ready.
                    imageLoaderViewModel.loadState.removeObservers(lifecycleOwner)
                }
            }
        }

       // Only the preview case reaches here; it always yields Unit.
       return  unit

    }

}
