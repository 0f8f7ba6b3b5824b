package app.sync

import android.app.Application
import android.content.ContentResolver
import app.core.TrackingMarker
import com.quaranix.messenger.android.CoyoApplication
import java.io.File

class UploadFileStore(private val contentResolver: ContentResolver,
                      application: CoyoApplication,
                      private val uniqueable: TrackingMarker,
                      private val mimeTypeGuesser: MimeTypeResolver) {
    val application: Application = application

    /**
     * Creates "<cacheDir>/uploads/" with any missing parents; an existing directory is left as it
     * is, and a failure of mkdirs is not reported.
     */
    fun createUploadDirectory() {
        val uploadsDirectory = application.cacheDir
                .toString() + File.separator + "uploads" + File.separator
        val file = File(uploadsDirectory)
        if (!file.exists()) {
            file.mkdirs()
        }
    }
}
