/*
 * Converts Teaser to and from a JSON object with six keys. fromJson reads each known key into a
 * local, skips the rest, and builds the Teaser once the object closes. toJson writes all six keys
 * in declaration order. Three adapters, fetched once from Moshi, handle the required strings, the
 * nullable strings and the untyped media list.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonDataExceptions

class TeaserJsonAdapter(moshi: Moshi) : JsonAdapter<Teaser>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "title",
            "excerpt",
            "intro",
            "link",
            "teaserMedia",
            "image",
        )
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "intro")
    /**
     * Types.newParameterizedType builds the List<Any> type, so Moshi decodes each media element as
     * an untyped value, for example a map for an object and a Double for a number.
     */
    private val listOfAnyAdapter: JsonAdapter<List<Any>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(), "teaserMedia")

    override fun fromJson(reader: JsonReader): Teaser {
        reader.beginObject()
        var title: String? = null
        var excerpt: String? = null
        var intro: String? = null
        var link: String? = null
        var teaserMedia: List<Any>? = null
        var image: String? = null
        while (reader.hasNext()) {
            // title, excerpt and teaserMedia reject a JSON null that is present here. intro, link
            // and image accept null. An empty media array [] is accepted as an empty list.
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader)
                    ?: throw JsonDataExceptions.unexpectedNull("title", "title", reader)
                1 -> excerpt = stringAdapter.fromJson(reader)
                    ?: throw JsonDataExceptions.unexpectedNull("excerpt", "excerpt", reader)
                2 -> intro = nullableStringAdapter.fromJson(reader)
                3 -> link = nullableStringAdapter.fromJson(reader)
                4 -> teaserMedia = listOfAnyAdapter.fromJson(reader)
                    ?: throw JsonDataExceptions.unexpectedNull("teaserMedia", "teaserMedia", reader)
                5 -> image = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // An unmatched name is still pending after selectName, so the name is skipped
                    // before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"title":"t","excerpt":"e","teaserMedia":[]} gives null intro, link and
        // image. Leaving out teaserMedia instead throws missingProperty.
        return Teaser(
            title = title ?: throw JsonDataExceptions.missingProperty("title", "title", reader),
            excerpt = excerpt ?: throw JsonDataExceptions.missingProperty("excerpt", "excerpt", reader),
            intro = intro,
            link = link,
            teaserMedia = teaserMedia ?: throw JsonDataExceptions.missingProperty("teaserMedia", "teaserMedia", reader),
            image = image,
        )
    }

    override fun toJson(writer: JsonWriter, value_: Teaser?) {
        // Passing null throws; callers must wrap the adapter in nullSafe() to write a null Teaser.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("excerpt")
        stringAdapter.toJson(writer, value_.excerpt)
        writer.name("intro")
        nullableStringAdapter.toJson(writer, value_.intro)
        writer.name("link")
        nullableStringAdapter.toJson(writer, value_.link)
        writer.name("teaserMedia")
        listOfAnyAdapter.toJson(writer, value_.teaserMedia)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Teaser)"
}
