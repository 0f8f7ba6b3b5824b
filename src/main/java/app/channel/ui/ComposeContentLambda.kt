package app.channel.ui

import app.attachments2.LaunchpadItemContent2
import android.content.Context
import app.attachments.LinkClickHandler
import app.sync.AttachmentUploadManager
import app.views.FileTransferMessageView
import image.loader.ContactImageLoader
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.target.Target
import com.quaranix.messenger.android.feature.ImageLoaderViewModel
import com.quaranix.messenger.android.feature.launchpad.LaunchpadViewModel
import com.quaranix.messenger.android.io.model.receive.PreviewStatus

/**
 * A single function object whose behaviour is chosen by caseId. The five captures are cast to
 * different types in each case, so the order of the constructor arguments must match the case.
 */
class ComposeContentLambda(private val captureA: Any?, private val captureB: Any?, private val captureC: Any?, private val captureD: Any?, private val captureE: Any?, private val caseId: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any?{
        val unit =   Unit

        // Every branch returns Unit. The only result that matters is the side effect on the view,
        // the list scope or the loader.
        when (caseId) {
            0 -> {
                val onAvatarClickedHandler = captureA as CallRequest
                val onLinkClickedHandler = captureB as LinkClickHandler
                val context = captureC as Context
                val fileTransferManager = captureD as AttachmentUploadManager
                val imageLoader = captureE as ContactImageLoader
                p1 as Context

                // Builds the file transfer view from the captured context, not from the context
                // passed in p1.
                return FileTransferMessageView(context, onAvatarClickedHandler::onAvatarClicked, onLinkClickedHandler::openUrl, fileTransferManager, imageLoader)
            }


            1 -> {
                val items = captureA as List<LaunchPadSection>
                val selectedIndexProvider = captureB as () -> Int
                val onDismiss = captureC as () -> Unit
                val onItemClick = captureD as Function2<Int,Int,Unit>
                val onItemLongClick = captureE as Function2<Int,Int,Unit>
                val scope = p1 as LazyListScope
                // Emits one lazy list item per launchpad section. Keys are null, so items are
                // identified by position only.
                scope.items(
                    items.size,
                    null,
                    ListItemLambda(11, items),
                    composableLambdaInstance(
                        -1091073711,
                        true,
                        LaunchpadItemContent2(
                            items,
                            selectedIndexProvider,
                            onDismiss,
                            onItemClick,
                            onItemLongClick
                        )
                    ) as @Composable LazyItemScope.(Int) -> Unit
                )
            }

            2 -> {
                val items = captureA as List<LaunchPadSection>
                val selectedIndexProvider = captureB as () -> Int
                val onItemMoved = captureC as (Int, Int) -> Unit
                val onDismiss = captureD as () -> Unit
                val viewModel = captureE as LaunchpadViewModel
                val scope = p1 as LazyListScope
                // Same shape as case 1, but with move support and the view model passed to each
                // item.
                scope.items(
                    items.size,
                    null,
                    MappedListItemLambda(NullContentType, items, 3),
                    composableLambdaInstance(
                        -632812321,
                        true,
                        LaunchpadItemContent2(
                            items,
                            selectedIndexProvider,
                            onItemMoved,
                            onDismiss,
                            viewModel
                        )
                    ) as @Composable LazyItemScope.(Int) -> Unit
                )
            }

            else -> {
                // Fallback case. p1 must be a map from thumbnail key to preview status.
                val thumbnail = captureA as String
                val viewTarget = captureB as Target<Any>?
                val imageLoaderViewModel = captureC as ImageLoaderViewModel
                val lifecycleOwner = captureD as LifecycleOwner
                val requestBuilder = captureE as RequestBuilder<Any>?


                val status = (p1 as Map<String, PreviewStatus?>)[thumbnail]
                // The image is applied only when the thumbnail's preview has succeeded, and the
                // observers are removed afterwards so it loads only once. Any other status, or a
                // missing key, keeps observing.
                if (status == PreviewStatus.SUCCESS) {
                    if (viewTarget != null && requestBuilder != null) {
                        requestBuilder.into(viewTarget)
                    }
                    imageLoaderViewModel.loadState.removeObservers(lifecycleOwner)
                }
            }
        }

       return  unit

    }

}
