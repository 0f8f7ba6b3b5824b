/*
 * Fetches wiki article data and comment counts from the API and writes them into the in-memory
 * database's wiki article DAO, which screens observe as LiveData or Flow. getDetails downloads the
 * raw article, stores the parsed article and then emits its editor and public ids.
 * fetchCommentCount asks the comment repository about one commentable and saves its total.
 * Failures go to the error handler from RequestExecutor.
 */
package app.wiki

import androidx.paging.PagedList
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.quaranix.messenger.android.io.model.receive.WikiArticleRedirectResponse
import com.quaranix.messenger.android.io.model.receive.WikiArticleResponse
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import app.api.RequestExecutor
import app.db.migration.SharedPrefsStorage
import app.content.actions.FeatureManager
import app.errors.ErrorStateViewModel
import app.feed.CommentRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.quaranix.messenger.android.io.persistence.data.WikiArticle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.diagnostics.AppUtils.Companion.toWikiArticle
import okhttp3.ResponseBody
import org.json.JSONObject
import kotlin.coroutines.CoroutineContext

class WikiCommentCountLoader(
        val api: CoyoApiInterface,
        database: CoyoMemoryDatabase,
        val sharedPrefs: SharedPrefsStorage,
        private val commentsInteractor: CommentRepository,
        val coroutineCtx: CoroutineContext,
        errorHandler: ErrorStateViewModel,
        val featureManager: FeatureManager
) : RequestExecutor(errorHandler), CoroutineScope {

    /**
     * Both Moshi adapters are built once in the init block below. getDetails uses articleAdapter.
     */
    val articleAdapter: JsonAdapter<WikiArticleResponse>
    val redirectAdapter: JsonAdapter<WikiArticleRedirectResponse>

    init {
        val moshi = Moshi.Builder().build()
        articleAdapter = moshi.adapter(WikiArticleResponse::class.java)
        redirectAdapter = moshi.adapter(WikiArticleRedirectResponse::class.java)
    }

    val senderSlugState = MutableStateFlow("")
    val appSlugState = MutableStateFlow("")

    /**
     * The DAO shared by getWikiArticle, getDetails and saveTotalCount.
     */
    val wikiDao = database.wikiArticleDao()

    init {
        // return values are not used
        database.commentDaoImpl()
        database.articleDao()
    }

    /**
     * Paging settings: pages of 10 items and no placeholders for items that have not loaded yet.
     */
    val config = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPageSize(10)
            .build()
    var loading: Boolean = false
    suspend fun fetchCommentCount(targetType: TargetTypeEnum, containerId:String, commentableId:String) {
        try {
            val response = commentsInteractor.loadComments(targetType, containerId, listOf(commentableId))
            // Only the entry keyed by commentableId is kept, so at most one count is written. For
            // example, with commentableId "a1" and a body holding "a1" with totalElements 7,
            // updateCommentCount(7, "a1") runs. A null body writes nothing.
            val countResponse = response.body()?.filterKeys { it == commentableId }
            countResponse?.forEach {
                saveTotalCount(it.value.totalElements, commentableId)
            }
        }
        catch (throwable: Exception) {
            // Any Exception goes to the error handler and is not rethrown, so the caller gets a
            // normal return.
            errorHandler.handleError(throwable)
        }
    }

    /**
     * The cast is unchecked, so a flow of another element type fails only when an item is used.
     */
    @Suppress("UNCHECKED_CAST")
    fun getWikiArticle(id: String): LiveData<WikiArticle?> = (wikiDao.observeArticle(id) as Flow<WikiArticle?>).asLiveData()

    fun getDetails(articleId: String, senderId: String, appId: String): Flow<WikiArticleDetails?> = flow {
        // ResponseBody.string() consumes the stream, so the text is read once and reused for both
        // the Moshi parse and the JSONObject. A null response or body emits null. optString with a
        // null fallback gives null for a missing field.
        emit((execute { api.getWikiArticleDetails("wiki", senderId, appId, articleId, "*") }?.body() as ResponseBody?)?.string()
            // the article is stored as the server sends it (ArticleFetcher's step): the screen likes and comments on the stored one
            ?.also { body -> articleAdapter.fromJson(body)?.let { wikiDao.upsert(it.toWikiArticle()) } }?.let(::JSONObject)
            ?.let { WikiArticleDetails(it.optString("wikiEditorId", null), it.optString("publicId", null)) })
    }.flowOn(coroutineCtx)

    /**
     * Only timelineId, the target type's value, targetId and the sender id go into the request,
     * and the API result is returned as is.
     */
    suspend fun addWikiReaction(targetType: TargetTypeEnum, targetId: String, socialReactionSenderId: String,
        isUserAnonymous: Boolean, timelineId: String, postText: String?) =
        api.postReaction(timelineId, targetType.value, targetId, socialReactionSenderId)

    fun saveTotalCount(totalComments: Int, commentId: String) {
            wikiDao.updateCommentCount(totalComments, commentId)
    }

    /**
     * Every read combines coroutineCtx with a new Job, so each coroutine launched in this scope
     * gets its own parent Job.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineCtx + Job()
}

/** The article details the wiki article screen reads (server fields of the same names). */
class WikiArticleDetails(val wikiEditorId: String?, val publicId: String?)
