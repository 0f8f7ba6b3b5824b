/*
 * Converts SsoSettingsResponse to and from JSON with Moshi; its single field,
 * supportedClientTypes, is a required list of strings. fromJson skips unknown keys and rejects a
 * null list at once. It fails after the closing brace if the key never appeared. toJson writes the
 * list under the same key.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonDataExceptions

/** @noinspection ALL*/
public class SsoSettingsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SsoSettingsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("supportedClientTypes")

    /**
     * Types.newParameterizedType keeps the String element type, which List::class.java alone would
     * lose to erasure.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
    "supportedClientTypes")

    override fun toString(): String = "GeneratedJsonAdapter(SsoSettingsResponse)"

    override fun fromJson(reader: JsonReader): SsoSettingsResponse {
        reader.beginObject()
        var supportedClientTypes: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An empty array is accepted and gives an empty list; only a null value or an
                // absent key fails.
                0 -> supportedClientTypes = listOfStringAdapter.fromJson(reader) ?:
                        throw JsonDataExceptions.unexpectedNull(
                            "supportedClientTypes",
                            "supportedClientTypes", reader
                        )
            }
        }
        reader.endObject()
        return SsoSettingsResponse(
            supportedClientTypes = supportedClientTypes ?: throw
            JsonDataExceptions.missingProperty("supportedClientTypes", "supportedClientTypes",
            reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SsoSettingsResponse?) {
        // Null is refused; callers needing JSON null wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("supportedClientTypes")
        listOfStringAdapter.toJson(writer, value.supportedClientTypes)
        writer.endObject()
    }
}
