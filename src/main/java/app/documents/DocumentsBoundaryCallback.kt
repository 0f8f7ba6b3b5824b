package app.documents

import androidx.paging.PagedList
import app.activity.LoadState
import com.quaranix.messenger.android.feature.apps.documents.DocumentsAppViewModel
import kotlinx.coroutines.launch

class DocumentsBoundaryCallback(
    private val viewModel: DocumentsAppViewModel,
    private val fileIdentifier: DocumentsAppFileIdentifier?
) : PagedList.BoundaryCallback<FileListItem>() {

    /**
     * Runs when paging reaches the last stored item, to fetch the next remote page.
     */
    override fun onItemAtEndLoaded(itemAtEnd: FileListItem) {
        // The folder's last page is stored already: storing it again would bring a new list, whose
        // end would ask for it again, and again.
        if (viewModel.documentsRepository.last) return
        viewModel.launch {
            viewModel.refreshTrigger.value = LoadState.LOADING
            val repository = viewModel.documentsRepository
            // Requires a non null identifier or the coroutine fails.
            val senderId = fileIdentifier!!.senderId
            // next page index from the number of files already stored, 30 per page
            repository.refreshFiles(
                senderId,
                fileIdentifier.fileId,
                viewModel.documentsRepository.fileDetailsDao.selectCount(
                    senderId,
                    fileIdentifier.fileId
                ) / 30,
                false
            )
            // Not reached if loadPage throws, so the state stays LOADING.
            viewModel.refreshTrigger.value = LoadState.DONE
        }
    }

}
