/*
 * Converts TargetResponse to and from a JSON object holding a name string and a nested params
 * object. fromJson collects both keys into locals, skips unknown keys, and builds the response
 * after the object closes. The params value is read and written by the adapter Moshi returns for
 * TargetParamsResponse, which is fetched once at construction.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonDataExceptions

class TargetResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TargetResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "name",
            "params",
        )
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")
    private val targetParamsResponseAdapter: JsonAdapter<TargetParamsResponse> =
        moshi.adapter(TargetParamsResponse::class.java, emptySet(), "params")

    override fun fromJson(reader: JsonReader): TargetResponse {
        reader.beginObject()
        var name: String? = null
        var params: TargetParamsResponse? = null
        while (reader.hasNext()) {
            // Both keys are required. A JSON null that is present throws unexpectedNull here, and
            // a missing key throws missingProperty below. A repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader)
                    ?: throw JsonDataExceptions.unexpectedNull("name", "name", reader)
                1 -> params = targetParamsResponseAdapter.fromJson(reader)
                    ?: throw JsonDataExceptions.unexpectedNull("params", "params", reader)
                -1 -> {
                    // selectName leaves an unmatched name unread, so skipName and skipValue drop
                    // the whole pair, including any nested object.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TargetResponse(
            name = name ?: throw JsonDataExceptions.missingProperty("name", "name", reader),
            params = params ?: throw JsonDataExceptions.missingProperty("params", "params", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: TargetResponse?) {
        // Passing null throws; nullSafe() is needed to write a nullable TargetResponse.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("params")
        targetParamsResponseAdapter.toJson(writer, value_.params)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TargetResponse)"
}
