/*
 * Converts AttachmentMetadata to and from a JSON object whose only known key is "image", passing
 * the nested value to an ImageMetaData adapter obtained from Moshi. fromJson tracks in a mask
 * whether "image" was present and picks the plain constructor or the default-filling reflective
 * one accordingly. toJson always emits the image key.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util as JsonDataExceptions

import java.lang.reflect.Constructor

class AttachmentMetadataJsonAdapter(moshi: Moshi) : JsonAdapter<AttachmentMetadata>() {
    private val options: JsonReader.Options = JsonReader.Options.of("image")
    private val nullableImageMetaDataAdapter: JsonAdapter<ImageMetaData?> = moshi.adapter<ImageMetaData?>(ImageMetaData::class.java, emptySet(), "image")

    @Volatile
    private var constructorRef: Constructor<AttachmentMetadata>? = null

    override fun fromJson(reader: JsonReader): AttachmentMetadata? {
        reader.beginObject()
        var image: ImageMetaData? = null
        // Cleared bits mark defaulted constructor parameters that were present in the JSON
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    image = this.nullableImageMetaDataAdapter.fromJson(reader)
                    // Cleared even for an explicit JSON null, so null then replaces the default
                    // for image.
                    mask = mask and 1.inv()
                }
            }
        }
        reader.endObject()
        // -2 means bit 1 was cleared, so "image" was seen; an object without it keeps mask -1 and
        // goes through the reflective constructor, which gives image its declared default.
        if (mask == -2) {
            return AttachmentMetadata(image)
        }
        var constructor = this.constructorRef
        if (constructor == null) {
            // Cached in the volatile field, so the reflective lookup normally runs only once per
            // adapter.
            constructor = AttachmentMetadata::class.java.getDeclaredConstructor(ImageMetaData::class.java, Int::class.javaPrimitiveType, JsonDataExceptions.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructor
        }
        val any: Any? = constructor.newInstance(image, mask, null)
        return any as AttachmentMetadata
    }

    override fun toJson(writer: JsonWriter, value_: AttachmentMetadata?) {
        val nonNullJson = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("image")
        this.nullableImageMetaDataAdapter.toJson(writer, nonNullJson.image)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(AttachmentMetadata)"
    }
}
