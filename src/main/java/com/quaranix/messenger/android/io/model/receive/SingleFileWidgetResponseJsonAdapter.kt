/*
 * Converts JSON objects to SingleFileWidgetResponse and back with Moshi, reading and writing the
 * five fields id, key, slot, priority and settings. The constructor takes one delegate adapter per
 * field type from the given Moshi instance, and fromJson and toJson pass each field through those
 * delegates, with settings going to the adapter for SingleFileWidgetSettingsResponse. fromJson
 * gathers fields into local nullable variables in whatever order the keys arrive and builds the
 * object only after the closing brace, so all five keys must be present and non-null.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SingleFileWidgetResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SingleFileWidgetResponse>() {
    /**
     * The position of each name is the index selectName returns, so the when branches in fromJson
     * must keep the same order; a "slot" key, for example, yields 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "key", "slot",
        "priority", "settings")

    /**
     * One String adapter is shared by id, key and slot.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "priority")

    private val singleFileWidgetSettingsResponseAdapter:
            JsonAdapter<SingleFileWidgetSettingsResponse> =
        moshi.adapter(SingleFileWidgetSettingsResponse::class.java, emptySet(), "settings")

    /**
     * The capacity 46 is exact: 21 characters of prefix plus 24 for the type name plus 1 for the
     * closing parenthesis.
     */
    public override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("SingleFileWidgetResponse").append(')') }

    public override fun fromJson(reader: JsonReader): SingleFileWidgetResponse {
        var id: String? = null
        var key: String? = null
        var slot: String? = null
        var priority: Int? = null
        var settings: SingleFileWidgetSettingsResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Names not in options give -1; if a known key repeats, the later value overwrites the
            // earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is rejected here, while an absent key is caught only
                    // after the loop with a different message.
                    id = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                            "Non-null value 'id' was null at ${reader.path}")
                }
                1 -> {
                    key = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                            "Non-null value 'key' was null at ${reader.path}")
                }
                2 -> {
                    slot = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                            "Non-null value 'slot' was null at ${reader.path}")
                }
                3 -> {
                    priority = intAdapter.fromJson(reader) ?: throw JsonDataException(
                            "Non-null value 'priority' was null at ${reader.path}")
                }
                4 -> {
                    settings = singleFileWidgetSettingsResponseAdapter.fromJson(reader)
                            ?: throw JsonDataException("Non-null value 'settings' was null at " +
                            reader.path)
                }
            }
        }
        reader.endObject()
        // A field still null here means its key never appeared, and construction fails on the
        // first such field in parameter order.
        return SingleFileWidgetResponse(
            id = id ?: throw JsonDataException("Required property 'id' missing at ${reader.path}"),
            key = key ?: throw JsonDataException("Required property 'key' missing at ${reader.path}"),
            slot = slot ?: throw JsonDataException("Required property 'slot' missing at ${reader.path}"),
            priority = priority ?: throw JsonDataException(
                "Required property 'priority' missing at ${reader.path}"),
            settings = settings ?: throw JsonDataException(
                "Required property 'settings' missing at ${reader.path}"),
        )
    }

    public override fun toJson(writer: JsonWriter, value_: SingleFileWidgetResponse?) {
        // Null values are meant to be handled by a nullSafe wrapper around this adapter, not by
        // this method.
        if (value_ == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Fields are written in a fixed order, whatever order they were read in.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("slot")
        stringAdapter.toJson(writer, value_.slot)
        writer.name("priority")
        intAdapter.toJson(writer, value_.priority)
        writer.name("settings")
        singleFileWidgetSettingsResponseAdapter.toJson(writer, value_.settings)
        writer.endObject()
    }
}
