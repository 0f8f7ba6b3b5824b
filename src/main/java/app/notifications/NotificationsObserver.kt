/*
 * Handles values from the notifications screen's LiveData and view-model callbacks in a single
 * class whose type number picks the branch. Each value arrives untyped and each branch casts it to
 * what its source emits, so pairing a type with the wrong source throws ClassCastException. Type 0
 * submits the paged list and switches between the list and the empty container. Types 1 and 2
 * drive the refresh spinner, 3 turns a notification's target into navigation, 4 shows the read-all
 * toast, 5 opens loaded news, and 6 through 8 and every other number show a string as a toast. The
 * navigation branches go through the fragment's intentNavigator and deepLinkRouter and fall back
 * to error observers when they fail.
 */
package app.notifications

import android.content.Intent
import android.widget.Toast
import androidx.core.view.isVisible
import app.paging.UIPagedListState
import app.util.toUIPagedListState
import app.callback.ContactLambda
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.events.EventListActivity
import com.quaranix.messenger.android.io.network.exceptions.CantAccessCommunitiesException
import com.quaranix.messenger.android.io.network.exceptions.ModuleNotSupportedException
import app.content.News
import app.content.Notification2
import androidx.paging.PagedList
import app.globalsearch.FunctionObserver
import sync.SyncViewUtils
import app.views.ViewUtils

/**
 * Any type other than 0 through 8, negative numbers included, reaches the else branch, which
 * behaves the same as 6 through 8.
 */
class NotificationsObserver(val fragment: NotificationsFragment, val type: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                // The cast is unchecked: the element type of the PagedList is not verified at
                // runtime.
                val list = value as PagedList<NotificationUIListItem>
                // Visibility follows the paged list's state, not the list passed in: FILLED
                // shows only the list, EMPTY shows only the empty container, and NULL shows the
                // recycler while data is still pending.
                when (fragment.viewModel.pagedList.toUIPagedListState()) {
                    UIPagedListState.FILLED -> {
                        fragment.binding.notificationsContainer.isVisible = false
                        fragment.binding.notificationsFragmentRecyclerView.isVisible = true
                    }
                    UIPagedListState.EMPTY -> {
                        fragment.binding.notificationsContainer.isVisible = true
                        fragment.binding.notificationsFragmentRecyclerView.isVisible = false
                    }
                    UIPagedListState.LOADING -> {
                        fragment.binding.notificationsContainer.isVisible = false
                        fragment.binding.notificationsFragmentRecyclerView.isVisible = true
                    }
                }
                // The list is submitted whatever state was chosen above, EMPTY included.
                fragment.notificationsAdapter.submitList(list)
                val notificationsRecyclerView = fragment.binding.notificationsFragmentRecyclerView
                // ContactLambda(29) runs after the next layout only when the recycler is not
                // scrolled and the adapter has items. A scrolled or empty list skips it.
                if (!SyncViewUtils.isScrolled(notificationsRecyclerView) &&
                        fragment.notificationsAdapter.itemCount > 0) {
                    val first = fragment.binding.notificationsFragmentRecyclerView
                    ViewUtils.afterLayout(first, ContactLambda(29))
                }
            }
            1 -> {
                // A null value makes this non-null Boolean cast throw.
                val isRefreshing = value as Boolean
                fragment.binding.swipeRefreshLayout.isRefreshing = isRefreshing
            }
            2 -> {
                val notificationsCount = value as Boolean
                fragment.binding.swipeRefreshLayout.isRefreshing = notificationsCount
            }
            3 -> {
                // A null notification returns without navigating.
                val notification = value as Notification2? ?: return
                // Any exception thrown while routing is caught below. ModuleNotSupportedException
                // shows the load error, and every other exception registers the fallback error
                // observer.
                try {
                    val target = notification.target
                    // A null target, or a name not listed in this when, does nothing.
                    if (target != null) {
                        when (target.name) {
                            "timeline_item" -> {
                                // A timeline_item target with null params is ignored.
                                if (target.params != null) {
                                    val cleanUrl =
                                            fragment.intentNavigator.buildTimelineItemUrl(
                                                    target.params)
                                    fragment.deepLinkRouter.openDeepLink(cleanUrl)
                                }
                            }
                            "event" -> {
                                if (target.params != null) {
                                    val eventId = target.params.id
                                    // An event target without an id opens nothing.
                                    if (eventId != null) {
                                        fragment.intentNavigator.openEventDetails(eventId)
                                    }
                                }
                            }
                            "wiki-article" -> {
                                // Unlike the other branches, this one passes params to
                                // buildWikiUrl without a null check.
                                val cleanUrl = fragment.intentNavigator.buildWikiUrl(
                                        target.params)
                                fragment.deepLinkRouter.openDeepLink(cleanUrl)
                            }
                            "blog-article" -> {
                                // The first callback, type 5, receives the News object to open;
                                // the second, type 6, receives a String that is shown as a toast.
                                val url = fragment.intentNavigator.buildBlogUrl(target.params)
                                fragment.viewModel.openNews(
                                        NotificationsObserver(fragment, 5),
                                        url,
                                        NotificationsObserver(fragment, 6))
                            }
                            "comment" -> {
                                // Comment targets are routed by their parent target type. Null
                                // params, a null parent type, or a parent type not listed below
                                // does nothing.
                                val subComment = target.params?.parentTargetType
                                if (subComment != null) {
                                    when (subComment) {
                                        "timeline-item" -> {
                                            val parentTargetId = target.params!!.parentTargetId
                                            // This is null when subCommentId is null, false when
                                            // it is empty and true otherwise; it is passed on as
                                            // openThread.
                                            val hasSubcomment = target.params!!.subCommentId?.isNotEmpty()
                                            if (parentTargetId != null) {
                                                // The copy puts parentTargetId as its first
                                                // argument, so the URL points at the parent item
                                                // while cardSubCommentId still carries the comment's
                                                // own id.
                                                val params = target.params!!.copy(parentTargetId)
                                                val uri = fragment.intentNavigator
                                                        .buildTimelineItemUrl(params)
                                                // Only this branch skips a null URL; the file and
                                                // wiki branches open whatever URL their builder
                                                // returns.
                                                if (uri != null) {
                                                    fragment.deepLinkRouter.openDeepLink(uri,
                                                            cardSubCommentId = target.params!!.id, openThread = hasSubcomment)
                                                }
                                            }
                                        }
                                        "file" -> {
                                            val parentTargetId = target.params!!.parentTargetId
                                            val hasSubcomment = target.params!!.subCommentId?.isNotEmpty()
                                            // A missing parentTargetId leaves this file comment
                                            // unopened.
                                            if (parentTargetId != null) {
                                                val cleanUrl = fragment.intentNavigator.buildFileUrl(
                                                        target.params!!.copy(parentTargetId))
                                                fragment.deepLinkRouter.openDeepLink(cleanUrl,
                                                        cardSubCommentId = target.params!!.id, openThread = hasSubcomment)
                                            }
                                        }
                                        "wiki-article" -> {
                                            val parentTargetId = target.params!!.parentTargetId
                                            val hasSubcomment = target.params!!.subCommentId?.isNotEmpty()
                                            // When parentTargetId is null, buildWikiUrl receives
                                            // null and the result is still opened.
                                            val cleanUrl = fragment.intentNavigator
                                                    .buildWikiUrl(
                                                            if (parentTargetId != null)
                                                                target.params!!.copy(
                                                                        parentTargetId,
                                                                        target.params!!.parentTargetAppId)
                                                            else
                                                                null)
                                            fragment.deepLinkRouter.openDeepLink(cleanUrl,
                                                    cardSubCommentId = target.params!!.id, openThread = hasSubcomment)
                                        }
                                        "blog-article" -> {
                                            // The error callback, type 7, shows the String it
                                            // receives as a toast.
                                            val parentTargetId = target.params!!.parentTargetId
                                            // The article opens at the comment params.id names.
                                            fragment.viewModel.openNews(
                                                    newsArrow@{
                                                        // This success lambda checks params again before
                                                        // opening the received News at the comment.
                                                        if (target.params != null) {
                                                            fragment.intentNavigator.openNews(it,
                                                                    mainCommentId = target.params?.id)
                                                        }
                                                    },
                                                    fragment.intentNavigator.buildBlogUrl(
                                                            if (parentTargetId != null)
                                                                target.params!!.copy(parentTargetId,
                                                                        target.params!!.parentTargetAppId)
                                                            else
                                                                null),
                                                    NotificationsObserver(fragment, 7))
                                        }
                                    }
                                }
                            }
                            "user" -> {
                                if (target.params != null) {
                                    try {
                                        val url = "contact://@${target.params!!.id}"
                                        fragment.deepLinkRouter.openDeepLink(url)
                                    } catch (e: Exception) {
                                        fragment.showLoadError()
                                    }
                                }
                            }
                            "file" -> {
                                if (target.params != null) {
                                    val url = fragment.intentNavigator.buildFileUrl(
                                            target.params)
                                    fragment.deepLinkRouter.openDeepLink(url)
                                }
                            }
                            "workspace" -> {
                                if (target.params != null) {
                                    try {
                                        // Only CantAccessCommunitiesException is handled here; any
                                        // other exception falls through to the outer catch. A null
                                        // id opens nothing.
                                        val appId = target.params.id
                                        if (appId != null) {
                                            fragment.intentNavigator.openCommunity(appId)
                                        }
                                    } catch (e: CantAccessCommunitiesException) {
                                        fragment.showLoadError()
                                    }
                                }
                            }
                            "workspace-requested" -> {
                                // There is no params check in this branch; the URL is built from
                                // the stored backend host and the notification author's slug.
                                fragment.intentNavigator.openInBrowser(
                                        "https://${fragment.intentNavigator.sharedPrefsStorage.backendHost}/workspaces/${notification.author?.slug}/members/requested")
                            }
                            "workspace-list" -> {
                                // Params are only tested for null here; the communities list opens
                                // without using their contents.
                                if (target.params != null) {
                                    fragment.intentNavigator.openCommunitiesList(true)
                                }
                            }
                            "event_overview" -> {
                                // The event list ignores the target's params and always opens with
                                // showEventsInviteList set to false.
                                val newIntent = Intent(fragment.intentNavigator.activity,
                                        EventListActivity::class.java).putExtra(
                                        "showEventsInviteList", false)
                                fragment.intentNavigator.startIntent(newIntent)
                            }
                        }
                    }
                } catch (e: Exception) {
                    if (e is ModuleNotSupportedException) {
                        fragment.showLoadError()
                    } else {
                        // This registers a type 9 observer, which reaches the else toast branch.
                        // Like showLoadError, it needs the fragment's view to exist.
                        fragment.viewModel.fallbackErrorMessage.observe(fragment.viewLifecycleOwner,
                                FunctionObserver(20, NotificationsObserver(fragment, 9)))
                    }
                }
            }
            4 -> {
                val success = value as Boolean
                // The success flag is not checked, so the message appears on either result.
                val l = Toast.makeText(fragment.activity, R.string.notifications_read_all_message, Toast.LENGTH_SHORT)
                l.show()
            }
            5 -> {
                val notificationContent = value as News
                // The loaded News opens with false and null as its extra arguments, so no comment
                // is targeted, unlike the lambda in the blog comment branch.
                fragment.intentNavigator.openNews(notificationContent, false, null)
            }
            6 -> {
                val id = value as String
                // Types 6, 7, 8 and the else branch all pass the received String to the same toast
                // call.
                com.bumptech.glide.UiHelpers.showToast(fragment, id)
            }
            7 -> {
                val id = value as String
                com.bumptech.glide.UiHelpers.showToast(fragment, id)
            }
            8 -> {
                val id = value as String
                com.bumptech.glide.UiHelpers.showToast(fragment, id)
            }
            else -> {
                val it = value as String
                com.bumptech.glide.UiHelpers.showToast(fragment, it)
            }
        }
    }
}
