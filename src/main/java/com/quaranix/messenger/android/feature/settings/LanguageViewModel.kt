/*
 * Holds the language screen's state: the list of languages with their selected flags, and the
 * translated toolbar title. Coroutines launched on it run on the injected context plus its own
 * job.
 */
package com.quaranix.messenger.android.feature.settings

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quaranix.geiger.engage.android.R
import app.errors.ErrorStateViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import app.api.InvalidationTracker
import app.api.SettingsRepository
import app.api.TranslationsRepository
import app.db.migration.SharedPrefsStorage
import app.content.actions.BaseViewModel
import kotlin.coroutines.CoroutineContext
import com.quaranix.messenger.android.io.model.receive.LanguagesResponse

class LanguageViewModel (
    context: Context,
    private val coroutineCtx: CoroutineContext,
    val sharedPrefsStorage: SharedPrefsStorage,
    val settingsRepository: SettingsRepository,
    val errorHandler: ErrorStateViewModel,
    val invalidationTracker: InvalidationTracker,
    val translationsRepository: TranslationsRepository
    ) : BaseViewModel(translationsRepository), CoroutineScope {

    /**
     * Read on each launch, so it always pairs the context with whichever job is current.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineCtx + job

    private var job = Job()

    val selectedLanguage = MutableLiveData<List<LanguagesResponse>?>()

    val title: LiveData<String> = getLiveString(R.string.settings_content_language_title)

    /**
     * Cancels every coroutine started through this scope; the fresh job lets the getter hand out a
     * live context again.
     */
    override fun onCleared() {
        job.cancel()
        job = Job()
    }
}
