/*
 * Reads and writes SocialReaction as JSON with Moshi, treating all four fields as optional.
 * fromJson stores each recognized key in a local and skips unknown keys. It builds the object
 * after the closing brace, so absent keys stay null. toJson writes the four keys in a fixed order.
 * One nullable String adapter serves three fields.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** @noinspection ALL*/
public class SocialReactionJsonAdapter(moshi: Moshi) : JsonAdapter<SocialReaction>() {
    /**
     * Key order sets the indexes selectName returns, so cases 0 to 3 in fromJson must match it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("active", "color", "fallbackUnicode", "reactionType")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "active")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "color")

    override fun toString(): String = "GeneratedJsonAdapter(SocialReaction)"

    override fun fromJson(reader: JsonReader): SocialReaction {
        reader.beginObject()
        var active: Boolean? = null
        var color: String? = null
        var fallbackUnicode: String? = null
        var reactionType: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key needs both its name and its value skipped to leave the reader
                    // on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> active = nullableBooleanAdapter.fromJson(reader)
                1 -> color = nullableStringAdapter.fromJson(reader)
                2 -> fallbackUnicode = nullableStringAdapter.fromJson(reader)
                3 -> reactionType = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return SocialReaction(active, color, fallbackUnicode, reactionType)
    }

    override fun toJson(writer: JsonWriter, value: SocialReaction?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("active")
        // A null field still gets its name written; whether it appears as null or is dropped
        // depends on the writer's serializeNulls setting.
        nullableBooleanAdapter.toJson(writer, value.active)
        writer.name("color")
        nullableStringAdapter.toJson(writer, value.color)
        writer.name("fallbackUnicode")
        nullableStringAdapter.toJson(writer, value.fallbackUnicode)
        writer.name("reactionType")
        nullableStringAdapter.toJson(writer, value.reactionType)
        writer.endObject()
    }
}
