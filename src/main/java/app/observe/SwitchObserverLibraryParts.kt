package app.observe

import android.content.Intent
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.view.animation.AnimationUtils

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter

import app.activity.ContactsAction
import app.activity.ManageGroupChannelContactsFragment
import app.api.Payload
import app.auth.event.AuthServiceMode
import base.BaseActivity
import app.callbacks.ScrollToTopCallback
import app.channel.search.ChannelSearchResult
import app.channel.ui.AttachmentMessageView
import app.channel.ui.AudioAttachmentHolder
import app.channel.ui.ChannelInputLambda as ChannelMessageHandler
import app.channel.ui.ChannelMessageObserver
import app.channel.ui.CountLabelCallback
import app.comments.CommentViewModel
import allapps.AppKey as FeedTab
import allapps.FunctionObserver
import app.communities.ui.AnimationVisibilityListener
import app.communities.ui.CommunityDetailsClickListener
import app.communities.ui.CommunityDetailsUiHandler
import app.binding.LikesFragment
import app.contacts3.HomeContactsFragment
import app.content.Channel as Channel2
import app.content.ChannelDraft
import app.content.Contact
import app.databinding.ViewTagBinding
import app.display.displayModeOf
import app.event.ToolbarOffsetListener
import app.event.types.WebSocketEvent
import app.feature.subscription.PageInfoFragment
import app.feature.subscription.SubscribeClickListener
import app.feature.subscription.SubscriptionState as SubscriptionStatus
import app.lifecycle.LifecycleObserverAdapter
import app.lifecycle.ObserverHolder
import app.logging.Logger as Logger3
import app.news.FeedType
import app.news.FeedsTabFragment
import app.news.NewsFragment
import app.rx.ConsumerAdapter
import app.rx.ErrorHandler
import app.state.ObserverAdapter
import app.sync.SyncCancelled
import app.sync.SyncFailed
import app.sync.SyncInProgress
import app.sync.SyncPending
import app.sync.SyncStarted
import app.sync.SyncStatus
import app.sync.canScrollUp
import app.views.ViewUtils.dpToPx
import app.views.FileTransferMessageView
import app.views.FileTransferView
import app.views.screenHeight
import app.views.scrollToTop
import app.views.setVisible
import app.widget.decor.ScrollMode
import app.widget.decor.ScrollToFirstPositionObserver

import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.channel.ChannelViewModel
import com.quaranix.messenger.android.feature.channel.details.group.ChannelGroupDetailsActivity
import com.quaranix.messenger.android.feature.communities.CommunityDetailsActivity
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.feature.home.news.CommentsViewModel
import com.quaranix.messenger.android.feature.onboard.weblogin.WebLoginActivity
import com.quaranix.messenger.android.feature.pagesubscriptiondetail.PageSubscriptionDetailActivity
import com.quaranix.messenger.android.feature.settings.LanguageActivity
import com.quaranix.messenger.android.io.persistence.data.Community
import com.quaranix.messenger.android.io.persistence.data.MembershipStatus
import com.quaranix.messenger.android.io.persistence.data.Page
import com.quaranix.messenger.android.views.AttachmentDocs

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

/**
 * Another version's screen observers (SwitchObserver's kinds that no app file builds), moved
 * verbatim out of SwitchObserver.kt.
 */
class SwitchObserverLibraryParts(@JvmField val target: Any, @JvmField val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> (target as ListReceiver).update(value)
            // The unchecked cast is erased at runtime, so a value of the wrong type is stored
            // without error here and fails only where it is later read.
            1 -> @Suppress("UNCHECKED_CAST") (target as c2.m1_2<Any?>).value = value
            6 -> {
            val viewModel = target as AudioAttachmentHolder
            val syncStatus = value as SyncStatus
            (viewModel.rowView as FileTransferMessageView).setFileTransferStatus(syncStatus)
        }
            7 -> (target as BaseActivity).run {
            // A null value throws here, since the cast is to non-null Boolean.
            if (value as Boolean) {
                progressDialog.show()
            } else {
                progressDialog.hide()
            }
        }
            8 -> with(target as ChannelGroupDetailsActivity) {
            // A null channel is ignored, leaving the previous channel and menu state in place.
            if (value != null) {
                val channel = value as Channel2
                this.channel = channel
                // The options menu is rebuilt because its items depend on the channel just
                // assigned.
                invalidateOptionsMenu()
                groupDetailsViewModel.value.groupName = this.channel.name.orEmpty()
                binding.groupNameEditText.setText(this.channel.name)
                // enable the input only if logged in user is an admin of the channel
                val ownUser = sharedPrefsStorage.userId
                // A blank own id never enables editing, and a channel with no admins list is
                // treated as having no admins.
                binding.groupNameInputLayout.isEnabled =
                    ownUser.isNotBlank() && channel.admins?.contains(ownUser) ?: false
            }
        }
            9 -> (target as ManageGroupChannelContactsFragment).run {
            // Only REMOVE closes the screen; ADD leaves the dialog showing until a later REMOVE or
            // NETWORK_ERROR hides it, and null changes nothing.
            when (value as ContactsAction?) {
                ContactsAction.ADD -> {
                    progressDialog.show()
                }
                ContactsAction.REMOVE -> {
                    progressDialog.hide()
                    requireActivity().finish()
                }
                ContactsAction.NETWORK_ERROR -> {
                    progressDialog.hide()
                }
                null -> Unit
            }
        }
            13 -> with(target as HomeContactsFragment) {
            val loading = value as Boolean
            // Does nothing while the fragment has no host activity; the host is assumed to be a
            // HomeActivity, or the cast throws.
            hostActivity?.let { (it as HomeActivity).setToolbarLoading(loading) }
        }
            15 -> with(target as NewsFragment) {
            // A null paged list is ignored and isRefreshing is left unchanged.
            if (value != null) {
                val pagedList = value as PagedList<*>
                // The display mode is matched by ordinal, so reordering its enum constants changes
                // which views are shown.
                when (displayModeOf(viewModel.feedState).ordinal) {
                    0 -> {
                        binding.emptyView.root.visibility = View.GONE
                    }
                    1 -> {
                        binding.emptyView.root.visibility = View.VISIBLE
                        binding.newsFragmentRecycler.visibility = View.GONE
                    }
                    2 -> {
                        binding.emptyView.root.visibility = View.GONE
                        binding.newsFragmentRecycler.visibility = View.VISIBLE
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                // Measured before submitList: the list only jumps to the top if it was already at
                // the top and not empty, so a user scrolled down keeps their place when new items
                // arrive.
                val shouldScroll =
                    !binding.newsFragmentRecycler.canScrollUp() && newsAdapter.value.itemCount > 0
                @Suppress("UNCHECKED_CAST")
                (newsAdapter.value as PagedListAdapter<Any, *>).submitList(pagedList as PagedList<Any>)
                if (shouldScroll) {
                    binding.newsFragmentRecycler.scrollToTop(0, ScrollToTopCallback(28))
                }
                // Refreshing is cleared only after a non-null list has been submitted.
                viewModel.isRefreshing.j(false)
            }
        }
            17 -> with(target as WebLoginActivity) {
            val mode = value as AuthServiceMode?
            Logger3.instance.log("ScreenTransition: ${mode}")
            when (mode) {
                AuthServiceMode.BACKGROUND_PROCESSING -> {
                    progressDialog.show()
                    binding.progressBar.visibility = View.VISIBLE
                }
                AuthServiceMode.BACKGROUND_COMPLETE -> {
                    progressDialog.hide()
                    binding.progressBar.visibility = View.GONE
                }
                // On an error the whole task is cleared and the home screen started, so back
                // navigation cannot return to the login screen.
                AuthServiceMode.BACKGROUND_ERROR -> navigator.startActivity(
                    Intent(navigator.context, HomeActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }
                )
                null -> Unit
            }
        }
            21 -> with(target as LanguageActivity) {
                @Suppress("UNCHECKED_CAST")
                adapter.value.languages = value as List<Nothing>? ?: emptyList()
                binding.recyclerView.adapter = adapter.value
            }
            22 -> with(target as ScrollToFirstPositionObserver) {
                val pagedList = value as PagedList<*>
                // Scrolls only for a non-empty list and only in SCROLL_TO_FIRST_POSITION mode; the
                // offset is a quarter of the screen height, e.g. 480 px on a 1920 px screen.
                if (pagedList.size > 0 && scrollMode == ScrollMode.SCROLL_TO_FIRST_POSITION) {
                    recyclerView.scrollToTop(recyclerView.screenHeight() / 4) {
                        scrollToFirstPositionScrolled(pagedList)
                    }
                }
            }
            23 -> with(target as AttachmentDocs) {
                val status = value as SyncStatus
                Logger3.instance.log(status.toString())
                when (status) {
                    SyncStarted -> {
                        binding.fileIcon.visibility = View.INVISIBLE
                        binding.retryIcon.visibility = View.INVISIBLE
                        binding.downloadIcon.visibility = View.INVISIBLE
                        binding.progressBar.visibility = View.VISIBLE
                        // Progress restarts at 0 when a sync starts.
                        binding.progressBar.progress = 0
                    }
                    is SyncInProgress -> {
                        binding.fileIcon.visibility = View.INVISIBLE
                        binding.retryIcon.visibility = View.INVISIBLE
                        binding.downloadIcon.visibility = View.INVISIBLE
                        binding.progressBar.visibility = View.VISIBLE
                        // In-progress updates also show 0 rather than a fraction, so the bar never
                        // advances here.
                        binding.progressBar.progress = 0
                        Logger3.instance.log("Progress: 0")
                    }
                    SyncFailed, SyncCancelled -> {
                        binding.fileIcon.visibility = View.INVISIBLE
                        // With hideActions set, no retry or download action is offered and all
                        // icons stay invisible.
                        binding.retryIcon.visibility = if (hideActions) View.INVISIBLE else View.VISIBLE
                        binding.progressBar.visibility = View.INVISIBLE
                        binding.downloadIcon.visibility = View.INVISIBLE
                    }
                    SyncPending -> {
                        binding.downloadIcon.visibility = if (hideActions) View.INVISIBLE else View.VISIBLE
                        binding.fileIcon.visibility = View.INVISIBLE
                        binding.retryIcon.visibility = View.INVISIBLE
                        binding.progressBar.visibility = View.INVISIBLE
                    }
                    else -> {
                        binding.fileIcon.visibility = if (hideActions) View.INVISIBLE else View.VISIBLE
                        binding.retryIcon.visibility = View.INVISIBLE
                        binding.progressBar.visibility = View.INVISIBLE
                        binding.downloadIcon.visibility = View.INVISIBLE
                    }
                }
            }
            else -> (target as ObserverHolder).apply {
                (value as LifecycleOwner?)?.let { owner ->
                    val objectRef = Ref.ObjectRef<Any?>()
                    // The current value is captured at the moment the owner arrives, before the
                    // lifecycle observer is registered; a null owner registers nothing.
                    objectRef.element = currentValue
                    owner.lifecycle.addObserver(LifecycleObserverAdapter(owner, this, objectRef))
                }
            }
        }
    }
}
