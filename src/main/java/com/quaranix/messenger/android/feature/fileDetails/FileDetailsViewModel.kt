/*
 * Loads a file's details for FileDetailsActivity and exposes them as LiveData. setFile puts a
 * FileInfo into _fileLiveData, and fileDetailsState switches to the repository's stream for that
 * file, with permissionsState and likeCountState derived from it. For files with a senderId,
 * setFile also starts a one-off fetch into fetchedFileDetails. Likes are toggled in the background
 * on the IO dispatcher.
 */
package com.quaranix.messenger.android.feature.fileDetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.persistence.data.FileDetails
import app.content.actions.FeatureManager
import dagger.hilt.android.lifecycle.HiltViewModel
import app.filedetails.FileInfo
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.api.FileDetailsRepository
import app.api.LikeRepository
import app.api.ReactionService
import app.api.Resource
import app.core.AnalyticsTracker

@HiltViewModel
class FileDetailsViewModel @Inject constructor(
    val fileDetailsRepository: FileDetailsRepository,
    val likesRepository: LikeRepository,
    val mixpanelManager: AnalyticsTracker,
    val featureManager: FeatureManager,
    val socialReactionsRepository: ReactionService,
) : ViewModel() {

    /**
     * The single input; each new value restarts the derived streams.
     */
    private val _fileLiveData =
        MutableLiveData<FileInfo>()

    /**
     * switchMap drops the previous file's source, so only the latest setFile call feeds this.
     */
    val fileDetailsState: LiveData<Resource<FileDetails>> = _fileLiveData.switchMap { fileInfo ->
        fileDetailsRepository.loadFileDetails(fileInfo)
    }

    /**
     * Filled only by setFile. Each call adds a source that removes itself after its first value,
     * so each fetch delivers one result.
     */
    val fetchedFileDetails = MediatorLiveData<Resource<FileDetails>>()

    /**
     * True while the current resource holds no data, for example during loading.
     * distinctUntilChanged skips resources equal to the previous one.
     */
    val permissionsState: LiveData<Boolean> = fileDetailsState.distinctUntilChanged().map {
        it.data == null
    }

    /**
     * Follows the like count of the file in the latest distinct resource; the id passed is null
     * until data arrives.
     */
    val likeCountState: LiveData<LikeCountResponse> = fileDetailsState.distinctUntilChanged().switchMap {
        socialReactionsRepository.observeLikeCount(it.data?.id)
    }

    fun setFile(file: FileInfo) {
        _fileLiveData.value = file
        // The one-off fetch runs only for files with a senderId. Its flow is collected in
        // viewModelScope's context, and only while fetchedFileDetails is observed.
        if (file.senderId != null) {
            val fileDetails = fileDetailsRepository.fetchFileDetails(file.id)
                .asLiveData(viewModelScope.coroutineContext)
            fetchedFileDetails.addSource(fileDetails) {
                fetchedFileDetails.value = it
                fetchedFileDetails.removeSource(fileDetails)
            }
        }
    }

    fun toggleLike(targetId: String, senderId: String, targetType: String?, parentId: String?, liked: Boolean) {
        // The caller gets no result back; liked is the state the bar showed when it was tapped.
        viewModelScope.launch(Dispatchers.IO) {
            likesRepository.toggleLike(targetId, senderId, targetType, parentId, liked)
        }
    }
}
