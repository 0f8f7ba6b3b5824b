/*
 * Maps between file extensions and MIME types. Android's MimeTypeMap is asked first, then a fixed
 * local table, then generic defaults. Lookups by path also check a small audio override table
 * before the system map.
 */
package app.sync

import android.webkit.MimeTypeMap
import java.util.Locale

class MimeTypeResolver {
    private val mimeTypeMap = MimeTypeMap.getSingleton()

    /**
     * Checked before the system map, so m4a resolves to this type whatever the platform reports.
     */
    private val audioExtensions = mapOf(
        "m4a" to "audio/x-m4a"
    )

    private val mimeTypesByExtension = mapOf(
        "jpg" to "image/jpeg",
        "jpeg" to "image/jpeg",
        "jpe" to "image/jpeg",
        "png" to "image/png",
        "bmp" to "image/bmp",
        "gif" to "image/gif",
        "svg" to "image/svg+xml",
        "svgz" to "image/svg+xml",
        "tiff" to "image/tiff",
        "tif" to "image/tiff",
        "psd" to "image/vnd.adobe.photoshop",
        "webp" to "image/webp",

        "mp3" to "audio/mpeg",
        "ogg" to "audio/ogg",
        "wav" to "audio/x-wav",
        "weba" to "audio/webm",

        "avi" to "video/x-msvideo",
        "mp4" to "video/mp4",
        "mpg" to "video/mpeg",
        "mpeg" to "video/mpeg",

        "pdf" to "application/pdf",
        "xml" to "application/xml",
        "html" to "text/html",
        "htm" to "text/html",
        "csv" to "text/csv",
        "css" to "text/css"
    )


    /**
     * Null gives null. Otherwise the system map wins, then the first table entry with a matching
     * type, then bin; for example image/jpeg falls back to jpg, the first of three entries.
     */
    fun extensionForMimeType(mimeType: String?): String? = if (mimeType == null) {
        null
    } else {
        mimeTypeMap.getExtensionFromMimeType(mimeType)
                ?: mimeTypesByExtension.entries
                        .firstOrNull { (_, value) -> value == mimeType }
                        ?.key ?: MIME_TYPE_FALLBACK_EXTENSION
    }

    fun mimeTypeForPath(filePath: String): String {
        // A path without a dot yields an empty extension, which misses both local tables.
        val extension = filePath.substringAfterLast('.', "")

        // Only the system map is given the extension as typed. Both local tables are looked up in
        // lower case, so PNG matches there as png.
        return audioExtensions.get(extension.lowercase(Locale.US))
                ?: mimeTypeMap
                        .getMimeTypeFromExtension(extension)
                ?: mimeTypesByExtension.get(extension.lowercase(Locale.US))
                ?: MIME_TYPE_FALLBACK
    }

    companion object {
        private const val MIME_TYPE_FALLBACK_EXTENSION = "bin"
        private const val MIME_TYPE_FALLBACK = "application/octet-stream"
    }
}
