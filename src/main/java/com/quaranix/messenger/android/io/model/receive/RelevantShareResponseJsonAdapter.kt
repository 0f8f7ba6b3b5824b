/*
 * Reads and writes the RelevantShareResponse JSON object with Moshi. Only author and data are
 * required, and every other property may be null or absent. fromJson matches keys against options
 * by index, decodes each value through a delegate adapter built once in the constructor, and skips
 * unknown keys. After the object closes it builds the response, throwing if a required property
 * never appeared. toJson writes all seven keys back in options order.
 */
package com.quaranix.messenger.android.io.model.receive

import com.quaranix.messenger.android.io.persistence.data.TimelineData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class RelevantShareResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RelevantShareResponse>() {
    /**
     * The branch indices in fromJson follow this order: stickyExpiry is index 5 and created is
     * index 6.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "author", "recipient", "data", "unread", "stickyExpiry", "created")

    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )

    /**
     * author and recipient look up the same type and differ only in declared nullability; fromJson
     * enforces the difference by throwing only for author.
     */
    private val senderItemResponseAdapter: JsonAdapter<SenderItemResponse> = moshi.adapter(
        SenderItemResponse::class.java,
        emptySet(),
        "author",
    )

    private val nullableSenderItemResponseAdapter: JsonAdapter<SenderItemResponse?> =
        moshi.adapter(
            SenderItemResponse::class.java,
            emptySet(),
            "recipient",
        )

    private val timelineDataAdapter: JsonAdapter<TimelineData> = moshi.adapter(
        TimelineData::class.java,
        emptySet(),
        "data",
    )

    /**
     * The boxed type lets a JSON null for unread be accepted.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "unread",
    )

    /**
     * Shared by stickyExpiry and created.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "stickyExpiry",
    )

    override fun toString(): String {

        var result = ""

        result += "GeneratedJsonAdapter("

        result += "RelevantShareResponse"

        result += ")"

        return result
    }

    /**
     * Example: {"author":{...},"data":{...}} alone gives a response with id, recipient, unread,
     * stickyExpiry and created all null, while {"author":null,...} throws unexpectedNull as soon
     * as that key is read.
     */
    override fun fromJson(reader: JsonReader): RelevantShareResponse {
        var id: String? = null
        var _author: SenderItemResponse? = null
        var _recipient: SenderItemResponse? = null
        var _data: TimelineData? = null
        var _unread: Boolean? = null
        var _stickyExpiry: Long? = null
        var _created: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)

                1 -> _author = senderItemResponseAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "author",
                    "author",
                    reader,
                )

                2 -> _recipient = nullableSenderItemResponseAdapter.fromJson(reader)

                // Errors for this field report the property name as data_ and the JSON name as
                // data.
                3 -> _data = timelineDataAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "data_",
                    "data",
                    reader,
                )

                4 -> _unread = nullableBooleanAdapter.fromJson(reader)

                5 -> _stickyExpiry = nullableLongAdapter.fromJson(reader)

                6 -> _created = nullableLongAdapter.fromJson(reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Named arguments make the argument order here irrelevant, so created and stickyExpiry
        // reach the right parameters even though they are listed in a different order than they
        // were read.
        return RelevantShareResponse(
            id = id,
            author = _author ?: throw missingProperty("author", "author", reader),
            recipient = _recipient,
            data = _data ?: throw missingProperty("data_", "data", reader),
            unread = _unread,
            created = _created,
            stickyExpiry = _stickyExpiry,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: RelevantShareResponse?,
    ) {
        // Writing a null response is rejected; use nullSafe for nullable output.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("author")
        senderItemResponseAdapter.toJson(writer, value.author)
        writer.name("recipient")
        nullableSenderItemResponseAdapter.toJson(writer, value.recipient)
        writer.name("data")
        timelineDataAdapter.toJson(writer, value.data)
        writer.name("unread")
        nullableBooleanAdapter.toJson(writer, value.unread)
        // Keys are written in options order, so stickyExpiry comes before created in the output.
        writer.name("stickyExpiry")
        nullableLongAdapter.toJson(writer, value.stickyExpiry)
        writer.name("created")
        nullableLongAdapter.toJson(writer, value.created)
        writer.endObject()
    }
}
