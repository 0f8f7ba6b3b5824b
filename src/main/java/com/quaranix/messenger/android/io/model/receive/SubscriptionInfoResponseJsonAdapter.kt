/*
 * Converts a SubscriptionInfoResponse to and from a JSON object with a single token key. Unlike
 * the other adapters here, this one never fails over a missing key. A null token and an absent
 * token both produce a response whose token is null.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SubscriptionInfoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriptionInfoResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("token")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "token")

    /**
     * The capacity of 46 is 21 characters of prefix, 24 for the type name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("SubscriptionInfoResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): SubscriptionInfoResponse {
        var token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null token is accepted, so no unexpectedNull check is needed here.
                0 -> token = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SubscriptionInfoResponse(token = token)
    }

    override fun toJson(writer: JsonWriter, value: SubscriptionInfoResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        // When the writer's serializeNulls setting is off, Moshi drops the token key if its value
        // is null.
        nullableStringAdapter.toJson(writer, value.token)
        writer.endObject()
    }
}
