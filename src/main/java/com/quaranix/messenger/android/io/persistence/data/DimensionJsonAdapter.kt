/*
 * Converts between JSON objects with numeric width and height and Dimension values with Moshi.
 * fromJson skips unknown keys and requires both numbers. toJson always writes both.
 */
package com.quaranix.messenger.android.io.persistence.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonDataExceptions

public class DimensionJsonAdapter(moshi: Moshi) : JsonAdapter<Dimension>() {
    private val options: JsonReader.Options = JsonReader.Options.of("width", "height")
    /**
     * One primitive double adapter serves both width and height.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "width")
    override fun fromJson(reader: JsonReader): Dimension {
        reader.beginObject()
        var width: Double? = null
        var height: Double? = null
        while (reader.hasNext()) {
            // An unknown key gives -1 and is skipped. If a key repeats, the last value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null for either key throws unexpectedNull at once.
                0 -> width = doubleAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull("width", "width", reader)
                1 -> height = doubleAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull("height", "height", reader)
            }
        }
        reader.endObject()
        // Neither property has a default, so no mask is kept. {"width": 2.0} reaches here with
        // height null and throws missingProperty for height.
        return Dimension(
            width = width ?: throw JsonDataExceptions.missingProperty("width", "width", reader),
            height = height ?: throw JsonDataExceptions.missingProperty("height", "height", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Dimension?) {
        // Null values throw; use nullSafe() for nullable Dimension values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("width")
        doubleAdapter.toJson(writer, value.width)
        writer.name("height")
        doubleAdapter.toJson(writer, value.height)
        writer.endObject()
    }

    override fun toString(): String = buildString(31) { append("GeneratedJsonAdapter(Dimension)") }
}
