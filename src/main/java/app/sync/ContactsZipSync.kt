/*
 * Downloads a zipped contact list over HTTP, streams the JSON array from its first entry, and
 * stores new contacts in chunks through the repository. Each stored chunk's result is sent on a
 * channel that a caller gets from launchSync. The sync runs in this scope under whatever job
 * launchSync was last given. A persisted "done" flag is set when the download is refused, the
 * archive holds a directory, parsing completes, or an unexpected error occurs. A parsing failure
 * closes the channel without setting the flag.
 */
package app.sync

import app.api.JwtProvider
import app.content.actions.FeatureManager
import app.db.migration.SharedPrefsStorage
import files.IoUtils
import app.logging.Logger
import app.preferences.SharedPreferencesHolder
import app.timeline.ContactRepository
import app.timeline.ContactsWithSyncMarker
import com.quaranix.messenger.android.io.model.receive.ContactResponse
import com.quaranix.messenger.android.io.network.ZippedContactSyncFailedException
import com.quaranix.messenger.android.io.network.ZippedContactSyncNotAvailableException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.io.File
import java.util.concurrent.CancellationException
import java.util.zip.ZipEntry
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.buffer
import okio.source

class ContactsZipSync(
    val cacheDir: String,
    private val dispatcher: CoroutineContext,
    val okHttpClient: OkHttpClient,
    private val moshi: Moshi,
    private val contactRepository: ContactRepository,
    val sharedPrefsStorage: SharedPrefsStorage,
    val syncMarkerDaoFactory: SharedPreferencesHolder,
    val ioUtils: IoUtils,
    val featureManager: FeatureManager,
    val tokenRepository: JwtProvider
) : CoroutineScope {

    /**
     * Only contacts whose updatedId is above this value are saved; starting at Long.MIN_VALUE,
     * every contact passes unless it is reassigned.
     */
    var lastSyncedUpdateId = Long.MIN_VALUE
    val usersZipPath = "$cacheDir${File.separator}users.zip"
    val nodeHostMap = mapOf(
        "node0.chat.example" to "node1.chat.example",
        "intranet-a.example" to "node1.chat.example",
        "intranet-b.example" to "node02.chat.example",
        "mobiletest.chat.example" to "node2.chat.example"
    )

    private var job: Job = SupervisorJob()
    /**
     * Combines the dispatcher with the current job, so replacing job changes where later launches
     * are parented.
     */
    override val coroutineContext: CoroutineContext
        get() = dispatcher + job

    /**
     * Runs the zipped contacts sync (ContactsSyncTask) under [job]: the channel carries each saved
     * chunk and closes when the sync ends, with the failure if there is one.
     */
    fun launchSync(job: Job): ReceiveChannel<ContactsWithSyncMarker> {
        // Assigned before launch so the new coroutine runs under the caller's job and is cancelled
        // with it.
        this.job = job
        // The channel has no buffer, so each send in saveContacts suspends until the consumer
        // receives the chunk, which throttles parsing to the reader.
        val channel = Channel<ContactsWithSyncMarker>()
        launch {
            try {
                ContactsSyncTask(this@ContactsZipSync, channel).run()
                channel.close()
            } catch (e: Throwable) {
                channel.close(e)
            }
        }
        return channel
    }

    /**
     * startTime only feeds the duration log in the finally block, which divides by 1000 with
     * integer division, so 2500 ms is logged as 2 seconds.
     */
    suspend fun downloadUsersZip(producer: Channel<ContactsWithSyncMarker>, startTime: Long) {
        // preparing the HTTP request
        try {
            Logger.info("Requesting users zip file")
            // Passes false for isSharedChannel, so this request carries no Authorization header.
            val request = buildRequest(
                "https://${sharedPrefsStorage.domain}/${sharedPrefsStorage.getApiContext()}/users/download/zip",
                null,
                false
            )
            val response = okHttpClient.newCall(request).execute()

            if (response.isSuccessful) {
                Logger.info("users.zip file received, saving..")
                ioUtils.downloadFile("users.zip", cacheDir, response.body)

                parseUsersZip(usersZipPath, producer)
            } else {
                response.close()
                // A non-successful response marks the zip sync as done and closes the channel with
                // the not-available exception instead of throwing.
                sharedPrefsStorage.rxPreferences.booleanPref("key_contact_sync_by_zip_done").set(true)
                producer.close(
                    ZippedContactSyncNotAvailableException("Backend doesn't support contacts download")
                )
            }
        } catch (e: CancellationException) {
            Logger.error("Download cancelled")
            throw e
        } catch (synchronizationFailed: ZippedContactSyncFailedException) {
            Logger.error("Something went wrong with the contacts sync, but I'll try again")
            producer.close(synchronizationFailed)
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.error("ZIP file couldn't be downloaded")
            sharedPrefsStorage.rxPreferences.booleanPref("key_contact_sync_by_zip_done").set(true)
            producer.close(
                ZippedContactSyncNotAvailableException(
                    "Download didn't work, the feature is not available",
                    e
                )
            )
        } finally {
            Logger.info("Zipped users sync took ${(System.currentTimeMillis() - startTime) / 1000} seconds")
        }
    }

    fun buildRequest(url: String, token: String?, isSharedChannel: Boolean): Request {
        val requestBuilder = Request.Builder()
        requestBuilder.url(url)
        if (isSharedChannel) requestBuilder.addHeader("Authorization", "Bearer $token")

        return requestBuilder.build()
    }

    /**
     * Only the first entry of the archive is read. If that entry is a directory, the flag is set
     * and the zip is deleted without any contacts being read.
     */
    @Throws(ZippedContactSyncFailedException::class)
    suspend fun parseUsersZip(
        zipFilePath: String,
        producer: Channel<ContactsWithSyncMarker>
    ) {
        Logger.info("Start parsing users.zip file..")
        try {
            ioUtils.openZipStream(zipFilePath).use { zipInputStream ->
                val entry: ZipEntry? = zipInputStream.nextEntry
                val contactsFile = File(zipFilePath)

                if (entry != null) {
                    if (entry.isDirectory) {
                        sharedPrefsStorage.rxPreferences.booleanPref("key_contact_sync_by_zip_done").set(true)
                        contactsFile.delete()
                    } else {
                        val name = entry.name ?: ""
                        ioUtils.ensureInsideDirectory(File(zipFilePath, name), zipFilePath)
                        val bufferedSource = zipInputStream.source().buffer()
                        // Lenient mode lets the reader accept JSON that strict parsing would
                        // reject.
                        val jsonReader = JsonReader.of(bufferedSource).apply {
                            isLenient = true
                        }

                        jsonReader.use {
                            val contactAdapter = moshi.adapter(ContactResponse::class.java)
                            var contacts = ArrayList<ContactResponse>()
                            jsonReader.beginArray()
                            while (jsonReader.hasNext()) {
                                contactAdapter.fromJson(jsonReader)?.let {
                                    contacts.add(it)
                                    // Contacts are buffered until 25000 are collected, then saved
                                    // as one chunk. A fresh list replaces the old one, so no
                                    // contact is saved twice.
                                    if (contacts.size >= CHUNK_SIZE) {
                                        val batchSize = saveContacts(contacts, producer)
                                        // Pauses only when many contacts were actually written.
                                        // For example, 600 new contacts in a chunk trigger a 2000
                                        // ms wait, but 300 do not.
                                        if (batchSize > BATCH_LIMIT) {
                                            Logger.warn("Waiting for $THROTTLE_MS ms..")
                                            delay(THROTTLE_MS)
                                        }
                                        contacts = ArrayList()
                                    }
                                }
                            }

                            // Flushes the final partial chunk. With an empty list this only logs
                            // and sends nothing.
                            saveContacts(contacts, producer)
                            producer.close()
                            jsonReader.endArray()
                        }

                        sharedPrefsStorage.rxPreferences.booleanPref("key_contact_sync_by_zip_done").set(true)
                        contactsFile.delete()
                    }
                }
            }
        } catch (cE: CancellationException) {
            throw cE
        } catch (e: Exception) {
            e.printStackTrace()
            throw ZippedContactSyncFailedException("JSON parsing failed", e)
        }
    }

    /**
     * Returns the number of contacts written, which is 0 when every contact's updatedId is at or
     * below lastSyncedUpdateId. The caller uses this count to decide whether to throttle.
     */
    private suspend fun saveContacts(
        contactsResponse: List<ContactResponse>,
        producer: Channel<ContactsWithSyncMarker>
    ): Int {
        var contactsSaved = 0
        val contactsToSave = contactsResponse.filter { response ->
            response.updatedId > lastSyncedUpdateId
        }

        if (contactsToSave.isNullOrEmpty()) {
            Logger.info("All contacts already in database")
        } else {
            Logger.info("Saving ${contactsToSave.size} contacts to database..")
            contactRepository.saveContacts(contactsToSave, false, true).let {
                // Sends the repository's result for this chunk, suspending until the channel's
                // consumer takes it.
                producer.send(it)
            }
            contactsSaved += contactsToSave.size
        }
        return contactsSaved
    }

    companion object {
        const val CHUNK_SIZE = 25000
        const val BATCH_LIMIT = 500
        const val THROTTLE_MS = 2000L
    }
}
