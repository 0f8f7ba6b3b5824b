/*
 * Converts a StoryTargetItemResponse to and from a JSON object with the keys contentId, segments
 * and memberOf. Three delegate adapters are fetched once from the Moshi instance at construction.
 * fromJson reads each key, passes its value to the matching delegate, and builds the response only
 * after the closing brace. toJson writes the three keys back in that same order. contentId must be
 * present and non-null, while both lists may be null or absent.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class StoryTargetItemResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StoryTargetItemResponse>() {
    /**
     * The when branches in fromJson depend on this index order (0 contentId, 1 segments, 2
     * memberOf), so adding or reordering a key means renumbering them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contentId", "segments",
        "memberOf")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "contentId")

    private val nullableListOfSegmentsItemResponseAdapter:
            JsonAdapter<List<SegmentsItemResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SegmentsItemResponse::class.java),
            emptySet(), "segments")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "memberOf")

    /**
     * The capacity of 45 is the exact length of the output: 21 characters for the text up to the
     * opening parenthesis, 23 for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("StoryTargetItemResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): StoryTargetItemResponse {
        var contentId: String? = null
        var segments: List<SegmentsItemResponse>? = null
        var memberOf: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1, and its name and value are skipped; if a key repeats, the
            // later value overwrites the earlier one.
            when (reader.selectName(options)) {
                // An explicit JSON null fails here, while a missing key is only caught after
                // endObject by missingProperty.
                0 -> contentId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("contentId",
                    "contentId", reader)
                1 -> segments = nullableListOfSegmentsItemResponseAdapter.fromJson(reader)
                2 -> memberOf = nullableListOfStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StoryTargetItemResponse(
            contentId = contentId ?: throw missingProperty("contentId", "contentId", reader),
            segments = segments,
            memberOf = memberOf
        )
    }

    override fun toJson(writer: JsonWriter, value: StoryTargetItemResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contentId")
        stringAdapter.toJson(writer, value.contentId)
        writer.name("segments")
        nullableListOfSegmentsItemResponseAdapter.toJson(writer, value.segments)
        writer.name("memberOf")
        nullableListOfStringAdapter.toJson(writer, value.memberOf)
        writer.endObject()
    }
}
