package app.communities.ui

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat

/** A text view showing HTML whose links go to the observers of its [textConverter] (the community description). */
class MarkdownTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    val textConverter = StringConverter()

    fun setHtmlMarkdown(html: String) {
        val text = SpannableStringBuilder(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT))
        text.getSpans(0, text.length, URLSpan::class.java).forEach { span ->
            val start = text.getSpanStart(span)
            val end = text.getSpanEnd(span)
            text.removeSpan(span)
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = textConverter.onSpanUrlClicked(span.url)
            }, start, end, 0)
        }
        setText(text)
        movementMethod = LinkMovementMethod.getInstance()
    }
}

/** Hands a clicked link of a text to its observers, in order, until one handles it. */
class StringConverter {
    private val observers = mutableListOf<StringConverterObserver>()

    fun addObserver(observer: StringConverterObserver) {
        observers.add(observer)
    }

    fun onSpanUrlClicked(url: String?) {
        observers.firstOrNull { it.onSpanUrlClicked(url) }
    }

    interface StringConverterObserver {
        /** True when the link was handled. */
        fun onSpanUrlClicked(url: String?): Boolean
    }
}
