/*
 * Builds one of two message views, picked by the integer kind given at construction; the value
 * passed to invoke is ignored. Kind 0 makes a MediaAttachmentView, and every other kind makes a
 * TextMessageView whose text layout is inflated into its bubble. Each branch casts the four
 * untyped arguments to fixed types in a fixed order, so a caller that passes them in any other
 * order gets a ClassCastException.
 */
package app.channel.ui

import android.content.Context
import android.view.LayoutInflater
import app.databinding.TextMessageViewBinding
import app.attachments.LinkClickHandler
import app.views.MediaAttachmentView
import app.views.TextMessageView
import image.loader.ContactImageLoader

class BookmarkClickListener(
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val arg4: Any?,
    val kind: Int
) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // Kinds 0 and 1 build views.
        return when (kind) {
            0 -> {
                val request = arg1 as CallRequest
                val host = arg2 as ViewModelHolder
                val context = arg3 as Context
                val imageLoader = arg4 as ContactImageLoader
                // The request goes to the view wrapped as ChannelFunctionAdapter kind 1, not as
                // the raw request object.
                MediaAttachmentView(
                    context,
                    ChannelFunctionAdapter(request, 1),
                    host,
                    imageLoader
                )
            }

            else -> { // kind 1 (the other kinds: BookmarkClickListenerLibraryParts)
                val request = arg1 as CallRequest
                val linkHandler = arg2 as LinkClickHandler
                val ctx = arg3 as Context
                val imageLoader = arg4 as ContactImageLoader
                // Both callbacks are wrapped with different adapter kinds: 4 for the request and 5
                // for the link handler. Swapping them would change which behaviour each view
                // action triggers.
                val onAvatarClicked = ChannelFunctionAdapter(request, 4)
                val onLinkClicked = ChannelFunctionAdapter(linkHandler, 5)
                TextMessageView(
                    ctx,
                    null,
                    onAvatarClicked,
                    onLinkClicked,
                    imageLoader
                ).apply {
                    // attachToParent is true, so the inflated layout is added to messageBubble
                    // right away; messageBubble must already exist when apply runs.
                    binding = TextMessageViewBinding.inflate(
                        LayoutInflater.from(ctx),
                        messageBubble,
                        true
                    )
                    // The view starts with empty text until a message is bound to it.
                    messageText = ""
                }
            }
        }
    }
}
