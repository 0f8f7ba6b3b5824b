/*
 * Maps the JSON object behind SharedTargetDataResponse to and from its four optional fields: a
 * nested data object, author and recipient objects, and a created number. Each field is read by
 * the index selectName returns and handed to a per-type Moshi adapter, while unmatched keys are
 * skipped. Every field may be absent or null, so no key is required and a missing key simply
 * leaves its field null.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SharedTargetDataResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SharedTargetDataResponse>() {

    /**
     * Order matters here: the position of each name is the branch number used in fromJson's when.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "author", "recipient", "created")
    private val nullableSharedDataResponseAdapter: JsonAdapter<SharedDataResponse> =
        moshi.adapter(SharedDataResponse::class.java, emptySet(), "data")
    /**
     * One adapter instance serves both author and recipient, since both hold a SenderItemResponse.
     */
    private val nullableSenderItemResponseAdapter: JsonAdapter<SenderItemResponse> =
        moshi.adapter(SenderItemResponse::class.java, emptySet(), "author")
    /**
     * javaObjectType selects the boxed Long, so the adapter can represent a null created value
     * that a primitive long could not.
     */
    private val nullableLongAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "created")

    override fun fromJson(reader: JsonReader): SharedTargetDataResponse {
        reader.beginObject()
        var data: SharedDataResponse? = null
        var author: SenderItemResponse? = null
        var recipient: SenderItemResponse? = null
        var created: Long? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> data = nullableSharedDataResponseAdapter.fromJson(reader)

                1 -> author = nullableSenderItemResponseAdapter.fromJson(reader)

                2 -> recipient = nullableSenderItemResponseAdapter.fromJson(reader)

                3 -> created = nullableLongAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SharedTargetDataResponse(
            data = data,
            author = author,
            recipient = recipient,
            created = created,
        )
    }

    override fun toJson(writer: JsonWriter, value_: SharedTargetDataResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in a fixed order: data, author, recipient, created.
        writer.beginObject()
        writer.name("data")
        nullableSharedDataResponseAdapter.toJson(writer, value_.data)
        writer.name("author")
        nullableSenderItemResponseAdapter.toJson(writer, value_.author)
        writer.name("recipient")
        nullableSenderItemResponseAdapter.toJson(writer, value_.recipient)
        writer.name("created")
        nullableLongAdapter.toJson(writer, value_.created)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SharedTargetDataResponse)"
}
