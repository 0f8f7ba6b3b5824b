/*
 * Converts ParagraphBlockDataResponse to and from a JSON object with a single optional text key.
 * fromJson records in a one-bit mask whether text appeared. An absent key therefore lets the
 * class's own default apply, while an explicit JSON null is kept as null. toJson always writes the
 * key.
 */
package com.quaranix.messenger.android.io.persistence.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ParagraphBlockDataResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ParagraphBlockDataResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "text")


    @Volatile
    private var constructorRef: Constructor<ParagraphBlockDataResponse>? = null

    override fun fromJson(reader: JsonReader): ParagraphBlockDataResponse {
        var text: String? = null

        // Bit 0 tracks text. -1 means the key has not been seen yet.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        // Worked cases: {"text":"hi"} clears bit 0, giving -2, and calls the constructor with
        // "hi". {"text":null} also gives -2 and yields a null text. {} leaves the mask at -1 and
        // goes through the defaults constructor, which yields the declared default.
        return if (mask0 == -2) {
            // All parameters with defaults are set, invoke the constructor directly
            ParagraphBlockDataResponse(
                text = text
            )
        } else {
            // We have to use the Constructor-call, there are absent parameters
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ParagraphBlockDataResponse> =
                this.constructorRef ?:
                ParagraphBlockDataResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The mask tells the defaults constructor which arguments to replace with defaults.
            // The trailing null fills the DefaultConstructorMarker slot.
            localConstructor.newInstance(
                text,
                mask0,
                /* DefaultConstructorMarker */ null,
            )
        }
    }

    /**
     * Throws on a null object; callers that need null output wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ParagraphBlockDataResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ParagraphBlockDataResponse)"
    }
}
