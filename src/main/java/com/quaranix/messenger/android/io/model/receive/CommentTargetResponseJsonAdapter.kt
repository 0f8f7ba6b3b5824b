/*
 * Converts CommentTargetResponse to and from a two-key JSON object, reading id as a non-null
 * string and decoding typeName with Moshi's adapter for TargetTypeEnum. Both keys are required:
 * fromJson skips any other keys and throws if either key is JSON null or absent, and toJson writes
 * both in the same order.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class CommentTargetResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CommentTargetResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "typeName",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )

    /**
     * The enum adapter Moshi returns decides how an unrecognised typeName string is handled.
     */
    private val targetTypeEnumAdapter: JsonAdapter<TargetTypeEnum> = moshi.adapter(
        TargetTypeEnum::class.java,
        emptySet(),
        "typeName",
    )

    /**
     * Capacity 43 equals 21 for the prefix, 21 for the class name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(")
        append("CommentTargetResponse")
        append(')')
    }

    override fun fromJson(reader: JsonReader): CommentTargetResponse {
        reader.beginObject()
        var id: String? = null
        var typeName: TargetTypeEnum? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("id", "id", reader)

                1 -> typeName = targetTypeEnumAdapter.fromJson(reader)
                    ?: throw unexpectedNull("typeName", "typeName", reader)
            }
        }
        reader.endObject()
        // Both values are checked only after endObject, so a missing key is reported once the
        // whole object has been consumed.
        return CommentTargetResponse(
            id = id ?: throw missingProperty("id", "id", reader),
            typeName = typeName ?: throw missingProperty("typeName", "typeName", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CommentTargetResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("typeName")
        targetTypeEnumAdapter.toJson(writer, value.typeName)
        writer.endObject()
    }
}
