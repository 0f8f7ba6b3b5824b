/*
 * Reads and writes SavedBookmarksContentResponse JSON with Moshi. Six properties are required, and
 * two, note and targetContainer, are optional. fromJson reads keys in any order, matches each
 * against options by index, decodes it through delegate adapters fetched once in the constructor,
 * and skips unknown keys. Once the object closes it builds the response, throwing on the first
 * required property that never arrived. toJson writes all eight keys in options order.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SavedBookmarksContentResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SavedBookmarksContentResponse>() {
    /**
     * The index of each name is its branch number in fromJson; reordering this list without the
     * branches would send values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "created",
        "modified",
        "userId",
        "targetId",
        "targetType",
        "note",
        "targetContainer",
    )

    /**
     * Non-null String adapter shared by id, userId, targetId and targetType.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )

    /**
     * Primitive long adapter shared by created and modified; a JSON null for either ends in
     * unexpectedNull.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!,
        emptySet(),
        "created",
    )

    /**
     * Separate handle for the optional note; fromJson stores whatever it returns, null included,
     * without a check.
     */
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "note",
    )

    private val nullableTargetContainerResponseAdapter: JsonAdapter<TargetContainerResponse> =
        moshi.adapter(
            TargetContainerResponse::class.java,
            emptySet(),
            "targetContainer",
        )

    override fun toString(): String {

        var result = ""

        result += "GeneratedJsonAdapter("

        result += "SavedBookmarksContentResponse"

        result += ")"

        return result
    }

    /**
     * Example:
     * {"id":"b1","created":1,"modified":2,"userId":"u","targetId":"t","targetType":"post"} gives a
     * response with note and targetContainer null. Adding "note":null changes nothing, while
     * leaving out "modified" throws missingProperty.
     */
    override fun fromJson(reader: JsonReader): SavedBookmarksContentResponse {
        var id: String? = null
        var created: Long? = null
        var modified: Long? = null
        var userId: String? = null
        var targetId: String? = null
        var targetType: String? = null
        var note: String? = null
        var targetContainer: TargetContainerResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that appears twice keeps its last value, and the null check runs on each
                // occurrence.
                0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "id",
                    "id",
                    reader,
                )

                1 -> created = longAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "created",
                    "created",
                    reader,
                )

                2 -> modified = longAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "modified",
                    "modified",
                    reader,
                )

                3 -> userId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "userId",
                    "userId",
                    reader,
                )

                4 -> targetId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "targetId",
                    "targetId",
                    reader,
                )

                5 -> targetType = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "targetType",
                    "targetType",
                    reader,
                )

                6 -> note = nullableStringAdapter.fromJson(reader)

                7 -> targetContainer = nullableTargetContainerResponseAdapter.fromJson(reader)

                -1 -> {
                    // Consumes an unrecognised name and its full value so that the next hasNext
                    // sees the following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required checks run in argument order, so when several properties are missing, the first
        // one listed here, id, is the one reported.
        return SavedBookmarksContentResponse(
            id = id ?: throw missingProperty("id", "id", reader),
            created = created ?: throw missingProperty("created", "created", reader),
            modified = modified ?: throw missingProperty("modified", "modified", reader),
            userId = userId ?: throw missingProperty("userId", "userId", reader),
            targetId = targetId ?: throw missingProperty("targetId", "targetId", reader),
            targetType = targetType ?: throw missingProperty("targetType", "targetType", reader),
            note = note,
            targetContainer = targetContainer,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: SavedBookmarksContentResponse?,
    ) {
        // Writing a null bookmark is rejected; callers must wrap the adapter with nullSafe to emit
        // JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("created")
        longAdapter.toJson(writer, value.created)
        writer.name("modified")
        longAdapter.toJson(writer, value.modified)
        writer.name("userId")
        stringAdapter.toJson(writer, value.userId)
        writer.name("targetId")
        stringAdapter.toJson(writer, value.targetId)
        writer.name("targetType")
        stringAdapter.toJson(writer, value.targetType)
        // Optional fields are written with their key even when null; the writer's serializeNulls
        // setting decides whether such entries appear.
        writer.name("note")
        nullableStringAdapter.toJson(writer, value.note)
        writer.name("targetContainer")
        nullableTargetContainerResponseAdapter.toJson(writer, value.targetContainer)
        writer.endObject()
    }
}
