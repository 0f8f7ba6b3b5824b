package app.widget.holder

import android.view.View
import app.filedetails.FileInfo
import app.ui.model.SingleFileWidgetUiModel

/**
 * The single-file widget's clicks: built (holder, file) for the row, it opens the file's details; built (file, holder)
 * for the author line, it opens the file's sender (nothing when the file has none).
 */
class SingleFileClickListener(private val first: Any, private val second: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        if (first is SingleFileWidgetHolder) {
            val file = second as SingleFileWidgetUiModel
            first.navigator.openFileDetails(FileInfo(file.id, file.parentId, file.sender?.id, file.displayName))
        } else {
            (first as SingleFileWidgetUiModel).sender?.let { (second as SingleFileWidgetHolder).navigator.openSender(it) }
        }
    }
}
