/*
 * Maps PreviewBlockResponse to a JSON object with a string "type" and a nested "data" object. The
 * data object is parsed by the PreviewBlockDataResponse adapter from Moshi. Both keys are required
 * and must not be null, and unknown keys are ignored. A PreviewBlockResponse is built only once
 * the whole object has been read.
 */
package com.quaranix.messenger.android.io.persistence.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import adapters.AdapterUtils
import com.squareup.moshi.internal.Util as JsonDataExceptions

internal class PreviewBlockResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PreviewBlockResponse>() {
    /**
     * Index 0 selects type and index 1 selects data in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type","data")
    
    private val stringAdapter: JsonAdapter<String> = AdapterUtils.adapter(moshi,String::class.java,"type","adapter(...)")
    
    private val previewBlockDataResponseAdapter: JsonAdapter<PreviewBlockDataResponse> = AdapterUtils.adapter(moshi,PreviewBlockDataResponse::class.java,"data","adapter(...)")
    
    override fun fromJson(reader: JsonReader): PreviewBlockResponse {
        var type_: String? = null
        var data_: PreviewBlockDataResponse? = null
        
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A duplicate key replaces the value read earlier, and a JSON null throws
                // immediately instead of leaving the value unset.
                0 -> type_ = stringAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull("type", "type", reader)
                1 -> data_ = previewBlockDataResponseAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull("data_", "data", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"type":"link"} reads through to endObject and then throws here, because
        // data was never set.
        return PreviewBlockResponse(
        type = type_ ?: throw JsonDataExceptions.missingProperty("type", "type", reader),
        data = data_ ?: throw JsonDataExceptions.missingProperty("data_", "data", reader)
        )
    }
    
    override fun toJson(writer: JsonWriter, value_: PreviewBlockResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        // Output order is always type, then data, whatever order the keys had when they were read.
        stringAdapter.toJson(writer, value_.type)
        writer.name("data")
        previewBlockDataResponseAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
    
    override fun toString(): String = AdapterUtils.buildString(42,"GeneratedJsonAdapter(PreviewBlockResponse)","toString(...)")
}
