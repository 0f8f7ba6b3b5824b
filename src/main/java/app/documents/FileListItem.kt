/*
 * Wraps a FileDetails as a timeline list item whose id is the file id and whose equality and hash
 * both delegate to the wrapped FileDetails, so two items match only when their details match.
 */
package app.documents

import app.content.BaseTimelineItem
import com.quaranix.messenger.android.io.persistence.data.FileDetails

class FileListItem(val file: FileDetails) : BaseTimelineItem() {

    override fun getId(): Any = file.id

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FileListItem) return false
        if (file != other.file) return false

        return true
    }

    override fun hashCode(): Int {
        return file.hashCode()
    }

    override fun toString(): String {
        return "FileUIListItem(file=$file)"
    }

}
