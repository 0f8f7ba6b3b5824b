/*
 * Uploads a local image as a channel's or user's avatar or cover. It builds a media request body
 * through the uploads interactor and attaches it to the matching upload job entry. It then posts
 * the body as a multipart form and stores the returned image id through contactDao.
 */
package app.sync

import app.content.FileUpload
import app.feed.ImageType
import com.quaranix.messenger.android.io.network.UnsuccessfulRequestException
import java.net.URLEncoder
import java.util.Locale
import okhttp3.MultipartBody

class AvatarUploadJob(
        private val repo: UploadManager,
        private val uploadType: ImageType,
        private val request: FileUpload,
        private val channelId: String?
) {

    suspend fun upload(): FileRequestBody {
        val contentUri = request.localUri

        // Throws IllegalArgumentException when the local URI starts with "content"; a null URI
        // passes, because the comparison is then not true.
        require(contentUri?.startsWith("content") != true) { "Copying file to local app dir failed" }

        val filename = request.filename.orEmpty()
        val mimeType = repo.resolveContentType(request)

        val fileRequestBody = repo.uploadsInteractor.createMediaFile(mimeType, contentUri, request.shouldSendOriginal())
        // Stores the body on the upload job entry for this uploadId; if no entry exists, the safe
        // call does nothing.
        repo.uploadJobs[request.uploadId]?.handle = fileRequestBody


        // Lowercases the enum name with a fixed locale, so AVATAR becomes "avatar" whatever the
        // device language.
        val type = uploadType.name.lowercase(Locale.US)

        val multipartBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                // one day in seconds (the field's name is lost in the shrunk call; "ttl" chosen, README)
                .addFormDataPart("ttl", 86400.toString())
                .addPart(MultipartBody.Part.createFormData("file", URLEncoder.encode(filename, "UTF-8"), fileRequestBody))
                .build()

        val response = repo.uploadsInteractor.coyoApi.uploadAvatarOrCover(
                channelId,
                type,
                multipartBody
        )

        // Any unsuccessful response throws here, so the contact record is updated only after a
        // successful upload.
        if (response.raw().isSuccessful.not()) throw UnsuccessfulRequestException

        // Only the field matching the upload type is read; a missing body or id leaves the stored
        // contact unchanged.
        when (uploadType) {
            ImageType.AVATAR -> {
                response.body()?.avatar?.also {
                    repo.contactDao.updateAvatarIdForChannelOrUser(it, channelId)
                }
            }
            ImageType.COVER -> {
                response.body()?.cover?.also {
                    repo.contactDao.updateCoverIdForChannelOrUser(it, channelId)
                }
            }
        }

        return fileRequestBody
    }

}
