/*
 * Lays out one chat message from an inflated binding that holds the avatar, user name, bubble,
 * content area, highlight and delivery info text. The properties alignment, beginningOf, endOf,
 * userNameVisibilityEnabled, contact and deliveryState each update the bound views as soon as they
 * are set, so the order they are set in matters. For example, contact reads endOf, and the user
 * name visibility reads three of these properties together. Subclasses fill messageBubble and call
 * createBubbleBackground, which picks one of eight bubble styles from alignment and the two group
 * positions.
 */
package app.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.content.Contact
import app.core.BubbleStyle
import app.views.ViewUtils.dpToPx
import app.core.getColorCompat
import app.core.jetpackBackground
import app.databinding.MessagingBaseMessageViewBinding
import com.quaranix.geiger.engage.android.R
import image.loader.ContactImageLoader
import info.Alignment
import info.GroupPosition
import info.InfoBase
import info.AlternateInstance as NotDelivered
import info.DefaultInstance as Sending
import info.TextInfo

abstract class BaseMessageView : ConstraintLayout {
    /**
     * Declared first so the binding exists before the initializers of content and messageBubble
     * read it.
     */
    private val binding = MessagingBaseMessageViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The name shows only when userNameVisibilityEnabled is true, beginningOf is AuthorAndStatus
     * and alignment is LEFT. For example, a RIGHT message stays GONE even when the name is
     * enabled. Each of those three setters re-evaluates this getter.
     */
    private val userNameVisibility: Int
        get() = if (userNameVisibilityEnabled && beginningOf == GroupPosition.AuthorAndStatus && alignment == Alignment.LEFT) View.VISIBLE else View.GONE

    /**
     * Computed once from the minContentWidth getter, so it equals four times dpToPx(10). If
     * dpToPx(10) returns 30, the width is 60 and the height is 120.
     */
    val minContentHeight = minContentWidth * 2

    val minContentWidth
        get() = dpToPx(10) * 2

    var content: ConstraintLayout = binding.root

    var messageBubble: LinearLayout = binding.bubbleLayout

    /**
     * This is the content layout's current width, which is 0 until that layout has been measured
     * and laid out.
     */
    val maxContentWidth: Int
        get() = binding.contentLayout.width

    val onAvatarClicked: Contact.() -> Unit
    val onLinkClicked: String.() -> Unit
    val imageLoader: ContactImageLoader

    constructor(
        context: Context, attrs: AttributeSet?,
        onAvatarClicked: Contact.() -> Unit,
        onLinkClicked: String.() -> Unit,
        imageLoader: ContactImageLoader
    ) : super(context, attrs) {
        this.onAvatarClicked = onAvatarClicked
        this.onLinkClicked = onLinkClicked
        this.imageLoader = imageLoader
    }

    fun setItemHighlighted(isHighlighted: Boolean) {
        binding.highlightView.visibility = if (isHighlighted) VISIBLE else GONE
    }

    /**
     * Both overloads set the info text, a colour taken from a colour resource, and a left compound
     * drawable. A drawable id of 0 shows no icon.
     */
    private fun setDeliveryState(@StringRes resource: Int, @DrawableRes drawableResource: Int, @ColorRes color: Int) {
        val infoContext = binding.infoText.context
        binding.infoText.setText(resource)
        binding.infoText.setTextColor(infoContext.getColorCompat(color))
        binding.infoText.setCompoundDrawablesWithIntrinsicBounds(drawableResource, 0, 0, 0)
    }

    private fun setDeliveryState(string: String, @DrawableRes drawableResource: Int, @ColorRes color: Int) {
        val infoContext = binding.infoText.context
        binding.infoText.text = string
        binding.infoText.setTextColor(infoContext.getColorCompat(color))
        binding.infoText.setCompoundDrawablesWithIntrinsicBounds(drawableResource, 0, 0, 0)
    }

    /**
     * A null value is stored, then the setter returns before any view changes, so the avatar and
     * name from the earlier contact stay on screen.
     */
    var contact: Contact? = null
        set(value) {
            field = value
            value ?: return

            val avatarView = binding.avatarView
            // The avatar image and its click listener are bound only when endOf is
            // AuthorAndStatus. In every other case the avatar is made INVISIBLE, which keeps its
            // space. This means endOf must be set before contact.
            when {
                endOf == GroupPosition.AuthorAndStatus -> {
                    imageLoader.bindContact(value, avatarView.avatarImage, avatarView.avatarInitials)
                    // a tap on the avatar opens the chat with its contact
                    avatarView.root.setOnClickListener { value.onAvatarClicked() }
                }
                else -> {
                    avatarView.root.visibility = View.INVISIBLE
                }
            }
            binding.userNameText.text = value.displayName

            // A null or blank colour keeps the current text colour. Otherwise Color.parseColor
            // expects a form such as #RRGGBB and throws IllegalArgumentException for any text it
            // cannot parse.
            val color = value.color ?: return
            if (color.isBlank()) return
            binding.userNameText.setTextColor(Color.parseColor(color))
        }

    open var alignment: Alignment = Alignment.LEFT
        set(value) {
            field = value
            binding.userNameText.visibility = userNameVisibility

            // Clones the message layout's current constraints and changes only the horizontal bias
            // of the content and the info text before applying them back. A bias of 0 pins a view
            // to the start side and 1 pins it to the end side.
            val alignContentSet = ConstraintSet()
            val layout = binding.messageLayout
            alignContentSet.clone(layout)

            alignContentSet.getConstraint(binding.contentLayout.id).layout.horizontalBias = if (alignment == Alignment.LEFT) 0f else 1f
            alignContentSet.getConstraint(binding.infoText.id).layout.horizontalBias = if (alignment == Alignment.LEFT) 0f else 1f

            alignContentSet.applyTo(layout)
            layout.setConstraintSet(null)
            layout.requestLayout()

            // Gravity moves the children inside the content area to the same side as the bias
            // moved the area itself.
            binding.contentLayout.gravity = if (alignment == Alignment.LEFT) Gravity.START else Gravity.END

            // Setting alignment LEFT after contact makes the avatar VISIBLE again, even when the
            // contact setter hid it, so whichever of the two setters runs last decides.
            binding.avatarView.root.visibility = if (alignment == Alignment.LEFT) View.VISIBLE else View.INVISIBLE
        }

    var beginningOf: GroupPosition = GroupPosition.AuthorAndStatus
        set(value) {
            field = value
            binding.userNameText.visibility = userNameVisibility
        }

    var endOf: GroupPosition = GroupPosition.AuthorAndStatus
        set(value) {
            field = value
            // The info text is shown for AuthorAndStatus or StatusOnly and hidden for None.
            // Because this when is used as a value, it must cover every GroupPosition.
            binding.infoText.visibility = when (value) {
                GroupPosition.AuthorAndStatus, GroupPosition.StatusOnly -> View.VISIBLE
                GroupPosition.None -> View.GONE
            }
        }

    var deliveryState: InfoBase = Sending.INSTANCE
        set(value) {
            // Each branch rewrites the text, colour and icon of the info text. Any other InfoBase
            // type leaves the views unchanged but is still stored in the field below.
            when (value) {
                is Sending -> setDeliveryState(
                    R.string.messaging_sending,
                    R.drawable.ic_access_time,
                    R.color.tertiary_text_color
                )

                is NotDelivered -> {
                    // The not-delivered text is resolved to a String here, so it goes through the
                    // String overload rather than the resource overload.
                    setDeliveryState(
                        binding.infoText.resources.getString(R.string.messaging_not_delivered_one),
                        R.drawable.ic_warning,
                        R.color.coyo_red
                    )
                }

                is TextInfo -> {
                    // An icon id of 0 clears any sending or warning icon left over from an earlier
                    // state.
                    setDeliveryState(
                        value.infoText,
                        0,
                        R.color.tertiary_text_color
                    )
                }
            }
            field = value
        }

    var userNameVisibilityEnabled: Boolean = false
        set(value) {
            field = value
            binding.userNameText.visibility = userNameVisibility
        }

    protected fun createBubbleBackground(
        alignment: Alignment,
        beginningOf: GroupPosition,
        endOf: GroupPosition,
        @ColorRes backgroundColor: Int,
        @ColorRes borderColor: Int? = null,
        showBorder: Boolean = false,
        @Suppress("UNUSED_PARAMETER") scale: Boolean = false // MediaAttachmentView's placeholder sets it; nothing tells what it scales
    ): BubbleDrawable {
        // The style follows which ends of the group are present. Neither end gives IN_BETWEEN,
        // only endOf gives END, only beginningOf gives START, and both give SINGLE, each in a LEFT
        // or RIGHT form. For example, beginningOf None with endOf StatusOnly on the right gives
        // RIGHT_END.
        return when {
            beginningOf == GroupPosition.None && endOf == GroupPosition.None -> {
                if (alignment == Alignment.LEFT) {
                    context.jetpackBackground(BubbleStyle.LEFT_IN_BETWEEN, backgroundColor, borderColor, showBorder)
                } else {
                    context.jetpackBackground(BubbleStyle.RIGHT_IN_BETWEEN, backgroundColor, borderColor, showBorder)
                }
            }
            beginningOf == GroupPosition.None && endOf != GroupPosition.None -> {
                if (alignment == Alignment.LEFT) {
                    context.jetpackBackground(BubbleStyle.LEFT_END, backgroundColor, borderColor, showBorder)
                } else {
                    context.jetpackBackground(BubbleStyle.RIGHT_END, backgroundColor, borderColor, showBorder)
                }
            }
            beginningOf != GroupPosition.None && endOf == GroupPosition.None -> {
                if (alignment == Alignment.LEFT) {
                    context.jetpackBackground(BubbleStyle.LEFT_START, backgroundColor, borderColor, showBorder)
                } else {
                    context.jetpackBackground(BubbleStyle.RIGHT_START, backgroundColor, borderColor, showBorder)
                }
            }
            else -> {
                if (alignment == Alignment.LEFT) {
                    context.jetpackBackground(BubbleStyle.LEFT_SINGLE, backgroundColor, borderColor, showBorder)
                } else {
                    context.jetpackBackground(BubbleStyle.RIGHT_SINGLE, backgroundColor, borderColor, showBorder)
                }
            }
        }
    }
}
