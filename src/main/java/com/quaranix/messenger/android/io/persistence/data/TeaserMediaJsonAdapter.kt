/*
 * Converts TeaserMedia values to and from JSON objects with Moshi's streaming reader and writer.
 * Each of the five properties goes through a nested adapter that is fetched from the Moshi
 * instance when this adapter is built. Reading keeps the last value seen for each name, and
 * writing always emits all five names in a fixed order.
 */
package com.quaranix.messenger.android.io.persistence.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TeaserMediaJsonAdapter(moshi: Moshi) : JsonAdapter<TeaserMedia>() {

    /**
     * The index of each name here is the number selectName returns in fromJson, so reordering this
     * list means reordering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "url",
        "type",
        "thumbnail",
        "focalPoint",
        "dimension"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "url"
    )

    private val nullableTeaserMediaTypeAdapter: JsonAdapter<TeaserMedia.TeaserMediaType?> =
        moshi.adapter(
            TeaserMedia.TeaserMediaType::class.java,
            emptySet(),
            "type"
        )

    private val nullableThumbNailAdapter: JsonAdapter<ThumbNail?> = moshi.adapter(
        ThumbNail::class.java,
        emptySet(),
        "thumbnail"
    )

    private val nullableFocalPointAdapter: JsonAdapter<FocalPoint?> = moshi.adapter(
        FocalPoint::class.java,
        emptySet(),
        "focalPoint"
    )

    private val nullableDimensionAdapter: JsonAdapter<Dimension?> = moshi.adapter(
        Dimension::class.java,
        emptySet(),
        "dimension"
    )

    override fun fromJson(reader: JsonReader): TeaserMedia {
        var url: String? = null
        var type: TeaserMedia.TeaserMediaType? = null
        var thumbnail: ThumbNail? = null
        var focalPoint: FocalPoint? = null
        var dimension: Dimension? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> url = nullableStringAdapter.fromJson(reader)
                1 -> type = nullableTeaserMediaTypeAdapter.fromJson(reader)
                2 -> thumbnail = nullableThumbNailAdapter.fromJson(reader)
                3 -> focalPoint = nullableFocalPointAdapter.fromJson(reader)
                4 -> dimension = nullableDimensionAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that is absent from the input leaves its property null, because every local starts
        // as null and all five are passed explicitly.
        return TeaserMedia(
            url = url,
            type = type,
            thumbnail = thumbnail,
            focalPoint = focalPoint,
            dimension = dimension,
        )
    }

    override fun toJson(writer: JsonWriter, value: TeaserMedia?) {
        // Null is rejected here, so callers that need a nullable adapter wrap this one with
        // nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.name("type")
        nullableTeaserMediaTypeAdapter.toJson(writer, value.type)
        writer.name("thumbnail")
        nullableThumbNailAdapter.toJson(writer, value.thumbnail)
        writer.name("focalPoint")
        nullableFocalPointAdapter.toJson(writer, value.focalPoint)
        writer.name("dimension")
        nullableDimensionAdapter.toJson(writer, value.dimension)
        writer.endObject()
    }

    override fun toString(): String {
        // 33 is the exact length of the appended text: 21 for the prefix and its opening
        // parenthesis, 11 for TeaserMedia and 1 for the closing parenthesis.
        return buildString(33) {
            append("GeneratedJsonAdapter(TeaserMedia)")
        }
    }
}
