/*
 * Renders a text message bubble. Setting alignment rebuilds the bubble background and recolours
 * the text, highlight and links. Setting messageText shows and linkifies the text, or hides the
 * view when it is empty. setDrawableStart adds a tinted leading icon. binding is lateinit and must
 * be assigned before any of these are used.
 */
package app.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import contactdetails.MessageActionListener
import app.content.Contact
import app.databinding.TextMessageViewBinding
import app.util.dp
import com.quaranix.geiger.engage.android.R
import image.loader.ContactImageLoader
import info.Alignment
import me.saket.bettermovementmethod.BetterLinkMovementMethod

class TextMessageView(context: Context, attrs: AttributeSet? = null, onAvatarClickedListener: (Contact) -> Unit,
                      onLinkClickedListener: (CharSequence) -> Unit,
                      imageLoader: ContactImageLoader,
) : BaseMessageView(context, attrs, onAvatarClickedListener, onLinkClickedListener, imageLoader) {

    lateinit var binding: TextMessageViewBinding

    /**
     * super is set first, so setTextColor on the last line already sees the new alignment through
     * the getter.
     */
    override var alignment: Alignment
        get() = super.alignment
        set(value) {
            super.alignment = value
            val backgroundColor = if (value == Alignment.LEFT) R.color.other_message_bubble_background_color else R.color.me_message_bubble_background_color
            messageBubble.background = createBubbleBackground(value, beginningOf, endOf,
                    backgroundColor)
            setTextColor(alignment)
        }
    var messageText: CharSequence? = null
        @SuppressLint("ClickableViewAccessibility")
        set(value) {
            with(binding.textView) {
                // A null value throws. An empty value only hides the view and leaves the previous
                // text in it.
                if (value!!.isNotEmpty()) {
                    text = value
                    // Runs on each non-empty assignment, attaching fresh listeners each time.
                    BetterLinkMovementMethod.linkify(15, this).apply {
                        setOnLongClickListener(LongClickForwarder(this@TextMessageView))
                        setOnLinkLongClickListener(MessageActionListener(this@with, 5))
                        setOnLinkClickListener(MessageActionListener(this@TextMessageView, 6))
                    }
                    isVisible = true
                } else {
                    isGone = true
                }
            }
            field = value
        }

    /**
     * The highlight keeps the text hue. A bright colour is darkened to 40% of its value: white,
     * with value 1, gets 0.4. A dark colour moves 40% of the way toward full value: 0.3 becomes
     * 0.3 + 0.7 × 0.4 = 0.58.
     */
    private fun setTextColor(alignment: Alignment) {
        @ColorInt val textColor = ContextCompat.getColor(context, if (alignment == Alignment.LEFT) R.color.n400 else R.color.white)
        with(binding.textView) {
            setTextColor(textColor)
            val hsv = FloatArray(3)
            Color.colorToHSV(textColor, hsv)
            val highlightColor = if (hsv[2] > 0.5f) {
                Color.HSVToColor(FloatArray(3).apply {
                    Color.colorToHSV(textColor, this)
                    this[2] = 0.4f * this[2]
                })
            } else {
                Color.HSVToColor(FloatArray(3).apply {
                    Color.colorToHSV(textColor, this)
                    this[2] = (1 - this[2]) * 0.4f + this[2]
                })
            }
            setHighlightColor(highlightColor)
            setLinkTextColor(textColor)
        }
    }

    /**
     * After attach, the view is forced to fill its parent's width while the text wraps its
     * content, overriding widths set earlier.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        binding.textView.layoutParams.width =  ViewGroup.LayoutParams.WRAP_CONTENT
    }

    /**
     * Places the icon at the start with 4.dp padding. It tints every non-null compound drawable
     * with SRC_ATOP: n200 for LEFT alignment, white otherwise.
     */
    fun setDrawableStart(iconResource: Int){
        with(binding.textView){
            setCompoundDrawablesWithIntrinsicBounds(iconResource, 0, 0, 0)
            compoundDrawablePadding = 4.dp
        }
        val iconTint = if (alignment == Alignment.LEFT) R.color.n200 else R.color.white
        binding.textView.apply {
            compoundDrawables.forEach {
                it?.let {
                    it.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(context, iconTint), PorterDuff.Mode.SRC_ATOP)
                    it.mutate()
                }
            }
        }
    }

    companion object{
        val DEFAULT_TEXT_MODE = 0
    }
}
