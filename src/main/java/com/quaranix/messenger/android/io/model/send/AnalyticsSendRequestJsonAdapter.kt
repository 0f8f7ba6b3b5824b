/*
 * Converts AnalyticsSendRequest, a time string plus a nested analytics payload, to and from a JSON
 * object. Neither property has a default, so fromJson needs no bitmask or reflection. It fails
 * when either key is absent or explicitly null, and then calls the constructor directly. The
 * payload object is read and written through whatever adapter Moshi supplies for
 * AnalyticsPayloadRequest.
 */
package com.quaranix.messenger.android.io.model.send

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonDataExceptions

public class AnalyticsSendRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AnalyticsSendRequest>() {
    /**
     * Index 0 is time and index 1 is payload, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("time", "payload")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "time")

    /**
     * Nested payload parsing, including its own required-field checks, is delegated to the adapter
     * Moshi resolves for AnalyticsPayloadRequest.
     */
    private val analyticsPayloadRequestAdapter: JsonAdapter<AnalyticsPayloadRequest> =
            moshi.adapter(
        AnalyticsPayloadRequest::class.java, emptySet(), "payload")

    public override fun fromJson(reader: JsonReader): AnalyticsSendRequest {
        var time: String? = null
        var payload: AnalyticsPayloadRequest? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys and their values are skipped, so extra fields do not cause an
                    // error.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    time = this.stringAdapter.fromJson(reader)
                    // An explicit null gives unexpectedNull, while an absent key gives
                    // missingProperty after the loop.
                    if (time == null) {
                        throw JsonDataExceptions.unexpectedNull("time", "time", reader)
                    }
                }
                1 -> {
                    payload = this.analyticsPayloadRequestAdapter.fromJson(reader)
                    if (payload == null) {
                        throw JsonDataExceptions.unexpectedNull("payload", "payload", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Time is checked before payload, so when both are missing only time is reported.
        if (time == null) {
            throw JsonDataExceptions.missingProperty("time", "time", reader)
        }
        if (payload == null) {
            throw JsonDataExceptions.missingProperty("payload", "payload", reader)
        }
        return AnalyticsSendRequest(
            time = time,
            payload = payload
        )
    }

    public override fun toJson(writer: JsonWriter, value_: AnalyticsSendRequest?) {
        // Refuses a null value; wrap the adapter with nullSafe() to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("time")
        this.stringAdapter.toJson(writer, value_.time)
        writer.name("payload")
        this.analyticsPayloadRequestAdapter.toJson(writer, value_.payload)
        writer.endObject()
    }

    /**
     * The capacity of 42 is exactly the string's length.
     */
    public override fun toString(): String =
            buildString(42) { append("GeneratedJsonAdapter(AnalyticsSendRequest)") }
}
