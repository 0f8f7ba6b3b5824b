/*
 * Fetches widget data from the server through coyoApiInterface, caches it in the DAOs, and builds
 * WidgetEntry objects for the UI from those cached rows. Most load* methods handle one widget type
 * and throw IllegalStateException on a failed or empty response, so a caller can route the failure
 * through tryCatch to errorHandler. loadWidgetData later reads only the local caches, keyed by the
 * widget id, and wraps the result together with the widget's own fields. The poll methods keep
 * pollAnswerDao in step with the server and turn an HTTP 400 into PollClosedException, which
 * refreshPollWidget catches to mark the reloaded widget as frozen. The class is its own
 * CoroutineScope, built from the injected context plus one SupervisorJob.
 */
package app.widget

import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.LinkPreviewsPostRequest
import com.quaranix.messenger.android.io.model.receive.HeroTeaserResponse
import com.quaranix.messenger.android.io.model.send.LatestBlogArticleListRequest
import com.quaranix.messenger.android.io.model.send.PollVotesSelectedAnswerRequest
import com.quaranix.messenger.android.io.network.exceptions.PollClosedException
import com.quaranix.messenger.android.io.persistence.data.BlogArticleWidgetSettings
import com.quaranix.messenger.android.io.persistence.data.DownloadsWidgetSettings
import com.quaranix.messenger.android.io.persistence.data.LatestBlogArticleWidgetSettings
import com.quaranix.messenger.android.io.persistence.data.LatestFilesWidgetSettings
import com.quaranix.messenger.android.io.persistence.data.LatestWikiArticlesWidgetSettings
import com.quaranix.messenger.android.io.persistence.data.PluginWidgetSettings
import com.quaranix.messenger.android.io.persistence.data.PollWidgetSettings
import com.quaranix.messenger.android.io.persistence.data.RecommendedArticleWidgetSettings
import com.quaranix.messenger.android.io.persistence.data.SingleFileWidgetSettings
import com.quaranix.messenger.android.io.persistence.data.UserProfileWidgetSettings
import com.quaranix.messenger.android.io.persistence.data.VideoWidgetSettings
import com.quaranix.messenger.android.io.persistence.data.WikiArticleWidgetSettings
import com.quaranix.messenger.android.io.persistence.data.WikiArticleWidget
import app.persistence.dao.ArticleDao
import app.persistence.dao.ContactDao
import app.persistence.dao.ContactDao2
import app.persistence.dao.CoyoMemoryDao
import app.persistence.dao.FileDetailsDao
import app.persistence.dao.MemoryEntityDao
import app.persistence.dao.ReactionDao
import app.persistence.dao.VideoPreviewDataDao
import app.persistence.dao.WikiArticleWidgetDao
import app.content.LatestBlogArticle
import app.content.LatestFiles
import app.content.PluginEntity
import app.content.VideoPreviewData
import app.content.WidgetEntity
import app.content.WidgetType
import app.errors.ErrorStateViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transform
import app.content.WidgetEntity as StoredWidget
import retrofit2.Response
import app.ui.model.BlogArticleWidgetUiModel
import app.ui.model.BlogArticlesWidgetUiModel
import app.ui.model.LatestFilesWidgetUiModel
import app.ui.model.LatestWikiArticlesWidgetUiModel
import app.ui.model.PlaceHolderWidgetUiModel
import app.ui.model.PluginWidgetUiModel
import app.ui.model.PollWidgetAnswerUiModel
import app.ui.model.SingleFileWidgetUiModel
import app.ui.model.UserProfileWidgetUiModel
import app.ui.model.VideoWidgetUiModel
import app.ui.model.WidgetContent
import app.ui.model.WidgetEntry
import app.ui.model.WikiArticleWidgetUiModel
import app.api.ArticleRepositoryRef
import app.api.TranslationsRepository
import app.api.TranslationsRepositoryImpl

/**
 * Implements ArticleRepositoryRef through its three override members updateWidget, observeWidget
 * and refreshPollWidget. The CoroutineScope contract is met by coroutineContext below.
 */
class WidgetRepository(
    val coyoApiInterface: CoyoApiInterface,
    val errorHandler: ErrorStateViewModel,
    val widgetDao: ReactionDao,
    val latestBlogArticleDao: ArticleDao,
    val latestFilesDao: ContactDao,
    val wikiArticleWidgetDao: WikiArticleWidgetDao,
    val videoPreviewDataDao: VideoPreviewDataDao,
    private val coroutineCtx: CoroutineContext,
    val contactDao: ContactDao2,
    private val translationsRepository: TranslationsRepository,
    val fileDetailsDao: FileDetailsDao,
    val pollAnswerDao: CoyoMemoryDao,
    private val pluginDao: MemoryEntityDao
) : ArticleRepositoryRef, CoroutineScope {

    /**
     * Created once per repository, so a child coroutine that fails in this scope does not cancel
     * its siblings or the scope itself.
     */
    private val supervisorJob = SupervisorJob()
    /**
     * The getter builds the context again on each read but always adds the same supervisorJob, so
     * every launch shares one parent. Any Job already in coroutineCtx is replaced, because plus
     * keeps the right-hand element for a matching key.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineCtx + supervisorJob

    /**
     * The cast is unchecked, so a widget whose settings are of another type throws
     * ClassCastException. The article is mapped with widget.id so the cached row can later be
     * found by that widget id in loadWidgetContent.
     */
    suspend fun loadBlogArticleWidget(widget: WidgetEntity): LatestBlogArticle {
        val settings = widget.settings as BlogArticleWidgetSettings
        val response = coyoApiInterface.getBlogArticleForWidget(settings.articleId)
        val article = response.body()
        if (!response.isSuccessful || article == null) {
            throw IllegalStateException()
        }
        return article.toLatestBlogArticle(widget.id)
    }

    /**
     * Unlike most loaders, a failed response returns silently. The result is not returned or
     * stored in a DAO; it is written into settings.files of this widget's settings object, so only
     * holders of that same WidgetEntity see it.
     */
    suspend fun loadDownloadsWidget(widget: WidgetEntity) {
        val response = coyoApiInterface.getDownloadFiles(widget.id)
        val data = response.body()
        if (!response.isSuccessful || data == null) {
            return
        }
        val settings = widget.settings as DownloadsWidgetSettings
        // For a file with a non-blank title, the file already in settings with the same id
        // supplies the name. Files with no match, or with a null or blank title, are kept exactly
        // as received.
        val newFiles = data.accessibleFiles.map { file ->
            if (!file.title.isNullOrBlank()) {
                settings.files?.find { it.id == file.id }?.let {
                    file.copy(name = it.name)
                } ?: file
            } else {
                file
            }
        }
        // Sorts case-insensitively by title, treating a null title as empty so it comes first. For
        // example, titles "b", null and "A" end up in the order null, "A", "b".
        settings.files = newFiles.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.title.orEmpty() })
    }

    suspend fun loadLatestBlogArticles(widget: WidgetEntity): List<LatestBlogArticle> {
        val settings = widget.settings as LatestBlogArticleWidgetSettings
        // A null apps list is sent as an empty id list rather than null.
        val ids = settings.apps?.map { it.id } ?: emptyList()
        val request = LatestBlogArticleListRequest(
            appIds = ids,
            count = settings.articleCount,
            sourceSelection = settings.sourceSelection,
            onlySubscribed = settings.onlySubscribed,
            onlyAutoSubscribed = settings.onlyAutoSubscribed,
            hashtagLabels = settings.hashtagLabels
        )
        val response = coyoApiInterface.getLatestBlogArticles(request)
        val articles = response.body()
        if (!response.isSuccessful || articles == null) {
            throw IllegalStateException()
        }
        // Every article is tagged with widget.id, so all articles for this widget share one parent
        // id in the cache.
        return articles.map { it.toLatestBlogArticle(widget.id) }
    }

    suspend fun loadLatestFilesWidget(widget: WidgetEntity): LatestFiles {
        val settings = widget.settings as LatestFilesWidgetSettings
        // A null app is passed as a null id rather than being rejected here.
        val response = coyoApiInterface.getLatestFiles(
            settings.app?.id,
            settings.filesCount
        )
        val data = response.body()
        if (!response.isSuccessful || data == null) {
            throw IllegalStateException()
        }
        val latestFiles = data.toLatestFiles(widget.id)
        val app = latestFiles.app
        val files = latestFiles.files
        // Authors are requested only when the app's showAuthors flag is true and at least one file
        // exists. All file ids go out in one request.
        if (app?.settings?.showAuthors == true && !files.isNullOrEmpty()) {
            val fileIds = files.map { it.id }
            val contactsResponse = coyoApiInterface.getAuthors(
                app.senderId,
                latestFiles.appId,
                fileIds
            )
            // A failed author request throws, so the files loaded above are discarded with it.
            if (!contactsResponse.isSuccessful) {
                throw IllegalStateException()
            }
            // Each file is looked up by its id in the response body. A missing entry or a null
            // body leaves authorName null. The files are changed in place, so the returned
            // latestFiles carries the names.
            files.forEach { file ->
                file.authorName = contactsResponse.body()?.get(file.id)?.displayName
            }
        }
        return latestFiles
    }

    suspend fun loadLatestWikiArticles(widget: WidgetEntity): List<WikiArticleWidget> {
        val settings = widget.settings as LatestWikiArticlesWidgetSettings
        val response = coyoApiInterface.getLatestWikiArticles(
            settings.appId,
            settings.articleCount
        )
        val articles = response.body()
        if (!response.isSuccessful || articles == null) {
            throw IllegalStateException()
        }
        return articles.map { it.toWikiArticleWidget(widget.id) }
    }

    /**
     * Marks each answer the server reports as voted, with its id and option. A failed response
     * leaves local state untouched, and answers absent from the body are not reset here.
     */
    suspend fun loadPollSelectedAnswers(widgetId: String) {
        val response = coyoApiInterface.getPollWidgetSelectedAnswers(widgetId)
        if (!response.isSuccessful) {
            return
        }
        response.body()?.forEach { answer ->
            pollAnswerDao.setVoted(true, answer.id, widgetId, answer.optionId)
        }
    }

    suspend fun loadRecommendedArticles(widget: WidgetEntity): List<LatestBlogArticle> {
        val settings = widget.settings as RecommendedArticleWidgetSettings
        // Asks for settings.articleCount articles, with 0 as the second argument and the sort
        // string "publishDate,DESC".
        val response = coyoApiInterface.getRecommendedBlogArticles(
            settings.articleCount,
            0,
            "publishDate,DESC"
        )
        val data = response.body()
        if (!response.isSuccessful || data == null) {
            throw IllegalStateException()
        }
        // Only the content list of the response is used, and each article is tagged with
        // widget.id.
        return data.content.map { it.toLatestBlogArticle(widget.id) }
    }

    suspend fun loadVideoPreview(widget: WidgetEntity): VideoPreviewData {
        val settings = widget.settings as VideoWidgetSettings
        // A null url is sent as an empty string instead of skipping the request.
        val url = settings.url ?: ""
        val request = LinkPreviewsPostRequest(listOf(url))
        val response = coyoApiInterface.generateLinkPreviews(request)
        if (!response.isSuccessful) {
            throw IllegalStateException()
        }
        val previews = response.body() ?: throw IllegalStateException()
        // Only the first preview is used. An empty list returns VideoPreviewData.EMPTY instead of
        // throwing, and that value is not tied to widget.id.
        if (previews.isNotEmpty()) {
            val preview = previews[0]
            return VideoPreviewData(
                id = widget.id,
                thumbnailUrl = preview.thumbnailUrl
            )
        }
        return VideoPreviewData.EMPTY
    }

    suspend fun loadWikiArticleWidget(widget: WidgetEntity): WikiArticleWidget {
        val settings = widget.settings as WikiArticleWidgetSettings
        val response = coyoApiInterface.getWikiArticleForWidget(settings.articleId)
        val article = response.body()
        if (!response.isSuccessful || article == null) {
            throw IllegalStateException()
        }
        return article.toWikiArticleWidget(widget.id)
    }

    /**
     * Any failure returns silently. On success the stored PluginEntity is what the PLUGIN branch
     * of loadWidgetContent later reads by plugin id.
     */
    suspend fun loadPlugin(pluginId: String) {
        val response = coyoApiInterface.getPlugin(pluginId)
        if (!response.isSuccessful) {
            return
        }
        val plugin = response.body() ?: return
        pluginDao.insert(
            PluginEntity(
                id = plugin.id,
                manifest = plugin.manifest,
                enabled = plugin.enabled,
                restricted = plugin.restricted
            )
        )
    }

    /**
     * Returns null when the selected user is not in contactDao, which leaves that widget's payload
     * null. Each label casts translationsRepository to TranslationsRepositoryImpl, so any other
     * implementation throws ClassCastException.
     */
    private suspend fun loadUserProfile(widget: WidgetEntity): UserProfileWidgetUiModel? {
        val settings = widget.settings as UserProfileWidgetSettings
        val contact = contactDao.findContact(settings.selectedUser) ?: return null
        val emailLabel = (translationsRepository as TranslationsRepositoryImpl).observeTranslation(R.string.contact_email)
        val phoneLabel = (translationsRepository as TranslationsRepositoryImpl).observeTranslation(R.string.contact_phone)
        val departmentLabel = (translationsRepository as TranslationsRepositoryImpl).observeTranslation(R.string.contact_department)
        return UserProfileWidgetUiModel(
            id = contact.id,
            displayName = contact.displayName,
            email = contact.email,
            phoneNumber = contact.phone,
            jobTitle = contact.jobTitle,
            department = contact.department,
            avatar = contact.avatar,
            color = contact.color,
            displayNameInitials = contact.displayNameInitials,
            emailLabel = emailLabel,
            phoneLabel = phoneLabel,
            departmentLabel = departmentLabel,
            externalWorkspaceMember = contact.externalWorkspaceMember
        )
    }

    /**
     * Passes no sender, article or app context, so a placeholder widget loaded this way gets null
     * for all four of those values.
     */
    suspend fun loadWidget(widgetId: String?): WidgetEntry {
        val widget = widgetDao.getWidget(widgetId)
        return loadWidgetData(widget, null, null, null, null)
    }

    /**
     * Reads only local DAOs and translations, never the network. Content is therefore present only
     * after the matching load* method has filled the cache for this widget id.
     */
    private suspend fun loadWidgetContent(
        widget: WidgetEntity,
        senderId: String?,
        senderType: String?,
        articleId: String?,
        appId: String?
    ): WidgetContent? {
        val parentId = widget.id
        return when (widget.type) {
            // These three types share one cache of latest articles, keyed by the widget id.
            WidgetType.LATEST_BLOG_ARTICLES,
            WidgetType.RECOMMENDED_ARTICLES,
            WidgetType.FIRST_APP_FOR_SLOT_BLOG -> {
                BlogArticlesWidgetUiModel(queryLatestBlogArticles(parentId))
            }
            WidgetType.BLOG_ARTICLE -> {
                val article = latestBlogArticleDao.getArticle(parentId)
                BlogArticleWidgetUiModel(article)
            }
            WidgetType.WIKI_ARTICLE -> {
                val data = wikiArticleWidgetDao.getSingleWikiArticle(parentId)
                WikiArticleWidgetUiModel(data)
            }
            WidgetType.LATEST_WIKI_ARTICLES -> {
                val articles = wikiArticleWidgetDao.getLatestWikiArticles(parentId)
                LatestWikiArticlesWidgetUiModel(articles)
            }
            // The poll is frozen only when maxAnswers equals the count returned for true. For
            // example, maxAnswers 1 with a count of 1 is frozen, while maxAnswers 2 with a count
            // of 1 is not. The test is equality, so a count above maxAnswers does not freeze the
            // poll.
            WidgetType.POLL -> {
                val maxVotes = pollAnswerDao.getSumOfVotes(parentId)
                val answers = pollAnswerDao.getAnswersForWidget(parentId)
                val settings = widget.settings as PollWidgetSettings
                val maxAnswers = settings.maxAnswers
                val answerCount = pollAnswerDao.getAnswerCount(parentId, true)
                val isFrozen = maxAnswers == answerCount
                PollWidgetAnswerUiModel(maxVotes, isFrozen, answers)
            }
            WidgetType.VIDEO -> {
                // With no cached preview, the payload is null rather than an empty model.
                val data = videoPreviewDataDao.getVideoWidget(parentId) ?: return null
                VideoWidgetUiModel(data.thumbnailUrl)
            }
            WidgetType.LATEST_FILES -> {
                val files = latestFilesDao.getLatestFiles(parentId)
                LatestFilesWidgetUiModel(files)
            }
            WidgetType.USER_PROFILE -> {
                loadUserProfile(widget)
            }
            WidgetType.SINGLE_FILE -> {
                // Uses a safe cast here, so mismatched settings or an uncached file give a null
                // payload instead of throwing.
                val settings = widget.settings as? SingleFileWidgetSettings ?: return null
                val file = fileDetailsDao.getFile(settings.senderId, settings.fileId) ?: return null
                val sender = file.sender?.toSender()
                SingleFileWidgetUiModel(
                    id = file.id,
                    parentId = file.parentId,
                    displayName = file.displayName,
                    fileType = file.contentType,
                    fileDate = file.modified,
                    authorName = file.authorName,
                    sender = sender
                )
            }
            WidgetType.PLUGIN -> {
                // The plugin id is everything after the first "-" in the key. For example,
                // "plugin-abc-1" gives "abc-1", and a key without "-" is used whole.
                val pluginId = widget.key.substringAfter("-")
                val entity = pluginDao.get(pluginId)
                val settings = widget.settings as PluginWidgetSettings
                // The entry point is matched by settings.entryPointId. When there is no manifest
                // or no match, the url and origins are empty and the height is null.
                val entryPoint = entity.manifest?.entryPoints?.find { it.id == settings.entryPointId }
                val url = entryPoint?.url.orEmpty()
                val origins = entryPoint?.origin.orEmpty()
                val height = entryPoint?.height
                PluginWidgetUiModel(pluginId, url, origins, height)
            }
            // Only these types use the caller-supplied sender, article and app values, passing
            // them straight into the placeholder.
            WidgetType.UPGRADE,
            WidgetType.DEACTIVATED -> {
                val title = (translationsRepository as TranslationsRepositoryImpl).observeTranslation(R.string.widget_placeholder_title)
                PlaceHolderWidgetUiModel(senderId, senderType, title, articleId, appId)
            }
            else -> null
        }
    }

    private suspend fun queryLatestBlogArticles(widgetId: String?): List<LatestBlogArticle> {
        return latestBlogArticleDao.getLatestArticles(widgetId)
    }

    /**
     * Overwrites each option's count with the server value. Options missing from the response keep
     * their previous local count.
     */
    suspend fun loadPollVotes(widgetId: String) {
        val response = coyoApiInterface.getPollWidgetVotes(widgetId)
        if (!response.isSuccessful) {
            return
        }
        response.body()?.forEach { vote ->
            pollAnswerDao.setVoteCount(vote.count, widgetId, vote.optionId)
        }
    }

    /**
     * Always returns an entry for the widget, even when loadWidgetContent yields null; in that
     * case only the payload is null.
     */
    suspend fun loadWidgetData(
        widget: WidgetEntity,
        senderId: String?,
        senderType: String?,
        articleId: String?,
        appId: String?
    ): WidgetEntry {
        val content = loadWidgetContent(widget, senderId, senderType, articleId, appId)
        return WidgetEntry(
            id = widget.id,
            type = widget.type,
            parentId = widget.parentId,
            key = widget.key,
            slot = widget.slot,
            settings = widget.settings,
            payload = content
        )
    }

    override suspend fun updateWidget(widget: WidgetEntity) = widgetDao.update(widget)

    /**
     * The flow is cold and emits exactly one list per collection. It reads the widgets once, so
     * later DAO changes are not emitted. The Int appId is turned into its decimal string form.
     */
    override fun observeWidget(
        appOrpageId: String,
        senderId: String?,
        senderType: String?,
        articleId: String?,
        appId: Int?
    ): Flow<List<WidgetEntry>> = flow {
        val widgets = widgetDao.getWidgetsForParent(appOrpageId)
        emit(widgets.map { loadWidgetData(it, senderId, senderType, articleId, appId?.toString()) })
    }

    /**
     * Only PollClosedException from block is caught and reported through showError. Any other
     * exception propagates before the reload happens.
     */
    override suspend fun refreshPollWidget(
        widgetId: String,
        block: suspend () -> Unit,
        showError: suspend (androidx.lifecycle.LiveData<String>) -> Unit
    ): WidgetEntry {
        var frozenBefore: Boolean? = null
        try {
            block()
        } catch (e: PollClosedException) {
            frozenBefore = true
            val errorMessage = (translationsRepository as TranslationsRepositoryImpl).observeTranslation(R.string.widget_poll_error_closed_no_votes)
            showError(errorMessage)
        }
        // The widget is reloaded from widgetDao either way, so the caller receives the freshest
        // cached state.
        val latestState = loadWidget(widgetId)
        // frozenBefore is only ever null or true, so this marks the reloaded settings frozen only
        // after a closed-poll error.
        if (frozenBefore != null) {
            (latestState.settings as? PollWidgetSettings)?.let {
                it.frozen = true
            }
        }
        return latestState
    }

    /**
     * When selected is true, any answer already chosen is withdrawn first, so the poll keeps a
     * single selection per user.
     */
    suspend fun submitPollVote(
        widgetId: String,
        optionId: String,
        selected: Boolean
    ) {
        if (selected) {
            // Remove the currently selected answer before voting for another one
            val existing = pollAnswerDao.getSelectedAnswer(widgetId, true)
            existing?.voteId?.let {
                // Passes updateCounts as false, so the counts are reloaded only once, after the
                // new vote below.
                deleteSelectedPollAnswers(widgetId, existing.optionId, false, it)
            }
        }
        val request = PollVotesSelectedAnswerRequest(optionId)
        val response = coyoApiInterface.updatePollWidgetSelectedAnswers(
            widgetId,
            request
        )
        if (!response.isSuccessful) {
            // A 400 status is reported as a closed poll. Any other failure returns silently,
            // leaving the local state as it was.
            if (response.code() == 400) {
                throw PollClosedException()
            }
            return
        }
        // A null body gives a null voteId, yet the option is still marked voted locally.
        val voteId = response.body()?.id
        pollAnswerDao.setVoted(true, voteId, widgetId, optionId)
        // Refreshes all counts from the server so the new vote is reflected.
        loadPollVotes(widgetId)
    }

    suspend fun deleteSelectedPollAnswers(
        widgetId: String,
        optionId: String?,
        updateCounts: Boolean,
        voteId: String?
    ) {
        // With a null voteId no request is made, and the method returns without touching local
        // state.
        val response = if (voteId == null) {
            null
        } else {
            coyoApiInterface.deletePollWidgetSelectedAnswers(widgetId, voteId)
        }

        if (response == null || !response.isSuccessful) {
            if (response != null && response.code() == 400) {
                throw PollClosedException()
            }
            return
        }

        // Clears the vote and zeroes that option's count locally. The real count returns only when
        // updateCounts triggers loadPollVotes.
        pollAnswerDao.setVoted(false, null, widgetId, optionId)
        pollAnswerDao.setVoteCount(0, widgetId, optionId)
        if (!updateCounts) {
            return
        }
        loadPollVotes(widgetId)
    }

    /**
     * Loads the parent's widget layout from the server (WidgetLayoutLoader), caches the data each
     * widget shows (syncWidgets), then stores the widget list in place of the parent's old one
     * (reactionListSaver) and emits it. A failed layout request fails the flow.
     */
    @Suppress("UNCHECKED_CAST")
    fun fetchItems(appOrPageId: String, typeName: String, parentType: String, parentId: String?, layoutSuffix: String?,
                   nodeId: Int?): Flow<List<StoredWidget>> =
        flow<Response<List<StoredWidget?>>> {
            // The loader receives this flow's collector as its last argument. Whatever it emits
            // passes through syncWidgets and then reactionListSaver, in that order. A null body
            // reaches reactionListSaver as an empty list.
            WidgetLayoutLoader(parentId, typeName, appOrPageId, nodeId, layoutSuffix, this@WidgetRepository, parentType, this).load()
        }.transform { syncWidgets(it as Response<List<StoredWidget>>, this) }
            .transform { reactionListSaver(it.body().orEmpty(), this@WidgetRepository) }

    /** Runs one widget's data load; a failure goes to the error handler and the other widgets go on. */
    internal inline fun tryCatch(block: () -> Unit) {
        // Because the function is inline, block may call suspend functions whenever tryCatch is
        // itself called from a suspend context.
        try {
            block()
        } catch (e: Exception) {
            errorHandler.handle(e)
        }
    }

    /**
     * Never throws on a bad response. A failure, an empty body or a teaser without a topic all
     * return null.
     */
    suspend fun loadHeroTeaser(teaserId: String): HeroTeaserResponse? {
        val response = coyoApiInterface.getHeroTeaser(teaserId)
        val teaser = response.body()
        if (!response.isSuccessful || teaser == null) {
            return null
        }
        return if (teaser.topic != null) teaser else null
    }
}
