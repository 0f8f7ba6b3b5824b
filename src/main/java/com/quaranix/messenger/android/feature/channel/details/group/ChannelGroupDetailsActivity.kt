/*
 * Shows a group channel's details: its paged member list, an editable group name, notification and
 * bookmark cards, and an options menu for adding members. The shared ChannelDetailsViewModel
 * supplies the channel, the member data and the leave state. ChannelGroupDetailsViewModel only
 * receives the new name together with the loaded members. When channelLiveData emits, the cached
 * channel replaces the placeholder and the menu is invalidated, so onPrepareOptionsMenu checks
 * moderator rights again against the real channel. A name is saved on Enter in the text field,
 * only after the injected length validator accepts it, and saving closes the screen.
 */
package com.quaranix.messenger.android.feature.channel.details.group

import android.os.Bundle
import android.text.InputFilter
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.activity.ActivityClickListener
import app.activity.GeneratedComponentActivity
import app.attachments.ChannelMembersAdapter
import app.content.Channel
import app.content.ChannelMemberItem
import com.quaranix.geiger.engage.android.R
import app.databinding.ActivityChannelGroupDetailsBinding
import app.databinding.DetailScreenToolbarBinding as ViewDetailScreenToolbarBinding
import com.quaranix.messenger.android.feature.channel.details.ChannelDetailsViewModel
import com.quaranix.messenger.android.feature.channel.details.ChannelGroupDetailsViewModel
import androidx.paging.PagedList
import dagger.hilt.android.AndroidEntryPoint
import app.di.EventSourceFactory
import javax.inject.Inject
import app.paging.UIPagedListState as PagedListState
import app.views.hideKeyboard
import by.kirich1409.viewbindingdelegate.viewBinding
import validation.InputLengthValidator

@AndroidEntryPoint
class ChannelGroupDetailsActivity : GeneratedComponentActivity(R.layout.activity_channel_group_details, 0) {

    /**
     * Factory used to create the view models of this activity
     */
    @Inject
    lateinit var viewModelFactory: EventSourceFactory

    /**
     * Checked in saveGroupName before anything is sent; if it rejects the text, the activity stays
     * open and no update is made.
     */
    @Inject
    lateinit var groupNameValidator: InputLengthValidator

    /**
     * Built lazily on first access, which onCreate triggers when it attaches the adapter to the
     * RecyclerView. Its channelMembers list feeds both the rename and the add-member menu item.
     */
    override val adapter: ChannelMembersAdapter by lazy {
        viewModelFactory.createEventSource(this)
    }

    override val viewModel: ChannelDetailsViewModel by viewModels {
        defaultViewModelProviderFactory
    }

    /**
     * Used only to push the edited group name. Its lifecycle is tied to this activity, the same as
     * viewModel.
     */
    private val groupDetailsViewModel: ChannelGroupDetailsViewModel by viewModels {
        defaultViewModelProviderFactory
    }

    val binding by viewBinding(ActivityChannelGroupDetailsBinding::bind)

    val toolbarBinding by viewBinding(ViewDetailScreenToolbarBinding::bind)

    /**
     * Each new paged list observes the member-count string for its own size, with this activity as
     * lifecycle owner. For example, a list of 4 members passes 4 into
     * messaging_channel_members_count, and the result becomes the toolbar subtitle.
     */
    override fun setMembers(members: PagedList<ChannelMemberItem>) {
        super.setMembers(members).also {
            viewModel.getLiveString(R.string.messaging_channel_members_count, members.size)
                    .observe(this, Observer {
                        supportActionBar?.subtitle = it
                    })
        }
    }

    /**
     * Placeholder until viewModel.channelLiveData emits. Until then onPrepareOptionsMenu checks moderator
     * rights against this default instance.
     */
    private var channel: Channel = Channel.getInstance()

    /**
     * While LEAVING, the swipe refresh shows as refreshing but is disabled, so it can't be pulled
     * again. The lambda returns true for LEAVING and LEFT and false for any other state, and that
     * result goes back to consumeIfContent.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.channelState.observe(this, Observer { event ->
            event.consumeIfContent {

                when (it) {

                    ChannelDetailsViewModel.ChannelLeaveState.LEAVING -> {

                        binding.channelDetailsActivitySwipeRefresh.isRefreshing = true
                        binding.channelDetailsActivitySwipeRefresh.isEnabled = false
                        true
                    }
                    ChannelDetailsViewModel.ChannelLeaveState.LEFT -> {

                        true
                    }
                    else -> false
                }
            }
        })
    }

    /**
     * Paged list state changes cause no UI reaction on this screen, unlike the one-to-one screen,
     * which calls membersLoaded.
     */
    override fun onPagedListStateChanged(pagdListState: PagedListState) {
    }

    /**
     * Does nothing if the field's editable text is null. An accepted name is sent with every
     * loaded member, or with an empty list if none are loaded yet. A rejected name starts
     * observing displayError, and each event's pair is passed once to onError.
     */
    fun saveGroupName() {
        binding.channelGroupDetailsActivityTextInputLayout.editText?.text?.let {
            if (groupNameValidator.isWithinLengthLimit(it)) {
                groupDetailsViewModel.updateGroupName(it.toString(), adapter.channelMembers.orEmpty().map { m -> m.member })
                finish()
            } else {
                viewModel.displayError.observe(this, Observer { event ->
                    event.consumeOnce { pair ->
                        onError(pair.first, pair.second)
                    }
                })
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.apply {
            // Setting the layout's viewModel variable and lifecycleOwner lets the layout's
            // LiveData bindings update while this activity is active.
            viewModel = this@ChannelGroupDetailsActivity.viewModel
            lifecycleOwner = this@ChannelGroupDetailsActivity
            val layoutManager = LinearLayoutManager(this@ChannelGroupDetailsActivity)
            channelDetailsActivityRecyclerView.layoutManager = layoutManager
            channelDetailsActivityRecyclerView.adapter = adapter

        }

        setSupportActionBar(toolbarBinding.toolbar)
        // Clearing the title leaves only the member-count subtitle set in setMembers.
        supportActionBar?.title = null

        viewModel.channelLiveData.observe(this, Observer {
            channel = it
            //activates menu options that were created in onCreateOptions Menu
            invalidateOptionsMenu()
        })

        toolbarBinding.backButton.setOnClickListener {
            finish()
        }
        binding.channelGroupDetailsActivityTextInput.run {
            // Caps typing at 255 characters; the injected validator is still applied separately
            // when saving.
            filters = arrayOf<InputFilter>(InputFilter.LengthFilter(255))

            // Only an Enter key-down event saves. Any other action, including one that arrives
            // with a null event, returns false so default handling continues.
            setOnEditorActionListener { _, _, event ->

                if (event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                    saveGroupName()
                    true
                } else {
                    false
                }
            }

            doAfterTextChanged {
                // The end icon shows only while the name has non-blank text; a name of only spaces
                // hides it.
                binding.channelGroupDetailsActivityTextInputLayout.isEndIconVisible = !it.isNullOrBlank()
            }
        }
        // The name's save button and the "Leave" label (the binding's titleText shows the view model's leaveLabel).
        binding.floatingActionButton.setOnClickListener(ActivityClickListener(this, 1))
        binding.titleText.setOnClickListener(ActivityClickListener(this, 2))
        binding.notificationsCard.setOnClickListener {
            viewModel.toggleChannelNotifications()
        }

        binding.addToBookmarksCard.setOnClickListener {
            viewModel.bookmarkChannel()
        }
    }

    /**
     * Always inflates the menu; whether it is shown is decided in onPrepareOptionsMenu.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.group_details_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.groupDetailsMenuAddMember) {
            // The signed-in user (sharedPrefs.userId) is left out of the contacts passed on. A
            // null member list becomes an empty list.
            host.openAddContactsToGroupChannel(channel,
                    adapter.channelMembers
                            ?.filter { it.member.id != sharedPrefs.userId }
                            ?.map { it.member }
                            ?: emptyList())
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
        if (isFinishing) {
            // Hides the keyboard only when the activity is finishing; pausing for any other reason
            // leaves the keyboard as it is.
            binding.channelGroupDetailsActivityTextInput.hideKeyboard()
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Returning false hides the menu, so only moderators see the add-member item. Until
        // channelLiveData emits, this check runs against the placeholder channel.
        val isModerator = channel.isUserModerator(sharedPrefs.userId)
        return isModerator
    }
}
