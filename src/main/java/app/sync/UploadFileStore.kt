/*
 * Prepares files for upload. It makes a cache subfolder named uploads, reads a content URI's
 * display name, type and size, copies content into that folder, and opens bytes from either a
 * content URI or a plain path. copyToLocal creates the folder itself before writing.
 */
package app.sync

import android.app.Application
import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns
import app.content.FileUpload
import app.core.TrackingMarker
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.InputStream

class UploadFileStore(private val contentResolver: ContentResolver,
                      application: Application,
                      private val uniqueable: TrackingMarker,
                      private val mimeTypeGuesser: MimeTypeResolver) {
    val application: Application = application

    fun createUploadDirectory() {
        val uploadsDirectory = application.cacheDir
                .toString() + File.separator + "uploads" + File.separator
        val file = File(uploadsDirectory)
        // mkdirs creates any missing parents too.
        if (!file.exists()) {
            file.mkdirs()
        }
    }

    /** Name, type and size of a content URI as its provider reports them; UNKNOWN when it has no row. */
    internal fun queryMetaData(uri: Uri): FileMetaData {
        // The resolver's type is read first, but when the query finds no row UNKNOWN is returned
        // whole.
        val mimeType = contentResolver.getType(uri) ?: FileMetaData.UNKNOWN.mimeType
        contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                val name = if (nameIndex >= 0) cursor.getString(nameIndex) else null
                // A missing column or a null size gives a null size rather than 0.
                val size = if (sizeIndex >= 0 && !cursor.isNull(sizeIndex)) cursor.getLong(sizeIndex) else null
                return FileMetaData(name ?: FileMetaData.UNKNOWN.fileName, mimeType, size)
            }
        }
        return FileMetaData.UNKNOWN
    }

    /** Copies the content behind [localUri] to "<cacheDir>/uploads/[fileName]" and returns that file's path. */
    fun copyToLocal(localUri: String, fileName: String): String {
        createUploadDirectory()
        // fileName is used as given, so an existing file of that name is overwritten.
        val target = File(application.cacheDir.toString() + File.separator + "uploads", fileName)
        val input = contentResolver.openInputStream(Uri.parse(localUri))
            ?: throw FileNotFoundException("Cannot open $localUri")
        // Both streams are closed by use, also when copying fails.
        input.use { source -> target.outputStream().use { source.copyTo(it) } }
        return target.absolutePath
    }

    /** The bytes to upload: the content URI through the resolver, a local path as a file. */
    fun getUploadFileStream(fileUpload: FileUpload): InputStream {
        val localUri = fileUpload.localUri
        // Any string starting with content goes through the resolver. Anything else is opened as a
        // file path, which throws FileNotFoundException when absent.
        return if (localUri.startsWith("content")) {
            contentResolver.openInputStream(Uri.parse(localUri)) ?: throw FileNotFoundException("Cannot open $localUri")
        } else {
            FileInputStream(localUri)
        }
    }
}
