/*
 * A view model whose coroutines run in the supplied context plus its own job. It exposes the
 * sender id from saved state and a LiveData list of AppResponse items.
 */
package com.quaranix.messenger.android.feature.apps

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.feed.PageRepository
import com.quaranix.messenger.android.io.model.receive.AppResponse
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class AllAppsViewModel(
    private val coroutineCtx: CoroutineContext,
    val pageRepository: PageRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel(),
    CoroutineScope {

    var job: CompletableJob = Job()

    override val coroutineContext: CoroutineContext
        get() = coroutineCtx + job

    /**
     * Cancelling the job stops every coroutine launched in this scope. The job is then replaced,
     * so later launches do not start under a cancelled parent.
     */
    override fun onCleared() {
        job.cancel()
        job = Job()
    }

    /**
     * This is an empty string when the saved state has no "senderId".
     */
    val senderId = savedStateHandle.get<String>("senderId") ?: ""
    val loadState = MutableLiveData<List<AppResponse>>()
}
