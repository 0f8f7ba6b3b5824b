/*
 * Reads and writes PreviewBlockDataResponse as a JSON object whose only recognised key is "meta".
 * The nested value goes to the PreviewMetaDataResponse adapter obtained from Moshi. Every other
 * key is skipped, and meta must be both present and non-null.
 */
package com.quaranix.messenger.android.io.persistence.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import adapters.AdapterUtils
import com.squareup.moshi.internal.Util as JsonDataExceptions

internal class PreviewBlockDataResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PreviewBlockDataResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("meta")
    
    private val previewMetaDataResponseAdapter: JsonAdapter<PreviewMetaDataResponse> = AdapterUtils.adapter(moshi,PreviewMetaDataResponse::class.java,"meta","adapter(...)")
    
    override fun fromJson(reader: JsonReader): PreviewBlockDataResponse {
        var meta_: PreviewMetaDataResponse? = null
        
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Meta is required. A JSON null throws here as soon as it is read, while an absent
                // key throws only after endObject.
                0 -> meta_ = previewMetaDataResponseAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull("meta", "meta", reader)
                -1 -> {
                    // selectName leaves an unknown name unconsumed, so the name and then its value
                    // are skipped to keep the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PreviewBlockDataResponse(
        meta = meta_ ?: throw JsonDataExceptions.missingProperty("meta", "meta", reader)
        )
    }
    
    override fun toJson(writer: JsonWriter, value_: PreviewBlockDataResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("meta")
        // The nested adapter writes the object value right after the name, so the name and its
        // value stay paired.
        previewMetaDataResponseAdapter.toJson(writer, value_.meta)
        writer.endObject()
    }
    
    override fun toString(): String = AdapterUtils.buildString(46,"GeneratedJsonAdapter(PreviewBlockDataResponse)","toString(...)")
}
