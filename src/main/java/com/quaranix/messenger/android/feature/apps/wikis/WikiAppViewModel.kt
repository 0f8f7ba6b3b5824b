/*
 * Supplies the paged list of wiki articles for one app and sender, both read from SavedStateHandle
 * and empty when missing. A WikiArticleSpec built over the comment count loader serves as the data
 * source factory for LivePagedListBuilder, which uses the loader's own paging config. refresh
 * invalidates the current data source, so the factory builds a new one.
 */
package com.quaranix.messenger.android.feature.apps.wikis

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.paging.LivePagedListBuilder
import app.api.TranslationsRepository
import app.content.actions.BaseViewModel
import app.wiki.WikiArticleSpec
import app.wiki.WikiCommentCountLoader
import app.feed.SubscriptionRepository
import com.quaranix.geiger.engage.android.R
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

class WikiAppViewModel(
    wikiAppRepository: WikiCommentCountLoader,
    val commentableRepository: SubscriptionRepository,
    val coroutineCtx: CoroutineContext,
    val translationsRepository: TranslationsRepository,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(translationsRepository), CoroutineScope {

    val appId = savedStateHandle.get<String>("appId").orEmpty()
    val senderId = savedStateHandle.get<String>("senderId").orEmpty()
    val job: CompletableJob = SupervisorJob()
    private val loading = MutableLiveData<Boolean>(false)

    val articles = WikiArticleSpec(
        wikiAppRepository,
        appId,
        senderId,
        null,
        false
    ).let {
        // The trailing map passes each PagedList through unchanged; until a list has been
        // delivered, articles.value is null and refresh does nothing.
        LivePagedListBuilder(it, wikiAppRepository.config).build()
    }.map { pagedArticles -> pagedArticles }

    /** Pull-to-refresh: the list reloads from the first page. */
    fun refresh() = articles.value?.dataSource?.invalidate()

    @JvmField
    val articleNotAvailableText = getLiveString(R.string.article_not_available)
    @JvmField
    val goBackText = getLiveString(R.string.shared_go_back)

    /**
     * Every coroutine started here becomes a child of job and runs on coroutineCtx.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineCtx + job
}
