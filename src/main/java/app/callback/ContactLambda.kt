/*
 * Packs many small one-argument functions into one class: the case index given to the constructor
 * picks which branch invoke runs, and the untyped argument is cast to the type that branch
 * expects. The branches build a SQL search filter, read counts and flags from loaded resources,
 * map channel and colleague rows into list items, test dashboard section names, set a semantics
 * description or scroll a list to the top. Several branches do nothing and return Unit.
 */
package app.callback

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.api.LoadingEvent
import app.api.Resource
import app.attachment2.ChannelWithDetails
import app.attachment2.DirectChannelItem
import app.attachment2.GroupChannelItem
import app.content.ChannelItem
import app.content.ChannelPinned
import app.content.Contact
import app.content.Message
import app.content.NewColleagueItem
import app.content.News
import app.content.UnreadMessageCount
import app.data.response.DashboardOrderResponseItem
import app.mapping.NewColleagueMapper
import app.news.CommentTarget
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import com.quaranix.messenger.android.io.persistence.data.FileDetails
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/**
 * The index is fixed for the life of the instance, so each instance acts as one function; callers
 * must pass an argument of the type its branch casts to, or the cast throws.
 */
class ContactLambda(val caseIndex: Int) : (Any?) -> Any? {

  override fun invoke(param: Any?): Any? {
    return when (caseIndex) {
      // Builds a WHERE fragment that matches when any of six contact columns contains the term;
      // "ann" yields ((displayName LIKE "%ann%") OR ... OR (slug LIKE "%ann%") ).
      0 -> {
        // double quotes are doubled so the term stays inside the SQL string literal
        val searchTerm = (param as String).replace("\"", "\"\"")
        val queryBuilder = StringBuilder()
        queryBuilder.append("((displayName LIKE \"%")
        queryBuilder.append(searchTerm)
        queryBuilder.append("%\") OR (jobTitle LIKE \"%")
        queryBuilder.append(searchTerm)
        queryBuilder.append("%\") OR (department LIKE \"%")
        queryBuilder.append(searchTerm)
        queryBuilder.append("%\") OR (location LIKE \"%")
        queryBuilder.append(searchTerm)
        queryBuilder.append("%\") OR (email LIKE \"%")
        queryBuilder.append(searchTerm)
        queryBuilder.append("%\") OR (slug LIKE \"%")
        queryBuilder.append(searchTerm)
        queryBuilder.append("%\") )")
        queryBuilder.toString()
      }
      1 -> Unit
      2 -> Unit
      3 -> Unit
      // Yields the file's comment count, or 0 while the resource carries no data.
      4 -> {
        val resource = param as Resource<*>
        val data = resource.data as FileDetails?
        data?.commentCount ?: 0
      }
      5 -> Unit
      6 -> {
        val recycleViewer = param as RecyclerView
        recycleViewer.scrollToPosition(0)
        Unit
      }
      7 -> Unit
      8 -> {
        // Wraps a channel and its details into a list item, putting an empty or default value in
        // place of each missing detail so that the item holds no null parts.
        val channelWithDetails = param as ChannelWithDetails
        val channel = channelWithDetails.channel
        // Single channels become direct items that also carry the other contact; every other
        // channel type becomes a group item without one.
        val channelItemContent = if (channel.type == ChannelType.SINGLE) {
          DirectChannelItem(
            channel,
            channelWithDetails.lastMessage ?: Message.DEFAULT,
            channelWithDetails.meUnreadMessageCount ?: UnreadMessageCount.EMPTY,
            channelWithDetails.channelPinned ?: ChannelPinned.EMPTY,
            channelWithDetails.contact ?: Contact.EMPTY,
            channelWithDetails.lastMessageContact ?: Contact.EMPTY
          )
        } else {
          GroupChannelItem(
            channel,
            channelWithDetails.lastMessage ?: Message.DEFAULT,
            channelWithDetails.meUnreadMessageCount ?: UnreadMessageCount.EMPTY,
            channelWithDetails.channelPinned ?: ChannelPinned.EMPTY,
            channelWithDetails.lastMessageContact ?: Contact.EMPTY
          )
        }
        ChannelItem(channelItemContent)
      }
      // Cases 9 and 10 are complements: a null muted flag counts as not muted, so case 9 returns
      // false and case 10 returns true for it.
      9 -> {
        val channelItem = param as ChannelItem
        channelItem.channel.channelItemChannel.muted == true
      }
      10 -> {
        val channelItem = param as ChannelItem
        channelItem.channel.channelItemChannel.muted != true
      }
      11 -> {
        val colleague = param as Contact
        NewColleagueItem(NewColleagueMapper.toNewColleague(colleague))
      }
      // Cases 12 to 18 each test a dashboard section for one exact, case-sensitive name.
      12 -> {
        val item = param as DashboardOrderResponseItem
        item.name == "launchpad"
      }
      13 -> {
        val item = param as DashboardOrderResponseItem
        item.name == "my-communities"
      }
      14 -> {
        val item = param as DashboardOrderResponseItem
        item.name == "upcoming-events"
      }
      15 -> {
        val item = param as DashboardOrderResponseItem
        item.name == "time-off"
      }
      16 -> {
        val item = param as DashboardOrderResponseItem
        item.name == "news"
      }
      17 -> {
        val item = param as DashboardOrderResponseItem
        item.name == "recent-content"
      }
      18 -> {
        val item = param as DashboardOrderResponseItem
        item.name == "my-pages"
      }
      19 -> Unit
      // Sets the accessibility description on the receiving semantics node.
      20 -> {
        val semanticsReceiver = param as SemanticsPropertyReceiver
        semanticsReceiver.contentDescription = "Loading indicator"
        Unit
      }
      21 -> {
        val sendResponse = param as SenderItemResponse
        "@" + sendResponse.slug
      }
      22 -> {
        val resource = param as Resource<*>
        val news = resource.data as News?
        news != null && news.subscribedForNotifications
      }
      // Reports the notification subscription as false while the resource has no news loaded.
      23 -> {
        val resource = param as Resource<*>
        val news = resource.data as News?
        news?.commentCount ?: 0
      }
      24 -> Unit
      25 -> {
        val target = param as CommentTarget
        target.realTargetId
      }
      // Cases 26 and 27 return true for anything that is not a loading event, null included.
      26 -> param !is LoadingEvent<*>
      27 -> param !is LoadingEvent<*>
      28 -> {
        val recycleViewer = param as RecyclerView
        recycleViewer.scrollToPosition(0)
        Unit
      }
      else -> {
        val recycleViewer = param as RecyclerView
        recycleViewer.scrollToPosition(0)
        Unit
      }
    }
  }
}
