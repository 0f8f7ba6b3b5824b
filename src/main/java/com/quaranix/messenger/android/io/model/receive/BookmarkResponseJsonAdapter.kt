/*
 * Reads and writes a single bookmark object with four required string fields: id, targetId,
 * targetType and userId. All four share one String adapter. fromJson accepts the fields in any
 * order, ignores unknown keys and rejects any field given as JSON null. After the object ends, it
 * reports the first absent field in declaration order. toJson writes the four keys in a fixed
 * order and refuses a null value.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import adapters.AdapterUtils
import com.squareup.moshi.internal.Util as JsonDataExceptions

class BookmarkResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BookmarkResponse>() {

    /**
     * The order of these names sets indices 0 to 3, which the when branches in fromJson match; the
     * two must stay aligned.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "targetId", "targetType", "userId")

    private val stringAdapter: JsonAdapter<String> =
        AdapterUtils.classAdapter(moshi, String::class.java, "id", "adapter(...)")

    override fun fromJson(reader: JsonReader): BookmarkResponse? {
        reader.beginObject()
        var id: String? = null
        var targetId: String? = null
        var targetType: String? = null
        var userId: String? = null
        while (reader.hasNext()) {
            // A duplicated key overwrites the earlier value without raising an error.
            when (reader.selectName(options)) {
                // unknown key: skip its name and value
                -1 -> {
                    reader.skipName(); reader.skipValue()
                }

                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw JsonDataExceptions.unexpectedNull("id", "id", reader)

                1 -> targetId = stringAdapter.fromJson(reader)
                    ?: throw JsonDataExceptions.unexpectedNull("targetId", "targetId", reader)

                2 -> targetType = stringAdapter.fromJson(reader)
                    ?: throw JsonDataExceptions.unexpectedNull("targetType", "targetType", reader)

                3 -> userId = stringAdapter.fromJson(reader)
                    ?: throw JsonDataExceptions.unexpectedNull("userId", "userId", reader)
            }
        }
        reader.endObject()
        // Example: {"id":"a","targetId":"b","userId":"c"} reaches these checks with targetType
        // still null, so missingProperty is thrown for targetType.
        if (id == null) throw JsonDataExceptions.missingProperty("id", "id", reader)
        if (targetId == null) throw JsonDataExceptions.missingProperty("targetId", "targetId", reader)
        if (targetType == null) throw JsonDataExceptions.missingProperty("targetType", "targetType", reader)
        if (userId == null) throw JsonDataExceptions.missingProperty("userId", "userId", reader)
        // The constructor receives non-null Strings, because each preceding check throws when its
        // local is null.
        return BookmarkResponse(id, targetId, targetType, userId)
    }

    override fun toJson(writer: JsonWriter, value: BookmarkResponse?) {
        // A null value is refused instead of being written as JSON null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("targetId")
        stringAdapter.toJson(writer, value.targetId)
        writer.name("targetType")
        stringAdapter.toJson(writer, value.targetType)
        writer.name("userId")
        stringAdapter.toJson(writer, value.userId)
        writer.endObject()
    }

    override fun toString(): String =
        AdapterUtils.buildString(38, "GeneratedJsonAdapter(BookmarkResponse)", "toString(...)")
}
