package app.callbacks

import app.api.PayloadEvent
import app.content.actions.DeepLinkRouter
import app.filedetails.FileInfo
import com.quaranix.messenger.android.io.persistence.data.FileDetails
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects a deep-linked file's details for DeepLinkRouter (kind 2, the only one built): a loaded
 * file opens its details screen, with the thread open and the comment to scroll to as the link asked.
 */
class ChannelQuery(
    private val kind: Int,
    private val router: DeepLinkRouter,
    private val openSubComment: Boolean?,
    private val commentId: String?
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val file = (value as? PayloadEvent<*>)?.data as? FileDetails ?: return
        router.navigator.openFileDetails(FileInfo(file.id, file.parentId, file.senderId, file.name), openSubComment, commentId)
    }
}
