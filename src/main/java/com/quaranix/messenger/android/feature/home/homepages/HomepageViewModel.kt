/*
 * Loads a single landing page screen identified by the homepageId saved in SavedStateHandle.
 * loadLandingPage turns the widget response into LiveData and relays its values through
 * landingPageResult into landingPageSource, then launches loadHeroTeasers. loadHomepage(slug)
 * instead picks one landing page by slug into homepageState and reports failures in errorState.
 * The class is also its own CoroutineScope, made of the injected context plus a Job that onCleared
 * cancels; trackLandingPageVisit uses that scope, while the loaders use viewModelScope.
 */
package com.quaranix.messenger.android.feature.home.homepages

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import androidx.lifecycle.asLiveData

import app.worker.ResponseUtils

import app.api.AnalyticsEventRepository
import app.api.ArticleRepositoryRef
import app.api.TranslationsRepository

import app.content.actions.FeatureManager

import app.content.Homepage
import com.quaranix.messenger.android.io.model.receive.HeroTeaserSlide
import app.feed.HomepageRepository
import app.feed.LandingPagesLoader
import com.quaranix.messenger.android.io.model.send.AnalyticsContextType
import com.quaranix.messenger.android.io.model.send.AnalyticsEventType

import app.home.homepages.loadHeroTeasers

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import kotlin.coroutines.CoroutineContext

class HomepageViewModel(
    val widgetRepository: ArticleRepositoryRef,
    private val coroutineCtx: CoroutineContext,
    private val translationsRepository: TranslationsRepository,
    private val featureManager: FeatureManager,
    private val analyticsEventRepository: AnalyticsEventRepository,
    val homepageRepository: HomepageRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel(), CoroutineScope {

    val homepageId: String? = savedStateHandle.get("homepageId")
    /**
     * Added to every coroutineContext read, so cancelling it in onCleared stops the work started
     * through this scope.
     */
    private val job: CompletableJob = Job()
    /**
     * Taken at construction; the visit duration in trackLandingPageVisit is measured from here.
     */
    private val startTime = System.currentTimeMillis()

    val isLoading = MutableLiveData(false)
    /**
     * MediatorLiveData only listens to its sources while it is observed, so landingPageSource
     * updates only while something observes landingPageResult. landingPageResult's own value is
     * never set here.
     */
    val landingPageResult = MediatorLiveData<Any?>()
    val landingPageSource = MediatorLiveData<Any?>()
    val widgetsState = MutableLiveData<List<HeroTeaserSlide>>()
    val errorState = MutableLiveData<String>()
    /** The landing page [loadHomepage] found by its slug (null when the tenant has none under it). */
    val homepageState = MutableLiveData<Homepage?>()

    override val coroutineContext: CoroutineContext
        get() = coroutineCtx.plus(job)

    override fun onCleared() {
        job.cancel()
        super.onCleared()
    }

    private var gallerySource: LiveData<*>? = null

    fun loadLandingPage(forceRefresh: Boolean = true) {
        // forceRefresh defaults to true, so a plain call always reloads, while false reloads only
        // before the first load. isLoaded becomes true even when homepageId is null and no widgets
        // were requested.
        if (forceRefresh || !isLoaded) {
            homepageId?.let { id ->
                val galleryResponse = (
                    ResponseUtils.loadWidgets(widgetRepository, id, "landing-page", "landing-page", forceRefresh, null, null, null, null, 400)
                ).asLiveData(
                    kotlin.coroutines.EmptyCoroutineContext
                )
                // Each call replaces the earlier source of landingPageResult, so a forced refresh
                // subscribes only the fresh response.
                gallerySource?.let { landingPageResult.removeSource(it) }
                gallerySource = galleryResponse
                landingPageResult.addSource(galleryResponse) { landingPageSource.value = it
                }
            }
            // Runs even when homepageId is null.
            viewModelScope.launch() {
                this@HomepageViewModel.loadHeroTeasers()
            }
            isLoaded = true

        }
    }

    private var isLoaded = false

    fun loadHomepage(slug: String) {
        viewModelScope.launch {
            // Failures leave homepageState null and put the message, or the exception text if it
            // has none, in errorState. For example, with pages whose slugs are "news" and "hr",
            // slug "hr" selects the second page, and "x" sets null.
            homepageState.value = runCatching { LandingPagesLoader(homepageRepository).load() }.onFailure { errorState.value = it.message ?: it.toString() }.getOrNull()?.firstOrNull { it.slug == slug }
        }
    }

    /** A closed poll's vote or take-back (loadHomepageOption, refreshHomepageOption): the landing page is loaded again from the server. */
    fun loadHomepage() = loadLandingPage()

    /** Stores a visit of this landing page for the analytics upload: the time since the screen opened. */
    fun trackLandingPageVisit(timestamp: Long) {
        val id = homepageId ?: return
        launch {
            // If the screen opened at 1000 ms and this runs at 6000 ms, 5000 is saved as the
            // duration beside the given timestamp. The save is cancelled along with the job when
            // the view model is cleared.
            analyticsEventRepository.saveEvent(id, System.currentTimeMillis() - startTime, timestamp, AnalyticsEventType.LANDING_PAGE, AnalyticsContextType.STANDALONE)
        }
    }
}
