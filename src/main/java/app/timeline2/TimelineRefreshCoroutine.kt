/*
 * Clears the refreshing flag, fetches the sender's timeline with a null page, then clears the
 * initial-loading flag.
 */
package app.timeline2

import com.quaranix.messenger.android.feature.home.timeline.TimelineViewModel

suspend fun TimelineViewModel.timelineRefreshCoroutine() {
                isRefreshing.value=false

                timelineInteractor.fetchTimeline(senderId, page = null)
    isInitialLoading.value=false
            }
