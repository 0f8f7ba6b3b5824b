package app.core

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import javax.inject.Inject

/**
 * File facts the upload screens check before they queue an upload (the size limit).
 */
class FileHelper @Inject constructor(private val context: Context) {

    /**
     * The size in bytes of the file behind [uri]: a file uri's length, else the size column that the
     * content provider reports; 0 where neither is known.
     */
    fun getSize(uri: Uri): Long {
        if (uri.scheme == "file") return uri.path?.let { File(it).length() } ?: 0L
        return context.contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else 0L
        } ?: 0L
    }
}
