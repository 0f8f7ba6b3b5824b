/*
 * Single-argument load function whose fixed action code picks what it returns. Code 0 finds a
 * timeline item by string key, and code 1 returns like-count data for an item. Any other code
 * returns a LiveData that later holds the item with its mentions and share items. That last path
 * also starts background loads of post details and related items on the view model's scope.
 */
package app.timeline.details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsViewModel
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.TimelineItemType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.content.TimelineItemWithAttachment

class TimelineLoadFunction(private val viewModel: TimelineDetailsViewModel, private val action: Int): Function1<Any?, Any> {
    override fun invoke(input: Any?): Any {
        return when(action) {
            0 -> viewModel.timelineRepository.findTimelineItem(input as String)
            1 -> {
                val item = input as TimelineItemWithAttachment?
                item?.let {
                    viewModel.timelineRepository.findLikeCountResponse(it.timelineItem.id)
                } ?: MutableLiveData<LikeCountResponse>().apply {
                    value = LikeCountResponse()
                }
            }
            else -> {
                val liveData = MutableLiveData<TimelineItemWithMentions>()
                val item = input as TimelineItemWithAttachment?
                val timelineItem = item?.timelineItem
                val type = timelineItem?.itemType
                // Post details load only for a non-null item of POST type; related items load only
                // when its options are non-empty.
                if (item != null && type == TimelineItemType.POST) {
                    viewModel.viewModelScope.launch { viewModel.timelineRepository.loadPostDetails(item.timelineItem) }
                }
                if (item != null && timelineItem?.data?.options?.isNotEmpty() == true) {
                    viewModel.viewModelScope.launch { viewModel.timelineRepository.loadRelatedItems(timelineItem) }
                }

                // Share items and mentions are loaded one after the other; mentions come first in the result
                viewModel.launch {
                    // A null item still reaches the share loader, and its mentions become an empty
                    // list.
                    val shares = withContext(viewModel.ioContext) { viewModel.timelineRepository.loadAndStoreShareItems(item) }
                    val mentions = withContext(Dispatchers.Default) { item?.preprocess().orEmpty() }
                    liveData.value = TimelineItemWithMentions(item, mentions + shares)
                }
                // Returned before the coroutine ends, so it holds no value until both steps
                // finish.
                liveData

            }
        }
    }

}
