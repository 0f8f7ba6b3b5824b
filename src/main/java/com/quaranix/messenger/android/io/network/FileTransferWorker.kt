/*
 * Downloads a message attachment into the app cache, or, for an attachment kept in external
 * storage, looks up its web link and records it. doWork rebuilds the Attachment from the worker's
 * input data and then branches on isStoredLocally. The local branch promotes the worker to a
 * foreground job with an ongoing notification, builds a short file name and streams the HTTP body
 * into cache/attachments, deleting the file if the copy fails. The other branch fetches metadata
 * from the API and writes the returned link to both FileUploadRepository and StringKeyedListDao.
 * createNotificationChannel runs before any notification is shown, so the channel already exists.
 */
package com.quaranix.messenger.android.io.network

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.db.migration.SharedPrefsStorage
import app.logging.Logger
import app.persistence.dao.StringKeyedListDao
import app.sync.MimeTypeResolver
import app.timeline.FileUploadRepository
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.AttachmentStorage
import com.quaranix.messenger.android.io.persistence.data.Attachment
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import okhttp3.OkHttpClient
import okhttp3.Request

class FileTransferWorker(
    private val context: Context,
    workerParameters: WorkerParameters,
    private val sharedPrefsStorage: SharedPrefsStorage,
    private val attachmentDaoWrapper: FileUploadRepository,
    private val genericAttachmentDao: StringKeyedListDao,
    private val apiInterface: CoyoApiInterface,
    private val mimeTypeGuesser: MimeTypeResolver,
    private val okHttpClient: OkHttpClient,
) : CoroutineWorker(context, workerParameters) {

    /**
     * Looked up once per worker and used only to register the channel.
     */
    private val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    override suspend fun doWork(): Result {
        // A missing id or fileId becomes empty, and a missing storage name falls back to UNKNOWN.
        // A name that matches no enum constant makes valueOf throw here, outside any try.
        val attachment = Attachment(
            id = inputData.getString("key_id") ?: "",
            serverId = inputData.getString("key_file_server_id"),
            channelId = "",
            name = inputData.getString("key_file_name"),
            originalMimeType = inputData.getString("key_file_mime_type"),
            downloadUrl = inputData.getString("key_file_download_url"),
            fileId = inputData.getString("key_file_id") ?: "",
            storage = AttachmentStorage.valueOf(
                inputData.getString("key_file_storage") ?: AttachmentStorage.UNKNOWN.name,
            ),
        )

        // An empty id, or a download URL that is present but empty, ends the job; a null
        // downloadUrl passes this check.
        if (attachment.id.isEmpty() || attachment.downloadUrl?.isEmpty() == true) {
            return Result.failure()
        }

        if (attachment.isStoredLocally()) {
            // create notification channel
            createNotificationChannel()

            // set foreground for the worker
            val foregroundInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ForegroundInfo(10210, createNotification(), ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
            } else {
                ForegroundInfo(10210, createNotification(), 0)
            }
            setForeground(foregroundInfo)

            var fileName: String? = attachment.serverId

            val fileFullName = attachment.name
            if (fileFullName != null) {
                // The server id goes in front of the extension, so "report.pdf" with serverId
                // "abc" becomes "report-abc.pdf".
                fileName = fileFullName.substringBeforeLast(".", "") + "-" + attachment.serverId + "." + fileFullName.substringAfterLast(".", "")
            }

            // Keeps the last 30 characters, so the extension at the end survives; a 42-character
            // name loses its first 12.
            if (fileName != null && fileName.length > 30) {
                fileName = fileName.substring(fileName.length - 30, fileName.length)
            }

            val fileDirectory = context.cacheDir.path + File.separator + "attachments"
            // ext is "bin" when there is no file name or when the name itself ends in ".bin". In
            // both cases an extension guessed from the original MIME type is appended.
            val ext = if (fileName != null) fileName.substringAfterLast('.', "") else "bin"

            val fileFullPath = if (ext != "bin") {
                fileDirectory + File.separator + fileName
            } else {
                val ext1 = mimeTypeGuesser.extensionForMimeType(attachment.originalMimeType)
                fileDirectory + File.separator + fileName + "." + ext1
            }

            // downloadUrl is appended straight after the domain with no separator added, so it
            // supplies everything after the host.
            val okHttpRequest = Request.Builder()
                .url("https://${sharedPrefsStorage.domain}${attachment.downloadUrl}")
                .build()
            // execute blocks until the response arrives; its body is read below from this same
            // response.
            val response = okHttpClient.newCall(okHttpRequest).execute()
            if (response.isSuccessful) {
                try {
                    // mkdir creates only the attachments folder itself; its parent is the app
                    // cache directory.
                    val createDir = File(fileFullPath.substringBeforeLast('/'))
                    if (!createDir.exists()) {
                        createDir.mkdir()
                    }
                    BufferedInputStream(response.body?.source()?.inputStream()).use { input ->
                        FileOutputStream(fileFullPath).use { output ->
                            val data = ByteArray(1024)

                            // Copies in 1024-byte chunks until read returns -1 at the end of the
                            // stream.
                            var count = input.read(data)
                            while (count != -1) {
                                output.write(data, 0, count)
                                count = input.read(data)
                            }

                            // Both streams are closed when the copy ends or fails; a partly
                            // written file is removed in the catch below.
                            output.flush()
                        }
                    }

                    return Result.success()
                } catch (e: Exception) {
                    Logger.error(e)
                    // Removes a partly written file so that a truncated copy is not left in the
                    // cache.
                    File(fileFullPath).delete()
                    return Result.failure()
                }
            }
            // A non-successful response is closed here because its body is never read.
            response.close()
            return Result.failure()
        } else {
            // This block runs only when fileId is non-null; otherwise the job fails below.
            attachment.fileId?.let {
                try {
                    // Call API to get file data
                    val connectorResponse = apiInterface.getExternalFileMetadata(
                        id = attachment.fileId,
                    )
                    // A missing body or link fails the job without changing stored data.
                    val webViewLink = connectorResponse.body()?.webViewLink ?: return Result.failure()

                    // Update attachment location
                    attachmentDaoWrapper.updateAttachmentLocation(
                        attachmentId = attachment.id,
                        newUrl = webViewLink,
                    )
                    // update attachment download url
                    genericAttachmentDao.updateAttachmentDownloadUrl(attachment.id, webViewLink)
                } catch (e: Exception) {
                    Logger.error(e)
                    return Result.failure()
                }
                return Result.success()
            }
            return Result.failure()
        }
    }

    /**
     * WorkManager may ask for this before doWork runs. It reuses id 10210 but passes service type
     * 0 on every API level.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        // create notification channel
        createNotificationChannel()

        // set foreground for the worker
        return ForegroundInfo(10210, createNotification(), 0)
    }

    /**
     * Create notification for foreground service
     *
     * @return notification
     */
    private fun createNotification(): Notification {
        val builder = NotificationCompat.Builder(
            context,
            context.getString(R.string.transfer_files_notification_channel_id),
        ).apply {
            setChannelId(context.getString(R.string.transfer_files_notification_channel_id))
            setSmallIcon(R.drawable.ic_file_transfer_notification)
            setContentTitle(context.getString(R.string.transfer_files_notification_title))
            setContentText(
                context.getString(
                    R.string.transfer_files_notification_content,
                    context.getString(R.string.app_name),
                ),
            )
            // Marked ongoing so the user cannot swipe it away while the transfer runs.
            setOngoing(true)
        }
        return builder.build()
    }

    /**
     * Create notification channel for NotificationManager
     */
    private fun createNotificationChannel() {
        // IMPORTANCE_LOW shows the notification without sound. Registering a channel id that
        // already exists does not add a second channel, so this can run on every job.
        val channel = NotificationChannel(
            context.getString(R.string.transfer_files_notification_channel_id),
            context.getString(R.string.transfer_files_channel_name),
            NotificationManager.IMPORTANCE_LOW,
        ).apply {
            description = context.getString(R.string.transfer_files_channel_description)
            setShowBadge(true)
        }

        notificationManager.createNotificationChannel(channel)
    }


}
