/*
 * Reads and writes ContactResponse.ImageUrls as a JSON object with optional "avatar" and "cover"
 * strings, both nullable and both read by one shared adapter. fromJson clears bit 0 or bit 1 of
 * mask0 as each key appears. With both keys seen it calls the constructor directly; otherwise it
 * calls a cached reflective constructor that receives the mask, so absent keys are left to the
 * constructor's defaults.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonDataExceptions
import java.lang.reflect.Constructor

internal class ContactResponse_ImageUrlsJsonAdapter(moshi: Moshi) :
    JsonAdapter<ContactResponse.ImageUrls>() {
    private val options: JsonReader.Options = JsonReader.Options.of("avatar", "cover")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "avatar")

    @Volatile
    private var constructorRef: Constructor<ContactResponse.ImageUrls>? = null

    override fun fromJson(reader: JsonReader): ContactResponse.ImageUrls {
        var avatar: String? = null
        var cover: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    avatar = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    cover = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        val result: ContactResponse.ImageUrls
        // 0xfffffffc is -1 with bits 0 and 1 cleared, meaning both keys appeared. With only
        // "avatar" present, mask0 is 0xfffffffe, bit 1 still marks "cover" as absent, and the
        // reflective branch runs.
        if (mask0 == 0xfffffffc.toInt()) {
            result = ContactResponse.ImageUrls(
                avatar = avatar,
                cover = cover
            )
        } else {
            // Looks up the constructor that takes both strings plus the Int mask and the marker
            // type, which is the form Kotlin uses to apply parameter defaults.
            val localConstructor: Constructor<ContactResponse.ImageUrls> =
                this.constructorRef ?:
                    ContactResponse.ImageUrls::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, Int::class.javaPrimitiveType,
                        JsonDataExceptions.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            result = localConstructor.newInstance(avatar, cover, mask0,
                null /* DefaultConstructorMarker */)
        }

        return result
    }

    override fun toJson(writer: JsonWriter, value: ContactResponse.ImageUrls?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("avatar")
        nullableStringAdapter.toJson(writer, value.avatar)
        writer.name("cover")
        nullableStringAdapter.toJson(writer, value.cover)
        writer.endObject()
    }

    override fun toString(): String {
        // 47 is the exact length of "GeneratedJsonAdapter(ContactResponse.ImageUrls)": 21 + 25 + 1
        // characters.
        return buildString(47) {
            append("GeneratedJsonAdapter(")
            append("ContactResponse.ImageUrls")
            append(')')
        }
    }
}
