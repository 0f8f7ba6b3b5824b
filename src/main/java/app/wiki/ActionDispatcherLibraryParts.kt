package app.wiki

import android.content.Context
import android.view.LayoutInflater
import app.blog.BlogArticleFragment
import app.callback.ContactItemView
import app.channels.ChannelListAdapter
import app.content.EventEntry
import app.content.Sender
import app.content.TimelineItem
import app.db.migration.TimelineListItem
import app.home.channels.ChannelViewHolder
import app.event.EventItem
import app.pages.model.PageListAdapter
import app.pages.model.PageViewHolder
import sharetarget.SenderItem
import app.timeline2.TimelineFragment
import app.timeline2.TimelineItemViewHolder
import app.timeline2.TimelinePostActionListener
import app.timeline2.TimelineStoryViewHolder
import com.quaranix.geiger.engage.android.R
import app.databinding.ViewGrayListSeparatorBinding
import com.quaranix.messenger.android.feature.bookmark.SavedBookmarkActivity
import com.quaranix.messenger.android.feature.home.kudos.CreatePollOrKudosActivity
import com.quaranix.messenger.android.feature.home.kudos.CreatePollOrKudosViewModel
import com.quaranix.messenger.android.feature.home.news.CommentsFragment
import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsActivity
import com.quaranix.messenger.android.feature.home.timeline.shareitem.ShareItemActivity
import com.quaranix.messenger.android.io.model.receive.EventsParticipantsResponse
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.quaranix.messenger.android.io.persistence.data.SavedBookMarkItem
import n3.h3_2
import n3.x1_2
import u8.c0_2
import u8.n_2

/**
 * ActionDispatcher's kinds 0, 1, 4-7, 9-16, 23-25, 27 and 28 (other screens' likes, bookmark, event,
 * kudos/share-target and list-row click actions), moved verbatim out of ActionDispatcher.kt: no app file
 * builds these kinds (ActionDispatcher keeps 2, 3, 8, 17-22, 26 and the adapter fallback).
 */
class ActionDispatcherLibraryParts(
    private val switchId: Int,
    private val firstArg: Any?,
    private val secondArg: Any?,
) : Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (switchId) {
        0 -> {
            val fragment = firstArg as CommentsFragment
            val wikiFragment = secondArg as WikiDetailFragment
            val target = fragment.navigator()
            // With no article loaded this still opens the likes screen, as a wiki article with an
            // empty id.
            target.showLikes(fragment, wikiFragment.article?.targetType ?: TargetTypeEnum.WIKI_ARTICLE, wikiFragment.article?.id ?: "")
            Unit
        }

        1 -> {
            (firstArg as SavedBookmarkActivity).openBookmarkItem(secondArg as SavedBookMarkItem)
            Unit
        }

        // Inflates straight into the contact view (attachToParent true) and returns the binding.
        4 -> ViewGrayListSeparatorBinding.inflate(LayoutInflater.from(firstArg as Context), secondArg as ContactItemView, true)
        5 -> {
            (firstArg as (Any?) -> Any?)((secondArg as EventsParticipantsResponse).userId)
            Unit
        }

        6 -> {
            (firstArg as (Any?) -> Any?)((secondArg as EventEntry).id)
            Unit
        }

        7 -> {
            (firstArg as (Any?) -> Any?)((secondArg as EventItem).event)
            Unit
        }

        10 -> {
            val viewModel = firstArg as CreatePollOrKudosViewModel
            val theme = secondArg as String
            viewModel.selectedTheme.value = theme
            Unit
        }

        11 -> {
            (firstArg as (SenderItem) -> Any?)(secondArg as SenderItem)
            Unit
        }

        12 -> {
            (firstArg as TimelinePostActionListener).onPostAction(secondArg as Sender)
            Unit
        }

        13 -> {
            val fragment = firstArg as CommentsFragment
            val blogFragment = secondArg as BlogArticleFragment
            val target = fragment.navigator()
            val blogArticle = blogFragment.blogArticle
            // A loaded blog article reports its likes as blog likes, anything else falls back to wiki likes
            val targetType = if (blogArticle?.article != null) TargetTypeEnum.BLOG_ARTICLE else TargetTypeEnum.WIKI_ARTICLE
            target.showLikes(fragment, targetType, blogArticle?.article?.id ?: "")
            Unit
        }

        14 -> {
            val holder = firstArg as TimelineItemViewHolder
            val item = secondArg as TimelineListItem
            // The listener is assumed to be a TimelineFragment; any other listener throws here.
            val fragment = holder.listener as TimelineFragment
            // Uses realTargetId, not the item id, so likes resolve to the underlying target.
            fragment.navigator().showLikes(fragment, item.timelineItem.targetType, item.timelineItem.realTargetId)
            Unit
        }

        15 -> {
            val holder = firstArg as TimelineStoryViewHolder
            (holder.onClickTimelineItem as TimelineFragment).openItemDetails(secondArg as TimelineListItem)
            Unit
        }

        16 -> {
            val holder = firstArg as TimelineStoryViewHolder
            holder.onClickTranslate.translate((secondArg as TimelineItem).id)
            Unit
        }

        23 -> {
            val fragment = firstArg as CommentsFragment
            val activity = secondArg as TimelineDetailsActivity
            val target = fragment.navigator()
            val targetType = activity.details?.timelineItem?.targetType ?: TargetTypeEnum.WIKI_ARTICLE
            // Takes the timeline item id, unlike branch 14 which uses realTargetId.
            val id = activity.details?.timelineItem?.id ?: ""
            target.showLikes(fragment, targetType, id)
            Unit
        }

        24 -> {
            val activity = firstArg as ShareItemActivity
            val navController = secondArg as c0_2
            activity.viewModel.onItemSelected("")
            n_2.l(navController)
            Unit
        }

        25 -> {
            val action = firstArg as () -> Any?
            val controller = secondArg as h3_2?
            action()
            controller?.let { value ->
                (value as x1_2).a()
            }
            Unit
        }

        27 -> {
            val holder = firstArg as PageViewHolder
            val adapter = secondArg as PageListAdapter
            holder.item?.let { pageItem ->
                adapter.pageItemClickedHandler.onPageClicked(pageItem.page)
            }
            Unit
        }

        28 -> {
            val holder = firstArg as ChannelViewHolder
            val adapter = secondArg as ChannelListAdapter
            holder.channel?.let { adapter.channelClickHandler.onChannelClicked(it) }
            Unit
        }

        else -> Unit
    }
}
