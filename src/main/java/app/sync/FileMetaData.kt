/*
 * Holds a file's name, MIME type and optional size, with value equality over all three fields.
 */
package app.sync

import app.auth.event.HashUtils

internal data class FileMetaData(
    val fileName: String,
    val mimeType: String,
    val size: Long?
) {
    companion object {
        /**
         * Fallback value with a generic binary MIME type and a null size.
         */
        val UNKNOWN: FileMetaData = FileMetaData("Unknown", "application/octet-stream", null)
    }

    /**
     * Compares the same three fields that hashCode mixes, so equal instances hash alike; keep both
     * in step.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FileMetaData) return false

        if (fileName != other.fileName) return false
        if (mimeType != other.mimeType) return false
        if (size != other.size) return false

        return true
    }

    override fun hashCode(): Int {
        var result = fileName.hashCode() * 31
        result = HashUtils.combine(mimeType, result, 31)
        // A null size adds 0.
        result = result + (size?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FileMetaData(fileName=$fileName, mimeType=$mimeType, size=$size)"
    }
}
