/*
 * Converts ReportItemRequest to and from JSON, using a TargetTypeEnum adapter for the type and a
 * Boolean adapter for the flag, both taken from the same Moshi instance. fromJson accepts keys in
 * any order, skips unknown ones, and throws on an explicit null for any of the four fields. After
 * the object closes it throws a missing-property error if a field was never seen. Because there
 * are no defaults, it calls the constructor directly with no mask or reflection. toJson writes the
 * four fields in declaration order.
 */
package com.quaranix.messenger.android.io.model.send

import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import adapters.AdapterUtils
import com.squareup.moshi.internal.Util as JsonDataExceptions

class ReportItemRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ReportItemRequest>() {
    /**
     * Indices 0 to 3 follow this order and select the branch in fromJson, and -1 marks an
     * unrecognized key.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("targetId", "targetType", "message", "anonymous")

    /**
     * Reused for both targetId and message.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java, emptySet(),
        "targetId"
    )

    private val targetTypeEnumAdapter: JsonAdapter<TargetTypeEnum> =
            moshi.adapter(TargetTypeEnum::class.java, emptySet(), "targetType")

    /**
     * Requested for the primitive boolean type, matching the non-null anonymous property.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
            Boolean::class.javaPrimitiveType,
            emptySet(), "anonymous"
    )

    override fun fromJson(reader: JsonReader): ReportItemRequest {
        reader.beginObject()

        var targetId: String? = null
        var targetType: TargetTypeEnum? = null
        var message: String? = null
        // Kept as a nullable Boolean so that a missing key stays null and can be told apart from
        // false.
        var anonymous: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    targetId = stringAdapter.fromJson(reader)
                    if (targetId == null) {
                        throw JsonDataExceptions.unexpectedNull("targetId", "targetId", reader)
                    }
                }

                1 -> {
                    targetType = targetTypeEnumAdapter.fromJson(reader)
                    if (targetType == null) {
                        throw JsonDataExceptions.unexpectedNull("targetType", "targetType", reader)
                    }
                }

                2 -> {
                    message = stringAdapter.fromJson(reader)
                    if (message == null) {
                        throw JsonDataExceptions.unexpectedNull("message", "message", reader)
                    }
                }

                3 -> {
                    anonymous = booleanAdapter.fromJson(reader)
                    if (anonymous == null) {
                        throw JsonDataExceptions.unexpectedNull("anonymous", "anonymous", reader)
                    }
                }
            }
        }

        reader.endObject()

        // For example, input holding only targetId and message fails here on targetType, the first
        // null in argument order.
        return ReportItemRequest(
                targetId = targetId ?: throw JsonDataExceptions.missingProperty("targetId", "targetId", reader),
                targetType = targetType ?: throw JsonDataExceptions.missingProperty("targetType", "targetType", reader),
                message = message ?: throw JsonDataExceptions.missingProperty("message", "message", reader),
                anonymous = anonymous ?: throw JsonDataExceptions.missingProperty("anonymous", "anonymous", reader)
        )
    }

    /**
     * A null value is rejected, so callers who want null output must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ReportItemRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("targetId")
        stringAdapter.toJson(writer, value_.targetId)

        writer.name("targetType")
        targetTypeEnumAdapter.toJson(writer, value_.targetType)

        writer.name("message")
        stringAdapter.toJson(writer, value_.message)

        writer.name("anonymous")
        booleanAdapter.toJson(writer, value_.anonymous)

        writer.endObject()
    }

    override fun toString(): String {
        return AdapterUtils.buildString(39, "GeneratedJsonAdapter(ReportItemRequest)", "toString(...)")
    }
}
