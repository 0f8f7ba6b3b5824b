/*
 * Builds and sends authenticated HTTP requests for timeline posts, dashboard order settings and
 * global search, then turns the responses into typed results. Every request method repeats the
 * same sequence: cast the shared store to SessionRepository and substitute path parameters. It
 * then joins the domain, an "/api" or "/web" prefix and the path, forces an https scheme, appends
 * query values, attaches auth headers from the session and executes the request through the
 * injected Ktor client. Request failures are logged under one tag and rethrown, except in
 * fetchDashboardOrder, which catches them and falls back to the order held in the session store.
 * The session store is the only state the calls share.
 */
package app.remote

import io.ktor.client.request.url
import app.data.response.DashboardOrderResponseItem
import app.data.response.GlobalSearchResponse
import app.data.response.SearchApiResponse
import app.data.response.TimelineItemResponse2
import app.session.SessionRepository
import app.session.SharedDataStore
import app.util3.ContextActivities.Companion.applyAuthHeaders
import io.ktor.client.HttpClient
import io.ktor.http.content.OutgoingContent
import io.ktor.client.request.header as addHeader
import io.ktor.client.call.body
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.util.InternalAPI
import io.ktor.util.reflect.typeInfo
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import co.touchlab.kermit.Logger
import am.CreateTimelinePostRequest as CreateTimelinePostRequest2
import io.ktor.client.request.HttpRequestBuilder as RequestBuilder
import io.ktor.client.statement.HttpStatement

/**
 * Opting in to InternalAPI is what lets fetchTimelineItems assign request.body and
 * request.bodyType directly. sharedDataStore must also be a SessionRepository at runtime, since
 * every method casts it.
 */
@OptIn(InternalAPI::class)
class ApiService(
    private val httpClient: HttpClient,
    private val sharedDataStore: SharedDataStore,
) {

    private fun ensureHttps(url: String): String =
        if (url.startsWith("https://")) url else "https://$url"

    /**
     * Callers pass getApiContext() == true, so a null context counts as false and selects "/web".
     */
    private fun pathPrefix(isApi: Boolean): String {
        return if (isApi) {
            "/api"
        } else {
            "/web"
        }
    }

    /**
     * Callers pass at most one cookie string via listOfNotNull, so the result is that string, or
     * "" when the store has no cookies; a list of "a=1" and "b=2" would give "a=1; b=2".
     */
    private fun joinList(context : List<String>): String{
        return context.joinToString("; ", transform = { it })
    }

    /**
     * Posts to /timeline-items, with no body when body is null, and decodes the reply as
     * TimelineItemResponse2. Decoding happens after the inner try, so a reply that fails to
     * deserialize is thrown without the KMP_HTTP_client log.
     */
    suspend fun fetchTimelineItems(body : CreateTimelinePostRequest2?): TimelineItemResponse2 {
        val response = try {
            val sessionStore = sharedDataStore as SessionRepository
            var path = "/timeline-items"
            val method = HttpMethod.Post
            // These values go into the URL's query, not the body.
            val inputData = mapOf( "_permissions" to "like,comment,delete")
            val pathParams = mapOf<String, String>()
            val headers = mapOf<String, String>()
            // pathParams is empty here, so the loop leaves the path unchanged; the same step
            // appears in every method.
            for ((key, value) in pathParams) {
                path = path.replace("{$key}", value.toString())
            }
            val request = RequestBuilder()
            val hostUrl = sessionStore.getDomain() + pathPrefix(sessionStore.getApiContext() == true) + path
            request.url(ensureHttps(hostUrl))
            request.method = method
            // Query values are appended after url(String) has set the address, so that call does
            // not wipe them.
            request.url { inputData.forEach { (key, value) -> parameters.append(key, value) } }
            if (body != null) {
                // Content that is already serialized is sent as-is, anything else gets a type for the serializer
                if ((body as Any) is OutgoingContent) {
                    request.body = body
                    request.bodyType = null
                }else {
                    request.body = body
                    request.bodyType = typeInfo<Any>()
                }
            }
            // Missing tokens become empty strings, so applyAuthHeaders always receives non-null
            // values, and the flag follows the same API-context check as the URL prefix.
            val useAccessToken = sessionStore.getApiContext() == true
            val access = sessionStore.getAccessToken().orEmpty()
            val csrf = sessionStore.getCsrfToken().orEmpty()
            val cookies = joinList(listOfNotNull(sessionStore.getCookies()))
            request.applyAuthHeaders(useAccessToken, access, csrf, cookies)
            // Extra headers are added after the auth headers; the map is empty in this method.
            headers.forEach { (key, value) ->
                request.addHeader(key, value.toString())
            }
            // Any exception from building or executing the request, including a failed
            // session-store cast, is logged and rethrown unchanged.
            HttpStatement(request, httpClient).execute()
        } catch (e: Exception) {
            Logger.withTag("KMP_HTTP_client").e(e) { "KMP_HTTP_client exception" }
            throw e
        }
        return response.body()
    }

    /**
     * Returns whatever getDashboardOrderList holds afterwards rather than the network result
     * itself, so callers get either the fetched list or the defaults.
     */
    suspend fun fetchDashboardOrder(): List<DashboardOrderResponseItem> {
        // This cast and the reset below sit outside both try blocks, so failures there reach the
        // caller instead of the fallback path.
        val sessionStore = sharedDataStore as SessionRepository
        // Reset to the default order first so a failed request still leaves a usable order
        sessionStore.setDashboardOrder(DashboardOrderResponseItem.defaultItems)
        try {
            val response = try {
                var path = "/mobile/settings"
                val method = HttpMethod.Get
                val inputData = mapOf<String, String>()
                val pathParams = mapOf<String, String>()
                val headers = mapOf<String, String>()
                for ((key, value) in pathParams) {
                    path = path.replace("{$key}", value.toString())
                }
                val request = RequestBuilder()
                val hostUrl = sessionStore.getDomain() + pathPrefix(sessionStore.getApiContext() == true) + path
                request.url(ensureHttps(hostUrl))
                request.method = method
                request.url { inputData.forEach { (key, value) -> parameters.append(key, value) } }
                val useAccessToken = sessionStore.getApiContext() == true
                val access = sessionStore.getAccessToken().orEmpty()
                val csrf = sessionStore.getCsrfToken().orEmpty()
                val cookies = joinList(listOfNotNull(sessionStore.getCookies()))
                request.applyAuthHeaders(useAccessToken, access, csrf, cookies)
                headers.forEach { (key, value) ->
                    request.addHeader(key, value.toString())
                }
                HttpStatement(request, httpClient).execute()
            } catch (e: Exception) {
                Logger.withTag("KMP_HTTP_client").e(e) { "KMP_HTTP_client exception" }
                throw e
            }
            val result: List<DashboardOrderResponseItem> = response.body()
            // Saved only after decoding succeeds, so a malformed response leaves the defaults in
            // place.
            sessionStore.setDashboardOrder(result)
        }catch (e: Exception){
            // Every exception from the request or decoding ends here; a null message logs nothing,
            // and execution falls through to the stored list.
            e.message?.let { message -> Logger.d("KMP_get_dashboard_order") { message } }
        }
        return sessionStore.getDashboardOrderList()
    }


    /**
     * Runs a score-sorted search without aggregations, in the given language with a fallback
     * language.
     */
    suspend fun fetchGlobalSearch(
        searchTerm: String,
        language: String,
        fallbackLanguage: String
    ): GlobalSearchResponse { try {
        val response = try {
            val sessionStore = sharedDataStore as SessionRepository
            var path = "/global-search"
            val method = HttpMethod.Get
            // Example: searchTerm "tax", language "en" and fallbackLanguage "de" send those three
            // values plus sort SCORE,desc and aggregations false as query parameters.
            val inputData = mapOf( "searchTerm" to searchTerm,"sort" to "SCORE,desc","aggregations" to "false","language" to language,"fallbackLanguage" to fallbackLanguage)
            val pathParams = mapOf<String, String>()
            val headers = mapOf<String, String>()
            for ((key, value) in pathParams) { path = path.replace("{$key}", value.toString())
            }
            val request = RequestBuilder()
            val hostUrl = sessionStore.getDomain() + pathPrefix(sessionStore.getApiContext() == true) + path
            request.url(ensureHttps(hostUrl))
            request.method = method
            request.url { inputData.forEach { (key, value) -> parameters.append(key, value) } }
            val useAccessToken = sessionStore.getApiContext() == true
            val access = sessionStore.getAccessToken().orEmpty()
            val csrf = sessionStore.getCsrfToken().orEmpty()
            val cookies = joinList(listOfNotNull(sessionStore.getCookies()))
            request.applyAuthHeaders(useAccessToken, access, csrf, cookies); headers.forEach { (key, value) ->
                request.addHeader(key, value.toString())
            }
            HttpStatement(request, httpClient).execute()
        } catch (e: Exception) {
            Logger.withTag("KMP_HTTP_client").e(e) { "KMP_HTTP_client exception" }
            throw e }
        return response.body()
    } catch (e: Exception) { val message = e.message ?: "Unknown error"
        Logger.d("KMP_get_global_search") { message }; throw e }
        }


    /**
     * Fetches one page of results of a single type and decodes the items with the caller's
     * serializer for T; page 0 and size 20 are sent as the query strings "0" and "20".
     */
    suspend fun <T> fetchSingleTypedGlobalSearch(
        type: String,
        searchTerm: String,
        page: Int,
        size: Int,
        language: String,
        serializer: KSerializer<T>,
        fallbackLanguage: String
    ): SearchApiResponse<T> {
        try {
            val response = try {
                val sessionStore = sharedDataStore as SessionRepository
                val method =  HttpMethod.Get
                val inputData = mapOf(
                    "page" to page.toString(),
                    "size" to size.toString(),
                    "searchTerm" to searchTerm,
                    "sort" to "SCORE,desc",
                    "language" to language,
                    "fallbackLanguage" to fallbackLanguage
                )
                val pathParams = mapOf("type" to type)
                val headers = mapOf<String, String>()
                // The placeholder is already substituted here, so for type "news" the path is
                // "/global-search/news" and the loop below normally finds nothing left to replace.
                var path: String = "/global-search/{type}".replace("{type}", type)

                for ((key, value) in pathParams) {
                    path = path.replace("{$key}", value.toString())
                }
                val request = RequestBuilder()
                val hostUrl = sessionStore.getDomain() + pathPrefix(sessionStore.getApiContext() == true) + path

                request.url(ensureHttps(hostUrl))
                request.method = method
                request.url {
                    inputData.forEach { (key, value) -> parameters.append(key, value) }
                }
                val useAccessToken = sessionStore.getApiContext() == true
                val access = sessionStore.getAccessToken().orEmpty()
                val csrf = sessionStore.getCsrfToken().orEmpty()
                val cookies = joinList(listOfNotNull(sessionStore.getCookies()))
                request.applyAuthHeaders(useAccessToken, access, csrf, cookies)
                headers.forEach { (key, value) ->
                    request.addHeader(key, value.toString())
                }
                HttpStatement(request, httpClient).execute()
            } catch (e: Exception) {
                Logger.withTag("KMP_HTTP_client").e(e) { "KMP_HTTP_client exception" }
                throw e
            }
            // T is not reified in this method, so the body is read as text and the element
            // serializer is supplied explicitly through SearchApiResponse.serializer(serializer).
            val responseText = response.bodyAsText()
            // ignoreUnknownKeys lets responses carry fields the model lacks; a new Json instance
            // is built on every call.
            val json = Json {
                ignoreUnknownKeys = true
            }
            return json.decodeFromString(SearchApiResponse.serializer(serializer), responseText)
        } catch (e: Exception) {
            val globalSearchTypedTag = Logger.withTag("KMP_get_single_typed_global_search")
            globalSearchTypedTag.e(e) { "Failed to fetch single typed global search" + e.message }
            throw e
        }
    }

}
