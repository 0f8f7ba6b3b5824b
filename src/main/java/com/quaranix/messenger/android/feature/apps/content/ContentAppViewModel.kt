package com.quaranix.messenger.android.feature.apps.content

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.MediatorLiveData as s0_2
import androidx.lifecycle.MutableLiveData as t0_2
import app.api.ArticleRepositoryRef
import app.api.TranslationsRepository
import app.content.actions.BaseViewModel
import app.feed.AppLanguageResolver
import kotlin.coroutines.CoroutineContext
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
     * Unlike the job in other view models here, this one is never cancelled in the code shown.
     */
    private val job: CompletableJob = Job()
    override val coroutineContext: CoroutineContext
        get() = coroutineCtx + job

    /**
     * Loading starts as false; the content has no initial value until it is loaded.
     */
    val isLoading = t0_2(false)
    val content = t0_2<Any?>()
    /**
     * Navigation and message events are kept apart so each observer handles only its own kind of
     * one-off event.
     */
    val navigationEvents = s0_2<String>()
    val messageEvents = s0_2<String>()
}
