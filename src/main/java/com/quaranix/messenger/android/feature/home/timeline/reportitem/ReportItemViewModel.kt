/*
 * Sends a report for the item named by the saved-state itemId and itemType, then publishes whether
 * the server accepted it. submitReport launches on the view model's own scope, and the outcome
 * reaches the screen through reportSuccess.
 */
package com.quaranix.messenger.android.feature.home.timeline.reportitem

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.content.actions.BaseViewModel
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import app.feed.CommentRepository
import app.feed.TimelineService
import java.net.HttpURLConnection
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import retrofit2.Response as ApiResponse
import app.api.TranslationsRepository

class ReportItemViewModel(
    private val timelineInteractor: TimelineService,
    private val coroutineCtx: CoroutineContext,
    private val commentsInteractor: CommentRepository,
    translationsRepository: TranslationsRepository,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(translationsRepository), CoroutineScope {
    /**
     * This is read at each launch, after the supervisorJob declared below has been set. Cancelling
     * that job in onCleared cancels a pending report.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineCtx + supervisorJob

    /**
     * Missing arguments fall back to an empty id and a timeline-item type.
     */
    val itemId: String = savedStateHandle["itemId"] ?: ""
    val itemType: TargetTypeEnum = savedStateHandle["itemType"] ?: TargetTypeEnum.TIMELINE_ITEM
    private val supervisorJob = SupervisorJob()

    val reportSuccess = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String>()

    override fun onCleared() {
        supervisorJob.cancel()
        super.onCleared()
    }

    private fun updateReportResult(reportResponse: ApiResponse<*>?) {
        // Only a successful HTTP 201 Created counts: a 200, any error code or a null response all
        // give false.
        val reportSuccess = reportResponse?.isSuccessful == true && reportResponse.code() == HttpURLConnection.HTTP_CREATED
        this.reportSuccess.postValue(reportSuccess)
    }

    fun submitReport(message: String?, anonymous: Boolean) {
        launch {
            updateReportResult(timelineInteractor.reportItem(itemId, itemType, message ?: "", anonymous))
        }
    }
}
