/*
 * Reads and writes SharingRecipientResponse JSON. It requires id, displayName and typeName to be
 * present and non-null, while displayNameInitials, imageUrls and color stay optional. fromJson
 * collects each key into a nullable local and checks the required ones only after endObject, when
 * the constructor is called. Strings share two adapters, one for required fields and one for
 * optional ones, and imageUrls goes to the ImageUrls adapter.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonDataExceptions

class SharingRecipientResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SharingRecipientResponse>() {

    /**
     * The position of each name here is its branch number in fromJson, so reordering the names
     * means renumbering the when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "displayName", "displayNameInitials", "typeName", "imageUrls", "color")
    /**
     * Used for id, displayName and typeName, whose null values are rejected in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Shared by displayNameInitials and color, which both accept null.
     */
    private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "displayNameInitials")
    private val nullableImageUrlsAdapter: JsonAdapter<ImageUrls> =
        moshi.adapter(ImageUrls::class.java, emptySet(), "imageUrls")

    override fun fromJson(reader: JsonReader): SharingRecipientResponse {
        reader.beginObject()
        var id: String? = null
        var displayName: String? = null
        var displayNameInitials: String? = null
        var typeName: String? = null
        var imageUrls: ImageUrls? = null
        var color: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a required key fails at once: {"id":null} throws
                    // the exception from JsonDataExceptions.unexpectedNull naming "id" before any
                    // later key is read.
                    id = stringAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull(
                        "id",
                        "id",
                        reader
                    )
                }

                1 -> {
                    displayName = stringAdapter.fromJson(reader)
                        ?: throw JsonDataExceptions.unexpectedNull(
                            "displayName", "displayName", reader
                        )
                }

                // Optional fields take whatever the adapter returns, including null.
                2 -> displayNameInitials = nullableStringAdapter.fromJson(reader)

                3 -> {
                    typeName = stringAdapter.fromJson(reader)
                        ?: throw JsonDataExceptions.unexpectedNull(
                            "typeName", "typeName", reader
                        )
                }

                4 -> {
                    imageUrls = nullableImageUrlsAdapter.fromJson(reader)
                }

                5 -> {
                    color = nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required keys that never appeared are caught here. For {"id":"a","typeName":"user"},
        // displayName is still null at this point, so missingProperty for "displayName" is thrown;
        // the three optional fields just stay null.
        return SharingRecipientResponse(
            id = id ?: throw JsonDataExceptions.missingProperty("id", "id", reader),
            displayName = displayName
                ?: throw JsonDataExceptions.missingProperty("displayName", "displayName", reader),
            displayNameInitials = displayNameInitials,
            typeName = typeName
                ?: throw JsonDataExceptions.missingProperty("typeName", "typeName", reader),
            imageUrls = imageUrls,
            color = color,
        )
    }

    /**
     * toJson writes all six keys in the same order as options and does not check the required
     * fields, because their non-null property types already guarantee a value.
     */
    override fun toJson(writer: JsonWriter, value_: SharingRecipientResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("displayName")
        stringAdapter.toJson(writer, value_.displayName)
        writer.name("displayNameInitials")
        nullableStringAdapter.toJson(writer, value_.displayNameInitials)
        writer.name("typeName")
        stringAdapter.toJson(writer, value_.typeName)
        writer.name("imageUrls")
        nullableImageUrlsAdapter.toJson(writer, value_.imageUrls)
        writer.name("color")
        nullableStringAdapter.toJson(writer, value_.color)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SharingRecipientResponse)"
}
