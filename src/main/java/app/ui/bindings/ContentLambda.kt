/*
 * Works as a two-mode factory. The constructor used sets kind and fills only its own fields, and
 * invoke then reads its argument either as a Context, returning a centred TextView with links, or
 * as a LazyListScope, adding grouped recipient rows and returning Unit. The fields of the unused
 * mode stay null or false.
 */
package app.ui.bindings

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.core.content.ContextCompat
import app.attachments.LinkClickHandler
import sharetarget.SelectTargetViewModel
import sharetarget.SenderItem
import app.recipients.ui.RecipientGroupHeader
import app.recipients.RecipientItemContent
import app.ui.text.addLinkToTextView
import com.quaranix.geiger.engage.android.R
import kotlin.jvm.internal.q0_2

// kind 0 creates the message TextView, kind 1 fills a LazyColumn with recipients grouped by initial
class ContentLambda : Function1<Any, Any> {

    /**
     * Set only in the constructors. 0 picks the TextView branch of invoke, and any other value
     * picks the list branch.
     */
    private var kind = 0

    constructor(
        text: SpannableStringBuilder,
        urls: List<String>,
        linkListener: LinkClickHandler,
        canEllipsize: Boolean,
        showMore: q0_2
    ) {
        kind = 0
        this.text = text
        this.urls = urls
        this.linkListener = linkListener
        this.canEllipsize = canEllipsize
        this.showMore = showMore
    }

    constructor(
        list: List<SenderItem>,
        modifier: o2.r_2,
        action: () -> Unit,
        enabled: Boolean,
        viewModel: SelectTargetViewModel
    ) {
        kind = 1
        this.list = list
        this.modifier = modifier
        this.action = action
        this.enabled = enabled
        this.viewModel = viewModel
    }

    /**
     * These initializers run before either constructor body, so the values those bodies assign are
     * not overwritten.
     */
    private var text: Spanned? = null
    private var urls: List<String>? = null
    private var linkListener: LinkClickHandler? = null
    private var canEllipsize: Boolean = false
    private var showMore: q0_2? = null

    private var list: List<SenderItem>? = null

    private var modifier: o2.r_2? = null
    private var action: (() -> Unit)? = null
    private var enabled: Boolean = false
    private var viewModel: SelectTargetViewModel? = null

    override operator fun invoke(any: Any): Any = when (kind) {
        0 -> {
            val context = any as Context

            val progress = TextView(context).apply {
                setTextAppearance(R.style.TextStyle_Engage_Regular)
                textAlignment = View.TEXT_ALIGNMENT_CENTER
                setText(this@ContentLambda.text)
                addLinkToTextView(urls, linkListener, this)
                setLinkTextColor(ContextCompat.getColor(context, R.color.action_color))
                minLines = 3
                setSingleLine(false)
                // With canEllipsize, the text is capped at three lines and ends in an ellipsis.
                // Otherwise maxLines is unbounded, and minLines 3 only sets a minimum height.
                ellipsize = if (canEllipsize) TextUtils.TruncateAt.END else null
                maxLines = if (canEllipsize) 3 else Int.MAX_VALUE
                // Posted rather than run directly, so the check runs later from the view's message
                // queue, after the text and line limits above are set.
                post(LineCountCheck(this, showMore, 1))
            }
            progress
        }

        else -> {

            val groupedData = any as LazyListScope
            // Groups keep the order in which each initial first appears and are not sorted. A null
            // or empty display name gives a null key. Example: anna, Bob, alex gives A with [anna,
            // alex], then B with [Bob].
            val groupedRecipients = list.orEmpty()
                .groupBy { it.sender.displayName?.firstOrNull()?.uppercase() }

            // Header keys are the group index, so they stay unique even when an initial is null.
            groupedRecipients.entries.forEachIndexed { index, (key, items) ->
                groupedData.item(key = index) { RecipientGroupHeader(modifier, key) }
                groupedData.items(items) { item -> RecipientItemContent(item, modifier, action, enabled, viewModel) }
            }
            Unit
        }
    }
}
