@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
package channel.attachments

import androidx.camera.extensions.internal.sessionprocessor.d_2
import androidx.compose.foundation.layout.Arrangement
import app.ui.common.ComposeCalls
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Applier
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import common.IndexedCallback
import communities.MyCommunitiesWidget
import content.TimelineHandlers
import dashboard.DashboardFragment
import dashboard.DashboardItemClickAction as DashboardItemCallback
import dashboard.PageCountFunction as DashboardValueCallback
import dashboard.HomeTranslationsUiModel
import app.data.response.DashboardOrderResponseItem
import kotlin.jvm.internal.u_2
import mypages.MyPagesWidget
import rememberhelpers.DashboardRemember
import app.content.TimelineItem
import app.timeline.details.TimelineDetailsFragment
import app.timeline.details.TimelineItemWithMentions
import timeoff.TimeOffWidget
import androidx.compose.runtime.Composer

/**
 * Another version's timeline details content (DashboardComposable's kinds 2 and 3, which no app
 * file builds), moved verbatim out of DashboardComposable.kt.
 */
class DashboardComposableLibraryParts(
    val kind: Int,
    val source: Any,
    val second: Any,
    val third: Any
) {
    fun renderContent(composer: Composer, changed: Int) {
        when (kind) {
            2 -> {
                if ((changed and 3) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                val timelineItem = source as TimelineItem
                val data = timelineItem.data
                val id = data?.praise?.id
                val message = data?.message
                // A null senders list stays null rather than becoming an empty list, and a missing
                // data object gives null for both id and message.
                val items = timelineItem.senders?.map { item -> item.toSender() }
                val fragment = second as TimelineDetailsFragment
                // The fragment is passed twice because it fills two separate parameter roles of
                // the renderer; 100663296 is the changed-bit mask for the arguments.
                TimelineHandlers.renderPost(
                    id,
                    message,
                    items,
                    fragment,
                    fragment.coilImageLoader,
                    fragment.imageUrlFormatter,
                    fragment,
                    fragment.postActionHandler,
                    false,
                    fragment.translationsRepository,
                    third as List<*>,
                    composer,
                    100663296,
                    0,
                    0
                )
                return
            }
            3 -> {
                if ((changed and 3) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                val fragment = source as TimelineDetailsFragment
                val timelineItem = second as TimelineItem
                val mentions = (third as TimelineItemWithMentions).mentions
                // Only the mentions are taken from the third argument; the timeline item is passed
                // separately as the second one.
                fragment.renderTimelineItem(timelineItem, mentions, composer, 0)
                return
            }
        }
    }
}
