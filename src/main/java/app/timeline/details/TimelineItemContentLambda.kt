/*
 * Supplies a composable body as a function object. Variant 0 renders the shared post from the
 * item's praise text, message, praised senders and mentions, and the fragment provides image
 * loading, URL formatting, markdown and translations. Other variants wrap a nested variant-0
 * instance in a ContentSurface.
 */
package app.timeline.details

import androidx.compose.runtime.Composer
import app.content.TimelineItem
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import post.SharedPost
import theme.ContentSurface
import app.ui.common.ComposeCalls

class TimelineItemContentLambda(
    val timelineItem: TimelineItem,
    val fragment: SharedPostFragment,
    val uiState: TimelineItemWithMentions,
    val variant: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When the changed flags' low two bits equal 2 and the composer allows skipping, inputs
        // are unchanged and the whole body is skipped.
        if ((changed and 0b11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        when (variant) {
            // Variant 0 draws the shared post itself.
            0 -> SharedPost(
                timelineItem.data?.praise?.text,
                timelineItem.data?.message,
                timelineItem.praisedSenders?.map(SenderItemResponse::toSender),
                fragment,
                fragment.coilImageLoader,
                fragment.imageUrlFormatter,
                fragment,
                fragment.markwon,
                false,
                fragment.translationsRepository,
                uiState.mentions,
                composer,
                100663296,
                0,
                0,
            )
            // Any other variant wraps variant 0 in the surface, keyed by the item id.
            else -> {
                // Keying the movable group by item id lets the surface's composition state follow
                // the item when items are reordered.
                composer.startMovableGroup(1080481119, timelineItem.id)
                ContentSurface(
                    false,
                    ComposeCalls.rememberComposableLambda(171330768, TimelineItemContentLambda(timelineItem, fragment, uiState, 0), composer),
                    composer,
                    48,
                    1,
                )
                // Must pair with startMovableGroup above, or the composer's group structure
                // becomes unbalanced.
                composer.endMovableGroup()
            }
        }
    }
}
