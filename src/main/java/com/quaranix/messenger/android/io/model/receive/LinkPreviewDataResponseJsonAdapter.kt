package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Adapter for LinkPreviewDataResponse, which holds no members: every key of the object is skipped.
 */
class LinkPreviewDataResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LinkPreviewDataResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("LinkPreviewDataResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): LinkPreviewDataResponse {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LinkPreviewDataResponse()
    }

    override fun toJson(writer: JsonWriter, value_: LinkPreviewDataResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}
