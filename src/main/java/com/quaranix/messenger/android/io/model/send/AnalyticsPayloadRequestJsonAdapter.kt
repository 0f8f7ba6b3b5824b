/*
 * Converts AnalyticsPayloadRequest to and from a JSON object in Moshi's generated-adapter style.
 * fromJson reads keys in any order into nullable locals, rejects explicit nulls on required
 * fields, and then checks for missing ones. A bitmask records whether client, the only defaulted
 * property, was present. That choice picks between the primary constructor and a reflective
 * synthetic constructor that applies the default. toJson writes all seven keys in a fixed order,
 * and the lazily cached constructor is the adapter's only mutable state.
 */
package com.quaranix.messenger.android.io.model.send

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonDataExceptions
import java.lang.reflect.Constructor

public class AnalyticsPayloadRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AnalyticsPayloadRequest>() {
    /**
     * The position of each name is the index that selectName returns, so this order must match the
     * when branches 0 to 6 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("entityId", "entityType",
            "context", "from", "to", "sessionId", "client")

    /**
     * One String adapter is shared by entityId, from, to, sessionId and client; the property name
     * passed here only labels error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "entityId")

    private val analyticsEventTypeAdapter: JsonAdapter<AnalyticsEventType> =
            moshi.adapter(AnalyticsEventType::class.java, emptySet(), "entityType")

    /**
     * Context is the one property that may legitimately be JSON null, so it gets its own
     * nullable-typed adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "context")

    @Volatile
    private var constructorRef: Constructor<AnalyticsPayloadRequest>? = null

    /**
     * A key that appears twice keeps its last value, because each branch simply overwrites its
     * local.
     */
    public override fun fromJson(reader: JsonReader): AnalyticsPayloadRequest {
        var entityId: String? = null
        var entityType: AnalyticsEventType? = null
        var context: String? = null
        var from: String? = null
        var to: String? = null
        var sessionId: String? = null
        var client: String? = null
        // Starts with every bit set, meaning "use the default" for any defaultable parameter; only
        // bit 6 (0x40) is ever cleared, matching client at parameter index 6.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name not listed there.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped along with their values, so extra fields in the
                    // JSON do not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    entityId = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a required field fails here with unexpectedNull,
                    // which is a different error from the missingProperty raised when the key is
                    // absent.
                    if (entityId == null) {
                        throw JsonDataExceptions.unexpectedNull("entityId", "entityId", reader)
                    }
                }
                1 -> {
                    entityType = analyticsEventTypeAdapter.fromJson(reader)
                    if (entityType == null) {
                        throw JsonDataExceptions.unexpectedNull("entityType", "entityType", reader)
                    }
                }
                // Context stays null whether the key is absent or holds JSON null, and neither
                // case is an error.
                2 -> context = nullableStringAdapter.fromJson(reader)
                3 -> {
                    from = stringAdapter.fromJson(reader)
                    if (from == null) {
                        throw JsonDataExceptions.unexpectedNull("from", "from", reader)
                    }
                }
                4 -> {
                    to = stringAdapter.fromJson(reader)
                    if (to == null) {
                        throw JsonDataExceptions.unexpectedNull("to", "to", reader)
                    }
                }
                5 -> {
                    sessionId = stringAdapter.fromJson(reader)
                    if (sessionId == null) {
                        throw JsonDataExceptions.unexpectedNull("sessionId", "sessionId", reader)
                    }
                }
                6 -> {
                    client = stringAdapter.fromJson(reader)
                    if (client == null) {
                        throw JsonDataExceptions.unexpectedNull("client", "client", reader)
                    }
                    // Clearing bit 6 marks client as supplied; for example, -1 (0xffffffff) and
                    // 0xffffffbf gives 0xffffffbf, the value the return test checks for.
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // Every defaulted property was read, so the primary constructor can be used directly
        return if (mask0 == 0xffffffbf.toInt()) {
            // Required properties are checked in declaration order, so only the first missing one
            // is reported.
            if (entityId == null) {
                throw JsonDataExceptions.missingProperty("entityId", "entityId", reader)
            } else if (entityType == null) {
                throw JsonDataExceptions.missingProperty("entityType", "entityType", reader)
            } else if (from == null) {
                throw JsonDataExceptions.missingProperty("from", "from", reader)
            } else if (to == null) {
                throw JsonDataExceptions.missingProperty("to", "to", reader)
            } else if (sessionId == null) {
                throw JsonDataExceptions.missingProperty("sessionId", "sessionId", reader)
            } else {
                // The cast cannot fail, because mask0 equals 0xffffffbf only after the client
                // branch has stored a non-null value.
                AnalyticsPayloadRequest(
                    entityId = entityId,
                    entityType = entityType,
                    context = context,
                    from = from,
                    to = to,
                    sessionId = sessionId,
                    client = client as String
                )
            }
        } else {
            // Client was absent on this path, so the constructor with the extra mask and marker
            // parameters is needed to apply client's default.
            val localConstructorRef = constructorRef
            val constructorRef =
                localConstructorRef ?: AnalyticsPayloadRequest::class.java.getDeclaredConstructor(
                    String::class.java, AnalyticsEventType::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, JsonDataExceptions.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The constructor is looked up and cached before these checks, so even input that
            // fails still fills the cache.
            if (entityId == null) {
                throw JsonDataExceptions.missingProperty("entityId", "entityId", reader)
            } else if (entityType == null) {
                throw JsonDataExceptions.missingProperty("entityType", "entityType", reader)
            } else if (from == null) {
                throw JsonDataExceptions.missingProperty("from", "from", reader)
            } else if (to == null) {
                throw JsonDataExceptions.missingProperty("to", "to", reader)
            } else if (sessionId == null) {
                throw JsonDataExceptions.missingProperty("sessionId", "sessionId", reader)
            } else				constructorRef.newInstance(
                entityId,
                entityType,
                context,
                from,
                to,
                sessionId,
                client,
                mask0,
                null
            )
        }
    }

    /**
     * Every property is written on every call; context goes through the nullable adapter, so a
     * null value is accepted rather than rejected.
     */
    public override fun toJson(writer: JsonWriter, value_: AnalyticsPayloadRequest?) {
        if (value_ == null) {
            // A null top-level value is refused; callers that need null must wrap the adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("entityId")
        stringAdapter.toJson(writer, value_.entityId)
        writer.name("entityType")
        analyticsEventTypeAdapter.toJson(writer, value_.entityType)
        writer.name("context")
        nullableStringAdapter.toJson(writer, value_.context)
        writer.name("from")
        stringAdapter.toJson(writer, value_.from)
        writer.name("to")
        stringAdapter.toJson(writer, value_.to)
        writer.name("sessionId")
        stringAdapter.toJson(writer, value_.sessionId)
        writer.name("client")
        stringAdapter.toJson(writer, value_.client)
        writer.endObject()
    }

    /**
     * The capacity of 45 is exactly the length of the fixed string.
     */
    public override fun toString(): String =
            buildString(45) { append("GeneratedJsonAdapter(AnalyticsPayloadRequest)") }
}
