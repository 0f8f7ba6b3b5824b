/*
 * Fetches, posts and deletes comments through the API and mirrors server results into the local
 * comment store. Server data takes one path: the API call, then loadLikes attaches like or
 * reaction counts to each CommentResponse, then saveComments converts them to entities and writes
 * comments, senders and attachments in one database transaction. Reads come back from the store as
 * a Flow or a paged DataSource. Caught exceptions go to errorHandler, and the caller receives
 * errorResponse() in place of a server response. The user id, languages and feature flags come
 * from sharedPrefsStorage and featureManager.
 */
package app.feed

import app.api.JitTranslationRepository
import androidx.paging.DataSource
import app.content.Sender
import app.news.CommentListItem
import app.content.actions.FeatureManager
import app.db.migration.SharedPrefsStorage
import app.errors.ErrorStateViewModel
import retrofit2.Response as ApiResponse
import app.timeline.CommentDaoImpl
import app.worker.ResponseUtils
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.AttachmentResponse
import com.quaranix.messenger.android.io.model.receive.CommentResponse
import com.quaranix.messenger.android.io.model.receive.ContentResponse
import com.quaranix.messenger.android.io.model.receive.LanguageMapping
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.quaranix.messenger.android.io.model.send.PostCommentRequest
import com.quaranix.messenger.android.io.model.send.SendMessageRequest
import com.quaranix.messenger.android.io.persistence.data.Comment
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class CommentRepository(val api: CoyoApiInterface,
                        private val commentDaoWrapper: CommentDaoImpl,
                        val errorHandler: ErrorStateViewModel,
                        private val sharedPrefsStorage: SharedPrefsStorage,
                        private val jitTranslationRepository: JitTranslationRepository,
                        private val featureManager: FeatureManager) {


    /**
     * Used only by observeCommentById.
     */
    private fun observeComment(commentId: String): Flow<Comment?> = commentDaoWrapper.observeComment(commentId)

    /** A comment the socket reports deleted leaves the local store, as deleteComment's own Dao step does. */
    fun unsubscribe(commentId: String) = kotlinx.coroutines.runBlocking { commentDaoWrapper.deleteById(commentId) }


    /**
     * Posts a comment on the given target.
     */
    suspend fun postComment(type: TargetTypeEnum,
                            parentId: String,
                            actionsUrl: String,
                            message: String,
                            attachmentIds: List<SendMessageRequest.Attachment>): ApiResponse<CommentResponse> = try {

        // Arguments go in the order parentId, message, actionsUrl, type value, attachments.
        val payload = PostCommentRequest(parentId, message, actionsUrl,
                type.value, attachmentIds)

        val apiResult: ApiResponse<CommentResponse> = api.postComment("*", payload)

        //Store comment in our database
        when {
            // Only a successful response with a body is stored. loadLikes runs before saveComments
            // so that each body's likeCountResponse is already set when it is converted and saved.
            apiResult.isSuccessful
                    && apiResult.body() != null -> {
                loadLikes(listOf(apiResult.body()!!))
                saveComments(listOf(apiResult.body()!!), null)
                //Return response
                apiResult
            }
            else -> {
                // A non-successful response is returned unchanged and nothing is written locally.
                apiResult
            }
        }

    } catch (e: Exception) {
        // Exceptions from loadLikes or saveComments also land here, so a comment the server
        // accepted can still produce errorResponse instead of apiResult.
        errorHandler.handleError(e)
        errorResponse<CommentResponse>()
    }

    /**
     * Loads comments
     */
    suspend fun loadComments(targetType: TargetTypeEnum,
                             url: String,
                             actions: List<String>,
                             offset: Int = 0,
                             limit: Int = 20,
                             replaceAll: Boolean = false,
                             cleanCache: Boolean = true): ApiResponse<Map<String, ContentResponse<CommentResponse>>> {


        // The network call has its own try so that a failure returns early, before any body
        // processing.
        val response = try {
            api.getComments(targetType.value, url, actions, null, offset = offset, pageSize = limit)
        } catch (e: Exception) {
            errorHandler.handleError(e)
            return errorResponse()
        }
        return try {
            // Each map key is a target id and its value holds that target's page of comments. A
            // null body skips processing, and the response is returned as it is.
            response.body()?.forEach {

                val content = it.value?.content

                // A key with null content is skipped entirely, so replaceAll does not clear that
                // target.
                if (content != null) {

                    loadLikes(content)

                    // Clears every stored comment of this target before saving the new page. Rows
                    // missing from the fresh page therefore disappear locally.
                    if (replaceAll) commentDaoWrapper.deleteByTargetId(it.key)

                    //Save comments, with language mappings when translation is enabled
                    if (cleanCache) {

                        // The mapping is requested only when JIT translation is enabled. Otherwise
                        // it is null and saveComments marks no comment translatable.
                        val languageMapping = if (featureManager.isJitTranslationEnabled()) {
                            it.let { it.value?.content?.map { comment -> comment.id } }?.let {
                                jitTranslationRepository.getLanguagesMapping("COMMENT", it)
                            }
                        } else {
                            null
                        }
                        // When cleanCache is false, likes are still fetched but nothing is written
                        // to the store.
                        saveComments(content, languageMapping)
                    }
                }
            }
            //Return response
            response
        } catch (e: Exception) {
            errorHandler.handleError(e)
            errorResponse()
        }
    }

    /** A comment on [targetId] (the comments view model's form of [postComment]; reply and index leave the request as it is). */
    suspend fun sendComment(targetType: TargetTypeEnum, targetId: String, senderId: String, reply: Boolean, message: String?, index: Int,
                            attachments: List<*>?) =
        postComment(targetType, senderId, targetId, message.orEmpty(), attachments.orEmpty().filterIsInstance<SendMessageRequest.Attachment>())

    /** A reply on comment [commentId] (the sub-comments view model's form): [onSuccess] once the server took it, [onRefused] when it did not (commenting locked); both on the main thread. */
    suspend fun sendComment(commentId: String, message: String, onSuccess: () -> Unit, onRefused: () -> Unit) {
        // postComment's parentId receives the current user id and its actionsUrl receives
        // commentId.
        val response = postComment(TargetTypeEnum.COMMENT, sharedPrefsStorage.userId, commentId, message, emptyList())
        // Both callbacks run on the main dispatcher. onRefused runs whenever isSuccessful is
        // false, including for the errorResponse of a caught exception.
        withContext(Dispatchers.Main) { if (response.isSuccessful) onSuccess() else onRefused() }
    }

    /** A target's stored comments as list items, paged (the comments screen; an empty key gives none). */
    fun loadComments(entityId: String, targetType: TargetTypeEnum?): DataSource.Factory<Int, CommentListItem> =
        commentDaoWrapper.getCommentsByTargetIdFlow(entityId, targetType)
            .map { CommentListItem(it.comment, it.sender ?: Sender.EMPTY, ArrayList(), it.attachments) }

    /** A comment's replies from the server (CommentViewModel's first fetch; the locale is not sent). */
    suspend fun apiCall(commentId: String, locale: java.util.Locale) = loadSubComments(listOf(commentId))

    /**
     * Follows the same steps as loadComments, but reads replies for the given actions. It requests
     * the language mapping without checking the feature flag; saveComments still checks the flag
     * before marking anything translatable.
     */
    suspend fun loadSubComments(actions: List<String>,
                                offset: Int = 0,
                                limit: Int = 20,
                                replaceAll: Boolean = false,
                                cleanCache: Boolean = true): ApiResponse<Map<String, ContentResponse<CommentResponse>>> {

        val response = try {
            api.getSubComments(actions, offset, limit, "delete,like,report")
        } catch (e: Exception) {
            errorHandler.handleError(e)
            return errorResponse()
        }

        return try {
            response.body()?.forEach {

                val content = it.value?.content

                if (content != null) {

                    loadLikes(content)

                    if (replaceAll) commentDaoWrapper.deleteByTargetId(it.key)

                    if (cleanCache) {

                        // Collects the ids of this key's comments so one mapping request covers
                        // the whole page.
                        val languageMapping = it.let { item ->
                            item.value?.content?.map { comment -> comment.id }?.let {
                                jitTranslationRepository.getLanguagesMapping("COMMENT", it)
                            }
                        }
                        saveComments(content, languageMapping)
                    }
                }
            }
            response
        } catch (e: Exception) {
            errorHandler.handleError(e)
            errorResponse()
        }
    }

    /**
     * Fetches counts for all comments in one batched request and writes each result back onto the
     * matching CommentResponse by id. An empty list sends no request. API exceptions propagate to
     * the caller's catch block.
     */
    suspend fun loadLikes(content: List<CommentResponse>) {

        if (content.isNotEmpty()) {

            val reactionsEnabled = featureManager.isReactionsEnabled()
            // The reactions endpoint is used when reactions are enabled, and the likes endpoint
            // otherwise. Both calls take the COMMENT type, the current user id and the comment
            // ids.
            val likeMap: Map<String, LikeCountResponse>? = ResponseUtils.bodyOrNull(if (!reactionsEnabled){
                api.getLikes(TargetTypeEnum.COMMENT.value,
                    sharedPrefsStorage.userId, content.map {  it.id  })
            } else{
                api.getReactions(TargetTypeEnum.COMMENT.value,
                    sharedPrefsStorage.userId,content.map {  it.id  })
            })

            // Keys with no matching comment are ignored. Comments without a key keep their
            // previous likeCountResponse. A null likeMap changes nothing.
            likeMap?.forEach { entry ->
                content.find { item -> item.id == entry.key }?.let {
                    it.likeCountResponse = entry.value
                }
            }
        }
    }

    /**
     * The local row is removed only after the server confirms deletion. A failed request leaves it
     * in place.
     */
    suspend fun deleteComment(commentId: String): ApiResponse<*> {

        return try {
            val resposne = api.deleteComment(commentId, "*")

            //Delete using Dao
            if (resposne.isSuccessful) {

                //Delete comment
                commentDaoWrapper.deleteById(commentId)
            }

            return resposne
        } catch (e: Exception) {
            errorHandler.handleError(e)
            errorResponse<CommentResponse>()
        }
    }

    suspend fun deleteCommentAndDecrementCount(commentId: String): ApiResponse<*> {

        return try {

            // The comment is read before the API call, because its targetId is needed afterwards
            // to find the parent.
            val comment: Comment = commentDaoWrapper.findById(commentId)

            val response = api.deleteComment(commentId, "*")

            //Delete using Dao
            if (response.isSuccessful) {

                // A reply's targetId is used as the parent comment's id.
                val commentAuthor = commentDaoWrapper.findById(comment.targetId.toString())

                // A null count is treated as 0. For example, a parent showing 3 replies is stored
                // with 2.
                val copy = Comment.withSubCommentCount(commentAuthor, commentAuthor.subCommentCount.let {
                    (it ?: 0) - 1
                })

                // The parent is updated before the reply row is deleted. The two writes are not
                // wrapped in a transaction.
                commentDaoWrapper.update(copy)
                //Delete comment
                commentDaoWrapper.deleteById(commentId)

            }

            response
        } catch (e: Exception) {
            errorHandler.handleError(e)
            errorResponse<CommentResponse>()
        }
    }

    /**
     * Converts responses to entities, flags translatable ones, and inserts comments, senders and
     * attachments together.
     */
    fun saveComments(comments: List<CommentResponse>, languageMapping: Map<String, LanguageMapping>?) {

        val entities: List<Comment> = comments.map { it.toComment() }
        // A comment becomes translatable only when all of these hold: its "message" field language
        // differs from contentLanguage, that language is in activeLanguages, and JIT translation
        // is enabled. For example, a message in a language listed in activeLanguages but different
        // from contentLanguage is flagged; one in contentLanguage is not.
        languageMapping?.let { languageMapping ->
            entities.forEachIndexed { _, comment ->
                languageMapping[comment.id]?.let { item ->
                    run {
                        item.languageMappings?.forEach { it ->
                            if (it.key == "MESSAGE".lowercase(Locale.ROOT)) {
                                if (it.value.language != sharedPrefsStorage.contentLanguage) {
                                    if (sharedPrefsStorage.activeLanguages.contains(it.value.language)) {
                                        if (featureManager.isJitTranslationEnabled()) {
                                            comment.isTranslatable = true
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Senders are aligned by index with entities. A comment without an author gets
        // Sender.EMPTY, so both lists keep the same length.
        val senders: List<Sender> = comments.map { it.author?.toSender() ?: Sender.EMPTY }

        // Attachments are keyed by comment id, and a comment without attachments maps to an empty
        // list. With duplicate comment ids, associate keeps the last entry.
        val attachments = comments.associate { comment: CommentResponse ->
            comment.id to (comment.attachments?.map { attachment: AttachmentResponse ->
                attachment.toAttachment(
                    comment.id, attachment.id
                )
            } ?: emptyList())
        }

        val entity = commentDaoWrapper

        val db = entity._db
        // This is the begin, mark-success, end pattern. If insertRelatedEntities throws,
        // setTransactionSuccessful is never reached, and endTransaction in the finally block rolls
        // back all three inserts.
        db.beginTransaction()

        try {
            entity.insertRelatedEntities(entities,  senders, attachments)

            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }

    }

    /**
     * A cold flow: each collector starts its own observation of the Dao, and emits null when the
     * row is absent.
     */
    fun observeCommentById(commentId: String): Flow<Comment?> = flow {
        emitAll(observeComment(commentId))
    }

}
