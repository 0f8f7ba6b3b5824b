/*
 * Calls three endpoints on the injected API interface and reduces each response to its body when
 * the request succeeds, or to null otherwise, so callers cannot tell a failed request from an
 * empty body. The secondary constructor keeps only the API interface and delegates to the primary
 * one.
 */
package app.widget

import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.HRIntegrationStatusResponse
import com.quaranix.messenger.android.io.model.receive.TimeOffBalanceResponse
import com.quaranix.messenger.android.io.model.receive.TimeoffContent
import app.api.SearchDataSource
import kotlin.coroutines.CoroutineContext
import app.core.BaseUrlResolver as ImageUrlFormatter

class GlobalSearchRepository(
    val apiService: CoyoApiInterface,
): SearchDataSource {

    constructor(
        imageUrlFormatter: ImageUrlFormatter,
        coroutineCtx: CoroutineContext,
        apiInterface: CoyoApiInterface,
    ) : this(apiInterface)

    suspend fun fetchHrIntegrationStatus(): HRIntegrationStatusResponse? {
        val response = apiService.getHRIntegrationStatus()
        return if (response.isSuccessful) {
            response.body()
        } else {
            null
        }
    }

    suspend fun fetchTimeoffBalance(): TimeOffBalanceResponse? {
        val response = apiService.getTimeoffBalance()
        return if (response.isSuccessful) {
            response.body()
        } else {
            null
        }
    }

    /**
     * Unwraps the content list from the response; the result is null when the request fails or
     * when the body is null.
     */
    suspend fun fetchTimeoffList(): List<TimeoffContent>? {
         // The fixed string argument is passed to getTimeoffList unchanged on every call.
         val response = apiService.getTimeoffList("9999")
        return if (response.isSuccessful) {
             response.body()?.content
        } else {
            null
        }
    }

}
