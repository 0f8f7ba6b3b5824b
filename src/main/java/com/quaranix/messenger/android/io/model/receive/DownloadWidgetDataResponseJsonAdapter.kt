/*
 * Parses the JSON object that carries a download widget's accessibleFiles list into
 * DownloadWidgetDataResponse, and writes it back. The list adapter is built from a parameterized
 * List<WidgetAppResponse> type, so each array element is decoded by whatever adapter Moshi has for
 * WidgetAppResponse.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class DownloadWidgetDataResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DownloadWidgetDataResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("accessibleFiles")
    private val listOfWidgetAppResponseAdapter: JsonAdapter<List<WidgetAppResponse>> =
        moshi.adapter<List<WidgetAppResponse>>(
            Types.newParameterizedType(
                List::class.java,
                WidgetAppResponse::class.java
            ), emptySet(), "accessibleFiles"
        )

    override fun fromJson(reader: JsonReader): DownloadWidgetDataResponse {
        var accessibleFiles: List<WidgetAppResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array is accepted and yields an empty list; only a JSON null is
                // rejected. If the name repeats, the last array wins.
                0 -> accessibleFiles = listOfWidgetAppResponseAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "accessibleFiles",
                    "accessibleFiles",
                    reader
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // accessibleFiles is the only required name; an object such as {} ends with
        // missingProperty here, after any unknown names were skipped.
        return DownloadWidgetDataResponse(
            accessibleFiles = accessibleFiles ?: throw missingProperty(
                "accessibleFiles", "accessibleFiles", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: DownloadWidgetDataResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accessibleFiles")
        // The whole list, including an empty one, is written as a single JSON array under
        // accessibleFiles.
        listOfWidgetAppResponseAdapter.toJson(writer, value.accessibleFiles)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DownloadWidgetDataResponse)"
}
