/*
 * Converts between WebSocketNotificationContentResponse and a JSON object with one optional
 * "notification" key, handing that key's value to a nested adapter obtained from the Moshi
 * instance at construction. fromJson reads keys in any order and keeps the last notification it
 * sees. toJson writes the same single key back.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import adapters.AdapterUtils

class WebSocketNotificationContentResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WebSocketNotificationContentResponse>() {
    /**
     * Only "notification" is matched: selectName returns 0 for it and -1 for every other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("notification")

    private val nullableNotificationResponseAdapter: JsonAdapter<NotificationResponse?> =
        AdapterUtils.createAdapter(moshi, NotificationResponse::class.java, "notification", "adapter(...)")

    override fun fromJson(reader: JsonReader): WebSocketNotificationContentResponse {
        reader.beginObject()
        // Stays null both when the key is absent and when it holds JSON null, so the constructor
        // cannot tell these two cases apart.
        var notification: NotificationResponse? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> notification = nullableNotificationResponseAdapter.fromJson(reader)
                -1 -> {
                    // After a -1 the unmatched name has not been consumed yet, so both the name
                    // and its whole value are skipped to keep the reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WebSocketNotificationContentResponse(
            notification = notification,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: WebSocketNotificationContentResponse?,
    ) {
        // The parameter is nullable only because JsonAdapter declares it that way; callers that
        // may pass null must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("notification")
        nullableNotificationResponseAdapter.toJson(writer, value_.notification)
        writer.endObject()
    }

    override fun toString(): String =
        AdapterUtils.buildString(58, "GeneratedJsonAdapter(WebSocketNotificationContentResponse)", "toString(...)")
}
