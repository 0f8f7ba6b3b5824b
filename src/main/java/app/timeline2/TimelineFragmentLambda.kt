/*
 * Turns values emitted to the timeline fragment's observers into UI updates, with the case index
 * fixing which handler runs and which type the untyped item is cast to. The cases cover
 * error-event deep links, the toolbar title, paged data with placeholder visibility and scroll
 * handling, the swipe-refresh spinner, WebSocket timeline events, auto-refresh of the user's own
 * timeline, the new-posts badge and snackbar, and toasts. Every case reads or writes the
 * fragment's binding, view model or host activity, so it assumes the fragment is attached and its
 * view exists.
 */
package app.timeline2

import android.os.Handler
import android.os.Looper
import android.view.View
import com.bumptech.glide.UiHelpers
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.io.model.receive.WebSocketResponse.TimelineLikeWebSocketResponse.ItemCreated
import com.quaranix.messenger.android.io.model.receive.WebSocketResponse.TimelineLikeWebSocketResponse.ItemDeletedResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketResponse.TimelineLikeWebSocketResponse.ItemReportedResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketResponse.TimelineLikeWebSocketResponse.ItemShared
import com.quaranix.messenger.android.io.model.receive.WebSocketResponse.TimelineLikeWebSocketResponse.LikeResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketResponse.TimelineLikeWebSocketResponse.UpdatedResponse
import app.content.TimelineItem
import app.logging.Logger
import app.notifications.NotificationResultMapper
import app.widget.decor.isAtStart
import app.db.migration.TimelineListItem
import app.home.HomeTab
import app.views.afterLayout
import app.views.hide
import app.views.show
import app.event.types.WebSocketEvent

class TimelineFragmentLambda(
    private val fragment: TimelineFragment,
    private val caseIndex: Int,
) : (Any?) -> Unit {
    /**
     * A cast that does not match the case index throws ClassCastException, and case 2 treats a
     * null item as nothing to do.
     */
    override fun invoke(item: Any?) {
        when (caseIndex) {
            0 -> {
                    item as String
                     if (item.isNotEmpty()) {
                                                val url = "https://${fragment.intentNavigator.sharedPrefsStorage.domain}/events/$item"
                                                fragment.deepLinkRouter.openDeepLink(url, currentTimeline = fragment.viewModel.feedType)

                                            } else {
                                                fragment.showLoadError()
                                            }

                                            // Observe the event only once
                                            fragment.viewModel.errorEvents.removeObservers(fragment)
            }
            1 -> {
                    item as String
                    val activity = fragment.activity
                    // Only HomeActivity has this toolbar, so in any other host the title is left
                    // unchanged; the same text also serves as the accessibility description for
                    // both the title and the toolbar.
                    if (activity is HomeActivity) {
                    activity.toolbarBinding.title.text = item
                    activity.toolbarBinding.title.contentDescription = item

                                        activity.toolbarBinding.toolbar.contentDescription = item
                                        }
            }
            // Case 2 receives a page of timeline data; null skips the whole update, including the
            // clearing of the loading flags.
            2 -> {
                    (item as TimelinePage?)?.let { pagingData ->

                        when (resolveTimelineMode(fragment.viewModel.displayMode).ordinal) {
                        // For modes with ordinal 1 and 0, the list is shown only when the
                        // arguments grant create permission, and the placeholder is shown
                        // otherwise.
                        1 -> {
                                                val hasAnyCreatePermissionForContext = fragment.arguments?.getBoolean("createTimelineItemPermission") == true
                                                fragment.binding.placeholder.root.visibility = if (hasAnyCreatePermissionForContext) View.GONE else View.VISIBLE
                                                fragment.binding.timelineFragmentRecyclerView.visibility = if (hasAnyCreatePermissionForContext) View.VISIBLE else View.GONE
                                            }
                            0 -> {
                                                val hasAnyCreatePermissionForContext = fragment.arguments?.getBoolean("createTimelineItemPermission") == true
                                                fragment.binding.placeholder.root.visibility = if (hasAnyCreatePermissionForContext) View.GONE else View.VISIBLE
                                                fragment.binding.timelineFragmentRecyclerView.visibility = if (hasAnyCreatePermissionForContext) View.VISIBLE else View.GONE
                                            }
                            // Mode 2 always shows the list and hides the placeholder, whatever the
                            // permission.
                            2 -> {
                                                fragment.binding.placeholder.root.visibility = View.GONE
                                                fragment.binding.timelineFragmentRecyclerView.visibility = View.VISIBLE
                                            }
                            else -> throw NoWhenBranchMatchedException()
                        }


                                        // Remember whether the list was already scrolled and had items before the new data
                                        val wasScrolledWithItems = !fragment.binding.timelineFragmentRecyclerView.isAtStart() && fragment.timelineAdapter.itemCount > 0

                                        // The scroll state is read before this call so that it
                                        // reflects the list as it was before the new data.
                                        fragment.timelineAdapter.submitData(pagingData)

                                        // The flag lets the delayed visibility check be posted
                                        // only once while it stays true, and an empty page
                                        // schedules nothing.
                                        if (pagingData.count() > 0 && !fragment.hasPendingRefresh) {
                                            fragment.hasPendingRefresh = true

                                            // The check runs on the main thread 300 ms after this
                                            // page was submitted.
                                            Handler(Looper.getMainLooper()).postDelayed(VisibleItemsChecker(fragment, 1), 300)

                                        }

                                        // Runs the post-layout callback only when the user had
                                        // scrolled into existing items and a load-more is still
                                        // flagged; this check must come before isLoadingMore is
                                        // cleared below.
                                        if (wasScrolledWithItems && fragment.viewModel.isLoadingMore.value == true) {
                                            fragment.binding.timelineFragmentRecyclerView.afterLayout(NotificationResultMapper(3))
                                        }

                        // Clear loading state
                        fragment.viewModel.isInitialLoading.value = false

                                        // Cleared last, after the load-more check above has read
                                        // it.
                                        fragment.viewModel.isLoadingMore.value = false

                                    }

            }
            3 -> {
                    item as Boolean
                    fragment.binding.swipeRefresh.isRefreshing = item
            }
            4 -> {
                    // Case 4 dispatches on the WebSocket event subtype, and an event whose content
                    // is null has no effect.
                    item as WebSocketEvent
                    when (item) {
                            is LikeResponse -> {
                                item.content?.let { response ->
                                    fragment.viewModel.updateLikeCount(
                                            itemId = response.target.id,
                                            senderId = response.sender.id,
                                            created = response.created,
                                            senderReaction = response.senderReaction,
                                            count = response.count,
                                            countByReactions = response.allReactionsByCount,
                                    )
                                }
                            }
                            is ItemCreated -> {
                                // A created item raises the pending-refresh counter, so null or 0
                                // becomes 1, and subscribes to comments through a bare item that
                                // carries only the new id and token.
                                item.content?.let { response ->
                                    fragment.viewModel.pendingRefresh.value = (fragment.viewModel.pendingRefresh.value ?: 0) + 1
                                    fragment.viewModel.subscribeComments(
                                            uiListItem = TimelineListItem(
                                                    TimelineItem().copy(id = response.id, subscriptionToken = response.token), listItem = null),
                                    )
                                }
                            }
                            is ItemShared -> {
                                // Shared items also raise the counter but register no comment
                                // subscription.
                                fragment.viewModel.pendingRefresh.value = (fragment.viewModel.pendingRefresh.value ?: 0) + 1
                            }
                            is ItemReportedResponse -> {
                                item.content?.let { response ->

                                    fragment.viewModel.refreshTimelinePost(response)
                                }
                            }
                            is UpdatedResponse -> {
                                item.content?.let { response ->
                                    fragment.viewModel.updateTimelineData(
                                            itemId = response.id,
                                            timelineData = response.data,
                                    )
                                }
                            }
                            is ItemDeletedResponse -> {
                                item.content?.let { deletedResponse ->
                                    fragment.viewModel.removeDeletedItem(deletedResponse)
                                    // Deletion lowers the counter but never below zero: 2 becomes
                                    // 1, while 0 or null stays at 0.
                                    val count = fragment.viewModel.pendingRefresh.value ?: 0
                                    if (count > 0) {
                                        fragment.viewModel.pendingRefresh.value = count - 1
                                    }
                                }
                            }
                            else -> {
                                // Any other event type is only logged.
                                Logger.d("webSocketEvents: Unexpected WebSocket event")
                            }
                        }
            }
            5 -> {
                    // Case 5 refreshes only when the flag is true and the view model reports the
                    // user's own personal timeline; false does nothing.
                    if (item as Boolean && fragment.viewModel.isOwnPersonalTimeline()) {
                    fragment.viewModel.refresh(false)
                            }
            }
            6 -> {
                    val undeliveredItems = item as Int
                    // Badge and snackbar share one condition, the user's own personal timeline and
                    // at least one undelivered item, so 3 undelivered items on another timeline
                    // still hide both.
                    val shouldShowBadge = fragment.viewModel.isOwnPersonalTimeline() && undeliveredItems > 0
                    val activity = fragment.activity
                    if (activity is HomeActivity) {
                    activity.updateTabBadge(HomeTab.TIMELINE, shouldShowBadge)
                    }
                    fragment.binding.newStreamPostsSnackBar.apply {
                                        if (shouldShowBadge) {
                                                    show()
                                                } else {
                                                    hide()
                                                }

                                        // A new click listener replaces the previous one on every
                                        // emission, whether the snackbar is shown or hidden.
                                        setOnClickListener {
                                            fragment.viewModel.loadMissingItems()
                                        }
                                    }
            }
            // Case 7 and every unlisted index both show the item as toast text.
            7 -> {
                    UiHelpers.showToast(fragment, item as String)
            }
            else -> {
                    UiHelpers.showToast(fragment, item as String)
            }
        }
    }
}
