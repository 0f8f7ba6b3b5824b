/*
 * Reads and writes TargetContainerResponse, where "item" is required and "share" may be null or
 * absent. fromJson gathers both values while scanning the names in any order and skipping unknown
 * ones. It checks that item is present only after endObject, once every name has been seen. toJson
 * writes item and then share, and the nested adapters handle each object's own fields.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonDataExceptions
import adapters.AdapterUtils

class TargetContainerResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TargetContainerResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("item", "share")

    private val targetContainerItemResponseAdapter: JsonAdapter<TargetContainerItemResponse> =
        AdapterUtils.adapter(moshi, TargetContainerItemResponse::class.java, "item", "adapter(...)")

    private val nullableSharedContainerItemResponseAdapter: JsonAdapter<SharedContainerItemResponse?> =
        AdapterUtils.adapter(moshi, SharedContainerItemResponse::class.java, "share", "adapter(...)")

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter").append('(').append("TargetContainerResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): TargetContainerResponse {
        reader.beginObject()
        // Both locals start as null, so fromJson can tell a missing item apart from one that was
        // read.
        var item: TargetContainerItemResponse? = null
        var share: SharedContainerItemResponse? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit "item": null fails right here with unexpectedNull, before the
                    // rest of the object is read.
                    item = targetContainerItemResponseAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull(
                        "item", "item", reader)
                }
                // Unlike item, share accepts null, so {"item":{...},"share":null} parses with
                // share left null.
                1 -> share = nullableSharedContainerItemResponseAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return TargetContainerResponse(
            item = item ?: throw JsonDataExceptions.missingProperty("item", "item", reader),
            share = share
        )
    }

    override fun toJson(writer: JsonWriter, value: TargetContainerResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("item")
        targetContainerItemResponseAdapter.toJson(writer, value.item)
        writer.name("share")
        nullableSharedContainerItemResponseAdapter.toJson(writer, value.share)
        writer.endObject()
    }
}
