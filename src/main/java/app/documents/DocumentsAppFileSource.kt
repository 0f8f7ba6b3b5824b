/*
 * Turns an optional sender/file identifier into observable data for the documents view model,
 * choosing between two results by the request type fixed at construction. Type 0 starts a
 * background refresh of one file's details and returns a LiveData of that file's stored details.
 * Any other type returns a paged list of the stored folder files, each row mapped into a
 * FileListItem. Its boundary callback fetches the next page of 30 when the end of the list loads,
 * unless the repository reports the last page.
 */
package app.documents

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import app.activity.LoadState
import app.api.FileDetailsFetcher
import app.api.FileDetailsRefresh
import app.di.ResultMapper
import com.quaranix.messenger.android.feature.apps.documents.DocumentsAppViewModel
import com.quaranix.messenger.android.io.persistence.data.FileDetails
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class DocumentsAppFileSource(
    private val viewModel: DocumentsAppViewModel,
    requestType: Int
) : Function1<DocumentsAppFileIdentifier?, Any> {

    private val switchField0: Int = requestType

    override fun invoke(fileIdentifier: DocumentsAppFileIdentifier?): Any {
        return when (switchField0) {
            0 -> {
                refreshRemoteFile(fileIdentifier)
                // A null identifier gives a LiveData that already holds FileDetails.EMPTY.
                // Otherwise distinctUntilChanged keeps repeated equal rows from reaching
                // observers.
                if (fileIdentifier == null) MutableLiveData(FileDetails.EMPTY) else viewModel.documentsRepository.getFileDetails(
                    fileIdentifier.fileId
                ).distinctUntilChanged().asLiveData(viewModel.viewModelScope.coroutineContext)
            }
            else -> LivePagedListBuilder(
                viewModel.documentsRepository.fileDetailsDao.loadDocumentFiles(
                    fileIdentifier?.senderId ?: "",
                    fileIdentifier?.fileId ?: ""
                ).map { ResultMapper(5)(it) as FileListItem },
                viewModel.pagingConfig
            ).setBoundaryCallback(DocumentsBoundaryCallback(viewModel, fileIdentifier)).build()
        }
    }

    private fun refreshRemoteFile(
        fileIdentifier: DocumentsAppFileIdentifier?
    ) {
        // The coroutine is launched in viewModelScope, so it is cancelled when the view model is
        // cleared. refreshTrigger reads LOADING only between the two assignments around the fetch.
        viewModel.viewModelScope.launch {
            viewModel.refreshTrigger.value = LoadState.LOADING
            val senderId = fileIdentifier!!.senderId
            val fileId = fileIdentifier.fileId
            val fetcher = FileDetailsFetcher(viewModel.documentsRepository, senderId, fileId)
            viewModel.documentsRepository.fetchAndRefresh(
                fetcher, FileDetailsRefresh(viewModel.documentsRepository, senderId, fileId, true)
            )
            viewModel.refreshTrigger.value = LoadState.DONE
        }
    }

}
