/*
 * Reads and writes FileParentResponse as JSON, where a folder may carry its parent folder as a
 * nested object of the same shape. fromJson gathers the three keys into locals and builds the
 * object only after the closing brace. toJson writes them back in the same key order.
 */
package com.quaranix.messenger.android.io.model.receive

import adapters.AdapterUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonDataExceptions

class FileParentResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FileParentResponse>() {

    /**
     * Index order matches the when branches in fromJson: "id" is 0, "displayName" is 1 and
     * "parent" is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "displayName", "parent")

    /**
     * One string adapter serves both required fields, id and displayName.
     */
    private val stringAdapter: JsonAdapter<String> = AdapterUtils.adapter(moshi, String::class.java, "id", "adapter(...)")

    /**
     * The parent key is read through an adapter requested for this same type, so a chain such as
     * {"id":"c","displayName":"C","parent":{"id":"b","displayName":"B"}} is read one nested level
     * at a time until a parent is absent or null.
     */
    private val nullableFileParentResponseAdapter: JsonAdapter<FileParentResponse?> = AdapterUtils.adapter(moshi, FileParentResponse::class.java, "parent", "adapter(...)")

    /**
     * Unknown keys are skipped; JSON null for id or displayName throws unexpectedNull, and a
     * missing one throws missingProperty after endObject. A missing parent leaves parent null,
     * which marks the top of the chain.
     */
    public override fun fromJson(reader: JsonReader): FileParentResponse {
        reader.beginObject()
        var id: String? = null
        var displayName: String? = null
        var parent: FileParentResponse? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The unmatched name must be consumed before its value can be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    displayName = stringAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull("displayName", "displayName", reader)
                }
                2 ->
                    parent = nullableFileParentResponseAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return FileParentResponse(
            id = id ?: throw JsonDataExceptions.missingProperty("id", "id", reader),
            displayName = displayName ?: throw JsonDataExceptions.missingProperty("displayName", "displayName", reader),
            parent = parent
        )
    }

    /**
     * A null value throws NullPointerException; wrap with nullSafe() to allow it.
     */
    public override fun toJson(writer: JsonWriter, value_: FileParentResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("displayName")
        stringAdapter.toJson(writer, value_.displayName)
        writer.name("parent")
        nullableFileParentResponseAdapter.toJson(writer, value_.parent)
        writer.endObject()
    }

    public override fun toString(): String = AdapterUtils.buildString(40, "GeneratedJsonAdapter(FileParentResponse)", "toString(...)")
}
