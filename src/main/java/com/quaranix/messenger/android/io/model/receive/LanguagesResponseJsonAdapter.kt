package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Adapter for LanguagesResponse; language is required, active and defaultLanguage fall back to
 * false. The transient selected and displayedLanguageText always take their defaults, so the
 * synthetic defaults constructor is always used.
 */
class LanguagesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LanguagesResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("language", "active", "defaultLanguage")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "language")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "active")

    @Volatile
    private var constructorRef: Constructor<LanguagesResponse>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("LanguagesResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): LanguagesResponse {
        var language: String? = null
        var active: Boolean? = false
        var defaultLanguage: Boolean? = false
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> language = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("language", "language", reader)
                1 -> {
                    active = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("active", "active", reader)
                    // $mask = $mask and (1 shl 1).inv()
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    defaultLanguage = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("defaultLanguage", "defaultLanguage", reader)
                    // $mask = $mask and (1 shl 2).inv()
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<LanguagesResponse> = this.constructorRef
            ?: LanguagesResponse::class.java.getDeclaredConstructor(String::class.java,
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        return localConstructor.newInstance(
            language ?: throw Util.missingProperty("language", "language", reader),
            active,
            defaultLanguage,
            false,
            null,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: LanguagesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("language")
        stringAdapter.toJson(writer, value_.language)
        writer.name("active")
        booleanAdapter.toJson(writer, value_.active)
        writer.name("defaultLanguage")
        booleanAdapter.toJson(writer, value_.defaultLanguage)
        writer.endObject()
    }
}
