/*
 * Converts between JSON objects and TimelinePage values. fromJson walks the object's keys once,
 * matches each against the fixed options list, and hands it to one of the per-type adapters built
 * in the constructor from the supplied Moshi. Required strings are checked for null as they arrive
 * and for absence after the object closes. The two booleans, public and active, record in mask0
 * whether they were read, and that mask chooses between the primary constructor and a reflective
 * defaults constructor cached in constructorRef. toJson writes the properties in the same order as
 * options.
 */
package com.quaranix.messenger.android.io.persistence.data

import com.quaranix.messenger.android.io.model.receive.ImageUrls
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import adapters.AdapterUtils
import com.squareup.moshi.internal.Util as JsonDataExceptions

class TimelinePageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TimelinePage>() {
    /**
     * Key order fixes the indexes that selectName returns: "id" is 0 and "color" is 13. The when
     * branches in fromJson and the mask bits 0x400 for "public" (10) and 0x800 for "active" (11)
     * depend on that order, so inserting or reordering a name shifts every branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "slug",
        "name",
        "typeName",
        "title",
        "description",
        "displayNameInitials",
        "target",
        "subscriptions",
        "imageUrls",
        "public",
        "active",
        "authorId",
        "color"
    )

    /**
     * One String adapter serves all six required string keys: id, slug, name, typeName, title and
     * displayNameInitials. fromJson checks each result for null itself.
     */
    private val stringAdapter: JsonAdapter<String> = AdapterUtils.createAdapter(moshi,String::class.java,
        "id", "adapter(...)"
    )

    /**
     * Used for the optional description, authorId and color keys, where fromJson accepts a null
     * result.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = AdapterUtils.createAdapter(moshi,
        String::class.java, "description", "adapter(...)"
    )
    private val nullableArticleTargetAdapter:
            JsonAdapter<ArticleTarget?> = AdapterUtils.createAdapter(moshi, ArticleTarget::class.java,
        "target", "adapter(...)"
    )

    /**
     * Declared over the boxed Integer class, matching the nullable Int? type of subscriptions.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = AdapterUtils.createAdapter(moshi,
        Integer::class.java, "subscriptions", "adapter(...)"
    )

    private val nullableImageUrlsAdapter: JsonAdapter<ImageUrls?> = AdapterUtils.createAdapter(moshi,
        ImageUrls::class.java, "imageUrls", "adapter(...)"
    )

    /**
     * Built for the primitive boolean type and shared by public and active. fromJson still
     * null-checks its result, because JsonAdapter.fromJson is declared nullable.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = AdapterUtils.createAdapter(moshi,
        Boolean::class.javaPrimitiveType!!, "public", "adapter(...)"
    )

    @Volatile
    private var constructorRef: Constructor<TimelinePage>? = null

    override fun toString(): String =
        AdapterUtils.buildString(34, "GeneratedJsonAdapter(TimelinePage)", "toString(...)")

    /**
     * Keys may arrive in any order, and a repeated key overwrites the earlier value. Unknown keys
     * are skipped. A JSON null for a required string or boolean throws at once, and a required
     * string that never appears throws missingProperty after the object is closed.
     */
    override fun fromJson(reader: JsonReader): TimelinePage {
        // mask0 starts with every bit set, which means every defaulted parameter uses its default.
        // Reading public clears bit 10 (0x400) and reading active clears bit 11 (0x800). Example:
        // with only public present, mask0 ends as 0xFFFFFBFF, so active keeps its declared
        // default.
        var mask0 = -1
        var id: String? = null

        var slug: String? = null
        var name: String? = null
        var typeName: String? = null
        var title: String? = null
        var description: String? = null
        var displayNameInitials: String? = null
        var target: ArticleTarget? = null
        var subscriptions: Int? = null
        var imageUrls: ImageUrls? = null
        // These false starting values only fill slots that the defaults constructor ignores while
        // the matching mask bit is still set. They never reach the primary constructor, which runs
        // only when both keys were read.
        var public: Boolean? = false
        var active: Boolean? = false
        var authorId: String? = null
        var color: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key not in the list. On
            // -1 it does not consume the name, hence skipName before skipValue.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A key that is present but holds JSON null fails here with unexpectedNull,
                    // naming both the property and the JSON key, instead of waiting for the
                    // missing-property check.
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw JsonDataExceptions.unexpectedNull(
                            "id", "id", reader
                        )
                    }
                }

                1 -> {
                    slug = stringAdapter.fromJson(reader)
                    if (slug == null) {
                        throw JsonDataExceptions.unexpectedNull(
                            "slug",
                            "slug", reader
                        )
                    }
                }

                2 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw JsonDataExceptions.unexpectedNull(
                            "name",
                            "name",
                            reader
                        )
                    }
                }

                3 -> {
                    typeName = stringAdapter.fromJson(reader)
                    if (typeName == null) {
                        throw JsonDataExceptions.unexpectedNull(
                            "typeName", "typeName",
                            reader
                        )
                    }
                }

                4 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw JsonDataExceptions.unexpectedNull(
                            "title",
                            "title", reader
                        )
                    }
                }

                5 -> description = nullableStringAdapter.fromJson(reader)
                6 -> {
                    displayNameInitials = stringAdapter.fromJson(reader)
                    if (displayNameInitials == null) {
                        throw JsonDataExceptions.unexpectedNull(
                            "displayNameInitials", "displayNameInitials", reader
                        )

                    }
                }

                // target, subscriptions and imageUrls accept null and have no absence check, so a
                // missing key and an explicit null both reach the constructor as null.
                7 -> target = nullableArticleTargetAdapter.fromJson(reader)
                8 -> subscriptions = nullableIntAdapter.fromJson(reader)
                9 -> imageUrls = nullableImageUrlsAdapter.fromJson(reader)
                10 -> {
                    public = booleanAdapter.fromJson(reader)
                    if (public == null) {
                        throw JsonDataExceptions.unexpectedNull(
                            "public_", "public", reader
                        )

                    }
                    // Bit 10 is public's position among the constructor parameters, so clearing it
                    // makes the defaults constructor use the value just read instead of its
                    // default.
                    mask0 = mask0 and 0x400.inv()
                }

                11 -> {
                    active = booleanAdapter.fromJson(reader)
                    if (active == null) {
                        throw JsonDataExceptions.unexpectedNull(
                            "active", "active", reader
                        )

                    }
                    // Bit 11 likewise matches active's position, the twelfth constructor
                    // parameter.
                    mask0 = mask0 and 0x800.inv()
                }

                12 -> authorId = nullableStringAdapter.fromJson(reader)
                13 -> color = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Both defaulted properties were read: call the primary constructor directly.
        return if (mask0 == 0xFFFFF3FF.toInt()) {
            // Required strings are unwrapped in argument order, so an object lacking both id and
            // title reports id as missing.
            TimelinePage(
                id = id
                    ?: throw JsonDataExceptions.missingProperty(
                        "id", "id",
                        reader
                    ),
                slug = slug
                    ?: throw JsonDataExceptions.missingProperty(
                        "slug",
                        "slug", reader
                    ),
                name = name
                    ?: throw JsonDataExceptions.missingProperty(
                        "name", "name",
                        reader
                    ),
                typeName =
                typeName
                    ?: throw JsonDataExceptions.missingProperty(
                        "typeName",
                        "typeName", reader
                    ),
                title = title
                    ?: throw JsonDataExceptions.missingProperty(
                        "title",
                        "title", reader
                    ),
                description = description,
                displayNameInitials = displayNameInitials
                    ?: throw JsonDataExceptions.missingProperty(
                        "displayNameInitials", "displayNameInitials", reader
                    ),
                target = target,
                subscriptions = subscriptions,
                imageUrls = imageUrls,
                `public` = public!!,
                active = active!!,
                authorId = authorId,
                color = color
            )
        } else {
            // Otherwise use the synthetic defaults constructor with the mask of read properties.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef
                ?: TimelinePage::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    ArticleTarget::class.java, Integer::class.java,
                    ImageUrls::class.java, Boolean::class.javaPrimitiveType!!,
                    Boolean::class.javaPrimitiveType!!, String::class.java, String::class.java,
                    Integer.TYPE, JsonDataExceptions.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // The arguments follow the types given to getDeclaredConstructor: the fourteen
            // properties, then mask0 as the Int mask, then null for the DefaultConstructorMarker
            // slot. Kotlin's synthetic constructor applies a property's default wherever its mask
            // bit is still set. Example: if public was read but active was absent, bit 11 stays
            // set and the false passed for active is replaced by its declared default.
            localConstructor.newInstance(
                id ?: throw JsonDataExceptions.missingProperty(
                    "id",
                    "id", reader
                ),
                slug ?: throw JsonDataExceptions.missingProperty(
                    "slug", "slug",
                    reader
                ),
                name ?: throw JsonDataExceptions.missingProperty(
                    "name", "name",
                    reader
                ),
                typeName ?: throw JsonDataExceptions.missingProperty(
                    "typeName", "typeName",
                    reader
                ),
                title ?: throw JsonDataExceptions.missingProperty(
                    "title",
                    "title", reader
                ),
                description,
                displayNameInitials ?: throw JsonDataExceptions.missingProperty(
                    "displayNameInitials", "displayNameInitials", reader
                ),
                target,
                subscriptions,
                imageUrls,
                public, // Parameter with `boolean` type cannot be null, this is an invariant
                active, // Parameter with `boolean` type cannot be null, this is an invariant
                authorId,
                color,
                mask0, // Default constructor mask
                null
            )
        }
    }

    /**
     * A null value fails immediately, before anything is written.
     */
    override fun toJson(writer: JsonWriter, value: TimelinePage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("slug")
        stringAdapter.toJson(writer, value.slug)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("typeName")
        stringAdapter.toJson(writer, value.typeName)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("displayNameInitials")
        stringAdapter.toJson(writer, value.displayNameInitials)
        writer.name("target")
        nullableArticleTargetAdapter.toJson(writer, value.target)
        writer.name("subscriptions")
        nullableIntAdapter.toJson(writer, value.subscriptions)
        writer.name("imageUrls")
        nullableImageUrlsAdapter.toJson(writer, value.imageUrls)
        writer.name("public")
        // No writer.name call for "active" or "authorId" appears here. Each key is passed as the
        // last argument of the writeBooleanAndName call that comes before its value, so changing
        // key names or order means changing these arguments too.
        AdapterUtils.writeBooleanAndName(value.`public`, booleanAdapter, writer, "active")
        AdapterUtils.writeBooleanAndName(value.active, booleanAdapter, writer, "authorId")
        nullableStringAdapter.toJson(writer, value.authorId)
        writer.name("color")
        nullableStringAdapter.toJson(writer, value.color)
        writer.endObject()
    }
}
