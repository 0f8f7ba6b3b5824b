/*
 * Feeds the launchpad screen from two StateFlows and an isLoading LiveData: link categories start
 * empty and header translations start as three empty strings. Construction hands this view model
 * to a translations loader on viewModelScope and to a categories loader on the IO dispatcher,
 * raising isLoading in between. Link clicks and screen views go to the injected analytics tracker,
 * with link origin and native support worked out by UrlUtils against the stored domain.
 */
package com.quaranix.messenger.android.feature.launchpad

import analytics.AnalyticsProperties
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.TranslationsRepository
import com.quaranix.messenger.android.io.model.receive.LaunchpadLink
import app.content.LaunchpadCategory
import app.core.AnalyticsTracker
import app.core.UrlUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.launchpad.LaunchpadCategoriesLoader
import app.launchpad.LaunchpadListTranslationsUiModel
import app.launchpad.LaunchpadRepositoryImpl
import app.launchpad.LaunchpadTranslationsLoader
import app.db.migration.SharedPrefsStorage

@HiltViewModel
class LaunchpadViewModel @Inject constructor(
    private val coroutineCtx: CoroutineContext,
    val launchpadRepository: LaunchpadRepositoryImpl,
    val sharedPrefsStorage: SharedPrefsStorage,
    val mixpanelManager: AnalyticsTracker,
    val translationsRepository: TranslationsRepository
) : ViewModel(), CoroutineScope {
    val linksState = MutableStateFlow<List<LaunchpadCategory>>(emptyList())
    val linksStateFlow: StateFlow<List<LaunchpadCategory>> = linksState
    val isLoading :  MutableLiveData<Boolean> = MutableLiveData(false)
    private val viewModelJob = Job()
    override val coroutineContext: CoroutineContext get() = coroutineCtx + viewModelJob
    val headerState = MutableStateFlow(LaunchpadListTranslationsUiModel("", "", ""))
    val headerStateFlow: StateFlow<LaunchpadListTranslationsUiModel> = headerState

    init {
        viewModelScope.launch {
           LaunchpadTranslationsLoader(this@LaunchpadViewModel).load()
        }
        // Set synchronously during construction, so an observer attaching afterwards sees true at
        // once.
        isLoading.value=true
        viewModelScope.launch(Dispatchers.IO) {
            LaunchpadCategoriesLoader(this@LaunchpadViewModel).load()
        }
    }



    fun trackLinkClick(
        context: String,
        link: LaunchpadLink,
        category: String,
    ) {
        // Checked before the null-URL exit below, so isInternalUrl also receives links without a
        // URL.
        val source = if (UrlUtils.isInternalUrl(link.url, sharedPrefsStorage.domain)) "internal" else "external"
        val nativeSupportAndContentType =
            link.url?.let { UrlUtils.getNativeSupportAndContentType(it, sharedPrefsStorage.domain) }
        // A link with no URL is never tracked.
        val (supportsNative, suggestedLabel) = nativeSupportAndContentType ?: return

        // The category is sent twice, as sectionName and categoryType, so a link in category News
        // yields both set to News.
        mixpanelManager.trackEvent(
            eventName = "click_launchpad_link",
            properties = AnalyticsProperties.from(
                mapOf(
                    "sectionName" to category,
                    "categoryType" to category,
                    "source" to source, // "internal" / "external"
                    "contentType" to suggestedLabel,
                    "context" to context,
                    "nativeSupport" to supportsNative.toString() // "true" or "false"
                )
            )
        )
    }

    /**
     * Records a screen view under the given label; LaunchpadActivity passes Launchpad on each
     * onCreate.
     */
    fun track(labelLaunchpad: String) {
        mixpanelManager.trackScreen(labelLaunchpad)
    }
}
