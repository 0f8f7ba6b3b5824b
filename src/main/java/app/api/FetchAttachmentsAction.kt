/*
 * Loads one page of a channel's attachments for a paging data source, saves it through that source
 * and passes it to the callback along with the next key.
 */
package app.api

import com.quaranix.messenger.android.io.persistence.data.Attachment

class FetchAttachmentsAction(
    private val datasource: AttachmentPageDataSource,
    private val params: LoadParams<Int>,
    private val callback: LoadCallback<Int, Attachment>
) {
    suspend operator fun invoke() {
        try {
            val response = datasource.coyoApi.getAttachments(datasource.channelId, params.key)
            // A failed status or a missing body yields an empty page, but the key still advances,
            // e.g. key 3 gives next key 4.
            val content = if(response.raw().isSuccessful) response.body()?.content else null
            if(content != null) {
                val attachments = datasource.mapAndSaveAttachments(content, datasource.channelId)
                attachments.let { callback.onResult(params.key + 1, attachments) }
            } else {
                callback.onResult(params.key + 1, emptyList())
            }
        } catch (exception: Exception) {
            // After an exception the callback is never called.
            datasource.errorHandler.handleError(exception)
        }
    }
}
