/*
 * Converts UploadResponse to and from a JSON object for Moshi. fromJson reads keys in any order
 * into nullable locals, matching each key by its position in options. It builds the object only
 * after the closing brace is consumed, and throws if any key was absent or null. toJson writes the
 * three fields in a fixed order through one shared String adapter.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class UploadResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UploadResponse>() {
    /**
     * Position in this list is what selectName returns and what the when branches match: 0 is uid,
     * 1 is groupId and 2 is contentType. Reordering the list without changing the branches would
     * swap fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uid", "groupId", "contentType")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "uid")

    override fun fromJson(reader: JsonReader): UploadResponse {
        var uid: String? = null
        var groupId: String? = null
        var contentType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a known key throws here at once. An absent key is caught
                    // only after the loop.
                    uid = stringAdapter.fromJson(reader) ?: throw unexpectedNull("uid", "uid",
                        reader)
                    // non-null value
                }
                1 -> {
                    groupId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("groupId",
                        "groupId", reader)
                    // non-null value
                }
                2 -> {
                    contentType = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "contentType", "contentType", reader)
                    // non-null value
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are dropped along with their whole value, nested or not, so
                    // extra fields in the reply don't fail parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Repeated keys keep the last value read. A key never seen leaves its local null and
        // missingProperty throws, so a returned object always has all three strings.
        return UploadResponse(
            uid = uid ?: throw missingProperty("uid", "uid", reader),
            groupId = groupId ?: throw missingProperty("groupId", "groupId", reader),
            contentType = contentType ?: throw missingProperty("contentType", "contentType", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UploadResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Fields are written in a fixed order, uid, groupId and then contentType, whatever order
        // they were read in.
        writer.beginObject()
        writer.name("uid")
        stringAdapter.toJson(writer, value.uid)
        writer.name("groupId")
        stringAdapter.toJson(writer, value.groupId)
        writer.name("contentType")
        stringAdapter.toJson(writer, value.contentType)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UploadResponse)"
}
