/*
 * Loads one standalone story for the details screen from the user id and upper-cased language tag,
 * then fetches its publisher as the sender. It posts one combined item with no mentions. If either
 * fetch returns null, nothing is posted.
 */
package app.timeline.details

import androidx.lifecycle.MutableLiveData
import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsViewModel
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import util.languageTag

suspend fun loadStoryItem(
    viewModel: TimelineDetailsViewModel,
    storyItem: MutableLiveData<TimelineItemWithMentions>
) {
    val userId = viewModel.sharedPrefs.userId()
    val languageCode = viewModel.context.languageTag().uppercase()
    val story = viewModel.repository.fetchStandAloneStory(storyId = viewModel.storyId, userId = userId, languageCode = languageCode)
    val sender: SenderItemResponse? = story?.let {
        viewModel.repository.fetchSender(senderId = it.publisher.id)
    }
    if (story != null && sender != null) {
        val item = TimelineItemWithMentions(
            story.toTimelineItemWithAttachment(sender),
            emptyList()
        )
        // postValue can be called from a background coroutine, and observers receive the item on
        // the main thread.
        storyItem.postValue(item)
    }
}
