package createitem

import com.quaranix.messenger.android.feature.home.timeline.createitem.CreateTimelineItemViewModel
import kotlinx.coroutines.CoroutineScope
import timeline.CreateItemState

class SubmitPostCoroutine(
    private val vm: CreateTimelineItemViewModel,
    private val text: String,
    private val extraText: String?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val uploads = vm.uploadRepository.getUploads()
            val attachments = vm.toAttachments(uploads)
            val attachmentIds = attachments.map { it.id }
            // The id list is sent as one string, for example "[a, b]".
            val attachmentIdsString = attachmentIds.toString()
            val senderId = listOf(vm.senderId)
            val contextIds = vm.contextIds.d()
            val response = vm.timelineRepository.createPost(text, senderId, extraText, attachments, contextIds)
            // Progress becomes COMPLETED even when no timeline item could be built; only tracking
            // is skipped.
            if (response != null && response.a.N()) {
                val item = response.b?.toTimelineItem()
                if (item != null) {
                    vm.analyticsTracker.trackItemCreated(
                        item.id,
                        "post",
                        vm.senderId,
                        item.sender?.getTypeName() ?: "",
                        attachmentIdsString,
                        item.attachments?.size.toString()
                    )
                }
                vm.itemState.postValue(CreateItemState.COMPLETED)
            } else {
                vm.itemState.postValue(CreateItemState.FAILED)
            }
        } catch (t: Throwable) {
            vm.errorHandler.handleError(t)
        }
    }
}
