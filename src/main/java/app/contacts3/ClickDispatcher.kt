package app.contacts3

import android.view.View
import app.content.Contact
import menu.nav.MenuNavigationsFragment

/**
 * Click listener shared by several screens; the kind picks the screen and action (each part adds
 * the kinds its screens pass).
 */
class ClickDispatcher(val kind: Int, val target: Any, val payload: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // The menu's footer opens the signed-in user's profile.
            4 -> (target as MenuNavigationsFragment).intentNavigator.openContactDetailsOrWarn((payload as Contact).id)
            // A timeline row's avatar opens the author; its translate button translates the item (or back).
            10 -> app.timeline2.TimelineItemActionListener(payload as app.timeline2.TimelineItemViewHolder, target as app.db.migration.TimelineListItem,
                app.timeline2.TimelineItemActionListener.ACTION_AUTHOR).onClick(view)
            11 -> (target as app.timeline2.TimelineItemViewHolder2).onClickTranslate.translate((payload as app.content.TimelineItem).id)
            // A shared page's card in the post's details opens the page (the screen's openTimelineDetails).
            20 -> (target as app.timeline.details.TimelineSharedPageFragment).detailsListener
                ?.openTimelineDetails(payload as app.timeline.details.TimelineItemWithMentions)
            // A liker's row in the likes sheet opens the liker: a page, community or event (25), a colleague (26).
            25 -> (target as app.binding.LikeViewHolder).onClickSender.onPostAction(with((payload as app.binding.ChannelItemViewModel).like) {
                app.content.Sender(senderId, senderSlug, created, modified, senderDisplayName, senderInitials, senderColor, isPublic,
                    imageUrls, senderType, externalWorkspaceMember) })
            26 -> (target as app.binding.LikeViewHolder).onClickSender.onPostAction((payload as Contact).toContactItem())
        }
    }
}
