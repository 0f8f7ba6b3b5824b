/*
 * Routes each emission from an observed source to one of several screens. onChanged switches on
 * the kind fixed at construction, casts target and the emitted value to the types that branch
 * expects, and then updates views, view models, fragments or Rx subscriptions on that target.
 * Between emissions, this object keeps state for kind 19 only: offsetListener holds the app bar
 * listener so the next emission can detach it before attaching a new one. Kind 4 keeps its state
 * on the target, in messageSaver. Because the when is a statement with no else, a kind it does not
 * list does nothing.
 */
package app.observe

import android.text.method.ScrollingMovementMethod
import android.view.View

import androidx.lifecycle.Observer
import android.os.Bundle
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import allapps.AppKey as FeedTab
import allapps.FunctionObserver
import app.communities.ui.AnimationVisibilityListener
import app.communities.ui.CommunityDetailsClickListener
import app.communities.ui.CommunityDetailsUiHandler
import com.quaranix.messenger.android.feature.communities.CommunityDetailsActivity
import com.quaranix.messenger.android.io.persistence.data.Community
import com.quaranix.messenger.android.io.persistence.data.MembershipStatus
import app.content.Contact
import app.news.FeedType
import app.news.FeedsTabFragment
import com.quaranix.messenger.android.feature.contactdetails.ContactDetailsActivity
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter

import app.api.Payload
import app.attachment2.ChannelSearchResult
import app.channel.ui.UpdateContactInteractionsJob
import app.channel.ui.AttachmentMessageView
import app.channel.ui.ChannelInputLambda as ChannelMessageHandler
import app.channel.ui.ChannelMessageObserver
import app.channel.ui.CallbackDispatcher as CountLabelCallback
import app.channel.ui.UnreadHeaderController
import app.comments.CommentViewModel
import app.binding.LikesFragment
import app.content.ChannelDraft
import app.databinding.ViewTagBinding
import app.event.types.WebSocketEvent
import app.feature.subscription.PageInfoFragment
import app.feature.subscription.SubscribeClickListener
import app.feature.subscription.SubscriptionState as SubscriptionStatus
import common.CallbackAdapter as ConsumerAdapter
import app.persistence.dao.SearchQueryFunction as ErrorHandler
import app.state.ObserverAdapter
import app.sync.FileTransferStatus
import app.views.FileTransferView
import app.views.setVisible
import app.views.ViewUtils.dpToPx
import app.event.ToolbarOffsetListener
import com.quaranix.messenger.android.feature.pagesubscriptiondetail.PageSubscriptionDetailActivity

import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.channel.ChannelViewModel
import com.quaranix.messenger.android.feature.home.news.CommentsViewModel
import com.quaranix.messenger.android.io.persistence.data.Page
import com.quaranix.messenger.android.feature.photo.PhotoDetailActivity
import app.image.ImageResult
import app.image.ShareRequest

import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.LambdaObserver

/**
 * One Observer class serving many screens: kind selects the branch, and target must be the exact
 * type that branch casts to, or onChanged throws ClassCastException on the first emission. The kinds
 * app files build are 2, 3, 4, 10, 11, 12, 14, 16, 18, 19 and 20 (5: the unread header's count, with ChannelActivity);
 * the others stand in SwitchObserverLibraryParts.
 */
class SwitchObserver(@JvmField val target: Any, @JvmField val kind: Int) : Observer<Any?> {
    /**
     * Holds the listener that kind 19 registered on the app bar, so a later emission can remove
     * that exact instance. It stays null for every other kind, and for kind 19 until the first
     * Payload arrives.
     */
    private var offsetListener: ToolbarOffsetListener? = null

    /**
     * Branches 2, 3, 4, 10, 14 and 20 cast the value to a non-null type, so a null emission throws
     * there. Branches 5, 12 and 16 accept null through nullable casts. Branch 11 skips null
     * explicitly, and branches 18 and 19 ignore any value that is not a Payload.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            2 -> {
            // rowView must itself be a FileTransferView. Each emission overwrites the status, so
            // the view shows the latest transfer state.
            val messageView = target as AttachmentMessageView
            val transferStatus = value as FileTransferStatus
            (messageView.rowView as FileTransferView).fileTransferStatus = transferStatus
        }
            3 -> (target as ChannelViewModel).run {
                // A null contact maps to a null id and is kept, because null differs from the
                // stored user id. For example, contacts with ids a and me plus one null contact,
                // with userId me, give the list a, null.
                val userIds = (value as ChannelSearchResult).contacts
                    .map { it?.id }
                    .filterNot { it == sharedPrefsStorage.userId }
                // launch resolves against the view model as its receiver, so the job runs in that
                // view model's coroutine scope. this@run passes the same view model to the job.
                launch { UpdateContactInteractionsJob(this@run, userIds).update() }
            }
            4 -> {
                val scope = target as ChannelMessageObserver
                val draft = value as ChannelDraft
                // The saved draft is written back into the input before the save pipeline is
                // rebuilt, so the restored text is on screen first.
                scope.activity.binding.messageInput.message = draft.draft
                // Disposing the previous observer first leaves only one debounced subscription on
                // subject. Without this, every draft emission would stack another subscriber
                // calling the handler.
                scope.messageSaver?.dispose()
                // A value passes only after 100 ms with no newer value on subject. For example,
                // five emissions 20 ms apart reach the handler once, with the last value, 100 ms
                // after it.
                val throttled = scope.subject.debounce(100L, TimeUnit.MILLISECONDS)
                // LambdaObserver takes onNext, onError, onComplete and onSubscribe in that order.
                // Here completion runs an empty action and the subscription callback ignores its
                // argument.
                val observer = LambdaObserver(
                    ConsumerAdapter(8, ChannelMessageHandler(scope, 1)),
                    ConsumerAdapter(9, ErrorHandler(12)), Functions.EMPTY_ACTION, Functions.emptyConsumer()
                )
                throttled.subscribe(observer)
                // The subscription is kept on the observer object so it can be disposed later; a
                // second draft emission disposes the earlier one, subscribes again and replaces
                // this reference.
                scope.messageSaver = observer
            }
            // The cast is to Int?, so a null emission is passed on as a null count rather than
            // throwing.
            5 -> (target as UnreadHeaderController).unreadCount = value as Int?
            10 -> {
            val commentViewModel = target as CommentViewModel
            // postValue hands the event to the main thread later, and several events posted before
            // delivery can collapse into the last one.
            commentViewModel.reactionsLiveData.postValue(value as WebSocketEvent)
        }
            // Null communities are ignored. Otherwise this branch binds the header, makes sure the
            // feeds fragment exists once, configures the action container by membership status,
            // and animates it when its visibility should change.
            11 -> with(target as CommunityDetailsActivity) activity@{
            if (value != null) {
                val community = value as Community
                with(community) {
                    // The viewed event fires on every non-null community emission, not once per
                    // screen.
                    viewModel.fireCommunityDetailPageViewedAmplitudeEvent()
                    detailsPresenter.bindImage(
                        imageUrls?.avatar,
                        displayNameInitials,
                        color,
                        binding.coverImageView,
                        binding.titleView
                    )
                    binding.collapsingToolbar.apply {
                        title = displayName
                        // The same semibold font is applied to both collapsed and expanded titles,
                        // so the font does not change while the toolbar collapses.
                        val typeface = ResourcesCompat.getFont(this.context, R.font.semibold)
                        setCollapsedTitleTypeface(typeface)
                        setExpandedTitleTypeface(typeface)
                    }

                    // Looking the fragment up by tag first means a fragment restored by the
                    // FragmentManager, or added on an earlier emission, is reused. The arguments
                    // below only reach a newly created fragment, so a later membership change does
                    // not move its preselected tab.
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
                                // The info tab is preselected only for a public community where
                                // the user has status NONE. In every other case the fragment opens
                                // on its default tab.
                                if (isPublic && status == MembershipStatus.NONE) {
                                    putSerializable(
                                        "selectedFeedTab",
                                        FeedTab.COMMUNITY_INFO
                                    )
                                }
                            }
                        }
                    }

                    // The fragment is stored as analyticsTracker whether it was found or newly
                    // created.
                    this@activity.analyticsTracker = feedsFragment
                    if (!feedsFragment.isAdded) {
                        // commitNow performs the add synchronously, so the fragment is attached
                        // before this method continues. A later emission then finds it by tag with
                        // isAdded true and skips the add.
                        supportFragmentManager.beginTransaction()
                            .add(
                                binding.headerContainer.id,
                                feedsFragment,
                                "tag_feeds_container_fragment"
                            )
                            .commitNow()
                    }

                    when (status) {
                        MembershipStatus.NONE -> {
                            // For NONE, the whole action container becomes the click target. Its
                            // label depends on isPublic: join for public communities, request to
                            // join otherwise.
                            binding.actionContainer.background = ContextCompat.getDrawable(
                                binding.actionContainer.context,
                                R.drawable.ripple_subscribe_page_background
                            )
                            binding.actionContainer.setOnClickListener(
                                CommunityDetailsClickListener(
                                    community,
                                    this@activity
                                )
                            )
                            val joinButton =
                                if (isPublic) {
                                    viewModel.getLiveString(R.string.community_join_button)
                                } else {
                                    viewModel.getLiveString(R.string.community_request_to_join_button)
                                }
                            joinButton.observe(
                                this@activity,
                                FunctionObserver(21, CommunityDetailsUiHandler(this@activity, 5))
                            )
                        }
                        MembershipStatus.REQUESTED -> {
                            // REQUESTED shows the cancel-request text on the subscribed
                            // background. Any other status leaves the container's background and
                            // click handling as they were.
                            viewModel.cancelRequestButtonText.observe(
                                this@activity,
                                FunctionObserver(21, unnamed.CallbackDispatcher(13, this@activity, community))
                            )
                            binding.actionContainer.background = ContextCompat.getDrawable(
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
                        animation.setAnimationListener(AnimationVisibilityListener(this@activity, 0))
                        // The visibility checks make an animation start only when it changes what
                        // is shown. A slide-in runs only from GONE and a slide-out only from
                        // VISIBLE, so a repeated status does not replay an animation already
                        // applied.
                        if (binding.actionContainer.visibility == View.GONE) {
                            binding.actionContainer.startAnimation(animation)
                        }
                    } else {
                        val animation =
                            AnimationUtils.loadAnimation(this@activity, R.anim.slide_to_bottom)
                        animation.setAnimationListener(AnimationVisibilityListener(this@activity, 1))
                        if (binding.actionContainer.visibility == View.VISIBLE) {
                            binding.actionContainer.startAnimation(animation)
                        }
                    }
                }
            }
        }
            // A null contact is ignored. The fragment's arguments are read from the intent extras
            // and feature permissions only when the fragment is first created.
            12 -> with(target as ContactDetailsActivity) {
            (value as Contact?)?.let { contact ->
                // Prevent adding the fragment more than once
                val fragment =
                    supportFragmentManager.findFragmentByTag("profile_feeds_fragment_tab") as FeedsTabFragment?
                        ?: FeedsTabFragment().apply {
                            arguments = Bundle().apply {
                                putSerializable("feedType", FeedType.USER_TIMELINE)
                                putString("senderId", contact.id)
                                putString("senderName", contact.displayName)
                                putBoolean("activeTimeline", true)
                                // The flag is false both when the intent has no extras and when
                                // the extras lack this key.
                                putBoolean(
                                    "editProfileEnabled",
                                    intent.extras?.getBoolean("editProfileEnabled") ?: false
                                )
                                // True only when the permissions contain the exact string
                                // CREATE_TIMELINE_ITEM.
                                putBoolean(
                                    "createTimelineItemPermission",
                                    featureManager.getPermissions()
                                        .contains("CREATE_TIMELINE_ITEM")
                                )
                            }
                        }
                // Assigned whether the fragment was found or created, so profileFeeds refers to
                // the instance registered under this tag.
                profileFeeds = fragment
                if (!fragment.isAdded) {
                    // commitAllowingStateLoss lets the add go through after the activity's state
                    // was saved, but then the add may be missing when the activity is restored.
                    // The add also runs asynchronously, unlike the commitNow used by kinds 11 and
                    // 19.
                    supportFragmentManager.beginTransaction()
                        .add(
                            binding.feedsContainer.id,
                            fragment,
                            "profile_feeds_fragment_tab"
                        )
                        .commitAllowingStateLoss()
                }
            }
        }
            14 -> {
            val commentViewModel = target as CommentsViewModel
            commentViewModel.webSocketEvents.value = value as WebSocketEvent
        }
            // The adapter is cast to accept items of any type. A null emission reaches submitList
            // as null, which clears the list.
            16 -> with(target as LikesFragment) {
            @Suppress("UNCHECKED_CAST")
            (reactionsAdapter as PagedListAdapter<Any, *>).submitList(value as PagedList<Any>?)
        }
            18 -> {
            val f = target as PageInfoFragment
            val page = value
            with(f) {
                // Only Payload values are handled. A Payload with null data skips all the binding
                // but still fires the viewed event below.
                if (page is Payload<*>) {
                    (page.data as Page?)?.apply {
                        binding.pageNameText.text = name
                        // A missing count becomes 0. For example, null gives 0 and 42 gives 42,
                        // and the result feeds the label callback.
                        val subscriptionsCount = userSubscriptionsCount?.toInt() ?: 0
                        // This when covers only true and false, so pageIsPublic must be a non-null
                        // Boolean. The chosen label is observed with viewLifecycleOwner, which
                        // ties the observer to the fragment's view rather than the fragment.
                        when (pageIsPublic) {
                            true -> viewModel.getLiveString(R.string.page_public)
                            false -> viewModel.getLiveString(R.string.page_private)
                        }.observe(
                            viewLifecycleOwner,
                            ObserverAdapter(7, CountLabelCallback(this@with, subscriptionsCount, 6))
                        )

                        // Settings show only when manage is exactly true. Null permissions or a
                        // null manage both hide them.
                        binding.settingsContainerBackground.setVisible(permissions?.manage == true)

                        binding.settingsTitle = viewModel.getLiveString(R.string.settings_title)

                        binding.settingsButton.setOnClickListener(SubscribeClickListener(this@with, 1))

                        // With no description, descriptionText keeps its current visibility. The
                        // scrolling movement method lets a long description scroll inside the text
                        // view.
                        description?.also {
                            binding.descriptionText.text = it
                            binding.descriptionText.visibility = View.VISIBLE
                            binding.descriptionText.movementMethod = ScrollingMovementMethod()
                        }

                        val pageCategories = categories
                        // Null and empty category lists both hide the title and the container.
                        // Otherwise the container is cleared first, so a repeated emission
                        // replaces the tags instead of adding duplicates.
                        if (pageCategories.isNullOrEmpty()) {
                            binding.categoriesTitle.visibility = View.GONE
                            binding.categoriesContainer.visibility = View.GONE
                        } else {
                            binding.categoriesContainer.apply {
                                removeAllViews()
                                for (category in pageCategories) {
                                    // Each tag is inflated without a parent and then added
                                    // explicitly, so addView is the only place it joins the
                                    // container.
                                    val tagBinding = ViewTagBinding.inflate(layoutInflater, null, false)
                                    tagBinding.tagText.text = category.name
                                    addView(tagBinding.root)
                                }
                            }
                        }

                        // autoSubscribe takes precedence over subscribed. For example,
                        // autoSubscribe true with subscribed false gives AUTOSUBSCRIBED, which
                        // hides the subscribe button instead of showing either state.
                        val status = if (autoSubscribe) {
                            SubscriptionStatus.AUTOSUBSCRIBED
                        } else if (subscribed) {
                            SubscriptionStatus.SUBSCRIBED
                        } else {
                            SubscriptionStatus.UNSUBSCRIBED
                        }
                        when (status) {
                            SubscriptionStatus.SUBSCRIBED ->
                                showSubscribedState()
                            SubscriptionStatus.UNSUBSCRIBED ->
                                showUnsubscribedState()
                            SubscriptionStatus.AUTOSUBSCRIBED ->
                                binding.subscribeButton.visibility = View.GONE
                        }
                    }
                    with(viewModel) {
                        // The current time is taken at emission, so each Payload fires the viewed
                        // event with its own timestamp.
                        firePageSubscriptionDetailPageViewedAmplitudeEvent(System.currentTimeMillis())
                    }
                }
            }
        }
            19 -> {
            val payload = value
            with(target as PageSubscriptionDetailActivity) {
                // Only Payload values are handled. A Payload with null data skips the page binding
                // but still sets visibleSince, fires the event and replaces the offset listener.
                if (payload is Payload<*>) {
                    (payload.data as Page?)?.apply {
                        val page = this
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
                                    putString("senderAvatar", pageImageUrls?.avatar ?: "")
                                    putSerializable("feedType", FeedType.PAGE_TIMELINE)
                                    // The info tab is preselected only for a public page the user
                                    // is not subscribed to.
                                    if (isPublic && !isSubscribed) {
                                        putSerializable(
                                            "selectedFeedTab",
                                            FeedTab.PAGE_INFO
                                        )
                                    }
                                }
                            }
                        }
                        // Stored whether found or created, so feedsTabFragment refers to the
                        // instance registered under the tag.
                        feedsTabFragment = pageFeedsFragment
                        if (!pageFeedsFragment.isAdded) {
                            supportFragmentManager.beginTransaction()
                                .add(
                                    binding.headerContainer.id,
                                    pageFeedsFragment,
                                    "tag_feeds_container_fragment"
                                )
                                .commitNow()
                        }

                        contactImageLoader.bindImage(
                            pageImageUrls?.avatar,
                            displayNameInitials,
                            color,
                            binding.headerIcon,
                            binding.headerSubtitle
                        )

                        // A cover counts only when it is non-null and not blank, so a cover made
                        // of spaces counts as missing. The two dividers swap so exactly one of
                        // them is visible. INVISIBLE keeps their layout space.
                        val isCoverAvailable = imageUrls?.cover?.isNotBlank() == true
                        if (isCoverAvailable) {
                            binding.headerImage.visibility = View.VISIBLE
                            binding.contentDivider.visibility = View.INVISIBLE
                            binding.headerDivider.visibility = View.VISIBLE
                        } else {
                            binding.headerImage.visibility = View.INVISIBLE
                            binding.contentDivider.visibility = View.VISIBLE
                            binding.headerDivider.visibility = View.INVISIBLE
                        }
                        if (isCoverAvailable) {
                            // The cover is loaded at size XL into headerImage only when it passed
                            // the availability check above.
                            pageImageUrls?.cover?.also {
                                contactImageLoader.loadThumbnail(
                                    it,
                                    "XL"
                                ).into(binding.headerImage)
                            }
                        }
                        // Subscribed pages get a bell icon before the toolbar title and an
                        // expanded-title start margin of 115 dp. Other pages get 88 dp and no
                        // icon. dpToPx converts both values to pixels.
                        if (isSubscribed) {
                            binding.collapsingToolbar.expandedTitleMarginStart = dpToPx(115)
                            binding.toolbarTitle.setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.ic_bell_filled_action_colour,
                                0,
                                0,
                                0
                            )
                        } else {
                            binding.collapsingToolbar.expandedTitleMarginStart = dpToPx(88)
                            binding.toolbarTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        }
                        binding.collapsingToolbar.apply {
                            title = name
                            val typeface = ResourcesCompat.getFont(this.context, R.font.bold)
                            setCollapsedTitleTypeface(typeface)
                            setExpandedTitleTypeface(typeface)
                        }
                        // A missing count becomes 0 before it reaches the label callback, as in
                        // kind 18.
                        val subscriptionsCount = page.userSubscriptionsCount?.toInt() ?: 0
                        // Here else also covers false, so the private label is used whenever the
                        // page is not public. The activity itself is the lifecycle owner of the
                        // observer.
                        when (isPublic) {
                            true -> viewModel.getLiveString(R.string.page_public)
                            else -> viewModel.getLiveString(R.string.page_private)
                        }.observe(
                            this@with,
                            ObserverAdapter(8, CountLabelCallback(this@with, subscriptionsCount, 7))
                        )
                    }
                    // visibleSince is set before the event fires, so the stored value and the
                    // event carry the same timestamp.
                    visibleSince = System.currentTimeMillis()
                    with(viewModel) {
                        firePageSubscriptionDetailPageViewedAmplitudeEvent(visibleSince)
                    }

                    // A new offset listener is added on every Payload emission; the earlier one
                    // is removed first.
                    offsetListener?.let { binding.appBar.removeOnOffsetChangedListener(it) }
                    // A new listener is constructed on each emission. Keeping it in offsetListener
                    // is what lets the next emission find and remove this exact instance, leaving
                    // a single listener from this observer on the app bar.
                    val listener = ToolbarOffsetListener(this@with, 1)
                    offsetListener = listener
                    binding.appBar.addOnOffsetChangedListener(listener)
                }
            }
        }
            20 -> with(target as PhotoDetailActivity) {
                // This when is a statement over the result's subtype. Only a ShareRequest opens
                // its image with its mime type, and any other ImageResult is ignored.
                when (val result = value as ImageResult) {
                    is ShareRequest -> sharingManager.openFile(
                        file = result.image,
                        mimeType = result.type
                    )
                }
            }
        }
    }
}
