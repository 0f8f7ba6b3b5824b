/*
 * Converts FileDetailsResponse to and from a JSON object for Moshi. fromJson matches each key
 * against the options table by index, reads the value with a delegate adapter for that property's
 * type, and keeps it in a local variable. The object is built only after the closing brace, so key
 * order in the input does not matter. Required properties (id, target, created and modified) are
 * checked twice: once for an explicit null while reading and once for absence at the end. Unknown
 * keys are skipped. toJson writes the seventeen keys in one fixed order.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("NullableBooleanElvis", "DEPRECATION")
class FileDetailsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FileDetailsResponse>() {

    /**
     * selectName returns a key's position in this list, and the when branches in fromJson depend
     * on that position. For example, "created" is index 10, so reordering this list without
     * changing the branches would send values to the wrong variable.
     */
    private val options = JsonReader.Options.of(
        "id",
        "name",
        "folder",
        "typeName",
        "contentType",
        "target",
        "length",
        "description",
        "senderId",
        "displayName",
        "created",
        "modified",
        "subscriptionInfo",
        "parent",
        "appRoot",
        "_permissions",
        "metadata",
    )
    /**
     * The third argument only labels the adapter lookup. Nullness is not enforced by the
     * delegates, so fromJson checks for null itself on required properties.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")
    private val nullableStringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "name")
    /**
     * javaObjectType selects boxed java.lang.Boolean so the value can be null. folder and appRoot
     * share this adapter.
     */
    private val nullableBooleanAdapter =
        moshi.adapter<Boolean>(Boolean::class.javaObjectType, emptySet(), "folder")
    private val targetResponseAdapter = moshi.adapter<TargetResponse>(TargetResponse::class.java, emptySet(), "target")
    /**
     * Boxed java.lang.Long, so a missing or null length stays null.
     */
    private val nullableLongAdapter =
        moshi.adapter<Long>(Long::class.javaObjectType, emptySet(), "length")
    /**
     * Long::class.java is the primitive long type. created and modified share this adapter.
     */
    private val longAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "created")
    private val nullableSubscriptionInfoResponseAdapter = moshi.adapter<SubscriptionInfoResponse>(
        SubscriptionInfoResponse::class.java,
        emptySet(),
        "subscriptionInfo"
    )
    private val nullableFileParentResponseAdapter = moshi.adapter<FileParentResponse>(
        FileParentResponse::class.java,
        emptySet(),
        "parent"
    )
    private val nullablePermissionsResponseAdapter = moshi.adapter<PermissionsResponse>(
        PermissionsResponse::class.java,
        emptySet(),
        "permissions"
    )
    private val nullableImageMetaDataResponseAdapter = moshi.adapter<ImageMetaDataResponse>(
        ImageMetaDataResponse::class.java,
        emptySet(),
        "imageMetaData"
    )

    override fun fromJson(reader: JsonReader): FileDetailsResponse {
        reader.beginObject()
        // Every local starts as null, so after the loop a null means the key never appeared or,
        // for optional properties, held JSON null.
        var id: String? = null
        var name: String? = null
        var folder: Boolean? = null
        var typeName: String? = null
        var contentType: String? = null
        var target: TargetResponse? = null
        var length: Long? = null
        var description: String? = null
        var senderId: String? = null
        var displayName: String? = null
        var created: Long? = null
        var modified: Long? = null
        var subscriptionInfo: SubscriptionInfoResponse? = null
        var parent: FileParentResponse? = null
        var appRoot: Boolean? = null
        var permissions: PermissionsResponse? = null
        var imageMetaData: ImageMetaDataResponse? = null
        while (reader.hasNext()) {
            // If a key appears twice, its last value wins, because each branch simply overwrites
            // its variable.
            when (reader.selectName(options)) {
                // A null id is rejected at once. If the id key is absent, the check after the loop
                // catches it instead.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> folder = nullableBooleanAdapter.fromJson(reader)
                3 -> typeName = nullableStringAdapter.fromJson(reader)
                4 -> contentType = nullableStringAdapter.fromJson(reader)
                // target is required like id, even though toFileDetails never reads it.
                5 -> target = targetResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("target", "target", reader)
                6 -> length = nullableLongAdapter.fromJson(reader)
                7 -> description = nullableStringAdapter.fromJson(reader)
                8 -> senderId = nullableStringAdapter.fromJson(reader)
                9 -> displayName = nullableStringAdapter.fromJson(reader)
                // Explicit nulls for created and modified are rejected here. Keys that never
                // appear are caught later by missingProperty.
                10 -> created = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("created", "created", reader)
                11 -> modified = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("modified", "modified", reader)
                12 -> subscriptionInfo = nullableSubscriptionInfoResponseAdapter.fromJson(reader)
                13 -> parent = nullableFileParentResponseAdapter.fromJson(reader)
                14 -> appRoot = nullableBooleanAdapter.fromJson(reader)
                15 -> permissions = nullablePermissionsResponseAdapter.fromJson(reader)
                16 -> imageMetaData = nullableImageMetaDataResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // On -1, selectName leaves the name unread, so both the name and its value
                    // must be skipped. Without skipValue, the next selectName would read the
                    // unknown key's value as if it were a key.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace. The checks below run only after the whole object has been
        // read.
        reader.endObject()
        // Missing required keys throw missingProperty. Optional properties pass through as they
        // are, so a body with only id, target, created and modified yields every other property
        // null.
        return FileDetailsResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name,
            folder = folder,
            typeName = typeName,
            contentType = contentType,
            target = target ?: throw Util.missingProperty("target", "target", reader),
            length = length,
            description = description,
            senderId = senderId,
            displayName = displayName,
            created = created
                ?: throw Util.missingProperty("created", "created", reader),
            modified = modified
                ?: throw Util.missingProperty("modified", "modified", reader),
            subscriptionInfo = subscriptionInfo,
            parent = parent,
            appRoot = appRoot,
            permissions = permissions,
            imageMetaData = imageMetaData,
        )
    }

    override fun toJson(writer: JsonWriter, value: FileDetailsResponse?) {
        // This adapter never writes a bare null itself.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys follow the same order as options, under their JSON names, so fromJson can read this
        // output back.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("folder")
        nullableBooleanAdapter.toJson(writer, value.folder)
        writer.name("typeName")
        nullableStringAdapter.toJson(writer, value.typeName)
        writer.name("contentType")
        nullableStringAdapter.toJson(writer, value.contentType)
        writer.name("target")
        targetResponseAdapter.toJson(writer, value.target)
        writer.name("length")
        nullableLongAdapter.toJson(writer, value.length)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("senderId")
        nullableStringAdapter.toJson(writer, value.senderId)
        writer.name("displayName")
        nullableStringAdapter.toJson(writer, value.displayName)
        writer.name("created")
        longAdapter.toJson(writer, value.created)
        writer.name("modified")
        longAdapter.toJson(writer, value.modified)
        writer.name("subscriptionInfo")
        nullableSubscriptionInfoResponseAdapter.toJson(writer, value.subscriptionInfo)
        writer.name("parent")
        nullableFileParentResponseAdapter.toJson(writer, value.parent)
        writer.name("appRoot")
        nullableBooleanAdapter.toJson(writer, value.appRoot)
        // The JSON names _permissions and metadata differ from the property names, matching the
        // options table.
        writer.name("_permissions")
        nullablePermissionsResponseAdapter.toJson(writer, value.permissions)
        writer.name("metadata")
        nullableImageMetaDataResponseAdapter.toJson(writer, value.imageMetaData)
        writer.endObject()
    }

    /**
     * Only labels the adapter in debug output and has no effect on encoding.
     */
    override fun toString() = "GeneratedJsonAdapter(FileDetailsResponse)"
}
