/*
 * Pages the reactions of one target, named by an id and a type from the saved state, as
 * ChannelItemViewModel rows, and keeps that target's reactions observed in the meantime. The view
 * model is its own coroutine scope, made of the injected context plus one Job. onCleared cancels
 * that Job, which ends the observation launched at construction.
 */
package com.quaranix.messenger.android.feature.likes

import androidx.lifecycle.SavedStateHandle
import androidx.paging.toLiveData
import com.quaranix.geiger.engage.android.R
import app.bookmark.PagingBoundaryCallback
import app.content.actions.BaseViewModel
import app.content.actions.FeatureManager
import app.content.LikeTarget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.api.LikeRepository
import app.binding.ChannelItemViewModel
import app.api.TranslationsRepository
import kotlin.coroutines.CoroutineContext

class ReactionsViewModel(
        private val coroutineCtx: CoroutineContext,
        val repository: LikeRepository,
        featureManager: FeatureManager,
        translationsRepository: TranslationsRepository,
        savedStateHandle: SavedStateHandle
) : BaseViewModel(translationsRepository), CoroutineScope {

    val job = Job()
    val likesRepository get() = repository
    /**
     * The context is built on each read, but always around the same job, so cancelling job reaches
     * every coroutine started here.
     */
    override val coroutineContext: CoroutineContext
        get() = this.coroutineCtx.plus(job)

    /**
     * A missing key gives an empty string rather than an exception.
     */
    private val targetId: String = savedStateHandle.get<String?>("key_id") ?: ""
    private val targetType: String = savedStateHandle.get<String?>("key_type") ?: ""

    val targetKey = LikeTarget(targetId, targetType)

    // reactions paged by 20, newest first
    val pagedList = repository.getPagedListForReactionList(targetId, targetType)
        .map { ChannelItemViewModel(it) } // the rows' item (LikesAdapter binds ChannelItemViewModel, not the stored LikeEntity)
        .toLiveData(pageSize = 20, boundaryCallback = PagingBoundaryCallback(this, 5))

    init {
        launch { repository.observeReactions(targetId, targetType) }
    }

    override fun onCleared() {
        job.cancel()
        super.onCleared()
    }

    val subtitle = getLiveString(R.string.shared_no_permission_subtitle)

}
