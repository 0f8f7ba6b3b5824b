/*
 * Copies a pending upload's source file into local storage and then starts its upload. invoke runs
 * startUpload, which first calls triggerCopy to move the record from WAITING to QUEUED, copy a
 * content URI through storageHandler or a plain path into cache/uploads, and store it as COPIED.
 * startUpload then refreshes stored metadata against the copy, builds the request body, attaches
 * it to any tracked job and passes it to uploadFile.
 */
package app.sync

import android.net.Uri
import app.content.FileUpload
import com.quaranix.messenger.android.io.model.UploadState
import java.io.File

class UploadFileCopier(private val upload: FileUpload, private val repository: UploadManager) {
    suspend operator fun invoke(): FileRequestBody {
        // Only records still WAITING or QUEUED are copied; any other record comes back unchanged
        // unless its localUri is still a content URI, which throws.
        fun triggerCopy(): FileUpload {
            var already = upload
            // A WAITING record is stored as QUEUED first, and the rest of the copy works on the
            // record the DAO returns.
            if (upload.uploadState == UploadState.WAITING) {
                already = repository.attachmentDao.updateUploadState(upload, UploadState.QUEUED)
            }

            with(already) {
                if (listOf(UploadState.WAITING, UploadState.QUEUED).contains(uploadState)) {
                    // A null localUri counts as not a content URI.
                    val isContentUri = localUri?.startsWith("content") ?: false
                    val copiedFilePath = if (isContentUri) {
                        val contentUri = Uri.parse(localUri)
                        var metaData = repository.storageHandler.queryMetaData(contentUri)
                        // Unknown metadata gets a timestamped name such as file-1700000000000, so
                        // the copy still has a file name.
                        if (metaData == FileMetaData.UNKNOWN) {
                            metaData = metaData.copy(fileName = "file-" + System.currentTimeMillis())
                        } else if ("application/octet-stream" == metaData.mimeType) {
                            metaData = metaData.copy(mimeType = repository.mimeTypeGuesser.mimeTypeForPath(metaData.fileName))
                        }

                        // The resolved size, name and type are saved before the copy runs.
                        already = repository.attachmentDao.updateFileUploadMetadata(
                            upload = already,
                            length = metaData.size,
                            filename = metaData.fileName,
                            mimeType = metaData.mimeType
                        )

                        repository.storageHandler.copyToLocal(localUri, metaData.fileName)
                    } else {
                        // Without a stored filename, the last path segment is used, so
                        // /sdcard/a/b.jpg gives b.jpg.
                        val fileName = filename ?: localUri.substringAfterLast(File.separatorChar)
                        repository.storageHandler.createUploadDirectory()
                        val app = repository.storageHandler.application.cacheDir
                        val copyToLocalPath = app.toString() + File.separator + "uploads" + File.separator + fileName
                        val copyFromFile = File(localUri)
                        val copyToFile = File(copyToLocalPath)
                        // An existing file with that name is reused, not overwritten.
                        if (!copyToFile.exists()) {
                            copyFromFile.copyTo(copyToFile, false)
                        }

                        copyToFile.absolutePath
                    }

                    already = already.copy(localUri = copiedFilePath, contentType = contentType, uploadState = UploadState.COPIED)
                    repository.attachmentDao.updateFileUpload(already, copiedFilePath)
                    already = already.copy(localUri = copiedFilePath, uploadState = UploadState.COPIED)
                }
            }

            // A content URI left at this point means no local copy replaced it, so the upload is
            // refused.
            if (already.localUri?.startsWith("content") ?: false) {
                throw IllegalArgumentException("Copying file to local app dir failed")
            }
            return already
        }

        suspend fun startUpload(): FileRequestBody {
            val localCopy = triggerCopy()
            // stored metadata is refreshed when it no longer matches the copied file
            val uploadCopy = repository.storageHandler.let {
                // A null filename becomes an empty name, which differs from null and forces a
                // metadata update.
                val length = File(localCopy.localUri).length()
                val name = localCopy.filename ?: ""
                val contentType = repository.resolveContentType(localCopy)
                if (length != localCopy.length || name != localCopy.filename || contentType != localCopy.contentType) {
                    repository.attachmentDao.updateFileUploadMetadata(
                        upload = localCopy,
                        length = length,
                        filename = name,
                        mimeType = contentType
                    )
                } else {
                    localCopy
                }
            }
            return uploadCopy.let {
                // A missing content type falls back to application/octet-stream.
                val body = repository.uploadsInteractor.createMediaFile(it.contentType
                        ?: "application/octet-stream", it.localUri, it.shouldSendOriginal())
                body
            }.also {
                // The job is looked up by the original upload's id; without one, the body is only
                // uploaded.
                val job = repository.uploadJobs[upload.uploadId]
                if (job != null) {
                    job.handle = it
                }
            }.also {
                // The upload is named Unknown when the record has no filename.
                val filename = uploadCopy.filename ?: "Unknown"
                repository.uploadFile(it, filename, uploadCopy)
            }
        }

        return startUpload()
    }
}
