/*
 * Maps JSON objects with the names "targetStatus" and "targetData" to TargetContainerItemResponse
 * and back. fromJson accepts the names in any order, hands each known value to its own adapter and
 * builds the result only after endObject, so either field may be absent and is then null. toJson
 * writes both names in a fixed order, using the same adapters that reading uses.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import adapters.AdapterUtils

class TargetContainerItemResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TargetContainerItemResponse>() {

    /**
     * The index order here must match the when branches in fromJson: 0 selects targetStatus and 1
     * selects targetData.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("targetStatus", "targetData")

    private val nullableStringAdapter: JsonAdapter<String?> = AdapterUtils.adapter(
        moshi, String::class.java, "targetStatus", "adapter(...)")

    private val nullableTargetDataResponseAdapter: JsonAdapter<TargetDataResponse?> = AdapterUtils.adapter(
        moshi, TargetDataResponse::class.java, "targetData", "adapter(...)")

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter").append('(').append("TargetContainerItemResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): TargetContainerItemResponse {
        reader.beginObject()
        var targetStatus: String? = null
        var targetData: TargetDataResponse? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> targetStatus = nullableStringAdapter.fromJson(reader)
                // A repeated name overwrites the earlier value, so {"targetData":A,"targetData":B}
                // yields B.
                1 -> targetData = nullableTargetDataResponseAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return TargetContainerItemResponse(
            targetStatus = targetStatus,
            targetData = targetData
        )
    }

    override fun toJson(writer: JsonWriter, value: TargetContainerItemResponse?) {
        // A null top-level value is refused here; a caller that needs null output must wrap this
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("targetStatus")
        nullableStringAdapter.toJson(writer, value.targetStatus)
        writer.name("targetData")
        nullableTargetDataResponseAdapter.toJson(writer, value.targetData)
        writer.endObject()
    }
}
