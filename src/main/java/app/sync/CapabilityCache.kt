/*
 * Caches which preview formats the server offers for each content type. The map is kept as a
 * Java-serialized file in the app cache directory and loaded when the cache is built. Lookups go
 * through getFormats and supportsPreview. saveCapabilities writes a new map to the file, and
 * refreshPreviews reads the file back into memory. The class also asks the API for one
 * attachment's preview status, either blocking or through a suspending call that moves the work to
 * the IO dispatcher.
 */
package app.sync

import android.content.Context
import app.db.migration.SharedPrefsStorage
import app.di.WebSocketServiceConnection
import app.errors.ErrorStateViewModel
import app.logging.Logger
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.PreviewStatus
import com.quaranix.messenger.android.io.model.receive.PreviewStatusResponse
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class CapabilityCache(
        val context: Context,
        val coyoApiInterface: CoyoApiInterface,
        val sharedPrefs: SharedPrefsStorage,
        val dispatcher: CoroutineContext,
        val errorHandler: ErrorStateViewModel,
        val webSocketServiceStarter: WebSocketServiceConnection
) : CoroutineScope {
    var job: Job? = null
    val saving = AtomicBoolean(false)

    /**
     * Loaded eagerly at construction; a missing or unreadable file gives an empty map, so every
     * lookup then returns no formats.
     */
    var capabilities: Map<String, List<String>> = loadCapabilities()

    /**
     * An unknown content type yields an empty list rather than null.
     */
    fun getFormats(contentType: String): List<String> = capabilities[contentType].orEmpty()

    /** Whether the server makes previews of this content type. */
    fun supportsPreview(contentType: String): Boolean = getFormats(contentType).isNotEmpty()

    /** The application's start-once flag and cache (WebSocketStartup's `saving` / `capabilities`). */
    val isObserving: AtomicBoolean get() = saving
    /**
     * Reads the current map on each access, so it reflects the latest refreshPreviews.
     */
    val previews: Map<String, List<String>> get() = capabilities

    /** Loads the server's preview capabilities into this cache (WebSocketStartup's step). */
    suspend fun observePreviews() = CapabilitiesLoader(this).load()

    /** Reads the stored capabilities back into the cache. */
    fun refreshPreviews() {
        // Saving does not touch the in-memory map, so this call is what makes newly saved
        // capabilities visible.
        capabilities = loadCapabilities()
    }

    /**
     * Any failure while opening or deserializing the file, such as a missing file on first run, is
     * swallowed and treated as no capabilities.
     */
    fun loadCapabilities(): Map<String, List<String>> = try {
        ObjectInputStream(FileInputStream(capabilitiesFile)).use { stream ->
            stream.readObject() as Map<String, List<String>>
        }
    } catch (e: Exception) {
        emptyMap()
    }

    /**
     * Returns the preview status of an attachment, or [PreviewStatus.PROCESSING] when there is no preview id.
     */
    fun getPreviewStatus(channelId: String, previewId: String?): PreviewStatus {
        if (previewId == null) return PreviewStatus.PROCESSING

        val liveData = coyoApiInterface.getAttachmentPreviewStatus(channelId, previewId)
        // blockingGet waits on the calling thread; an error is passed to the error handler first,
        // and blockingGet then throws it.
        val result = liveData.map { it.body() }.doOnError { errorHandler.handleError(it) }.blockingGet()
        return (result as PreviewStatusResponse).status
    }

    suspend fun fetchPreviewStatus(channelId: String, previewId: String?): PreviewStatus? {
        // Unlike getPreviewStatus, a missing preview id gives null here, not PROCESSING.
        if (previewId == null) return null
        return try {
            // The blocking call runs on the IO dispatcher; any exception it throws is reported and
            // turned into a null result.
            withContext(Dispatchers.IO) {
                getPreviewStatus(channelId, previewId)
            }
        } catch (e: Exception) {
            errorHandler.handleError(e)
            null
        }
    }



    fun saveCapabilities(map: Map<String, List<String>>) {
        // Don't save empty data
        if (map.isEmpty()) return

        try {
            ObjectOutputStream(FileOutputStream(capabilitiesFile)).use { stream ->
                stream.writeObject(map)
            }
        } catch (e: Exception) {
            // Write failures are only logged and not passed to the caller.
            Logger.d("Could not save capabilities to internal storage.")
        }
    }

    /**
     * Recomputed on each access from the context's cache directory, giving
     * <cacheDir>/capabilities.data.
     */
    private val capabilitiesFile: String
        get() = context.cacheDir.path + File.separator + "capabilities.data"

    override val coroutineContext: CoroutineContext
        get() {
            val job = Job()

            return dispatcher + job
        }
}
