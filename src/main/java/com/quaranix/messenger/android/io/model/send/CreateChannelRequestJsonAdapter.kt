/*
 * Converts CreateChannelRequest to and from a JSON object with the keys creatorId, name, type and
 * memberIds using Moshi. The constructor fetches one delegate adapter per field type from the
 * Moshi instance. fromJson and toJson then send each key through its delegate. Reading collects
 * values into nullable locals in any key order and checks the required ones only after the object
 * closes. Writing emits all four keys in a fixed order.
 */
package com.quaranix.messenger.android.io.model.send

import com.quaranix.messenger.android.io.persistence.data.ChannelType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonDataExceptions

class CreateChannelRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateChannelRequest>() {
    /**
     * The position of each key sets the index that selectName returns below: creatorId is 0 and
     * memberIds is 3. Reordering this list without changing the when branches would put values
     * into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("creatorId", "name", "type", "memberIds")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "creatorId")

    /**
     * This uses the same String type as stringAdapter but is typed as nullable, so a JSON null for
     * name is kept as null instead of being rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val channelTypeAdapter: JsonAdapter<ChannelType> =
        moshi.adapter(ChannelType::class.java, emptySet(), "type")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java
            ),
            emptySet(),
            "memberIds"
        )

    override fun fromJson(reader: JsonReader): CreateChannelRequest {
        var creatorId: String? = null
        var name: String? = null
        var type: ChannelType? = null
        var memberIds: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 means the key is not in options, so both its name and its value are
            // skipped and unknown keys are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit null for a required key fails here, while an absent key fails later
                // when the request is built. A repeated key overwrites the earlier value.
                0 -> creatorId = stringAdapter.fromJson(reader)
                    ?: throw JsonDataExceptions.unexpectedNull("creatorId", "creatorId", reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> type = channelTypeAdapter.fromJson(reader)
                    ?: throw JsonDataExceptions.unexpectedNull("type", "type",
                        reader
                    )
                3 -> memberIds = listOfStringAdapter.fromJson(reader)
                    ?: throw JsonDataExceptions.unexpectedNull("memberIds",
                        "memberIds", reader
                    )
            }
        }
        reader.endObject()
        // An object holding only creatorId, type and memberIds builds a request whose name is
        // null, because name is the only field that is not checked here.
        return CreateChannelRequest(
            creatorId = creatorId ?: throw JsonDataExceptions.missingProperty("creatorId",
                "creatorId", reader
            ),
            name = name, type = type ?: throw JsonDataExceptions.missingProperty("type",
                "type", reader
            ),
            memberIds = memberIds ?: throw JsonDataExceptions.missingProperty("memberIds",
                "memberIds", reader
            )
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CreateChannelRequest?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("creatorId")
        stringAdapter.toJson(writer, value_.creatorId)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("type")
        channelTypeAdapter.toJson(writer, value_.type)
        writer.name("memberIds")
        listOfStringAdapter.toJson(writer, value_.memberIds)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(42) { append("GeneratedJsonAdapter(CreateChannelRequest)") }
}
