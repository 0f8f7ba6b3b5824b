/*
 * Holds the state for one community list page, paged from the local DAO. Which query is used
 * depends on the communityLocalType saved-state value. Join and leave go through the repository,
 * and updateCommunity runs the leave job and then the count job. Every coroutine runs in this
 * model's scope and stops when the model is cleared. Error and empty-state texts are exposed as
 * translated live strings.
 */
package com.quaranix.messenger.android.feature.communities

import app.content.actions.BaseViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.paging.LivePagedListBuilder
import app.api.CommunityRepository
import app.api.TranslationsRepository
import app.bookmark.PagingBoundaryCallback
import app.communities.ui.CommunityLocalTypeReset
import app.communities.ui.CountCommunitiesJob
import app.communities.ui.CommunityItem
import app.ui.state.ListItem
import app.communities.ui.LeaveCommunityJob
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.io.persistence.data.Community
import com.quaranix.messenger.android.io.persistence.data.CommunityLocalType
import com.quaranix.messenger.android.io.persistence.data.CommunityLocalType.ALL
import com.quaranix.messenger.android.io.persistence.data.CommunityLocalType.INVITATIONS
import com.quaranix.messenger.android.io.persistence.data.CommunityLocalType.JOINED
import com.quaranix.messenger.android.io.persistence.data.MembershipStatus
import app.core.EventLiveData
import app.persistence.dao.CommunityDao
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CommunitiesListViewModel(
    val communityRepository: CommunityRepository,
    private val coroutineCtx: CoroutineContext,
    translationsRepository: TranslationsRepository,
    communityDao: CommunityDao,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(translationsRepository), CoroutineScope {

    /**
     * This is a getter, so it reads job when first used rather than at construction. That avoids
     * the null that job would still hold before its initializer runs.
     */
    override val coroutineContext: CoroutineContext get() = coroutineCtx + job

    private val job = Job()

    /**
     * A missing key falls back to ALL. A string that names no enum constant makes valueOf throw
     * IllegalArgumentException while the model is being built.
     */
    val localType: CommunityLocalType = CommunityLocalType.valueOf(
        savedStateHandle.get<String>("communityLocalType") ?: "ALL"
    )

    // Page size 20; the boundary callback reacts to the edges of the loaded list
    val pagedList = LivePagedListBuilder(
        when (localType) {
            // The when is an expression, so it covers each of the three types. ALL takes every row
            // of that type, while INVITATIONS keeps only INVITED rows and JOINED keeps only
            // APPROVED rows.
            ALL -> communityDao.queryByLocalType(ALL).map { CommunityItem(it as Community) as ListItem }
            INVITATIONS -> communityDao.queryByLocalTypeAndStatus(INVITATIONS, MembershipStatus.INVITED).map { CommunityItem(it as Community) as ListItem }
            JOINED -> communityDao.queryByLocalTypeAndStatus(JOINED, MembershipStatus.APPROVED).map { CommunityItem(it as Community) as ListItem }
        },
        20
    ).setBoundaryCallback(PagingBoundaryCallback(this, 1)).build()

    /**
     * refresh sets this to true before it launches the reset.
     */
    val refreshing = MutableLiveData<Boolean>()

    val events = EventLiveData<Any>()

    /** A successful leave (CommunityLoadJob sets it; the list screen shows it). */
    val leaveResult = MutableLiveData<Any?>()

    val noPermissionSubtitle = getLiveString(R.string.shared_no_permission_subtitle)

    val leaveRequiredAdminError = getLiveString(R.string.community_leave_required_one_admin_error)

    val emptyStateMessage = getLiveString(R.string.state_wiki_empty)

    val invitationEmptyMessage = getLiveString(R.string.community_invitation_empty_state)

    /**
     * When LeaveCommunityJob gives null, CountCommunitiesJob runs next. Any other result is
     * dropped.
     */
    fun updateCommunity(community: Community) {
        launch {
            val result = LeaveCommunityJob(community)
            if (result == null) {
                CountCommunitiesJob()
            }
        }
    }

    /** Joins (or requests to join, or accepts the invitation to) the community. */
    fun joinCommunity(community: Community) {
        // This runs in the model's scope, so clearing the model cancels a join that is still in
        // flight.
        launch { communityRepository.joinCommunity(community) }
    }

    fun leaveCommunity(community: Community) {
        launch { communityRepository.leaveCommunity(community) }
    }

    fun refresh() {
        refreshing.value = true
        launch {
            CommunityLocalTypeReset(this@CommunitiesListViewModel).run()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling the shared job stops every coroutine launched here. Any launch after this
        // point starts already cancelled.
        job.cancel()
    }
}
