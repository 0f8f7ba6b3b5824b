/*
 * Submits a timeline post from a coroutine. It gathers the uploaded attachments, then sends them
 * with the text, extra text, sender id and the non-null entries of mutableLinkPreviewList. It
 * reports COMPLETED or FAILED through itemState.postValue, which can be called off the main
 * thread. Any throwable goes to the view model's error handler and posts no state.
 */
package createitem

import com.quaranix.messenger.android.feature.home.timeline.createitem.CreateTimelineItemViewModel
import kotlinx.coroutines.CoroutineScope
import timeline.CreateItemState

class SubmitPostCoroutine(
    private val vm: CreateTimelineItemViewModel,
    private val text: String,
    private val extraText: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val uploads = vm.attachmentDaoWrapper.getUploadedFileUploads()
            val attachments = vm.toAttachmentRequests(uploads)
            val attachmentIds = attachments.map { it.uid }
            // The ids are kept as a list string, such as [a, b], for the tracking event.
            val attachmentIdsString = attachmentIds.toString()
            val senderId = listOf(vm.senderId)
            val contextIds = vm.mutableLinkPreviewList.value?.filterNotNull()
            val response = vm.timelineInteractor.createPost(text, senderId, extraText, attachments, contextIds)
            if (response != null && response.isSuccessful) {
                val item = response.body()?.toTimelineItem()
                // A successful response whose body yields no item still posts COMPLETED and skips
                // only the tracking call.
                if (item != null) {
                    vm.mixpanelManager.trackTimelinePostCreated(
                        item.id,
                        "post",
                        vm.senderId,
                        item.recipient?.typeName ?: "",
                        attachmentIdsString,
                        item.attachment?.size.toString()
                    )
                }
                vm.itemState.postValue(CreateItemState.COMPLETED)
            } else {
                vm.itemState.postValue(CreateItemState.FAILED)
            }
        } catch (t: Throwable) {
            vm.viewModelErrorHandler.handleError(t)
        }
    }
}
