/*
 * Converts SortEntity to and from JSON with Moshi, treating all six fields as required. fromJson
 * walks the object once, storing each known key in a nullable local and rejecting null values on
 * the spot. After the closing brace it checks that every key was seen and builds the entity.
 * toJson writes the six keys in a fixed order. One String adapter and one Boolean adapter are
 * shared across the fields.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonDataExceptions

/** @noinspection ALL*/
public class SortEntityJsonAdapter(moshi: Moshi) : JsonAdapter<SortEntity>() {
    /**
     * Position in this list is the index selectName returns, and the when branches in fromJson
     * depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "direction",
        "property",
        "ignoreCase",
        "nullHandling",
        "ascending",
        "descending"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
    "direction")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "ignoreCase")

    override fun toString(): String = "GeneratedJsonAdapter(SortEntity)"

    override fun fromJson(reader: JsonReader): SortEntity {
        reader.beginObject()
        // Locals start null to mark a key as not yet seen; a key that appears twice keeps its last
        // value.
        var direction: String? = null
        var property: String? = null
        var ignoreCase: Boolean? = null
        var nullHandling: String? = null
        var ascending: Boolean? = null
        var descending: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key's name and value are both skipped so the loop resumes at the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }

                // A null read for a required field throws unexpectedNull at once, before the rest
                // of the object is read.
                0 -> direction = stringAdapter.fromJson(reader) ?:
                        throw JsonDataExceptions.unexpectedNull("direction",
                        "direction", reader)

                1 -> property = stringAdapter.fromJson(reader) ?:
                        throw JsonDataExceptions.unexpectedNull("property_",
                        "property", reader)

                2 -> ignoreCase = booleanAdapter.fromJson(reader) ?:
                        throw JsonDataExceptions.unexpectedNull("ignoreCase",
                        "ignoreCase", reader)

                3 -> nullHandling = stringAdapter.fromJson(reader) ?:
                        throw JsonDataExceptions.unexpectedNull("nullHandling",
                        "nullHandling", reader)

                4 -> ascending = booleanAdapter.fromJson(reader) ?:
                        throw JsonDataExceptions.unexpectedNull("ascending",
                        "ascending", reader)

                5 -> descending = booleanAdapter.fromJson(reader) ?:
                        throw JsonDataExceptions.unexpectedNull("descending",
                        "descending", reader)
            }
        }
        reader.endObject()
        // Missing keys are checked in argument order, so only the first gap is reported: for
        // {"direction":"ASC"} the error names property, not the four keys after it.
        return SortEntity(
            direction = direction ?:
            throw JsonDataExceptions.missingProperty("direction", "direction", reader),
            property = property ?:
            throw JsonDataExceptions.missingProperty("property_", "property", reader),
            ignoreCase = ignoreCase ?:
            throw JsonDataExceptions.missingProperty("ignoreCase", "ignoreCase", reader),
            nullHandling = nullHandling ?:
            throw JsonDataExceptions.missingProperty("nullHandling", "nullHandling", reader),
            ascending = ascending ?:
            throw JsonDataExceptions.missingProperty("ascending", "ascending", reader),
            descending = descending ?:
            throw JsonDataExceptions.missingProperty("descending", "descending", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SortEntity?) {
        // Writing null is refused; wrap the adapter with nullSafe() to emit JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys come out in this fixed order whatever order they were read in.
        writer.name("direction")
        stringAdapter.toJson(writer, value.direction)
        writer.name("property")
        stringAdapter.toJson(writer, value.property)
        writer.name("ignoreCase")
        booleanAdapter.toJson(writer, value.ignoreCase)
        writer.name("nullHandling")
        stringAdapter.toJson(writer, value.nullHandling)
        writer.name("ascending")
        booleanAdapter.toJson(writer, value.ascending)
        writer.name("descending")
        booleanAdapter.toJson(writer, value.descending)
        writer.endObject()
    }
}
