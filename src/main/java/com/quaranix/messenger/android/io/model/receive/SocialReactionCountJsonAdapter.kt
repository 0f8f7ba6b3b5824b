/*
 * Converts SocialReactionCount to and from JSON with Moshi, handling the two keys count and
 * reactionType. Neither key is required: a missing key or an explicit null leaves that field null,
 * and unknown keys are skipped. fromJson therefore fails only when the reader or a delegate
 * adapter does, for example on a count that is not a number.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SocialReactionCountJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SocialReactionCount>() {
    private val options: JsonReader.Options = JsonReader.Options.of("count", "reactionType")

    /**
     * The boxed Int type yields an adapter that maps JSON null to null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "count")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "reactionType")

    /**
     * The capacity 41 is 21 characters of prefix plus 19 for the type name plus 1.
     */
    public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("SocialReactionCount").append(')') }

    public override fun fromJson(reader: JsonReader): SocialReactionCount {
        var count: Int? = null
        var reactionType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    count = nullableIntAdapter.fromJson(reader)
                }
                1 -> {
                    reactionType = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // An empty object {} yields SocialReactionCount(count = null, reactionType = null).
        return SocialReactionCount(
            count = count,
            reactionType = reactionType,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: SocialReactionCount?) {
        // Null values are meant to go through a nullSafe wrapper around this adapter instead.
        if (value_ == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("count")
        nullableIntAdapter.toJson(writer, value_.count)
        writer.name("reactionType")
        nullableStringAdapter.toJson(writer, value_.reactionType)
        writer.endObject()
    }
}
