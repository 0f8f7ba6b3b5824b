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
            11 -> with(target as CommunityDetailsActivity) activity@{
            // A null community is ignored, so the screen keeps whatever it last showed.
            if (value != null) {
                val community = value as Community
                with(community) {
                    viewModel.fireCommunityDetailPageViewedAmplitudeEvent()
                    imageLoader.bindImage(
                        imageUrls?.avatar,
                        displayNameInitials,
                        color,
                        binding.avatarImage,
                        binding.avatarInitials
                    )
                    binding.collapsingToolbar.apply {
                        title = displayName
                        val typeface = ResourcesCompat.getFont(this.context, R.font.semibold)
                        collapsedTitleTypeface = typeface
                        expandedTitleTypeface = typeface
                    }

                    // The fragment is looked up by tag first so repeated emissions or a recreated
                    // activity reuse the existing feeds fragment instead of stacking a new one.
                    var feedsFragment =
                        supportFragmentManager.findFragmentByTag("tag_feeds_container_fragment") as FeedsTabFragment?
                    val isPublic = communityIsPublic
                    val status = membershipStatus
                    if (feedsFragment == null) {
                        feedsFragment = FeedsTabFragment().apply {
                            arguments = Bundle().apply {
                                putString("senderId", community.id)
                                putString("senderName", community.displayName)
                                putString("senderAvatar", community.imageUrls?.avatar)
                                putSerializable("feedType", FeedType.COMMUNITY_TIMELINE)
                                // Public communities the user has not joined open on the info tab
                                // instead of the timeline. These arguments apply only to a newly
                                // created fragment; a reused one keeps its old ones.
                                if (isPublic && status == MembershipStatus.NONE) {
                                    putSerializable(
                                        "selectedFeedTab",
                                        FeedTab.COMMUNITY_INFO
                                    )
                                }
                            }
                        }
                    }

                    // The tracker is set on every emission, whether the fragment was found or
                    // created.
                    this@activity.analyticsTracker = feedsFragment
                    // commitNow adds the fragment synchronously, so it is attached before the rest
                    // of this branch runs; it throws if the activity state is already saved.
                    if (!feedsFragment.isAdded) {
                        supportFragmentManager.beginTransaction()
                            .add(
                                binding.feedsContainer.id,
                                feedsFragment,
                                "tag_feeds_container_fragment"
                            )
                            .commitNow()
                    }

                    // Any earlier editor listener on the input is cleared on every emission.
                    binding.inputField.setOnEditorActionListener(null)

                    when (status) {
                        MembershipStatus.NONE -> {
                            binding.actionButton.background = ContextCompat.getDrawable(
                                binding.actionButton.context,
                                R.drawable.ripple_subscribe_page_background
                            )
                            binding.actionButton.setOnClickListener(
                                CommunityDetailsClickListener(
                                    community,
                                    this@activity
                                )
                            )
                            // Public communities can be joined directly; private ones only take a
                            // join request, so the label differs.
                            val joinButton =
                                if (isPublic) {
                                    viewModel.getLiveString(R.string.community_join_button)
                                } else {
                                    viewModel.getLiveString(R.string.community_request_to_join_button)
                                }
                            // A new observer is added on each emission with this status, so
                            // repeated emissions leave several observers on the label.
                            joinButton.observe(
                                this@activity,
                                FunctionObserver(21, CommunityDetailsUiHandler(this@activity, 5))
                            )
                        }
                        MembershipStatus.REQUESTED -> {
                            viewModel.cancelRequestButtonText.observe(
                                this@activity,
                                FunctionObserver(21, unnamed.CallbackDispatcher(13, this@activity, community))
                            )
                            binding.actionButton.background = ContextCompat.getDrawable(
                                baseContext,
                                R.drawable.ripple_subscribed_page_background
                            )
                        }
                        else -> Unit
                    }

                    // slide the action button in while joining is still possible, out otherwise
                    if (status == MembershipStatus.REQUESTED || status == MembershipStatus.NONE) {
                        val animation =
                            AnimationUtils.loadAnimation(this@activity, R.anim.slide_to_top)
                        // The listener is created with kind 0 here and 1 for the slide-out below.
                        animation.setAnimationListener(AnimationVisibilityListener(this@activity, 0))
                        // The slide-in only starts when the button is GONE, and the slide-out
                        // below only when it is VISIBLE, so repeated emissions do not replay the
                        // animation.
                        if (binding.actionButton.visibility == View.GONE) {
                            binding.actionButton.startAnimation(animation)
                        }
                    } else {
                        val animation =
                            AnimationUtils.loadAnimation(this@activity, R.anim.slide_to_bottom)
                        animation.setAnimationListener(AnimationVisibilityListener(this@activity, 1))
                        if (binding.actionButton.visibility == View.VISIBLE) {
                            binding.actionButton.startAnimation(animation)
                        }
                    }
                }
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
            19 -> {
            val payload = value
            with(target as PageSubscriptionDetailActivity) {
                if (payload is Payload<*>) {
                    (payload.data as Page?)?.apply {
                        val page = this
                        // Reused by tag like the community screen, so repeated emissions do not
                        // add a second feeds fragment.
                        var pageFeedsFragment =
                            supportFragmentManager.findFragmentByTag("tag_feeds_container_fragment") as FeedsTabFragment?
                        val isSubscribed = subscribed
                        val isPublic = pageIsPublic
                        val pageImageUrls = imageUrls
                        if (pageFeedsFragment == null) {
                            pageFeedsFragment = FeedsTabFragment().apply {
                                arguments = Bundle().apply {
                                    putString("senderId", page.id)
                                    putString("senderName", page.displayName)
                                    // A missing avatar is passed as an empty string rather than
                                    // null.
                                    putString("senderAvatar", pageImageUrls?.avatar ?: "")
                                    putSerializable("feedType", FeedType.PAGE_TIMELINE)
                                    // Public pages the user is not subscribed to open on the info
                                    // tab.
                                    if (isPublic && !isSubscribed) {
                                        putSerializable(
                                            "selectedFeedTab",
                                            FeedTab.PAGE_INFO
                                        )
                                    }
                                }
                            }
                        }
                        pageFeeds = pageFeedsFragment
                        if (!pageFeedsFragment.isAdded) {
                            supportFragmentManager.beginTransaction()
                                .add(
                                    binding.feedsContainer.id,
                                    pageFeedsFragment,
                                    "tag_feeds_container_fragment"
                                )
                                .commitNow()
                        }

                        imageLoader.bindImage(
                            pageImageUrls?.avatar,
                            displayNameInitials,
                            color,
                            binding.avatarImage,
                            binding.avatarInitials
                        )

                        // A blank cover URL counts as no cover, showing the placeholder header
                        // instead.
                        val isCoverAvailable = imageUrls?.cover?.isNotBlank() == true
                        if (isCoverAvailable) {
                            binding.coverImage.visibility = View.VISIBLE
                            binding.placeholderHeader.visibility = View.INVISIBLE
                            binding.coverOverlay.visibility = View.VISIBLE
                        } else {
                            binding.coverImage.visibility = View.INVISIBLE
                            binding.placeholderHeader.visibility = View.VISIBLE
                            binding.coverOverlay.visibility = View.INVISIBLE
                        }
                        if (isCoverAvailable) {
                            pageImageUrls?.cover?.also {
                                imageLoader.loadThumbnail(
                                    it,
                                    "XL"
                                ).into(binding.coverImage)
                            }
                        }
                        if (isSubscribed) {
                            // The wider start margin leaves room for the bell icon shown when
                            // subscribed: 115 dp versus 88 dp without it.
                            binding.collapsingToolbar.expandedTitleMarginStart = dpToPx(115)
                            binding.subscribeButton.setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.ic_bell_filled_action_colour,
                                0,
                                0,
                                0
                            )
                        } else {
                            binding.collapsingToolbar.expandedTitleMarginStart = dpToPx(88)
                            binding.subscribeButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        }
                        binding.collapsingToolbar.apply {
                            title = name
                            val typeface = ResourcesCompat.getFont(this.context, R.font.bold)
                            collapsedTitleTypeface = typeface
                            expandedTitleTypeface = typeface
                        }
                        val subscriptionsCount = page.userSubscriptionsCount?.toInt() ?: 0
                        when (isPublic) {
                            true -> viewModel.getLiveString(R.string.page_public)
                            else -> viewModel.getLiveString(R.string.page_private)
                        }.observe(
                            this@with,
                            ObserverAdapter(8, CountLabelCallback(this@with, subscriptionsCount, 7))
                        )
                    }
                    // The timestamp is recorded even when the payload data is null, and the same
                    // value is stored and sent with the event.
                    lastTimestamp = System.currentTimeMillis()
                    with(viewModel) {
                        firePageSubscriptionDetailPageViewedAmplitudeEvent(lastTimestamp)
                    }

                    // A new offset listener is added on every Payload emission; earlier ones are
                    // not removed.
                    binding.appBar.addOnOffsetChangedListener(ToolbarOffsetListener(this@with, 1))
                }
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
