/*
 * One OnClickListener type serves four click actions selected by kind, each casting target,
 * payload and owner to what it needs, so mismatched arguments fail only when clicked. Kind 7 loads
 * an image into an attachment preview, kind 6 releases an adapter's click lock, kind 0 runs a
 * bottom-sheet option and closes the sheet, and every other kind sends the chat box text.
 */
package app.channel.ui

import app.util.dp
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.request.RequestOptions
import com.quaranix.messenger.android.views.AttachmentWithPreview
import com.quaranix.messenger.android.views.ChatBoxView
import app.core.BindableViewHolderAdapter
import app.core.ClickLockReleaser
import app.databinding.ChatBoxViewBinding
import image.loader.ContactImageLoader
import app.sync.CommunityMapper
import androidx.lifecycle.Lifecycle
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.views.TextMessage as OutgoingMessage

// The click action is chosen by [kind]; [target], [payload] and [owner] are that action's arguments.
class ClickActionListener(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
    val owner: Any?,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            7 -> {
                val poster = target as AttachmentWithPreview
                val contactImage = payload as String
                val contactPuzzleCache = owner as ContactImageLoader
                val previewImage = poster.binding.previewImage
                // Corner radius is 14 dp converted to pixels by the dp extension; "L" is passed
                // through to the loader unchanged.
                contactPuzzleCache.loadWithSize(contactImage, "L")
                    .apply(RequestOptions().transform(RoundedCorners(14.dp)))
                    .listener(GlideRequestListener(poster, 1))
                    .into(previewImage)
                // The caption is hidden as soon as the load is started, without waiting for the
                // image to arrive.
                poster.binding.captionText.visibility = View.GONE
            }
            6 -> {
                val adapter = target as BindableViewHolderAdapter<*, *>
                val provider = payload as () -> LifecycleOwner?
                val actors = owner as List<Lifecycle.Event>
                // Reads and clears the flag in one step, so a click while the lock is already
                // inactive does nothing.
                if (adapter.clickLock.active.getAndSet(false)) {
                    val lifecycleOwner = provider()
                    if (lifecycleOwner != null) {
                        ClickLockReleaser(adapter.clickLock, lifecycleOwner, actors)
                    } else {
                        // With no lifecycle owner available, no releaser is attached and the
                        // adapter locks clicks instead.
                        adapter.lockClicks()
                    }
                }
            }
            0 -> {
                val holder = target as ViewGroup
                val option = payload as ItemOption
                val dialog = owner as OptionsBottomSheet
                // The option runs with the view group's context before the sheet is dismissed.
                option.clickCallback.invoke(holder.getContext())
                dialog.dismiss()
            }
            else -> {
                val view = target as ChatBoxViewBinding
                val chatBoxView = payload as ChatBoxView
                val onSend = owner as () -> Unit
                val text = view.messageInput.text.toString()
                // The text is read before the field is cleared; reversing these steps would send
                // an empty message.
                view.messageInput.setText("")
                chatBoxView.sendMessage(OutgoingMessage(text), chatBoxView.replyTo, chatBoxView.threadId)
                // Called only after the message has been handed to the chat box.
                onSend()
            }
        }
    }
}
