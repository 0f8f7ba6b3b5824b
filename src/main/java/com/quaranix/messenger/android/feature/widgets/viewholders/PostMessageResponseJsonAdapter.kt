/*
 * Converts PostMessageResponse to and from JSON objects with the keys sub, iss, jti and height.
 * Reading matches each name against the options table by index and hands values to one of three
 * child adapters taken from the Moshi instance. The object is built only after the closing brace,
 * once the missing-sub check can run. Writing emits all four keys in a fixed order.
 */
package com.quaranix.messenger.android.feature.widgets.viewholders

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonDataExceptions

class PostMessageResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<PostMessageResponse>() {

    /**
     * The index order here must match the when branches in fromJson: 0 sub, 1 iss, 2 jti, 3
     * height.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "sub",
            "iss",
            "jti",
            "height"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
            "sub"
    )

    /**
     * This one adapter is reused for both iss and jti.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
            "iss"
    )

    /**
     * javaObjectType requests the boxed Double, so a JSON null can come back as null rather than
     * having to fit a primitive.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(),
            "height"
    )

    override fun fromJson(reader: JsonReader): PostMessageResponse {
        reader.beginObject()
        var sub: String? = null
        var iss: String? = null
        var jti: String? = null
        var height: Double? = null
        while (reader.hasNext()) {
            // -1 means the name is not in options; both the name and its value are skipped so the
            // reader stays aligned on the next name.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit null for sub fails here at once; an absent sub is only caught
                    // after the loop, at construction.
                    sub = stringAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull(
                            "sub", "sub", reader
                    )
                }

                1 -> {
                    iss = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    jti = nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    height = nullableDoubleAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // If a key repeats, the last value read wins. Example: {"sub":"a","x":1} yields sub "a"
        // with iss, jti and height all null.
        return PostMessageResponse(
                sub = sub ?: throw JsonDataExceptions.missingProperty("sub", "sub", reader),
                iss = iss,
                jti = jti,
                height = height
        )
    }

    override fun toJson(writer: JsonWriter, value_: PostMessageResponse?) {
        // Null input is rejected instead of written, so nullable values need the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sub")
        stringAdapter.toJson(writer, value_.sub)
        writer.name("iss")
        nullableStringAdapter.toJson(writer, value_.iss)
        writer.name("jti")
        nullableStringAdapter.toJson(writer, value_.jti)
        writer.name("height")
        nullableDoubleAdapter.toJson(writer, value_.height)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "PostMessageResponse" + ")"
}
