package app.views

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Build
import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.style.ClickableSpan
import android.text.util.Linkify
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.Group
import androidx.core.animation.doOnEnd
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import androidx.core.view.updateLayoutParams
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.attachments.LinkClickHandler
import app.content.Contact
import app.util.dp
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.quaranix.messenger.android.ui.recyclerview.SmootherScrollingLinearLayoutManager
import common.DialogUiModel
import java.util.concurrent.atomic.AtomicInteger
import java.util.regex.Pattern
import me.saket.bettermovementmethod.BetterLinkMovementMethod

/**
 * View helpers the screens and list holders call statically.
 */
object ViewUtils {

    /** "@" followed by a slug (letters, digits, '-', '_'). */
    private val MENTION = Pattern.compile("@[\\w\\-]+")

    @JvmField
    val idCounter = AtomicInteger(0)

    /** Read after an exhaustive `if`/`when` chain; has no effect. */
    val exhaustive: Unit get() = Unit

    @JvmStatic
    fun setClickListener(listener: View.OnClickListener, view: View) = view.setOnClickListener(listener)

    /** The view's typeface with the system font-weight adjustment (API 31+) applied, as AppCompat does. */
    @JvmStatic
    fun resolveTypeface(view: TextView): Typeface? {
        val typeface = view.typeface
        val adjustment = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) view.resources.configuration.fontWeightAdjustment else 0
        if (adjustment != Configuration.FONT_WEIGHT_ADJUSTMENT_UNDEFINED && adjustment != 0 && typeface != null) {
            return Typeface.create(typeface, (typeface.weight + adjustment).coerceIn(1, 1000), typeface.isItalic)
        }
        return typeface
    }

    /** Called before a screen sets its own WebView settings; no body in the first commit. */
    @JvmStatic
    fun setupWebView(webView: android.webkit.WebView) {}

    @JvmStatic
    fun toVisibility(visible: Boolean): Int = if (visible) View.VISIBLE else View.GONE

    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = toVisibility(visible)
    }

    @JvmStatic
    fun setGone(view: View, gone: Boolean) = setVisible(view, !gone)

    @JvmStatic
    fun show(view: View) = setVisible(view, true)

    @JvmStatic
    fun hide(view: View) = setVisible(view, false)

    /** Sets the text and hides the view when there is none. */
    @JvmStatic
    fun setTextOrHide(view: TextView, text: CharSequence?) {
        view.text = text
        setVisible(view, !text.isNullOrEmpty())
    }

    @JvmStatic
    fun showKeyboard(view: View) {
        view.requestFocus()
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun hideKeyboard(view: View) {
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun getColor(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    @JvmStatic
    fun dpToPx(dp: Int): Int = dp.dp

    /** Puts the icon before the text, with the dimension as the gap. */
    @JvmStatic
    fun applyIconAndSpacing(view: TextView, iconRes: Int, spacingRes: Int) {
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0)
        view.compoundDrawablePadding = view.resources.getDimensionPixelSize(spacingRes)
    }

    /** Milliseconds as m:ss. */
    @JvmStatic
    fun formatDuration(millis: Int): String {
        val seconds = millis / 1000
        return String.format("%d:%02d", seconds / 60, seconds % 60)
    }

    @JvmStatic
    fun isImage(mimeType: String?): Boolean = mimeType != null && mimeType.startsWith("image/")

    /** Continues the "> " quote prefix on every line of the quoted text. */
    @JvmStatic
    fun toQuoteText(text: String): String = text.replace("\n", "\n> ")

    /** The message without its quoted lines (those starting with ">"). */
    @JvmStatic
    fun toPlainText(text: String): String =
        text.lines().filterNot { it.startsWith(">") }.joinToString("\n").trim()

    /** The list's smooth-scroll duration in ms (the default of its layout manager otherwise). */
    @JvmStatic
    fun scrollDuration(list: RecyclerView): Long =
        ((list.layoutManager as? SmootherScrollingLinearLayoutManager)?.scrollDuration ?: 300).toLong()

    /** Runs the action with the view once it is laid out. */
    @JvmStatic
    fun afterLayout(view: View, action: (View) -> Any?) = view.doOnLayout { action(it) }

    @JvmStatic
    fun postDelayedAction(view: View, delayMillis: Long, action: (View) -> Any?) {
        view.postDelayed({ action(view) }, delayMillis)
    }

    @JvmStatic
    fun fadeIn(view: View, durationMillis: Long) {
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).setDuration(durationMillis)
    }

    @JvmStatic
    fun showFab(fab: FloatingActionButton, delayMillis: Long) {
        fab.postDelayed({ fab.show() }, delayMillis)
    }

    @JvmStatic
    fun hideFab(fab: FloatingActionButton, delayMillis: Long) {
        fab.postDelayed({ fab.hide() }, delayMillis)
    }

    /** Grows the view from no height to its measured height. */
    @JvmStatic
    fun expand(view: View, durationMillis: Long) {
        view.measure(
            View.MeasureSpec.makeMeasureSpec((view.parent as View).width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        )
        animateHeight(view, 0, view.measuredHeight, durationMillis, View.VISIBLE, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /** Shrinks the view to no height, then gives it the visibility. */
    @JvmStatic
    fun collapse(view: View, durationMillis: Long, endVisibility: Int) {
        animateHeight(view, view.height, 0, durationMillis, endVisibility, view.layoutParams.height)
    }

    private fun animateHeight(view: View, from: Int, to: Int, durationMillis: Long, endVisibility: Int, endHeight: Int) {
        view.layoutParams.height = from
        view.visibility = View.VISIBLE
        ValueAnimator.ofInt(from, to).apply {
            duration = durationMillis
            addUpdateListener {
                view.layoutParams.height = it.animatedValue as Int
                view.requestLayout()
                if (it.animatedFraction == 1f) {
                    view.layoutParams.height = endHeight
                    view.visibility = endVisibility
                }
            }
            start()
        }
    }

    @JvmStatic
    fun shareLink(context: Context, url: String) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url)
        context.startActivity(Intent.createChooser(send, null))
    }

    @JvmStatic
    fun openUrl(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    @JvmStatic
    fun showDialog(fragment: Fragment, dialog: DialogUiModel) = showDialog(fragment.requireContext(), dialog)

    /** An alert with the model's texts; both buttons close it. */
    @JvmStatic
    fun showDialog(context: Context, dialog: DialogUiModel) {
        AlertDialog.Builder(context)
            .setTitle(dialog.title)
            .setMessage(dialog.message)
            .setPositiveButton(dialog.positiveButtonText, null)
            .setNegativeButton(dialog.negativeButtonText, null)
            .show()
    }

    /**
     * Links each "@slug" of the text whose slug belongs to one of the mentioned contacts; a tap on
     * it hands the "@slug" to the handler, other touches go to the fallback view.
     */
    @JvmStatic
    fun linkifyText(view: TextView, mentions: List<*>?, handler: LinkClickHandler, fallbackView: View?) {
        val contacts = mentions.orEmpty().filterIsInstance<Contact>()
        // spannable: the link movement method removes its highlight from the view's own text
        view.setText(view.text, TextView.BufferType.SPANNABLE)
        Linkify.addLinks(view, MENTION, null, ContactMentionFilter(contacts), null)
        val linkHandler = BetterLinkMovementMethod.newInstance()
            .setOnLinkClickListener { _, url -> handler.openUrl(url); true }
        view.setOnTouchListener(LinkTouchListener(linkHandler, view, fallbackView))
    }
}

// The same helpers as receivers, for the Kotlin callers that call them on the view.

fun View.setVisible(visible: Boolean) = ViewUtils.setVisible(this, visible)

fun View.setGone(gone: Boolean) = ViewUtils.setGone(this, gone)

fun View.show() = ViewUtils.show(this)

fun View.hide() = ViewUtils.hide(this)

fun Boolean.toVisibility(): Int = ViewUtils.toVisibility(this)

fun TextView.setTextOrHide(text: CharSequence?) = ViewUtils.setTextOrHide(this, text)

/** An icon beside a text: shown only when the text is there. */
fun android.widget.ImageView.setTextOrHide(text: CharSequence?) = setVisible(!text.isNullOrEmpty())

fun View.showKeyboard() = ViewUtils.showKeyboard(this)

fun View.hideKeyboard() = ViewUtils.hideKeyboard(this)

fun View.fadeIn(durationMillis: Long) = ViewUtils.fadeIn(this, durationMillis)

/** Fades the view out, then takes it out of the layout. */
fun View.fadeOut(durationMillis: Long = 200L) {
    animate().alpha(0f).setDuration(durationMillis).withEndAction { visibility = View.GONE }
}

fun View.afterLayout(action: (View) -> Any?) = ViewUtils.afterLayout(this, action)

/** Turns the view's tint from one colour resource to the other (200 ms, as fadeOut), then runs onEnd. */
fun View.animateColorChange(fromColorRes: Int, toColorRes: Int, onEnd: () -> Unit) {
    val animator = ValueAnimator.ofArgb(ContextCompat.getColor(context, fromColorRes), ContextCompat.getColor(context, toColorRes))
    animator.duration = 200L
    animator.addUpdateListener { backgroundTintList = ColorStateList.valueOf(it.animatedValue as Int) }
    animator.doOnEnd { onEnd() }
    animator.start()
}

fun TextView.applyIconAndSpacing(iconRes: Int, spacingRes: Int) = ViewUtils.applyIconAndSpacing(this, iconRes, spacingRes)

fun TextView.linkifyText(mentions: List<*>?, handler: LinkClickHandler, fallbackView: View?) =
    ViewUtils.linkifyText(this, mentions, handler, fallbackView)

fun Context.openUrl(url: String) = ViewUtils.openUrl(this, url)

fun Context.showDialog(dialog: DialogUiModel) = ViewUtils.showDialog(this, dialog)

/** Read after an exhaustive `when`; has no effect. */
val Any?.exhaustive: Unit get() = ViewUtils.exhaustive

/** Start and end margins in dp. */
fun View.setMargins(startDp: Int, endDp: Int) = updateLayoutParams<ViewGroup.MarginLayoutParams> {
    marginStart = startDp.dp
    marginEnd = endDp.dp
}

/** Makes the first occurrence of the text a link that runs the action when tapped. */
fun Spannable.setSpanClick(text: String, onClick: () -> Unit) {
    val start = indexOf(text)
    if (start < 0) return
    val span = object : ClickableSpan() {
        override fun onClick(widget: View) = onClick()
    }
    setSpan(span, start, start + text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/** Sets the listener on every view the group references. */
fun Group.setOnGroupClickListener(listener: View.OnClickListener) {
    val parent = parent as ViewGroup
    referencedIds.forEach { parent.findViewById<View>(it)?.setOnClickListener(listener) }
}

/** Puts the first item at the offset from the top, then runs the action. */
fun RecyclerView.scrollToTop(offset: Int, onScrolled: () -> Unit) {
    (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, offset)
    post { onScrolled() }
}

fun View.screenHeight(): Int = resources.displayMetrics.heightPixels

fun NestedScrollView.scrollToBottom() {
    post { fullScroll(View.FOCUS_DOWN) }
}
