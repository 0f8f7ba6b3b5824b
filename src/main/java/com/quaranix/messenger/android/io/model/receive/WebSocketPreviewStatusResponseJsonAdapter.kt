/*
 * Maps WebSocketPreviewStatusResponse to and from a JSON object whose required "content" key is
 * parsed by the PreviewStatusContent adapter built from the given Moshi instance. Unknown keys are
 * skipped. If content is null or absent, parsing stops with a JsonDataException instead of
 * producing a partial object. Writing mirrors this with a single "content" key.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import adapters.AdapterUtils
import com.squareup.moshi.internal.Util as JsonDataExceptions

class WebSocketPreviewStatusResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WebSocketPreviewStatusResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("content")

    private val previewStatusContentAdapter: JsonAdapter<PreviewStatusContent> =
        AdapterUtils.createAdapter(moshi, PreviewStatusContent::class.java, "content", "adapter(...)")

    override fun fromJson(reader: JsonReader): WebSocketPreviewStatusResponse {
        reader.beginObject()
        // Stays null only if no "content" key is read, which the constructor call turns into a
        // missingProperty error.
        var content: PreviewStatusContent? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for content fails right away with unexpectedNull, before
                // the missing-key check is reached. With duplicate keys, the last non-null value
                // wins.
                0 -> content =
                    previewStatusContentAdapter.fromJson(
                        reader,
                    ) ?: throw JsonDataExceptions.unexpectedNull("content", "content", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WebSocketPreviewStatusResponse(
            content = content ?: throw JsonDataExceptions.missingProperty("content", "content", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: WebSocketPreviewStatusResponse?,
    ) {
        // Calling with null throws; wrapping with nullSafe() lets null be written as JSON null
        // without reaching this method.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        previewStatusContentAdapter.toJson(writer, value_.content)
        writer.endObject()
    }

    override fun toString(): String =
        AdapterUtils.buildString(52, "GeneratedJsonAdapter(WebSocketPreviewStatusResponse)", "toString(...)")
}
