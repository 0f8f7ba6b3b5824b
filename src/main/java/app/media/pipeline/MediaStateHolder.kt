/*
 * Wraps one untyped value and one Int, and gives them meaning only through the constructor used
 * and the method called. Each method casts value to the type it expects, so calling a method that
 * does not match the constructor fails with a ClassCastException. The mode constructor seeds value
 * with scratch bytes, a SparseArray, a JPEG format, a session mode, a wait unit, a StringBuilder
 * or a 32-slot LongArray. In the future callbacks count selects whether value is a holder with a
 * surface processor, a Recorder or an EncoderSession; elsewhere count is a quality, a codec-list
 * kind, a request-code counter, a byte tally or a list length. The two codec-list methods share
 * one lazily filled cache, and the notification helpers need value to be the Service that receives
 * their intents.
 */
package app.media.pipeline

import access.ViewCommand
import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.util.SparseArray
import android.util.SparseIntArray
import android.view.KeyEvent
import android.view.View
import androidx.camera.core.ProcessingException
import androidx.core.graphics.drawable.IconCompat
import bytes.ByteArrayResource
import checks.Conditions
import codecs.CodecListSource
import com.google.android.material.bottomsheet.BottomSheetBehavior
import config.SessionConfig
import config.SessionMode
import core.OutputSurface
import extract.InputReader
import extract.InputSource
import futures.FutureListener
import holders.ValueHolder
import java.io.ByteArrayOutputStream
import java.util.Arrays
import logging.Logger
import notifications.NotificationAction
import options.TranscodeOptions
import platform.ScratchBytes
import platform.Versions
import recycler.AdapterWrapper
import recycler.TypeLookup
import recycler.TypeStorage
import resources.ResourceHandle
import session.ActionButton
import session.Session
import tasks.DoubleArgTask
import tasks.SingleArgTask
import timing.WaitUnits
import transcode.Transcoder
import video.EncoderSession
import video.Recorder
import encoder.EncoderHandle

class MediaStateHolder : CodecListSource, InputReader, TypeStorage, Transcoder, ViewCommand, FutureListener {

    /**
     * Untyped payload; its runtime type is fixed by the constructor and must match what the called
     * method casts it to.
     */
    var value: Any? = null
    /**
     * Meaning depends on use: quality for transcode, MediaCodecList kind, callback selector in
     * onSuccess and onFailure, used length of the LongArray, running request code, or bytes
     * consumed by readVarint.
     */
    var count: Int = 0

    constructor()

    constructor(value: Any?, count: Int) {
        this.value = value
        this.count = count
    }

    /**
     * Picks a default payload by mode number; any mode not listed falls to the else branch and
     * gets an empty 32-slot LongArray with count 0, ready for appendLong.
     */
    constructor(mode: Int) {
        when (mode) {
            4 -> value = ScratchBytes(8)
            // Backing store for wrapperFor; it starts empty, so every lookup fails until wrappers
            // are put into it.
            9 -> {
                value = SparseArray<Any>()
                count = 0
            }
            // Sets up transcode to write JPEG at quality 100.
            10 -> {
                value = Bitmap.CompressFormat.JPEG
                count = 100
            }
            13 -> value = SessionMode.DEFAULT
            14 -> {
                com.bumptech.glide.c_2.H(3000, "Wait for continue time")
                count = 3000
                value = WaitUnits.DEFAULT
            }
            15 -> {
                count = 0
                value = StringBuilder()
            }
            else -> value = LongArray(32)
        }
    }

    constructor(count: Int, notification: Notification) {
        this.count = count
        this.value = notification
    }

    override fun isFeatureRequired(feature: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean {
        return capabilities.isFeatureRequired(feature)
    }

    /**
     * Fills value with the codec list of kind count on first use and caches it, so later calls and
     * codecInfoAt read the same array.
     */
    override fun codecCount(): Int {
        if ((value as Array<*>?) == null) {
            value = MediaCodecList(count).codecInfos
        }
        return (value as Array<*>).size
    }

    override fun isReady(): Boolean {
        return true
    }

    override fun hideSheet(view: View): Boolean {
        (value as BottomSheetBehavior<*>).K(count)
        return true
    }

    /**
     * Resolves a global view type through the SparseArray set up by mode 9; a missing entry gives
     * null, which is turned into IllegalArgumentException instead of being returned.
     */
    override fun wrapperFor(i: Int): AdapterWrapper {
        return (value as SparseArray<*>).get(i) as AdapterWrapper?
            ?: throw IllegalArgumentException(
                javax.xml.parsers.a_2.i(
                    "Cannot find the wrapper for global view type ",
                    i
                )
            )
    }

    /**
     * Appends to the LongArray, treating count as the used length; when the array is full it is
     * replaced by a copy of double size, so the 33rd append on the default 32-slot array grows it
     * to 64 before writing index 32.
     */
    fun appendLong(j: Long) {
        val size = count
        if (size == (value as LongArray).size) {
            value = Arrays.copyOf(
                value as LongArray,
                size * 2
            )
        }
        (value as LongArray)[count++] = j
    }

    /**
     * Builds a ValueHolder lookup holding this storage, two SparseIntArray maps of initial
     * capacity 1 and the wrapper it serves.
     */
    override fun createTypeLookup(wrapper: AdapterWrapper): TypeLookup {
        val lookup = ValueHolder()
        lookup.fourth = this
        lookup.first = SparseIntArray(1)
        lookup.second = SparseIntArray(1)
        lookup.third = wrapper
        return lookup
    }

    /**
     * Count selects the reaction and value the object it acts on: 0 only logs, 1 finalizes a
     * Recorder, and any other count logs and releases an EncoderSession.
     */
    override fun onFailure(error: Throwable) {
        val mode = count
        val target = value
        when (mode) {
            0 -> {
                Logger.warnWithError(
                    "SurfaceProcessorNode",
                    "Downstream node failed to provide Surface.",
                    error
                )
            }
            1 -> {
                val recorder = target as Recorder
                // Requires an in-progress recording; the state check runs before it is
                // dereferenced.
                Conditions.checkState(
                    "In-progress recording shouldn't be null",
                    recorder.inProgressRecording != null
                )
                // Persistent recordings are left running; others are finalized with a code chosen
                // by whether an audio error was recorded.
                if (!recorder.inProgressRecording.persistent) {
                    Logger.debug("Recorder", "Encodings end with error: $error")
                    recorder.finalizeRecording(if (recorder.audioError == null) 8 else 6)
                }
            }
            else -> {
                Logger.warnWithError("VideoEncoderSession", "VideoEncoder configuration failed.", error)
                (target as EncoderSession).release()
            }
        }
    }

    /**
     * Compresses the bitmap with the format in value at quality count (JPEG at 100 for mode 10),
     * then recycles the source resource; the returned resource holds only the compressed bytes.
     */
    override fun transcode(resource: ResourceHandle, options: TranscodeOptions): ResourceHandle {
        val out = ByteArrayOutputStream()
        (resource.get() as Bitmap).compress(value as Bitmap.CompressFormat, count, out)
        resource.recycle()
        return ByteArrayResource(out.toByteArray())
    }

    /**
     * Shares the lazy codec cache with codecCount; i must be below codecCount() or the array
     * access throws.
     */
    override fun codecInfoAt(i: Int): MediaCodecInfo {
        if ((value as Array<*>?) == null) {
            value = MediaCodecList(count).codecInfos
        }
        return (value as Array<*>)[i] as MediaCodecInfo
    }

    /**
     * Pairs count with the session mode in value; createDefault yields count 0 with
     * SessionMode.DEFAULT.
     */
    fun buildSession(): SessionConfig {
        return SessionConfig(count, value as SessionMode)
    }

    /**
     * Builds a notification action whose intent targets the Service held in value, carrying the
     * command's custom action and extras under the media3 custom-action keys.
     */
    fun createCustomAction(session: Session, button: ActionButton): NotificationAction {
        val command = button.command
        kotlin.jvm.internal.u_2.r(command != null && command.code == 0)
        val icon = IconCompat.createWithResource(value as Service, button.iconResId)
        val intent = Intent("androidx.media3.session.CUSTOM_NOTIFICATION_ACTION")
        intent.setData(session.core.uri)
        val service = value as Service
        intent.setComponent(ComponentName(service, service.javaClass))
        intent.putExtra(
            "androidx.media3.session.EXTRAS_KEY_CUSTOM_NOTIFICATION_ACTION",
            command.customAction
        )
        intent.putExtra(
            "androidx.media3.session.EXTRAS_KEY_CUSTOM_NOTIFICATION_ACTION_EXTRAS",
            command.extras
        )
        // Count is bumped before use, so each call gets a fresh request code (the first call uses
        // 1) and the PendingIntents do not replace each other; FLAG_UPDATE_CURRENT refreshes the
        // extras if a code repeats.
        val previousCount: Int = this.count
        this.count = previousCount + 1
        // FLAG_IMMUTABLE exists only from API 23, so older versions pass 0 for that part of the
        // flags.
        val pendingIntent = PendingIntent.getService(
            value as Service,
            count,
            intent,
            (if (Versions.sdkInt >= 23) {
                PendingIntent.FLAG_IMMUTABLE
            } else {
                0
            }) or PendingIntent.FLAG_UPDATE_CURRENT
        )
        return NotificationAction(
            icon,
            button.displayName,
            pendingIntent
        )
    }

    /**
     * Wraps a media-button PendingIntent for command i with the given icon and title.
     */
    fun createMediaAction(
        session: Session,
        iconCompat: IconCompat,
        charSequence: CharSequence,
        i: Int
    ): NotificationAction {
        return NotificationAction(
            iconCompat,
            charSequence,
            createMediaButtonIntent(session, i.toLong())
        )
    }

    /**
     * Turns command number j into a MEDIA_BUTTON intent carrying a key-down event aimed at the
     * Service in value.
     */
    fun createMediaButtonIntent(session: Session, j: Long): PendingIntent {
        // Fixed mapping from command to key code, e.g. j = 9 gives 87 and j = 12 gives 90;
        // unmapped commands give 0. Commands 8 and 9 (and 6 and 7) share a key code and therefore
        // share the request code used below.
        val keyCode = when (j) {
            8L, 9L -> {
                87
            }
            6L, 7L -> {
                88
            }
            3L -> {
                86
            }
            12L -> {
                90
            }
            11L -> {
                89
            }
            1L -> {
                85
            }
            else -> {
                0
            }
        }
        val intent = Intent("android.intent.action.MEDIA_BUTTON")
        intent.setData(session.core.uri)
        val service = value as Service
        intent.setComponent(ComponentName(service, service.javaClass))
        intent.putExtra("android.intent.extra.KEY_EVENT", KeyEvent(0, keyCode))
        val sdkInt = Versions.sdkInt
        // On API 26 and later, command 1 while the player is not active goes through
        // getForegroundService, so the system may start the Service as a foreground service; every
        // other case uses getService with FLAG_IMMUTABLE from API 23.
        return if (sdkInt >= 26 && j == 1L && !session.getPlayer().isPlaybackActive()) {
            PendingIntent.getForegroundService(
                value as Service,
                keyCode,
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getService(
                value as Service, keyCode, intent,
                (if (sdkInt >= 23) {
                    PendingIntent.FLAG_IMMUTABLE
                } else {
                    0
                })
            )
        }
    }

    /**
     * Bounds are checked against count, not the array length, so slots reserved by growth but
     * never appended are rejected.
     */
    fun getLong(i: Int): Long {
        if (i < 0 || i >= count) {
            throw IndexOutOfBoundsException(
                javax.xml.parsers.a_2.p("Invalid index ", i, ", size is ").append(count).toString()
            )
        }
        return (value as LongArray)[i]
    }

    /**
     * Reads a variable-length integer whose byte count is given by the leading zero bits of the
     * first byte; returns [Long.MIN_VALUE] when the first byte is zero.
     */
    fun readVarint(input: InputSource): Long {
        // Reads the first byte into the scratch buffer held in value.
        input.readFully((value as ScratchBytes).data, 0, 1)
        val firstByte = (value as ScratchBytes).data[0].toInt() and 255
        if (firstByte == 0) {
            return Long.MIN_VALUE
        }
        // Scans from the top bit down, each leading zero adding one byte to read; for a first byte
        // of 0x40 the loop runs once, leaving extraBytes at 1 and mask at 0x40.
        var mask = 128
        var extraBytes = 0
        while ((firstByte and mask) == 0) {
            mask = mask shr 1
            extraBytes++
        }
        // Drops the marker bit, so 0x40 leaves 0 and 0x81 leaves 1; at most seven extra bytes
        // follow, so the buffer needs room for eight.
        var result = (firstByte and mask.inv()).toLong()
        // Extra bytes land at indices 1 to extraBytes; the loop pre-increments index to read them
        // in order and shifts the result left 8 bits per byte, so 0x40 followed by 0x05 gives 5.
        input.readFully((value as ScratchBytes).data, 1, extraBytes)
        var index = 0
        while (index < extraBytes) {
            val bytes = (value as ScratchBytes).data
            index++
            result = ((bytes[index].toInt() and 255).toLong()) + (result shl 8)
        }
        // Adds the bytes consumed, marker byte included, so count accumulates the total read over
        // all calls.
        this.count = extraBytes + 1 + this.count
        return result.toLong()
    }

    /**
     * Mirrors onFailure: count 0 hands an OutputSurface to the processor in the holder, 1
     * finalizes the Recorder with its stop reason, and any other count does nothing with the
     * result.
     */
    override fun onSuccess(result: Any?) {
        val mode = count
        val target = value
        when (mode) {
            0 -> {
                val output = result as OutputSurface
                try {
                    val processor = (target as ValueHolder).first as SurfaceProcessorImpl
                    // A released processor cannot take the output, so it is closed here instead of
                    // being queued.
                    if (processor.released.get()) {
                        (output as OutputSurfaceImpl).close()
                    } else {
                        // Passes the output to the processor through executeSafely with two tasks;
                        // a ProcessingException from it is logged, not rethrown.
                        processor.executeSafely(DoubleArgTask(28, processor, output), SingleArgTask(output, 15))
                    }
                } catch (e: ProcessingException) {
                    Logger.error(
                        "SurfaceProcessorNode",
                        "Failed to send SurfaceOutput to SurfaceProcessor.",
                        e
                    )
                }
            }
            1 -> {
                val outputs = result as List<*>?
                Logger.debug("Recorder", "Encodings end successfully.")
                val recorder = target as Recorder
                recorder.finalizeRecording(recorder.stopReason)
            }
            else -> {
                val handle = result as EncoderHandle?
            }
        }
    }

    /**
     * mimeType is ignored; the answer comes only from the capabilities.
     */
    override fun isFeatureSupported(
        feature: String,
        mimeType: String,
        capabilities: MediaCodecInfo.CodecCapabilities
    ): Boolean {
        return capabilities.isFeatureSupported(feature)
    }

    companion object {
        /**
         * Shorthand for mode 13.
         */
        @JvmStatic
        fun createDefault(): MediaStateHolder {
            return MediaStateHolder(13)
        }
    }
}
