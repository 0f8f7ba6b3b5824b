/*
 * Binds one timeline list item for a page or workspace into a shared community-item layout. bind
 * attaches click listeners first, then stops if the list item or its nested timeline item is null.
 * Otherwise it fills in the share message, the unread marker, and the page details and avatar.
 * Last, it decides which like, comment and subscription controls appear, from the item's
 * permissions and restriction flag, stored preferences and the share feature flag. Several of the
 * listeners are handed to the superclass rather than kept here.
 */
package app.timeline2

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.quaranix.geiger.engage.android.R
import common.ViewHolderClickListener
import app.databinding.SharedPageCommunityItemBinding
import app.content.actions.FeatureManager
import image.loader.ContactImageLoader
import app.attachments.LinkClickHandler
import io.noties.markwon.Markwon
import shareItem.OnShareItemClickListener
import app.ui.state.ListItem
import app.db.migration.SharedPrefsStorage
import app.db.migration.TimelineListItem
import app.views.linkifyText
import app.views.ViewUtils.setClickListener
import app.views.applyIconAndSpacing
import java.util.Date

class TimelinePostViewHolder2(val binding: SharedPageCommunityItemBinding,
                              val imgLoader: ContactImageLoader,
                              val featureManager: FeatureManager,
                              val sharedPrefsStorage: SharedPrefsStorage,
                              val onClickMarkAsReadHeader: TimelineItemSelectListener,
                              val linkMessageClickedHandler: LinkClickHandler,
                              onClickTimelineItemAuthor: TimelinePostActionListener,
                              onClickShareItem: OnShareItemClickListener,
                              val markwon: Markwon,
                              onLikeTimelineItem: CallState,
                              val onClickTimelineItem: GlobalSearchFragment,
                              onClickSubscription: ApiClient,
                              val moreOptionsCallback: TimelineItemCallbacks,
                              timelinePermissions: TimelinePermissions,
                              onClickBookmarkItem: BookmarkClickListener) : TimelineItemViewHolder(
    binding,
    onLikeTimelineItem,
    onClickTimelineItemAuthor,
    onClickSubscription,
    timelinePermissions,
    onClickBookmarkItem,
    onClickShareItem) {

  override fun bind(it: ListItem?) {
    val listItem = it as TimelineListItem?
    item = listItem
    // Click listeners are attached before the null checks, so even a view holder bound to a null
    // item gets fresh listeners; the listeners on different views differ only in the integer
    // passed.
    setClickListener(TimelineItemClickListener(listItem, this, 0), itemView)
    binding.apply {
      setClickListener(TimelineItemClickListener(listItem, this@TimelinePostViewHolder2, 1),
          communityInfo.reactionsCommentsCount.contentLayout)
      communityInfo.apply {
        userInfo.apply {
          markAsReadView.setOnClickListener(
              TimelineItemClickListener(listItem,
                  this@TimelinePostViewHolder2, 2)
          )
        }
        container.setOnClickListener(ViewHolderClickListener(this@TimelinePostViewHolder2, 19))
        if (listItem == null) return
        val timelineItem = listItem.timelineItem ?: return
        timelineHeader.bind(timelineItem, moreOptionsCallback, onClickTimelineItemAuthor)
        // The share message is rendered as Markdown; with no message the text becomes null.
        val message1 = timelineItem.relevantShareResponse?.data?.message?.let { text -> markwon.toMarkdown(text) }
        time.text = message1
        time.linkifyText(listItem.mentions, linkMessageClickedHandler, itemView)
        time.setLinkTextColor(ContextCompat.getColor(itemView.context, R.color.action_color))
        // The message view is hidden when the message is null or empty, even though the text above
        // was already set.
        time.isVisible = !timelineItem.relevantShareResponse?.data?.message.isNullOrEmpty()

        // The marker shows only for unread shares whose sticky expiry, in epoch milliseconds, is
        // still in the future. A missing expiry counts as 0, so it always fails. An expiry one
        // second ahead passes.
        val mustBeMarked = timelineItem.relevantShareResponse?.unread == true &&
            (timelineItem.relevantShareResponse?.stickyExpiry ?: 0L) > Date().time
        userInfo.root.isVisible = mustBeMarked
        // a workspace takes precedence over a page
        val data = timelineItem.data
        (data?.workspace ?: data?.page)?.let { page ->
          subtitle.text = page.name
          val description = page.description
          message.text = description.toString()
          // The description view is hidden when the description is null or empty.
          message.isVisible = !description.isNullOrEmpty()
          date.text = ""
          // A public page gets the globe icon and a private one the lock; each 0 leaves that side
          // without a drawable.
          date.setCompoundDrawablesRelativeWithIntrinsicBounds(
              if (page.`public`) R.drawable.ic_globe_12dp else R.drawable.ic_lock_n200_12dp, 0, 0, 0)
          // The author view holds the page's subscription count, next to the colleagues icon.
          author.text = page.subscriptions.toString()
          author.applyIconAndSpacing(R.drawable.ic_bar_icon_colleagues, R.dimen.content_margin_third)

          val avatar = page.imageUrls?.avatar
          imgLoader.bindImage(avatar, page.displayNameInitials, page.color, icon, title)
        }

        val permissions = timelineItem.permissions
        // check if any interaction is allowed
        val canLike = permissions != null && permissions.like == true && timelineItem.restricted != true &&
            sharedPrefsStorage.canLike
        // Liking needs the like permission, an unrestricted item and the stored canLike
        // preference. Commenting needs only the comment permission and an unrestricted item.
        val canComment = permissions != null && permissions.comment == true && timelineItem.restricted != true
        val socialEnabled = featureManager.isShareEnabled()
        // This holds only for restricted items, so it never holds together with canLike or
        // canComment. Example: a restricted item with canLike stored as true gives false, false
        // and true.
        val canUnsubscribe = (sharedPrefsStorage.canLike || sharedPrefsStorage.canCreateComment)
            && timelineItem.restricted == true
        bindActionButtons(canLike, listItem, canComment, socialEnabled, sharedPrefsStorage.socialReactions,
            featureManager, binding)
        reactionsCommentsCount.apply {
          // In the restricted example, dateView shows and actionIcon hides. The whole row stays
          // visible because at least one option holds; the row hides only when no option applies.
          dateView.isVisible = canUnsubscribe
          actionIcon.isVisible = !canUnsubscribe && timelinePermissions.subscribeToTimelineItem
          contentLayout.isVisible = canLike || canComment || canUnsubscribe || timelinePermissions
              .subscribeToTimelineItem
        }
      }
    }
  }

  companion object {
    const val NO_FLAGS3 = 0
  }
}
