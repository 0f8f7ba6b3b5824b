package post

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import app.api.TranslationsRepository
import app.attachments.LinkClickHandler
import app.content.Sender
import app.core.BaseUrlResolver
import app.timeline2.TimelinePostActionListener
import app.ui.common.ComposeCalls
import coil.ImageLoader
import io.noties.markwon.Markwon

/**
 * A shared post's text in compiled Compose form (the composer and the changed/default flags last,
 * as the compiled callers pass them): a kudos line (its word, then the praised people) or the
 * message, as markdown text.
 */
fun SharedPost(
    praiseText: String?,
    message: String?,
    praisedSenders: List<Sender>?,
    linkHandler: LinkClickHandler,
    coilImageLoader: ImageLoader,
    imageUrlFormatter: BaseUrlResolver,
    postActionListener: TimelinePostActionListener,
    markwon: Markwon,
    isPreview: Boolean,
    translations: TranslationsRepository,
    mentions: List<Any>,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    val text = if (praisedSenders != null) {
        listOfNotNull(praiseText, praisedSenders.joinToString(", ") { it.displayName ?: "" }).joinToString(" ")
    } else message ?: ""
    ComposeCalls.text(
        markwon.toMarkdown(text).toString(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
        TextStyle.Default, composer, 0, 0, 65534
    )
}
