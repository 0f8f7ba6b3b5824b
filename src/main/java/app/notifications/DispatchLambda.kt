/*
 * Runs one of several small callbacks chosen by an integer case id, each acting on two captured
 * values and the single argument passed in. Every branch casts its inputs to fixed types, so
 * pairing an id with values of other types fails with a ClassCastException. The actions cover
 * opening or rejecting a timeline page, registering two share routes, updating search and
 * domain-input views, storing a token, applying websocket channel updates to local storage,
 * serving contact pages, tracking a file transfer, and appending a string pair to a Ktor builder.
 */
package app.notifications

import androidx.lifecycle.LiveData
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.content.Channel
import app.content.UnreadMessageCount
import app.databinding.FragmentOnBoardingDomainInputBinding
import app.databinding.FragmentSearchBinding
import app.db.migration.SharedPrefsStorage
import app.db.migration.TimelineListItem
import app.observe.DispatchRunnable
import app.onboard.DomainInputFragment
import androidx.paging.PagedList
import app.search.SearchFragment
import app.ui.state.ListItem
import app.views.ViewUtils
import androidx.paging.PositionalDataSource.LoadRangeParams as PageRequest
import androidx.paging.PositionalDataSource.LoadRangeCallback as ListReceiver
import app.sync.TransferCompleted
import app.sync.TransferFailed
import app.sync.TransferStatus
import app.timeline2.TimelineFragment
import app.ui.state.ContactsPageSource
import com.quaranix.messenger.android.io.model.receive.ChannelResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketChannelStatusUpdatedContentResponse
import com.quaranix.messenger.android.io.network.WebSocketService
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import com.quaranix.messenger.android.feature.home.timeline.shareitem.ShareItemActivity
import shareItem.ShareItemComposable
import com.quaranix.messenger.android.views.AttachmentDocs

/**
 * Single-argument callback shared by many call sites; [caseId] selects the behaviour
 * and [first] and [second] hold the captured values it works on.
 */
class DispatchLambda(
    val caseId: Int,
    val first: Any?,
    val second: Any?
) : (Any?) -> Any? {
    /**
     * Looks up the branch by caseId and returns Unit from every branch except case 21, which hands
     * back the result of loadItems to whoever invoked it.
     */
    override fun invoke(value: Any?): Any? {
        when (caseId) {
            1 -> {
                val p0 = first as TimelineFragment
                val p1 = second as TimelineListItem
                val p2 = value as Boolean
                // A true answer opens the page by its slug, and a false one shows the unavailable
                // notice; a true answer with no slug on the item does neither, yet still detaches
                // the observer below.
                if (p2) {
                    val navigator = p0.intentNavigator()
                    val slug = p1.timelineItem.data?.page?.slug
                    if (slug != null) {
                        navigator.openPage(slug)
                    }
                } else {
                    p0.showPageUnavailable()
                }
                // Removes this fragment as observer of the page check (refreshEvents) after the first answer, so
                // one check opens the page or shows the notice at most once.
                p0.viewModel.refreshEvents.removeObservers(p0)
                return Unit
            }
            5 -> {
                val p0 = first as ShareItemActivity
                val p1 = second as NavHostController
                val p2 = value as NavGraphBuilder
                // Both routes are built on the same activity and controller, and they differ only
                // in the third argument to ShareItemComposable, 0 for one route and 1 for the
                // other.
                p2.composable(
                    "share_message",
                    content = ShareItemComposable(p0, p1, 0).content
                )
                p2.composable(
                    "select_target",
                    content = ShareItemComposable(p0, p1, 1).content
                )
                return Unit
            }
            6 -> {
                val p0 = first as DomainInputFragment
                val p1 = second as FragmentOnBoardingDomainInputBinding
                val p2 = value as Boolean
                // The boolean and binding go to a DispatchRunnable under case 4, and runOnUiThread
                // runs it on the activity's main thread rather than on the thread that delivered
                // the value.
                p0.requireActivity().runOnUiThread(DispatchRunnable(p2, 4, p1))
                return Unit
            }
            10 -> {
                val p0 = first as SearchFragment
                val p1 = second as FragmentSearchBinding
                @Suppress("UNCHECKED_CAST")
                val p2 = value as PagedList<ListItem>
                p0.adapter.submitList(p2)
                // The results have arrived: the search's spinner (shown for the term) goes.
                ViewUtils.hide(p1.progress)
                // Exactly one of the results list and the empty text stays visible, so an empty
                // page swaps the list out for the message.
                if (p2.isEmpty()) {
                    ViewUtils.hide(p1.resultsList)
                    ViewUtils.show(p1.emptyText)
                } else {
                    ViewUtils.show(p1.resultsList)
                    ViewUtils.hide(p1.emptyText)
                }
                return Unit
            }
            16 -> {
                val p0 = first as SharedPrefsStorage
                val p1 = second as Function0<*>
                val p2 = value as String
                // The value is written under this key before the callback runs, so the callback
                // only runs after the write has been made.
                p0.rxPreferences.getString("firebase_token", "").set(p2)
                p1.invoke()
                return Unit
            }
            18 -> {
                val p0 = first as WebSocketService
                val p1 = second as WebSocketChannelStatusUpdatedContentResponse
                val p2 = value as Boolean
                // A false value skips the update; otherwise the incoming unread count is widened
                // to Long and stored against the channel and the current account's user id.
                if (p2) {
                    val channelDaoWrapper = p0.channelDaoWrapper
                    val converter = p0.channelStatusUpdatedResponseConverter
                    val unreadMessageCount = UnreadMessageCount(p1.unreadCount.toLong(), p1.channelId, converter.accountStorage.userId)
                    channelDaoWrapper.updateUnreadMessageCount(unreadMessageCount)
                }
                return Unit
            }
            19 -> {
                val p0 = first as ChannelResponse
                val p1 = second as WebSocketService
                val p2 = value as Long
                // Only a strictly newer updatedId replaces the stored channel, so with a stored 7
                // an incoming 8 is saved while 7 or 6 are skipped.
                if (p0.updatedId > p2) {
                    p1.channelDaoWrapper.saveChannels(listOf(p0))
                }
                return Unit
            }
            20 -> {
                val p0 = first as WebSocketService
                val p1 = second as String
                val p2 = value as Channel
                // The channel row is always deleted, but its messages are removed only when the
                // channel is of GROUP type.
                p0.channelDaoWrapper.deleteChannel(p1)
                if (p2.type == ChannelType.GROUP) {
                    p0.messageDaoWrapper.deleteAllChannelMessages(p1)
                }
                return Unit
            }
            21 -> {
                val p0 = first as ContactsPageSource
                val p1 = second as PageRequest
                val p2 = value as Unit
                // The request's start position and load size are passed on as Longs, so a start of
                // 40 with a size of 20 calls loadItems(40, 20).
                return p0.loadItems(p1.startPosition.toLong(), p1.loadSize.toLong())
            }
            22 -> {
                val p0 = first as ListReceiver<Any?>
                val p1 = second as ContactsPageSource
                val p2 = value as List<Any?>?
                if (p2 != null) {
                    p0.onResult(p2)
                } else {
                    p1.invalidate()
                }
                return Unit
            }
            24 -> {
                val p0 = first as AttachmentDocs
                val p1 = second as LiveData<TransferStatus>
                val p2 = value as TransferStatus
                p0.fileTransferStatus.setValue(p2)
                // Every status is forwarded, and the source is detached once it reaches completed
                // or failed, so any later emissions from it are ignored.
                if (p2 == TransferCompleted || p2 == TransferFailed) {
                    p0.fileTransferStatus.removeSource(p1)
                }
                return Unit
            }
            else -> {
                // Any id not matched above ends up here, so both captured values must be Strings.
                val p0 = first as String
                val p1 = second as String
                val p2 = value as io.ktor.util.StringValuesBuilder
                p2.append(p0, p1)
                return Unit
            }
        }
    }
}
