/*
 * Converts between JSON objects and SenderItemResponse with Moshi, using one key table and
 * per-type adapters fetched from the Moshi instance at construction. fromJson stores each
 * recognized value in a local, skips unknown keys, and builds the result only after the object
 * closes, so keys may come in any order. id, slug, created, modified, public and imageUrls are
 * required and fail when null or absent; the other five fields may be null or absent. toJson
 * writes all eleven keys in a fixed order.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SenderItemResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SenderItemResponse>() {

    /**
     * selectName returns a key's position in this list, or -1 for any other key, so this order
     * must match the numbered branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "slug", "created", "modified", "displayName", "displayNameInitials", "color", "public", "imageUrls", "typeName", "externalWorkspaceMember")

    /**
     * One String adapter serves both id and slug, as longAdapter serves both created and modified;
     * the trailing name string only names the first field that uses it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "created")

    /**
     * Same String lookup as stringAdapter but typed nullable, so a JSON null is stored as null
     * instead of being rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "displayName")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "public")

    private val imageUrlsAdapter: JsonAdapter<ImageUrls> = moshi.adapter(ImageUrls::class.java, emptySet(), "imageUrls")

    /**
     * The boxed Boolean type, unlike the primitive type used for public, yields an adapter that
     * accepts JSON null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "externalWorkspaceMember")

    /**
     * Locals start null so that, after the loop, null means the key never appeared; a repeated key
     * keeps its last value. Example: an object with id, slug, created, modified, public, imageUrls
     * and an unknown key extra fills six locals, skips extra through the -1 branch and leaves the
     * five optional fields null.
     */
    override fun fromJson(reader: JsonReader): SenderItemResponse {
        var id: String? = null
        var slug: String? = null
        var created: Long? = null
        var modified: Long? = null
        var displayName: String? = null
        var displayNameInitials: String? = null
        var color: String? = null
        var public: Boolean? = null
        var imageUrls: ImageUrls? = null
        var typeName: String? = null
        var externalWorkspaceMember: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // A required key present with a JSON null fails here, naming both the Kotlin
                    // property and the JSON key.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    slug = stringAdapter.fromJson(reader)
                    if (slug == null) {
                        throw Util.unexpectedNull("slug", "slug", reader)
                    }
                }
                2 -> {
                    created = longAdapter.fromJson(reader)
                    if (created == null) {
                        throw Util.unexpectedNull("created", "created", reader)
                    }
                }
                3 -> {
                    modified = longAdapter.fromJson(reader)
                    if (modified == null) {
                        throw Util.unexpectedNull("modified", "modified", reader)
                    }
                }
                4 -> displayName = nullableStringAdapter.fromJson(reader)
                5 -> displayNameInitials = nullableStringAdapter.fromJson(reader)
                6 -> color = nullableStringAdapter.fromJson(reader)
                7 -> {
                    public = booleanAdapter.fromJson(reader)
                    if (public == null) {
                        // The error reports the property as public_ while the JSON key stays
                        // public.
                        throw Util.unexpectedNull("public_", "public", reader)
                    }
                }
                8 -> {
                    imageUrls = imageUrlsAdapter.fromJson(reader)
                    if (imageUrls == null) {
                        throw Util.unexpectedNull("imageUrls", "imageUrls", reader)
                    }
                }
                9 -> typeName = nullableStringAdapter.fromJson(reader)
                10 -> externalWorkspaceMember = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Required keys are checked only after the object closes; an object without slug, say,
        // fails in the constructor call below through missingProperty.
        reader.endObject()
        return SenderItemResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            slug = slug ?: throw Util.missingProperty("slug", "slug", reader),
            created = created ?: throw Util.missingProperty("created", "created", reader),
            modified = modified ?: throw Util.missingProperty("modified", "modified", reader),
            displayName = displayName,
            displayNameInitials = displayNameInitials,
            color = color,
            `public` = public ?: throw Util.missingProperty("public_", "public", reader),
            imageUrls = imageUrls ?: throw Util.missingProperty("imageUrls", "imageUrls", reader),
            typeName = typeName,
            externalWorkspaceMember = externalWorkspaceMember
        )
    }

    /**
     * Fields are written in the key-table order; whether a null optional field shows up as null or
     * is left out depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: SenderItemResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("slug")
        stringAdapter.toJson(writer, value.slug)
        writer.name("created")
        longAdapter.toJson(writer, value.created)
        writer.name("modified")
        longAdapter.toJson(writer, value.modified)
        writer.name("displayName")
        nullableStringAdapter.toJson(writer, value.displayName)
        writer.name("displayNameInitials")
        nullableStringAdapter.toJson(writer, value.displayNameInitials)
        writer.name("color")
        nullableStringAdapter.toJson(writer, value.color)
        writer.name("public")
        booleanAdapter.toJson(writer, value.`public`)
        writer.name("imageUrls")
        imageUrlsAdapter.toJson(writer, value.imageUrls)
        writer.name("typeName")
        nullableStringAdapter.toJson(writer, value.typeName)
        writer.name("externalWorkspaceMember")
        nullableBooleanAdapter.toJson(writer, value.externalWorkspaceMember)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "SenderItemResponse)"
    }
}
