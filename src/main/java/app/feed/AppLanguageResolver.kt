/*
 * Decides which language to request an app's content in. resolveLanguage uses the locally stored
 * app, or fetches the app from the server when none is stored, and applies the same rule to
 * either. The class is its own coroutine scope over the injected context. It also hands out fixed
 * single-tab app lists for the feed and search screens.
 */
package app.feed

import app.api.RequestExecutor
import app.errors.ErrorStateViewModel
import app.persistence.dao.CommunityDao
import app.persistence.dao.PageAppDao
import app.persistence.dao.PageDao
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.AppResponse
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response

class AppLanguageResolver(
    private val apiInterface: CoyoApiInterface,
    private val pageDao: PageDao,
    private val communityDao: CommunityDao,
    errorHandler: ErrorStateViewModel,
    private val coroutineCtx: CoroutineContext,
    val appsDao: PageAppDao,
) : RequestExecutor(errorHandler), CoroutineScope {

    /**
     * Each read builds a new context: the injected one plus a fresh SupervisorJob, so a failing
     * child does not cancel its siblings in that job.
     */
    override val coroutineContext: CoroutineContext
        get() {
            val job = SupervisorJob()
            return coroutineCtx + job
        }

    val errorReporter = errorHandler

    // The tabs of a feed and of the post search (FeedsViewModel); no app list for them in the first commit: the
    // feed's timeline.
    suspend fun getFeedApps(feedType: app.news.FeedType): List<AppResponse> = listOf(AppResponse(id = "timeline", enabled = true))

    suspend fun getSearchApps(): List<AppResponse> = listOf(AppResponse(id = "timeline", enabled = true))

    fun flowAppLanguage(
        appId: String,
        senderId: String
    ): Flow<Response<AppResponse>> = flow {
        emit(apiInterface.getApp(senderId, appId))
    }

    suspend fun resolveLanguage(
        communityId: String,
        appId: String,
        selectedLanguage: String,
        supportedLanguages: List<String>,
        tranlationsEnabled: Boolean
    ): String? {
        // Only the first emission is read, and from it only the first app; an empty flow or an
        // empty list counts as not stored.
        val app = appsDao.observeApp(appId, communityId)
            .flowOn(coroutineCtx)
            .firstOrNull()?.firstOrNull()

        if (app != null) {
            // A language is returned only when the app's default language is set and differs from
            // the selection. Example: default de, selected en, translations on, translatedContent
            // [en] gives en; selecting de gives null.
            if (app.defaultLanguage != null && app.defaultLanguage != selectedLanguage) {
                if (tranlationsEnabled) {

                    return if (app.settings?.translatedContent?.contains(selectedLanguage) == true) selectedLanguage else null
                }

                // Without translations, the selection must be in supportedLanguages, or the result
                // is null.
                return if (selectedLanguage in supportedLanguages) selectedLanguage else null
            }
        } else {
            // Not stored locally yet, so load it from the server
            val appResult = flow { emit(apiInterface.getApp(communityId, appId)) }
                .flowOn(coroutineCtx)
                .firstOrNull()

            // A failed call or an empty body leaves app null, so the method falls through to null.
            val app = appResult?.body() as AppResponse?
            if (app?.defaultLanguage != null && app.defaultLanguage != selectedLanguage) {
                if (tranlationsEnabled) {

                    return if (app.settings?.translatedContent?.contains(selectedLanguage) == true) selectedLanguage else null
                }

                return if (selectedLanguage in supportedLanguages) selectedLanguage else null
            }
        }

        return null
    }
}
