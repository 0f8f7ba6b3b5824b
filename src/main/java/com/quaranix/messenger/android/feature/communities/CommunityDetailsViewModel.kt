/*
 * Loads and tracks one community for the details screen, using the communityIdOrSlug saved-state
 * value. A repository refresh starts at construction. Repository emissions are mirrored into
 * communityLiveData and push the community id into communityIdTrigger, which drives the derived
 * details and members streams. Actions run as coroutines in a scope that is tied to the injected
 * context. Analytics events are sent only when usage tracking is available.
 */
package com.quaranix.messenger.android.feature.communities

import com.quaranix.messenger.android.io.model.send.AnalyticsEventType
import app.content.actions.BaseViewModel
import app.content.actions.FeatureManager
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import app.api.AnalyticsEventRepository
import app.api.CommunityRepository
import app.api.TranslationsRepository
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.io.persistence.data.Community
import app.core.AnalyticsTracker
import app.core.EventLiveData
import app.errors.ErrorStateViewModel
import app.communities.ui.refreshCommunity as refreshCommunityJob
import app.communities.ui.resolveCommunity as resolveCommunityJob
import app.communities.ui.updateCommunity as updateCommunityJob
import java.util.Calendar
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CommunityDetailsViewModel(
    private val featureManager: FeatureManager,
    val communityRepository: CommunityRepository,
    private val analyticsEventRepository: AnalyticsEventRepository,
    private val coroutineCtx: CoroutineContext,
    val errorHandler: ErrorStateViewModel,
    translationsRepository: TranslationsRepository,
    val mixpanelManager: AnalyticsTracker,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(translationsRepository), CoroutineScope {

    override val coroutineContext: CoroutineContext get() = coroutineCtx + job

    private val job = Job()
    val startTimeMillis: Long = System.currentTimeMillis()

    /**
     * A missing key turns into an empty string, not null, so the repository lookup always gets a
     * String.
     */
    val communityIdOrSlug: String =
        savedStateHandle.get<String>("communityIdOrSlug").orEmpty()
    private val communityLive = communityRepository.observeCommunityByIdOrSlug(communityIdOrSlug)

    val communityIdTrigger = MutableLiveData<Any>()
    val communityLiveData = MediatorLiveData<Community>()

    /**
     * Each trigger value maps to a fresh LiveData from the repository. Observers get that LiveData
     * object, not a community.
     */
    val detailsLiveData = communityIdTrigger.map {
         communityRepository.observeCommunityByIdOrSlug(communityIdOrSlug)
    }
    val membersLiveData = communityIdTrigger.map { it }

    val loadingLiveData = MutableLiveData<Boolean>()

    val navigationEvents = EventLiveData<Any>()

    val messageEvents = EventLiveData<Any>()

    /** A successful leave's result (ResolveCommunityCoroutine posts it). */
    val leaveResultEvent = EventLiveData<Any>()

    val noPermissionSubtitle = getLiveString(R.string.shared_no_permission_subtitle)

    val leaveRequiredAdminError = getLiveString(R.string.community_leave_required_one_admin_error)

    val cancelRequestButtonText = getLiveString(R.string.community_cancel_request_button)

    /**
     * Loading is set before the refresh starts. The addSource callback runs only while
     * communityLiveData has an active observer, so the trigger and the mirrored value update only
     * while the screen observes.
     */
    init {
        loadingLiveData.value = true
        // Refreshing community before reading in observable
        launch {
            refreshCommunityJob(communityIdOrSlug)
        }
        communityLiveData.addSource(communityLive) {
            // it?.id gives null when the repository emits no community, and null is still posted
            // as a trigger.
            communityIdTrigger.value = it?.id
            communityLiveData.value = it
        }
    }

    fun updateCommunity(community: Community) {
        launch {
            // Only a null result is acted on: it fires a navigation event. Other results are
            // ignored.
            when (updateCommunityJob(community)) {
                null -> navigationEvents.set(Unit)
            }
        }
    }

    fun resolveCommunity(community: Community) {
        launch {
            resolveCommunityJob(community)
        }
    }

    fun refreshCommunity(communityIdOrSlug: String) {
        launch {
            refreshCommunityJob(communityIdOrSlug)
        }
    }

    fun fireCommunityDetailPageViewedAmplitudeEvent() {
        if (featureManager.isUsageAvailable) launch { mixpanelManager.trackAction("community_detail_viewed") }
    }

    /**
     * For example, if the model was created at 1,000 ms and this runs at 61,000 ms, the saved
     * duration is 60,000 ms and the timestamp is 61,000.
     */
    fun trackAnalytics() {
        val timeStamp = Calendar.getInstance().timeInMillis
        if (featureManager.isUsageAvailable) {
            launch {
                analyticsEventRepository.saveEvent(
                    communityIdOrSlug,
                    timeStamp - startTimeMillis, timeStamp, AnalyticsEventType.WORKSPACE, null
                )
            }
        }
    }
}
