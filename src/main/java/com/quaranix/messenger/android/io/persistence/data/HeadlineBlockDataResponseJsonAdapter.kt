/*
 * Converts HeadlineBlockDataResponse to and from a JSON object with one optional text key.
 * fromJson records whether text was present by clearing bit 0 of a mask. If it was, the ordinary
 * constructor is called; otherwise a cached synthetic constructor is used so the declared default
 * applies. toJson always writes the text key, even when the value is null.
 */
package com.quaranix.messenger.android.io.persistence.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER

class HeadlineBlockDataResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<HeadlineBlockDataResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "text")

    @Volatile
    private var constructorRef: Constructor<HeadlineBlockDataResponse>? = null

    override fun toString(): String = buildString(47) { append("GeneratedJsonAdapter(HeadlineBlockDataResponse)") }

    override fun fromJson(reader: JsonReader): HeadlineBlockDataResponse {
        var text: String? = null
        // A set bit makes the synthetic constructor use that parameter's default value
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // mask is -2 only when bit 0 was cleared, meaning text was present. Example: {"text":
        // null} gives a null text, while {} leaves mask at -1 and yields the default empty string.
        if (mask == -2) {
            return HeadlineBlockDataResponse(text = text)
        } else {
            // Looked up once and then cached; the signature is the String parameter, the int mask
            // and the marker type, in that order.
            val localConstructor: Constructor<HeadlineBlockDataResponse> = this.constructorRef ?:
                    HeadlineBlockDataResponse::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(text, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: HeadlineBlockDataResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        nullableStringAdapter.toJson(writer, value.text)
        writer.endObject()
    }
}
