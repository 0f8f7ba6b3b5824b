/*
 * Converts TeaserSlideResponse to and from a JSON object with the keys _url, _image, _newTab and
 * headline. Every field is nullable, so fromJson never throws for a missing or null key. An empty
 * object {} yields a response with all four fields null.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TeaserSlideResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TeaserSlideResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "_url",
            "_image",
            "_newTab",
            "headline",
        )
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "_url")
    /**
     * javaObjectType asks for the adapter of the boxed Boolean, so a null _newTab can be carried
     * through.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "_newTab")

    override fun fromJson(reader: JsonReader): TeaserSlideResponse {
        reader.beginObject()
        var url: String? = null
        var image: String? = null
        var newTab: Boolean? = null
        var headline: String? = null
        while (reader.hasNext()) {
            // The locals drop the underscore, but each one maps back to the matching _-prefixed
            // property in the constructor call below. A repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> url = nullableStringAdapter.fromJson(reader)
                1 -> image = nullableStringAdapter.fromJson(reader)
                2 -> newTab = nullableBooleanAdapter.fromJson(reader)
                3 -> headline = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // An unknown name stays pending after selectName, so both the name and its
                    // value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TeaserSlideResponse(
            _url = url,
            _image = image,
            _newTab = newTab,
            headline = headline,
        )
    }

    override fun toJson(writer: JsonWriter, value_: TeaserSlideResponse?) {
        // Passing null throws; wrap this adapter in nullSafe() for nullable output.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_url")
        nullableStringAdapter.toJson(writer, value_._url)
        writer.name("_image")
        nullableStringAdapter.toJson(writer, value_._image)
        writer.name("_newTab")
        nullableBooleanAdapter.toJson(writer, value_._newTab)
        writer.name("headline")
        nullableStringAdapter.toJson(writer, value_.headline)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TeaserSlideResponse)"
}
