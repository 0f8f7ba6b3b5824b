/*
 * Converts VideoPreviewResponse to and from a JSON object by hand. fromJson matches each property
 * name against the options table and reads its value with one of five delegate adapters, which are
 * fetched from the Moshi instance once at construction. It skips unknown names and checks that id,
 * type and position were present only after the object closes. toJson writes all eleven properties
 * in a fixed order. The options indices, the when branches and the constructor argument order must
 * stay aligned.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonDataExceptions

class VideoPreviewResponseJsonAdapter(moshi: Moshi) : JsonAdapter<VideoPreviewResponse>() {
    /**
     * The position of each name here is its branch number in fromJson's when, so swapping two
     * entries without swapping their branches would store one field's value in the other.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "type",
        "position",
        "videoUrl",
        "width",
        "height",
        "url",
        "thumbnailUrl",
        "title",
        "description",
        "createdAt",
    )

    /**
     * This adapter is shared by id and type even though its label says "id".
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "position",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "videoUrl",
    )

    /**
     * The boxed Integer type lets a JSON null in width or height read as null instead of failing,
     * and both fields use this adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "width",
    )

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "createdAt",
    )

    /**
     * Fields may arrive in any order, and a repeated name overwrites the earlier value. For
     * example, {"id":"a","type":"v","position":0,"x":5} gives id a, type v and position 0, skips
     * x, and leaves every optional field null.
     */
    override fun fromJson(reader: JsonReader): VideoPreviewResponse {
        var id: String? = null
        var type: String? = null
        var position: Int? = null
        var videoUrl: String? = null
        var width: Int? = null
        var height: Int? = null
        var url: String? = null
        var thumbnailUrl: String? = null
        var title: String? = null
        var description: String? = null
        var createdAt: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for id fails here at once, while an absent id fails later
                // at the missing-property check.
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw JsonDataExceptions.unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw JsonDataExceptions.unexpectedNull("type", "type", reader)
                    }
                }

                2 -> {
                    position = intAdapter.fromJson(reader)
                    if (position == null) {
                        throw JsonDataExceptions.unexpectedNull(
                            "position",
                            "position",
                            reader,
                        )
                    }
                }

                // Optional fields accept JSON null and stay null when absent. For createdAt this
                // matches the data class default.
                3 -> videoUrl = nullableStringAdapter.fromJson(reader)
                4 -> width = nullableIntAdapter.fromJson(reader)
                5 -> height = nullableIntAdapter.fromJson(reader)
                6 -> url = nullableStringAdapter.fromJson(reader)
                7 -> thumbnailUrl = nullableStringAdapter.fromJson(reader)
                8 -> title = nullableStringAdapter.fromJson(reader)
                9 -> description = nullableStringAdapter.fromJson(reader)
                10 -> createdAt = nullableLongAdapter.fromJson(reader)
                -1 -> {
                    // A result of -1 means the name was not in options and was not consumed. The
                    // name and then its whole value, nested objects included, must be skipped to
                    // keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Required properties are checked only after the whole object is read, so
        // {"id":"a","position":1} fails on type after endObject.
        if (id == null) {
            throw JsonDataExceptions.missingProperty("id", "id", reader)
        }
        if (type == null) {
            throw JsonDataExceptions.missingProperty("type", "type", reader)
        }
        if (position == null) {
            throw JsonDataExceptions.missingProperty("position", "position", reader)
        }

        return VideoPreviewResponse(
            id, type, position, videoUrl,
            width, height, url, thumbnailUrl, title, description,
            createdAt,
        )
    }

    /**
     * Null optional values go through the writer's null handling, so whether their names appear
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: VideoPreviewResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("position")
        intAdapter.toJson(writer, value_.position)
        writer.name("videoUrl")
        nullableStringAdapter.toJson(writer, value_.videoUrl)
        writer.name("width")
        nullableIntAdapter.toJson(writer, value_.width)
        writer.name("height")
        nullableIntAdapter.toJson(writer, value_.height)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("thumbnailUrl")
        nullableStringAdapter.toJson(writer, value_.thumbnailUrl)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("createdAt")
        nullableLongAdapter.toJson(writer, value_.createdAt)
        writer.endObject()
    }

    /**
     * Capacity 42 is the exact length: 21 characters for "GeneratedJsonAdapter(", 20 for the class
     * name and 1 for ")".
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(")
        append("VideoPreviewResponse")
        append(')')
    }
}
