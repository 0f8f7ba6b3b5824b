/*
 * Converts between JSON objects and SharedContainerItemResponse, whose only field is targetData.
 * The nested object is handed to the Moshi adapter for SharedTargetDataResponse. fromJson accepts
 * the key in any position among others, and toJson always writes that single key.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SharedContainerItemResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SharedContainerItemResponse>() {

    /**
     * Options lets selectName match "targetData" to index 0 without building a string; any other
     * key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("targetData")
    private val nullableSharedTargetDataResponseAdapter: JsonAdapter<SharedTargetDataResponse> =
        moshi.adapter(SharedTargetDataResponse::class.java, emptySet(), "targetData")

    override fun fromJson(reader: JsonReader): SharedContainerItemResponse {
        reader.beginObject()
        var targetData: SharedTargetDataResponse? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the key is missing, targetData stays null, and if the key repeats, the last
                // value wins.
                0 -> targetData = nullableSharedTargetDataResponseAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SharedContainerItemResponse(
            targetData = targetData,
        )
    }

    /**
     * Null input is rejected with an exception here rather than written as a JSON value.
     */
    override fun toJson(writer: JsonWriter, value_: SharedContainerItemResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("targetData")
        nullableSharedTargetDataResponseAdapter.toJson(writer, value_.targetData)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SharedContainerItemResponse)"
}
