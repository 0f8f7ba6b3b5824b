/*
 * Binds an app-share timeline entry into a TimelineSharedWikiBinding layout.
 * TimelineItemViewHolder, the base class, receives the like, author, subscription, permission,
 * bookmark and share handlers. bind stores the list item, then fills five parts in order: the
 * header, the Markdown share message, the sticky unread banner, the news-style content card and
 * the bottom action bar. Its click listeners read the holder's item when they are clicked. When
 * the item or its timelineItem is null, all content steps are skipped.
 */
package app.timeline2

import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.attachments.LinkClickHandler
import app.content.actions.FeatureManager
import app.databinding.TimelineSharedWikiBinding
import app.db.migration.SharedPrefsStorage
import app.db.migration.TimelineListItem
import app.ui.state.ListItem
import app.views.ViewUtils
import com.quaranix.geiger.engage.android.R
import image.loader.ContactImageLoader
import java.util.Date
import io.noties.markwon.Markwon
import androidx.core.content.ContextCompat
import shareItem.OnShareItemClickListener

class AppTimelineHolder(
    private val binding: TimelineSharedWikiBinding,
    private val imgLoader: ContactImageLoader,
    private val featureManager: FeatureManager,
    private val sharedPrefsStorage: SharedPrefsStorage,
    private val onClickMarkAsReadHeader: TimelineItemSelectListener,
    private val linkMessageClickedHandler: LinkClickHandler,
    onClickTimelineItemAuthor: TimelinePostActionListener,
    onClickShareItem: OnShareItemClickListener,
    private val onClickTimelineItem: GlobalSearchFragment,
    onClickSubscription: ApiClient,
    private val markwon: Markwon,
    onLikeTimelineItem: CallState,
    private val moreOptionsCallback: TimelineItemCallbacks,
    timelinePermissions: TimelinePermissions,
    onClickBookmarkItem: BookmarkClickListener,
) : TimelineItemViewHolder(
    binding,
    onLikeTimelineItem,
    onClickTimelineItemAuthor,
    onClickSubscription,
    timelinePermissions,
    onClickBookmarkItem,
    onClickShareItem
) {

    override fun bind(listItem: ListItem?) {
        // The cast passes for null or a TimelineListItem and throws ClassCastException for any
        // other ListItem type. After it, listItem is smart-cast, so the code below reads its
        // mentions directly.
        listItem as TimelineListItem?
        item = listItem

        // This listener is set on every bind and replaces the previous one. It reads item when
        // clicked, so a click does nothing while item is null.
        binding.headerBinding.stickyHeader.markAsReadView.setOnClickListener {
            item?.let { item ->
                onClickMarkAsReadHeader.onItemSelected(item)
            }
        }

        // The steps below run only when both the list item and its timelineItem are non-null.
        // Otherwise the views keep whatever the previous binding left in them.
        item?.let { item ->
            item.timelineItem?.let { timelineItem ->
                // header
                binding.headerBinding.timelineHeader.bind(
                    item = timelineItem,
                    moreOptionsCallback = moreOptionsCallback,
                    onClickTimelineItemAuthor = onClickTimelineItemAuthor
                )

                // message
                val shareResponse = timelineItem.relevantShareResponse
                val shareData = shareResponse?.data
                binding.headerBinding.titleText.apply {
                    // A null message leaves text null, which clears the view. linkifyText then
                    // makes links in the rendered Markdown, using the item's mentions.
                    val message = shareData?.message?.let(markwon::toMarkdown)
                    text = message
                    ViewUtils.linkifyText(
                        this, listItem?.mentions,
                        linkMessageClickedHandler,
                        itemView
                    )
                    setLinkTextColor(ContextCompat.getColor(itemView.context, R.color.action_color))
                    // The view is hidden for both a null and an empty message, so a message of ""
                    // shows nothing.
                    isVisible = !shareData?.message.isNullOrEmpty()
                }
                // The banner shows only while the share is unread and its stickyExpiry is later
                // than the current epoch milliseconds. With stickyExpiry null, the fallback 0 is
                // never later than now, so the banner stays hidden.
                binding.headerBinding.stickyHeader.root.isVisible =
                    (shareResponse?.unread == true) &&
                            (shareResponse.stickyExpiry
                                ?: 0L) > Date().time

                // content
                binding.headerBinding.newsContent.apply {
                    // A tap anywhere on the content card passes the current item to
                    // onClickTimelineItem.
                    root.setOnClickListener {
                        item?.let {
                            onClickTimelineItem.onItemClicked(it)
                        }
                    }
                    val data = timelineItem.data
                    // Joins the sender and app display names around a bullet, e.g. "A • B". Java
                    // formatting writes a null argument as the text null.
                    titleView.text = String.format(
                        "%s \u2022 %s",
                        data?.article?.sender?.displayName,
                        data?.article?.app?.displayName
                    )
                    nameView.text = data?.article?.title
                    // This layout always hides the source and summary views, leaving only the
                    // title, the name and the sender image.
                    sourceView.isGone = true
                    summaryView.isGone = true
                    // Passes the avatar URL, initials and color together with both footer views,
                    // and leaves it to imgLoader to fill them.
                    imgLoader.bindImage(
                        data?.article?.sender?.imageUrls?.avatar,
                        data?.article?.sender?.displayNameInitials,
                        data?.article?.sender?.color,
                        footerIconView,
                        footerTextView
                    )
                }

                // bottom bar
                val likeAllowed =
                    timelineItem.permissions?.like == true && sharedPrefsStorage.canLike
                val commentsEnabled = featureManager.isCommentsEnabled()
                // Likes need both the item permission and the canLike preference, while comments
                // need only the item permission. The comments feature flag is passed to
                // bindActionButtons separately.
                val commentAllowed =
                    timelineItem.permissions?.comment == true

                // Two arguments sit positionally between named ones: commentsEnabled and the
                // socialReactions preference. The binding comes last so the base class can fill
                // its action views.
                bindActionButtons(
                    likeAllowed = likeAllowed,
                    listItem = listItem,
                    commentAllowed = commentAllowed,
                    commentsEnabled,
                    sharedPrefsStorage.socialReactions,
                    featureManager = featureManager,
                    binding,
                )
                binding.wikiBinding.let { footerBinding ->
                    footerBinding.dateView.isGone = true
                    // The footer date is always hidden. The action row is hidden only when liking,
                    // commenting and subscribing are all disallowed. For example, like false,
                    // comment false and subscribe true keeps the row visible.
                    footerBinding.contentLayout.isGone =
                        (likeAllowed || commentAllowed || timelinePermissions.subscribeToTimelineItem).not()
                }
            }
        }
    }

    companion object {

        const val DEFAULT_FLAGS = 0
    }
}
