/*
 * Reads and writes FileResponse JSON holding a file id and a sender id. Both properties are
 * optional, so fromJson has no required-field checks. toJson writes both keys in a fixed order.
 */
package com.quaranix.messenger.android.io.model.receive

import adapters.AdapterUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FileResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FileResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("fileId", "senderId")

    /**
     * Shared by fileId and senderId, both nullable.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = AdapterUtils.adapter(moshi, String::class.java, "fileId", "adapter(...)")

    /**
     * Keys other than fileId and senderId are skipped, and a repeated key keeps its last value.
     * Any key that is absent leaves its property null, so an empty object {} gives
     * FileResponse(null, null).
     */
    public override fun fromJson(reader: JsonReader): FileResponse {
        reader.beginObject()
        var fileId: String? = null
        var senderId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so skipName consumes it before
                    // skipValue.
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->
                    fileId = nullableStringAdapter.fromJson(reader)
                1 ->
                    senderId = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return FileResponse(
            fileId = fileId,
            senderId = senderId
        )
    }

    /**
     * A null value throws NullPointerException; wrap with nullSafe() to write null.
     */
    public override fun toJson(writer: JsonWriter, value_: FileResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fileId")
        nullableStringAdapter.toJson(writer, value_.fileId)
        writer.name("senderId")
        nullableStringAdapter.toJson(writer, value_.senderId)
        writer.endObject()
    }

    public override fun toString(): String = AdapterUtils.buildString(34, "GeneratedJsonAdapter(FileResponse)", "toString(...)")
}
