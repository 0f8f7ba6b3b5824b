/*
 * Reads and writes TeaserSlide as JSON, sharing one nullable String adapter among the eight string
 * properties. fromJson records in a bit mask which of the defaulted properties were seen. It calls
 * the constructor directly when all of them appeared, and otherwise calls the Kotlin
 * default-argument constructor through cached reflection.
 */
package com.quaranix.messenger.android.io.persistence.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonDataExceptions
import java.lang.reflect.Constructor

class TeaserSlideJsonAdapter(moshi: Moshi) : JsonAdapter<TeaserSlide>() {

    /**
     * Positions in this list are the indices handled in fromJson's when; the last five are the
     * properties that have default values.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "url",
        "image",
        "newTab",
        "headline",
        "imageId",
        "subline",
        "imageContentType",
        "createdAt",
        "alt"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "url"
    )

    /**
     * javaObjectType requests the boxed Boolean, so a JSON null can stay null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "newTab"
    )

    override fun fromJson(reader: JsonReader): TeaserSlide {
        var url: String? = null
        var image: String? = null
        var newTab: Boolean? = null
        var headline: String? = null
        var imageId: String? = null
        var subline: String? = null
        var imageContentType: String? = null
        var createdAt: String? = null
        var alt: String? = null
        // Starting at -1 sets every bit. Bit n stands for constructor parameter n, and a set bit
        // tells the constructor to use that parameter's default. Only bits 4 to 8, imageId through
        // alt, are ever cleared.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    image = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    newTab = nullableBooleanAdapter.fromJson(reader)
                }
                3 -> {
                    headline = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    imageId = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 4 (value 16) marks imageId as supplied even when its JSON value
                    // was null, so an explicit null is passed through rather than treated as
                    // missing.
                    mask = mask and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    subline = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    imageContentType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    createdAt = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    alt = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFEFF.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All properties with defaults were present, so no defaults need to be applied
        return if (mask == -497) {
            // -497 is -1 with bits 4 to 8 cleared: -1 - (16+32+64+128+256) = -497.
            TeaserSlide(
                url,
                image,
                newTab,
                headline,
                imageId,
                subline,
                imageContentType,
                createdAt,
                alt,
            )
        } else {
            // For example, if only alt was missing, mask is -497 + 256 = -241, and bit 8 makes the
            // synthetic constructor fill in alt's default. Its parameters are the nine properties,
            // an Int mask and the marker type.
            val ctor = constructorRef
                ?: TeaserSlide::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    JsonDataExceptions.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // The trailing null fills the marker parameter, which only tells this constructor
            // apart from the public one.
            ctor.newInstance(
                url,
                image,
                newTab,
                headline,
                imageId,
                subline,
                imageContentType,
                createdAt,
                alt,
                mask,
                null
            )
        }
    }

    @Volatile
    private var constructorRef: Constructor<TeaserSlide>? = null

    override fun toJson(writer: JsonWriter, value: TeaserSlide?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties are still handed to their adapters; whether a name with a null value
        // appears depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value.image)
        writer.name("newTab")
        nullableBooleanAdapter.toJson(writer, value.newTab)
        writer.name("headline")
        nullableStringAdapter.toJson(writer, value.headline)
        writer.name("imageId")
        nullableStringAdapter.toJson(writer, value.imageId)
        writer.name("subline")
        nullableStringAdapter.toJson(writer, value.subline)
        writer.name("imageContentType")
        nullableStringAdapter.toJson(writer, value.imageContentType)
        writer.name("createdAt")
        nullableStringAdapter.toJson(writer, value.createdAt)
        writer.name("alt")
        nullableStringAdapter.toJson(writer, value.alt)
        writer.endObject()
    }

    override fun toString(): String {
        // 33 matches the length of the appended text, since TeaserSlide has 11 characters.
        return buildString(33) {
            append("GeneratedJsonAdapter(TeaserSlide)")
        }
    }
}
