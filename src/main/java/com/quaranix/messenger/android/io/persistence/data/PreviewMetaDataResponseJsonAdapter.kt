/*
 * Converts PreviewMetaDataResponse to and from a JSON object with four optional keys. Title,
 * description and url are strings, and image is a LinkMetaImageDateResponse. Unlike the
 * neighbouring adapters, no key is required and JSON nulls are accepted, so a missing key and a
 * null key both leave the property null. One nullable string adapter serves all three string keys.
 */
package com.quaranix.messenger.android.io.persistence.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import adapters.AdapterUtils

internal class PreviewMetaDataResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PreviewMetaDataResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title","description","url","image")
    
    /**
     * The adapter is typed nullable, so a JSON null becomes a Kotlin null without an error. It is
     * created with "title" but is used for description and url as well.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = AdapterUtils.adapter(moshi,String::class.java,"title","adapter(...)")
    
    private val nullableLinkMetaImageDateResponseAdapter: JsonAdapter<LinkMetaImageDateResponse?> = AdapterUtils.adapter(moshi,LinkMetaImageDateResponse::class.java,"image","adapter(...)")
    
    override fun fromJson(reader: JsonReader): PreviewMetaDataResponse {
        var title_: String? = null
        var description_: String? = null
        var url_: String? = null
        var image_: LinkMetaImageDateResponse? = null
        
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The branches follow the options order: 0 title, 1 description, 2 url, 3 image. A
                // repeated key keeps its last value.
                0 -> title_ = nullableStringAdapter.fromJson(reader)
                1 -> description_ = nullableStringAdapter.fromJson(reader)
                2 -> url_ = nullableStringAdapter.fromJson(reader)
                3 -> image_ = nullableLinkMetaImageDateResponseAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key never seen stays null. For example, {"url":"u"} gives an object with url set and
        // the other three null.
        return PreviewMetaDataResponse(
        title = title_,
        description = description_,
        url = url_,
        image = image_
        )
    }
    
    override fun toJson(writer: JsonWriter, value_: PreviewMetaDataResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All four names are written on every call, including those whose values are null.
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("image")
        nullableLinkMetaImageDateResponseAdapter.toJson(writer, value_.image)
        writer.endObject()
    }
    
    override fun toString(): String = AdapterUtils.buildString(45,"GeneratedJsonAdapter(PreviewMetaDataResponse)","toString(...)")
}
