/*
 * Converts Subscription to and from a JSON object with Moshi. fromJson reads known names into
 * locals and records in mask0 which defaulted parameters were seen. It then calls the constructor
 * either directly or through Kotlin's defaults constructor, so absent optional fields take their
 * declared defaults. That constructor is found once by reflection and cached in constructorRef.
 * toJson writes all five names in a fixed order.
 */
package com.quaranix.messenger.android.io.persistence.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class SubscriptionJsonAdapter(moshi: Moshi) : JsonAdapter<Subscription>() {
    /**
     * Volatile, so a constructor cached by one thread is seen by others; concurrent first reads
     * may each look it up, and each stores an equivalent result.
     */
    @Volatile
    private var constructorRef: Constructor<Subscription>? = null

    private val options: JsonReader.Options = JsonReader.Options.of(
        "autoSubscribe", "senderId", "targetId", "targetType", "userId"
    )
    /**
     * javaObjectType selects the boxed Boolean adapter, which can return null for autoSubscribe.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(), "autoSubscribe"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "senderId"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "userId"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Subscription {
        var autoSubscribe: Boolean? = null
        var senderId: String? = null
        var targetId: String? = null
        var targetType: String? = null
        var userId: String? = null
        // One bit per parameter with a default; a cleared bit means the value was read
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    autoSubscribe = nullableBooleanAdapter.fromJson(reader)
                    // Bit 0 is autoSubscribe's parameter position. It is cleared even when the
                    // value read is null, so an explicit null is passed on as read.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                // senderId, targetId and targetType are checked the same way in both branches
                // below: a JSON null fails at read time, and absence fails only after the object
                // is closed.
                1 -> senderId =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "senderId", "senderId", reader
                    )

                2 -> targetId =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "targetId", "targetId", reader
                    )

                3 -> targetType =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "targetType", "targetType", reader
                    )

                4 -> {
                    userId = nullableStringAdapter.fromJson(reader)
                    // userId is the fifth parameter, so bit 4 is cleared, and 0xffffffef is -1
                    // with only that bit off.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // Both clears give 0xffffffee, that is -1 with bits 0 and 4 off. If only autoSubscribe
        // appeared, mask0 is 0xfffffffe, bit 4 stays set and the else branch runs.
        if (mask0 == 0xffffffee.toInt()) {
            // All parameters with defaults were read, so the constructor can be called directly.
            return Subscription(
                autoSubscribe = autoSubscribe,
                senderId = senderId ?: throw Util.missingProperty("senderId", "senderId", reader),
                targetId = targetId ?: throw Util.missingProperty("targetId", "targetId", reader),
                targetType = targetType ?: throw Util.missingProperty("targetType", "targetType", reader),
                userId = userId
            )
        } else {
            // Otherwise the synthetic defaults constructor fills in the missing ones.
            val localConstructor: Constructor<Subscription> = this.constructorRef
                ?: Subscription::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Set bits in mask0 tell the defaults constructor which arguments to replace with
            // their declared defaults, so the null passed for an unread userId is ignored; the
            // trailing null fills the marker slot.
            return localConstructor.newInstance(
                autoSubscribe,
                senderId ?: throw Util.missingProperty("senderId", "senderId", reader),
                targetId ?: throw Util.missingProperty("targetId", "targetId", reader),
                targetType ?: throw Util.missingProperty("targetType", "targetType", reader),
                userId,
                mask0,
                null
            )
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: Subscription?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null autoSubscribe or userId values go through the nullable adapters as JSON null; by
        // Moshi's default the writer drops such name and value pairs unless serializeNulls is
        // enabled.
        writer.beginObject()
        writer.name("autoSubscribe")
        nullableBooleanAdapter.toJson(writer, value.autoSubscribe)
        writer.name("senderId")
        stringAdapter.toJson(writer, value.senderId)
        writer.name("targetId")
        stringAdapter.toJson(writer, value.targetId)
        writer.name("targetType")
        stringAdapter.toJson(writer, value.targetType)
        writer.name("userId")
        nullableStringAdapter.toJson(writer, value.userId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Subscription)"
}
