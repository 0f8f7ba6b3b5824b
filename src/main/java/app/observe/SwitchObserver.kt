package app.observe

import android.text.method.ScrollingMovementMethod
import android.view.View

import androidx.lifecycle.Observer
import android.os.Bundle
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
import app.sync.FileTransferStatus as SyncStatus
import app.views.FileTransferView
import app.views.setVisible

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
 * app files build are 2, 3, 4, 10, 14, 16, 18 and 20 (5: the unread header's count, with ChannelActivity);
 * the others stand in SwitchObserverLibraryParts.
 */
class SwitchObserver(@JvmField val target: Any, @JvmField val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            2 -> {
            val viewModel = target as AttachmentMessageView
            val syncStatus = value as SyncStatus
            (viewModel.rowView as FileTransferView).fileTransferStatus = syncStatus
        }
            3 -> (target as ChannelViewModel).run {
                // The signed-in user's own id is removed, so the diff job only sees other users'
                // ids; if every id matches the user, the list is empty.
                val userIds = (value as ChannelSearchResult).contacts
                    .map { it?.id }
                    .filterNot { it == sharedPrefsStorage.userId }
                // launch runs in the ChannelViewModel's own scope (this@run), so the job ends with
                // that scope rather than with this observer.
                launch { UpdateContactInteractionsJob(this@run, userIds).update() }
            }
            4 -> {
                val scope = target as ChannelMessageObserver
                val draft = value as ChannelDraft
                // The stored draft is written into the input first, so the text a user reopens
                // with is the saved one before any new saves are wired up.
                scope.activity.binding.messageInput.message = draft.draft
                // Saving is throttled to 100 ms so fast typing does not persist the draft on every
                // keystroke.
                val throttled = scope.subject.debounce(100L, TimeUnit.MILLISECONDS)
                val observer = LambdaObserver(
                    ConsumerAdapter(8, ChannelMessageHandler(scope, 1)),
                    ConsumerAdapter(9, ErrorHandler(12)), Functions.EMPTY_ACTION, Functions.emptyConsumer()
                )
                throttled.subscribe(observer)
                // The subscription is kept on the observer object so it can be disposed later; a
                // second draft emission subscribes again and replaces this reference.
                scope.messageSaver = observer
            }
            5 -> (target as UnreadHeaderController).unreadCount = value as Int?
            10 -> {
            val commentViewModel = target as CommentViewModel
            commentViewModel.reactionsLiveData.postValue(value as WebSocketEvent)
        }
            12 -> with(target as ContactDetailsActivity) {
            (value as Contact?)?.let { contact ->
                // Prevent adding the fragment more than once
                val fragment =
                    supportFragmentManager.findFragmentByTag("profile_feeds_fragment_tab") as FeedsTabFragment?
                        ?: FeedsTabFragment().apply {
                            arguments = Bundle().apply {
                                // These arguments only reach a newly created fragment; a fragment
                                // found by tag keeps its original ones.
                                putSerializable("feedType", FeedType.USER_TIMELINE)
                                putString("senderId", contact.id)
                                putString("senderName", contact.displayName)
                                putBoolean("activeTimeline", true)
                                putBoolean(
                                    "editProfileEnabled",
                                    intent.extras?.getBoolean("editProfileEnabled") ?: false
                                )
                                putBoolean(
                                    "createTimelineItemPermission",
                                    featureManager.getPermissions()
                                        .contains("CREATE_TIMELINE_ITEM")
                                )
                            }
                        }
                profileFeeds = fragment
                // Unlike the community screen, this commit tolerates a saved state, so the add can
                // be lost if the activity state is restored.
                if (!fragment.isAdded) {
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
            16 -> with(target as LikesFragment) {
            @Suppress("UNCHECKED_CAST")
            (reactionsAdapter as PagedListAdapter<Any, *>).submitList(value as PagedList<Any>?)
        }
            18 -> {
            val f = target as PageInfoFragment
            val page = value
            with(f) {
                // Values that are not a Payload are ignored, including null.
                if (page is Payload<*>) {
                    (page.data as Page?)?.apply {
                        binding.pageNameText.text = name
                        // A missing subscription count shows as 0.
                        val subscriptionsCount = userSubscriptionsCount?.toInt() ?: 0
                        when (pageIsPublic) {
                            true -> viewModel.getLiveString(R.string.page_public)
                            false -> viewModel.getLiveString(R.string.page_private)
                        }.observe(
                            viewLifecycleOwner,
                            ObserverAdapter(7, CountLabelCallback(this@with, subscriptionsCount, 6))
                        )

                        binding.settingsContainerBackground.setVisible(permissions?.manage == true)

                        binding.settingsTitle = viewModel.getLiveString(R.string.settings_title)

                        binding.settingsButton.setOnClickListener(SubscribeClickListener(this@with, 1))

                        // With no description the text view's visibility is left as it was.
                        description?.also {
                            binding.descriptionText.text = it
                            binding.descriptionText.visibility = View.VISIBLE
                            binding.descriptionText.movementMethod = ScrollingMovementMethod()
                        }

                        val pageCategories = categories
                        if (pageCategories.isNullOrEmpty()) {
                            binding.categoriesTitle.visibility = View.GONE
                            binding.categoriesContainer.visibility = View.GONE
                        } else {
                            binding.categoriesContainer.apply {
                                // Old tags are removed first so a repeated emission does not
                                // append duplicate categories.
                                removeAllViews()
                                for (category in pageCategories) {
                                    val tagBinding = ViewTagBinding.inflate(layoutInflater, null, false)
                                    tagBinding.tagText.text = category.name
                                    addView(tagBinding.root)
                                }
                            }
                        }

                        // Auto-subscription wins over subscribed: an auto-subscribed page hides
                        // the button even if subscribed is also true.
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
                        firePageSubscriptionDetailPageViewedAmplitudeEvent(System.currentTimeMillis())
                    }
                }
            }
        }
            20 -> with(target as PhotoDetailActivity) {
                // Only share requests are handled; other ImageResult types do nothing.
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
