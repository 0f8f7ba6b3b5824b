package com.quaranix.messenger.android.feature.apps.content

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.api.ArticleRepositoryRef
import app.api.TranslationsRepository
import app.content.actions.BaseViewModel
import app.feed.AppLanguageResolver
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import app.content.ui.ContentAppUIModel
import app.content.ui.ContentAppWidget
import app.ui.model.WidgetEntry
import app.widget.WidgetRepository
import app.worker.ResponseUtils
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import app.db.migration.SharedPrefsStorage

class ContentAppViewModel(
    private val widgetRepository: ArticleRepositoryRef,
    private val translationsRepository: TranslationsRepository,
    private val sharedPrefsStorage: SharedPrefsStorage,
    private val appsRepository: AppLanguageResolver,
    private val coroutineCtx: CoroutineContext,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(translationsRepository),
    CoroutineScope {

    /**
     * These ids stay null if the caller did not pass them.
     */
    val contentAppId: String? = savedStateHandle.get<String>("contentAppId")
    val senderId: String? = savedStateHandle.get<String>("senderId")
    val senderType: String? = savedStateHandle.get<String>("senderType")
    /**
     * Like the job in other view models here, this one is cancelled when the view model is cleared.
     */
    private val job: CompletableJob = Job()
    override val coroutineContext: CoroutineContext
        get() = coroutineCtx + job

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    /**
     * Loading starts as false; the content has no initial value until it is loaded.
     */
    val isLoading = MutableLiveData(false)
    val content = MutableLiveData<Any?>()
    /**
     * Navigation and message events are kept apart so each observer handles only its own kind of
     * one-off event.
     */
    val navigationEvents = MediatorLiveData<Any>()
    val messageEvents = MediatorLiveData<String>()

    /**
     * Loads the app's widget layout (layout "app-content" of the app, REVIEW: the name follows the wiki's "app-wiki") and
     * shows its widgets once stored; the spinner ends however the load ends.
     */
    fun fetchWidgets(forceRefresh: Boolean = false) {
        val appId = contentAppId ?: return
        launch {
            isLoading.postValue(true)
            try {
                ResponseUtils.loadWidgets(widgetRepository, appId, "app-content", "app", forceRefresh, null, null, null, null, 0).collect {
                    @Suppress("UNCHECKED_CAST")
                    if (it is List<*>) content.postValue(ContentAppWidget.Supported(it as List<WidgetEntry>))
                }
            } finally {
                isLoading.postValue(false)
            }
        }
    }

    fun refreshFeed() = fetchWidgets(true)

    /** The screen's empty-state text (a string resource) as its UI model. */
    fun makeEmptyStateNavigationEvent(resId: Int) {
        navigationEvents.value = ContentAppUIModel(getString(resId))
    }

    /** Votes (or withdraws the vote) for a poll option; the widget as it now stands. */
    suspend fun submitWidgetPollVote(widgetId: String, optionId: String, vote: Boolean): WidgetEntry {
        (widgetRepository as WidgetRepository).submitPollVote(widgetId, optionId, vote)
        return widgetRepository.loadWidget(widgetId)
    }

    /** Withdraws the answer (its vote id) from a poll option; the widget as it now stands. */
    suspend fun submitWidgetAnswer(widgetId: String, optionId: String, answer: String?): WidgetEntry {
        (widgetRepository as WidgetRepository).deleteSelectedPollAnswers(widgetId, optionId, true, answer)
        return widgetRepository.loadWidget(widgetId)
    }
}
