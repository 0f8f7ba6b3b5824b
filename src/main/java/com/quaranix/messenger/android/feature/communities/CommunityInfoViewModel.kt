/*
 * Exposes one community, looked up by the senderId saved-state value, and the leave button's
 * translated text.
 */
package com.quaranix.messenger.android.feature.communities

import app.content.actions.BaseViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.distinctUntilChanged
import app.api.CommunityRepository
import app.api.TranslationsRepository
import com.quaranix.geiger.engage.android.R
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class CommunityInfoViewModel(
    private val coroutineCtx: CoroutineContext,
    communityRepository: CommunityRepository,
    savedStateHandle: SavedStateHandle,
    translationsRepository: TranslationsRepository
) : BaseViewModel(translationsRepository), CoroutineScope {

    override val coroutineContext: CoroutineContext get() = coroutineCtx + job

    private var job = Job()

    /**
     * After cancelling, the job is replaced with a fresh one, so later launches in this scope are
     * not cancelled at once.
     */
    override fun onCleared() {
        job.cancel()
        job = Job()
    }

    /**
     * distinctUntilChanged stops a re-emission that equals the previous value from reaching
     * observers.
     */
    val community = communityRepository.observeCommunityByIdOrSlug(
        savedStateHandle.get<String>("senderId").orEmpty()
    ).distinctUntilChanged()

    val leaveButtonText = getLiveString(R.string.community_leave_button)
}
