/*
 * Converts FileMetaDataResponse objects to and from JSON with Moshi, one property at a time. The
 * constructor requests a delegate adapter for each property type from the given Moshi instance,
 * and fromJson and toJson share these delegates and the options table. fromJson collects values
 * into local nullable variables while walking the object's keys. It builds the data class only
 * after the object is closed, so absent required keys are found only at the end. toJson writes
 * every property back in a fixed key order.
 */
package com.quaranix.messenger.android.io.model.receive

import adapters.AdapterUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonDataExceptions

class FileMetaDataResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FileMetaDataResponse>() {

    /**
     * The position of each key here is the index selectName returns, so this order must match the
     * when branches in fromJson: "id" is 0 and "target" is 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "created", "modified", "contentType", "extension", "entityId", "target")

    private val stringAdapter: JsonAdapter<String> = AdapterUtils.adapter(moshi, String::class.java, "id", "adapter(...)")

    /**
     * The primitive long type is requested for both created and modified, yet fromJson still
     * guards each result against null.
     */
    private val longAdapter: JsonAdapter<Long> = AdapterUtils.adapter(moshi, Long::class.javaPrimitiveType!!, "created", "adapter(...)")

    /**
     * Shared by contentType and extension, the two optional string properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = AdapterUtils.adapter(moshi, String::class.java, "contentType", "adapter(...)")

    private val entityIdResponseAdapter: JsonAdapter<EntityIdResponse> = AdapterUtils.adapter(moshi, EntityIdResponse::class.java, "entityId", "adapter(...)")

    private val nullableTargetResponseAdapter: JsonAdapter<TargetResponse?> = AdapterUtils.adapter(moshi, TargetResponse::class.java, "target", "adapter(...)")

    /**
     * Unknown keys are skipped, and a repeated key keeps its last value. A required key (id,
     * created, modified, entityId) holding JSON null fails at once through unexpectedNull, while
     * one that never appears fails after endObject through missingProperty; both yield a
     * JsonDataException. Absent contentType, extension or target stay null, so
     * {"id":"a","created":1,"modified":2,"entityId":{...}} gives an object with those three set to
     * null.
     */
    public override fun fromJson(reader: JsonReader): FileMetaDataResponse {
        reader.beginObject()
        var id: String? = null
        var created: Long? = null
        var modified: Long? = null
        var contentType: String? = null
        var extension: String? = null
        var entityId: EntityIdResponse? = null
        var target: TargetResponse? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so skipName must consume it
                    // before skipValue drops its value, or the reader would be out of step.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    created = longAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull("created", "created", reader)
                }
                2 -> {
                    modified = longAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull("modified", "modified", reader)
                }
                3 ->
                    contentType = nullableStringAdapter.fromJson(reader)
                4 ->
                    extension = nullableStringAdapter.fromJson(reader)
                5 -> {
                    entityId = entityIdResponseAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull("entityId", "entityId", reader)
                }
                6 ->
                    target = nullableTargetResponseAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Each ?: here can only fire for a key that never appeared, since an explicit null was
        // already rejected inside the loop.
        return FileMetaDataResponse(
            id = id ?: throw JsonDataExceptions.missingProperty("id", "id", reader),
            created = created ?: throw JsonDataExceptions.missingProperty("created", "created", reader),
            modified = modified ?: throw JsonDataExceptions.missingProperty("modified", "modified", reader),
            contentType = contentType,
            extension = extension,
            entityId = entityId ?: throw JsonDataExceptions.missingProperty("entityId", "entityId", reader),
            target = target
        )
    }

    /**
     * A null value is rejected with NullPointerException, so callers that need to write null must
     * wrap this adapter with nullSafe(). Keys are written in the same order as the options table.
     */
    public override fun toJson(writer: JsonWriter, value_: FileMetaDataResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("created")
        longAdapter.toJson(writer, value_.created)
        writer.name("modified")
        longAdapter.toJson(writer, value_.modified)
        writer.name("contentType")
        nullableStringAdapter.toJson(writer, value_.contentType)
        writer.name("extension")
        nullableStringAdapter.toJson(writer, value_.extension)
        writer.name("entityId")
        entityIdResponseAdapter.toJson(writer, value_.entityId)
        writer.name("target")
        nullableTargetResponseAdapter.toJson(writer, value_.target)
        writer.endObject()
    }

    public override fun toString(): String = AdapterUtils.buildString(42, "GeneratedJsonAdapter(FileMetaDataResponse)", "toString(...)")
}
