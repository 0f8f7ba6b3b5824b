/*
 * Loads blog articles and feed pages from the server and reads or stores them as news rows through
 * the DAO. Most server calls go through executeAndTransform from RequestExecutor, which pairs a
 * request with a transform of its response; fetchFeed hands paging to FeedFetcher and storage to
 * BlogNewsLoader. When just-in-time translation is enabled, language mappings from the translation
 * repository mark an article's title, teaser or content as translatable, or mark stored article
 * content translatable on behalf of widgets. A mapped property counts only when its language
 * differs from the stored content language and is among the active languages.
 */
package app.feed

import androidx.paging.DataSource
import app.api.ArticleRepositoryRef
import app.api.JitTranslationRepository
import app.api.RequestExecutor
import app.content.News
import app.content.actions.FeatureManager
import app.db.migration.NewsItem
import app.db.migration.SharedPrefsStorage
import app.errors.ErrorStateViewModel
import app.persistence.dao.AttachmentDao
import app.persistence.dao.NewsDao
import app.worker.ResponseUtils
import app.content.WidgetEntity as Widget
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.BlogItemDetailResponse
import com.quaranix.messenger.android.io.model.receive.LatestBlogArticleResponse
import com.quaranix.messenger.android.io.model.receive.TrendingArticleResponse
import com.quaranix.messenger.android.io.model.send.LatestBlogArticleListRequest
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.api.LoadingEvent
import app.api.NotificationError
import app.api.Payload
import app.api.Resource

/**
 * Runs its own coroutine scope over the injected context, and the repository passes itself as this
 * to FeedFetcher and BlogNewsLoader.
 */
@Singleton
class ArticleRepository @Inject constructor(
    val api: CoyoApiInterface,
    errorHandler: ErrorStateViewModel,
        val sharedPrefsStorage: SharedPrefsStorage,
    @JvmField val newsDao: NewsDao,
    val commentDao: AttachmentDao,
    val commentableRepository: SubscriptionRepository,
    val coroutineCtx: CoroutineContext,
    private val jitTranslationRepository: JitTranslationRepository,
    val featureManager: FeatureManager,
    private val widgetRepository: ArticleRepositoryRef,
    ) : RequestExecutor(errorHandler),
    CoroutineScope {
    // Every access combines the context with a fresh supervisor job
    override val coroutineContext: CoroutineContext
        get() = coroutineCtx + SupervisorJob()

    val latestSortOrder: String = "publishDate,desc"
    val trendingSortOrder: String = "like,comment"
    /**
     * Sets flags on the given response in place, and returns without change when translation is
     * off, no mapping exists for the article id, or its languageMappings is null.
     */
    suspend fun applyTranslatableFlags(articleItem: BlogItemDetailResponse ) {
        if(!featureManager.isJitTranslationEnabled()) return

        val typeSet = "BLOG_ARTICLE"
        val entityIdList = listOf(articleItem.id)

        // A single call fetches the mapping for this one article, and the result is looked up by
        // its id.
        val mapResult =  jitTranslationRepository.getLanguagesMapping(typeSet, entityIdList)

        mapResult[articleItem.id]?.let {  entityMapping ->
            val propLanguageLocalMap = entityMapping.languageMappings ?: return

            // Flags are only ever set to true here and never cleared, so several qualifying
            // properties each raise their own flag.
            propLanguageLocalMap.forEach { (propertyName, languageMapping) ->
                if (languageMapping.language != sharedPrefsStorage.contentLanguage &&
                    sharedPrefsStorage.activeLanguages.contains(languageMapping.language)
                    ) {
                    when {
                        // Keys are compared with lowercased constants: content needs the exact key
                        // html_content, while any key beginning with teaser or title counts for
                        // those flags.
                        propertyName == "HTML_CONTENT".lowercase() ->
                            articleItem.isContentTranslatable = true

                        propertyName.startsWith("TEASER".lowercase()) ->
                            articleItem.isTeaserTranslatable = true

                        propertyName.startsWith("TITLE".lowercase()) ->
                            articleItem.isTitleTranslatable = true
                    }
                }
            }
        }
    }

    /**
     * Finds the widgets for widgetType and articleId, fetches their WIDGET mappings in one call,
     * and marks the article's stored content translatable when any widget has a qualifying
     * html_content mapping, passing hidden through to the DAO.
     */
    suspend fun updateWidgetTranslations(
        articleId: String?,
        widgetType: String?,
        hidden: Boolean
    ) {
        if (!featureManager.isJitTranslationEnabled()) return

        val widgets: List<Widget> =
            ResponseUtils.getWidgetsForApp(widgetRepository, widgetType, articleId) as List<Widget>
        val widgetIds: List<String> = widgets.map { it: Widget -> it.id }

        val mapResult = jitTranslationRepository.getLanguagesMapping("WIDGET", widgetIds)

        for (prop in widgets) {
            // Widgets with no mapping entry or no language mappings are skipped rather than ending
            // the loop.
            val entityMapping = mapResult[prop.id] ?: continue

            val propLanguageLocalMap = entityMapping.languageMappings ?: continue


            propLanguageLocalMap.forEach { (propertyName, languageMapping) ->

                if (languageMapping.language != sharedPrefsStorage.contentLanguage &&
                    sharedPrefsStorage.activeLanguages.contains(languageMapping.language)
                ) {
                    // Only html_content leads to an update, so teaser or title mappings on widgets
                    // change nothing, and a null articleId means no row is written.
                    when {
                        propertyName == "HTML_CONTENT".lowercase() ->
                            articleId?.let {
                                newsDao.updateArticleContentTranslatableStatus(
                                    true,
                                    it,
                                    hidden
                                )
                            }

                    }
            }
        }
        }
    }
        /**
         * The request's arguments are fixed, so every call asks for the same list.
         */
        suspend fun fetchLatestArticles(): List<LatestBlogArticleResponse>? {
            val request = LatestBlogArticleListRequest(
                emptyList(),
                25,
                "ALL",
                true,
                null,
                null
            )
            // An unsuccessful response gives null, while a thrown exception is reported to the
            // error handler and gives an empty list, so callers see the two cases differently.
            return try {
                val response = api.getLatestBlogArticles(request)
                if (response.isSuccessful) response.body() else null
            } catch (ex: Exception) {
                errorHandler.handleError(ex)
                emptyList()
            }

        }

        /**
         * There is no try/catch here, so an exception from the call reaches the caller, and only
         * an unsuccessful response gives null.
         */
        suspend fun fetchTrendingArticles(): List<TrendingArticleResponse>? {
            val trendingPeriod = "score"
            val pageSize : Int = 20
            val duration : Int = 30
            val response = api.getTrendingArticles(trendingPeriod, pageSize, duration)
            return if (response.isSuccessful) response.body() else null
        }

    /**
     * One page of the news feed (the personal feed, or one app's blog when perApp) stored as news
     * rows: FeedFetcher asks the server for fetchSize items from startIndex, BlogNewsLoader stores
     * them under the given sender name and avatar and gives back the body. A failed request is
     * reported to the error handler and gives null.
     */
    suspend fun fetchFeed(
        perApp: Boolean,
        appId: String,
        senderId: String,
        senderName: String,
        senderAvatar: String,
        fetchSize: Int,
        startIndex: Int
    ): Any? = executeAndTransform(
        { FeedFetcher(perApp, this, senderId, appId, fetchSize, startIndex).fetch() },
        { response -> BlogNewsLoader(this, perApp, senderName, senderAvatar, null).invoke(response, null) }
    )

    /** The feed's stored news, newest first, as list items. */
    fun getNews(perApp: Boolean, appId: String): DataSource.Factory<Int, NewsItem> =
        newsDao.getNews(appId, perApp).map { NewsItem(it) }

    /**
     * This is not a suspend function, so the DAO count runs on whichever thread calls it, unlike
     * getById, which switches to coroutineCtx.
     */
    fun countNews(appId: String, perApp: Boolean): Int = newsDao.countNews(appId, perApp)

    /** The stored article a blog URL (IntentNavigator.buildBlogUrl: its last segment is the id) names; null when none. */
    suspend fun getById(url: String): News? = withContext(coroutineCtx) { newsDao.getById(url.substringAfterLast('/')) }

    /** The article a blog URL (.../{senderId}/apps/blog/{appId}/view/{id}) names, from the server; null when that fails. */
    suspend fun fetchById(url: String): News? = url.split('/').let { parts ->
        executeAndTransform({ api.getArticleDetails("blog", parts[parts.size - 6], parts[parts.size - 3], parts.last(), "*") },
            { response -> (response.body() as? BlogItemDetailResponse)?.also { applyTranslatableFlags(it) }?.toNewsItem(false) })
    }

    /** The article a deep link names (LoadItemAction): loading, then a Payload with it, or a NotificationError when the server gives none. */
    fun observeNewsItem(id: String?, senderId: String?, appId: String?, isStory: Boolean): Flow<Resource<News>> = flow {
        // Loading is emitted first, before the network request starts.
        emit(LoadingEvent())
        // Unlike fetchById, no translatable flags are applied here, and a body that is not a
        // BlogItemDetailResponse leaves news null.
        val news = executeAndTransform({ api.getArticleDetails("blog", senderId, appId, id, "*") },
            { response -> (response.body() as? BlogItemDetailResponse)?.toNewsItem(false) })
        // Any null result, whether from a failed request or an unexpected body, becomes an error
        // with an empty message.
        emit(if (news != null) Payload(news) else NotificationError(""))
    }
}
