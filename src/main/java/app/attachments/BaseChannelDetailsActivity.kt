/*
 * Gives the channel details screens a common base; each subclass supplies the view model and the
 * member adapter. onCreate reads the recreateHomeActivity extra and then subscribes to three
 * LiveData streams of the view model, routing each to ChannelContactsEventHandler with its own
 * kind (1 to 3). Member pages flow through updateMembers, which hands them to the adapter and then
 * reports EMPTY or FILLED to the onPagedListStateChanged hook. The leave or archive confirmation
 * builds a FormViewModel whose result goes to ChannelContactsEventHandler kind 0.
 */
package app.attachments

import android.os.Bundle
import app.content.ChannelMemberItem
import app.core.UserColorHelper
import app.core.FormViewModel
import androidx.paging.PagedList
import app.paging.UIPagedListState as PagedListState
import base.BaseActivity
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.channel.details.ChannelDetailsViewModel
import javax.inject.Inject
import common.FormattedText

abstract class BaseChannelDetailsActivity(layoutRes: Int) : BaseActivity(layoutRes) {

    abstract val viewModel: ChannelDetailsViewModel
    abstract val adapter: ChannelMembersAdapter

    /**
     * Stays false until onCreate runs; after that it is true unless the launching intent sets the
     * extra to false.
     */
    var recreateHomeActivity = false

    @Inject
    lateinit var currentUserChecker: UserColorHelper

    /**
     * The list is submitted first, so the hook sees the state only after the adapter has the new
     * list; a list of size 0 gives EMPTY.
     */
    open fun updateMembers(members: PagedList<ChannelMemberItem>) {
        setMembers(members)
        onPagedListStateChanged(if (members.isEmpty()) PagedListState.EMPTY else PagedListState.FILLED)
    }

    /**
     * The cast only changes the generic type, which is erased at runtime, so the same list object
     * reaches the adapter.
     */
    open fun setMembers(members: PagedList<ChannelMemberItem>) = adapter.submitList(members as PagedList<app.ui.state.ListItem>)

    /**
     * Empty by default; subclasses override it to react to EMPTY or FILLED.
     */
    open fun onPagedListStateChanged(pagedListState: PagedListState) {}

    /** A [ChannelDetailsViewModel.displayError] event: the message is shown, the title is not. */
    fun onError(title: String?, message: String) = com.bumptech.glide.UiHelpers.showToast(this, message)

    /**
     * true picks the leave strings and false the archive strings, for both the confirmation text
     * and the confirm button.
     */
    fun showLeaveOrArchiveDialog(isLeaveDialog: Boolean) {
        val titleLeave =
                if (isLeaveDialog) {
                    R.string.messaging_channel_leave_confirmation
                } else {
                    R.string.messaging_channel_archive_confirmation
                }
        val buttonLeave = if (isLeaveDialog) R.string.shared_leave else R.string.shared_archive
        // The confirmation string fills both of the first two texts, and the result is observed
        // with this activity as lifecycle owner through handler kind 0.
        FormViewModel(
                        FormattedText(titleId = titleLeave),
                        FormattedText(titleId = titleLeave),
                        FormattedText(titleId = buttonLeave),
                        FormattedText(titleId = R.string.shared_cancel),
                        viewModel.translationsRepository
                )
                .observe(this, ChannelContactsEventHandler(this, 0))
    }

    open fun observeViewModel() {
        // Kinds 1, 2 and 3 of ChannelContactsEventHandler handle channel-with-contacts, view state
        // and channel updates respectively.
        viewModel.channelWithContactsLiveData.observe(this, ChannelContactsEventHandler(this, 1))
        viewModel.viewState.observe(this, ChannelContactsEventHandler(this, 2))
        viewModel.channelLiveData.observe(this, ChannelContactsEventHandler(this, 3))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras and a missing key both give true, because the elvis default and
        // getBoolean's default agree.
        recreateHomeActivity = intent.extras?.getBoolean("recreateHomeActivity", true) ?: true
        // Runs inside super's onCreate flow, so a subclass override of observeViewModel runs
        // before anything that subclass does after calling super.onCreate.
        observeViewModel()
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
