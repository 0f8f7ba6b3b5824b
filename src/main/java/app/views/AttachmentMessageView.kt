/*
 * Gives message views that carry an attachment a full-width bubble, on top of the layout from
 * BaseMessageView. Each time alignment is set, the bubble background is rebuilt with the
 * attachment bubble colours and no border.
 */
package app.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import app.content.Contact
import com.quaranix.geiger.engage.android.R
import image.loader.ContactImageLoader
import info.Alignment

abstract class AttachmentMessageView : BaseMessageView {
    override var alignment: Alignment
        get() = super.alignment
        set(value) {
            super.alignment = value
            // The bubble shape is read from beginningOf and endOf as they stand at this moment. A
            // later change to either keeps the old shape until alignment is set again.
            messageBubble.background = createBubbleBackground(
                alignment,
                beginningOf,
                endOf,
                R.color.other_message_with_attachment_bubble_background_color,
                R.color.other_message_with_attachment_bubble_border_color,
                false
            )
        }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        onAvatarClicked: Contact.() -> Unit,
        onLinkClicked: String.() -> Unit,
        imageLoader: ContactImageLoader
    ) : super(context, attrs, onAvatarClicked, onLinkClicked, imageLoader)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // This runs once the view is attached, when the parent has supplied layoutParams; the view
        // itself and its bubble then both fill the available width.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        messageBubble.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
    }
}
