/*
 * Loads one comment with all fields. On success it saves and applies that comment through the
 * repository, then emits the response.
 */
package app.feed

import com.quaranix.messenger.android.io.model.receive.CommentResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class SingleCommentFlow(
    private val own: CommentRepository,
    private val targetCommentId: String,
    private val flowCollector: FlowCollector<Response<CommentResponse>>,
) {
    suspend fun load() {
        val response = own.api.getSingleComment(targetCommentId, "*")
        if (response.isSuccessful) {
            response.body()?.let { comment ->
                own.saveComments(listOf(comment))
                own.applyComments(listOf(comment), null)
            }
        }
        // A failed response is emitted unchanged, so collectors also see errors.
        flowCollector.emit(response)
    }
}
