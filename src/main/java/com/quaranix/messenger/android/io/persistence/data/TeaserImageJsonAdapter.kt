/*
 * Converts TeaserImage to and from a JSON object with Moshi, using one nullable string adapter for
 * both fields. Both are optional, so a missing name and an explicit null both leave the field
 * null, and neither case raises an error. toJson always writes fileId and then senderId.
 */
package com.quaranix.messenger.android.io.persistence.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class TeaserImageJsonAdapter(moshi: Moshi) : JsonAdapter<TeaserImage>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "fileId",
        "senderId"
    )

    /**
     * The adapter is labelled for fileId, but it also reads and writes senderId.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "fileId"
    )


    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): TeaserImage {
        var fileId: String? = null
        var senderId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> fileId = nullableStringAdapter.fromJson(reader)

                1 -> senderId = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // There are no defaults or required checks here, so the constructor is called directly
        // with no mask.
        return TeaserImage(
            fileId = fileId,
            senderId = senderId
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: TeaserImage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fileId")
        nullableStringAdapter.toJson(writer, value.fileId)
        writer.name("senderId")
        nullableStringAdapter.toJson(writer, value.senderId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TeaserImage)"
}
