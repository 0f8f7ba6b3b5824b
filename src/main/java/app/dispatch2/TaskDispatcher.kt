/*
 * One class stands in for many single-method callbacks, and the kind given to the constructor
 * decides what each shared method does. parse turns crash-report JSON into file payloads and
 * rollout assignments, and accept drives a SessionPlayer. apply turns SQLite databases and cursors
 * over the transport event store into context lists, counts, flags and joined byte arrays. Kind 11
 * creates a kind-15 instance to map its rows, so those two branches must stay in step. Kinds not
 * named in a method fall into that method's else branch.
 */
package app.dispatch2

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import android.util.JsonReader
import app.analytics.PlaybackAnalyticsListener
import app.analytics.PlaybackEventTime
import app.common.Registry
import app.common.ValueHolder
import app.common.VariantBuilder
import app.components.RegistrarProcessor
import app.crash.json.CrashReportJsonTransform
import app.crash.json.JsonObjectParser
import app.crash.model.FilePayload
import app.events.AppEvent
import app.events.EventObserver
import app.flow.TripleCombiner
import app.logging.Logger as AppLog
import app.model.StateValue
import app.network.HttpLogger
import app.tasks.FailureCallback
import app.transport.Transform
import app.transport.context.ContextFactory
import app.transport.priority.Priorities
import app.transport.store.EventStore
import app.transport.store.StoreFunction
import app.util.ListenerEvent
import app.util.ValueConsumer
import com.google.android.datatransport.runtime.synchronization.SynchronizationException
import com.google.firebase.components.ComponentRegistrar
import java.io.IOException
import java.util.ArrayList

class TaskDispatcher(@JvmField val kind: Int) : ValueConsumer, MediaItemsTask, StartPositionTask, HttpLogger, Transform,
    StoreFunction, RegistrarProcessor, FailureCallback, TripleCombiner, EventObserver, JsonObjectParser,
    ListenerEvent {

    /**
     * The two secondary constructors differ only in the order of their Int and Long parameters.
     * This one gives kind 1 and the next one gives kind 0.
     */
    constructor(eventTime: PlaybackEventTime, value: Int, timeMs: Long) : this(1)

    constructor(eventTime: PlaybackEventTime, timeMs: Long, value: Int) : this(0)

    /**
     * Returns the third value unchanged. The casts make any argument that is not a StateValue
     * throw instead of passing through.
     */
    override fun combine(source: Any?, current: Any?, previous: Any?): Any? {
        source as StateValue
        current as StateValue
        return previous as StateValue
    }

    override fun processRegistrar(registry: ComponentRegistrar): List<*> = registry.components

    override fun invoke(target: Any?) {
        when (kind) {
            0 -> target as PlaybackAnalyticsListener
            else -> target as PlaybackAnalyticsListener
        }
    }

    override fun run(prepared: SessionPlayer, handler: Scope, events: List<*>) {
        prepared.setMediaItems(events)
    }

    override fun onFailure(e: Exception) {}

    override fun run(prepared: SessionPlayer, items: StartPositionItems) {
        MediaUtil.applyMediaItems(prepared, items)
    }

    override fun onEvent(event: AppEvent) {}

    /**
     * Kind 27 hands the reader to CrashReportJsonTransform, kind 28 reads a file payload, and
     * every other kind reads a rollout assignment. The two local parsers each consume one JSON
     * object and skip names they do not know.
     */
    @Throws(IOException::class)
    override fun parse(reader: JsonReader): Any? {
        return when (kind) {
            27 -> CrashReportJsonTransform.parseObject(reader)
            28 -> {
                val encoder = CrashReportJsonTransform.encoder
                val holder = ValueHolder(25)
                reader.beginObject()
                while (reader.hasNext()) {
                    val name = reader.nextName()
                    if (name != "filename") {
                        if (name != "contents") {
                            reader.skipValue()
                            continue
                        }
                        // Contents arrive as Base64 without line wraps and are stored decoded.
                        // Invalid Base64 makes decode throw IllegalArgumentException.
                        val contents = Base64.decode(reader.nextString(), Base64.NO_WRAP)
                            ?: throw NullPointerException("Null contents")
                        holder.second = contents
                        continue
                    }
                    val filename = reader.nextString() ?: throw NullPointerException("Null filename")
                    holder.first = filename
                }
                reader.endObject()
                // All missing fields are named in one message. With only filename present the
                // message ends in " contents", and with neither present it ends in " filename
                // contents".
                var missing = if (holder.first == null) " filename" else ""
                if (holder.second == null) {
                    missing = missing + " contents"
                }
                if (missing.isNotEmpty()) {
                    throw IllegalStateException("Missing required properties:$missing")
                }
                FilePayload(holder.first as String, holder.second as ByteArray)
            }
            else -> {
                val encoder = CrashReportJsonTransform.encoder
                val assignment = Registry(12)
                reader.beginObject()
                while (reader.hasNext()) {
                    // parameterKey, templateVersion, rolloutVariant and parameterValue fill the
                    // builder in whatever order they appear, and other names are skipped.
                    when (reader.nextName()) {
                        "parameterKey" -> {
                            val key = reader.nextString() ?: throw NullPointerException("Null parameterKey")
                            assignment.parameterKey = key
                        }
                        "templateVersion" -> assignment.templateVersion = reader.nextLong()
                        "rolloutVariant" -> {
                            val variant = VariantBuilder(25)
                            reader.beginObject()
                            // The nested variant object takes only variantId and rolloutId and
                            // skips other names. It is built before the outer loop moves on.
                            while (reader.hasNext()) {
                                val variantField = reader.nextName()
                                if (variantField != "variantId") {
                                    if (variantField != "rolloutId") {
                                        reader.skipValue()
                                        continue
                                    }
                                    val rolloutId = reader.nextString()
                                        ?: throw NullPointerException("Null rolloutId")
                                    variant.rolloutId = rolloutId
                                    continue
                                }
                                val variantId = reader.nextString() ?: throw NullPointerException("Null variantId")
                                variant.variantId = variantId
                            }
                            reader.endObject()
                            assignment.rolloutVariant = variant.build()
                        }
                        "parameterValue" -> {
                            val value = reader.nextString() ?: throw NullPointerException("Null parameterValue")
                            assignment.parameterValue = value
                        }
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                assignment.build()
            }
        }
    }

    /**
     * Kind 0 prepares the player, kind 3 stops it, and every other kind pauses it.
     */
    override fun accept(activations: Any?) {
        val player = activations as SessionPlayer
        when (kind) {
            0 -> player.prepare()
            3 -> player.stop()
            else -> player.pause()
        }
    }

    /**
     * Each kind maps a database, a cursor or a failure to one result. The kinds that take a
     * Throwable rethrow it wrapped in a SynchronizationException with a timeout message.
     */
    override fun apply(source: Any?): Any? {
        return when (kind) {
            11 -> {
                val db = source as SQLiteDatabase
                val encoding = EventStore.encoding
                // Selects each transport context that has at least one event, listed once because
                // of distinct, and maps the rows with a kind-15 instance.
                EventStore.tryWithCursor(
                    db.rawQuery(
                        "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        arrayOf<String>()
                    ),
                    TaskDispatcher(15)
                ) as List<*>
            }
            12 -> {
                val error = source as Throwable
                val encoding = EventStore.encoding
                throw SynchronizationException("Timed out while trying to open db.", error)
            }
            13 -> {
                val cursor = source as Cursor
                val encoding = EventStore.encoding
                // Reads the first column of the next row as a long, or returns 0 when no row is
                // left.
                if (cursor.moveToNext()) cursor.getLong(0) else 0L
            }
            14 -> {
                val error = source as Throwable
                val encoding = EventStore.encoding
                throw SynchronizationException("Timed out while trying to acquire the lock.", error)
            }
            15 -> {
                val cursor = source as Cursor
                val encoding = EventStore.encoding
                val list = ArrayList<Any?>()
                while (cursor.moveToNext()) {
                    val builder = ContextFactory.builder()
                    builder.setBackendName(cursor.getString(1))
                    // Only columns 1 to 3 are read: the backend name, the int priority mapped
                    // through Priorities.fromValue, and the extras.
                    builder.setPriority(Priorities.fromValue(cursor.getInt(2)))
                    val extras = cursor.getString(3)
                    // Extras are stored Base64-encoded, so a null column gives null extras and any
                    // other value is decoded back to bytes.
                    builder.extras = if (extras == null) null else Base64.decode(extras, Base64.DEFAULT)
                    list.add(builder.build())
                }
                list
            }
            16 -> {
                val cursor = source as Cursor
                val encoding = EventStore.encoding
                // True when the query returned at least one row. The cursor position is not moved.
                cursor.count > 0
            }
            // True when another row exists, and the cursor advances onto it.
            17 -> (source as Cursor).moveToNext()
            18 -> {
                val cursor = source as Cursor
                val encoding = EventStore.encoding
                // Unlike kind 13, no row gives null rather than 0.
                if (cursor.moveToNext()) cursor.getLong(0) else null
            }
            else -> {
                val cursor = source as Cursor
                val encoding = EventStore.encoding
                // Joins the column-0 blobs of all rows into one array in two passes: first it sums
                // the sizes, then it copies. For example, blobs of 3 and 5 bytes give 8 bytes with
                // the second blob starting at offset 3, and no rows give an empty array.
                val chunks = ArrayList<ByteArray>()
                var total = 0
                while (cursor.moveToNext()) {
                    val blob = cursor.getBlob(0)
                    chunks.add(blob)
                    total += blob.size
                }
                val bytes = ByteArray(total)
                var offset = 0
                for (index in 0 until chunks.size) {
                    val chunk = chunks[index]
                    System.arraycopy(chunk, 0, bytes, offset, chunk.size)
                    offset += chunk.size
                }
                bytes
            }
        }
    }

    override fun log(message: String) {
        // Forwards each message unchanged to the shared AppLog instance at debug level.
        AppLog.instance.debug(message)
    }
}
