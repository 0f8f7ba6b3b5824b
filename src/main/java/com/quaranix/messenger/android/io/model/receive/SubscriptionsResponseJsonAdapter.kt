/*
 * Converts a SubscriptionsResponse to and from a JSON object with five keys: four strings and the
 * boolean autoSubscribe. fromJson collects each value into a nullable local and rejects an
 * explicit null as soon as it is read. After the closing brace, it builds the response and throws
 * for the first key that never appeared. toJson writes the five keys in the order of options.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SubscriptionsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriptionsResponse>() {

    /**
     * Indices 0 to 4 match the when branches in fromJson, so this order must stay in step with
     * them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("targetType", "senderId",
        "targetId", "userId", "autoSubscribe")

    /**
     * A single adapter serves all four string fields, even though it was looked up under the name
     * targetType.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "targetType")

    /**
     * javaPrimitiveType gives the primitive boolean class, so Moshi supplies its plain boolean
     * adapter rather than a boxed one.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "autoSubscribe")

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("SubscriptionsResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): SubscriptionsResponse {
        var targetType: String? = null
        var senderId: String? = null
        var targetId: String? = null
        var userId: String? = null
        var autoSubscribe: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key is skipped with its value, and a repeated key keeps the last value
            // read.
            when (reader.selectName(options)) {
                0 -> targetType = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "targetType", "targetType", reader)
                1 -> senderId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("senderId",
                    "senderId", reader)
                2 -> targetId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("targetId",
                    "targetId", reader)
                3 -> userId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("userId",
                    "userId", reader)
                4 -> autoSubscribe = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "autoSubscribe", "autoSubscribe", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The elvis checks run in argument order, so the error names the first absent key. For
        // example, input that lacks both senderId and userId reports senderId.
        return SubscriptionsResponse(
            targetType = targetType ?: throw missingProperty("targetType", "targetType", reader),
            senderId = senderId ?: throw missingProperty("senderId", "senderId", reader),
            targetId = targetId ?: throw missingProperty("targetId", "targetId", reader),
            userId = userId ?: throw missingProperty("userId", "userId", reader),
            autoSubscribe = autoSubscribe
                    ?: throw missingProperty("autoSubscribe", "autoSubscribe", reader)
        )
    }

    /**
     * A null value is refused outright instead of being written as JSON null; wrapping the adapter
     * in nullSafe() handles that case.
     */
    override fun toJson(writer: JsonWriter, value: SubscriptionsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("targetType")
        stringAdapter.toJson(writer, value.targetType)
        writer.name("senderId")
        stringAdapter.toJson(writer, value.senderId)
        writer.name("targetId")
        stringAdapter.toJson(writer, value.targetId)
        writer.name("userId")
        stringAdapter.toJson(writer, value.userId)
        writer.name("autoSubscribe")
        booleanAdapter.toJson(writer, value.autoSubscribe)
        writer.endObject()
    }
}
