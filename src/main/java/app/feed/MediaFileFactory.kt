/*
 * Builds upload bodies from local files and posts them to the API. createMediaFile sends
 * non-images, GIFs and files marked to skip compression as the original file. Other images are
 * compressed first, and the original file is used if compression throws IOException. uploadFile
 * wraps any body in a one-part multipart form.
 */
package app.feed

import app.core.ImageCompressor
import app.sync.FileRequestBody
import app.views.ViewUtils
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import java.io.File
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.net.URLEncoder
import timber.log.Timber

class MediaFileFactory(val coyoApi: CoyoApiInterface, private val imageCompressor: ImageCompressor) {

    fun createMediaFile(mimeType: String, filePath: String, skipCompression: Boolean): FileRequestBody {
        // For example, "image/png" with skipCompression false goes on to compression, while
        // "image/gif" is always sent as is.
        if (!ViewUtils.isImage(mimeType) || mimeType == "image/gif" || skipCompression) {
            val mediaType = mimeType.toMediaType()
            return FileRequestBody(mediaType, File(filePath))
        }
        val mediaType = mimeType.toMediaType()
        val compressedFile = try {
            imageCompressor.compress(File(filePath))
        } catch (e: IOException) {
            Timber.e(e)
            File(filePath)
        }
        return FileRequestBody(mediaType, compressedFile)
    }

    /** Sends the file to the temporary uploads as AvatarUploadJob sends an image: one "file" form part named by the upload. */
    suspend fun uploadFile(body: RequestBody, fileName: String) = coyoApi.uploadFile(MultipartBody.Builder()
        .setType(MultipartBody.FORM)
        .addPart(MultipartBody.Part.createFormData("file", URLEncoder.encode(fileName, "UTF-8"), body))
        .build())
}
