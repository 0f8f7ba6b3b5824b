/*
 * Converts a SubscriptionsSendersResponse to and from a JSON object with two required keys. page
 * holds a ContentResponse of SenderItemResponse, and data holds a FavoriteData object. Each key is
 * parsed by its own delegate adapter, both fetched once at construction. Other keys are skipped.
 * Either key that is missing or null makes fromJson throw.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SubscriptionsSendersResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriptionsSendersResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("page", "data")

    /**
     * Types.newParameterizedType lets Moshi find an adapter for the full generic type
     * ContentResponse<SenderItemResponse>, not only the raw ContentResponse class.
     */
    private val contentResponseOfSenderItemResponseAdapter:
            JsonAdapter<ContentResponse<SenderItemResponse>> =
        moshi.adapter(Types.newParameterizedType(ContentResponse::class.java, SenderItemResponse::class.java),
            emptySet(), "page")

    private val favoriteDataAdapter: JsonAdapter<FavoriteData> =
        moshi.adapter(FavoriteData::class.java, emptySet(), "data")

    /**
     * The capacity of 50 is 21 characters of prefix, 28 for the type name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("SubscriptionsSendersResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): SubscriptionsSendersResponse {
        var page: ContentResponse<SenderItemResponse>? = null
        // The trailing underscore only renames the local variable. Error messages pass data_ as
        // the property name and data as the JSON key.
        var data_: FavoriteData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> page = contentResponseOfSenderItemResponseAdapter.fromJson(reader)
                    ?: throw unexpectedNull("page", "page", reader)
                1 -> data_ = favoriteDataAdapter.fromJson(reader) ?: throw unexpectedNull("data_",
                    "data", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SubscriptionsSendersResponse(
            page = page ?: throw missingProperty("page", "page", reader),
            data = data_ ?: throw missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SubscriptionsSendersResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("page")
        contentResponseOfSenderItemResponseAdapter.toJson(writer, value.page)
        writer.name("data")
        // The Kotlin property is named data, and it is written under the JSON key data.
        favoriteDataAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
