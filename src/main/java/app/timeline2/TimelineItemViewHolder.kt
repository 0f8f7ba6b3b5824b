/*
 * Base holder for timeline rows that keeps the row's callbacks, permissions and current item, and
 * wires the shared action row. Subclasses set `item` in their bind and then call
 * bindActionButtons. That method finds the avatar, subscribe, bookmark, like and share views under
 * rowView by id. It attaches listeners that carry an action code, sets visibility from permissions
 * and flags, and picks filled or outlined icons from the item's state. It then passes the social
 * counts to Flow2.
 */
package app.timeline2

import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import android.widget.ImageView
import android.widget.TextView
import app.content.actions.FeatureManager
import app.db.migration.TimelineListItem
import app.util3.ContextActivities
import app.social.Flow2
import com.quaranix.messenger.android.io.model.receive.SocialReaction
import app.ui.state.ContactViewHolder
import com.quaranix.geiger.engage.android.R
import shareItem.OnShareItemClickListener

abstract class TimelineItemViewHolder(
    view: ViewDataBinding,
    val onLikeTimelineItem: CallState,
    val onClickTimelineItemAuthor : TimelinePostActionListener,
    val onClickSubscription: ApiClient,
    val timelinePermissions: TimelinePermissions,
    val onClickBookmarkItem: BookmarkClickListener,
    val onClickShareItem: OnShareItemClickListener
) : ContactViewHolder(view.root) {

    /**
     * Null until a subclass's bind stores the row's item; it is replaced on every rebind of a
     * recycled holder.
     */
    var item: TimelineListItem? = null

    /** Author clicks from a holder's own views (the survey header) take the avatar's ACTION_AUTHOR path. */
    protected val onClickAuthor = AuthorClick

    protected object AuthorClick {
        /**
         * Builds a fresh ACTION_AUTHOR listener and fires it at once on itemView, so author taps
         * from the header go through the same path as avatar taps.
         */
        fun clickAuthor(listItem: TimelineListItem, holder: TimelineItemViewHolder) =
            TimelineItemActionListener(holder, listItem, TimelineItemActionListener.ACTION_AUTHOR).onClick(holder.itemView)
    }

    companion object{
        private const val NO_FLAGS = 0
    }

    fun bindActionButtons(
        likeAllowed: Boolean,
        listItem: TimelineListItem?,
        commentAllowed: Boolean,
        shareAllowed: Boolean,
        reactionTypes: List<SocialReaction>?,
        featureManager: FeatureManager,
        viewBind: ViewDataBinding
    ) {
        // A null listItem leaves every view untouched, including listeners and icons from the
        // previous bind.
        listItem?.let {
            val rootView = rowView
            val avatarView = rootView.findViewById<ImageView>(R.id.avatar_view_image)
            // The safe call skips wiring when this layout has no avatar view with that id.
            avatarView?.setOnClickListener(TimelineItemActionListener(this, listItem, TimelineItemActionListener.ACTION_AUTHOR))

            if(timelinePermissions.subscribeToTimelineItem) {
                // The ACTION_OVERFLOW listener is only attached when subscribing is permitted;
                // otherwise the button is just hidden.
                rootView.findViewById<ImageView>(R.id.subscribeButton).run {
                    isVisible = true
                    setOnClickListener(TimelineItemActionListener(this@TimelineItemViewHolder, listItem, TimelineItemActionListener.ACTION_OVERFLOW))
                }
            } else {
                rootView.findViewById<ImageView>(R.id.subscribeButton).run {
                    isVisible = false
                }
            }

            // The bell icon is set whether or not the button is visible, from
            // subscribedForNotifications.
            rootView.findViewById<ImageView>(R.id.subscribeButton).run {
                setImageResource(
                    if (listItem.timelineItem.subscribedForNotifications) R.drawable.ic_bell_filled else R.drawable.ic_bell_outlined
                )
            }

            // Read once at bind time; the bookmark listener gets this snapshot, so the icon below
            // reflects the state as of the last bind.
            val isSaved = listItem.timelineItem.savedBookmark
            if(timelinePermissions.bookMarkTimelineItem) {
                rootView.findViewById<ImageView>(R.id.bookmarkButton).run {
                    isVisible = true
                    // Inside run, `this` is the bookmark ImageView, so the holder is passed
                    // through the label.
                    setOnClickListener(TimelineSavedItemClickListener(isSaved, this, this@TimelineItemViewHolder, listItem))
                }
            } else {
                rootView.findViewById<ImageView>(R.id.bookmarkButton).run {
                    isVisible = false
                }
            }

            rootView.findViewById<ImageView>(R.id.bookmarkButton).run {
                setImageResource(
                    if (isSaved) R.drawable.ic_bookmark_filled else R.drawable.ic_bookmark_outlined
                )
            }

            val likeView = rootView.findViewById<TextView>(R.id.likeCount)
            likeView.setOnClickListener(TimelineItemActionListener(this, listItem, TimelineItemActionListener.ACTION_LIKE))

            likeView.setOnLongClickListener {
                // The long-press result comes from TimelineLongClickListener and tells Android
                // whether the press was consumed.
                TimelineLongClickListener(featureManager, reactionTypes, likeView, this, listItem).onLongClick(it)
            }
            if (likeAllowed) {
                likeView.run {
                    isVisible = true
                    // With no likeCountResponse, the count binds as not liked by the sender and
                    // with no reaction.
                    ContextActivities.bindLikeCount(
                        context,
                        listItem.timelineItem.likeCountResponse?.likedBySender ?: false,
                        listItem.timelineItem.likeCountResponse?.senderReaction,
                        likeView,
                        reactionTypes,
                        showOutlinedIcon = false,
                    )
                }
            }else{
                // The tap and long-press listeners set above stay attached even while the view is
                // hidden.
                likeView.isVisible = false
            }

            val shareView = rootView.findViewById<ImageView>(R.id.shareItem)
            shareView.setOnClickListener(TimelineItemActionListener(this, listItem, TimelineItemActionListener.ACTION_SHARE))
            // The listener is set unconditionally; only visibility depends on shareAllowed.
            shareView.isVisible = shareAllowed

            // A null commentCount is shown as 0. When the callback reports true, the subscribe
            // button is clicked programmatically, reusing its ACTION_OVERFLOW listener.
            Flow2.bindSocialComponents(likeAllowed,commentAllowed,listItem.timelineItem.likeCountResponse,listItem.timelineItem.commentCount ?: 0,viewBind,reactionTypes,flag = true){
                if (it) rootView.findViewById<ImageView>(R.id.subscribeButton)?.performClick()
            }
        }
    }

}
