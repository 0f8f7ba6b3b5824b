package com.quaranix.messenger.android.io.model.receive

import com.quaranix.messenger.android.io.model.send.StoryPublisher
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Adapter for FeaturedPostResponse; publisher is required, id and title optional. The transient contact and page are
 * neither read nor written.
 */
class FeaturedPostResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FeaturedPostResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("publisher", "id", "title")

    private val storyPublisherAdapter: JsonAdapter<StoryPublisher> =
        moshi.adapter(StoryPublisher::class.java, emptySet(), "publisher")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("FeaturedPostResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): FeaturedPostResponse {
        var publisher: StoryPublisher? = null
        var id: String? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> publisher = storyPublisherAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("publisher", "publisher", reader)
                1 -> id = nullableStringAdapter.fromJson(reader)
                2 -> title = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FeaturedPostResponse(
            publisher = publisher ?: throw Util.missingProperty("publisher", "publisher", reader),
            id = id.orEmpty(),
            title = title,
        )
    }

    override fun toJson(writer: JsonWriter, value_: FeaturedPostResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("publisher")
        storyPublisherAdapter.toJson(writer, value_.publisher)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
