/*
 * Converts between a JSON object with "name" and "enabled" keys and a Config, reading each value
 * through an adapter taken from the Moshi instance at construction. fromJson collects both fields
 * in one pass over the object and ignores unknown keys. It builds the Config only after the
 * closing brace, once both values are known. toJson writes the same two keys back in a fixed
 * order.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonDataExceptions

internal class ConfigJsonAdapter(moshi: Moshi) : JsonAdapter<Config>() {
    /**
     * The position in this list is what selectName returns below: 0 for "name" and 1 for
     * "enabled".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "enabled")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "enabled"
    )

    override fun fromJson(reader: JsonReader): Config {
        reader.beginObject()
        var name: String? = null
        var enabled: Boolean? = null
        while (reader.hasNext()) {
            // When a name matches no option, selectName returns -1 and leaves that name unread, so
            // this branch must skip both the name and its value before the next key. A repeated
            // key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw JsonDataExceptions.unexpectedNull("name", "name", reader)
                    }
                }

                1 -> {
                    enabled = booleanAdapter.fromJson(reader)
                    if (enabled == null) {
                        throw JsonDataExceptions.unexpectedNull("enabled", "enabled", reader)
                    }
                }
            }
        }
        reader.endObject()
        val result: Config
        // Presence is checked only after endObject, so either key may appear anywhere in the
        // object. If both keys are absent, the error names "name" because it is checked first.
        if (name == null) {
            throw JsonDataExceptions.missingProperty("name", "name", reader)
        } else {
            if (enabled == null) {
                throw JsonDataExceptions.missingProperty("enabled", "enabled", reader)
            } else {
                result = Config(
                    name = name,
                    enabled = enabled
                )
                return result
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: Config?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("enabled")
        booleanAdapter.toJson(writer, value.enabled)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 28 is the exact length of "GeneratedJsonAdapter(Config)": 21 characters of
        // prefix, 6 for the name and 1 for the closing parenthesis.
        return buildString(28) {
            append("GeneratedJsonAdapter(")
            append("Config")
            append(')')
        }
    }
}
