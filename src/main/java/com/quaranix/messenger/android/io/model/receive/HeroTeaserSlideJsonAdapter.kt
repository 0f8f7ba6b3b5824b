/*
 * Reads and writes HeroTeaserSlide JSON with Moshi, handing each value to a shared nullable String
 * or Boolean adapter. fromJson gathers values into locals and tracks in a bit mask which of the
 * five defaulted fields appeared. It then builds the slide directly, or through the defaults-aware
 * constructor, which it finds once by reflection and caches. toJson writes all eight keys in a
 * fixed order.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HeroTeaserSlideJsonAdapter(moshi: Moshi) : JsonAdapter<HeroTeaserSlide>() {

    /**
     * A name's position in this list is its case number in fromJson, so reordering the list means
     * renumbering those cases.
     */
    private val options = JsonReader.Options.of(
        "url", "newTab", "headline", "imageId", "subline", "imageContentType",
        "createdAt", "alt",
    )

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "url")
    private val nullableBooleanAdapter =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "newTab")

    /**
     * Filled on the first parse that lacks an optional field; Volatile makes it visible across
     * threads, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<HeroTeaserSlide>? = null

    override fun fromJson(reader: JsonReader): HeroTeaserSlide {
        reader.beginObject()
        var url: String? = null
        var newTab: Boolean? = null
        var headline: String? = null
        var imageId: String? = null
        var subline: String? = null
        var imageContentType: String? = null
        var createdAt: String? = null
        var alt: String? = null
        // Every bit starts set, and reading a field clears its bit, with bits 3 to 7 standing for
        // imageId through alt. Example: with only imageId and alt present the mask ends as
        // 0xFFFFFF77, so bits 4 to 6 stay set and subline, imageContentType and createdAt take
        // their defaults.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values; a repeated known key keeps
                    // its last value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> url = nullableStringAdapter.fromJson(reader)
                1 -> newTab = nullableBooleanAdapter.fromJson(reader)
                2 -> headline = nullableStringAdapter.fromJson(reader)
                3 -> {
                    imageId = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even for an explicit JSON null, so a present null is
                    // passed on rather than replaced by the default.
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    subline = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    imageContentType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    createdAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    alt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFF7F.toInt()
                }
            }
        }
        reader.endObject()
        // All optional fields present: use the primary constructor, otherwise the defaults-aware one
        return if (mask0 == 0xFFFFFF07.toInt()) {
            HeroTeaserSlide(url, newTab, headline, imageId, subline, imageContentType, createdAt, alt)
        } else {
            // The signature is the eight field types plus the int mask and Moshi's marker class,
            // which is the shape of the constructor Kotlin generates for default arguments; the
            // marker argument itself is passed as null.
            @Suppress("DEPRECATION")
            val localConstructorRef = constructorRef ?: HeroTeaserSlide::class.java.getDeclaredConstructor(
            String::class.java,
            Boolean::class.javaObjectType,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }
            localConstructorRef.newInstance(
            url,
            newTab,
            headline,
            imageId,
            subline,
            imageContentType,
            createdAt,
            alt,
            mask0,
            null,
        )
        }
    }

    override fun toJson(writer: JsonWriter, value: HeroTeaserSlide?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        // Null values are still handed to their adapter; whether they appear in the output depends
        // on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.url)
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
        return "GeneratedJsonAdapter(HeroTeaserSlide)"
    }
}
