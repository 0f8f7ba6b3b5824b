/*
 * Reads and writes BookmarkHeader as a JSON object with the keys note, targetId, targetType and
 * userId, using Moshi. fromJson collects each known key into a local and skips unknown ones. It
 * tracks which optional keys appeared in a bitmask, then builds the object through either the
 * normal constructor or the Kotlin defaults constructor, which it finds by reflection and caches
 * in constructorRef. toJson writes all four keys in a fixed order.
 */
package com.quaranix.messenger.android.io.persistence.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonDataExceptions
import java.lang.reflect.Constructor

class BookmarkHeaderJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookmarkHeader>() {
    /**
     * The key order here fixes the indexes that selectName returns, and the when branches in
     * fromJson match on those indexes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("note", "targetId",
            "targetType", "userId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "note")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "targetId")

    /**
     * This is volatile so that a constructor cached by one thread is seen by the others; if two
     * threads miss at once, each looks it up and stores an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<BookmarkHeader>? = null

    override fun fromJson(reader: JsonReader): BookmarkHeader {
        // A bit set to 1 means "use the declared default" for that parameter. Bit 0 belongs to
        // note and bit 3 to userId, and reading a key clears its bit even when the value is a JSON
        // null.
        var mask = -1
        var note: String? = null
        var targetId: String? = null
        var targetType: String? = null
        var userId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    note = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                // An explicit JSON null for targetId or targetType fails here, while an absent key
                // fails later as a missing property.
                1 -> targetId = stringAdapter.fromJson(reader) ?: throw
                        JsonDataExceptions.unexpectedNull("targetId", "targetId", reader)
                2 -> targetType = stringAdapter.fromJson(reader) ?: throw
                        JsonDataExceptions.unexpectedNull("targetType", "targetType", reader)
                3 -> {
                    userId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }
            }
        }
        reader.endObject()
        // The mask equals 0xFFFFFFF6 only when both note and userId were read. For example, JSON
        // with note but no userId leaves the mask at 0xFFFFFFFE, so the reflective path runs and
        // userId takes its default.
        if (mask == 0xFFFFFFF6.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return BookmarkHeader(
                    note = note,
                    targetId = targetId ?: throw JsonDataExceptions.missingProperty("targetId",
                            "targetId", reader),
                    targetType = targetType ?: throw JsonDataExceptions.missingProperty("targetType",
                            "targetType", reader),
                    userId = userId
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<BookmarkHeader> =
                    
                        this.constructorRef ?: BookmarkHeader::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        JsonDataExceptions.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                    /* note = */ note,
                    /* targetId = */ targetId ?: throw
                    JsonDataExceptions.missingProperty("targetId", "targetId", reader),
                    /* targetType = */ targetType ?: throw
                    JsonDataExceptions.missingProperty("targetType", "targetType", reader),
                    /* userId = */ userId,
                    /* mask0 = */ mask,
                    /* DefaultConstructorMarker = */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: BookmarkHeader?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("note")
        nullableStringAdapter.toJson(writer, value.note)

        writer.name("targetId")
        stringAdapter.toJson(writer, value.targetId)

        writer.name("targetType")
        stringAdapter.toJson(writer, value.targetType)

        writer.name("userId")
        nullableStringAdapter.toJson(writer, value.userId)

        writer.endObject()
    }

    /**
     * The capacity of 36 is the exact length of "GeneratedJsonAdapter(BookmarkHeader)": 21 + 14 +
     * 1 characters.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("BookmarkHeader").append(')')
    }
}
