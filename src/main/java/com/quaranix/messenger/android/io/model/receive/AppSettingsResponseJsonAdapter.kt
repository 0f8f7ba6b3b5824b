/*
 * Converts AppSettingsResponse to and from a JSON object with five known keys, reading each value
 * through a nullable Boolean, String or List<String> adapter held in fields. fromJson skips
 * unknown keys and records in a bit mask which defaulted parameters were seen. It then builds the
 * object with the plain constructor, or with a lazily cached reflective constructor that takes the
 * mask so absent fields get their declared defaults. toJson writes the same five keys.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util as JsonDataExceptions

import java.lang.reflect.Constructor

class AppSettingsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AppSettingsResponse>() {
    /**
     * The order of these names fixes the indices selectName returns below; the JSON key
     * "_translatedContent" feeds the translatedContent property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("showAuthors", "editorType", "authorType", "commentsAllowed", "_translatedContent")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "showAuthors")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "editorType")
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter<List<String>?>(Types.newParameterizedType(MutableList::class.java, String::class.java), emptySet(), "translatedContent")

    /**
     * Looked up once on first need; concurrent first calls may each look it up, but they store the
     * same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<AppSettingsResponse>? = null

    override fun fromJson(reader: JsonReader): AppSettingsResponse? {
        reader.beginObject()
        var showAuthors: Boolean? = null
        var editorType: String? = null
        var authorType: String? = null
        var commentsAllowed: Boolean? = null
        var translatedContent: List<String>? = null
        // Cleared bits mark defaulted constructor parameters that were present in the JSON
        var mask = -1
        while (reader.hasNext()) {
            // A result of -1 means a key not in options; its name and value are skipped so extra
            // fields do not fail parsing.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // showAuthors, editorType and authorType leave the mask untouched, so when absent
                // they reach the constructor as null.
                0 -> showAuthors = this.nullableBooleanAdapter.fromJson(reader)
                1 -> editorType = this.nullableStringAdapter.fromJson(reader)
                2 -> authorType = this.nullableStringAdapter.fromJson(reader)
                3 -> {
                    commentsAllowed = this.nullableBooleanAdapter.fromJson(reader)
                    // Bit 8 stands for parameter index 3; it is cleared even when the JSON value
                    // is null, so an explicit null replaces the default.
                    mask = mask and 8.inv()
                }

                4 -> {
                    translatedContent = this.nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
            }
        }
        reader.endObject()
        // -25 is -1 with bits 8 and 16 cleared, meaning both commentsAllowed and
        // _translatedContent appeared, so no default is needed; with only commentsAllowed present
        // the mask is -9 and the reflective path runs.
        if (mask == -25) {
            return AppSettingsResponse(showAuthors, editorType, authorType, commentsAllowed, translatedContent)
        }
        var constructor = this.constructorRef
        if (constructor == null) {
            constructor = AppSettingsResponse::class.java.getDeclaredConstructor(
                Boolean::class.javaObjectType,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                MutableList::class.java,
                Int::class.javaPrimitiveType,
                JsonDataExceptions.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = constructor
        }
        // Set bits in mask tell this constructor which parameters to fill with their defaults; the
        // trailing null fills the DEFAULT_CONSTRUCTOR_MARKER slot.
        val any: Any? = constructor.newInstance(showAuthors, editorType, authorType, commentsAllowed, translatedContent, mask, null)
        return any as AppSettingsResponse
    }

    override fun toJson(writer: JsonWriter, value_: AppSettingsResponse?) {
        val nonNullJson = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Keys are written in the same order as options; whether null-valued keys appear depends
        // on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("showAuthors")
        this.nullableBooleanAdapter.toJson(writer, nonNullJson.showAuthors)
        writer.name("editorType")
        this.nullableStringAdapter.toJson(writer, nonNullJson.editorType)
        writer.name("authorType")
        this.nullableStringAdapter.toJson(writer, nonNullJson.authorType)
        writer.name("commentsAllowed")
        this.nullableBooleanAdapter.toJson(writer, nonNullJson.commentsAllowed)
        writer.name("_translatedContent")
        this.nullableListOfStringAdapter.toJson(writer, nonNullJson.translatedContent)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(AppSettingsResponse)"
    }
}
