/*
 * Fetches one app for a space and app id, passing "createPost" to the API. A successful parsed
 * body is cached through the DAO, and the raw response is always emitted to the collector
 * afterwards.
 */
package app.feed

import app.worker.ResponseUtils
import com.quaranix.messenger.android.io.model.receive.AppResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class AppFetchCollector(
    private val repository: AppLanguageResolver,
    private val spaceId: String,
    private val appId: String,
    private val flowCollector: FlowCollector<Response<AppResponse>>
) {
    suspend operator fun invoke() {
        val response = repository.api.getApp(spaceId, appId, "createPost")
        if (response.isSuccessful) {
            val appResponse = ResponseUtils.bodyOrNull(response)
            // A successful response with no parsable body skips the insert but is still emitted.
            appResponse?.let {
                repository.appsDao.insert(it)
            }
        }
        // send data either if its valid or not
        flowCollector.emit(response)
    }
}
