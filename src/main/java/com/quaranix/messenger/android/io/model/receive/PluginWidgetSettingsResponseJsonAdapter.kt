/*
 * Reads and writes a PluginWidgetSettingsResponse whose four keys (_hideMobile, _entryPointId,
 * _srcId and data) are all optional. Unlike the sibling adapters, fromJson never checks for
 * missing or null values, so an absent key and an explicit null both leave that constructor
 * argument null. The properties read by toJson keep the leading underscore of the JSON keys.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

class PluginWidgetSettingsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PluginWidgetSettingsResponse>() {
    private val options = JsonReader.Options.of("_hideMobile", "_entryPointId", "_srcId", "data")
    /**
     * javaObjectType asks for the boxed Boolean, which matches the nullable field so that a JSON
     * null can be read.
     */
    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "_hideMobile")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "_entryPointId")
    /**
     * data holds arbitrary JSON. With Any as the value type, nested objects come back as maps,
     * arrays as lists and numbers as Double.
     */
    private val nullableMapOfStringNullableAnyAdapter = moshi.adapter<Map<String, Any?>?>(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            Any::class.java
        ), emptySet(), "data")

    override fun toString() = "GeneratedJsonAdapter(PluginWidgetSettingsResponse)"

    override fun fromJson(reader: JsonReader): PluginWidgetSettingsResponse {
        var hideMobile: Boolean? = null
        var entryPointId: String? = null
        var srcId: String? = null
        var data: Map<String, Any?>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> hideMobile = nullableBooleanAdapter.fromJson(reader)
                1 -> entryPointId = nullableStringAdapter.fromJson(reader)
                2 -> srcId = nullableStringAdapter.fromJson(reader)
                3 -> data = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // The arguments are positional, so their order must match the constructor's parameter
        // order.
        return PluginWidgetSettingsResponse(hideMobile, entryPointId, srcId, data)
    }

    override fun toJson(writer: JsonWriter, value_: PluginWidgetSettingsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_hideMobile")
        // Whether a null value is written as null or dropped together with its key depends on the
        // writer's serializeNulls setting.
        nullableBooleanAdapter.toJson(writer, value_._hideMobile)
        writer.name("_entryPointId")
        nullableStringAdapter.toJson(writer, value_._entryPointId)
        writer.name("_srcId")
        nullableStringAdapter.toJson(writer, value_._srcId)
        writer.name("data")
        nullableMapOfStringNullableAnyAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
