/*
 * Converts TargetParamsResponse to and from a JSON object with the keys id, senderId, libraryId
 * and parentId. fromJson gathers each key into a local and builds the response once the object
 * closes. toJson writes the four keys back in that order. Both use String adapters fetched once
 * from Moshi at construction.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonDataExceptions

class TargetParamsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TargetParamsResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "senderId",
            "libraryId",
            "parentId",
        )
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "parentId")

    override fun fromJson(reader: JsonReader): TargetParamsResponse {
        reader.beginObject()
        var id: String? = null
        var senderId: String? = null
        var libraryId: String? = null
        var parentId: String? = null
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for an unknown key. A key seen
            // twice keeps its last value. A JSON null present for id, senderId or libraryId throws
            // here, while parentId may be null.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw JsonDataExceptions.unexpectedNull("id", "id", reader)
                1 -> senderId = stringAdapter.fromJson(reader)
                    ?: throw JsonDataExceptions.unexpectedNull("senderId", "senderId", reader)
                2 -> libraryId = stringAdapter.fromJson(reader)
                    ?: throw JsonDataExceptions.unexpectedNull("libraryId", "libraryId", reader)
                3 -> parentId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // On -1 the name is still unread, so both the name and its value are skipped.
                    // For {"id":"a","senderId":"b","libraryId":"c","x":1} the x pair is dropped
                    // and parentId stays null.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required keys missing from the object throw missingProperty here, after endObject.
        return TargetParamsResponse(
            id = id ?: throw JsonDataExceptions.missingProperty("id", "id", reader),
            senderId = senderId ?: throw JsonDataExceptions.missingProperty("senderId", "senderId", reader),
            libraryId = libraryId ?: throw JsonDataExceptions.missingProperty("libraryId", "libraryId", reader),
            parentId = parentId,
        )
    }

    override fun toJson(writer: JsonWriter, value_: TargetParamsResponse?) {
        // Passing null directly throws; wrapping this adapter in nullSafe() is what allows null
        // values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("senderId")
        stringAdapter.toJson(writer, value_.senderId)
        writer.name("libraryId")
        stringAdapter.toJson(writer, value_.libraryId)
        writer.name("parentId")
        nullableStringAdapter.toJson(writer, value_.parentId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TargetParamsResponse)"
}
