/*
 * Routes click and option callbacks for message, channel member, channel, timeline, poll-or-kudos
 * and launchpad screens through one Function0 whose invoke picks a branch by switchId. Each branch
 * casts the two stored arguments to the types it expects, so the id and the argument types must
 * agree at construction or a ClassCastException follows. Most branches read a model from a view
 * holder, do nothing when it is null, and hand it to a handler on the adapter, fragment or view
 * model. Results differ by branch: Unit, a shown sheet, a mapped LiveData, a lifecycle owner, or
 * null.
 */
package app.wiki

import androidx.navigation.NavHostController
import com.quaranix.messenger.android.feature.home.kudos.CreatePollOrKudosActivity
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.launchpad.toggleFavoriteCoroutine
import com.quaranix.messenger.android.feature.launchpad.LaunchpadViewModel
import com.quaranix.messenger.android.io.model.receive.LaunchpadLink
import kotlinx.coroutines.launch
import android.content.Context
import androidx.lifecycle.map
import app.channel.ui.BaseMessageViewHolder
import app.channel.ui.ItemOption
import app.channel.ui.MessageListAdapter
import app.channel.ui.MessageActionHandler as MessageOptionAction
import app.channel.ui.AttachmentActionsProvider
import com.quaranix.geiger.engage.android.R
import unnamed.SwitchedFunction
import app.attachments.ChannelMemberViewHolder
import app.attachments.ChannelMembersAdapter
import app.attachments.ManageChannelContactsSheet
import app.core.BindableViewHolderAdapter
import app.db.migration.TimelineListItem
import app.home.channels.ChannelViewHolder
import app.home.channels.ChannelsAdapter
import app.timeline2.AppTimelineHolder
import app.timeline2.TimelineAdapter
import app.timeline2.TimelineDetailsViewHolder
import app.timeline2.TimelineFragment
import app.timeline2.TimelineItemViewHolder2
import app.timeline2.TimelinePostViewHolder2
import app.timeline2.TimelineStoryViewHolder

class ActionDispatcher(
    private val switchId: Int,
    private val firstArg: Any?,
    private val secondArg: Any?,
) : Function0<Any?> {
    /**
     * Unlisted ids fall into the fallback branch, so an unknown switchId is treated as an
     * action-plus-adapter pair rather than rejected.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (switchId) {
        // All seven attachment options are built up front; the attachment's transfer state is then
        // mapped through AttachmentActionsProvider, which receives every option, and then through
        // the fragment-manager function.
        2 -> {
            val holder = firstArg as BaseMessageViewHolder
            val adapter = secondArg as MessageListAdapter
            // With no current message the branch yields null and no transfer is observed.
            holder.currentMessage?.let { message ->
                val fm = adapter.fragmentManager
                // MessageOptionAction ids 0 to 5 each bind one option to the adapter and message;
                // copy alone uses SwitchedFunction with id 13 and takes a Context.
                val download = ItemOption(R.string.state_download, R.drawable.ic_download_message_attachment, MessageOptionAction(adapter, message, 0))
                val reply = ItemOption(R.string.shared_reply, R.drawable.ic_reply_message_text, MessageOptionAction(adapter, message, 1))
                val copy = ItemOption(R.string.shared_copy, R.drawable.ic_copy_message_text, SwitchedFunction(message, 13) as (Context) -> Unit)
                val share = ItemOption(R.string.shared_share_attachment, R.drawable.ic_share_message_media, MessageOptionAction(adapter, message, 2))
                val cancel = ItemOption(R.string.shared_cancel, R.drawable.ic_cancel_loading_attachment, MessageOptionAction(adapter, message, 3))
                val cancelUpload = ItemOption(R.string.state_upload_cancel, R.drawable.ic_cancel_loading_attachment, MessageOptionAction(adapter, message, 4))
                // Delete is the only option that is given an extra style resource.
                val delete = ItemOption(R.string.shared_delete, R.drawable.ic_delete_message, R.style.BottomSheetOption_Delete, MessageOptionAction(adapter, message, 5))
                // Returns the LiveData after both maps; a LiveData map only computes its values
                // while something observes the result.
                adapter.fileTransferManager.observeTransfer(message.attachment)
                    .map(AttachmentActionsProvider(adapter, message, reply, copy, delete, download, cancelUpload, cancel, share))
                    .map(SwitchedFunction(fm, 14))
            }
        }

        3 -> {
            val holder = firstArg as ChannelMemberViewHolder
            val adapter = secondArg as ChannelMembersAdapter
            // Returns the shown sheet, or null when the holder has no member bound.
            holder.member?.let { channelMember ->
                val recreateHomeActivity = adapter.activity.recreateHomeActivity
                val channel = channelMember.channel
                val contact = channelMember.member
                val sheet = ManageChannelContactsSheet()
                // The arguments are attached before show is called, so they are already in place
                // when the sheet is created.
                val bundle = Bundle(2)
                bundle.putParcelable("channel", channel)
                bundle.putParcelable("contact", contact)
                bundle.putBoolean("recreateHomeActivity", recreateHomeActivity)
                sheet.arguments = bundle
                val fragmentManager = adapter.activity.supportFragmentManager
                // The tag lets the fragment manager look this sheet up again later.
                sheet.show(fragmentManager, "ChannelContactBottomSheet")
                sheet
            }
        }

        8 -> {
            val holder = firstArg as ChannelViewHolder
            val adapter = secondArg as ChannelsAdapter
            // An unbound holder makes this a no-op; the branch returns Unit either way.
            holder.channel?.let { adapter.channelClickHandler.onResult(it) }
            Unit
        }

        9 -> {
            val activity = firstArg as CreatePollOrKudosActivity
            val navController = secondArg as NavHostController
            // The view model is told about the selection before popBackStack leaves this
            // destination; the result of popBackStack is ignored.
            activity.viewModel.onItemSelected("")
            navController.popBackStack()
            Unit
        }

        17 -> {
            // Branches 17, 19 and 20 take a holder and an adapter and open item details, while 18
            // calls onItemClicked instead; each cast requires the adapter's click target to be a
            // TimelineFragment.
            val holder = firstArg as TimelineDetailsViewHolder
            val adapter = secondArg as TimelineAdapter
            holder.item?.let { item ->
                (adapter.onClickTimelineItem as TimelineFragment).openItemDetails(item)
            }
            Unit
        }

        18 -> {
            val holder = firstArg as AppTimelineHolder
            val adapter = secondArg as TimelineAdapter
            holder.item?.let { item ->
                (adapter.onClickTimelineItem as TimelineFragment).onItemClicked(item)
            }
            Unit
        }

        19 -> {
            val holder = firstArg as TimelinePostViewHolder2
            val adapter = secondArg as TimelineAdapter
            holder.item?.let { item ->
                (adapter.onClickTimelineItem as TimelineFragment).openItemDetails(item)
            }
            Unit
        }

        20 -> {
            val holder = firstArg as TimelineStoryViewHolder
            val adapter = secondArg as TimelineAdapter
            holder.item?.let { item ->
                (adapter.onClickTimelineItem as TimelineFragment).openItemDetails(item)
            }
            Unit
        }

        // Branches 21 and 22 reverse the argument order: firstArg is the nullable item and
        // secondArg is the holder, whose own click target is cast to TimelineFragment.
        21 -> {
            val holder = secondArg as TimelineItemViewHolder2
            (firstArg as TimelineListItem?)?.let { item ->
                (holder.onClickTimelineItem as TimelineFragment).openItemDetails(item)
            }
            Unit
        }

        22 -> {
            val holder = secondArg as TimelineDetailsViewHolder
            (firstArg as TimelineListItem?)?.let { item ->
                (holder.onClickTimelineItem as TimelineFragment).openItemDetails(item)
            }
            Unit
        }

        26 -> {
            val link = firstArg as LaunchpadLink
            val launchpadViewModel = secondArg as LaunchpadViewModel
            // A link with no id is skipped entirely, because the toggle needs the id.
            val linkId = link.linkId
            if (linkId != null) {
                // A missing favorite flag counts as not favorite, so a link whose favorite is null
                // is sent true, and one whose favorite is true is sent false.
                val isFavorite = link.favorite ?: false
                val url = link.url
                // Launching in viewModelScope ties the toggle to the view model's lifetime, so it
                // is cancelled if the view model is cleared.
                launchpadViewModel.viewModelScope.launch { toggleFavoriteCoroutine(!isFavorite, launchpadViewModel, linkId, url) }
            }
            Unit
        }

        else -> {
            // Fallback: runs the supplied action, discards its result, and returns the adapter's
            // lifecycle owner.
            val action = firstArg as () -> Any?
            val adapter = secondArg as BindableViewHolderAdapter<*, *>
            action()
            adapter.adapterLifecycleOwner
        }
    }
}
