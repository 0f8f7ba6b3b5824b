/*
 * Routes a tap on a file row to one of two outcomes chosen by the action code fixed at
 * construction: opening the item or showing its options sheet. Both paths reach the screen through
 * the view holder's onClickFile, which must be a DocumentsAppFragment; that fragment supplies the
 * view model, navigator, host callbacks and child fragment manager used here. Folders open through
 * the navigator in timeline mode or through the host activity otherwise, while anything else opens
 * the file details screen.
 */
package app.documents

import android.view.View
import app.comments.model.DocumentMoreOption
import app.timeline2.TimelineOptionsSheet
import com.quaranix.messenger.android.feature.apps.documents.DocumentsAppActivity
import com.quaranix.messenger.android.io.persistence.data.FileDetails
import app.filedetails.FileInfo

class FileActionClickListener(
    private val viewHolder: FileViewHolder,
    private val details: FileDetails,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // 0 opens the file or folder, every other value shows the options sheet
        when (action) {
            0 -> onClickFile(viewHolder, details)
            else -> onClickMore(viewHolder, details)
        }
    }

    private fun onClickFile(viewHolder: FileViewHolder, details: FileDetails) {
        val documentsAppFragment = viewHolder.onClickFile as DocumentsAppFragment
        // folder is nullable, and only an explicit true counts as a folder, so a null flag opens
        // the item as a file.
        if (details.folder == true) {
            if (documentsAppFragment.viewModel.isTimelineMode) {
                documentsAppFragment.intentNavigator.openDocumentsApp(
                    openSubComment = false,
                    rootFolderId = details.id,
                    senderId = details.senderId,
                    documentAppFolderName = details.name,
                    commentScrollId = null
                )
            } else {
                // If the fragment has no callbacks attached, the tap on a folder does nothing.
                documentsAppFragment.callbacks?.let {
                    (it as DocumentsAppActivity).showDocumentFolder(details.senderId, details.id, details.name, true, true)
                }
            }
        } else {
            documentsAppFragment.intentNavigator.openFileDetails(FileInfo(details.id, details.parentId, details.senderId, details.name))
        }
    }

    private fun onClickMore(viewHolder: FileViewHolder, details: FileDetails) {
        val documentsAppFragment = viewHolder.onClickFile as DocumentsAppFragment
        // The fragment is passed as the sheet's callback, so it receives the chosen option for
        // this file.
        TimelineOptionsSheet().showSheet(documentsAppFragment.childFragmentManager, DocumentMoreOption(details.id, details.senderId, details.name), false, showTertiaryAction = false, callback = documentsAppFragment)
    }
}
