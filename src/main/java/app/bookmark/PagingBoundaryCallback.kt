/*
 * A paging boundary callback shared by several list screens, where the integer type selects which
 * view model and item class apply. When the last loaded item is reached, it launches that screen's
 * next-load or count step on the view model. When the first item loads, only type 0 (bookmarks)
 * reacts, updating the empty-state, count and loading flags. Type 4 has no branch of its own, so
 * it falls to the page-subscription case.
 */
package app.bookmark

import androidx.lifecycle.viewModelScope
import app.communities.ui.CommunityItem
import app.communities.ui.CountCommunitiesJob
import app.content.BookmarkUIListItem
import app.content.actions.BaseViewModel
import app.db.migration.NewsItem
import app.news.countNews
import app.notifications.NotificationUIListItem
import app.notifications.TrimNotificationsContinuation
import app.pages.model.CountSubscribedPagesCoroutine
import app.pages.model.PageItem
import androidx.paging.PagedList
import app.reactions.ChannelItemCoroutine
import app.binding.ChannelItemViewModel
import com.quaranix.messenger.android.feature.bookmark.SavedBookmarkViewModel
import com.quaranix.messenger.android.feature.communities.CommunitiesListViewModel
import com.quaranix.messenger.android.feature.home.news.NewsViewModel
import com.quaranix.messenger.android.feature.home.notifications.NotificationsViewModel
import com.quaranix.messenger.android.feature.likes.ReactionsViewModel
import com.quaranix.messenger.android.feature.pagesubscription.PageSubscriptionViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PagingBoundaryCallback<T : Any>(private val viewModel: BaseViewModel, private val type: Int) : PagedList.BoundaryCallback<T>() {
    override fun onItemAtEndLoaded(itemAtEnd: T) {
        when (type) {
            0 -> {
                // The cast doubles as a check: an item whose class doesn't match the type throws
                // ClassCastException here.
                itemAtEnd as BookmarkUIListItem
                with(viewModel as SavedBookmarkViewModel) {
                    launch {
                        // Requests the next page only when last is exactly false; a null last
                        // skips the request too. For example, pageable 2 asks the repository for
                        // page "3".
                        if (itemAtEnd.bookmarkItem.last == false) {
                            bookmarkRepository.loadSavedBookmarks((itemAtEnd.bookmarkItem.pageable + 1).toString())
                        }
                    }
                }
            }
            1 -> {
                itemAtEnd as CommunityItem
                (viewModel as CommunitiesListViewModel).launch {
                    viewModel.CountCommunitiesJob()
                }
            }
            2 -> {
                itemAtEnd as NewsItem
                (viewModel as NewsViewModel).launch {
                    viewModel.countNews()
                }
            }
            3 -> {
                itemAtEnd as NotificationUIListItem
                (viewModel as NotificationsViewModel).launch {
                    TrimNotificationsContinuation(viewModel)()
                }
            }

            5 -> {
                itemAtEnd as ChannelItemViewModel
                (viewModel as ReactionsViewModel).launch {
                    ChannelItemCoroutine(itemAtEnd, viewModel)()
                }
            }

            else -> {
                // Types 4 and above, and negative types, land here. Unlike the other branches, the
                // count runs on the IO dispatcher in the view model's viewModelScope.
                itemAtEnd as PageItem
                val pageSubscriptionViewModel = viewModel as PageSubscriptionViewModel
                pageSubscriptionViewModel.viewModelScope.launch(Dispatchers.IO) {
                    CountSubscribedPagesCoroutine(pageSubscriptionViewModel).execute()
                }
            }
        }
    }

    override fun onItemAtFrontLoaded(itemAtFront: T) {
        when (type) {
            0 -> {
                itemAtFront as BookmarkUIListItem
                with(viewModel as SavedBookmarkViewModel) {
                    isEmptyState.value = false
                    // The isLoading flag lets the total count be set only once. After the first
                    // front load flips it to true, later front loads only clear the empty state.
                    if (isLoading.value == false) {
                        bookmarkCount.value = itemAtFront.bookmarkItem.totalElements
                        isLoading.value = true
                    }
                }
            }

            else -> {
            }
        }
    }
}
