/*
 * Streams a file into an OkHttp request body in 16384-byte chunks. After each chunk it posts the
 * percentage written through the inherited progress holder. It aborts with
 * UploadCancelledException when the inherited started flag is set.
 */
package app.sync

import co.touchlab.kermit.Logger
import com.quaranix.messenger.android.io.network.UploadCancelledException
import java.io.File
import java.io.FileInputStream
import okhttp3.MediaType
import okio.BufferedSink

class FileRequestBody(
        mediaType: MediaType,
        private val file: File
) : ProgressRequestBody(mediaType) {
    override fun contentLength(): Long = file.length()
    override fun writeTo(sink: BufferedSink) {
        val size = file.length()
        var totalRead = 0L
        val fis = FileInputStream(file)
        fis.use {
            val buffer = ByteArray(16384)
            var read = it.read(buffer)
            while (read != -1) {
                // Checked before each chunk is written, so an abort leaves the sink holding only
                // the chunks written so far.
                if (started.get()) {
                    throw UploadCancelledException()
                }
                totalRead += read
                sink.write(buffer, 0, read)
                read = it.read(buffer)
                // For example, 16384 of 65536 bytes gives 25.0.
                val percentage = totalRead.toFloat() / size * 100
                Logger.d("Upload progress $percentage")
                progress.postValue(percentage)
            }
        }
    }
}
