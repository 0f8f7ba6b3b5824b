/*
 * Loads one page by the pageItemId held in the saved state and exposes it as LiveData derived from
 * the repository stream: the page itself, its title, a payload wrapper for the info screen and its
 * subscription state. Coroutines run on dbDispatcher under a SupervisorJob, so one failed launch
 * does not cancel the others. Creating the view model records the page's last-clicked time. Both
 * tracking methods send analytics only when the feature manager reports usage tracking available.
 */
package com.quaranix.messenger.android.feature.pagesubscriptiondetail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.PayloadEvent
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import com.quaranix.geiger.engage.android.R
import app.content.actions.BaseViewModel
import app.content.actions.FeatureManager
import app.feed.ArticleRepository
import app.feed.PageRepository
import app.errors.ErrorStateViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.api.AnalyticsEventRepository
import app.api.TranslationsRepository
import io.reactivex.Scheduler
import app.core.AnalyticsTracker

class PageSubscriptionDetailViewModel(
    mainScheduler: Scheduler,
    val errorHandler: ErrorStateViewModel,
    val pageRepository: PageRepository,
    val newsRepository: ArticleRepository,
    val analyticsEventRepository: AnalyticsEventRepository,
    val dbDispatcher: CoroutineContext,
    val featureManager: FeatureManager,
    val mixpanelManager: AnalyticsTracker,
    translationsRepository: TranslationsRepository,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(translationsRepository), CoroutineScope {
    /**
     * One supervisor job shared by every launch here; coroutineContext pairs it with dbDispatcher
     * on each read.
     */
    val job: CompletableJob = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = dbDispatcher + job

    /**
     * orEmpty turns a missing argument into a non-null id, so the repository calls below always
     * receive a String.
     */
    private val pageItemId = savedStateHandle.get<String>("pageItemId").orEmpty()

    /**
     * asLiveData collects the repository flow while it is observed; every map below derives from
     * this single source.
     */
    val page = pageRepository.getPage(pageItemId).asLiveData()
    /**
     * A null page gives an empty title rather than null.
     */
    val pageTitle = page.map { it?.displayName.orEmpty() }
    /** The page as the info screen reads it (a payload once loaded). */
    val uiState = page.map { it?.let(::PayloadEvent) }
    val sizeErrorEvent = MutableLiveData<Boolean>()

    /**
     * Until the page loads, the state reads NO, so the activity first shows the subscribe item.
     */
    val pageSubscriptionState = page.map { it?.subscriptionState ?: PageSubscriptionState.NO }

    init {
        // Runs once per view model instance on dbDispatcher, not on every return to the screen.
        launch {
            pageRepository.updateLastClickedTime(pageItemId)
        }
    }

    val autoSubscribeLabel = getLiveString(R.string.page_auto_subscribed_button)
    val subscribedLabel = getLiveString(R.string.page_unsubscribe_button)

    /** The subscriber count label (the page info's count callback): the plural with its count. */
    fun subscribersCount(resId: Int, quantity: Int, count: Int) = getPluralLiveString(resId, quantity, count)

    fun trackMixpanelPageSubscription(visibleSince: Long, pausedAt: Long) {
        // Nothing is sent when usage tracking is unavailable; otherwise both timestamps pass
        // through unchanged.
        if (featureManager.isUsageAvailable) {
            launch {
                mixpanelManager.trackPageSubscription(visibleSince, pausedAt)
            }
        }
    }

    /** The page info was shown (SwitchObserver kind 18): a page-viewed event with its time, when usage tracking is on. */
    fun firePageSubscriptionDetailPageViewedAmplitudeEvent(viewedAt: Long) {
        // Same gate as above; the timestamp travels under the key viewedAt.
        if (featureManager.isUsageAvailable) {
            launch {
                mixpanelManager.trackAction("page_subscription_detail_viewed", mapOf("viewedAt" to viewedAt))
            }
        }
    }
}
