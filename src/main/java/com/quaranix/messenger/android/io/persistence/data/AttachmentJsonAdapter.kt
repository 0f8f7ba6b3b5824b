package com.quaranix.messenger.android.io.persistence.data

import com.quaranix.messenger.android.io.model.AttachmentType
import com.quaranix.messenger.android.io.model.receive.AttachmentStorage
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonDataExceptions

/**
 * id and channelId are required; an absent length takes the class default 0, every other absent
 * key gives null.
 */
class AttachmentJsonAdapter(moshi: Moshi) : JsonAdapter<Attachment>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "serverId", "channelId",
        "name", "originalMimeType", "contentType", "length", "created", "modified", "downloadUrl",
        "localUri", "fileId", "storage", "storageAvailable", "webViewLink", "width", "height",
        "displayName", "orientation")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "serverId")
    private val nullableAttachmentTypeAdapter: JsonAdapter<AttachmentType?> =
        moshi.adapter(AttachmentType::class.java, emptySet(), "contentType")
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "length")
    private val nullableAttachmentStorageAdapter: JsonAdapter<AttachmentStorage?> =
        moshi.adapter(AttachmentStorage::class.java, emptySet(), "storage")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "storageAvailable")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "width")

    override fun fromJson(reader: JsonReader): Attachment {
        val v = arrayOfNulls<Any>(19)
        var lengthSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (val index = reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0, 2 -> v[index] = stringAdapter.fromJson(reader)
                    ?: throw JsonDataExceptions.unexpectedNull(if (index == 0) "id" else "channelId",
                        if (index == 0) "id" else "channelId", reader)
                5 -> v[index] = nullableAttachmentTypeAdapter.fromJson(reader)
                6 -> {
                    v[index] = nullableLongAdapter.fromJson(reader)
                    lengthSet = true
                }
                7, 8 -> v[index] = nullableLongAdapter.fromJson(reader)
                12 -> v[index] = nullableAttachmentStorageAdapter.fromJson(reader)
                13 -> v[index] = nullableBooleanAdapter.fromJson(reader)
                15, 16, 18 -> v[index] = nullableIntAdapter.fromJson(reader)
                else -> v[index] = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Attachment(
            id = v[0] as String? ?: throw JsonDataExceptions.missingProperty("id", "id", reader),
            serverId = v[1] as String?,
            channelId = v[2] as String? ?: throw JsonDataExceptions.missingProperty("channelId", "channelId", reader),
            name = v[3] as String?,
            originalMimeType = v[4] as String?,
            contentType = v[5] as AttachmentType?,
            length = if (lengthSet) v[6] as Long? else 0L,
            created = v[7] as Long?,
            modified = v[8] as Long?,
            downloadUrl = v[9] as String?,
            localUri = v[10] as String?,
            fileId = v[11] as String?,
            storage = v[12] as AttachmentStorage?,
            storageAvailable = v[13] as Boolean?,
            webViewLink = v[14] as String?,
            width = v[15] as Int?,
            height = v[16] as Int?,
            displayName = v[17] as String?,
            orientation = v[18] as Int?
        )
    }

    override fun toJson(writer: JsonWriter, value_: Attachment?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("serverId")
        nullableStringAdapter.toJson(writer, value_.serverId)
        writer.name("channelId")
        stringAdapter.toJson(writer, value_.channelId)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("originalMimeType")
        nullableStringAdapter.toJson(writer, value_.originalMimeType)
        writer.name("contentType")
        nullableAttachmentTypeAdapter.toJson(writer, value_.contentType)
        writer.name("length")
        nullableLongAdapter.toJson(writer, value_.length)
        writer.name("created")
        nullableLongAdapter.toJson(writer, value_.created)
        writer.name("modified")
        nullableLongAdapter.toJson(writer, value_.modified)
        writer.name("downloadUrl")
        nullableStringAdapter.toJson(writer, value_.downloadUrl)
        writer.name("localUri")
        nullableStringAdapter.toJson(writer, value_.localUri)
        writer.name("fileId")
        nullableStringAdapter.toJson(writer, value_.fileId)
        writer.name("storage")
        nullableAttachmentStorageAdapter.toJson(writer, value_.storage)
        writer.name("storageAvailable")
        nullableBooleanAdapter.toJson(writer, value_.storageAvailable)
        writer.name("webViewLink")
        nullableStringAdapter.toJson(writer, value_.webViewLink)
        writer.name("width")
        nullableIntAdapter.toJson(writer, value_.width)
        writer.name("height")
        nullableIntAdapter.toJson(writer, value_.height)
        writer.name("displayName")
        nullableStringAdapter.toJson(writer, value_.displayName)
        writer.name("orientation")
        nullableIntAdapter.toJson(writer, value_.orientation)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Attachment)"
}
