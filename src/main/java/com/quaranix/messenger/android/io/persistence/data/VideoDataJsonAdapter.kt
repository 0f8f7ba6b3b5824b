/*
 * Reads and writes VideoData as a JSON object with "url" and "thumbnail" keys. Both are nullable
 * and have no default handling, so no missing or null key causes an error: fromJson calls the
 * primary constructor with whatever it found. toJson always emits both keys in the same order.
 */
package com.quaranix.messenger.android.io.persistence.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import adapters.AdapterUtils

class VideoDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VideoData>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("url", "thumbnail")

    private val nullableStringAdapter: JsonAdapter<String?> =
        AdapterUtils.createAdapter(moshi, String::class.java, "url", "adapter(...)")

    private val nullableThumbNailAdapter: JsonAdapter<ThumbNail?> =
        AdapterUtils.createAdapter(moshi, ThumbNail::class.java, "thumbnail", "adapter(...)")

    override fun toString(): String =
        AdapterUtils.buildString(31, "GeneratedJsonAdapter(VideoData)", "toString(...)")

    override fun fromJson(reader: JsonReader): VideoData {
        var url: String? = null
        var thumbnail: ThumbNail? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // Either key may be absent, null or repeated. Absence and null both give null, and
                // a repeated key overwrites the earlier value.
                0 -> url =
                    nullableStringAdapter.fromJson(reader)

                1 -> thumbnail = nullableThumbNailAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Example: {"thumbnail": null, "extra": 5} gives VideoData(null, null), with "extra"
        // skipped.
        return VideoData(url, thumbnail)
    }

    override fun toJson(writer: JsonWriter, value: VideoData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.name("thumbnail")
        nullableThumbNailAdapter.toJson(writer, value.thumbnail)
        writer.endObject()
    }
}
