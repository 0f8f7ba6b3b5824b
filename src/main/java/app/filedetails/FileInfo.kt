/*
 * Holds serializable identifiers of a file, read by FileDetailsArgs from the intent extra "file"
 * and turned into a repository request by FileDetailsDataSource. hashCode and toString keep a
 * position for a libraryId that is always null.
 */
package app.filedetails

import java.io.Serializable

data class FileInfo(
    val id: String?,
    val parentId: String?,
    val senderId: String?,
    val fileName: String?
) : Serializable {
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = result * 31 + (parentId?.hashCode() ?: 0)
        result = result * 31 + (senderId?.hashCode() ?: 0)
        // the always-null libraryId keeps its slot between senderId and fileName
        result = result * 961 + (fileName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "File(id=$id, parentId=$parentId, senderId=$senderId, libraryId=null, fileName=$fileName)"
    }
}
