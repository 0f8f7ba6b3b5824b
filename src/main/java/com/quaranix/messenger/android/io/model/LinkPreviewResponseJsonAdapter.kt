/*
 * Converts LinkPreviewResponse to and from JSON through Moshi. fromJson reads keys in any order,
 * matches each against options, decodes it with the adapter for its value type and clears that
 * key's bit in mask0, skipping names it does not know. Once the object closes, mask0 chooses
 * between the plain constructor, used when all sixteen keys arrived, and a reflective constructor
 * that fills in the declared defaults for absent keys. toJson writes the sixteen keys in options
 * order.
 */
package com.quaranix.messenger.android.io.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonDataExceptions

/**
 * The Moshi instance is used only to look up the four value adapters while the adapter is built;
 * it is not kept as a field.
 */
class LinkPreviewResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LinkPreviewResponse>() {
    /**
     * The order of these names fixes the indexes 0 to 15 that selectName returns. Each index is
     * also the bit in mask0 that marks that property as read, so reordering the names breaks both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "description",
            "url", "tld", "internal", "senderId", "imageBlobUid", "contentType", "name",
            "imageUrl", "thumbnailUrl", "iconUrl", "type", "position", "createdAt")

    /**
     * The last argument is a property name that Moshi uses in its error messages. This one adapter
     * serves all thirteen String properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "id")

    /**
     * javaObjectType picks the boxed Boolean, so this adapter can return null; an adapter for the
     * primitive type would reject a JSON null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "internal")

    /**
     * Boxed Integer for the same reason as above, so an explicit null position decodes to null
     * instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "position")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
            "createdAt")

    @Volatile
    private var constructorRef: Constructor<LinkPreviewResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"LinkPreviewResponse"})"

    @Suppress("LocalVariableName")
    override fun fromJson(reader: JsonReader): LinkPreviewResponse {
        // Every local starts as null whatever the property's default is. Whether a default applies
        // is decided later by mask0, not by these values.
        var `id`: String? = null
        var `title`: String? = null
        var `description`: String? = null
        var `url`: String? = null
        var `tld`: String? = null
        var `internal`: Boolean? = null
        var `senderId`: String? = null
        var `imageBlobUid`: String? = null
        var `contentType`: String? = null
        var `name`: String? = null
        var `imageUrl`: String? = null
        var `thumbnailUrl`: String? = null
        var `iconUrl`: String? = null
        var `type`: String? = null
        var `position`: Int? = null
        var `createdAt`: Long? = null
        // -1 has all 32 bits set. Bit i, for i from 0 to 15, stays set until the key at index i is
        // read. Bits 16 to 31 are never cleared.
        var mask0 = -1
        // beginObject throws unless the next token opens an object, so a JSON array or null here
        // is rejected.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index in options of a known name. For any other name it
            // returns -1 and leaves that name unconsumed, so the -1 branch can skip it.
            when (reader.selectName(options)) {
                0 -> {
                    // id
                    `id` = nullableStringAdapter.fromJson(reader)
                    // 0xfffffffe has every bit set except bit 0, so the and clears only bit 0:
                    // reading id first turns -1 into 0xfffffffe.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // title
                    `title` = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // description
                    `description` = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    // url
                    `url` = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    // tld
                    `tld` = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    // internal
                    `internal` = nullableBooleanAdapter.fromJson(reader)
                    // A JSON string or number here makes the Boolean adapter throw, which ends the
                    // whole parse.
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    // senderId
                    `senderId` = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    // imageBlobUid
                    `imageBlobUid` = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    // contentType
                    `contentType` = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    // name
                    `name` = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    // imageUrl
                    `imageUrl` = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    // thumbnailUrl
                    `thumbnailUrl` = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    // iconUrl
                    `iconUrl` = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    // type
                    `type` = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    // position
                    `position` = nullableIntAdapter.fromJson(reader)
                    // position is bit 14 (0x4000). Once the key is read, even as an explicit null,
                    // the constructor no longer substitutes 0.
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    // createdAt
                    `createdAt` = nullableLongAdapter.fromJson(reader)
                    // createdAt is bit 15, the highest property bit, so once every key has been
                    // read the mask is exactly 0xffff0000.
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // All values are read before any object is built, so malformed input fails without
        // creating a LinkPreviewResponse.
        reader.endObject()
        // 0xffff0000 means bits 0 to 15 are all clear, so every key was present and the plain
        // constructor can be called. A key sent as explicit JSON null still counts as present.
        // That makes position null here, not 0.
        if (mask0 == 0xffff0000.toInt()) {
            return LinkPreviewResponse(
                    `id` = `id`,
                    `title` = `title`,
                    `description` = `description`,
                    `url` = `url`,
                    `tld` = `tld`,
                    `internal` = `internal`,
                    `senderId` = `senderId`,
                    `imageBlobUid` = `imageBlobUid`,
                    `contentType` = `contentType`,
                    `name` = `name`,
                    `imageUrl` = `imageUrl`,
                    `thumbnailUrl` = `thumbnailUrl`,
                    `iconUrl` = `iconUrl`,
                    `type` = `type`,
                    `position` = `position`,
                    `createdAt` = `createdAt`
            )
        } else {
            // At least one key was missing, so the synthetic defaults constructor is used. It
            // takes the 16 values, then the mask, then the marker. Each set bit makes it
            // substitute that property's default. For example, if only position is absent, bit 14
            // stays set and position becomes 0.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<LinkPreviewResponse> = this.constructorRef ?:
            LinkPreviewResponse::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Boolean::class.javaObjectType, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, Int::class.javaObjectType, Long::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    JsonDataExceptions.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The arguments must follow the looked-up parameter list in order: the sixteen values,
            // then mask0 as a primitive int, then null for the marker. If position and createdAt
            // are both absent, mask0 is 0xffffc000, so bits 14 and 15 give position 0 and
            // createdAt null. newInstance wraps any exception thrown by the constructor in an
            // InvocationTargetException.
            return localConstructor.newInstance(
                    `id`,
                    `title`,
                    `description`,
                    `url`,
                    `tld`,
                    `internal`,
                    `senderId`,
                    `imageBlobUid`,
                    `contentType`,
                    `name`,
                    `imageUrl`,
                    `thumbnailUrl`,
                    `iconUrl`,
                    `type`,
                    `position`,
                    `createdAt`,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: LinkPreviewResponse?) {
        // A null value is rejected outright. Callers that may pass null wrap this adapter with
        // nullSafe(), which handles null before this method is reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Each key is written in options order with the adapter for its type, whether or not its
        // value is null.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.`id`)

        writer.name("title")
        nullableStringAdapter.toJson(writer, value.`title`)

        writer.name("description")
        nullableStringAdapter.toJson(writer, value.`description`)

        writer.name("url")
        nullableStringAdapter.toJson(writer, value.`url`)

        writer.name("tld")
        nullableStringAdapter.toJson(writer, value.`tld`)

        writer.name("internal")
        nullableBooleanAdapter.toJson(writer, value.`internal`)

        writer.name("senderId")
        nullableStringAdapter.toJson(writer, value.`senderId`)

        writer.name("imageBlobUid")
        nullableStringAdapter.toJson(writer, value.`imageBlobUid`)

        writer.name("contentType")
        nullableStringAdapter.toJson(writer, value.`contentType`)

        writer.name("name")
        nullableStringAdapter.toJson(writer, value.`name`)

        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value.`imageUrl`)

        writer.name("thumbnailUrl")
        nullableStringAdapter.toJson(writer, value.`thumbnailUrl`)

        writer.name("iconUrl")
        nullableStringAdapter.toJson(writer, value.`iconUrl`)

        writer.name("type")
        nullableStringAdapter.toJson(writer, value.`type`)

        // If the writer drops null values, a null position is left out here, and reading the
        // output back through fromJson gives the default 0, so a null position does not survive a
        // round trip.
        writer.name("position")
        nullableIntAdapter.toJson(writer, value.`position`)

        writer.name("createdAt")
        nullableLongAdapter.toJson(writer, value.`createdAt`)

        writer.endObject()
    }
}
