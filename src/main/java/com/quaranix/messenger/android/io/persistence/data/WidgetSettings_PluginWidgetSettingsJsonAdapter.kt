/*
 * Converts a PluginWidgetSettings to and from a JSON object holding hideMobile, entryPointId,
 * srcId and a free-form data map, and all four keys are required. fromJson walks the object's keys
 * into nullable locals and rejects explicit nulls as they arrive. After the closing brace it
 * throws for any key that never appeared. toJson writes the same four keys back in a fixed order,
 * using delegate adapters resolved once per instance from the Moshi passed in.
 */
package com.quaranix.messenger.android.io.persistence.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types as TypeHelpers
import com.squareup.moshi.internal.Util as JsonDataExceptions

public class WidgetSettings_PluginWidgetSettingsJsonAdapter(moshi: Moshi) : JsonAdapter<PluginWidgetSettings>() {
    /**
     * The position in this list is the index selectName yields, and it matches the when branches 0
     * to 3 below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hideMobile", "entryPointId", "srcId", "data")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "hideMobile")

    /**
     * Shared by entryPointId and srcId. The field name given to Moshi names only the first of the
     * two.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "entryPointId")

    /**
     * The value type Any lets Moshi decode arbitrary JSON into maps, lists, strings, booleans,
     * nulls or Double numbers, so the shape of data is not checked here.
     */
    private val mapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>> =
        moshi.adapter(TypeHelpers.newParameterizedType(Map::class.java, String::class.java,
        Any::class.java), emptySet(), "data")

    @kotlin.Suppress("UNCHECKED_CAST")
    public override fun fromJson(reader: JsonReader):
            PluginWidgetSettings? {
        reader.beginObject()
        var _hideMobile: Boolean? = null
        var _entryPointId: String? = null
        var _srcId: String? = null
        var _data: Map<String, Any?>? = null
        // Keys may arrive in any order, and a repeated key overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> _hideMobile = this.booleanAdapter.fromJson(reader) ?: throw
                        JsonDataExceptions.unexpectedNull("hideMobile", "hideMobile", reader)
                1 -> _entryPointId = this.stringAdapter.fromJson(reader) ?: throw
                    JsonDataExceptions.unexpectedNull("entryPointId", "entryPointId", reader)
                2 -> _srcId = this.stringAdapter.fromJson(reader) ?: throw
                    JsonDataExceptions.unexpectedNull("srcId", "srcId", reader)
                // Only the map itself must be non-null. Null entries inside it are allowed by the
                // Any? value type.
                3 -> _data = this.mapOfStringNullableAnyAdapter.fromJson(reader) ?: throw
                        JsonDataExceptions.unexpectedNull("data_", "data", reader)
                -1 -> {
                    // A key outside the four names is skipped along with its whole value,
                    // including any nested objects or arrays.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"hideMobile":false,"entryPointId":"x","data":{}} reaches this point with
        // _srcId still null, so it throws for srcId.
        val _result = PluginWidgetSettings(
            hideMobile = _hideMobile ?: throw JsonDataExceptions.missingProperty("hideMobile", "hideMobile",
                    reader),
            entryPointId = _entryPointId ?: throw
                    JsonDataExceptions.missingProperty("entryPointId", "entryPointId", reader),
            srcId = _srcId ?: throw JsonDataExceptions.missingProperty("srcId", "srcId", reader),
            data = _data ?: throw JsonDataExceptions.missingProperty("data_", "data", reader))
        return _result
    }

    public override fun toJson(writer: JsonWriter, value_: PluginWidgetSettings?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // The output always contains all four keys, in this order.
        writer.beginObject()
        writer.name("hideMobile")
        this.booleanAdapter.toJson(writer, value_.hideMobile)
        writer.name("entryPointId")
        this.stringAdapter.toJson(writer, value_.entryPointId)
        writer.name("srcId")
        this.stringAdapter.toJson(writer, value_.srcId)
        writer.name("data")
        this.mapOfStringNullableAnyAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    public override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(WidgetSettings.PluginWidgetSettings)") }
}
