/*
 * Converts a section between JSON objects and SectionResponse values using Moshi's streaming
 * reader and writer. fromJson walks the object's keys, matches each one against the options table,
 * and passes the value to a delegate adapter for its type. Results are held in local nullable
 * slots until the object closes, and then every slot must be filled. toJson does the reverse and
 * writes all five keys in a fixed order. The delegate adapters are created once per instance and
 * are shared by both directions.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import adapters.AdapterUtils
import com.squareup.moshi.internal.Util as JsonDataExceptions

class SectionResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SectionResponse>() {
    /**
     * Index order here sets the branch numbers in fromJson: "id" is 0 and "fields" is 4, so
     * reordering this list means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "sortOrder", "modifiable", "fields")
    private val stringAdapter: JsonAdapter<String> =
        AdapterUtils.adapter(moshi, String::class.java, "id", "adapter(...)")
    private val intAdapter: JsonAdapter<Int> =
        AdapterUtils.adapter(moshi, Int::class.java, "sortOrder", "adapter(...)")
    private val booleanAdapter: JsonAdapter<Boolean> =
        AdapterUtils.adapter(moshi, Boolean::class.java, "modifiable", "adapter(...)")
    /**
     * The element type is built at runtime because List<FieldResponse> loses its type argument
     * through erasure.
     */
    private val listOfFieldResponseAdapter: JsonAdapter<List<FieldResponse>> = AdapterUtils.adapter(
        moshi,
        Types.newParameterizedType(List::class.java, FieldResponse::class.java),
        "fields",
        "adapter(...)",
    )

    override fun fromJson(reader: JsonReader): SectionResponse {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        var sortOrder: Int? = null
        var modifiable: Boolean? = null
        var fields: List<FieldResponse>? = null
        // A key that appears twice overwrites the earlier value. An explicit JSON null throws at
        // once, whereas an absent key is only caught after the loop.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull(
                    "id",
                    "id",
                    reader,
                )

                1 -> name = stringAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull(
                    "name",
                    "name",
                    reader,
                )

                2 -> sortOrder = intAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull(
                    "sortOrder",
                    "sortOrder",
                    reader,
                )

                3 -> modifiable = booleanAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull(
                    "modifiable",
                    "modifiable",
                    reader,
                )

                4 -> fields = listOfFieldResponseAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull(
                    "fields",
                    "fields",
                    reader,
                )

                -1 -> {
                    // selectName returns -1 for an unrecognized key without consuming it, so the
                    // name must be skipped before the value, which may be a nested object or
                    // array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in declaration order and report only the first missing key; for example
        // {"name":"A","fields":[]} fails on id, not on sortOrder.
        if (id == null) {
            throw JsonDataExceptions.missingProperty("id", "id", reader)
        } else {
            if (name == null) {
                throw JsonDataExceptions.missingProperty("name", "name", reader)
            } else {
                if (sortOrder == null) {
                    throw JsonDataExceptions.missingProperty("sortOrder", "sortOrder", reader)
                } else {
                    if (modifiable == null) {
                        throw JsonDataExceptions.missingProperty("modifiable", "modifiable", reader)
                    } else {
                        if (fields == null) {
                            throw JsonDataExceptions.missingProperty("fields", "fields", reader)
                        } else {
                            return SectionResponse(id, name, sortOrder, modifiable, fields)
                        }
                    }
                }
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: SectionResponse?,
    ) {
        if (value == null) {
            // Writing a null value is refused here rather than emitting a JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Every property is written, even an empty fields list, so the output always carries
            // all five keys that fromJson requires.
            writer.beginObject()
            writer.name("id")
            stringAdapter.toJson(writer, value.id)
            writer.name("name")
            stringAdapter.toJson(writer, value.name)
            writer.name("sortOrder")
            intAdapter.toJson(writer, value.sortOrder)
            writer.name("modifiable")
            booleanAdapter.toJson(writer, value.modifiable)
            writer.name("fields")
            listOfFieldResponseAdapter.toJson(writer, value.fields)
            writer.endObject()
        }
    }

    override fun toString(): String {
        // 37 matches the length of the label string that follows.
        return AdapterUtils.buildString(37, "GeneratedJsonAdapter(SectionResponse)", "toString(...)")
    }
}
