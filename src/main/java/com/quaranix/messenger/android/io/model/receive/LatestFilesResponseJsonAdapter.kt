/*
 * Converts a LatestFilesResponse to and from a JSON object with the keys "app" and "documents",
 * handing each value to a Moshi adapter fetched once at construction. fromJson collects both
 * values in locals while keys arrive in any order, then builds the response only after endObject
 * and only if both were present and non-null. toJson writes them back in a fixed order.
 */
package com.quaranix.messenger.android.io.model.receive

import com.quaranix.messenger.android.io.persistence.data.FileDetails
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.Types.newParameterizedType

public class LatestFilesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LatestFilesResponse>() {
    /**
     * selectName returns the position in this list, so "app" maps to 0 and "documents" to 1;
     * reordering it would break the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("app", "documents")

    private val appResponseAdapter: JsonAdapter<AppResponse> = moshi.adapter(AppResponse::class.java, emptySet(), "app")

    private val listOfFileDetailsAdapter: JsonAdapter<List<FileDetails>> =
        moshi.adapter(newParameterizedType(List::class.java, FileDetails::class.java), emptySet(), "documents")

    override fun fromJson(reader: JsonReader): LatestFilesResponse {
        var app: AppResponse? = null
        var documents: List<FileDetails>? = null
        reader.beginObject()
        while (reader.hasNext()) {
          // A repeated key overwrites the earlier value, so the last occurrence wins.
          when (reader.selectName(options)) {
            0 -> app = appResponseAdapter.fromJson(reader) ?: throw unexpectedNull("app", "app",
                reader)
            1 -> documents = listOfFileDetailsAdapter.fromJson(reader) ?: throw unexpectedNull("documents",
                "documents", reader)
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
            }
          }
        }
        reader.endObject()
        // An explicit JSON null already failed above with unexpectedNull; a key that never
        // appeared fails here with missingProperty.
        return LatestFilesResponse(
            app = app ?: throw missingProperty("app", "app", reader),
            documents = documents ?: throw missingProperty("documents", "documents", reader)
        )
    }

    override fun toJson(writer: JsonWriter, `value`: LatestFilesResponse?) {
        if (`value` == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
        writer.beginObject()
        writer.name("app")
        appResponseAdapter.toJson(writer, `value`.app)
        writer.name("documents")
        listOfFileDetailsAdapter.toJson(writer, `value`.documents)
        writer.endObject()
    }

    /**
     * The capacity 41 is the exact length of the built string: 21 + 19 + 1.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("LatestFilesResponse").append(')')
    }
}
