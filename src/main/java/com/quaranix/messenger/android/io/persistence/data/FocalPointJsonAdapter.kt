/*
 * Reads and writes a FocalPoint as a JSON object with keys x and y, both numbers that must be
 * present and non-null; other keys are skipped. Both values go through one shared double adapter.
 */
package com.quaranix.messenger.android.io.persistence.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class FocalPointJsonAdapter(moshi: Moshi) : JsonAdapter<FocalPoint>() {
    private val options: JsonReader.Options = JsonReader.Options.of("x", "y")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "x")

    override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(FocalPoint)") }

    override fun fromJson(reader: JsonReader): FocalPoint {
        var x: Double? = null
        var y: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value; a JSON null fails at once, while a
            // missing x or y throws missingProperty only after the object ends.
            when (reader.selectName(options)) {
                0 -> x = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("x", "x", reader)
                1 -> y = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("y", "y", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FocalPoint(x = x ?: throw missingProperty("x", "x", reader), y = y ?: throw
                missingProperty("y", "y", reader))
    }

    /**
     * A null FocalPoint is refused, so writing null requires this adapter's nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value: FocalPoint?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("x")
        doubleAdapter.toJson(writer, value.x)
        writer.name("y")
        doubleAdapter.toJson(writer, value.y)
        writer.endObject()
    }
}
