/*
 * Reads and writes LikeDetailsResponse as a JSON object with three required string keys, sharing
 * one string adapter for all of them. fromJson collects values into nullable locals and builds the
 * object only after endObject, so it needs neither default handling nor reflection.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LikeDetailsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LikeDetailsResponse>() {

    /**
     * Index order fixes the when branches in fromJson: 0 is id, 1 is slug, 2 is displayName.
     */
    private val options = JsonReader.Options.of("id", "slug", "displayName")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): LikeDetailsResponse {
        var id: String? = null
        var slug: String? = null
        var displayName: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once with unexpectedNull; a key that never
                // appears is caught later as missingProperty.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader
                    )

                1 -> slug = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "slug",
                        "slug",
                        reader
                    )

                2 -> displayName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "displayName",
                        "displayName",
                        reader
                    )

                -1 -> {
                    // Unknown keys are skipped, name and value, so extra fields in the payload do
                    // not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Each absent key throws missingProperty; with duplicate keys the last value read wins.
        return LikeDetailsResponse(
            id ?: throw Util.missingProperty(
                "id",
                "id",
                reader
            ),
            slug ?: throw Util.missingProperty(
                "slug",
                "slug",
                reader
            ),
            displayName ?: throw Util.missingProperty(
                "displayName",
                "displayName",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: LikeDetailsResponse?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("slug")
        stringAdapter.toJson(writer, value.slug)
        writer.name("displayName")
        stringAdapter.toJson(writer, value.displayName)
        writer.endObject()
    }

    /**
     * 41 = 21 prefix characters + 19 for the class name + 1 closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("LikeDetailsResponse").append(')')
    }
}
